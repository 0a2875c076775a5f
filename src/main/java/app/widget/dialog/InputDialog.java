/*
 * Text input dialog in the shared confirm layout, with its et_input field made visible. Setters
 * change the title, hint, starting text, phone keyboard and line count. On confirm the current
 * text goes to onTextConfirmed, and any other button calls onTextCancelled.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.zentavio.mobile.R;

/**
 * 单行输入弹框，确定时把输入的文字交给 listener
 */
public class InputDialog extends Dialog implements View.OnClickListener {

    public interface TextInputListener {
        void onTextConfirmed(String text);

        void onTextCancelled();
    }

    public TextInputListener listener;
    public EditText editText;

    public InputDialog(Context context, TextInputListener listener) {
        super(context);
        this.listener = listener;
        ConfirmDialog.setupConfirm(this, R.layout.dialog_confirm);
        editText = (EditText) findViewById(R.id.et_input);
        editText.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        // title must not be null, since its length is read; an empty title hides the title view.
        ConfirmDialog.setText(this, R.id.tv_title, title, title.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the preset text so typing appends to it.
        editText.setSelection(editText.length());
    }

    public void usePhoneInput() {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setMaxLines(int lines) {
        // Single-line mode is turned off first; otherwise the field would stay on one line
        // whatever the max line count.
        editText.setSingleLine(false);
        editText.setMaxLines(lines);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            // The text is passed as typed and may be empty; checks such as
            // DeviceInfoUtil.isValidPhone are left to the listener.
            listener.onTextConfirmed(editText.getText().toString());
        } else {
            listener.onTextCancelled();
        }
    }
}
