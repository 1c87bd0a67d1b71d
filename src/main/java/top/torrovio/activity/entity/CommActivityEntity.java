package top.torrovio.activity.entity;

/**
 * One community activity (GET activity/detail/{id}, and the rows of POST activity/enroll/page):
 * status 1 takes enrolments, 2 has ended; praised and enrolled are the caller's own, needHouse
 * makes the enrolment name a house instead of a community.
 */
public class CommActivityEntity {

    private int id;
    private String title;
    private String address;
    private String startDate;
    private String endDate;
    private String content;
    private int status;
    private int praiseNum;
    private boolean praised;
    private boolean enrolled;
    private boolean needHouse;

    public int getId() {
        return id;
    }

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

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    /** Praises or takes the praise back, as PUT activity/praise/{id} does on the server. */
    public void togglePraise() {
        praised = !praised;
        praiseNum += praised ? 1 : -1;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public boolean isNeedHouse() {
        return needHouse;
    }
}
