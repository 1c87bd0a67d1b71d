package top.torrovio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's part for video monitoring (the app's VideoMonitorApi); a stand-in for the
 * real backend. Cameras are the "cameras" rows of server-data.json: a Hikvision camera (code
 * "hkic") answers its RTSP address by serial number while it is online; any other camera's ip is
 * the address of its web player, whose pages ("cameraPages") are served under /files/.
 */
final class VideoMonitorRoutes {

    private VideoMonitorRoutes() {
    }

    static void add(StandInServer s) {
        for (Map.Entry<String, JsonElement> e : s.mData.getAsJsonObject("cameraPages").entrySet()) {
            s.mFiles.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        s.route("GET", "community/camera/list/{communityId}", true, c -> cameras(s, c.i("communityId", 0)));
        s.route("GET", "community/camera/by/serialNo/{serialNo}", true, c -> rtspAddress(s, c.s("serialNo")));
    }

    /** The cameras of a community, as the list shows them; a community with none answers code 400. */
    private static Object cameras(StandInServer s, int communityId) {
        s.community(communityId);
        JsonArray list = new JsonArray();
        for (JsonElement e : StandInServer.where(s.mData.getAsJsonArray("cameras"), "communityId", communityId)) {
            JsonObject camera = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : new String[] {"name", "code", "ip", "serialNo"}) {
                item.add(field, camera.get(field));
            }
            list.add(item);
        }
        if (list.isEmpty()) {
            throw new StandInServer.Refused(400, "该小区暂无监控");
        }
        return list;
    }

    /** The RTSP address of a Hikvision camera, refused for an unknown or offline one. */
    private static Object rtspAddress(StandInServer s, String serialNo) {
        List<JsonElement> found = StandInServer.where(s.mData.getAsJsonArray("cameras"), "serialNo", serialNo);
        if (found.isEmpty() || !"hkic".equals(found.get(0).getAsJsonObject().get("code").getAsString())) {
            throw new StandInServer.Refused("设备不存在");
        }
        JsonObject camera = found.get(0).getAsJsonObject();
        if (!camera.get("online").getAsBoolean()) {
            throw new StandInServer.Refused("设备不在线");
        }
        return camera.get("rtsp").getAsString();
    }
}
