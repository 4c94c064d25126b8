// Stand-in for the app's backend server (the /miniapp/ API of constant/Api.java and the file uploads), test support only.
package com.lordenor.teachparent.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Backend stand-in (test support, not the app's real server): answers every /miniapp/ path of the
 * app's constant/Api.java on the loopback address, in the {code, message, data} shapes the app's
 * entities read (20000 success, 10013 no valid token, 40001 a refused request with its message).
 * Content comes from a JSON data file; what the app sends is kept in memory (see Store); the
 * endpoints are in HomeRoutes and AccountRoutes. It also
 * keeps the files of uploadFile and of the Aliyun OSS PutObject requests (PUT /bucket/key, or
 * /key for a named host) and serves them back on GET. The SMS gateway is replaced by the log:
 * getModifyCode prints the code it issues.
 * <p>
 * Run: {@code main(port, dataFile)}; tests: {@link #start(int, Path)} or {@link #start(int, String)}
 * (port 0 = a free port), then point IPConfig.testHost at {@link #baseUrl()}.
 */
public class BackendStub {

    static final int OK = 20000;
    static final int NO_TOKEN = 10013;
    static final int REFUSED = 40001;

    /** A request the server turns down: the code and message go back to the app. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Refused refuse(String message) {
        return new Refused(REFUSED, message);
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BackendStub(int port, String json) throws IOException {
        store = new Store(json);
        for (JsonObject seed : store.table("users")) {
            Store.User user = store.newUser(Store.str(seed, "phone"), Store.num(seed, "id"));
            user.firstLogin = seed.has("firstLogin") && seed.get("firstLogin").getAsBoolean();
            applyProfile(user, seed);
            applyMarks(user, seed);
        }
        new AccountRoutes(this, new HomeRoutes(this));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start(int port, Path dataFile) throws IOException {
        return new BackendStub(port, new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    /** Starts with the data given as JSON text (the same form as the data file). */
    public static BackendStub start(int port, String json) throws IOException {
        return new BackendStub(port, json);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The host setting for the app, e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() {
        InetAddress address = server.getAddress().getAddress();
        String host = address.getHostAddress();
        return "http://" + (address instanceof Inet6Address ? "[" + host + "]" : host) + ":" + port() + "/";
    }

    /** The last SMS code getModifyCode issued (also printed to the log). */
    public String lastSmsCode() {
        return store.lastSmsCode;
    }

    /** The records of a data table as JSON, with what the app sent (e.g. "questions", "tipOffs"). */
    public synchronized JsonArray records(String table) {
        return Store.array(store.table(table)).deepCopy();
    }

    /** Logs a phone number in without the SMS step (creating the account if new); returns the token. */
    public synchronized String login(String phone) {
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser(phone, 0);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user);
        return token;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: BackendStub PORT DATA_FILE");
            System.exit(2);
        }
        BackendStub stub = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        log("listening on " + stub.baseUrl());
    }

    static void log(String line) {
        System.out.println("[BackendStub] " + line);
    }

    Store store() {
        return store;
    }

    // ---- routing ----

    /** Registers a path; "*" stands for one path segment, read with Req.arg(i). */
    void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (!path.startsWith("/miniapp/")) {
                files(ex, method, path, raw);
                return;
            }
            List<String> args = new ArrayList<>();
            Handler handler = match(method, path, args);
            if (handler == null) {
                log(method + " " + path + " -> 404");
                send(ex, 404, "application/json;charset=UTF-8", result(404, "no such path", null));
                return;
            }
            JsonObject out;
            try {
                out = result(OK, "成功", gson.toJsonTree(handler.handle(new Req(ex, raw, args))));
            } catch (Refused refused) {
                out = result(refused.code, refused.getMessage(), null);
            }
            log(method + " " + ex.getRequestURI() + " -> " + out.get("code"));
            send(ex, 200, "application/json;charset=UTF-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", result(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private Handler match(String method, String path, List<String> args) {
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(method) || pattern.length != parts.length) {
                continue;
            }
            args.clear();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (pattern[i].equals("*")) {
                    args.add(parts[i]);
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                return route.getValue();
            }
        }
        return null;
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null && !data.isJsonNull()) {
            out.add("data", data);
        }
        return out;
    }

    private void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    // ---- uploads: OSS PutObject and the files it and uploadFile keep ----

    private void files(HttpExchange ex, String method, String path, byte[] raw) throws Exception {
        if (method.equals("PUT")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            store.files.put(path, new Store.Upload(type == null ? "application/octet-stream" : type, raw));
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(raw)) {
                md5.append(String.format("%02X", b));
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            log("PUT " + path + " (" + raw.length + " bytes) -> 200");
            send(ex, 200, "application/xml", new byte[0]);
            return;
        }
        Store.Upload file = store.files.get(path);
        if (file == null) {
            // A URL built from a host setting may leave out the bucket, or add one.
            for (Map.Entry<String, Store.Upload> e : store.files.entrySet()) {
                if (e.getKey().endsWith(path) || path.endsWith(e.getKey())) {
                    file = e.getValue();
                }
            }
        }
        if (!method.equals("GET") || file == null) {
            log(method + " " + path + " -> 404");
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, file.contentType, file.bytes);
    }

    /** Keeps the file part of a multipart/form-data body; returns the URL it is served at. */
    String keepMultipart(Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw refuse("请选择文件");
        }
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.contains("filename=\"")) {
                continue;
            }
            String head = part.substring(0, split);
            String name = head.substring(head.indexOf("filename=\"") + 10);
            name = name.substring(0, name.indexOf('"')).replaceAll("[^A-Za-z0-9._-]", "_");
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            String body = part.substring(split + 4);
            body = body.endsWith("\r\n") ? body.substring(0, body.length() - 2) : body;
            String path = "/files/" + store.nextId("files") + "-" + name;
            store.files.put(path, new Store.Upload(partType, body.getBytes(StandardCharsets.ISO_8859_1)));
            return "http://" + r.ex.getRequestHeaders().getFirst("Host") + path;
        }
        throw refuse("请选择文件");
    }

    // ---- tokens ----

    /** The account of the request's token; a missing or unknown token is refused with 10013. */
    Store.User user(Req r) {
        Store.User user = r.token == null ? null : store.tokens.get(r.token);
        if (user == null) {
            throw new Refused(NO_TOKEN, "登录已失效，请重新登录");
        }
        return user;
    }

    /** For calls that also serve visitors: no token is a visitor (null), an unknown one 10013. */
    Store.User viewer(Req r) {
        return r.token == null || r.token.isEmpty() ? null : user(r);
    }

    // ---- accounts ----

    /** Issues an SMS code for a phone number; the gateway being out of reach, the log shows it. */
    void issueCode(int type, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw refuse("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(type + ":" + phone, code);
        store.lastSmsCode = code;
        log("SMS code for " + phone + " (type " + type + "): " + code);
    }

    /** Checks and uses up the SMS code last issued for this type and phone. */
    void useCode(int type, String phone, String code) {
        String issued = store.smsCodes.get(type + ":" + phone);
        if (issued == null || !issued.equals(code)) {
            throw refuse("验证码错误");
        }
        store.smsCodes.remove(type + ":" + phone);
    }

    /** Applies what a UserInfoBody carries; fields it leaves out stay as they are. */
    void applyProfile(Store.User user, JsonObject body) {
        JsonObject community = pick(body, "communityId", "communities", "社区");
        JsonObject grade = pick(body, "gradeId", "grades", "年级");
        JsonObject school = pick(body, "schoolId", "schools", "学校");
        if (body.has("gender") && !body.get("gender").getAsString().matches("[123]")) {
            throw refuse("性别不正确");
        }
        for (String key : new String[]{"gender", "nickName", "photo", "studentBirthDate", "studentName"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                user.info.add(key, body.get(key));
            }
        }
        if (community != null) {
            user.info.add("community", community);
        }
        if (grade != null) {
            user.info.add("grade", grade);
        }
        if (school != null) {
            user.info.add("school", school);
        }
    }

    /**
     * What an account of the data file has done before: "likes", "collections" and "courses"
     * (joined) as id arrays, "visits" as {type: [ids, oldest first]} and "learned" as
     * {courseId: [chapter names]}.
     */
    private static void applyMarks(Store.User user, JsonObject seed) {
        user.likes.addAll(Store.ints(seed, "likes"));
        user.collections.addAll(Store.ints(seed, "collections"));
        user.courses.addAll(Store.ints(seed, "courses"));
        JsonObject visits = seed.has("visits") ? seed.getAsJsonObject("visits") : new JsonObject();
        for (String type : visits.keySet()) {
            user.visits.put(Integer.valueOf(type), new LinkedHashSet<>(Store.ints(visits, type)));
        }
        JsonObject learned = seed.has("learned") ? seed.getAsJsonObject("learned") : new JsonObject();
        for (String courseId : learned.keySet()) {
            Set<String> chapters = new LinkedHashSet<>();
            learned.getAsJsonArray(courseId).forEach(name -> chapters.add(name.getAsString()));
            user.learned.put(Integer.valueOf(courseId), chapters);
        }
    }

    private JsonObject pick(JsonObject body, String key, String table, String what) {
        if (!body.has(key) || body.get(key).isJsonNull()) {
            return null;
        }
        JsonObject found = store.idName(table, body.get(key).getAsInt());
        if (found == null) {
            throw refuse(what + "不存在");
        }
        return found;
    }

    JsonObject userInfo(Store.User user) {
        JsonObject info = user.info.deepCopy();
        info.addProperty("id", user.id);
        info.addProperty("phone", user.phone);
        info.addProperty("firstLogin", user.firstLogin);
        return info;
    }

    // ---- shared helpers for the routes ----

    /** The record of a table with this id, or a refusal naming what is missing. */
    JsonObject need(String table, String key, int id, String what) {
        JsonObject row = store.find(table, key, id);
        if (row == null) {
            throw refuse(what + "不存在");
        }
        return row;
    }

    JsonObject need(String table, int id, String what) {
        return need(table, "id", id, what);
    }

    static String text(JsonObject body, String key, String missing) {
        String value = Store.str(body, key).trim();
        if (value.isEmpty()) {
            throw refuse(missing);
        }
        return value;
    }

    /** One page of views, {listKey: [...], totalKey: count}; totalKey null leaves the count out. */
    static JsonObject page(List<JsonObject> rows, Req r, Function<JsonObject, JsonObject> view, String listKey, String totalKey) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : Store.slice(rows, r.num("pageNo"), r.num("pageSize"))) {
            views.add(view.apply(row));
        }
        JsonObject page = new JsonObject();
        page.add(listKey, Store.array(views));
        if (totalKey != null) {
            page.addProperty(totalKey, rows.size());
        }
        return page;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** The records of a table whose ids are given, newest given first. */
    List<JsonObject> byIds(String table, Set<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject row = store.find(table, id);
            if (row != null) {
                out.add(0, row);
            }
        }
        return out;
    }

    /** A parsed request: query, JSON body, path segments and the raw Authorization value. */
    static final class Req {
        final HttpExchange ex;
        final byte[] raw;
        final List<String> args;
        final Map<String, String> query = new HashMap<>();
        final String token;
        private JsonObject body;

        Req(HttpExchange ex, byte[] raw, List<String> args) {
            this.ex = ex;
            this.raw = raw;
            this.args = args;
            this.token = ex.getRequestHeaders().getFirst("Authorization");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The JSON body (an empty object when there is none). */
        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        String text(String key) {
            return query.get(key);
        }

        Integer opt(String key) {
            String value = query.get(key);
            try {
                return value == null || value.isEmpty() ? null : Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw refuse("参数错误: " + key);
            }
        }

        int num(String key) {
            Integer value = opt(key);
            if (value == null) {
                throw refuse("缺少参数: " + key);
            }
            return value;
        }

        int arg(int i) {
            try {
                return Integer.parseInt(args.get(i));
            } catch (NumberFormatException e) {
                throw refuse("参数错误: " + args.get(i));
            }
        }
    }

    static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(view.apply(row)));
        return out;
    }
}
