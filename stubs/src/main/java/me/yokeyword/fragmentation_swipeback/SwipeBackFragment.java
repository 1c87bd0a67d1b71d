// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which no
// registry serves.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A {@link SupportFragment} that the user could close by swiping from the left edge. This
 * stand-in has no swipe gesture: the page is closed by back or pop only, and setSwipeBackEnable
 * has no effect.
 */
public class SwipeBackFragment extends SupportFragment {

    /** Turns the swipe-back gesture on or off; without a gesture, nothing to do. */
    public void setSwipeBackEnable(boolean enable) {
    }
}
