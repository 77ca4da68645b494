/*
 * Carries the data for creating a repair work order: store, car and temporary ids, pricing, order
 * type, maintenance and insurance details, an order-level parts list and a list of service items.
 * Each service item is a nested SubBean holding its own list of PartsBean parts, and sell_parts
 * reuses that same PartsBean type. Accessors only store and return fields, with no validation,
 * parsing or copying, so a caller builds the tree through setters or constructors. All three
 * classes implement Serializable, so the whole tree can go through Java serialization as long as
 * the lists set into it are serializable too.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.io.Serializable;
import java.util.List;

/**
 * Getters hand back the same list objects that were set, so a caller that changes the list from
 * getSub, getSell_parts or getSub_nudo changes this bean too. String and List fields that were
 * never set read as null.
 */
public class CreateRepairBean implements Serializable {

    private String user_activity_id;//活动id
    /**
     * use_activity is a String, not a boolean, so any check on it compares text; like
     * user_activity_id, it stays null when no activity is set.
     */
    private String use_activity;//是否使用活动
    private String seller_info_id;//经销商id
    /**
     * Because sell_parts uses SubBean.PartsBean, order-level parts and parts inside a service item
     * have the same shape and the same constructors.
     */
    private List<SubBean.PartsBean> sell_parts;//购买的配件列表


    /**
     * The ids from here to tmp_user_id are primitive ints, so an id that was never set reads as 0,
     * not null; 0 is the only sign that it is unset.
     */
    private int user_store_id;//哪个店铺ID
    private int car_id;//车辆ID
    private int tmp_car_id;
    private int tmp_user_id;
    /**
     * price is text, and nothing here parses or rounds it, so a value like "80.00" reaches the
     * receiver exactly as it was set.
     */
    private String price;
    private String repairtype;
    private String description;
    /**
     * The code is held as a String, so a test for a repair order is "1".equals(getOrder_nature());
     * comparing it with the int 1 does not compile, and putting the literal first avoids a
     * NullPointerException when the field is unset.
     */
    private String order_nature;//工单性质：0保养工单、1维修工单、2钣喷工单、3自费抢修
    private String maintain_time;//保养时间    “2019-08-20T08:35:32.000Z”
    private String maintain_km;//保养里程
    /**
     * sub_nudo holds boxed Integers, so an element may be null, and unboxing that element into an
     * int throws NullPointerException.
     */
    private List<Integer> sub_nudo;//成员划分次数
    private String ins;//是否购买保险:0否1是
    /**
     * ins, insurance_company and the fields below it are free-form strings with no format check,
     * so dates such as TCI_expire and VCI_expire keep whatever layout the caller set.
     */
    private String insurance_company;
    private String insurance_force;
    private String repair_mileage;
    private String quality_date;
    private String TCI_expire;
    private String VCI_expire;

    public List<SubBean.PartsBean> getSell_parts() {
        return sell_parts;
    }

    public void setSell_parts(List<SubBean.PartsBean> sell_parts) {
        this.sell_parts = sell_parts;
    }

    public String getUser_activity_id() {
        return user_activity_id;
    }

    public void setUser_activity_id(String user_activity_id) {
        this.user_activity_id = user_activity_id;
    }

    public String getUse_activity() {
        return use_activity;
    }

    public void setUse_activity(String use_activity) {
        this.use_activity = use_activity;
    }

    public String getSeller_info_id() {
        return seller_info_id;
    }

    public void setSeller_info_id(String seller_info_id) {
        this.seller_info_id = seller_info_id;
    }

    public String getRepair_mileage() {
        return repair_mileage;
    }

    public void setRepair_mileage(String repair_mileage) {
        this.repair_mileage = repair_mileage;
    }

    public String getQuality_date() {
        return quality_date;
    }

    public void setQuality_date(String quality_date) {
        this.quality_date = quality_date;
    }

    public String getTCI_expire() {
        return TCI_expire;
    }

    public void setTCI_expire(String TCI_expire) {
        this.TCI_expire = TCI_expire;
    }

    public String getVCI_expire() {
        return VCI_expire;
    }

    public void setVCI_expire(String VCI_expire) {
        this.VCI_expire = VCI_expire;
    }

    public String getInsurance_force() {
        return insurance_force;
    }

