/*
 * Reacts to edits in the chat input box. Before each change it keeps the current text, and after
 * the change it trims input beyond 100 characters. It then swaps between the image button and the
 * send button depending on whether the text is empty.
 */
package app.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentavio.mobile.page.message.ChatActivity;

import app.util.ToastUtil;

public class ChatInputWatcher implements TextWatcher {
    public int selectionStart;
    public int selectionEnd;
    /**
     * Set in beforeTextChanged and read in afterTextChanged, so it is null until the first edit
     * begins; afterTextChanged relies on that order.
     */
    public CharSequence lastText;
    public final ChatActivity chatActivity;

    public ChatInputWatcher(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = chatActivity.inputEdit.getSelectionStart();
        selectionEnd = chatActivity.inputEdit.getSelectionEnd();
        // The limit is 100 characters. Over it, the characters past the limit just before the
        // cursor are removed. For example, with 105 characters and the cursor at 105, the range
        // 100..105 is deleted.
        if (lastText.length() > 100) {
            ToastUtil.showToast(chatActivity.context, "已经超过最大输入限制");
            s.delete(selectionStart - (lastText.length() - 100), selectionEnd);
            // The cursor position is saved before setText replaces the content, then restored so
            // the cursor lands where the trimmed text ends.
            int tempSelection = selectionStart;
            chatActivity.inputEdit.setText(s);
            chatActivity.inputEdit.setSelection(tempSelection);
        }
        // Empty input shows the image button and hides send. The visibility check makes the swap
        // happen only once per transition, not on every edit.
        if (lastText.length() == 0) {
            if (chatActivity.imageButton.getVisibility() == View.GONE) {
                chatActivity.imageButton.setVisibility(View.VISIBLE);
                chatActivity.sendButton.setVisibility(View.GONE);
            }
        }
        if (lastText.length() > 0) {
            if (chatActivity.imageButton.getVisibility() == View.VISIBLE) {
                chatActivity.imageButton.setVisibility(View.GONE);
                chatActivity.sendButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
