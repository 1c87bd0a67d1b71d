/*
 * Draws page dots for a ViewPager. setViewPager registers this view as the pager's listener and
 * reads the current page. After that, onPageSelected moves the filled dot, and onDraw reads the
 * page count from the adapter on every draw.
 */
package top.torrovio.smarthomeplus.transformer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager, centred, the current page's dot filled white and the others
 * grey. It listens to the pager itself and passes every page event on to the listener set with
 * {@link #setOnPageChangeListener}.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager mViewPager;
  private ViewPager.OnPageChangeListener mListener;
  /**
   * Index of the filled dot; only setViewPager and onPageSelected change it.
   */
  private int mCurrent;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setViewPager(ViewPager viewPager) {
    mViewPager = viewPager;
    mViewPager.addOnPageChangeListener(this);
    mCurrent = viewPager.getCurrentItem();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    mListener = listener;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Scroll progress is only passed on, so the filled dot jumps to the new page on selection
    // rather than sliding.
    if (mListener != null) {
      mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    mCurrent = position;
    invalidate();
    if (mListener != null) {
      mListener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (mListener != null) {
      mListener.onPageScrollStateChanged(state);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // With no pager or no adapter, the count is 0 and nothing is drawn.
    int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    float radius = getHeight() / 2f;
    // Each dot has diameter 2r and the centres are 4r apart, so a row of n dots spans (4n-2)r.
    // Height 10, width 100 and 3 pages give r = 5, a row 50 wide, and centres at 30, 50 and 70.
    float left = (getWidth() - (count * 4 - 2) * radius) / 2f + radius;
    for (int i = 0; i < count; i++) {
      mPaint.setColor(i == mCurrent ? Color.WHITE : Color.LTGRAY);
      canvas.drawCircle(left + i * 4 * radius, radius, radius, mPaint);
    }
  }
}
