// Stand-in for org.jaaksi.pickerview (jaaksi/pickerview), which no registry serves.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws two lines around the selected row of a {@link PickerView}.
 */
public class DefaultCenterDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultCenterDecoration(Context context) {
        mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFE9E9E9);
    }

    public DefaultCenterDecoration setLineColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    /** Draws the lines at the top and bottom of the selected row, from left to right. */
    void draw(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawLine(left, top, right, top, mPaint);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
    }
}
