/*
 * When ARouter injects an IntegralMainActivity, this copies the "id" and "fragment" values from
 * the activity's launch intent into its fields.
 */
package top.torrovio.integral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntegralMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

    @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntegralMainActivity substitute = (IntegralMainActivity)target;
    // If there is no "id" extra, id keeps its current value, which is 0 for a new activity. If
    // there is no "fragment" extra, fragment becomes null.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.fragment = substitute.getIntent().getStringExtra("fragment");
  }
}
