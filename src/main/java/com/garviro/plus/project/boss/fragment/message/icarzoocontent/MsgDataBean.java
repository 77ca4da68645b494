/*
 * Every field is a String with a plain getter and setter, so the type code, price and ids all
 * travel as text, and a missing key leaves null. One class serves every card kind, so each kind
 * fills only the fields it uses and leaves the rest null.
 */
package com.garviro.plus.project.boss.fragment.message.icarzoocontent;

/**
 * The card a chat message carries in its msg_data (as JSON): type says which card it is (1 insurance
 * quote, 2 car valuation, 3 work order, 4 inspection report, 5 maintenance recommendation, 6
 * violation query), c_id and order_code name the record it opens, and the rest is what the card
 * shows. Read with fastjson, which fills it through the setters, and written with Gson.
 */
public class MsgDataBean {
    /**
     * type is text, so match it by string comparison, for example "1".equals(getType()), and not
     * with ==; a null type matches no card.
     */
    private String type;
    private String c_id;
    /**
     * c_id and order_code are independent; nothing here requires either one to be set.
     */
    private String order_code;
    private String car_number;
    private String car_type;
    /**
     * plate_color is free text and is not checked against any set of colours.
     */
    private String plate_color;
    private String status;
    /**
     * price is text: Double.parseDouble turns "12.5" into 12.5, but a null price makes it throw,
     * so check first.
     */
    private String price;
    private String desc;
    private String user_store_id;
    private String vin;
    private String engine_number;
    /**
     * ins_company, ins_pic and ins_status are stored as given, and no field here is derived from
     * another.
     */
    private String ins_company;
    private String ins_pic;
    private String ins_status;

    public String getType() {
        return type;
    }

    /**
     * A reader that fills the bean through setters calls these, so renaming or removing one leaves
     * the matching key unread.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getPlate_color() {
        return plate_color;
    }

    public void setPlate_color(String plate_color) {
        this.plate_color = plate_color;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUser_store_id() {
        return user_store_id;
    }

    public void setUser_store_id(String user_store_id) {
        this.user_store_id = user_store_id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getIns_company() {
        return ins_company;
    }

    public void setIns_company(String ins_company) {
        this.ins_company = ins_company;
    }

    public String getIns_pic() {
        return ins_pic;
    }

    public void setIns_pic(String ins_pic) {
        this.ins_pic = ins_pic;
    }

    public String getIns_status() {
        return ins_status;
    }

    public void setIns_status(String ins_status) {
        this.ins_status = ins_status;
    }
}
