package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The scrolling page root that layouts name as foundation's own NestedScrollView.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView
{
    public NestedScrollView(Context context)
    {
        this(context, null);
    }

    public NestedScrollView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
}
