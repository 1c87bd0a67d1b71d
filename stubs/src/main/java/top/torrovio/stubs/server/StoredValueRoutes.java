package top.torrovio.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.torrovio.stubs.server.StandInServer.Call;
import top.torrovio.stubs.server.StandInServer.Refused;

/**
 * StoredValueApi's paths on the backend stand-in: prepaid water and electricity meters ("meters",
 * each with its options and unit price), their consumption rows ("meterDetails") and recharge
 * records ("meterRecords"). A recharge order is an unpaid voucher of the payment stand-in; once that
 * voucher is paid, the next call that reads the meter adds the amount to its balance and a record.
 */
final class StoredValueRoutes {

    private StoredValueRoutes() {
    }

    static void add(StandInServer s) {
        List<JsonObject> orders = new ArrayList<>();
        s.route("POST", "sd/home", true, c -> {
            settle(s, orders);
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("meters"), "communityId", c.i("communityId", 0))) {
                JsonObject meter = e.getAsJsonObject();
                if (!StandInServer.where(c.mUser.getAsJsonArray("houses"), "houseId", meter.get("houseId").getAsInt()).isEmpty()) {
                    JsonObject card = meter.deepCopy();
                    card.remove("options");
                    card.remove("balance");
                    card.addProperty("amount", money(meter.get("balance").getAsDouble()));
                    mine.add(card);
                }
            }
            return StandInServer.page(c, mine);
        });
        s.route("GET", "sd/recharge/{meterId}", true, c -> meter(s, c.s("meterId")).get("options"));
        s.route("GET", "sd/recharge/money/{meterId}/{amount}", true, c -> {
            JsonObject meter = meter(s, c.s("meterId"));
            JsonObject quote = new JsonObject();
            quote.addProperty("money", money(Double.parseDouble(c.s("amount")) * meter.get("price").getAsDouble()));
            quote.addProperty("feeSer", meter.get("meterId").getAsString() + "-" + c.s("amount"));
            quote.addProperty("specialType", meter.get("meterType").getAsString());
            return quote;
        });
        s.route("POST", "sd/create/order", true, c -> {
            JsonObject meter = meter(s, c.s("meterId"));
            if (!meter.get("isRecharge").getAsBoolean()) {
                throw new Refused("该表暂不支持充值");
            }
            double pay = Double.parseDouble(c.s("payAmount"));
            if (pay <= 0) {
                throw new Refused("充值金额有误");
            }
            JsonObject order = new JsonObject();
            order.addProperty("voucherCode", PayRoutes.createVoucher(s, money(pay),
                    meter.get("meterType").getAsInt() == 1 ? "水费充值" : "电费充值"));
            order.add("meterId", meter.get("meterId"));
            order.addProperty("payAmount", money(pay));
            order.addProperty("applied", false);
            orders.add(order);
            return order.get("voucherCode");
        });
        s.route("GET", "sd/query/{voucherCode}", true, c -> {
            settle(s, orders);
            for (JsonObject order : orders) {
                if (order.get("voucherCode").getAsString().equals(c.s("voucherCode"))) {
                    JsonObject meter = meter(s, order.get("meterId").getAsString());
                    JsonObject answer = new JsonObject();
                    answer.add("communityHouse", meter.get("communityHouse"));
                    answer.add("payAmount", order.get("payAmount"));
                    answer.addProperty("amount", money(meter.get("balance").getAsDouble()));
                    answer.add("amountName", meter.get("amountName"));
                    answer.add("paid", order.get("applied"));
                    return answer;
                }
            }
            throw new Refused("订单不存在");
        });
        s.route("POST", "sd/detail/list", true, c -> rows(s, c, "meterDetails"));
        s.route("POST", "sd/recharge/list", true, c -> {
            settle(s, orders);
            return rows(s, c, "meterRecords");
        });
    }

    /** Adds each paid, not yet applied order to its meter's balance and records. */
    private static void settle(StandInServer s, List<JsonObject> orders) {
        for (JsonObject order : orders) {
            if (!order.get("applied").getAsBoolean()
                    && PayRoutes.voucher(s, order.get("voucherCode").getAsString()).get("paid").getAsBoolean()) {
                JsonObject meter = meter(s, order.get("meterId").getAsString());
                double pay = order.get("payAmount").getAsDouble();
                meter.addProperty("balance", meter.get("balance").getAsDouble() + pay);
                JsonObject record = new JsonObject();
                record.add("meterId", meter.get("meterId"));
                record.addProperty("title", "在线充值");
                record.addProperty("ctDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                record.addProperty("amount", "+" + money(pay));
                s.mData.getAsJsonArray("meterRecords").add(record);
                order.addProperty("applied", true);
            }
        }
    }

    /** A page of one meter's rows under key, newest (last added) first. */
    private static Object rows(StandInServer s, Call c, String key) {
        List<JsonElement> rows = StandInServer.where(s.mData.getAsJsonArray(key), "meterId", meter(s, c.s("meterId")).get("meterId").getAsString());
        List<JsonElement> newestFirst = new ArrayList<>();
        rows.forEach(r -> newestFirst.add(0, r));
        return StandInServer.page(c, newestFirst);
    }

    private static JsonObject meter(StandInServer s, String meterId) {
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("meters"), "meterId", meterId);
        if (found.isEmpty()) {
            throw new Refused("表不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
