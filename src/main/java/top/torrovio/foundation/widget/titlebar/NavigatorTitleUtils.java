package top.torrovio.foundation.widget.titlebar;

import android.content.Context;
import android.view.View;

/**
 * Builds title bars in code.
 */
public class NavigatorTitleUtils
{
    /**
     * A title bar showing title, whose left icon runs onBack (may be null).
     */
    public static NavigatorTitleBar initTitleBarDynamic(Context context, String title, View.OnClickListener onBack)
    {
        NavigatorTitleBar bar = new NavigatorTitleBar(context);
        bar.setLeftText(title);
        bar.getLeftImage().setOnClickListener(onBack);
        return bar;
    }
}
