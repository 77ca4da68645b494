/*
 * Lists withdrawal records grouped by month and shows a header with the month and its expense and
 * income totals. loadData first requests the list with empty year and month. A month picked in the
 * date picker reloads the list for that month. As the list scrolls, the header follows the first
 * visible item. Tapping the list area toggles the adapter's state for that item.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentYySubmitRecordBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.adapters.SubmitRecordAdapter;
import com.garviro.plus.project.boss.fragment.wallets.bean.SubmitBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.CustomDatePickerYY;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SubmitRecordFragment extends BaseFragment {

    private FragmentYySubmitRecordBinding binding;
    private SubmitRecordAdapter adapter;
    private CustomDatePickerYY datePicker;
    /**
     * Empty strings until a date is picked, so the first request sends empty year and month.
     */
    private String year = "";
    private String month = "";
    /**
     * Adapter position of the first attached child, updated by the scroll listener. It is used by
     * the header and by the list-area tap.
     */
    private int currentPosition = 0;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_submit_record, viewGroup, false);
        initRecycler();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadWithdrawList(year, month);
    }

    public void loadWithdrawList(String year, String month) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("year", year);
        params.put("month", month);
        // The state layout goes to loading here. It moves to error in the failure callback, and to
        // content on any reply, before parsing.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("wallet-api.example")
                .b("/wallet/get_withdraw_list")
                .b(params)
                .a(new a() {

                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);

                    }

                    @Override
                    public void a(c call, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        SubmitBean jsonResult = CommonHelper.parseResponse(getContext(), response, SubmitBean.class);
                        if (jsonResult != null) {
                            if (jsonResult.getData() != null) {
                                if (jsonResult.getData().getList() != null) {
                                    adapter.setNewData(jsonResult.getData().getList());
                                    // A non-empty list shows item 0's summary. An empty list shows
                                    // the requested year and month with zero totals. If any level
                                    // of the reply is null, the list and the header are left as
                                    // they were.
                                    if (jsonResult.getData().getList().size() > 0) {
                                        showMonthSummary(jsonResult.getData().getList().get(0));
                                    } else {
                                        binding.timeText.setText(year + "年" + month + "月");
                                        binding.paymentText.setText("支出 ¥0.00 收入 ¥0.00");
                                    }
                                }
                            }

                        }
                    }
                });
    }

    private void initRecycler() {
        adapter = new SubmitRecordAdapter(R.layout.item_yy_bill_list, null, this);
        LinearLayoutManager billsLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        billsLayoutManager.setAutoMeasureEnabled(true);
        binding.recordList.setLayoutManager(billsLayoutManager);
        binding.recordList.setAdapter(adapter);
        // Each scroll compares the first attached child's adapter position with currentPosition.
        // The header is refreshed only when that position changes, which avoids redrawing on every
        // pixel.
        binding.recordList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstChild = recyclerView.getChildAt(0);
                if (firstChild == null) {
                    return;
                }
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
                int viewPosition = layoutParams.getViewAdapterPosition();
                if (viewPosition != currentPosition) {
                    currentPosition = viewPosition;
                    System.out.println("AAA===========>" + currentPosition);
                    List<SubmitBean.DataBean.ListBean> datas = adapter.getData();
                    showMonthSummary(datas.get(currentPosition));
                }
            }
        });

        //时间控件
        datePicker = new CustomDatePickerYY(mainActivity, new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String s) throws ParseException {
                // The picker's string is parsed with the same pattern used to set its range. Only
                // the calendar year and month are used for the reload.
                SimpleDateFormat pickerFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date pickedDate = pickerFormat.parse(s);
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date = dayFormat.format(pickedDate);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(pickedDate);
                year = String.valueOf(calendar.get(Calendar.YEAR));
                // Calendar months are zero-based, hence the +1. A March pick gives "3", not "03".
                month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                //加载请求
                loadWithdrawList(year, month);
            }

        }, "1997-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // The picker range runs from its fixed start to the current moment. Opening it sets the
        // current time as the initial selection.
        datePicker.showTime(true);
    }


    public void showMonthSummary(SubmitBean.DataBean.ListBean listBean) {
        // Each line of the header is updated only when both of its values are non-empty. Otherwise
        // that line keeps the text it had before.
        if (!TextUtils.isEmpty(listBean.getY())&&!TextUtils.isEmpty(listBean.getM())){
            binding.timeText.setText(listBean.getY()+"年"+listBean.getM()+"月");
        }
        if (!TextUtils.isEmpty(listBean.getIn_price())&&!TextUtils.isEmpty(listBean.getOut_price())){
            binding.paymentText.setText("支出 ¥"+listBean.getOut_price()+" 收入 ¥"+listBean.getIn_price());
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        RxView.clicks(binding.selectMonthly).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            showDatePicker();
        });
        RxView.clicks(binding.listLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            adapter.toggleShow(currentPosition);
            // After toggling, the list scrolls to the item above, but only when one exists. At
            // position 0, no scroll happens.
            if (currentPosition - 1 >= 0) {
                binding.recordList.scrollToPosition(currentPosition - 1);

            }

        });
    }

    public void showDatePicker() {
        SimpleDateFormat model = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        datePicker.setLoop(false);
        datePicker.show(model.format(new Date()));
    }
}
