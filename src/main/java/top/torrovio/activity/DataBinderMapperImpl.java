/*
 * Resolves the four layouts of this package to their binding classes, and maps back from tags and
 * variable ids. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the layout's expected tag
 * before the binding is built. getLayoutId and convertBrIdToString do the reverse lookups through
 * two holder classes that load on first use. Ids not found here yield null or 0.
 */
package top.torrovio.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.activity.databinding.ActivityCommentsBindingImpl;
import top.torrovio.activity.databinding.ActivityCommunityParticipateBindingImpl;
import top.torrovio.activity.databinding.ActivityListBindingImpl;
import top.torrovio.activity.databinding.ActivityMyDetailBindingImpl;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are handled by
 * the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * a layout that is not listed here.
   */
  private static final int LAYOUT_ACTIVITYCOMMENTS = 1;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPARTICIPATE = 2;

  private static final int LAYOUT_ACTIVITYLIST = 3;

  private static final int LAYOUT_ACTIVITYMYDETAIL = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_participate, LAYOUT_ACTIVITYCOMMUNITYPARTICIPATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_detail, LAYOUT_ACTIVITYMYDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_list maps to 3 and selects the LAYOUT_ACTIVITYLIST case. An id
    // from another module maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case compares the tag with a fixed string, so a missing tag is treated as an error
      // rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMENTS: {
          // The tag must equal this exact string. Any other value throws IllegalArgumentException
          // naming the layout and the tag that was received.
          if ("layout/activity_comments_0".equals(tag)) {
            return new ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYPARTICIPATE: {
          if ("layout/activity_community_participate_0".equals(tag)) {
            return new ActivityCommunityParticipateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_participate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDETAIL: {
          if ("layout/activity_my_detail_0".equals(tag)) {
            return new ActivityMyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so this returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws. Once the tag check passes,
      // every path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but null is answered with 0 directly, the same value returned
    // for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of six new mapper instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested class is initialised on first access to sKeys, so this table is filled only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CommunityActivityFragmentVM");
      sKeys.put(2, "CommunityListFragmentVM");
      sKeys.put(3, "CommunityParticipateFragmentVM");
      sKeys.put(4, "MyActivityDetailPageVM");
      sKeys.put(5, "MyActivityPageVM");
      sKeys.put(6, "ReplyDetailsFragmentVM");
      sKeys.put(7, "WonderfulReviewFragmentVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: each "layout/…_0" tag maps back to its
     * R.layout id, and is filled on first use of getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_community_participate_0", R.layout.activity_community_participate);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_my_detail_0", R.layout.activity_my_detail);
    }
  }
}
