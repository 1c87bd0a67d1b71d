/*
 * Shows the community's services in one list. setupUI attaches an empty MultiServiceAdapter to the
 * recycler view. loadData then asks MainModuleApi.all for the current community's rows and, on
 * success, replaces the adapter's data; on failure it shows the server message. The success
 * callback writes to mAdapter, so setupUI has to have run by then.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.MultiServiceAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleAllServicePageBinding;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

/**
 * All services of the community, opened from the home grid's "more" item: the server's rows of
 * group titles, module grids and spacers, each module opened as MultiServiceAdapter decides.
 */
public class AllServicePage extends BaseSupportFragment<MainmoduleAllServicePageBinding, BaseViewModel> {

    private MultiServiceAdapter mAdapter;

    /**
     * The arguments bundle stays empty; the page takes its community from the community service
     * when it loads.
     */
    public static AllServicePage newInstance() {
        Bundle args = new Bundle();
        AllServicePage fragment = new AllServicePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_all_service_page;
    }

    @Override
    protected int getVariable() {
        return BR.AllServicePageVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // Scoped to this fragment through ViewModelProvider, so the model lives as long as the
        // page.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "全部服务";
    }

    @Override
    protected void setupUI() {
        mAdapter = new MultiServiceAdapter(new ArrayList<>());
        mBinding.recycleView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // Read when loading starts, so the request always uses the community that is current at
        // that moment.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(MainModuleApi.class).all(communityId), new NetWorkDelegate.BaseEnqueueCall<List<MultiServiceEntity>>() {
            @Override
            public void onSuccess(ResponseBean<List<MultiServiceEntity>> data) {
                // setNewData replaces any earlier rows instead of appending to them.
                mAdapter.setNewData(data.getData());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<MultiServiceEntity>> response) {
                // On failure only a toast appears; the list keeps whatever it held before.
                ToastUtil.show(response.getMsg());
            }
        });
    }
}
