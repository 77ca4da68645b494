// Stand-in for the Alibaba Cloud API gateway SDK's response: c() the HTTP status, a() the body
// bytes, b() the headers; toString() gives the body text.
package com.alibaba.cloudapi.sdk.d;

import java.util.List;
import java.util.Map;

public class d {
    private final int status;
    private final byte[] body;
    private final Map<String, List<String>> headers;

    public d(int status, byte[] body, Map<String, List<String>> headers) {
        this.status = status;
        this.body = body;
        this.headers = headers;
    }

    /** The body bytes. */
    public byte[] a() {
        return body;
    }

    /** The response headers. */
    public Map<String, List<String>> b() {
        return headers;
    }

    /** The HTTP status code. */
    public int c() {
        return status;
    }

    @Override
    public String toString() {
        return new String(body, com.alibaba.cloudapi.sdk.c.a.a);
    }
}
