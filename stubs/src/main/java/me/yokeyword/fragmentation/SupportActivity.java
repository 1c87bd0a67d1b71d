// Stand-in for Fragmentation (YoKeyword/Fragmentation, me.yokeyword.fragmentation), which no
// registry serves.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity that holds a stack of {@link SupportFragment}s in its fragment manager (see
 * {@link TransactionDelegate}) and sends the back key to them first.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds the first fragment of the stack to containerId. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * Adds the first fragment of the stack to containerId. The root is never popped by back
     * (back on the last fragment finishes the activity), so addToBackStack changes nothing here;
     * allowAnimation changes nothing either, as no animations are played.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment,
            boolean addToBackStack, boolean allowAnimation) {
        TransactionDelegate.loadRoots(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Shows showFragment and hides every other fragment of the stack. */
    public void showHideFragment(ISupportFragment showFragment) {
        TransactionDelegate.showHide(getSupportFragmentManager(), (SupportFragment) showFragment,
                null);
    }

    /** Starts toFragment on top of the top fragment, in its container. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    /**
     * Starts toFragment on top of the top fragment, in its container. launchMode is one of
     * ISupportFragment's modes; any other value (the app passes Intent.FLAG_ACTIVITY_NEW_TASK)
     * acts as STANDARD.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = TransactionDelegate.top(fm);
        TransactionDelegate.start(fm, top.getId(), top, (SupportFragment) toFragment, launchMode);
    }

    /** The top fragment of this activity's stack, or null if it is empty. */
    public ISupportFragment getTopFragment() {
        return TransactionDelegate.top(getSupportFragmentManager());
    }

    /** The topmost fragment of this class on this activity's stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Accepted and ignored: this stand-in plays no transition animations. */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
    }

    /**
     * Offers back to the deepest shown fragment, then to its parents; if none handles it,
     * calls {@link #onBackPressedSupport()}.
     */
    @Override
    public void onBackPressed() {
        Fragment f = TransactionDelegate.active(getSupportFragmentManager());
        for (; f != null; f = f.getParentFragment()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /** Pops the top fragment if the stack holds more than one, else finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (TransactionDelegate.stack(fm).size() > 1) {
            TransactionDelegate.pop(fm);
        } else {
            finish();
        }
    }
}
