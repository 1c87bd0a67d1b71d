package top.torrovio.activity.entity;

/**
 * One reply to an activity comment (POST activity/comment/reply, and the replies of a comment's
 * detail).
 */
public class ActivityMessageDetailsEntity extends CommActivityMessageEntity {
}
