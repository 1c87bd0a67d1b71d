package top.torrovio.activity.entity;

import java.util.List;

/**
 * One activity comment with all its replies (GET activity/comment/detail/{id}).
 */
public class ActivityDetailsEntity extends CommActivityMessageEntity {

    private List<ActivityMessageDetailsEntity> replies;

    public List<ActivityMessageDetailsEntity> getReplies() {
        return replies;
    }
}
