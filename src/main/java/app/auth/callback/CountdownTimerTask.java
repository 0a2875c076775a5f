/*
 * Each run of this TimerTask posts a what == 1 message to LoginActivity's handler, so the button
 * is updated by that handler rather than on the Timer's own thread.
 */
package app.auth.callback;

import android.os.Message;

import com.zentavio.mobile.page.auth.LoginActivity;

import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {
    public final LoginActivity activity;

    public CountdownTimerTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = LoginActivity.getHandler(activity).obtainMessage();
        msg.what = 1;
        LoginActivity.getHandler(activity).sendMessage(msg);
    }
}
