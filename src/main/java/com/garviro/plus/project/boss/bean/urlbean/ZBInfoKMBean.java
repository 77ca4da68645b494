/*
 * Holds a response with a status code, a message, a server time and a DataBean whose entries are
 * all Strings, including the mileage and day values. Accessors only store and return values;
 * nothing parses numbers or dates, so callers convert them. For example, Integer.parseInt("80000")
 * on the sample zhibao_km gives 80000.
 */
package com.garviro.plus.project.boss.bean.urlbean;

/*
 * 质保车辆需要的公里数的实体
 */
public class ZBInfoKMBean {

    /**
     * code : 1
     * msg : success
     * data : {"register_date":"2017-02-13 18:44:45 +0800 CST","zhibao_km":"80000","zhibao_cur_km":"100550","zhibao_last_km":"1234"   ,"rule":""}
     * server_time : 1484397000
     */

    private String code;
    private String msg;
    private DataBean data;
    /**
     * server_time is a String here but an int in SellerInfoBean, so handling shared by both beans
     * must convert one side.
     */
    private String server_time;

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

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    /**
     * DataBean fields stay null until set. Integer.parseInt on null or on non-numeric text such as
     * register_date throws NumberFormatException, so parse only the numeric fields, and only after
     * a null check.
     */
    public static class DataBean {
        /**
         * register_date : 2017-02-13 18:44:45 +0800 CST
         * zhibao_km : 80000
         * zhibao_cur_km : 100550
         * zhibao_last_km : 1234
         */

        private String register_date;
        /**
         * status and zhibao_status are separate fields, each with its own accessor pair, so
         * setting one leaves the other unchanged.
         */
        private String status;
        private String zhibao_km;
        private String zhibao_date;
        private String zhibao_cur_km;
        private String zhibao_day;
        private String zhibao_last_km;
        private String zhibao_status;

        private String rule;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getZhibao_cur_km() {
            return zhibao_cur_km;
        }

        public void setZhibao_cur_km(String zhibao_cur_km) {
            this.zhibao_cur_km = zhibao_cur_km;
        }



        public String getZhibao_km() {
            return zhibao_km;
        }
        public void setZhibao_km(String zhibao_km) {
            this.zhibao_km = zhibao_km;
        }


        /**
         * register_date keeps the full text form shown in the sample, including the offset and
         * zone, and is never parsed here.
         */
        public String getRegister_date() {
            return register_date;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }
        public String getZhibao_status() {
            return zhibao_status;
        }

        public void setZhibao_status(String zhibao_status) {
            this.zhibao_status = zhibao_status;
        }

        public String getZhibao_date() {
            return zhibao_date;
        }

        public void setZhibao_date(String zhibao_date) {
            this.zhibao_date = zhibao_date;
        }



        public String getZhibao_day() {
            return zhibao_day;
        }

        public void setZhibao_day(String zhibao_day) {
            this.zhibao_day = zhibao_day;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getZhibao_last_km() {
            return zhibao_last_km;
        }

        public void setZhibao_last_km(String zhibao_last_km) {
            this.zhibao_last_km = zhibao_last_km;
        }
    }
}
