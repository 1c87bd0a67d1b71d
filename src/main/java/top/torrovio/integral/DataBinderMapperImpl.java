/*
 * Turns this module's bound layouts into their binding classes. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 4. getDataBinder then
 * checks the root view's tag against the expected layout tag and builds the matching Impl; a
 * layout not in the table gives null. getLayoutId maps a tag back to its resource id through
 * InnerLayoutIdLookup, and convertBrIdToString knows only id 0. collectDependencies returns new
 * mappers for the six libraries listed.
 */
package top.torrovio.integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.integral.databinding.IntegralFragmentHomeBindingImpl;
import top.torrovio.integral.databinding.IntegralFragmentIntegralDetailsBindingImpl;
import top.torrovio.integral.databinding.IntegralFragmentShopDetailsBindingImpl;
import top.torrovio.integral.databinding.IntegralFragmentShopPayHistoryBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to their binding classes. Mappers for the other
 * libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_INTEGRALFRAGMENTHOME = 1;

  private static final int LAYOUT_INTEGRALFRAGMENTINTEGRALDETAILS = 2;

  private static final int LAYOUT_INTEGRALFRAGMENTSHOPDETAILS = 3;

  private static final int LAYOUT_INTEGRALFRAGMENTSHOPPAYHISTORY = 4;

  /**
   * The capacity of 4 matches the four layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.integral.R.layout.integral_fragment_home, LAYOUT_INTEGRALFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.integral.R.layout.integral_fragment_integral_details, LAYOUT_INTEGRALFRAGMENTINTEGRALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.integral.R.layout.integral_fragment_shop_details, LAYOUT_INTEGRALFRAGMENTSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.integral.R.layout.integral_fragment_shop_pay_history, LAYOUT_INTEGRALFRAGMENTSHOPPAYHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from outside this module, get returns 0, the check fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root with no tag cannot be matched to a layout, so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INTEGRALFRAGMENTHOME: {
          // Only the exact tag ending in _0 is accepted. Any other tag throws rather than falling
          // through to null.
          if ("layout/integral_fragment_home_0".equals(tag)) {
            return new IntegralFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALFRAGMENTINTEGRALDETAILS: {
          if ("layout/integral_fragment_integral_details_0".equals(tag)) {
            return new IntegralFragmentIntegralDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_integral_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALFRAGMENTSHOPDETAILS: {
          if ("layout/integral_fragment_shop_details_0".equals(tag)) {
            return new IntegralFragmentShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGRALFRAGMENTSHOPPAYHISTORY: {
          if ("layout/integral_fragment_shop_pay_history_0".equals(tag)) {
            return new IntegralFragmentShopPayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_shop_pay_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout, only the first view's tag is checked. No binding is built here, so the
    // result is null in every case.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A missing tag gives a null Integer, which is turned into 0 instead of being unboxed into a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, each created fresh on every call.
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
   * Static nested class: its block runs on first access, so the BR names are loaded only when
   * first asked for.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag text to resource id. Like InnerBrLookup, it
   * is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/integral_fragment_home_0", top.torrovio.integral.R.layout.integral_fragment_home);
      sKeys.put("layout/integral_fragment_integral_details_0", top.torrovio.integral.R.layout.integral_fragment_integral_details);
      sKeys.put("layout/integral_fragment_shop_details_0", top.torrovio.integral.R.layout.integral_fragment_shop_details);
      sKeys.put("layout/integral_fragment_shop_pay_history_0", top.torrovio.integral.R.layout.integral_fragment_shop_pay_history);
    }
  }
}
