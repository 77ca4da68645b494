// Part of the stand-in for the Baidu Map SDK's search services: the places they know, a few
// well-known places of Beijing (the city the app's place search asks for), in place of the map
// data that can't be had here. The suggestion search finds the places whose name holds a keyword;
// the geocoder names a position lying near one of them.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    /** A known place: its name, region, street and position. */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final LatLng location;

        Place(String name, String district, String street, double latitude, double longitude) {
            this.name = name;
            this.province = "北京市";
            this.city = "北京市";
            this.district = district;
            this.street = street;
            this.location = new LatLng(latitude, longitude);
        }

        /** The place as a search lists it. */
        public PoiInfo toPoi() {
            PoiInfo poi = new PoiInfo();
            poi.name = name;
            poi.address = province + district + street;
            poi.province = province;
            poi.city = city;
            poi.area = district;
            poi.location = location;
            return poi;
        }
    }

    private static final Place[] ALL = {
            new Place("国贸大厦", "朝阳区", "建国门外大街1号", 39.9092, 116.4609),
            new Place("望京SOHO", "朝阳区", "阜通东大街6号", 39.9965, 116.4803),
            new Place("王府井百货", "东城区", "王府井大街255号", 39.9151, 116.4108),
            new Place("西单商场", "西城区", "西单北大街120号", 39.9126, 116.3746),
            new Place("中关村广场", "海淀区", "中关村大街28号", 39.9834, 116.3163),
    };

    /** How far (in degrees, about 2 km) a position may lie from a place to be named after it. */
    private static final double NEAR = 0.02;

    private Places() {
    }

    /** The places of a city (any city when null) whose name holds the keyword. */
    public static List<Place> named(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        for (Place place : ALL) {
            boolean inCity = city == null || place.city.startsWith(city) || city.startsWith(place.city);
            if (inCity && place.name.contains(keyword)) found.add(place);
        }
        return found;
    }

    /** The place nearest to a position, or null when none lies near it. */
    public static Place near(LatLng position) {
        Place nearest = null;
        double best = NEAR;
        for (Place place : ALL) {
            double distance = Math.hypot(place.location.latitude - position.latitude,
                    place.location.longitude - position.longitude);
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }
}
