// Stand-in for the app server's HTTP API (the real host cannot be had): a small HTTP server on
// 127.0.0.1 answering every endpoint the app calls from the request and its own small state
// (users, follows, blacklists, rooms, admins, tasks, sign-in days, captchas, SMS codes, uploads,
// orders), in the {code,msg,data} envelope the app's ResponseParser reads (code 100 = success).
// Tests and the start command start it; the app reaches it through BtBaseUrl's setting.
// Accounts it makes (phone registration, third-party sign-in) and password changes go on to the
// room server stand-in (roomserver.RoomServer), so they can log into the room socket.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import roomserver.RoomServer;

/**
 * Each request's query and body (form, JSON object or multipart, with file parts kept as bytes)
 * are read into one parameter map, and the lower-cased path then picks the answer: files, live FLV
 * streams, captcha pictures and echo HTML pages go out raw, while everything else runs through
 * answer under the instance lock and is wrapped in the envelope, with a String result sent as msg
 * and null data. A Fail sends its own code and message, and any other RuntimeException sends 101.
 * The getters and adders that other code calls to read or add state take the same lock. Through
 * me, an unknown caller's id becomes a new user on first use, whereas known refuses an unknown id
 * with 104. Codes are used up in order: checkmobile removes the uuid's captcha and issues the SMS
 * code, which registerphone, bindmobile or updatepwd then use up. Follows, cash, phone numbers,
 * gift rooms and new accounts are copied to the RoomServer singleton as they change, and finished
 * tasks are read back from it.
 */
public final class GoliveServer {

    public static final int OK = 100;
    public static final int ERR_FAILED = 101;
    public static final int ERR_WRONG_CODE = 102;
    public static final int ERR_EXISTS = 103;
    public static final int ERR_NO_USER = 104;
    public static final int ERR_WRONG_CAPTCHA = 105;
    public static final int ERR_NO_DATA = 106;
    public static final int ERR_BAD_KEY = 107;
    public static final int ERR_HEAD_CHECKING = 120;
    /** The gift an anchor locks a room with from inside it (RoomBoxLockSettingDFBtt). */
    static final int BOX_GIFT = 501;

    /** Suffix of the third-party sign-in key, as the app's BuildConfig.DOMAIN_KEY. */
    static final String DOMAIN_KEY = com.lorrivex.golive.BuildConfig.DOMAIN_KEY;
    /** Suffix of the receipt key, as the app's GoliveApi sends it. */
    static final String RECEIPT_SALT = "&SIGN_SALT_PLACEHOLDER";
    static final int PAGE_SIZE = 20;
    /** Setting: the app version this server offers as an update (GetAppVersion). */
    public static final String UPDATE_VERSION = "golive.update.version";

    private static final Gson GSON = new Gson();

    /** What the store sells: product id, type ("inapp" coins, "subs" a monthly plan), US$ price, coins. */
    private static final Object[][] PRODUCTS = {
            {"coins_100", "inapp", 0.99, 100},
            {"coins_500", "inapp", 4.99, 500},
            {"coins_1200", "inapp", 9.99, 1200},
            {"vip_month", "subs", 4.99, 600},
    };
    /** The Google Play channel, as the app's ChannelUtils numbers it. */
    private static final int GOOGLE_PLAY = 12;

    // ---- state ----
    static final class User {
        long idx;
        String name;
        String phone;
        String country;
        String pwd;
        String identity;
        int gender;
        int level = 1;
        String birthday = "";
        String smallPic = "";
        String bigPic = "";
        boolean headChecking;
        long roomId;
        boolean live;
        long joinTime;
        long cash;
        String family = "";
        /** The contact left for a manual real-name check. */
        String verifyContact = "";
        final Set<Long> follows = new LinkedHashSet<>();
        final Set<Long> blacks = new LinkedHashSet<>();
        final Map<Integer, Integer> tasks = new HashMap<>();
        int signedDays;
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> roomAdmins = new HashMap<>();
    /** When each family anchor joined the family (yyyy-MM-dd). */
    private final Map<Long, String> joinTimes = new HashMap<>();
    private final Map<Long, Set<Long>> roomBlacks = new HashMap<>();
    private final Map<Long, Set<Long>> roomManagers = new HashMap<>();
    private final Map<Long, int[]> giftRoomConfigs = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    /** The start pages (splash ads) and the home's top banner that GetBanners sends. */
    private final List<Object> startPages = new ArrayList<>();
    private Object activeInfo;
    private final Set<String> verifiedOrders = new LinkedHashSet<>();
    private final Random random = new Random();
    /** The key the app encrypts saved passwords and web tokens with (config entry 8). */
    private final String appKey = Long.toHexString(random.nextLong());
    private long nextIdx = 20001;
    private final HttpServer server;

    private GoliveServer(HttpServer server) {
        this.server = server;
        seed();
    }

    /** Starts a server on 127.0.0.1 at port (0: any free port). */
    public static GoliveServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GoliveServer standIn = new GoliveServer(http);
        http.createContext("/", standIn::handle);
        // Each viewer's live stream keeps its thread while it plays.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GoliveServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("app server stand-in at " + standIn.baseUrl());
    }

