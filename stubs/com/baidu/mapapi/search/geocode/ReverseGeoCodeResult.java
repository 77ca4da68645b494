// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): the
// address and nearby places found for a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
        public String countryName;
        public int adcode;
    }

    private LatLng location;
    private String address;
    private String sematicDescription;
    private String businessCircle;
    private int cityCode;
    private AddressComponent addressDetail = new AddressComponent();
    private List<PoiInfo> poiList = new ArrayList<>();

    public ReverseGeoCodeResult() {
    }

    ReverseGeoCodeResult(ERRORNO error, LatLng location) {
        super(error);
        this.location = location;
    }

    /** What the stand-in's address service answers for a position (see GeoCoder). */
    static ReverseGeoCodeResult of(LatLng position) {
        // Unlike the SDK's server answer, businessCircle, cityCode, streetNumber, countryName and
        // adcode stay unset here, and the nearby-place list holds one place or none.
        Places.Place place = Places.near(position);
        if (place == null) return new ReverseGeoCodeResult(ERRORNO.RESULT_NOT_FOUND, position);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(ERRORNO.NO_ERROR, position);
        result.address = place.province + place.district + place.street;
        result.sematicDescription = place.name + "附近";
        result.addressDetail.province = place.province;
        result.addressDetail.city = place.city;
        result.addressDetail.district = place.district;
        result.addressDetail.street = place.street;
        result.poiList.add(place.toPoi());
        return result;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public int getCityCode() {
        return cityCode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
