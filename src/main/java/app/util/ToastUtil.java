/*
 * Gathers small UI helpers that are called from many screens: short toasts, one shared progress
 * dialog, status bar color and text tone, window dimming and status bar height. The toast variants
 * all end in the same Toast.LENGTH_SHORT call. The waiting dialog is a single static slot, so each
 * show replaces the previous dialog and each hide clears the slot. Callers must open and close it
 * in pairs and on the UI thread, because the slot is shared across pages.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.zentavio.mobile.R;

/**
 * 提示、等待框、状态栏等界面小工具
 */
public class ToastUtil {

    /*按下变暗的触摸效果*/
    public static View.OnTouchListener touchListener = new TouchAlphaListener();
    /**
     * These aliases point at the same listener instance as touchListener, so changing one field
     * later does not change the others.
     */
    public static View.OnTouchListener buttonTouchListener = touchListener;
    public static View.OnTouchListener pressTouchListener = touchListener;

    /*共用的等待框：showLoading/showWaiting 打开，hideLoading/hideProgress 关闭*/
    public static ProgressDialog progressDialog;

    /**
     * Every other toast overload here funnels into this call, so changing duration or style in
     * this one place affects them all.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showTextToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showLoading(Context context) {
        // Uses the app's R.string.loading text as the default message.
        showWaiting(context, context.getString(R.string.loading));
    }

    public static void showLoading(Context context, String message) {
        showWaiting(context, message);
    }

    public static void showWaiting(Context context, String message) {
        // Closes any dialog still held before making a new one, so only one waiting dialog is kept
        // and an older one is not left on screen.
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void hideLoading() {
        hideProgress();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            try {
                // dismiss can throw when the owning page is already gone; the exception is
                // swallowed so closing never crashes the caller.
                progressDialog.dismiss();
            } catch (Exception e) {
                // 所在页面已关闭
            }
            // Clearing the field makes a second hide call a no-op and releases the dialog's
            // context.
            progressDialog = null;
        }
    }

    /*状态栏颜色，dark 为 true 时状态栏文字用深色*/
    public static void setStatusBarColor(Activity activity, String color, boolean dark) {
        // The status bar color set on the next line is only drawn when the window draws the system
        // bar backgrounds, so this flag must come first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; all other visibility bits in flags are
        // kept as they were.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /*窗口透明度（弹出层显示时变暗）*/
    public static void setWindowAlpha(float alpha, Context context) {
        // The context must be an Activity, because it is cast here; alpha 1.0 is fully opaque and
        // smaller values dim the window.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system resource is not found, and then the height is
        // reported as 0 instead of failing.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
