package top.torrovio.activity.entity;

/**
 * One wonderful review (POST activity/review/list): a report on a past event, whose page is at
 * url.
 */
public class ReviewEntity {

    private int id;
    private String title;
    private String ctDate;
    private int viewNum;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getUrl() {
        return url;
    }
}
