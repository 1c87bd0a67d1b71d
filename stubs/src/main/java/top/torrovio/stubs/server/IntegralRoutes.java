package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.torrovio.stubs.server.StandInServer.Call;
import top.torrovio.stubs.server.StandInServer.Refused;

/**
 * Part of the stand-in for the app's REST backend (see {@link StandInServer}): the points mall's
 * paths (the app's IntegralApi). Categories and goods are per community ("pointsTypes",
 * "pointsProducts" in server-data.json); a user's points in a community are the sum of their rows in
 * "pointsDetails". An exchange takes one from the stock, adds a row to "pointsExchanges" and a
 * negative row to "pointsDetails".
 */
final class IntegralRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private IntegralRoutes() {
    }

    static void add(StandInServer s) {
        s.route("GET", "points/product/type/list/{communityId}", false, c -> {
            // typeId 0 stands for every category, and the strip's first entry is highlighted at start.
            JsonArray types = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "全部");
            types.add(all);
            StandInServer.where(s.mData.getAsJsonArray("pointsTypes"), "communityId", c.i("communityId", 0)).forEach(types::add);
            return types;
        });
        s.route("POST", "points/product/list", false, c -> {
            List<JsonElement> goods = StandInServer.where(s.mData.getAsJsonArray("pointsProducts"), "communityId", c.i("communityId", 0));
            int typeId = c.i("typeId", 0);
            goods.removeIf(g -> typeId > 0 && g.getAsJsonObject().get("typeId").getAsInt() != typeId);
            return StandInServer.page(c, goods);
        });
        s.route("GET", "points/product/{id}", false, c -> product(s, c.i("id", 0)));
        s.route("GET", "points/user/{communityId}", true, c -> balance(s, c));
        s.route("POST", "points/product/exchange", true, c -> exchange(s, c));
        s.route("POST", "points/exchange/page", true, c -> StandInServer.page(c, mine(s, c, "pointsExchanges")));
        s.route("POST", "points/detail/page", true, c -> StandInServer.page(c, mine(s, c, "pointsDetails")));
    }

    private static JsonObject product(StandInServer s, int id) {
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("pointsProducts"), "id", id);
        if (found.isEmpty()) {
            throw new Refused("商品不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    /** The caller's rows of a list in the request's community, newest (last added) first. */
    private static List<JsonElement> mine(StandInServer s, Call c, String key) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray(key), "userId", c.mUser.get("id").getAsInt())) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == c.i("communityId", 0)) {
                rows.add(e);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static int balance(StandInServer s, Call c) {
        int sum = 0;
        for (JsonElement e : mine(s, c, "pointsDetails")) {
            sum += e.getAsJsonObject().get("points").getAsInt();
        }
        return sum;
    }

    /** Exchanges one of a product of the request's community, if in stock and covered by the caller's points. */
    private static Object exchange(StandInServer s, Call c) {
        JsonObject product = product(s, c.i("productId", 0));
        int points = product.get("points").getAsInt();
        if (product.get("communityId").getAsInt() != c.i("communityId", 0)) {
            throw new Refused("该商品不属于当前小区");
        }
        if (product.get("stock").getAsInt() <= 0) {
            throw new Refused("商品已兑完");
        }
        if (balance(s, c) < points) {
            throw new Refused("积分不足");
        }
        product.addProperty("stock", product.get("stock").getAsInt() - 1);
        String now = LocalDateTime.now().format(TIME);
        JsonArray exchanges = s.mData.getAsJsonArray("pointsExchanges");
        JsonObject exchange = new JsonObject();
        exchange.addProperty("id", exchanges.size() + 1);
        exchange.add("userId", c.mUser.get("id"));
        exchange.addProperty("communityId", c.i("communityId", 0));
        exchange.add("productId", product.get("id"));
        exchange.add("name", product.get("name"));
        exchange.addProperty("points", points);
        exchange.add("thumbnail", product.get("thumbnail"));
        exchange.addProperty("createTime", now);
        exchanges.add(exchange);
        JsonObject detail = new JsonObject();
        detail.add("userId", c.mUser.get("id"));
        detail.addProperty("communityId", c.i("communityId", 0));
        detail.addProperty("title", "兑换" + product.get("name").getAsString());
        detail.addProperty("points", -points);
        detail.addProperty("createTime", now);
        s.mData.getAsJsonArray("pointsDetails").add(detail);
        StandInServer.log("user " + c.mUser.get("id") + " exchanged product " + product.get("id") + " for " + points + " points");
        return exchange;
    }
}
