// Stand-in for the app's business server (the server behind the Retrofit interfaces
// com.alberia.teacher.http.retrofit.RetrofitApiService and com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitService),
// together with the chat server the IM SDK stand-in talks to, the push channel the TPNS stand-in takes pushes from and
// the object store the Aliyun OSS SDK uploads to. Plain Java on com.sun.net.httpserver plus Gson; 127.0.0.1 only.
package com.alberia.backend;

/*
 * Start:  java -cp <classes>:gson-2.8.9.jar com.alberia.backend.BackendServer --port N [--data file.json]
 *         in a test: BackendServer s = BackendServer.start(0, null); s.baseUrl() -> "http://127.0.0.1:PORT/"; s.stop();
 * The app reaches it through SPUtils "host" = baseUrl(). Its own calls answer {success, code, msg, retTime, data}
 * (code 200 ok; 409 + "Token无效或者已经过期" for a missing, wrong or old token; 206/208 for a banned account;
 * 400 for a refused request). Shipped data: data.json beside this class (class path) or stubs/backend/data.json;
 * in it "@base/..." becomes this server's URL and "@today+3d 10:00" / "@today-2d" a date relative to the start.
 * Organisation contacts (userType 2, e.g. 13900000001 / org123456) come from it; teachers register.
 * Java API for tests: start, port, baseUrl, stop, lastSmsCode(mobile), imIdOf(mobile), userSig(imId),
 * orgSendMessage(from, to, text), addPush(account, title, content, customContentJson), review(mobile, kind, pass,
 * reason), inviteInterview(fields), ban(mobile, code, msg), ossObject(urlOrKey), served(urlOrKey), addVersion(version, updateContent, mustUpdate).
 * createTeacher(mobile, password, perfect), kickIm(imId), pushBound(account).
 *
 * The endpoints below answer {"code":0, ...} or {"code":n, "desc":"..."} (HTTP 200 either way).
 *
 * Chat server (/im/, the contract the IM SDK stand-in in stubs/imsdk follows). Every call carries userId + userSig (query for GET, JSON for
 * POST); the sig is the one `POST apis/tx/im/user/sig` issued for the user's IM id (teacher "im_1_<userId>",
 * organisation contact "im_2_<userId>"). Wrong or expired sig: 70001; kicked (see /im/kick): 6208.
 *   POST /im/login {userId,userSig}                       POST /im/logout {userId,userSig}
 *   POST /im/send {userId,userSig,to,type:"text",text | type:"custom",data,description,extension} -> {message}
 *   GET  /im/messages ?userId&userSig&since=<id, 0 = all>[&peer=]  -> {messages:[{id,from,to,time,type,...,read}]}
 *   GET  /im/conversations ?userId&userSig -> {conversations:[{peer,unread,nickName,faceUrl,lastMessage}]} newest first
 *   POST /im/read {userId,userSig,peer}                   POST /im/conversation/delete {userId,userSig,peer}
 *   GET  /im/profile ?userId&userSig&ids=a,b -> {profiles:[{userId,nickName,faceUrl}]}
 *   Test side (no sig): POST /im/org/send {from: organisation contact IM id or user id, to: teacher IM id or mobile,
 *     text | type,data,description,extension} -> {message};  GET /im/sig?userId= -> {userSig};
 *     POST /im/expire {userId} (all its sigs expire: 70001);  POST /im/kick {userId} (its sigs answer 6208).
 * Push (for the TPNS stand-in). Pushes for an account (the teacher's IM id, which the app binds) wait here until taken.
 *   POST /push/bind {account, token}     POST /push/unbind {token} or {account}
 *   GET  /push/poll?token=[&waitMs=]     -> {pushes:[{id,account,title,content,customContent(JSON text),time}]}
 *                                           (returns and removes the pending pushes of the accounts bound to token)
 *   POST /push/add {account (IM id or mobile), title, content, customContent (object or JSON text)} -> {id}
 *     (for a teacher it is also kept as a notification, read by apis/sys/push/*)
 * Acting as the platform or an organisation in runs and tests:
 *   GET  /admin/sms?mobile=[&scene=]  -> {smsCode}          (the SMS code is also printed to System.out)
 *   POST /admin/review {mobile, kind:"auth"|"pluralist", pass:true|false, reason}   (qualification review + push)
 *   POST /admin/interview {mobile, organUserId, jobType:1 course|2 position, jobId, interviewDate:"yyyy-MM-dd",
 *        interviewBeginTime:"yyyy-MM-dd HH:mm:ss", interviewBeginTimeEnd?, interviewRequirements?} -> {id}
 *   POST /admin/interview/update {mobile, id, interviewStatus?, organizationInterviewEvaluation?}
 *   POST /admin/chat/state {mobile, organUserId, exchangeMobileStatus?, resumeSendingStatus?, interestedStatus?}
 *   POST /admin/ban {mobile, code:206|208, msg}   POST /admin/unban {mobile}
 * OSS: `POST apis/aliyun/file/upload/sts` hands out STS keys for one object key with endpoint http://127.0.0.1:PORT;
 *   PUT /<bucket>/<key> (path style, as the SDK does for an IP endpoint; V1 signature checked) stores the object,
 *   GET /<bucket>/<key> or GET /<key> serves it. GET /static/<name>.png serves a generated picture, GET /download/<f>
 *   a file (the version entry's appUrl). A link to a stored object in an app request (the app writes it as
 *   https://bucket.endpoint/key) is kept as this server's URL of the object.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String TOKEN_INVALID = "Token无效或者已经过期";
    static final String IM_PREFIX = "im";

    /** One lock for all state; long polls wait on it. */
    final Object lock = new Object();
    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    final String base;
    final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private long seq = 10000;

    // accounts
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> byMobile = new HashMap<>();
    final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // mobile#scene -> {code, expires millis}
    private final Map<String, String> lastSms = new HashMap<>();      // mobile -> last code of any scene
    // chat server
    final List<JsonObject> imMessages = new ArrayList<>();
    private final Map<String, Integer> sigEpoch = new HashMap<>();     // IM id -> epoch, raised by /im/expire
    private final Map<String, Integer> kickEpoch = new HashMap<>();    // IM id -> epoch of sigs that are kicked
    private final Map<String, Map<String, Long>> deletedUpTo = new HashMap<>(); // IM id -> peer -> last deleted id
    // push
    private final Map<String, String> pushTokens = new HashMap<>();    // token -> account
    private final Map<String, List<JsonObject>> pendingPushes = new HashMap<>();
    // object store
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Map<String, String[]> stsKeys = new HashMap<>();     // ak -> {sk, securityToken, key, expires}
    final List<JsonObject> scanLogins = new ArrayList<>();

    private BackendServer(int port, String dataFile) throws IOException {
        random.nextBytes(secret);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = resolve(loadData(dataFile)).getAsJsonObject();
        loadOrganisationUsers();
        registerOwnRoutes();
        new AppRoutes(this).register();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ------------------------------------------------------------------ public API (runs and tests)

    /** Binds 127.0.0.1:port (0 = a free port) and serves; dataFile null = the shipped data.json. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's SPUtils "host". */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (any scene), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (lock) {
            return lastSms.get(mobile);
        }
    }

    /** The IM id of the account of this phone, or null. */
    public String imIdOf(String mobile) {
        synchronized (lock) {
            Account a = byMobile.get(mobile);
            return a == null ? null : a.imId();
        }
    }

    /** A fresh UserSig for an IM id (for a test that logs in as an organisation's contact). */
    public String userSig(String imId) {
        synchronized (lock) {
            return issueSig(imId);
        }
    }

    /** The organisation contact (IM id or user id) sends a text to the teacher (IM id or phone); returns the message. */
    public JsonObject orgSendMessage(String from, String to, String text) {
        synchronized (lock) {
            JsonObject body = obj("from", from, "to", to, "type", "text", "text", text);
            return orgSend(body);
        }
    }

    /** Adds a push for an account (IM id or phone); customContent is JSON text or null. Returns its id. */
    public long addPush(String account, String title, String content, String customContent) {
        synchronized (lock) {
            return pushAdd(account, title, content, customContent == null ? new JsonObject() : JsonParser.parseString(customContent));
        }
    }

    /** Reviews the latest qualification ("auth") or part-time ("pluralist") submission of the phone's teacher. */
    public void review(String mobile, String kind, boolean pass, String reason) {
        synchronized (lock) {
            adminReview(obj("mobile", mobile, "kind", kind, "pass", pass, "reason", reason));
        }
    }

    /** An organisation contact invites the phone's teacher to an interview (fields as /admin/interview); returns its id. */
    public long inviteInterview(JsonObject fields) {
        synchronized (lock) {
            return adminInterview(fields);
        }
    }

    /** Bans (code 206 or 208) or, with code 0, lifts the ban of the account of this phone. */
    public void ban(String mobile, int code, String msg) {
        synchronized (lock) {
            Account a = need(byMobile.get(mobile), "no such account");
            a.banCode = code;
            a.banMsg = msg == null ? "" : msg;
        }
    }

    /**
     * A teacher account as user/reg makes it (userType 1); perfect: its simple profile filled in as teacher/info/simple/init
     * stores it. Returns the IM id.
     */
    public String createTeacher(String mobile, String password, boolean perfect) {
        synchronized (lock) {
            if (byMobile.containsKey(mobile)) throw new IllegalStateException(mobile + " is registered");
            Account a = new Account(nextId(), 1);
            a.mobile = mobile;
            a.password = password;
            accounts.put(a.id, a);
            byMobile.put(mobile, a);
            if (perfect) {
                a.perfect = 1;
                merge(a.profile, obj("headImg", base + "static/avatar.png", "realName", "王老师", "nickName", "王老师",
                        "sex", 1, "birthDate", "1990-01-01", "currentStayProvinceCode", "110000",
                        "currentStayProvinceName", "北京市", "currentStayCityCode", "110100", "currentStayCityName", "北京城区",
                        "currentStayAreaCode", "110101", "currentStayAreaName", "东城区", "graduationSchool", "北京师范大学",
                        "educationType", "EDUCATION", "educationKey", "BENKE", "educationValue", "本科", "eduLevelType", 1,
                        "attendWorkTime", "2015-07", "nowWages", "5000-10000", "teacherType", 1));
            }
            return a.imId();
        }
    }

    /** Publishes a new teacher-app version (its apk under /download/); the version check answers the highest. */
    public void addVersion(String version, String updateContent, int mustUpdate) {
        synchronized (lock) {
            data.getAsJsonArray("versions").add(obj("id", nextId(), "appType", 1, "platformType", 1, "version", version,
                    "appUrl", base + "download/teacher-" + version + ".apk", "updateContent", updateContent,
                    "mustUpdate", mustUpdate, "createTime", now()));
        }
    }

    /** An organisation publishes a lesson order (fields as data.json's courses, dates as "@today+7d 18:00", no id). */
    public void publishCourse(JsonObject fields) {
        synchronized (lock) {
            fields.addProperty("id", nextId());
            data.getAsJsonArray("courses").add(resolve(fields));
        }
    }

    /** Kicks the IM id offline (as POST /im/kick): its sigs answer 6208. */
    public void kickIm(String imId) {
        synchronized (lock) {
            kickEpoch.put(imId, sigEpoch.getOrDefault(imId, 0));
            sigEpoch.merge(imId, 1, Integer::sum);
        }
    }

    /** Whether a device is bound for pushes to this account (the teacher's IM id). */
    public boolean pushBound(String account) {
        synchronized (lock) {
            return pushTokens.containsValue(account);
        }
    }

    /** The bytes of a stored object, by any URL or key that ends with its key; null if none. */
    public byte[] ossObject(String urlOrKey) {
        synchronized (lock) {
            String key = findObjectKey(urlOrKey);
            return key == null ? null : objects.get(key);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String file = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
            else if ("--data".equals(args[i])) file = args[i + 1];
        }
        BackendServer s = start(port, file);
        System.out.println("Backend stand-in serving at " + s.baseUrl());
    }

    // ------------------------------------------------------------------ accounts

    static final class Account {
        final long id;
        final int userType;
        String mobile;
        String password;
        String token;
        boolean cancelled;
        int banCode;
        String banMsg = "";
        int perfect;
        int auth;
        int pluralist;
        long created = System.currentTimeMillis();
        /** What the teacher saved; for an organisation contact its data.json entry. */
        JsonObject profile = new JsonObject();
        JsonObject teachStyle;
        JsonObject jobState;
        final Map<String, List<JsonObject>> lists = new HashMap<>();
        /** Chat records with organisation contacts, by chat id (= the contact's IM id). */
        final Map<String, JsonObject> chats = new LinkedHashMap<>();
        final List<String> keywords = new ArrayList<>();

        Account(long id, int userType) {
            this.id = id;
            this.userType = userType;
        }

        String imId() {
            return IM_PREFIX + "_" + userType + "_" + id;
        }

        List<JsonObject> list(String kind) {
            return lists.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    long nextId() {
        return ++seq;
    }

    String newToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    Account accountByIm(String imId) {
        if (imId == null) return null;
        String[] p = imId.split("_");
        if (p.length != 3 || !IM_PREFIX.equals(p[0])) return null;
        try {
            Account a = accounts.get(Long.parseLong(p[2]));
            return a != null && !a.cancelled && String.valueOf(a.userType).equals(p[1]) ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An IM id, a user id or a phone number. */
    Account findAccount(String any) {
        if (any == null || any.isEmpty()) return null;
        Account a = accountByIm(any);
        if (a == null) a = byMobile.get(any);
        if (a == null && any.matches("\\d{1,12}")) a = accounts.get(Long.parseLong(any));
        return a != null && !a.cancelled ? a : null;
    }

    /** SMS code for phone + scene, printed to the log. */
    String sendSms(String mobile, String scene) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile + "#" + scene, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000)});
        lastSms.put(mobile, code);
        System.out.println("SMS code for " + mobile + " scene " + scene + ": " + code);
        return code;
    }

    /** Checks and uses up the code for phone + scene. */
    void checkSms(String mobile, String scene, String code) {
        String[] c = smsCodes.get(mobile + "#" + scene);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new ApiError(400, "请先获取验证码");
        if (!c[0].equals(code)) throw new ApiError(400, "验证码错误");
        smsCodes.remove(mobile + "#" + scene);
    }

    private void loadOrganisationUsers() {
        for (JsonElement o : arr(data, "organizations")) {
            for (JsonElement u : arr(o.getAsJsonObject(), "users")) {
                JsonObject uo = u.getAsJsonObject();
                Account a = new Account(uo.get("userId").getAsLong(), 2);
                a.mobile = str(uo, "mobile");
                a.password = str(uo, "password");
                a.perfect = 1;
                a.profile = uo.deepCopy();
                a.profile.addProperty("organId", o.getAsJsonObject().get("id").getAsLong());
                accounts.put(a.id, a);
                if (!a.mobile.isEmpty()) byMobile.put(a.mobile, a);
            }
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final boolean app;
        final Handler handler;

        Route(String method, String path, boolean auth, boolean app, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.auth = auth;
            this.app = app;
            this.handler = handler;
        }
    }

    /** An app endpoint (envelope {success, code, msg, data}); auth = needs a valid token in Authorization. */
    void app(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path, auth, true, h));
    }

    /** A /im/, /push/ or /admin/ endpoint (answer {"code":0, ...fields}). */
    private void own(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, false, h));
    }

    /** One request: query parameters, JSON body, path variables, the caller's account. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Account user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray array() {
            return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        /** A path variable, query parameter or body field as text; "" if none. */
        String s(String k) {
            if (vars.containsKey(k)) return vars.get(k);
            if (query.containsKey(k)) return query.get(k);
            JsonElement e = obj().get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? plain(e.getAsJsonPrimitive()) : e.toString();
        }

        long l(String k, long def) {
            String v = s(k);
            try {
                return v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, l(k, def)));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("server/")) path = path.substring(7);
            if ("PUT".equals(method)) {
                ossPut(ex, path, body);
                return;
            }
            if ("GET".equals(method) && serveFile(ex, path)) return;
            Req r = new Req(method, path);
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) r.body = servedLinks(JsonParser.parseString(text));
            Route route = null;
            for (Route rt : routes) {
                if (rt.method.equals(method) && match(rt.parts, path, r.vars)) {
                    route = rt;
                    break;
                }
                r.vars.clear();
            }
            JsonObject answer;
            if (route == null) {
                answer = envelope(404, "no such endpoint: " + method + " " + path, null, true);
            } else {
                synchronized (lock) {
                    try {
                        if (route.auth) r.user = authorise(r);
                        else r.user = byToken.get(r.headers.getOrDefault("authorization", ""));
                        Object out = route.handler.handle(r);
                        answer = route.app ? envelope(200, "操作成功", out, true) : ownAnswer(0, null, out);
                    } catch (ApiError e) {
                        answer = route.app ? envelope(e.code, e.getMessage(), null, false) : ownAnswer(e.code, e.getMessage(), null);
                    }
                }
            }
            if (Boolean.getBoolean("backend.verbose")) {
                System.out.println("[backend] " + method + " " + path + " -> " + answer.get("code"));
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    GSON.toJson(envelope(500, String.valueOf(e), null, false)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Account authorise(Req r) {
        Account a = byToken.get(r.headers.getOrDefault("authorization", ""));
        if (a == null || a.cancelled) throw new ApiError(409, TOKEN_INVALID);
        if (a.banCode != 0) throw new ApiError(a.banCode, a.banMsg);
        return a;
    }

    private static boolean match(String[] parts, String path, Map<String, String> vars) {
        String[] p = path.split("/");
        if (p.length != parts.length) return false;
        for (int i = 0; i < p.length; i++) {
            if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), p[i]);
            else if (!parts[i].equals(p[i])) return false;
        }
        return true;
    }

    private static JsonObject envelope(int code, String msg, Object data, boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("retTime", now());
        // A success always carries data: the app's callbacks take a non-null value.
        if (success) o.add("data", data == null ? new JsonPrimitive(true) : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject ownAnswer(int code, String desc, Object out) {
        JsonObject o = out instanceof JsonObject ? ((JsonObject) out).deepCopy() : new JsonObject();
        o.addProperty("code", code);
        if (desc != null) o.addProperty("desc", desc);
        return o;
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    // ------------------------------------------------------------------ JSON and time helpers

    static String plain(JsonPrimitive p) {
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        return p.getAsString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? plain(e.getAsJsonPrimitive()) : e.toString();
    }

    static long num(JsonObject o, String k) {
        try {
            String v = str(o, k);
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** A JSON object from key/value pairs (values: JsonElement, String, Number, Boolean, or anything Gson takes). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.remove(k);
        else o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }

    /** Copies every field of src into dst (null fields remove). */
    static void merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (e.getValue().isJsonNull()) dst.remove(e.getKey());
            else dst.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** Gives each named field that is missing or null the default: "" for fields of strs, 0 for those of ints. */
    static JsonObject fill(JsonObject o, String strs, String ints) {
        for (String k : strs.split(",")) if (!k.isEmpty() && (!o.has(k) || o.get(k).isJsonNull())) o.addProperty(k, "");
        for (String k : ints.split(",")) if (!k.isEmpty() && (!o.has(k) || o.get(k).isJsonNull() || str(o, k).isEmpty())) o.addProperty(k, 0);
        return o;
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (str(o, field).equals(value)) return o;
        return null;
    }

    static <T> T need(T t, String msg) {
        if (t == null) throw new ApiError(400, msg);
        return t;
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }

    /** Millis of a "yyyy-MM-dd[ HH:mm[:ss]]" text, or 0. */
    static long millis(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f, Locale.ROOT);
                p.setLenient(false);
                if (s != null && s.length() == f.length()) return p.parse(s).getTime();
            } catch (Exception ignored) {
                // try the next form
            }
        }
        return 0;
    }

    /** Page of a list as PageCommonEntity: records, total, size, current, searchCount, pages. */
    static JsonObject page(List<JsonObject> all, long pageNum, long pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        long from = Math.min(all.size(), (pageNum - 1) * pageSize);
        long to = Math.min(all.size(), from + pageSize);
        JsonArray records = new JsonArray();
        for (JsonObject o : all.subList((int) from, (int) to)) records.add(o);
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", pageSize > Integer.MAX_VALUE ? Integer.MAX_VALUE : pageSize);
        p.addProperty("current", pageNum);
        p.addProperty("searchCount", true);
        p.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return p;
    }

    // ------------------------------------------------------------------ data file

    private static JsonElement loadData(String file) throws IOException {
        if (file != null) return JsonParser.parseString(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        if (in == null) {
            File f = new File("stubs/backend/data.json");
            if (!f.exists()) throw new IOException("data.json not found on the class path nor at " + f.getAbsolutePath());
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    private static final Pattern REL_DATE = Pattern.compile("@(today|now)([+-]\\d+)d( \\d{2}:\\d{2})?");

    /** Resolves "@base/" to this server's URL and "@today+3d 10:00" / "@now-2d" to dates, in every string. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolve(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("@base/")) return new JsonPrimitive(base + s.substring(6));
            Matcher m = REL_DATE.matcher(s);
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2)));
                if (m.group(3) != null) {
                    String[] hm = m.group(3).trim().split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                    c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                    c.set(Calendar.SECOND, 0);
                } else if ("today".equals(m.group(1))) {
                    return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()));
                }
                return new JsonPrimitive(fmt(c.getTime()));
            }
        }
        return e;
    }

    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("static/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", png(path.hashCode() & 0xffffff | 0x404040));
            return true;
        }
        if (path.startsWith("static/")) {
            // any other static file: a few bytes named after it
            send(ex, 200, "application/octet-stream", path.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (path.startsWith("download/")) {
            // an empty zip archive (the container format of an apk)
            byte[] zip = new byte[22];
            zip[0] = 0x50;
            zip[1] = 0x4b;
            zip[2] = 0x05;
            zip[3] = 0x06;
            send(ex, 200, "application/vnd.android.package-archive", zip);
            return true;
        }
        byte[] bytes;
        String type;
        synchronized (lock) {
            String key = ossKeyOf(path);
            bytes = key == null ? null : objects.get(key);
            type = key == null ? null : objectTypes.get(key);
        }
        if (bytes == null) return false;
        send(ex, 200, type, bytes);
        return true;
    }

    /** A 64x64 PNG of one colour (rgb). */
    static byte[] png(int rgb) throws IOException {
        byte[] raw = new byte[64 * (1 + 64 * 3)];
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                int i = y * (1 + 64 * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(out, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }

    // ------------------------------------------------------------------ object store (OSS)

    String bucket() {
        String b = str(data.getAsJsonObject("config"), "ossBucket");
        return b.isEmpty() ? "alberia-test" : b;
    }

    /** STS answer for one object key: the OssConfigEntity fields. */
    JsonObject issueSts(String businessType, String suffix) {
        String sfx = suffix.startsWith(".") ? suffix.substring(1) : suffix;
        String dir = businessType.isEmpty() ? "common" : businessType.replaceAll("[^A-Za-z0-9_-]", "_");
        String key = dir + "/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/" + newToken()
                + (sfx.isEmpty() ? "" : "." + sfx);
        String ak = "STS." + newToken();
        String sk = newToken();
        String token = newToken() + newToken();
        stsKeys.put(ak, new String[]{sk, token, key, String.valueOf(System.currentTimeMillis() + 3600_000)});
        return obj("bucketName", bucket(), "endpoint", base.substring(0, base.length() - 1), "accessKeyId", ak,
                "accessKeySecret", sk, "securityToken", token, "keyName", key);
    }

    private void ossPut(HttpExchange ex, String path, byte[] body) throws IOException {
        String b = bucket();
        String key = path.startsWith(b + "/") ? path.substring(b.length() + 1) : path;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String error = null;
        synchronized (lock) {
            String[] sts = null;
            String ak = "";
            if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4) {
                ak = auth.substring(4, auth.lastIndexOf(':'));
                sts = stsKeys.get(ak);
            }
            if (sts == null || Long.parseLong(sts[3]) < System.currentTimeMillis()) error = "InvalidAccessKeyId";
            else if (!sts[1].equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) error = "InvalidSecurityToken";
            else if (!sts[2].equals(key)) error = "AccessDenied";
            else {
                // V1 signature: VERB \n Content-MD5 \n Content-Type \n Date \n x-oss-* headers /bucket/key
                TreeMap<String, String> oss = new TreeMap<>();
                ex.getRequestHeaders().forEach((k, v) -> {
                    String lk = k.toLowerCase(Locale.ROOT);
                    if (lk.startsWith("x-oss-")) oss.put(lk, v.get(0).trim());
                });
                StringBuilder s = new StringBuilder("PUT\n");
                for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
                    String v = ex.getRequestHeaders().getFirst(h);
                    s.append(v == null ? "" : v.trim()).append('\n');
                }
                oss.forEach((k, v) -> s.append(k).append(':').append(v).append('\n'));
                s.append('/').append(b).append('/').append(key);
                String expected = "OSS " + ak + ":" + hmac("HmacSHA1", sts[0].getBytes(StandardCharsets.UTF_8), s.toString());
                if (!expected.equals(auth)) {
                    error = "SignatureDoesNotMatch";
                    System.out.println("[backend] OSS signature mismatch, string to sign: " + s.toString().replace("\n", "\\n"));
                } else {
                    objects.put(key, body);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    objectTypes.put(key, type == null ? "application/octet-stream" : type);
                }
            }
        }
        String requestId = newToken();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        if (error != null) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + error + "</Code><Message>" + error
                    + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
            send(ex, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
        send(ex, 200, null, new byte[0]);
    }

    private String ossKeyOf(String path) {
        String b = bucket();
        if (path.startsWith(b + "/") && objects.containsKey(path.substring(b.length() + 1))) return path.substring(b.length() + 1);
        return objects.containsKey(path) ? path : null;
    }

    /** A stored object's URL on this server (the app writes its OSS link as https://bucket.endpoint/key), else urlOrKey. */
    public String served(String urlOrKey) {
        synchronized (lock) {
            String key = findObjectKey(urlOrKey);
            return key == null ? urlOrKey : base + key;
        }
    }

    /**
     * [e] with each link to a stored object as this server's own URL: the app writes its OSS links as
     * https://bucket.endpoint/key, which the SDK's endpoint (with its http:// scheme, as it needs for an IP) makes no
     * address; what the app shows back from its data (avatar, qualification pictures, album, cases, trial videos) then
     * loads from here.
     */
    private JsonElement servedLinks(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = served(e.getAsString());
            return v.equals(e.getAsString()) ? e : new JsonPrimitive(v);
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(servedLinks(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), servedLinks(x.getValue()));
            return o;
        }
        return e;
    }

    private String findObjectKey(String urlOrKey) {
        for (String k : objects.keySet()) if (urlOrKey.endsWith("/" + k) || urlOrKey.equals(k)) return k;
        return null;
    }

    static String hmac(String alg, byte[] key, String text) {
        try {
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(key, alg));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02X", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ chat server (/im/)

    /** A UserSig for an IM id: id, expiry, epoch and an HMAC over them. */
    String issueSig(String imId) {
        long expires = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
        String body = imId + ":" + expires + ":" + sigEpoch.getOrDefault(imId, 0);
        String sig = body + ":" + hmac("HmacSHA256", secret, body);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(sig.getBytes(StandardCharsets.UTF_8));
    }

    private void checkSig(String imId, String sig) {
        String text;
        try {
            text = new String(Base64.getUrlDecoder().decode(sig), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(70001, "userSig invalid / expired");
        }
        int cut = text.lastIndexOf(':');
        String[] p = text.split(":");
        if (cut < 0 || p.length != 4 || !p[0].equals(imId) || !hmac("HmacSHA256", secret, text.substring(0, cut)).equals(p[3])
                || Long.parseLong(p[1]) < System.currentTimeMillis() / 1000) {
            throw new ApiError(70001, "userSig invalid / expired");
        }
        int epoch = Integer.parseInt(p[2]);
        if (kickEpoch.containsKey(imId) && kickEpoch.get(imId) == epoch) throw new ApiError(6208, "kicked offline");
        if (epoch != sigEpoch.getOrDefault(imId, 0)) throw new ApiError(70001, "userSig invalid / expired");
    }

    private String imUser(Req r) {
        String id = r.s("userId");
        checkSig(id, r.s("userSig"));
        return id;
    }

    private JsonObject profileOf(String imId) {
        Account a = accountByIm(imId);
        String nick = "";
        String face = "";
        if (a != null) {
            nick = str(a.profile, "nickName");
            if (nick.isEmpty()) nick = str(a.profile, "realName");
            face = str(a.profile, "headImg");
        }
        return obj("userId", imId, "nickName", nick, "faceUrl", face);
    }

    /** Stores a message from -> to with the content fields of body and does the chat records' bookkeeping. */
    JsonObject imStore(String from, String to, JsonObject body) {
        JsonObject m = obj("id", nextId(), "from", from, "to", to, "time", System.currentTimeMillis() / 1000);
        String type = "custom".equals(str(body, "type")) ? "custom" : "text";
        m.addProperty("type", type);
        if ("custom".equals(type)) {
            m.addProperty("data", str(body, "data"));
            m.addProperty("description", str(body, "description"));
            m.addProperty("extension", str(body, "extension"));
        } else {
            m.addProperty("text", str(body, "text"));
        }
        m.addProperty("read", false);
        imMessages.add(m);
        Account fa = accountByIm(from);
        Account ta = accountByIm(to);
        if (fa != null && ta != null && fa.userType == 2 && ta.userType == 1) {
            JsonObject chat = ta.chats.get(from);
            if (chat == null) {
                chat = AppRoutes.newChat(fa);
                chat.addProperty("greet", 1);
                chat.addProperty("greetMsg", "text".equals(type) ? str(m, "text") : str(m, "description"));
                ta.chats.put(from, chat);
            }
            chat.addProperty("receiveUserReturn", 1);
            chat.addProperty("time", now());
        } else if (fa != null && ta != null && fa.userType == 1 && ta.userType == 2) {
            JsonObject chat = fa.chats.get(to);
            if (chat == null) fa.chats.put(to, chat = AppRoutes.newChat(ta));
            chat.addProperty("teacherReply", 1);
            chat.addProperty("time", now());
        }
        lock.notifyAll();
        return m;
    }

    private boolean visible(String user, JsonObject m) {
        String from = str(m, "from");
        String to = str(m, "to");
        if (!from.equals(user) && !to.equals(user)) return false;
        String peer = from.equals(user) ? to : from;
        Long cut = deletedUpTo.getOrDefault(user, new HashMap<>()).get(peer);
        return cut == null || num(m, "id") > cut;
    }

    JsonObject orgSend(JsonObject b) {
        Account org = need(findAccount(str(b, "from")), "unknown sender");
        Account teacher = need(findAccount(str(b, "to")), "unknown receiver");
        if (org.userType != 2 || teacher.userType != 1) throw new ApiError(400, "from must be an organisation contact, to a teacher");
        return imStore(org.imId(), teacher.imId(), b);
    }

    private void registerOwnRoutes() {
        own("POST", "im/login", r -> {
            imUser(r);
            return null;
        });
        own("POST", "im/logout", r -> {
            imUser(r);
            return null;
        });
        own("POST", "im/send", r -> {
            String me = imUser(r);
            String to = r.s("to");
            if (to.isEmpty()) throw new ApiError(6017, "no receiver");
            return obj("message", imStore(me, to, r.obj()));
        });
        own("GET", "im/messages", r -> {
            String me = imUser(r);
            long since = r.l("since", 0);
            String peer = r.s("peer");
            long wait = Math.min(r.l("waitMs", 0), 30_000);
            long until = System.currentTimeMillis() + wait;
            while (true) {
                JsonArray out = new JsonArray();
                for (JsonObject m : imMessages) {
                    if (num(m, "id") > since && visible(me, m)
                            && (peer.isEmpty() || str(m, "from").equals(peer) || str(m, "to").equals(peer))) out.add(m);
                }
                long left = until - System.currentTimeMillis();
                if (out.size() > 0 || left <= 0) return obj("messages", out);
                lock.wait(left);
            }
        });
        own("GET", "im/conversations", r -> {
            String me = imUser(r);
            Map<String, JsonObject> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new HashMap<>();
            for (JsonObject m : imMessages) {
                if (!visible(me, m)) continue;
                String peer = str(m, "from").equals(me) ? str(m, "to") : str(m, "from");
                last.put(peer, m);
                if (str(m, "to").equals(me) && !m.get("read").getAsBoolean()) unread.merge(peer, 1, Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                JsonObject c = profileOf(e.getKey());
                c.remove("userId");
                c.addProperty("peer", e.getKey());
                c.addProperty("unread", unread.getOrDefault(e.getKey(), 0));
                c.add("lastMessage", e.getValue());
                list.add(c);
            }
            list.sort((a, b) -> Long.compare(num(b.getAsJsonObject("lastMessage"), "id"), num(a.getAsJsonObject("lastMessage"), "id")));
            JsonArray a = new JsonArray();
            list.forEach(a::add);
            return obj("conversations", a);
        });
        own("POST", "im/read", r -> {
            String me = imUser(r);
            String peer = r.s("peer");
            for (JsonObject m : imMessages) {
                if (str(m, "to").equals(me) && str(m, "from").equals(peer)) m.addProperty("read", true);
            }
            return null;
        });
        own("POST", "im/conversation/delete", r -> {
            String me = imUser(r);
            String peer = r.s("peer");
            long lastId = 0;
            for (JsonObject m : imMessages) if (visible(me, m) && (str(m, "from").equals(peer) || str(m, "to").equals(peer))) lastId = num(m, "id");
            deletedUpTo.computeIfAbsent(me, k -> new HashMap<>()).put(peer, lastId);
            return null;
        });
        own("GET", "im/profile", r -> {
            imUser(r);
            JsonArray a = new JsonArray();
            for (String id : r.s("ids").split(",")) if (!id.trim().isEmpty()) a.add(profileOf(id.trim()));
            return obj("profiles", a);
        });
        own("POST", "im/org/send", r -> obj("message", orgSend(r.obj())));
        own("GET", "im/sig", r -> obj("userSig", issueSig(r.s("userId"))));
        own("POST", "im/expire", r -> {
            sigEpoch.merge(r.s("userId"), 1, Integer::sum);
            return null;
        });
        own("POST", "im/kick", r -> {
            kickEpoch.put(r.s("userId"), sigEpoch.getOrDefault(r.s("userId"), 0));
            sigEpoch.merge(r.s("userId"), 1, Integer::sum);
            return null;
        });

        // push
        own("POST", "push/bind", r -> {
            if (r.s("token").isEmpty() || r.s("account").isEmpty()) throw new ApiError(400, "account and token needed");
            pushTokens.put(r.s("token"), r.s("account"));
            lock.notifyAll();
            return null;
        });
        own("POST", "push/unbind", r -> {
            pushTokens.remove(r.s("token"));
            if (!r.s("account").isEmpty()) pushTokens.values().removeIf(a -> a.equals(r.s("account")));
            return null;
        });
        own("GET", "push/poll", r -> {
            long until = System.currentTimeMillis() + Math.min(r.l("waitMs", 0), 30_000);
            while (true) {
                String account = pushTokens.get(r.s("token"));
                JsonArray out = new JsonArray();
                List<JsonObject> pending = account == null ? null : pendingPushes.remove(account);
                if (pending != null) pending.forEach(out::add);
                long left = until - System.currentTimeMillis();
                if (out.size() > 0 || left <= 0) return obj("pushes", out);
                lock.wait(left);
            }
        });
        own("POST", "push/add", r -> {
            JsonElement cc = r.obj().get("customContent");
            if (cc != null && cc.isJsonPrimitive()) cc = JsonParser.parseString(cc.getAsString());
            return obj("id", pushAdd(r.s("account"), r.s("title"), r.s("content"), cc == null ? new JsonObject() : cc));
        });

        // the platform's and the organisations' side
        own("GET", "admin/sms", r -> {
            String[] c = smsCodes.get(r.s("mobile") + "#" + r.s("scene"));
            String code = c != null ? c[0] : lastSms.get(r.s("mobile"));
            return obj("smsCode", need(code, "no code sent to this phone"));
        });
        own("POST", "admin/review", r -> {
            adminReview(r.obj());
            return null;
        });
        own("POST", "admin/interview", r -> obj("id", adminInterview(r.obj())));
        own("POST", "admin/interview/update", r -> {
            Account t = need(findAccount(r.s("mobile")), "no such teacher");
            JsonObject iv = need(find(t.list("interviews"), "id", r.s("id")), "no such interview");
            if (!r.s("interviewStatus").isEmpty()) iv.addProperty("interviewStatus", r.i("interviewStatus", 0));
            if (r.obj().has("organizationInterviewEvaluation")) {
                iv.addProperty("organizationInterviewEvaluation", r.s("organizationInterviewEvaluation"));
                long st = AppRoutes.interviewStatus(iv);
                iv.addProperty("interviewStatus", st == 5 ? 6 : st == 3 ? 4 : st);
            }
            iv.addProperty("updateTime", now());
            return null;
        });
        own("POST", "admin/chat/state", r -> {
            Account t = need(findAccount(r.s("mobile")), "no such teacher");
            Account org = need(findAccount(r.s("organUserId")), "no such organisation contact");
            JsonObject chat = t.chats.computeIfAbsent(org.imId(), k -> AppRoutes.newChat(org));
            for (String k : new String[]{"exchangeMobileStatus", "resumeSendingStatus", "interestedStatus", "receiveUserReturn"}) {
                if (!r.s(k).isEmpty()) chat.addProperty(k, r.i(k, 0));
            }
            return null;
        });
        own("POST", "admin/ban", r -> {
            Account a = need(findAccount(r.s("mobile")), "no such account");
            a.banCode = r.i("code", 208);
            a.banMsg = r.s("msg").isEmpty() ? "账号已被封禁" : r.s("msg");
            return null;
        });
        own("POST", "admin/unban", r -> {
            need(findAccount(r.s("mobile")), "no such account").banCode = 0;
            return null;
        });
    }

    // ------------------------------------------------------------------ push, notifications, reviews, interviews

    /** Queues a push for the account and, for a teacher, keeps it as a notification. */
    long pushAdd(String account, String title, String content, JsonElement customContent) {
        Account a = findAccount(account);
        String acc = a != null ? a.imId() : account;
        long id = nextId();
        JsonObject cc = customContent != null && customContent.isJsonObject() ? customContent.getAsJsonObject() : new JsonObject();
        if (a != null && a.userType == 1) {
            JsonObject n = notification(a, title, content, cc);
            cc = JsonParser.parseString(str(n, "paramsJson")).getAsJsonObject();
            id = num(n, "id");
        }
        JsonObject p = obj("id", id, "account", acc, "title", title, "content", content, "customContent", cc.toString(),
                "time", System.currentTimeMillis() / 1000);
        pendingPushes.computeIfAbsent(acc, k -> new ArrayList<>()).add(p);
        lock.notifyAll();
        return id;
    }

    /** A notification record as NotificationPushItemEntity; its paramsJson is a full NotificationCustomContentEntity. */
    JsonObject notification(Account a, String title, String content, JsonObject params) {
        long time = System.currentTimeMillis();
        JsonObject p = params.deepCopy();
        if (!p.has("pushType")) p.addProperty("pushType", 3);
        p.addProperty("pushTime", time);
        if (!p.has("params") || !p.get("params").isJsonObject()) p.add("params", new JsonObject());
        fill(p, "pushCode,failReason,realName,identityNo,identityFaceImg,educationName,educationImg,certificateName,"
                        + "certificateImg,businessLicenseNum,businessLicenseImg,companyLegalPerson,chargePersonName,identityHeadImg,"
                        + "identityBackImg,organContactsName,organContactsMobile,remark,interviewId",
                "notificationType,authId,status,certificateType");
        JsonObject n = obj("id", nextId(), "title", title, "content", content, "createTime", time, "haveRead", 0,
                "pushType", num(p, "pushType"), "userId", a.id, "userType", 1, "paramsJson", p.toString());
        a.list("notifications").add(0, n);
        return n;
    }

    void adminReview(JsonObject b) {
        Account t = need(findAccount(str(b, "mobile")), "no such teacher");
        boolean pluralist = "pluralist".equals(str(b, "kind"));
        List<JsonObject> subs = t.list(pluralist ? "pluralistAuth" : "auth");
        need(subs.isEmpty() ? null : subs, "nothing submitted");
        JsonObject s = subs.get(subs.size() - 1);
        boolean pass = "true".equals(str(b, "pass"));
        s.addProperty("status", pass ? 2 : 3);
        s.addProperty("failReason", pass ? "" : str(b, "reason"));
        s.addProperty("updateTime", now());
        if (pluralist) t.pluralist = pass ? 2 : 3;
        else t.auth = pass ? 2 : 3;
        JsonObject cc = s.deepCopy();
        cc.addProperty("notificationType", pass ? 0 : 1);
        cc.addProperty("pushCode", pluralist ? "PLURALIST_TEACHER_AUTHENTICATION" : "TEACHER_AUTHENTICATION");
        cc.addProperty("pushType", 1);
        cc.addProperty("authId", num(s, "id"));
        cc.addProperty("status", pass ? 1 : 0);
        pushAdd(t.imId(), pass ? "认证审核通过" : "认证审核未通过",
                pass ? "您提交的资质认证已审核通过" : "您提交的资质认证未通过：" + str(b, "reason"), cc);
    }

    long adminInterview(JsonObject b) {
        Account t = need(findAccount(str(b, "mobile")), "no such teacher");
        Account org = need(findAccount(str(b, "organUserId")), "no such organisation contact");
        JsonObject organ = need(AppRoutes.organ(this, num(org.profile, "organId")), "no such organisation");
        long jobType = num(b, "jobType") == 1 ? 1 : 2;
        JsonObject job = jobType == 1 ? find(objects(arr(data, "courses")), "id", str(b, "jobId"))
                : find(objects(arr(data, "positions")), "id", str(b, "jobId"));
        need(job, "no such job");
        String date = str(b, "interviewDate");
        String begin = str(b, "interviewBeginTime").isEmpty() ? date + " 10:00:00" : str(b, "interviewBeginTime");
        String end = str(b, "interviewBeginTimeEnd");
        long id = nextId();
        JsonObject iv = obj("id", id, "organizationId", num(organ, "id"), "interviewerId", t.id, "contactUserId", org.id,
                "contactUserName", str(org.profile, "nickName"), "contactUserPhone", num(org.profile, "mobile"),
                "companyName", str(organ, "companyName"), "organShortName", str(organ, "organShortName"),
                "companyAddress", str(organ, "companyProvinceName") + str(organ, "companyCityName") + str(organ, "companyAreaName")
                        + str(organ, "companyAddress"),
                "companyCoordinate", str(organ, "location"), "organCompanyLogo", str(organ, "companyLogo"),
                "interviewCourseOrPositionId", num(job, "id"), "interviewCourseOrPositionName", str(job, "title"),
                "interviewCourseOrPositionType", jobType,
                "interviewCourseOrPositionSalaryRange", jobType == 1
                        ? num(job, "lessonIncomeStartMoney") + "-" + num(job, "lessonIncomeEndMoney")
                        : num(job, "payIncomeStart") + "-" + num(job, "payIncomeEnd"),
                "interviewDate", date, "interviewBeginTime", begin, "interviewBeginTimeEnd", end,
                "interviewTimeType", end.isEmpty() ? 1 : 2, "interviewRequirements", str(b, "interviewRequirements"),
                "interviewStatus", 0, "createTime", now(), "updateTime", now(), "updateId", org.id);
        fill(iv, "interviewOrganizationEvaluation,noAttendInterviewReason,organizationInterviewEvaluation", "cancelUserId,cancelUserType");
        t.list("interviews").add(iv);
        JsonObject cc = obj("notificationType", 5, "pushType", 2, "interviewId", String.valueOf(id), "params", obj("id", id));
        pushAdd(t.imId(), "面试邀请", str(organ, "organShortName") + "邀请您参加面试：" + str(job, "title"), cc);
        return id;
    }
}
