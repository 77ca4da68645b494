/*
 * Mutable record of a phone number, a name, a letters string and an add flag, each with a plain
 * getter and setter. It implements Serializable, so instances can be passed wherever Java
 * serialization or a Serializable value is required.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.io.Serializable;

public class SortModel implements Serializable {
    private String phone;
    private boolean add;
    private String letters;
    private String name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
