package top.torrovio.neighbor.entity;

/**
 * A comment on a post, or a reply to a comment (parentId is then the comment's id), with the
 * number of replies a comment has.
 */
public class CommentEntityWrapper {
    private int id;
    private int postId;
    private int parentId;
    private String username;
    private String avatar;
    private String content;
    private String ctDate;
    private int replyNum;

    public int getId() {
        return id;
    }

    public int getPostId() {
        return postId;
    }

    public int getParentId() {
        return parentId;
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

    public int getReplyNum() {
        return replyNum;
    }
}
