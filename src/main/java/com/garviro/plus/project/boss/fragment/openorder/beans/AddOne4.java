/*
 * Holds one part entry as plain mutable fields, each read and written through its own getter and
 * setter, with no checks or derived values, and it can be passed through Java serialization.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field makes copies serialized earlier fail to read back.
 */
public class AddOne4 implements Serializable {

    private String parts_id;
    private String parts_code;
    private String name;
    private String leixing ;
    private String leixing_en;
    /**
     * num and sub_type are int, so they read 0 until set, and an unset value cannot be told apart
     * from an explicit zero.
     */
    private int num;
    private int sub_type;
    private String label ;

    public String getParts_code() {
        return parts_code;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getLeixing_en() {
        return leixing_en;
    }

    public void setLeixing_en(String leixing_en) {
        this.leixing_en = leixing_en;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
