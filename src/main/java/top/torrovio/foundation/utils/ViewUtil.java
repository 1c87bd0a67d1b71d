/*
 * Static helpers for building and configuring views. They append a red star to a label, start a
 * marquee, and show list and confirmation dialogs via AlertDialog and MyDialog. They also build
 * StatusLayoutManager empty-state builders, create spacer views, read on-screen edges, capture a
 * view's drawing cache, and clip a view to rounded corners. The methods keep no state and are
 * independent. Size arguments named in dp are converted with DisplayUtil.dpToPx, while
 * getEmptyViewWithPX takes raw pixels.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 功能描述：Viewd有关工具类
 */

public class ViewUtil {

  private ViewUtil() {
  }

  public static void addStar(TextView textView) {
    // Default size is 12, and AbsoluteSizeSpan treats it as dp.
    addStar(textView, 12);
  }

  public static void setTextMarquee(TextView textView) {
    // A null view is ignored. The marquee only scrolls while the view is single-line and selected,
    // and focusability lets it hold that state.
    if (textView != null) {
      textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      textView.setSingleLine(true);
      textView.setSelected(true);
      textView.setFocusable(true);
      textView.setFocusableInTouchMode(true);
    }

  }

  public static void addStar(TextView textView, int size) {
    // The text is read back as a plain String, so any spans already on the view are lost.
    String text = textView.getText().toString();
    SpannableString styledText = new SpannableString(text + "*");
    // Opaque near-black covers the original text, and opaque red covers only the added star.
    styledText.setSpan(new ForegroundColorSpan(0xFF080808),
      0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    styledText.setSpan(new ForegroundColorSpan(0xFFF00808),
      text.length(), text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The size span covers the whole new string. For example, "Name" becomes "Name*" with the span
    // over indices 0 to 5.
    styledText.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(styledText);
  }

  /**
   * 显示列表对话框，iconId 大于 0 时显示图标
   * @param context c
   * @param title t
   * @param iconId i
   * @param strings s
   * @param listener l
   */
  public static void showList(Context context, String title, int iconId, String[]
    strings, DialogInterface.OnClickListener listener) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context)
      .setTitle(title).setItems(strings, listener);
    // Zero or a negative ID means no icon, which is why the overload below passes -1.
    if (iconId > 0) {
      builder.setIcon(iconId);
    }
    builder.create().show();
  }

  public static void showList(Context context, String title, String[] strings, DialogInterface.OnClickListener listener) {
    showList(context, title, -1, strings, listener);
  }

  /**
   * 检验会员
   * @param context c
   * @param message m
   * @param onClickBottomListener o
   */
  public static void showMemberCheck(Context context, String message, MyDialog.OnClickBottomListener onClickBottomListener) {
    MyDialog myDialog = new MyDialog(context);
    String title = "星河会员用户服务协议";
    // The left button cancels and the right confirms. Both clicks go to the given listener.
    myDialog.setContent(message).setTitleVisible(true, title).setLeftText("取消").setRightText
      ("确定").setBottomListener(onClickBottomListener);
    myDialog.show();
  }

  /**
   * 日照银行
   * @param context c
   * @param listener l
   */
  public static void showRZBankDialog(Context context, MyDialog.OnClickBottomListener listener) {
    MyDialog myDialog = new MyDialog(context);
    myDialog.setContent("您尚未开通日照银行电子账户").setLeftText("返回").setRightText("立即开户").setBottomListener
      (listener);
    myDialog.show();
  }

  /**
   * 显示默认的dialog
   * @param context c
   * @param message m
   * @param isSingle s
   * @param isShowTitle s
   * @param title s
   * @param listener l
   */
  public static void showDialogTip(Context context, String message, boolean isSingle,
                                   boolean isShowTitle, String title, MyDialog
                                     .OnClickBottomListener listener) {
    MyDialog myDialog = new MyDialog(context);
    // isSingle is passed to setSingleBtn. The title is only meaningful when isShowTitle is true.
    myDialog.setContent(message).setSingleBtn(isSingle).setTitleVisible(isShowTitle, title)
      .setBottomListener(listener);
    myDialog.show();
  }

  public static void showDialogTip(Context context, String message, boolean isSingle,
                                   MyDialog.OnClickBottomListener listener) {
    // Shows no title, so the null title is never displayed.
    showDialogTip(context, message, isSingle, false, null, listener);
  }

