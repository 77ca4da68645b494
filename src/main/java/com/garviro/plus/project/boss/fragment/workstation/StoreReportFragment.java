/*
 * Shows a store's business report for a chosen day, month or quarter, reached through the back,
 * date, detail and subscribe buttons and a three-way view switch. loadData fills in today's date
 * and calls loadReport, and each date picked in showDatePicker calls it again. A successful reply
 * goes through handleReportResponse to bindReportData, which fills the pay list, the three charts
 * and the summary figures. The fields selectedDate, selectedTimestamp and dateType hold the
 * current query; openTurnoverDetail passes the last two to TurnoverDetailFragment. hasPickedDate
 * decides whether a request shows the loading dialog or the page-wide state layout, and every
 * finishing path follows the same choice.
 */
package com.garviro.plus.project.boss.fragment.workstation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentStoreReportBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.StorePayListAdapter;
import com.garviro.plus.project.boss.bean.otherbean.StatisticalItem;
import com.garviro.plus.project.boss.bean.otherbean.TurnoverBean;
import com.garviro.plus.project.boss.bean.urlbean.StoreReportBean;
import com.garviro.plus.project.boss.bean.urlbean.SubscribeQrcodeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.DateChooseDialog;
import com.garviro.plus.project_base_config.widget.dialog.TurnoverDayInfoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 营业报表
 */
public class StoreReportFragment extends BaseFragment {
    private FragmentStoreReportBinding binding;
    /**
     * Period kind sent as date_type: "2" is read as a month and "3" as a quarter by updateDateText
     * and bindTurnoverChart, and anything else, including this default "1", as a single day.
     */
    private String dateType = "1";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private String selectedDate;//yyyy-MM-dd
    /**
     * Seconds since the epoch, not milliseconds, because it is sent as the date parameter to both
     * the report request and TurnoverDetailFragment.
     */
    private long selectedTimestamp;
    /**
     * False until the first date pick: the first load uses the full-page state layout, and later
     * loads use the loading dialog so the shown report stays visible.
     */
    private boolean hasPickedDate;

