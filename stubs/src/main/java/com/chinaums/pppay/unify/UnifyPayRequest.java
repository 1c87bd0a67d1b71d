// Stand-in for ChinaUMS unified pay SDK's com.chinaums.pppay.unify.UnifyPayRequest.
package com.chinaums.pppay.unify;

/**
 * Stand-in: a payment request, the channel code and the order data from the server.
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
