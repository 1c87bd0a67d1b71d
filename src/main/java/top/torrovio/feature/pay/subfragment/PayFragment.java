/*
 * Cashier screen for one payment voucher: loadData fetches the offered channels and the total, the
 * list adapter keeps which channel is selected, and the pay button sends the chosen channel to the
 * server. The returned PayEntity is handed to the WeChat, Alipay or UnifyPay SDK according to its
 * payType, while the WeChat mini-program channel skips the server call and opens the mini program
 * directly. Results come back in different ways: through a local broadcast for WeChat, through an
 * RxJava callback for Alipay, or, for the channels that leave the app, by a flag that onResume
 * checks to open the result page after a delay.
 */
package top.torrovio.feature.pay.subfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentPayBinding;
import top.torrovio.feature.nav.NavController;
import top.torrovio.feature.pay.adapter.PayMethodAdapter;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.feature.pay.entity.PayEntity;
import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.feature.pay.entity.PayResult;
import top.torrovio.feature.pay.viewmodel.PayViewModel;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class PayFragment extends BaseSupportFragment<FeatureFragmentPayBinding, PayViewModel> {
    private String mVoucherCode = "";//缴费流水号
    private IWXAPI mWeChatApi = null;
    private WXPayResultReceiver mWxPayResultReceiver;
    /**
     * The flavor prefix keeps the action name distinct for each build flavor, and
     * WXPayResultReceiver listens for exactly this string.
     */
    public static String WX_PAY_ACTION = NetWorkManager.getInstance().getFlavor() + ".top.torrovio.feature.pay.wx";
    private PayMethodAdapter mPayMethodAdapter;
    private StatusLayoutManager mStatusLayoutManager = null;//页面管理器
    private final int PAY_TYPE_ALI = 1;
    private final int PAY_TYPE_WX = 2;
    private final int PAY_TYPE_WX_MINI = 7;
    private final int PAY_TYPE_UNIFY_ALI = 8;
    private WXShareManager mWxShareManager;
    /**
     * Set by the channels that switch to another app; when the user comes back, onResume sees it
     * and schedules the result page.
     */
    private boolean mGoToPayResultAfterThreeSeconds = false;
    private static final String TAG = "PayFragment";
    /**
     * Tied to the main looper so the delayed navigation runs on the UI thread, and onDestroy can
     * cancel it through this single handler.
     */
    private final Handler mResultHandler = new Handler(Looper.getMainLooper());

    public static PayFragment newInstance(String voucherCode) {
        Bundle args = new Bundle();
        args.putString("voucherCode", voucherCode);
        PayFragment payFragment = new PayFragment();
        payFragment.setArguments(args);
        return payFragment;
    }

    @Override
    protected int getVariable() {
        return BR.payViewModel;
    }

    @Override
    protected PayViewModel getModel() {
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    @Override
    protected void loadData() {
        // Relies on mStatusLayoutManager and mPayMethodAdapter, which setupUI creates.
        enqueue(getApi(PayApi.class).getCashierList(mVoucherCode), new NetWorkDelegate.BaseEnqueueCall<PayMethod>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<PayMethod> data) {
                ToastUtil.show(data.getMsg());
                mBinding.featurePay.setVisibility(View.GONE);
                // Code 400 shows the empty layout; any other failure shows the error layout.
                if (data.getCode() == 400) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mStatusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onSuccess(ResponseBean<PayMethod> data) {
                LinkedList<PayMethod.ChannelList> channelLists = data.getData().getChannelList();
                // An empty channel list is handled like a 400 failure: the pay button is hidden,
                // so nothing can be paid.
                if (ObjectUtils.isEmpty(channelLists)) {
                    ToastUtil.show(data.getMsg());
                    mBinding.featurePay.setVisibility(View.GONE);
                    mStatusLayoutManager.showEmptyLayout();
                    return;
                }
                mStatusLayoutManager.showSuccessLayout();
                // The first channel is preselected, so the pay button always finds a selection
                // right after a successful load.
                channelLists.get(0).setSelect(true);
                mPayMethodAdapter.setNewData(channelLists);
                String totalFeeString = "￥ " + data.getData().getTotalFee();
                SpannableString spannableString = new SpannableString(totalFeeString);
                // The first two characters, "￥ " (symbol and space), get 23dp and the amount gets
                // 40dp. For a total of 12.5 the text "￥ 12.5" has length 6, so the spans cover 0–2
                // and 2–6.
                spannableString.setSpan(new AbsoluteSizeSpan(23, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(40, true), 2, totalFeeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBaseViewModel.mTotalFee.setValue(spannableString);
                mBaseViewModel.mTransDigest.setValue(data.getData().getTransDigest());
            }
        }, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_fragment_pay;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        if (getArguments() != null) {
            // Defaults to an empty string when the argument is missing, so later string
            // concatenation never meets null.
            mVoucherCode = getArguments().getString("voucherCode", "");
        }
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false).build();
        mStatusLayoutManager.showLoadingLayout();

        // The UnifyPay callback only logs; the screen reaches the result page through onResume
        // instead.
        UnifyPayPlugin.getInstance(getContext()).setListener((resultCode, resultInfo) -> {
            Log.e(TAG, "resultCode = " + resultCode + ", resultInfo = " + resultInfo);
        });

        mBinding.featurePay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                List<PayMethod.ChannelList> channelLists = mPayMethodAdapter.getData();
                PayMethod.ChannelList selectedChannel = null;
                // Only the first selected channel counts; if none is selected the click does
                // nothing.
                for (PayMethod.ChannelList channelList : channelLists) {
                    if (channelList.isSelect()) {
                        selectedChannel = channelList;
                        break;
                    }
                }
                if (selectedChannel == null) {
                    return;
                }

                // The mini-program channel needs no server order and goes straight to WeChat.
                if (selectedChannel.getPayType() == PAY_TYPE_WX_MINI) {
                    wxMiniPay(selectedChannel);
                } else {
                    // The request body is built at subscribe time from the adapter's current data,
                    // using the same first-selected rule as the loop above.
                    Observable<RequestBody> observable = Observable.create(emitter -> {
                        Map<String, Object> channelMap = new HashMap<>();
                        PayMethod.ChannelList channel = new PayMethod.ChannelList();
                        for (PayMethod.ChannelList channelList : channelLists) {
                            if (channelList.isSelect()) {
                                channel = channelList;
                                break;
                            }
                        }
                        channelMap.put("channelId", channel.getChannelId());
                        channelMap.put("imageUrl", channel.getImageUrl());
                        channelMap.put("payName", channel.getPayName());
                        channelMap.put("payType", channel.getPayType());

                        RequestBody requestBody = ParamsBuilder.builder()
                                .put("voucherCode", mVoucherCode)
                                .put("payCommunityChannelVO", channelMap)
                                .buildBody();
                        emitter.onNext(requestBody);
                    });
                    // flatMap chains the pay request onto the body, so the network call starts
                    // only after the body has been emitted.
                    Observable<ResponseBean<PayEntity>> payEntityObservable = observable.flatMap(requestBody -> getApi(PayApi.class).pay(requestBody));

                    enqueue(payEntityObservable, new NetWorkDelegate.BaseEnqueueCall<PayEntity>() {
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<PayEntity> data) {
                            ToastUtil.show(data.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<PayEntity> data) {
                            PayEntity payEntity = data.getData();
                            if (payEntity == null) {
                                return;
                            }
                            // The channel is chosen from the payType in the response, not from the
                            // channel the user clicked.
                            switch (payEntity.getPayType()) {
                                case PAY_TYPE_WX:
                                    wxPay(payEntity);
                                    break;
                                case PAY_TYPE_UNIFY_ALI:
                                    unifyAliPay(payEntity.getAppPayRequest());
                                    break;
                                case PAY_TYPE_ALI:
                                    aliPay(payEntity.getAlipayUrl());
                                    break;
                                default:
                                    Log.e(TAG, "payType does not match, payType = " + payEntity.getPayType());
                                    break;
                            }
                        }
                    });
                }
            }
        });
        mPayMethodAdapter = new PayMethodAdapter();
        mBinding.methodRecyclerView.setAdapter(mPayMethodAdapter);
        mPayMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPayMethodAdapter.setSelect(position);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reached when the user comes back after a mini-program or UnifyPay payment; that method
        // clears the flag, so the result is scheduled only once per payment.
        if (mGoToPayResultAfterThreeSeconds) {
            intentToResultAfterThreeSeconds(false);
        }
    }

    private void wxPay(PayReq payReq) {
        // Created and registered lazily on first use and reused afterwards; onDestroy unregisters
        // it.
        if (mWeChatApi == null) {
            mWeChatApi = WXAPIFactory.createWXAPI(mContext, WXShareManager.APP_ID);
            mWeChatApi.registerApp(WXShareManager.APP_ID);
        }

        if (!mWeChatApi.isWXAppInstalled()) {
            ToastUtil.show(ResourceUtil.getString(R.string.foundation_no_we_chat));
            return;
        }

        // The receiver is registered once and not exported, so only broadcasts from inside the app
        // with WX_PAY_ACTION reach it.
        if (mWxPayResultReceiver == null) {
            mWxPayResultReceiver = new WXPayResultReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WX_PAY_ACTION);
            ContextCompat.registerReceiver(_mActivity, mWxPayResultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // The PayEntity arrives here as a PayReq; WeChat's answer comes back later as a broadcast
        // to mWxPayResultReceiver.
        mWeChatApi.sendReq(payReq);
    }

    private void aliPay(String alipayUrl) {
        enqueue(Observable.create(emitter -> {
            PayTask payTask = new PayTask(_mActivity);
            // payV2 blocks until the payment UI finishes, which is why it runs inside an
            // Observable rather than directly in the click handler.
            Map<String, String> result = payTask.payV2(alipayUrl, true);
            PayResult payResult = new PayResult(result);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only resultStatus "9000" emits true; every other status, including null, emits
            // false.
            if (TextUtils.equals(resultStatus, "9000")) {
                emitter.onNext(true);
            } else {
                emitter.onNext(false);
            }
        }), new NetWorkDelegate.CustomEnqueueCall<Boolean>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onRequestEnd(Throwable e) {
                // Any error in the stream opens the result page as a failure.
                if (e != null) {
                    intentToResult(false);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                LogUtil.e(data + "");
                intentToResult(data);
            }
        });
    }

    private void unifyAliPay(String orderInfo) {
        // Set before the request is sent, so returning from the payment app triggers the delayed
        // result page in onResume.
        mGoToPayResultAfterThreeSeconds = true;
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = orderInfo;
        UnifyPayPlugin.getInstance(getContext()).sendPayRequest(payRequest);
    }

    private void wxMiniPay(PayMethod.ChannelList selectedChannel) {
        if (selectedChannel == null) {
            Log.e(TAG, "selectedChannel is null in wxMiniPay");
            ToastUtil.show(getString(R.string.feature_selected_channel_empty));
            return;
        }

        if (mWxShareManager == null) {
            mWxShareManager = new WXShareManager();
        }

        mGoToPayResultAfterThreeSeconds = true;
        // The mini program receives the voucher, channel id and API base URL as query parameters;
        // for example, pagePath "pages/pay", voucher "V1" and channel 3 give
        // "pages/pay?voucherCode=V1&channelId=3&url=" followed by the base URL.
        NavController.navigateToMini(selectedChannel.getUserName(), selectedChannel.getPagePath() + "?voucherCode=" + mVoucherCode + "&channelId=" + selectedChannel.getChannelId() + "&url=" + NetWorkManager.getInstance().getBaseURL(), mWxShareManager);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.feature_pay);
    }

    /**
     * Countdown callbacks: every emitted value is a number of seconds shown in the tip, and when
     * the stream ends the pay button is disabled and greyed out.
     */
    private NetWorkDelegate.CustomEnqueueCall<Long> mTimer = new NetWorkDelegate.CustomEnqueueCall<Long>() {
        @Override
        public void onRequestStart(Disposable d) {

        }

        @Override
        public void onRequestEnd(Throwable e) {
            mBinding.featurePay.setClickable(false);
            mBinding.featurePay.setEnabled(false);
            mBinding.featurePay.setBackgroundResource(top.torrovio.foundation.R.drawable.foundation_corner_cacaca_solid);
        }

        @Override
        public void onSuccess(Long data) {
            // Splits the seconds into minutes and seconds; 125 gives 2 and 5, formatted as " 02:05
            // ".
            int minute = (int) (data / 60);
            int second = (int) (data % 60);
            String tipString = String.format(getResources().getString(R.string.feature_pay_tip), String.format(Locale.CHINA, " %02d:%02d ", minute, second));
            mBinding.featurePayTip.setText(tipString);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending three-second navigation so it cannot start a fragment after this one
        // is destroyed.
        mResultHandler.removeCallbacksAndMessages(null);
        if (mWxPayResultReceiver != null) {
            _mActivity.unregisterReceiver(mWxPayResultReceiver);
        }

        if (mWeChatApi != null) {
            mWeChatApi.unregisterApp();
        }
    }

    private void intentToResult(boolean success) {
        // Opens the result page 200 ms later with the given outcome and the current voucher code.
        new Handler().postDelayed(() -> start(PayResultFragment.newInstance(success, mVoucherCode)), 200);
    }
    private void intentToResultAfterThreeSeconds(boolean success) {
        // Clears the flag first so a second onResume does not schedule another navigation; the
        // loading layout stays until the delayed start replaces it.
        mGoToPayResultAfterThreeSeconds = false;
        mStatusLayoutManager.showLoadingLayout();
        mResultHandler.postDelayed(() -> {
            start(PayResultFragment.newInstance(success, mVoucherCode));
            mStatusLayoutManager.showSuccessLayout();
        }, 3000);
    }

    private class WXPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "payResult" extra is treated as a failed payment.
            boolean result = intent.getBooleanExtra("payResult", false);
            intentToResult(result);
        }
    }
}
