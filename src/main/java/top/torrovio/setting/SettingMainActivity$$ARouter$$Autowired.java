/*
 * Runs when ARouter injects a SettingMainActivity: it fetches the SerializationService, then reads
 * the "fragment" string extra into the activity's field, leaving it null when the extra is absent.
 * A target of any other type fails the cast.
 */
package top.torrovio.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into SettingMainActivity's fields when ARouter injects it.
 */
public class SettingMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingMainActivity substitute = (SettingMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
  }
}
