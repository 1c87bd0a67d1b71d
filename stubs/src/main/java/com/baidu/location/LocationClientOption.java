// Stand-in for Baidu Location SDK's com.baidu.location.LocationClientOption.
package com.baidu.location;

/**
 * Stand-in: the location options. Only these are offered: mode, coordinate type, scan span,
 * whether an address is wanted, and whether GPS may be used. The stand-in client keeps them but
 * reports one fix per start() whatever they say.
 */
public class LocationClientOption {
    /**
     * High accuracy (GPS and network), battery saving (network only), device sensors (GPS only).
     */
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    private String mCoorType = "gcj02";
    private int mScanSpan;
    private boolean mIsNeedAddress;
    private boolean mOpenGps;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    /**
     * "gcj02" (default), "bd09ll" or "bd09".
     */
    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /**
     * Milliseconds between fixes; 0 (default) means a single fix.
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }
}
