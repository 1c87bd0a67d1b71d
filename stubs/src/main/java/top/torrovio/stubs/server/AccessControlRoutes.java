// Part of the backend stand-in (StandInServer): the door access endpoints of the app's AccessControlApi.
package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in for the door access backend: the community's doors ("doors" in server-data.json, each
 * with its vendor, device name and key), remote opening (kept in "doorOpenRecords"), door QR codes,
 * the Bluetooth unlock data in the shape each vendor's controller reads, and visitor passes and
 * passwords ("guestQrRecords", "guestPasswordRecords"), paged per user, newest first. Keys and
 * codes go only to a user with a house in the community.
 */
final class AccessControlRoutes {

    private static final Random RANDOM = new Random();

    private AccessControlRoutes() {
    }

    static void add(StandInServer s) {
        s.route("GET", "access/control/door/list/{communityId}", true, c -> {
            JsonArray doors = new JsonArray();
            for (JsonElement e : doors(s, c.i("communityId", 0))) {
                JsonObject door = new JsonObject();
                for (String field : new String[] {"doorId", "doorType", "name"}) {
                    door.add(field, e.getAsJsonObject().get(field));
                }
                doors.add(door);
            }
            return doors.isEmpty() ? new StandInServer.Said("本小区暂无门禁", doors) : doors;
        });
        s.route("POST", "access/control/door/remote/{communityId}/{doorId}/{doorType}", true, c -> {
            JsonObject door = door(s, c);
            JsonObject record = new JsonObject();
            record.add("doorId", door.get("doorId"));
            record.add("userId", c.mUser.get("id"));
            record.addProperty("way", "remote");
            record.addProperty("time", System.currentTimeMillis());
            s.mData.getAsJsonArray("doorOpenRecords").add(record);
            StandInServer.log("remote open of door " + door.get("doorId") + " by user " + c.mUser.get("id"));
            return null;
        });
        s.route("GET", "access/control/qrcode/{communityId}/{doorId}/{doorType}", true, c -> {
            int communityId = resident(s, c);
            String code = "ACQR|" + communityId + "|" + c.s("doorId") + "|" + c.mUser.get("id").getAsString() + "|" + System.currentTimeMillis();
            return shown(s, communityId, "qrCode", code);
        });
        s.route("GET", "access/control/ble/{communityId}", true, c -> {
            int communityId = resident(s, c);
            return bleCode(c, s.community(communityId).get("doorType").getAsString(),
                    StandInServer.where(doors(s, communityId), "vendor", s.community(communityId).get("doorType").getAsString()));
        });
        s.route("GET", "access/control/ble/{communityId}/{doorId}/{doorType}", true, c -> {
            JsonObject door = door(s, c);
            List<JsonElement> doors = new ArrayList<>();
            doors.add(door);
            return bleCode(c, door.get("vendor").getAsString(), doors);
        });
        s.route("POST", "access/control/guest/qrcode", true, c -> {
            String date = c.s("startTime");
            try {
                if (LocalDate.parse(date).isBefore(LocalDate.now())) {
                    throw new StandInServer.Refused("来访日期不能早于今天");
                }
            } catch (DateTimeParseException | NullPointerException e) {
                throw new StandInServer.Refused("来访日期有误");
            }
            JsonObject record = guest(s, c, s.mData.getAsJsonArray("guestQrRecords"));
            record.addProperty("date", date);
            String code = "ACGQ|" + c.s("communityId") + "|" + c.s("doorId") + "|" + date + "|" + record.get("id").getAsString();
            record.addProperty("qrCode", shown(s, c.i("communityId", 0), "visitors", code));
            return record.get("qrCode");
        });
        s.route("POST", "access/control/guest/password", true, c -> {
            JsonObject record = guest(s, c, s.mData.getAsJsonArray("guestPasswordRecords"));
            record.addProperty("date", LocalDate.now().toString());
            record.addProperty("qrCode", String.format("%06d", RANDOM.nextInt(1000000)));
            return record.get("qrCode");
        });
        s.route("POST", "access/control/guest/qrcode/page", true,
                c -> StandInServer.page(c, StandInServer.where(s.mData.getAsJsonArray("guestQrRecords"), "userId", c.mUser.get("id").getAsString())));
        s.route("POST", "access/control/guest/password/page", true,
                c -> StandInServer.page(c, StandInServer.where(s.mData.getAsJsonArray("guestPasswordRecords"), "userId", c.mUser.get("id").getAsString())));
    }

    private static JsonArray doors(StandInServer s, int communityId) {
        JsonArray doors = new JsonArray();
        StandInServer.where(s.mData.getAsJsonArray("doors"), "communityId", communityId).forEach(doors::add);
        return doors;
    }

