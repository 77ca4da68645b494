/*
 * Serializable holder for four strings, name, id_Car, id_Number and moblie, with plain getters and
 * setters.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.io.Serializable;

/**
 * 完善信息
 */
public class ComleteBean implements Serializable{

    /**
     * Each field starts as "", so a fresh instance reads empty strings rather than null until a
     * setter replaces them; setters store whatever they receive, null included.
     */
    private String name="";
    private String id_Car="";
    private String id_Number="";
    private String moblie="";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_Car() {
        return id_Car;
    }

    public void setId_Car(String id_Car) {
        this.id_Car = id_Car;
    }

    public String getId_Number() {
        return id_Number;
    }

    public void setId_Number(String id_Number) {
        this.id_Number = id_Number;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }
}
