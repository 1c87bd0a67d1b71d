/*
 * Gives PagerGridLayoutManager page snapping. findSnapView picks the visible page-first item
 * nearest the start edge after a drag. findTargetSnapPosition picks a page-first position from the
 * fling direction. calculateDistanceToFinalSnap gives the scroll that brings that item to the
 * start padding. Any other layout manager gets no snap target.
 */
package top.torrovio.base.gridlayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a {@link PagerGridLayoutManager} list to whole pages: a fling moves one page, a drag
 * settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // The distance from the item's decorated left edge to the start padding; a positive
            // value scrolls forward.
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        } else {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            // Only the first item of a page can be a target, e.g. positions 0, 8 and 16 for pages
            // of 2 x 4.
            if (manager.getPosition(child) % manager.getItemsPerPage() != 0) {
                continue;
            }
            int[] distance = calculateDistanceToFinalSnap(manager, child);
            // One of the two components is always zero, so the sum is the distance along the
            // scroll axis.
            int d = Math.abs(distance[0] + distance[1]);
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // This is the first item even partly visible, so during a scroll between pages the page
        // found is the one on the start side.
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int page = first / manager.getItemsPerPage();
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // Any forward velocity moves one page on; zero or backward velocity stays on the page
        // found. For example, with 8 per page and first item 10, page is 1, and a forward fling
        // targets position 16.
        if (velocity > 0) {
            page++;
        }
        int position = page * manager.getItemsPerPage();
        // A target past the end is clamped to the last item, e.g. 24 becomes 19 for 20 items.
        return Math.min(position, manager.getItemCount() - 1);
    }
}