    /** The community id of the call, once the caller is seen to have a house there. */
    private static int resident(StandInServer s, StandInServer.Call c) {
        int communityId = c.i("communityId", 0);
        for (JsonElement building : s.community(communityId).getAsJsonArray("buildings")) {
            for (JsonElement house : building.getAsJsonObject().getAsJsonArray("houses")) {
                if (!StandInServer.where(c.mUser.getAsJsonArray("houses"), "houseId", house.getAsJsonObject().get("houseId").getAsInt()).isEmpty()) {
                    return communityId;
                }
            }
        }
        throw new StandInServer.Refused("您在本小区没有绑定房屋");
    }

    /** The door the call's path names (id and type in the community), for a resident. */
    private static JsonObject door(StandInServer s, StandInServer.Call c) {
        for (JsonElement e : doors(s, resident(s, c))) {
            JsonObject door = e.getAsJsonObject();
            if (door.get("doorId").getAsInt() == c.i("doorId", -1) && door.get("doorType").getAsInt() == c.i("doorType", -1)) {
                return door;
            }
        }
        throw new StandInServer.Refused("门禁不存在");
    }

    /**
     * The code as text, or as the address of a picture of its QR code when the community's kind
     * shows codes as images.
     */
    private static String shown(StandInServer s, int communityId, String doorKey, String code) {
        JsonArray kinds = s.community(communityId).getAsJsonArray("doorOpenKindList");
        for (JsonElement kind : kinds == null ? new JsonArray() : kinds) {
            if (kind.getAsJsonObject().get("doorKey").getAsString().equals(doorKey) && kind.getAsJsonObject().get("directShowQrcode").getAsBoolean()) {
                String name = "qr-" + Integer.toHexString(code.hashCode()) + ".png";
                s.mFiles.put(name, qrPicture(code));
                return s.mFilesUrl + "/" + name;
            }
        }
        return code;
    }

    /** A PNG of the code's QR code, black on white. */
    private static byte[] qrPicture(String code) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 320, 320);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unlock data for the doors in the shape the vendor's controller reads (EncryptEstateHouse). */
    private static JsonObject bleCode(StandInServer.Call c, String vendor, List<JsonElement> doors) {
        if (doors.isEmpty()) {
            throw new StandInServer.Refused("暂无可用的蓝牙门禁");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", vendor);
        JsonObject data = new JsonObject();
        JsonArray names = new JsonArray();
        for (JsonElement e : doors) {
            JsonObject door = e.getAsJsonObject();
            names.add(door.get("deviceName"));
            if (vendor.equals("anjia")) {
                data.add(door.get("deviceName").getAsString(), door.get("key"));
            } else if (vendor.equals("hk-ym") && data.size() == 0) {
                data.add("bluetoothName", door.get("deviceName"));
                data.add("bluetoothSecret", door.get("key"));
                data.addProperty("cardNo", String.format("%08d", c.mUser.get("id").getAsInt()));
            }
        }
        answer.add("anjiaData", data);
        answer.add(vendor.equals("leelen") ? "doorList" : "doorData", names);
        answer.addProperty("phoneNo", c.mUser.get("phone").getAsString());
        answer.addProperty("msg", "请靠近门禁：" + String.join("、", doors.stream().map(d -> d.getAsJsonObject().get("name").getAsString()).toList()));
        return answer;
    }

    /** A new visitor record of the caller, newest first in records: visitor, door or house, no date or code yet. */
    private static JsonObject guest(StandInServer s, StandInServer.Call c, JsonArray records) {
        int communityId = resident(s, c);
        if (c.s("visitorName") == null || c.s("visitorName").isEmpty()) {
            throw new StandInServer.Refused("请输入访客姓名");
        }
        String place = s.community(communityId).get("communityName").getAsString();
        for (JsonElement e : doors(s, communityId)) {
            if (e.getAsJsonObject().get("doorId").getAsInt() == c.i("doorId", 0)) {
                place = e.getAsJsonObject().get("name").getAsString();
            }
        }
        for (JsonElement building : s.community(communityId).getAsJsonArray("buildings")) {
            for (JsonElement house : building.getAsJsonObject().getAsJsonArray("houses")) {
                if (house.getAsJsonObject().get("houseId").getAsInt() == c.i("doorId", 0)) {
                    place = building.getAsJsonObject().get("name").getAsString() + house.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() + 1);
        record.add("userId", c.mUser.get("id"));
        record.addProperty("communityId", communityId);
        record.addProperty("visitorName", c.s("visitorName"));
        record.addProperty("visitorSex", c.i("visitorSex", 1));
        record.addProperty("doorName", place);
        records.asList().add(0, record);
        return record;
    }
}
