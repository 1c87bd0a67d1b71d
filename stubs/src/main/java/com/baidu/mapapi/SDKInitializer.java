// Stand-in for Baidu Map SDK's com.baidu.mapapi.SDKInitializer: no map engine is loaded.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in: there is no map engine to start and no coordinates to convert.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
