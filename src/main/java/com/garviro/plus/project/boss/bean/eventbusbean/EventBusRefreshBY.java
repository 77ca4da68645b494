/*
 * Carries a refresh flag, a date string, a line string and a list of BYInfoBean list entries in
 * one payload, all set by its single constructor.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.rongbean.BYInfoBean;

import java.util.List;

public class EventBusRefreshBY {
    private int is_refresh;
    private String date;
    private String line;
    private List<BYInfoBean.DataBean.ListBean> listBeans;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public List<BYInfoBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<BYInfoBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * The list is kept by reference, not copied. Adding to it or clearing it after construction
     * changes what getListBeans returns, and a null argument is stored as null.
     */
    public EventBusRefreshBY(int is_refresh, String date, String line, List<BYInfoBean.DataBean.ListBean> listBeans) {
        this.is_refresh = is_refresh;
        this.date = date;
        this.line = line;
        this.listBeans = listBeans;
    }
}
