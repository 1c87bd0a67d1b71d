/*
 * Typed data-binding class for the RTSP player layout. It exposes the layout's player view as a
 * final field and holds the HomeViewModel variable, while the concrete subclass implements the
 * setter and the rebinding. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package top.torrovio.videomonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;

public abstract class VideomonitorHikvisionRtspPlayerBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer player;

  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected VideomonitorHikvisionRtspPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StandardGSYVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }

  /**
   * Left abstract so the implementation stores the value; getHomeFragmentVM below reads the same
   * protected field.
   */
  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static VideomonitorHikvisionRtspPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideomonitorHikvisionRtspPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideomonitorHikvisionRtspPlayerBinding>inflateInternal(inflater, R.layout.videomonitor_hikvision_rtsp_player, root, attachToRoot, component);
  }

  @NonNull
  public static VideomonitorHikvisionRtspPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideomonitorHikvisionRtspPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not attached and the
    // caller must add it to a container.
    return ViewDataBinding.<VideomonitorHikvisionRtspPlayerBinding>inflateInternal(inflater, R.layout.videomonitor_hikvision_rtsp_player, null, false, component);
  }

  public static VideomonitorHikvisionRtspPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideomonitorHikvisionRtspPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to create for the view; the result is
    // then cast to this type.
    return (VideomonitorHikvisionRtspPlayerBinding)bind(component, view, R.layout.videomonitor_hikvision_rtsp_player);
  }
}
