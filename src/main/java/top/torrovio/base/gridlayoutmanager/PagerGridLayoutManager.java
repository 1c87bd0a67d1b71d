package top.torrovio.base.gridlayoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns that scroll as a whole (with
 * {@link PagerGridSnapHelper}), and reports page count and the page shown.
 */
public class PagerGridLayoutManager extends GridLayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private PageListener mPageListener;
    private int mPageCount = -1;

    /**
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == HORIZONTAL ? rows : columns,
            orientation == HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
    }

    /**
     * Pages always move one at a time here, so the flag changes nothing.
     */
    public void setAllowContinuousScroll(boolean allow) {
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    /**
     * Items along the scroll direction per page.
     */
    int getLinesPerPage() {
        return mOrientation == HORIZONTAL ? mColumns : mRows;
    }

    int getItemsPerPage() {
        return mRows * mColumns;
    }

    /**
     * Sizes every item to one cell of the page.
     */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if (mOrientation == HORIZONTAL && getWidth() > 0) {
            lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        } else if (mOrientation == VERTICAL && getHeight() > 0) {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        }
        return super.checkLayoutParams(lp);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int pages = (state.getItemCount() + getItemsPerPage() - 1) / getItemsPerPage();
        if (pages != mPageCount) {
            mPageCount = pages;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pages);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int first = findFirstCompletelyVisibleItemPosition();
        if (state == RecyclerView.SCROLL_STATE_IDLE && mPageListener != null && first != RecyclerView.NO_POSITION) {
            mPageListener.onPageSelect(first / getItemsPerPage());
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
