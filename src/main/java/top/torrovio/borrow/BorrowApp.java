/*
 * Borrow module's application class; both BaseApp initialisation hooks it overrides do nothing.
 */
package top.torrovio.borrow;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class BorrowApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}
