/*
 * Builds an insurance submission from car details, coverage choices, owner identity, a city code
 * and a list of source ids, each held in its own nested bean or field. Callers can pass every part
 * to the full constructors, or start from the no-arg ones and fill fields through setters;
 * BusinessTypeBean has only setters. Every leaf value is a String, so numeric-looking entries such
 * as the sample city code stay text, and nothing here checks format, presence or consistency
 * between parts. Field names match the keys in the sample below, including the capitalized
 * coverage keys.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

/*
 　   * @Description:  提交保险信息
 */
public class CommitInsuanceBean {
    /**
     * car_info : {"engine_number":"11111111111","car_number":"京B22222","quote_model":"GLI","vin":"222222","model_name":"PNO0CA48020","register_date":"2016-12"}
     * ins_info : {"force_start_time":"2017-09-25","ins_if_force":"yes","business_start_time":"2017-09-25","ins_if_business":"yes","business_type":{"DaoQiang":"2","SanZhe":"2","SiJi":"2","ChengKe":"2","BuJiMianDaoQiang":"yes","BuJiMianSanZhe":"no","BuJiMianSiJi":"no","BuJiMianChengKe":"no","ZiRan":"2","BuJiMianZiRan":"yes"}}
     * owner_info : {"id_type":"ID_CARD","id_num":"...","mobile":"...","name":"..."}
     * city_code : 110000
     * source_id : ["111111111111"]
     */

    private CarInfoBean car_info;
    private InsInfoBean ins_info;
    private OwnerInfoBean owner_info;
    /**
     * city_code is a String, so its text, including any leading zeros, is kept exactly as set.
     */
    private String city_code;
    /**
     * source_id is a list, so even a single id appears wrapped in a list, as in the sample; it is
     * null unless set.
     */
    private List<String> source_id;

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public InsInfoBean getIns_info() {
        return ins_info;
    }

    public void setIns_info(InsInfoBean ins_info) {
        this.ins_info = ins_info;
    }

    public OwnerInfoBean getOwner_info() {
        return owner_info;
    }

