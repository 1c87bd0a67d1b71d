/*
 * Read-only holder: only getters are declared, so instances are filled from outside, and both
 * dates stay the raw strings received, with no parsing and no check that start comes before end.
 */
package top.torrovio.mainmodule.entity;

/**
 * One community activity in the activity tab's paged list (POST activity/page).
 */
public class ActivityItem {
    private int id;
    private String title;
    private String thumbnail;
    private String address;
    private String startDate;
    private String endDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAddress() {
        return address;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
