/*
 * Has the same code/name list shape as CompanyEconomicTypeBean, but it is a separate type, so the
 * two lists cannot be assigned to each other. Setters let code fill entries, and unset strings
 * read null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CompanyOperationStateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
