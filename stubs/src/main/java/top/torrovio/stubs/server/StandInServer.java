/*
 * Serves the app's REST calls from a JsonObject loaded from server-data.json, in which the
 * ${files} placeholder becomes this server's /files URL. start builds the JDK HttpServer on daemon
 * threads; the constructor loads the data and the stored files, and routes() registers each path,
 * both here and in the Routes classes. serve sends /files/ paths to file and /api/ paths to
 * answer, which is synchronized, so handlers run one at a time over the shared maps. answer tries
 * the routes in the order they were registered, fills the Call from the path, the query, the JSON
 * body and the bearer token, and wraps the handler's result or Refused in the code/msg/data
 * envelope. A path that matches no route gets HTTP 404.
 */
package top.torrovio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's REST backend, which can't be had here. It serves every path under
 * /api/ on 127.0.0.1 with the JDK's HTTP server, in the envelope the app's ResponseBean and
 * BaseRefreshBean read ({code, msg, data}, success when code is 200), from in-memory state seeded
 * from server-data.json. What a request changes stays for the next one: logins hand out tokens,
 * SMS codes are printed to the log instead of sent, uploads are kept and served under /files/
 * (a missing .png there is drawn as a plain coloured picture), banner clicks are counted. A call
 * that needs a login and has no valid "Authorization: Bearer" token gets code 401. Each module adds
 * its own paths in {@link #routes()}, or in a {@code <Module>Routes} class of this package whose
 * {@code add(StandInServer)} routes() calls. Run alone: {@code java top.torrovio.stubs.server.StandInServer [port]}.
 */
public class StandInServer {

    /** Computes the data of one answer; a refused rule throws {@link Refused}. */
    interface Handler {
        Object handle(Call c);
    }

    /** A refused business rule, answered as {code: 500 (or the code given), msg, data: null}. */
    static class Refused extends RuntimeException {
        final int mCode;

        Refused(String msg) {
            this(500, msg);
        }

        Refused(int code, String msg) {
            super(msg);
            mCode = code;
        }
    }

    /** Data answered with a message other than the usual 操作成功. */
    record Said(String msg, Object data) {
    }

    /** One request as the handlers see it: path variables, query, JSON body and the caller. */
    static class Call {
        final Map<String, String> mPath = new HashMap<>();
        final Map<String, String> mQuery = new HashMap<>();
        JsonObject mBody = new JsonObject();
        byte[] mRaw;
        String mContentType;
        String mToken;
        JsonObject mUser;

        /** A value by name from the path, the query or the JSON body, in that order. */
        String s(String name) {
            if (mPath.containsKey(name)) {
                return mPath.get(name);
            }
            if (mQuery.containsKey(name)) {
                return mQuery.get(name);
            }
            JsonElement e = mBody.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int i(String name, int def) {
            String v = s(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }
    }

    private record Route(String method, String[] parts, boolean login, Handler handler) {
    }

    private static final String FILES = "${files}";

    private final Gson mGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> mRoutes = new ArrayList<>();
    private final Map<String, JsonObject> mTokens = new HashMap<>();
    /** SMS codes issued, by phone number. */
    private final Map<String, String> mCodes = new HashMap<>();
    /** Phone numbers whose code was checked, for the step that follows the check. */
    private final Set<String> mVerified = new HashSet<>();
    final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<Integer, Integer> mClicks = new HashMap<>();
    private final Random mRandom = new Random();
    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    final String mFilesUrl;
    final JsonObject mData;

    private StandInServer(HttpServer server, ExecutorService executor) throws IOException {
        mServer = server;
        mExecutor = executor;
        mFilesUrl = "http://127.0.0.1:" + port() + "/files";
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(FILES, mFilesUrl);
            mData = JsonParser.parseString(text).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : mData.getAsJsonObject("files").entrySet()) {
            mFiles.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        routes();
    }

    /**
     * Starts the server on 127.0.0.1.
     *
     * @param port the port, or 0 for a free one
     */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        StandInServer server = new StandInServer(http, executor);
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** The base URL the app's BaseUrlInterceptor.BASE_URL takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void routes() {
        // LoginApi
        route("GET", "saas/app/boot/advertisement/{width}/{height}", false, c -> mData.get("advertisement"));
        route("GET", "token/refresh", true, c -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", newToken(c.mUser));
            return token;
        });
        route("POST", "login/password", false, this::loginWithPassword);
        route("POST", "login/code/{phone}", false, c -> sendCode(c.s("phone")));
        route("POST", "login/code", false, this::loginWithCode);
        route("POST", "login/logout", false, c -> {
            // The install that logs out takes its push binding with it.
            if (c.mUser != null && c.mUser.has("registrationId") && c.mUser.get("registrationId").getAsString().equals(c.s("registrationId"))) {
                c.mUser.remove("registrationId");
            }
            mTokens.remove(c.mToken);
            return null;
        });
        route("POST", "login/cancel", true, this::cancel);
        route("POST", "password/code/check", false, c -> checkCode(c.s("phoneNo"), c.s("code")));
        route("POST", "password/code/{phone}", false, c -> sendCode(user(c.s("phone")).get("phone").getAsString()));
        route("PUT", "password/reset", false, this::resetPassword);
        route("PUT", "password/set", true, c -> {
            c.mUser.addProperty("password", password(c));
            return null;
        });
        route("POST", "community/user/change/phone/code/current/validate", true,
                c -> checkCode(c.mUser.get("phone").getAsString(), c.s("code")));
        route("POST", "community/user/change/phone/code/current/{phoneNo}", true, c -> {
            if (!c.s("phoneNo").equals(c.mUser.get("phone").getAsString())) {
                throw new Refused("手机号与当前账号不一致");
            }
            return sendCode(c.s("phoneNo"));
        });
        route("POST", "community/user/change/phone/code/new/{phoneNo}", true, c -> {
            if (findUser(c.s("phoneNo")) != null) {
                throw new Refused("该手机号已注册");
            }
            return sendCode(c.s("phoneNo"));
        });
        route("PUT", "community/user/change/phone", true, this::changePhone);
        // MyHouseApi
        route("GET", "community/user/house/list/my/{type}/{communityId}", true,
                c -> myHouses(c.mUser, c.i("communityId", 0), c.i("type", 0)));
        route("GET", "access/user-house/{communityId}", true, c -> myHouses(c.mUser, c.i("communityId", 0), Integer.MAX_VALUE));
        route("GET", "community/evaluate/score", false, c -> mData.get("scores"));
        // MyPropertyApi
        route("GET", "community/user/house/member/list/{communityId}", true, this::members);
        route("DELETE", "community/user/house/member/{houseId}/{userId}", true, this::removeMember);
        // MainModuleApi
        route("GET", "community/{communityId}/app/home", false, this::home);
        route("GET", "community/{communityId}/app/home/bbs", false, c -> bbs(c.i("communityId", 0)));
        route("GET", "community/{communityId}/total/module", false, c -> mData.get("modules"));
        route("GET", "community/my/center", false, c -> mData.get("myCenter"));
        route("GET", "community/user/user/manual/{communityId}", false,
                c -> community(c.i("communityId", 0)).get("manual"));
        route("POST", "activity/page", false, c -> page(c, where(mData.getAsJsonArray("activities"),
                "communityId", c.i("communityId", 0))));
        route("GET", "activity/review/view/{id}", false, c -> {
            for (JsonElement e : where(mData.getAsJsonObject("home").getAsJsonArray("reviewList"), "id", c.i("id", 0))) {
                e.getAsJsonObject().addProperty("viewNum", e.getAsJsonObject().get("viewNum").getAsInt() + 1);
            }
            return null;
        });
        // NeighborApi
        route("POST", "bbs/page", false, c -> page(c, where(mData.getAsJsonArray("bbs"), "communityId", c.i("communityId", 0))));
        NeighborRoutes.add(this);
        // AccessControlApi
        route("GET", "access/control/door/type/{communityId}", false, c -> community(c.i("communityId", 0)).get("doorType"));
        AccessControlRoutes.add(this);
        // MessageApi
        route("GET", "community/user/msg/check/all", true, c -> c.mUser.get("unread"));
        MessageRoutes.add(this);
        // UpgradeApi
        route("GET", "version/upgrade/{type}", false, c -> mData.get("version"));
        // SearchApi
        route("GET", "community/list/v2", false, this::communities);
        route("PUT", "community/user/select/{communityId}", false,
                c -> majors(community(c.i("communityId", 0)), c.mUser));
        CarPassRoutes.add(this);
        // ObservableUtils
        route("POST", "file/upload", true, this::upload);
        FaceRoutes.add(this);
        route("POST", "statistics/banner/{bannerId}", false, c -> {
            int id = c.i("bannerId", 0);
            log("banner " + id + " clicks: " + mClicks.merge(id, 1, Integer::sum));
            return null;
        });
        SettingRoutes.add(this);
        IntegralRoutes.add(this);
        BorrowRoutes.add(this);
        ActivityRoutes.add(this);
        VideoMonitorRoutes.add(this);
        PayRoutes.add(this);
        StoredValueRoutes.add(this);
        MallRoutes.add(this);
        ServicesRoutes.add(this);
        CanteenRoutes.add(this);
    }

    /** Marks a voucher paid, as a payment provider would; only test code calls this. */
    public synchronized void markPaid(String voucherCode) {
        PayRoutes.voucher(this, voucherCode).addProperty("paid", true);
    }

    void route(String method, String path, boolean login, Handler handler) {
        mRoutes.add(new Route(method, path.split("/"), login, handler));
    }

    // ---------------------------------------------------------------- handlers

    private Object loginWithPassword(Call c) {
        JsonObject user = user(c.s("phoneNo"));
        JsonElement password = user.get("password");
        if (password == null || !password.getAsString().equals(c.s("password"))) {
            throw new Refused("密码错误");
        }
        return login(user, c);
    }

    /** Code login; a number not registered yet becomes a new account. */
    private Object loginWithCode(Call c) {
        String phone = c.s("phoneNo");
        takeCode(phone, c.s("code"));
        JsonObject user = findUser(phone);
        if (user == null) {
            user = new JsonObject();
            int id = 1;
            for (JsonElement e : mData.getAsJsonArray("users")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            user.addProperty("id", id);
            user.addProperty("phone", phone);
            user.add("houses", new JsonArray());
            user.add("unread", new JsonObject());
            mData.getAsJsonArray("users").add(user);
        }
        return login(user, c);
    }

    private Object cancel(Call c) {
        mData.getAsJsonArray("users").remove(c.mUser);
        mTokens.values().removeIf(u -> u == c.mUser);
        return null;
    }

    /** Sets a new password for a number whose code was checked by password/code/check. */
    private Object resetPassword(Call c) {
        String phone = c.s("phoneNo");
        String password = password(c);
        if (!mVerified.remove(phone)) {
            throw new Refused("请先验证手机号");
        }
        JsonObject user = user(phone);
        user.addProperty("password", password);
        return login(user, c);
    }

    /** The new password of the call; an empty one is refused. */
    private static String password(Call c) {
        String password = c.s("password");
        if (password == null || password.isEmpty()) {
            throw new Refused("请输入密码");
        }
        return password;
    }

    /** Moves the account to a new number: the current one was validated, the new one has its code. */
    private Object changePhone(Call c) {
        String phone = c.s("phoneNo");
        if (!mVerified.contains(c.mUser.get("phone").getAsString())) {
            throw new Refused("请先验证原手机号");
        }
        takeCode(phone, c.s("code"));
        mVerified.remove(c.mUser.get("phone").getAsString());
        c.mUser.addProperty("phone", phone);
        return codeAnswer(phone);
    }

    /**
     * The user's houses in a community. Type 1 lists the houses the user owns, type 2 also those
     * the user lives in as family or tenant (each binding of the user carries one of these types).
     */
    JsonArray myHouses(JsonObject user, int communityId, int type) {
        JsonArray list = new JsonArray();
        JsonObject community = community(communityId);
        for (JsonElement building : community.getAsJsonArray("buildings")) {
            for (JsonElement h : building.getAsJsonObject().getAsJsonArray("houses")) {
                JsonObject house = h.getAsJsonObject();
                for (JsonElement binding : where(user.getAsJsonArray("houses"), "houseId", house.get("houseId").getAsInt())) {
                    if (binding.getAsJsonObject().get("type").getAsInt() <= type) {
                        JsonObject mine = new JsonObject();
                        mine.add("houseId", house.get("houseId"));
                        mine.addProperty("propertyMsg", building.getAsJsonObject().get("name").getAsString() + house.get("name").getAsString());
                        mine.add("realName", user.get("realName"));
                        mine.add("phone", user.get("phone"));
                        mine.add("companyId", community.get("companyId"));
                        list.add(mine);
                    }
                }
            }
        }
        return list;
    }

    /** The people bound to each of the caller's houses in a community, house by house. */
    private Object members(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement h : myHouses(c.mUser, c.i("communityId", 0), Integer.MAX_VALUE)) {
            JsonObject house = h.getAsJsonObject();
            for (JsonElement u : mData.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (!where(user.getAsJsonArray("houses"), "houseId", house.get("houseId").getAsInt()).isEmpty()) {
                    JsonObject member = new JsonObject();
                    member.add("userId", user.get("id"));
                    member.add("realName", user.get("realName"));
                    member.add("phone", user.get("phone"));
                    member.add("avatar", user.get("avatar"));
                    member.add("ctDate", user.get("ctDate"));
                    member.add("houseId", house.get("houseId"));
                    member.add("propertyMsg", house.get("propertyMsg"));
                    list.add(member);
                }
            }
        }
        return list;
    }

    /** Moves a family member or tenant out of a house; only an owner of the house may. */
    private Object removeMember(Call c) {
        int houseId = c.i("houseId", 0);
        if (where(c.mUser.getAsJsonArray("houses"), "houseId", houseId).stream()
                .noneMatch(b -> b.getAsJsonObject().get("type").getAsInt() == 1)) {
            throw new Refused("只有业主可以移出成员");
        }
        for (JsonElement u : where(mData.getAsJsonArray("users"), "id", c.i("userId", 0))) {
            JsonArray houses = u.getAsJsonObject().getAsJsonArray("houses");
            for (JsonElement b : where(houses, "houseId", houseId)) {
                if (b.getAsJsonObject().get("type").getAsInt() == 1) {
                    throw new Refused("业主不能被移出");
                }
                houses.remove(b);
            }
        }
        return null;
    }

    /**
     * Home content, with the binding flags of the caller in this community, its ways of opening
     * doors (for a caller with a house there), its reviews, its points goods and the bbs strip.
     */
    private Object home(Call c) {
        int communityId = c.i("communityId", 0);
        JsonObject community = community(communityId);
        JsonObject home = mData.getAsJsonObject("home").deepCopy();
        boolean bound = c.mUser != null && myHouses(c.mUser, communityId, Integer.MAX_VALUE).size() > 0;
        home.addProperty("isBindCurrentCommunity", bound);
        home.addProperty("isBindAccessControl", bound);
        if (bound && community.has("doorOpenKindList")) {
            home.add("doorOpenKindList", community.get("doorOpenKindList"));
        }
        JsonArray reviews = new JsonArray();
        where(home.getAsJsonArray("reviewList"), "communityId", communityId).forEach(reviews::add);
        home.add("reviewList", reviews);
        JsonArray goods = new JsonArray();
        where(mData.getAsJsonArray("pointsProducts"), "communityId", communityId).forEach(goods::add);
        home.add("pointsProductList", goods);
        home.add("bbsList", bbs(communityId));
        return home;
    }

    /** The neighbour posts of one community. */
    private JsonArray bbs(int communityId) {
        JsonArray posts = new JsonArray();
        where(mData.getAsJsonArray("bbs"), "communityId", communityId).forEach(posts::add);
        return posts;
    }

    /** The caller's communities, and the others nearest the given location first. */
    private Object communities(Call c) {
        double lng = Double.parseDouble(c.s("longitude"));
        double lat = Double.parseDouble(c.s("latitude"));
        List<JsonObject> found = new ArrayList<>();
        JsonArray mine = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("communities")) {
            JsonObject majors = majors(e.getAsJsonObject(), c.mUser);
            if (majors.get("bindCommunity").getAsBoolean()) {
                mine.add(majors);
            } else {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Double.compare(distance(a, lng, lat), distance(b, lng, lat)));
        JsonArray near = new JsonArray();
        found.forEach(e -> near.add(majors(e, c.mUser)));
        JsonObject answer = new JsonObject();
        answer.add("myCommunityList", mine);
        answer.add("communityMajors", near);
        return answer;
    }

    private static double distance(JsonObject community, double lng, double lat) {
        return Math.hypot(community.get("longitude").getAsDouble() - lng, community.get("latitude").getAsDouble() - lat);
    }

    private JsonObject majors(JsonObject community, JsonObject user) {
        JsonObject majors = new JsonObject();
        majors.add("communityId", community.get("communityId"));
        majors.add("communityName", community.get("communityName"));
        majors.add("address", community.get("address"));
        majors.addProperty("bindCommunity", user != null && myHouses(user, community.get("communityId").getAsInt(), Integer.MAX_VALUE).size() > 0);
        return majors;
    }

    /** Keeps the "file" part of a multipart upload and answers its URL. */
    private Object upload(Call c) {
        String delimiter = "--" + c.mContentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the split.
        String raw = new String(c.mRaw, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) {
                continue;
            }
            String head = part.substring(0, split);
            String fileName = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "file";
            String name = (mFiles.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            mFiles.put(name, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject url = new JsonObject();
            url.addProperty("url", mFilesUrl + "/" + name);
            return url;
        }
        throw new Refused("没有上传文件");
    }

    // ---------------------------------------------------------------- state helpers

    JsonObject findUser(String phone) {
        List<JsonElement> users = where(mData.getAsJsonArray("users"), "phone", phone);
        return users.isEmpty() ? null : users.get(0).getAsJsonObject();
    }

    JsonObject user(String phone) {
        JsonObject user = findUser(phone);
        if (user == null) {
            throw new Refused("该手机号未注册");
        }
        return user;
    }

    JsonObject community(int communityId) {
        List<JsonElement> list = where(mData.getAsJsonArray("communities"), "communityId", communityId);
        if (list.isEmpty()) {
            throw new Refused("小区不存在");
        }
        return list.get(0).getAsJsonObject();
    }

    static List<JsonElement> where(JsonArray array, String field, Object value) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(String.valueOf(value))) {
                list.add(e);
            }
        }
        return list;
    }

    /** One page of a stored list, by the request's page (from 1) and size (10 when not sent). */
    static JsonObject page(Call c, List<JsonElement> all) {
        int current = c.i("page", 1);
        int size = c.i("size", 10);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** Answers the user info the app keeps after a login, with a fresh token. */
    private JsonObject login(JsonObject user, Call c) {
        if (c.s("registrationId") != null) {
            user.addProperty("registrationId", c.s("registrationId"));
        }
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("houses");
        info.remove("unread");
        info.remove("registrationId");
        info.addProperty("token", newToken(user));
        return info;
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user);
        return token;
    }

    /** Issues an SMS code; nothing is sent, the code is printed to the log. */
    private Object sendCode(String phone) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return codeAnswer(phone);
    }

    private Object checkCode(String phone, String code) {
        takeCode(phone, code);
        mVerified.add(phone);
        return codeAnswer(phone);
    }

    private void takeCode(String phone, String code) {
        if (code == null || !code.equals(mCodes.get(phone))) {
            throw new Refused("验证码错误");
        }
        mCodes.remove(phone);
    }

    private static Object codeAnswer(String phone) {
        JsonObject answer = new JsonObject();
        answer.addProperty("phone", phone);
        return answer;
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                byte[] file = file(path.substring(7));
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
                send(exchange, file == null ? 404 : 200, type, file == null ? new byte[0] : file);
                return;
            }
            String answer = path.startsWith("/api/") ? answer(exchange, path.substring(5), raw) : null;
            if (answer == null) {
                log("no route: " + exchange.getRequestMethod() + " " + path);
            }
            send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    (answer == null ? mGson.toJson(envelope(404, "接口不存在", null)) : answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private synchronized String answer(HttpExchange exchange, String path, byte[] raw) {
        String[] parts = path.split("/");
        for (Route route : mRoutes) {
            Call c = match(route, exchange.getRequestMethod(), parts);
            if (c == null) {
                continue;
            }
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                c.mQuery.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            c.mRaw = raw;
            c.mContentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (c.mContentType.contains("json") && raw.length > 0) {
                JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                c.mBody = body.isJsonObject() ? body.getAsJsonObject() : c.mBody;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            c.mToken = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            c.mUser = c.mToken == null ? null : mTokens.get(c.mToken);
            if (route.login() && c.mUser == null) {
                return mGson.toJson(envelope(401, "登录已失效，请重新登录", null));
            }
            try {
                Object data = route.handler().handle(c);
                return mGson.toJson(data instanceof Said said ? envelope(200, said.msg(), said.data()) : envelope(200, "操作成功", data));
            } catch (Refused e) {
                return mGson.toJson(envelope(e.mCode, e.getMessage(), null));
            }
        }
        return null;
    }

    private static Call match(Route route, String method, String[] parts) {
        if (!route.method().equals(method) || route.parts().length != parts.length) {
            return null;
        }
        Call c = new Call();
        for (int i = 0; i < parts.length; i++) {
            String want = route.parts()[i];
            if (want.startsWith("{")) {
                c.mPath.put(want.substring(1, want.length() - 1), decode(parts[i]));
            } else if (!want.equals(parts[i])) {
                return null;
            }
        }
        return c;
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? JsonNull.INSTANCE : mGson.toJsonTree(data));
        return envelope;
    }

    /** A stored file; a missing .png is drawn as a plain picture in a colour taken from its name. */
    private synchronized byte[] file(String name) throws IOException {
        if (!mFiles.containsKey(name) && name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            mFiles.put(name, out.toByteArray());
        }
        return mFiles.get(name);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
