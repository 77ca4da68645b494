/*
 * UploadBean is a mutable, serializable holder that carries one vehicle intake record as plain
 * fields: strings, two int ids, boolean flags and two lists of image beans. It has no logic beyond
 * getters and setters, so values come back exactly as they were set and no call order is required.
 * A few fields start with non-null defaults, and every other field stays null, 0 or false until a
 * setter runs. The nested ImageInfoSumBean holds six string fields that start as empty strings.
 * Java serialization of a whole instance also needs the elements of both lists to be serializable.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before such a change will not
 * deserialize into the new class.
 */
public class UploadBean implements Serializable {
    private String insurance_company;
    /**
     * Starts as the string "0" rather than null, so a bean whose setter never runs still reports
     * "0". setIs_unit can replace it with null.
     */
    private String is_unit = "0";
    private String model;//车型
    private String unit_full_name;
    /**
     * As a primitive int this reads 0 when never set, so an unset id and an explicit 0 look the
     * same to any reader.
     */
    private int target_id;//商家id

    private String provice;
    private String number;
    private String tempCode;

    private String realname;

    private String images;
    /**
     * Also a primitive int that defaults to 0 when not set, with the same ambiguity as target_id.
     */
    private int user_id;//扫码用户id
    private String car_number;
    private String spec_id;//车辆规格代码
    private String owner;//所有人
    private String address;//住址
    private String use_character;//使用性质
    private String issue_date;//发证日期
    private String register_date;//注册日期
    private String carvin;//车架号（vin）
    private String engine_number;//发动机号
    private String buycar_date;//购车时间

    /**
     * setIs_pad can overwrite this default with any int; nothing in this class limits it to 1.
     */
    private int is_pad = 1; //	如果是pad端提交，此字段必传，值为1

    private String goods_remark;//本次物品车辆说明

    /**
     * Both lists start null. Their getters return the stored list itself rather than a copy, so
     * changes made through a getter's result show up in this bean.
     */
    private List<ImageInfoSumBean> image_info_sum;
    private List<CarBodyInfoClassificationImageBean> image_info;

    private String repairnature;//维修受理分类
    private String repairmile;//维修进厂里程数
    private String repairtype;//维修类型
    private String color;//车身颜色
    private String mobile;//车主电话
    private String cars_images;//车身信息图片
    private String vin_images;//车身信息vin
    private String cartype;//车辆类型列表
    private String remark;//备注

    private String plate_images_local;//车牌
    private String vin_images_local;//车架号

    /**
     * Both flags start true, so a caller that fills the vehicle fields by hand must set them to
     * false explicitly.
     */
    private boolean isGetUserInfoByVin = true; //是否是通过vin码对照后返回的信息
    private boolean isGetUserInfoByPlate = true;//是否是通过车牌码对照后返回的信息
    /**
     * These three flags start false. Their accessors drop the "is" prefix, as noted at
     * isCheckBody.
     */
    private boolean isCheckBody;
    private boolean isCheckEquipment;
    private boolean isCheckFunction;

    private String ordercode;//订单号

    /*
     * 保险类型
     */
    private String TCI_expire;//交强

    private String VCI_expire;//商业险

    /*
     * 进场情况及出场情况
     */

    private String repair_describe;//维修单维修描述（用保养处理）

    /*
     * 交接情况
     */
    private String abnormal;//	异常情况
    private String deliver_mobile;//	交单人手机号
    private String deliver_name;//	交单人姓名
    private String exist;//	车上物品
    private String gas;//	仪表油量
    /**
     * Every date in this class is a plain String with no parsing or format check, so each reads
     * back in whatever form the caller gave it.
     */
    private String valid_car_date;//年检有效期至 validity

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVin_images_local() {
        return vin_images_local;
    }

    public void setVin_images_local(String vin_images_local) {
        this.vin_images_local = vin_images_local;
    }

    public String getPlate_images_local() {
        return plate_images_local;
    }

    public void setPlate_images_local(String plate_images_local) {
        this.plate_images_local = plate_images_local;
    }

    /**
     * Under JavaBeans naming, isCheckBody/setCheckBody define a property called "checkBody", while
     * the field keeps the name isCheckBody. A tool that reads accessors and one that reads fields
     * will therefore see different names for the same value.
     */
    public boolean isCheckBody() {
        return isCheckBody;
    }

    public void setCheckBody(boolean checkBody) {
        isCheckBody = checkBody;
    }

    public boolean isCheckEquipment() {
        return isCheckEquipment;
    }

    public void setCheckEquipment(boolean checkEquipment) {
        isCheckEquipment = checkEquipment;
    }

    public boolean isCheckFunction() {
        return isCheckFunction;
    }

    public void setCheckFunction(boolean checkFunction) {
        isCheckFunction = checkFunction;
    }

    public String getTempCode() {
        return tempCode;
    }

    public void setTempCode(String tempCode) {
        this.tempCode = tempCode;
    }

