package top.torrovio.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * A page holding one paged list in a SmartRefreshLayout. Pull-down (or {@link #onRefresh()})
 * loads page 1 into the adapter from {@link #initAdapter()}; pull-up loads page
 * {@link #mPage} + 1 and appends it. Page 1 with no rows shows the empty layout and a failed
 * page 1 the error layout, both from {@link #getStatusLayoutManagerBuilder()}.
 * <p>
 * Rows come from {@link #getDataSource()}, or from {@link #getCustomDataSource()} when a page
 * overrides that one instead; either is called again for every page and reads {@link #mPage}.
 *
 * @param <E> a row
 * @param <A> the list's adapter
 */
public abstract class SmartRefreshCommonFragment<B extends ViewDataBinding, VM, E, A extends BaseQuickAdapter>
    extends BaseSupportFragment<B, VM> {
    /** The page being loaded or last loaded, from 1. */
    public int mPage = 1;
    public A mBaseQuickAdapter;
    public StatusLayoutManager mStatusLayoutManager;
    /** The vertical layout around the page, into which pages may add views above the list. */
    public ViewGroup mOuterLayout;
    public RecyclerView mRecyclerView;

    protected abstract A initAdapter();

    protected abstract SmartRefreshLayout getSmartRefreshLayout();

    protected abstract RecyclerView getRecyclerView();

    protected Observable<ResponseBean<BaseRefreshBean<E>>> getDataSource() {
        return null;
    }

    /** A page's own request for a page of rows, used instead of getDataSource when not null. */
    public Observable<? extends ResponseBean<? extends BaseRefreshBean<E>>> getCustomDataSource() {
        return null;
    }

    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(getSmartRefreshLayout());
    }

    /** Called as a refresh (page 1) starts. */
    protected void onRefreshStart() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mOuterLayout = (ViewGroup) view;
        return view;
    }

    /**
     * Sets up the list, its adapter, the pull actions and the status layouts; pages that override
     * it call it.
     */
    @Override
    protected void setupUI() {
        // The adapter first: a page's getRecyclerView may use what its initAdapter made.
        mBaseQuickAdapter = initAdapter();
        mRecyclerView = getRecyclerView();
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
        mStatusLayoutManager = getStatusLayoutManagerBuilder().build();
    }

    /** Loads page 1 again. */
    public void onRefresh() {
        onRefreshStart();
        load(1);
    }

    @SuppressWarnings("unchecked")
    private void load(int page) {
        mPage = page;
        Observable<? extends ResponseBean<? extends BaseRefreshBean<E>>> custom = getCustomDataSource();
        Observable<ResponseBean<BaseRefreshBean<E>>> source = custom != null ? (Observable) custom : getDataSource();
        enqueue(source, new NetWorkDelegate.BaseEnqueueCall<BaseRefreshBean<E>>() {
            @Override
            public void onSuccess(ResponseBean<BaseRefreshBean<E>> response) {
                BaseRefreshBean<E> bean = response.getData();
                List<E> rows = new ArrayList<>();
                if (bean != null && bean.getRecords() != null) {
                    rows.addAll(bean.getRecords());
                }
                boolean noMore = rows.isEmpty() || bean.getPages() <= page;
                SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
                if (page == 1) {
                    mBaseQuickAdapter.setNewData(rows);
                    mDataInit = true;
                    if (rows.isEmpty()) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        mStatusLayoutManager.showSuccessLayout();
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(noMore);
                } else {
                    mBaseQuickAdapter.getData().addAll(rows);
                    mBaseQuickAdapter.notifyDataSetChanged();
                    if (noMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<BaseRefreshBean<E>> response) {
                SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
                if (page == 1) {
                    mStatusLayoutManager.showErrorLayout();
                    refreshLayout.finishRefresh(false);
                } else {
                    // The page stays the last one loaded, so pulling up again asks for it anew.
                    mPage = page - 1;
                    refreshLayout.finishLoadMore(false);
                    ToastUtil.show(response.getMsg());
                }
            }
        }, false);
    }
}
