// Stand-in for JMessage's cn.jpush.im.android.api.event.LoginStateChangeEvent (Jiguang IM SDK).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in: the server's notice that the current user's login ended, and why.
 */
public class LoginStateChangeEvent {
    /**
     * Why the login ended: password changed elsewhere, logged in on another device, user deleted.
     */
    public enum Reason {
        user_password_change, user_logout, user_deleted
    }

    private final Reason mReason;
    private final UserInfo mMyInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        mReason = reason;
        mMyInfo = myInfo;
    }

    public Reason getReason() {
        return mReason;
    }

    public UserInfo getMyInfo() {
        return mMyInfo;
    }
}
