/*
 * Edits an order's customer. loadData requests the customer by the user_store_id and car_number
 * arguments, and the reply decides whether the new-customer or returning-customer layout is shown.
 * Fault descriptions live in faultDescList, which the adapter also shows. New or edited
 * descriptions arrive as HashMap events, and clear or edit requests arrive as FaultDescCleanBean
 * events. Confirm checks name and mobile, then sends them with the sex choice and the descriptions
 * as a JSON array. On success it posts a HashMap event with code "2" and pops back.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentJscModifyUserInfoBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.FaultDescCleanBean;
import com.garviro.plus.project.boss.bean.urlbean.FaultDescBean;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderUserInfoBean;
import com.garviro.plus.project.boss.adapter.FaultDescAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.LebelBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 编辑客户信息的界面
 */
public class ModifyUserInfoFragment extends BaseFragment {

    /**
     * Changed only by the sexGroup listener and sent by both requests, so the first load always
     * sends 1.
     */
    private int sex = 1; //性别：1男 2女
    private FaultDescAdapter faultDescAdapter;
    /**
     * The same list instance is given to the adapter and changed in place. The "index" values in
     * events are positions in this list.
     */
    private List<FaultDescBean> faultDescList = new ArrayList<>();
    private FragmentJscModifyUserInfoBinding binding;
    private OrderUserInfoBean orderUserInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_modify_user_info, container, false);
        faultDescAdapter = new FaultDescAdapter(R.layout.item_fault_desc, faultDescList, false);
        ((RecyclerView) binding.faultDescRecycler).setLayoutManager(new LinearLayoutManager(mainActivity));
        ((RecyclerView) binding.faultDescRecycler).setAdapter(faultDescAdapter);

        bindListeners();

        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

        RxView.clicks(binding.confirm).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> onConfirmClick());

        RxView.clicks(binding.addFault).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> openAddFaultDesc());

        // Any checked id other than the two radio buttons leaves sex unchanged.
        binding.sexGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.rbFemale:
                    sex = 2;
                    break;
                case R.id.rbMale:
                    sex = 1;
                    break;
            }
        });
    }

    private void onConfirmClick() {
        if (validateInput()){
            saveUserInfo();
        }
    }

    /**
     * Checks the name first, so with both fields empty only the name toast appears. Text that is
     * only spaces passes as filled.
     */
    private boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(binding.name.getText().toString())){
            ToastUtil2.showToast(mainActivity, "请填写姓名");
        }else if(TextUtils.isEmpty(binding.mobile.getText().toString())){
            ToastUtil2.showToast(mainActivity, "请填写手机号");
        }else{
            result = true;
        }

        return result;
    }

    private void openAddFaultDesc() {

        Bundle bundle = new Bundle();

        // Opened with an empty bundle, unlike the edit path in the FaultDescCleanBean handler,
        // which passes index and value.
        AddFaultDescFragment washBeautySelectToolFragment = new AddFaultDescFragment();
        addFragment(washBeautySelectToolFragment, bundle);

    }

    //----------------http requests--------------
    private void loadUserInfo() {
        // Reports failure only through the error state; nothing here retries.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parametersGet = new HashMap<>();
        parametersGet.put("extra", "");
        parametersGet.put("sex", String.valueOf(sex));
        parametersGet.put("tmp_user_id", "");
        parametersGet.put("user_store_id", getArguments().getString("user_store_id"));
        parametersGet.put("car_number", getArguments().getString("car_number"));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example").b("/order/edit_customer")
                .b(parametersGet).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                handleUserInfoResponse(response);
            }
        });
    }

    private void saveUserInfo() {
        loadingDialog.show();
        HashMap<String, String> parametersGet = new HashMap<>();
        parametersGet.put("extra", "");
        parametersGet.put("ordercode", getArguments().getString("ordercode"));
        parametersGet.put("mobile", binding.mobile.getText().toString());
        parametersGet.put("store_alias", binding.name.getText().toString());
        parametersGet.put("sex", String.valueOf(sex));
        parametersGet.put("user_store_id", getArguments().getString("user_store_id"));
        // Sends an empty string when there are no descriptions, otherwise the JSON array built
        // below.
        parametersGet.put("description", buildFaultDescJson());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example").b("/order/save_customer")
                .b(parametersGet).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                ToastUtil2.showToast(mainActivity, "保存失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                handleSaveResponse(response);
            }
        });
    }

    private String buildFaultDescJson() {

        // An empty list yields "" rather than "[]". Otherwise each item becomes an object with
        // "time" and "info", in list order, newest first because addFaultDesc inserts at 0. For
        // example, two items give a two-element array.
        String descJsonString = "";
        if (faultDescList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < faultDescList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("time", faultDescList.get(i).getTime());
                jsonObject.put("info", faultDescList.get(i).getInfo());
                jsonArray.add(jsonObject);
            }
            descJsonString = jsonArray.toJSONString();
        }

        return descJsonString;
    }

    /**
     * 所有的数据在此处加载
     */
    @Override
    public void loadData() {
        super.loadData();
        loadUserInfo();
    }

    private void bindUserInfo(boolean isNewUser) {
        // Exactly one of the two layouts is visible. Name and mobile are filled in either case.
        binding.newUserLayout.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
        binding.oldUserLayout.setVisibility(isNewUser ? View.GONE : View.VISIBLE);

        binding.name.setText(orderUserInfo.getData().getStore_alias());
        binding.mobile.setText(orderUserInfo.getData().getMobile());

        if (!isNewUser) {

            if (!TextUtils.isEmpty(orderUserInfo.getData().getAvatar())) {
                ImageLoader.getInstance().loadImage(orderUserInfo.getData().getAvatar(), binding.avatar, true);
            }

            String[] typeNameList = {"活跃客户", "稳定客户", "初级客户", "流失客户"};
            // A non-numeric consume_type throws, and handleUserInfoResponse catches it, so the
            // rest of this method is skipped. Values outside 0 to 3 leave the icon and text as
            // they are in the layout.
            int consumeType = Integer.valueOf(orderUserInfo.getData().getConsume_type());
            if (consumeType == 0) {
                binding.consumeTypeIcon.setImageResource(R.drawable.grouo_two);
                binding.consumeType.setText(typeNameList[0]);
            } else if (consumeType == 1) {
                binding.consumeTypeIcon.setImageResource(R.drawable.grouo_three);
                binding.consumeType.setText(typeNameList[1]);
            } else if (consumeType == 2) {
                binding.consumeTypeIcon.setImageResource(R.drawable.group_five);
                binding.consumeType.setText(typeNameList[2]);
            } else if (consumeType == 3) {
                binding.consumeTypeIcon.setImageResource(R.drawable.group_d);
                binding.consumeType.setText(typeNameList[3]);
            }

            // getLabel must return a list, not null; the label view is filled only when that list
            // has entries.
            if (orderUserInfo.getData().getLabel().size() > 0) {
                List<LebelBean> lebelBeanList = orderUserInfo.getData().getLabel();
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (LebelBean bean : lebelBeanList) {
                    stringArrayList.add(bean.getLabel());
                }
                binding.labels.setLeft(true);
                binding.labels.setLables(stringArrayList, false);
            }

            String km = orderUserInfo.getData().getLast_km();
            binding.lastTime.setText(orderUserInfo.getData().getLast_time());
            // An empty km shows "0公里".
            binding.lastKm.setText(String.format("%s公里", TextUtils.isEmpty(km) ? "0" : km));
            binding.repairNum.setText(orderUserInfo.getData().getRepair_num());
            binding.price.setText(String.format("￥%s", String.valueOf(orderUserInfo.getData().getPrice())));

        }
    }

    private void handleUserInfoResponse(d response) {
        String result = null;
        try {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                com.alibaba.fastjson.JSONObject resultJson = JSON.parseObject(result);
                if (resultJson.getString("code").equals("200")) {
                    Gson gson = new Gson();
                    orderUserInfo = gson.fromJson(result, OrderUserInfoBean.class);
                    // The customer counts as new when repair_num is empty or parses to 0: "0"
                    // gives true, "3" gives false. A non-numeric value throws here, the exception
                    // is caught, and nothing is bound.
                    bindUserInfo(TextUtils.isEmpty(orderUserInfo.getData().getRepair_num()) ||
                            Integer.valueOf(orderUserInfo.getData().getRepair_num()) == 0);
                } else if (resultJson.getString("code").equals("404")) {
                    ToastUtil2.showToast(mainActivity, resultJson.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSaveResponse(d response) {
        String result = null;
        try {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                com.alibaba.fastjson.JSONObject resultJson = JSON.parseObject(result);
                if (resultJson.getString("code").equals("200")) {
                    // On success, it posts a HashMap with code "2" and pops back, and the return
                    // skips the failure toast. Every other path reaches that toast, including a
                    // non-200 c(), an empty body, another code and any exception. If the event
                    // reaches this class's own HashMap handler, that handler ignores it because
                    // the code is not "0".
                    HashMap<String, String> modifyCustomerData = new HashMap<>();
                    modifyCustomerData.put("code", "2");
                    EventBus.getDefault().post(modifyCustomerData);
                    popBack();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil2.showToast(mainActivity, "保存失败");
    }

    //--------------------eventBus--------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> data) {
        DebugLog.logInfo("devtag", "收到event");
        // Every event must carry "code", or this line throws. For code "0", an "index" key
        // replaces that row's text and refreshes only that row, so the index must be within
        // faultDescList. Without an index, the text is added as a new row.
        if (data.get("code").equals("0")) {
            if (data.containsKey("index")) {//修改成功刷新
                faultDescList.get(Integer.valueOf(data.get("index"))).setInfo(data.get("fault"));
                faultDescAdapter.notifyItemChanged(Integer.valueOf(data.get("index")));
            } else {
                addFaultDesc(data.get("fault"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FaultDescCleanBean bean) {
        DebugLog.logInfo("devtag", "收到event--FaultDescCleanBean");
        // Msg "1" empties the list, shows the empty view and resets the title. Msg "9" opens the
        // editor with the row's position and current text, so the edit comes back through the
        // indexed HashMap path.
        if (TextUtils.equals(bean.getMsg(), "1")) {
            faultDescList.clear();
            binding.faultDescRecycler.setVisibility(View.GONE);
            binding.faultDescEmpty.setVisibility(View.VISIBLE);//空布局
            binding.faultDescTitle.setText("故障描述");
        } else if (TextUtils.equals(bean.getMsg(), "9")) {
            FaultDescBean faultDesc = faultDescList.get(bean.getPosition());
            Bundle bundle = new Bundle();
            bundle.putString("index", String.valueOf(bean.getPosition()));
            bundle.putString("value", faultDesc.getInfo());
            AddFaultDescFragment addFaultDescFragment = new AddFaultDescFragment();
            addFragment(addFaultDescFragment, bundle);
        }
    }

    public void addFaultDesc(String addStr) {
        // The timestamp is seconds since the epoch, as a string. Inserting at 0 keeps the newest
        // description first, and both views are switched so the list replaces the empty view.
        faultDescList.add(0, new FaultDescBean(String.valueOf(new Date().getTime() / 1000), addStr));
        faultDescAdapter.setNewData(faultDescList);
        binding.faultDescEmpty.setVisibility(View.GONE);
        binding.faultDescRecycler.setVisibility(View.VISIBLE);
    }
}
