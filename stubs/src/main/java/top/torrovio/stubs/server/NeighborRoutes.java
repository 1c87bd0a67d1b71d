package top.torrovio.stubs.server;

import static top.torrovio.stubs.server.StandInServer.page;
import static top.torrovio.stubs.server.StandInServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * NeighborApi's paths on the backend stand-in, besides bbs/page (in StandInServer.routes()): the
 * posts of "bbs" (newest first), their comments and replies ("bbsComments", a reply's parentId is
 * its comment), who follows whom ("bbsFollows") and each community's topics ("bbsTopics"). A new
 * post goes to the top of "bbs", so the feed and the home strip show it; a comment raises its post's
 * commentNum.
 */
final class NeighborRoutes {

    private NeighborRoutes() {
    }

    static void add(StandInServer s) {
        JsonObject d = s.mData;
        JsonArray posts = d.getAsJsonArray("bbs");
        JsonArray comments = d.getAsJsonArray("bbsComments");
        JsonArray follows = d.getAsJsonArray("bbsFollows");
        s.route("POST", "bbs/my/page", true, c -> page(c, where(posts, "userId", c.mUser.get("id").getAsInt()).stream()
                .filter(p -> p.getAsJsonObject().get("communityId").getAsInt() == c.i("communityId", 0)).toList()));
        s.route("GET", "bbs/detail/{id}", false, c -> {
            JsonObject post = one(posts, c.i("id", 0), "帖子不存在");
            post.addProperty("viewNum", post.get("viewNum").getAsInt() + 1);
            JsonObject answer = post.deepCopy();
            answer.addProperty("attention", c.mUser != null && follow(follows, c.mUser, post.get("userId").getAsInt()) != null);
            return answer;
        });
        s.route("POST", "bbs/publish", true, c -> {
            JsonObject post = author(new JsonObject(), c.mUser);
            post.addProperty("id", nextId(posts));
            post.addProperty("communityId", c.i("communityId", 0));
            post.add("communityName", s.community(c.i("communityId", 0)).get("communityName"));
            post.addProperty("content", c.s("content"));
            post.addProperty("ctDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            for (String count : new String[] {"commentNum", "praiseNum", "viewNum"}) {
                post.addProperty(count, 0);
            }
            post.addProperty("source", 1);
            for (JsonElement topic : where(d.getAsJsonArray("bbsTopics"), "topicId", c.i("topicId", 0))) {
                post.add("topicId", topic.getAsJsonObject().get("topicId"));
                post.add("topicTitle", topic.getAsJsonObject().get("title"));
            }
            post.add("imageList", c.mBody.has("imageList") ? c.mBody.get("imageList") : new JsonArray());
            posts.asList().add(0, post);
            return post;
        });
        s.route("GET", "bbs/topic/list/{communityId}", false, c -> {
            JsonObject topics = new JsonObject();
            JsonArray list = new JsonArray();
            where(d.getAsJsonArray("bbsTopics"), "communityId", c.i("communityId", 0)).forEach(list::add);
            topics.add("list", list);
            return topics;
        });
        // Followed users, each named as on their newest post.
        s.route("POST", "bbs/attention/page", true, c -> {
            List<JsonElement> users = new ArrayList<>();
            for (JsonElement f : where(follows, "userId", c.mUser.get("id").getAsInt())) {
                int userId = f.getAsJsonObject().get("followUserId").getAsInt();
                JsonObject post = where(posts, "userId", userId).get(0).getAsJsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("userId", userId);
                user.add("username", post.get("username"));
                user.add("avatar", post.get("avatar"));
                users.add(user);
            }
            return page(c, users);
        });
        // Follows an author of posts, or stops following; answers whether the caller follows them now.
        s.route("PUT", "bbs/attention/{userId}", true, c -> {
            int userId = c.i("userId", 0);
            if (userId == c.mUser.get("id").getAsInt()) {
                throw new StandInServer.Refused("不能关注自己");
            }
            if (where(posts, "userId", userId).isEmpty()) {
                throw new StandInServer.Refused("用户不存在");
            }
            JsonObject follow = follow(follows, c.mUser, userId);
            if (follow != null) {
                follows.remove(follow);
                return false;
            }
            follow = new JsonObject();
            follow.add("userId", c.mUser.get("id"));
            follow.addProperty("followUserId", userId);
            follows.add(follow);
            return true;
        });
        s.route("POST", "bbs/comment/page", false, c -> page(c, newestFirst(comments,
                where(comments, "postId", c.i("postId", 0)).stream().filter(e -> e.getAsJsonObject().get("parentId").getAsInt() == 0).toList())));
        s.route("POST", "bbs/comment/publish", true, c -> {
            JsonObject post = one(posts, c.i("postId", 0), "帖子不存在");
            post.addProperty("commentNum", post.get("commentNum").getAsInt() + 1);
            return newComment(comments, c, post.get("id").getAsInt(), 0);
        });
        s.route("GET", "bbs/comment/detail/{id}", false, c -> withReplies(comments, one(comments, c.i("id", 0), "评论不存在")));
        s.route("POST", "bbs/comment/reply/page", false, c -> page(c, newestFirst(comments, where(comments, "parentId", c.i("commentId", 0)))));
        s.route("POST", "bbs/comment/reply", true, c -> {
            JsonObject comment = one(comments, c.i("commentId", 0), "评论不存在");
            // Threads have two levels: a reply to a reply joins the comment's replies.
            int top = comment.get("parentId").getAsInt() == 0 ? comment.get("id").getAsInt() : comment.get("parentId").getAsInt();
            return newComment(comments, c, comment.get("postId").getAsInt(), top);
        });
    }

