/*
 * Lists the members of my houses in the current community, and StatusLayoutManager switches the
 * list between loading, empty, error and content views. A tap on a row opens
 * MyPropertyDialogFragment with the item, its position and its houseId. The dialog answers through
 * onFinishEditDialog, which deletes the member on the server and then drops that row locally.
 * loadData uses mStatusLayoutManager and mAdapter, which setupUI creates.
 */
package top.torrovio.feature.property;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyHouseBinding;
import top.torrovio.feature.property.api.MyPropertyApi;
import top.torrovio.feature.property.entity.MyPropertySubEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * My houses in the current community and the people in each. Tapping a person opens
 * {@link MyPropertyDialogFragment}; its button moves that person out of the house.
 */
public class MyPropertyFragment extends BaseSupportFragment<FeatureMyHouseBinding, BaseViewModel>
        implements MyPropertyDialogFragment.EditTextDialogListener {

    /**
     * Holds the rows; onFinishEditDialog removes from its data by the position the dialog was
     * opened with.
     */
    private MyPropertyAdapter mAdapter;
    private StatusLayoutManager mStatusLayoutManager;

    public static MyPropertyFragment newInstance() {
        return new MyPropertyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_my_house;
    }

    @Override
    protected int getVariable() {
        return BR.myHouseViewModel;
    }

    @Override
    protected BaseViewModel getModel() {
        // A plain BaseViewModel, because the list lives in the adapter and not in LiveData.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.feature_my_property));
        // Built over recycleView so that its loading, empty and error layouts take the list's
        // place.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView).build();
        // Starts empty; setNewData replaces the rows once members arrive.
        mAdapter = new MyPropertyAdapter(new ArrayList<>());
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyPropertySubEntity item = mAdapter.getItem(position);
            // The position goes to the dialog so that its callback can name the same row, together
            // with the userId and houseId that the delete needs.
            MyPropertyDialogFragment dialog = MyPropertyDialogFragment.newInstance(item, position, item.getHouseId());
            // The dialog calls back the target fragment, which must share its fragment manager.
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "");
        });
    }

    @Override
    protected void loadData() {
        // The loading view is shown before the request, and each outcome below replaces it.
        mStatusLayoutManager.showLoadingLayout();
        enqueue(getApi(MyPropertyApi.class).memberList(ServiceFactory.getInstance().getCommunityService().getCommunityId()),
                new NetWorkDelegate.BaseEnqueueCall<List<MyPropertySubEntity>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<MyPropertySubEntity>> bean) {
                        // Null and empty data both show the empty layout and leave the adapter's
                        // rows untouched.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            mStatusLayoutManager.showEmptyLayout();
                        } else {
                            mStatusLayoutManager.showSuccessLayout();
                            // All rows are replaced by the new list.
                            mAdapter.setNewData(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<List<MyPropertySubEntity>> bean) {
                        // On failure the rows stay as they were; only the error layout and the
                        // server's message are shown.
                        mStatusLayoutManager.showErrorLayout();
                        ToastUtil.show(bean.getMsg());
                    }
                }, false);
    }

    /**
     * The dialog's button: moves the person at position out of the house.
     */
    @Override
    public void onFinishEditDialog(int position, int userId, int houseId) {
        // The member is removed on the server first; the local row goes only after success.
        enqueue(getApi(MyPropertyApi.class).removeMember(houseId, userId), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onSuccess(ResponseBean<Object> bean) {
                // With houseIds 5, 5, 8, removing row 0 moves the old row 1 to position 0, and
                // that row must now show house 5's name.
                mAdapter.getData().remove(position);
                // Every row is redrawn, as the next row may now head its house.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<Object> bean) {
                // The row stays in the list, and the server's message explains the failure.
                ToastUtil.show(bean.getMsg());
            }
        });
    }
}
