// Stand-in for org.jaaksi.pickerview (jaaksi/pickerview), which no registry serves.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.widget.NumberPicker;

/**
 * One wheel column of a picker, built on the platform {@link NumberPicker}. The picker that owns
 * it tags it with its column type (an Integer) before handing it to an interceptor.
 */
public class PickerView extends NumberPicker {
    private DefaultCenterDecoration mDecoration;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Lets the wheel wrap from its last value to its first. */
    public void setIsCirculation(boolean isCirculation) {
        setWrapSelectorWheel(isCirculation);
    }

    /**
     * The platform wheel paints all rows in one color, so the selected row's color is used and
     * outColor is not.
     */
    public void setColor(int centerColor, int outColor) {
        setTextColor(centerColor);
    }

    /** Sizes are in dp; the platform wheel has one size, so the larger one is used. */
    public void setTextSize(int minSize, int maxSize) {
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(minSize, maxSize),
            getResources().getDisplayMetrics()));
    }

    /** Replaces the platform divider with the decoration's lines. */
    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        mDecoration = decoration;
        setSelectionDividerHeight(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDecoration != null) {
            // The platform wheel shows three rows; the middle one is selected.
            int row = getHeight() / 3;
            mDecoration.draw(canvas, 0, row, getWidth(), row * 2);
        }
    }
}
