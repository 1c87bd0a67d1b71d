package top.torrovio.stubs.server;

import static top.torrovio.stubs.server.StandInServer.page;
import static top.torrovio.stubs.server.StandInServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The message centre's part of the backend stand-in (the app's MessageApi): notices read per user,
 * their comments and replies with praises, and each user's messages and system messages with their
 * read flags. After every change the user's "unread" flags, which community/user/msg/check/all
 * answers, are set again from those read flags. A reply or a praise on someone's comment leaves
 * that person a user message.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void add(StandInServer s) {
        JsonObject d = s.mData;
        d.getAsJsonArray("users").forEach(u -> sync(d, u.getAsJsonObject()));
        // Notices
        s.route("POST", "notice/page", true, c -> page(c, notices(d, c.mUser)));
        s.route("GET", "notice/read/all", true, c -> {
            d.getAsJsonArray("notices").forEach(n -> read(n.getAsJsonObject(), c.mUser));
            return sync(d, c.mUser);
        });
        s.route("GET", "notice/detail/{id}", true, c -> {
            JsonObject notice = one(d.getAsJsonArray("notices"), c.i("id", 0), "公告不存在");
            read(notice, c.mUser);
            sync(d, c.mUser);
            return notice(notice, c.mUser);
        });
        // Comments
        s.route("POST", "notice/comment/page", true, c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : where(d.getAsJsonArray("noticeComments"), "noticeId", c.i("noticeId", 0))) {
                if (e.getAsJsonObject().get("parentId").getAsInt() == 0) {
                    list.add(0, comment(s, e.getAsJsonObject(), c.mUser));
                }
            }
            return page(c, list);
        });
        s.route("POST", "notice/comment/publish", true, c -> {
            one(d.getAsJsonArray("notices"), c.i("noticeId", 0), "公告不存在");
            return comment(s, newComment(d, c, c.i("noticeId", 0), 0), c.mUser);
        });
        s.route("POST", "notice/comment/reply", true, c -> {
            JsonObject parent = one(d.getAsJsonArray("noticeComments"), c.i("commentId", 0), "评论不存在");
            // Threads have two levels: a reply to a reply joins the comment's replies.
            int top = parent.get("parentId").getAsInt() == 0 ? parent.get("id").getAsInt() : parent.get("parentId").getAsInt();
            JsonObject reply = newComment(d, c, parent.get("noticeId").getAsInt(), top);
            tell(s, parent, c.mUser, "回复了你的评论", reply.get("content").getAsString());
            return comment(s, reply, c.mUser);
        });
        s.route("GET", "notice/comment/detail/{id}", true, c -> {
            JsonObject detail = comment(s, one(d.getAsJsonArray("noticeComments"), c.i("id", 0), "评论不存在"), c.mUser);
            JsonArray replies = new JsonArray();
            for (JsonElement e : where(d.getAsJsonArray("noticeComments"), "parentId", c.i("id", 0))) {
                replies.add(comment(s, e.getAsJsonObject(), c.mUser));
            }
            detail.add("replies", replies);
            return detail;
        });
        // A second praise takes the first back.
        s.route("PUT", "notice/comment/praise/{id}", true, c -> {
            JsonObject comment = one(d.getAsJsonArray("noticeComments"), c.i("id", 0), "评论不存在");
            JsonArray praisedBy = comment.getAsJsonArray("praisedBy");
            if (!praisedBy.remove(c.mUser.get("id"))) {
                praisedBy.add(c.mUser.get("id"));
                tell(s, comment, c.mUser, "赞了你的评论", comment.get("content").getAsString());
            }
            return null;
        });
        // Only the author may delete a comment; its replies go with it.
        s.route("DELETE", "notice/comment/del/{id}", true, c -> {
            JsonObject comment = one(d.getAsJsonArray("noticeComments"), c.i("id", 0), "评论不存在");
            if (!comment.get("userId").equals(c.mUser.get("id"))) {
                throw new StandInServer.Refused("只能删除自己的评论");
            }
            d.getAsJsonArray("noticeComments").remove(comment);
            where(d.getAsJsonArray("noticeComments"), "parentId", comment.get("id").getAsInt())
                    .forEach(r -> d.getAsJsonArray("noticeComments").remove(r));
            return null;
        });
        // User messages and system messages
        for (String[] kind : new String[][] {{"msg", "userMessages"}, {"sys/msg", "sysMessages"}}) {
            String path = "community/user/" + kind[0];
            s.route("POST", path + "/page", true, c -> page(c, mine(d, kind[1], c.mUser)));
            s.route("PUT", path + "/read/all", true, c -> {
                mine(d, kind[1], c.mUser).forEach(m -> m.getAsJsonObject().addProperty("hasRead", true));
                return sync(d, c.mUser);
            });
            s.route("PUT", path + "/read/{msgId}", true, c -> {
                for (JsonElement m : where(d.getAsJsonArray(kind[1]), "id", c.i("msgId", 0))) {
                    if (m.getAsJsonObject().get("userId").equals(c.mUser.get("id"))) {
                        m.getAsJsonObject().addProperty("hasRead", true);
                    }
                }
                return sync(d, c.mUser);
            });
        }
    }

    /** Sets the user's unread flags from the read flags; answers null (the calls have no payload). */
    static Object sync(JsonObject d, JsonObject user) {
        JsonObject unread = new JsonObject();
        unread.addProperty("existUnreadNotice", notices(d, user).stream()
                .anyMatch(n -> !n.getAsJsonObject().get("hasRead").getAsBoolean()));
        unread.addProperty("existUnreadUserMsg", unread(mine(d, "userMessages", user)));
        unread.addProperty("existUnreadUserSysMsg", unread(mine(d, "sysMessages", user)));
        user.add("unread", unread);
        return null;
    }

    private static boolean unread(List<JsonElement> list) {
        return list.stream().anyMatch(m -> !m.getAsJsonObject().get("hasRead").getAsBoolean());
    }

    /** The user's rows of a message list, newest first. */
    private static List<JsonElement> mine(JsonObject d, String list, JsonObject user) {
        List<JsonElement> rows = where(d.getAsJsonArray(list), "userId", user.get("id").getAsInt());
        rows.sort((a, b) -> b.getAsJsonObject().get("ctDate").getAsString().compareTo(a.getAsJsonObject().get("ctDate").getAsString()));
        return rows;
    }

    private static List<JsonElement> notices(JsonObject d, JsonObject user) {
        List<JsonElement> list = new ArrayList<>();
        d.getAsJsonArray("notices").forEach(n -> list.add(notice(n.getAsJsonObject(), user)));
        return list;
    }

    /** A notice as the caller sees it: hasRead is the caller's own flag. */
    private static JsonObject notice(JsonObject notice, JsonObject user) {
        JsonObject row = notice.deepCopy();
        row.remove("readBy");
        row.addProperty("hasRead", notice.getAsJsonArray("readBy").contains(user.get("id")));
        return row;
    }

    private static void read(JsonObject notice, JsonObject user) {
        if (!notice.getAsJsonArray("readBy").contains(user.get("id"))) {
            notice.getAsJsonArray("readBy").add(user.get("id"));
        }
    }

    private static JsonObject one(JsonArray array, int id, String missing) {
        List<JsonElement> list = where(array, "id", id);
        if (list.isEmpty()) {
            throw new StandInServer.Refused(missing);
        }
        return list.get(0).getAsJsonObject();
    }

    private static JsonObject newComment(JsonObject d, StandInServer.Call c, int noticeId, int parentId) {
        String content = c.s("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StandInServer.Refused("请输入评论内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId(d.getAsJsonArray("noticeComments")));
        comment.addProperty("noticeId", noticeId);
        comment.addProperty("parentId", parentId);
        comment.add("userId", c.mUser.get("id"));
        comment.addProperty("content", content);
        comment.addProperty("ctDate", now());
        comment.add("praisedBy", new JsonArray());
        d.getAsJsonArray("noticeComments").add(comment);
        return comment;
    }

    /** A comment as the caller sees it: author, praise count and whether the caller praised or wrote it. */
    private static JsonObject comment(StandInServer s, JsonObject comment, JsonObject user) {
        JsonObject row = comment.deepCopy();
        row.remove("praisedBy");
        JsonObject author = author(s, comment);
        row.addProperty("nickName", author == null ? "" : name(author));
        row.add("avatar", author == null ? null : author.get("avatar"));
        row.addProperty("praiseNum", comment.getAsJsonArray("praisedBy").size());
        row.addProperty("praised", comment.getAsJsonArray("praisedBy").contains(user.get("id")));
        row.addProperty("mine", comment.get("userId").equals(user.get("id")));
        row.addProperty("replyNum", where(s.mData.getAsJsonArray("noticeComments"), "parentId", comment.get("id").getAsInt()).size());
        return row;
    }

    private static JsonObject author(StandInServer s, JsonObject comment) {
        List<JsonElement> users = where(s.mData.getAsJsonArray("users"), "id", comment.get("userId").getAsInt());
        return users.isEmpty() ? null : users.get(0).getAsJsonObject();
    }

    /** Leaves the comment's author a user message about what the caller did, unless it is the caller's own. */
    private static void tell(StandInServer s, JsonObject comment, JsonObject caller, String what, String content) {
        JsonObject author = author(s, comment);
        if (author == null || author == caller) {
            return;
        }
        JsonArray messages = s.mData.getAsJsonArray("userMessages");
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId(messages));
        message.add("userId", author.get("id"));
        message.addProperty("title", name(caller) + what);
        message.addProperty("content", content);
        message.addProperty("ctDate", now());
        message.addProperty("hasRead", false);
        messages.add(message);
        sync(s.mData, author);
    }

    private static String name(JsonObject user) {
        return (user.has("realName") ? user.get("realName") : user.get("phone")).getAsString();
    }

    private static int nextId(JsonArray array) {
        int id = 1;
        for (JsonElement e : array) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        return id;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
