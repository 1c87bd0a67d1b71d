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
 * The community activities' part of the backend stand-in (the app's ActivityApi). An activity is
 * its row of "activities" (the activity tab's list) joined with its row of "activityDetails"
 * (content, whether an enrolment names a house, who praised it). Comments and replies with their
 * praises are kept in "activityComments", enrolments in "activityEnrolls": one per user and
 * activity, while the activity takes enrolments (status 1), through a community of the activity's
 * company where the user has a house, or through one of the user's houses in the activity's
 * community. The wonderful reviews are the home page's reviews of the request's community.
 */
final class ActivityRoutes {

    private ActivityRoutes() {
    }

    static void add(StandInServer s) {
        JsonObject d = s.mData;
        JsonArray comments = d.getAsJsonArray("activityComments");
        JsonArray enrolls = d.getAsJsonArray("activityEnrolls");
        s.route("GET", "activity/detail/{id}", false, c -> activity(s, c.i("id", 0), c.mUser));
        // A second praise takes the first back, here and on comments.
        s.route("PUT", "activity/praise/{id}", true, c -> praise(detail(s, c.i("id", 0)), c.mUser));
        s.route("POST", "activity/comment/page", false, c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : where(comments, "activityId", c.i("activityId", 0))) {
                if (e.getAsJsonObject().get("parentId").getAsInt() == 0) {
                    list.add(0, comment(s, e.getAsJsonObject(), c.mUser));
                }
            }
            return page(c, list);
        });
        s.route("POST", "activity/comment/publish", true, c -> {
            activity(s, c.i("activityId", 0), c.mUser);
            return comment(s, newComment(s, c, c.i("activityId", 0), 0), c.mUser);
        });
        s.route("POST", "activity/comment/reply", true, c -> {
            JsonObject parent = one(comments, "id", c.i("commentId", 0), "评论不存在");
            // Threads have two levels: a reply to a reply joins the comment's replies.
            int top = parent.get("parentId").getAsInt() == 0 ? parent.get("id").getAsInt() : parent.get("parentId").getAsInt();
            return comment(s, newComment(s, c, parent.get("activityId").getAsInt(), top), c.mUser);
        });
        s.route("GET", "activity/comment/detail/{id}", false, c -> {
            JsonObject detail = comment(s, one(comments, "id", c.i("id", 0), "评论不存在"), c.mUser);
            JsonArray replies = new JsonArray();
            where(comments, "parentId", c.i("id", 0)).forEach(r -> replies.add(comment(s, r.getAsJsonObject(), c.mUser)));
            detail.add("replies", replies);
            return detail;
        });
        s.route("PUT", "activity/comment/praise/{id}", true, c -> praise(one(comments, "id", c.i("id", 0), "评论不存在"), c.mUser));
        // Only the author may delete a comment; its replies go with it.
        s.route("DELETE", "activity/comment/del/{id}", true, c -> {
            JsonObject comment = one(comments, "id", c.i("id", 0), "评论不存在");
            if (!comment.get("userId").equals(c.mUser.get("id"))) {
                throw new StandInServer.Refused("只能删除自己的评论");
            }
            comments.remove(comment);
            where(comments, "parentId", comment.get("id").getAsInt()).forEach(comments::remove);
            return null;
        });
        s.route("GET", "activity/enroll/community/list/{activityId}", true, c -> communities(s, c.i("activityId", 0), c.mUser));
        s.route("GET", "activity/enroll/house/list/{activityId}", true, c -> houses(s, c.i("activityId", 0), c.mUser));
        s.route("POST", "activity/enroll", true, c -> enroll(s, c));
        s.route("POST", "activity/enroll/page", true, c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : where(enrolls, "userId", c.mUser.get("id").getAsInt())) {
                list.add(0, activity(s, e.getAsJsonObject().get("activityId").getAsInt(), c.mUser));
            }
            return page(c, list);
        });
        s.route("GET", "activity/enroll/{id}", true, c -> {
            JsonObject activity = activity(s, c.i("id", 0), c.mUser);
            JsonObject enroll = mine(s, c.i("id", 0), c.mUser);
            if (enroll == null) {
                throw new StandInServer.Refused("未报名该活动");
            }
            JsonObject answer = enroll.deepCopy();
            for (String key : new String[] {"title", "address", "startDate", "endDate"}) {
                answer.add(key, activity.get(key));
            }
            return answer;
        });
        s.route("POST", "activity/review/list", false, c -> {
            return page(c, where(d.getAsJsonObject("home").getAsJsonArray("reviewList"), "communityId", c.i("communityId", 0)));
        });
    }

    /** An activity as the caller sees it: praised and enrolled are the caller's own. */
    private static JsonObject activity(StandInServer s, int id, JsonObject user) {
        JsonObject row = one(s.mData.getAsJsonArray("activities"), "id", id, "活动不存在").deepCopy();
        JsonObject detail = detail(s, id);
        row.add("content", detail.get("content"));
        row.add("needHouse", detail.get("needHouse"));
        row.addProperty("praiseNum", detail.getAsJsonArray("praisedBy").size());
        row.addProperty("praised", user != null && detail.getAsJsonArray("praisedBy").contains(user.get("id")));
        row.addProperty("enrolled", user != null && mine(s, id, user) != null);
        return row;
    }

    /** The activity's row of "activityDetails", made empty for one that has none yet. */
    private static JsonObject detail(StandInServer s, int id) {
        JsonArray details = s.mData.getAsJsonArray("activityDetails");
        List<JsonElement> list = where(details, "id", id);
        if (!list.isEmpty()) {
            return list.get(0).getAsJsonObject();
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.addProperty("content", "");
        detail.addProperty("needHouse", false);
        detail.add("praisedBy", new JsonArray());
        details.add(detail);
        return detail;
    }

    private static Object praise(JsonObject row, JsonObject user) {
        JsonArray praisedBy = row.getAsJsonArray("praisedBy");
        if (!praisedBy.remove(user.get("id"))) {
            praisedBy.add(user.get("id"));
        }
        return null;
    }

    /** The caller's enrolment in the activity, or null. */
    private static JsonObject mine(StandInServer s, int activityId, JsonObject user) {
        for (JsonElement e : where(s.mData.getAsJsonArray("activityEnrolls"), "activityId", activityId)) {
            if (e.getAsJsonObject().get("userId").equals(user.get("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The communities of the activity's company; those where the caller has a house may be
     * chosen.
     */
    private static JsonArray communities(StandInServer s, int activityId, JsonObject user) {
        JsonObject own = s.community(activity(s, activityId, user).get("communityId").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonElement e : where(s.mData.getAsJsonArray("communities"), "companyId", own.get("companyId").getAsInt())) {
            JsonObject community = e.getAsJsonObject();
            boolean selectable = !houses(community, user).isEmpty();
            JsonObject row = new JsonObject();
            row.add("communityId", community.get("communityId"));
            row.add("communityName", community.get("communityName"));
            row.addProperty("selectable", selectable);
            row.addProperty("tips", selectable ? "" : "您在该小区没有房屋，不能报名");
            list.add(row);
        }
        return list;
    }

    /** The caller's houses in the activity's community. */
    private static JsonArray houses(StandInServer s, int activityId, JsonObject user) {
        JsonObject community = s.community(activity(s, activityId, user).get("communityId").getAsInt());
        JsonArray list = new JsonArray();
        houses(community, user).forEach(list::add);
        return list;
    }

    private static List<JsonObject> houses(JsonObject community, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement b : community.getAsJsonArray("buildings")) {
            for (JsonElement h : b.getAsJsonObject().getAsJsonArray("houses")) {
                JsonObject house = h.getAsJsonObject();
                if (!where(user.getAsJsonArray("houses"), "houseId", house.get("houseId").getAsInt()).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.add("communityId", community.get("communityId"));
                    row.add("houseId", house.get("houseId"));
                    row.addProperty("communityName", b.getAsJsonObject().get("name").getAsString() + house.get("name").getAsString());
                    row.addProperty("selectable", true);
                    row.addProperty("tips", "");
                    list.add(row);
                }
            }
        }
        return list;
    }

    /** Keeps an enrolment after the rules of the form and of the activity. */
    private static Object enroll(StandInServer s, StandInServer.Call c) {
        int activityId = c.i("activityId", 0);
        JsonObject activity = activity(s, activityId, c.mUser);
        if (activity.get("status").getAsInt() != 1) {
            throw new StandInServer.Refused("活动已结束");
        }
        if (activity.get("enrolled").getAsBoolean()) {
            throw new StandInServer.Refused("您已报名该活动");
        }
        String place = null;
        JsonArray choices = activity.get("needHouse").getAsBoolean() ? houses(s, activityId, c.mUser) : communities(s, activityId, c.mUser);
        String key = activity.get("needHouse").getAsBoolean() ? "houseId" : "communityId";
        for (JsonElement e : choices) {
            JsonObject choice = e.getAsJsonObject();
            if (choice.get("selectable").getAsBoolean() && choice.get(key).getAsInt() == c.i(key, 0)) {
                place = choice.get("communityName").getAsString();
            }
        }
        if (place == null) {
            throw new StandInServer.Refused(key.equals("houseId") ? "请选择房屋" : "请选择小区");
        }
        if (blank(c.s("name")) || blank(c.s("phone")) || c.i("enrollNum", 0) < 1) {
            throw new StandInServer.Refused("请填写姓名、联系电话和参加人数");
        }
        boolean hasChild = Boolean.parseBoolean(c.s("hasChild"));
        JsonObject enroll = new JsonObject();
        enroll.addProperty("activityId", activityId);
        enroll.add("userId", c.mUser.get("id"));
        enroll.addProperty("place", place);
        enroll.addProperty("name", c.s("name"));
        enroll.addProperty("phone", c.s("phone"));
        enroll.addProperty("enrollNum", c.i("enrollNum", 0));
        enroll.addProperty("hasChild", hasChild);
        enroll.addProperty("childNum", hasChild ? c.i("childNum", 0) : 0);
        enroll.addProperty("enrollRemark", c.s("enrollRemark") == null ? "" : c.s("enrollRemark"));
        enroll.addProperty("ctDate", now());
        s.mData.getAsJsonArray("activityEnrolls").add(enroll);
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject one(JsonArray array, String field, int id, String missing) {
        List<JsonElement> list = where(array, field, id);
        if (list.isEmpty()) {
            throw new StandInServer.Refused(missing);
        }
        return list.get(0).getAsJsonObject();
    }

    private static JsonObject newComment(StandInServer s, StandInServer.Call c, int activityId, int parentId) {
        String content = c.s("content");
        if (blank(content)) {
            throw new StandInServer.Refused("请输入评论内容");
        }
        JsonArray comments = s.mData.getAsJsonArray("activityComments");
        int id = 1;
        for (JsonElement e : comments) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.addProperty("activityId", activityId);
        comment.addProperty("parentId", parentId);
        comment.add("userId", c.mUser.get("id"));
        comment.addProperty("content", content);
        comment.addProperty("ctDate", now());
        comment.add("praisedBy", new JsonArray());
        comments.add(comment);
        return comment;
    }

    /** A comment as the caller sees it: author, praise count and whether the caller praised or wrote it. */
    private static JsonObject comment(StandInServer s, JsonObject comment, JsonObject user) {
        JsonObject row = comment.deepCopy();
        row.remove("praisedBy");
        List<JsonElement> authors = where(s.mData.getAsJsonArray("users"), "id", comment.get("userId").getAsInt());
        JsonObject author = authors.isEmpty() ? null : authors.get(0).getAsJsonObject();
        row.addProperty("nickName", author == null ? "" : (author.has("realName") ? author.get("realName") : author.get("phone")).getAsString());
        row.addProperty("praiseNum", comment.getAsJsonArray("praisedBy").size());
        row.addProperty("praised", user != null && comment.getAsJsonArray("praisedBy").contains(user.get("id")));
        row.addProperty("mine", user != null && comment.get("userId").equals(user.get("id")));
        row.addProperty("replyNum", where(s.mData.getAsJsonArray("activityComments"), "parentId", comment.get("id").getAsInt()).size());
        return row;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
