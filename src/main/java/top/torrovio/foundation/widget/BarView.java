/*
 * Builds the home top bar from an inflated layout and exposes setters for its title, icons, unread
 * dot and click handlers. The views are looked up once in the constructor and kept in final
 * fields, so every setter acts on the same inflated children. setH is driven from outside by a
 * scroll offset and touches only this view's own background.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * Home top bar: scan icon, community title and message icon with an unread dot. Its white
 * background fades in as the page scrolls ({@link #setH}).
 */
public class BarView extends LinearLayout
{
    private final TextView mTitle;
    private final TextView mScan;
    private final TextView mMessage;
    private final View mBadge;

    public BarView(Context context)
    {
        this(context, null);
    }

    public BarView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views directly as children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.foundation_bar_view, this);
        mTitle = findViewById(R.id.bar_title);
        mScan = findViewById(R.id.bar_scan);
        mMessage = findViewById(R.id.bar_message);
        mBadge = findViewById(R.id.bar_badge);
    }

    public void setTitle(String title)
    {
        mTitle.setText(title);
    }

    public String getTitle()
    {
        return mTitle.getText().toString();
    }

    public void setImageRes(int scanRes, int messageRes)
    {
        // The second argument places the drawable above the text; passing 0 clears it.
        mScan.setCompoundDrawablesWithIntrinsicBounds(0, scanRes, 0, 0);
        mMessage.setCompoundDrawablesWithIntrinsicBounds(0, messageRes, 0, 0);
    }

    public void setMessageBadge(boolean show)
    {
        mBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onTitleClick(OnClickListener listener)
    {
        mTitle.setOnClickListener(listener);
    }

    public void onScanClick(OnClickListener listener)
    {
        mScan.setOnClickListener(listener);
    }

    public void onMessageClick(OnClickListener listener)
    {
        mMessage.setOnClickListener(listener);
    }

    /**
     * Sets the background opacity from the scroll offset h (0 clear, 255 and more opaque white).
     */
    public void setH(int h, boolean up)
    {
        // The offset is clamped into the 0..255 alpha range: h 128 gives a half see-through white,
        // h -20 gives 0 and h 400 gives 255.
        setBackgroundColor(Color.argb(Math.max(0, Math.min(255, h)), 255, 255, 255));
    }
}
