/*
 * Fragment that fetches a live stream address for one camera serial number and plays it in the
 * layout's GSY video player. setupUI reads the serial number from the arguments, installs global
 * ijkplayer options, styles the toolbar and wraps the player in a StatusLayoutManager. loadData
 * then asks the server for the RTSP address and starts playback on success. Request failures and
 * player errors both show the error layout, whose click handler calls loadData again. Pause and
 * resume go to the player, and destroy releases all GSYVideoManager videos.
 */
package top.torrovio.videomonitor.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.videomonitor.BR;
import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.api.VideoMonitorApi;
import top.torrovio.videomonitor.databinding.VideomonitorHikvisionRtspPlayerBinding;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 海康威视Rtsp播放类
 */
public class HikVisionRtspPlayer extends BaseSupportFragment<VideomonitorHikvisionRtspPlayerBinding, HomeViewModel>
{

	/**
	 * Stays empty until setupUI reads the argument; loadData does nothing while it is empty.
	 */
	private String mSerialNo = "";

	private StatusLayoutManager mStatusLayoutManager;

	/**
	 * The serial number travels in the arguments Bundle under the key serialNo, so it survives the
	 * fragment being re-created.
	 */
	public static HikVisionRtspPlayer newInstance(String serialNo)
	{
		Bundle bundle = new Bundle();
		bundle.putString("serialNo", serialNo);
		HikVisionRtspPlayer hikVisionRtspPlayer = new HikVisionRtspPlayer();
		hikVisionRtspPlayer.setArguments(bundle);
		return hikVisionRtspPlayer;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.videomonitor_hikvision_rtsp_player;
	}

	@Override
	protected int getVariable()
	{
		return BR.HomeFragmentVM;
	}

	@Override
	protected HomeViewModel getModel()
	{
		// Scoped to this fragment, so this screen's HomeViewModel instance is separate from the
		// list screen's.
		return new ViewModelProvider(this).get(HomeViewModel.class);
	}

	@Override
	protected void setupUI()
	{
		StatusBarUtil.setStatusTextColor(false, _mActivity);
		if (getArguments() != null)
		{
			// Null arguments, a missing key or a null value all leave the serial number empty.
			mSerialNo = getArguments().getString("serialNo", "");
		}

		// The options are stored on the GSYVideoManager singleton, so they apply to every player
		// started after this call, not only this one.
		initGSYVideoConfig();
		mFixStatusBarToolbar.setBackgroundColor(Color.BLACK);
		mFixStatusBarToolbar.setTitleColor(Color.WHITE);
		mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return_white);
		// Wraps the player view so the status layouts can replace it. The empty view has no click
		// target, and only the error view's click retries.
		mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.player)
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
		if (TextUtils.isEmpty(mSerialNo))
		{
			return;
		}

		enqueue(((VideoMonitorApi) (getApi(VideoMonitorApi.class)))
						.getHikVisionRtspAddress(mSerialNo)
				, new NetWorkDelegate.BaseEnqueueCall<String>()
				{
					@Override
					public void onFailure(Throwable throwable, ResponseBean<String> responseBean)
					{
						ToastUtil.show(responseBean.getMsg());
						mStatusLayoutManager.showErrorLayout();
					}

					@Override
					public void onSuccess(ResponseBean<String> stringResponseBean)
					{
						// The success layout must be shown first so the player is visible before
						// playback starts.
						mStatusLayoutManager.showSuccessLayout();
						String url = stringResponseBean.getData();
						// The second argument is the cache flag and the title is empty; the title
						// view is then hidden.
						mBinding.player.setUp(url, true, "");
						mBinding.player.getTitleTextView().setVisibility(View.GONE);
						mBinding.player.startPlayLogic();

					}
				});
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.videomonitor_name);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pauses the stream when the fragment leaves the foreground; onResume continues it.
		mBinding.player.onVideoPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mBinding.player.onVideoResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Restores dark status bar text, undoing the light text set in setupUI.
		StatusBarUtil.setStatusTextColor(true, _mActivity);
		// Releases every video held by the global manager, not only this player.
		GSYVideoManager.releaseAllVideos();
	}

	private void initGSYVideoConfig()
	{
		// Format-category options configure the demuxer: RTSP over TCP, an open timeout of 20000,
		// a probe size of 10240, analysis limits of 100, and nobuffer with flush_packets so frames
		// reach the screen with little delay.
		VideoOptionModel videoOptionModel =
				new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
		List<VideoOptionModel> list = new ArrayList<>();
		list.add(videoOptionModel);
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp"));
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 20000));//打开地址超时时间
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 1316));
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "infbuf", 1));  // 无限读
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100));
 		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240));
 		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1));
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)); //设为0则不缓存，新包到达时立即播放
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1));
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_timeout", -1));
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer"));
		list.add(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzedmaxduration", 100));
		GSYVideoManager.instance().setOptionModelList(list);
		// The player's own back button, touch gestures and fullscreen button are turned off,
		// leaving navigation to the toolbar.
		mBinding.player.getBackButton().setVisibility(View.GONE);
		mBinding.player.setIsTouchWiget(false);
		mBinding.player.getFullscreenButton().setVisibility(View.GONE);
		mBinding.player.setVideoAllCallBack(new GSYSampleCallBack()
		{
			@Override
			public void onPlayError(String url, Object... objects)
			{
				// An error during playback also shows the error layout, so tapping it fetches a
				// fresh address and restarts.
				mStatusLayoutManager.showErrorLayout();
			}
		});
	}
}
