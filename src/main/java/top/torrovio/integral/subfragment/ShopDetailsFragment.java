/*
 * Shows one points-mall product and lets the user exchange points for it. newInstance stores the
 * id in the arguments, and setupUI reads it into mId and wires the exchange button. loadData sends
 * two independent requests: one fills the name, price, stock, description and image, and the other
 * fills the user's points in the current community. A successful exchange calls loadData again, so
 * both the stock and the balance are fetched anew.
 */
package top.torrovio.integral.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralFragmentShopDetailsBinding;
import top.torrovio.integral.entity.ShopDetailsEntity;
import top.torrovio.integral.viewmodel.ShopDetailsModule;

/**
 * Details of one points-mall product (argument id) and its exchange for the user's points; the
 * server refuses an exchange the user's points in the current community don't cover.
 */
public class ShopDetailsFragment extends BaseSupportFragment<IntegralFragmentShopDetailsBinding, ShopDetailsModule> {

  /**
   * Product id from the arguments; 0 when the fragment was created without arguments.
   */
  private int mId;

  public static ShopDetailsFragment newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    ShopDetailsFragment fragment = new ShopDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.integral_fragment_shop_details;
  }

  @Override
  protected int getVariable() {
    return BR.shopDetailsModule;
  }

  @Override
  protected ShopDetailsModule getModel() {
    return new ViewModelProvider(this).get(ShopDetailsModule.class);
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.integral_shop_details);
  }

  @Override
  protected void setupUI() {
    // Runs before the click can fire, so exchange and loadData use the id read here, provided
    // setupUI has run first.
    mId = getArguments() == null ? 0 : getArguments().getInt("id");
    // The click is routed through NoDoubleClickListener's onNoDoubleClick instead of onClick.
    mBinding.integralExchange.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        exchange();
      }
    });
  }

  @Override
  protected void loadData() {
    // Sends mId as it stands when called; the details and the points requests finish in any order,
    // and each updates only its own views.
    this.enqueue(this.getApi(IntegralApi.class).getShopDetails(mId), new NetWorkDelegate.BaseEnqueueCall<ShopDetailsEntity>() {
      @Override
      public void onSuccess(ResponseBean<ShopDetailsEntity> data) {
        ShopDetailsEntity d = data.getData();
        mBinding.integralShopName.setText(d.getName());
        // Appends a fixed suffix to the price: for example, 120 points shows as "120积分". The stock
        // line works the same way, so 5 shows as "库存 5".
        mBinding.integralShopPoints.setText(d.getPoints() + "积分");
        mBinding.integralShopStock.setText("库存 " + d.getStock());
        mBinding.integralShopDescription.setText(d.getDescription());
        // R.drawable.base_default_210 is passed as the fallback picture for the thumbnail URL.
        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_210, d.getThumbnail(), mBinding.integralShopImg);
      }

      @Override
      public void onFailure(Throwable e, ResponseBean<ShopDetailsEntity> originalData) {
        // Shows the server's message; the views keep whatever text they had before.
        ToastUtil.show(originalData.getMsg());
      }
    }, false);
    this.enqueue(this.getApi(IntegralApi.class).getUserPoints(ServiceFactory.getInstance().getCommunityService().getCommunityId()), data -> {
      // When no value comes back, the previous points text stays as it was.
      if (data.getData() != null) {
        mBinding.integralUserPoints.setText("我的积分 " + data.getData());
      }
    }, false);
  }

  /** Exchanges the product; on success the page reloads the stock and the user's points. */
  private void exchange() {
    // Sends the product id and the current community id together, so the points spent come from
    // this community.
    RequestBody body = ParamsBuilder.builder().put("productId", mId).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
    this.enqueue(this.getApi(IntegralApi.class).exchange(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
      @Override
      public void onSuccess(ResponseBean<Object> data) {
        ToastUtil.show(ResourceUtil.getString(R.string.integral_exchange_success));
        // Reloads the details and the points, so the stock and balance reflect the exchange.
        loadData();
      }

      @Override
      public void onFailure(Throwable e, ResponseBean<Object> originalData) {
        // On failure, only the server's message is shown and nothing is reloaded.
        ToastUtil.show(originalData.getMsg());
      }
    });
  }
}
