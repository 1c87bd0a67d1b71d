package top.torrovio.videomonitor;

import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.videomonitor.subfragment.HomeFragment;

/**
 * Host of the video monitoring pages (route /videomonitor/VideoMonitorMainActivity, opened with no
 * extras): the camera list is its root page, and the players are started on top of it.
 */
public class VideoMonitorMainActivity extends BaseSupportActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videomonitor_main);
		// A recreated activity keeps the fragments it restores.
		if (savedInstanceState != null)
		{
			return;
		}
		loadRootFragment(R.id.container, HomeFragment.newInstance());
	}
}
