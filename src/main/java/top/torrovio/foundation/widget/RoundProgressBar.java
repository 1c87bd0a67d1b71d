/*
 * Draws a dark disc with a shrinking arc and centred text, the arc's length taken from mProgress.
 * startAnimation runs a ValueAnimator from 1 to 0 whose own listener stores each value and
 * redraws. Only one countdown runs at a time: a new start or clearAnimation cancels the last.
 */
package top.torrovio.foundation.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Countdown ring with "跳过" in the middle: the ring empties over the given seconds, then the
 * listener's onAnimationEnd fires. {@link #clearAnimation()} cancels the countdown.
 */
public class RoundProgressBar extends View
{
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Fraction of the ring still drawn: 1 is full, 0 is empty.
     */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public RoundProgressBar(Context context)
    {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Starts counting down from seconds. updateListener (may be null) sees every frame.
     */
    public void startAnimation(int seconds, @Nullable ValueAnimator.AnimatorUpdateListener updateListener, Animator.AnimatorListener listener)
    {
        if (mAnimator != null)
        {
            // Cancelling an earlier countdown also calls its AnimatorListener's onAnimationCancel
            // and onAnimationEnd.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(1f, 0f);
        // Multiplying by a long keeps a large second count from overflowing int.
        mAnimator.setDuration(seconds * 1000L);
        mAnimator.setInterpolator(new LinearInterpolator());
        // This listener is added before the caller's, so mProgress is already updated when that
        // listener runs.
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (updateListener != null)
        {
            mAnimator.addUpdateListener(updateListener);
        }
        if (listener != null)
        {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    @Override
    public void clearAnimation()
    {
        super.clearAnimation();
        if (mAnimator != null)
        {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // A 120 px wide view gets a 10 px stroke.
        float stroke = getWidth() / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#F8A300"));
        // The oval is inset by half the stroke so the ring's outer edge meets the disc: with
        // radius 60 and stroke 10, the oval runs from 5 to 115.
        mOval.set(getWidth() / 2f - radius + stroke / 2, getHeight() / 2f - radius + stroke / 2,
            getWidth() / 2f + radius - stroke / 2, getHeight() / 2f + radius - stroke / 2);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 0.5 draws a half
        // ring.
        canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of ascent plus descent centres the text vertically.
        canvas.drawText("跳过", getWidth() / 2f, getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
