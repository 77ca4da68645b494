/*
 * Lets the user enter or scan a 17-character VIN, looks up the matching car types through the
 * cloud API gateway, and lists them so one can be picked. The confirm button then opens
 * EditorTakePriceFragment with the choice in a bundle. The VIN can come from the fragment
 * arguments, which are looked up at once in loadData. It can also be typed on a custom keyboard,
 * or come from a camera recognition activity whose result fills the input box. The list's select
 * listener writes carBrand, brandImg, carId, carType and carSpec. Each successful lookup clears
 * them, and the confirm button reads them. While carBrand is empty, navigation is blocked.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSureBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter.ContentAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.SureTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.EditorTakePriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SureTypeFragment extends BaseFragment {

    private FragmentSureBinding binding;
    private CustomKeyboard vinPopup;
    private ContentAdapter contentAdapter;
    private String vin;

    private String tid;
    private String oneFlag = "2";
    /**
     * An empty string means no car type has been chosen. The confirm button checks this field
     * alone.
     */
    private String carBrand = "";
    private String brandImg = "";
    private String carId = "";
    private String carType = "";
    private String carSpec = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sure, container, false);
        bindClicks();
        initList();
        return binding.getRoot();
    }

    /**
     * The adapter starts with no data; parseCarList fills it after each successful lookup.
     */
    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.selectContentsList.setLayoutManager(manager);
        contentAdapter = new ContentAdapter(R.layout.type_content_item, null);

        binding.selectContentsList.setAdapter(contentAdapter);
        binding.selectContentsList.setNestedScrollingEnabled(false);

        contentAdapter.setListener(new ContentAdapter.OnContentSelectListener() {
            @Override
            public void onSelect(SureTypeBean.DataBean.TypeListBean beans) {

                // Copies the picked row into the selection fields. The row's tid becomes carId,
                // which the bundle sends as "car_id".
                carBrand = beans.getCar_brand();
                brandImg = beans.getBrand_img();
                carId = beans.getTid();
                carType = beans.getCar_type();
                carSpec = beans.getCars_spec();
            }
        });
    }

    private void bindClicks() {
        RxView.clicks(binding.sureText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {

                    // The bundle is built before the selection check. Besides the chosen fields,
                    // it always carries "status" "1" and "leixing" "3".
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", tid);
                    bundle.putString("vin", binding.sureContentsEdit.getText().toString());
                    bundle.putString("type", carBrand);
                    bundle.putString("img", brandImg);
                    bundle.putString("one", oneFlag);
                    bundle.putString("status", "1");
                    bundle.putString("car_id", carId);
                    bundle.putString("car_type", carType);
                    bundle.putString("car_spec", carSpec);

                    bundle.putString("leixing", "3");

                    // Also taken right after a new lookup, since parseCarList clears carBrand
                    // until a row is picked again.
                    if (carBrand.equals("")) {
                        ToastUtil2.showToast(getActivity(), "\u8bf7\u9009\u62e9\u8f66\u578b");
                    } else {
                        getFragmentBean().setAliasName("EditorTakePriceFragment")
                                .setFragment(new EditorTakePriceFragment())
                                .setAddToBackStack(true)
                                .setBundle(bundle)
                                .commit();
                    }
                });

        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    popBack();
                });

        RxView.clicks(binding.selectPriceText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    // Only the length is checked. Any 17 characters start a lookup, and anything
                    // else shows a toast.
                    if (binding.sureContentsEdit.getText().toString().length() == 17) {
                        queryCarByVin(binding.sureContentsEdit.getText().toString());
                    } else {
                        ToastUtil2.showToast(getActivity(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684VIN\u7801");
                    }


                });

        RxView.clicks(binding.imageIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    requestCameraPermission();
                });

        // Each touch creates and shows a new keyboard bound to the VIN box. Returning false lets
        // the EditText still handle the touch itself.
        binding.sureContentsEdit.setOnTouchListener((v, event) -> {
            vinPopup = new CustomKeyboard(mainActivity, getContext(), binding.sureContentsEdit, false);
            vinPopup.show();
            return false;
        });
    }

    private void requestCameraPermission() {
        // The camera activity is started only from the permission helper's callback.
        permissionHelper.requestPermission(this::startCamera);
    }


    private void startCamera() {

        // The camera activity gets nMainId from shared preferences (default 6) and flag 0. Its
        // result comes back to onActivityResult.
        Intent mIntent = new Intent(mainActivity, CameraActivity.class);
        mIntent.putExtra("nMainId",SharedPreferencesHelper.getInt(mainActivity, "nMainId", 6));
        mIntent.putExtra("devcode","DEVCODE_PLACEHOLDER");
        mIntent.putExtra("flag",0);

        startActivityForResult(mIntent, 201);
    }

    @Override
    public void loadData() {
        // Reads the "VIN" argument. An empty or missing value leaves the box empty and skips the
        // lookup.
        vin = getArguments().getString("VIN");
        binding.sureContentsEdit.setText(vin);
        if (!TextUtils.isEmpty(vin)) {
            queryCarByVin(vin);
        }
    }

    private void queryCarByVin(String vin) {

        // Both callbacks below dismiss this dialog, whichever one runs.
        loadingDialog.show();

        HashMap<String, String> paramMap = new HashMap<>();
        // The VIN is the only parameter sent, under the key "vin".
        paramMap.put("vin", vin);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/customer/get_car_by_vin").b(paramMap).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // The exception callback only logs the error and closes the loading dialog,
                // leaving the list and selection unchanged.
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                // The dialog is closed before parsing. Any exception thrown while parsing or
                // updating views is caught and printed here.
                try {
                    loadingDialog.dismiss();
                    parseCarList(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseCarList(d response) {

        // The body is parsed only when response.c() returns 200. After that, the JSON "code" field
        // must also equal the string "200".
        if (response.c() == 200) {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", body + "");
            if (null != body) {
                try {
                    JSONObject object = new JSONObject(body);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        SureTypeBean bean = new Gson().fromJson(body, SureTypeBean.class);

                        // Clears the previous choice so a stale selection cannot be confirmed
                        // against the new list.
                        carBrand = brandImg = carId = carType = carSpec = "";
                        // An empty type list hides the list and shows vivLayout with the server's
                        // message. Otherwise the list replaces the adapter data and the keyboard
                        // is hidden.
                        if (bean.getData().getType_list().size() == 0) {
                            binding.selectContentsList.setVisibility(View.INVISIBLE);
                            binding.vivLayout.setVisibility(View.VISIBLE);
                            ToastUtil2.showToast(getActivity(), bean.getData().getMsg());
                        } else {
                            binding.vivLayout.setVisibility(View.INVISIBLE);
                            binding.selectContentsList.setVisibility(View.VISIBLE);
                            contentAdapter.setNewData(bean.getData().getType_list());
                            vinPopup.hide();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("VerifyResultcamera666 onActivityResult","come2 requestCode:"+requestCode+" resultCode:"+resultCode);
        // This branch depends on the result code 201, not the request code. A missing or empty
        // recogResult falls to the failure toast below.
        if(resultCode == 201){
            if (data!=null && !TextUtils.isEmpty(data.getStringExtra("recogResult"))) {

            LogStub.logInfo("onActivityResult 201  recogResult",""+data.getStringExtra("recogResult"));
            LogStub.logInfo("onActivityResult 201  devcode",""+data.getStringExtra("devcode"));
            LogStub.logInfo("onActivityResult 201  fullPagePath",""+data.getStringExtra("fullPagePath"));
            String mRecogResult = data.getStringExtra("recogResult");
            // recogResult is comma-separated. Fields 5 to 8 are printed, and field 5 supplies the
            // VIN.
            String[] fields = mRecogResult.split(",");
            System.out.println("recogResult:" + fields[5] +","+ fields[6] +","+ fields[7] +","+ fields[8]);
            // the sixth recognition field is "label:value"; the value goes into the VIN box
            if (fields[5].split(":").length > 1) {
                binding.sureContentsEdit.setText(fields[5].split(":")[1]);
            }
            }else{
                ToastUtil2.showToast(mainActivity, "\u626b\u63cf\u5931\u8d25,\u8bf7\u91cd\u8bd5...");
            }
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

}
