/*
 * Shows one month of usage records for the card whose id arrives in the "pid" argument, fetched
 * from a remote API by a year-month string. createContentView creates the adapter and date picker
 * and wires the clicks. loadData then reads the arguments, takes the year and month from the
 * shared calendar field and calls loadRecords. A date chosen in the picker overwrites the
 * calendar, year and month, then calls loadRecords again. The year and month fields are therefore
 * the state linking each picker choice to each request. The inner adapter renders each record with
 * a unit label taken from "beginning" and a signed price chosen by consume type.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyDiscountsRecordBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.DiscountsRecordBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CustomDatePickerYY;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 成本卡 优惠卡使用记录
 */

public class DiscountsRecordFragment extends BaseFragment {


    private FragmentYyDiscountsRecordBinding binding;
    private DiscountsRecordAdapter adapter;
    private String beginning;
    private String pid;
    private String yearMonth;
    private String year;
    private String month;
    private CustomDatePickerYY datePicker;
    /**
     * Shared by loadData and the picker callback; after a pick it holds the picked date, so a
     * later loadData reuses that month rather than today's.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定成页面
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_discounts_record, container, false);
        setupViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        beginning = getArguments().getString("beginning");
        pid = getArguments().getString("pid");
        // Calendar.MONTH is zero-based, so the +1 on the next line makes January 1; no zero
        // padding is added, so March becomes "3".
        year = String.valueOf(calendar.get(Calendar.YEAR));//获取当前时间 年
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);//获取当前时间 月

        loadRecords();
    }


    public void loadRecords() {
        // beginning is read from the arguments only in loadData, while the adapter was built in
        // setupViews, so this pushes the current value into the adapter before every reload.
        adapter.setUnit(beginning);
        // Gives an unpadded form such as year plus "-3" for March; this exact string is both shown
        // in recordTime and sent as begin_time.
        yearMonth = year + "-" + month;
        String no_month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        // Only the month is compared with the current date; the year is not checked.
        if (no_month.equals(month)) {
            binding.recordTimeSelect.setText("本月");
        } else {
            binding.recordTimeSelect.setText(month + "月");
        }
        binding.recordTime.setText(yearMonth);

        // The loading state stays up until one of the two callback overrides below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        //给列表请求数据
        final HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("begin_time", yearMonth);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("inventory-api.example").b("/accessory_card/accessory_card/get_accessory_card_usage_record").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {

            // The override that receives an Exception prints it and shows the error state; the
            // adapter keeps whatever rows it already had.
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                // The content state is set before parsing, so a parse exception or a non-"200"
                // code still reveals the list, holding its previous rows.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                Gson gson = new Gson();
                try {
                    // The response bytes are decoded into a String with the SDK charset constant
                    // before Gson maps them; any JSON error lands in the catch below and is only
                    // printed.
                    DiscountsRecordBean bean = gson.fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), DiscountsRecordBean.class);
                    // Rows are replaced only when the code is "200" and data is non-null;
                    // otherwise the list is left unchanged.
                    if (bean.getCode().equals("200")) {
                        if (bean != null && bean.getData() != null) {
                            adapter.setNewData(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


    }

    private void setupViews() {
        //初始化 list 列表
        adapter = new DiscountsRecordAdapter(R.layout.item_yy_record_list, null, beginning);
        //线性布局管理器，构建线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.recordList.setLayoutManager(manager);//添加布局管理器
        binding.recordList.setHasFixedSize(true);
        binding.recordList.setNestedScrollingEnabled(false);//禁止嵌套滑动
        binding.recordList.setAdapter(adapter);


        //时间选择弹窗
        datePicker = new CustomDatePickerYY(mainActivity, new CustomDatePicker.DatePickCallback() {
            // The picker offers a range from a fixed start up to the moment of construction; the
            // callback expects "yyyy-MM-dd HH:mm" and lets a ParseException escape.
            @Override
            public void onTimeSelected(String time) throws ParseException {
                //yyyy-MM-dd HH:mm
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = simpleDateFormat.parse(time);

                calendar.setTime(date);
                year = String.valueOf(calendar.get(Calendar.YEAR));//选中时间 年
                month = String.valueOf(calendar.get(Calendar.MONTH) + 1);//选中时间 月

                // Reload with the picked month; loadRecords also relabels the selector as "本月" or
                // the month number.
                loadRecords();
            }
        }, "1997-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));

        datePicker.showTime(true);

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap pops
        // back once.
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });


        // Opens the picker preset to the current time on each tap, throttled like the back button.
        RxView.clicks(binding.recordTimeSs)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    datePicker.setLoop(false);
                    datePicker.show(sdf.format(new Date()));
                });
    }


    /**
     * Binds one usage record per row; unit is replaceable through setUnit because loadRecords sets
     * it again before each request.
     */
    class DiscountsRecordAdapter extends BaseQuickAdapter<DiscountsRecordBean.DataBean> {
        private String unit;

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public DiscountsRecordAdapter(int layoutResId, List<DiscountsRecordBean.DataBean> dataBeen, String beginning) {
            super(layoutResId, dataBeen);
            this.unit = beginning;
        }


        @Override
        protected void convert(BaseViewHolder helper, DiscountsRecordBean.DataBean item) {
            helper.setText(R.id.record_name, item.getSname());
            helper.setText(R.id.record_time, item.getTime());
            helper.setText(R.id.record_price, unit + "元");
            // Consume type "1" prefixes the price with "-" and "2" with "+"; any other value sets
            // no text on record_zhek_price in this call.
            if (item.getConsume_type().equals("1")) {
                helper.setText(R.id.record_zhek_price, "-" + item.getPrice());
            } else if (item.getConsume_type().equals("2")) {
                helper.setText(R.id.record_zhek_price, "+" + item.getPrice());
            }
            ImageLoader.getInstance().loadImage(item.getImg(), (ImageView) helper.getView(R.id.record_img), true);

            RxView.clicks(helper.a())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                    });
        }


    }


}
