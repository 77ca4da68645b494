/*
 * Pairs a message string with a list of AddLabelBean data entries, both set by the constructor and
 * replaceable through setters.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.AddLabelBean;

import java.util.List;

/**
 * 标签列表的回执
 * */

public class NewUserLableBean {
    /**
     * Both fields are package-private, so code in the same package can change them without the
     * setters. The list is stored by reference, not copied.
     */
    String message;
    List<AddLabelBean.DataBean> commit_store_label;

    public NewUserLableBean(String message, List<AddLabelBean.DataBean> commit_store_label) {
        this.message = message;
        this.commit_store_label = commit_store_label;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AddLabelBean.DataBean> getCommit_store_label() {
        return commit_store_label;
    }

    public void setCommit_store_label(List<AddLabelBean.DataBean> commit_store_label) {
        this.commit_store_label = commit_store_label;
    }
}
