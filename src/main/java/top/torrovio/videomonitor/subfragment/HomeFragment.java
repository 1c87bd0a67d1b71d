/*
 * Camera list screen. loadData fetches the current community's cameras and fills a two-column grid
 * through MonitorAdapter, while a StatusLayoutManager switches between loading, content, empty and
 * error views. Tapping an item chooses a MonitorStrategy from the item's code, which opens either
 * the RTSP player fragment or a web page. The error view retries by calling loadData; the empty
 * view does nothing when clicked.
 */
package top.torrovio.videomonitor.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.videomonitor.BR;
import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.adapter.MonitorAdapter;
import top.torrovio.videomonitor.api.VideoMonitorApi;
import top.torrovio.videomonitor.databinding.VideomonitorHomeBinding;
import top.torrovio.videomonitor.entity.MonitorEntity;
import top.torrovio.videomonitor.monitor.DaHuaStrategy;
import top.torrovio.videomonitor.monitor.HikVisionStrategy;
import top.torrovio.videomonitor.monitor.MonitorStrategy;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;

/**
 * 摄像头列表页面
 */
public class HomeFragment extends BaseSupportFragment<VideomonitorHomeBinding, HomeViewModel>
{

	private StatusLayoutManager mStatusLayoutManager;
	private MonitorAdapter mMonitorAdapter = null;

	public static HomeFragment newInstance()
	{
		Bundle bundle = new Bundle();
		HomeFragment homeFragment = new HomeFragment();
		homeFragment.setArguments(bundle);
		return homeFragment;
	}

	@Override
	protected String getCollapsingTitle()
	{
		// The title depends on the network build flavor; only the flavor "kaifeng" gets its own
		// string.
		if(NetWorkManager.getInstance().getFlavor().equals("kaifeng")){
			return getString(R.string.videomonitor_name_kaifeng);
		}
		return getString(R.string.videomonitor_name);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.videomonitor_home;
	}

	@Override
	protected int getVariable()
	{
		return BR.HomeFragmentVM;
	}

	@Override
	protected HomeViewModel getModel()
	{
		return new ViewModelProvider(this).get(HomeViewModel.class);
	}

	@Override
	protected void setupUI()
	{
		mMonitorAdapter = new MonitorAdapter(new LinkedList<>());
		mBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
		mBinding.recycleView.setAdapter(mMonitorAdapter);
		mMonitorAdapter.setOnItemClickListener((adapter, view, position) -> {
			// The tapped entity's code selects the playback strategy, and the strategy receives
			// this fragment so it can start a new screen from it.
			MonitorEntity monitorEntity = mMonitorAdapter.getItem(position);
			MonitorStrategy javaProgramLiverStrategy = getStrategyByType(monitorEntity.getCode());
			// getStrategyByType always returns a strategy, so this check never skips playback.
			if (javaProgramLiverStrategy != null) {
              javaProgramLiverStrategy.play(this, monitorEntity);
            }
		});
		mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
				.setDefaultEmptyClickViewVisible(false)
				.setOnStatusChildClickListener(new OnStatusChildClickListener()
				{
					@Override
					public void onCustomerChildClick(View view)
					{

					}

					@Override
					public void onEmptyChildClick(View view)
					{

					}

					@Override
					public void onErrorChildClick(View view)
					{
						loadData();
					}
				}).build();
	}

	@Override
	protected void loadData()
	{
		mStatusLayoutManager.showLoadingLayout();
		// The community id is read from the shared community service on each load, so a retry uses
		// the current community.
		int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
		enqueue(((VideoMonitorApi) (getApi(VideoMonitorApi.class))).getList(communityId)
				, new NetWorkDelegate.BaseEnqueueCall<LinkedList<MonitorEntity>>()
				{
					@Override
					public void onFailure(Throwable throwable, ResponseBean<LinkedList<MonitorEntity>> responseBean)
					{
						// Server code 400 is shown as the empty view rather than the error view,
						// so it offers no retry click.
						if(responseBean.getCode() == 400) {
							mStatusLayoutManager.showEmptyLayout();
						}else {
							mStatusLayoutManager.showErrorLayout();
						}
						ToastUtil.show(responseBean.getMsg());
					}

					@Override
					public void onSuccess(ResponseBean<LinkedList<MonitorEntity>> responseBean)
					{
						LinkedList<MonitorEntity> data = responseBean.getData();
						// A null or empty list shows the empty view and leaves the adapter's
						// previous rows in place, because setNewData is not called.
						if (!ObjectUtils.isEmpty(data))
						{
							mStatusLayoutManager.showSuccessLayout();
							mMonitorAdapter.setNewData(data);
						}
						else
						{
							mStatusLayoutManager.showEmptyLayout();
							ToastUtil.show(responseBean.getMsg());
						}
					}
				}, false);
	}

	/**
	 * Maps a camera code to a new strategy on each tap. "hkic" selects HikVision RTSP playback; a
	 * null, empty or any other code falls back to the DaHua web page. The empty check must come
	 * first, because switching on a null string throws a NullPointerException.
	 */
	private MonitorStrategy getStrategyByType(String code) {
		if (TextUtils.isEmpty(code)) {
			return new DaHuaStrategy();
		}
		switch (code) {
			case "hkic":
				return new HikVisionStrategy();
			default:
				return new DaHuaStrategy();
		}
	}
}
