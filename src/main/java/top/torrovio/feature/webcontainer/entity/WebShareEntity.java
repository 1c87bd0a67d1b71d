package top.torrovio.feature.webcontainer.entity;

/**
 * What an H5 page hands to WebInterface.getWheelShare as JSON: the share's title, summary, link and
 * thumbnail address.
 */
public class WebShareEntity {

    private String title;
    private String summary;
    private String shareLink;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
