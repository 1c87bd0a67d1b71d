// Stand-in for the Hikvision BLE open-door SDK's com.hikvision.bleopensdk.BleManager: no door is spoken to.
package com.hikvision.bleopensdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Hikvision door manager. openDoor looks for the door (the device named by
 * setDevName) among the devices bonded to Android's BluetoothAdapter and, on the main thread,
 * reports onScan then onSuccess when it is there; onFail("未找到设备") when it is not, or when
 * Bluetooth is off, missing or not permitted. The UUIDs, check flag, project id and card number
 * are kept; no data is sent.
 */
public class BleManager {

    /**
     * The door's answers. onDisconect is the SDK's own spelling.
     */
    public interface BleListener {
        void onSuccess(String returnstr, long scanAndConnect, long discover, long sendDataTime);

        void onFail(String message);

        void onScan(String name, String address, String extra);

        void onDisconect();
    }

    private static BleManager sInstance;
    private UUID mSppUuid;
    private UUID mSppUuidB3;
    private UUID mSppUuidB4;
    private boolean mNeedCheck;
    private String mDevName;
    private String mProjectId;
    private String mCardNum;

    public static synchronized BleManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BleManager();
        }
        return sInstance;
    }

    public void setSPP_UUID(UUID uuid) {
        mSppUuid = uuid;
    }

    public void setSPP_UUID_B3(UUID uuid) {
        mSppUuidB3 = uuid;
    }

    public void setSPP_UUID_B4(UUID uuid) {
        mSppUuidB4 = uuid;
    }

    public void setNeedCheck(boolean needCheck) {
        mNeedCheck = needCheck;
    }

    public void setDevName(String devName) {
        mDevName = devName;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public void setmCardNum(String cardNum) {
        mCardNum = cardNum;
    }

    public void openDoor(BleListener listener) {
        String devName = mDevName;
        new Handler(Looper.getMainLooper()).post(() -> {
            long start = SystemClock.elapsedRealtime();
            BluetoothDevice door = findBonded(devName);
            if (door == null) {
                listener.onFail("未找到设备");
                return;
            }
            listener.onScan(devName, door.getAddress(), "");
            listener.onSuccess("开门成功", SystemClock.elapsedRealtime() - start, 0, 0);
        });
    }

    private BluetoothDevice findBonded(String devName) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (devName == null || adapter == null || !adapter.isEnabled()) {
            return null;
        }
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    if (devName.equals(device.getName())) {
                        return device;
                    }
                }
            }
        } catch (SecurityException e) {
            // Bluetooth permission missing: the door cannot be seen.
        }
        return null;
    }
}
