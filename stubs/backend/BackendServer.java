// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
// keeps its data in memory and answers the paths the app calls, in the shape the callers parse:
// {"code": "...", "msg": "...", "data": ...}. The API client stand-in
// (com.alibaba.cloudapi.sdk.b.c) sends every host the app names to the address in the system
// property "garviro.backend"; start() sets it to this server.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    /** Codes sent by SMS, by mobile number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Staff by mobile number, and the token each session holds. */
    final Map<String, Map<String, Object>> staffByMobile = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> staffByToken = new HashMap<>();
    /** Stored records, by table name. */
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        routes.put("/common/send_mobile", (p, staff) -> {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式错误");
            smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return ok(null);
        });
        routes.put("/store/staff_login", (p, staff) -> {
            String mobile = p.get("mobile");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(p.get("code"))) return fail("验证码错误");
            smsCodes.remove(mobile);
            Map<String, Object> found = staffByMobile.get(mobile);
            if (found == null) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("temp_id", newId());
                temp.put("moblie", mobile);
                return new Reply("203", "请完善门店信息", temp);
            }
            return new Reply("201", "登录成功", session(found));
        });
    }

    /** Adds or replaces the route of a path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The code last sent by SMS to this number (what the user reads off the phone). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Registers a staff member of a store (as the store registration does). */
    public synchronized Map<String, Object> addStaff(String mobile, String name, String storeName,
                                                     int examineStatus) {
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("staff_id", newId());
        staff.put("store_id", newId());
        staff.put("username", name);
        staff.put("real_name", name);
        staff.put("store_name", storeName);
        staff.put("mobile", mobile);
        staff.put("is_admin", "1");
        staff.put("avatar", "");
        staff.put("examine_status", examineStatus);
        staffByMobile.put(mobile, staff);
        return staff;
    }

    /** Opens a session for a staff member: the login data the app saves. */
    public synchronized Map<String, Object> session(Map<String, Object> staff) {
        Map<String, Object> token = new HashMap<>();
        token.put("token", newId());
        token.put("salt", newId());
        staffByToken.put((String) token.get("token"), staff);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token_info", token);
        data.put("examine_status", staff.get("examine_status"));
        data.put("staff_info", staff);
        return data;
    }

    /** The records of a table (created empty). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String newId() {
        return Long.toString(Math.abs(random.nextLong()), 36);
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
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        synchronized (this) {
            Route route = routes.get(path);
            Map<String, Object> staff = staffByToken.get(exchange.getRequestHeaders().getFirst("token"));
            reply = route == null ? new Reply("404", "no such path: " + path, null) : route.handle(params, staff);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply.code);
        body.put("msg", reply.msg);
        body.put("data", reply.data);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders("404".equals(reply.code) ? 404 : 200, bytes.length);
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
