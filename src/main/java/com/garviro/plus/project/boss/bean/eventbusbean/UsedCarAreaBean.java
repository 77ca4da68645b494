/*
 * Event payload built around a required string, with a list of nested child items and four city
 * and area strings filled in later through setters. Every optional field is null until it is set.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.AreaBean;
import java.util.List;

public class UsedCarAreaBean {
    /**
     * Only a reference is kept: setChild stores the caller's list and getChild returns that same
     * object, so changes made through either side show up on the other.
     */
    private List<AreaBean.DataBean.ListBean.ChildBean> child;
    private String msg;
    private String city;
    private String city_code;
    private String area;
    private String area_code;

    public UsedCarAreaBean(String msg) {
        this.msg = msg;
    }

    public List<AreaBean.DataBean.ListBean.ChildBean> getChild() {
        return child;
    }

    public void setChild(List<AreaBean.DataBean.ListBean.ChildBean> child) {
        this.child = child;
    }

    public String getMsg() {
        return msg;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
