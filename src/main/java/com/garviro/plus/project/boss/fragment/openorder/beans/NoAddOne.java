/*
 * Maps a reply into three fields: the status code and message as text, and a list of AddOne4
 * items. All three start null until set.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /order/project_management/search_recommend with code "201": no recommendation, only a
 * plain list of items.
 */
public class NoAddOne implements Serializable {

    private String code;
    private String msg;
    /**
     * The setter stores the given list itself, not a copy, so later changes through either
     * reference show up here.
     */
    private List<AddOne4> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AddOne4> getData() {
        return data;
    }

    public void setData(List<AddOne4> data) {
        this.data = data;
    }
}
