/*
 * Caps the live-room input box at 100 characters. beforeTextChanged records the incoming text
 * sequence. When that sequence is over 100 long, afterTextChanged trims the excess just before the
 * cursor and writes the result back into the owner's inputEdit.
 */
package app.message;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ToastUtil;

public class InputLengthWatcher implements TextWatcher {
    public final LiveRoomActivity owner;
    public CharSequence previousText;
    public int selectionStart;
    public int selectionEnd;

    public InputLengthWatcher(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.selectionStart = this.owner.inputEdit.getSelectionStart();
        this.selectionEnd = this.owner.inputEdit.getSelectionEnd();

        if (this.previousText.length() > 100) {
            ToastUtil.showToast(this.owner.context, "已经超过最大输入限制");
            // Removes the overflow that ends at the selection end. For example, 105 characters
            // with the cursor at 50 gives delete(45, 50).
            editable.delete(this.selectionStart - (this.previousText.length() - 100), this.selectionEnd);

            int pos = this.selectionStart;
            // Resetting the text moves the cursor, so the saved start position is applied again
            // afterwards.
            this.owner.inputEdit.setText(editable);
            this.owner.inputEdit.setSelection(pos);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
