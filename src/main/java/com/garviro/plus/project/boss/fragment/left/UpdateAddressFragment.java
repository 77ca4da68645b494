/*
 * Edits the store's region and street address and saves them to the server. Starting values come
 * from the fragment arguments. The region can then be changed with a three-column
 * province/city/district picker, or by an EventBusMapBean event. The picker's data is parsed from
 * the province.json asset on a background thread, and the picker opens only after dataLoaded turns
 * true. Saving sends four fields; on a "200" reply the screen closes and RefreshUserInfoBean(1) is
 * posted, which makes StoreLeftInfoFragment reload.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.d.d;
import com.b.a.f.b;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAddressUpdateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMapBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.otherbean.JsonBean;
import com.garviro.plus.project.boss.fragment.login.MapFragment;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.AssetReader;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UpdateAddressFragment extends BaseFragment {
    private FragmentAddressUpdateBinding binding;
    private b pickerView;
    /**
     * The picker data is held in parallel lists. For province i, cityNames[i][j] is its jth city
     * and areaNames[i][j][k] is that city's kth district. The three indexes the picker reports
     * address all three lists at once.
     */
    private ArrayList<JsonBean> jsonBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * This flag is volatile because it is written on the background thread and read on the main
     * thread. The write comes after every list is filled, so reading true means the lists are
     * complete.
     */
    private volatile boolean dataLoaded;

    /**
     * These hold the selection that submitAddress sends. They are seeded from the arguments and
     * overwritten by the picker or a map event. The save reads the street text from the edit box,
     * not from address.
     */
    private String province;
    private String city;
    private String district;
    private String address;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_update, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Parsing runs off the main thread. Once dataLoaded is true, later loads skip it.
        if (!dataLoaded) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadAddressData();
                }
            });
            thread.start();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initViews() {
        // These argument keys match the bundle StoreLeftInfoFragment builds, where the server's
        // area value arrives as city.
        province = getArguments().getString("province");
        city = getArguments().getString("city");
        district = getArguments().getString("ssarea");
        address = getArguments().getString("address");
        binding.edtStoreAddress1.setText(province + city + district);
        binding.edtUpdateCount1.setText(address);

        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((onClickEvent -> onSaveClicked()));

        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> popBack());

        RxView.clicks(binding.ivSelectAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openMapPicker());

        // Tapping the region field opens the picker instead of editing text.
        RxView.clicks(binding.edtStoreAddress1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showPicker());
    }

    private void openMapPicker() {
        // The map screen, with type "1", is added only after the location-permission callback
        // reports all permissions granted.
        permissionHelper.requestLocation(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                addFragment(new MapFragment(), bundle);
            }
        });
    }

    private void showPicker() {
        // A tap before the asset parse finishes does nothing.
        if (dataLoaded) {
            hideKeyboard(mainActivity);
            pickerView = new com.b.a.b.a(mainActivity, new d() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    // On confirm, the three indexes pick names from the parallel lists. If the
                    // province name contains 市 (city), only city plus district are shown: province
                    // 上海市, city 上海市 and district 黄浦区 show 上海市黄浦区. Otherwise all three names are
                    // joined.
                    province = jsonBeans.get(options1).getPickerViewText();
                    city = cityNames.get(options1).get(options2);
                    district = areaNames.get(options1).get(options2).get(options3);
                    if (province.contains("市")) {
                        binding.edtStoreAddress1.setText(city + district);
                    } else {
                        binding.edtStoreAddress1.setText(province + city + district);
                    }
                }
            }).b(0xFF000000).c(0xFF000000).a(20).a();
            pickerView.a(jsonBeans, cityNames, areaNames);
            pickerView.d();
        }
    }

    private void onSaveClicked() {
        submitAddress();
    }

    private void submitAddress() {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        // The region fields come from the arguments, the picker or a map event, with city sent as
        // area. The address is the trimmed edit-box text.
        params.put("province", province);
        params.put("area", city);
        params.put("ssarea", district);
        params.put("address", binding.edtUpdateCount1.getText().toString().trim());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(params).a("sshapi.chedianzhang.com")
                .b("/staff/person_info/update_store_area_address").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cloudApiRequest, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cloudApiRequest, com.alibaba.cloudapi.sdk.d.d cloudApiResponse) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    String result = new String(cloudApiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleSaveResponse(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleSaveResponse(String response) {
        if (response != null) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.getString("code");
                String msg = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // The screen is popped first, and then RefreshUserInfoBean(1) is posted.
                    // StoreLeftInfoFragment's subscriber answers that event by reloading.
                    popBack();
                    EventBus.getDefault().post(new RefreshUserInfoBean(1));
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusMapBean refreshUserBean) {
        // Only events with is_refresh 2 are applied. They replace all four fields and refill both
        // boxes, using the same 市 rule as the picker.
        if (refreshUserBean.getIs_refresh() == 2) {
            province = refreshUserBean.getProvince();
            city = refreshUserBean.getCity();
            district = refreshUserBean.getDistrict();
            address = refreshUserBean.getAddress();
            if (province.contains("市")) {
                binding.edtStoreAddress1.setText(city + district);
            } else {
                binding.edtStoreAddress1.setText(province + city + district);
            }
            binding.edtUpdateCount1.setText(address);
        }
    }

    private void loadAddressData() {
        String json = new AssetReader().readAssetText(mainActivity, "province.json");
        ArrayList<JsonBean> jsonBanList = parseJsonBeans(json); // 解析数据
        // jsonBeans is replaced outright, while cityNames and areaNames are appended to. loadData
        // starts this method only while dataLoaded is false.
        jsonBeans = jsonBanList;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBanList.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<ArrayList<String>> district_AreaList = new ArrayList<>();
            for (int j = 0; j < jsonBanList.get(i).getCityList().size(); j++) {
                String cityName = jsonBanList.get(i).getCityList().get(j).getName();
                cityNameList.add(cityName);
                ArrayList<String> area_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets one empty-string district. That gives
                // the third column an entry at [i][j] and keeps the three lists' indexes aligned.
                if (jsonBanList.get(i).getCityList().get(j).getArea() == null
                        || jsonBanList.get(i).getCityList().get(j).getArea().size() == 0) {
                    String str = "";
                    area_AreaList.add(str);
                } else {
                    for (int k = 0; k < jsonBanList.get(i).getCityList().get(j).getArea().size(); k++) {
                        String areaName = jsonBanList.get(i).getCityList().get(j).getArea().get(k);
                        area_AreaList.add(areaName);
                    }
                }
                district_AreaList.add(area_AreaList);
            }
            cityNames.add(cityNameList);
            areaNames.add(district_AreaList);
        }
        // This is set even when parsing produced no provinces, which gives an empty picker.
        this.dataLoaded = true;
    }

    /**
     * 解析json字符串
     */
    public ArrayList<JsonBean> parseJsonBeans(String result) {
        // 创建gson对象
        Gson gson = new Gson();
        ArrayList<JsonBean> list = new ArrayList<JsonBean>();

        try {
            // Each element of the top-level array is serialized back to text and mapped to a
            // JsonBean with Gson. Any exception stops the loop and returns the beans added so far,
            // possibly none.
            JSONArray parseArray = new JSONArray(result);
            for (int i = 0; i < parseArray.length(); i++) {
                JSONObject provinceObject = parseArray.optJSONObject(i);
                list.add(gson.fromJson(provinceObject.toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
