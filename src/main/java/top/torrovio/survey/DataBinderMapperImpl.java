/*
 * Resolves the survey module's two bound layouts to their binding classes for the data binding
 * library. A layout id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag must then name that same layout, or the lookup throws. Layouts that are not
 * found here return null, which leaves them to the mappers that collectDependencies lists. The two
 * inner lookups turn tags back into layout ids and local BR ids into variable names.
 */
package top.torrovio.survey;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.survey.databinding.SurveyHomeBindingImpl;
import top.torrovio.survey.databinding.SurveyTipAnswerBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to binding classes. Mappers for the
 * other libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_SURVEYHOME = 1;

  private static final int LAYOUT_SURVEYTIPANSWER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.survey.R.layout.survey_home, LAYOUT_SURVEYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.survey.R.layout.survey_tip_answer, LAYOUT_SURVEYTIPANSWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module that has no tag cannot be matched, so the call fails here instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SURVEYHOME: {
          // Only the _0 tag is accepted; for example, a survey_home root tagged
          // layout/survey_home_0 gets a SurveyHomeBindingImpl, and any other tag throws
          // IllegalArgumentException.
          if ("layout/survey_home_0".equals(tag)) {
            return new SurveyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYTIPANSWER: {
          if ("layout/survey_tip_answer_0".equals(tag)) {
            return new SurveyTipAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_tip_answer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts whose inflation yields several root views. Null or empty input returns null at
   * once. Neither layout here matches a case, so even after a passing tag check the method returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Returns 0 for a null or unknown tag; for example, layout/survey_home_0 gives
    // R.layout.survey_home.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 and 2.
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
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "HomeFragmentVM");
      sKeys.put(2, "TipAnswerFragmentVM");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/survey_home_0", top.torrovio.survey.R.layout.survey_home);
      sKeys.put("layout/survey_tip_answer_0", top.torrovio.survey.R.layout.survey_tip_answer);
    }
  }
}
