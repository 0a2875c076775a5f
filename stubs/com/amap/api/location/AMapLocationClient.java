// Stand-in for AMap's AMapLocationClient: the host has no positioning, so the device's place is
// read from the system properties amap.city / amap.cityCode / amap.adCode (default: Beijing,
// Dongcheng) and reported once per startLocation, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    public AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports once per call even when onceLocation is false, whereas AMap keeps sending locations
     * until stopped.
     */
    public void startLocation() {
        final AMapLocationListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onLocationChanged(new AMapLocation(0, System.getProperty("amap.city", "北京市"),
                            System.getProperty("amap.cityCode", "010"), System.getProperty("amap.adCode", "110101")));
                }
            }
        });
    }
}
