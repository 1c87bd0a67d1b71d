package top.torrovio.stubs.server;

import static top.torrovio.stubs.server.StandInServer.page;
import static top.torrovio.stubs.server.StandInServer.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in ({@link StandInServer}): the paths of the community service modules
 * (SurveyApi, HouseKeepingApi, RentalAndSalesApi, ReportRepairApi), answered from the state
 * seeded under "questionnaires", "housekeepingServices", "rentalHouses", "repairTypes" and
 * "repairs" in server-data.json: answers, orders, reports, their states and views are kept there.
 */
final class ServicesRoutes {

    private ServicesRoutes() {
    }

    static void add(StandInServer s) {
        JsonArray questionnaires = s.mData.getAsJsonArray("questionnaires");
        JsonArray answers = s.mData.getAsJsonArray("questionnaireAnswers");
        // SurveyApi: isMine 1 lists only those the caller answered.
        s.route("POST", "questionnaire/page", true, c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : where(questionnaires, "communityId", c.i("communityId", 0))) {
                JsonObject row = questionnaire(e, answers, c.mUser);
                if (c.i("isMine", 0) == 0 || row.get("answered").getAsBoolean()) {
                    rows.add(row);
                }
            }
            return page(c, rows);
        });
        s.route("GET", "questionnaire/{id}", true,
                c -> questionnaire(one(questionnaires, "id", c.i("id", 0), "问卷不存在"), answers, c.mUser));
        s.route("POST", "questionnaire/answer", true, c -> {
            JsonObject q = one(questionnaires, "id", c.i("questionnaireId", 0), "问卷不存在").getAsJsonObject();
            if (questionnaire(q, answers, c.mUser).get("answered").getAsBoolean()) {
                throw new StandInServer.Refused("您已参与过该问卷");
            }
            JsonArray given = c.mBody.has("answers") ? c.mBody.getAsJsonArray("answers") : new JsonArray();
            JsonArray questions = q.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                List<JsonElement> a = where(given, "questionId", question.get("id").getAsInt());
                if (a.isEmpty() || !answered(question, a.get(0).getAsJsonObject())) {
                    throw new StandInServer.Refused("请回答第" + (i + 1) + "题");
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("questionnaireId", q.get("id"));
            answer.add("userId", c.mUser.get("id"));
            answer.add("answers", given);
            answers.add(answer);
            q.addProperty("joinNum", q.get("joinNum").getAsInt() + 1);
            return null;
        });
        addHouseKeeping(s);
        addRentalAndSales(s);
        addReportRepair(s);
    }

    static void addHouseKeeping(StandInServer s) {
        JsonArray services = s.mData.getAsJsonArray("housekeepingServices");
        JsonArray orders = s.mData.getAsJsonArray("housekeepingOrders");
        s.route("POST", "housekeeping/service/page", false,
                c -> page(c, where(services, "communityId", c.i("communityId", 0))));
        s.route("GET", "housekeeping/service/{id}", false, c -> one(services, "id", c.i("id", 0), "服务不存在"));
        // A new order waits for service (status 1); it may be cancelled (3) until it is done (2).
        s.route("POST", "housekeeping/order", true, c -> {
            JsonObject service = one(services, "id", c.i("serviceId", 0), "服务不存在").getAsJsonObject();
            if (c.i("houseId", 0) == 0) {
                throw new StandInServer.Refused("请选择服务地址");
            }
            if (c.s("appointmentTime") == null || c.s("appointmentTime").trim().isEmpty()) {
                throw new StandInServer.Refused("请填写预约时间");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", orders.size() + 1);
            order.addProperty("orderNo", String.format("HK%08d", orders.size() + 1));
            order.add("userId", c.mUser.get("id"));
            order.add("serviceName", service.get("name"));
            order.add("price", service.get("price"));
            order.addProperty("address", c.s("address"));
            order.addProperty("appointmentTime", c.s("appointmentTime"));
            order.addProperty("remark", c.s("remark"));
            order.addProperty("status", 1);
            orders.add(order);
            return order;
        });
        s.route("GET", "housekeeping/order/{id}", true, c -> mine(orders, c));
        s.route("PUT", "housekeeping/order/cancel/{id}", true, c -> {
            JsonObject order = mine(orders, c);
            if (order.get("status").getAsInt() != 1) {
                throw new StandInServer.Refused("订单当前状态不可取消");
            }
            order.addProperty("status", 3);
            return null;
        });
    }

    static void addRentalAndSales(StandInServer s) {
        JsonArray houses = s.mData.getAsJsonArray("rentalHouses");
        s.route("POST", "rental/house/page", false, c -> {
            List<JsonElement> rows = where(houses, "communityId", c.i("communityId", 0));
            rows.retainAll(where(houses, "type", c.i("type", 0)));
            return page(c, rows);
        });
        s.route("GET", "rental/house/{id}", false, c -> {
            JsonObject house = one(houses, "id", c.i("id", 0), "房源不存在").getAsJsonObject();
            house.addProperty("viewNum", house.get("viewNum").getAsInt() + 1);
            return house;
        });
    }

    static void addReportRepair(StandInServer s) {
        JsonArray types = s.mData.getAsJsonArray("repairTypes");
        JsonArray repairs = s.mData.getAsJsonArray("repairs");
        s.route("GET", "repair/type/list", false, c -> types);
        // A report waits (status 1), is handled (2), done (3) and, once the caller rates it, evaluated (4).
        s.route("POST", "repair", true, c -> {
            JsonElement type = where(types, "id", c.i("typeId", 0)).stream().findFirst()
                    .orElseThrow(() -> new StandInServer.Refused("请选择报修类型"));
            if (c.i("houseId", 0) == 0 || c.s("content") == null || c.s("content").trim().isEmpty()) {
                throw new StandInServer.Refused(c.i("houseId", 0) == 0 ? "请选择房屋" : "请描述您的问题");
            }
            JsonObject repair = new JsonObject();
            repair.addProperty("id", repairs.size() + 1);
            repair.add("userId", c.mUser.get("id"));
            repair.add("typeName", type.getAsJsonObject().get("name"));
            repair.addProperty("address", c.s("address"));
            repair.addProperty("content", c.s("content"));
            repair.addProperty("ctDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            repair.addProperty("status", 1);
            repairs.add(repair);
            return repair;
        });
        s.route("GET", "repair/{id}", true, c -> mine(repairs, c));
        s.route("POST", "repair/evaluate", true, c -> {
            JsonObject repair = mine(repairs, c);
            if (repair.get("status").getAsInt() != 3) {
                throw new StandInServer.Refused("当前状态不可评价");
            }
            if (c.i("score", 0) < 1 || c.i("score", 0) > 5) {
                throw new StandInServer.Refused("请选择评分");
            }
            repair.addProperty("status", 4);
            repair.addProperty("score", c.i("score", 0));
            repair.addProperty("evaluation", c.s("evaluation"));
            return null;
        });
    }

    /** The caller's own row of orders (or reports) by the id in the path or body. */
    private static JsonObject mine(JsonArray orders, StandInServer.Call c) {
        JsonObject order = one(orders, "id", c.i("id", 0), "记录不存在").getAsJsonObject();
        if (!order.get("userId").equals(c.mUser.get("id"))) {
            throw new StandInServer.Refused("记录不存在");
        }
        return order;
    }

    /** A copy of a questionnaire with the caller's answers, if any, and whether there are some. */
    private static JsonObject questionnaire(JsonElement q, JsonArray answers, JsonObject user) {
        JsonObject copy = q.getAsJsonObject().deepCopy();
        for (JsonElement a : where(answers, "questionnaireId", copy.get("id").getAsInt())) {
            if (a.getAsJsonObject().get("userId").equals(user.get("id"))) {
                copy.add("answers", a.getAsJsonObject().get("answers"));
            }
        }
        copy.addProperty("answered", copy.has("answers"));
        return copy;
    }

    /**
     * True if an answer fits its question: a text (type 3) is not empty, a single choice (type 1)
     * names one of its options, a multiple choice (type 2) one or more of them.
     */
    private static boolean answered(JsonObject question, JsonObject answer) {
        if (question.get("type").getAsInt() == 3) {
            return answer.has("content") && !answer.get("content").getAsString().trim().isEmpty();
        }
        JsonArray ids = answer.has("optionIds") ? answer.getAsJsonArray("optionIds") : new JsonArray();
        for (JsonElement id : ids) {
            if (where(question.getAsJsonArray("options"), "id", id.getAsInt()).isEmpty()) {
                return false;
            }
        }
        return question.get("type").getAsInt() == 1 ? ids.size() == 1 : ids.size() > 0;
    }

    /** The row whose field has value, or a refusal with msg. */
    static JsonElement one(JsonArray array, String field, int value, String msg) {
        List<JsonElement> found = where(array, field, value);
        if (found.isEmpty()) {
            throw new StandInServer.Refused(msg);
        }
        return found.get(0);
    }
}
