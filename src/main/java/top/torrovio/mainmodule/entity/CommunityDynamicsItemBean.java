package top.torrovio.mainmodule.entity;

/**
 * One community news entry of the home page's dynamics strip (HomeEntity.reviewList); it opens
 * url in the web container.
 */
public class CommunityDynamicsItemBean {
    private int id;
    private String title;
    private String ctDate;
    private int viewNum;
    private String thumbnail;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
