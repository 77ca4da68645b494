/*
 * Shows a paged bill list for one year, month and bill type, together with that month's totals.
 * loadData fetches the bill-type list and the first page. Loading more raises pageNum and asks for
 * the next page, while a new month pick or type filter resets pageNum to 1 and reloads with the
 * loading state. Each reply is checked against the current filter through isForAnotherList, so
 * replies for a filter the user has since left are dropped. The monthly summary button opens
 * BillMouthlyFragment with the selected year and month.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.BillListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.loads.FooterViewY;
import com.garviro.plus.project.boss.fragment.openorder.loads.HeaderViewY;
import com.garviro.plus.project.boss.fragment.wallets.adapters.BillListAdapterSon;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillTypeBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.CustomDatePickerYY;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 明细列表2
 */
public class BillListFragment extends BaseFragment {
    private BillListBinding binding;
    private BillListAdapterSon adapter;
    /**
     * 1-based page of the latest request; it is raised before a load-more request and stepped back
     * if that request fails.
     */
    private int pageNum = 1;
    /**
     * Holds at most one entry, the data of the latest first page, and is cleared before each
     * replacement.
     */
    private List<BillBean.DataBean> bills = new ArrayList<>();//加载的数据
    /**
     * Year and month kept as strings, with month from 1 to 12; set to now on view creation and
     * replaced by the date picker.
     */
    private String year = "";
    private String month = "";
    /**
     * Filter value sent as bill_type; it starts as "0" and is replaced by the "v1" value picked in
     * the filter dialog.
     */
    private String billType = "0";
    /**
     * Null until the type request succeeds, so the filter button does nothing before then.
     */
    private List<BillTypeBean.DataBean.ListBean> billTypes;//账单种类
    private List<BillBean.DataBean.BillListBean> billList = new ArrayList<>();
    private CustomDatePickerYY datePicker;
    private WalletDialog filterDialog;//筛选弹出框

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_bill_list, container, false);
        Calendar calendar = Calendar.getInstance();
        billType = "0";
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 value that is sent.
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        initView();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        requestBillTypes();
        requestBills(true);
    }

    /** True when year, month or bill type changed since the request with these params was sent. */
    private boolean isForAnotherList(HashMap<String, String> params) {
        // For example, a request sent with month "3" counts as stale once the picker has set month
        // to "4".
        return !year.equals(params.get("year")) || !month.equals(params.get("month"))
                || !billType.equals(params.get("bill_type"));
    }

    /**
     * 获取账单数据
     */
    public void requestBills(boolean isTrue) {
        HashMap<String, String> params = new HashMap<>();
        params.put("year", String.valueOf(year));//年
        params.put("month", String.valueOf(month));//月
        params.put("bill_type", String.valueOf(billType));
        params.put("pagesize", "20");//每页显示个数
        params.put("page",String.valueOf(pageNum));
        // page keeps the number this request was sent with, since pageNum may change before the
        // reply arrives.
        final int page = pageNum;
        // isTrue marks a full reload; only such requests switch the state layout to loading,
        // content or error.
        if (isTrue) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/get_bill_list")
                .b(params)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // The error state is shown only for a full reload that is still current. A
                        // paged request steps the page back: sending page 3 sets pageNum to 3, and
                        // a failure returns it to 2 so the next load-more asks for 3 again. If the
                        // filter changed meanwhile, pageNum was already reset to 1 and is left
                        // alone.
                        boolean stale = isForAnotherList(params);
                        if (isTrue && !stale) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                        if (page > 1) {
                            if (!stale) {
                                pageNum = page - 1;
                            }
                            binding.refreshLayout.m();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // A stale reply changes nothing on screen; a stale paged reply still makes
                        // the same refreshLayout call that ends a current paged reply.
                        if (isForAnotherList(params)) {
                            if (page > 1) {
                                binding.refreshLayout.m();
                            }
                            return;
                        }
                        if (isTrue) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                        BillBean billBean = CommonHelper.parseResponse(getContext(), response, BillBean.class);
                        // The header uses the current year and month, which match params here
                        // because stale replies have already returned.
                        binding.month.setText(year + "年" + month + "月");//设置年月

                        // Once data is present, bill_list must be non-null, since size() is called
                        // on it.
                        if (billBean != null && billBean.getData() != null && billBean.getData().getBill_list().size() > 0) {
                            // The year and month of the request are stored on the data object
                            // before it is shown.
                            billBean.getData().setYear(params.get("year").toString());
                            billBean.getData().setMonth(params.get("month").toString());
                            binding.paymentText.setText("支出 ¥" + billBean.getData().getOut_price() + "  收入 ¥" + billBean.getData().getIn_price());
                            // Later pages append to the adapter; page 1 replaces the whole list
                            // with the bills of the single stored entry.
                            if (page > 1) {
                                adapter.addData(billBean.getData().getBill_list());
                            }else {
                                adapter.addFooterView(null);
                                binding.refreshLayout.a(true);

                                bills.clear();
                                bills.add(billBean.getData());
                                adapter.setNewData(bills.get(0).getBill_list());
                            }
                        } else {
                            // With no bills, a later page adds the load-finish footer and calls
                            // refreshLayout.a(false); page 1 empties the list and shows zero
                            // totals.
                            if (page > 1) {
                                View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
                                adapter.addFooterView(null);
                                adapter.addFooterView(view);
                                binding.refreshLayout.a(false);
                            }else {
                                adapter.addFooterView(null);
                                binding.refreshLayout.a(true);
                                binding.paymentText.setText("支出 ¥0.00  收入 ¥0.00");
                                adapter.setNewData(new ArrayList<>());
                            }
                        }
                        if (page > 1) {
                            binding.refreshLayout.m();//完成一次刷新
                        }
                    }
                });
    }

    /**
     * 获取账单种类
     */
    public void requestBillTypes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("wallet-api.example")
                .b("/wallet/get_bill_type_list")
                .b(params)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        BillTypeBean billBean = CommonHelper.parseResponse(getContext(), response, BillTypeBean.class);
                        // After a failure or a null parse, billTypes keeps its earlier value; a
                        // returned bean is expected to carry non-null data.
                        if (billBean != null) {
                            billTypes = billBean.getData().getList();
                        }
                    }
                });
    }

    private void initView() {
        binding.refreshLayout.a(new HeaderViewY(getActivity()));
        binding.refreshLayout.a(new FooterViewY(getActivity()));
        binding.refreshLayout.b(false);
        binding.refreshLayout.b(100.0F);
        binding.refreshLayout.c(false);
        binding.refreshLayout.a(true);
        // The listener's a callback is the paging path: it raises pageNum and requests without the
        // loading state, while b does nothing.
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.b.d() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                requestBills(false);
            }

            @Override
            public void b(RefreshLayout refreshlayout) {
            }
        });
        adapter = new BillListAdapterSon(R.layout.item_yy_bill_list_son,null,this);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.billList.setLayoutManager(manager);
        binding.billList.setHasFixedSize(true);
        binding.billList.setNestedScrollingEnabled(false);
        binding.billList.setAdapter(adapter);

        // The callback keeps only the year and month of the chosen moment, so any day or time maps
        // to the whole month, then reloads from page 1.
        datePicker = new CustomDatePickerYY(mainActivity, new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String time) throws ParseException {
                // The text must match "yyyy-MM-dd HH:mm"; a mismatch throws ParseException out of
                // the callback before any field changes.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = formatter.parse(time);
                Calendar now = Calendar.getInstance();
                now.setTime(date);
                year = String.valueOf(now.get(Calendar.YEAR));
                month = String.valueOf(now.get(Calendar.MONTH) + 1);
                pageNum = 1;
                requestBills(true);
            }
        }, "1997-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        datePicker.setLoop(true);
    }

    /**
     * 显示时间选择器
     */
    public void showDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        datePicker.showTime(false);
        // The picker always opens at the current moment, not at the month already selected.
        datePicker.show(sdf.format(new Date())); //默认为当前时间
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        RxView.clicks(binding.backLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> popBack());

        RxView.clicks(binding.billTypeLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> showTypeFilter());

        RxView.clicks(binding.monthlyLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> {//跳转到月统计页面
                    // The summary page gets only the selected year and month, not the loaded
                    // bills.
                    Bundle bundle = new Bundle();
                    bundle.putString("year", year);
                    bundle.putString("month", month);
                    addFragment(new BillMouthlyFragment(), bundle);
                });

        RxView.clicks(binding.showLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> showDatePicker());
    }
    public void showTypeFilter() {//账单种类筛选
        if (billTypes != null) {
            // The dialog receives the current billType and the loaded types. onSelect closes it,
            // stores "v1" as the filter, reloads from page 1 and shows "v2" as the label; confirm
            // and cancel do nothing.
            filterDialog = new WalletDialog(getContext(), R.style.dialog_bottom, 8, new DialogActionListener() {
                @Override
                public void onConfirm() {
                }
                @Override
                public void onCancel() {
                }
                @Override
                public void onSelect(HashMap hashMap) {
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }
                    billType = hashMap.get("v1").toString();
                    pageNum = 1;
                    requestBills(true);
                    binding.billTypeText.setText(hashMap.get("v2").toString());
                }
            }, billType, billTypes);
            filterDialog.show();
            // The window is adjusted after show(), anchored to the bottom and spanning the full
            // width.
            Window window = filterDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
