/*
 * Carries an is_add flag and a pos index, optionally with one CreateRepairBean.SubBean and a
 * partsIndex. Three constructors fill more fields in turn, and fields not passed keep Java
 * defaults.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;

public class EventsToBJAddPartsBean {
    private int is_add;
    private int pos;

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }

    /**
     * No constructor sets subIndex; it reads 0 until setSubIndex is called.
     */
    private int subIndex;

    public int getPartsIndex() {
        return partsIndex;
    }

    public void setPartsIndex(int partsIndex) {
        this.partsIndex = partsIndex;
    }

    public CreateRepairBean.SubBean getSubBean() {
        return subBean;
    }

    public void setSubBean(CreateRepairBean.SubBean subBean) {
        this.subBean = subBean;
    }

    private int partsIndex;

    private CreateRepairBean.SubBean subBean;

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }


    /**
     * Leaves subBean null and partsIndex at 0.
     */
    public EventsToBJAddPartsBean(int is_add, int pos) {
        this.is_add = is_add;
        this.pos = pos;
    }
    /**
     * Leaves partsIndex at 0, which cannot be told apart from a real index of 0; use the
     * four-argument form when the index matters.
     */
    public EventsToBJAddPartsBean(int is_add, int pos, CreateRepairBean.SubBean subBean) {
        this.is_add = is_add;
        this.pos = pos;
        this.subBean = subBean;
    }
    public EventsToBJAddPartsBean(int is_add, int pos,int partsIndex,CreateRepairBean.SubBean subBean) {
        this.is_add = is_add;
        this.pos = pos;
        this.partsIndex = partsIndex;
        this.subBean = subBean;
    }
}
