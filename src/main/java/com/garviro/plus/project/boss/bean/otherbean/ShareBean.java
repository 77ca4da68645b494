/*
 * Pairs a name with an int image value, both fixed by the constructor because there are no
 * setters.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class ShareBean {
    private String name;
    private int image;

    public ShareBean(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
