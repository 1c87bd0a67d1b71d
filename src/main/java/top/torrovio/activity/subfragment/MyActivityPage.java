/*
 * Lists the user's enrolled activities through SmartRefreshCommonFragment. This class supplies the
 * layout, adapter, refresh layout, recycler and the request for page mPage, which the base class
 * uses. loadData starts with onRefresh, and setupUI adds the row click after the base setup. Each
 * row is a CommActivityEntity, and a tap hands the row's id to MyActivityDetailPage.
 */
package top.torrovio.activity.subfragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.MyActivityAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityListBinding;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.viewmodel.MyActivityViewModel;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * The activities the user enrolled in, latest enrolment first, paged; a row opens the enrolment.
 */
public class MyActivityPage extends SmartRefreshCommonFragment<ActivityListBinding, MyActivityViewModel, CommActivityEntity, MyActivityAdapter> {

    public static MyActivityPage newInstance() {
        return new MyActivityPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected int getVariable() {
        return BR.MyActivityPageVM;
    }

    @Override
    protected MyActivityViewModel getModel() {
        return new ViewModelProvider(this).get(MyActivityViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.activity_my);
    }

    @Override
    protected MyActivityAdapter initAdapter() {
        // Starts empty; rows arrive only through the data source below.
        return new MyActivityAdapter(new LinkedList<>());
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
    protected Observable<ResponseBean<BaseRefreshBean<CommActivityEntity>>> getDataSource() {
        // The request is built anew on each call, so it carries the current value of mPage, kept
        // by the base class, as "page" in the body.
        return getApi(ActivityApi.class).getMyActivities(ParamsBuilder.builder().put("page", mPage).buildBody());
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Keeps the base builder's settings, adds the no-enrolment text and hides the empty view's
        // click target.
        return super.getStatusLayoutManagerBuilder().setDefaultEmptyText(R.string.activity_no_enroll).setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The row is read from the adapter's data at tap time, so it matches whatever page the
        // list shows then; the id opened is the activity's id.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
                start(MyActivityDetailPage.newInstance(mBaseQuickAdapter.getData().get(position).getId())));
    }

    @Override
    protected void loadData() {
        // The first load goes through the same path as a pull to refresh.
        onRefresh();
    }
}
