/*
 * Handler that drives the resend-code countdown on LoginActivity. Each what == 1 message, sent by
 * CountdownTimerTask, either shows the remaining seconds and decrements activity.countdown, or at
 * zero restores the send-code label and re-enables the button.
 */
package app.auth.callback;

import android.os.Handler;
import android.os.Message;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.auth.LoginActivity;

public class CountdownHandler extends Handler {
    public final LoginActivity activity;

    public CountdownHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // Later ticks at 0 repeat this branch, because the counter is not decremented here.
            if (activity.countdown == 0) {
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setText(activity.getString(R.string.verify_code_send));
            } else {
                activity.sendCodeButton.setText(activity.countdown + activity.getString(R.string.second));
                activity.countdown--;
            }
        }
    }
}
