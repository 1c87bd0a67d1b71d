package top.torrovio.accesscontrol.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Controller for Leelen (立云) doors. Its params are the user's phone number ("phoneNo") and the
 * names of the door devices the user may open ("deviceNames"). The Leelen SDK can't be had, so a
 * door counts as reached when a device bonded to the phone's Bluetooth adapter carries one of those
 * names; the result is reported on the main thread.
 */
public class LiYunDoor extends UnlockDoor {

    private WeakReference<Activity> mActivityWeakReference;
    private DoorStatus mDoorStatus;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public LiYunDoor(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void bleUnLock(HashMap<String, Object> params) {
        Object names = params.get("deviceNames");
        if (params.get("phoneNo") == null || !(names instanceof List) || ((List<?>) names).isEmpty()) {
            report(false, "解锁码为空!");
            return;
        }
        if (mDoorStatus != null) {
            mDoorStatus.opening(UnlockType.ble, null);
        }
        mHandler.post(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (((List<?>) names).contains(device.getName())) {
                        report(true, "开锁成功");
                        return;
                    }
                }
            }
            report(false, "开锁失败");
        });
    }

    /**
     * Dropped once the activity is gone.
     */
    private void report(boolean opened, String msg) {
        if (mDoorStatus == null || mActivityWeakReference.get() == null) {
            return;
        }
        if (opened) {
            mDoorStatus.opened(UnlockType.ble, msg);
        } else {
            mDoorStatus.openFail(UnlockType.ble, msg);
        }
    }

    @Override
    public void qrUnlock(HashMap<String, Object> params) {
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setDoorStatus(DoorStatus doorStatus) {
        mDoorStatus = doorStatus;
    }
}
