/*
 * Gets one location fix per start. The first start builds the LocationClient with options for
 * bd09ll coordinates, GPS, the address and the location description, registers the listener and
 * starts the client. The listener sends a fix of a success type to the callback's
 * onReceiveLocation and any other type, with its description, to onLocationError, then stops the
 * client. The callback and client live in the one instance getInstance returns, so
 * setLocationCallback must come before start: a fix that arrives with no callback set is dropped.
 */
package com.garviro.plus.project.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garviro.plus.project_base_config.app.MyApplication;

/**
 * The app's single locator: asks the location service for one fix (with address and
 * description, in Baidu coordinates) and hands it to the callback set last. A fix of a failed
 * type goes to onLocationError instead.
 */
public class LocationHelper {

    /** GPS, offline and network fixes; every other type is a failure. */
    private static final int TYPE_GPS = 61;
    private static final int TYPE_OFFLINE = 66;
    private static final int TYPE_NETWORK = 161;

    /**
     * Created lazily by getInstance, which is synchronized so two threads calling it at once get
     * the same instance.
     */
    private static LocationHelper instance;

    /**
     * Built by the first start and kept afterwards; stop does not clear it, so a later start
     * reuses the same options and listener.
     */
    private LocationClient client;
    private LocationCallback locationCallback;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // With no callback or no fix, nothing is delivered and stop is skipped, so the client
            // keeps running.
            if (locationCallback == null || location == null) {
                return;
            }
            int type = location.getLocType();
            if (type == TYPE_GPS || type == TYPE_NETWORK || type == TYPE_OFFLINE) {
                locationCallback.onReceiveLocation(location);
            } else {
                locationCallback.onLocationError(type, location.getLocTypeDescription());
            }
            // Stopping after each delivery makes every start a one-shot request; the next fix
            // needs another start call.
            stop();
        }
    };

    private LocationHelper() {
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    public void start() {
        // The guard sets the options and registers the listener exactly once, however often start
        // is called.
        if (client == null) {
            client = new LocationClient(MyApplication.getContext());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            client.setLocOption(option);
            client.registerLocationListener(listener);
        }
        // Runs on every call, including after a stop, and restarts the same client.
        client.start();
    }

    public void stop() {
        if (client != null) {
            client.stop();
        }
    }

    public interface LocationCallback {
        void onReceiveLocation(BDLocation location);

        void onLocationError(int errorCode, String errorInfo);
    }
}
