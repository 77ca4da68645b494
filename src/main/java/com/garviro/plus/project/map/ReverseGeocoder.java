/*
 * Reverse-geocodes a coordinate with the platform Geocoder, takes only the first match, and
 * returns that address's admin area (province or municipality). When no match comes back, or the
 * lookup throws IOException, it returns an empty string; the IOException case also shows a Toast.
 */
package com.garviro.plus.project.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class ReverseGeocoder {
    Context mContext ;

    public ReverseGeocoder(Context context) {
        mContext = context;
    }

    public String reverseGeocode(double lng, double lat) {
        Geocoder geoCoder = new Geocoder(mContext);
        Geocoder.isPresent();
        List<Address> addressList = null;
        StringBuilder result = new StringBuilder();
        try {
            // The method takes lng before lat but passes them in getFromLocation's latitude,
            // longitude order. A latitude outside -90..90 or a longitude outside -180..180 throws
            // IllegalArgumentException, which is not caught here. The call blocks until the lookup
            // returns.
            addressList = geoCoder.getFromLocation(lat, lng, 1);// 返回一个地址
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);

                for (int i = 0; i < address.getMaxAddressLineIndex()
                        ; i++) {
                    // 省，地级市，区
                    if (i == 0) {
                        result.append(address.getAddressLine(i)).append("-");
                    }
                    if (i == 1) {
                        result.append(address.getAddressLine(i));
                        break;
                    }
                }
                result.append(address.getCountryName()).append("_");// 国家
                result.append(address.getFeatureName()).append("_");// 门牌号
                result.append(address.getLocality()).append("_");// 地级市
                result.append(address.getPostalCode()).append("_");// 邮政编码
                result.append(address.getCountryCode()).append("_");// 国家代码
                result.append(address.getAdminArea()).append("_");// 省，直辖市
                result.append(address.getSubAdminArea()).append("_");// 区
                result.append(address.getThoroughfare()).append("_");// 街道
                result.append(address.getSubLocality()).append("_");// 城镇

                result.append(address.getLatitude()).append("_");
                result.append(address.getLongitude());
                // 找到地址时只返回省，直辖市
                return address.getAdminArea();
            }

        } catch (IOException e) {
            Toast.makeText(mContext, "报错", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        // Reached only when no address came back or the lookup threw; nothing has been appended on
        // those paths, so the result is "".
        return result.toString();
    }

}
