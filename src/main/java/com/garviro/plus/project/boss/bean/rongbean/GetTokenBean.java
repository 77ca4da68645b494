/*
 * Read-only wrapper whose data object holds a token together with an id, a name and a portrait,
 * all Strings. getData() returns null until the data is filled, and so does each inner getter.
 */
package com.garviro.plus.project.boss.bean.rongbean;

public class GetTokenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String portrait;
        private String name;
        private String id;
        private String token;

        public String getPortrait() {
            return portrait;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
