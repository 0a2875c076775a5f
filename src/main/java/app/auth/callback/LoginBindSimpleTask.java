/*
 * Handles the SimpleReturn on the UI thread. Code 1000 starts the countdown and locks the
 * send-code button. The server's return_info is shown for every code, and the code dialog is
 * cancelled.
 */
package app.auth.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.auth.LoginBindActivity;

public class LoginBindSimpleTask implements Runnable {
    public final LoginBindSimpleCallback callback;
    public final SimpleReturn result;

    public LoginBindSimpleTask(LoginBindSimpleCallback callback, SimpleReturn result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getReturn_code() == 1000) {
            LoginBindActivity.startCountdownTimer(callback.activity);
            // The button stays unclickable until the countdown handler sees the counter reach 0
            // and re-enables it.
            callback.activity.sendCodeButton.setClickable(false);
        }
        ToastUtil.showToast(callback.activity.context, result.getReturn_info());
        callback.activity.codeDialog.cancel();
    }
}