  public static void showDialogTip(Context context, String message, MyDialog.OnClickBottomListener listener) {
    // Passes isSingle false, giving a two-button dialog.
    showDialogTip(context, message, false, listener);
  }

  public static void showNeighborDialogTip(Context context, MyDialog.OnClickBottomListener listener) {
    // Delete-comment confirmation that reuses the default two-button tip.
    showDialogTip(context, "是否删除评论", listener);
  }

  /**
   * 暂无评论的显示
   * @param target t
   * @param imgSrc i
   * @param width w
   * @param height h
   * @param topMargin t
   * @param text t
   * @return r
   */
  public static StatusLayoutManager.Builder getLayoutManager(View target, int imgSrc, int
    width, int
                                                               height, int topMargin, String text) {
    // Configures the empty state with a sized image and top margin, a hidden click view, and the
    // given text.
    return new StatusLayoutManager.Builder(target).setDefaultEmptyImg(imgSrc, width, height, topMargin)
      .setDefaultEmptyClickViewVisible(false).setDefaultEmptyText(text);
  }

  public static StatusLayoutManager.Builder getNeighborLayoutManager(View target) {
    // Fixed values: an 86 by 86 image with a top margin of 20, in whatever units
    // StatusLayoutManager uses.
    return getLayoutManager(target, R.drawable.foundation_evaluation, 86, 86, 20, "暂无评论");

  }

  public static TextView getAllCommentText(Context context) {

    TextView textView = new TextView(context);
    // 16 dp of left padding and 20 dp of top padding, with none on the right or bottom.
    textView.setPadding(DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(20), 0, 0);
    textView.setTextSize(14);
    textView.setTextColor(context.getResources().getColor(R.color.foundation_color_080808));
    textView.setText(R.string.foundation_reply_all);
    return textView;
  }

  public static View getEmptyView(int width, int height, Context context) {

    View view = new View(context);
    // Width and height are given in dp and converted. LinearLayout params assume the spacer is
    // added to a LinearLayout.
    view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(width), DisplayUtil.dpToPx(height)));
    return view;

  }

  public static LinearLayout.LayoutParams getLinearLayoutParams() {

    // Zero height with weight 1 makes the child take the remaining vertical space of a vertical
    // LinearLayout.
    return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
  }

  public static View getEmptyViewWithPX(int width, int height, Context context) {

    View view = new View(context);
    // Uses width and height as raw pixels, with no dp conversion.
    view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    return view;
  }

  public static int getTop(View view) {
    // getLocationOnScreen fills index 0 with x and index 1 with y of the view's top-left corner in
    // screen coordinates.
    int[] locations = new int[2];
    view.getLocationOnScreen(locations);
    return locations[1];
  }

  public static int getLeft(View view) {
    int[] locations = new int[2];
    view.getLocationOnScreen(locations);
    return locations[0];
  }

  public static int getRight(View view) {
    int[] locations = new int[2];
    view.getLocationOnScreen(locations);
    // The right edge is left plus width. For example, left 100 and width 50 give 150.
    return locations[0] + view.getWidth();
  }

  public static int getBottom(View view) {
    int[] locations = new int[2];
    view.getLocationOnScreen(locations);
    return locations[1] + view.getHeight();
  }

  /**
   * 获取指定View的截图（绘制缓存）
   * @param view v
   * @return b
   */
  public static Bitmap getCapture(View view) {

    // Drawing-cache mode is left enabled on the view. The returned bitmap is the view's own cache,
    // not a separate copy made here.
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    return view.getDrawingCache();
  }

  /**
   * 判断当前的点在不在当前view
   */
  public static boolean pointInView(View v, int x, int y) {
    int[] location = new int[2];
    v.getLocationOnScreen(location);
    int left = location[0];
    int top = location[1];
    int right = left + v.getWidth();
    int bottom = top + v.getHeight();
    // Left and top are inclusive, right and bottom exclusive. x and y must be screen coordinates.
    // For example, with left 100 and width 50, x 149 is inside and x 150 is outside.
    return x >= left && x < right && y >= top && y < bottom;
  }

  public static void clipToOutlineView(final View view, int radius) {
    // The radius is converted from dp once, when the provider is set up.
    final int r = DisplayUtil.dpToPx(radius);
    view.setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        // The outline is rebuilt from the current size on each call, so it follows resizes.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
      }
    });
    // Without this call the outline only shapes shadows; the content would not be clipped.
    view.setClipToOutline(true);
  }
}
