package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.torrovio.stubs.server.StandInServer.Call;
import top.torrovio.stubs.server.StandInServer.Refused;

/**
 * MallApi's paths on the backend stand-in: the products of each community ("mallProducts", each
 * with its specs, stock and purchase limit; onSale false is off the shelf), the carts
 * ("mallCarts", a row per user, product and spec; a row changed to another row's spec takes that
 * row in) and each user's product bought at once. An order, within stock and limit per spec, takes
 * its rows out of the cart and the stock, and is an unpaid voucher of the payment stand-in.
 */
final class MallRoutes {

    private MallRoutes() {
    }

    static void add(StandInServer s) {
        Map<JsonElement, JsonObject> buyNow = new HashMap<>();
        s.route("POST", "mall/product/list", false, c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : StandInServer.where(products(s), "communityId", c.i("communityId", 0))) {
                JsonObject product = e.getAsJsonObject();
                if (product.get("onSale").getAsBoolean()) {
                    JsonObject spec = product.getAsJsonArray("specs").get(0).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "name", "saleNum", "thumbnail"}) {
                        row.add(key, product.get(key));
                    }
                    row.add("priceStr", spec.get("price"));
                    row.add("priceName", spec.get("priceName"));
                    row.add("oriPriceStr", spec.get("oriPriceStr"));
                    list.add(row);
                }
            }
            return StandInServer.page(c, list);
        });
        s.route("GET", "mall/product/detail/{id}/{communityId}", false, c -> {
            JsonObject product = product(s, c.i("id", 0));
            if (!product.get("onSale").getAsBoolean()) {
                throw new Refused("商品已下架");
            }
            JsonObject shop = product.deepCopy();
            shop.remove("specs");
            JsonObject first = product.getAsJsonArray("specs").get(0).getAsJsonObject();
            shop.add("price", first.get("price"));
            shop.add("priceName", first.get("priceName"));
            shop.add("oriPriceStr", first.get("oriPriceStr"));
            int stock = 0;
            for (JsonElement spec : product.getAsJsonArray("specs")) {
                stock += spec.getAsJsonObject().get("stock").getAsInt();
            }
            shop.addProperty("stock", stock);
            shop.add("specList", specs(product));
            shop.addProperty("cartNum", c.mUser == null ? 0 : cart(s, c).size());
            return shop;
        });
        s.route("GET", "mall/product/spec/list/{productId}", true, c -> specs(product(s, c.i("productId", 0))));
        s.route("POST", "mall/product/save/cart", true, c -> {
            JsonObject product = product(s, c.i("productId", 0));
            int specId = c.i("specId", 0);
            List<JsonElement> same = new ArrayList<>();
            for (JsonElement row : cart(s, c)) {
                if (row.getAsJsonObject().get("specId").getAsInt() == specId) {
                    same.add(row);
                }
            }
            int num = c.i("num", 0) + (c.i("type", 0) == 1 || same.isEmpty() ? 0 : same.get(0).getAsJsonObject().get("num").getAsInt());
            check(product, spec(product, specId), num);
            JsonObject row = c.i("type", 0) == 1 || same.isEmpty() ? new JsonObject() : same.get(0).getAsJsonObject();
            row.add("userId", c.mUser.get("id"));
            row.addProperty("communityId", c.i("communityId", 0));
            row.add("productId", product.get("id"));
            row.addProperty("specId", specId);
            row.addProperty("num", num);
            row.addProperty("check", true);
            if (c.i("type", 0) == 1) {
                buyNow.put(c.mUser.get("id"), row);
            } else if (same.isEmpty()) {
                int id = 1;
                for (JsonElement e : s.mData.getAsJsonArray("mallCarts")) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                }
                row.addProperty("id", id);
                s.mData.getAsJsonArray("mallCarts").add(row);
            }
            return cart(s, c).size();
        });
        s.route("POST", "mall/product/edit/cart", true, c -> {
            List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("mallCarts"), "id", c.i("id", 0));
            if (found.isEmpty() || !found.get(0).getAsJsonObject().get("userId").equals(c.mUser.get("id"))) {
                throw new Refused("购物车中没有该商品");
            }
            JsonObject row = found.get(0).getAsJsonObject();
            JsonObject product = product(s, row.get("productId").getAsInt());
            int specId = c.i("specId", row.get("specId").getAsInt());
            int num = c.i("num", row.get("num").getAsInt());
            if (c.s("check") != null) {
                row.addProperty("check", Boolean.parseBoolean(c.s("check")));
            } else {
                // A spec that another row of the cart holds takes that row into this one.
                JsonObject other = null;
                for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("mallCarts"), "userId", row.get("userId").getAsInt())) {
                    JsonObject r = e.getAsJsonObject();
                    if (r != row && r.get("communityId").equals(row.get("communityId")) && r.get("specId").getAsInt() == specId) {
                        other = r;
                        num += r.get("num").getAsInt();
                    }
                }
                check(product, spec(product, specId), num);
                row.addProperty("specId", specId);
                row.addProperty("num", num);
                s.mData.getAsJsonArray("mallCarts").remove(other);
            }
            return num;
        });
        s.route("POST", "mall/product/cart/list", true, c -> {
            List<JsonElement> rows = new ArrayList<>();
            cart(s, c).forEach(row -> rows.add(0, view(s, row.getAsJsonObject())));
            return StandInServer.page(c, rows);
        });
        s.route("GET", "mall/product/cart/pay/{communityId}/{type}", true, c -> {
            JsonObject bill = new JsonObject();
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject row : billRows(s, c, buyNow)) {
                JsonObject view = view(s, row);
                list.add(view);
                total = total.add(new BigDecimal(view.get("price").getAsString()).multiply(BigDecimal.valueOf(row.get("num").getAsInt())));
            }
            bill.add("list", list);
            bill.addProperty("totalPrice", total.setScale(2).toPlainString());
            return bill;
        });
        s.route("POST", "mall/product/create/order", true, c -> {
            List<JsonObject> rows = billRows(s, c, buyNow);
            BigDecimal total = BigDecimal.ZERO;
            Map<Integer, Integer> perSpec = new HashMap<>();
            rows.forEach(row -> perSpec.merge(row.get("specId").getAsInt(), row.get("num").getAsInt(), Integer::sum));
            for (JsonObject row : rows) {
                JsonObject product = product(s, row.get("productId").getAsInt());
                JsonObject spec = spec(product, row.get("specId").getAsInt());
                check(product, spec, perSpec.get(row.get("specId").getAsInt()));
                total = total.add(new BigDecimal(spec.get("price").getAsString()).multiply(BigDecimal.valueOf(row.get("num").getAsInt())));
            }
            for (JsonObject row : rows) {
                JsonObject product = product(s, row.get("productId").getAsInt());
                JsonObject spec = spec(product, row.get("specId").getAsInt());
                spec.addProperty("stock", spec.get("stock").getAsInt() - row.get("num").getAsInt());
                product.addProperty("saleNum", product.get("saleNum").getAsInt() + row.get("num").getAsInt());
                s.mData.getAsJsonArray("mallCarts").remove(row);
            }
            buyNow.remove(c.i("type", 0) == 1 ? c.mUser.get("id") : null);
            return PayRoutes.createVoucher(s, total.setScale(2).toPlainString(), "优购订单");
        });
    }

    /** The rows a bill of this type holds: the product bought at once, or the cart's selected rows still on sale. */
    private static List<JsonObject> billRows(StandInServer s, Call c, Map<JsonElement, JsonObject> buyNow) {
        List<JsonObject> rows = new ArrayList<>();
        if (c.i("type", 0) == 1) {
            if (buyNow.containsKey(c.mUser.get("id"))) {
                rows.add(buyNow.get(c.mUser.get("id")));
            }
        } else {
            for (JsonElement e : cart(s, c)) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("check").getAsBoolean() && product(s, row.get("productId").getAsInt()).get("onSale").getAsBoolean()) {
                    rows.add(row);
                }
            }
        }
        if (rows.isEmpty()) {
            throw new Refused("请选择商品");
        }
        return rows;
    }

    /** The caller's cart rows in the community of the request. */
    private static List<JsonElement> cart(StandInServer s, Call c) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("mallCarts"), "userId", c.mUser.get("id").getAsInt())) {
            if (e.getAsJsonObject().get("communityId").getAsInt() == c.i("communityId", 0)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** A cart row as the app shows it, with its product's and spec's texts. */
    private static JsonObject view(StandInServer s, JsonObject row) {
        JsonObject product = product(s, row.get("productId").getAsInt());
        JsonObject spec = spec(product, row.get("specId").getAsInt());
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "productId", "specId", "num", "check"}) {
            view.add(key, row.get(key));
        }
        view.add("productName", product.get("name"));
        view.add("thumbnail", product.get("thumbnail"));
        view.add("specName", spec.get("name"));
        view.add("price", spec.get("price"));
        view.add("priceName", spec.get("priceName"));
        view.add("oriPriceStr", spec.get("oriPriceStr"));
        view.add("isValid", product.get("onSale"));
        return view;
    }

    /** Refuses a count below one, above the spec's stock or above the product's limit. */
    private static void check(JsonObject product, JsonObject spec, int num) {
        if (!product.get("onSale").getAsBoolean()) {
            throw new Refused("商品已下架");
        }
        if (num < 1) {
            throw new Refused("数量有误");
        }
        if (num > spec.get("stock").getAsInt()) {
            throw new Refused("库存不足");
        }
        int limit = product.get("limitNum").getAsInt();
        if (limit > 0 && num > limit) {
            throw new Refused("每人限购" + limit + "件");
        }
    }

    /** A product's specs for the spec dialog: status 0 in stock, 2 sold out. */
    private static JsonArray specs(JsonObject product) {
        JsonArray list = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("specs")) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            spec.add("thumbnail", product.get("thumbnail"));
            spec.addProperty("status", spec.get("stock").getAsInt() > 0 ? 0 : 2);
            list.add(spec);
        }
        return list;
    }

    private static JsonArray products(StandInServer s) {
        return s.mData.getAsJsonArray("mallProducts");
    }

    private static JsonObject product(StandInServer s, int id) {
        List<JsonElement> found = StandInServer.where(products(s), "id", id);
        if (found.isEmpty()) {
            throw new Refused("商品不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    private static JsonObject spec(JsonObject product, int specId) {
        List<JsonElement> found = StandInServer.where(product.getAsJsonArray("specs"), "specId", specId);
        if (found.isEmpty()) {
            throw new Refused("请选择规格");
        }
        return found.get(0).getAsJsonObject();
    }
}
