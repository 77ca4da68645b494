/*
 * A request is built in steps: get() or post() fixes the method and returns a RequestBuilder, its
 * setters collect tag, URL and parameters, and build() wraps it in a RequestCall whose execute()
 * runs it. execute() may first answer from QuickCacheUtil. Otherwise it rewrites the URL to the
 * backend, sends the call on the one shared OkHttpClient, and posts the result to the main looper.
 * The singleton's cookie map is shared by every call and is read or written from OkHttp's threads,
 * so each access holds the map's lock.
 */
package com.example.lixiang.okhttputil;

import android.os.Handler;
import android.os.Looper;

import com.example.lixiang.okhttputil.callback.Callback;
import com.example.lixiang.quickcache.QuickCacheUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP requests on OkHttp: get()/post() build a request (tag, params, url), build() makes the
 * call, which may read and fill the response cache (QuickCacheUtil) and is executed with a
 * Callback called on the main thread. cancelTag(tag) cancels the calls made with a tag;
 * removeCookie() forgets the session cookies.
 * Requests go to the app's backend (system property "garviro.backend", default
 * http://127.0.0.1:8080): whatever host a URL names, its path and query are asked of the backend.
 */
public class OkHttpUtils {
    /**
     * Created lazily by getInstance() and shared by every request, including the static
     * removeCookie().
     */
    private static OkHttpUtils instance;

    /**
     * Session cookies keyed by host name; every request is rewritten to the backend, so they sit
     * under the backend's host. Guarded by synchronizing on the map itself.
     */
    private final Map<String, List<Cookie>> cookies = new HashMap<>();
    private final OkHttpClient client;

    private OkHttpUtils() {
        // Connections give up after 10 seconds and reads after 30; the resulting IOException
        // reaches the callback's onError through onFailure.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // Each response's cookies replace the whole list stored for that host
                        // rather than being merged into it, and the list is copied so OkHttp's
                        // list can't change the stored one.
                        synchronized (cookies) {
                            cookies.put(url.host(), new ArrayList<>(list));
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Returns a copy, or an empty list for an unknown host, so OkHttp never
                        // holds the stored list itself.
                        synchronized (cookies) {
                            List<Cookie> list = cookies.get(url.host());
                            return list != null ? new ArrayList<>(list) : new ArrayList<Cookie>();
                        }
                    }
                })
                .build();
    }

    /**
     * Synchronized so two threads asking at once can't build two clients with separate cookie
     * maps.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(QuickCacheUtil.RequestType.get);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(QuickCacheUtil.RequestType.post);
    }

    /** Forgets the session cookies. */
    public static void removeCookie() {
        // Goes through getInstance(), so calling this first creates the client.
        OkHttpUtils utils = getInstance();
        synchronized (utils.cookies) {
            utils.cookies.clear();
        }
    }

    /** Cancels the calls made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        // Without this guard, tag.equals below would throw NullPointerException.
        if (tag == null) {
            return;
        }
        // Both queued and running calls are checked, since a call moves from the queued list to
        // the running list when the dispatcher starts it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                // A canceled call ends in onFailure, which returns early on isCanceled, and a
                // response already being handled is dropped by the isCanceled check before
                // onResponse, so the callback stays silent.
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    static String toBackend(String url) {
        String base = System.getProperty("garviro.backend");
        if (base == null || base.isEmpty()) {
            base = "http://127.0.0.1:8080";
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        URI uri = URI.create(url);
        // Raw forms keep percent-escapes as written, so %20 stays %20 instead of being decoded to
        // a space.
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        return base + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    public static class RequestBuilder {
        private final QuickCacheUtil.RequestType type;
        private Object tag;
        private String url;
        /**
         * Starts empty so execute() can loop over it without a null check. It is also part of the
         * cache key.
         */
        private Map<String, String> params = new HashMap<>();

        RequestBuilder(QuickCacheUtil.RequestType type) {
            this.type = type;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            if (params != null) {
                // Copied, so later changes to the caller's map don't alter this request or its
                // cache key. A null map keeps the current one.
                this.params = new HashMap<>(params);
            }
            return this;
        }

        public RequestBuilder url(String url) {
            // There is no default. execute() passes this to toBackend, and it is also the cache
            // key's URL, taken before the backend rewrite.
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }
    }

    public static class RequestCall {
        private final RequestBuilder builder;
        /**
         * With openCache false, refreshCache has no effect: nothing is read from or written to the
         * cache.
         */
        private boolean openCache;
        private boolean refreshCache;

        RequestCall(RequestBuilder builder) {
            this.builder = builder;
        }

        /** Answers from the cache when it holds the response, and stores responses in it. */
        public RequestCall isOpenCache(boolean openCache) {
            this.openCache = openCache;
            return this;
        }

        /** Asks the network even when the cache holds the response (and refreshes the cache). */
        public RequestCall isRefreshCache(boolean refreshCache) {
            this.refreshCache = refreshCache;
            return this;
        }

        /**
         * With openCache true and refreshCache false, the cache is read and a miss falls through
         * to the network. With both true, the read is skipped but the fresh body is still written.
         * With openCache false, the cache is neither read nor written.
         */
        public void execute(final Callback callback) {
            final OkHttpUtils utils = getInstance();
            final QuickCacheUtil cache = QuickCacheUtil.getInstance();
            if (openCache && !refreshCache) {
                String cached = cache.getCache(builder.type, builder.url, builder.params);
                if (cached != null) {
                    // A hit calls onResponse at once, on the thread that called execute() and
                    // before execute() returns, and no request is sent.
                    callback.onResponse(cached);
                    return;
                }
            }
            // The cache lookup above and the cache write below use builder.url as given, while the
            // network sees the rewritten backend URL.
            HttpUrl target = HttpUrl.get(toBackend(builder.url));
            Request.Builder request = new Request.Builder().tag(builder.tag);
            if (builder.type == QuickCacheUtil.RequestType.get) {
                HttpUrl.Builder urlBuilder = target.newBuilder();
                for (Map.Entry<String, String> e : builder.params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                request.url(urlBuilder.build()).get();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : builder.params.entrySet()) {
                    // Null values are sent as empty form fields.
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                request.url(target).post(form.build());
            }
            utils.client.newCall(request.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Canceled calls report nothing.
                    if (call.isCanceled()) {
                        return;
                    }
                    // OkHttp calls back on its own thread; posting to the main looper lets
                    // callbacks touch views.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final String body;
                    try {
                        // The whole body is read here, off the main thread. A read error is routed
                        // through onFailure, and the finally closes the response however the read
                        // ends.
                        body = response.body() != null ? response.body().string() : "";
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    // Only 2xx codes count as success. Any other code becomes an IOException such
                    // as "HTTP 404: <body>" passed to onError, and that body is not cached.
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("HTTP " + response.code() + ": " + body));
                        return;
                    }
                    // Written before the main-thread post, so a call canceled at this point still
                    // leaves its body in the cache.
                    if (openCache) {
                        cache.putCache(builder.type, builder.url, builder.params, body);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, because cancelTag may run between
                            // the post and this run.
                            if (!call.isCanceled()) {
                                callback.onResponse(body);
                            }
                        }
                    });
                }
            });
        }
    }
}
