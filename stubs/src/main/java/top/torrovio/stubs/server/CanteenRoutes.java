package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.torrovio.stubs.server.StandInServer.Call;
import top.torrovio.stubs.server.StandInServer.Refused;

/**
 * CanteenApi's paths on the backend stand-in: a community's menu types ("canteenTypes") and
 * products with their specifications ("canteenProducts"), each user's cart, and orders
 * ("canteenOrders"). An order is made from the cart's selected rows with an unpaid voucher of the
 * payment stand-in; reading orders settles them: unpaid (10) becomes paid (20) once its voucher is
 * paid, or cancelled (30) when its time to pay has run out; a paid order whose voucher was
 * refunded becomes refunded (50). Confirming receipt makes a paid order received (40). The voucher
 * of an order closes with it: when its time to pay runs out or the order is cancelled.
 */
final class CanteenRoutes {

    /** How long an order may stay unpaid. */
    private static final long PAY_TIME = 15 * 60 * 1000;

    private CanteenRoutes() {
    }

    static void add(StandInServer s) {
        List<JsonObject> cart = new ArrayList<>();
        int[] ids = {0};
        s.route("GET", "canteen/product/type/list/{communityId}", true,
                c -> StandInServer.where(s.mData.getAsJsonArray("canteenTypes"), "communityId", c.i("communityId", 0)));
        s.route("POST", "canteen/product/list", true, c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("canteenProducts"), "communityId", c.i("communityId", 0))) {
                if (c.i("typeId", 0) == 0 || e.getAsJsonObject().get("typeId").getAsInt() == c.i("typeId", 0)) {
                    list.add(e);
                }
            }
            return StandInServer.page(c, list);
        });
        s.route("GET", "canteen/product/detail/{id}/{communityId}", true, c -> product(s, c.i("id", 0)));
        s.route("POST", "canteen/product/save/cart", true, c -> {
            JsonObject product = product(s, c.i("productId", 0));
            List<JsonElement> specs = StandInServer.where(product.getAsJsonArray("specList"), "specId", c.i("specId", 0));
            if (specs.isEmpty()) {
                throw new Refused("请选择规格");
            }
            JsonObject spec = specs.get(0).getAsJsonObject();
            JsonObject row = null;
            for (JsonObject r : mine(cart, c)) {
                if (r.get("specId").getAsInt() == spec.get("specId").getAsInt()) {
                    row = r;
                }
            }
            int num = (row == null ? 0 : row.get("num").getAsInt()) + c.i("num", 1);
            stock(spec, num);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", ++ids[0]);
                row.add("userId", c.mUser.get("id"));
                row.addProperty("communityId", c.i("communityId", 0));
                row.add("specId", spec.get("specId"));
                row.add("productName", product.get("name"));
                row.add("specName", spec.get("name"));
                row.add("thumbnail", product.get("thumbnail"));
                row.add("price", spec.get("price"));
                row.addProperty("check", true);
                cart.add(row);
            }
            row.addProperty("num", num);
            return mine(cart, c).size();
        });
        s.route("GET", "canteen/product/delete/cart/{id}", true, c -> {
            cart.remove(row(s, cart, c));
            return 1;
        });
        s.route("POST", "canteen/product/edit/cart", true, c -> {
            JsonObject row = row(s, cart, c);
            int num = c.i("num", row.get("num").getAsInt());
            if (num < 1) {
                throw new Refused("数量不能小于1");
            }
            stock(spec(s, row.get("specId").getAsInt()), num);
            row.addProperty("num", num);
            if (c.s("check") != null) {
                row.addProperty("check", Boolean.parseBoolean(c.s("check")));
            }
            return num;
        });
        s.route("POST", "canteen/product/cart/list", true, c -> StandInServer.page(c, new ArrayList<>(mine(cart, c))));
        s.route("POST", "canteen/product/check/all/cart", true, c -> {
            mine(cart, c).forEach(r -> r.addProperty("check", Boolean.parseBoolean(c.s("check"))));
            return true;
        });
        s.route("GET", "canteen/product/cart/pay/{communityId}/{type}", true, c -> bill(cart, c));
        s.route("POST", "canteen/product/create/order", true, c -> {
            JsonObject bill = bill(cart, c);
            JsonArray orders = s.mData.getAsJsonArray("canteenOrders");
            JsonObject order = new JsonObject();
            int id = orders.size() + 1;
            Date now = new Date();
            order.addProperty("id", id);
            order.addProperty("orderNo", "ST" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + id);
            order.add("userId", c.mUser.get("id"));
            order.addProperty("communityId", c.i("communityId", 0));
            order.addProperty("status", 10);
            order.addProperty("voucherCode", PayRoutes.createVoucher(s, bill.get("totalPrice").getAsString(), "食堂订单"));
            PayRoutes.voucher(s, order.get("voucherCode").getAsString()).addProperty("deadline", now.getTime() + PAY_TIME);
            order.add("totalPrice", bill.get("totalPrice"));
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(now));
            order.addProperty("deadline", now.getTime() + PAY_TIME);
            order.add("productList", bill.get("productList"));
            orders.add(order);
            List<JsonObject> bought = mine(cart, c);
            cart.removeIf(r -> r.get("check").getAsBoolean() && bought.contains(r));
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", id);
            pay.add("voucherCode", order.get("voucherCode"));
            return pay;
        });
        s.route("POST", "canteen/product/order/list", true, c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("canteenOrders"), "userId", c.mUser.get("id").getAsInt())) {
                JsonObject order = settle(s, e.getAsJsonObject());
                if (order.get("communityId").getAsInt() == c.i("communityId", 0)
                        && (c.i("status", 0) == 0 || order.get("status").getAsInt() == c.i("status", 0))) {
                    list.add(0, order);
                }
            }
            return StandInServer.page(c, list);
        });
        s.route("GET", "canteen/product/order/detail/{id}", true, c -> order(s, c));
        s.route("GET", "canteen/product/order/confirm/{id}", true, c -> move(order(s, c), 20, 40, "订单未支付或已收货"));
        s.route("GET", "canteen/product/order/cancel/{id}", true, c -> {
            JsonObject order = order(s, c);
            Object status = move(order, 10, 30, "订单已支付或已取消");
            PayRoutes.voucher(s, order.get("voucherCode").getAsString()).addProperty("deadline", System.currentTimeMillis());
            return status;
        });
    }

    private static JsonObject product(StandInServer s, int id) {
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("canteenProducts"), "id", id);
        if (found.isEmpty()) {
            throw new Refused("商品不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    private static JsonObject spec(StandInServer s, int specId) {
        for (JsonElement p : s.mData.getAsJsonArray("canteenProducts")) {
            List<JsonElement> found = StandInServer.where(p.getAsJsonObject().getAsJsonArray("specList"), "specId", specId);
            if (!found.isEmpty()) {
                return found.get(0).getAsJsonObject();
            }
        }
        throw new Refused("规格不存在");
    }

    private static void stock(JsonObject spec, int num) {
        if (num > spec.get("stock").getAsInt()) {
            throw new Refused("库存不足");
        }
    }

    /** The caller's cart rows in the request's community. */
    private static List<JsonObject> mine(List<JsonObject> cart, Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : cart) {
            if (r.get("userId").equals(c.mUser.get("id")) && r.get("communityId").getAsInt() == c.i("communityId", 0)) {
                rows.add(r);
            }
        }
        return rows;
    }

    /** The caller's cart row of the request's id. */
    private static JsonObject row(StandInServer s, List<JsonObject> cart, Call c) {
        for (JsonObject r : cart) {
            if (r.get("id").getAsInt() == c.i("id", 0) && r.get("userId").equals(c.mUser.get("id"))) {
                return r;
            }
        }
        throw new Refused("购物车中没有该商品");
    }

    /** The selected rows of the caller's cart and their total. */
    private static JsonObject bill(List<JsonObject> cart, Call c) {
        JsonArray products = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : mine(cart, c)) {
            if (r.get("check").getAsBoolean()) {
                products.add(r.deepCopy());
                total = total.add(r.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(r.get("num").getAsInt())));
            }
        }
        if (products.isEmpty()) {
            throw new Refused("请选择商品");
        }
        JsonObject bill = new JsonObject();
        bill.add("productList", products);
        bill.addProperty("totalPrice", total.setScale(2).toPlainString());
        return bill;
    }

    /** The caller's order of the request's id, settled. */
    private static JsonObject order(StandInServer s, Call c) {
        for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("canteenOrders"), "id", c.i("id", 0))) {
            if (e.getAsJsonObject().get("userId").equals(c.mUser.get("id"))) {
                return settle(s, e.getAsJsonObject());
            }
        }
        throw new Refused("订单不存在");
    }

    /** Brings the order's status up to date with its voucher and time, and its status name and time left to pay. */
    private static JsonObject settle(StandInServer s, JsonObject order) {
        int status = order.get("status").getAsInt();
        long left = order.get("deadline").getAsLong() - System.currentTimeMillis();
        if (status == 10 || status == 20) {
            JsonObject voucher = PayRoutes.voucher(s, order.get("voucherCode").getAsString());
            if (status == 10 && voucher.get("paid").getAsBoolean()) {
                status = 20;
            } else if (status == 10 && left <= 0) {
                status = 30;
            }
            if (status == 20 && voucher.get("refunded").getAsBoolean()) {
                status = 50;
            }
        }
        order.addProperty("status", status);
        order.addProperty("statusName", new String[] {"待付款", "待收货", "已取消", "已完成", "已退款"}[status / 10 - 1]);
        order.addProperty("remainTime", status == 10 ? left / 1000 : 0);
        return order;
    }

    private static Object move(JsonObject order, int from, int to, String refused) {
        if (order.get("status").getAsInt() != from) {
            throw new Refused(refused);
        }
        order.addProperty("status", to);
        order.addProperty("statusName", to == 40 ? "已完成" : "已取消");
        return to;
    }
}
