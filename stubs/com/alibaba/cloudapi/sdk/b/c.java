// Stand-in for the Alibaba Cloud API gateway SDK's client (c() the shared instance): d() builds a
// POST, e() a GET; it sends real HTTP with HttpURLConnection on a worker thread and calls the
// callback on the main thread.
//
// Every host the app names (service.example, api.service.example, gateway.example, ...) is sent to
// one backend: the system property "garviro.backend" (e.g. -Dgarviro.backend=http://127.0.0.1:8080),
// read at each request, default http://127.0.0.1:8080. The URL is <backend><path>?<query>; a POST
// carries the form parameters as application/x-www-form-urlencoded, a GET adds them to the query.
// Headers: "X-Ca-Host" the host named by the caller, "token" and "salt" once set by b(token) and
// a(salt) (b() clears both).
// Before the callback, the body text goes to h (when set); h answering false stops the callback.
// A 401 status calls i (when set).
package com.alibaba.cloudapi.sdk.b;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c {

    /** Sees each response body first; answers whether the request's callback is called. */
    public interface a {
        boolean a(Object response);
    }

    /** Called when the backend refuses the session (HTTP 401). */
    public interface c_2 {
        void a();
    }

    public static final String BACKEND_PROPERTY = "garviro.backend";
    public static final String DEFAULT_BACKEND = "http://127.0.0.1:8080";

    private static final c INSTANCE = new c();

    public volatile a h;
    public volatile c_2 i;

    private volatile String token;
    private volatile String salt;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cloudapi");
        t.setDaemon(true);
        return t;
    });
    private final Map<Object, List<Call>> calls = new IdentityHashMap<>();

    public static c c() {
        return INSTANCE;
    }

    /** A POST request. */
    public com.alibaba.cloudapi.sdk.a.a d() {
        return new com.alibaba.cloudapi.sdk.a.a(this, "POST");
    }

    /** A GET request. */
    public com.alibaba.cloudapi.sdk.a.a e() {
        return new com.alibaba.cloudapi.sdk.a.a(this, "GET");
    }

    /** Cancels the requests made with this tag: their callbacks are not called. */
    public void a(Object tag) {
        List<Call> list;
        synchronized (calls) {
            list = calls.remove(tag);
        }
        if (list == null) return;
        for (Call call : list) {
            call.cancelled = true;
            if (call.future != null) call.future.cancel(true);
        }
    }

    /** The session salt sent with every request. */
    public void a(String salt) {
        this.salt = salt;
    }

    /** The session token sent with every request. */
    public void b(String token) {
        this.token = token;
    }

    /** Forgets the session (token and salt). */
    public void b() {
        this.token = null;
        this.salt = null;
    }

    private static final class Call {
        volatile boolean cancelled;
        volatile Future<?> future;
    }

    /** Sends a built request (called by the builder). */
    public void send(final com.alibaba.cloudapi.sdk.d.c request, final Object tag,
                     final com.alibaba.cloudapi.sdk.d.a callback) {
        final Call call = new Call();
        if (tag != null) {
            synchronized (calls) {
                List<Call> list = calls.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    calls.put(tag, list);
                }
                list.add(call);
            }
        }
        if (token != null) request.headers.put("token", token);
        if (salt != null) request.headers.put("salt", salt);
        if (request.host != null) request.headers.put("X-Ca-Host", request.host);
        call.future = executor.submit(() -> {
            com.alibaba.cloudapi.sdk.d.d response = null;
            Exception failure = null;
            try {
                response = execute(request);
            } catch (Exception e) {
                failure = e;
            }
            final com.alibaba.cloudapi.sdk.d.d r = response;
            final Exception f = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (tag != null) {
                    synchronized (calls) {
                        List<Call> list = calls.get(tag);
                        if (list != null) {
                            list.remove(call);
                            if (list.isEmpty()) calls.remove(tag);
                        }
                    }
                }
                if (call.cancelled || callback == null) return;
                if (f != null) {
                    callback.a(request, f);
                    return;
                }
                if (r.c() == 401 && i != null) i.a();
                a interceptor = h;
                if (interceptor != null && !interceptor.a(r.toString())) return;
                callback.a(request, r);
            });
        });
    }

    private static String backend() {
        String base = System.getProperty(BACKEND_PROPERTY);
        if (base == null || base.isEmpty()) base = DEFAULT_BACKEND;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base;
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static com.alibaba.cloudapi.sdk.d.d execute(com.alibaba.cloudapi.sdk.d.c request)
            throws IOException {
        boolean post = "POST".equals(request.method);
        Map<String, String> query = new LinkedHashMap<>(request.query);
        if (!post) query.putAll(request.form);
        String path = request.path == null ? "/" : request.path;
        if (!path.startsWith("/")) path = "/" + path;
        String q = encode(query);
        URL url = new URL(backend() + path + (q.isEmpty() ? "" : "?" + q));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(request.method);
            conn.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> e : request.headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            if (post) {
                byte[] body = encode(request.form).getBytes(com.alibaba.cloudapi.sdk.c.a.a);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = s.read(buf)) > 0) bytes.write(buf, 0, n);
                }
            }
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null) {
                    headers.put(e.getKey(), new ArrayList<>(e.getValue()));
                }
            }
            return new com.alibaba.cloudapi.sdk.d.d(status, bytes.toByteArray(), headers);
        } finally {
            conn.disconnect();
        }
    }
}
