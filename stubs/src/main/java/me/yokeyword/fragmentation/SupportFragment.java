// Stand-in for Fragmentation (YoKeyword/Fragmentation, me.yokeyword.fragmentation), which no
// registry serves.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment on a Fragmentation stack (see {@link TransactionDelegate} for what the stack is).
 * start, startWithPop(To) and pop work on the stack this fragment is on, in its container;
 * loadMultipleRootFragment, showHideFragment and findChildFragment work on its child fragments.
 *
 * <p>onSupportVisible / onSupportInvisible tell when the fragment starts and stops being seen:
 * it is resumed, not hidden, and its parent (if a SupportFragment) is visible. They follow
 * resume and pause, show and hide, and the parent's own visibility.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * The hosting activity, set in onAttach. Public, because helper classes beside a subclass
     * read it (LoginFragment$2 reads mFragment._mActivity).
     */
    public SupportActivity _mActivity;

    private boolean mSupportVisible;

    /** Set on a fragment started for a result: the starter, told when this one leaves. */
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) requireActivity();
    }

    /** Adds toFragment to this fragment's container on top of it; this one is hidden. */
    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getParentFragmentManager(), getId(), this,
                (SupportFragment) toFragment, STANDARD);
    }

    /**
     * Starts toFragment; when it leaves the stack, this fragment's onFragmentResult gets
     * requestCode with what it passed to setFragmentResult.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(to);
    }

    /** Starts toFragment and removes this fragment (and anything above it). */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        TransactionDelegate.popFrom(fm, TransactionDelegate.stack(fm).indexOf(this), getId(),
                (SupportFragment) toFragment);
    }

    /**
     * Starts toFragment and removes the fragments above the topmost one of targetFragmentClass,
     * that one too if includeTargetFragment.
     */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass,
            boolean includeTargetFragment) {
        TransactionDelegate.startWithPopTo(getParentFragmentManager(), targetFragmentClass,
                includeTargetFragment, getId(), (SupportFragment) toFragment);
    }

    /** Removes the top of this fragment's stack and shows the one below. */
    public void pop() {
        TransactionDelegate.pop(getParentFragmentManager());
    }

    /** The topmost fragment of this class on this fragment's stack, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.find(getParentFragmentManager(), fragmentClass);
    }

    /** The topmost child fragment of this class, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return TransactionDelegate.find(getChildFragmentManager(), fragmentClass);
    }

    /** Adds child fragments to containerId and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition,
            ISupportFragment... toFragments) {
        TransactionDelegate.loadRoots(getChildFragmentManager(), containerId, showPosition,
                toFragments);
    }

    /** Shows one child fragment and hides another (or, if hideFragment is null, all others). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(getChildFragmentManager(), (SupportFragment) showFragment,
                (SupportFragment) hideFragment);
    }

    /** The result the starter gets when this fragment, started for a result, leaves the stack. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Called on back, deepest shown fragment first, then its parents. Returns true if it handled
     * back; if none does, the activity pops its top fragment or finishes.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** This fragment has become visible to the user. */
    public void onSupportVisible() {
    }

    /** This fragment is no longer visible to the user. */
    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragment)
                || ((SupportFragment) parent).mSupportVisible;
        dispatchSupportVisible(isResumed() && !isHidden() && parentVisible);
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    /** Tells the starter this fragment's result, once, if it was started for one. */
    void deliverResult() {
        SupportFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null && target.isAdded()) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }
}
