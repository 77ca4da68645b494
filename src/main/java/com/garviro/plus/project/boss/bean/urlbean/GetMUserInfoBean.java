/*
 * Holds a list of users directly under data, each with id, nickname and portrait strings. Only
 * nickname has a setter, so a changed nickname can be written into a filled entry while id and
 * portrait keep their values.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetMUserInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        private String portrait;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
