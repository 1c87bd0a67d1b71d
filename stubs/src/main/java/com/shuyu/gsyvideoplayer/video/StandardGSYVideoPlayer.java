// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: no video is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for the standard player view: a black frame with a title, a back button and a
 * fullscreen button. Nothing is decoded (the real player needs native ijk libraries);
 * startPlayLogic reports, on the main thread, what the player would: onStartPrepared then
 * onPrepared for an address, onPlayError for none.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private VideoAllCallBack mVideoAllCallBack;
    private String mUrl;
    private boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Keeps the address and shows the title; cacheWithPlay has no effect here.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void startPlayLogic() {
        String url = mUrl;
        String title = String.valueOf(mTitleTextView.getText());
        mHandler.post(() -> {
            VideoAllCallBack callBack = mVideoAllCallBack;
            if (callBack == null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                callBack.onPlayError(url, title, this);
            } else {
                callBack.onStartPrepared(url, title, this);
                callBack.onPrepared(url, title, this);
            }
        });
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
