/*
 * Builds the data-binding object for a view inflated from one of seven access-control layouts.
 * getDataBinder first maps the layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal that layout's
 * "layout/<name>_0" string before constructing the binding. getLayoutId goes the other way, from
 * tag string to layout id, and convertBrIdToString turns a variable id back into its name; both
 * read tables filled once by static initializers. collectDependencies returns six further mappers
 * from other packages.
 */
package top.torrovio.accesscontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentHomeBindingImpl;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentPasswordDoorBindingImpl;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentQrBindingImpl;
import top.torrovio.accesscontrol.databinding.AccesscontrolFragmentVisitorBindingImpl;
import top.torrovio.accesscontrol.databinding.AccesscontrolOpenDoorBindingImpl;
import top.torrovio.accesscontrol.databinding.AccesscontrolPasswordDoorHistoryBindingImpl;
import top.torrovio.accesscontrol.databinding.AccesscontrolVisitorHistoryBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * stand for "not one of these layouts".
   */
  private static final int LAYOUT_ACCESSCONTROLFRAGMENTHOME = 1;

  private static final int LAYOUT_ACCESSCONTROLFRAGMENTPASSWORDDOOR = 2;

  private static final int LAYOUT_ACCESSCONTROLFRAGMENTQR = 3;

  private static final int LAYOUT_ACCESSCONTROLFRAGMENTVISITOR = 4;

  private static final int LAYOUT_ACCESSCONTROLOPENDOOR = 5;

  private static final int LAYOUT_ACCESSCONTROLPASSWORDDOORHISTORY = 6;

  private static final int LAYOUT_ACCESSCONTROLVISITORHISTORY = 7;

  /**
   * Capacity 7 matches the seven layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_fragment_home, LAYOUT_ACCESSCONTROLFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_fragment_password_door, LAYOUT_ACCESSCONTROLFRAGMENTPASSWORDDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_fragment_qr, LAYOUT_ACCESSCONTROLFRAGMENTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_fragment_visitor, LAYOUT_ACCESSCONTROLFRAGMENTVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_open_door, LAYOUT_ACCESSCONTROLOPENDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_password_door_history, LAYOUT_ACCESSCONTROLPASSWORDDOORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accesscontrol_visitor_history, LAYOUT_ACCESSCONTROLVISITORHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.accesscontrol_fragment_qr maps to 3, while a layout id this table
    // lacks maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what ties the view to a specific layout variant, so a view without one is
      // rejected before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag. A view whose tag names another layout or
      // variant throws IllegalArgumentException, for example a view tagged for the home layout
      // passed with the QR layout id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCESSCONTROLFRAGMENTHOME: {
          if ("layout/accesscontrol_fragment_home_0".equals(tag)) {
            return new AccesscontrolFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLFRAGMENTPASSWORDDOOR: {
          if ("layout/accesscontrol_fragment_password_door_0".equals(tag)) {
            return new AccesscontrolFragmentPasswordDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_password_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLFRAGMENTQR: {
          if ("layout/accesscontrol_fragment_qr_0".equals(tag)) {
            return new AccesscontrolFragmentQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLFRAGMENTVISITOR: {
          if ("layout/accesscontrol_fragment_visitor_0".equals(tag)) {
            return new AccesscontrolFragmentVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_fragment_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLOPENDOOR: {
          if ("layout/accesscontrol_open_door_0".equals(tag)) {
            return new AccesscontrolOpenDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_open_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLPASSWORDDOORHISTORY: {
          if ("layout/accesscontrol_password_door_history_0".equals(tag)) {
            return new AccesscontrolPasswordDoorHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_password_door_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCESSCONTROLVISITORHISTORY: {
          if ("layout/accesscontrol_visitor_history_0".equals(tag)) {
            return new AccesscontrolVisitorHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accesscontrol_visitor_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id outside this mapper's seven, which leaves the view unbound here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws for a known layout. In
      // every other case this overload returns null, because none of the seven layouts is built
      // from multiple views here.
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
    // Reverses the tag check: "layout/accesscontrol_fragment_qr_0" gives
    // R.layout.accesscontrol_fragment_qr, and a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, since SparseArray.get yields null for a missing key.
    // Only ids 0 to 28 resolve; for example, 5 gives "OpenDoorFragmentVM".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the number of mappers added, and each call builds a new list with new
    // mapper instances.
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
     * Holds 29 names keyed 0 to 28, a subset of BR's names with their own numbering, so the same
     * name can carry a different number: CWVM is 1 here but 9 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "MyAttentionFragmentVM");
      sKeys.put(4, "MyPropertyFragmentVM");
      sKeys.put(5, "OpenDoorFragmentVM");
      sKeys.put(6, "PasswordDoorHistoryFragmentVM");
      sKeys.put(7, "SearchFragmentVM");
      sKeys.put(8, "SearchPageVM");
      sKeys.put(9, "VisitorHistoryFragmentVM");
      // _all is put in out of sequence, but SparseArray keeps its keys sorted, so a lookup of 0
      // works like any other.
      sKeys.put(0, "_all");
      sKeys.put(10, "changePhoneFragmentVM");
      sKeys.put(11, "guideViewModule");
      sKeys.put(12, "homeViewModel");
      sKeys.put(13, "login");
      sKeys.put(14, "loginMode");
      sKeys.put(15, "model");
      sKeys.put(16, "myHouseViewModel");
      sKeys.put(17, "passwordDoorViewModel");
      sKeys.put(18, "passwordViewModule");
      sKeys.put(19, "payResultViewModel");
      sKeys.put(20, "payViewModel");
      sKeys.put(21, "qrViewModel");
      sKeys.put(22, "resetPasswordViewModule");
      sKeys.put(23, "statusModel");
      sKeys.put(24, "uiHandler");
      sKeys.put(25, "userVM");
      sKeys.put(26, "verificationCodeViewModule");
      sKeys.put(27, "viewHolder");
      sKeys.put(28, "visitorViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 7 matches the seven tag strings, each the exact value that the switch in
     * getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/accesscontrol_fragment_home_0", R.layout.accesscontrol_fragment_home);
      sKeys.put("layout/accesscontrol_fragment_password_door_0", R.layout.accesscontrol_fragment_password_door);
      sKeys.put("layout/accesscontrol_fragment_qr_0", R.layout.accesscontrol_fragment_qr);
      sKeys.put("layout/accesscontrol_fragment_visitor_0", R.layout.accesscontrol_fragment_visitor);
      sKeys.put("layout/accesscontrol_open_door_0", R.layout.accesscontrol_open_door);
      sKeys.put("layout/accesscontrol_password_door_history_0", R.layout.accesscontrol_password_door_history);
      sKeys.put("layout/accesscontrol_visitor_history_0", R.layout.accesscontrol_visitor_history);
    }
  }
}
