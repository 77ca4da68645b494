package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * A row of a checkable list: its title, whether it is checked (unchecked at first) and its
 * quantity (0 at first).
 */
public class SelectBean implements Serializable {

    private String title;
    private boolean checked;
    private int num;

    public SelectBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
