/*
 * Shows one borrow application fetched by its id. newInstance stores the id in the arguments
 * Bundle, setupUI copies it into mId, and loadData then requests the detail through BorrowApi and
 * fills the bound views from the result. Because loadData reads mId, it only sends the right id
 * once setupUI has run. On success the text fields are filled and the status text is tinted by its
 * status code; on failure only a toast with the server message is shown.
 */
package top.torrovio.borrow.subfragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowApplyDetailFragmentBinding;
import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.borrow.viewmodel.BorrowApplyViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class BorrowApplyDetailFragment extends BaseSupportFragment<BorrowApplyDetailFragmentBinding, BorrowApplyViewModel> {

    /**
     * Application id taken from the "id" argument; it stays 0 when no arguments were set, and 0 is
     * then sent as the id.
     */
    private int mId;

    public static BorrowApplyDetailFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);

        BorrowApplyDetailFragment fragment = new BorrowApplyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.BorrowApplyVM;
    }

    @Override
    protected BorrowApplyViewModel getModel() {
        return new ViewModelProvider(this).get(BorrowApplyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.borrow_apply_detail_fragment;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.borrow_apply_detail);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mId = getArguments().getInt("id");
        }
    }

    @Override
    protected void loadData() {
        BorrowApi borrowApi = getApi(BorrowApi.class);

        // The request is keyed by mId, and both the success and the failure paths arrive on this
        // callback.
        enqueue(borrowApi.borrowApplyDetail(mId), new NetWorkDelegate.BaseEnqueueCall<BorrowListItemEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<BorrowListItemEntity> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<BorrowListItemEntity> responseBean) {
                BorrowListItemEntity data = responseBean.getData();
                // A null payload leaves every view as it was laid out; nothing is cleared and no
                // message is shown.
                if (data != null) {
                    mBinding.houseName.setText(data.getHouseName());
                    // A missing name or phone becomes an empty string, so a name with no phone
                    // gives "name, " instead of "name, null".
                    String userInfo = dealString(data.getUserName()) + ", " + dealString(data.getPhone());
                    mBinding.userInfo.setText(userInfo);
                    // The item name and both planned dates are appended to fixed labels without
                    // dealString, so a null value among them shows as the text null.
                    mBinding.content.setText("借用物品：" + data.getName());
                    mBinding.topTime.setText("借用日期：" + data.getStartTime());
                    mBinding.midTime.setText("预计归还日期：" + data.getEndTime());
                    // Only the actual return time goes through dealString, so when it is missing
                    // the label is shown with nothing after it.
                    mBinding.bottomTime.setText("实际归还日期：" + dealString(data.getReturnTime()));
                    mBinding.createTime.setText(data.getCtDate());
                    mBinding.state.setText(data.getStatus());
                    ColorStateList colorStateList;
                    // Status codes share colours in groups: 0 and 2 use 437CFD, 1 uses 00D568, 3
                    // and 6 use FF5A47, 4 and 5 use 646874, and any other code falls back to
                    // 080808. For example, code 6 gets the same colour as code 3, and code 7 gets
                    // the default.
                    switch (data.getStatusCode()) {
                        case 0:
                        case 2:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_437CFD));
                            break;
                        case 1:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_00D568));
                            break;
                        case 3:
                        case 6:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_FF5A47));
                            break;
                        case 4:
                        case 5:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_646874));
                            break;
                        default:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
                    }
                    mBinding.state.setTextColor(colorStateList);
                }
            }
        }, false);
    }

    /**
     * Returns "" for null or empty input and the input itself otherwise, so string concatenation
     * never shows the word null.
     */
    private String dealString(String data) {
        String result = "";
        return TextUtils.isEmpty(data) ? result : data;
    }
}
