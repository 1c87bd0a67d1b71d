/*
 * Adapts a vendor BLE unlock helper to the UnlockDoor contract. bleUnLock lazily builds one
 * AjbUnlockHelper for the current activity, starts a scan and hands it the card strings. The
 * helper later calls onUnlockResult, which turns the numeric result into opened or openFail on the
 * registered DoorStatus. Status is reported only after setDoorStatus has been called, and
 * onDestroy releases the helper.
 */
package com.torrovio.smartaccesscontrol;

import android.app.Activity;
import android.util.Log;

import com.ajb.opendoor.UnLockCallBack;
import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.torrovio.smartaccesscontrol.utlis.AjbUnlockHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AjbControl extends UnlockDoor implements UnLockCallBack {

    /**
     * Held weakly so this control does not keep a finished activity alive; bleUnLock stops after
     * reporting opening once the activity is gone, so no result follows in that case.
     */
    private WeakReference<Activity> mActivityWeakReference;
    private AjbUnlockHelper mUnlockHelper;
    private DoorStatus mDoorStatus;

    public AjbControl(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void bleUnLock(HashMap<String, Object> params) {
        if (mDoorStatus != null) {
            mDoorStatus.opening(UnlockType.ble, null);
        }
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        // Built, registered with this object as listener and initialised only on the first unlock;
        // later unlocks reuse it.
        if (mUnlockHelper == null) {
            mUnlockHelper = new AjbUnlockHelper(activity);
            mUnlockHelper.setOnUnlockListener(this);
            mUnlockHelper.init();
        }
        mUnlockHelper.startBleScan();
        // The "data" entry must hold a String[]; any other type makes this cast throw. A missing
        // or empty array reports failure even though the scan has already started.
        String[] cards = (String[]) params.get("data");
        if (cards != null && cards.length > 0) {
            mUnlockHelper.unLock(cards);
        } else {
            if (mDoorStatus != null) {
                mDoorStatus.openFail(UnlockType.ble, "开锁失败");
            }
        }

    }

    @Override
    public void qrUnlock(HashMap<String, Object> params) {
        Log.e("TAG", "二维码开门");
    }

    @Override
    public void onDestroy() {
        if (mUnlockHelper != null) {
            mUnlockHelper.release();
        }
    }

    @Override
    public void setDoorStatus(DoorStatus mDoorStatus) {
        this.mDoorStatus = mDoorStatus;
    }

    @Override
    public void onUnlockResult(int result) {
        Log.e("TAG", "onUnlockResult:" + result);
        if (mDoorStatus != null) {
            // Result 1 is reported as opened; 2, 0 and every other value are reported as failures,
            // each with its own message.
            if (result == 1) {
                mDoorStatus.opened(UnlockType.ble, "开锁成功");
            } else if (result == 2) {
                mDoorStatus.openFail(UnlockType.ble, "开锁过期");
            } else if (result == 0) {
                mDoorStatus.openFail(UnlockType.ble, "开锁码错");
            } else {
                mDoorStatus.openFail(UnlockType.ble, "开锁失败");
            }
        }
    }
}
