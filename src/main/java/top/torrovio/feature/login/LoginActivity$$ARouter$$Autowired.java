package top.torrovio.feature.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras "login_type" and "main_exist" into the matching activity fields.
 */
public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.loginType = substitute.getIntent().getStringExtra("login_type");
    // A missing "main_exist" keeps the field's own value, true.
    substitute.mainExist = substitute.getIntent().getBooleanExtra("main_exist", substitute.mainExist);
  }
}
