package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * A row of a checkable list: its title and whether it is checked (unchecked at first).
 */
public class SelectBean implements Serializable {

    private String title;
    private boolean checked;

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
}
