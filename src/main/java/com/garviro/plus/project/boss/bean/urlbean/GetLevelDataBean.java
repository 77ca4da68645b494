/*
 * Holds a response with a code, a msg and a DataBean of membership-level values: an arrival count,
 * a description, a discount switch, a money amount and three discount rates. The count, the switch
 * and money are ints that read 0 when unset, while the rates stay strings such as "8.8", so any
 * rate arithmetic needs parsing by the caller.
 */
package com.garviro.plus.project.boss.bean.urlbean;

/**
 * 获取会员等级联动质检单的一些信息
 */
public class GetLevelDataBean {

    /**
     * code : 200
     * data : {"arrival_num":25,"describe":"week","if_discount":1,"money":"888","part_dis":"8.8","workhour_dis":"6.6","ximei_dis":"9"}
     * msg : 接口调用成功
     */

    private String code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * arrival_num : 25
         * describe : week
         * if_discount : 1
         * money : 888
         * part_dis : 8.8
         * workhour_dis : 6.6
         * ximei_dis : 9
         */

        private int arrival_num;
        private String describe;//描述
        /**
         * if_discount reads 0 when never set, which is neither 1 nor 2, so a test for == 1 and a
         * test for != 2 give different answers on missing data.
         */
        private int if_discount;//是否可以打折  1 可以  2 不可以
        private int money;//售价
        /**
         * Rates are text: Double.parseDouble on the sample part_dis "8.8" and ximei_dis "9" gives
         * 8.8 and 9.0, and on a null rate it throws NullPointerException.
         */
        private String part_dis;//配件折扣
        private String workhour_dis;//工时折扣
        private String ximei_dis;//洗美折扣

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getArrival_num() {
            return arrival_num;
        }

        public void setArrival_num(int arrival_num) {
            this.arrival_num = arrival_num;
        }

        public int getIf_discount() {
            return if_discount;
        }

        public void setIf_discount(int if_discount) {
            this.if_discount = if_discount;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getPart_dis() {
            return part_dis;
        }

        public void setPart_dis(String part_dis) {
            this.part_dis = part_dis;
        }

        public String getWorkhour_dis() {
            return workhour_dis;
        }

        public void setWorkhour_dis(String workhour_dis) {
            this.workhour_dis = workhour_dis;
        }

        public String getXimei_dis() {
            return ximei_dis;
        }

        public void setXimei_dis(String ximei_dis) {
            this.ximei_dis = ximei_dis;
        }
    }
}
