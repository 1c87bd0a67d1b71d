// Stand-in for JMessage (cn.jpush.im.android.api.JMessageClient, Jiguang IM SDK): no IM server is reached.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JMessage client. It keeps the event receivers; {@link #postEvent} plays the
 * server's part and delivers an event the way the SDK does.
 */
public class JMessageClient {
    private static final List<Object> sReceivers = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static void logout() {
    }

    /**
     * Stand-in only (the service's side): on the main thread, calls
     * {@code onEventMainThread(<event's class>)} of every registered receiver that has one, as the
     * SDK does for an event from the server (e.g. a LoginStateChangeEvent when the user is kicked).
     */
    public static void postEvent(Object event) {
        List<Object> receivers;
        synchronized (JMessageClient.class) {
            receivers = new ArrayList<>(sReceivers);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object receiver : receivers) {
                try {
                    Method method = receiver.getClass().getMethod("onEventMainThread", event.getClass());
                    method.invoke(receiver, event);
                } catch (NoSuchMethodException e) {
                    // This receiver does not take this event.
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        });
    }
}