    public void setInsurance_force(String insurance_force) {
        this.insurance_force = insurance_force;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getIns() {
        return ins;
    }

    public void setIns(String ins) {
        this.ins = ins;
    }

    public int getUser_store_id() {
        return user_store_id;
    }

    public void setUser_store_id(int user_store_id) {
        this.user_store_id = user_store_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getTmp_car_id() {
        return tmp_car_id;
    }

    public void setTmp_car_id(int tmp_car_id) {
        this.tmp_car_id = tmp_car_id;
    }

    public int getTmp_user_id() {
        return tmp_user_id;
    }

    public void setTmp_user_id(int tmp_user_id) {
        this.tmp_user_id = tmp_user_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRepairtype() {
        return repairtype;
    }

    public void setRepairtype(String repairtype) {
        this.repairtype = repairtype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrder_nature() {
        return order_nature;
    }

    public void setOrder_nature(String order_nature) {
        this.order_nature = order_nature;
    }

    public String getMaintain_time() {
        return maintain_time;
    }

    public void setMaintain_time(String maintain_time) {
        this.maintain_time = maintain_time;
    }

    public String getMaintain_km() {
        return maintain_km;
    }

    public void setMaintain_km(String maintain_km) {
        this.maintain_km = maintain_km;
    }

    public List<Integer> getSub_nudo() {
        return sub_nudo;
    }

    public void setSub_nudo(List<Integer> sub_nudo) {
        this.sub_nudo = sub_nudo;
    }

    /**
     * Service items of the order; each SubBean carries its own parts list, kept separate from
     * sell_parts above.
     */
    private List<SubBean> sub;

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    /**
     * One service item with its parts. Its three field-filling constructors set different subsets
     * of fields, so which fields are null depends on the constructor used, as each one notes.
     */
    public static class SubBean implements Serializable{
        /**
         * subject : 冲洗喷油嘴
         * subject_id : 4a5e0304880c11e7994a00163e002c8f
         * hour : 1.0
         * fee : 80.00
         * sub_nature : 0
         * reality_fee : 80.00
         * bp : 0
         * sub_type : 0
         * leixing : B类
         * leixing_en : B
         * guige : 12CC
         * parts : [{"parts_id":"993","count":"1","fee":"150","reality_fee":"150","cname":"稳压油"}]
         */

        private String id;
        private String subject;//项目名
        private String subject_id;//项目id
        private String hour;//工时 搜索不到时，用户主动输入时可用，其它时间为空
        private String fee;//项目费用
        private String sub_nature;//项目原性质:0表示标准工时，1 已报价，2自定义
        private String reality_fee;//实际价格
        private String bp;//是否钣喷：0否1是
        private int sub_type;//项目类型 0:常规项目 1：从气门室盖开始

        private String leixing;//类型
        private String leixing_en;//英文类型
        private String guige;//规格参数
        private String order_quote_status;//物料状态

        /**
         * bool is initialised to true, so the no-argument constructor and the id-based constructor
         * leave it true; only the two constructors that take a bool argument, or setBool, can make
         * it false.
         */
        private boolean bool=true;
        public boolean isBool() {
            return bool;
        }
        public void setBool(boolean bool) {
            this.bool = bool;
        }
        /**
         * parts is held by reference from the constructors and setParts, so the caller's list and
         * this item share one object.
         */
        private List<PartsBean> parts;
        public String getOrder_quote_status() {
            return order_quote_status;
        }

        public void setOrder_quote_status(String order_quote_status) {
            this.order_quote_status = order_quote_status;
        }

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getLeixing_en() {
            return leixing_en;
        }

        public void setLeixing_en(String leixing_en) {
            this.leixing_en = leixing_en;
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

        public String getBp() {
            return bp;
        }

        public void setBp(String bp) {
            this.bp = bp;
        }

        public String getSub_nature() {
            return sub_nature;
        }

        public void setSub_nature(String sub_nature) {
            this.sub_nature = sub_nature;
        }

        public SubBean() {
        }
        /**
         * Sets subject, subject_id, hour, fee, reality_fee, sub_type, parts and bool; id,
         * sub_nature, bp, leixing, leixing_en, guige and order_quote_status stay null. For
         * example, new SubBean(name, sid, "1.0", "80.00", "80.00", 0, parts, true) gives an item
         * whose bp is null, not "0".
         */
        public SubBean(String subject, String subject_id, String hour, String fee, String reality_fee, int sub_type, List<PartsBean> parts, boolean bool) {

            this.subject = subject;
            this.subject_id = subject_id;
            this.hour = hour;
            this.fee = fee;
            this.reality_fee = reality_fee;
            this.sub_type = sub_type;
            this.parts = parts;
            this.bool=bool;
        }

        /**
         * Sets the same fields as the shorter constructor plus sub_nature, guige, leixing,
         * leixing_en and bp, leaving only id and order_quote_status null. sub_nature sits between
         * fee and reality_fee here, and all three are Strings, so arguments passed in the wrong
         * order still compile.
         */
        public SubBean(String subject, String subject_id, String hour, String fee,String sub_nature,String reality_fee,String guige,String leixing, String leixing_en,String bp, int sub_type, List<PartsBean> parts,boolean bool) {

            this.subject = subject;
            this.subject_id = subject_id;
            this.hour = hour;
            this.fee = fee;
            this.sub_nature = sub_nature;
            this.reality_fee = reality_fee;
            this.guige = guige;
            this.leixing = leixing;
            this.leixing_en = leixing_en;
            this.bp = bp;
            this.sub_type = sub_type;
            this.parts = parts;
            this.bool=bool;
        }
        /**
         * The only constructor that sets id and order_quote_status; it leaves subject_id, fee and
         * leixing_en null and keeps bool at true. reality_fee comes third and hour fourth, which
         * reverses the hour-then-fee order of the other constructors.
         */
        public SubBean(String id, String subject, String reality_fee, String hour,
                       int sub_type, String sub_nature, String leixing, String guige, String order_quote_status,String bp,
                       List<PartsBean> parts) {
            this.id = id;
            this.subject = subject;
            this.reality_fee = reality_fee;
            this.hour = hour;
            this.sub_type = sub_type;
            this.sub_nature = sub_nature;
            this.leixing = leixing;
            this.guige = guige;
            this.order_quote_status = order_quote_status;
            this.bp=bp;
            this.parts = parts;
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

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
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

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public List<PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        /**
         * One part line, used both in SubBean.parts and in the order-level sell_parts. count and
         * the fees are Strings, so a line total needs parsing: count "1" and reality_fee "150", as
         * in the sample above, give 1 × 150 = 150.
         */
        public static class PartsBean implements Serializable{
            /**
             * parts_id : 993
             * cname : 稳压油
             * fee : 150
             * reality_fee : 150
             * count : 1
             */

            private String id;
            private String order_subject_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getParts_code() {
                return parts_code;
            }

            public void setParts_code(String parts_code) {
                this.parts_code = parts_code;
            }

            private String parts_code;
            private String sub_nature;
            private String order_quote_status;
            /**
             * Like SubBean.bool, this starts true; only the first constructor and setBool can set
             * it to false.
             */
            private boolean bool=true;
            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }


            public String getSub_nature() {
                return sub_nature;
            }


            public void setSub_nature(String sub_nature) {
                this.sub_nature = sub_nature;
            }

            private String parts_id;
            private String count;
            private String cname;
            private String fee;
            private String reality_fee;
            /**
             * isDefault starts false and changes only through setDefault, since no constructor
             * assigns it; under JavaBeans naming, isDefault and setDefault describe a boolean
             * property called default.
             */
            private boolean isDefault = false;
            public boolean isDefault() {
                return isDefault;
            }
            public void setDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }
            /**
             * Sets parts_id, count, cname, fee, reality_fee and bool; id, order_subject_id,
             * order_quote_status, sub_nature and parts_code stay null.
             */
            public PartsBean(String parts_id, String count, String cname, String fee, String reality_fee,boolean bool) {
                this.parts_id = parts_id;
                this.count = count;
                this.cname = cname;
                this.fee = fee;
                this.reality_fee = reality_fee;
                this.bool=bool;
            }

            /**
             * Sets id, order_subject_id, order_quote_status and sub_nature in place of parts_id
             * and fee, which stay null along with parts_code, while bool keeps its default of
             * true; code that reads parts_id or fee must allow null for parts built this way.
             */
            public PartsBean(String id, String count, String cname, String reality_fee, String order_subject_id,  String order_quote_status,String sub_nature){
                this.id = id;
                this.count = count;
                this.cname = cname;
                this.reality_fee = reality_fee;
                this.order_subject_id = order_subject_id;
                this.order_quote_status = order_quote_status;

                this.sub_nature = sub_nature;
            }

            /**
             * Leaves every String null, bool true and isDefault false until setters fill them.
             */
            public PartsBean() {
            }


            public String getParts_id() {
                return parts_id;
            }

            public void setParts_id(String parts_id) {
                this.parts_id = parts_id;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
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
        }
    }

}
