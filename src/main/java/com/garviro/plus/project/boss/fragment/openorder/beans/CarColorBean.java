package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * A plate colour: its name (text), the colour value shown in the swatch, and whether it is the
 * chosen one.
 */
public class CarColorBean implements Serializable {

    private boolean select;
    private String text;
    private int color;

    public CarColorBean(boolean select, String text, int color) {
        this.select = select;
        this.text = text;
        this.color = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
