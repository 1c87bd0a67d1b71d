package top.torrovio.foundation.widget.interfaceapi;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a tap coming less than {@link #MIN_CLICK_DELAY_TIME} ms after the
 * last one it let through.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener
{
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long sLastFastClickTime = -MIN_CLICK_DELAY_TIME;
    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v)
    {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME)
        {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

    /**
     * Shared guard for item clicks: true when the previous call came less than
     * {@link #MIN_CLICK_DELAY_TIME} ms ago.
     */
    public static boolean isFastClick()
    {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastFastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast)
        {
            sLastFastClickTime = now;
        }
        return fast;
    }
}
