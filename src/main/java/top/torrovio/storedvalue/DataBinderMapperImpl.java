/*
 * Turns an inflated view of one of this module's three layouts into its binding class, and answers
 * the reverse lookups from tag to layout id and from BR id to name. getDataBinder first maps the
 * resource id to a small local number. It then checks that the view's tag is the layout marker
 * before constructing the binding. getLayoutId goes from that marker back to the resource id, so
 * the two lookup tables must list the same three layouts.
 */
package top.torrovio.storedvalue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.storedvalue.databinding.StoredvalueListBindingImpl;
import top.torrovio.storedvalue.databinding.StoredvaluePayResultBindingImpl;
import top.torrovio.storedvalue.databinding.StoredvalueRechargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's three layouts to their binding classes. Mappers for the other libraries are
 * listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_STOREDVALUELIST = 1;

  private static final int LAYOUT_STOREDVALUEPAYRESULT = 2;

  private static final int LAYOUT_STOREDVALUERECHARGE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_list, LAYOUT_STOREDVALUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_pay_result, LAYOUT_STOREDVALUEPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storedvalue_recharge, LAYOUT_STOREDVALUERECHARGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry the marker tag "layout/<name>_0". A missing tag throws
      // RuntimeException, and any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STOREDVALUELIST: {
          if("layout/storedvalue_list_0".equals(tag)) {
            return new StoredvalueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDVALUEPAYRESULT: {
          if("layout/storedvalue_pay_result_0".equals(tag)) {
            return new StoredvaluePayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDVALUERECHARGE: {
          if("layout/storedvalue_recharge_0".equals(tag)) {
            return new StoredvalueRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storedvalue_recharge is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form takes the several root views of a layout. Every path here returns null or throws,
    // so none of the three layouts is bound this way.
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
    // Reverses the marker check: "layout/storedvalue_list_0" gives R.layout.storedvalue_list, and
    // a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; SparseArray.get returns null for any other id.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares against; the capacity of 3
     * matches the three entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/storedvalue_list_0", R.layout.storedvalue_list);
      sKeys.put("layout/storedvalue_pay_result_0", R.layout.storedvalue_pay_result);
      sKeys.put("layout/storedvalue_recharge_0", R.layout.storedvalue_recharge);
    }
  }
}
