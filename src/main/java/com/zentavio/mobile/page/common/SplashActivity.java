/*
 * Splash screen that saves the display size into global state and fades the logo from half to full
 * opacity over DELAY_MILLIS. An external animation listener, given this activity, receives the
 * animation's events. On creation it also computes the SHA-1 fingerprint of the app's signing
 * certificate, copies it to the clipboard and writes it to the log. On each resume, the static
 * isReady flag and the resumeCount counter decide whether to replay the animation or close the
 * screen.
 */
package com.zentavio.mobile.page.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;

import app.config.AppState;
import app.map.search.SplashAnimationListener;
import app.page.BaseActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/***
 * 启动画面
 *
 */
public class SplashActivity extends BaseActivity {

    /**
     * Static, so its value outlives this instance; while it is true, every resume restarts the
     * logo animation.
     */
    public static boolean isReady = false;

    /**
     * Fade length in milliseconds.
     */
    public final static int DELAY_MILLIS = 1500;

    public Context context;
    public UserInfo userInfo;
    public ImageView logoView;

    /**
     * Counts onResume calls; the first one arrives right after onCreate.
     */
    public int resumeCount = 0;

    /// 获取签名的sha1值
    public static String getSha1Fingerprint(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] sigs = packageInfo.signatures;
            // Only the first signature is hashed.
            byte[] cert = sigs[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF stops sign extension, so the byte -1 becomes "FF" rather than
                // "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values so every byte takes two characters; 0x0A gives "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon. Bytes 0x0A and 0xFF build "0A:FF:", which is returned as
            // "0A:FF", and a 20-byte SHA-1 digest yields 59 characters.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached when the package lookup fails or the SHA1 digest is unavailable; callers then
        // receive null.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        initViews();
        initScreenSize();
        startLogoAnimation();
        ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // The fingerprint is computed twice: once for the clipboard and once for the log line
        // below.
        ClipData clipData = ClipData.newPlainText("Label", getSha1Fingerprint(this));
        clipboardManager.setPrimaryClip(clipData);

        Log.e("sHA1","sHA1 = "+getSha1Fingerprint(this));

    }

    @Override
    public void onResume() {
        super.onResume();

        resumeCount++;

        // When isReady is false, the first resume does nothing extra and any later resume finishes
        // the splash. Coming back to it after leaving therefore closes it.
        if (isReady) {
            startLogoAnimation();
        } else if (resumeCount > 1) {
            finish();
        }
    }

    private void initScreenSize() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        AppState.screenHeight = metric.heightPixels;
        AppState.screenWidth = metric.widthPixels;
    }

    private void initViews() {
        context = this;
        logoView = (ImageView) findViewById(R.id.iv_logo);
    }


    private void startLogoAnimation() {
        // Re-read on every animation start, so the field holds the application's user at the
        // moment the fade begins.
        userInfo = YMApplication.getInstance().getUserInfo();

        /// 新建一个透明度动画，值变化范围0.5~1，1.5秒的播放时间。从半透明变成不透明
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1);
        animation.setDuration(DELAY_MILLIS);
        logoView.startAnimation(animation);
        animation.setAnimationListener(new SplashAnimationListener(this));
    }

}
