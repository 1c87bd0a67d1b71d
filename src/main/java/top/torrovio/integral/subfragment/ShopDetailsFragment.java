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
 * Details of one points-mall product (argument id), opened from a goods tile. Only its title bar
 * so far: nothing of this page's content is in the code yet.
 */
public class ShopDetailsFragment extends SupportFragment {

  public static ShopDetailsFragment newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    ShopDetailsFragment fragment = new ShopDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FixStatusBarToolbar bar = new FixStatusBarToolbar(_mActivity);
    bar.setStatusBarHeight(NetWorkManager.getInstance().getStatusBarHeight(), -1, -1, ResourceUtil.getString(R.string.integral_shop_details));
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
