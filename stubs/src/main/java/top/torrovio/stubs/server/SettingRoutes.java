package top.torrovio.stubs.server;

import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see {@link StandInServer}): the settings module's SettingApi.
 * Login, logout, cancellation, password and phone changes are served by StandInServer itself.
 */
final class SettingRoutes {

    private SettingRoutes() {
    }

    static void add(StandInServer s) {
        s.route("PUT", "community/user/info", true, SettingRoutes::editUserInfo);
    }

    /**
     * Saves the fields sent for the caller: an empty or missing text and a sex other than 1 (男)
     * or 2 (女) leave the field as it is. Answers the user as saved, without a token.
     */
    private static Object editUserInfo(StandInServer.Call c) {
        if (c.i("id", -1) != c.mUser.get("id").getAsInt()) {
            throw new StandInServer.Refused("只能修改自己的信息");
        }
        for (String[] field : new String[][] {{"avatar", "avatar"}, {"nickname", "nickName"}, {"realName", "realName"}}) {
            String value = c.s(field[0]);
            if (value != null && !value.isEmpty()) {
                c.mUser.addProperty(field[1], value);
            }
        }
        int sex = c.i("sex", -1);
        if (sex == 1 || sex == 2) {
            c.mUser.addProperty("sexStr", sex == 1 ? "男" : "女");
        }
        JsonObject info = c.mUser.deepCopy();
        for (String hidden : new String[] {"password", "houses", "unread", "registrationId"}) {
            info.remove(hidden);
        }
        return info;
    }
}
