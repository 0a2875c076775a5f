/*
 * Hides the soft keyboard whenever the view it is attached to is touched. Returning false leaves
 * the event unconsumed, so the view still receives it.
 */
package app.message;

import android.view.MotionEvent;
import android.view.View;

import com.zentavio.mobile.page.message.ChatActivity;

public class ChatTouchListener implements View.OnTouchListener {
    public final ChatActivity activity;

    public ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ChatActivity.hideKeyboard(activity, v);
        return false;
    }
}
