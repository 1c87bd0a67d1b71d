/*
 * Creates the binding object for each of this module's eight layouts and answers the data binding
 * library's lookups between layout ids, view tags and variable ids. A layout resource id is first
 * mapped to a local number from 1 to 8. The root view's tag is then checked against the expected
 * tag before the matching binding class is built. Layouts outside the module get null or 0, and
 * collectDependencies lists six further mappers from other libraries and modules.
 */
package top.torrovio.borrow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.borrow.databinding.BorrowApplyDetailFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowApplyFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowApplyListFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowGoodsListFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowHomeFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowTrusteeshipDetailFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowTrusteeshipFragmentBindingImpl;
import top.torrovio.borrow.databinding.BorrowTrusteeshipListFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for an absent key, can
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_BORROWAPPLYDETAILFRAGMENT = 1;

  private static final int LAYOUT_BORROWAPPLYFRAGMENT = 2;

  private static final int LAYOUT_BORROWAPPLYLISTFRAGMENT = 3;

  private static final int LAYOUT_BORROWGOODSLISTFRAGMENT = 4;

  private static final int LAYOUT_BORROWHOMEFRAGMENT = 5;

  private static final int LAYOUT_BORROWTRUSTEESHIPDETAILFRAGMENT = 6;

  private static final int LAYOUT_BORROWTRUSTEESHIPFRAGMENT = 7;

  private static final int LAYOUT_BORROWTRUSTEESHIPLISTFRAGMENT = 8;

  /**
   * Maps a layout resource id to its local number; filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_apply_detail_fragment, LAYOUT_BORROWAPPLYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_apply_fragment, LAYOUT_BORROWAPPLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_apply_list_fragment, LAYOUT_BORROWAPPLYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_goods_list_fragment, LAYOUT_BORROWGOODSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_home_fragment, LAYOUT_BORROWHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_trusteeship_detail_fragment, LAYOUT_BORROWTRUSTEESHIPDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_trusteeship_fragment, LAYOUT_BORROWTRUSTEESHIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.borrow.R.layout.borrow_trusteeship_list_fragment, LAYOUT_BORROWTRUSTEESHIPLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.borrow_home_fragment yields 5, which leads to
    // BorrowHomeFragmentBindingImpl; a layout from another module yields 0, and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The passed view must carry a tag; without one it cannot be matched, and the call fails
      // with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BORROWAPPLYDETAILFRAGMENT: {
          // Each case accepts only the tag layout/<name>_0 for its own layout; any other tag
          // throws IllegalArgumentException naming the tag it received.
          if ("layout/borrow_apply_detail_fragment_0".equals(tag)) {
            return new BorrowApplyDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_apply_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWAPPLYFRAGMENT: {
          if ("layout/borrow_apply_fragment_0".equals(tag)) {
            return new BorrowApplyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_apply_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWAPPLYLISTFRAGMENT: {
          if ("layout/borrow_apply_list_fragment_0".equals(tag)) {
            return new BorrowApplyListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_apply_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWGOODSLISTFRAGMENT: {
          if ("layout/borrow_goods_list_fragment_0".equals(tag)) {
            return new BorrowGoodsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_goods_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWHOMEFRAGMENT: {
          if ("layout/borrow_home_fragment_0".equals(tag)) {
            return new BorrowHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWTRUSTEESHIPDETAILFRAGMENT: {
          if ("layout/borrow_trusteeship_detail_fragment_0".equals(tag)) {
            return new BorrowTrusteeshipDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_trusteeship_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWTRUSTEESHIPFRAGMENT: {
          if ("layout/borrow_trusteeship_fragment_0".equals(tag)) {
            return new BorrowTrusteeshipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_trusteeship_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BORROWTRUSTEESHIPLISTFRAGMENT: {
          if ("layout/borrow_trusteeship_list_fragment_0".equals(tag)) {
            return new BorrowTrusteeshipListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for borrow_trusteeship_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from the lookup, since every local number from 1 to 8
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; otherwise the first view must still carry a tag.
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
    // None of the eight layouts has a case here, so this form returns null for every input that
    // passes the tag check.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check above; for example, layout/borrow_apply_fragment_0 gives
    // R.layout.borrow_apply_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, since SparseArray.get is called without a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, in a fixed order.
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
     * Names for variable ids 0 to 26, also sorted by character code, so uppercase names come
     * first; for example, 2 maps to BorrowHomeVM.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BorrowApplyVM");
      sKeys.put(2, "BorrowHomeVM");
      sKeys.put(3, "BorrowListVM");
      sKeys.put(4, "CWVM");
      sKeys.put(5, "ChangePhoneFragmentVM");
      sKeys.put(6, "GoodsListVM");
      sKeys.put(7, "MyAttentionFragmentVM");
      sKeys.put(8, "MyPropertyFragmentVM");
      sKeys.put(9, "SearchFragmentVM");
      sKeys.put(10, "SearchPageVM");
      sKeys.put(11, "TrusteeshipVM");
      sKeys.put(12, "changePhoneFragmentVM");
      sKeys.put(13, "guideViewModule");
      sKeys.put(14, "login");
      sKeys.put(15, "loginMode");
      sKeys.put(16, "model");
      sKeys.put(17, "myHouseViewModel");
      sKeys.put(18, "passwordViewModule");
      sKeys.put(19, "payResultViewModel");
      sKeys.put(20, "payViewModel");
      sKeys.put(21, "resetPasswordViewModule");
      sKeys.put(22, "statusModel");
      sKeys.put(23, "uiHandler");
      sKeys.put(24, "userVM");
      sKeys.put(25, "verificationCodeViewModule");
      sKeys.put(26, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tags accepted in getDataBinder, so getLayoutId and the tag check
     * agree on each of the eight layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/borrow_apply_detail_fragment_0", top.torrovio.borrow.R.layout.borrow_apply_detail_fragment);
      sKeys.put("layout/borrow_apply_fragment_0", top.torrovio.borrow.R.layout.borrow_apply_fragment);
      sKeys.put("layout/borrow_apply_list_fragment_0", top.torrovio.borrow.R.layout.borrow_apply_list_fragment);
      sKeys.put("layout/borrow_goods_list_fragment_0", top.torrovio.borrow.R.layout.borrow_goods_list_fragment);
      sKeys.put("layout/borrow_home_fragment_0", top.torrovio.borrow.R.layout.borrow_home_fragment);
      sKeys.put("layout/borrow_trusteeship_detail_fragment_0", top.torrovio.borrow.R.layout.borrow_trusteeship_detail_fragment);
      sKeys.put("layout/borrow_trusteeship_fragment_0", top.torrovio.borrow.R.layout.borrow_trusteeship_fragment);
      sKeys.put("layout/borrow_trusteeship_list_fragment_0", top.torrovio.borrow.R.layout.borrow_trusteeship_list_fragment);
    }
  }
}
