/*
 * Supplies SmartRefreshCommonFragment with what it needs for a paged list of followed users: the
 * adapter, the refresh layout, the recycler view and the request that getDataSource builds from
 * mPage. The child-click listener added in setupUI sends the attention request for the clicked
 * row's user. When that request succeeds, it calls onRefresh, so the list is fetched from the
 * server again rather than edited locally.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.AttentionAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborListBinding;
import top.torrovio.neighbor.entity.AttentionEntity;

/**
 * The users the caller follows, paged; "unfollow" stops following one and loads the list again.
 */
public class AttentionFragment extends SmartRefreshCommonFragment<NeighborListBinding, BaseViewModel, AttentionEntity, AttentionAdapter> {

    /**
     * The page takes no parameters, so its arguments are an empty Bundle.
     */
    public static AttentionFragment newInstance() {
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_list;
    }

    @Override
    protected int getVariable() {
        return BR.AttentionFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // The provider is scoped to this fragment, so the model lives as long as this fragment
        // does.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_attention_title);
    }

    @Override
    protected AttentionAdapter initAdapter() {
        return new AttentionAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.neighborRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Keeps the base builder's settings and replaces only the empty-state text.
        return super.getStatusLayoutManagerBuilder().setDefaultEmptyText(R.string.neighbor_empty_str);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Any child click on a row acts on that row's user, and position indexes getData(). A
        // successful response triggers a fresh fetch instead of removing the row, so the list
        // matches what the server returns.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) ->
                enqueue(getApi(NeighborApi.class).attention(mBaseQuickAdapter.getData().get(position).getUserId()), response -> onRefresh(), false));
    }

    @Override
    protected void loadData() {
        // The first load goes through the same onRefresh path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<AttentionEntity>>> getDataSource() {
        // mPage is read when this is called, so the request carries whichever page is current at
        // that moment.
        return getApi(NeighborApi.class).getAttentionList(ParamsBuilder.builder().put("page", mPage).buildBody());
    }
}
