/*
 * Bottom menu dialogs built on a shared sheet layout. setupSheet and addOption are static helpers
 * that other dialogs in this package reuse, and each option carries a tag that the dialog's
 * onClick reads. This dialog adds "edit" and "delete" items on request and maps them to the
 * ActionListener. Its cancel row starts hidden and is only shown after addCancelButton.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;

/**
 * 底部操作菜单（编辑 / 删除），可带取消按钮
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    public interface ActionListener {
        void onDelete();

        void onEdit();
    }

    public ActionListener listener;

    public ActionSheetDialog(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
        setupSheet(this);
        // The sheet layout has a cancel row, but this menu hides it until addCancelButton is
        // called.
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    }

    public void addDeleteItem() {
        addOption(this, getContext().getString(R.string.dialog_delete), "delete", this);
    }

    public void addEditItem() {
        addOption(this, getContext().getString(R.string.dialog_edit), "edit", this);
    }

    /**
     * Items are appended to the list in call order, so edit appears above delete.
     */
    public void addActionItems() {
        addEditItem();
        addDeleteItem();
    }

    public void addCancelButton() {
        findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback runs means a listener that opens another dialog does not
        // stack it on this one.
        dismiss();
        // The cancel row has no tag, so tapping it only dismisses and calls neither method.
        if ("delete".equals(v.getTag())) {
            listener.onDelete();
        } else if ("edit".equals(v.getTag())) {
            listener.onEdit();
        }
    }

    /**
     * 底部弹出的选项框：无标题栏，贴底铺满，取消按钮交给 dialog 自己的点击处理
     */
    static void setupSheet(Dialog dialog) {
        // requestWindowFeature has to run before setContentView, or the platform rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_action_sheet);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog must itself implement View.OnClickListener, because it is cast here;
        // otherwise this throws ClassCastException.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener((View.OnClickListener) dialog);
    }

    /**
     * 加一个选项，点击时 tag 交给 listener
     */
    static TextView addOption(Dialog dialog, String text, Object tag, View.OnClickListener listener) {
        TextView item = new TextView(dialog.getContext());
        item.setText(text);
        item.setTag(tag);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        // Padding is in raw pixels, not dp, so the item height differs between screen densities.
        item.setPadding(0, 36, 0, 36);
        item.setOnClickListener(listener);
        ((LinearLayout) dialog.findViewById(R.id.ll_items)).addView(item);
        return item;
    }
}
