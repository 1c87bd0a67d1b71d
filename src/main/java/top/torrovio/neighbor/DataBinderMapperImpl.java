/*
 * Builds the data-binding objects for three layouts of this module and answers tag and variable-id
 * lookups, leaving all other layouts to the mappers that collectDependencies returns.
 * getDataBinder turns a platform layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and only then creates the matching binding implementation. getLayoutId goes the other
 * way, from a tag string to the layout id, through InnerLayoutIdLookup. Both tables must name the
 * same three layouts, or binding by tag and binding by id disagree.
 */
package top.torrovio.neighbor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.neighbor.databinding.NeighborCommentsBindingImpl;
import top.torrovio.neighbor.databinding.NeighborListBindingImpl;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBindingImpl;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are handled by
 * the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, so 0 marks a
   * layout this mapper does not know.
   */
  private static final int LAYOUT_NEIGHBORCOMMENTS = 1;

  private static final int LAYOUT_NEIGHBORLIST = 2;

  private static final int LAYOUT_NEIGHBORPUBLISHMOMENT = 3;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 3 matches the
   * three entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_comments, LAYOUT_NEIGHBORCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_list, LAYOUT_NEIGHBORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neighbor_publish_moment, LAYOUT_NEIGHBORPUBLISHMOMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout of another module is not a key here, so this gives 0 and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root decides which binding class applies, so a root without one
      // cannot be matched and the method fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEIGHBORCOMMENTS: {
          // Only the tag ending in "_0" is accepted; any other tag on a known layout throws rather
          // than falling through to null.
          if ("layout/neighbor_comments_0".equals(tag)) {
            return new NeighborCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORLIST: {
          if ("layout/neighbor_list_0".equals(tag)) {
            return new NeighborListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORPUBLISHMOMENT: {
          if ("layout/neighbor_publish_moment_0".equals(tag)) {
            return new NeighborPublishMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_publish_moment is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no root tag to check, so nothing is bound.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; every path then ends in
    // null.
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
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only when it was found, so a missing tag gives 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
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
   * Holds two variable ids with their names, for convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(55, "PublishMomentFragmentVM");
    }
  }

  /**
   * Maps the tag strings checked in getDataBinder to their R.layout ids; a tag and its layout id
   * must appear in both tables.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/neighbor_comments_0", R.layout.neighbor_comments);
      sKeys.put("layout/neighbor_list_0", R.layout.neighbor_list);
      sKeys.put("layout/neighbor_publish_moment_0", R.layout.neighbor_publish_moment);
    }
  }
}
