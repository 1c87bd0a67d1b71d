/*
 * A followed user's id, name and avatar, exposed through getters only, with no setters.
 */
package top.torrovio.neighbor.entity;

/**
 * A user the caller follows.
 */
public class AttentionEntity {
    private int userId;
    private String username;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
