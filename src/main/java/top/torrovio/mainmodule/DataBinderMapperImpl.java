/*
 * Lets androidx data binding create the binding objects for the six layouts of this module, and
 * answers lookups between layout tags, layout ids and variable ids. getDataBinder turns an
 * R.layout id into a local code 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the
 * root view's tag is the exact string expected for that layout before constructing the matching
 * binding class. getLayoutId goes the other way, from tag string to R.layout id, and
 * convertBrIdToString turns a variable id into a name; each uses a nested table.
 * collectDependencies lists the mappers that handle layouts this one does not know, and a null or
 * 0 result from this class means the input is not one of its own.
 */
package top.torrovio.mainmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.mainmodule.databinding.MainmoduleAllServicePageBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentActivityBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id; SparseIntArray.get returns 0 for a missing key, which is why the local
   * codes below start at 1 and getDataBinder treats anything not above 0 as a layout from
   * elsewhere.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  /**
   * Local codes used only inside this class to pick a switch case; they are independent of the
   * R.layout values, which are resource ids assigned outside this file.
   */
  private static final int LAYOUT_MAINMODULEALLSERVICEPAGE = 1;

  private static final int LAYOUT_MAINMODULEFRAGMENT = 2;

  private static final int LAYOUT_MAINMODULEFRAGMENTACTIVITY = 3;

  private static final int LAYOUT_MAINMODULEFRAGMENTHOME = 4;

  private static final int LAYOUT_MAINMODULEFRAGMENTMINE = 5;

  private static final int LAYOUT_MAINMODULEFRAGMENTNEIGHBOR = 6;

  static {
    // Runs once during class initialisation, so the table is full before any method reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_all_service_page, LAYOUT_MAINMODULEALLSERVICEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment, LAYOUT_MAINMODULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_activity, LAYOUT_MAINMODULEFRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_home, LAYOUT_MAINMODULEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_mine, LAYOUT_MAINMODULEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_neighbor, LAYOUT_MAINMODULEFRAGMENTNEIGHBOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an R.layout id from another module is absent here, get returns 0, the block is
    // skipped and the method returns null so the caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts; one of them inflated without a tag on its
      // root fails here with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINMODULEALLSERVICEPAGE: {
          // The tag must equal the string exactly, and equals is called on the literal, so a
          // non-String tag simply fails the test; any mismatch throws IllegalArgumentException
          // naming the tag received.
          if("layout/mainmodule_all_service_page_0".equals(tag)) {
            return new MainmoduleAllServicePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_all_service_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENT: {
          if("layout/mainmodule_fragment_0".equals(tag)) {
            return new MainmoduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTACTIVITY: {
          if("layout/mainmodule_fragment_activity_0".equals(tag)) {
            return new MainmoduleFragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTHOME: {
          if("layout/mainmodule_fragment_home_0".equals(tag)) {
            return new MainmoduleFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTMINE: {
          if("layout/mainmodule_fragment_mine_0".equals(tag)) {
            return new MainmoduleFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_mine is invalid. Received: " + tag);
        }
        // Like every case above, this one either returns a new binding or throws, so control never
        // leaves the switch for a known code.
        case  LAYOUT_MAINMODULEFRAGMENTNEIGHBOR: {
          if("layout/mainmodule_fragment_neighbor_0".equals(tag)) {
            return new MainmoduleFragmentNeighborBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_neighbor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the six layouts, since every case above returns or
    // throws.
    return null;
  }

  /**
   * The library calls this form when a layout's binding covers several root views, as with a merge
   * root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag still throws for this module's
      // layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check a known layout id also ends in null; none
      // of the six layouts is mapped to a multi-view binding here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, and never reaches the HashMap.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag text: "layout/mainmodule_fragment_home_0" gives
    // R.layout.mainmodule_fragment_home, while any other string gives null, which the ternary
    // turns into 0 instead of letting unboxing throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers initialisation of InnerBrLookup, which fills its table;
    // SparseArray.get returns null for an id with no entry, so a negative or too-large id gives
    // null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper instances on every call; the initial capacity of 30 equals
    // the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    // Entries follow package-name order, starting with the androidx base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.accesscontrol.DataBinderMapperImpl());
    result.add(new top.torrovio.activity.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.borrow.DataBinderMapperImpl());
    result.add(new top.torrovio.canteen.DataBinderMapperImpl());
    result.add(new top.torrovio.carpass.DataBinderMapperImpl());
    result.add(new top.torrovio.communityaround.DataBinderMapperImpl());
    result.add(new top.torrovio.face.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.fleamarket.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    result.add(new top.torrovio.housebind.DataBinderMapperImpl());
    result.add(new top.torrovio.housekeeper.DataBinderMapperImpl());
    result.add(new top.torrovio.housekeeping.DataBinderMapperImpl());
    result.add(new top.torrovio.integral.DataBinderMapperImpl());
    result.add(new top.torrovio.mall.DataBinderMapperImpl());
    result.add(new top.torrovio.message.DataBinderMapperImpl());
    result.add(new top.torrovio.neighbor.DataBinderMapperImpl());
    result.add(new top.torrovio.praise.DataBinderMapperImpl());
    result.add(new top.torrovio.propertyinspection.DataBinderMapperImpl());
    result.add(new top.torrovio.propertypayment.DataBinderMapperImpl());
    result.add(new top.torrovio.rentalandsalescenter.DataBinderMapperImpl());
    result.add(new top.torrovio.reportrepair.DataBinderMapperImpl());
    result.add(new top.torrovio.setting.DataBinderMapperImpl());
    result.add(new top.torrovio.storedvalue.DataBinderMapperImpl());
    result.add(new top.torrovio.survey.DataBinderMapperImpl());
    result.add(new top.torrovio.videomonitor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the name table sits in a nested class, it is built only when convertBrIdToString first
   * touches it: Java initialises a nested class on first use, not together with its outer class.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 134 entries put below, ids 0 through 133, so the array does not need to grow
     * while the static block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(134);

    static {
      // Each key is a variable id and each value the name returned for it; keys are added in
      // rising order, so each put lands at the end of the SparseArray without shifting earlier
      // entries.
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
      sKeys.put(96, "listViewModel");
      sKeys.put(97, "login");
      sKeys.put(98, "loginMode");
      sKeys.put(99, "mainModel");
      sKeys.put(100, "mainModuleViewModel");
      sKeys.put(101, "mainViewModule");
      sKeys.put(102, "mineViewModel");
      sKeys.put(103, "mineViewModule");
      sKeys.put(104, "model");
      sKeys.put(105, "myHouseViewModel");
      sKeys.put(106, "myRepairViewModel");
      sKeys.put(107, "neighborViewModel");
      sKeys.put(108, "nickname");
      sKeys.put(109, "noticeMessageListViewModel");
      sKeys.put(110, "orderViewModel");
      sKeys.put(111, "passwordDoorViewModel");
      sKeys.put(112, "passwordViewModule");
      sKeys.put(113, "payDetailVM");
      sKeys.put(114, "payResultViewModel");
      sKeys.put(115, "payViewModel");
      sKeys.put(116, "publishViewModel");
      sKeys.put(117, "qrViewModel");
      sKeys.put(118, "rcViewModel");
      sKeys.put(119, "rentalViewModel");
      sKeys.put(120, "resetPasswordViewModule");
      sKeys.put(121, "serviceViewModel");
      sKeys.put(122, "shopDetailsModule");
      sKeys.put(123, "shopOrderDetailsViewModule");
      sKeys.put(124, "shopPayHistoryViewModule");
      sKeys.put(125, "shopPayViewModule");
      sKeys.put(126, "statusModel");
      sKeys.put(127, "systemMessageDetailsModuleViewModel");
      sKeys.put(128, "systemMessageListViewModel");
      sKeys.put(129, "uiHandler");
      sKeys.put(130, "userVM");
      sKeys.put(131, "verificationCodeViewModule");
      sKeys.put(132, "viewHolder");
      sKeys.put(133, "visitorViewModel");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each key is one of the six tag strings tested there,
   * mapped to the R.layout id of the same layout, and like InnerBrLookup the table is built only
   * when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/mainmodule_all_service_page_0", R.layout.mainmodule_all_service_page);
      sKeys.put("layout/mainmodule_fragment_0", R.layout.mainmodule_fragment);
      sKeys.put("layout/mainmodule_fragment_activity_0", R.layout.mainmodule_fragment_activity);
      sKeys.put("layout/mainmodule_fragment_home_0", R.layout.mainmodule_fragment_home);
      sKeys.put("layout/mainmodule_fragment_mine_0", R.layout.mainmodule_fragment_mine);
      sKeys.put("layout/mainmodule_fragment_neighbor_0", R.layout.mainmodule_fragment_neighbor);
    }
  }
}
