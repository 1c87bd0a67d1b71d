package top.torrovio.neighbor.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * One neighbour post (moment) of the community feed. Serializable, because the publish page hands
 * the created post back in an Intent extra.
 */
public class WeChatMomentEntity implements Serializable {
    private int id;
    private int userId;
    private String username;
    private String avatar;
    private String content;
    private String ctDate;
    private int commentNum;
    private int praiseNum;
    private String topicTitle;
    private boolean attention;
    private List<ImageBean> imageList;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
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

    public String getTopicTitle() {
        return topicTitle;
    }

    /** Whether the caller follows the post's author. */
    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    /** One photo of a post, as published: its address. */
    public static class ImageBean implements Serializable, NineGridView.UI {
        private String path;

        @Override
        public String getUrl() {
            return path;
        }

        @Override
        public String getOriginal() {
            return path;
        }
    }
}
