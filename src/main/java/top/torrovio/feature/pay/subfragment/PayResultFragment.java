/*
 * Shows the outcome of a payment identified by a voucher code: setupUI reads the arguments, hides
 * the back arrow and shows a loading layout, then loadData asks the server whether that voucher
 * was paid. The answer is written into the view model's mPayResult LiveData, whose observer
 * hideView switches title, icon and buttons between the success and failure layouts, while
 * showSuccess swaps the loading layout for that content a quarter second later. On failure a
 * fifteen-minute countdown in mTimer refreshes a reminder text and, when it ends, offers a button
 * that closes the activity; back presses are swallowed throughout.
 */
package top.torrovio.feature.pay.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBinding;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.feature.pay.viewmodel.PayResultViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * <p>Description: 支付结果页面 </p>
 */
public class PayResultFragment extends BaseSupportFragment<FeatureFragmentPayResultBinding, PayResultViewModel> {
    private boolean mSuccess = true;
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * 订单编号.
     */
    private String mVoucherCode = "";

    /**
     * The keys "success" and "voucherCode" must match the ones setupUI reads; a null voucherCode
     * is read back there as "" because Bundle.getString falls back to the default for null values.
     */
    public static PayResultFragment newInstance(boolean success, String voucherCode) {

        Bundle args = new Bundle();

        args.putBoolean("success", success);
        args.putString("voucherCode", voucherCode);
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.payResultViewModel;
    }

    @Override
    protected PayResultViewModel getModel() {
        return new ViewModelProvider(this).get(PayResultViewModel.class);
    }

    @Override
    protected void loadData() {
        // Both callbacks first write mPayResult, which LiveData hands to hideView through the
        // observer registered in setupUI, and only then schedule the loading layout swap.
        enqueue(getApi(PayApi.class).checkPayResult(mVoucherCode), new NetWorkDelegate.BaseEnqueueCall<Void>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Void> response) {
                // Every failure callback is shown as an unpaid result, with the retry button and
                // countdown.
                mBaseViewModel.mPayResult.setValue(false);
                showSuccess(false);
            }

            @Override
            public void onSuccess(ResponseBean<Void> response) {
                mBaseViewModel.mPayResult.setValue(true);
                showSuccess(true);
            }
        }, false);
    }

    private void showSuccess(boolean success) {
        // The swap waits 250 ms after hideView has filled the content; on failure the back arrow
        // hidden in setupUI is shown again so the user has a way out.
        new Handler().postDelayed(() -> {
            if (!success) {
                mFixStatusBarToolbar.setBackImageVisible(true);
            }
            mStatusLayoutManager.showSuccessLayout();
        }, 250);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.feature_fragment_pay_result;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // loadData relies on mVoucherCode set here; without arguments the defaults true and ""
        // stay in place.
        if (getArguments() != null) {
            mSuccess = getArguments().getBoolean("success", true);
            mVoucherCode = getArguments().getString("voucherCode", "");
        }
        // Kept hidden while the result is unknown, in line with onBackPressedSupport swallowing
        // the system back key.
        mFixStatusBarToolbar.setBackImageVisible(false);

        mStatusLayoutManager = new StatusLayoutManager
                .Builder(mBinding.container)
                .setDefaultErrorClickViewVisible(false)
                .setDefaultEmptyClickViewVisible(false)
                .build();
        // Loading stays on screen until showSuccess replaces it with the content layout.
        mStatusLayoutManager.showLoadingLayout();
        mBaseViewModel.mPayResult.observe(this, this::hideView);
        mBinding.propertypaymentPayAgain.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pop();
            }
        });
        mBinding.propertypaymentCheckPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                // The two result codes 12111 and 12112 let the launching activity tell these two
                // buttons apart; the intent carries no extras.
                _mActivity.setResult(12111, intent);
                _mActivity.finish();
            }
        });
        mBinding.propertypaymentBackHome.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent();
                _mActivity.setResult(12112, intent);
                _mActivity.finish();
            }
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.feature_pay_result);
    }

    private void hideView(Boolean status) {
        // A null value from the LiveData is treated as a failed payment.
        status = status == null ? false : status;
        mBinding.propertypaymentPayTitle.setText(status ? ResourceUtil.getString(R.string.feature_pay_success) : ResourceUtil.getString(R.string.feature_pay_failed));
        int statusImgRes = status ? R.drawable.feature_pay_result_success : R.drawable.feature_pay_result_error;
        GlideImgManager.loadResourceImg(mContext, statusImgRes, mBinding.propertypaymentPayStatusImg, statusImgRes);
        if (status) {
            mBinding.propertypaymentPayTip.setVisibility(View.GONE);
            mBinding.propertypaymentPayAgain.setVisibility(View.GONE);
            mBinding.propertypaymentCheckPay.setVisibility(View.VISIBLE);
            mBinding.propertypaymentBackHome.setVisibility(View.VISIBLE);
        } else {
            // Only the failure path starts the countdown, 15 * 60 = 900, which mTimer formats as
            // minutes and seconds on each tick and acts on when the stream ends.
            enqueue(ObservableUtils.createTimer(15 * 60), mTimer);
            mBinding.propertypaymentPayTip.setVisibility(View.VISIBLE);
            mBinding.propertypaymentPayAgain.setVisibility(View.VISIBLE);
            mBinding.propertypaymentCheckPay.setVisibility(View.GONE);
            mBinding.propertypaymentBackHome.setVisibility(View.GONE);
        }
        mBinding.container.setVisibility(View.VISIBLE);
    }

    private NetWorkDelegate.CustomEnqueueCall<Long> mTimer = new NetWorkDelegate.CustomEnqueueCall<Long>() {
        @Override
        public void onRequestEnd(Throwable throwable) {
            // Runs when the timer stream ends, whatever the throwable: tip and retry are hidden
            // and a button that finishes the activity takes their place.
            mBinding.propertypaymentPayTip.setVisibility(View.GONE);
            mBinding.propertypaymentPayAgain.setVisibility(View.GONE);
            mBinding.propertypaymentPayBack.setVisibility(View.VISIBLE);
            mBinding.propertypaymentPayBack.setOnClickListener(view -> _mActivity.finish());
        }

        @Override
        public void onSuccess(Long response) {
            // For example 754 gives minute 12 and second 34, and the pattern yields " 12:34 ",
            // two-digit fields with a space on each side.
            int minute = (int) (response / 60);
            int second = (int) (response % 60);
            String reminder = String.format(getResources().getString(R.string.feature_pay_result_error_tip), String.format(Locale.CHINA, " %02d:%02d ", minute, second));
            SpannableString content = new SpannableString(reminder);
            // The offsets are fixed positions in the formatted resource text, so they hold only
            // while the text before and after the placeholder keeps its length; 3 to 9 gets the
            // larger size and the highlight colour, and a shorter text makes setSpan throw
            // IndexOutOfBoundsException.
            content.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new AbsoluteSizeSpan(16, true), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new AbsoluteSizeSpan(14, true), 11, reminder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_EC684B)), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.propertypaymentPayTip.setText(content);

        }

        @Override
        public void onRequestStart(Disposable d) {

        }
    };

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes every back press, so the page is left only through its buttons.
        return true;
    }
}
