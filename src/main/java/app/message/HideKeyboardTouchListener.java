/*
 * Hides the soft keyboard through LiveRoomActivity whenever its view is touched, and returns false
 * so the touch still reaches the view.
 */
package app.message;

import android.view.MotionEvent;
import android.view.View;

public class HideKeyboardTouchListener implements View.OnTouchListener {
    public final LiveRoomActivity owner;

    public HideKeyboardTouchListener(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LiveRoomActivity.hideKeyboard(owner, v);
        return false;
    }
}
