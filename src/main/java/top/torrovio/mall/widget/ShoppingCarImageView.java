package top.torrovio.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The cart icon of the product page, with the number of rows in the cart drawn on a red dot at its
 * top right; no dot for an empty cart.
 */
public class ShoppingCarImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;

    public ShoppingCarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(int count) {
        mCount = count;
        setContentDescription("购物车" + count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float radius = getWidth() / 5f;
        mPaint.setColor(Color.RED);
        canvas.drawCircle(getWidth() - radius, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * 1.4f);
        canvas.drawText(mCount > 99 ? "99+" : String.valueOf(mCount), getWidth() - radius, radius * 1.5f, mPaint);
    }
}
