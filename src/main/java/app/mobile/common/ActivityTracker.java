/*
 * Lifecycle hook that keeps YMApplication.activeCount in step with started activities. Each start
 * adds one and each stop takes one away, so the count is above its starting value while any
 * activity of the app is between onStart and onStop.
 */
package app.mobile.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zentavio.mobile.YMApplication;

/**
 * 统计前台页面数（YMApplication.activeCount）
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final YMApplication application;

    public ActivityTracker(YMApplication application) {
        this.application = application;
    }

    /**
     * Only start and stop change the count; the other lifecycle callbacks are left empty on
     * purpose.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        application.activeCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.activeCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
