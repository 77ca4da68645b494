/*
 * Pairs one Baidu map search suggestion entry with an int is_search flag. Both are given to the
 * constructor and can be replaced through setters.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.baidu.mapapi.search.sug.SuggestionResult;

public class EventMapBean {
    private SuggestionResult.SuggestionInfo info;

    public SuggestionResult.SuggestionInfo getInfo() {
        return info;
    }

    public void setInfo(SuggestionResult.SuggestionInfo info) {
        this.info = info;
    }
    public int getIs_search() {
        return is_search;
    }

    public void setIs_search(int is_search) {
        this.is_search = is_search;
    }

    private int is_search;

    /**
     * info is stored as given and may be null; is_search is a plain int, not a boolean.
     */
    public EventMapBean(SuggestionResult.SuggestionInfo info, int is_search){
        this.info = info;
        this.is_search = is_search;
    }
}
