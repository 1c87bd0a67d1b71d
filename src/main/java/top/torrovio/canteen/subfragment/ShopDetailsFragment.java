/*
 * Shows one product fetched by id and adds a chosen specification of it to the cart. setupUI reads
 * the id into mId and wires the add button. loadData uses mId, so setupUI must run first. loadData
 * fills the name, price, description and image, then rebuilds the radio group with one button per
 * specification, each tagged with its specification object. The add button finds the checked radio
 * button and passes its tag to addToCar, which posts one portion of that specification for this
 * product and community.
 */
package top.torrovio.canteen.subfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.databinding.CanteenShopDetailsBinding;
import top.torrovio.canteen.entity.ShopEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * A canteen product's details (argument id): one of its specifications, chosen in the list, is
 * added to the cart, one portion a tap.
 */
public class ShopDetailsFragment extends BaseSupportFragment<CanteenShopDetailsBinding, BaseViewModel> {

    /**
     * Product id taken from the arguments in setupUI; loadData and addToCar both send it, so both
     * would send 0 if setupUI had not yet run.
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
        return R.layout.canteen_shop_details;
    }

    @Override
    protected int getVariable() {
        return BR.ShopDetailsFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.canteen_shop_details);
    }

    @Override
    protected void setupUI() {
        mId = getArguments().getInt("id");
        mBinding.canteenDetailsAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // returns null, which leads to the choose-spec message below.
                View checked = mBinding.canteenDetailsSpecs.findViewById(mBinding.canteenDetailsSpecs.getCheckedRadioButtonId());
                if (checked == null) {
                    ToastUtil.show(ResourceUtil.getString(R.string.canteen_choose_spec));
                    return;
                }
                // Each button's tag was set in loadData to the specification itself, so no lookup
                // by id is needed here.
                addToCar((ShopEntity.SpecListBean) checked.getTag());
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(CanteenApi.class).getShopDetails(mId, ServiceFactory.getInstance().getCommunityService().getCommunityId()),
                new NetWorkDelegate.BaseEnqueueCall<ShopEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<ShopEntity> response) {
                        ShopEntity shop = response.getData();
                        mBinding.canteenDetailsName.setText(shop.getName());
                        mBinding.canteenDetailsPrice.setText("￥" + shop.getPrice());
                        mBinding.canteenDetailsDescription.setText(shop.getDescription());
                        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_210, shop.getThumbnail(), mBinding.canteenDetailsImage);
                        // Cleared first so that a second load replaces the buttons instead of
                        // adding a duplicate set. A null spec list leaves the group empty, and the
                        // add button then only shows the choose-spec message.
                        mBinding.canteenDetailsSpecs.removeAllViews();
                        if (shop.getSpecList() != null) {
                            for (ShopEntity.SpecListBean spec : shop.getSpecList()) {
                                RadioButton button = new RadioButton(mContext);
                                // RadioGroup tracks its checked child by view id, and the click
                                // handler finds the child by that same id, so each new button
                                // needs its own id. generateViewId gives ids that do not clash
                                // with resource ids.
                                button.setId(View.generateViewId());
                                button.setTag(spec);
                                // For example, a specification named Large at 12.5 with 3 in stock
                                // is labelled "Large  ￥12.5  库存:3".
                                button.setText(spec.getName() + "  ￥" + spec.getPrice() + "  库存:" + spec.getStock());
                                // Specifications with stock of 0 or less are still listed but
                                // cannot be checked, so they can never reach addToCar.
                                button.setEnabled(spec.getStock() > 0);
                                mBinding.canteenDetailsSpecs.addView(button);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<ShopEntity> response) {
                        ToastUtil.show(response.getMsg());
                    }
                }, false);
    }

    private void addToCar(ShopEntity.SpecListBean spec) {
        // num is fixed at 1, so each tap sends one portion and there is no quantity picker on this
        // page.
        RequestBody body = ParamsBuilder.builder()
                .put("productId", mId)
                .put("specId", spec.getSpecId())
                .put("num", 1)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        // The Integer in the response is not read; success only shows a confirmation toast.
        enqueue(getApi(CanteenApi.class).addShoppingCar(body), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                ToastUtil.show(ResourceUtil.getString(R.string.canteen_add_car_success));
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<Integer> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }
}
