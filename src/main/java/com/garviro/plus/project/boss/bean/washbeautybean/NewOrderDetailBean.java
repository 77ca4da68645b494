/*
 * Holds a tree of plain, mutable objects. The top level carries code, msg, an int server_time and
 * one DataBean. DataBean groups an OrderInfoBean, an ActBean, an InsuranceBean, a SubPartsBean and
 * a list of SellPartsBean rows. SubPartsBean in turn holds five lists, each with its own entry
 * type and its own parts type. No method computes, validates or converts anything: every getter
 * returns its field as stored, and every setter overwrites it. Every class implements
 * Serializable, so Java serialization writes the whole tree in one pass. Nothing requires calls in
 * any order, and unset fields stay null or 0.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import com.garviro.plus.project.boss.bean.urlbean.ContentBean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has code, msg and data null and server_time 0. This class never fills itself, so
 * every value comes from setter calls or from reflection that writes the fields directly. No
 * serialVersionUID is declared, so Java serialization computes one from each class's shape.
 * Adding, removing or retyping a field here or in any nested class changes that class's id.
 * Streams written before the change then fail with InvalidClassException.
 */
public class NewOrderDetailBean implements Serializable{

    /**
     * Kept as text, so callers compare strings rather than numbers. If it was never set, it is
     * null, and calling equals on it throws NullPointerException.
     */
    private String code;
    private String msg;
    /**
     * This is the only link from the top level to the rest of the tree. A chain such as
     * getData().getOrder_info().getStatus() has no null handling at any level. It throws
     * NullPointerException as soon as one level is missing.
     */
    private DataBean data;
    /**
     * Unlike the String fields around it, this is a 32-bit int, so anything filling it must fit
     * 2147483647 or less. A missing value leaves the default 0, which cannot be told apart from a
     * real 0.
     */
    private int server_time;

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
     * java.beans.Introspector derives the property name from the getter by lowering only the first
     * letter. "Server_time" becomes "server_time", which matches the field name. Tools that match
     * properties to fields by name rely on that match.
     */
    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    /**
     * Every member is a reference, so all of them start null. The three single-object members, the
     * SubPartsBean and the sell_parts list are each independent, and any one may be absent while
     * the others are present.
     */
    public static class DataBean implements Serializable {

