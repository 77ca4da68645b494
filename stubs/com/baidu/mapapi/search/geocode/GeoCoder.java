// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCoder): the address service
// can't be reached here, so a reverse lookup answers, through the listener on the main thread,
// from the few places the stand-in knows (Places): a position near one of them gets its address
// (address detail, a description "<place>附近", the place as the nearby place); any other answers
// "no result" (RESULT_NOT_FOUND: the asked position, no address, no nearby places).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** @return whether the lookup was started (false once destroyed or without a position) */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.getLocation() == null) {
            return false;
        }
        final ReverseGeoCodeResult result = ReverseGeoCodeResult.of(option.getLocation());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
