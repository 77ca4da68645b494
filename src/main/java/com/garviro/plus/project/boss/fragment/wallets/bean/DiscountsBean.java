/*
 * Holds a code and msg with a list of entries, each carrying NAME, beginning, pid and pkid, all as
 * Strings.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class DiscountsBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The accessors getNAME and setNAME give the bean property NAME, not nAME, because
         * java.beans keeps a name unchanged when its first two letters are capitals; renaming the
         * field or the accessors changes that property name.
         */
        private String NAME;
        private String beginning;
        private String pid;
        private String pkid;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getBeginning() {
            return beginning;
        }

        public void setBeginning(String beginning) {
            this.beginning = beginning;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPkid() {
            return pkid;
        }

        public void setPkid(String pkid) {
            this.pkid = pkid;
        }

    }
}
