/*
 * Maps this module's three fragment layouts to their generated binding classes and back, and
 * exposes lookup tables for layout tags and binding-variable names. getDataBinder turns an
 * R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag before constructing the matching binding; getLayoutId goes the other way, from tag to
 * R.layout id. collectDependencies lists the mappers of the libraries this module builds on. All
 * tables are filled once in static initializers and only read afterwards.
 */
package top.torrovio.face;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.face.databinding.FaceHomeFragmentBindingImpl;
import top.torrovio.face.databinding.FaceInputFragmentBindingImpl;
import top.torrovio.face.databinding.FaceSuccessFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not one of these three.
   */
  private static final int LAYOUT_FACEHOMEFRAGMENT = 1;

  private static final int LAYOUT_FACEINPUTFRAGMENT = 2;

  private static final int LAYOUT_FACESUCCESSFRAGMENT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_home_fragment, LAYOUT_FACEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_input_fragment, LAYOUT_FACEINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_success_fragment, LAYOUT_FACESUCCESSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FACEHOMEFRAGMENT: {
          // The expected tag is "layout/" plus the layout name plus "_0"; a view inflated for the
          // same layout id but carrying another tag fails, with the received tag in the message.
          if("layout/face_home_fragment_0".equals(tag)) {
            return new FaceHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for face_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEINPUTFRAGMENT: {
          if("layout/face_input_fragment_0".equals(tag)) {
            return new FaceInputFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for face_input_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FACESUCCESSFRAGMENT: {
          if("layout/face_success_fragment_0".equals(tag)) {
            return new FaceSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for face_success_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids outside the table fall through to null, meaning this mapper has no binding for
    // them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This module maps no layout with several root views, so even a known layout id ends in null
    // once its first view has passed the tag check.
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
    // For example "layout/face_input_fragment_0" yields R.layout.face_input_fragment; any unknown
    // tag yields 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, which holds keys 0 to 24.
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
    /**
     * The initial capacity 25 matches the entries; although key 0 is put after 9, SparseArray
     * keeps its keys sorted, so insertion order does not matter.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(1, "CWVM");
      sKeys.put(2, "ChangePhoneFragmentVM");
      sKeys.put(3, "FaceInputViewModelVM");
      sKeys.put(4, "FaceSuccessViewModelVM");
      sKeys.put(5, "HomeViewModelVM");
      sKeys.put(6, "MyAttentionFragmentVM");
      sKeys.put(7, "MyPropertyFragmentVM");
      sKeys.put(8, "SearchFragmentVM");
      sKeys.put(9, "SearchPageVM");
      sKeys.put(0, "_all");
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/face_home_fragment_0", R.layout.face_home_fragment);
      sKeys.put("layout/face_input_fragment_0", R.layout.face_input_fragment);
      sKeys.put("layout/face_success_fragment_0", R.layout.face_success_fragment);
    }
  }
}
