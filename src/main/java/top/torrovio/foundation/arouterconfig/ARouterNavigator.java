/*
 * Turns route path strings into ARouter navigations. The one-path overload opens a fixed set of
 * module routes directly and rewrites two other paths into a module route plus a "fragment" extra.
 * The path-and-id overload maps detail paths to their module route with the id attached. The
 * login, bind, main and intent helpers choose a target from the account service's login state and
 * the community service's community name, both read on each call, and merge an optional Bundle
 * into the outgoing extras. All methods are static and share no fields.
 */
package top.torrovio.foundation.arouterconfig;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 跳转类
 */
public class ARouterNavigator {

  /**
   * Private, so no instance can be created; every member is static.
   */
  private ARouterNavigator() {
  }

  /**
   * 跳转
   *
   * @param path 路径
   */
  public static void navigationTo(String path) {
    // Eighteen route paths are built as given, with no extras. The comparison is called on the
    // constant, so a null path gives false in every test and falls through to the toast instead of
    // throwing. A known path that is not in this list, such as SETTING_MODULE or NEIGHBOR_MODULE,
    // also ends at the toast.
    if (ARouterPath.Business.PROPERTY_INSPECTION_MODULE.equals(path) || ARouterPath.Business.PROPERTY_PAYMENT_ACTIVITY.equals(path)
        || ARouterPath.Business.HOUSE_KEEPING_ACTIVITY.equals(path) || ARouterPath.Business.INTEGRAL_ACTIVITY.equals(path)
        || ARouterPath.Business.ACCESS_CONTROL_ACTIVITY.equals(path) || ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY.equals(path)
        || ARouterPath.Business.PRAISE_COMPLAINTS_ACTIVITY.equals(path) || ARouterPath.Business.HOUSEKEEPER_MODULE.equals(path)
        || ARouterPath.Business.COMMUNITY_AROUND_MODULE.equals(path) || ARouterPath.Business.SURVEY_MODULE.equals(path)
        || ARouterPath.Business.MALL_MODULE.equals(path) || ARouterPath.Business.CANTEEN_MODULE.equals(path)
        || ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE.equals(path) || ARouterPath.Business.VIDEO_MONITOR_MODULE.equals(path)
        || ARouterPath.Business.STORED_VALUE_MODULE.equals(path) || ARouterPath.Business.FACE_ACTIVITY.equals(path)
        || ARouterPath.Business.BORROW_MODULE.equals(path) || ARouterPath.Business.CAR_PASS_MODULE.equals(path)) {
      ARouter.getInstance().build(path).navigation();
    } else if (ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY.equals(path)) {
      // The message activity is opened with "fragment" set to "NoticeFragment", so the receiving
      // activity gets that fragment's name in its extras.
      ARouter.getInstance().build(ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY).withString("fragment", "NoticeFragment").navigation();
    } else if (ARouterPath.Business.WONDERFUL_REVIEW.equals(path)) {
      // WONDERFUL_REVIEW is only a key: the route actually built is COMMUNITY_ACTIVITY_MODULE,
      // with "WonderfulReviewFragment" as the fragment extra.
      ARouter.getInstance().build(ARouterPath.Business.COMMUNITY_ACTIVITY_MODULE).withString("fragment", "WonderfulReviewFragment").navigation();
    } else {
      // Any other path only shows a toast asking for the route to be configured; no navigation
      // happens.
      ToastUtil.show("请配置跳转路径");
    }
  }

  /**
   * 跳转
   *
   * @param path 路径
   * @param id   id
   */
  public static void navigationTo(String path, int id) {
    // Detail paths are never built themselves. Each is translated to its module activity plus a
    // "fragment" name, and the id travels as the "id" extra ("postId" for a post). An empty fragment name is still sent
    // as an empty string.
    String skipPath = "";
    String fragmentName = "";
    String idName = "id";
    // Example: NEIGHBOR_MODULE_DETAIL_PAGE with id 42 builds NEIGHBOR_MODULE carrying postId=42
    // and fragment="MomentDetailsFragment". REPAIR_COMPLAINTS_DETAIL_PAGE with id 7 builds
    // REPAIR_COMPLAINTS_ACTIVITY carrying id=7 and fragment="MyRepairDetailPage".
    if (ARouterPath.Business.INTEGRAL_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.INTEGRAL_ACTIVITY;
      fragmentName = "";
    } else if (ARouterPath.Business.REPAIR_COMPLAINTS_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY;
      fragmentName = "MyRepairDetailPage";
    } else if (ARouterPath.Business.PRAISE_COMPLAINTS_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.PRAISE_COMPLAINTS_ACTIVITY;
      fragmentName = "";
    } else if (ARouterPath.Business.COMMUNITY_AROUND_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.COMMUNITY_AROUND_MODULE;
      fragmentName = "CommunityDetailPage";
    } else if (ARouterPath.Business.SURVEY_MODULE_DETAIL.equals(path)) {
      skipPath = ARouterPath.Business.SURVEY_MODULE;
      fragmentName = "TipAnswerFragment";
    } else if (ARouterPath.Business.MESSAGE_MODULE_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY;
      fragmentName = "SystemMessageDetailsFragment";
    } else if (ARouterPath.Business.COMMUNITY_ACTIVITY_DETAIL.equals(path)) {
      skipPath = ARouterPath.Business.COMMUNITY_ACTIVITY_MODULE;
      fragmentName = "";
    } else if (ARouterPath.Business.NEIGHBOR_MODULE_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.NEIGHBOR_MODULE;
      fragmentName = "MomentDetailsFragment";
      idName = "postId";
    } else if (ARouterPath.Business.RENTAL_AND_SALES_DETAIL_PAGE.equals(path)) {
      skipPath = ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE;
      fragmentName = "HouseDetailsFragment";
    } else if (ARouterPath.Business.HOUSE_KEEPING_DETAIL.equals(path)) {
      skipPath = ARouterPath.Business.HOUSE_KEEPING_ACTIVITY;
      fragmentName = "ServiceDetailPage";
    } else if (ARouterPath.Business.MALL_DETAIL.equals(path)) {
      skipPath = ARouterPath.Business.MALL_MODULE;
      fragmentName = "ShopDetailsFragment";
    } else if (ARouterPath.Business.CANTEEN_DETAIL.equals(path)) {
      skipPath = ARouterPath.Business.CANTEEN_MODULE;
      fragmentName = "ShopDetailsFragment";
    }
    // An unmatched or null path leaves skipPath empty, and the call returns silently with no
    // toast, unlike the one-argument overload.
    if (!TextUtils.isEmpty(skipPath)) {
      ARouter.getInstance().build(skipPath).withInt(idName, id).withString("fragment", fragmentName).navigation();
    }
  }

