/*
 * Resolves data binding requests for this module by mapping layout resource ids to local numbers
 * through INTERNAL_LAYOUT_ID_LOOKUP, then using the view's tag to choose the binding class to
 * construct. The only known layout is app_fragment_launch, so getDataBinder builds an
 * AppFragmentLaunchBindingImpl for it and returns null for every other layout. getLayoutId and
 * convertBrIdToString turn tags back into layout ids and BR ids back into names. They do this
 * through two nested holder classes, each filled by a static block the first time it is used.
 * collectDependencies returns the seven other mappers that this one lists as dependencies.
 */
package top.torrovio.smarthomeplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.smarthomeplus.databinding.AppFragmentLaunchBindingImpl;

/**
 * Generated code. Do not modify.

 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key; 0 therefore
   * means that the layout does not belong to this module.
   */
  private static final int LAYOUT_APPFRAGMENTLAUNCH = 1;

  /**
   * Keyed by layout resource id and valued by local number. The capacity of 1 matches the single
   * layout registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_launch, LAYOUT_APPFRAGMENTLAUNCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the map yields 0, which fails the > 0 check and falls through to
    // the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout reached with an untagged view throws here instead of returning null,
      // because without a tag the code has no way to check which layout variant the view came
      // from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPFRAGMENTLAUNCH: {
          // The tag must equal "layout/app_fragment_launch_0" exactly. The same string is the key
          // that InnerLayoutIdLookup maps back to this layout, so the two lookups agree.
          if ("layout/app_fragment_launch_0".equals(tag)) {
            return new AppFragmentLaunchBindingImpl(component, view);
          }
          // Any other tag on this layout throws rather than falling back, for example
          // "layout/app_fragment_launch_1".
          throw new IllegalArgumentException("The tag for app_fragment_launch is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, as with any id other
    // than app_fragment_launch.
    return null;
  }

  /**
   * This is the multi-view variant. The tag of views[0] is checked when the layout is known, but
   * the method has no switch to build anything. As a result, every input that does not throw ends
   * in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a valid view array null or empty
    if(views == null || views.length == 0) {
      return null;
    }
    // Check if they are looking for a multi layout
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only views[0] is inspected; the remaining views in the array are never read.
    if(localizedLayoutId > 0) {
      // If they are looking for multi layout then the first view tag must not be null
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
    // The first call loads InnerLayoutIdLookup, whose static block fills the map.
    // "layout/app_fragment_launch_0" returns R.layout.app_fragment_launch, and any other tag
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when tmpVal is non-null. An unknown tag therefore returns 0, the
    // same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, such as 135 or a negative value.
    // Ids 0 to 134 return exactly the field names used in BR.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below; the list holds this module's
    // dependencies, not this mapper itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    result.add(new top.torrovio.mainmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so that the 135-entry table is built only when convertBrIdToString first touches
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for ids 0 to 134. Each entry must stay in step with the BR constant of the same name,
     * or names and ids will disagree.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(135);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AboutUsFragmentVM");
      sKeys.put(2, "AccountFragmentVM");
      sKeys.put(3, "AllServicePageVM");
      sKeys.put(4, "AnswerFragmentVM");
      sKeys.put(5, "AttentionFragmentVM");
      sKeys.put(6, "BorrowApplyVM");
      sKeys.put(7, "BorrowHomeVM");
      sKeys.put(8, "BorrowListVM");
      sKeys.put(9, "CWVM");
      sKeys.put(10, "CarPassDetailVM");
      sKeys.put(11, "ChangeNicknameFragmentVM");
      sKeys.put(12, "ChangePhoneFragmentVM");
      sKeys.put(13, "ChooseTopicFragmentVM");
      sKeys.put(14, "ClausePageVM");
      sKeys.put(15, "CommunityActivityFragmentVM");
      sKeys.put(16, "CommunityAroundFragmentVM");
      sKeys.put(17, "CommunityDetailPageVM");
      sKeys.put(18, "CommunityLMFragmentVM");
      sKeys.put(19, "CommunityListFragmentVM");
      sKeys.put(20, "CommunityMapPageVM");
      sKeys.put(21, "CommunityParticipateFragmentVM");
      sKeys.put(22, "CommunitySearchPageVM");
      sKeys.put(23, "DetailsFragmentVM");
      sKeys.put(24, "EvaluationListPageVM");
      sKeys.put(25, "EvaluationPage2VM");
      sKeys.put(26, "EvaluationPageVM");
      sKeys.put(27, "FaceInputViewModelVM");
      sKeys.put(28, "FaceSuccessViewModelVM");
      sKeys.put(29, "GoodsListVM");
      sKeys.put(30, "HistoryListVM");
      sKeys.put(31, "HomeFragmentVM");
      sKeys.put(32, "HomeViewModelVM");
      sKeys.put(33, "IndexFragmentVM");
      sKeys.put(34, "MineFragmentVM");
      sKeys.put(35, "MomentDetailsFragmentVM");
      sKeys.put(36, "MomentReplyFragmentVM");
      sKeys.put(37, "MyActivityDetailPageVM");
      sKeys.put(38, "MyActivityPageVM");
      sKeys.put(39, "MyAttentionFragmentVM");
      sKeys.put(40, "MyMomentFragmentVM");
      sKeys.put(41, "MyPropertyFragmentVM");
      sKeys.put(42, "NoticeFragmentVM");
      sKeys.put(43, "OpenDoorFragmentVM");
      sKeys.put(44, "OrderDetailsFragmentVM");
      sKeys.put(45, "OrderFragmentVM");
      sKeys.put(46, "OrderTrackPageVM");
      sKeys.put(47, "PasswordDoorHistoryFragmentVM");
      sKeys.put(48, "PayResultFragmentVM");
      sKeys.put(49, "PersonFragmentVM");
      sKeys.put(50, "PersonInfoFragmentVM");
      sKeys.put(51, "PropertyAddPageVM");
      sKeys.put(52, "PropertyHistoryDetailPageVM");
      sKeys.put(53, "PropertyHistoryPageVM");
      sKeys.put(54, "PropertyPartPageVM");
      sKeys.put(55, "PublishMomentFragmentVM");
      sKeys.put(56, "PublishSecondhandFragmentVM");
      sKeys.put(57, "RRSelectorPageVM");
      sKeys.put(58, "RechargeFragmentVM");
      sKeys.put(59, "RecordFragmentVM");
      sKeys.put(60, "ReferrerFragmentVM");
      sKeys.put(61, "ReplyDetailsFragmentVM");
      sKeys.put(62, "SalesFragmentVM");
      sKeys.put(63, "SearchFragmentVM");
      sKeys.put(64, "SearchPageVM");
      sKeys.put(65, "ServiceDetailPageVM");
      sKeys.put(66, "ServiceFragmentVM");
      sKeys.put(67, "ShopBillFragmentVM");
      sKeys.put(68, "ShopDetailsFragmentVM");
      sKeys.put(69, "ShoppingCarFragmentVM");
      sKeys.put(70, "TipAnswerFragmentVM");
      sKeys.put(71, "TrusteeshipVM");
      sKeys.put(72, "VisitorHistoryFragmentVM");
      sKeys.put(73, "WonderfulReviewFragmentVM");
      sKeys.put(74, "activityViewModel");
      sKeys.put(75, "answerDetailsViewModel");
      sKeys.put(76, "billHistoryDetailsViewModel");
      sKeys.put(77, "billHistoryViewModel");
      sKeys.put(78, "billViewModel");
      sKeys.put(79, "carPassVM");
      sKeys.put(80, "changePhoneFragmentVM");
      sKeys.put(81, "cpViewModel");
      sKeys.put(82, "crdViewModel");
      sKeys.put(83, "detailViewModel");
      sKeys.put(84, "evaluation");
      sKeys.put(85, "guideViewModule");
      sKeys.put(86, "hdVM");
      sKeys.put(87, "homeViewModel");
      sKeys.put(88, "homeViewModule");
      sKeys.put(89, "houseBindViewModel");
      sKeys.put(90, "houseCenterViewModel");
      sKeys.put(91, "houseDetailsViewModel");
      sKeys.put(92, "housekeeperHomeVM");
      sKeys.put(93, "identityViewModel");
      sKeys.put(94, "integralDetailsViewModule");
      sKeys.put(95, "itemVM");
      sKeys.put(96, "launchViewModel");
      sKeys.put(97, "listViewModel");
      sKeys.put(98, "login");
      sKeys.put(99, "loginMode");
      sKeys.put(100, "mainModel");
      sKeys.put(101, "mainModuleViewModel");
      sKeys.put(102, "mainViewModule");
      sKeys.put(103, "mineViewModel");
      sKeys.put(104, "mineViewModule");
      sKeys.put(105, "model");
      sKeys.put(106, "myHouseViewModel");
      sKeys.put(107, "myRepairViewModel");
      sKeys.put(108, "neighborViewModel");
      sKeys.put(109, "nickname");
      sKeys.put(110, "noticeMessageListViewModel");
      sKeys.put(111, "orderViewModel");
      sKeys.put(112, "passwordDoorViewModel");
      sKeys.put(113, "passwordViewModule");
      sKeys.put(114, "payDetailVM");
      sKeys.put(115, "payResultViewModel");
      sKeys.put(116, "payViewModel");
      sKeys.put(117, "publishViewModel");
      sKeys.put(118, "qrViewModel");
      sKeys.put(119, "rcViewModel");
      sKeys.put(120, "rentalViewModel");
      sKeys.put(121, "resetPasswordViewModule");
      sKeys.put(122, "serviceViewModel");
      sKeys.put(123, "shopDetailsModule");
      sKeys.put(124, "shopOrderDetailsViewModule");
      sKeys.put(125, "shopPayHistoryViewModule");
      sKeys.put(126, "shopPayViewModule");
      sKeys.put(127, "statusModel");
      sKeys.put(128, "systemMessageDetailsModuleViewModel");
      sKeys.put(129, "systemMessageListViewModel");
      sKeys.put(130, "uiHandler");
      sKeys.put(131, "userVM");
      sKeys.put(132, "verificationCodeViewModule");
      sKeys.put(133, "viewHolder");
      sKeys.put(134, "visitorViewModel");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps the tag string to the layout resource
   * id, with one entry for the one known layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/app_fragment_launch_0", R.layout.app_fragment_launch);
    }
  }
}
