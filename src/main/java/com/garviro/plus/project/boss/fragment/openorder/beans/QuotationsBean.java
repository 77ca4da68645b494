/*
 * Models a quotation as a three-level tree. The quotation holds car and user ids, a price and a
 * list of SubBean subjects; each subject holds its own fees and a list of PartsBean parts. Values
 * are stored exactly as set and no totals are derived across levels, so a subject's fee is never
 * recomputed from its parts. toString at each level prints its own fields and then its lists,
 * whose elements print through their own toString, so one call on the root renders the whole tree.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.util.List;

/**
 * Price, ids and type are int, so each reads 0 when unset and cannot hold values above 2147483647;
 * order_nature, maintain_time and maintain_km are Strings and carry text as given.
 */
public class QuotationsBean {

    /**
     * tmp_car_id : 2501189
     * tmp_user_id : 2501191
     * price : 36000
     * repairtype : 0
     * description : 测试的
     * order_nature : 2
     * maintain_time : 测试的
     * maintain_km : 测试的
     * sub_nudo : [0,1000003,1000005,4000003,2000003,16000003,17000003,17000002]
     * sub :
     */

    private int tmp_car_id;
    private int tmp_user_id;
    private int price;
    private int repairtype;
    private String description;
    private String order_nature;
    private String maintain_time;
    private String maintain_km;
    /**
     * sub_nudo and sub are null until set, and toString then prints them as sub_nudo=null and
     * sub=null rather than failing.
     */
    private List<Integer> sub_nudo;
    private List<SubBean> sub;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRepairtype() {
        return repairtype;
    }

    public void setRepairtype(int repairtype) {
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

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    /**
     * String fields are wrapped in single quotes and int fields are not; a null description prints
     * as description='null', so the quotes alone do not show whether the value was missing.
     */
    @Override
    public String toString() {
        return "QuotationsBean{" +
                "tmp_car_id=" + tmp_car_id +
                ", tmp_user_id=" + tmp_user_id +
                ", price=" + price +
                ", repairtype=" + repairtype +
                ", description='" + description + '\'' +
                ", order_nature='" + order_nature + '\'' +
                ", maintain_time='" + maintain_time + '\'' +
                ", maintain_km='" + maintain_km + '\'' +
                ", sub_nudo=" + sub_nudo +
                ", sub=" + sub +
                '}';
    }

    /**
     * fee and reality_fee are kept as independent fields, equal in the documented sample, and
     * changing one never adjusts the other.
     */
    public static class SubBean {
        /**
         * subject :
         * subject_id : 1
         * hour : 11
         * fee : 20000
         * reality_fee : 20000
         * sub_type : 1
         * parts : [{"parts_id":27,"count":1,"cname":"Hbgf","fee":10000,"reality_fee":10000},{"parts_id":28,"count":1,"cname":"Hg","fee":10000,"reality_fee":10000}]
         */


        private String subject;
        private int subject_id;
        private int hour;
        private int fee;
        private int reality_fee;
        private int sub_type;
        /**
         * getParts returns the stored list itself, so adding or removing parts through it changes
         * this subject's contents directly.
         */
        private List<PartsBean> parts;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public int getReality_fee() {
            return reality_fee;
        }

        public void setReality_fee(int reality_fee) {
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
         * With standard list types such as ArrayList, concatenating parts calls each element's
         * toString, so every part appears in PartsBean form inside this output.
         */
        @Override
        public String toString() {
            return "SubBean{" +
                    "subject='" + subject + '\'' +
                    ", subject_id=" + subject_id +
                    ", hour=" + hour +
                    ", fee=" + fee +
                    ", reality_fee=" + reality_fee +
                    ", sub_type=" + sub_type +
                    ", parts=" + parts +
                    '}';
        }

        /**
         * Nothing here prevents two entries with the same parts_id in one subject's list, and
         * count is never multiplied into fee.
         */
        public static class PartsBean {
            /**
             * parts_id : 27
             * count : 1
             * cname : Hbgf
             * fee : 10000
             * reality_fee : 10000
             */

            private int parts_id;
            private int count;
            private String cname;
            private int fee;
            private int reality_fee;

            public int getParts_id() {
                return parts_id;
            }

            public void setParts_id(int parts_id) {
                this.parts_id = parts_id;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }

            public int getReality_fee() {
                return reality_fee;
            }

            public void setReality_fee(int reality_fee) {
                this.reality_fee = reality_fee;
            }

            /**
             * With the documented sample (parts_id 27, count 1, cname Hbgf, both fees 10000), this
             * returns PartsBean{parts_id=27, count=1, cname='Hbgf', fee=10000, reality_fee=10000}.
             */
            @Override
            public String toString() {
                return "PartsBean{" +
                        "parts_id=" + parts_id +
                        ", count=" + count +
                        ", cname='" + cname + '\'' +
                        ", fee=" + fee +
                        ", reality_fee=" + reality_fee +
                        '}';
            }
        }
    }
}
