/*
 * Paged list of previously issued visitor passwords, built on SmartRefreshCommonFragment, which is
 * given the adapter, the refresh layout and the list view through the overrides below. Each load
 * posts the base class's current mPage to the record endpoint and returns the observable for the
 * base class to consume. loadData starts the list through onRefresh. When there are no results, a
 * status layout shows a fixed image with its click view hidden.
 */
package top.torrovio.accesscontrol.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.adapter.PasswordDoorHistoryAdapter;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolPasswordDoorHistoryBinding;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.accesscontrol.viewmodel.PasswordDoorHistoryViewModel;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class PasswordDoorHistoryFragment extends SmartRefreshCommonFragment<AccesscontrolPasswordDoorHistoryBinding, PasswordDoorHistoryViewModel, VisitorHistoryEntity, PasswordDoorHistoryAdapter> {

    /**
     * Takes no parameters; the empty Bundle only gives the fragment an arguments object.
     */
    public static PasswordDoorHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        PasswordDoorHistoryFragment fragment = new PasswordDoorHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.PasswordDoorHistoryFragmentVM;
    }

    @Override
    protected PasswordDoorHistoryViewModel getModel() {
        return new ViewModelProvider(this).get(PasswordDoorHistoryViewModel.class);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getDataSource() {

        // Only the page number is sent, and the body is rebuilt on every call, so each request
        // carries the mPage value current at that moment.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();

        return getApi(AccessControlApi.class).getGuestPasswordRecord(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the same SmartRefreshLayout returned by getSmartRefreshLayout,
        // with its own empty image and no clickable retry view.
        return new StatusLayoutManager.Builder(mBinding.accesscontrolSmartRefreshLayout)
                .setDefaultEmptyImg(R.drawable.foundation_visiting)
                .setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected void loadData() {
        // The first load reuses onRefresh instead of having a separate first-load path.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_password_door_history;
    }

    @Override
    protected PasswordDoorHistoryAdapter initAdapter() {
        // The adapter starts with an empty list.
        return new PasswordDoorHistoryAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // This view and the recycler view below both come from the binding of the layout named in
        // getLayoutId.
        return mBinding.accesscontrolSmartRefreshLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.accesscontrolRecyclerView;
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_visitor_history);
    }
}
