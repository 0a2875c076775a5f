/*
 * Decides where to go when the splash animation ends, based on the activity's loaded user info.
 * With no user, the welcome pages open. A user whose gender is 0 is sent to complete registration
 * details, and any other user goes to the main screen.
 */
package app.map.search;

import android.content.Intent;
import android.view.animation.Animation;

import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.auth.RegInfoActivity;
import com.zentavio.mobile.page.common.SplashActivity;
import com.zentavio.mobile.page.common.WelcomeActivity;

/**
 * 闪屏页动画监听
 */
public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        UserInfo userInfo = activity.userInfo;
        // Returning right after starting the welcome screen ensures a null userInfo is never read.
        if (userInfo == null) {
            activity.startActivity(new Intent(activity.context, WelcomeActivity.class));
            return;
        }
        if (userInfo.getGender() == 0) {
            // 完善信息
            activity.startActivity(new Intent(activity.context, RegInfoActivity.class));
        } else {
            activity.startActivity(new Intent(activity.context, MainActivity.class));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
