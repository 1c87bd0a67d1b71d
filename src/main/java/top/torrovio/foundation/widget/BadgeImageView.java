/*
 * Draws an optional filled circular badge over the image, anchored to the view's top-right corner.
 * The chainable setters only change fields and the paint, and onDraw paints the badge on top of
 * the image. A caller therefore changes settings and then calls build to request a redraw.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import top.torrovio.foundation.utils.DisplayUtil;

public class BadgeImageView extends AppCompatImageView
{
    private boolean mShowBadge = false;
    private int mRadius = 0;
    private int mColor = 0;
    private int mPaddingRight = 0;
    private int mPaddingTop = 0;
    private Paint mPaint;

    public BadgeImageView(Context context)
    {
        super(context);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // Defaults are dp values converted to pixels. The right inset stays 0, so the circle
        // touches the right edge.
        mRadius = DisplayUtil.dpToPx(4);
        mPaddingTop = DisplayUtil.dpToPx(1);
        mColor = Color.parseColor("#FF6E6E");
        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (mShowBadge)
        {
            // Example: with width 100, radius 12, right inset 0 and top inset 3, the center is
            // (88, 15), so the circle spans x 76..100 and y 3..27.
            canvas.drawCircle(getWidth() - mRadius - mPaddingRight, mPaddingTop + mRadius, mRadius, mPaint);
        }
    }

    public BadgeImageView setShowBadge(boolean showBadge)
    {
        mShowBadge = showBadge;
        return this;
    }

    public boolean isShowBadge()
    {
        return mShowBadge;
    }

    public BadgeImageView setRadius(int radius)
    {
        this.mRadius = radius;
        return this;
    }

    public BadgeImageView setColor(int color)
    {
        this.mColor = color;
        mPaint.setColor(mColor);
        return this;
    }

    public BadgeImageView setPaddingRight(int paddingRight)
    {
        mPaddingRight = paddingRight;
        return this;
    }

    public BadgeImageView setPaddingTop(int paddingTop)
    {
        mPaddingTop = paddingTop;
        return this;
    }

    /**
     * The setters do not invalidate on their own. This call triggers the redraw that applies them.
     */
    public void build()
    {
        this.invalidate();
    }
}
