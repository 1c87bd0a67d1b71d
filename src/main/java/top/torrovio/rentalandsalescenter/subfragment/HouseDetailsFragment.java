/*
 * Loads one house by the id in its arguments and fills the title, price, content and picture from
 * the reply. The contact button opens the dialer on the house's phone number. mHouse is the state
 * shared between the load callback and the click listener: onSuccess sets it before enabling the
 * button, and the listener reads its phone at click time. On failure only a toast with the server
 * message appears, and mHouse stays unset.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseDetailsBinding;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;

/**
 * One house: its picture, price and particulars, and a button that dials its contact.
 */
public class HouseDetailsFragment extends BaseSupportFragment<RentalandsalescenterHouseDetailsBinding, BaseViewModel> {

  /**
   * Set only by a successful detail load, and null until then.
   */
  private HouseEntity mHouse;

  /**
   * @param type the list it came from; the house's own type decides how its price reads
   */
  public static HouseDetailsFragment newInstance(int id, int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    bundle.putInt("type", type);
    HouseDetailsFragment fragment = new HouseDetailsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rentalandsalescenter_house_details;
  }

  @Override
  protected int getVariable() {
    return BR.houseDetailsViewModel;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return "房源详情";
  }

  @Override
  protected void setupUI() {
    // Builds a URI such as tel:12345 from the loaded house. ACTION_DIAL opens the dialer with the
    // number filled in rather than placing the call.
    mBinding.contact.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHouse.getPhone()))));
  }

  @Override
  protected void loadData() {
    enqueue(getApi(RentalAndSalesApi.class).detail(getArguments().getInt("id")), new NetWorkDelegate.BaseEnqueueCall<HouseEntity>() {
      @Override
      public void onSuccess(ResponseBean<HouseEntity> response) {
        mHouse = response.getData();
        mBinding.title.setText(mHouse.getTitle());
        mBinding.price.setText(mHouse.getPrice());
        mBinding.content.setText(mHouse.getContent());
        // Enabled only after mHouse is assigned above, so a tap from here on has a house to read.
        mBinding.contact.setEnabled(true);
        GlideImgManager.loadImage(mContext, R.drawable.base_default_750_364, mHouse.getImage(), mBinding.image);
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<HouseEntity> response) {
        ToastUtil.show(response.getMsg());
      }
    });
  }
}
