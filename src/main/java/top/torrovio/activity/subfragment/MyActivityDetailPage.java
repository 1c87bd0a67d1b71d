/*
 * Loads one enrolment once, in loadData, and writes it into two text views. The first holds the
 * title; the second holds one string built from R.string.activity_detail_lines with ten values in
 * a fixed order. There is no refresh or list, and a failed request only shows the server's
 * message. The argument "id" set by newInstance is the page's only input.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityMyDetailBinding;
import top.torrovio.activity.entity.MyActivityEntity;
import top.torrovio.activity.viewmodel.MyActivityDetailViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * The user's enrolment in one activity (argument "id", the activity's id): the activity, then
 * what the enrolment form sent.
 */
public class MyActivityDetailPage extends BaseSupportFragment<ActivityMyDetailBinding, MyActivityDetailViewModel> {

    /**
     * MyActivityPage passes the id of the tapped row here.
     */
    public static MyActivityDetailPage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        MyActivityDetailPage fragment = new MyActivityDetailPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_detail;
    }

    @Override
    protected int getVariable() {
        return BR.MyActivityDetailPageVM;
    }

    @Override
    protected MyActivityDetailViewModel getModel() {
        return new ViewModelProvider(this).get(MyActivityDetailViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.activity_my_detail);
    }

    /**
     * Nothing to prepare, as both text views are filled in onSuccess.
     */
    @Override
    protected void setupUI() {
    }

    @Override
    protected void loadData() {
        // The id is read from the arguments at load time, so the page shows whichever activity
        // newInstance was given.
        enqueue(getApi(ActivityApi.class).getMyActivitiesDetail(getArguments().getInt("id")), new NetWorkDelegate.BaseEnqueueCall<MyActivityEntity>() {
            @Override
            public void onSuccess(ResponseBean<MyActivityEntity> response) {
                MyActivityEntity e = response.getData();
                mBinding.activityDetailTitle.setText(e.getTitle());
                // The resource's placeholders take these ten values in this order: two dates,
                // address, place, name, phone, the enrolment count, the child count, the remark
                // and the enrolment time. The counts are ints and the rest are strings, so a
                // change to the string resource must change this call too. For example, hasChild
                // false with childNum 2 shows 0.
                mBinding.activityDetailLines.setText(getString(R.string.activity_detail_lines, e.getStartDate(), e.getEndDate(),
                        e.getAddress(), e.getPlace(), e.getName(), e.getPhone(), e.getEnrollNum(), e.isHasChild() ? e.getChildNum() : 0,
                        e.getEnrollRemark(), e.getCtDate()));
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<MyActivityEntity> response) {
                // Only the server's message is shown, and the text views keep whatever they held
                // before.
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }
}
