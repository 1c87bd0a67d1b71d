/*
 * Holds the route path strings used to address screens through ARouter. The constants are grouped
 * into top-level app routes, shared feature routes in Feature, and business module routes in
 * Business. Each path has the form /group/Name, and ARouter takes the first segment as the route's
 * group. ARouterNavigator compares incoming paths against these constants and builds routes from
 * them.
 */
package top.torrovio.foundation.arouterconfig;

/**
 * 路由路径 + 业务路径 + 功能名称后缀
 */

public class ARouterPath {
  //--------------- 参数

  public static final String PATH = "path";

  //--------------- 模块

  public static final String QR_MODULE_LOGIN_ACTIVITY = "/qr/CustomActivity";
  /**
   * Top-level routes. MAIN_MODULE_MAIN_ACTIVITY and LOGIN_MODULE_LOGIN_ACTIVITY are the targets of
   * ARouterNavigator's main and login helpers.
   */
  public static final String APP_MAIN_MODULE_ACTIVITY = "/app/MainActivity";
  public static final String LOGIN_MODULE_LOGIN_ACTIVITY = "/login/LoginActivity";
  public static final String MAIN_MODULE_MAIN_ACTIVITY = "/mainmodule/MainActivity";
  /**
   * Shares the /mainmodule group with the main activity route; only the second segment differs.
   */
  public static final String MAIN_MODULE_MAIN_ACTIVITY_ACTIVITY = "/mainmodule/activityFragment";

  //--------------- 支付模块

  public static final String PAY_MODULE_ACTIVITY = "/pay/PayMainActivity";

  //--------------- 公用模块

  public static final class Feature {
    /**
     * Search is where ARouterNavigator sends a user who has no community name stored.
     */
    public static final String FEATURE_SEARCH_ACTIVITY = "/feature/SearchActivity";
    public static final String MY_PROPERTY_ACTIVITY = "/feature/MyPropertyActivity";
    public static final String MY_HOUSES_ACTIVITY = "/feature/MyHouseActivity";
    public static final String MY_LOTTERY_ACTIVITY = "/feature/MyLotteryActivity";
    /**
     * Opened by navigationWebContainer, with the caller's bundle as extras.
     */
    public static final String WEB_CONTAINER_ACTIVITY = "/feature/WebContainerActivity";
    public static final String COLLAPSING_WEB_CONTAINER_ACTIVITY = "/feature/CollapsingWebContainerActivity";
  }

  //--------------- 业务模块路由路径

  public static final class Business {
    // 积分业务模块
    public static final String INTEGRAL_ACTIVITY = "/integral/IntegralMainActivity";
    /**
     * Detail paths like this one are matched by ARouterNavigator.navigationTo(path, id) and
     * replaced by the module route above them, so the detail string itself is never passed to
     * build there.
     */
    public static final String INTEGRAL_DETAIL_PAGE = "/integral/ShopDetailsFragment";
    // 物业巡检业务模块
    public static final String PROPERTY_INSPECTION_MODULE = "/propertyinspection/PropertyInspectionActivity";
    // 物业缴费模块
    public static final String PROPERTY_PAYMENT_ACTIVITY = "/propertypayment/PropertyPaymentMainActivity";
    // 家政模块
    public static final String HOUSE_KEEPING_ACTIVITY = "/housekeeping/HouseKeepingMainActivity";
    public static final String HOUSE_KEEPING_DETAIL = "/housekeeping/ServiceDetailPage";
    // 门禁业务模块
    public static final String ACCESS_CONTROL_ACTIVITY = "/accesscontrol/AccessControlMainActivity";
    // 设置模块
    public static final String SETTING_MODULE = "/setting/SettingMainActivity";

    public static final String REPAIR_COMPLAINTS_ACTIVITY = "/reportrepair/ReportRepairActivity";
    public static final String REPAIR_COMPLAINTS_DETAIL_PAGE = "/reportrepair/MyRepairDetailPage";

    public static final String PRAISE_COMPLAINTS_ACTIVITY = "/praise/PraiseActivity";
    public static final String PRAISE_COMPLAINTS_DETAIL_PAGE = "/praise/MyPraiseDetailPage";