        private OrderInfoBean order_info;
        private ActBean act;
        private InsuranceBean insurance;
        private SubPartsBean sub_parts;
        /**
         * The name says count, but the value is held as a String, so no numeric check or parse
         * happens here. A caller needing a number must parse it and handle null or non-numeric
         * text.
         */
        private String seller_info_count;
        private String target_id;
        /**
         * The setter stores the given list reference without copying, and the getter hands the
         * same reference back. Adding to the list a caller passed in therefore changes what this
         * bean returns. A null list and an empty list stay two distinct states.
         */
        private List<SellPartsBean> sell_parts;

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public void setInsurance(InsuranceBean insurance) {
            this.insurance = insurance;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public String getSeller_info_count() {
            return seller_info_count;
        }

        public void setSeller_info_count(String seller_info_count) {
            this.seller_info_count = seller_info_count;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public SubPartsBean getSub_parts() {
            return sub_parts;
        }

        public void setSub_parts(SubPartsBean sub_parts) {
            this.sub_parts = sub_parts;
        }

        /**
         * The returned list is the stored object, not a snapshot. Removing an element through it
         * changes the bean for every later reader.
         */
        public List<SellPartsBean> getSell_parts() {
            return sell_parts;
        }

        public void setSell_parts(List<SellPartsBean> sell_parts) {
            this.sell_parts = sell_parts;
        }

        /**
         * Carries the same eight String fields as each PartsBean type under SubPartsBean, but it
         * is a separate class. A SellPartsBean cannot go into any of those parts lists; the values
         * have to be copied field by field.
         */
        public static class SellPartsBean implements Serializable {

            private String id;
            private String cname;
            /**
             * Stored as text, so a value such as "2" stays "2". Integer.parseInt on it works, but
             * a null or blank value makes parseInt throw NumberFormatException.
             */
            private String count;
            /**
             * reality_fee and fee are two independent strings. Nothing in this class derives one
             * from the other or from count: with count "2" and fee "30", no total is computed or
             * stored.
             */
            private String reality_fee;
            private String fee;
            /**
             * Kept as the raw string given. No set of allowed values is enforced, so any text,
             * including null or empty, is accepted.
             */
            private String order_quote_status;
            private String order_subject_id;
            private String sub_nature;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getReality_fee() {
                return reality_fee;
            }

            public void setReality_fee(String reality_fee) {
                this.reality_fee = reality_fee;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getOrder_subject_id() {
                return order_subject_id;
            }

            public void setOrder_subject_id(String order_subject_id) {
                this.order_subject_id = order_subject_id;
            }

            public String getOrder_quote_status() {
                return order_quote_status;
            }

            public void setOrder_quote_status(String order_quote_status) {
                this.order_quote_status = order_quote_status;
            }

            public String getSub_nature() {
                return sub_nature;
            }

            public void setSub_nature(String sub_nature) {
                this.sub_nature = sub_nature;
            }
        }

        /**
         * The five lists are typed separately, so a loop over all of them has to be written once
         * per type. Each list can be null on its own, so each needs its own null check before
         * iteration.
         */
        public static class SubPartsBean implements Serializable {

            /**
             * The declaration order here differs from the getter order below. Neither order
             * matters to Java serialization, which writes fields sorted by name. Reordering fields
             * is therefore harmless, but renaming one changes what is read back.
             */
            private List<QtSubBean> qt_sub;
            private List<BySubBean> by_sub;
            private List<BpSubBean> bp_sub;
            private List<LtSubBean> lt_sub;
            private List<WxSubBean> wx_sub;

            /**
             * The getter returns the stored list reference, so callers share it with the bean.
             * Introspector names this property "wx_sub" from the getter name.
             */
            public List<WxSubBean> getWx_sub() {
                return wx_sub;
            }

            public void setWx_sub(List<WxSubBean> wx_sub) {
                this.wx_sub = wx_sub;
            }

            public List<BySubBean> getBy_sub() {
                return by_sub;
            }

            public void setBy_sub(List<BySubBean> by_sub) {
                this.by_sub = by_sub;
            }

            public List<BpSubBean> getBp_sub() {
                return bp_sub;
            }

            public void setBp_sub(List<BpSubBean> bp_sub) {
                this.bp_sub = bp_sub;
            }

            public List<LtSubBean> getLt_sub() {
                return lt_sub;
            }

            public void setLt_sub(List<LtSubBean> lt_sub) {
                this.lt_sub = lt_sub;
            }

            public List<QtSubBean> getQt_sub() {
                return qt_sub;
            }

            public void setQt_sub(List<QtSubBean> qt_sub) {
                this.qt_sub = qt_sub;
            }

            /**
             * Holds twelve fields: eleven Strings and one parts list. LtSubBean, BySubBean,
             * BpSubBean and WxSubBean declare the same fields, but no common supertype other than
             * Object joins them. A method written for this type does not accept the other four.
             */
            public static class QtSubBean implements Serializable {

                private String subject;
                private String bp;
                private String sub_type;
                private String leixing;
                private String guige;
                private String reality_fee;
                private String fee;
                private String id;
                private String order_quote_status;
                /**
                 * Like order_quote_status above, this is free text. No constant or check in this
                 * class limits which values may appear.
                 */
                private String sub_nature;
                /**
                 * The element type is the PartsBean nested in this class. LtSubBean, BpSubBean and
                 * WxSubBean each nest their own PartsBean, all with the same simple name. Outside
                 * this file, code has to qualify it, as in
                 * NewOrderDetailBean.DataBean.SubPartsBean.QtSubBean.PartsBean; importing two of
                 * them by simple name does not compile.
                 */
                private List<PartsBean> parts;
                /**
                 * Held as text, so a value such as "1.5" is kept exactly as given, with no
                 * rounding or unit handling. Any arithmetic on it is left to the caller.
                 */
                private String hour;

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

                public String getReality_fee() {
                    return reality_fee;
                }

                public void setReality_fee(String reality_fee) {
                    this.reality_fee = reality_fee;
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

                public String getSub_type() {
                    return sub_type;
                }

                public void setSub_type(String sub_type) {
                    this.sub_type = sub_type;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getOrder_quote_status() {
                    return order_quote_status;
                }

                public void setOrder_quote_status(String order_quote_status) {
                    this.order_quote_status = order_quote_status;
                }

                public String getSub_nature() {
                    return sub_nature;
                }

                public void setSub_nature(String sub_nature) {
                    this.sub_nature = sub_nature;
                }

                public String getBp() {
                    return bp;
                }

                public void setBp(String bp) {
                    this.bp = bp;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * Its eight fields are all Strings. Its only tie to the enclosing QtSubBean is
                 * being in that bean's parts list.
                 */
                public static class PartsBean implements Serializable {

                    private String id;
                    private String cname;
                    private String count;
                    private String reality_fee;
                    private String fee;
                    /**
                     * Stored as given and never compared with the enclosing entry's id anywhere in
                     * these classes. A part can carry any value here, and nothing checks it.
                     */
                    private String order_subject_id;
                    private String order_quote_status;
                    private String sub_nature;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getReality_fee() {
                        return reality_fee;
                    }

                    public void setReality_fee(String reality_fee) {
                        this.reality_fee = reality_fee;
                    }

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
                    }

                    public String getOrder_subject_id() {
                        return order_subject_id;
                    }

                    public void setOrder_subject_id(String order_subject_id) {
                        this.order_subject_id = order_subject_id;
                    }

                    public String getOrder_quote_status() {
                        return order_quote_status;
                    }

                    public void setOrder_quote_status(String order_quote_status) {
                        this.order_quote_status = order_quote_status;
                    }

                    public String getSub_nature() {
                        return sub_nature;
                    }

                    public void setSub_nature(String sub_nature) {
                        this.sub_nature = sub_nature;
                    }
                }
            }

            /**
             * Field-for-field identical to QtSubBean, but it is a separate class. Moving an entry
             * between qt_sub and lt_sub means building a new LtSubBean and copying each field.
             */
            public static class LtSubBean implements Serializable {

                private String subject;
                private String bp;
                private String sub_type;
                private String leixing;
                private String guige;
                private String reality_fee;
                private String fee;
                private String id;
                private String order_quote_status;
                private String sub_nature;
                /**
                 * Java generics are invariant, so a List of QtSubBean.PartsBean cannot be passed
                 * to setParts here even though the field lists match. The call does not compile.
                 */
                private List<PartsBean> parts;
                private String hour;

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

                public String getReality_fee() {
                    return reality_fee;
                }

                public void setReality_fee(String reality_fee) {
                    this.reality_fee = reality_fee;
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

                public String getSub_type() {
                    return sub_type;
                }

                public void setSub_type(String sub_type) {
                    this.sub_type = sub_type;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getOrder_quote_status() {
                    return order_quote_status;
                }

                public void setOrder_quote_status(String order_quote_status) {
                    this.order_quote_status = order_quote_status;
                }

                public String getSub_nature() {
                    return sub_nature;
                }

                public void setSub_nature(String sub_nature) {
                    this.sub_nature = sub_nature;
                }

                public String getBp() {
                    return bp;
                }

                public void setBp(String bp) {
                    this.bp = bp;
                }

                /**
                 * Returns the live list, so sorting or trimming it in place changes the parts this
                 * entry reports from then on.
                 */
                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                public static class PartsBean implements Serializable {

                    private String id;
                    private String cname;
                    private String count;
                    private String reality_fee;
                    private String fee;
                    private String order_subject_id;
                    private String order_quote_status;
                    private String sub_nature;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getReality_fee() {
                        return reality_fee;
                    }

                    public void setReality_fee(String reality_fee) {
                        this.reality_fee = reality_fee;
                    }

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
                    }

                    public String getOrder_subject_id() {
                        return order_subject_id;
                    }

                    public void setOrder_subject_id(String order_subject_id) {
                        this.order_subject_id = order_subject_id;
                    }

                    public String getOrder_quote_status() {
                        return order_quote_status;
                    }

                    public void setOrder_quote_status(String order_quote_status) {
                        this.order_quote_status = order_quote_status;
                    }

                    public String getSub_nature() {
                        return sub_nature;
                    }

                    public void setSub_nature(String sub_nature) {
                        this.sub_nature = sub_nature;
                    }
                }
            }

            /**
             * Matches the other entry types except that its part class is named PartsBeanX rather
             * than PartsBean. Code iterating by_sub has to use that name.
             */
            public static class BySubBean implements Serializable {

                private String subject;
                private String bp;
                private String sub_type;
                private String leixing;
                private String guige;
                private String reality_fee;
                private String fee;
                private String id;
                private String order_quote_status;
                private String sub_nature;
                /**
                 * Typed with PartsBeanX. Of the five entry classes, this is the one whose parts
                 * type has a distinct simple name.
                 */
                private List<PartsBeanX> parts;
                private String hour;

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

                public String getReality_fee() {
                    return reality_fee;
                }

                public void setReality_fee(String reality_fee) {
                    this.reality_fee = reality_fee;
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

                public String getSub_type() {
                    return sub_type;
                }

                public void setSub_type(String sub_type) {
                    this.sub_type = sub_type;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getOrder_quote_status() {
                    return order_quote_status;
                }

                public void setOrder_quote_status(String order_quote_status) {
                    this.order_quote_status = order_quote_status;
                }

                public String getSub_nature() {
                    return sub_nature;
                }

                public void setSub_nature(String sub_nature) {
                    this.sub_nature = sub_nature;
                }

                public String getBp() {
                    return bp;
                }

                public void setBp(String bp) {
                    this.bp = bp;
                }

                public List<PartsBeanX> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBeanX> parts) {
                    this.parts = parts;
                }

                /**
                 * Same eight String fields as every PartsBean, and still a separate type. Only its
                 * simple name avoids the clash that the other four parts types have with one
                 * another.
                 */
                public static class PartsBeanX implements Serializable {

                    private String id;
                    private String cname;
                    private String count;
                    private String reality_fee;
                    private String fee;
                    private String order_subject_id;
                    private String order_quote_status;
                    private String sub_nature;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getReality_fee() {
                        return reality_fee;
                    }

                    public void setReality_fee(String reality_fee) {
                        this.reality_fee = reality_fee;
                    }

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
                    }

                    public String getOrder_subject_id() {
                        return order_subject_id;
                    }

                    public void setOrder_subject_id(String order_subject_id) {
                        this.order_subject_id = order_subject_id;
                    }

                    public String getOrder_quote_status() {
                        return order_quote_status;
                    }

                    public void setOrder_quote_status(String order_quote_status) {
                        this.order_quote_status = order_quote_status;
                    }

                    public String getSub_nature() {
                        return sub_nature;
                    }

                    public void setSub_nature(String sub_nature) {
                        this.sub_nature = sub_nature;
                    }
                }
            }

            /**
             * Its field list and accessors mirror QtSubBean line for line. A change to one entry
             * class is not carried over to the other four, so each must be edited separately to
             * keep them matching.
             */
            public static class BpSubBean implements Serializable {

                private String subject;
                private String bp;
                private String sub_type;
                private String leixing;
                private String guige;
                private String reality_fee;
                private String fee;
                private String id;
                private String order_quote_status;
                private String sub_nature;
                private List<PartsBean> parts;
                private String hour;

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

                public String getReality_fee() {
                    return reality_fee;
                }

                public void setReality_fee(String reality_fee) {
                    this.reality_fee = reality_fee;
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

                public String getSub_type() {
                    return sub_type;
                }

                public void setSub_type(String sub_type) {
                    this.sub_type = sub_type;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getOrder_quote_status() {
                    return order_quote_status;
                }

                public void setOrder_quote_status(String order_quote_status) {
                    this.order_quote_status = order_quote_status;
                }

                public String getSub_nature() {
                    return sub_nature;
                }

                public void setSub_nature(String sub_nature) {
                    this.sub_nature = sub_nature;
                }

                public String getBp() {
                    return bp;
                }

                public void setBp(String bp) {
                    this.bp = bp;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * Nested here, this PartsBean is a different class from the PartsBean in
                 * QtSubBean, LtSubBean and WxSubBean. instanceof checks and casts against one of
                 * the others fail for instances of this one.
                 */
                public static class PartsBean implements Serializable {

                    private String id;
                    private String cname;
                    private String count;
                    private String reality_fee;
                    private String fee;
                    private String order_subject_id;
                    private String order_quote_status;
                    private String sub_nature;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getReality_fee() {
                        return reality_fee;
                    }

                    public void setReality_fee(String reality_fee) {
                        this.reality_fee = reality_fee;
                    }

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
                    }

                    public String getOrder_subject_id() {
                        return order_subject_id;
                    }

                    public void setOrder_subject_id(String order_subject_id) {
                        this.order_subject_id = order_subject_id;
                    }

                    public String getOrder_quote_status() {
                        return order_quote_status;
                    }

                    public void setOrder_quote_status(String order_quote_status) {
                        this.order_quote_status = order_quote_status;
                    }

                    public String getSub_nature() {
                        return sub_nature;
                    }

                    public void setSub_nature(String sub_nature) {
                        this.sub_nature = sub_nature;
                    }
                }
            }

            /**
             * The last of the five entry classes, with the same twelve fields. Its parts list
             * holds WxSubBean.PartsBean elements only.
             */
            public static class WxSubBean implements Serializable {

                private String subject;
                private String bp;
                private String sub_type;
                private String leixing;
                private String guige;
                private String reality_fee;
                private String fee;
                private String id;
                private String order_quote_status;
                private String sub_nature;
                /**
                 * Stored by reference through setParts, with no defensive copy. Whoever built the
                 * list can still change it after handing it over.
                 */
                private List<PartsBean> parts;
                private String hour;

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

                public String getReality_fee() {
                    return reality_fee;
                }

                public void setReality_fee(String reality_fee) {
                    this.reality_fee = reality_fee;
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

                public String getSub_type() {
                    return sub_type;
                }

                public void setSub_type(String sub_type) {
                    this.sub_type = sub_type;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getGuige() {
                    return guige;
                }

                public void setGuige(String guige) {
                    this.guige = guige;
                }

                public String getOrder_quote_status() {
                    return order_quote_status;
                }

                public void setOrder_quote_status(String order_quote_status) {
                    this.order_quote_status = order_quote_status;
                }

                public String getSub_nature() {
                    return sub_nature;
                }

                public void setSub_nature(String sub_nature) {
                    this.sub_nature = sub_nature;
                }

                public String getBp() {
                    return bp;
                }

                public void setBp(String bp) {
                    this.bp = bp;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * All eight fields are nullable Strings. No constructor arguments are required, so
                 * an instance can exist with every field null.
                 */
                public static class PartsBean implements Serializable {

                    private String id;
                    private String cname;
                    private String count;
                    private String reality_fee;
                    private String fee;
                    private String order_subject_id;
                    private String order_quote_status;
                    private String sub_nature;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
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

                    public String getReality_fee() {
                        return reality_fee;
                    }

                    public void setReality_fee(String reality_fee) {
                        this.reality_fee = reality_fee;
                    }

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
                    }

                    public String getOrder_subject_id() {
                        return order_subject_id;
                    }

                    public void setOrder_subject_id(String order_subject_id) {
                        this.order_subject_id = order_subject_id;
                    }

                    public String getOrder_quote_status() {
                        return order_quote_status;
                    }

                    public void setOrder_quote_status(String order_quote_status) {
                        this.order_quote_status = order_quote_status;
                    }

                    public String getSub_nature() {
                        return sub_nature;
                    }

                    public void setSub_nature(String sub_nature) {
                        this.sub_nature = sub_nature;
                    }
                }
            }
        }

        /**
         * Mixes two primitive ints, a String and a ContentBean reference. The ints default to 0
         * and the references to null. Code cannot tell "never set" from an explicit 0 for join_act
         * or is_quoted.
         */
        public static class ActBean implements Serializable {

            private int join_act;
            /**
             * An int rather than a boolean, so any value, for example 2 or -1, is stored as is.
             * Nothing limits it to 0 and 1, and code testing it should not assume only two values.
             */
            private int is_quoted;
            /**
             * Default serialization of ActBean writes this reference along with the rest. Writing
             * succeeds only if the ContentBean here is null or itself serializable; otherwise
             * NotSerializableException is thrown for the whole tree.
             */
            private ContentBean quote_info;
            /**
             * Held as a String while its neighbours are ints. Comparing it with join_act or
             * is_quoted needs an explicit conversion on one side.
             */
            private String use_status;

            public int getIs_quoted() {
                return is_quoted;
            }

            public void setIs_quoted(int is_quoted) {
                this.is_quoted = is_quoted;
            }

            public String getUse_status() {
                return use_status;
            }

            public void setUse_status(String use_status) {
                this.use_status = use_status;
            }

            public int getJoin_act() {
                return join_act;
            }

            public void setJoin_act(int join_act) {
                this.join_act = join_act;
            }

            public ContentBean getQuote_info() {
                return quote_info;
            }

            public void setQuote_info(ContentBean quote_info) {
                this.quote_info = quote_info;
            }
        }

        /**
         * Two Strings and one int. A missing ins_status reads as 0, while missing strings read as
         * null, so the absent cases differ by field.
         */
        public static class InsuranceBean implements Serializable {

            private String insurance_code;
            /**
             * Kept as whatever text was given. No date parsing or format check happens here, so
             * comparing expiry dates requires parsing, and an unexpected format fails there, not
             * here.
             */
            private String ins_expire;
            private int ins_status;

            public String getIns_expire() {
                return ins_expire;
            }

            public void setIns_expire(String ins_expire) {
                this.ins_expire = ins_expire;
            }

            public int getIns_status() {
                return ins_status;
            }

            public void setIns_status(int ins_status) {
                this.ins_status = ins_status;
            }

            public String getInsurance_code() {
                return insurance_code;
            }

            public void setInsurance_code(String insurance_code) {
                this.insurance_code = insurance_code;
            }
        }

        /**
         * All twenty-eight fields are Strings, including those whose names suggest numbers or
         * times. Nothing is parsed, validated or cross-checked, and every field starts null.
         */
        public static class OrderInfoBean implements Serializable {

            /**
             * orderid and ordercode are separate fields set separately. Nothing keeps them
             * consistent, and either may be null while the other is set.
             */
            private String orderid;
            private String car_id;
            private String car_number;
            /**
             * The only field in this file spelled in capitals. It keeps that spelling in the
             * serialized form and for anything that matches by field name.
             */
            private String VIN;
            private String engine_number;
            private String car_brand;
            private String car_type;
            private String cars_spec;
            private String spec_id;
            private String plate_color;
            private String store_alias;
            private String avatar;
            private String user_store_id;
            private String user_store_code;
            /**
             * Serialized together with every other field, so any stream written from this tree
             * contains it as plain text.
             */
            private String mobile;
            /**
             * status and query_status are two independent strings. Neither is derived from the
             * other, and no transition rules are enforced between values.
             */
            private String status;
            private String ordercode;
            private String seller;
            /**
             * total, price and reduce_fee are stored as three unrelated strings. Setting one does
             * not update the others, and no arithmetic check ties them together.
             */
            private String total;
            private String price;
            private String reduce_fee;
            private String pay_operator;
            private String pay_time;
            /**
             * Kept as text, so a value like "12000" is not range-checked or converted to any
             * number type here.
             */
            private String repair_mileage;
            private String close_staff;
            private String close_time;
            private String query_status;
            /**
             * create_time, close_time and pay_time are all plain strings. Ordering them by time
             * requires parsing first; comparing the raw strings only gives the right order if
             * every value uses the same fixed-width format.
             */
            private String create_time;

            /**
             * The accessors are not in field-declaration order. Nothing depends on accessor order,
             * so accessors can be moved freely.
             */
            public String getClose_staff() {
                return close_staff;
            }

            public void setClose_staff(String close_staff) {
                this.close_staff = close_staff;
            }

            public String getClose_time() {
                return close_time;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }

            public String getQuery_status() {
                return query_status;
            }

            public void setQuery_status(String query_status) {
                this.query_status = query_status;
            }

            public String getRepair_mileage() {
                return repair_mileage;
            }

            public void setRepair_mileage(String repair_mileage) {
                this.repair_mileage = repair_mileage;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            /**
             * Introspector keeps "VIN" as the property name from this getter: when the first two
             * letters after "get" are both capitals, the name is left unchanged instead of
             * lowercased. Renaming the getter to getVin would change the property name to "vin".
             */
            public String getVIN() {
                return VIN;
            }

            public void setVIN(String VIN) {
                this.VIN = VIN;
            }

            public String getEngine_number() {
                return engine_number;
            }

            public void setEngine_number(String engine_number) {
                this.engine_number = engine_number;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public void setCar_brand(String car_brand) {
                this.car_brand = car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getCars_spec() {
                return cars_spec;
            }

            public void setCars_spec(String cars_spec) {
                this.cars_spec = cars_spec;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public void setPlate_color(String plate_color) {
                this.plate_color = plate_color;
            }

            public String getStore_alias() {
                return store_alias;
            }

            public void setStore_alias(String store_alias) {
                this.store_alias = store_alias;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_store_id() {
                return user_store_id;
            }

            public void setUser_store_id(String user_store_id) {
                this.user_store_id = user_store_id;
            }

            public String getUser_store_code() {
                return user_store_code;
            }

            public void setUser_store_code(String user_store_code) {
                this.user_store_code = user_store_code;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSeller() {
                return seller;
            }

            public void setSeller(String seller) {
                this.seller = seller;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getReduce_fee() {
                return reduce_fee;
            }

            public void setReduce_fee(String reduce_fee) {
                this.reduce_fee = reduce_fee;
            }

            public String getPay_operator() {
                return pay_operator;
            }

            public void setPay_operator(String pay_operator) {
                this.pay_operator = pay_operator;
            }

            /**
             * Returns the stored string unchanged, or null if setPay_time was never called.
             */
            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }
        }
    }
}
