/*
 * Reuses HomeFragment's list, post navigation and refresh-on-return. It changes the binding
 * variable, the title and the data request, which asks for getMyMomentList with the same page and
 * communityId parameters. setupUI calls super first, which shows and wires the publish button, and
 * then hides the button.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * The caller's own posts in the community, as the feed lists them, without the publish button.
 */
public class MyMomentFragment extends HomeFragment {

    public static MyMomentFragment newInstance() {
        MyMomentFragment fragment = new MyMomentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.MyMomentFragmentVM;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_my_title);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // This must come after super.setupUI, which makes the button visible; the click listener
        // stays attached, but a gone button cannot be tapped.
        mBinding.neighborPublishButton.setVisibility(View.GONE);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        return getApi(NeighborApi.class).getMyMomentList(ParamsBuilder.builder().put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody());
    }
}
