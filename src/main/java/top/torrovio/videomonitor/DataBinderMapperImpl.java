/*
 * Turns an inflated root view into the generated binding class for either of this module's two
 * layouts, and answers the reverse lookups that data binding asks for. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local code; that code picks the
 * binding class once the view's tag matches the expected layout tag. getLayoutId maps a tag string
 * back to a resource id, and convertBrIdToString maps a local variable id to its name.
 * collectDependencies returns the mappers of the libraries this module builds on.
 */
package top.torrovio.videomonitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.videomonitor.databinding.VideomonitorHikvisionRtspPlayerBindingImpl;
import top.torrovio.videomonitor.databinding.VideomonitorHomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means that
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_VIDEOMONITORHIKVISIONRTSPPLAYER = 1;

  private static final int LAYOUT_VIDEOMONITORHOME = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.videomonitor.R.layout.videomonitor_hikvision_rtsp_player, LAYOUT_VIDEOMONITORHIKVISIONRTSPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.videomonitor.R.layout.videomonitor_home, LAYOUT_VIDEOMONITORHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module looks up 0, skips this block and falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIDEOMONITORHIKVISIONRTSPPLAYER: {
          // The suffix _0 is part of the tag that data binding writes on the layout's root view; a
          // view carrying any other tag throws here instead of being bound.
          if ("layout/videomonitor_hikvision_rtsp_player_0".equals(tag)) {
            return new VideomonitorHikvisionRtspPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videomonitor_hikvision_rtsp_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOMONITORHOME: {
          if ("layout/videomonitor_home_0".equals(tag)) {
            return new VideomonitorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videomonitor_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload is for layouts with several root views; neither layout is handled here, so
    // after the tag check it returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0 rather than null, the same no-layout value that is used above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys come from InnerBrLookup, so any id outside 0 to 22 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 23 names numbered 0 to 22 in the same sorted order as BR, as a numbering separate from
     * BR's own values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "HomeFragmentVM");
      sKeys.put(4, "MyAttentionFragmentVM");
      sKeys.put(5, "MyPropertyFragmentVM");
      sKeys.put(6, "SearchFragmentVM");
      sKeys.put(7, "SearchPageVM");
      sKeys.put(8, "changePhoneFragmentVM");
      sKeys.put(9, "guideViewModule");
      sKeys.put(10, "login");
      sKeys.put(11, "loginMode");
      sKeys.put(12, "model");
      sKeys.put(13, "myHouseViewModel");
      sKeys.put(14, "passwordViewModule");
      sKeys.put(15, "payResultViewModel");
      sKeys.put(16, "payViewModel");
      sKeys.put(17, "resetPasswordViewModule");
      sKeys.put(18, "statusModel");
      sKeys.put(19, "uiHandler");
      sKeys.put(20, "userVM");
      sKeys.put(21, "verificationCodeViewModule");
      sKeys.put(22, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same root-view tags tested in getDataBinder, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/videomonitor_hikvision_rtsp_player_0", top.torrovio.videomonitor.R.layout.videomonitor_hikvision_rtsp_player);
      sKeys.put("layout/videomonitor_home_0", top.torrovio.videomonitor.R.layout.videomonitor_home);
    }
  }
}
