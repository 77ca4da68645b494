/*
 * Models a response envelope of code, message and a nested data object whose counters and statuses
 * are read and written through plain accessors. The outer class only holds the DataBean reference.
 * Nothing here fills, checks or derives any value, so code and msg carry whatever was set, and
 * data stays null until setData is called.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

/**
 * Neither this class nor DataBean implements Serializable, so instances cannot go through Java
 * object serialization as they stand.
 */
public class MarkersBeam {

    /**
     * code : 0
     * msg : success
     * data :
     * {"sub_count":2,"sub_count_select":1,"his_undone":1,"his_undone_select":1,"ins_expire":"-153天","sub_weizhang":110}
     */

    private String code;
    private String msg;
    /**
     * getData returns null until data is set, so callers must check it before reading any counter.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The int counters and flags default to 0 and the String fields to null, so for the int fields
     * a missing value and a real zero look the same.
     */
    public static class DataBean {
        /**
         * sub_count : 2
         * sub_count_select : 1
         * his_undone : 1
         * his_undone_select : 1
         * ins_expire : -153天
         * sub_weizhang : 110
         */

        private int sub_count;
        private int sub_count_select;
        private int his_undone;
        private int his_undone_select;
        /**
         * ins_expire is a String, so it keeps the sample value -153天 as text, sign and trailing
         * character included, and it must be parsed before any numeric comparison.
         */
        private String ins_expire;
        private int sub_weizhang;
        private String nianjian_status; //年检状态
        private String nianjian_day;//年检天数
        private int nianjian_select;
        /**
         * repair_count is a String even though its name reads like a count, so it is not
         * interchangeable with the int counters above.
         */
        private String repair_count;//二级维修店
        private String sub_fault;//故障
        private int erji_select;

        public int getSub_count() {
            return sub_count;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }

        public int getSub_count_select() {
            return sub_count_select;
        }

        public void setSub_count_select(int sub_count_select) {
            this.sub_count_select = sub_count_select;
        }

        public int getHis_undone() {
            return his_undone;
        }

        public void setHis_undone(int his_undone) {
            this.his_undone = his_undone;
        }

        public int getHis_undone_select() {
            return his_undone_select;
        }

        public void setHis_undone_select(int his_undone_select) {
            this.his_undone_select = his_undone_select;
        }

        public String getRepair_count() {
            return repair_count;
        }

        public void setRepair_count(String repair_count) {
            this.repair_count = repair_count;
        }

        public String getIns_expire() {
            return ins_expire;
        }

        public void setIns_expire(String ins_expire) {
            this.ins_expire = ins_expire;
        }

        public int getSub_weizhang() {
            return sub_weizhang;
        }

        public void setSub_weizhang(int sub_weizhang) {
            this.sub_weizhang = sub_weizhang;
        }

        public String getNianjian_status() {
            return nianjian_status;
        }

        public void setNianjian_status(String nianjian_status) {
            this.nianjian_status = nianjian_status;
        }

        public String getNianjian_day() {
            return nianjian_day;
        }

        public void setNianjian_day(String nianjian_day) {
            this.nianjian_day = nianjian_day;
        }

        public int getNianjian_select() {
            return nianjian_select;
        }

        public void setNianjian_select(int nianjian_select) {
            this.nianjian_select = nianjian_select;
        }

        public String getSub_fault() {
            return sub_fault;
        }

        public void setSub_fault(String sub_fault) {
            this.sub_fault = sub_fault;
        }

        public int getErji_select() {
            return erji_select;
        }

        public void setErji_select(int erji_select) {
            this.erji_select = erji_select;
        }
    }

}
