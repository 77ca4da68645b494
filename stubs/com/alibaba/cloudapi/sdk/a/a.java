// Stand-in for the Alibaba Cloud API gateway SDK's request builder, made by
// com.alibaba.cloudapi.sdk.b.c.c().d() (POST) or .e() (GET): a(tag), a(host), b(path),
// a(query parameters), b(form parameters), then a(callback) sends it through the client.
package com.alibaba.cloudapi.sdk.a;

import com.alibaba.cloudapi.sdk.d.c;

import java.util.Map;

public class a {
    private final com.alibaba.cloudapi.sdk.b.c client;
    private final c request;
    private Object tag;

    public a(com.alibaba.cloudapi.sdk.b.c client, String method) {
        this.client = client;
        this.request = new c(method);
    }

    /** The tag the request is cancelled by (com.alibaba.cloudapi.sdk.b.c.c().a(tag)). */
    public a a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The API's host name. */
    public a a(String host) {
        request.host = host;
        return this;
    }

    /** The API's path. */
    public a b(String path) {
        request.path = path;
        return this;
    }

    /** Query parameters. */
    public a a(Map<String, ?> params) {
        put(request.query, params);
        return this;
    }

    /** Form parameters (the body of a POST; added to the query of a GET). */
    public a b(Map<String, ?> params) {
        put(request.form, params);
        return this;
    }

    /** Sends the request; the callback is called on the main thread. */
    public void a(com.alibaba.cloudapi.sdk.d.a callback) {
        client.send(request, tag, callback);
    }

    private static void put(Map<String, String> to, Map<String, ?> from) {
        if (from == null) return;
        for (Map.Entry<String, ?> e : from.entrySet()) {
            to.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
    }
}