    private void seed() {
        String[] names = {"Mia", "Leo", "Ava", "Kai", "Zoe", "Ian"};
        for (int i = 0; i < names.length; i++) {
            User u = addUser(10001 + i, names[i]);
            u.live = i < 4;
            u.roomId = u.idx;
            u.joinTime = i;
            u.level = 5 + i;
            u.gender = i % 2;
        }
        users.get(10001L).family = "Star";
        // Leo's room is a gift room: 10 Roses open it for 60 minutes.
        giftRoomConfigs.put(10002L, new int[]{1, 10, 60});
        startPages.add(map("id", 1, "title", "Mia is live", "link", "", "imageurl", file("start_1.png"),
                "roomid", 10001L, "serverid", 1, "useridx", 10001L, "myname", "Mia"));
        startPages.add(map("id", 2, "title", "Star week", "link", "/H5/Active?id=2", "imageurl", file("start_2.png")));
        activeInfo = map("id", 3, "title", "Star week", "link", "/H5/Active?id=3", "imageurl", file("active_top.png"));
        // The room server knows the same anchors: their accounts and live rooms, playing this
        // server's streams, and the gifts' prices.
        RoomServer rooms = RoomServer.get();
        for (User u : users.values()) {
            RoomServer.User account = rooms.addUser(u.idx, String.valueOf(u.idx), appKey + u.idx, u.name);
            account.level = u.level;
            account.sex = u.gender;
            account.photo = u.smallPic;
            if (u.live) {
                // Leo has locked his room with the password 1234.
                rooms.openRoom(u.roomId, 1, u.idx, streamUrl(u)).password = u.idx == 10002L ? 1234 : 0;
            }
        }
        for (int giftId = 1; giftId <= 3; giftId++) {
            rooms.setGiftPrice(giftId, giftId * 10);
        }
        rooms.setGiftPrice(BOX_GIFT, 20);
        rooms.setGiftPrice(RoomServer.CARD_GIFT, 5);
        for (Map.Entry<Long, int[]> giftRoom : giftRoomConfigs.entrySet()) {
            int[] config = giftRoom.getValue();
            rooms.setGiftRoom(users.get(giftRoom.getKey()).roomId, config[0], config[1], config[2]);
        }
    }

    /** Where viewers play a live user's stream (served by streamLive). */
    private String streamUrl(User u) {
        return baseUrl() + "/live/" + u.roomId + ".flv";
    }

    /** A file this server serves, as the full URL on its own address. */
    private String file(String name) {
        return baseUrl() + "/files/" + name;
    }

    private User addUser(long idx, String name) {
        User u = new User();
        u.idx = idx;
        u.name = name;
        u.smallPic = file("head_" + idx + ".png");
        u.bigPic = u.smallPic;
        // Every account has its own room, as on the room server (room id = user idx).
        u.roomId = idx;
        users.put(idx, u);
        return u;
    }

    /** The calling user: created on first sight, as the server registers a logged-in client. */
    private User me(long idx) {
        User u = users.get(idx);
        return u != null ? u : addUser(idx, "user" + idx);
    }

    public synchronized String smsCodeFor(String tel) {
        return smsCodes.get(tel);
    }

    public synchronized String captchaFor(String uuid) {
        return captchas.get(uuid);
    }

    public synchronized Set<Long> followsOf(long idx) {
        User u = users.get(idx);
        return u == null ? Collections.emptySet() : new LinkedHashSet<>(u.follows);
    }

    public synchronized String verifyContactOf(long idx) {
        User u = users.get(idx);
        return u == null ? "" : u.verifyContact;
    }

    public synchronized String phoneOf(long idx) {
        User u = users.get(idx);
        return u == null ? null : u.phone;
    }

    public synchronized long cashOf(long idx) {
        User u = users.get(idx);
        return u == null ? 0 : u.cash;
    }

