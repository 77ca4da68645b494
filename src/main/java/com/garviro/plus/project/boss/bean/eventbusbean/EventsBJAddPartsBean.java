/*
 * Carries an is_add flag and a pos index, plus either a single PartsBean or a parts list with
 * sub_pos, type and guige. Three constructors decide which of these are filled. Fields they skip
 * keep Java defaults, 0 for ints and null for references, so readers should check which form built
 * the instance.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;

import java.util.ArrayList;

public class EventsBJAddPartsBean {
    private int is_add;
    private int pos;

    public int getSub_pos() {
        return sub_pos;
    }

    public void setSub_pos(int sub_pos) {
        this.sub_pos = sub_pos;
    }

    /**
     * Stays 0 when the first constructor is used.
     */
    private int sub_pos;

    public String getType() {
        return type;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    private String type;
    private String guige;

    public ArrayList<CreateRepairBean.SubBean.PartsBean> getPartsList() {
        return partsList;
    }

    public void setPartsList(ArrayList<CreateRepairBean.SubBean.PartsBean> partsList) {
        this.partsList = partsList;
    }

    private ArrayList<CreateRepairBean.SubBean.PartsBean> partsList;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only the first constructor sets partsBean; both list-based constructors leave it null.
     */
    private CreateRepairBean.SubBean.PartsBean partsBean;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public CreateRepairBean.SubBean.PartsBean getPartsBean() {
        return partsBean;
    }

    public void setPartsBean(CreateRepairBean.SubBean.PartsBean partsBean) {
        this.partsBean = partsBean;
    }

    /**
     * Leaves sub_pos at 0 and leaves type, guige and partsList null.
     */
    public EventsBJAddPartsBean(int is_add, int pos, CreateRepairBean.SubBean.PartsBean partsBean) {
        this.is_add = is_add;
        this.pos = pos;
        this.partsBean = partsBean;
    }
    /**
     * Leaves guige and partsBean null; for example, new EventsBJAddPartsBean(1, 2, 0, t, list)
     * gives getGuige() == null.
     */
    public EventsBJAddPartsBean(int is_add, int pos,int sub_pos,String type,ArrayList<CreateRepairBean.SubBean.PartsBean> partsList) {
        this.is_add = is_add;
        this.pos = pos;
        this.sub_pos = sub_pos;
        this.type = type;
        this.partsList = partsList;
    }
    /**
     * Fills every field except partsBean.
     */
    public EventsBJAddPartsBean(int is_add, int pos,int sub_pos,String type,String guige,ArrayList<CreateRepairBean.SubBean.PartsBean> partsList) {
        this.is_add = is_add;
        this.pos = pos;
        this.sub_pos = sub_pos;
        this.type = type;
        this.guige = guige;
        this.partsList = partsList;
    }

}
