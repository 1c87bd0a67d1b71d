/*
 * Wraps one IWXAPI, made at construction from the static APP_ID, to send WeChat requests. register
 * hands the app id to WeChat, which the SDK expects before requests go out. Both startShare forms
 * build a WXMediaMessage from their parameter object and pass it to send, which addresses it to a
 * chat session. shareLaunchMiniProgram sends its own launch request instead.
 */
package top.torrovio.feature.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.utils.BaseContentProvider;

/**
 * Shares to a WeChat chat and opens WeChat mini programs through the WeChat SDK. APP_ID must be
 * set before an instance is made.
 */
public class WXShareManager {

    /**
     * The constructor and register read it when they run, so it must hold the app id before either
     * is called.
     */
    public static String APP_ID = "";

    private final IWXAPI mWXApi;

    public WXShareManager() {
        // The third argument true turns on the SDK's signature check.
        mWXApi = WXAPIFactory.createWXAPI(BaseContentProvider.context, APP_ID, true);
    }

    public void register() {
        mWXApi.registerApp(APP_ID);
    }

    public void unregister() {
        mWXApi.unregisterApp();
    }

    public void startShare(Context context, ShareParamWebPage param) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = param.getTargetUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = param.getTitle();
        message.description = param.getSummary();
        if (param.getThumb() != null) {
            message.setThumbImage(param.getThumb().getBitmap());
        }
        send(message, "webpage");
    }

    public void startShare(Context context, ShareParamPicture param) {
        // setImage must have been called on param, since its image is dereferenced here.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(param.getImage().getBitmap()));
        message.title = param.getTitle();
        message.description = param.getDescription();
        send(message, "img");
    }

    /**
     * Opens the released version of the mini program with that original id at that page path.
     */
    public void shareLaunchMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        mWXApi.sendReq(req);
    }

    private void send(WXMediaMessage message, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current time in milliseconds, e.g. "img" and 1234 give "img1234",
        // tells one request from another in WeChat's reply.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // A chat session, rather than the other scenes the SDK offers.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }
}
