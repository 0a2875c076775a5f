// Stand-in for Umeng's UMConfigure (common SDK): remembers that the SDK was set up; the push
// stand-in registers only after this.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static Context appContext;

    public static void init(Context context, int deviceType, String pushSecret) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInit() {
        return appContext != null;
    }
}
