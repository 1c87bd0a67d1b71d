// Stand-in for ChinaUMS unified pay SDK's com.chinaums.pppay.unify.UnifyPayPlugin: nothing is ever paid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the pay plugin. No payment app is opened: every request is answered "not paid",
 * as when the user cancels, later on the main thread.
 */
public class UnifyPayPlugin {
    /** The code of a payment the user cancelled. */
    private static final String CODE_CANCEL = "1000";

    private static UnifyPayPlugin sInstance;
    private UnifyPayListener mListener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void setListener(UnifyPayListener listener) {
        mListener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_CANCEL, "用户取消支付"));
        }
    }
}
