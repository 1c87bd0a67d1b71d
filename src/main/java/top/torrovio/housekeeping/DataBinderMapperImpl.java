/*
 * Connects this module's three bound layouts to their binding classes. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 3. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. getLayoutId runs the other way, from that tag back to the resource id.
 * convertBrIdToString names the four variable ids, and collectDependencies supplies the mappers
 * for the other libraries.
 */
package top.torrovio.housekeeping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.housekeeping.databinding.HousekeepingMainBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingOrderDetailBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingServiceDetailBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to binding classes. Mappers for the
 * other libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because a SparseIntArray miss returns 0, which has to mean the layout
   * is not this module's.
   */
  private static final int LAYOUT_HOUSEKEEPINGMAIN = 1;

  private static final int LAYOUT_HOUSEKEEPINGORDERDETAIL = 2;

  private static final int LAYOUT_HOUSEKEEPINGSERVICEDETAIL = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Filled once when the class loads; the keys are R.layout ids and the values are the local
    // numbers above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.housekeeping.R.layout.housekeeping_main, LAYOUT_HOUSEKEEPINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.housekeeping.R.layout.housekeeping_order_detail, LAYOUT_HOUSEKEEPINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.housekeeping.R.layout.housekeeping_service_detail, LAYOUT_HOUSEKEEPINGSERVICEDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // e.g. R.layout.housekeeping_order_detail gives 2, while an id from another module gives 0 and
    // falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOUSEKEEPINGMAIN: {
          // Calling equals on the literal also rejects a tag that is not a String, without a cast;
          // any other tag throws instead of binding the wrong layout.
          if ("layout/housekeeping_main_0".equals(tag)) {
            return new HousekeepingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGORDERDETAIL: {
          if ("layout/housekeeping_order_detail_0".equals(tag)) {
            return new HousekeepingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGSERVICEDETAIL: {
          if ("layout/housekeeping_service_detail_0".equals(tag)) {
            return new HousekeepingServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_service_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout the first view must carry a tag, but even then the method returns null;
    // no binding is built from several root views here.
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
    // Maps a view tag back to its resource id; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the names in InnerBrLookup; any other id gives null.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "OrderTrackPageVM");
      sKeys.put(2, "ServiceDetailPageVM");
      sKeys.put(3, "ServiceFragmentVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder checks, so a tag accepted there also
     * resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/housekeeping_main_0", top.torrovio.housekeeping.R.layout.housekeeping_main);
      sKeys.put("layout/housekeeping_order_detail_0", top.torrovio.housekeeping.R.layout.housekeeping_order_detail);
      sKeys.put("layout/housekeeping_service_detail_0", top.torrovio.housekeeping.R.layout.housekeeping_service_detail);
    }
  }
}
