/*
 * Lets the user choose a place on a Baidu map and sends the chosen province, city, district and
 * place name back through a sticky EventBus event. createContentView initialises the SDK, inflates
 * the layout and wires the listeners. Once the map has loaded, setupSearch creates the search
 * objects and startLocating begins location updates, so geoCoder exists only from that point on.
 * Location fixes, picks from the search screen and finished map drags all lead to a reverse
 * geocode, whose result fills the list with a "[位置]" header row and nearby POIs. Tapping a row
 * moves the map and sets skipGeocode so that this move does not start another lookup, and saving
 * reverse-geocodes the selected row before popping back and posting.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.garviro.plus.FragmentMapBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMapBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventMapBean;
import com.garviro.plus.project.map.LocationHelper;
import com.garviro.plus.project.map.ReverseGeocoder;
import com.garviro.plus.project.map.adapter.MapAdapter;
import com.garviro.plus.project_base_config.app.MyApplication;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xcoder.lib.utils.b;
import com.xz.xadapter.XRvPureAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends BaseFragment {

    private FragmentMapBinding mapBinding;
    private BaiduMap baiduMap;

    /**
     * Zoom used by every moveMapTo call; 19 lies inside the 10 to 21 range that configureMapUi
     * allows.
     */
    private float zoomLevel = 19;

    private LocationHelper locationHelper;

    private MapAdapter mapAdapter;

    /**
     * 反地理编码，可以获取某个坐标对应的地址
     */
    private GeoCoder geoCoder;
    /**
     * 可以用来获取某地附近的地点之类的
     */
    private PoiSearch poiSearch;

    /**
     * These four fields are what a save posts. Location fixes, search picks and the save's own
     * reverse geocode write province, city and district, and placeName is set only when saving.
     */
    private String province;
    private String city;
    private String district;
    private String placeName;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The SDK has to be initialised before the layout holding the MapView is inflated.
        SDKInitializer.initialize(MyApplication.getContext());
        mapBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        // setupViews must run before configureMapUi because it assigns baiduMap, which
        // configureMapUi reads straight away.
        setupViews();
        configureMapUi();
        return mapBinding.getRoot();
    }

    private void setupViews() {

        // Releasing the back key while the loading dialog shows dismisses it, cancels the requests
        // tagged with this fragment (getRequestTag returns this) and leaves the screen. Returning
        // false still lets the dialog handle the key itself.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (loadingDialog != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    popBack();
                }
                return false;
            }
        });

        baiduMap = mapBinding.mapView.getMap();
        mapBinding.searchResultList.setLayoutManager(new LinearLayoutManager(mainActivity));

        mapBinding.searchResultList.addItemDecoration(new DividerItemDecoration(mainActivity, LinearLayoutManager.VERTICAL));

        mapAdapter = new MapAdapter();
        // skipGeocode is set before the map moves so that the camera change this causes does not
        // reverse-geocode and replace the list the user is choosing from. The selected position
        // stored afterwards is what the save button reads.
        mapAdapter.a(new XRvPureAdapter.a() {
            @Override
            public void a(View view, RecyclerView.ViewHolder holder, int position) {
                skipGeocode = true;
                PoiInfo poiInfo = (PoiInfo) mapAdapter.c(position);
                moveMapTo(poiInfo.location);
                mapAdapter.setSelectedPosition(position);
            }
        });
        mapBinding.searchResultList.setAdapter(mapAdapter);

        // Search objects are created before locating starts because the location callback calls
        // geoCoder.reverseGeoCode at once.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                setupSearch();
                startLocating();
                mapBinding.locationButton.setVisibility(View.VISIBLE);
                mapBinding.locationButton.setVisibility(View.VISIBLE);
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // A move that was not caused by a row tap ends with a reverse geocode of the new map
            // centre, and setupSearch's listener then refills the list from the result.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (!skipGeocode) {
                    mapStatus.toString();
                    LatLng target = mapStatus.target;
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
                }
            }
        });

        // Any finger-down on the map clears skipGeocode, so a drag made after a row tap
        // reverse-geocodes again.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    skipGeocode = false;
                }
            }
        });

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                setupSearch();
                startLocating();
                mapBinding.locationButton.setVisibility(View.VISIBLE);
                mapBinding.searchButton.setVisibility(View.VISIBLE);
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Same rule as above: the new centre is reverse-geocoded unless the last move came
            // from a row tap.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (!skipGeocode) {
                    mapStatus.toString();
                    LatLng target = mapStatus.target;
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
                }
            }
        });

        // Touch-down re-enables geocoding after a row tap.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    skipGeocode = false;
                }
            }
        });

        /**
         * 保存地址
         */
        mapBinding.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The save works on whichever row was last marked selected.
                PoiInfo infoto = (PoiInfo) mapAdapter.c(mapAdapter.getSelectedPosition());

                ReverseGeocoder reverseGeocoder = new ReverseGeocoder(mainActivity);
                province = reverseGeocoder.reverseGeocode(infoto.location.longitude, infoto.location.latitude);
                Log.i("wewqyiuyiu", "onClick: " + infoto.location.longitude);
                Log.i("wewqyiuyiu", "onClick: " + infoto.location.latitude);
                LatLng latLng = new LatLng(infoto.location.longitude, infoto.location.latitude);


                // The header row built by a fix, a search pick or a reverse geocode is named
                // "[位置]" and keeps its readable description in address, so that description
                // becomes the place name. Any other row uses its own name.
                if (infoto.name.equals("[位置]")) {
                    placeName = infoto.address;
                } else {
                    placeName = infoto.name;
                }

                // A new GeoCoder is made for each save. Province, city and district all come from
                // this result, so they name the selected place.
                final GeoCoder mSearch = GeoCoder.newInstance();
                // The coder is destroyed before the result is checked, so it is released on
                // success and on error alike. On an error or a missing address detail nothing is
                // posted and the screen stays open.
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    //接受反向地址解析结果
                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        mSearch.destroy();
                        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                                || reverseGeoCodeResult.getAddressDetail() == null) {
                            return;
                        }
                        b.a("打印转换后的地址" + reverseGeoCodeResult.getAddress());
                        province = reverseGeoCodeResult.getAddressDetail().province;
                        city = reverseGeoCodeResult.getAddressDetail().city;
                        district = reverseGeoCodeResult.getAddressDetail().district;
                        // The fragment must have been given arguments. When type is "1" the
                        // event's first value is 2; for any other or absent type it is 1.
                        if (getArguments().getString("type")!=null&&getArguments().getString("type").equals("1")){
                            popBack();
                            // Because the event is posted sticky, a subscriber that registers
                            // after the pop still receives it.
                            EventBus.getDefault().postSticky(new EventBusMapBean(2,province,city,district,placeName));

                        }else {
                            popBack();
                            EventBus.getDefault().postSticky(new EventBusMapBean(1,province,city,district,placeName));
                        }
                    }
                });
                //逆地理位置：反编译，就是输入经纬度得到地址
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(infoto.location.latitude, infoto.location.longitude)));

                Log.i("dhqiuyeiwq", "onClick: -地址:" + infoto.address + "9999" + infoto.city + "000000" + infoto.name);

            }
        });
        /**
         * 点击了搜索
         */
        mapBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen opens with an empty bundle, and its pick comes back through
                // onMainEventBus.
                MapSearchFragment fragment = new MapSearchFragment();
                Bundle bundle = new Bundle();
                addFragment(fragment, bundle);
            }
        });
    }

    /**
     * Runs only from onMapLoaded. It creates the PoiSearch with its listener and the shared
     * geoCoder whose reverse results drive the list.
     */
    private void setupSearch() {
        poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                mapAdapter.a(poiResult.getAllPoi(), true);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        geoCoder = GeoCoder.newInstance();

        OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // 地理编码查询结果回调
                if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // 反向地理编码查询结果回调
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                // This header replaces the one that startLocating or showPlace set just before the
                // request. The row therefore ends up showing the geocoder's semantic description
                // rather than the fix address or the search text.
                PoiInfo currentLocationPoiInfo = new PoiInfo();
                currentLocationPoiInfo.location = reverseGeoCodeResult.getLocation();
                currentLocationPoiInfo.address = reverseGeoCodeResult.getSematicDescription();
                currentLocationPoiInfo.name = "[位置]";

                mapAdapter.setHeaderPoi(currentLocationPoiInfo);
                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                mapAdapter.a(poiList, true);
                // Scrolling to position 0 brings the new header back into view after the list
                // changes.
                mapBinding.searchResultList.scrollToPosition(0);
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(geoListener);

        mapBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBack();
            }
        });
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * True from a row tap until the next touch-down on the map, so that only user-driven moves are
     * reverse-geocoded.
     */
    private boolean skipGeocode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The location helper and both search objects are created only after the map loads, so
        // they are still null if the screen closes earlier; hence the null checks.
        super.onDestroyView();
        mapBinding.mapView.onPause();
        mapBinding.mapView.onDestroy();
        if (locationHelper != null) {
            locationHelper.stop();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    //设置地图的界面
    private void configureMapUi() {
        // Rotation and tilt gestures are turned off so that the map stays flat and north-up; the
        // zoom controls and scale bar are hidden.
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        mapBinding.mapView.showZoomControls(false);
        mapBinding.mapView.showScaleControl(false);
        mapBinding.mapView.getMap().setMyLocationEnabled(true);
        mapBinding.mapView.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapBinding.mapView.getMap().setBuildingsEnabled(true);//显示3D地图
        mapBinding.mapView.getMap().setMaxAndMinZoomLevel(
                21,//最大的
                10);//最小的
    }

    /**
     * Latitude comes first here, which is the reverse of showPlace's parameters.
     */
    private LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    private void moveMapTo(LatLng latLng) {
        // The animated move ends in onMapStatusChangeFinish, which reverse-geocodes the target
        // unless skipGeocode is set.
        mapBinding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    /**
     * On each fix this shows the user marker in following mode, centres the map and resets the
     * header. It stores province, city and district (a save replaces them with the selected
     * place's), then reverse-geocodes to refill the list. Errors only show a toast with the error
     * text.
     */
    public void startLocating() {
        locationHelper = LocationHelper.getInstance();
        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Only the coordinates come from the fix; accuracy and direction are fixed at 0.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(0)
                        .direction(0).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_user_mark);
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING
                        , true, mCurrentMarker);
                baiduMap.setMyLocationConfiguration(config);
                LatLng latLng = toLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                moveMapTo(latLng);
                PoiInfo currentLocationPoiInfo = new PoiInfo();
                currentLocationPoiInfo.location = latLng;
                // The full address and the location description are joined with nothing between
                // them, for example "X Road" + "near Y" gives "X Roadnear Y".
                currentLocationPoiInfo.address = bdLocation.getAddrStr() + bdLocation.getLocationDescribe();
                currentLocationPoiInfo.name = "[位置]";

                city = bdLocation.getCity();
                district = bdLocation.getDistrict();
                province = bdLocation.getProvince();
                mapAdapter.setHeaderPoi(currentLocationPoiInfo);
                // geoCoder is already set here because startLocating is only called from
                // onMapLoaded, after setupSearch.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public void onLocationError(int errorCode, String errorInfo) {
                ToastUtil2.showToast(MyApplication.getContext(), errorInfo);
            }
        });
        locationHelper.start();
    }

    /**
     * Takes longitude before latitude. Both must be strictly greater than 0, so a zero, or any
     * western or southern coordinate, leaves the map and the list unchanged.
     */
    public void showPlace(String name, double longitude, double latitude) {
        if (longitude > 0 && latitude > 0) {
            LatLng latLng = toLatLng(latitude, longitude);
            PoiInfo currentLocationPoiInfo = new PoiInfo();
            currentLocationPoiInfo.location = latLng;
            currentLocationPoiInfo.address = name;
            currentLocationPoiInfo.name = "[位置]";
            mapAdapter.setHeaderPoi(currentLocationPoiInfo);
            // The reverse geocode replaces this header with the geocoder's description when it
            // succeeds, and moveMapTo may start a second lookup through the status listener.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            moveMapTo(latLng);
        }
    }

    /**
     * Called on the main thread when a suggestion is picked in MapSearchFragment, which posts with
     * is_search 1. city and district are stored until a save replaces them. The header name joins
     * city, district and key, for example "A" + "B" + "C" gives "ABC".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventMapBean event) {
        if (event != null) {
            // Events with any other is_search value are ignored.
            if (event.getIs_search() == 1) {
                city = event.getInfo().city;
                district = event.getInfo().district;
                showPlace(event.getInfo().city + event.getInfo().district + event.getInfo().key, event.getInfo().pt.longitude, event.getInfo().pt.latitude);
            }
        }
    }
}
