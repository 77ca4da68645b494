package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A reply whose data is a plain list of sub-items to pick (search by type 2, and the parts
 * list of the confirm page).
 */
public class AddSomenthing2 implements Serializable {

    private String code;
    private String msg;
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
