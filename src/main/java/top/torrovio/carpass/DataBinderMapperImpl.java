/*
 * Maps a layout resource and its root view to the binding class for that layout, for the three
 * layouts this module owns. getDataBinder turns the layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected layout tag
 * before it constructs the binding. getLayoutId goes the other way, from tag string back to layout
 * id, and convertBrIdToString names a bindable variable id. collectDependencies lists the mappers
 * of the modules and libraries this one builds on.
 */
package top.torrovio.carpass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.carpass.databinding.CarpassDetailFragmentBindingImpl;
import top.torrovio.carpass.databinding.CarpassHistoryListFragmentBindingImpl;
import top.torrovio.carpass.databinding.CarpassHomeFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means "not
   * one of this module's layouts".
   */
  private static final int LAYOUT_CARPASSDETAILFRAGMENT = 1;

  private static final int LAYOUT_CARPASSHISTORYLISTFRAGMENT = 2;

  private static final int LAYOUT_CARPASSHOMEFRAGMENT = 3;

  /**
   * Maps each of the three R.layout ids to its local code. The capacity of 3 matches the entries
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carpass_detail_fragment, LAYOUT_CARPASSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carpass_history_list_fragment, LAYOUT_CARPASSHISTORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carpass_home_fragment, LAYOUT_CARPASSHOMEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.carpass_home_fragment yields 3 and reaches the third case. A layout from
    // another module yields 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout with no tag cannot be matched to a binding, so the method throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARPASSDETAILFRAGMENT: {
          // Only the exact tag string is accepted. Any other tag on a view of this layout throws
          // IllegalArgumentException, and the message names the tag received.
          if("layout/carpass_detail_fragment_0".equals(tag)) {
            return new CarpassDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARPASSHISTORYLISTFRAGMENT: {
          if("layout/carpass_history_list_fragment_0".equals(tag)) {
            return new CarpassHistoryListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_history_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARPASSHOMEFRAGMENT: {
          if("layout/carpass_home_fragment_0".equals(tag)) {
            return new CarpassHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_home_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check this overload builds no binding and
      // returns null, even for this module's layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag that is not in InnerLayoutIdLookup both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing from throwing, so a missing key gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 24, so callers may receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added, and a new instance of each is built on
    // every call.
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
   * Holds the names for variable ids 0 to 24. Because it is a nested class, the table is filled
   * only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CWVM");
      sKeys.put(2, "CarPassDetailVM");
      sKeys.put(3, "ChangePhoneFragmentVM");
      sKeys.put(4, "HistoryListVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "MyPropertyFragmentVM");
      sKeys.put(7, "SearchFragmentVM");
      sKeys.put(8, "SearchPageVM");
      sKeys.put(9, "carPassVM");
      sKeys.put(10, "changePhoneFragmentVM");
      sKeys.put(11, "guideViewModule");
      sKeys.put(12, "login");
      sKeys.put(13, "loginMode");
      sKeys.put(14, "model");
      sKeys.put(15, "myHouseViewModel");
      sKeys.put(16, "passwordViewModule");
      sKeys.put(17, "payResultViewModel");
      sKeys.put(18, "payViewModel");
      sKeys.put(19, "resetPasswordViewModule");
      sKeys.put(20, "statusModel");
      sKeys.put(21, "uiHandler");
      sKeys.put(22, "userVM");
      sKeys.put(23, "verificationCodeViewModule");
      sKeys.put(24, "viewHolder");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each layout tag maps to its R.layout id. It loads
   * on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/carpass_detail_fragment_0", R.layout.carpass_detail_fragment);
      sKeys.put("layout/carpass_history_list_fragment_0", R.layout.carpass_history_list_fragment);
      sKeys.put("layout/carpass_home_fragment_0", R.layout.carpass_home_fragment);
    }
  }
}
