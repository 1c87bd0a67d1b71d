/*
 * Leaves both BaseApp startup hooks, module setup and module data, with empty bodies, so it adds
 * no startup work.
 */
package top.torrovio.canteen;

import android.app.Application;

import androidx.annotation.NonNull;

import top.torrovio.base.BaseApp;

public class CanteenApp extends BaseApp {

    @Override
    public void initModuleApp(@NonNull Application application) {

    }

    @Override
    public void initModuleData(@NonNull Application application) {
    }
}
