package top.torrovio.integral.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.integral.R;

/**
 * The user's exchange history, opened from the mall's right tool-bar icon. Only its title bar so
 * far: nothing of this page's content is in the code yet.
 */
public class ShopPayHistoryFragment extends SupportFragment {

  public static ShopPayHistoryFragment newInstance() {
    return new ShopPayHistoryFragment();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FixStatusBarToolbar bar = new FixStatusBarToolbar(_mActivity);
    bar.setStatusBarHeight(NetWorkManager.getInstance().getStatusBarHeight(), -1, -1, ResourceUtil.getString(R.string.integral_pay_history));
    bar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
      @Override
      public void onBackClick() {
        _mActivity.onBackPressedSupport();
      }

      @Override
      public void onRightClick() {
      }
    });
    LinearLayout root = new LinearLayout(_mActivity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.addView(bar);
    return root;
  }
}
