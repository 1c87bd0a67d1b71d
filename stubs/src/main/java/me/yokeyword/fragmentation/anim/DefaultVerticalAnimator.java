// Stand-in for Fragmentation (YoKeyword/Fragmentation, me.yokeyword.fragmentation), which no
// registry serves.
package me.yokeyword.fragmentation.anim;

/**
 * Vertical (slide up / slide down) transitions. Not played by this stand-in; see
 * {@link FragmentAnimator}.
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
}
