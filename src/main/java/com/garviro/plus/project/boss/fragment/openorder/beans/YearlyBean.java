/*
 * Holds six text fields describing one vehicle: registration date, type, usage, plate number, VIN
 * and engine number. Each field has a plain getter and setter, and toString prints all six at
 * once. Being Serializable, an instance can be passed whole.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

public class YearlyBean implements Serializable{

    /**
     * All six values are raw Strings with no format check, so any date format in register_date
     * passes through unchanged.
     */
    private String register_date;
    private String car_type;
    private String used;
    private String car_number;
    /**
     * The uppercase field name gives accessors getVIN and setVIN.
     */
    private String VIN;
    private String engine_number;

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes; an unset field prints as register_date='null',
        // so it can be told apart from an empty one, which prints as ''.
        return "YearlyBean{" +
                "register_date='" + register_date + '\'' +
                ", car_type='" + car_type + '\'' +
                ", used='" + used + '\'' +
                ", car_number='" + car_number + '\'' +
                ", VIN='" + VIN + '\'' +
                ", engine_number='" + engine_number + '\'' +
                '}';
    }
}
