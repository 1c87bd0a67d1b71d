/*
 * Draws one small dot view per page in a centred horizontal row. initIndicator rebuilds the dots
 * and selects the first; setSelectedPage marks one through View.setSelected, so selected and plain
 * dots look different only through the base_ui_indicator_dot background.
 */
package top.torrovio.base.gridlayoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import top.torrovio.base.R;

/**
 * Row of page dots; the selected page's dot is highlighted.
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows count dots with the first selected.
     */
    public void initIndicator(int count) {
        // Without clearing first, a second call would append to the old dots instead of replacing
        // them.
        removeAllViews();
        // 6 dp in pixels, e.g. 18 px at density 3. Side margins of half that add up to 6 dp
        // between neighbouring dots.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.base_ui_indicator_dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // A page outside 0 to count - 1 leaves every dot unselected.
            getChildAt(i).setSelected(i == page);
        }
    }
}
