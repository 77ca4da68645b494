/*
 * Carries an is_add flag, an optional type string and one CreateRepairBean.SubBean. The
 * two-argument constructor leaves type null, and the three-argument one sets it.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;

public class EventsBJAddProjectBean {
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

    public CreateRepairBean.SubBean getSubBean() {
        return subBean;
    }

    public void setSubBean(CreateRepairBean.SubBean subBean) {
        this.subBean = subBean;
    }

    /**
     * Stored by reference, so the SubBean is not copied and later edits through either reference
     * are seen by both.
     */
    private CreateRepairBean.SubBean subBean;

    /**
     * Use this form when no type is needed; getType then returns null.
     */
    public EventsBJAddProjectBean(int is_add, CreateRepairBean.SubBean subBean) {
        this.is_add = is_add;
        this.subBean = subBean;
    }
    public EventsBJAddProjectBean(int is_add, String type, CreateRepairBean.SubBean subBean) {
        this.is_add = is_add;
        this.type = type;
        this.subBean = subBean;
    }

}
