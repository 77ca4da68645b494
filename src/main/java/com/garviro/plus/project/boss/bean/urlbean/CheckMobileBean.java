/*
 * Wraps a plain list of strings under data.list; both levels stay null unless assigned from
 * outside the class.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CheckMobileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
