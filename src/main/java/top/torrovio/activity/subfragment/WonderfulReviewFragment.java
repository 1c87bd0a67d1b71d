/*
 * Lists the current community's reviews through SmartRefreshCommonFragment. This class supplies
 * the layout, adapter, views and the request, which sends the page number and the community id
 * from the community service. A tap does two things in order: it opens the row's url in the web
 * container through ARouterNavigator, then sends viewReview with the row's id. loadData starts
 * with onRefresh.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.ReviewAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityListBinding;
import top.torrovio.activity.entity.ReviewEntity;
import top.torrovio.activity.viewmodel.WonderfulReviewViewModel;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * The wonderful reviews of the current community, paged; a row opens its page in the web
 * container and is counted as viewed.
 */
public class WonderfulReviewFragment extends SmartRefreshCommonFragment<ActivityListBinding, WonderfulReviewViewModel, ReviewEntity, ReviewAdapter> {

    public static WonderfulReviewFragment newInstance() {
        return new WonderfulReviewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected int getVariable() {
        return BR.WonderfulReviewFragmentVM;
    }

    @Override
    protected WonderfulReviewViewModel getModel() {
        return new ViewModelProvider(this).get(WonderfulReviewViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.activity_review);
    }

    @Override
    protected ReviewAdapter initAdapter() {
        // Empty until the first page of reviews arrives.
        return new ReviewAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.activityListRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.activityListRecycler;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ReviewEntity>>> getDataSource() {
        // The community id is read from the service on each request, so the next refresh or page
        // follows any change of community; mPage and communityId are the only body fields.
        return getApi(ActivityApi.class).getReviewList(ParamsBuilder.builder().put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody());
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The row is looked up by position in the adapter's data at tap time.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The web container gets only the url, under the key "url".
            bundle.putString("url", mBaseQuickAdapter.getData().get(position).getUrl());
            ARouterNavigator.navigationWebContainer(bundle);
            // The view is counted after navigation starts; the empty callback ignores the
            // response, so the row's viewNum shown in the list is not changed here.
            enqueue(getApi(ActivityApi.class).viewReview(mBaseQuickAdapter.getData().get(position).getId()), response -> {
            }, false);
        });
    }

    @Override
    protected void loadData() {
        // The first load takes the refresh path.
        onRefresh();
    }
}
