// Stand-in for the Alibaba Cloud API gateway SDK's constants holder: the charset of request and
// response bodies (UTF-8).
package com.alibaba.cloudapi.sdk.c;

import java.nio.charset.Charset;

public class a {
    public static final Charset a = Charset.forName("UTF-8");
}
