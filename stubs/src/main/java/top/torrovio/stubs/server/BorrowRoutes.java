package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.torrovio.stubs.server.StandInServer.Call;
import top.torrovio.stubs.server.StandInServer.Refused;

/**
 * Part of the stand-in for the app's REST backend (see {@link StandInServer}): borrowing and
 * trusteeship (the app's BorrowApi). Each community's home cards and tips are in "borrowHomes", its
 * goods in "borrowGoods" (with how many of each it owns), borrow orders in "borrowOrders" and
 * trusteeship records in "borrowDeposits". A goods can be chosen while fewer of its orders are
 * pending, approved, lent or overdue (status codes 0, 1, 2, 6) than the community owns. A new order or
 * record starts as pending (0, 待审核).
 */
final class BorrowRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private BorrowRoutes() {
    }

    static void add(StandInServer s) {
        s.route("GET", "bd/community/borrow/deposit/{communityId}", true, c -> {
            List<JsonElement> home = StandInServer.where(s.mData.getAsJsonArray("borrowHomes"), "communityId", c.i("communityId", 0));
            JsonObject answer = new JsonObject();
            answer.add("bdCommunity", home.isEmpty() ? new JsonArray() : home.get(0).getAsJsonObject().get("bdCommunity"));
            answer.add("tips", home.isEmpty() ? null : home.get(0).getAsJsonObject().get("tips"));
            return answer;
        });
        s.route("GET", "bd/order/goodsList/{communityId}", true, c -> menus(s, c.i("communityId", 0)));
        s.route("POST", "bd/order/add", true, c -> addOrder(s, c));
        s.route("POST", "bd/order/page", true, c -> StandInServer.page(c, mine(c, s.mData.getAsJsonArray("borrowOrders"))));
        s.route("GET", "bd/order/{id}", true, c -> one(c, s.mData.getAsJsonArray("borrowOrders")));
        s.route("POST", "bd/deposit/add", true, c -> addDeposit(s, c));
        s.route("POST", "bd/deposit/page", true, c -> StandInServer.page(c, mine(c, s.mData.getAsJsonArray("borrowDeposits"))));
        s.route("GET", "bd/deposit/detail/{id}", true, c -> one(c, s.mData.getAsJsonArray("borrowDeposits")));
    }

    /** The goods of a community by category, in seed order, each with whether one is free now. */
    private static JsonArray menus(StandInServer s, int communityId) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("borrowGoods"), "communityId", communityId)) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", goods.get("id"));
            item.add("name", goods.get("name"));
            item.addProperty("canChoose", free(s, goods));
            byType.computeIfAbsent(goods.get("typeName").getAsString(), k -> new JsonArray()).add(item);
        }
        JsonArray menus = new JsonArray();
        byType.forEach((typeName, goodsList) -> {
            JsonObject menu = new JsonObject();
            menu.addProperty("typeName", typeName);
            menu.add("goodsList", goodsList);
            menus.add(menu);
        });
        return menus;
    }

    private static boolean free(StandInServer s, JsonObject goods) {
        int out = 0;
        for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("borrowOrders"), "goodId", goods.get("id").getAsInt())) {
            int code = e.getAsJsonObject().get("statusCode").getAsInt();
            out += code == 0 || code == 1 || code == 2 || code == 6 ? 1 : 0;
        }
        return out < goods.get("count").getAsInt();
    }

    private static Object addOrder(StandInServer s, Call c) {
        int communityId = c.i("communityId", 0);
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("borrowGoods"), "id", c.i("goodId", 0));
        if (found.isEmpty() || found.get(0).getAsJsonObject().get("communityId").getAsInt() != communityId) {
            throw new Refused("物品不存在");
        }
        JsonObject goods = found.get(0).getAsJsonObject();
        if (!free(s, goods)) {
            throw new Refused("该物品暂不可借用");
        }
        JsonObject order = newRow(s, c, s.mData.getAsJsonArray("borrowOrders"));
        order.add("goodId", goods.get("id"));
        order.add("name", goods.get("name"));
        StandInServer.log("user " + c.mUser.get("id") + " asked to borrow goods " + goods.get("id"));
        return null;
    }

    private static Object addDeposit(StandInServer s, Call c) {
        if (c.s("name") == null || c.s("name").isEmpty()) {
            throw new Refused("请输入托管物品");
        }
        JsonObject deposit = newRow(s, c, s.mData.getAsJsonArray("borrowDeposits"));
        deposit.addProperty("name", c.s("name"));
        deposit.addProperty("mark", c.s("mark"));
        deposit.add("images", c.mBody.has("images") ? c.mBody.get("images") : new JsonArray());
        StandInServer.log("user " + c.mUser.get("id") + " left " + c.s("name") + " in trust");
        return null;
    }

    /** A pending row of the caller for one of their houses in the request's community, added to rows. */
    private static JsonObject newRow(StandInServer s, Call c, JsonArray rows) {
        int communityId = c.i("communityId", 0);
        int houseId = c.i("houseId", 0);
        String houseName = null;
        if (!StandInServer.where(c.mUser.getAsJsonArray("houses"), "houseId", houseId).isEmpty()) {
            for (JsonElement b : s.community(communityId).getAsJsonArray("buildings")) {
                for (JsonElement h : StandInServer.where(b.getAsJsonObject().getAsJsonArray("houses"), "houseId", houseId)) {
                    houseName = b.getAsJsonObject().get("name").getAsString() + h.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        if (houseName == null) {
            throw new Refused("请选择房屋");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", rows.size() + 1);
        row.add("userId", c.mUser.get("id"));
        row.addProperty("communityId", communityId);
        row.addProperty("houseId", houseId);
        row.addProperty("houseName", houseName);
        row.add("userName", c.mUser.get("realName"));
        row.addProperty("phone", c.s("phone"));
        row.addProperty("startTime", c.s("startDate"));
        row.addProperty("endTime", c.s("endDate"));
        row.add("returnTime", null);
        row.addProperty("status", "待审核");
        row.addProperty("statusCode", 0);
        row.addProperty("ctDate", LocalDateTime.now().format(TIME));
        rows.add(row);
        return row;
    }

    /** The caller's rows in the request's community, newest (last added) first. */
    private static List<JsonElement> mine(Call c, JsonArray rows) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : StandInServer.where(rows, "userId", c.mUser.get("id").getAsInt())) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == c.i("communityId", 0)) {
                list.add(e);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private static JsonElement one(Call c, JsonArray rows) {
        for (JsonElement e : StandInServer.where(rows, "id", c.i("id", 0))) {
            if (e.getAsJsonObject().get("userId").equals(c.mUser.get("id"))) {
                return e;
            }
        }
        throw new Refused("记录不存在");
    }
}
