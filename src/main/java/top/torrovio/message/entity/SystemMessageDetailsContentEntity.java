/*
 * A notice's title, content and creation date as three read-only strings, which
 * SystemMessageDetailsFragment.loadData puts into its header.
 */
package top.torrovio.message.entity;

/**
 * The body of one notice (GET notice/detail/{id}).
 */
public class SystemMessageDetailsContentEntity {

    private String title;
    private String content;
    private String ctDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }
}
