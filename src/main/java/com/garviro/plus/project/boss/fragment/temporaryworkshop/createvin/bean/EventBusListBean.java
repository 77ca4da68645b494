/*
 * Bundles one part, typed as TakePriceDetailsBean.DataBean.PartsBean, with six Strings: status,
 * type, num, vin, car_type and img. The constructor stores the part by reference, so a receiver
 * that edits getMessage() changes the same object the sender holds. Every field but img has a
 * setter; img can only be set when the object is built.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean;

import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;

/** EventBus message carrying a part added ("parts") or edited ("partsTow") in the inquiry's part list. */
public class EventBusListBean {
    private TakePriceDetailsBean.DataBean.PartsBean message;
    private String status;
    private String type;
    private String num;
    private String vin;
    private String car_type;
    private String img;

    /**
     * The six String parameters follow message in the order status, type, num, vin, car_type, img;
     * since they share a type, swapping two still compiles and just stores each value in the other
     * field.
     */
    public EventBusListBean(TakePriceDetailsBean.DataBean.PartsBean message, String status, String type, String num, String vin, String car_type, String img) {
        this.message = message;
        this.status = status;
        this.type = type;
        this.num = num;
        this.vin = vin;
        this.car_type = car_type;
        this.img = img;
    }

    public TakePriceDetailsBean.DataBean.PartsBean getMessage() {
        return message;
    }

    public void setMessage(TakePriceDetailsBean.DataBean.PartsBean message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getImg() {
        return img;
    }
}
