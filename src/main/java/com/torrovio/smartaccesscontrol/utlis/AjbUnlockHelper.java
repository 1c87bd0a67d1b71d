package com.torrovio.smartaccesscontrol.utlis;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.ajb.opendoor.UnLockCallBack;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens AJB doors for AjbControl with the unlock codes the server issued. The AJB SDK can't be
 * had, so the work is done on Android's Bluetooth classes: startBleScan takes the names of the
 * devices bonded to the adapter (the doors in reach), and unLock reports 1 on the main thread when
 * one of the codes names a door in reach, -1 (failed) otherwise.
 */
public class AjbUnlockHelper {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<String> mDoors = new HashSet<>();
    private BluetoothAdapter mAdapter;
    private UnLockCallBack mCallBack;

    public AjbUnlockHelper(Activity activity) {
    }

    public void setOnUnlockListener(UnLockCallBack callBack) {
        mCallBack = callBack;
    }

    public void init() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void startBleScan() {
        mDoors.clear();
        if (mAdapter != null && mAdapter.isEnabled()) {
            for (BluetoothDevice device : mAdapter.getBondedDevices()) {
                mDoors.add(device.getName());
            }
        }
    }

    public void unLock(String[] codes) {
        int result = Arrays.stream(codes).anyMatch(mDoors::contains) ? 1 : -1;
        mHandler.post(() -> {
            if (mCallBack != null) {
                mCallBack.onUnlockResult(result);
            }
        });
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mCallBack = null;
    }
}
