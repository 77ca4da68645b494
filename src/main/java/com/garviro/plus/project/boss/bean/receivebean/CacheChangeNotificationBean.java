/*
 * Holds a url with its request method and a list of string params, plus no_alias, openType and
 * is_dir text values. No constructor or setter assigns them, so every getter returns null until
 * the fields are filled.
 */
package com.garviro.plus.project.boss.bean.receivebean;

import java.util.List;

public class CacheChangeNotificationBean {
    private String no_alias;
    private String openType;
    private String is_dir;
    private String url;
    private String request_method;
    private List<String> params;

    public String getNo_alias() {
        return no_alias;
    }

    public String getOpenType() {
        return openType;
    }

    public String getIs_dir() {
        return is_dir;
    }

    public String getUrl() {
        return url;
    }

    public String getRequest_method() {
        return request_method;
    }

    public List<String> getParams() {
        return params;
    }
}
