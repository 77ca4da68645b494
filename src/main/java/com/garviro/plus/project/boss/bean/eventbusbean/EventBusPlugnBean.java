/*
 * Bundles a refresh flag and an int type with three optional strings, count_type, c_id and
 * c_number, in one mutable payload. Two constructors cover the short and full forms.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusPlugnBean {
    private String count_type;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getCount_type() {
        return count_type;
    }

    public void setCount_type(String count_type) {
        this.count_type = count_type;
    }

    private String c_id;
    private String c_number;

    public String getC_number() {
        return c_number;
    }

    public void setC_number(String c_number) {
        this.c_number = c_number;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    private int is_refresh;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    /**
     * In the short form count_type, c_id and c_number stay null, so readers of this instance
     * should check them before use.
     */
    public EventBusPlugnBean(int is_refresh, int type){
        this.is_refresh = is_refresh;
        this.type = type;
    }

    /**
     * The full form sets all five fields in the order given: the two ints first, then the three
     * strings.
     */
    public EventBusPlugnBean(int is_refresh, int type,String count_type,String c_id , String c_number){
        this.is_refresh = is_refresh;
        this.type = type;
        this.count_type = count_type;
        this.c_id = c_id;
        this.c_number = c_number;
    }

}
