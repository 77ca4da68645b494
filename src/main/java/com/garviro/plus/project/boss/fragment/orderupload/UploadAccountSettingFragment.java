/*
 * Lets a store view and set its order-upload region and upload account. loadData fetches the
 * store's saved region. If the province is empty, the page shows so a region can be picked.
 * Otherwise the upload parameters are fetched, and their flags decide which input rows and buttons
 * appear and which fields validateAndSubmit requires. Picking from the three-level lists, built on
 * a worker thread from the province.json asset, saves the region and then fetches the parameters
 * again. The provinceMissing flag chooses whether the wait ends through loadingDialog or
 * stateLayout, and a successful account save posts an event and closes the page once its dialog is
 * confirmed.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.b.a.d.d;
import com.b.a.f.b;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUploadAccountSettingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountSetSuccessBean;
import com.garviro.plus.project.boss.bean.otherbean.JsonBean;
import com.garviro.plus.project.boss.bean.urlbean.GetSSQBean;
import com.garviro.plus.project.boss.bean.urlbean.GetUploadParamBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.AssetReader;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UploadAccountSettingFragment extends BaseFragment {
    FragmentUploadAccountSettingBinding binding;

    /**
     * Set by the worker thread once all three picker lists are filled. showRegionPicker does
     * nothing until then, and loadData stops starting the parse once it is true.
     */
    private boolean areaDataLoaded;
    /**
     * True when the saved province came back empty, or after a picked region was saved. The
     * upload-parameter callbacks then end the wait by dismissing loadingDialog; otherwise they
     * switch stateLayout.
     */
    private boolean provinceMissing;

    /**
     * Parallel lists that share positions: cityList.get(p) holds the city names of
     * provinceList.get(p), and areaList.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    /**
     * These four flags are set by bindUploadParams when the matching account_params value equals
     * 1. validateAndSubmit blocks the save while a required field's trimmed text is empty.
     */
    private boolean industryIdRequired;
    private boolean uploadAccountRequired;
    private boolean uploadPasswordRequired;
    private boolean companyCodeRequired;

    /**
     * Result of the last account save, set before the result dialog opens. Confirming the dialog
     * closes the page only when this is true.
     */
    private boolean accountSetSuccess;

    /**
     * Saved region of the store. The picker overwrites its three fields before they are sent, and
     * onApplyAccountClick reads its area to choose the apply route.
     */
    private GetSSQBean.DataBean storeSsqData;
    /**
     * Upload parameters from the server. Its api_type and district are sent back with every
     * account save.
     */
    private GetUploadParamBean.DataBean uploadParamData;

    //地址选择器
    private b pickerView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_account_setting, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The region is fetched on every loadData. The asset parse runs off the main thread, and
        // only while the lists are not yet loaded.
        requestStoreSsq();
        if (!areaDataLoaded) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRegionData();
                }
            }).start();
        }
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // While a picker exists and its e() check holds, f() is called on it and true is returned
        // instead of the base result.
        if (pickerView != null && pickerView.e()) {
            pickerView.f();
            return true;
        }
        return super.needsLayoutRefresh();
    }

    @Override
    public Object getRequestTag() {
        // Returns the fragment itself, the same object that each request builder in this class
        // receives through a(this).
        return this;
    }

    private void bindClicks() {
        // Each click stream keeps only the first click in any one-second window, so a double tap
        // runs the action once.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.llArea).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> showRegionPicker());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvApply).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> onApplyAccountClick());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvOpen).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> validateAndSubmit());
    }
    private void onApplyAccountClick() {
        // An area containing 佛山 opens the in-app apply form, and one containing 天津 opens the call
        // dialog. Any other area does nothing on this click.
        if (storeSsqData.getArea().contains("佛山")) {
            addFragment(new UploadAccountApplyFragment(), null);
        } else if (storeSsqData.getArea().contains("天津")) {
            showCallServiceDialog();
        }
    }
    private void showRegionPicker() {
        // Clicks before the lists are ready are ignored, because the picker's positions index
        // provinceList, cityList and areaList directly.
        if (areaDataLoaded) {
            hideKeyboard(mainActivity);
            pickerView = new com.b.a.b.a(mainActivity, new d() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (storeSsqData != null) {
                        // The three positions index the parallel lists. A city with no areas holds
                        // one empty string, so options3 still resolves and an empty ssarea is
                        // stored.
                        storeSsqData.setProvince(provinceList.get(options1).getPickerViewText());
                        storeSsqData.setArea(cityList.get(options1).get(options2));
                        storeSsqData.setSsarea(areaList.get(options1).get(options2).get(options3));
                    }
                    // Saving the picked region starts the update request. On success it fetches
                    // the upload parameters again for the new region.
                    updateStoreRegion();
                }
            })
                    .b(Color.BLACK)
                    .c(Color.BLACK)
                    .a(20)
                    .a();

            pickerView.a(provinceList, cityList, areaList);
            pickerView.d();
        }
    }
    private void validateAndSubmit() {
        // Checks run in order: permit number, company code, account, password. The first empty
        // required field stops the save with its own toast, so only one message shows per tap.
        if (industryIdRequired && binding.edtIndustryid.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(mainActivity, "请填写道路许可证号码");
        } else if (companyCodeRequired && binding.edtCompanyCode.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(mainActivity, "请填写企业编码");
        } else if (uploadAccountRequired && binding.edtAccount.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(mainActivity, "请填写账号");
        } else if (uploadPasswordRequired && binding.edtPassword.getText().toString().trim().isEmpty()) {
            ToastUtil.showToast(mainActivity, "请填写密码");
        } else {
            updateUploadInfo();
        }
    }
    private void requestStoreSsq() {
        // The loading state covers the page until a response handler or the failure callback
        // replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c apiClient = com.alibaba.cloudapi.sdk.b.c.c();
        // Sends no parameters; the store's region is fetched with an empty map.
        HashMap<String, String> requestParams = new HashMap<>();
        //发起请求并指定请求path

        apiClient.e().a(this).a("upload-api.example").b("/upload_order/upload/get_store_ssq").a(requestParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                try {
                    // The body is decoded once here for the log and again inside the handler. An
                    // exception from either is printed, and the page state is left as it was.
                    LogStub.logInfo("UploadAccountSettingFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleStoreSsqResponse(response);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    private void requestUploadParams() {

        com.alibaba.cloudapi.sdk.b.c apiClient = com.alibaba.cloudapi.sdk.b.c.c();
        HashMap<String, String> requestParams = new HashMap<>();
        //发起请求并指定请求path
        apiClient.e().a(this).a("upload-api.example").b("/upload_order/upload/get_upload_params").a(requestParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // The widget that ends the wait depends on provinceMissing, matching how this
                // fetch was started: after an in-page region save, or on the first page load.
                if (provinceMissing) {
                    loadingDialog.dismiss();
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                try {
                    LogStub.logInfo("UploadAccountSettingFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleUploadParamsResponse(response);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    private void updateStoreRegion() {
        // The dialog stays up through the update and through the parameter fetch that follows a
        // success. Each failure path below dismisses it.
        loadingDialog.show();

        com.alibaba.cloudapi.sdk.b.c apiClient = com.alibaba.cloudapi.sdk.b.c.c();
        //构造请求参数
        HashMap<String, String> requestParams = new HashMap<>();
        putNonNull(requestParams,"province", storeSsqData.getProvince());
        putNonNull(requestParams,"area", storeSsqData.getArea());
        putNonNull(requestParams,"ssarea", storeSsqData.getSsarea());

        //发起请求并指定请求path
        apiClient.d().a(this).a("upload-api.example").b("/upload_order/upload/update_store_ssq").b(requestParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                //请求失败回调
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil.showToast(mainActivity, "保存失败,请重试...");
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                //请求成功回调
                try {
                    LogStub.logInfo("UploadAccountSettingFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleUpdateRegionResponse(response);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    private void updateUploadInfo() {
        // Sends the server's api_type and district with the four trimmed inputs. Hidden,
        // non-required inputs are still read and sent as they are.
        loadingDialog.show();

        com.alibaba.cloudapi.sdk.b.c apiClient = com.alibaba.cloudapi.sdk.b.c.c();
        //构造请求参数
        HashMap<String, String> requestParams = new HashMap<>();
        putNonNull(requestParams,"api_type", uploadParamData.getApi_type());
        putNonNull(requestParams,"district", uploadParamData.getDistrict());
        putNonNull(requestParams,"industryid", binding.edtIndustryid.getText().toString().trim());
        putNonNull(requestParams,"upload_account", binding.edtAccount.getText().toString().trim());
        putNonNull(requestParams,"upload_password", binding.edtPassword.getText().toString().trim());
        putNonNull(requestParams,"company_code", binding.edtCompanyCode.getText().toString().trim());

        //发起请求并指定请求path
        apiClient.d().a(this).a("upload-api.example").b("/upload_order/upload/update_store_upload_info").b(requestParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                //请求失败回调
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil.showToast(mainActivity, "网络错误,请重试...");
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                //请求成功回调
                try {
                    // Dismissed before the body is parsed, so the dialog is gone whatever the
                    // result is.
                    loadingDialog.dismiss();
                    LogStub.logInfo("UploadAccountSettingFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    handleUpdateUploadInfoResponse(response);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void handleStoreSsqResponse(com.alibaba.cloudapi.sdk.d.d response) {
        LogStub.logInfo("UploadAccountSettingFragment", "response.getCode():" + response.c());
        // Needs both the 200 check on the response and body code "200". A non-200 body code shows
        // the error state, while a JSON parse error is only printed.
        if (response.c() == 200) {
            String result = null;
            try {
                result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                LogStub.logInfo("UploadAccountSettingFragment", result);
                if (result != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            storeSsqData = JSON.parseObject(result, GetSSQBean.class).getData();
                            // An empty province means no region is saved yet: the content shows so
                            // one can be picked, and the parameters are fetched only after that
                            // save. Otherwise provinceMissing is cleared and the parameters are
                            // fetched while the loading state stays.
                            if (storeSsqData.getProvince().isEmpty()) {
                                provinceMissing = true;
                                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            } else {
                                provinceMissing = false;
                                requestUploadParams();
                            }
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void handleUploadParamsResponse(com.alibaba.cloudapi.sdk.d.d response) {
        LogStub.logInfo("UploadAccountSettingFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = null;
            try {
                result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                LogStub.logInfo("UploadAccountSettingFragment", result);
                if (result != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            // The content is revealed before binding, so the region text and the
                            // rows fill in on the visible page.
                            if (provinceMissing) {
                                loadingDialog.dismiss();
                            } else {
                                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            }
                            bindUploadParams(result);
                        } else {
                            if (provinceMissing) {
                                loadingDialog.dismiss();
                            } else {
                                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (provinceMissing) {
                loadingDialog.dismiss();
            } else {
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        }
    }
    private void handleUpdateRegionResponse(com.alibaba.cloudapi.sdk.d.d response) {
        LogStub.logInfo("UploadAccountSettingFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = null;
            try {
                result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                LogStub.logInfo("UploadAccountSettingFragment", result);
                if (result != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            // Marks the in-page path, so the fetch below ends by dismissing
                            // loadingDialog and leaves stateLayout alone.
                            provinceMissing = true;
                            requestUploadParams();
                        } else {
                            loadingDialog.dismiss();
                            // Shows the server's own msg text as the reason.
                            ToastUtil.showToast(mainActivity,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(mainActivity, "保存失败,请重试...");
            loadingDialog.dismiss();
        }
    }
    private void handleUpdateUploadInfoResponse(com.alibaba.cloudapi.sdk.d.d response) {

        LogStub.logInfo("UploadAccountSettingFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = null;
            try {
                result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                LogStub.logInfo("UploadAccountSettingFragment", result);
                if (result != null) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            // Success and failure both use showResultDialog. The flag set first
                            // decides whether confirming the dialog closes the page. Only success
                            // posts EventBusUploadAccountSetSuccessBean, with 0, for other
                            // subscribers.
                            accountSetSuccess = true;
                            EventBus.getDefault().post(new EventBusUploadAccountSetSuccessBean(0));
                            showResultDialog(getString(R.string.upload_account_set_success));
                        } else {
                            accountSetSuccess = false;
                            showResultDialog(getString(R.string.upload_account_set_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void bindUploadParams(String json) {
        // The region text joins the three names with no separator; province A, city B and area C
        // show as ABC.
        binding.tvArea.setText(storeSsqData.getProvince()+storeSsqData.getArea()+storeSsqData.getSsarea());
        binding.rlConfirm.setVisibility(View.VISIBLE);
        uploadParamData = JSON.parseObject(json, GetUploadParamBean.class).getData();

        // When if_need_reg is 0, the account form and the open button show. Any other value shows
        // only the apply button, whose route onApplyAccountClick picks from the area.
        if (uploadParamData.getIf_need_reg() == 0) {
            binding.tvApply.setVisibility(View.GONE);
            binding.tvOpen.setVisibility(View.VISIBLE);
            binding.llAccount.setVisibility(View.VISIBLE);
        } else {
            binding.tvApply.setVisibility(View.VISIBLE);
            binding.tvOpen.setVisibility(View.GONE);
            binding.llAccount.setVisibility(View.GONE);
        }
        GetUploadParamBean.DataBean.AccountParamsBean accountParams = uploadParamData.getAccount_params();
        // Each account_params flag equal to 1 shows its row and makes the field required. Any
        // other value hides the row and drops the requirement, so a fetch after a new region
        // resets all four.
        if (accountParams.getCompany_code() == 1) {
            binding.rlCompanyCode.setVisibility(View.VISIBLE);
            companyCodeRequired = true;
        } else {
            binding.rlCompanyCode.setVisibility(View.GONE);
            companyCodeRequired = false;
        }

        if (accountParams.getIndustryid() == 1) {
            binding.rlIndustryid.setVisibility(View.VISIBLE);
            industryIdRequired = true;
        } else {
            binding.rlIndustryid.setVisibility(View.GONE);
            industryIdRequired = false;
        }

        if (accountParams.getUpload_account() == 1) {
            binding.rlAccount.setVisibility(View.VISIBLE);
            uploadAccountRequired = true;
        } else {
            binding.rlAccount.setVisibility(View.GONE);
            uploadAccountRequired = false;
        }

        if (accountParams.getUpload_password() == 1) {
            binding.rlPassword.setVisibility(View.VISIBLE);
            uploadPasswordRequired = true;
        } else {
            binding.rlPassword.setVisibility(View.GONE);
            uploadPasswordRequired = false;
        }
    }
    /**
     *加载地址数据
     */
    private void loadRegionData() {
        // Runs on the worker thread started by loadData.
        String json = new AssetReader().readAssetText(mainActivity, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseProvinceList(json);//用Gson 转成实体

        // provinceList is replaced, while cityList and areaList are appended to. Their indexes
        // line up with provinceList because both start empty.
        ArrayList<JsonBean> options1Items = jsonBean;
        this.provinceList = options1Items;

        //选项1
        for (int i = 0; i < options1Items.size(); i++) {
            //选项2
            ArrayList<String> options2Items_01 = new ArrayList<>();
            //选项3
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            // Example: a province with city X (areas p, q) and city Y (no areas) adds [X, Y] to
            // cityList and [[p, q], [""]] to areaList.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                //遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                options2Items_01.add(cityName);
                ArrayList<String> options3Items_01_01 = new ArrayList<>();//该城市对应地区所有数据

                //该城市有地区数据
                if (jsonBean.get(i).getCityList().get(c).getArea() != null
                        &&jsonBean.get(i).getCityList().get(c).getArea().size()!=0) {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        options3Items_01_01.add(AreaName);
                    }
                }else{
                    //该城市对应地区 没有数据
                    options3Items_01_01.add("");

                }
                // One area list is added per city, which keeps areaList.get(p).get(c) aligned with
                // cityList.get(p).get(c).
                options3Items_01.add(options3Items_01_01);

            }

            /**
             * 添加城市数据
             */
            cityList.add(options2Items_01);
            /**
             * 添加地区数据
             */
            areaList.add(options3Items_01);
        }

        // Set last, so the picker opens only after every list is built.
        areaDataLoaded = true;
    }
    /**
     * Parses a JSON array of province objects with Gson, one JsonBean per element. On any failure
     * the trace is printed and the provinces parsed so far are returned, so bad input yields a
     * shorter or empty list.
     */
    public ArrayList<JsonBean> parseProvinceList(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the resulting
                // exception ends parsing at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
    private void showResultDialog(String message) {
        // A single-button dialog that cannot be cancelled, so the user must confirm it.
        InfoDialog dialog = new InfoDialog(mainActivity, message, "确定");
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                // After a failed save the page stays open, so the inputs can be corrected and sent
                // again.
                if (accountSetSuccess) {
                    popBack();
                }
            }

            @Override
            public void onSecondaryClick() {
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showCallServiceDialog() {
        // The primary button closes the page; the secondary one starts a call to the same number.
        InfoDialog dialog = new InfoDialog(mainActivity, "申请账号\n\n客服电话: 400-000-0000", "取消", "拨打电话");
        dialog.setCancelable(true);
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                popBack();
            }

            @Override
            public void onSecondaryClick() {
                dialPhone("400-000-0000");
            }
        });
        dialog.show();
    }
    private void dialPhone(String number) {
        // ACTION_CALL places the call without the dialer, so CALL_PHONE is asked for first.
        permissionHelper.requestCallPhone(() -> {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            // Runs only when the helper invokes the callback, so the call starts after the
            // permission step.
            startActivity(intent);
        });
    }
}
