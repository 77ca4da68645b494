/*
 * Edits an existing address or creates a new one, depending on the "status" argument read in
 * loadData. With "1", it loads the address by id from /store_manage/address_detail and fills the
 * form; with "2", the form starts empty. Province, city and area, with their ids, are held in
 * fields. They are filled either from the detail reply or from an EventBean with code "10".
 * saveAddress validates the form and sends it to /store_manage/save_address. A "200" reply posts a
 * CommonBean so that the list screens reload, then pops back. isDefault follows the checkbox as
 * "1" or "0".
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentEditorBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddressDetailsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.EventBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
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

public class EdiorAddressFragment extends BaseFragment {
    private FragmentEditorBinding binding;
    /**
     * Holds the "status" argument; any value other than "2" makes saveAddress send addressId as
     * addr_id.
     */
    private String mode;
    private String addressId;
    /**
     * Sent as is_use when the default checkbox is checked.
     */
    private String checkedValue = "1";
    /**
     * Sent as is_use when the default checkbox is unchecked.
     */
    private String uncheckedValue = "0";
    private String isDefault;
    private String cityId;
    /**
     * This field and the location fields below stay null until handleDetailResponse or
     * onMainEventBus sets them, and saveAddress refuses to send while province is empty.
     */
    private String province;
    private String city;
    private String district;
    private String provinceId;
    private String areaId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editor, container, false);
        initListeners();
        initPlaceholder();
        return binding.getRoot();
    }

    private void initPlaceholder() {
    }

    @Override
    public void loadData() {
        // Places the cursor after whatever the name field holds at this point.
        binding.editName.setSelection(binding.editName.length());
        // "1" edits an existing address, "2" creates a new one
        mode = getArguments().getString("status");
        if (mode.equals("1")) {
            addressId = getArguments().getString("id");
            loadAddressDetail();
        }

        // Seeds isDefault from the box's current state. After that, the checked-change listener
        // keeps it in step, including when handleDetailResponse calls setChecked.
        isDefault = binding.setCheckBox.isChecked() ? checkedValue : uncheckedValue;
        // Makes the name field the focused input, so typing starts there.
        binding.editName.setFocusable(true);
        binding.editName.setFocusableInTouchMode(true);
        binding.editName.requestFocus();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard: it shows the keyboard if hidden, or hides it if
        // showing. This runs before super builds the view.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initListeners() {
        RxView.clicks(binding.sureButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> saveAddress());

        RxView.clicks(binding.backButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> popBack());

        RxView.clicks(binding.reThree).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    Bundle bundle = new Bundle();
                    // Hides the keyboard first so it does not stay over the next fragment.
                    hideKeyboard(getActivity());
                    // The empty bundle passes no current selection to AddressCityOneFragment.
                    addFragment(new AddressCityOneFragment(), bundle);
                });

        binding.setCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The background drawable swap is what shows the checked state; isDefault
                    // changes along with it.
                    binding.setCheckBox.setBackgroundResource(R.drawable.ic_jsc_checked_right);
                    isDefault = checkedValue;
                } else {
                    binding.setCheckBox.setBackgroundResource(R.drawable.ic_jsc_checked_white);
                    isDefault = uncheckedValue;
                }
            }
        });
    }

    public void loadAddressDetail() {
        // The dialog is dismissed in both callbacks, so it closes on failure as well as on reply.
        loadingDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("addr_id", addressId);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/store_manage/address_detail").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    loadingDialog.dismiss();
                    handleDetailResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleDetailResponse(d response) {
        int code = response.c();
        String result;
        JSONObject jsonObject;

        if (code == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UserLevelEditFragment", result);

            if (result != null) {
                try {
                    jsonObject = new JSONObject(result);
                    String codes = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", codes)) {
                        AddressDetailsBean addressDetailsBean = new Gson().fromJson(result, AddressDetailsBean.class);
                        binding.editName.setText(addressDetailsBean.getData().getReceiver());
                        binding.editName.setSelection(binding.editName.getText().toString().length());
                        binding.editTel.setText(addressDetailsBean.getData().getReceiver_mobile());
                        // The label is the plain concatenation with no separators. For example,
                        // province "A", city "B" and area "C" show as "ABC". onMainEventBus builds
                        // it the same way.
                        binding.textPrv.setText(addressDetailsBean.getData().getProvince() +
                                addressDetailsBean.getData().getCity() +
                                addressDetailsBean.getData().getArea());
                        binding.editAddress.setText(addressDetailsBean.getData().getAddress());
                        // An is_use of "1" checks the box, and any other value unchecks it.
                        // setChecked fires the listener when the state changes, which updates
                        // isDefault and the drawable.
                        binding.setCheckBox.setChecked(addressDetailsBean.getData().getIs_use().equals("1") ? true : false);
                        // Keeping the loaded location lets an edit be saved without opening the
                        // picker again.
                        province = addressDetailsBean.getData().getProvince();
                        city = addressDetailsBean.getData().getCity();
                        district = addressDetailsBean.getData().getArea();
                        provinceId = addressDetailsBean.getData().getProvince_id();
                        cityId = addressDetailsBean.getData().getCity_id();
                        areaId = addressDetailsBean.getData().getArea_id();
                    } else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void saveAddress() {
        HashMap<String, String> map = new HashMap<>();
        String name = binding.editName.getText().toString();
        String tel = binding.editTel.getText().toString();
        String address = binding.editAddress.getText().toString();

        // Only "2" sends an empty addr_id; otherwise the id from the arguments names the address
        // to overwrite.
        if (mode.equals("2")) {
            map.put("addr_id", "");
        } else {
            map.put("addr_id", addressId);
        }

        map.put("is_use", isDefault);

        // Checks run in the order name, phone, detail address, location. The first failure shows a
        // toast and returns before any request, and the partly filled map is discarded.
        if (name.equals("")) {
            ToastUtil2.showToast(getActivity(),"联系人不能为空");
            return;
        } else {
            map.put("receiver", name);
        }

        // Only length is checked: "1380013800" (10 characters) is rejected, while any 11 or more
        // characters pass, digits or not.
        if (tel.length() < 11) {
            ToastUtil2.showToast(getActivity(),"请输入正确的手机格式");
            return;
        } else {
            map.put("receiver_mobile", tel);
        }

        if (address.length() == 0) {
            ToastUtil2.showToast(getActivity(),"请填写详情地址");
            return;
        } else {
            map.put("address", address);
        }

        // Only province is tested; once it is set, city, area and the three ids are sent as they
        // currently stand.
        if (province == null || province.length() == 0) {
            ToastUtil2.showToast(getActivity(),"请选择收货地址");
            return;
        } else {
            map.put("city", city);
            map.put("province", province);
            map.put("area", district);
            map.put("province_id", provinceId);
            map.put("city_id", cityId);
            map.put("area_id", areaId);
        }

        // The dialog appears only after every check has passed.
        loadingDialog.show();

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/store_manage/save_address").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    handleSaveResponse(response);
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleSaveResponse(d response) {
        int code = response.c();
        String result;
        JSONObject jsonObject;

        if (code == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("UserLevelEditFragment", result);

            if (result != null) {
                try {
                    jsonObject = new JSONObject(result);
                    String codes = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", codes)) {
                        DelTypeBean addressById = new Gson().fromJson(result, DelTypeBean.class);
                        // The CommonBean goes out only when msg is exactly "success", but popBack
                        // runs for every body code "200". A save answered with another msg
                        // therefore closes the editor without a list reload.
                        if (addressById.getMsg().equals("success")) {
                            // Status "success" is the value both list screens' onMainEventBus
                            // handlers check before reloading.
                            EventBus.getDefault().post(new CommonBean(addressById.getCode(), "success"));
                        }
                        popBack();
                    } else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBean bean) {
        // Only code "10" is acted on; EventBean posts with any other code leave the selection
        // unchanged.
        if (TextUtils.equals(bean.getCode(), "10")) {
            city = bean.getData().getCity();
            province = bean.getData().getPrivnce();
            district = bean.getData().getXian();
            areaId = bean.getData().getXian_id();
            provinceId = bean.getData().getPrv_id();
            cityId = bean.getData().getCity_id();
            // Rebuilds the label without separators, the same way handleDetailResponse does.
            binding.textPrv.setText(province + city + district);
        }
    }
}
