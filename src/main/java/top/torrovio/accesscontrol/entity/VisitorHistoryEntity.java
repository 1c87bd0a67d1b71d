package top.torrovio.accesscontrol.entity;

/**
 * One visitor pass or visitor password issued before (AccessControlApi.getGuestRecord /
 * getGuestPasswordRecord); qrCode holds the pass's code text or image address.
 */
public class VisitorHistoryEntity {

    private String date;
    private String visitorName;
    private String doorName;
    private String qrCode;

    public String getDate() {
        return date;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getQrCode() {
        return qrCode;
    }
}
