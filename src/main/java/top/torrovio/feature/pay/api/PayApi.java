package top.torrovio.feature.pay.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.pay.entity.PayEntity;
import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 功能:收银台. A voucher (缴费流水号) is created by the module that sells; these calls list its pay
 * channels, start a payment, check whether it is paid and refund it.
 */
public interface PayApi {

    /**
     * 功能:收银台支付渠道.
     *
     * @param voucherCode 缴费流水号
     * @return 金额、摘要和支付渠道
     */
    @GET("pay/cashier/{voucherCode}")
    Observable<ResponseBean<PayMethod>> getCashierList(@Path("voucherCode") String voucherCode);

    /**
     * 功能:下单支付. Body: voucherCode and payCommunityChannelVO (channelId, imageUrl, payName, payType).
     *
     * @return what the channel's SDK needs, by payType
     */
    @POST("pay/order")
    Observable<ResponseBean<PayEntity>> pay(@Body RequestBody requestBody);

    /**
     * 功能:查询支付结果; success means paid.
     */
    @GET("pay/result/{voucherCode}")
    Observable<ResponseBean<Void>> checkPayResult(@Path("voucherCode") String voucherCode);

    /**
     * 功能:退款; success means refunded.
     */
    @POST("pay/refund/{voucherCode}")
    Observable<ResponseBean<Boolean>> refund(@Path("voucherCode") String voucherCode);
}
