/*
 * Completes logout on the UI thread. It clears the saved user info and sets SplashActivity.isReady
 * before starting the splash screen, so both are in place when that screen opens.
 */
package app.setting.handlers;

import android.content.Intent;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.page.common.SplashActivity;
import com.zentavio.mobile.page.setting.SettingActivity;

public class LogoutTask implements Runnable {

    public final LogoutCallback callback;

    public LogoutTask(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        YMApplication.getInstance().saveUserInfo(null);
        SplashActivity.isReady = true;
        SettingActivity activity = callback.activity;
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing splash instance in the
        // task, bringing that instance to the front.
        activity.startActivity(
                new Intent(activity.context, SplashActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
    }
}
