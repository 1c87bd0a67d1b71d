/*
 * Resolves a layout resource id, or a view's layout tag, to the binding class for that layout, and
 * lists the libraries whose mappers are consulted as well. getDataBinder turns the layout id into
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view to carry
 * the matching "layout/<name>_0" tag before it builds the binding. getLayoutId goes the other way,
 * from tag to layout id. The lookup tables are static and filled once when their classes load, so
 * every instance shares them.
 */
package top.torrovio.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.setting.databinding.SettingAboutUsBindingImpl;
import top.torrovio.setting.databinding.SettingAccountBindingImpl;
import top.torrovio.setting.databinding.SettingChangeNicknameBindingImpl;
import top.torrovio.setting.databinding.SettingHomeBindingImpl;
import top.torrovio.setting.databinding.SettingPersonInfoBindingImpl;

/**
 * Maps this module's bound layouts and their view tags to their binding classes. Mappers for the other
 * libraries are listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not one of these five.
   */
  private static final int LAYOUT_SETTINGABOUTUS = 1;

  private static final int LAYOUT_SETTINGACCOUNT = 2;

  private static final int LAYOUT_SETTINGCHANGENICKNAME = 3;

  private static final int LAYOUT_SETTINGHOME = 4;

  private static final int LAYOUT_SETTINGPERSONINFO = 5;

  /**
   * Keyed by the module's R.layout ids; each value is one of the local numbers above, and the
   * switch in getDataBinder dispatches on it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_about_us, LAYOUT_SETTINGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_account, LAYOUT_SETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_change_nickname, LAYOUT_SETTINGCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_home, LAYOUT_SETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_person_info, LAYOUT_SETTINGPERSONINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, so the method skips the tag checks and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so an untagged view fails with this message rather
      // than with the per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the setting_home layout id maps to 4, which selects LAYOUT_SETTINGHOME. The view
      // must then carry the tag "layout/setting_home_0"; any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGABOUTUS: {
          if ("layout/setting_about_us_0".equals(tag)) {
            return new SettingAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACCOUNT: {
          if ("layout/setting_account_0".equals(tag)) {
            return new SettingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCHANGENICKNAME: {
          if ("layout/setting_change_nickname_0".equals(tag)) {
            return new SettingChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGHOME: {
          if ("layout/setting_home_0".equals(tag)) {
            return new SettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPERSONINFO: {
          if ("layout/setting_person_info_0".equals(tag)) {
            return new SettingPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_person_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Every path here ends in null; for one of this module's layouts it only checks that the first
    // view is tagged, and throws if it is not.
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
    // A null tag and an unknown tag both return 0, the same value the SparseIntArray lookup gives
    // for a missing layout.
    if (tag == null) {
      return 0;
    }
    // The tag table sits in its own nested class, so it is built only when this method first reads
    // it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an unknown id; only id 0 is present, as "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the six mappers added below.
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
   * Backs convertBrIdToString and holds a single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: each tag that getDataBinder accepts maps back
   * to its R.layout id here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/setting_about_us_0", top.torrovio.setting.R.layout.setting_about_us);
      sKeys.put("layout/setting_account_0", top.torrovio.setting.R.layout.setting_account);
      sKeys.put("layout/setting_change_nickname_0", top.torrovio.setting.R.layout.setting_change_nickname);
      sKeys.put("layout/setting_home_0", top.torrovio.setting.R.layout.setting_home);
      sKeys.put("layout/setting_person_info_0", top.torrovio.setting.R.layout.setting_person_info);
    }
  }
}
