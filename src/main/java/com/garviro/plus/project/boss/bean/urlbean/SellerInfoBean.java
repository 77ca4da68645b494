/*
 * Holds one seller-info response: a status code, a message, a server time and a nested DataBean
 * whose fields are plain values that are set and read through matching accessors. Field names
 * follow the snake_case keys in the sample response below, so the accessors keep those underscores
 * (getServer_time, getSeller_info_id), and renaming a field breaks its match with that key. No
 * method validates or converts anything. Every getter returns exactly what was last set; unset int
 * fields read 0, and unset String and object fields read null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

/*
 * 车商资料信息
 */
public class SellerInfoBean {

    /**
     * code : 1
     * msg : success
     * data : {"seller_info_id":1,"count":7,"activity_count":4}
     * server_time : 1509369078
     */

    private String code;
    private String msg;
    /**
     * data is null until setData runs, so callers must check getData() before reading any DataBean
     * field, or a NullPointerException follows.
     */
    private DataBean data;
    /**
     * server_time is a 32-bit int, so it holds values up to 2147483647, and the sample value fits.
     * ZBInfoKMBean keeps the same key as a String, so code shared between the two beans must
     * convert one side.
     */
    private int server_time;

    /**
     * code is a String, not a number, so a check for the sample value must be
     * "1".equals(getCode()); == compares references, not text.
     */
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

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    /**
     * DataBean mixes int and String fields for similar values, so the declared type, not the name,
     * decides how a caller reads each one. Counts such as count and activity_count are ints that
     * read 0 when unset, so an absent key cannot be told apart from a real 0. Status and date
     * fields are mostly Strings that read null.
     */
    public static class DataBean {
        /**
         * seller_info_id : 1
         * count : 7
         * activity_count : 4
         */

        private int seller_info_id;
        private int count;
        private int activity_count;
        private String check_car;// 检车状态
        /**
         * content holds a nested ContentBean object and stays null when never set, so readers
         * should null-check getContent() before using it.
         */
        private ContentBean content;
        private int sub_count;//周期次数
        private int sub_fault;
        private String sub_weizhang;//违章
        //活动标题
        private String activity_title;
        //用户活动id
        private String user_activity_id;
        //规格id
        private String spec_id;
        //保险到期
        private String ins_expire;
        //保险id
        private String ins_id;
        //保险状态
        private int ins_status;
        //保险
        private String insurance_code;
        //年检状态
        private int nianjian_status;
        //年检时间
        private String nianjian_day;
        //二级保养状态
        private String erji_status;
        //质保状态
        private String zhibao_status;
        //质保日期
        private String zhibao_date;
        /**
         * zhibao_cur_km is a String, while zhibao_day and zhibao_km below are ints. ZBInfoKMBean
         * keeps all three as Strings, so copying between the two beans needs Integer.parseInt or
         * String.valueOf. For example, parseInt("80000") gives 80000, while parseInt(null) throws
         * NumberFormatException.
         */
        private String zhibao_cur_km;

        private int zhibao_day;
        private int zhibao_km;

        private String show_type;


        /**
         * Each _select field is a String. Only erji_select sits beside a same-prefix String field
         * (erji_status). nianjian_select, sub_count_select and his_undone_select sit beside int
         * fields, so comparing any of them with its partner needs a conversion and a null check
         * first.
         */
        private String erji_select;
        private String nianjian_select;
        private String sub_count_select;//周期选择
        private String his_undone_select;
        private int his_undone;


        //维修未完成
        private String repair_count;

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getIns_id() {
            return ins_id;
        }

        public void setIns_id(String ins_id) {
            this.ins_id = ins_id;
        }

        public String getInsurance_code() {
            return insurance_code;
        }

        public void setInsurance_code(String insurance_code) {
            this.insurance_code = insurance_code;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getUser_activity_id() {
            return user_activity_id;
        }

        public void setUser_activity_id(String user_activity_id) {
            this.user_activity_id = user_activity_id;
        }

        public int getSub_count() {
            return sub_count;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }

        public String getSub_count_select() {
            return sub_count_select;
        }

        public void setSub_count_select(String sub_count_select) {
            this.sub_count_select = sub_count_select;
        }

        public int getHis_undone() {
            return his_undone;
        }

        public void setHis_undone(int his_undone) {
            this.his_undone = his_undone;
        }

        public String getHis_undone_select() {
            return his_undone_select;
        }

        public void setHis_undone_select(String his_undone_select) {
            this.his_undone_select = his_undone_select;
        }

        //维修未完成
        public String getRepair_count() {
            return repair_count;
        }

        /**
         * repair_count is a String although count, activity_count, sub_count and his_undone are
         * ints, so reading it as a number needs parsing and a null check.
         */
        public void setRepair_count(String repair_count) {
            this.repair_count = repair_count;
        }

        public String getIns_expire() {
            return ins_expire;
        }

        public void setIns_expire(String ins_expire) {
            this.ins_expire = ins_expire;
        }

        /**
         * ins_status is an int, so a missing status reads 0, the same value as a real 0 set
         * through this setter.
         */
        public int getIns_status() {
            return ins_status;
        }

        public void setIns_status(int ins_status) {
            this.ins_status = ins_status;
        }
        public String getSub_weizhang() {
            return sub_weizhang;
        }

        public void setSub_weizhang(String sub_weizhang) {
            this.sub_weizhang = sub_weizhang;
        }
        public String getCheck_car() {
            return check_car;
        }

        public void setCheck_car(String check_car) {
            this.check_car = check_car;
        }
//年检状态

        public int getNianjian_status() {
            return nianjian_status;
        }

        public void setNianjian_status(int nianjian_status) {
            this.nianjian_status = nianjian_status;
        }
        //年检时间

        public String getNianjian_day() {
            return nianjian_day;
        }

        public void setNianjian_day(String nianjian_day) {
            this.nianjian_day = nianjian_day;
        }


        public String getNianjian_select() {
            return nianjian_select;
        }

        public void setNianjian_select(String nianjian_select) {
            this.nianjian_select = nianjian_select;
        }

        public int getSub_fault() {
            return sub_fault;
        }

        public void setSub_fault(int sub_fault) {
            this.sub_fault = sub_fault;
        }

        public String getErji_status() {
            return erji_status;
        }

        public void setErji_status(String erji_status) {
            this.erji_status = erji_status;
        }

        public String getErji_select() {
            return erji_select;
        }

        public void setErji_select(String erji_select) {
            this.erji_select = erji_select;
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

        public String getZhibao_cur_km() {
            return zhibao_cur_km;
        }

        public void setZhibao_cur_km(String zhibao_cur_km) {
            this.zhibao_cur_km = zhibao_cur_km;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public int getZhibao_day() {
            return zhibao_day;
        }

        public void setZhibao_day(int zhibao_day) {
            this.zhibao_day = zhibao_day;
        }

        public int getZhibao_km() {
            return zhibao_km;
        }

        public void setZhibao_km(int zhibao_km) {
            this.zhibao_km = zhibao_km;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSeller_info_id() {
            // The id is an int and reads 0 if it was never set.
            return seller_info_id;
        }

        public void setSeller_info_id(int seller_info_id) {
            this.seller_info_id = seller_info_id;
        }

        public int getActivity_count() {
            return activity_count;
        }

        public void setActivity_count(int activity_count) {
            this.activity_count = activity_count;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }
    }
}
