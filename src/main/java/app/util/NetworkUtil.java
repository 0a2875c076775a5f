/*
 * Reports whether the device has a connected active network, and optionally warns the user with a
 * toast when it does not.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give null here, so either case
        // reads as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /*未联网时提示*/
    public static boolean checkNetwork(Context context) {
        // The toast only appears when offline, and the caller still gets the result to decide
        // whether to go on.
        boolean available = isNetworkAvailable(context);
        if (!available) {
            ToastUtil.showToast(context, "您的手机未联网，请检查");
        }
        return available;
    }
}
