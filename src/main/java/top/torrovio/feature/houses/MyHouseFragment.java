/*
 * Lists the user's houses for one repair type and community and returns the tapped one to whoever
 * started the hosting activity. newInstance stores both values in the arguments, and setupUI wires
 * the header, a status layout around the list and an empty adapter. loadData fetches the list from
 * MyHouseApi and switches between the loading, empty, content and error states. A tap puts the
 * item under "my_house" in a RESULT_OK intent and finishes the activity.
 */
package top.torrovio.feature.houses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyHouseBinding;
import top.torrovio.feature.houses.dialog.PropertyDialogAdapter;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * My houses of one type in one community; tapping one finishes the activity with it as result
 * extra "my_house".
 */
public class MyHouseFragment extends BaseSupportFragment<FeatureMyHouseBinding, BaseViewModel> {

    /**
     * Both fields are created in setupUI. loadData and the click listener use them, so setupUI has
     * to run first.
     */
    private PropertyDialogAdapter mAdapter;
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * The keys written here are the ones loadData reads back. A fragment built without newInstance
     * has null arguments and fails there.
     */
    public static MyHouseFragment newInstance(int type, int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("repair_type", type);
        bundle.putInt("communityId", communityId);
        MyHouseFragment fragment = new MyHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_my_house;
    }

    @Override
    protected int getVariable() {
        // This is the id that FeatureMyHouseBindingImpl.setVariable accepts; any other id would be
        // rejected there.
        return BR.myHouseViewModel;
    }

    @Override
    protected BaseViewModel getModel() {
        // The model is scoped to this fragment, so the same BaseViewModel instance comes back
        // while the fragment's ViewModelStore lives.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.feature_select_house));
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView).build();
        mAdapter = new PropertyDialogAdapter(new ArrayList<>());
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            // getItem(position) is the MyHouses shown in the tapped row. It goes in as a
            // Serializable extra.
            data.putExtra("my_house", mAdapter.getItem(position));
            _mActivity.setResult(Activity.RESULT_OK, data);
            _mActivity.finish();
        });
    }

    @Override
    protected void loadData() {
        mStatusLayoutManager.showLoadingLayout();
        enqueue(getApi(MyHouseApi.class).myHouseList(getArguments().getInt("repair_type"), getArguments().getInt("communityId")),
                new NetWorkDelegate.BaseEnqueueCall<List<MyHouses>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<MyHouses>> bean) {
                        // A null list and an empty list both show the empty layout, and the
                        // adapter keeps whatever it held before.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            mStatusLayoutManager.showEmptyLayout();
                        } else {
                            mStatusLayoutManager.showSuccessLayout();
                            mAdapter.setNewData(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<List<MyHouses>> bean) {
                        mStatusLayoutManager.showErrorLayout();
                        ToastUtil.show(bean.getMsg());
                    }
                }, false);
    }
}
