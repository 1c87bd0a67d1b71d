/*
 * Holds one car pass as read-only values: every field is private and has only a getter, with no
 * setter or constructor arguments, so the values are filled from outside the class, and a field
 * never filled stays null, or 0 for id and statusId.
 */
package top.torrovio.carpass.entity;

import java.util.List;

/**
 * One car pass (CarPassApi.getPassList rows and passDetail): house, applicant, car, carried items,
 * photos, and its review status (statusId 0 pending, 1 passed, 2 rejected with reason and photos,
 * 3 expired).
 */
public class CarPassListItemEntity {

    private int id;
    private String houseName;
    private String userName;
    private String phone;
    private String carNumber;
    private String carryThings;
    private String mark;
    private String passDate;
    private String ctDate;
    /**
     * A primitive int, so a pass whose status was never filled reads as 0; statusName is kept
     * separately and is not derived from this number.
     */
    private int statusId;
    private String statusName;
    private String rejectReason;
    /**
     * Either image list is null when it was never filled, so code that loops over it needs a null
     * check first.
     */
    private List<String> userImage;
    private List<String> rejectImage;

    public int getId() {
        return id;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarryThings() {
        return carryThings;
    }

    public String getMark() {
        return mark;
    }

    public String getPassDate() {
        return passDate;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public List<String> getUserImage() {
        return userImage;
    }

    public List<String> getRejectImage() {
        return rejectImage;
    }
}
