/*
 * Listens to every global layout pass of an activity's decor view and compares the visible window
 * height with the last height it stored. It calls the listener when the height drops or rises by
 * more than 200 px. setListener keeps no handle, so the layout listener is never removed here.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing, seen as the window's visible height shrinking or
 * growing by more than 200 px.
 */
public class SoftKeyBoardListener {

  private static final int MIN_KEYBOARD_HEIGHT = 200;

  private int mVisibleHeight;

  private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
    View rootView = activity.getWindow().getDecorView();
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      Rect rect = new Rect();
      rootView.getWindowVisibleDisplayFrame(rect);
      int height = rect.height();
      // The first pass only records the height, because 0 means no height has been seen yet.
      if (mVisibleHeight == 0) {
        mVisibleHeight = height;
      } else if (mVisibleHeight - height > MIN_KEYBOARD_HEIGHT) {
        // For example, 1800 stored and 1000 now gives 800, which is above 200, so show is reported
        // with 800 and 1000 becomes the new base. Changes of 200 px or less leave the stored
        // height alone.
        listener.keyBoardShow(mVisibleHeight - height);
        mVisibleHeight = height;
      } else if (height - mVisibleHeight > MIN_KEYBOARD_HEIGHT) {
        listener.keyBoardHide(height - mVisibleHeight);
        mVisibleHeight = height;
      }
    });
  }

  public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
    new SoftKeyBoardListener(activity, listener);
  }

  public interface OnSoftKeyBoardChangeListener {
    void keyBoardShow(int height);

    void keyBoardHide(int height);
  }
}
