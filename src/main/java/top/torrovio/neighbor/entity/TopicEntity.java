package top.torrovio.neighbor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The topics of a community that a post may carry.
 */
public class TopicEntity {
    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    /** One topic. Serializable, because the topic page hands the chosen one back in an Intent. */
    public static class Data implements Serializable {
        private int topicId;
        private String title;

        public int getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
