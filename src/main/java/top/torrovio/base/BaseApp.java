/*
 * Each module implements two startup steps, app and data, given the Application; the static helper
 * builds a new LocationService on every call.
 */
package top.torrovio.base;

import android.app.Application;
import android.content.Context;

import top.torrovio.base.map.LocationService;

/**
 * @类描述: 用于初始化加载每个子module
 */
public abstract class BaseApp {
    public abstract void initModuleApp(Application application);

    public abstract void initModuleData(Application application);

    public static LocationService getLocationService(Context context) {
        return new LocationService(context);
    }
}
