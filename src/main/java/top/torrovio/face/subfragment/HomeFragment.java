/*
 * Shows the current community's face entries in a list and lets the user add or delete them.
 * setupUI builds the status layout and the adapter, and loadData fetches the list through FaceApi,
 * switching between loading, empty, error and success layouts. Delete asks for confirmation, calls
 * deleteFace and then reloads the list. The add button opens FaceInputFragment for a result; if it
 * returns needRefresh as true, the list reloads and scrolls to its last row. loadData dereferences
 * mLayoutManager and mHomeAdapter, so setupUI has to run before it.
 */
package top.torrovio.face.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.face.BR;
import top.torrovio.face.R;
import top.torrovio.face.adapter.HomeAdapter;
import top.torrovio.face.api.FaceApi;
import top.torrovio.face.databinding.FaceHomeFragmentBinding;
import top.torrovio.face.entity.FaceEntity;
import top.torrovio.face.viewmodel.HomeViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * @see FaceInputFragment
 * @see HomeViewModel
 */
public class HomeFragment extends BaseSupportFragment<FaceHomeFragmentBinding, HomeViewModel> {

    /**
     * Starts with an empty list in setupUI, and each successful non-empty load replaces its
     * contents through setNewData.
     */
    private HomeAdapter mHomeAdapter;
    private StatusLayoutManager mLayoutManager;
    /**
     * FaceInputFragment -> addFace  -> pop -> scrollToEnd
     */
    private boolean mNeedScrollToEnd = false;
    /**
     * FaceInputFragment -> addFace  -> pop
     */
    public static final int NEED_REFRESH_CODE = 1111;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "人脸采集";
    }

    @Override
    protected int getVariable() {
        // Comes from the face package's own BR class, not top.torrovio.feature.BR.
        return BR.HomeViewModelVM;
    }

    @Override
    protected HomeViewModel getModel() {
        // A provider scoped to this fragment returns the same HomeViewModel instance for as long
        // as the fragment's ViewModelStore lives.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.face_home_fragment;
    }

    @Override
    protected void loadData() {
        mLayoutManager.showLoadingLayout();
        // The community id is read again on every call, so each reload uses the community that is
        // current at that moment.
        enqueue(getApi(FaceApi.class).getFaceList(ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<List<FaceEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<FaceEntity>> data) {
                mLayoutManager.showErrorLayout();
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<FaceEntity>> data) {
                // The empty layout is shown instead of the list, so the adapter keeps whatever
                // rows it held before.
                if (CollectionUtil.isEmpty(data.getData())) {
                    mLayoutManager.showEmptyLayout();
                } else {
                    mLayoutManager.showSuccessLayout();
                    mHomeAdapter.setNewData(data.getData());
                    // The flag is cleared only when a scroll actually happens. With five rows the
                    // list scrolls to position 4, but with a single row nothing scrolls and the
                    // flag stays set for the next successful load.
                    if (mNeedScrollToEnd) {
                        if (mHomeAdapter.getItemCount() > 1) {
                            mBinding.faceRecyclerView.smoothScrollToPosition(mHomeAdapter.getItemCount() - 1);
                            mNeedScrollToEnd = false;
                        }
                    }
                }
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        // The literal 1111 must stay equal to NEED_REFRESH_CODE, because onFragmentResult compares
        // against that constant and ignores any other request code.
        mBinding.faceInput.setOnClickListener(view -> startForResult(FaceInputFragment.newInstance(), 1111));
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.faceRecyclerView).setDefaultEmptyClickViewVisible(false).setDefaultEmptyImg(R.drawable.face_list_empty).setDefaultEmptyText(R.string.face_empty).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onErrorChildClick(View view) {
                // Tapping the error layout retries the same fetch, which shows the loading layout
                // again.
                loadData();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }

            @Override
            public void onEmptyChildClick(View view) {

            }
        }).build();

        mHomeAdapter = new HomeAdapter(new ArrayList<>());
        mHomeAdapter.bindToRecyclerView(mBinding.faceRecyclerView);
        mHomeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read when the row is tapped, so the id sent to deleteMember is the one
            // the user saw, even if the dialog stays open.
            FaceEntity item = (FaceEntity) adapter.getItem(position);
            if (view.getId() == R.id.delete) {
                new MyDialog(_mActivity).setTitleVisible(false).setContent(getString(R.string.face_delete_ok)).setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // Only the right button deletes; the left button just closes the dialog.
                        deleteMember(item.getId());
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).show();
            }
        });
    }

    /**
     * 删除人脸
     */
    final void deleteMember(int id) {
        enqueue(getApi(FaceApi.class).deleteFace(id, ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Object> objectResponseBean) {
                ToastUtil.show(objectResponseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> objectResponseBean) {
                ToastUtil.show(objectResponseBean.getMsg());
                // Reloading after a delete leaves mNeedScrollToEnd unchanged, so the list scrolls
                // only if an earlier scroll request is still pending.
                loadData();
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null result Bundle ends here, so returning from FaceInputFragment without data does
        // not reload anything.
        if (null == data) return;
        if (requestCode == NEED_REFRESH_CODE) {
            // Bundle.getBoolean returns false for a missing key, so the list is refreshed only
            // when needRefresh is explicitly true.
            if (data.getBoolean("needRefresh")) {
                mNeedScrollToEnd = true;
                loadData();
            }
        }
    }
}
