package top.torrovio.message.entity;

import java.util.List;

/**
 * One notice comment with its replies (GET notice/comment/detail/{id}).
 */
public class ReplyDetailsEntity extends SystemMessageDetailsEntity {

    private List<SystemMessageDetailsEntity> replies;

    public List<SystemMessageDetailsEntity> getReplies() {
        return replies;
    }
}
