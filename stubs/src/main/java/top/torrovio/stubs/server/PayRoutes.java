package top.torrovio.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import top.torrovio.stubs.server.StandInServer.Call;
import top.torrovio.stubs.server.StandInServer.Refused;

/**
 * Stand-in for the payment backend's paths (the app's PayApi): the cashier of a voucher, the
 * order a pay channel's SDK is started with, the paid check and the refund. A voucher is what a
 * module sells, made by {@link #createVoucher}; no payment provider stands behind these paths,
 * so a voucher stays unpaid until test code calls {@link StandInServer#markPaid}. A voucher with a
 * deadline (set by its seller, e.g. when the order is cancelled) can't be paid once that has passed.
 * Channels are the seed rows "payChannels", vouchers live under "vouchers".
 */
final class PayRoutes {

    private PayRoutes() {
    }

    static void add(StandInServer s) {
        s.route("GET", "pay/cashier/{voucherCode}", true, c -> cashier(s, c));
        s.route("POST", "pay/order", true, c -> order(s, c));
        s.route("GET", "pay/result/{voucherCode}", true, c -> {
            if (!voucher(s, c.s("voucherCode")).get("paid").getAsBoolean()) {
                throw new Refused("订单未支付");
            }
            return null;
        });
        s.route("POST", "pay/refund/{voucherCode}", true, c -> refund(s, c));
    }

    /**
     * Creates an unpaid voucher for what a module sells and answers its code, for the app to open
     * the cashier with.
     *
     * @param totalFee    the amount in yuan, e.g. "12.50"
     * @param transDigest what is paid for, shown by the cashier
     */
    static String createVoucher(StandInServer s, String totalFee, String transDigest) {
        JsonObject voucher = new JsonObject();
        String code = "PAY" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        voucher.addProperty("voucherCode", code);
        voucher.addProperty("totalFee", totalFee);
        voucher.addProperty("transDigest", transDigest);
        voucher.addProperty("paid", false);
        voucher.addProperty("refunded", false);
        s.mData.getAsJsonArray("vouchers").add(voucher);
        return code;
    }

    /** The stored voucher (fields voucherCode, totalFee, transDigest, paid, refunded). */
    static JsonObject voucher(StandInServer s, String voucherCode) {
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("vouchers"), "voucherCode", voucherCode);
        if (found.isEmpty()) {
            throw new Refused("订单不存在");
        }
        return found.get(0).getAsJsonObject();
    }

    private static Object cashier(StandInServer s, Call c) {
        JsonObject voucher = unpaid(s, c.s("voucherCode"));
        JsonObject answer = new JsonObject();
        answer.add("totalFee", voucher.get("totalFee"));
        answer.add("transDigest", voucher.get("transDigest"));
        answer.add("channelList", s.mData.get("payChannels"));
        return answer;
    }

    /**
     * What the chosen channel's SDK is started with: an order string for Alipay (1), a WeChat
     * PayReq (2), the ChinaUMS pay data (8). Mini-program pay (7) is started in WeChat itself.
     */
    private static Object order(StandInServer s, Call c) {
        JsonObject voucher = unpaid(s, c.s("voucherCode"));
        JsonElement chosen = c.mBody.get("payCommunityChannelVO");
        JsonElement id = chosen == null || !chosen.isJsonObject() ? null : chosen.getAsJsonObject().get("channelId");
        String channelId = id == null || id.isJsonNull() ? null : id.getAsString();
        List<JsonElement> channels = StandInServer.where(s.mData.getAsJsonArray("payChannels"), "channelId", channelId);
        if (channels.isEmpty()) {
            throw new Refused("请选择支付方式");
        }
        int payType = channels.get(0).getAsJsonObject().get("payType").getAsInt();
        String code = voucher.get("voucherCode").getAsString();
        String fee = voucher.get("totalFee").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("payType", payType);
        switch (payType) {
            case 1:
                pay.addProperty("alipayUrl", "out_trade_no=" + code + "&total_amount=" + fee
                        + "&subject=" + voucher.get("transDigest").getAsString());
                break;
            case 2:
                pay.addProperty("partnerId", "stand-in");
                pay.addProperty("prepayId", "wx" + code);
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", "unsigned");
                break;
            case 8:
                pay.addProperty("appPayRequest", "{\"merOrderId\":\"" + code + "\",\"totalAmount\":\"" + fee + "\"}");
                break;
            default:
                throw new Refused("请在微信小程序中完成支付");
        }
        StandInServer.log("pay " + code + " by type " + payType + ": waiting for the provider, which never answers here");
        return pay;
    }

    private static Object refund(StandInServer s, Call c) {
        JsonObject voucher = voucher(s, c.s("voucherCode"));
        if (!voucher.get("paid").getAsBoolean()) {
            throw new Refused("订单未支付，无法退款");
        }
        if (voucher.get("refunded").getAsBoolean()) {
            throw new Refused("订单已退款");
        }
        voucher.addProperty("refunded", true);
        return true;
    }

    /** The voucher while it can be paid: not paid and not past its deadline, if it has one. */
    private static JsonObject unpaid(StandInServer s, String voucherCode) {
        JsonObject voucher = voucher(s, voucherCode);
        if (voucher.get("paid").getAsBoolean()) {
            throw new Refused("订单已支付");
        }
        if (voucher.has("deadline") && voucher.get("deadline").getAsLong() <= System.currentTimeMillis()) {
            throw new Refused("订单已关闭");
        }
        return voucher;
    }
}
