/*
 * Chooses the root page of its container from the injected "fragment" and "id" extras. A named
 * evaluation page or repair detail page is opened for the given business id; with no name, a
 * selector page is opened instead. Later intents delivered to the running activity can push a
 * repair detail page on top, and activity results go to the top fragment.
 */
package top.torrovio.reportrepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.reportrepair.subfragment.EvaluationPage2;
import top.torrovio.reportrepair.subfragment.MyRepairDetailPage;
import top.torrovio.reportrepair.subfragment.RRSelectorPage;

public class ReportRepairActivity extends BaseSupportActivity {

  @Autowired
  public int type;

  @Autowired(name = "id")
  public int businessId;

  @Autowired(name = "fragment")
  String from;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is set before setContentView so the inflated layout picks it up.
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.reportrepair_root);
    ARouter.getInstance().inject(this);

    if (!TextUtils.isEmpty(from)) {
      if (from.equals("EvaluationPage")) {
        // The findFragment checks stop a second root from being loaded when the activity is
        // recreated and its fragments have already been restored.
        if (findFragment(EvaluationPage2.class) == null) {
          loadRootFragment(R.id.container, EvaluationPage2.newInstance(businessId));
      }
      } else if (from.equals("MyRepairDetailPage")) {
        if (findFragment(MyRepairDetailPage.class) == null) {
          loadRootFragment(R.id.container, MyRepairDetailPage.newInstance(businessId));
        }
      }

      // Returning here keeps the selector page from being loaded whenever a non-empty fragment
      // name was given.
      return;
    }

    if (findFragment(RRSelectorPage.class) == null) {
      loadRootFragment(R.id.container, RRSelectorPage.newInstance());
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // A missing "id" gives -1, which fails the id > -1 check.
    if (intent != null && intent.getExtras() != null) {
      Bundle bundle = intent.getExtras();
      String fragment = bundle.getString("fragment");
      int id = bundle.getInt("id", -1);
      if ("MyRepairDetailPage".equals(fragment) && id > -1) {
        // Unlike onCreate, this pushes the detail page onto the existing stack instead of setting
        // a root.
        start(MyRepairDetailPage.newInstance(id), Intent.FLAG_ACTIVITY_NEW_TASK);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Extras are handed on as a Bundle, or as null when no Intent came back.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