    /**
     * HOUSEKEEPER_MODULE and HOUSE_KEEPING_ACTIVITY are different groups and different routes,
     * despite the similar names.
     */
    public static final String HOUSEKEEPER_MODULE = "/housekeeper/HousekeeperActivity";

    // 小区周边
    public static final String COMMUNITY_AROUND_MODULE = "/communityaround/CommunityAroundActivity";
    public static final String COMMUNITY_AROUND_DETAIL_PAGE = "/communityaround/CommunityDetailPage";
    // 问卷调查
    public static final String SURVEY_MODULE = "/survey/SurveyMainActivity";
    /**
     * Maps to SURVEY_MODULE with the fragment name "TipAnswerFragment", which differs from this
     * path's last segment.
     */
    public static final String SURVEY_MODULE_DETAIL = "/survey/AnswerFragmentDetailsFragment";
    // 消息模块
    public static final String MESSAGE_MODULE_DETAIL_PAGE = "/message/SystemMessageDetailsFragment";
    /**
     * Serves both as a direct target, opened with fragment NoticeFragment, and as the module route
     * for MESSAGE_MODULE_DETAIL_PAGE.
     */
    public static final String MESSAGE_MODULE_MAIN_ACTIVITY = "/message/MainActivity";
    // 优购
    public static final String MALL_MODULE = "/mall/MallMainActivity";
    public static final String MALL_DETAIL = "/mall/ShopDetailsFragment";
    // 食堂
    public static final String CANTEEN_MODULE = "/canteen/CanteenMainActivity";
    /**
     * MALL_DETAIL, CANTEEN_DETAIL and INTEGRAL_DETAIL_PAGE end in the same segment. The group
     * prefix keeps the three paths distinct, so a string comparison needs the whole path.
     */
    public static final String CANTEEN_DETAIL = "/canteen/ShopDetailsFragment";
    // 租售中心
    public static final String RENTAL_AND_SALES_CENTER_MODULE = "/rentalandsalescenter/RentalAndSalesCenterMainActivity";
    public static final String RENTAL_AND_SALES_DETAIL_PAGE = "/rentalandsalescenter/HouseDetailsFragment";
    // 二手市场
    public static final String FLEA_MARKET_MODULE = "/fleamarket/FleaMarketMainActivity";
    // 活动
    public static final String COMMUNITY_ACTIVITY_MODULE = "/activity/CommunityActivity";
    public static final String COMMUNITY_ACTIVITY_DETAIL = "/activity/CommunityActivityFragment";
    // 视频监控
    public static final String VIDEO_MONITOR_MODULE = "/videomonitor/VideoMonitorMainActivity";
    // 邻里
    public static final String NEIGHBOR_MODULE = "/neighbor/NeighborMainActivity";
    /**
     * The navigator sends the id for this detail as postId; it is the only detail mapping that
     * does not use id.
     */
    public static final String NEIGHBOR_MODULE_DETAIL_PAGE = "/neighbor/MomentDetailsFragment";
    // 小程序
    public static final String MINI_PROGRAM_MODULE = "/miniprogram/MiniProgramActivity";
    // 储值模块
    public static final String STORED_VALUE_MODULE = "/storedvalue/StoredValueMainActivity";
    // face模块
    public static final String FACE_ACTIVITY = "/face/FaceMainActivity";
    // 绑定房屋
    public static final String HOUSE_BIND_ACTIVITY = "/bindhouse/HouseBindActivity";
    // 精彩瞬间
    public static final String WONDERFUL_REVIEW = "/activity/WonderfulReviewFragment";
    //借用模块
    public static final String BORROW_MODULE = "/borrow/BorrowMainActivity";
    //Car_pass模块
    public static final String CAR_PASS_MODULE = "/carpass/CarPassMainActivity";
    //积分转盘
    public static final String POINTS_TURNTABLE_MODULE = "/Points/TurntableModule";
    //投票模块
    public static final String VOTE_MODULE = "/vote/VoteModule";

  }
}
