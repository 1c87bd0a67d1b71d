// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which no
// registry serves.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * A {@link SupportActivity} that the user could close by swiping from the left edge. This
 * stand-in has no swipe gesture: the activity is closed by back only, and setSwipeBackEnable
 * has no effect.
 */
public class SwipeBackActivity extends SupportActivity {

    /** Turns the swipe-back gesture on or off; without a gesture, nothing to do. */
    public void setSwipeBackEnable(boolean enable) {
    }
}
