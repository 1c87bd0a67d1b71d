/*
 * Turns a layout resource id and the root view's tag into this module's binding object.
 * getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1
 * to 5, then requires the root tag to equal that layout's "layout/<name>_0" string before building
 * the matching Impl. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names six binding variable ids, and collectDependencies
 * supplies the mappers for the libraries this module builds on.
 */
package top.torrovio.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.feature.databinding.FeatureActivityLoginBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPayBindingImpl;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBindingImpl;
import top.torrovio.feature.databinding.FeatureMyHouseBindingImpl;
import top.torrovio.feature.databinding.FeatureSearchBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to binding classes. Mappers for the
 * other libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can only
   * mean the layout is not this module's.
   */
  private static final int LAYOUT_FEATUREACTIVITYLOGIN = 1;

  private static final int LAYOUT_FEATUREFRAGMENTPAY = 2;

  private static final int LAYOUT_FEATUREFRAGMENTPAYRESULT = 3;

  private static final int LAYOUT_FEATUREMYHOUSE = 4;

  private static final int LAYOUT_FEATURESEARCH = 5;

  /**
   * Keyed by this module's R.layout ids; the capacity of 5 equals the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_activity_login, LAYOUT_FEATUREACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_pay, LAYOUT_FEATUREFRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_fragment_pay_result, LAYOUT_FEATUREFRAGMENTPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_my_house, LAYOUT_FEATUREMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_search, LAYOUT_FEATURESEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gets 0 here, skips the switch, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be matched, so a known layout with an untagged
      // root is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEATUREACTIVITYLOGIN: {
          // The tag must match exactly. For example, a root tagged "layout/feature_search_0"
          // passed with the feature_activity_login id throws IllegalArgumentException instead of
          // building the wrong binding; the other cases follow the same pattern.
          if ("layout/feature_activity_login_0".equals(tag)) {
            return new FeatureActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTPAY: {
          if ("layout/feature_fragment_pay_0".equals(tag)) {
            return new FeatureFragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTPAYRESULT: {
          if ("layout/feature_fragment_pay_result_0".equals(tag)) {
            return new FeatureFragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREMYHOUSE: {
          if ("layout/feature_my_house_0".equals(tag)) {
            return new FeatureMyHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_my_house is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESEARCH: {
          if ("layout/feature_search_0".equals(tag)) {
            return new FeatureSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the array form only the first view's tag is checked, and no case builds a binding, so
    // even a known layout yields null.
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
    // For example, "layout/feature_search_0" returns R.layout.feature_search, while any other
    // string, including one without the "_0" suffix, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 give a name and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers, with capacity equal to that count; this module's own mapper is not among them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0, "_all", is the field id that the bindings' onFieldChange accepts; ids 1 to 5 name the
     * layouts' variables in ASCII order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "SearchFragmentVM");
      sKeys.put(2, "login");
      sKeys.put(3, "myHouseViewModel");
      sKeys.put(4, "payResultViewModel");
      sKeys.put(5, "payViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: tag string to resource id, one entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/feature_activity_login_0", top.torrovio.feature.R.layout.feature_activity_login);
      sKeys.put("layout/feature_fragment_pay_0", top.torrovio.feature.R.layout.feature_fragment_pay);
      sKeys.put("layout/feature_fragment_pay_result_0", top.torrovio.feature.R.layout.feature_fragment_pay_result);
      sKeys.put("layout/feature_my_house_0", top.torrovio.feature.R.layout.feature_my_house);
      sKeys.put("layout/feature_search_0", top.torrovio.feature.R.layout.feature_search);
    }
  }
}
