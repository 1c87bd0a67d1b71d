/*
 * Owns one LocationClient configured once in the constructor. Callers register listeners, call
 * start, and call stop when done; null listeners are ignored.
 */
package top.torrovio.base.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one Baidu {@link LocationClient}: high accuracy, BD09LL coordinates (the map's type),
 * with address.
 */
public class LocationService {
    private final LocationClient mClient;

    public LocationService(Context context) {
        mClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode together with setOpenGps(true) lets the client use GPS as well as
        // network positioning.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Asks for address details to come with each result, not only coordinates.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mClient.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            mClient.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            mClient.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        // Results go to the listeners registered at the time, so register before starting.
        mClient.start();
    }

    public void stop() {
        mClient.stop();
    }
}
