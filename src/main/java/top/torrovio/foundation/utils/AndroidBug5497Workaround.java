package top.torrovio.foundation.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Android issue 5497: with a translucent status bar, adjustResize does not shrink the content
 * for the soft keyboard. This sets the content's height to the visible part of the window (plus
 * the status bar) whenever the keyboard takes a quarter of the screen or more.
 */
public class AndroidBug5497Workaround {

  private final View mChild;
  private final int mStatusBarHeight;
  private int mUsableHeightPrevious;

  private AndroidBug5497Workaround(Activity activity, int statusBarHeight) {
    FrameLayout content = activity.findViewById(android.R.id.content);
    mChild = content.getChildAt(0);
    mStatusBarHeight = statusBarHeight;
    mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
  }

  public static void assistActivity(Activity activity, int statusBarHeight) {
    new AndroidBug5497Workaround(activity, statusBarHeight);
  }

  private void possiblyResizeChildOfContent() {
    Rect rect = new Rect();
    mChild.getWindowVisibleDisplayFrame(rect);
    int usableHeight = rect.bottom - rect.top + mStatusBarHeight;
    if (usableHeight != mUsableHeightPrevious) {
      int fullHeight = mChild.getRootView().getHeight();
      ViewGroup.LayoutParams params = mChild.getLayoutParams();
      params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : fullHeight;
      mChild.requestLayout();
      mUsableHeightPrevious = usableHeight;
    }
  }
}
