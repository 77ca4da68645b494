/*
 * Holds one person's details as plain values: store and contact fields, personal data, a nested
 * CarInfo, a list of LebelBean labels, visit history and a price. It has no logic; each private
 * field is read and written only through its matching getter and setter, so callers fill it field
 * by field and read it back later. Since it implements Serializable, an instance can be passed
 * whole, with its nested car_info and label values.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * A new instance reads as a registered user until setTmp_user_id is called, because an int
     * field starts at 0; the setter accepts any int, not only 0 or 1.
     */
    private int tmp_user_id;// 用于区分是否为临时用户.如果tmp_user_id为0.则为非临时用户,正式用户,已经注册的用户.1.则是临时用户.
    private String user_store_id;
    private String user_store_code;
    private String mobile;
    /**
     * Flags such as is_activity, is_follow and is_temp are Strings rather than booleans, so
     * callers compare text values and must expect null until a setter runs.
     */
    private String is_activity;
    private String store_alias;
    private CarInfo car_info;
    /**
     * The list reference is stored as given by setLabel and handed back by getLabel without a
     * copy, so changes a caller makes to that list show up here.
     */
    private List<LebelBean> label;
    private int code;
    /**
     * Starts at 0 explicitly, the same value an int field would get anyway; setIsQuick stores any
     * int without checking it.
     */
    private int isQuick=0;
    private String quickNum;//快捷单:只有一个单号

    //生日，性别，身份证，名族，地址
    private String location;
    private String id_card;
    private String nation;
    private String birthday;
    private String address;
    private String sex;

    private String order_nature; //查询用户资料有的
    private String consume_type;
    private String is_follow;
    private String avatar;//头像
    private String plate_color;//车牌颜色
    /**
     * Last visit time, mileage and repair count are Strings, so a caller needing arithmetic must
     * convert them first, and the conversion fails on null or non-numeric text.
     */
    private String last_time;
    private String last_km;
    private String repair_num;//维修次数
    private int is_refresh=0;//标识刷新是否成功
    private String is_temp;//车牌识别的到的数据,这个车是否已经是顾客的车
    private String car_id;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    /**
     * Declared among the accessors but a field like the others; as a double it reads 0.0 until
     * setPrice is called, and sums of such values carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;

    public String getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(String is_activity) {
        this.is_activity = is_activity;
    }

    public String getIs_temp() {
        return is_temp;
    }

    public void setIs_temp(String is_temp) {
        this.is_temp = is_temp;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrder_nature() {
        return order_nature;
    }

    public void setOrder_nature(String order_nature) {
        this.order_nature = order_nature;
    }

    public String getQuickNum() {
        return quickNum;
    }

    public void setQuickNum(String quickNum) {
        this.quickNum = quickNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsQuick() {
        return isQuick;
    }

    public void setIsQuick(int isQuick) {
        this.isQuick = isQuick;
    }

    public int getTmp_user_id() {
        return tmp_user_id;
    }

    public void setTmp_user_id(int tmp_user_id) {
        this.tmp_user_id = tmp_user_id;
    }

    public List<LebelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LebelBean> label) {
        this.label = label;
    }



    public CarInfo getCar_info() {
        return car_info;
    }

    /**
     * Keeps the same CarInfo reference the caller passes in, so later edits to that object also
     * change what getCar_info returns.
     */
    public void setCar_info(CarInfo car_info) {
        this.car_info = car_info;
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

    public String getStore_alias() {
        return store_alias;
    }

    public void setStore_alias(String store_alias) {
        this.store_alias = store_alias;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getConsume_type() {
        return consume_type;
    }

    public void setConsume_type(String consume_type) {
        this.consume_type = consume_type;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPlate_color() {
        return plate_color;
    }

    public void setPlate_color(String plate_color) {
        this.plate_color = plate_color;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLast_km() {
        return last_km;
    }

    public void setLast_km(String last_km) {
        this.last_km = last_km;
    }

    public String getRepair_num() {
        return repair_num;
    }

    public void setRepair_num(String repair_num) {
        this.repair_num = repair_num;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
