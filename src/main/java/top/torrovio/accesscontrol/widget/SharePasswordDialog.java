/*
 * Shows a dialog card with community, user name, position and password code. Its share button
 * turns that card into a bitmap and passes it to a ShareCallBack. setText fills the four text
 * views. The bitmap is built by viewToBitmap when the button is tapped, so it reflects whatever
 * was last set. viewToBitmap gives the card a translucent black background and changes its
 * drawing-cache settings for the capture, then restores them before returning.
 */
package top.torrovio.accesscontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.torrovio.accesscontrol.R;

public class SharePasswordDialog extends Dialog
{
    private TextView mCommunityName;
    private TextView mName;
    private TextView mPosition;
    private TextView mPasswordCode;
    private ShareCallBack mShareCallBack;
    private Button mShare;
    private View mContent;

    public SharePasswordDialog(@NonNull Context context)
    {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.accesscontrol_share_password_container, null);
        mContent = view.findViewById(R.id.accesscontrol_content);
        mPasswordCode = view.findViewById(R.id.accesscontrol_password_code);
        mShare = view.findViewById(R.id.accesscontrol_button);
        mName = view.findViewById(R.id.accesscontrol_name);
        mPosition = view.findViewById(R.id.accesscontrol_position);
        mCommunityName = view.findViewById(R.id.accesscontrol_community_name);
        mShare.setOnClickListener(v ->
        {
            if (null != mShareCallBack)
            {
                // onPosterSaved receives null when the drawing cache could not be built.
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
        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    public void setShareCallBack(ShareCallBack shareCallBack)
    {
        mShareCallBack = shareCallBack;
    }

    public void setText(String communityName, String userName, String position, String passwordCode)
    {
        mCommunityName.setText(communityName);
        mName.setText(userName);
        mPosition.setText(position);
        mPasswordCode.setText(passwordCode);
    }

    /**
     * Captures mContent through the view drawing cache and returns a bitmap, or null on failure.
     * The view's earlier cache settings are saved first and put back on both return paths.
     */
    private Bitmap viewToBitmap()
    {
        mContent.setBackgroundColor(Color.parseColor("#CC000000"));
        // Clearing focus and pressed state keeps those highlights out of the captured image.
        mContent.clearFocus();
        mContent.setPressed(false);
        // The old willNotCacheDrawing flag is kept so it can be restored. Caching must be allowed,
        // or getDrawingCache yields nothing.
        boolean cacheEnable = mContent.willNotCacheDrawing();
        mContent.setWillNotCacheDrawing(false);
        int color = mContent.getDrawingCacheBackgroundColor();
        mContent.setDrawingCacheBackgroundColor(0);
        // A cache built with a non-zero background color is thrown away so the rebuild uses color
        // 0.
        if (color != 0)
        {
            mContent.destroyDrawingCache();
        }
        mContent.buildDrawingCache();
        Bitmap cacheBitmap = mContent.getDrawingCache();
        if (null == cacheBitmap)
        {
            mContent.setBackgroundColor(Color.parseColor("#00000000"));
            mContent.setWillNotCacheDrawing(cacheEnable);
            mContent.setDrawingCacheBackgroundColor(color);
            return null;
        }
        // createBitmap runs before destroyDrawingCache and before the background goes back to
        // transparent.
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
