/*
 * Builds a vertical, centred icon-over-text placeholder in code, without a layout file. Callers
 * fill it with show and switch its visibility themselves.
 */
package com.zentavio.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空时显示的图标和文字
 */
public class PageEmptyView extends LinearLayout {
    public ImageView iconView;
    public TextView textView;

    public PageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(textView);
    }

    /**
     * Only changes the icon and the text; it does not make the view visible.
     */
    public void show(int resId, String text) {
        iconView.setImageResource(resId);
        textView.setText(text);
    }
}
