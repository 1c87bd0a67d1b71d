/*
 * Recharge screen for one meter that loads the options a user can pay, prices the chosen one,
 * creates an order and hands payment to a separate pay activity. setupUI must run before loadData,
 * since loadData uses the adapter and HomeEntity created there. Selecting an option fills mMoney,
 * mFeeSer and mSpecialType, confirm reads them to build the order, and the voucher code from that
 * order is kept for the payment query after the pay screen returns.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.MoneyAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueRechargeBinding;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.entity.InvestItem;
import top.torrovio.storedvalue.entity.QueryPayEntity;
import top.torrovio.storedvalue.entity.RequestMoneyEntity;
import top.torrovio.storedvalue.viewmodel.RechargeViewModel;

public class RechargeFragment extends BaseSupportFragment<StoredvalueRechargeBinding, RechargeViewModel> {

    /**
     * Read from the "entity" argument, and its meter id drives every request on this screen.
     */
    private HomeEntity mHomeEntity;
    private MoneyAdapter mMoneyAdapter;
    /**
     * Raw amount of the current selection without the currency sign, and it is written only
     * through setMoney.
     */
    private String mMoney;
    /**
     * Both this and mSpecialType are cleared to "" for fixed-price options and filled from a quote
     * otherwise.
     */
    private String mFeeSer;
    private String mSpecialType;
    /**
     * Set when an order succeeds and read in onFragmentResult to query that payment.
     */
    private String mVoucherCode;

    /**
     * The "entity" key written here must match the one setupUI reads back.
     */
    public static RechargeFragment newInstance(HomeEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.storedvalue_recharge;
    }

    @Override
    protected int getVariable() {
        return BR.RechargeFragmentVM;
    }

    @Override
    protected RechargeViewModel getModel() {
        return new ViewModelProvider(this).get(RechargeViewModel.class);
    }

    @Override
    protected void setupUI() {
        mHomeEntity = (HomeEntity) getArguments().getSerializable("entity");
        if (mHomeEntity != null) {
            mBinding.name.setText(mHomeEntity.getCommunityHouse());
            mBinding.code.setText(mHomeEntity.getMeterCode());
            mBinding.money.setText(mHomeEntity.getAmount());
        }
        // The adapter starts with an empty list, so the confirm guard below returns until options
        // load.
        mMoneyAdapter = new MoneyAdapter(new LinkedList<>());
        mBinding.moneyRecycler.setAdapter(mMoneyAdapter);
        // Options are laid out three per row.
        mBinding.moneyRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));

        mBinding.confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Without loaded options or a priced selection nothing is sent, which also covers
                // a tap before the first quote returns.
                if (ObjectUtils.isEmpty(mMoneyAdapter.getData())) {
                    return;
                }
                if (TextUtils.isEmpty(mMoney)) {
                    return;
                }

                UserInfoEntity userInfoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
                // The user's nickname and phone come from the account service, and the fee fields
                // come from the latest selection.
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("contactName", userInfoEntity.getNickName())
                        .put("phone", userInfoEntity.getPhone())
                        .put("feeType", mHomeEntity.getMeterType())
                        .put("meterId", mHomeEntity.getMeterId())
                        .put("payAmount", mMoney)
                        .put("feeSer", mFeeSer)
                        .put("specialType", mSpecialType)
                        .buildBody();
                enqueue(getApi(StoredValueApi.class).createOrder(requestBody), new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onSuccess(ResponseBean<String> response) {
                        // A non-empty data string is the voucher code, which is stored before
                        // navigation so the later query can use it.
                        if (!TextUtils.isEmpty(response.getData())) {
                            mVoucherCode = response.getData();
                            // Started for result with request code 12100, which onFragmentResult
                            // checks to recognise this return.
                            ARouter.getInstance().build("/pay/PayMainActivity")
                                    .withString("voucherCode", response.getData())
                                    .navigation(_mActivity, 12100);
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<String> response) {
                        ToastUtil.show(response.getMsg());
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(StoredValueApi.class).getRecharge(mHomeEntity.getMeterId()), new NetWorkDelegate.BaseEnqueueCall<List<InvestItem>>() {
            @Override
            public void onSuccess(ResponseBean<List<InvestItem>> response) {
                // A non-empty list enables confirm and shows the grid.
                if (!ObjectUtils.isEmpty(response.getData())) {
                    mBinding.confirm.setEnabled(true);
                    mMoneyAdapter.setNewData(response.getData());
                    // Tapping the already selected tile is ignored, so a quoted option is not
                    // requested again.
                    mMoneyAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (position != mMoneyAdapter.getIndex()) {
                            setMoneyData(position);
                        }
                    });

                    mBinding.moneyCard.setVisibility(View.VISIBLE);
                    // The first option is selected automatically, which for a quoted option starts
                    // a quote request at once.
                    setMoneyData(0);
                } else {
                    // With no options the amount shows "0", the option card is hidden and confirm
                    // is disabled.
                    setMoney("0");
                    mBinding.moneyCard.setVisibility(View.GONE);
                    mBinding.confirm.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<InvestItem>> response) {
                ToastUtil.show(response.getMsg());
                mBinding.confirm.setEnabled(false);
            }
        }, false);
    }

    /**
     * Chooses between the two pricing paths. A fixed option is applied immediately, while an
     * option marked as needing a price moves the highlight only after its quote succeeds.
     */
    private void setMoneyData(int position) {
        InvestItem investItem = mMoneyAdapter.getData().get(position);
        if (investItem == null) {
            return;
        }
        if (investItem.isNeedRequestMoney()) {
            requestRechargeMoney(position, investItem.getAmount());
        } else {
            mFeeSer = "";
            mSpecialType = "";
            // The fixed price comes from the option's own money field.
            setMoney(mMoneyAdapter.getData().get(position).getMoney());
            mMoneyAdapter.setIndex(position);
            mMoneyAdapter.notifyDataSetChanged();
            mBinding.confirm.setEnabled(true);
        }
    }

    /**
     * An empty amount returns before anything changes, leaving the previous selection and confirm
     * state as they were.
     */
    private void requestRechargeMoney(int position, String amount) {
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        // Confirm is enabled again by a successful quote with money or a later fixed-price
        // selection. On an empty quote or a failure it stays disabled and the old tile stays highlighted.
        mBinding.confirm.setEnabled(false);
        enqueue(getApi(StoredValueApi.class).getRechargeMoney(mHomeEntity.getMeterId(), amount), new NetWorkDelegate.BaseEnqueueCall<RequestMoneyEntity>() {
            @Override
            public void onSuccess(ResponseBean<RequestMoneyEntity> response) {
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getMoney())) {
                    return;
                }
                mBinding.confirm.setEnabled(true);
                // The quote's feeSer and specialType replace the previous values so the order
                // matches this price.
                mFeeSer = response.getData().getFeeSer();
                mSpecialType = response.getData().getSpecialType();
                setMoney(response.getData().getMoney());
                // The highlight moves only here, so it always marks the option whose price is
                // shown.
                mMoneyAdapter.setIndex(position);
                mMoneyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<RequestMoneyEntity> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }

    /**
     * The label gets a "￥" prefix while mMoney keeps the bare value sent as "payAmount", so "50"
     * shows as "￥50" and is sent as "50".
     */
    private void setMoney(String money) {
        mBinding.chargeMoney.setText("￥" + money);
        mMoney = money;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the pay request and a positive result code trigger the query, and any other return
        // leaves the screen as it is.
        if (requestCode == 12100 && resultCode > 0) {
            enqueue(getApi(StoredValueApi.class).query(mVoucherCode), new NetWorkDelegate.BaseEnqueueCall<QueryPayEntity>() {
                @Override
                public void onSuccess(ResponseBean<QueryPayEntity> response) {

                    // Result code 12111 with payment data replaces this screen with the result
                    // page. Every other positive code, or missing data, clears HomeFragment's
                    // mDataInit flag and goes back.
                    if (resultCode == 12111 && response.getData() != null) {
                        startWithPop(PayResultFragment.newInstance(response.getData(), mVoucherCode));
                        return;
                    }
                    HomeFragment homeFragment = findFragment(HomeFragment.class);
                    if (homeFragment != null) {
                        homeFragment.mDataInit = false;
                    }
                    _mActivity.onBackPressedSupport();
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<QueryPayEntity> response) {
                    // A failed query also clears the home flag and goes back, after showing the
                    // server message.
                    ToastUtil.show(response.getMsg());
                    HomeFragment homeFragment = findFragment(HomeFragment.class);
                    if (homeFragment != null) {
                        homeFragment.mDataInit = false;
                    }
                    _mActivity.onBackPressedSupport();
                }
            });

        }
    }

    @Override
    protected String getTitle() {
        // Title shown for this screen.
        return "充值";
    }
}
