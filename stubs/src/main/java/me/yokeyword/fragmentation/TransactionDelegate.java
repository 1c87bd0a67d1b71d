// Stand-in for Fragmentation (YoKeyword/Fragmentation, me.yokeyword.fragmentation), which no
// registry serves.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment transactions behind {@link SupportActivity} and {@link SupportFragment}.
 *
 * <p>The stack of a FragmentManager is its added SupportFragments in the order they were added
 * (other fragments, such as Glide's request managers, are not part of it). A start adds on top and
 * hides the starter; a pop removes from the top and shows the fragment below. The FragmentManager's
 * own back stack is not used, so its back handling never competes with
 * {@link SupportActivity#onBackPressed()}. Each transaction is committed allowing state loss and
 * executed at once, so the next call (and a test) sees the new stack.
 */
final class TransactionDelegate {

    private TransactionDelegate() {
    }

    /** The stack of fm, bottom first. */
    static List<SupportFragment> stack(FragmentManager fm) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) {
                stack.add((SupportFragment) f);
            }
        }
        return stack;
    }

    /** The top of fm's stack, or null if it is empty. */
    static SupportFragment top(FragmentManager fm) {
        List<SupportFragment> stack = stack(fm);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The topmost fragment of exactly this class on fm's stack, or null. */
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<SupportFragment> stack = stack(fm);
        int index = lastIndexOf(stack, fragmentClass);
        return index < 0 ? null : fragmentClass.cast(stack.get(index));
    }

    /**
     * The fragment that gets the back key first: the topmost shown fragment of fm, or, if it has
     * a shown child, that child's own such fragment (searched the same way).
     */
    static SupportFragment active(FragmentManager fm) {
        List<SupportFragment> stack = stack(fm);
        for (int i = stack.size() - 1; i >= 0; i--) {
            SupportFragment f = stack.get(i);
            if (!f.isHidden()) {
                SupportFragment child = active(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }

    /** Adds roots to containerId; all but the one at showPosition are hidden. */
    static void loadRoots(FragmentManager fm, int containerId, int showPosition,
            ISupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            ft.add(containerId, (SupportFragment) roots[i]);
            if (i != showPosition) {
                ft.hide((SupportFragment) roots[i]);
            }
        }
        commit(fm, ft);
    }

    /** Shows show and hides hide, or, if hide is null, every other fragment of fm's stack. */
    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (SupportFragment f : stack(fm)) {
                if (f != show) {
                    ft.hide(f);
                }
            }
        }
        commit(fm, ft);
    }

    /**
     * Adds to to containerId on top of fm's stack and hides from (the starter). SINGLETOP and
     * SINGLETASK instead pop back to an instance of to's class if one is there (SINGLETOP only
     * looks at the top). Other modes, such as an Intent flag, act as STANDARD.
     */
    static void start(FragmentManager fm, int containerId, SupportFragment from,
            SupportFragment to, int launchMode) {
        if (launchMode == ISupportFragment.SINGLETOP || launchMode == ISupportFragment.SINGLETASK) {
            List<SupportFragment> stack = stack(fm);
            int index = launchMode == ISupportFragment.SINGLETASK
                    ? lastIndexOf(stack, to.getClass()) : stack.size() - 1;
            if (index >= 0 && stack.get(index).getClass() == to.getClass()) {
                popFrom(fm, index + 1, containerId, null);
                return;
            }
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to);
        if (from != null) {
            ft.hide(from);
        }
        commit(fm, ft);
    }

    /** Removes the top of fm's stack and shows the fragment below it. */
    static void pop(FragmentManager fm) {
        popFrom(fm, stack(fm).size() - 1, 0, null);
    }

    /**
     * Adds to to containerId and removes the fragments above the topmost one of targetClass (and
     * it too if includeTarget). If there is none, to is only started.
     */
    static void startWithPopTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget,
            int containerId, SupportFragment to) {
        List<SupportFragment> stack = stack(fm);
        int index = lastIndexOf(stack, targetClass);
        popFrom(fm, index < 0 ? stack.size() : includeTarget ? index : index + 1, containerId, to);
    }

    /**
     * Removes the stack from index from up, in one transaction with adding to (if not null) to
     * containerId. The fragment left below is hidden if to is added, else shown. Then each removed
     * fragment that was started for a result reports it to its starter, topmost first.
     */
    static void popFrom(FragmentManager fm, int from, int containerId, SupportFragment to) {
        List<SupportFragment> stack = stack(fm);
        List<SupportFragment> removed = new ArrayList<>(stack.subList(from, stack.size()));
        FragmentTransaction ft = fm.beginTransaction();
        for (SupportFragment f : removed) {
            ft.remove(f);
        }
        if (to != null) {
            ft.add(containerId, to);
        }
        if (from > 0) {
            if (to != null) {
                ft.hide(stack.get(from - 1));
            } else {
                ft.show(stack.get(from - 1));
            }
        }
        commit(fm, ft);
        for (int i = removed.size() - 1; i >= 0; i--) {
            removed.get(i).deliverResult();
        }
    }

    private static int lastIndexOf(List<SupportFragment> stack, Class<?> fragmentClass) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == fragmentClass) {
                return i;
            }
        }
        return -1;
    }

    /** Commits allowing state loss and runs the transaction now, unless the host is gone. */
    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        if (!fm.isDestroyed()) {
            fm.executePendingTransactions();
        }
    }
}
