/*
 * Opens a door through the Hikvision BleManager SDK. The constructor configures the SDK singleton
 * with three fixed UUIDs and enables its check mode. bleUnLock first requires every permission in
 * mPermissions to be granted, then copies the device name, secret and card number from the
 * parameter map into BleManager and calls openDoor. The SDK reports back through mBleListener,
 * whose success and failure callbacks forward to the registered DoorStatus on the UI thread.
 */
package com.torrovio.smartaccesscontrol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.hikvision.bleopensdk.BleManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

public class HikvisionControl extends UnlockDoor {
    private final String TAG = "HikvisionControl";
    private final String BLUETOOTH_NAME = "bluetoothName";
    private final String BLUETOOTH_SECRET = "bluetoothSecret";
    private final String CARD_NO = "cardNo";
    private WeakReference<Activity> mActivityWeakReference;
    private BleManager mBleManager;
    private DoorStatus mDoorStatus;


    public HikvisionControl(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
        init(activity);
    }

    /**
     * BleManager.getInstance returns a shared instance, so these UUIDs and the check flag apply to
     * every user of it in the process.
     */
    private void init(Context context) {
        mBleManager = BleManager.getInstance(context);
        mBleManager.setSPP_UUID(UUID.fromString("f6ecfffa-bda1-46ec-a43a-6d86de88561d"));
        mBleManager.setSPP_UUID_B3(UUID.fromString("af20ffa7-2518-4998-9af7-af42540731b3"));
        mBleManager.setSPP_UUID_B4(UUID.fromString("af20ffa8-2518-4998-9af7-af42540731b4"));
        mBleManager.setNeedCheck(true);
    }

    /**
     * All four must be granted; permissionsPassed checks them in this order and stops at the first
     * one missing.
     */
    private String[] mPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH
    };

    /**
     * Returns true only when the activity is still alive and each listed permission is granted; a
     * cleared activity yields false.
     */
    private boolean permissionsPassed() {
        boolean permitted = false;
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            // From API 23 runtime permissions are checked with ContextCompat; older versions use
            // PermissionChecker, which also covers app-op denials.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : mPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        permitted = true;
                    } else {
                        permitted = false;
                        Log.d(TAG, permission + " is not " + "granted when sdk >= 23");
                        return permitted;
                    }
                }
            } else {
                for (String permission : mPermissions) {
                    if (PermissionChecker.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        permitted = true;
                    } else {
                        permitted = false;
                        Log.d(TAG, permission + " is not" + " granted when sdk < 23");
                        return permitted;
                    }
                }
            }
        } else {
            Log.e(TAG, "in permissionsPassed " + "activity is null");
        }
        return permitted;
    }

    /**
     * SDK callbacks are posted to the UI thread before reaching DoorStatus, so listeners can
     * update views directly; nothing is reported once the activity is gone.
     */
    private BleManager.BleListener mBleListener = new BleManager.BleListener() {
        @Override
        public void onSuccess(String returnstr, long scanAndConnect, long discover, long sendDataTime) {
            Log.d(TAG, "onSuccess returnstr = " + returnstr + " ,scanAndConnect = " +
                    scanAndConnect + ", discover = " + discover + " , sendDataTime = " + sendDataTime);
            Activity activity1 = mActivityWeakReference.get();
            if (activity1 != null) {
                activity1.runOnUiThread(() -> {
                    if (mDoorStatus != null) {
                        mDoorStatus.opened(UnlockType.ble, returnstr);
                    }
                });
            }
        }

        @Override
        public void onFail(String message) {
            Log.d(TAG, "onFail var1 = " + message);
            Activity activity1 = mActivityWeakReference.get();
            if (activity1 != null) {
                activity1.runOnUiThread(() -> {
                    if (mDoorStatus != null) {
                        mDoorStatus.openFail(UnlockType.ble, message);
                    }
                });
            }
        }

        @Override
        public void onScan(String s, String s1, String s2) {
            Log.d(TAG, "onScan");
        }

        @Override
        public void onDisconect() {
            Log.d(TAG, "onDisconect");
        }

    };

    @Override
    public void qrUnlock(HashMap<String, Object> params) {

    }

    @Override
    public void bleUnLock(HashMap<String, Object> params) {
        // Permissions are checked before parameters, so a denied permission is reported even when
        // the map is empty, each case with its own failure message.
        if (permissionsPassed()) {
            if (params != null && params.size() > 0) {
                if (mDoorStatus != null) {
                    mDoorStatus.opening(UnlockType.ble, null);
                }
                // Values are cast to String, so each entry must be a String or absent; missing
                // keys pass null into BleManager.
                String devName = (String) params.get(BLUETOOTH_NAME);
                // The secret entry is given to the SDK as its project id.
                String projectId = (String) params.get(BLUETOOTH_SECRET);
                String cardNum = (String) params.get(CARD_NO);
                mBleManager.setDevName(devName);
                mBleManager.setProjectId(projectId);
                mBleManager.setmCardNum(cardNum);
                // The outcome arrives asynchronously through mBleListener; nothing here waits for
                // it.
                mBleManager.openDoor(mBleListener);
            } else {
                if (mDoorStatus != null) {
                    mDoorStatus.openFail(UnlockType.ble, "解锁码为空!");
                }
            }
        } else {
            if (mDoorStatus != null) {
                mDoorStatus.openFail(UnlockType.ble, "权限申请失败！");
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setDoorStatus(DoorStatus callback) {
        this.mDoorStatus = callback;
    }
}
