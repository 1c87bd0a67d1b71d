// Stand-in for Baidu Location SDK's com.baidu.location.BDAbstractLocationListener.
package com.baidu.location;

/**
 * Stand-in: receives the fixes of a {@link LocationClient}.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
