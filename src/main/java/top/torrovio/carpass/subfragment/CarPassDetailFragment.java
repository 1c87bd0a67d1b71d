/*
 * Shows one car pass record. newInstance stores the record id in the argument Bundle, setupUI
 * reads it back into mId, and loadData, which relies on mId already being set, requests passDetail
 * for that id and copies the returned entity's fields into the bound views. The status id picks
 * the status text colour, and status 2 also shows the bottom rejection section with its reason and
 * images. setImageList turns a URL list into CarPassImageEntity items for a NineGridView, or hides
 * the grid when there are none. A failed request shows the response message as a toast.
 */
package top.torrovio.carpass.subfragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;
import top.torrovio.carpass.api.CarPassApi;
import top.torrovio.carpass.databinding.CarpassDetailFragmentBinding;
import top.torrovio.carpass.entity.CarPassImageEntity;
import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.carpass.viewmodel.CarPassViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Binds carpass_detail_fragment to a CarPassViewModel; all data shown here comes from the one
 * passDetail request, not from the view model.
 */
public class CarPassDetailFragment extends BaseSupportFragment<CarpassDetailFragmentBinding, CarPassViewModel>
{

    /**
     * Id of the pass record to show; stays 0 when the fragment has no arguments.
     */
    private int mId;

    /**
     * The "id" key must match the one setupUI reads, or mId silently falls back to 0.
     */
    public static CarPassDetailFragment newInstance(int id)
    {
        Bundle args = new Bundle();
        args.putInt("id", id);
        CarPassDetailFragment fragment = new CarPassDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable()
    {
        // Id of the layout variable named CarPassDetailVM in this module's binding class.
        return BR.CarPassDetailVM;
    }

    @Override
    protected CarPassViewModel getModel()
    {
        // ViewModelProvider(this) scopes the instance to this fragment, so repeated calls during
        // its life return the same view model.
        return new ViewModelProvider(this).get(CarPassViewModel.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.carpass_detail_fragment;
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.carpass_detail);
    }

    @Override
    protected void setupUI()
    {
        if (getArguments() != null)
        {
            // getInt returns 0 when the key is missing, so a Bundle without "id" still yields a
            // request for id 0.
            mId = getArguments().getInt("id");
        }
    }

    @Override
    protected void loadData()
    {
        enqueue(getApi(CarPassApi.class).passDetail(mId), new NetWorkDelegate.BaseEnqueueCall<CarPassListItemEntity>()
        {
            @Override
            public void onSuccess(ResponseBean<CarPassListItemEntity> data)
            {
                // When the response carries no entity, none of the fields below are touched and
                // the bound views keep their layout defaults; the rejection section is still
                // hidden further down.
                CarPassListItemEntity baseRefreshBean = data.getData();
                if (baseRefreshBean != null)
                {
                    mBinding.houseName.setText(baseRefreshBean.getHouseName());
                    // dealString maps null to an empty string, so a null name with phone "123"
                    // reads ", 123" rather than "null, 123".
                    mBinding.userInfo.setText(dealString(baseRefreshBean.getUserName()) + ", " + dealString(baseRefreshBean.getPhone()));
                    mBinding.content.setText(baseRefreshBean.getCarryThings());
                    // 处理图片
                    setImageList(mBinding.imageGridLayout, baseRefreshBean.getUserImage());
                    // 处理备注
                    if (TextUtils.isEmpty(baseRefreshBean.getMark()))
                    {
                        mBinding.remark.setVisibility(View.GONE);
                    }
                    else
                    {
                        mBinding.remark.setVisibility(View.VISIBLE);
                        mBinding.remark.setText(baseRefreshBean.getMark());
                    }

                    // 放行日期
                    mBinding.releaseTime.setText("放行日期：" + baseRefreshBean.getPassDate());
                    // 放行车牌
                    mBinding.carNumber.setText("放行车牌：" + baseRefreshBean.getCarNumber());

                    // 创建时间
                    mBinding.createTime.setText(baseRefreshBean.getCtDate());
                    // 状态
                    mBinding.state.setText(baseRefreshBean.getStatusName());
                    ColorStateList color;
                    // Status ids 0 to 3 each get their own foundation colour resource; any other
                    // id, for example 5, falls through to the default colour.
                    switch (baseRefreshBean.getStatusId())
                    {
                        case 0:
                            color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_437CFD));
                            break;
                        case 1:
                            color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_35A752));
                            break;
                        case 2:
                            color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_FF5A47));
                            break;
                        case 3:
                            color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_646874));
                            break;
                        default:
                            // 默认是黑色
                            color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
                            break;
                    }
                    mBinding.state.setTextColor(color);
                }

                // Only status 2 opens the rejection section; every other case, including a null
                // entity, sets it to GONE explicitly.
                if (data.getData() != null && data.getData().getStatusId() == 2)
                {
                    mBinding.bottomGroup.setVisibility(View.VISIBLE);
                    mBinding.notPassReasonContent.setText(data.getData().getRejectReason());
                    setImageList(mBinding.notPassImgList, data.getData().getRejectImage());
                }
                else
                {
                    mBinding.bottomGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<CarPassListItemEntity> data)
            {
                ToastUtil.show(data.getMsg());
            }
        }, false);
    }

    /**
     * Shared by the user image grid and the rejection image grid; a null view is ignored without
     * error.
     */
    private void setImageList(NineGridView nineGridView, List<String> imageList)
    {
        if (nineGridView == null)
        {
            return;
        }

        // With no images the grid is hidden rather than left empty, so it takes no space.
        if (CollectionUtil.isEmpty(imageList))
        {
            nineGridView.setVisibility(View.GONE);
            return;
        }

        nineGridView.setVisibility(View.VISIBLE);
        List list = new ArrayList<>();
        // Each URL becomes one CarPassImageEntity, keeping the server's order in the grid.
        for (String url : imageList)
        {
            list.add(new CarPassImageEntity(url));
        }
        nineGridView.setImageList(list, true);
    }

    /**
     * Returns "" for null or empty input and the string itself otherwise, so concatenation never
     * prints "null".
     */
    private String dealString(String string)
    {
        return TextUtils.isEmpty(string) ? "" : string;
    }
}
