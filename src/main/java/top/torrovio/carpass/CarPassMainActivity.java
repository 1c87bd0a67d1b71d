package top.torrovio.carpass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.carpass.subfragment.CarPassDetailFragment;
import top.torrovio.carpass.subfragment.CarPassHistoryListFragment;

/**
 * Car passes (/carpass/CarPassMainActivity): the apply form, or the page that the fragment extra
 * names (a pass's detail by id, or the history). Activity results go to the top fragment, as the
 * form reads the house picked on MyHouseActivity as a fragment result.
 */
public class CarPassMainActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    /**
     * Set from the "id" extra, and stays 0 when that extra is absent.
     */
    @Autowired(name = "id")
    public int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carpass_main);
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        if ("CarPassDetailFragment".equals(fragment)) {
            loadRootFragment(R.id.container, CarPassDetailFragment.newInstance(mId));
        } else if ("CarPassHistoryListFragment".equals(fragment)) {
            loadRootFragment(R.id.container, CarPassHistoryListFragment.newInstance());
        } else if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, CarPassHomeFragment.newInstance());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
