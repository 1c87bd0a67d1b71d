/*
 * Shows a dialog card with community name, name, time, position and a QR code image. Its share
 * button turns that card into a bitmap and passes it to a ShareCallBack. The QR image comes from
 * one of two sources. A Bitmap is compressed to PNG bytes and loaded with Glide. An image URL is
 * loaded through GlideImgManager. Both setText overloads set the four texts first and leave the
 * image untouched when no image is given. viewToBitmap captures the card the same way
 * SharePasswordDialog does, restoring the card's background and cache settings on both paths.
 */
package top.torrovio.accesscontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;

import top.torrovio.accesscontrol.R;
import top.torrovio.base.glide.GlideImgManager;

public class ShareQRCodeDialog extends Dialog
{
    private ImageView mQRCode;
    private TextView mCommunityName;
    private TextView  mName;
    private TextView  mTime;
    private TextView  mPosition;
    private ShareCallBack mShareCallBack;
    private Button mShare;
    private View mContent;

    public ShareQRCodeDialog(@NonNull Context context)
    {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.accesscontrol_share_qr_code_container, null);
        mContent = view.findViewById(R.id.accesscontrol_content);
        mQRCode = view.findViewById(R.id.accesscontrol_qr_code);
        mShare = view.findViewById(R.id.accesscontrol_button);
        mName = view.findViewById(R.id.accesscontrol_name);
        mTime = view.findViewById(R.id.accesscontrol_time);
        mPosition = view.findViewById(R.id.accesscontrol_position);
        mCommunityName = view.findViewById(R.id.accesscontrol_community_name);
        mShare.setOnClickListener(v ->
        {
            if (null != mShareCallBack)
            {
                // A null bitmap reaches onPosterSaved if the drawing cache could not be built.
                mShareCallBack.onPosterSaved(viewToBitmap());
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

    public void setShareCallBack(ShareCallBack shareCallBack)
    {
        mShareCallBack = shareCallBack;
    }

    /**
     * A bare null as the last argument matches both overloads and does not compile, so callers
     * must cast it to Bitmap or String.
     */
    public void setText(String communityName, String name, String time, String position, Bitmap bitmap)
    {
        mCommunityName.setText(communityName);
        mName.setText(name);
        mTime.setText(time);
        mPosition.setText(position);
        // The texts are already set here, so a null bitmap only skips the image.
        if (null == bitmap)
        {
            return;
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, arrayOutputStream);
        byte[] bytes = arrayOutputStream.toByteArray();
        // Glide loads asynchronously, so the image may appear after setText returns. A share
        // tapped before then captures whatever mQRCode shows at that moment.
        Glide.with(getContext()).load(bytes).into(mQRCode);
    }

    public void setText(String communityName, String name, String time, String position, String imgUrl)
    {
        mCommunityName.setText(communityName);
        mName.setText(name);
        mTime.setText(time);
        mPosition.setText(position);
        // A null or empty URL returns here, keeping any earlier QR image.
        if (TextUtils.isEmpty(imgUrl))
        {
            return;
        }
        // base_default_210 is passed as the default drawable for this load.
        GlideImgManager.loadImage(getContext(), R.drawable.base_default_210, imgUrl, mQRCode);
    }

    /**
     * Renders mContent to a bitmap via its drawing cache, or returns null if none could be built.
     * Focus, pressed state and the cache background color are cleared first so they stay out of
     * the result.
     */
    private Bitmap viewToBitmap()
    {
        mContent.setBackgroundColor(Color.parseColor("#CC000000"));
        mContent.clearFocus();
        mContent.setPressed(false);
        boolean cacheEnable = mContent.willNotCacheDrawing();
        mContent.setWillNotCacheDrawing(false);
        int color = mContent.getDrawingCacheBackgroundColor();
        mContent.setDrawingCacheBackgroundColor(0);
        if (color != 0)
        {
            mContent.destroyDrawingCache();
        }
        mContent.buildDrawingCache();
        Bitmap cacheBitmap = mContent.getDrawingCache();
        // On failure the background, the cache and the cache settings are restored before
        // returning null.
        if (null == cacheBitmap)
        {
            mContent.setBackgroundColor(Color.parseColor("#00000000"));
            mContent.destroyDrawingCache();
            mContent.setWillNotCacheDrawing(cacheEnable);
            mContent.setDrawingCacheBackgroundColor(color);
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        mContent.setBackgroundColor(Color.parseColor("#00000000"));
        mContent.destroyDrawingCache();
        mContent.setWillNotCacheDrawing(cacheEnable);
        mContent.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }


    public interface ShareCallBack
    {
        void onPosterSaved(Bitmap bitmap);
    }

}
