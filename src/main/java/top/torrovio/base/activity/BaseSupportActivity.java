package top.torrovio.base.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Base of the app's activities: a Fragmentation host that knows the activity in front and hides
 * the soft keyboard when a touch lands outside the focused text field.
 */
public class BaseSupportActivity extends SwipeBackActivity {
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    /**
     * The activity last resumed and not yet destroyed, or null.
     */
    public static Activity getTopActivity() {
        return sTopActivity.get();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        if (sTopActivity.get() == this) {
            sTopActivity = new WeakReference<>(null);
        }
        super.onDestroy();
    }

    /**
     * What a touch does to the keyboard: 0 (the default) hides it when the touch is outside the
     * focused text field; any other value leaves it alone. Hosts pass this on to their top
     * fragment.
     */
    protected int getInterceptKeyBoard(MotionEvent event) {
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getInterceptKeyBoard(ev) == 0) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
