/*
 * Chains a crash logger in front of whatever default uncaught-exception handler is set when
 * install runs, so it only sees crashes after that call. The nested Handler keeps the earlier
 * handler, finishes the activity that BaseSupportActivity reports as top, and then passes the same
 * thread and throwable on unchanged.
 */
package top.torrovio.base.crash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import top.torrovio.base.activity.BaseSupportActivity;

/**
 * Installs the app's uncaught-exception handler: it logs the crash, finishes the top activity and
 * then hands the exception to the handler that was there before.
 */
public class CustomActivityOnCrash {
    private static final String TAG = "CustomActivityOnCrash";

    public static void install(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A second install while our handler is still the default does nothing, so a crash is
        // never logged or handled twice.
        if (previous instanceof Handler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Handler(previous));
    }

    private static class Handler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler mPrevious;

        Handler(Thread.UncaughtExceptionHandler previous) {
            mPrevious = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e(TAG, "App crashed on thread " + thread.getName(), throwable);
            Activity top = BaseSupportActivity.getTopActivity();
            if (top != null) {
                top.finish();
            }
            // With no earlier handler, nothing runs after the log and finish.
            if (mPrevious != null) {
                mPrevious.uncaughtException(thread, throwable);
            }
        }
    }
}
