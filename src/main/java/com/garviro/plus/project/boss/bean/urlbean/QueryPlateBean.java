/*
 * Wraps a single UserInfo object as its data; getData returns whatever setData last stored, or
 * null if it was never set.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;

public class QueryPlateBean {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
