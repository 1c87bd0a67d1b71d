package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a scrolling page; it shows all its rows and leaves scrolling to the
 * page.
 */
public class ScrollRecyclerView extends RecyclerView
{
    public ScrollRecyclerView(Context context)
    {
        this(context, null);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