    private static JsonObject one(JsonArray array, int id, String missing) {
        List<JsonElement> found = where(array, "id", id);
        if (found.isEmpty()) {
            throw new StandInServer.Refused(missing);
        }
        return found.get(0).getAsJsonObject();
    }

    private static int nextId(JsonArray array) {
        int id = 1;
        for (JsonElement e : array) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        return id;
    }

    private static JsonObject follow(JsonArray follows, JsonObject user, int userId) {
        for (JsonElement f : where(follows, "userId", user.get("id").getAsInt())) {
            if (f.getAsJsonObject().get("followUserId").getAsInt() == userId) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sets the caller as the author of a post or comment: id, shown name and avatar. */
    private static JsonObject author(JsonObject row, JsonObject user) {
        String nickName = user.has("nickName") ? user.get("nickName").getAsString() : "";
        row.add("userId", user.get("id"));
        row.addProperty("username", nickName.isEmpty() ? user.get("realName").getAsString() : nickName);
        row.add("avatar", user.get("avatar"));
        return row;
    }

    private static JsonObject newComment(JsonArray comments, StandInServer.Call c, int postId, int parentId) {
        JsonObject comment = author(new JsonObject(), c.mUser);
        comment.addProperty("id", nextId(comments));
        comment.addProperty("postId", postId);
        comment.addProperty("parentId", parentId);
        comment.addProperty("content", c.s("content"));
        comment.addProperty("ctDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        comments.add(comment);
        return withReplies(comments, comment);
    }

    /** A copy of the comment with its number of replies. */
    private static JsonObject withReplies(JsonArray comments, JsonObject comment) {
        JsonObject answer = comment.deepCopy();
        answer.addProperty("replyNum", where(comments, "parentId", comment.get("id").getAsInt()).size());
        return answer;
    }

    private static List<JsonElement> newestFirst(JsonArray comments, List<JsonElement> list) {
        List<JsonElement> answer = new ArrayList<>();
        list.forEach(e -> answer.add(withReplies(comments, e.getAsJsonObject())));
        Collections.reverse(answer);
        return answer;
    }
}
