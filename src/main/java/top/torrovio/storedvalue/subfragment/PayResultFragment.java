/*
 * Shows the outcome of a paid recharge from the QueryPayEntity in its arguments, and tells the
 * meter list to reload. newInstance puts the entity into the Bundle as a Serializable. setupUI
 * reads it back, fills the three text views, and clears HomeFragment's mDataInit if that page is
 * found.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.databinding.StoredvaluePayResultBinding;
import top.torrovio.storedvalue.entity.QueryPayEntity;
import top.torrovio.storedvalue.viewmodel.PayResultViewModel;

/**
 * The result of a paid recharge: the meter's house, the amount paid and the new balance. Back
 * returns to the meter list, which the recharge page left for a fresh load.
 */
public class PayResultFragment extends BaseSupportFragment<StoredvaluePayResultBinding, PayResultViewModel> {

    public static PayResultFragment newInstance(QueryPayEntity entity, String voucherCode) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putString("voucherCode", voucherCode);
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.PayResultFragmentVM;
    }

    @Override
    protected PayResultViewModel getModel() {
        return new ViewModelProvider(this).get(PayResultViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.storedvalue_pay_result;
    }

    @Override
    protected String getTitle() {
        return "充值结果";
    }

    @Override
    protected void setupUI() {
        // Requires arguments from newInstance with a non-null entity; without one, the first
        // getter below throws NullPointerException.
        QueryPayEntity entity = (QueryPayEntity) getArguments().getSerializable("entity");
        mBinding.house.setText(entity.getCommunityHouse());
        mBinding.payAmount.setText("充值金额：￥" + entity.getPayAmount());
        mBinding.balance.setText(entity.getAmountName() + "：" + entity.getAmount());
        // Setting mDataInit to false makes HomeFragment's onSupportVisible call onRefresh on its
        // next visit; when no HomeFragment is found, nothing is reset.
        HomeFragment home = findFragment(HomeFragment.class);
        if (home != null) {
            home.mDataInit = false;
        }
    }
}
