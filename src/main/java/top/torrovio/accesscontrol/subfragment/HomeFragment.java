/*
 * Lists the community's doors in a three-column grid and routes a tap by the doorKey argument. qr,
 * blueTooth, visitors and password open their own fragments with the door's id and type, while
 * remoteDoor sends a remote-open request directly and toasts the reply. setupUI reads the
 * arguments, sets the title, and builds the status layout and adapter, and loadData fetches the
 * door list. The status layout shows loading until the reply arrives, then success, empty or
 * error, and clicks on the empty or error layout call loadData again.
 */
package top.torrovio.accesscontrol.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.adapter.HomeListAdapter;
import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentHomeBinding;
import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.entity.DoorKey;
import top.torrovio.accesscontrol.viewmodel.HomeViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 智能门禁-门禁列表
 *
 */
public class HomeFragment extends BaseSupportFragment<AccesscontrolFragmentHomeBinding, HomeViewModel> {
    /**
     * Starts with an empty list, and loadData replaces its data when the door list arrives.
     */
    private HomeListAdapter mHomeListAdapter;
    /**
     * Holds one of the DoorKey string keys; a key that matches none of the branches in intent
     * makes a tap do nothing.
     */
    private String doorKey = "";
    /**
     * The flags are forwarded unchanged to the fragment opened for a door: needHouseList to qr,
     * visitors and password, directShowQrcode to qr and visitors, and needDoorList to blueTooth
     * only.
     */
    private boolean mNeedHouseList = false;
    private boolean mDirectShowQrcode = false;
    private boolean mNeedDoorList = false;
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * All four values go into the arguments bundle that setupUI reads back under the same keys.
     */
    public static HomeFragment newInstance(String doorKey, boolean needHouseList, boolean directShowQrcode, boolean needDoorList) {
        Bundle bundle = new Bundle();
        bundle.putString("doorKey", doorKey);
        bundle.putBoolean("needHouseList", needHouseList);
        bundle.putBoolean("directShowQrcode", directShowQrcode);
        bundle.putBoolean("needDoorList", needDoorList);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModel;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void loadData() {
        // Sends the current community id. The same call runs on the first load and on each retry
        // from the empty or error layout.
        enqueue(getApi(AccessControlApi.class).getDoorList(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<List<DoorEntity>>() {

            @Override
            public void onSuccess(ResponseBean<List<DoorEntity>> response) {
                // When ObjectUtils.isEmpty reports the data empty, the empty layout and the server
                // message are shown instead of the grid.
                if (!ObjectUtils.isEmpty(response.getData())) {
                    mStatusLayoutManager.showSuccessLayout();
                    mHomeListAdapter.setNewData(response.getData());
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                    ToastUtil.show(response.getMsg());
                }

            }

            @Override
            public void onFailure(Throwable t, ResponseBean<List<DoorEntity>> response) {
                // Only code 400 shows the error layout; any other failure shows the empty layout,
                // and both cases toast the message.
                if (response.getCode() == 400) {
                    mStatusLayoutManager.showErrorLayout();
                } else  {
                    mStatusLayoutManager.showEmptyLayout();
                }
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accesscontrol_fragment_home;
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            doorKey = getArguments().getString("doorKey", "");
            mNeedHouseList = getArguments().getBoolean("needHouseList", false);
            mDirectShowQrcode = getArguments().getBoolean("directShowQrcode", false);
            mNeedDoorList = getArguments().getBoolean("needDoorList", false);
            // Titles are set here only for remoteDoor, visitors, qr and blueTooth; password gets
            // no title from this block.
            if (DoorKey.remoteDoor.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle(getString(R.string.accesscontrol_remote));
            }
            if (DoorKey.visitors.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle("访客");
            }
            if (DoorKey.qr.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle("二维码开门");
            }
            if (DoorKey.blueTooth.name.equals(doorKey)) {
                mCollapsingAppBar.setTitle("蓝牙开门");
            }
        }
        // Wraps the recycler view so the loading, empty and error states can replace it; the
        // custom-child click does nothing.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.accesscontrolDoorRecyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                loadData();
            }

            @Override
            public void onErrorChildClick(View view) {
                loadData();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();
        // Loading stays visible until the loadData callback picks another layout.
        mStatusLayoutManager.showLoadingLayout();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.accesscontrolDoorRecyclerView.setLayoutManager(gridLayoutManager);
        mHomeListAdapter = new HomeListAdapter(new LinkedList<>());
        mBinding.accesscontrolDoorRecyclerView.setAdapter(mHomeListAdapter);
        // The clicked item is cast to DoorEntity, so the adapter data must hold only door
        // entities.
        mHomeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DoorEntity doorEntity = (DoorEntity) adapter.getData().get(position);
            intent(doorEntity);
        });
    }

    /**
     * Routes one door by doorKey, using the flags read in setupUI, so it relies on setupUI having
     * run first.
     */
    private void intent(DoorEntity item) {
        if (DoorKey.qr.name.equals(doorKey)) {
            start(QrDoorFragment.newInstance(item.getDoorId(), item.getDoorType(), mNeedHouseList, mDirectShowQrcode));
        } else if (DoorKey.blueTooth.name.equals(doorKey)) {
            start(BleDoorFragment.newInstance(item.getDoorId(), item.getDoorType(), mNeedDoorList));
        } else if (DoorKey.visitors.name.equals(doorKey)) {
            start(VisitorFragment.newInstance(item.getDoorId(), item.getDoorType(), item.getName(), mNeedHouseList, mDirectShowQrcode));
        } else if (DoorKey.password.name.equals(doorKey)) {
            start(PasswordDoorFragment.newInstance(item.getDoorId(), item.getDoorType(), item.getName(), mNeedHouseList));
        } else if (DoorKey.remoteDoor.name.equals(doorKey)) {
            // Remote opening has no screen of its own: the request carries the community id with
            // the door's id and type, and both success and failure only toast the server message.
            int id = ServiceFactory.getInstance().getCommunityService().getCommunityId();
            enqueue(getApi(AccessControlApi.class).remote(id, item.getDoorId(), item.getDoorType()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                @Override
                public void onSuccess(ResponseBean<Object> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<Object> response) {
                    ToastUtil.show(response.getMsg());
                }
            });
        }
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.accesscontrol_app_name);
    }

}
