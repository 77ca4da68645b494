/*
 * Shows one month's bill as a total, a trade count and a horizontal bar chart, for either incoming
 * ("1") or outgoing ("2") money. loadData reads year and month from the arguments and calls
 * requestBill, whose success callback parses the reply with Gson and hands it to showBill.
 * showBill scales a chart axis from the largest item price and pushes that scale and the items
 * into BillMouthlyAdapter. The year, month and moneyType fields are shared state: the date picker
 * callback and the two tab clicks change them and then call requestBill again, so each request
 * uses the latest choice. createContentView must run before loadData, because initViews builds the
 * adapter and picker that the request path uses.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.BillMonthlyBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.adapters.BillMouthlyAdapter;
import com.garviro.plus.project.boss.fragment.wallets.bean.BilMouthlyBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CustomDatePickerYY;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BillMouthlyFragment extends BaseFragment {
    private BillMonthlyBinding binding;
    /**
     * Last parsed reply; it is replaced on each successful parse, even when its code is not "200".
     */
    private BilMouthlyBean billBean; //账单

    private BillMouthlyAdapter billAdapter;
    private CustomDatePickerYY datePicker;

    /**
     * Sent as request parameters and shown in timeText; the picker callback sets them without zero
     * padding.
     */
    private String year = "";//年
    private String month = "";//月

    /**
     * Plain-decimal text of the largest item price, e.g. "3456.7"; its integer digit count and
     * first digit decide axisMax.
     */
    private String maxPriceText;
    /**
     * Top value of the chart axis, rounded up from the largest price in showBill.
     */
    private int axisMax;
    /**
     * Axis units per unit of chart height, handed to the adapter; it stays 1.0 until the first
     * showBill.
     */
    private double priceRatio = 1.0;


    private String moneyType = "1";//moneyType 1 收入, 2 支出

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BillMonthlyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yy_bill_mouthly, container, false);
        initViews();
        bindClicks();

        return binding.getRoot();

    }


    @Override
    public void loadData() {
        // getArguments() must be non-null and carry both keys; the first request uses the
        // full-page loading state.
        year=getArguments().getString("year");
        month=getArguments().getString("month");
        requestBill(true);
    }

    /**
     * With isShowLoading true the whole page switches between loading, error and content states.
     * With false (tab switch or new month) the content stays visible and only loadingDialog is
     * shown and dismissed, each step skipped when the dialog is null.
     */
    public void requestBill(final boolean isShowLoading){
        if (isShowLoading) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        //请求账单
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("year",year);
        mHashMap.put("month",month);
        mHashMap.put("money_type",moneyType);

        // Sends the three parameters; the callback's a overload with an Exception handles failure,
        // the one with the response handles success.
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("paysshapi.chedianzhang.com")
                .b("/wallet/wallet_info/get_month_bill")
                .b(mHashMap).a(new a() {
            @Override
            public void a(c apiRequest, Exception e) {
                e.printStackTrace();
                if (isShowLoading){
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }else {
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void a(c apiRequest, d apiResponse) {
                if (isShowLoading){
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                }else {
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                }
                // A reply that is not valid JSON or lacks data throws here and is printed, leaving
                // the previous bill on screen; a code other than "200" also leaves the display
                // unchanged.
                try {
                    Gson gSon=new Gson();
                    final String s=new String(apiResponse.a(),com.alibaba.cloudapi.sdk.c.a.a);
                    billBean=gSon.fromJson(s, BilMouthlyBean.class);
                    if (billBean.getCode().equals("200")){
                        showBill(billBean,moneyType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //填充账单
    private void showBill(BilMouthlyBean bill,String mType){
        //时间
        binding.timeText.setText(year+"\u5e74"+month+"\u6708");
        //账单金额
        binding.moneyText.setText(bill.getData().getTrade_price());
        // moneyType "1" picks the first count label and any other value picks the second; both
        // wrap getTrade_count().
        if (mType.equals("1")){
            binding.numText.setText("\u5171\u6536\u5165"+bill.getData().getTrade_count()+"\u7b14\uff0c\u5408\u8ba1");
        }else {
            binding.numText.setText("\u5171\u652f\u51fa"+bill.getData().getTrade_count()+"\u7b14\uff0c\u5408\u8ba1");
        }

        // An empty list is treated as a maximum of 0, which gives the smallest axis. Each price
        // must be a numeric string for Double.valueOf.
        List<Double> priceList=new ArrayList<>();
        for (BilMouthlyBean.DataBean.ListBean bean : bill.getData().getList()) {
            priceList.add(Double.valueOf(bean.getPrice()));
        }
        // toPlainString avoids exponent notation, so a max of 1.0E7 becomes "10000000" and the
        // digit count below stays correct.
        maxPriceText = BigDecimal.valueOf(priceList.isEmpty() ? 0.0 : Collections.max(priceList)).toPlainString();

        //判断最高价的位数
        final int maxPriceIntNum = maxPriceText.split("\\.")[0].length();
        // For 3 to 8 integer digits the axis is the first digit plus one, times ten to the power
        // of the digit count minus one: 3456.7 gives (3+1)*1000 = 4000, and 250 gives 300.
        // One-digit and two-digit maxima use set axes of 10 and 100.
        axisMax = Integer.valueOf(maxPriceText.substring(0, 1)) + 1;
        if (maxPriceIntNum == 1) {
            axisMax = 10;
        } else if (maxPriceIntNum == 2) {
            axisMax = 100;
        } else if (maxPriceIntNum == 3) {
            axisMax = axisMax * 100;
        } else if (maxPriceIntNum == 4) {
            axisMax = axisMax * 1000;
        } else if (maxPriceIntNum == 5) {
            axisMax = axisMax * 10000;
        } else if (maxPriceIntNum == 6) {
            axisMax = axisMax * 100000;
        } else if (maxPriceIntNum == 7) {
            axisMax = axisMax * 1000000;
        } else if (maxPriceIntNum == 8) {
            axisMax = axisMax * 10000000;
        }
        // The labels sit at one third, two thirds and the full axis: for 4000, axisMax/3 is
        // integer division giving 1333, and axisMax/1.5 is 2666.67, floored to 2666.
        binding.scale1Text.setText((int) Math.floor(axisMax/3)+"");
        binding.scale2Text.setText((int) Math.floor(axisMax/1.5)+"");
        binding.scale3Text.setText(axisMax+"");

        ViewGroup.LayoutParams layoutParams = binding.yy01Layout.getLayoutParams();
        // Divides the axis by a drawing height: yy01Layout's height times three, less a term
        // derived from the status bar height plus 4. yy01Layout therefore needs an explicit pixel
        // height in its layout params. If the height is 200 and that term is 24, the ratio is 4000
        // / (600 - 28) ≈ 6.99.
        priceRatio = Double.valueOf(axisMax) / ((layoutParams.height * 3)- (com.scwang.smartrefresh.layout.c.a.b(getStatusBarHeight()) + 4.0F));

        // The ratio and the selected month reach the adapter before the new items, so rows bound
        // from the new data see them.
        billAdapter.setMaxPrice(priceRatio);
        billAdapter.setSelectedMonth(month);
        billAdapter.setNewData(bill.getData().getList());
    }

    /**
     * Reads status_bar_height from the platform's internal R$dimen class by reflection and
     * resolves it to pixels; any failure is printed and 0 is returned.
     */
    private int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int dimenId = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            dimenId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getContext().getResources().getDimensionPixelSize(dimenId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }


    private void initViews() {
        // The adapter starts with no items and the default ratio 1.0; showBill supplies both
        // later.
        billAdapter = new BillMouthlyAdapter(R.layout.item_yy_bill_mouthly, null, BillMouthlyFragment.this,priceRatio);

        // A one-row horizontal grid lays the bars side by side and scrolls sideways.
        final GridLayoutManager mManager = new GridLayoutManager(mainActivity, 1, GridLayoutManager.HORIZONTAL, false);
        binding.chartView.setLayoutManager(mManager);
        binding.chartView.setHasFixedSize(true);
        binding.chartView.setNestedScrollingEnabled(false);
        binding.chartView.setAdapter(billAdapter);

        // The callback turns the chosen "yyyy-MM-dd HH:mm" text into year and month, then reloads
        // with the dialog rather than the full-page loading state.
        datePicker = new CustomDatePickerYY(
                mainActivity,
                new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String timestamp) throws ParseException {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date date = simpleDateFormat.parse(timestamp);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);

                        year = String.valueOf(calendar.get(Calendar.YEAR));
                        // Calendar.MONTH is zero-based, so a value of 2 becomes "3".
                        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                        //请求账单
                        requestBill(false);
                    }
                }, "1997-01-01 00:00",
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())
        );
        datePicker.setHideDay(true);

    }

    /**
     * 获取发送请求的Tag
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * throttleFirst keeps only the first tap in each one-second window on every button here, so
     * double taps don't stack navigation or requests.
     */
    private void bindClicks() {
        //返回
        RxView.clicks(binding.backLayout).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });

        RxView.clicks(binding.timeText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            datePicker.setLoop(false);
            // Opens the picker preset to the current moment, in the same format the callback
            // parses.
            datePicker.show(simpleDateFormat.format(new Date()));
        });

        RxView.clicks(binding.expendText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // requestBill reads moneyType when it builds its parameters, so moneyType must be set
            // before the call.
            selectTab(binding.expendText);
            moneyType="2";
            requestBill(false);
        });

        RxView.clicks(binding.incomeText).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            selectTab(binding.incomeText);
            moneyType="1";
            requestBill(false);
        });

    }

    /**
     * Resets both tabs to bg_text_ff848484 and then colours the tapped one blue, so exactly one
     * tab stays highlighted.
     */
    public void selectTab(TextView textView){
        binding.incomeText.setTextColor(getResources().getColor(R.color.bg_text_ff848484));
        binding.expendText.setTextColor(getResources().getColor(R.color.bg_text_ff848484));
        textView.setTextColor(getResources().getColor(R.color.blue));
    }
}
