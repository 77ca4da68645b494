/*
 * Edits an existing supplier. loadData fills the form from the fragment arguments. The address row
 * opens SuppAddressOneFragment, and an EventResultBean with code "4" writes back province, city
 * and area. The save button validates the form and sends it to /stock/save_supplier. Buttons are
 * throttled so a quick double tap triggers the action once. A successful save posts an
 * EventSupplierBean with the supplier code and pops back.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentEditSupplierBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.EventSupplierBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.EventResultBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 编辑供应商界面
 */

public class EditSuppLierFragment extends BaseFragment {

    private FragmentEditSupplierBinding binding;

    /**
     * province, city and area are the address parts submitted on save. They start from the
     * arguments and are replaced by the address-picker event.
     */
    private String supplierCode, province, city, area, addressText;

    private String cityName;

    private String areaName;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_supplier, container, false);

        bindClicks();
        initView();
        return binding.getRoot();
    }

    private void initView() {

    }

    /**
     * Uses binding, so it relies on createContentView having inflated it first. The "s_price"
     * argument fills editWangAddress and "s_website" fills editTongAddress; submit sends these two
     * fields back as "address" and "website".
     */
    @Override
    public void loadData() {
        String name = getArguments().getString("s_name");
        String tel = getArguments().getString("s_tel");
        String people = getArguments().getString("s_people");
        String phone = getArguments().getString("s_phone");
        String email = getArguments().getString("s_email");
        addressText = getArguments().getString("s_address");
        String remak = getArguments().getString("s_remak");
        String price = getArguments().getString("s_price");
        String website = getArguments().getString("s_website");
        cityName = getArguments().getString("s_addres_city");
        areaName = getArguments().getString("s_address_area");

        supplierCode = getArguments().getString("code");

        binding.editName.setText(name);
        binding.editName.setSelection(binding.editName.getText().toString().length());
        binding.editWangAddress.setText(price);
        binding.editTongAddress.setText(website);
        binding.editPhone.setText(tel);
        binding.editPeople.setText(people);
        binding.editHand.setText(phone);
        binding.editEmail.setText(email);
        binding.editRemark.setText(remak);

        // s_address becomes the province, s_addres_city the city and s_address_area the area.
        // These values are submitted unless the picker replaces them.
        province = addressText;
        city = cityName;
        area = areaName;

        // Null parts become "" here. With province "A", city null and area "C", the row shows
        // "AC".
        binding.editAddress.setText((province == null ? "" : province) + (city == null ? "" : city) + (area == null ? "" : area));

        // Puts focus on the name field with the cursor at its end, to go with the keyboard
        // requested in onCreateView.
        binding.editName.setFocusable(true);
        binding.editName.setFocusableInTouchMode(true);
        binding.editName.requestFocus();

        binding.editName.setSelection(binding.editName.length());

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 弹出软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs before the base class builds the view. toggleSoftInput toggles, so a keyboard that
        // is already showing may be hidden instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    private void bindClicks() {
        // throttleFirst passes the first click of each one-second window and drops the rest. Taps
        // at 0 ms and 400 ms submit once; a further tap at 1200 ms submits again.
        RxView.clicks(binding.saveButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(h -> submit());

        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(h -> popBack());

        RxView.clicks(binding.reAddress).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(h -> openAddressPage());
    }

    /**
     * 跳转到选择地址
     */
    public void openAddressPage() {

        Bundle bundle = new Bundle();

        // Hides the keyboard before the picker opens. The bundle is empty, so the picker gets no
        // current address; its choice comes back through onMainEventBus.
        hideKeyboard(getActivity());
        addFragment(new SuppAddressOneFragment(), bundle);
    }

    /**
     * Checks the required fields in the order name, phone, contact, mobile. The first blank one
     * shows a toast and returns, and no request is sent.
     */
    public void submit() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("supplier_code", supplierCode);
        if (binding.editName.getText().toString().equals("")) {
            ToastUtil2.showToast(getActivity(), "请输入供应商名称");
            return;
        } else {
            params.put("suppplier_name", binding.editName.getText().toString());
            if (binding.editPhone.getText().toString().equals("")) {
                ToastUtil2.showToast(getActivity(), "请输入供应商电话");
                return;
            } else {
                params.put("suppplier_phone", binding.editPhone.getText().toString());
                if (binding.editPeople.getText().toString().equals("")) {
                    ToastUtil2.showToast(getActivity(), "请输入供应商联系人");
                    return;
                } else {
                    params.put("link_name", binding.editPeople.getText().toString());
                    if (binding.editHand.getText().toString().equals("")) {
                        ToastUtil2.showToast(getActivity(), "请输入联系人手机号");
                        return;
                    } else {
                        params.put("mobile", binding.editHand.getText().toString());
                        // website, email and remark are optional and always present in params, as
                        // "" when their field is blank.
                        if (binding.editTongAddress.getText().toString().equals("")) {
                            params.put("website", "");
                        } else {
                            params.put("website", binding.editTongAddress.getText().toString());
                        }if (binding.editEmail.getText().toString().equals("")) {
                            params.put("email", "");
                        } else {
                            params.put("email", binding.editEmail.getText().toString());
                        }if (binding.editRemark.getText().toString().equals("")) {
                            params.put("remark", "");
                        } else {
                            params.put("remark", binding.editRemark.getText().toString());
                        }
                        // The address is sent as "" when blank. province, city and area are
                        // always added.
                        if (binding.editWangAddress.getText().toString().equals("")) {
                            params.put("address", "");

                        } else {
                            params.put("address", binding.editWangAddress.getText().toString());
                        }
                        // These come from the fields, not the form, so they hold the last values
                        // set by loadData or the picker event. A null part is put as null.
                        params.put("province", province);
                        params.put("city", city);
                        params.put("area", area);

                        // The dialog is dismissed in the failure callback and after
                        // handleSaveResponse returns or throws.
                        loadingDialog.show();
                        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("stockapi.example")
                                .b("/stock/save_supplier").b(params).a(
                                new com.alibaba.cloudapi.sdk.d.a() {

                                    @Override
                                    public void a(c request, Exception e) {
                                        e.printStackTrace();
                                        loadingDialog.dismiss();
                                        ToastUtil2.showToast(getActivity(), "保存失败,请重试...");
                                    }

                                    @Override
                                    public void a(c request,
                                                   d response) {
                                        // An exception escaping handleSaveResponse, such as one
                                        // thrown by Gson, ends in the generic failure toast. JSON
                                        // field errors are caught inside handleSaveResponse and
                                        // show nothing.
                                        try {
                                            handleSaveResponse(response);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil2.showToast(getActivity(), "保存失败,请重试...");
                                        } finally {
                                            loadingDialog.dismiss();
                                        }
                                    }

                                });

                    }
                }

            }

        }
    }

    /**
     * Acts only when response.c() returns 200; any other value returns silently. The byte array
     * from response.a() is turned into a String using the charset constant given to the String
     * constructor.
     */
    private void handleSaveResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TestPlateServiceDemo", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is missing. It is caught
                    // below and only printed, so the user sees no toast.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // A code of "200" closes the screen only when msg is also "success". A "200"
                    // with any other msg shows nothing and stays on the screen. Any other code
                    // shows the server's msg.
                    if (TextUtils.equals("200", code)) {
                        DelTypeBean model = new Gson().fromJson(result, DelTypeBean.class);
                        String resultMsg = model.getMsg();
                        if (resultMsg.equals("success")) {
                            ToastUtil2.showToast(getActivity(), "编辑成功!");
                            // The event carries supplierCode to subscribers of EventSupplierBean.
                            // It is posted before popBack removes this screen.
                            EventBus.getDefault().post(new EventSupplierBean("xiaoz", new EventSupplierBean.DataBean(supplierCode)));
                            // 返回上一页
                            popBack();
                        }

                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Only events with code "4" update the address. Their three parts replace the fields that
     * submit sends and are joined without separators: "P", "C", "A" shows "PCA".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventResultBean bean) {
        if (TextUtils.equals(bean.getCode(), "4")) {
            city = bean.getData().getCity();
            province = bean.getData().getPrivnce();
            area = bean.getData().getXian();
            binding.editAddress.setText(province + city + area);
        }
    }
}
