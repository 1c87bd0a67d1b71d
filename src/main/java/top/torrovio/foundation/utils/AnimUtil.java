/*
 * Wraps one float ValueAnimator. setValueAnimator builds it from a start value, end value and
 * duration; the listener methods attach callbacks to it; and startAnimator runs it. Every other
 * method uses the field it sets, so calling them first throws a NullPointerException. Calling it
 * again starts a fresh animator with none of the earlier listeners.
 */
package top.torrovio.foundation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float ValueAnimator with progress and end callbacks. Call setValueAnimator first.
 */
public class AnimUtil {

  private ValueAnimator mValueAnimator;

  public void setValueAnimator(float from, float to, long duration) {
    mValueAnimator = ValueAnimator.ofFloat(from, to);
    mValueAnimator.setDuration(duration);
  }

  public void addUpdateListener(UpdateListener listener) {
    // The value is a Float because the animator is built with ofFloat, so the cast holds on each
    // frame.
    mValueAnimator.addUpdateListener(animation -> listener.progress((Float) animation.getAnimatedValue()));
  }

  public void addEndListner(EndListener listener) {
    mValueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.endUpdate(animation);
      }
    });
  }

  public void startAnimator() {
    mValueAnimator.start();
  }

  public interface UpdateListener {
    void progress(float progress);
  }

  public interface EndListener {
    void endUpdate(Animator animator);
  }
}
