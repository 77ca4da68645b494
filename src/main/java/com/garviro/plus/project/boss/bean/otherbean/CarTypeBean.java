/*
 * Holds a car type's display name, an int image value and a checked flag. Name and image are fixed
 * by the constructor, while checked can be changed afterwards through setChecked.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class CarTypeBean {
    private boolean checked;
    private String name;
    private int image;

    public CarTypeBean(String name, int image, boolean checked) {
        this.name = name;
        this.image = image;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
