/*
 * Read-only holder with no setters. MyActivityDetailPage reads every field of it into its title
 * and one formatted block of lines.
 */
package top.torrovio.activity.entity;

/**
 * The caller's enrolment in one activity (GET activity/enroll/{id}): the activity, then what the
 * enrolment form sent; place is the community or house enrolled through.
 */
public class MyActivityEntity {

    /**
     * Title, address and the two dates repeat the activity itself; the fields from place on
     * describe the enrolment.
     */
    private String title;
    private String address;
    private String startDate;
    private String endDate;
    private String place;
    private String name;
    private String phone;
    private int enrollNum;
    /**
     * Gates childNum: the detail page shows 0 children when this is false, whatever childNum
     * holds.
     */
    private boolean hasChild;
    private int childNum;
    private String enrollRemark;
    private String ctDate;

    public String getTitle() {
        return title;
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

    public String getPlace() {
        return place;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public int getChildNum() {
        return childNum;
    }

    public String getEnrollRemark() {
        return enrollRemark;
    }

    public String getCtDate() {
        return ctDate;
    }
}
