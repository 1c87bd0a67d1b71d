// Stand-in for ChinaUMS unified pay SDK's com.chinaums.pppay.unify.UnifyPayListener.
package com.chinaums.pppay.unify;

/**
 * Stand-in: the result of a payment request.
 */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