    public void setOwner_info(OwnerInfoBean owner_info) {
        this.owner_info = owner_info;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public List<String> getSource_id() {
        return source_id;
    }

    public void setSource_id(List<String> source_id) {
        this.source_id = source_id;
    }

    /**
     * Each argument is stored as given. The list is kept by reference, so later changes the caller
     * makes to it show up here, and a null argument leaves the matching part null.
     */
    public CommitInsuanceBean(CarInfoBean car_info, InsInfoBean ins_info, OwnerInfoBean owner_info, String city_code, List<String> source_id) {
        this.car_info = car_info;
        this.ins_info = ins_info;
        this.owner_info = owner_info;
        this.city_code = city_code;
        this.source_id = source_id;
    }

    /**
     * Leaves every part null, so each setter must run before that part is read.
     */
    public CommitInsuanceBean() {
    }

    /**
     * CarInfoBean holds six String fields, and its constructor takes them in the order
     * engine_number, car_number, quote_model, vin, model_name, register_date. Because all six are
     * Strings, swapping two arguments still compiles and silently stores the values in the wrong
     * fields.
     */
    public static class CarInfoBean {
        /**
         * engine_number : 11111111111
         * car_number : 京B22222
         * quote_model : GLI
         * vin : 222222
         * model_name : PNO0CA48020
         * register_date : 2016-12
         */

        private String engine_number;
        private String car_number;
        private String quote_model;
        private String vin;
        private String model_name;
        private String register_date;

        public String getEngine_number() {
            return engine_number;
        }

        public void setEngine_number(String engine_number) {
            this.engine_number = engine_number;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getQuote_model() {
            return quote_model;
        }

        public void setQuote_model(String quote_model) {
            this.quote_model = quote_model;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getRegister_date() {
            return register_date;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        public CarInfoBean(String engine_number, String car_number, String quote_model, String vin, String model_name, String register_date) {
            this.engine_number = engine_number;
            this.car_number = car_number;
            this.quote_model = quote_model;
            this.vin = vin;
            this.model_name = model_name;
            this.register_date = register_date;
        }

        /**
         * Starts with all six fields null until the setters run.
         */
        public CarInfoBean() {
        }
    }

    /**
     * The sample gives the ins_if_force and ins_if_business flags as yes or no text, each beside a
     * matching start-time field. The fields accept any String, so a flag spelled differently is
     * stored without any check.
     */
    public static class InsInfoBean {
        /**
         * force_start_time : 2017-09-25
         * ins_if_force : yes
         * business_start_time : 2017-09-25
         * ins_if_business : yes
         * business_type : {"DaoQiang":"2","SanZhe":"2","SiJi":"2","ChengKe":"2","BuJiMianDaoQiang":"yes","BuJiMianSanZhe":"no","BuJiMianSiJi":"no","BuJiMianChengKe":"no","ZiRan":"2","BuJiMianZiRan":"yes"}
         */

        private String force_start_time;
        private String ins_if_force;
        private String business_start_time;
        private String ins_if_business;
        /**
         * business_type is null unless set, so code reading coverage options must check
         * getBusiness_type() first.
         */
        private BusinessTypeBean business_type;

        public String getForce_start_time() {
            return force_start_time;
        }

        public void setForce_start_time(String force_start_time) {
            this.force_start_time = force_start_time;
        }

        public String getIns_if_force() {
            return ins_if_force;
        }

        public void setIns_if_force(String ins_if_force) {
            this.ins_if_force = ins_if_force;
        }

        public String getBusiness_start_time() {
            return business_start_time;
        }

        public void setBusiness_start_time(String business_start_time) {
            this.business_start_time = business_start_time;
        }

        public String getIns_if_business() {
            return ins_if_business;
        }

        public void setIns_if_business(String ins_if_business) {
            this.ins_if_business = ins_if_business;
        }

        public BusinessTypeBean getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(BusinessTypeBean business_type) {
            this.business_type = business_type;
        }

        /**
         * Arguments follow the field order, and the four Strings can be swapped without a compile
         * error. business_type is kept by reference, so later setter calls on that
         * BusinessTypeBean change what this bean holds.
         */
        public InsInfoBean(String force_start_time, String ins_if_force, String business_start_time, String ins_if_business, BusinessTypeBean business_type) {
            this.force_start_time = force_start_time;
            this.ins_if_force = ins_if_force;
            this.business_start_time = business_start_time;
            this.ins_if_business = ins_if_business;
            this.business_type = business_type;
        }

        /**
         * Starts with every field null until the setters run.
         */
        public InsInfoBean() {
        }

        /**
         * BusinessTypeBean has twenty String fields and no explicit constructor, so it is built
         * empty and filled through setters. Only ten of its keys appear in the sample, and every
         * unset field stays null.
         */
        public static class BusinessTypeBean {
            /**
             * DaoQiang : 2
             * SanZhe : 2
             * SiJi : 2
             * ChengKe : 2
             * BuJiMianDaoQiang : yes
             * BuJiMianSanZhe : no
             * BuJiMianSiJi : no
             * BuJiMianChengKe : no
             * ZiRan : 2
             * BuJiMianZiRan : yes
             */

            private String DaoQiang;
            private String SanZhe;
            private String SiJi;
            private String ChengKe;
            private String BuJiMianDaoQiang;
            private String BuJiMianSanZhe;
            private String BuJiMianSiJi;
            private String BuJiMianChengKe;
            private String ZiRan;
            private String BuJiMianZiRan;
            /**
             * The fields from XiuLiChang down do not appear in the sample, but each has a getter
             * and a setter like the ones above, and each name starts with a capital letter.
             */
            private String XiuLiChang;
            private String XiuLiChangType;
            private String BuJiMianCheSun;
            private String BoLi;

            private String CheSun;

            private String BuJiMianSheShui;
            private String SanFangTeYue;
            private String SheShui;
            private String HuaHen;
            private String BuJiMianHuaHen;

            public String getXiuLiChang() {
                return XiuLiChang;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * bare assignment writes the field. If the parameter took the field's exact name, this
             * line would assign the parameter to itself and the field would stay null. The setters
             * further down that use this. do not depend on that difference.
             */
            public void setXiuLiChang(String xiuLiChang) {
                XiuLiChang = xiuLiChang;
            }

            public String getBuJiMianSiJi() {
                return BuJiMianSiJi;
            }

            public void setBuJiMianSiJi(String buJiMianSiJi) {
                BuJiMianSiJi = buJiMianSiJi;
            }

            public String getBuJiMianHuaHen() {
                return BuJiMianHuaHen;
            }

            public void setBuJiMianHuaHen(String buJiMianHuaHen) {
                BuJiMianHuaHen = buJiMianHuaHen;
            }

            public String getSheShui() {
                return SheShui;
            }

            public void setSheShui(String sheShui) {
                SheShui = sheShui;
            }

            public String getSanFangTeYue() {
                return SanFangTeYue;
            }

            public void setSanFangTeYue(String sanFangTeYue) {
                SanFangTeYue = sanFangTeYue;
            }

            public String getBuJiMianSheShui() {
                return BuJiMianSheShui;
            }

            public void setBuJiMianSheShui(String buJiMianSheShui) {
                BuJiMianSheShui = buJiMianSheShui;
            }

            public String getXiuLiChangType() {
                return XiuLiChangType;
            }

            public void setXiuLiChangType(String xiuLiChangType) {
                XiuLiChangType = xiuLiChangType;
            }

            public String getBuJiMianCheSun() {
                return BuJiMianCheSun;
            }

            public void setBuJiMianCheSun(String buJiMianCheSun) {
                BuJiMianCheSun = buJiMianCheSun;
            }

            public String getBoLi() {
                return BoLi;
            }

            public void setBoLi(String boLi) {
                BoLi = boLi;
            }

            public String getCheSun() {
                return CheSun;
            }

            public void setCheSun(String cheSun) {
                CheSun = cheSun;
            }

            public String getBuJiMianDaoQiang() {
                return BuJiMianDaoQiang;
            }

            public void setBuJiMianDaoQiang(String buJiMianDaoQiang) {
                BuJiMianDaoQiang = buJiMianDaoQiang;
            }

            public String getBuJiMianSanZhe() {
                return BuJiMianSanZhe;
            }

            public void setBuJiMianSanZhe(String buJiMianSanZhe) {
                BuJiMianSanZhe = buJiMianSanZhe;
            }

            public String getHuaHen() {
                return HuaHen;
            }

            public void setHuaHen(String huaHen) {
                HuaHen = huaHen;
            }

            public String getDaoQiang() {
                return DaoQiang;
            }

            /**
             * Here the parameter shares the field's exact name, so this. is required to reach the
             * field.
             */
            public void setDaoQiang(String DaoQiang) {
                this.DaoQiang = DaoQiang;
            }

            public String getSanZhe() {
                return SanZhe;
            }

            public void setSanZhe(String SanZhe) {
                this.SanZhe = SanZhe;
            }

            public String getSiJi() {
                return SiJi;
            }

            public void setSiJi(String SiJi) {
                this.SiJi = SiJi;
            }

            public String getChengKe() {
                return ChengKe;
            }

            public void setChengKe(String ChengKe) {
                this.ChengKe = ChengKe;
            }

            public String getBuJiMianChengKe() {
                return BuJiMianChengKe;
            }

            public void setBuJiMianChengKe(String BuJiMianChengKe) {
                this.BuJiMianChengKe = BuJiMianChengKe;
            }

            public String getZiRan() {
                return ZiRan;
            }

            public void setZiRan(String ZiRan) {
                this.ZiRan = ZiRan;
            }

            public String getBuJiMianZiRan() {
                return BuJiMianZiRan;
            }

            public void setBuJiMianZiRan(String BuJiMianZiRan) {
                this.BuJiMianZiRan = BuJiMianZiRan;
            }


        }
    }

    /**
     * OwnerInfoBean carries id_type, id_num, mobile and name as Strings. Only id_type has a sample
     * value, and none of the four fields is checked for format.
     */
    public static class OwnerInfoBean {
        /**
         * id_type : ID_CARD
         */

        private String id_type;
        private String id_num;
        private String mobile;
        private String name;

        public String getId_type() {
            return id_type;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public String getId_num() {
            return id_num;
        }

        public void setId_num(String id_num) {
            this.id_num = id_num;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Arguments run id_type, id_num, mobile, name. All four are Strings, so the compiler
         * cannot catch two passed in the wrong order.
         */
        public OwnerInfoBean(String id_type, String id_num, String mobile, String name) {
            this.id_type = id_type;
            this.id_num = id_num;
            this.mobile = mobile;
            this.name = name;
        }

        /**
         * Leaves all four fields null until the setters run.
         */
        public OwnerInfoBean() {
        }
    }
}
