/*
 * Pairs a project name with its chosen parts list. Both are set once in the constructor and have
 * no setters.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;

import java.util.List;

/**
 * Sticky event: the parts chosen for the project named name.
 */
public class EvenBusList {

    private String name;
    /**
     * The list reference is kept as passed, so later changes to the caller's list show up here.
     */
    private List<CreateRepairBean.SubBean.PartsBean> list;

    public EvenBusList(String name, List<CreateRepairBean.SubBean.PartsBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<CreateRepairBean.SubBean.PartsBean> getList() {
        return list;
    }
}
