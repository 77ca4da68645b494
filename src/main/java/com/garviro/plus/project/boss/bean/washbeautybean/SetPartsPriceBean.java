/*
 * Bundles eight strings: name, vin, carnum, spec_id, leixing, type, car_id and tmp_car_id. They
 * are set once through the constructor and then only read. The class implements Serializable and
 * every field is a String, so Java serialization can write it as is.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.io.Serializable;

public class SetPartsPriceBean implements Serializable {
    private String leixing;
    private String spec_id;
    private String car_id;
    private String tmp_car_id;
    private String name;
    private String vin;
    private String carnum;
    private String type;

    /**
     * The parameter order differs from the field order, with name, vin and carnum first and car_id
     * and tmp_car_id last. Positional calls must follow this signature, and since all arguments
     * are Strings the compiler will not catch a swap.
     */
    public SetPartsPriceBean(String name, String vin, String carnum, String spec_id, String leixing, String type, String car_id, String tmp_car_id) {
        this.name = name;
        this.vin = vin;
        this.carnum = carnum;
        this.spec_id = spec_id;
        this.leixing = leixing;
        this.type = type;
        this.car_id = car_id;
        this.tmp_car_id = tmp_car_id;
    }

    public String getLeixing() {
        return leixing;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getTmp_car_id() {
        return tmp_car_id;
    }

    public String getName() {
        return name;
    }

    public String getVin() {
        return vin;
    }

    public String getCarnum() {
        return carnum;
    }

    public String getType() {
        return type;
    }
}
