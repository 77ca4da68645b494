/*
 * Holds four String fields for one project entry; proj_name and proj_price are read and written
 * through their accessors.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

/*
 * 工单详情的返回项目的bean
 */
public class SeeWokOrderProjBean {
    private String proj_name;
    private String proj_num;
    private String proj_pay_way;
    /**
     * proj_price is a String, so any arithmetic on it needs parsing first, and it reads null until
     * set.
     */
    private String proj_price;

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getProj_price() {
        return proj_price;
    }

    public void setProj_price(String proj_price) {
        this.proj_price = proj_price;
    }
}
