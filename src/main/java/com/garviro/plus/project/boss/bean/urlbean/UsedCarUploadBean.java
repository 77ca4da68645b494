/*
 * Records one vehicle's details in a flat structure with no nested types: vin, plate_time, km,
 * codes, brand, type, spec, brand image, location fields and images. Every field except images has
 * a setter, so an instance can be filled field by field.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class UsedCarUploadBean {
    private String vin;
    private String plate_time;
    /**
     * km is text, so mileage comparisons need parsing, and an empty or null value passes through
     * unchanged.
     */
    private String km;
    private String model_code;
    /**
     * area_code and city_code are separate from area and city, so setting a name does not set its
     * code and both must be kept in step by whoever fills the object.
     */
    private String area_code;
    private String car_brand;
    private String car_type;
    private String car_spec;
    private String brand_img;
    private String city;
    private String city_code;
    private String area;
    /**
     * images has a getter but no setter, so code in this class never assigns it. An instance built
     * only through the setters returns null here.
     */
    private String images;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlate_time() {
        return plate_time;
    }

    public void setPlate_time(String plate_time) {
        this.plate_time = plate_time;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getModel_code() {
        return model_code;
    }

    public void setModel_code(String model_code) {
        this.model_code = model_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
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

    public String getCar_spec() {
        return car_spec;
    }

    public void setCar_spec(String car_spec) {
        this.car_spec = car_spec;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getImages() {
        return images;
    }
}