    public String getBuycar_date() {
        return buycar_date;
    }

    public void setBuycar_date(String buycar_date) {
        this.buycar_date = buycar_date;
    }

    /**
     * By the same naming rule, isGetUserInfoByVin/setGetUserInfoByVin define a property called
     * "getUserInfoByVin", not "isGetUserInfoByVin". isGetUserInfoByPlate below follows the same
     * pattern.
     */
    public boolean isGetUserInfoByVin() {
        return isGetUserInfoByVin;
    }

    public void setGetUserInfoByVin(boolean getUserInfoByVin) {
        isGetUserInfoByVin = getUserInfoByVin;
    }

    public boolean isGetUserInfoByPlate() {
        return isGetUserInfoByPlate;
    }

    public void setGetUserInfoByPlate(boolean getUserInfoByPlate) {
        isGetUserInfoByPlate = getUserInfoByPlate;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVin_images() {
        return vin_images;
    }

    public void setVin_images(String vin_images) {
        this.vin_images = vin_images;
    }

    public String getCars_images() {
        return cars_images;
    }

    public void setCars_images(String cars_images) {
        this.cars_images = cars_images;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * JavaBeans keeps a name unchanged when its first two letters are uppercase. So getTCI_expire
     * maps to the property "TCI_expire", matching the field name, and the same holds for
     * VCI_expire.
     */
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

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getValid_car_date() {
        return valid_car_date;
    }

    public void setValid_car_date(String valid_car_date) {
        this.valid_car_date = valid_car_date;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    public String getDeliver_mobile() {
        return deliver_mobile;
    }

    public void setDeliver_mobile(String deliver_mobile) {
        this.deliver_mobile = deliver_mobile;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public String getGas() {
        return gas;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIs_unit() {
        return is_unit;
    }

    /**
     * Accepts any string, including null, and replaces the "0" default without checking it.
     */
    public void setIs_unit(String is_unit) {
        this.is_unit = is_unit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRepair_describe() {
        return repair_describe;
    }

    public void setRepair_describe(String repair_describe) {
        this.repair_describe = repair_describe;
    }

    public String getRepairmile() {
        return repairmile;
    }

    public void setRepairmile(String repairmile) {
        this.repairmile = repairmile;
    }

    public String getRepairnature() {
        return repairnature;
    }

    public void setRepairnature(String repairnature) {
        this.repairnature = repairnature;
    }

    public String getRepairtype() {
        return repairtype;
    }

    public void setRepairtype(String repairtype) {
        this.repairtype = repairtype;
    }

    public String getUnit_full_name() {
        return unit_full_name;
    }

    public void setUnit_full_name(String unit_full_name) {
        this.unit_full_name = unit_full_name;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUse_character() {
        return use_character;
    }

    public void setUse_character(String use_character) {
        this.use_character = use_character;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getCarvin() {
        return carvin;
    }

    public void setCarvin(String carvin) {
        this.carvin = carvin;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public int getIs_pad() {
        return is_pad;
    }

    public void setIs_pad(int is_pad) {
        this.is_pad = is_pad;
    }

    public List<CarBodyInfoClassificationImageBean> getImage_info() {
        return image_info;
    }

    /**
     * The parameter is named image_list, but the value is stored in image_info. The list reference
     * is kept as given, so later changes to the caller's list are visible through getImage_info.
     */
    public void setImage_info(List<CarBodyInfoClassificationImageBean> image_list) {
        this.image_info = image_list;
    }

    public List<ImageInfoSumBean> getImage_info_sum() {
        return image_info_sum;
    }

    /**
     * Stores the caller's list reference directly, just as setImage_info does.
     */
    public void setImage_info_sum(List<ImageInfoSumBean> image_info_sum) {
        this.image_info_sum = image_info_sum;
    }

    /**
     * Static nested class, so instances can be created without an UploadBean. Each field starts as
     * "", so its getter returns an empty string rather than null until a setter runs. A setter
     * given null stores null, and the getter then returns null.
     */
    public static class ImageInfoSumBean implements Serializable {
        private String GH= "";
        private String AX= "";
        private String DQ= "";
        private String LH= "";
        private String PS= "";
        private String XS= "";

        /**
         * Because the first two letters are uppercase, getGH maps to the bean property "GH"
         * unchanged. The five other accessors in this class work the same way.
         */
        public String getGH() {
            return GH;
        }

        public void setGH(String gH) {
            GH = gH;
        }

        public String getAX() {
            return AX;
        }

        public void setAX(String aX) {
            AX = aX;
        }

        public String getDQ() {
            return DQ;
        }

        public void setDQ(String dQ) {
            DQ = dQ;
        }

        public String getLH() {
            return LH;
        }

        public void setLH(String lH) {
            LH = lH;
        }

        public String getPS() {
            return PS;
        }

        public void setPS(String pS) {
            PS = pS;
        }

        public String getXS() {
            return XS;
        }

        public void setXS(String xS) {
            XS = xS;
        }

    }
}