    /**
     * Set once the post made by postReadyFlag has run, and handed to every QR dialog that is
     * opened.
     */
    private boolean delayFinished;
    private final Handler delayHelper = new Handler();
    /**
     * Two fixed decimals for money, e.g. 12.5 becomes "12.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    private StorePayListAdapter payListAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initListeners and initRecycler, which both use the binding's views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_report, container, false);

        initListeners();

        initRecycler();

        postReadyFlag();

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        Date date = new Date();
        selectedDate = dateFormat.format(date);
        binding.date.setText(selectedDate);
        // Date.getTime is in milliseconds, so dividing by 1000 gives the seconds the server gets.
        selectedTimestamp = date.getTime() / 1000;
        loadReport();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initRecycler() {
        // Starts with no rows; bindReportData supplies them through setNewData.
        payListAdapter = new StorePayListAdapter(R.layout.item_store_pay, null);

        // Vertical scrolling is turned off so the list does not scroll by itself inside the page
        // layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.payRecyclerView.setLayoutManager(layoutManager);
        binding.payRecyclerView.setHasFixedSize(true);
        binding.payRecyclerView.setAdapter(payListAdapter);
    }

    private void initListeners() {
        // Each button uses throttleFirst, so only the first click in any one-second window acts
        // and a quick double tap cannot start two actions.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.dateLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showDatePicker());

        RxView.clicks(binding.turnoverDetail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openTurnoverDetail());

        RxView.clicks(binding.subscribe)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> loadQrCode());

        binding.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows exactly one of the bar chart, the category chart and the detail layout for
                // the checked button, and hides the other two.
                switch (checkedId) {
                    case R.id.rbRecently:
                        binding.barViewLayout.setVisibility(View.VISIBLE);
                        binding.csvLayout.setVisibility(View.GONE);
                        binding.detailLayout.setVisibility(View.GONE);
                        break;
                    case R.id.rbType:
                        binding.barViewLayout.setVisibility(View.GONE);
                        binding.csvLayout.setVisibility(View.VISIBLE);
                        binding.detailLayout.setVisibility(View.GONE);
                        break;
                    case R.id.rbDetail:
                        binding.barViewLayout.setVisibility(View.GONE);
                        binding.csvLayout.setVisibility(View.GONE);
                        binding.detailLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void showDatePicker() {
        // Opens on the current date and period kind so the picker starts from what is on screen.
        DateChooseDialog dateDialog = new DateChooseDialog(mainActivity, selectedDate, dateType);
        dateDialog.setListener(new DateChooseDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String type, String date) {
                LogStub.logInfo("TAG:StoreReportFragment", "date: " + date);

                // Must be stored before updateDateText, which picks its label format from
                // dateType.
                dateType = type;

                updateDateText(date);

                try {
                    Date dateTime = dateFormat.parse(date);
                    // Sets the flag only after the text parses; on a ParseException the old
                    // timestamp stays and no request is made.
                    selectedTimestamp = dateTime.getTime() / 1000;

                    hasPickedDate = true;
                    loadReport();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        dateDialog.show();

        // Placed after show, so the dialog window is then moved to the top of the screen.
        Window window = dateDialog.getWindow();
        window.setGravity(Gravity.TOP);
        //获取屏幕的高宽
        WindowManager windowManager = (WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        //设置窗体位置和宽度
        WindowManager.LayoutParams p = window.getAttributes();
        // Offset from the top is a twentieth of the screen height plus 10 px, e.g. 1920 px gives
        // 96 + 10 = 106 px; the width is set to the full screen width.
        p.y = metrics.heightPixels / 20 + 10;
        p.width = metrics.widthPixels;
        window.setAttributes(p);
    }

    /**
     * Takes a yyyy-MM-dd string: it is stored unchanged in selectedDate, and only the shown label
     * changes with the period kind.
     */
    private void updateDateText(String date) {
        selectedDate = date;

        if (dateType.equals("2")) {
            // Month mode uses characters 0-3 as the year and 5-6 as the month, giving the year
            // then 年, the month then 月.
            String month = date.substring(0, 4) + "年" + date.substring(5, 7) + "月";
            binding.date.setText(month);
        } else if (dateType.equals("3")) {
            // Quarter mode takes the month digits, e.g. "05", and quarterLabel turns them into the
            // quarter name.
            String quarter = date.substring(5, 7);
            quarter = quarterLabel(quarter);

            binding.date.setText(date.substring(0, 4) + "年" + quarter);
        } else {
            binding.date.setText(date);
        }
    }

    /**
     * Maps a month number to its quarter: 1-3 first, 4-6 second, 7-9 third; any other value,
     * including 0 or 10-12, falls into the fourth.
     */
    private String quarterLabel(String quarterEn) {
        int quarter = Integer.parseInt(quarterEn);
        if (quarter > 0 && quarter < 4) {
            return "第一季度";
        } else if (quarter > 3 && quarter < 7) {
            return "第二季度";
        } else if (quarter > 6 && quarter < 10) {
            return "第三季度";
        } else {
            return "第四季度";
        }
    }

    private void openTurnoverDetail() {
        Bundle bundle = new Bundle();
        // The keys "date" and "date_type" must match those read by
        // TurnoverDetailFragment.loadData.
        bundle.putString("date", String.valueOf(selectedTimestamp));
        bundle.putString("date_type", dateType);
        addFragment(new TurnoverDetailFragment(), bundle);
    }

    private void showQrCode(String url) {
        // Passes the readiness flag as it stands at this call; the dialog cannot be cancelled, so
        // it closes only by its own action.
        TurnoverDayInfoDialog turnoverDayInfoDialog = new TurnoverDayInfoDialog(mainActivity, url, delayFinished);
        turnoverDayInfoDialog.setCancelable(false);
        turnoverDayInfoDialog.show();
    }

