/*
 * Fills four String fields of a WebContainerActivity from the extras of the intent that started
 * it, each from the extra of the same name; an absent extra leaves its field null.
 */
package top.torrovio.feature.webcontainer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into WebContainerActivity's fields when ARouter injects it.
 */
public class WebContainerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects a WebContainerActivity; any other target throws ClassCastException.
    WebContainerActivity substitute = (WebContainerActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.str = substitute.getIntent().getStringExtra("str");
    substitute.webViewTitle = substitute.getIntent().getStringExtra("webViewTitle");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
