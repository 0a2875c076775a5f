// Plain stand-in for the camera view library (com.cjt2325.cameralibrary, served by no registry). The camera is
// a device and is not rebuilt: the view shows a back button (the left click listener) and a record button that
// reports ErrorListener.onError(), since there is no camera to record with. A recording made elsewhere is
// handed in through recordSuccess(path, firstFrame), which calls the JCameraListener as the library does.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> { if (leftClickListener != null) leftClickListener.onClick(); });
        bar.addView(back);
        Button record = new Button(context);
        record.setText("录制");
        record.setOnClickListener(v -> { if (errorListener != null) errorListener.onError(); });
        bar.addView(record);
        Button right = new Button(context);
        right.setText("确定");
        right.setOnClickListener(v -> { if (rightClickListener != null) rightClickListener.onClick(); });
        bar.addView(right);
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        leftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        rightClickListener = clickListener;
    }

    /** A finished recording from outside the stand-in (the device's part). */
    public void recordSuccess(String videoPath, Bitmap firstFrame) {
        if (jCameraListener != null) jCameraListener.recordSuccess(videoPath, firstFrame);
    }
}
