/*
 * Each run of this TimerTask posts a what == 1 message to LoginBindActivity's handler, so the
 * countdown button is updated by that handler instead of on the Timer's thread.
 */
package app.auth.callback;

import android.os.Message;

import com.zentavio.mobile.page.auth.LoginBindActivity;

import java.util.TimerTask;

public class LoginBindCountdownTimerTask extends TimerTask {
    public final LoginBindActivity activity;

    public LoginBindCountdownTimerTask(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = LoginBindActivity.getHandler(activity).obtainMessage();
        msg.what = 1;
        LoginBindActivity.getHandler(activity).sendMessage(msg);
    }
}
