/*
 * Resolves this message module's four data-binding layouts to their binding classes. A layout
 * resource id is first mapped to a small local number, then the view's root tag is checked against
 * the one tag that layout's binding accepts. getLayoutId and convertBrIdToString answer the
 * reverse lookups, from a tag to a layout id and from a variable id to a variable name. Unknown
 * layouts give null or 0.
 */
package top.torrovio.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.message.databinding.MessageCommentsBindingImpl;
import top.torrovio.message.databinding.MessageListBindingImpl;
import top.torrovio.message.databinding.MessageMainModuleBindingImpl;
import top.torrovio.message.databinding.MessageNoticeBindingImpl;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are handled by
 * the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * callers read 0 as a layout this class does not handle.
   */
  private static final int LAYOUT_MESSAGECOMMENTS = 1;

  private static final int LAYOUT_MESSAGELIST = 2;

  private static final int LAYOUT_MESSAGEMAINMODULE = 3;

  private static final int LAYOUT_MESSAGENOTICE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_comments, LAYOUT_MESSAGECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list, LAYOUT_MESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_main_module, LAYOUT_MESSAGEMAINMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_notice, LAYOUT_MESSAGENOTICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag names the layout variant; a view inflated without a tag can't be matched and
      // fails here instead of being bound to the wrong class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGECOMMENTS: {
          // Only the _0 variant is accepted; any other tag on a message_comments view throws
          // IllegalArgumentException naming the tag received.
          if ("layout/message_comments_0".equals(tag)) {
            return new MessageCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELIST: {
          if ("layout/message_list_0".equals(tag)) {
            return new MessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEMAINMODULE: {
          if ("layout/message_main_module_0".equals(tag)) {
            return new MessageMainModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_main_module is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGENOTICE: {
          if ("layout/message_notice_0".equals(tag)) {
            return new MessageNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_notice is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This path is for layouts with several root views. The switch has no cases, so a known layout
    // with a tagged first view still returns null, and a null tag still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown one; e.g. "layout/message_list_0" gives
    // R.layout.message_list, and any other string gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 give "_all" and the module's variable names; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of the six mappers on each call; the caller consults them for layouts this
    // class does not know.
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
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "NoticeFragmentVM");
      sKeys.put(2, "ReplyDetailsFragmentVM");
      sKeys.put(3, "mainModuleViewModel");
      sKeys.put(4, "noticeMessageListViewModel");
      sKeys.put(5, "systemMessageDetailsModuleViewModel");
      sKeys.put(6, "systemMessageListViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/message_comments_0", R.layout.message_comments);
      sKeys.put("layout/message_list_0", R.layout.message_list);
      sKeys.put("layout/message_main_module_0", R.layout.message_main_module);
      sKeys.put("layout/message_notice_0", R.layout.message_notice);
    }
  }
}
