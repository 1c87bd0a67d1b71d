/*
 * Shows the current community's topics in a one-line list and hands the tapped one to the hosting
 * activity. setupUI creates mAdapter with its click listener and turns off pull-to-refresh.
 * loadData asks for the topics of the community id from the community service and puts them into
 * that adapter, so the list is loaded once per page.
 */
package top.torrovio.neighbor.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborListBinding;
import top.torrovio.neighbor.entity.TopicEntity;

/**
 * The community's topics; the one tapped goes back to the opener as RESULT_OK with the topic under
 * "topic", and the page closes.
 */
public class ChooseTopicFragment extends BaseSupportFragment<NeighborListBinding, BaseViewModel> {
    /**
     * Created in setupUI and filled by loadData's response, so it is null until setupUI runs.
     */
    private BaseQuickAdapter<TopicEntity.Data, BaseViewHolder> mAdapter;

    public static ChooseTopicFragment newInstance() {
        ChooseTopicFragment fragment = new ChooseTopicFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_list;
    }

    @Override
    protected int getVariable() {
        return BR.ChooseTopicFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_topic_title);
    }

    @Override
    protected void setupUI() {
        // Uses the platform one-line item layout; each title is wrapped in hashes, so a topic
        // titled "Pets" shows as "#Pets#".
        mAdapter = new BaseQuickAdapter<TopicEntity.Data, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TopicEntity.Data item) {
                helper.setText(android.R.id.text1, "#" + item.getTitle() + "#");
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The result is set on the hosting activity, and the topic travels as a Serializable
            // TopicEntity.Data under "topic".
            _mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("topic", mAdapter.getData().get(position)));
            // Closing right after setting the result is what delivers it to the opener.
            _mActivity.onBackPressedSupport();
        });
        // Only refresh is disabled; the list itself works as usual.
        mBinding.neighborRefresh.setEnableRefresh(false);
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycleView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        // setNewData replaces whatever the adapter held with the returned list.
        enqueue(getApi(NeighborApi.class).getTopicList(communityId), response -> mAdapter.setNewData(response.getData().getList()), false);
    }
}
