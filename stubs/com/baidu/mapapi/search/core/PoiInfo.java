// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core.PoiInfo): one place (point of
// interest) of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public String province;
    public String city;
    public String area;
    public String phoneNum;
    public String postCode;
    public LatLng location;
}
