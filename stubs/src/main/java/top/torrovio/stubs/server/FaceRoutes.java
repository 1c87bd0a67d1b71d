package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in server part for the face module (the app's FaceApi): the faces registered on the
 * caller's houses, their form's base data, adding and deleting one. Faces live in the state's
 * "faces" array, the form's choices and agreement in "faceBase" (server-data.json).
 */
final class FaceRoutes {

    private FaceRoutes() {
    }

    static void add(StandInServer s) {
        s.route("GET", "access/control/face/base/data/{communityId}", true, c -> baseData(s, c));
        s.route("GET", "access/control/face/list/{communityId}", true, c -> {
            JsonArray houses = s.myHouses(c.mUser, c.i("communityId", 0), Integer.MAX_VALUE);
            JsonArray list = new JsonArray();
            for (JsonElement face : s.mData.getAsJsonArray("faces")) {
                if (!StandInServer.where(houses, "houseId", face.getAsJsonObject().get("houseId").getAsInt()).isEmpty()) {
                    list.add(face);
                }
            }
            return list;
        });
        s.route("POST", "access/control/face/add", true, c -> addFace(s, c));
        s.route("DELETE", "access/control/face/{id}/{communityId}", true, c -> {
            JsonArray houses = s.myHouses(c.mUser, c.i("communityId", 0), Integer.MAX_VALUE);
            for (JsonElement face : StandInServer.where(s.mData.getAsJsonArray("faces"), "id", c.i("id", 0))) {
                if (!StandInServer.where(houses, "houseId", face.getAsJsonObject().get("houseId").getAsInt()).isEmpty()) {
                    s.mData.getAsJsonArray("faces").remove(face);
                    return null;
                }
            }
            throw new StandInServer.Refused("人脸信息不存在");
        });
    }

    /** The caller's houses in the community (the first chosen), the sex and relation choices, the agreement. */
    private static Object baseData(StandInServer s, StandInServer.Call c) {
        JsonObject base = s.mData.getAsJsonObject("faceBase").deepCopy();
        JsonArray houses = new JsonArray();
        for (JsonElement h : s.myHouses(c.mUser, c.i("communityId", 0), Integer.MAX_VALUE)) {
            JsonObject house = new JsonObject();
            house.add("houseId", h.getAsJsonObject().get("houseId"));
            house.add("propertyMsg", h.getAsJsonObject().get("propertyMsg"));
            houses.add(house);
        }
        base.addProperty("showHouse", true);
        base.add("houseList", houses);
        base.addProperty("houseId", houses.isEmpty() ? -1 : houses.get(0).getAsJsonObject().get("houseId").getAsInt());
        return base;
    }

    /**
     * Registers a face on one of the caller's houses; a relation that asks for a date needs the
     * end date, and the face is valid from the start date to it, else for good.
     */
    private static Object addFace(StandInServer s, StandInServer.Call c) {
        List<JsonElement> house = StandInServer.where(s.myHouses(c.mUser, c.i("communityId", 0), Integer.MAX_VALUE),
                "houseId", c.i("houseId", 0));
        JsonObject sex = choice(s, "sexList", c.i("sex", 0));
        JsonObject relation = choice(s, "relationList", c.i("relation", 0));
        if (house.isEmpty()) {
            throw new StandInServer.Refused("请选择房屋");
        }
        if (c.s("name") == null || c.s("name").isEmpty() || c.s("url") == null || c.s("url").isEmpty()) {
            throw new StandInServer.Refused("姓名和人脸照片不能为空");
        }
        String validity = "长期有效";
        if (relation.get("showDate").getAsBoolean()) {
            if (c.s("endDate") == null) {
                throw new StandInServer.Refused("请选择有效期");
            }
            validity = c.s("startDate") + "至" + c.s("endDate");
        }
        int id = 1;
        for (JsonElement e : s.mData.getAsJsonArray("faces")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject face = new JsonObject();
        face.addProperty("id", id);
        face.addProperty("houseId", c.i("houseId", 0));
        face.addProperty("name", c.s("name"));
        face.add("relationship", relation.get("name"));
        face.add("sex", sex.get("name"));
        face.addProperty("validityPeriod", validity);
        face.add("houseName", house.get(0).getAsJsonObject().get("propertyMsg"));
        face.addProperty("url", c.s("url"));
        s.mData.getAsJsonArray("faces").add(face);
        return null;
    }

    private static JsonObject choice(StandInServer s, String list, int id) {
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonObject("faceBase").getAsJsonArray(list), "id", id);
        if (found.isEmpty()) {
            throw new StandInServer.Refused("选项不存在");
        }
        return found.get(0).getAsJsonObject();
    }
}
