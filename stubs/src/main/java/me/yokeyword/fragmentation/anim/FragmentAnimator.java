// Stand-in for Fragmentation (YoKeyword/Fragmentation, me.yokeyword.fragmentation), which no
// registry serves.
package me.yokeyword.fragmentation.anim;

/**
 * The transition animations of fragment starts and pops. This stand-in plays no animations:
 * transactions switch fragments at once, so an animator is accepted and has no effect.
 */
public class FragmentAnimator {
}
