/*
 * Lets the data binding runtime turn an inflated view of this module's layouts into its binding
 * class, and map between layout tags, layout ids and bindable variable names. A layout id is first
 * translated into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. A code of 0, which
 * SparseIntArray returns for an unknown key, means the layout is not this module's, and null is
 * returned. Before a binding is built, the root view's tag must match the expected
 * "layout/<name>_0" string. collectDependencies lists the mappers of the libraries this module
 * uses, so their layouts are resolved by them.
 */
package top.torrovio.reportrepair;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.reportrepair.databinding.ReportrepairEvaluationBindingImpl;
import top.torrovio.reportrepair.databinding.ReportrepairMyRepairDetailBindingImpl;
import top.torrovio.reportrepair.databinding.ReportrepairSelectorBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to binding classes. Mappers for the
 * other libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is the not-found value of the lookup below.
   */
  private static final int LAYOUT_REPORTREPAIREVALUATION = 1;

  private static final int LAYOUT_REPORTREPAIRMYREPAIRDETAIL = 2;

  private static final int LAYOUT_REPORTREPAIRSELECTOR = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.reportrepair.R.layout.reportrepair_evaluation, LAYOUT_REPORTREPAIREVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.reportrepair.R.layout.reportrepair_my_repair_detail, LAYOUT_REPORTREPAIRMYREPAIRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.reportrepair.R.layout.reportrepair_selector, LAYOUT_REPORTREPAIRSELECTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the static block pass; any other id falls through to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag at all is reported as an error, not treated as a mere mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REPORTREPAIREVALUATION: {
          // The tag must be exactly the one for this layout. For example, a root tagged
          // "layout/reportrepair_selector_0" arriving with the evaluation layout id throws here.
          if ("layout/reportrepair_evaluation_0".equals(tag)) {
            return new ReportrepairEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reportrepair_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTREPAIRMYREPAIRDETAIL: {
          if ("layout/reportrepair_my_repair_detail_0".equals(tag)) {
            return new ReportrepairMyRepairDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reportrepair_my_repair_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTREPAIRSELECTOR: {
          if ("layout/reportrepair_selector_0".equals(tag)) {
            return new ReportrepairSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reportrepair_selector is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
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
    // Null and unknown tags both give 0. A known tag such as "layout/reportrepair_evaluation_0"
    // gives that layout's resource id, the reverse of the check in getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Ids 0 to 3 of this module's bindable variable names, with _all at 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "EvaluationPage2VM");
      sKeys.put(2, "RRSelectorPageVM");
      sKeys.put(3, "myRepairViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/reportrepair_evaluation_0", top.torrovio.reportrepair.R.layout.reportrepair_evaluation);
      sKeys.put("layout/reportrepair_my_repair_detail_0", top.torrovio.reportrepair.R.layout.reportrepair_my_repair_detail);
      sKeys.put("layout/reportrepair_selector_0", top.torrovio.reportrepair.R.layout.reportrepair_selector);
    }
  }
}
