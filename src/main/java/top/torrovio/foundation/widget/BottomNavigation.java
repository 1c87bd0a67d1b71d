package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Horizontal bar that holds a screen's bottom tabs, laid out in XML as its children.
 */
public class BottomNavigation extends LinearLayout
{
    public BottomNavigation(Context context)
    {
        this(context, null);
    }

    public BottomNavigation(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
