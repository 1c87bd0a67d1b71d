/*
 * Copies the launch Intent's extras into the public fields of the AccessControlMainActivity passed
 * to inject. A missing string extra sets its field to null. Each boolean extra defaults to the
 * field's current value, so a missing one leaves that field unchanged.
 */
package top.torrovio.accesscontrol;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccessControlMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not an AccessControlMainActivity makes this cast throw
    // ClassCastException.
    AccessControlMainActivity substitute = (AccessControlMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    substitute.doorKey = substitute.getIntent().getStringExtra("doorKey");
    substitute.needHouseList = substitute.getIntent().getBooleanExtra("needHouseList", substitute.needHouseList);
    substitute.directShowQrcode = substitute.getIntent().getBooleanExtra("directShowQrcode", substitute.directShowQrcode);
    substitute.needDoorList = substitute.getIntent().getBooleanExtra("needDoorList", substitute.needDoorList);
  }
}
