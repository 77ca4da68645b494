/*
 * Holds a response with a code, a msg and a DataBean describing a car's insurance: expiry dates
 * and ready-made messages for the business and force policies, a source code, a flag for whether
 * an order was submitted, and a list of coverage items. Each coverage item is an InsuranceInfoBean
 * with a name, an is_bjm flag and an amount. Every value is a String, including flags and amounts,
 * so numeric use needs parsing, and flag checks compare text such as "0" or "1".
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class MKInsuranceBean {

    /**
     * code : 200
     * msg : 接口调用成功
     * data : {"business_expire_date":"2019-05-26","business_msg":"距商业险到期还有349天","force_expire_date":"2019-05-26","force_msg":"距交强险到期还有349天","insurance_info":[{"name":"车辆损失险","is_bjm":0,"amount":"0"},{"name":"第三者责任险","is_bjm":0,"amount":"1000000"},{"name":"盗抢险","is_bjm":0,"amount":"0"},{"name":"全车损失险","is_bjm":0,"amount":"554763"},{"name":"车上人员责任险(司机)","is_bjm":0,"amount":"10000"},{"name":"车上人员责任险(乘客)","is_bjm":0,"amount":"100000"},{"name":"车上人员责任险(座位数)","is_bjm":0,"amount":"5"},{"name":"不计免赔对象","is_bjm":1,"amount":"各险种均不计免赔"}],"source":"2","is_ins_order":0}
     */

    private String code;
    private String msg;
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

    public static class DataBean {
        /**
         * business_expire_date : 2019-05-26
         * business_msg : 距商业险到期还有349天
         * force_expire_date : 2019-05-26
         * force_msg : 距交强险到期还有349天
         * insurance_info : [{"name":"车辆损失险","is_bjm":0,"amount":"0"},{"name":"第三者责任险","is_bjm":0,"amount":"1000000"},{"name":"盗抢险","is_bjm":0,"amount":"0"},{"name":"全车损失险","is_bjm":0,"amount":"554763"},{"name":"车上人员责任险(司机)","is_bjm":0,"amount":"10000"},{"name":"车上人员责任险(乘客)","is_bjm":0,"amount":"100000"},{"name":"车上人员责任险(座位数)","is_bjm":0,"amount":"5"},{"name":"不计免赔对象","is_bjm":1,"amount":"各险种均不计免赔"}]
         * source : 2
         * is_ins_order : 0
         */

        private String business_expire_date;//商业险到期时间
        /**
         * business_msg and force_msg are ready-made texts that carry a day count, 349 in the
         * sample; nothing here derives them from the expire dates, so each message agrees with its
         * date only as far as the sender made it.
         */
        private String business_msg;//商业险描述
        private String force_expire_date;//交强险到期时间
        private String force_msg;//交强险描述
        /**
         * source and is_ins_order are Strings, so a check for the sample source is
         * "2".equals(getSource()); comparing with the int 2 does not compile, and an unset value
         * is null, not 0.
         */
        private String source;//该车险有效数据来源：0 为无该车车险,1 为去哪  2 为出单
        private String is_ins_order;//是否已经提交该车的车险订单: 0 为未提交, 1 为已提交
        /**
         * The getter returns the stored list itself, or null when none was set, and the items keep
         * the order in which they were set.
         */
        private List<InsuranceInfoBean> insurance_info;//车险具体信息，其中is_bjm表示是否投保不计免赔,1是0否，amount表示保额

        public String getIs_ins_order() {
            return is_ins_order;
        }

        public void setIs_ins_order(String is_ins_order) {
            this.is_ins_order = is_ins_order;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getForce_expire_date() {
            return force_expire_date;
        }

        public void setForce_expire_date(String force_expire_date) {
            this.force_expire_date = force_expire_date;
        }

        public String getForce_msg() {
            return force_msg;
        }

        public void setForce_msg(String force_msg) {
            this.force_msg = force_msg;
        }

        public String getBusiness_expire_date() {
            return business_expire_date;
        }

        public void setBusiness_expire_date(String business_expire_date) {
            this.business_expire_date = business_expire_date;
        }

        public String getBusiness_msg() {
            return business_msg;
        }

        public void setBusiness_msg(String business_msg) {
            this.business_msg = business_msg;
        }

        public List<InsuranceInfoBean> getInsurance_info() {
            return insurance_info;
        }

        public void setInsurance_info(List<InsuranceInfoBean> insurance_info) {
            this.insurance_info = insurance_info;
        }

        /**
         * One coverage line. amount is not always numeric: in the sample it is "1000000" for one
         * item, "5" for the seat-count item and a sentence for the last item, whose is_bjm is "1".
         * Integer.parseInt therefore throws NumberFormatException on that last entry.
         */
        public static class InsuranceInfoBean {
            /**
             * name : 车辆损失险
             * is_bjm : 0
             * amount : 0
             */

            private String name;
            private String is_bjm;
            private String amount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIs_bjm() {
                return is_bjm;
            }

            public void setIs_bjm(String is_bjm) {
                this.is_bjm = is_bjm;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
