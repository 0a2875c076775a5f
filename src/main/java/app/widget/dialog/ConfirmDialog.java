/*
 * Centered confirm dialog with title, message, confirm button and cancel button. setupConfirm and
 * setText are static helpers that the other dialogs in this package reuse. setupConfirm loads a
 * layout and sends both buttons' clicks to the dialog, and setText fills a TextView and sets its
 * visibility in one call. onClick dismisses, then calls onConfirm for the confirm button and
 * onCancel for anything else.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zentavio.mobile.R;

/**
 * 确认弹框：标题、内容、确定按钮的文字各自可设，第二个参数是该控件的可见性（View.VISIBLE / View.GONE）；
 * 未设置的标题和内容不显示
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialogListener listener;

    public ConfirmDialog(Context context, ConfirmDialogListener listener) {
        super(context);
        this.listener = listener;
        setupConfirm(this, R.layout.dialog_confirm);
    }

    /**
     * This overload takes a visibility as well and is separate from Dialog.setTitle(CharSequence);
     * it writes into the layout's tv_title.
     */
    public void setTitle(String title, int visibility) {
        setText(this, R.id.tv_title, title, visibility);
    }

    public void setMessage(String message, int visibility) {
        setText(this, R.id.tv_message, message, visibility);
    }

    public void setPositiveButton(String text, int visibility) {
        setText(this, R.id.btn_confirm, text, visibility);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    /**
     * 居中的确认类弹框：无标题栏，取消/确定交给 dialog 自己的点击处理
     */
    static void setupConfirm(Dialog dialog, int layout) {
        // The feature request has to come before setContentView, and the layout must contain
        // btn_cancel and btn_confirm, because both are looked up here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The dialog must implement View.OnClickListener, because it is cast here.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener((View.OnClickListener) dialog);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener((View.OnClickListener) dialog);
    }

    /**
     * The id must name a TextView in the dialog's layout; the view is returned so callers can
     * chain further setup, such as a movement method.
     */
    static TextView setText(Dialog dialog, int id, CharSequence text, int visibility) {
        TextView view = (TextView) dialog.findViewById(id);
        view.setText(text);
        view.setVisibility(visibility);
        return view;
    }
}
