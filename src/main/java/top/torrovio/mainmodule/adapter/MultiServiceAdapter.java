/*
 * Builds a grouped service page from three item types: 21 is a group title, 22 is a nested grid of
 * service modules with four per row, and 23 is a plain gray spacer. A tap on a grid module is
 * dropped if it comes too fast after the last one. Otherwise it goes one of three ways: drill type
 * 2 opens a WeChat mini program, H5 modules open a web container with their URL after a status
 * check, and all others take their Android route. An optional Callback can cancel that route
 * navigation.
 */
package top.torrovio.mainmodule.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.nav.NavController;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

public class MultiServiceAdapter extends BaseMultiItemQuickAdapter<MultiServiceEntity, BaseViewHolder> {

  /**
   * Created on the first mini-program tap and then reused for all later taps from any grid in this
   * adapter.
   */
  private WXShareManager mWxShareManager = null;
  /**
   * Optional; when it is null, native routes are always followed.
   */
  private Callback mCallback;

  public MultiServiceAdapter(List<MultiServiceEntity> data) {
    super(data);
    addItemType(21, R.layout.foundation_item_title_divider);
    addItemType(22, R.layout.mainmodule_grid);
    addItemType(23, R.layout.foundation_gray_view);
  }

  @Override
  protected void convert(BaseViewHolder helper, MultiServiceEntity item) {
    // The view type comes from the entity's item type registered in the constructor; type 23 has
    // nothing to bind, so it falls to the default case.
    int viewType = helper.getItemViewType();

    switch (viewType) {
      case 21:
        helper.setText(R.id.house_title, item.getGroupName());
        break;
      case 22:
        LinkedList<MultiServiceEntity.ModuleListBean> items = item.getModuleList();
        RecyclerView recycleView = helper.getView(R.id.recycle_view);
        // A fresh layout manager and inner adapter are built on every bind, so a reused holder
        // always shows the current group's modules. Turning off nested scrolling keeps the outer
        // list in control of scrolling.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycleView.setNestedScrollingEnabled(false);
        MultiServiceItemAdapter adapter = new MultiServiceItemAdapter(items);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
          if (!NoDoubleClickListener.isFastClick()) {
            // The module is read from the inner adapter at the tapped position, not from the outer
            // item.
            MultiServiceEntity.ModuleListBean module = ((MultiServiceEntity.ModuleListBean) adapter1.getItem(position));
            // 唤起微信小程序
            if (module.getDrillType() == 2) {
              if (mWxShareManager == null) {
                mWxShareManager = new WXShareManager();
              }
              NavController.navigateToMini(module.getWxAppid(), module.getWxUrl(), mWxShareManager);
            } else if (module.isH5()) {
              // h5 跳转
              Bundle bundle = new Bundle();
              bundle.putString("url", module.getUrl());
              // Two paths are special cases: each adds a "type" extra and passes the no-argument
              // status check. The turntable path opens the standard web container and the vote
              // path opens the collapsing one. Any other H5 module needs the login check instead.
              if ("/Points/TurntableModule".equals(module.getAndroidPath())) {
                bundle.putString("type", module.getAndroidPath());
                if (BaseChecker.checkStatus()) {
                  ARouterNavigator.navigationWebContainer(bundle);
                }

              } else if ("/vote/VoteModule".equals(module.getAndroidPath())) {

                bundle.putString("type", module.getAndroidPath());
                if (BaseChecker.checkStatus()) {
                  ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").with(bundle).navigation();

                }
              } else if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                bundle.putString("url", module.getUrl());
                ARouterNavigator.navigationWebContainer(bundle);
              }
            } else {
              String path = module.getAndroidPath();
              if(mCallback != null) {
                // Intercept returning true means the host handled the path itself, so navigation
                // is skipped.
                if (!mCallback.Intercept(path)){
                  ARouterNavigator.navigationTo(path);
                }
              }else {
                ARouterNavigator.navigationTo(path);
              }
            }
          }
        });
        break;

      default:break;
    }
  }

  public Callback getCallback() {
    return mCallback;
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  /**
   * Lets the host handle a native route itself: return true to stop the default navigation for
   * that path.
   */
  public interface Callback {
    boolean Intercept(String path);
  }

  /**
   * Inner grid adapter that binds only each module's icon and name; clicks are wired by the outer
   * adapter.
   */
  class MultiServiceItemAdapter extends BaseQuickAdapter<MultiServiceEntity.ModuleListBean, BaseViewHolder> {

    public MultiServiceItemAdapter(List<MultiServiceEntity.ModuleListBean> data) {
      super(R.layout.mainmodule_feature_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiServiceEntity.ModuleListBean item) {
      GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_180, item.getIcon(),
        (ImageView) helper.getView(R.id.feature_icon));
      helper.setText(R.id.feature_text, item.getName());
    }
  }
}
