/*
 * Maps this module's seven layouts to their binding classes for androidx data binding.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag and builds the matching binding. getLayoutId goes the other way, from
 * tag to resource id. convertBrIdToString names variable ids from its own table, and
 * collectDependencies lists the mappers of the libraries and modules this one builds on.
 */
package top.torrovio.canteen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.canteen.databinding.CanteenHomeBindingImpl;
import top.torrovio.canteen.databinding.CanteenIndexBindingImpl;
import top.torrovio.canteen.databinding.CanteenOrderBindingImpl;
import top.torrovio.canteen.databinding.CanteenOrderDetailsBindingImpl;
import top.torrovio.canteen.databinding.CanteenShopBillBindingImpl;
import top.torrovio.canteen.databinding.CanteenShopDetailsBindingImpl;
import top.torrovio.canteen.databinding.CanteenShoppingCarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the lookup below returns 0 for layouts it does not hold.
   */
  private static final int LAYOUT_CANTEENHOME = 1;

  private static final int LAYOUT_CANTEENINDEX = 2;

  private static final int LAYOUT_CANTEENORDER = 3;

  private static final int LAYOUT_CANTEENORDERDETAILS = 4;

  private static final int LAYOUT_CANTEENSHOPBILL = 5;

  private static final int LAYOUT_CANTEENSHOPDETAILS = 6;

  private static final int LAYOUT_CANTEENSHOPPINGCAR = 7;

  /**
   * Keys are layout resource ids and values are the local codes above; capacity 7 matches the
   * seven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_home, LAYOUT_CANTEENHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_index, LAYOUT_CANTEENINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_order, LAYOUT_CANTEENORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_order_details, LAYOUT_CANTEENORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_shop_bill, LAYOUT_CANTEENSHOPBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_shop_details, LAYOUT_CANTEENSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.canteen_shopping_car, LAYOUT_CANTEENSHOPPINGCAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout outside this module skips the
    // switch and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a binding class, so this throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CANTEENHOME: {
          // Each layout accepts only its tag of the form layout/<name>_0; for example,
          // canteen_home binds only when the tag is "layout/canteen_home_0". Any other tag throws
          // IllegalArgumentException naming the received value.
          if ("layout/canteen_home_0".equals(tag)) {
            return new CanteenHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENINDEX: {
          if ("layout/canteen_index_0".equals(tag)) {
            return new CanteenIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_index is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENORDER: {
          if ("layout/canteen_order_0".equals(tag)) {
            return new CanteenOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENORDERDETAILS: {
          if ("layout/canteen_order_details_0".equals(tag)) {
            return new CanteenOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENSHOPBILL: {
          if ("layout/canteen_shop_bill_0".equals(tag)) {
            return new CanteenShopBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_shop_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENSHOPDETAILS: {
          if ("layout/canteen_shop_details_0".equals(tag)) {
            return new CanteenShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CANTEENSHOPPINGCAR: {
          if ("layout/canteen_shopping_car_0".equals(tag)) {
            return new CanteenShoppingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for canteen_shopping_car is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // code either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known, tagged layout returns null here after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing prevents a NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id missing from InnerBrLookup, for example 29 or above.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added, matching the initial capacity, and they are returned in the order
    // added.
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
     * Holds 29 names under ids 0 to 28, with _all at 0 and the rest numbered by this table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "HomeFragmentVM");
      sKeys.put(4, "IndexFragmentVM");
      sKeys.put(5, "MyAttentionFragmentVM");
      sKeys.put(6, "MyPropertyFragmentVM");
      sKeys.put(7, "OrderDetailsFragmentVM");
      sKeys.put(8, "OrderFragmentVM");
      sKeys.put(9, "SearchFragmentVM");
      sKeys.put(10, "SearchPageVM");
      sKeys.put(11, "ShopBillFragmentVM");
      sKeys.put(12, "ShopDetailsFragmentVM");
      sKeys.put(13, "ShoppingCarFragmentVM");
      sKeys.put(0, "_all");
      sKeys.put(14, "changePhoneFragmentVM");
      sKeys.put(15, "guideViewModule");
      sKeys.put(16, "login");
      sKeys.put(17, "loginMode");
      sKeys.put(18, "model");
      sKeys.put(19, "myHouseViewModel");
      sKeys.put(20, "passwordViewModule");
      sKeys.put(21, "payResultViewModel");
      sKeys.put(22, "payViewModel");
      sKeys.put(23, "resetPasswordViewModule");
      sKeys.put(24, "statusModel");
      sKeys.put(25, "uiHandler");
      sKeys.put(26, "userVM");
      sKeys.put(27, "verificationCodeViewModule");
      sKeys.put(28, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to layout resource ids, the reverse of the tag checks in getDataBinder;
     * getLayoutId returns 0 for any tag not listed here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/canteen_home_0", R.layout.canteen_home);
      sKeys.put("layout/canteen_index_0", R.layout.canteen_index);
      sKeys.put("layout/canteen_order_0", R.layout.canteen_order);
      sKeys.put("layout/canteen_order_details_0", R.layout.canteen_order_details);
      sKeys.put("layout/canteen_shop_bill_0", R.layout.canteen_shop_bill);
      sKeys.put("layout/canteen_shop_details_0", R.layout.canteen_shop_details);
      sKeys.put("layout/canteen_shopping_car_0", R.layout.canteen_shopping_car);
    }
  }
}
