/*
 * Injector that ARouter runs from its inject call: it casts the target to CanteenMainActivity and
 * copies two Intent extras into that activity's public fields.
 */
package top.torrovio.canteen;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CanteenMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CanteenMainActivity substitute = (CanteenMainActivity)target;
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
    // getIntExtra falls back to the field's current value, so a missing "id" extra leaves
    // businessId unchanged.
    substitute.businessId = substitute.getIntent().getIntExtra("id", substitute.businessId);
  }
}
