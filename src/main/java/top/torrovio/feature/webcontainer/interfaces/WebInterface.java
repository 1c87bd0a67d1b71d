/*
 * Bridge object whose @JavascriptInterface methods let page scripts open another container page,
 * dial a number, hide the toolbar, close the page, open the membership screen and share a page
 * through WXShareManager. It holds its activity only through a weak reference, so the methods that
 * need it fetch it first and do nothing once it is gone, and their UI work is posted with
 * runOnUiThread. The share manager is created and registered on the first non-empty share request,
 * reused for later ones, and unregistered in destroy, which WebContainerActivity calls from
 * onDestroy.
 */
package top.torrovio.feature.webcontainer.interfaces;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import top.torrovio.base.GlideApp;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.feature.webcontainer.entity.WebShareEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.LoadingDialog;

/**
 * @desc h5页面交互
 */
public class WebInterface {
    /**
     * Held weakly so the bridge does not keep the activity reachable; get() returns null once it
     * has been collected.
     */
    WeakReference<Activity> mActivityWeakReference = null;

    /**
     * Null until the first getWheelShare with non-empty data; destroy depends on that null check.
     */
    private WXShareManager mWXShareManager;

    public WebInterface(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    /**
     * @desc 打开新网页
     */
    @JavascriptInterface
    public void openWebPage(String url) {
        Activity activity = mActivityWeakReference.get();
        // An empty url is dropped; otherwise a new container opens with the key url, which that
        // container's injection reads into its url field.
        if (activity != null && !TextUtils.isEmpty(url)) {
            activity.runOnUiThread(() -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                ARouterNavigator.navigationWebContainer(bundle);
            });
        }
    }

    @JavascriptInterface
    public void call(String phone) {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            // The number is passed to LaunchUtil.openPhone without any check.
            activity.runOnUiThread(() -> LaunchUtil.openPhone(activity, phone));
        }
    }

    @JavascriptInterface
    public void hideToolBar(String hide) {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    // Expects JSON true or false. Other text, or a null result that fails on
                    // unboxing, is swallowed by the catch, and only a WebContainerActivity host
                    // reacts.
                    boolean isHide = new Gson().fromJson(hide, Boolean.class);
                    if (activity instanceof WebContainerActivity) {
                        ((WebContainerActivity) activity).hideToolbar(isHide);
                    }
                } catch (Exception ignored) {
                }
            });
        }
    }

    /**
     * @desc 关闭网页
     */
    @JavascriptInterface
    public void closePage() {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            activity.runOnUiThread(activity::finish);
        }
    }

    /**
     * @desc 办卡
     */
    @JavascriptInterface
    public void openMember(String type) {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    // type must parse as an int, for example "2"; anything else throws
                    // NumberFormatException and leads to the generic error toast.
                    ARouter.getInstance().build("/mainmodule/MainActivity")
                            .withInt("type", Integer.parseInt(type))
                            .withString("fragment", "MemberApplyFragment").navigation();
                } catch (Exception e) {
                    showError(e);
                }
            });
        }

    }

    /**
     * @desc 分享大转盘
     */
    @JavascriptInterface
    public void getWheelShare(String data) {
        LogUtil.e("getWheelShare:" + data);
        // Empty data returns before the share manager exists, so destroy then has nothing to
        // unregister.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (mWXShareManager == null) {
            mWXShareManager = new WXShareManager();
            mWXShareManager.register();
        }
        try {
            // Malformed JSON ends in the generic error toast; the activity may be null here, and
            // wxShare's guard then ignores the call.
            WebShareEntity webShareEntity = new Gson().fromJson(data, WebShareEntity.class);
            wxShare(mActivityWeakReference.get(), webShareEntity, mWXShareManager);
        } catch (Exception e) {
            showError(e);
        }
    }

    /**
     * Static so that it works with any activity and manager; if any of the three arguments is
     * null, the call does nothing.
     */
    public static void wxShare(Activity activity, WebShareEntity webShareEntity, WXShareManager mWXShareManager) {

        if (activity != null && webShareEntity != null && mWXShareManager != null) {
            ShareParamWebPage shareParamWebPage = new ShareParamWebPage(webShareEntity.getTitle(), webShareEntity.getSummary(), webShareEntity.getShareLink());
            // With a target link, the thumbnail is first fetched at 128 by 128 pixels behind a
            // loading dialog; both success and failure dismiss the dialog and start the share, the
            // failure path without a thumb. Without a link the share starts at once, without a
            // thumbnail and on the caller's thread.
            if (!TextUtils.isEmpty(shareParamWebPage.getTargetUrl())) {
                activity.runOnUiThread(() -> {

                    LoadingDialog loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                    GlideApp.with(BaseContentProvider.context)
                            .asBitmap()
                            .load(webShareEntity.getThumbnail())
                            .override(128, 128)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    loadingDialog.dismiss();
                                    ShareImage shareImage = new ShareImage(resource);
                                    shareParamWebPage.setThumb(shareImage);
                                    LogUtil.e("图片加载成功!");
                                    mWXShareManager.startShare(activity, shareParamWebPage);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    loadingDialog.dismiss();
                                    super.onLoadFailed(errorDrawable);
                                    LogUtil.e("图片加载失败!");
                                    mWXShareManager.startShare(activity, shareParamWebPage);
                                }
                            });
                });
            } else {
                mWXShareManager.startShare(activity, shareParamWebPage);
            }
        }
    }

    /**
     * Packs the four values under the same keys a page sends and goes through getWheelShare, so it
     * gets the same lazy manager setup and error handling.
     */
    public void share(String title, String shareLink, String summary, String thumbnail) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("shareLink", shareLink);
        map.put("summary", summary);
        map.put("thumbnail", thumbnail);
        getWheelShare(new Gson().toJson(map));
    }

    /**
     * The exception itself is not logged; every failure shows the same fixed toast.
     */
    private void showError(Exception e) {
        ToastUtil.show("出错了");
    }

    /**
     * Does nothing if no share was ever requested, because the manager is still null then.
     */
    public void destroy() {
        if (mWXShareManager != null) {
            mWXShareManager.unregister();
        }
    }
}
