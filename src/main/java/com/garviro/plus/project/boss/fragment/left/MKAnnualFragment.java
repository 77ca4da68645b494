/*
 * Shows a vehicle's annual-inspection date and its traffic-violation totals for an order, with a
 * checkable list of sub items and a list of violations. If the GlobalDataStore flag mk_annual_is
 * is 1, loadData reuses the cached MKAnnualBean. Otherwise requestAnnualData sends the YearlyBean
 * from the arguments plus the chosen expiry date, and parseAnnualData fills the views and
 * refreshes the cache and flag. A pick in either date picker stores expireDate and requests the
 * data again. On destroy, the number of checked sub items is posted as a sticky event.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMkAnnualBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.HistoryMKAnnuaTwolAdapter;
import com.garviro.plus.project.boss.adapter.HistoryMKAnnualAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMKNumberBean;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MKAnnualFragment extends BaseFragment {

    private FragmentMkAnnualBinding binding;
    private HistoryMKAnnualAdapter annualAdapter;
    private HistoryMKAnnuaTwolAdapter carAdapter;
    /**
     * A new picker replaces this on every click of either date layout.
     */
    private CustomDatePicker datePicker;
    /**
     * Holds only the day part of the last pick and is sent as expire_date. It is null until the
     * user picks a date.
     */
    private String expireDate;
    /**
     * Backs both lists and the checked state of the sub items. It is null until cached data is
     * read or a reply with code 200 is parsed.
     */
    private MKAnnualBean annualBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_annual, container, false);
        // Creates both adapters, and fillData writes into them, so this has to run before any data
        // is shown.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The cast unboxes whatever get returns, so a null there throws NullPointerException. A
        // value of 1 means an earlier successful reply was stored under mkAnnual.
        if ((int)GlobalDataStore.getInstance().get("mk_annual_is")==1){
            annualBean= (MKAnnualBean) GlobalDataStore.getInstance().get("mkAnnual");
            fillData();
        }else {
            requestAnnualData();
        }
    }

    private void fillData() {
        //年检时间
        binding.timeWText.setText(annualBean.getData().getNianjian().getDate());
        binding.weiMoneyText.setText(annualBean.getData().getWz().getFine_total());
        binding.weiNumberText.setText(annualBean.getData().getWz().getDegree_total());

        // A day value of 30 shows （还有30天到期）.
        binding.dateWText.setText("（还有"+annualBean.getData().getNianjian().getDay()+"天到期）");
        // The sub list backs annualAdapter, and the item click uses the same positions to index
        // annualBean's sub list.
        annualAdapter.setNewData(annualBean.getData().getSub());

        carAdapter.setNewData(annualBean.getData().getWz().getWz_info());

        // An empty violation list hides the list area behind noDataLayout.
        if (annualBean.getData().getWz().getWz_info().size()>0){
            binding.noDataLayout.setVisibility(View.GONE);
        }else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }

        //年检
        if (annualBean.getData().getNianjian().getIs_show().equals("1")){
            binding.showLayout.setVisibility(View.VISIBLE);
            binding.noShowLayout.setVisibility(View.GONE);
        }else {
            binding.showLayout.setVisibility(View.GONE);
            binding.noShowLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays 0 if no bean was ever loaded, so an event is still posted when the screen closes
        // before any data arrives.
        int size=0;
        if (annualBean!=null){
            for (int i=0;i<annualBean.getData().getSub().size();i++){
                if (annualBean.getData().getSub().get(i).isBool()){
                    size++;
                }
            }
        }
        // postSticky keeps the last event on the bus, so a subscriber that registers later still
        // receives it. With three sub items of which two are checked, the posted count is 2.
        EventBus.getDefault().postSticky(new EventBusMKNumberBean(size,4));
    }

    private void initViews() {
        //返回的点击事件
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        // Behaves like back. The checked choices stay in annualBean and are counted in onDestroy.
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        //选择时间
        binding.selectTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        //yyyy-MM-dd HH:mm
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        expireDate=simpleDateFormat.format(date);
                        binding.timeWText.setText(simpleDateFormat.format(date));

                        // Marks the loaded bean, if any. The new reply then replaces
                        // the whole bean.
                        if (annualBean != null) annualBean.getData().getNianjian().setIs_show("1");
                        // Sends the new expireDate; a 200 reply replaces annualBean and redraws
                        // everything through fillData.
                        requestAnnualData();
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.setOption(true);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // Opens the picker at the current time, written in the picker's own format.
                datePicker.show(sdf.format(new Date()));
            }
        });
        //选择日期
        binding.selectDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        //yyyy-MM-dd HH:mm
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        expireDate=simpleDateFormat.format(date);
                        binding.timeWText.setText(simpleDateFormat.format(date));
                        binding.noShowLayout.setVisibility(View.GONE);
                        binding.showLayout.setVisibility(View.VISIBLE);
                        if (annualBean != null) annualBean.getData().getNianjian().setIs_show("1");
                        requestAnnualData();
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.setOption(true);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                datePicker.show(sdf.format(new Date()));
            }
        });
        //项目列表
        annualAdapter = new HistoryMKAnnualAdapter(R.layout.item_mk_annual_one, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        annualAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                //选中取消
                annualBean.getData().getSub().get(position).setBool(!annualBean.getData().getSub().get(position).isBool());
                if (annualBean.getData().getSub().get(position).getChoose().equals("1")){
                    annualBean.getData().getSub().get(position).setChoose("0");
                }else {
                    annualBean.getData().getSub().get(position).setChoose("1");
                }
                // Rebinds only the clicked row.
                annualAdapter.notifyItemChanged(position);
            }
        });
        binding.weiTopList.setLayoutManager(linearLayoutManager);
        binding.weiTopList.setHasFixedSize(true);
        binding.weiTopList.setAdapter(annualAdapter);

        //违章列表
        carAdapter = new HistoryMKAnnuaTwolAdapter(R.layout.item_mk_car_wei, null);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mainActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        binding.weiList.setLayoutManager(linearLayoutManager1);
        binding.weiList.setHasFixedSize(true);
        binding.weiList.setAdapter(carAdapter);

    }
    private void requestAnnualData() {
        // The arguments must carry yearly_data as a YearlyBean, and its fields make up most of the
        // request.
        YearlyBean yearlyBean= (YearlyBean) getArguments().getSerializable("yearly_data");

        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String,String> values=new HashMap<>();

        putNonNull(values,"engine_number",yearlyBean.getEngine_number());
        putNonNull(values,"VIN",yearlyBean.getVIN());
        putNonNull(values,"car_number",yearlyBean.getCar_number());
        putNonNull(values,"register_date",yearlyBean.getRegister_date());
        putNonNull(values,"used",yearlyBean.getUsed());
        //  车型
        putNonNull(values,"car_type","");
        //  过期时间
        putNonNull(values,"expire_date",expireDate);
        putNonNull(values,"order_code",getArguments().getString("order_code"));


        // Same chain as the share-info request: this fragment, the values map and the
        // yearly_inspection_by_order_code path, then a handler with an Exception overload and a
        // response overload.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .b(values).a("api.example").b("/order/order/yearly_inspection_by_order_code")
                .a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                        exception.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        // Clearing the flag makes the next loadData fetch again instead of reading
                        // mkAnnual.
                        GlobalDataStore.getInstance().put("mk_annual_is",0);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content state is shown for every reply before parsing, whatever its
                        // code.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        //成功获取返回数据
                        String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        parseAnnualData(res);
                    }
                });
    }

    /*解析年检数据*/
    private void parseAnnualData(String res) {
        try {
            JSONObject jsonObject;
                if (res != null) {
                    jsonObject = new JSONObject(res);
                    String code = jsonObject.getString("code");
                    // If code or msg is missing, JSONException is thrown and caught below, and the
                    // flag, the cache and the views stay as they were.
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {

                        annualBean=new Gson().fromJson(res,MKAnnualBean.class);
                        // fillData runs before the cache is written, so if it throws, the flag is
                        // not set to 1.
                        fillData();
                        GlobalDataStore.getInstance().put("mkAnnual",annualBean);
                        // The bean is stored before the flag is set to 1, so loadData never sees
                        // the flag without a bean having been put under mkAnnual here.
                        GlobalDataStore.getInstance().put("mk_annual_is",1);
                    } else {
                        GlobalDataStore.getInstance().put("mk_annual_is",0);
                        // Any code other than 200 clears the flag and shows the server's msg as a
                        // toast.
                        ToastUtil2.showToast(mainActivity,msg);
                    }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
