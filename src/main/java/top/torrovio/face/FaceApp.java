/*
 * Registers this module with BaseApp; both module initialization hooks are left empty, so nothing
 * runs.
 */
package top.torrovio.face;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class FaceApp extends BaseApp {

  @Override
  public void initModuleApp(Application application) {

  }

  @Override
  public void initModuleData(Application application) {

  }
}