    private void loadReport() {
        // Picks the loading indicator here; handleReportResponse and showReportError end it by the
        // same flag.
        if (hasPickedDate) {
            loadingDialog.show();
        } else {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }

        HashMap<String, String> bodyParam = new HashMap<>();
        // Sends the timestamp and period kind from the last pick, or today and the default kind on
        // the first load.
        putNonNull(bodyParam, "date", String.valueOf(selectedTimestamp));
        putNonNull(bodyParam, "date_type", dateType);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.storeapp.example")
                .b("/report_form/store_report").b(bodyParam)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // A transport failure also ends the indicator started above, so the dialog
                        // or loading state does not stay up.
                        showReportError();
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("TAG:StoreReportFragment", response.toString());
                            // Errors thrown while handling the reply are caught and only printed.
                            handleReportResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadQrCode() {
        loadingDialog.show();

        HashMap<String, String> bodyParam = new HashMap<>();
        // Sends one body field, extra, with no date.
        putNonNull(bodyParam, "extra", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.storeapp.example")
                .b("/report_form/qr_code").b(bodyParam)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // Only the dialog is dismissed here; no message is shown for the failure.
                        loadingDialog.dismiss();
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("TAG:StoreReportFragment", response.toString());
                            // Dismissed before parsing, so the dialog is gone whether the reply
                            // holds a QR address or an error message.
                            loadingDialog.dismiss();
                            handleQrResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleReportResponse(d response) {
        // Only a 200 from response.c() is parsed; any other value goes to the error state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:StoreReportFragment", result);
            try {
                if (null != result) {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The body holds its own code string, so a reply can reach here and still
                    // carry an error code, which gets showReportError and a toast with msg.
                    if (TextUtils.equals("200", code)) {
                        if (hasPickedDate){
                            loadingDialog.dismiss();
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                        // The content is shown before binding, and the body is parsed again with
                        // Gson into the report bean.
                        bindReportData(new Gson().fromJson(result, StoreReportBean.class).getData());
                    } else {
                        showReportError();
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showReportError();
            }
        } else {
            showReportError();
        }
    }

    /**
     * Ends the indicator that loadReport started, on a failure: the dialog after a pick, the
     * error state otherwise.
     */
    private void showReportError() {
        if (hasPickedDate) {
            loadingDialog.dismiss();
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void handleQrResponse(d response) {
        // Unlike the report reply, the value of response.c() is not checked here; the body is
        // parsed directly.
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("TAG:StoreReportFragment", result);
        if (null != result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // code and msg come from org.json, while the bean itself is parsed by
                    // fastjson; its data string is the address the dialog is given.
                    SubscribeQrcodeBean subscribeQrcodeBean = com.alibaba.fastjson.JSONObject.parseObject(result, SubscribeQrcodeBean.class);
                    showQrCode(subscribeQrcodeBean.getData());
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void bindReportData(StoreReportBean.DataBean dataBean) {
        StoreReportBean.DataBean.DetailBean detailBean;

        // Converts the detail back to JSON and checks how the text ends; on a match a newly built
        // DetailBean is used instead of the one from the reply.
        String detailString = new Gson().toJson(dataBean.getDetail());
        if (detailString.endsWith("\"detail\":{}}}")) {
            detailBean = new StoreReportBean.DataBean.DetailBean();
        } else {
            detailBean = dataBean.getDetail();
        }

        payListAdapter.setNewData(dataBean.getPay());

        bindServiceChart(detailBean);

        bindTurnoverChart(dataBean);

        // Amounts come as strings and are parsed to doubles before formatting, e.g. "1200" shows
        // as ¥1200.00.
        binding.partsAmount.setText("¥" + moneyFormat.format(Double.parseDouble(detailBean.getParts_total())));
        binding.partsNum.setText(String.valueOf(detailBean.getParts_num()));

        binding.insureNum.setText(detailBean.getIns_num());
        binding.insureAmount.setText("¥" + moneyFormat.format(Double.parseDouble(detailBean.getIns_total())));
        binding.insureCommission.setText("¥" + moneyFormat.format(Double.parseDouble(detailBean.getIns_profit())));

        bindCustomerChart(detailBean);

        binding.successNum.setText(detailBean.getUpload_success());
        binding.failureNum.setText(detailBean.getUpload_fail());
    }

    private void bindTurnoverChart(StoreReportBean.DataBean dataBean) {
        List<TurnoverBean> turnoverBeanList = new ArrayList<>();
        List<StoreReportBean.DataBean.ListBean> list = dataBean.getList();
        // Turns each server row into a bar with a label and an amount; the label form follows the
        // period kind.
        for (int i = 0; i < list.size(); i++) {
            StoreReportBean.DataBean.ListBean bean = list.get(i);
            TurnoverBean turnoverBean = new TurnoverBean();
            if ("1".equals(dateType)) {
                // Day mode joins getMonth and getQuarter, month mode joins year and month, and
                // quarter mode gives the year, "-Q" and the season.
                turnoverBean.setDate(bean.getMonth() + "-" + bean.getQuarter());
            } else if ("2".equals(dateType)) {
                turnoverBean.setDate(bean.getYear() + "-" + bean.getMonth());
            } else {
                turnoverBean.setDate(bean.getYear() + "-Q" + bean.getSeason());
            }
            turnoverBean.setTurnover(Double.parseDouble(bean.getTotal()));
            turnoverBeanList.add(turnoverBean);
        }

        TurnoverBean emptyBean = new TurnoverBean();
        emptyBean.setDate("");
        emptyBean.setTurnover(0.0);
        // Short lists are padded to five bars with blank zero bars: 3 rows become [blank, r1, r2,
        // r3, blank], and 2 rows become [blank, r1, blank, r2, blank].
        if (turnoverBeanList.size() == 3) {
            turnoverBeanList.add(emptyBean);
            // One blank object is added more than once, so any change to it shows in every slot it
            // fills.
            turnoverBeanList.add(0, emptyBean);
        } else if (turnoverBeanList.size() == 2) {
            turnoverBeanList.add(0, emptyBean);
            turnoverBeanList.add(2, emptyBean);
            turnoverBeanList.add(emptyBean);
        }

        // The second argument is the count of real rows before padding, not the size of the padded
        // list.
        binding.barView.setItems(turnoverBeanList, list.size());
    }

    private void bindServiceChart(StoreReportBean.DataBean.DetailBean detailBean) {
        int[] colors = new int[]{Color.parseColor("#77C7C7"), Color.parseColor("#F5A623"), Color.parseColor("#62AC0D")};
        String[] topTexts = new String[]{moneyFormat.format(Double.parseDouble(detailBean.getWx_total())),
                moneyFormat.format(Double.parseDouble(detailBean.getXm_total())),
                moneyFormat.format(Double.parseDouble(detailBean.getIns_total()))};
        String[] bottomTexts = new String[]{"维修(元)", "洗美(元)", "保险(元)"};

        float[] percents;
        // Totals are cut to whole numbers before the shares are worked out, so cents play no part
        // in the bar sizes.
        int wx = (int) Double.parseDouble(detailBean.getWx_total());
        int xm = (int) Double.parseDouble(detailBean.getXm_total());
        int ins = (int) Double.parseDouble(detailBean.getIns_total());
        int total = wx + xm + ins;
        // If all three are zero, fixed thirds are used instead of dividing by a zero total.
        if (wx == 0 && xm == 0 && ins == 0) {
            percents = new float[]{0.34f, 0.33f, 0.33f};
        } else {
            float wxp, xmp, insp;
            // Each share is an integer percent; up to 15% gets a 0.15 floor, and above that the
            // size is percent*0.55/100 + 0.15. E.g. 600/300/100 of 1000 gives 60% -> 0.48, 30% ->
            // 0.315 and 10% -> 0.15.
            if (wx * 100 / total <= 15) {
                wxp = 0.15f;
            } else {
                wxp = (float) (wx * 100 / total) * 0.55f / 100 + 0.15f;
            }
            if (xm * 100 / total <= 15) {
                xmp = 0.15f;
            } else {
                xmp = (float) (xm * 100 / total) * 0.55f / 100 + 0.15f;
            }
            if (ins * 100 / total <= 15) {
                insp = 0.15f;
            } else {
                insp = (float) (ins * 100 / total) * 0.55f / 100 + 0.15f;
            }
            percents = new float[]{wxp, xmp, insp};
        }

        List<StatisticalItem> statisticalItems = new ArrayList<>();
        for (int i = 0; i < percents.length; i++) {
            StatisticalItem item = new StatisticalItem();
            item.setPercent(percents[i]);
            item.setColor(colors[i]);
            item.setTopMarkText(topTexts[i]);
            item.setBottomMarkText(bottomTexts[i]);
            item.setRaise(false);
            statisticalItems.add(item);
        }

        binding.csv.setStatisticalItems(statisticalItems);
        // The headline turnover is the detail total, formatted apart from the three category sums.
        binding.turnover.setText(moneyFormat.format(Double.parseDouble(detailBean.getTotal())));
    }

    private void bindCustomerChart(StoreReportBean.DataBean.DetailBean detailBean) {
        int[] icons = new int[]{R.drawable.ic_user_a, R.drawable.ic_user_b, R.drawable.ic_user_c, R.drawable.ic_user_d};
        int[] colors = new int[]{Color.parseColor("#F9C570"),
                Color.parseColor("#9AC6F9"), Color.parseColor("#8DB3B3"),
                Color.parseColor("#D9D9D9")};
        // Labels use the counts exactly as the strings were received, with 人 added.
        String[] topTexts = new String[]{detailBean.getCustomer_a() + "人", detailBean.getCustomer_b() + "人",
                detailBean.getCustomer_c() + "人", detailBean.getCustomer_d() + "人"};
        String[] bottomTexts = new String[]{"活跃客户", "稳定客户", "初级客户", "流失客户"};

        float[] percents;
        int customerA = Integer.parseInt(detailBean.getCustomer_a());
        int customerB = Integer.parseInt(detailBean.getCustomer_b());
        int customerC = Integer.parseInt(detailBean.getCustomer_c());
        int customerD = Integer.parseInt(detailBean.getCustomer_d());
        int total = customerA + customerB + customerC + customerD;
        // The equal-quarters fallback checks for the string "0" in all four counts, not for a
        // parsed total of zero.
        if ("0".equals(detailBean.getCustomer_a()) && "0".equals(detailBean.getCustomer_b())
                && "0".equals(detailBean.getCustomer_c()) && "0".equals(detailBean.getCustomer_d())) {
            percents = new float[]{0.25f, 0.25f, 0.25f, 0.25f};
        } else {
            float ap, bp, cp, dp;
            // Same rule as the service chart with a 0.4 factor: counts 50/30/15/5 of 100 give
            // 0.35, 0.27, then the 0.15 floor for 15% and for 5%.
            if (customerA * 100 / total <= 15) {
                ap = 0.15f;
            } else {
                ap = (float) (customerA * 100 / total) * 0.4f / 100 + 0.15f;
            }
            if (customerB * 100 / total <= 15) {
                bp = 0.15f;
            } else {
                bp = (float) (customerB * 100 / total) * 0.4f / 100 + 0.15f;
            }
            if (customerC * 100 / total <= 15) {
                cp = 0.15f;
            } else {
                cp = (float) (customerC * 100 / total) * 0.4f / 100 + 0.15f;
            }
            if (customerD * 100 / total <= 15) {
                dp = 0.15f;
            } else {
                dp = (float) (customerD * 100 / total) * 0.4f / 100 + 0.15f;
            }
            percents = new float[]{ap, bp, cp, dp};
        }

        List<StatisticalItem> statisticalItems = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            StatisticalItem item = new StatisticalItem();
            item.setPercent(percents[i]);
            item.setColor(colors[i]);
            item.setTopMarkText(topTexts[i]);
            item.setBottomMarkText(bottomTexts[i]);
            item.setIcon(icons[i]);
            item.setRaise(false);
            statisticalItems.add(item);
        }

        binding.csvCustomer.setStatisticalItems(statisticalItems);
        // The shown customer count is the sum of the four parsed counts, not a value read from the
        // reply.
        binding.customerCount.setText(String.valueOf(total));
        binding.customerChange.setText("(+" + String.valueOf(detailBean.getCustomer_add()) + ")");
    }

    private void postReadyFlag() {
        // The Handler was made with the fragment, so the flag is set by a later turn of that
        // thread's message loop and not during createContentView.
        delayHelper
                .post(this::setReady);
    }

    private void setReady() {
        delayFinished = true;
    }
}
