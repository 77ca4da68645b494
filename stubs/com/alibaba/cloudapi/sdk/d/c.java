// Stand-in for the Alibaba Cloud API gateway SDK's request: method, host, path, query and form
// parameters and headers of one call.
package com.alibaba.cloudapi.sdk.d;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c {
    public String method;
    public String host;
    public String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public c(String method) {
        this.method = method;
    }

    /** The request's headers. */
    public Map<String, List<String>> b() {
        Map<String, List<String>> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            List<String> values = new ArrayList<>();
            values.add(e.getValue());
            result.put(e.getKey(), values);
        }
        return result;
    }

    @Override
    public String toString() {
        return method + " " + host + path + " query=" + query + " form=" + form;
    }
}
