/*
 * AMap location listener for RegInfoActivity. It passes a location to onLocationResult only when
 * the location is non-null and its error code is 0, so failed fixes are dropped silently.
 */
package app.auth.callback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zentavio.mobile.page.auth.RegInfoActivity;

public class RegInfoLocationListener implements AMapLocationListener {
    public final RegInfoActivity activity;

    public RegInfoLocationListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            RegInfoActivity.onLocationResult(activity, aMapLocation);
        }
    }
}
