// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
// keeps its data in memory and answers the paths the app calls, in the shape the callers parse:
// {"code": "...", "msg": "...", "data": ...}. The API client stand-in
// (com.alibaba.cloudapi.sdk.b.c) sends every host the app names to the address in the system
// property "garviro.backend"; start() sets it to this server.
//
// The routes live by area: LoginRoutes (SMS login, store registration, joining a store, the store's
// examination), HomeRoutes (the work station's income, modules and lists), MenuRoutes (the side
// menu's log-out, settings, profile and staff), FindRoutes (the discover tab's articles, videos
// and live broadcast, with their tables), InsuranceRoutes (insurance quotes), WalletRoutes (the
// wallet and the store's rights), CollectRoutes (collection activities and their leads). Each part adds its
// paths with route(path, route); a route answering a logged-in staff member is wrapped in
// signedIn(), which answers "604" (the app's "login expired", handled in SplashFragmentNew) when
// the "token" header names no session.
//
// Data: records (maps) by table name, each record carrying the store_id it belongs to:
//   "store"     store_id, store_code, store_name, store_image, province, area, ssarea, address,
//               examine_status (int: 0 to certify, 1 in review, 2 certified, 3 refused),
//               not_pass_reason
//   "staff"     staff_id, store_id, mobile, username, real_name, avatar, is_admin ("1" admin)
//   "temp_user" temp_id, mobile, real_name, avatar: a number that logged in without being staff
//   "join_apply" apply_id, temp_id, mobile, store_id, staff_id (who invited), store_alias (the
//               applicant's name), status ("1" in review, "2" refused, "4" joined), create_time
//   "order"     store_id, ordercode, type ("7" repair, "2" wash), status ("0" to settle,
//               "2" to leave, "1" left, "4" closed), amount, create_time "yyyy-MM-dd HH:mm:ss",
//               car_number, plate_color, car_brand, car_type, brand_img, store_alias
//   "wx_code"   code, unionid, nickname, headimgurl: what WeChat's server answers for a sign-in
//               code (a test, playing WeChat, adds it); "wx_account" the accounts met, with the
//               mobile number bound to them
//   "examine_info" a store's certification as submitted; "report_subscribe" store_id, staff_id,
//               add_time: who receives the store's reports
//   "seller_info", "insurance_quote" (status "1" waiting for a quote, "2" quoted): the list
//               items' own fields
//   "wash_sub", "commodity": the store's wash projects and goods (WashRoutes)
//   "upload_setting", "upload_account", "upload_apply": uploading orders to the car health
//               archive (UploadRoutes)
//   "chat_sms", "chat_maintain", "traffic_violation", "wz_query": see MessageRoutes
// Reference data (the modules of the work station, the about-us text, the agreement) comes from stubs/backend/seed.json, read
// relative to the working directory (the project root).
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class BackendServer {

    /** Answers one path: the parameters and the session's staff (null when not logged in). */
    public interface Route {
        Reply handle(Map<String, String> params, Map<String, Object> staff);
    }

    /** A reply: the body's code, message and data. */
    public static class Reply {
        final String code;
        final String msg;
        final Object data;

        public Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Reply ok(Object data) {
        return new Reply("200", "success", data);
    }

    public static Reply fail(String msg) {
        return new Reply("400", msg, null);
    }

    /** A route for logged-in staff only: without a session it answers "604". */
    public static Route signedIn(Route route) {
        return (p, staff) -> staff == null ? new Reply("604", "登录已失效，请重新登录", null)
                : route.handle(p, staff);
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    /** Codes sent by SMS, by mobile number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** The staff member each session token belongs to. */
    private final Map<String, Map<String, Object>> staffByToken = new HashMap<>();
    /** Stored records, by table name. */
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** Uploaded files, by id (served at /files/<id>). */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The seed data file's content. */
    final Map<String, Object> seed;
    private HttpServer server;

    public BackendServer() {
        try {
            seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                    StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        MenuRoutes.register(this);
        OrderRoutes.register(this);
        CustomerRoutes.register(this);
        InsuranceRoutes.register(this);
        WalletRoutes.register(this);
        CollectRoutes.register(this);
        PartsRoutes.register(this);
        WashRoutes.register(this);
        UploadRoutes.register(this);
        FindRoutes.register(this);
        MessageRoutes.register(this);
    }

    /** Adds or replaces the route of a path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Sends a new code by SMS to this number (kept until it is used to log in): 4 digits, as many
     * as the code screen's VerifyEditText takes before it submits.
     */
    synchronized void sendSms(String mobile) {
        smsCodes.put(mobile, String.format("%04d", random.nextInt(10000)));
    }

    /** Whether this is the code last sent to this number; a matching code is used up. */
    synchronized boolean useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** The code last sent by SMS to this number (what the user reads off the phone). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Registers a store and its admin (as the store registration does). */
    public synchronized Map<String, Object> addStaff(String mobile, String name, String storeName,
                                                     int examineStatus) {
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("store_id", newId());
        store.put("store_code", newId());
        store.put("store_name", storeName);
        store.put("store_image", "");
        store.put("province", "");
        store.put("area", "");
        store.put("ssarea", "");
        store.put("address", "");
        store.put("examine_status", examineStatus);
        store.put("not_pass_reason", "");
        table("store").add(store);
        return addStaff(store, mobile, name, "", "1");
    }

    /** Adds a staff member to a store. */
    synchronized Map<String, Object> addStaff(Map<String, Object> store, String mobile, String name,
                                              String avatar, String isAdmin) {
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("staff_id", newId());
        staff.put("store_id", store.get("store_id"));
        staff.put("mobile", mobile);
        staff.put("username", name);
        staff.put("real_name", name);
        staff.put("avatar", avatar);
        staff.put("is_admin", isAdmin);
        table("staff").add(staff);
        return staff;
    }

    /** Sets a store's examination (what the platform's reviewers do): status 0-3 and the reason. */
    public synchronized void examine(String storeId, int status, String notPassReason) {
        Map<String, Object> store = first("store", r -> storeId.equals(r.get("store_id")));
        store.put("examine_status", status);
        store.put("not_pass_reason", notPassReason == null ? "" : notPassReason);
    }

    /** Removes a store with its staff and their sessions. */
    synchronized void removeStore(Map<String, Object> store) {
        Object id = store.get("store_id");
        table("store").remove(store);
        table("staff").removeIf(r -> id.equals(r.get("store_id")));
        staffByToken.values().removeIf(r -> id.equals(r.get("store_id")));
    }

    /** Ends every session of a staff member (logging out, leaving the store). */
    synchronized void endSessions(Map<String, Object> staff) {
        staffByToken.values().removeIf(r -> r == staff);
    }

    /** The staff member with this mobile number, or null. */
    synchronized Map<String, Object> staffByMobile(String mobile) {
        return first("staff", r -> mobile != null && mobile.equals(r.get("mobile")));
    }

    /** The store a staff member belongs to. */
    synchronized Map<String, Object> storeOf(Map<String, Object> staff) {
        return first("store", r -> r.get("store_id").equals(staff.get("store_id")));
    }

    /** Opens a session for a staff member: the login data the app saves (LoginBean's data). */
    public synchronized Map<String, Object> session(Map<String, Object> staff) {
        Map<String, Object> store = storeOf(staff);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("token", newId());
        token.put("salt", newId());
        staffByToken.put((String) token.get("token"), staff);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"staff_id", "store_id", "username", "real_name", "avatar",
                "is_admin"}) {
            info.put(key, staff.get(key));
        }
        info.put("store_name", store.get("store_name"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token_info", token);
        data.put("examine_status", store.get("examine_status"));
        data.put("staff_info", info);
        return data;
    }

    /** The records of a table (created empty). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of a table that matches, or null. */
    synchronized Map<String, Object> first(String table, Predicate<Map<String, Object>> test) {
        for (Map<String, Object> r : table(table)) {
            if (test.test(r)) return r;
        }
        return null;
    }

    /** The records of a table that belong to a store, newest first. */
    synchronized List<Map<String, Object>> ofStore(String table, Object storeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (storeId.equals(r.get("store_id"))) list.add(0, r);
        }
        return list;
    }

    /** Keeps an uploaded file; answers its address. */
    synchronized String keepFile(byte[] bytes) {
        String id = newId();
        files.put(id, bytes);
        return url() + "/files/" + id;
    }

    String newId() {
        return Long.toString(Math.abs(random.nextLong()), 36);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The number of pages of n records. */
    static int pages(int n, int pageSize) {
        return pageSize <= 0 ? 0 : (n + pageSize - 1) / pageSize;
    }

    /** One page (from 1) of a list, as the "page"/"pagesize" parameters ask (10 a page by default). */
    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = number(p.get("pagesize"), 10);
        int page = Math.max(1, number(p.get("page"), 1));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    Gson gson() {
        return gson;
    }

    /** Starts on a free loopback port and points the API client at it. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("garviro.backend", url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/files/".length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) out.write(file);
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        // The token header holds the session token, or "token/seconds/digest" where the app signs
        // it (LoginFragment.saveLoginInfo).
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null && token.contains("/")) token = token.substring(0, token.indexOf('/'));
        Reply reply;
        synchronized (this) {
            Route route = routes.get(path);
            Map<String, Object> staff = staffByToken.get(token);
            try {
                reply = route == null ? new Reply("404", "no such path: " + path, null) : route.handle(params, staff);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply("500", String.valueOf(e), null);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply instanceof MenuRoutes.NumberCode ? (Object) Integer.valueOf(reply.code) : reply.code);
        body.put("msg", reply.msg);
        body.put("data", reply.data);
        if (reply instanceof HomeRoutes.WithFields) body.putAll(((HomeRoutes.WithFields) reply).fields);
        if (reply instanceof InsuranceRoutes.TimedReply) body.put("server_time", ((InsuranceRoutes.TimedReply) reply).serverTime);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders("404".equals(reply.code) ? 404 : "500".equals(reply.code) ? 500 : 200,
                bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
