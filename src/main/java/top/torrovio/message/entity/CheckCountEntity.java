/*
 * Holds the three unread flags returned by the getCheckCount call, one each for notices, user
 * messages and user system messages. As primitives, every flag starts as false until it is set.
 */
package top.torrovio.message.entity;

public class CheckCountEntity {

    private boolean existUnreadNotice;
    private boolean existUnreadUserMsg;
    private boolean existUnreadUserSysMsg;


    public boolean isExistUnreadNotice() {
        return existUnreadNotice;
    }

    public void setExistUnreadNotice(boolean existUnreadNotice) {
        this.existUnreadNotice = existUnreadNotice;
    }

    public boolean isExistUnreadUserMsg() {
        return existUnreadUserMsg;
    }

    public void setExistUnreadUserMsg(boolean existUnreadUserMsg) {
        this.existUnreadUserMsg = existUnreadUserMsg;
    }

    public boolean isExistUnreadUserSysMsg() {
        return existUnreadUserSysMsg;
    }

    public void setExistUnreadUserSysMsg(boolean existUnreadUserSysMsg) {
        this.existUnreadUserSysMsg = existUnreadUserSysMsg;
    }
}
