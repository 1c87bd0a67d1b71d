package top.torrovio.borrow.entity;

import java.util.List;

/**
 * One borrow order or trusteeship record, as the histories and the detail pages show it. name is
 * the goods borrowed or the item left in trust; returnTime stays null until it is returned or taken
 * away; images and mark belong to trusteeship records.
 */
public class BorrowListItemEntity {

    private int id;
    private String houseName;
    private String userName;
    private String phone;
    private String name;
    private String status;
    private int statusCode;
    private String startTime;
    private String endTime;
    private String returnTime;
    private String ctDate;
    private String mark;
    private List<String> images;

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

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getMark() {
        return mark;
    }

    public List<String> getImages() {
        return images;
    }
}