  /**
   * 跳转登录
   */
  public static void navigationToLogin() {
    // A null bundle means the login route gets no extra arguments.
    navigationToLogin(null);
  }

  /**
   * 跳转登录
   *
   * @param bundle 参数
   */
  public static void navigationToLogin(Bundle bundle) {
    // greenChannel makes ARouter skip its interceptors for this route, so no interceptor stands
    // between the caller and the login screen.
    Postcard postcard = ARouter.getInstance().build(ARouterPath.LOGIN_MODULE_LOGIN_ACTIVITY).greenChannel();
    if (bundle != null) {
      // putAll copies the caller's entries into the postcard's own extras; a key that is already
      // present is overwritten.
      postcard.getExtras().putAll(bundle);
    }
    postcard.navigation();
  }

  /**
   * 跳转房屋绑定
   */
  public static void navigationToBind() {
    navigationToBind(null);
  }

  /**
   * 跳转房屋绑定
   *
   * @param bundle 参数
   */
  public static void navigationToBind(Bundle bundle) {
    // Unlike the login route, this one does not use greenChannel, so registered interceptors still
    // run.
    Postcard postcard = ARouter.getInstance().build(ARouterPath.Business.HOUSE_BIND_ACTIVITY);
    if (bundle != null) {
      postcard.getExtras().putAll(bundle);
    }
    postcard.navigation();
  }

  /**
   * 意图
   * @param arrived 参数
   */
  public static void intent(boolean arrived) {
    // Passes no context or callback, so when the user has arrived and has a community, the call
    // does nothing at all.
    intent(arrived, null, null);
  }

  /**
   * 无小区时跳转搜索，否则跳转首页或直接回调到达
   *
   * @param arrived 参数
   * @param context context
   * @param callback NavigationCallback
   */
  public static void intent(boolean arrived, Context context, NavigationCallback callback) {
    // The checks run in this order. An empty community name sends the user to search, whatever
    // arrived says. Otherwise, arrived=false opens the main route with community_name, and
    // arrived=true navigates nowhere and only reports arrival.
    String cName = ServiceFactory.getInstance().getCommunityService().getCName();
      if (TextUtils.isEmpty(cName)) {
        ARouter.getInstance().build(ARouterPath.Feature.FEATURE_SEARCH_ACTIVITY).navigation(context, callback);
      } else if (!arrived){
        ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY).withString("community_name", cName).navigation(context, callback);
      } else {
        if (callback != null) {
          // onArrival receives null instead of a Postcard because no route was built, so a
          // callback must handle a null argument.
          callback.onArrival(null);
        }
      }
  }

  /**
   * 跳转首页
   */
  public static void navigationMain() {
    navigationMain(null);
  }

  /**
   * 跳转首页
   *
   * @param bundle 参数
   */
  public static void navigationMain(Bundle bundle) {
    // There are four outcomes. Logged in with a community opens main through greenChannel with the
    // bundle merged. Logged in without one opens search. Logged out with a community opens main
    // without greenChannel. Logged out without one opens login with main_exist=false. The caller's
    // bundle is used only in the first case.
    boolean isLogin = ServiceFactory.getInstance().getAccountService().isLogin();
    LogUtil.d(isLogin + "&");
    String cName = ServiceFactory.getInstance().getCommunityService().getCName();
    LogUtil.d("isLogin = &" + cName);
    if (isLogin) {
      if (!TextUtils.isEmpty(cName)) {
        Postcard postcard = ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY)
          .withString("community_name", cName).greenChannel();
        if (bundle != null) {
          postcard.getExtras().putAll(bundle);
        }
        postcard.navigation();
      } else {
        ARouter.getInstance().build(ARouterPath.Feature.FEATURE_SEARCH_ACTIVITY).navigation();
      }
    } else {
      if (!TextUtils.isEmpty(cName)) {
        // This logged-out branch neither uses greenChannel nor merges the bundle, so interceptors
        // run on the main route here.
        ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY)
          .withString("community_name", cName).navigation();
      } else {
        Bundle navBundle = new Bundle();
        // The caller's bundle is dropped here, and login receives only main_exist=false.
        navBundle.putBoolean("main_exist", false);
        navigationToLogin(navBundle);
      }
    }
  }

  /**
   * 打开网页
   *
   * @param bundle 传递的opts
   */
  public static void navigationWebContainer(Bundle bundle) {
    // with sets the given bundle as the postcard's extras, so its keys reach the web container
    // route.
    ARouter.getInstance().build(ARouterPath.Feature.WEB_CONTAINER_ACTIVITY).with(bundle).navigation();
  }
}
