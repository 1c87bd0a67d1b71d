/*
 * Builds its tabs from an array of titles and keeps exactly one of them selected. Each tab's click
 * listener captures its index, reselects the strip's children by position and then tells the
 * listener.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * Row of equal-width text tabs; the first starts selected, and tapping another selects it and
 * reports its index.
 */
public class PagerSlidingTabStrip extends LinearLayout
{
    public PagerSlidingTabStrip(Context context)
    {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(String[] titles, OnTabClickListener listener)
    {
        // Old tabs are removed so that child positions match title indexes; the click loop depends
        // on that.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++)
        {
            TextView tab = (TextView) inflater.inflate(R.layout.foundation_tab_item, this, false);
            tab.setText(titles[i]);
            tab.setSelected(i == 0);
            int index = i;
            tab.setOnClickListener(v -> {
                for (int j = 0; j < getChildCount(); j++)
                {
                    getChildAt(j).setSelected(j == index);
                }
                // The listener may be null, and it is called even when the tapped tab was already
                // selected.
                if (listener != null)
                {
                    listener.onTabClick(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so three titles each take a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public interface OnTabClickListener
    {
        void onTabClick(int index);
    }
}
