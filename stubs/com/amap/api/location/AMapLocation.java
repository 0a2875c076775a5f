// Stand-in for AMap location's AMapLocation: a located city (error code 0 = located).
package com.amap.api.location;

/**
 * Unlike the real AMapLocation, this stub does not extend android.location.Location, so it carries
 * no coordinates.
 */
public class AMapLocation {
    private final int errorCode;
    private final String city;
    private final String cityCode;
    private final String adCode;

    public AMapLocation(int errorCode, String city, String cityCode, String adCode) {
        this.errorCode = errorCode;
        this.city = city;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
