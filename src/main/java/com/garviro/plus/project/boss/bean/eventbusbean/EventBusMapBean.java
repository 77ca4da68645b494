/*
 * Immutable event payload carrying a refresh indicator and four text parts of a location, all set
 * once by the constructor.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusMapBean {
    /**
     * Held as an int rather than a boolean, and this class places no limit on its values.
     */
    private int is_refresh;
    private String province;
    private String city;
    private String district;
    private String address;

    public EventBusMapBean(int is_refresh, String province, String city, String district, String address) {
        this.is_refresh = is_refresh;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
