/*
 * Shows the details of one clue record for a vehicle. createContentView inflates the layout, wires
 * two throttled back buttons and three vertical lists. loadData then requests the record named by
 * the "list_id" argument and passes the reply text to renderDetail. renderDetail checks the "code"
 * field, maps the payload with Gson into SpeedThreadBean, and fills the plate, the counts, the
 * three lists and the violation, annual-inspection, tyre and warranty blocks. applyPlateStyle
 * styles the plate view. The binding and adapters are only created in createContentView, so
 * loadData must not run before it.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSpeedThreadBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedBYAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedWZAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedXBAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedThreadBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 线索的   【基本 情况】
 */
public class SpeedThreadFragment extends BaseFragment{
    /**
     * Assigned in createContentView; every view this fragment touches is reached through it, so it
     * is null until then.
     */
    private FragmentSpeedThreadBinding binding;
    /**
     * Each adapter starts with a null list and is filled only by renderDetail: byAdapter from
     * maintain_info, wzAdapter from the violation list under wait_info, xbAdapter from the
     * insurance list under wait_info.
     */
    private SpeedBYAdapter byAdapter;
    private SpeedWZAdapter wzAdapter;
    private SpeedXBAdapter xbAdapter;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_thread,container,false);
        initRecyclerViews();
        return binding.getRoot();
    }
    @Override
    public void loadData() {
        // The base class's loading runs first, then the detail request; each call sends a fresh
        // request and re-renders every field.
        super.loadData();
        loadDetail();
    }
    @Override
    public Object getRequestTag() {
        return this;
    }
    /**
     * Each RecyclerView gets its own LinearLayoutManager because one layout manager can be
     * attached to only one RecyclerView.
     */
    private void initRecyclerViews(){
        //点击 pop()
        RxView.clicks(binding.imageBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->{
                    popBack();
                });
        // Like the back image, the confirm button only pops back. throttleFirst passes the first
        // click of each 1000 ms window and drops the rest, so a quick double tap gives a single
        // popBack.
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->{
                    popBack();
                });
        byAdapter = new SpeedBYAdapter(R.layout.item_speed_by,null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcBYProject.setLayoutManager(manager);
        binding.rcBYProject.setAdapter(byAdapter);

        wzAdapter = new SpeedWZAdapter(R.layout.item_speed_wz,null);
        LinearLayoutManager manager1 = new LinearLayoutManager(mainActivity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcWZProject.setLayoutManager(manager1);
        binding.rcWZProject.setAdapter(wzAdapter);

        xbAdapter = new SpeedXBAdapter(R.layout.item_speed_xb,null);
        LinearLayoutManager manager2 = new LinearLayoutManager(mainActivity);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcXBProject.setLayoutManager(manager2);
        binding.rcXBProject.setAdapter(xbAdapter);
    }
    private void loadDetail(){
        // The loading state stays until one of the two callbacks below replaces it with the error
        // or the content state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        final HashMap<String, String> querys = new HashMap<>();
        // The arguments must exist, or getArguments() returns null and this line throws before any
        // request is sent.
        querys.put("list_id", getArguments().getString("list_id"));
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(querys)
                .a("service-gateway.example")
                .b("/collect/get_sale__info_detial")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // The overload that receives an Exception only logs it and shows the error
                    // state; no view is filled.
                    @Override
                    public void a(c request, Exception exception) {
                        exception.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                    @Override
                    public void a(c request, d response) {
                        // Content is shown before the reply is checked, so a reply with a non-200
                        // code still leaves the content layout up. The bytes are decoded into text
                        // with the given charset and handed to renderDetail.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        renderDetail(result);
                    }
                });
    }
    private void renderDetail(String result){
        //线索详情
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_CUSTOMER_DETAIL_THREADPAGE");
        try {
            if (result != null){
                // A null result skips everything. "code" and "msg" are both read with getString,
                // which throws JSONException if either key is missing; the catch below only logs
                // it, and the views keep what they showed before.
                JSONObject response = new JSONObject(result);
                String respCode = response.getString("code");
                String respMsg = response.getString("msg");
                if (TextUtils.equals("200", respCode)){
                    // The same text is mapped again with Gson. Every getter chain below assumes
                    // the nested objects and has_info strings are present. A null one throws
                    // NullPointerException, which the JSONException catch does not handle.
                    SpeedThreadBean bean = new Gson().fromJson(result,SpeedThreadBean.class);
                    binding.tvCarNumber.setText(bean.getData().getCar_number());
                    binding.tvCarName.setText(bean.getData().getCars_spec());
                    applyPlateStyle(bean.getData().getPlate_color(), binding.tvCarNumber);
                    // Counts are concatenated exactly as returned; for example, a sale_count of 5
                    // shows "5条销售线索".
                    binding.tvAllNumber.setText(bean.getData().getSale_count() + "条销售线索");
                    binding.tvWBNumber.setText("(" + bean.getData().getMaintain_info().getHas_info() + "条线索)");
                    binding.tvLTNumber.setText("(" + bean.getData().getTyre_info().getHas_info() + "条线索)");
                    binding.tvDBNumber.setText("(" + bean.getData().getWait_info().getHas_info() + "条线索)");

                    byAdapter.setNewData(bean.getData().getMaintain_info().getInfo_list());
                    wzAdapter.setNewData(bean.getData().getWait_info().getWz_info().getInfo_list());
                    xbAdapter.setNewData(bean.getData().getWait_info().getInsurance_info().getInfo_list());

                    // A has_info of "0" hides the insurance block. Any other value, for example
                    // "2", fills its message and sets it visible again.
                    if (bean.getData().getWait_info().getInsurance_info().getHas_info().equals("0")){
                        binding.llXBShow.setVisibility(View.GONE);
                    }else{
                        binding.tvXBResidue.setText(bean.getData().getWait_info().getInsurance_info().getMsg());
                        binding.llXBShow.setVisibility(View.VISIBLE);
                    }
                    // The violation and inspection flags give four cases. If both are "0", the
                    // date and the whole violation block are hidden. If only the violation flag is
                    // "0", the block is titled "年检信息" and shows the inspection date. If a
                    // violation is present, the block is titled "有违章！" and shows the date only
                    // when the inspection flag is not "0". No line in this method sets these
                    // hidden views visible again.
                    if (bean.getData().getWait_info().getWz_info().getHas_info().equals("0")){
                        if (bean.getData().getWait_info().getValidate_info().getHas_info().equals("0")){
                            binding.tvNJResidue.setVisibility(View.GONE);
                            binding.llWZShow.setVisibility(View.GONE);
                        }else{
                            binding.tvWeiT.setText("年检信息");
                            binding.tvNJResidue.setText(bean.getData().getWait_info().getValidate_info().getValidate_date());
                        }
                    }else {
                        binding.tvWeiT.setText("有违章！");
                        if (bean.getData().getWait_info().getValidate_info().getHas_info().equals("0")){
                            binding.tvNJResidue.setVisibility(View.GONE);
                        }else{
                            binding.tvNJResidue.setText(bean.getData().getWait_info().getValidate_info().getValidate_date());
                        }
                    }
                    // Same rule as insurance: "0" hides the tyre block, and any other value shows
                    // it with tyre_msg.
                    if (bean.getData().getTyre_info().getHas_info().equals("0")){
                        binding.llLTShow.setVisibility(View.GONE);
                    }else{
                        binding.tvLTCount.setText(bean.getData().getTyre_info().getTyre_msg());
                        binding.llLTShow.setVisibility(View.VISIBLE);
                    }

                    // A zhibao_status of "0" takes the expired branch: the number view is hidden
                    // and the residue says how far past warranty; for example, show_type "1" with
                    // zhibao_day "15" gives "已过保15天". Otherwise the number view shows what
                    // remains; for example, show_type "2" with zhibao_km "3000" gives "3000",
                    // "公里质保到期" and "质保还有3000公里". Any show_type other than "1" is treated as
                    // kilometres.
                    if (bean.getData().getWait_info().getQuality_info().getZhibao_status().equals("0")){
                        binding.tvZBT.setVisibility(View.GONE);
                        binding.tvZBTwo.setText("已到保");
                        if (bean.getData().getWait_info().getQuality_info().getShow_type().equals("1")){
                            binding.tvZBResidue.setText("已过保"+bean.getData().getWait_info().getQuality_info().getZhibao_day() + "天");
                        }else{
                            binding.tvZBResidue.setText("已过保"+bean.getData().getWait_info().getQuality_info().getZhibao_km() + "公里");
                        }
                    }else {
                        if (bean.getData().getWait_info().getQuality_info().getShow_type().equals("1")){
                            binding.tvZBTwo.setText("天质保到期");
                            binding.tvZBT.setText(bean.getData().getWait_info().getQuality_info().getZhibao_day());
                            binding.tvZBResidue.setText("质保还有"+bean.getData().getWait_info().getQuality_info().getZhibao_day() + "天");
                        }else{
                            binding.tvZBTwo.setText("公里质保到期");
                            binding.tvZBT.setText(bean.getData().getWait_info().getQuality_info().getZhibao_km());
                            binding.tvZBResidue.setText("质保还有"+bean.getData().getWait_info().getQuality_info().getZhibao_km() + "公里");
                        }
                    }
                }else{
                    // A reply whose code is not "200" only toasts the server's msg, and the views
                    // keep their previous contents.
                    ToastUtil2.showToast(mainActivity,respMsg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Only the background drawable and the text colour change. Blue and black plates get white
     * text; yellow and white plates get black text. An unlisted colour falls to default and gets
     * the blue style. A null plateColor throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    private void applyPlateStyle(String plateColor, TextView tv_plate) {
        switch(plateColor){
            case "blue"://蓝色
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                tv_plate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "yellow"://黄色
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                tv_plate.setTextColor(Color.parseColor("#000000"));
                break;
            case "white"://白色
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                tv_plate.setTextColor(Color.parseColor("#000000"));
                break;
            case "black"://黑色
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                tv_plate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "green"://绿色
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                tv_plate.setTextColor(Color.parseColor("#000000"));
            case "green_yellow"://黄绿
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                tv_plate.setTextColor(Color.parseColor("#000000"));
                break;
            default://蓝色
                tv_plate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                tv_plate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
