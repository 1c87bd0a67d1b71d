/*
 * Shows the detail of one trusteeship record whose id comes in the fragment arguments. setupUI
 * reads the id, then loadData fetches the record by that id. On success it fills the text views,
 * builds the image grid and colours the status text by status code. A failed request only shows
 * the server message.
 */
package top.torrovio.borrow.subfragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowTrusteeshipDetailFragmentBinding;
import top.torrovio.borrow.entity.BorrowImageEntity;
import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.borrow.viewmodel.BorrowApplyViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class TrusteeshipDetailFragment extends BaseSupportFragment<BorrowTrusteeshipDetailFragmentBinding, BorrowApplyViewModel> {

    /**
     * Stays 0 if no arguments were set, and then id 0 is what gets requested.
     */
    private int mId;

    /**
     * Stores the record id under "id", which setupUI reads back.
     */
    public static TrusteeshipDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        TrusteeshipDetailFragment fragment = new TrusteeshipDetailFragment();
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
        return R.layout.borrow_trusteeship_detail_fragment;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.borrow_trusteeship_detail);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mId = getArguments().getInt("id");
        }
    }

    @Override
    protected void loadData() {

        // Uses mId, so setupUI must have run first for the requested id to be the one passed to
        // newInstance.
        enqueue(getApi(BorrowApi.class).trusteeshipDetail(mId), new NetWorkDelegate.BaseEnqueueCall<BorrowListItemEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<BorrowListItemEntity> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<BorrowListItemEntity> response) {
                BorrowListItemEntity entity = response.getData();
                // A null record leaves every view as it was and shows no message.
                if (entity != null) {
                    mBinding.houseName.setText(entity.getHouseName());
                    // dealString turns a null or empty name or phone into "", so a missing phone
                    // gives "Name, " instead of "Name, null".
                    mBinding.userInfo.setText(dealString(entity.getUserName()) + ", " + dealString(entity.getPhone()));
                    // Name, start and end times are concatenated directly, while the return time
                    // and remark go through dealString so that a missing one leaves only the
                    // label.
                    mBinding.content.setText("托管物品：" + entity.getName());
                    mBinding.topTime.setText("托管日期：" + entity.getStartTime());
                    mBinding.midTime.setText("预计取走日期：" + entity.getEndTime());
                    mBinding.bottomTime.setText("实际取走日期：" + dealString(entity.getReturnTime()));
                    mBinding.createTime.setText(entity.getCtDate());
                    mBinding.state.setText(entity.getStatus());
                    mBinding.remark.setText("备注：" + dealString(entity.getMark()));
                    setImageList(entity.getImages());

                    ColorStateList colorStateList;
                    // Status codes are grouped into colours: 3 and 6 share one, 0 and 2 another, 1
                    // has its own, and 4 and 5 share a fourth. For example, code 2 gets the same
                    // colour as code 0.
                    switch (entity.getStatusCode()) {
                        case 3:
                        case 6:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_FF5A47));
                            break;
                        case 0:
                        case 2:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_437CFD));
                            break;
                        case 1:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_00D568));
                            break;
                        case 4:
                        case 5:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_646874));
                            break;
                        // Any code outside 0 to 6 falls back to the default colour.
                        default:
                            colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
                            break;
                    }
                    mBinding.state.setTextColor(colorStateList);
                }
            }
        }, false);
    }

    /**
     * Hides the image grid when the path list is null or empty; otherwise shows it and fills it
     * with one image entity per path, in list order.
     */
    private void setImageList(List<String> imagePath) {
        if (CollectionUtil.isEmpty(imagePath)) {
            mBinding.imageGridLayout.setVisibility(View.GONE);
        } else {
            mBinding.imageGridLayout.setVisibility(View.VISIBLE);
            List<BorrowImageEntity> list = new ArrayList<>();
            // Each path string is wrapped in an image entity because the grid takes entities, not
            // raw strings.
            for (String s : imagePath) {
                list.add(new BorrowImageEntity(s));
            }
            mBinding.imageGridLayout.setImageList(list, true);
        }
    }

    /**
     * Maps null and "" to "" and returns any other string unchanged, so text built from optional
     * fields never contains "null".
     */
    private String dealString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

}
