package top.torrovio.neighbor.entity;

import java.io.Serializable;

/**
 * One neighbour post (moment) of the community feed. Serializable, because the publish page hands
 * the created post back in an Intent extra.
 */
public class WeChatMomentEntity implements Serializable {
    private int id;
    private String username;
    private String avatar;
    private String content;
    private String ctDate;
    private int commentNum;
    private int praiseNum;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
