/*
 * Carries an is_add flag, an optional type string and two lists of CreateRepairBean.SubBean,
 * subList and tyreList. The constructor sets the flag and both lists, and type stays null until
 * setType is called.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;

import java.util.ArrayList;

public class EventsOrderAddProjectBean {

    private int is_add;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public ArrayList<CreateRepairBean.SubBean> getTyreList() {
        return tyreList;
    }

    public void setTyreList(ArrayList<CreateRepairBean.SubBean> tyreList) {
        this.tyreList = tyreList;
    }

    private ArrayList<CreateRepairBean.SubBean> tyreList;

    public ArrayList<CreateRepairBean.SubBean> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<CreateRepairBean.SubBean> subList) {
        this.subList = subList;
    }

    private  ArrayList<CreateRepairBean.SubBean> subList;

    /**
     * The argument order is subList then tyreList. Both have the same element type, so swapped
     * arguments compile silently. The lists are kept by reference, not copied.
     */
    public EventsOrderAddProjectBean(int is_add, ArrayList<CreateRepairBean.SubBean> subList,ArrayList<CreateRepairBean.SubBean> tyreList) {
        this.is_add = is_add;
        this.subList = subList;
        this.tyreList = tyreList;
    }

}