    // ---- HTTP ----
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            readParams(exchange, p, parts);
            String key = path.toLowerCase(Locale.ROOT);
            if (key.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (key.startsWith("/live/")) {
                streamLive(exchange, key);
                return;
            }
            if (key.equals("/api/home/getcaptcha")) {
                send(exchange, 200, "image/png", captcha(p.get("user")));
                return;
            }
            if (key.startsWith("/h5/") || key.startsWith("/html/") || key.startsWith("/firestar/")
                    || key.equals("/api/home/privacy")) {
                String page = "<html><body><h1>" + path + "</h1><p>" + exchange.getRequestURI().getQuery()
                        + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            String msg = "success";
            synchronized (this) {
                data = answer(key, p, parts);
            }
            if (data instanceof String) {
                msg = (String) data;
                data = null;
            }
            sendEnvelope(exchange, OK, msg, data);
        } catch (Fail f) {
            sendEnvelope(exchange, f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            sendEnvelope(exchange, ERR_FAILED, "bad request: " + e, null);
        }
    }

    private void sendEnvelope(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        byte[] body;
        synchronized (this) {
            body = files.get(name);
        }
        if (body == null && name.endsWith(".png")) {
            body = solidPng(name.hashCode());
        }
        if (body == null && name.endsWith(".svga")) {
            body = svga();
        }
        if (body == null && name.startsWith("sticker_") && name.endsWith(".bundle")) {
            body = ("face sticker " + name).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", body);
        }
    }

    private static void readParams(HttpExchange exchange, Map<String, String> p, Map<String, byte[]> parts)
            throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) {
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, parts);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> parts) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            if (headers.contains("filename=\"")) {
                parts.put(name, content);
                p.put(name, between(headers, "filename=\"", "\""));
            } else {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from) + from.length();
        return s.substring(a, s.indexOf(to, a));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- endpoints ----
    private static long num(Map<String, String> p, String key) throws Fail {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail(ERR_FAILED, "missing " + key);
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(ERR_FAILED, "bad " + key);
        }
    }

    private static long num(Map<String, String> p, String key, long fallback) throws Fail {
        return p.get(key) == null || p.get(key).isEmpty() ? fallback : num(p, key);
    }

    private static String text(Map<String, String> p, String key) throws Fail {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail(ERR_FAILED, "missing " + key);
        }
        return v;
    }

    private User known(long idx) throws Fail {
        User u = users.get(idx);
        if (u == null) {
            throw new Fail(ERR_NO_USER, "user " + idx + " does not exist");
        }
        return u;
    }

    private Object answer(String path, Map<String, String> p, Map<String, byte[]> parts) throws Fail {
        switch (path) {
            case "/api/live/getonlineuserinfo": return online(known(num(p, "useridx")));
            case "/api/anchor/updategiftroomconfig": {
                User star = known(num(p, "staridx"));
                int[] config = {(int) num(p, "giftId"), (int) num(p, "giftNum"), (int) num(p, "expire")};
                giftRoomConfigs.put(star.idx, config);
                RoomServer.get().setGiftRoom(star.roomId, config[0], config[1], config[2]);
                return "saved";
            }
            case "/api/features/receivetask": return receiveTask(me(num(p, "useridx")), (int) num(p, "taskid"));
            case "/api/features/dosigntask": return signDays(me(num(p, "useridx")));
            case "/api/features/getmytasks": return tasks(me(num(p, "useridx")));
            case "/api/fans/setfollowing": return follow(me(num(p, "fuserIdx")), num(p, "userIdx"), (int) num(p, "type"));
            case "/api/user/updateinfo": {
                User u = me(num(p, "useridx"));
                u.birthday = String.valueOf(num(p, "birthday"));
                return "updated";
            }
            case "/api/upload/uploadfile": return map("accessUrl", store(parts, "file", p));
            case "/api/user/upload": return uploadHead(me(num(p, "userIdx")), parts, p);
            case "/api/user/manualverify": {
                User u = me(num(p, "useridx"));
                u.verifyContact = text(p, "contact");
                RoomServer.User account = RoomServer.get().findUser(u.idx);
                if (account != null) {
                    account.realNameStatus = 0;
                }
                return "submitted for review";
            }
            case "/api/blackuser/queryblackuser": {
                User u = me(num(p, "useridx"));
                List<Object> list = new ArrayList<>();
                for (long b : u.blacks) {
                    User other = users.get(b);
                    list.add(map("useridx", u.idx, "toUseridx", b, "nickName", other.name, "photo", other.smallPic,
                            "addtime", "", "content", ""));
                }
                return page(list, 1);
            }
            case "/api/blackuser/operate": {
                User u = me(num(p, "useridx"));
                long to = known(num(p, "toUseridx")).idx;
                if (num(p, "opertype") == 1) {
                    u.blacks.add(to);
                    u.follows.remove(to);
                    RoomServer.get().setFollowing(u.idx, to, false);
                    return "added to blacklist";
                }
                if (!u.blacks.remove(to)) {
                    throw new Fail(ERR_FAILED, "user " + to + " is not on the blacklist");
                }
                return "removed from blacklist";
            }
            case "/api/home/checkroomexist": {
                User u = known(num(p, "userIdx"));
                if (u.roomId == 0) {
                    throw new Fail(ERR_NO_DATA, "user " + u.idx + " has no room");
                }
                int[] config = giftRoomConfigs.get(u.idx);
                Map<String, Object> room = map("id", u.idx, "roomId", u.roomId, "giftRoom", config == null ? 0 : 1,
                        "lianMaiStatus", 0, "theVoice", 0);
                if (config != null) {
                    room.put("giftRoomConfig", map("staridx", u.idx, "giftId", config[0], "giftNum", config[1], "expire", config[2]));
                }
                return room;
            }
            case "/api/home/getappversion": {
                // The version on offer is a setting; by default the app's own, so none is offered.
                boolean old = compareVersion(text(p, "curVersion"), System.getProperty(UPDATE_VERSION, "1.3.4")) < 0;
                return map("androidUrl", old ? file("golive.apk") : "", "isForceUpdate", 0,
                        "updateInfo", old ? "A newer version is available" : "");
            }
            case "/api/home/getbanners": {
                List<Object> banners = new ArrayList<>();
                for (User u : liveUsers()) {
                    banners.add(map("id", (int) u.idx, "title", u.name + " is live", "link", "", "imageurl", u.bigPic,
                            "roomid", u.roomId, "serverid", 1, "useridx", u.idx, "myname", u.name, "smallpic", u.smallPic));
                }
                return map("banners", banners, "activeList", new ArrayList<>(), "messageList", new ArrayList<>(),
                        "startPageList", startPages, "activeInfo", activeInfo);
            }
            case "/api/home/appconfig": return map("giftVer", 1, "btGameCenter", new ArrayList<>(), "liveConfig",
                    List.of(map("id", 2, "data", "1,10,66,99", "state", 1), map("id", 8, "data", appKey, "state", 1),
                    map("id", 116, "data", "/H5/HelpCenter", "state", 1), map("id", 129, "data", "", "state", 1)));
            case "/api/home/officialinfo": return map("contact", List.of(map("id", 1, "weixin", "support-line"),
                    map("id", 2, "weixin", "realname-line")));
            case "/api/live/getroomlevel": {
                User u = known(num(p, "roomid"));
                return map("familyName", u.family, "familylevel", u.family.isEmpty() ? 0 : 3);
            }
            case "/api/live/getroomadminlist": {
                long room = num(p, "roomid");
                // The anchors who joined the family with its invite code, at the room server.
                for (RoomServer.User joined : RoomServer.get().familyMembers(room)) {
                    roomAdmins.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(joined.idx);
                    joinTimes.putIfAbsent(joined.idx, joined.familyJoinTime);
                }
                List<Object> list = new ArrayList<>();
                for (long a : roomAdmins.getOrDefault(room, Collections.emptySet())) {
                    Map<String, Object> anchor = publisher(me(a));
                    anchor.put("jointime", joinTimes.get(a));
                    list.add(anchor);
                }
                return page(list, num(p, "pageIndex", 1));
            }
            case "/api/fans/getmyallfriendslist": {
                User u = me(num(p, "userIdx"));
                List<Object> list = new ArrayList<>();
                for (long f : u.follows) {
                    User other = users.get(f);
                    if (other != null && other.follows.contains(u.idx)) {
                        list.add(fan(other, u));
                    }
                }
                return page(list, num(p, "page", 1));
            }
            case "/api/fans/getmyfanslist": {
                User u = me(num(p, "userIdx"));
                List<Object> list = new ArrayList<>();
                for (User other : users.values()) {
                    if (other.follows.contains(u.idx)) {
                        list.add(fan(other, u));
                    }
                }
                return map("counts", list.size(), "list", slice(list, num(p, "page", 1)));
            }
            case "/api/home/getgiftlist":
            case "/api/home/getvtgiftlist": return gifts();
            case "/api/user/myward": {
                User u = known(num(p, "useridx"));
                List<Object> list = new ArrayList<>();
                for (User other : users.values()) {
                    if (other.follows.contains(u.idx)) {
                        list.add(map("useridx", other.idx, "myname", other.name, "smallpic", other.smallPic,
                                "bigpic", other.bigPic, "level", other.level, "currxp", 0, "rowNo", list.size() + 1));
                    }
                }
                return list;
            }
            case "/api/home/getresources": {
                // A face sticker of each kind the panels list (type 1 props, type 3 AR masks); each user has them all.
                List<Object> stickers = new ArrayList<>();
                List<Object> mine = new ArrayList<>();
                for (int id = 1; id <= 2; id++) {
                    stickers.add(map("id", id, "faceType", id == 1 ? 1 : 3, "picture", file("sticker_" + id + ".png"),
                            "resName", "sticker_" + id, "resourceUrl", "/files/sticker_" + id + ".bundle"));
                    mine.add(map("faceid", id, "useridx", num(p, "useridx", 0)));
                }
                return map("faceStickList", stickers, "myfaceList", mine);
            }
            case "/api/mount/mountlist": return List.of(map("mountid", 1, "name", "Car", "minLevel", 1, "maxLevel", 99,
                    "resourceUrl1", "/files/mount_1.svga", "enterCartoon", file("mount_1.svga")));
            case "/api/home/getroomactive": {
                known(num(p, "roomid"));
                return map("roomActiveList", List.of(map("id", 1, "icon", file("active_1.png"), "link", "/H5/Active",
                        "windowHeight", 300)));
            }
            case "/api/sparkhome/shareinfo": {
                User anchor = known(num(p, "anchoridx"));
                return map("roomid", anchor.roomId, "useridx", num(p, "useridx"), "user", anchor.name,
                        "desc", anchor.name + " is live now", "photo", anchor.bigPic,
                        "linkURL", baseUrl() + "/H5/Share?roomid=" + anchor.roomId);
            }
            case "/api/user/getuserinfo": return userInfo(me(num(p, "useridx")), known(num(p, "touseridx")));
            case "/api/recharge/googlesub/verifysuborder": return verifyPurchase(me(num(p, "useridx")),
                    text(p, "gg_data"), text(p, "gg_sign"));
            case "/api/recharge/verifygooglereceipt": {
                User u = me(num(p, "useridx"));
                if (!md5(p.get("useridx") + p.get("GoogleOrderNum") + RECEIPT_SALT).equals(p.get("mykey"))) {
                    throw new Fail(ERR_BAD_KEY, "receipt key does not match");
                }
                return verifyPurchase(u, text(p, "gg_data"), text(p, "gg_sign"));
            }
            case "/api/recharge/getrechargelist": {
                me(num(p, "useridx"));
                String type = text(p, "type");
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < PRODUCTS.length; i++) {
                    Object[] product = PRODUCTS[i];
                    if (type.equals(product[1])) {
                        list.add(map("id", i + 1, "cash", product[2], "virtualCash", product[3],
                                "cashView", "US$" + product[2] + ("subs".equals(type) ? " / month" : ""),
                                "virtualCashView", product[3] + " coins", "contents", product[0],
                                "platform", GOOGLE_PLAY, "currencyCodes", "USD"));
                    }
                }
                return list;
            }
            case "/api/recharge/createorderbygoogle": {
                me(num(p, "userIdx"));
                String orderId = "GL" + (orders.size() + 1);
                Map<String, Object> order = map("orderId", orderId, "userIdx", num(p, "userIdx"), "moneys", p.get("moneys"),
                        "goodsId", p.get("goodsId"));
                orders.put(orderId, order);
                return order;
            }
            case "/api/sparklive/gethottab": return page(List.of(map("tabid", 1, "tabName", "Hot"),
                    map("tabid", 5, "tabName", "New"), map("tabid", 2, "tabName", "Nearby")), 1);
            case "/api/sparklive/getlivelist": return hot(liveUsers(), p);
            case "/api/sparklive/getnewlivelist": {
                List<User> live = liveUsers();
                live.sort((a, b) -> Long.compare(b.joinTime, a.joinTime));
                return hot(live, p);
            }
            case "/api/fans/getfollowonline": {
                User u = me(num(p, "useridx"));
                List<User> followed = new ArrayList<>();
                List<Object> recommends = new ArrayList<>();
                for (User live : liveUsers()) {
                    if (u.follows.contains(live.idx)) {
                        followed.add(live);
                    } else {
                        recommends.add(publisher(live));
                    }
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> answer = (Map<String, Object>) hotPage(followed, num(p, "page", 1));
                answer.put("recommends", recommends);
                return answer;
            }
            case "/api/user/searchuser": {
                String condition = text(p, "condition").toLowerCase(Locale.ROOT);
                List<Object> list = new ArrayList<>();
                for (User u : users.values()) {
                    if (String.valueOf(u.idx).equals(condition) || u.name.toLowerCase(Locale.ROOT).contains(condition)) {
                        list.add(map("userIdx", u.idx, "userId", String.valueOf(u.idx), "nickName", u.name,
                                "smallpic", u.smallPic, "level", u.level, "gender", u.gender, "fansNum", fans(u),
                                "familyName", u.family, "livetype", u.live ? 1 : 0));
                    }
                }
                if (list.isEmpty()) {
                    throw new Fail(ERR_NO_DATA, "no user matches " + condition);
                }
                long pageNo = num(p, "page", 1);
                return map("list", slice(list, pageNo), "totalPage", totalPages(list.size()));
            }
            case "/api/profile/addinvitees": me(num(p, "useridx")); return "invitees added";
            case "/api/profile/checkmobile": {
                String uuid = text(p, "uuid");
                String expected = captchas.remove(uuid);
                if (expected == null || !expected.equalsIgnoreCase(p.get("captcha"))) {
                    throw new Fail(ERR_WRONG_CAPTCHA, "wrong captcha");
                }
                String tel = text(p, "tel");
                boolean registered = userByPhone(tel) != null;
                if (num(p, "sendType") == 1 && registered) {
                    throw new Fail(ERR_EXISTS, "phone " + tel + " is already registered");
                }
                // sendType 3 is sent both to reset a password and to bind a new number, so an
                // unregistered number is refused only where it is used (UpdatePwd).
                smsCodes.put(tel, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
                return "code sent";
            }
            case "/api/profile/registerphone": {
                String tel = text(p, "tel");
                checkSms(tel, p.get("smsCode"));
                if (userByPhone(tel) != null) {
                    throw new Fail(ERR_EXISTS, "phone " + tel + " is already registered");
                }
                User u = addUser(nextIdx++, text(p, "nickName"));
                u.phone = tel;
                u.country = p.get("country");
                u.pwd = text(p, "pwd");
                u.gender = (int) num(p, "gender", 0);
                // The app logs the new account into the room server as country code + number.
                RoomServer.User account = RoomServer.get().addUser(u.idx, tel.length() < 8 ? tel : u.country + tel, u.pwd, u.name);
                account.sex = u.gender;
                account.photo = u.smallPic;
                account.phone = tel;
                return map("uIdx", u.idx, "uId", String.valueOf(u.idx), "phone", tel, "nickName", u.name, "pwd", u.pwd);
            }
            case "/api/profile/bindmobile": {
                String tel = text(p, "tel");
                checkSms(tel, p.get("smsCode"));
                User other = userByPhone(tel);
                User u = known(num(p, "userIdx"));
                if (other != null && other != u) {
                    throw new Fail(ERR_EXISTS, "phone " + tel + " is bound to another account");
                }
                u.phone = tel;
                u.country = p.get("country");
                RoomServer.User account = RoomServer.get().findUser(u.idx);
                if (account != null) {
                    account.phone = tel;
                }
                return "phone bound";
            }
            case "/api/profile/updatepwd": {
                String tel = text(p, "tel");
                checkSms(tel, p.get("smsCode"));
                User u = userByPhone(tel);
                if (u == null) {
                    throw new Fail(ERR_NO_USER, "phone " + tel + " is not registered");
                }
                u.pwd = text(p, "pwd");
                RoomServer.User account = RoomServer.get().findUser(u.idx);
                if (account != null) {
                    account.password = u.pwd;
                }
                return "password changed";
            }
            case "/api/profile/facebook": return thirdSub("facebook", text(p, "access_code"), p.get("key"),
                    md5(p.get("access_code") + DOMAIN_KEY));
            case "/api/profile/line": return thirdSub("line", text(p, "access_token"), p.get("key"),
                    md5(p.get("access_token") + DOMAIN_KEY));
            case "/api/profile/google": return thirdSub("google", text(p, "access_code"), p.get("key"),
                    md5(p.get("access_code") + DOMAIN_KEY));
            case "/api/profile/twitter": return thirdSub("twitter", text(p, "token"), p.get("key"),
                    md5("twitter" + p.get("token") + "|" + p.get("screen_name") + DOMAIN_KEY));
            case "/api/live/delroomadmin": {
                long room = num(p, "roomid");
                // OperType 0 removes a manager of the family room, other types one of its admins.
                Map<Long, Set<Long>> from = num(p, "OperType", 1) == 0 ? roomManagers : roomAdmins;
                if (!from.getOrDefault(room, Collections.emptySet()).remove(num(p, "useridx"))) {
                    throw new Fail(ERR_FAILED, "not an admin of room " + room);
                }
                RoomServer.User account = RoomServer.get().findUser(num(p, "useridx"));
                if (from == roomAdmins && account != null && account.familyRoomId == room) {
                    account.familyRoomId = 0;
                }
                return "admin removed";
            }
            case "/api/live/getroommanagerlist": {
                long room = num(p, "roomid");
                List<Object> list = new ArrayList<>();
                for (long a : roomManagers.getOrDefault(room, Collections.emptySet())) {
                    User u = users.get(a);
                    list.add(map("useridx", u.idx, "nickname", u.name, "photo", u.smallPic, "roomid", room,
                            "jointime", String.valueOf(u.joinTime)));
                }
                return page(list, num(p, "page", 1));
            }
            case "/api/roomblack/getroomblacklist": {
                long room = num(p, "roomid");
                List<Object> list = new ArrayList<>();
                for (long b : roomBlacks.getOrDefault(room, Collections.emptySet())) {
                    User u = users.get(b);
                    list.add(map("id", list.size() + 1, "useridx", u.idx, "myname", u.name, "smallpic", u.smallPic,
                            "roomid", room, "create_at", "", "duration", 0));
                }
                return page(list, num(p, "page", 1));
            }
            case "/api/roomblack/operate": {
                long room = num(p, "roomid");
                if (!roomBlacks.getOrDefault(room, Collections.emptySet()).remove(num(p, "toUseridx"))) {
                    throw new Fail(ERR_FAILED, "user is not on the room's blacklist");
                }
                return "removed from room blacklist";
            }
            default:
                throw new Fail(ERR_FAILED, "no endpoint " + path);
        }
    }

    /** Adds an admin, a room blacklist entry or a manager, as the room server does in a live room. */
    public synchronized void addRoomAdmin(long roomId, long userIdx) {
        roomAdmins.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userIdx);
        joinTimes.put(userIdx, new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date()));
    }

    public synchronized void addRoomBlack(long roomId, long userIdx) {
        roomBlacks.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userIdx);
    }

    public synchronized void addRoomManager(long roomId, long userIdx) {
        roomManagers.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(userIdx);
    }

    /** Marks a task done, as the room server does when the user finishes it. */
    public synchronized void completeTask(long userIdx, int taskId) {
        me(userIdx).tasks.put(taskId, 1);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static int totalPages(int size) {
        return Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static List<Object> slice(List<Object> list, long page) {
        int from = (int) Math.min(list.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static Object page(List<Object> list, long page) {
        return map("list", slice(list, page), "totalPage", totalPages(list.size()));
    }

    private List<User> liveUsers() {
        List<User> live = new ArrayList<>();
        for (User u : users.values()) {
            if (u.live) {
                live.add(u);
            }
        }
        return live;
    }

    private User userByPhone(String tel) {
        for (User u : users.values()) {
            if (tel.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private int fans(User u) {
        int n = 0;
        for (User other : users.values()) {
            if (other.follows.contains(u.idx)) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> publisher(User u) {
        return map("useridx", u.idx, "userId", String.valueOf(u.idx), "myname", u.name, "gender", u.gender,
                "smallpic", u.smallPic, "bigpic", u.bigPic, "roomid", u.roomId, "serverid", 1, "isonline", u.live ? 1 : 0,
                "level", u.level, "starlevel", u.level, "familyname", u.family, "allnum", fans(u),
                "flv", streamUrl(u), "roomType", 0,
                "giftRoom", giftRoomConfigs.containsKey(u.idx) ? 1 : 0);
    }

    /** Where a user is: their room, with its stream while they are live. */
    private Object online(User u) {
        return map("useridx", u.idx, "roomid", u.roomId, "serverid", 1, "flv", u.live ? streamUrl(u) : "",
                "roomType", 0, "phonetype", 1, "position", "");
    }

    private Object hotPage(List<User> list, long page) {
        List<Object> all = new ArrayList<>();
        for (User u : list) {
            all.add(publisher(u));
        }
        return map("list", slice(all, page), "totalPage", totalPages(all.size()), "samecity", 0, "hotConfig", 0,
                "recommends", new ArrayList<>());
    }

    private Object hot(List<User> live, Map<String, String> p) throws Fail {
        long page = num(p, "page", 1);
        if ((page - 1) * PAGE_SIZE >= live.size()) {
            throw new Fail(ERR_NO_DATA, "no more rooms");
        }
        return hotPage(live, page);
    }

    private Object fan(User other, User me) {
        return map("useridx", other.idx, "myname", other.name, "smallpic", other.smallPic, "bigpic", other.bigPic,
                "gender", other.gender, "level", other.level, "hufan", me.follows.contains(other.idx) ? 1 : 0,
                "myState", other.live ? 1 : 0);
    }

    private Object follow(User me, long target, int type) throws Fail {
        User other = known(target);
        if (other == me) {
            throw new Fail(ERR_FAILED, "cannot follow yourself");
        }
        if (type == 1) {
            if (other.blacks.contains(me.idx)) {
                throw new Fail(ERR_FAILED, "this user has blocked you");
            }
            me.follows.add(target);
        } else {
            me.follows.remove(target);
        }
        RoomServer.get().setFollowing(me.idx, target, type == 1);
        return map("shortidx", other.idx, "followNum", me.follows.size(), "_fansNum", fans(other));
    }

    private Object userInfo(User me, User u) {
        Map<String, Object> base = map("useridx", u.idx, "userId", String.valueOf(u.idx), "myname", u.name,
                "smallpic", u.smallPic, "bigpic", u.bigPic, "level", u.level, "gender", u.gender, "roomid", u.roomId,
                "serverid", 1, "birthday", u.birthday, "signatures", "");
        Map<String, Object> other = map("isFollow", me.follows.contains(u.idx) ? 1 : 0, "fansnum", fans(u),
                "friendnum", u.follows.size(), "owncash", u == me ? u.cash : 0, "starlevel", u.level);
        return map("baseInfo", base, "otherInfo", other, "userLabel", "");
    }

    /** Task id (the task type the room server is told of), coins, title, what to do. */
    private static final Object[][] TASKS = {{1, 100, "Check in", "Check in today"},
            {2, 200, "Go live", "Broadcast a live show"}, {3, 300, "Share", "Share a live room"}};
    /** The first task is today's sign-in: finished at once, and receiving it signs the day. */
    private static final int SIGN_TASK = 1;

    /** 0 not done, 1 done (the sign task, or one the room server was told of), 2 reward received. */
    private static int taskStatus(User u, int taskId) {
        return u.tasks.getOrDefault(taskId, taskId == SIGN_TASK || RoomServer.get().isTaskDone(u.idx, taskId) ? 1 : 0);
    }

    private Object tasks(User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : TASKS) {
            int status = taskStatus(u, (Integer) t[0]);
            list.add(map("id", t[0], "name", "task" + t[0], "title", t[2], "content", t[3], "coin", t[1], "status", status,
                    "isComplete", status > 0, "step", status));
        }
        return list;
    }

    private Object receiveTask(User u, int taskId) throws Fail {
        Object[] task = null;
        for (Object[] t : TASKS) {
            if ((Integer) t[0] == taskId) {
                task = t;
            }
        }
        int status = taskStatus(u, taskId);
        if (task == null || status == 0) {
            throw new Fail(ERR_FAILED, "task " + taskId + " is not finished");
        }
        if (status == 2) {
            throw new Fail(ERR_FAILED, "task " + taskId + " reward already received");
        }
        u.tasks.put(taskId, 2);
        if (taskId == SIGN_TASK) {
            u.signedDays++;
        }
        u.cash += (Integer) task[1];
        // The room server keeps the balance the app shows.
        RoomServer.get().addCash(u.idx, (Integer) task[1]);
        return map("taskResult", map("ret", 0, "taskId", taskId, "taskStatus", 2, "addCash", task[1], "owncash", u.cash,
                "showType", 1));
    }

    private Object signDays(User u) {
        // step is today's day: signed already (status 2), or the next day, open to sign (status 1).
        boolean signedToday = taskStatus(u, SIGN_TASK) == 2;
        int step = signedToday ? u.signedDays : Math.min(u.signedDays + 1, 7);
        List<Object> list = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            list.add(map("id", 100 + day, "name", "day" + day, "title", "Day " + day, "coin", day * 10,
                    "step", step, "status", signedToday ? 2 : 1, "isComplete", day <= u.signedDays));
        }
        return list;
    }

    private Object gifts() {
        List<Object> gifts = new ArrayList<>();
        String[] names = {"Rose", "Heart", "Car"};
        for (int i = 0; i < names.length; i++) {
            // The car is a big gift: its animation plays over the room.
            gifts.add(map("giftId", i + 1, "name", names[i], "price", (i + 1) * 10, "tabid", 1, "tabIds", List.of(1),
                    "giftType", i == 2 ? 2 : 0, "giftCartoon", i == 2 ? file("gift_3.svga") : "",
                    "icon", file("gift_" + (i + 1) + ".png"), "unit", "coin"));
        }
        // The box that anchors lock their rooms with, and the card that opens gift rooms, are in no tab of the panel.
        gifts.add(map("giftId", BOX_GIFT, "name", "Box", "price", 20, "tabid", 0, "tabIds", List.of(), "giftType", 0,
                "giftCartoon", "", "icon", file("gift_" + BOX_GIFT + ".png"), "unit", "coin"));
        gifts.add(map("giftId", RoomServer.CARD_GIFT, "name", "Card", "price", 5, "tabid", 0, "tabIds", List.of(),
                "giftType", 1, "giftCartoon", "", "icon", file("gift_" + RoomServer.CARD_GIFT + ".png"), "unit", "coin"));
        return map("tabList", List.of(map("tabid", 1, "tabName", "Gifts")), "giftList", gifts);
    }

    private String store(Map<String, byte[]> parts, String key, Map<String, String> p) throws Fail {
        byte[] content = parts.get(key);
        if (content == null) {
            throw new Fail(ERR_FAILED, "missing file " + key);
        }
        String name = (files.size() + 1) + "_" + p.get(key);
        files.put(name, content);
        return file(name);
    }

    private Object uploadHead(User u, Map<String, byte[]> parts, Map<String, String> p) throws Fail {
        if (u.headChecking) {
            throw new Fail(ERR_HEAD_CHECKING, "your last head photo is still being checked");
        }
        String url = store(parts, "picture", p);
        u.smallPic = url;
        u.bigPic = url;
        u.headChecking = true;
        return map("smallpic", url, "bigpic", url);
    }

    private Object thirdSub(String kind, String access, String key, String expected) throws Fail {
        if (!expected.equals(key)) {
            throw new Fail(ERR_BAD_KEY, "sign-in key does not match");
        }
        String identity = kind + ":" + access;
        User found = null;
        for (User u : users.values()) {
            if (identity.equals(u.identity)) {
                found = u;
            }
        }
        if (found == null) {
            found = addUser(nextIdx++, kind + " user");
            found.identity = identity;
            // The app logs into the room server with the user idx and this token.
            RoomServer.get().addUser(found.idx, String.valueOf(found.idx), md5(identity), found.name).photo = found.smallPic;
        }
        return map("uidx", found.idx, "uid", String.valueOf(found.idx), "token", md5(identity), "ret", 0, "areaid", 0);
    }

    private void checkSms(String tel, String code) throws Fail {
        String expected = smsCodes.get(tel);
        if (expected == null || !expected.equals(code)) {
            throw new Fail(ERR_WRONG_CODE, "wrong SMS code");
        }
        smsCodes.remove(tel);
    }

    /**
     * A purchase is good when its signature is the one the billing stand-in gives it, it is of a
     * product sold and its order has not been credited before; it credits the product's coins.
     */
    private Object verifyPurchase(User u, String data, String sign) throws Fail {
        if (!sign.equals(signPurchase(data))) {
            throw new Fail(ERR_BAD_KEY, "purchase signature does not match");
        }
        JsonObject purchase = JsonParser.parseString(data).getAsJsonObject();
        String productId = purchase.get("productId").getAsString();
        int coins = 0;
        for (Object[] product : PRODUCTS) {
            if (product[0].equals(productId)) {
                coins = (Integer) product[3];
            }
        }
        if (coins == 0) {
            throw new Fail(ERR_NO_DATA, "no product " + productId);
        }
        String orderId = purchase.get("orderId").getAsString();
        if (!verifiedOrders.add(orderId)) {
            throw new Fail(ERR_EXISTS, "order " + orderId + " was already credited");
        }
        long credit = (long) coins * Math.max(1, purchase.has("quantity") ? purchase.get("quantity").getAsInt() : 1);
        u.cash += credit;
        // The room server keeps the balance the app shows.
        RoomServer.get().addCash(u.idx, credit);
        return "purchase verified";
    }

    /** The signature the billing stand-in puts on a purchase's data. */
    public static String signPurchase(String data) {
        return md5("golive-billing-standin|" + data);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private byte[] captcha(String uuid) throws IOException {
        // One code per uuid until CheckMobile uses it: the picture may be fetched more than once.
        String code;
        synchronized (this) {
            code = captchas.computeIfAbsent(uuid, k -> String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
        }
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 20, 34);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An animation (a gift's or a mount's): 2 s of frames with the two head pictures it shows. */
    private static byte[] svga() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write(("{\"movie\":{\"viewBox\":{\"width\":750,\"height\":750},\"fps\":20,\"frames\":40},"
                    + "\"images\":{\"righthead\":\"righthead\",\"lefthead\":\"lefthead\"}}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A live user's stream: an FLV header, then a tag every 200 ms while the user stays live. */
    private void streamLive(HttpExchange exchange, String key) throws IOException {
        User u;
        synchronized (this) {
            u = users.get((long) Double.parseDouble(key.replaceAll("[^0-9]", "")));
        }
        if (u == null || !u.live) {
            send(exchange, 404, "text/plain", "not live".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "video/x-flv");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(new byte[]{'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0});
            for (int time = 0; u.live; time += 200) {
                // an empty script tag with its timestamp, and the previous tag's size
                out.write(new byte[]{18, 0, 0, 0, (byte) (time >> 16), (byte) (time >> 8), (byte) time, 0, 0, 0, 0,
                        0, 0, 0, 11});
                out.flush();
                Thread.sleep(200);
            }
        } catch (IOException | InterruptedException e) {
            // the viewer left
        }
    }

    private static byte[] solidPng(int seed) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(seed & 0xFFFFFF));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
