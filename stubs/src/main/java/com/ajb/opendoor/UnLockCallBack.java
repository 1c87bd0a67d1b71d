// Stand-in for the AJB door SDK's com.ajb.opendoor.UnLockCallBack.
package com.ajb.opendoor;

/**
 * Stand-in: the result of an unlock (1 opened, 2 expired, 0 wrong code, other failed).
 */
public interface UnLockCallBack {
    void onUnlockResult(int result);
}
