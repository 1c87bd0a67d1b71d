/*
 * Builds a horizontal, vertically centred bar holding an icon followed by a padded title. Its
 * height has two parts: the requested height in mHeight and the status bar inset in
 * mStatusBarHeight. setImmersive and setHeight each store their part and then call applyHeight,
 * which writes the combined value into the layout params.
 */
package top.torrovio.foundation.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Title bar with a left icon and a left-aligned title, optionally padded below the status bar.
 */
public class NavigatorTitleBar extends LinearLayout
{
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private int mStatusBarHeight;
    /**
     * A negative value is a LayoutParams constant such as WRAP_CONTENT (-2) and is passed through
     * unchanged.
     */
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public NavigatorTitleBar(Context context)
    {
        this(context, null);
    }

    public NavigatorTitleBar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in px for this display, e.g. 48px at density 3, used on both sides of the title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mLeftImage = new ImageView(context);
        mLeftText = new TextView(context);
        mLeftText.setPadding(padding, 0, padding, 0);
        addView(mLeftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Set here so applyHeight always finds params to edit, even before the bar has a parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * When immersive, pads the bar's top by the status bar height so it can sit under a
     * transparent status bar.
     */
    public NavigatorTitleBar setImmersive(boolean immersive, int statusBarHeight)
    {
        mStatusBarHeight = immersive ? statusBarHeight : 0;
        // Only the top padding changes; the other sides keep their values.
        setPadding(getPaddingLeft(), mStatusBarHeight, getPaddingRight(), getPaddingBottom());
        applyHeight();
        return this;
    }

    /**
     * Height of the bar below the status bar padding, in px.
     */
    public void setHeight(int height)
    {
        mHeight = height;
        applyHeight();
    }

    private void applyHeight()
    {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With mHeight 150 and a 60px inset the bar is 210px tall, leaving 150px below the
        // padding; WRAP_CONTENT skips the sum.
        params.height = mHeight < 0 ? mHeight : mHeight + mStatusBarHeight;
        setLayoutParams(params);
    }

    public void setLeftText(String text)
    {
        mLeftText.setText(text);
    }

    public TextView getLeftText()
    {
        return mLeftText;
    }

    public void setLeftTextSize(int px)
    {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setLeftTextColor(int color)
    {
        mLeftText.setTextColor(color);
    }

    /**
     * 0 removes the icon.
     */
    public void setLeftImageResource(int resId)
    {
        mLeftImage.setImageResource(resId);
        // GONE, not INVISIBLE, so the title shifts left into the freed space.
        mLeftImage.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    ImageView getLeftImage()
    {
        return mLeftImage;
    }
}
