/*
 * Bottom sheet that shows every category from CommonData in a five-column grid, each with an icon
 * above its name. Each cell carries its MallCategory as the tag. A tap dismisses the sheet and
 * passes that category's id and name to the OnPickListener.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.MallCategory;

import app.util.CommonData;

/**
 * 记账分类选择（图标 + 名称，每行五个），点中后交给 listener 分类 id 和名称
 */
public class CategoryPicker extends Dialog implements View.OnClickListener {

    public interface OnPickListener {
        void onPick(int id, String name);
    }

    public OnPickListener listener;

    public CategoryPicker(Context context, OnPickListener listener) {
        super(context);
        this.listener = listener;
        ActionSheetDialog.setupSheet(this);
        ConfirmDialog.setText(this, R.id.tv_title, context.getString(R.string.dialog_category_title), View.VISIBLE);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        for (MallCategory category : CommonData.getCategories()) {
            TextView item = new TextView(context);
            item.setText(category.getName());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setCompoundDrawablesWithIntrinsicBounds(0, category.getIcon(), 0, 0);
            item.setTag(category);
            item.setOnClickListener(this);
            // The column spec has weight 1 and the width on the next line is 0, so the five
            // columns share the row width evenly, whatever the text length.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(item, params);
        }
        ((LinearLayout) findViewById(R.id.ll_items)).addView(grid);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel row has no tag, so tapping it only dismisses and does not call onPick.
        if (v.getTag() != null) {
            MallCategory category = (MallCategory) v.getTag();
            listener.onPick(category.getCid(), category.getName());
        }
    }
}
