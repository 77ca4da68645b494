/*
 * Holds the reply code, message and a DataBean whose list nests three levels: a ListBean per past
 * order, a SubBean per project of that order, and a PartsBean per part of the project. Each level
 * only points to its children, so finding the order that owns a given part means walking down from
 * the top. Every class in the tree is Serializable, so the whole history can go through Java
 * serialization as long as the runtime list types are serializable. Reference fields all start
 * null and getters return them as stored, so each list needs a null check before iteration.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the repair history of a car: its past orders (list), each with the projects done (sub)
 * and their parts.
 */
public class RepairRatetBean implements Serializable {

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

    /**
     * A null list throws on iteration where an empty one does not, so check for null before
     * looping.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One past order.
         */
        public static class ListBean implements Serializable {
            private String ordercode;
            /**
             * Finish date as received text; no format is enforced here, so any parsing or ordering
             * by date is up to the caller.
             */
            private String finish_date;
            /**
             * The setter stores the given list itself, so later edits to that list show up in this
             * order.
             */
            private List<SubBean> sub;

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getFinish_date() {
                return finish_date;
            }

            public void setFinish_date(String finish_date) {
                this.finish_date = finish_date;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public void setSub(List<SubBean> sub) {
                this.sub = sub;
            }

            /**
             * One project of a past order.
             */
            public static class SubBean implements Serializable {
                /**
                 * id and subject_id are separate text fields; nothing here requires them to match
                 * or to differ.
                 */
                private String id;
                private String subject;
                private String subject_id;
                /**
                 * fee and reality_fee are two independent text amounts; no relation between them
                 * is kept here, and neither is derived from the parts list.
                 */
                private String fee;
                /**
                 * Hours as text, not parsed; a value like "1.5" needs Double parsing, because
                 * Integer parsing would throw.
                 */
                private String hour;
                private String reality_fee;
                /**
                 * sub_type, guige and leixing are passed through as text, with no fixed set of
                 * values checked here.
                 */
                private String sub_type;
                private String guige;
                private String leixing;
                /**
                 * Parts used by this project; may be null when none were sent.
                 */
                private List<PartsBean> parts;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(String subject_id) {
                    this.subject_id = subject_id;
                }

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getReality_fee() {
                    return reality_fee;
                }

                public void setReality_fee(String reality_fee) {
                    this.reality_fee = reality_fee;
                }

                public String getSub_type() {
                    return sub_type;
                }

                public void setSub_type(String sub_type) {
                    this.sub_type = sub_type;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * One part used by a past project.
                 */
                public static class PartsBean implements Serializable {
                    /**
                     * parts_id and cname are kept exactly as received text.
                     */
                    private String parts_id;
                    private String cname;
                    /**
                     * Count as text; multiplying it by fee needs both parsed first, e.g. "2" and
                     * "35.5" give 71.0.
                     */
                    private String count;
                    private String fee;
                    private String reality_fee;
                    /**
                     * Stored as text; this class does not check it against the enclosing SubBean's
                     * id or subject_id.
                     */
                    private String order_subject_id;
                    /**
                     * Payment type as received text; no set of allowed values is checked.
                     */
                    private String pay_type;

                    public String getParts_id() {
                        return parts_id;
                    }

                    public void setParts_id(String parts_id) {
                        this.parts_id = parts_id;
                    }

                    public String getCname() {
                        return cname;
                    }

                    public void setCname(String cname) {
                        this.cname = cname;
                    }

                    public String getCount() {
                        return count;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
                    }

                    public String getReality_fee() {
                        return reality_fee;
                    }

                    public void setReality_fee(String reality_fee) {
                        this.reality_fee = reality_fee;
                    }

                    public String getOrder_subject_id() {
                        return order_subject_id;
                    }

                    public void setOrder_subject_id(String order_subject_id) {
                        this.order_subject_id = order_subject_id;
                    }

                    public String getPay_type() {
                        return pay_type;
                    }

                    public void setPay_type(String pay_type) {
                        this.pay_type = pay_type;
                    }
                }
            }
        }
    }
}
