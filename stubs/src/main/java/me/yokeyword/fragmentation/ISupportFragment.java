// Stand-in for Fragmentation (YoKeyword/Fragmentation, me.yokeyword.fragmentation), which no
// registry serves.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * What callers see of a fragment on a Fragmentation stack. {@link SupportFragment} is its only
 * implementation; the stand-in's methods cast to it.
 */
public interface ISupportFragment {
    /** Launch mode: always add a new instance on top. */
    int STANDARD = 0;
    /** Launch mode: if the top fragment has the same class, keep it and add nothing. */
    int SINGLETOP = 1;
    /** Launch mode: if an instance of the class is on the stack, pop everything above it. */
    int SINGLETASK = 2;

    /**
     * Receives the result of a fragment started with startForResult, when that fragment leaves
     * the stack. resultCode is 0 (Activity.RESULT_CANCELED) and data null unless it called
     * setFragmentResult.
     */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
