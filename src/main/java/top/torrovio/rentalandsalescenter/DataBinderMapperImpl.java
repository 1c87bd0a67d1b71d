/*
 * Turns this module's three layouts into their binding classes. getDataBinder maps an R.layout id
 * to a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag against the tag that
 * layout expects, and builds the matching BindingImpl. getLayoutId does the reverse through
 * InnerLayoutIdLookup, convertBrIdToString names the bindable variables, and collectDependencies
 * lists six further mappers.
 */
package top.torrovio.rentalandsalescenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseCenterBindingImpl;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseDetailsBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to binding classes. Mappers for the
 * other libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get answers 0 for an id it does not hold,
   * and getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_RENTALANDSALESCENTERHOME = 1;

  private static final int LAYOUT_RENTALANDSALESCENTERHOUSECENTER = 2;

  private static final int LAYOUT_RENTALANDSALESCENTERHOUSEDETAILS = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // An R.layout id left out of these puts reads back as 0, so getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_home, LAYOUT_RENTALANDSALESCENTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_house_center, LAYOUT_RENTALANDSALESCENTERHOUSECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_house_details, LAYOUT_RENTALANDSALESCENTERHOUSEDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout it was inflated from; a null tag throws before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RENTALANDSALESCENTERHOME: {
          // For example, the house_center layout id gives code 2, and only the tag
          // "layout/rentalandsalescenter_house_center_0" builds a
          // RentalandsalescenterHouseCenterBindingImpl; any other non-null tag throws
          // IllegalArgumentException.
          if ("layout/rentalandsalescenter_home_0".equals(tag)) {
            return new RentalandsalescenterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERHOUSECENTER: {
          if ("layout/rentalandsalescenter_house_center_0".equals(tag)) {
            return new RentalandsalescenterHouseCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_house_center is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTALANDSALESCENTERHOUSEDETAILS: {
          if ("layout/rentalandsalescenter_house_details_0".equals(tag)) {
            return new RentalandsalescenterHouseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rentalandsalescenter_house_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout; the result is null for
      // every id.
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
    // The reverse of the tag check: "layout/rentalandsalescenter_home_0" gives
    // R.layout.rentalandsalescenter_home, while null or unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the names stored in InnerBrLookup; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of six new mapper objects.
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
     * Index 0 is "_all"; 1 to 3 hold the three view model variable names of this module's layouts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "houseCenterViewModel");
      sKeys.put(2, "houseDetailsViewModel");
      sKeys.put(3, "rentalViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its keys are exactly the tags getDataBinder accepts, so a layout added to one table must be
     * added to the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/rentalandsalescenter_home_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_home);
      sKeys.put("layout/rentalandsalescenter_house_center_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_house_center);
      sKeys.put("layout/rentalandsalescenter_house_details_0", top.torrovio.rentalandsalescenter.R.layout.rentalandsalescenter_house_details);
    }
  }
}
