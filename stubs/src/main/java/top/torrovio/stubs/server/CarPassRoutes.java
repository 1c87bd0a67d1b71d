package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CarPassApi's paths on the backend stand-in: car passes kept in its state ("carPasses" of
 * server-data.json). A new pass is the caller's, for a house of theirs, pending review.
 */
final class CarPassRoutes {

    private CarPassRoutes() {
    }

    static void add(StandInServer s) {
        JsonArray passes = s.mData.getAsJsonArray("carPasses");
        s.route("POST", "bd/pass/add", true, c -> {
            int communityId = c.i("communityId", 0);
            String house = null;
            for (JsonElement e : StandInServer.where(s.myHouses(c.mUser, communityId, Integer.MAX_VALUE), "houseId", c.i("houseId", 0))) {
                house = e.getAsJsonObject().get("propertyMsg").getAsString();
            }
            if (house == null) {
                throw new StandInServer.Refused("请选择房屋");
            }
            if (isEmpty(c.s("carNumber")) || isEmpty(c.s("carryThings")) || isEmpty(c.s("passDate"))) {
                throw new StandInServer.Refused("请填写完整的放行信息");
            }
            JsonObject pass = new JsonObject();
            pass.addProperty("id", passes.size() + 1);
            pass.addProperty("communityId", communityId);
            pass.add("userPhone", c.mUser.get("phone"));
            pass.addProperty("houseName", house);
            pass.add("userName", c.mUser.get("realName"));
            pass.addProperty("phone", c.s("phone"));
            pass.addProperty("carNumber", c.s("carNumber"));
            pass.addProperty("carryThings", c.s("carryThings"));
            pass.addProperty("mark", c.s("mark"));
            pass.addProperty("passDate", c.s("passDate"));
            pass.addProperty("ctDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            pass.addProperty("statusId", 0);
            pass.addProperty("statusName", "待审核");
            JsonElement urls = c.mBody.get("urls");
            pass.add("userImage", urls == null || urls.isJsonNull() ? new JsonArray() : urls);
            passes.add(pass);
            return null;
        });
        s.route("POST", "bd/pass/page", true, c -> {
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : StandInServer.where(passes, "communityId", c.i("communityId", 0))) {
                if (e.getAsJsonObject().get("userPhone").equals(c.mUser.get("phone"))) {
                    mine.add(0, e);
                }
            }
            return StandInServer.page(c, mine);
        });
        s.route("GET", "bd/pass/detail/{id}", true, c -> {
            for (JsonElement e : StandInServer.where(passes, "id", c.i("id", 0))) {
                if (e.getAsJsonObject().get("userPhone").equals(c.mUser.get("phone"))) {
                    return e;
                }
            }
            throw new StandInServer.Refused("放行条不存在");
        });
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
