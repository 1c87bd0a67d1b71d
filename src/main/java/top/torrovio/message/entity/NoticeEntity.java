package top.torrovio.message.entity;

/**
 * One notice of the notice list (POST notice/page), as NoticeAdapter shows it: read notices are
 * drawn grey.
 */
public class NoticeEntity {

    private int id;
    private String title;
    private String summary;
    private String ctDate;
    private String thumbnail;
    private boolean hasRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isHasRead() {
        return hasRead;
    }
}
