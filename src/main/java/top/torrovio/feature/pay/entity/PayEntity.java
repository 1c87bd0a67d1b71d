/*
 * Payment order returned by the server: because it extends the WeChat SDK PayReq, it can be passed
 * straight to IWXAPI.sendReq, while its added fields carry the data for the other payment
 * channels.
 */
package top.torrovio.feature.pay.entity;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayEntity extends PayReq {

    /**
     * appPayRequest : string，h5链接
     * payType : number，支付方式
     * alipayUrl : string，支付宝签名串
     */

    private String appPayRequest;
    private String alipayUrl;
    /**
     * Compared in PayFragment against its PAY_TYPE constants to choose which channel handles the
     * order.
     */
    private int payType;

    public String getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(String appPayRequest) {
        this.appPayRequest = appPayRequest;
    }

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public void setAlipayUrl(String alipayUrl) {
        this.alipayUrl = alipayUrl;
    }


    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
