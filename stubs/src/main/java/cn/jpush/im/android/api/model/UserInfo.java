// Stand-in for JMessage's cn.jpush.im.android.api.model.UserInfo (Jiguang IM SDK).
package cn.jpush.im.android.api.model;

/**
 * Stand-in: the IM user's name and id.
 */
public class UserInfo {
    private final String mUserName;
    private final long mUserID;

    public UserInfo(String userName, long userID) {
        mUserName = userName;
        mUserID = userID;
    }

    public String getUserName() {
        return mUserName;
    }

    public long getUserID() {
        return mUserID;
    }
}
