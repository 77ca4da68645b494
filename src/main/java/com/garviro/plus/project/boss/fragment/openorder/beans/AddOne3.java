/*
 * Stores a category name, an int num and a list of AddOne4 items, each set independently through
 * its own setter.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One recommendation category: its name, how many items it holds, and the items.
 */
public class AddOne3 implements Serializable {

    private String name;
    /**
     * num is a separate value, not list.size(). It defaults to 0, and nothing keeps it in step
     * with the list.
     */
    private int num;
    private List<AddOne4> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<AddOne4> getList() {
        return list;
    }

    public void setList(List<AddOne4> list) {
        this.list = list;
    }
}
