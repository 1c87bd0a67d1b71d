package top.torrovio.message.entity;

/**
 * One user message of POST community/user/msg/page (a reply or a praise on the user's comment);
 * read ones are drawn grey.
 */
public class NoticeMessageEntity {

    private int id;
    private String title;
    private String content;
    private String ctDate;
    private boolean hasRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
