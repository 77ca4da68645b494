// Stand-in for the Alibaba Cloud API gateway SDK's request callback. The client calls one of the
// two methods on the main thread: a(request, response) when an HTTP response arrived (any status),
// a(request, exception) when the request failed before one did.
package com.alibaba.cloudapi.sdk.d;

public interface a {
    void a(c request, d response);

    void a(c request, Exception e);
}
