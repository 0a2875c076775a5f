/*
 * Reads device facts from the platform, namely the secure Android ID, the model name and the OS
 * release string, and checks whether a string has the mainland mobile number shape.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceInfoUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /*机型*/
    public static String getModel() {
        return Build.MODEL;
    }

    /*系统版本*/
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /*手机号：1开头的11位数字*/
    public static boolean isValidPhone(String phone) {
        // matches() must cover the whole string, so "12345678901" passes, while a 10-digit string
        // or one with a leading "+" fails.
        return phone != null && phone.matches("1\\d{10}");
    }
}
