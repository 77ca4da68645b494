/*
 * Immutable pair of a name and a number, both Strings set only by the constructor, so number is
 * text rather than numeric.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class UserTitleBean {
    private String name;
    private String number;

    public UserTitleBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
