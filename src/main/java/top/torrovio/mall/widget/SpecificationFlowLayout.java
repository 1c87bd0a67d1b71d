/*
 * Lays out one chip per spec from left to right, wrapping to a new line when a chip would pass the
 * width, and keeps each chip's look in step with its spec's status. addItem rebuilds every chip
 * from the list and keeps that same list object, so child i stands for mItems.get(i), which paint
 * relies on. A tap changes statuses in that shared list, so whoever passed the list in sees the
 * new choice as well. onMeasure and onLayout repeat the same wrapping walk and must stay in step.
 */
package top.torrovio.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.mall.entity.ShopEntity;

/**
 * The specs of a product as chips that wrap onto new lines. Tapping a spec of status 0 makes it
 * the chosen one (status 1, the one before back to 0) and reports it to the click callback;
 * specs of any other status can't be tapped.
 */
public class SpecificationFlowLayout extends ViewGroup {

    private List<ShopEntity.SpecListBean> mItems;
    private Click mClick;

    public SpecificationFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(Click click) {
        mClick = click;
    }

    public void addItem(List<ShopEntity.SpecListBean> items) {
        mItems = items;
        removeAllViews();
        int pad = DisplayUtil.dpToPx(8);
        for (ShopEntity.SpecListBean item : items) {
            TextView chip = new TextView(getContext());
            chip.setText(item.getName());
            chip.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
            chip.setOnClickListener(v -> {
                if (item.getStatus() != 0) {
                    return;
                }
                // Every status-1 spec is cleared, not just the first, so exactly one spec is
                // chosen after a tap even if the list came in with several.
                for (ShopEntity.SpecListBean other : mItems) {
                    if (other.getStatus() == 1) {
                        other.setStatus(0);
                    }
                }
                item.setStatus(1);
                // The chips are repainted before the callback, so the listener runs with them
                // already updated.
                paint();
                if (mClick != null) {
                    mClick.onClick(item);
                }
            });
            addView(chip);
        }
        paint();
    }

    /** Chosen: red on pink; can be chosen: dark on grey; can't: light grey. */
    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            // Reads the status by child index, which holds only while the children are exactly the
            // chips addItem added, in list order.
            int status = mItems.get(i).getStatus();
            TextView chip = (TextView) getChildAt(i);
            chip.setTextColor(status == 1 ? 0xFFE8380D : status == 0 ? 0xFF333333 : 0xFFBBBBBB);
            chip.setBackground(GradientDrawableUtils.getDrawable(status == 1 ? 0xFFFDEBE7 : Color.rgb(0xF5, 0xF5, 0xF5), 0, DisplayUtil.dpToPx(14)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gap = DisplayUtil.dpToPx(10);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each chip may be at most as wide as the row and any height, so no chip is wider than
            // a line.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // x > 0 keeps the first chip of a line on that line. With width 300, gap 10 and chips
            // 120 wide, x goes 0 → 130 → 260, and the third chip wraps because 260 + 120 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last line plus its tallest chip, 0 with no chips, and
        // resolveSize then applies the parent's spec.
        setMeasuredDimension(width, resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = DisplayUtil.dpToPx(10);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Wraps against the laid-out width r - l with the same rule as onMeasure, so the chips
            // land where the measured height allowed for.
            if (x > 0 && x + child.getMeasuredWidth() > r - l) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface Click {
        /**
         * Receives the tapped SpecListBean, typed as Object, after its status is already 1.
         */
        void onClick(Object o);
    }
}
