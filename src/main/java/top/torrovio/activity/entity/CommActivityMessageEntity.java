package top.torrovio.activity.entity;

/**
 * One comment on an activity (activity/comment/page and publish): praised and mine are the
 * caller's own (mine: the caller wrote it and may delete it).
 */
public class CommActivityMessageEntity {

    private int id;
    private String nickName;
    private String content;
    private String ctDate;
    private int praiseNum;
    private boolean praised;
    private boolean mine;
    private int replyNum;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    /** Praises or takes the praise back, as PUT activity/comment/praise/{id} does on the server. */
    public void togglePraise() {
        praised = !praised;
        praiseNum += praised ? 1 : -1;
    }

    public boolean isMine() {
        return mine;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
