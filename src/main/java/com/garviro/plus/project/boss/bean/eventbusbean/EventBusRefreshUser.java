/*
 * Immutable event payload with an int refresh indicator and three strings, all set once by the
 * constructor and read through getters. Any of the strings may be null if it was passed as null.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusRefreshUser {
    private int is_refresh;
    private String id;
    private String name;
    private String url;

    public EventBusRefreshUser(int is_refresh, String id, String name, String url) {
        this.is_refresh = is_refresh;
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
