package top.torrovio.base.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import top.torrovio.base.R;
import top.torrovio.foundation.datasource.network.NetWorkManager;

/**
 * Sliding-puzzle check before a verification code is sent. The page at
 * {@link NetWorkManager#getHttpVerify()} runs in a WebView and, once solved, calls
 * {@code window.verification.callback(json)} with a JSON object of the check's parameters; the
 * dialog closes and hands them to the {@link CallBack} on the main thread.
 */
public class VerificationDialog extends Dialog {
    private CallBack mCallBack;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public VerificationDialog(FragmentActivity activity) {
        super(activity, top.torrovio.foundation.R.style.foundation_ui_dialog);
        setContentView(R.layout.base_verification_dialog);
        findViewById(R.id.verification_cancel).setOnClickListener(v -> dismiss());
        WebView webView = findViewById(R.id.verification_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "verification");
        webView.loadUrl(NetWorkManager.getInstance().getHttpVerify());
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Called by the page's script, off the main thread.
     */
    @JavascriptInterface
    public void callback(String json) {
        Map<String, Object> params = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        new Handler(Looper.getMainLooper()).post(() -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onCallBack(params);
            }
        });
    }

    public interface CallBack {
        void onCallBack(Map<String, Object> params);
    }
}
