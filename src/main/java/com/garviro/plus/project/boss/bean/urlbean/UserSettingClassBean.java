/*
 * Carries a list of selectable entries, each with content text, a level and a choose flag. Only
 * the flag can be changed after filling, so it holds selection state locally.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class UserSettingClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive boolean, so it reads false when absent or never set.
         */
        private boolean choose;
        private String content;
        private String level;

        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }
    }
}
