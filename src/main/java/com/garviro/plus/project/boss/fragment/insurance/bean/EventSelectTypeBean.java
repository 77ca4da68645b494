/*
 * Pairs a code string with a data object of six strings: name, content, name1, id_type, id_number
 * and moblie. Each is set by the constructor and can be changed by a setter.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

public class EventSelectTypeBean {

    private String code;
    private DataBean data;

    /**
     * Stores both arguments without checks, so a null data makes getData return null.
     */
    public EventSelectTypeBean(String code, DataBean data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String content;
        private String name1;
        private String id_type;
        private String id_number;
        private String moblie;

        /**
         * All six parameters are Strings, so the compiler cannot catch a swapped pair; keep the
         * order name, content, name1, id_type, id_number, moblie exactly as declared here.
         */
        public DataBean(String name, String content, String name1, String id_type, String id_number, String moblie) {
            this.name = name;
            this.content = content;
            this.name1 = name1;
            this.id_type = id_type;
            this.id_number = id_number;
            this.moblie = moblie;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public String getId_type() {
            return id_type;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

    }
}
