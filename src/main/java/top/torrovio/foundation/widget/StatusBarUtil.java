package top.torrovio.foundation.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers.
 */
public class StatusBarUtil
{
    /**
     * Dark status bar text (for light pages) when dark is true, light text otherwise. Does nothing
     * before Android 6.0 or without an activity.
     */
    public static void setStatusTextColor(boolean dark, Activity activity)
    {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark)
        {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else
        {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
