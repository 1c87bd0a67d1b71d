// Stand-in for Baidu Location SDK's com.baidu.location.BDLocation.
package com.baidu.location;

/**
 * Stand-in: one location result. The stand-in client reports Android's own coordinates (WGS84),
 * not converted to the BD09LL/GCJ02 systems the real SDK returns.
 */
public class BDLocation {
    /** A GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** A network fix. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix: the server failed, or permission is missing. */
    public static final int TypeServerError = 167;

    private double mLatitude;
    private double mLongitude;
    private int mLocType;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public int getLocType() {
        return mLocType;
    }

    public void setLocType(int locType) {
        mLocType = locType;
    }
}
