/*
 * Shows a saved quote for a fast-service customer and lets the user either edit it or open the
 * work order made from it. createContentView reads the customer, the spec id and a "type"
 * argument, initViews wires the clicks and three lists, and loadData calls requestQuote, whose
 * response handleQuoteResult parses into bjBean and the three adapters. bjBean is the shared
 * state: openNextPage and updateTotalPrice both read it. updateTotalPrice runs after each
 * successful load and again whenever an EventBusBJPrice event asks for a refresh. Totals turn the
 * quote's discount value d into the factor d × 10 / 100 and combine amounts through the
 * BigDecimal-based add and multiply helpers.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.ZyBjInfoFragmentBinding;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.BJ1OrderAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.BJ2OrderAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.BJInfoOrderOneAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.EventBusBJPrice;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BJInfoFragment extends BaseFragment {

    private ZyBjInfoFragmentBinding binding;

    /**
     * Adapter for the mandatory parts list (rcTC); it also receives the quote's discount and a
     * reference to this fragment.
     */
    private BJInfoOrderOneAdapter orderOneAdapter;
    /**
     * Adapter for the gifted services list shown in rcTC1.
     */
    private BJ1OrderAdapter serviceAdapter;
    /**
     * Adapter for the gifts list shown in rcTC2.
     */
    private BJ2OrderAdapter giftAdapter;

    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zy_bj_info, container, false);
        arguments = getArguments();
        // speedUser is only set when the key is present, but requestQuote reads its fields without
        // a check, so callers must pass it.
        if (arguments.containsKey("speedUser")) {
            speedUser = (SpeedUserListBean.DataBean.ListBean) arguments.getSerializable("speedUser");
        }
        // spec_id is optional; when it is absent specId stays null and is still put into the
        // request params and into the edit bundle.
        if(arguments.containsKey("spec_id")){
            specId = getArguments().getString("spec_id");
        }
        // Runs after the binding is inflated because it attaches listeners and adapters to the
        // binding's views.
        initViews();
        return binding.getRoot();
    }

    /**
     * 获取请求TAG
     */
    @Override
    public Object getRequestTag() {
        // Using the fragment itself as the tag lets the loading dialog's key handler cancel
        // exactly this fragment's OkHttp requests.
        return this;
    }

    /**
     * 执行网络请求数据操作
     */
    @Override
    public void loadData() {
        super.loadData();
        requestQuote();
    }

    private Bundle arguments;
    /**
     * Null until a response with code "200" is parsed; openNextPage in view mode returns early
     * while it is null.
     */
    private BJBean bjBean;
    private SpeedUserListBean.DataBean.ListBean speedUser;
    private String specId;

    private void initViews() {
        // "3" is edit mode and "4" is view mode; any other type keeps the layout's default label
        // and makes openNextPage do nothing.
        if(getArguments().getString("type").equals("3")){
            binding.tvFinish.setText("修改报价");
        }else if(getArguments().getString("type").equals("4")){
            binding.tvFinish.setText("查看工单");
        }
        // throttleFirst ignores further taps within one second of the first, so a double tap does
        // not pop or open a page twice.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        RxView.clicks(binding.llFinish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openNextPage());

        // Any key event on the dialog, back included, dismisses it and cancels pending requests
        // tagged with this fragment; returning true consumes the key.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                }
                return true;
            }
        });

        // All three adapters start with null data; handleQuoteResult fills them with setNewData.
        orderOneAdapter = new BJInfoOrderOneAdapter(R.layout.item_zy_bj_info_one, null);
        orderOneAdapter.setFragment(this);
        LinearLayoutManager layoutManger = new LinearLayoutManager(mainActivity);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        orderOneAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        // Only the parts list declares stable ids.
        orderOneAdapter.setHasStableIds(true);
        binding.rcTC.setLayoutManager(layoutManger);
        binding.rcTC.setAdapter(orderOneAdapter);
        // With nested scrolling off, this list scrolls with its parent instead of on its own.
        binding.rcTC.setNestedScrollingEnabled(false);

        serviceAdapter = new BJ1OrderAdapter(R.layout.item_zy_bj_other, null);
        serviceAdapter.setFragment(this);
        LinearLayoutManager layoutManger1 = new LinearLayoutManager(mainActivity);
        layoutManger1.setOrientation(LinearLayoutManager.VERTICAL);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        binding.rcTC1.setLayoutManager(layoutManger1);
        binding.rcTC1.setAdapter(serviceAdapter);

        giftAdapter = new BJ2OrderAdapter(R.layout.item_zy_bj_other, null);
        LinearLayoutManager layoutManger2 = new LinearLayoutManager(mainActivity);
        layoutManger2.setOrientation(LinearLayoutManager.VERTICAL);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        binding.rcTC2.setLayoutManager(layoutManger2);
        binding.rcTC2.setAdapter(giftAdapter);

    }

    /**
     * In edit mode ("3") it opens BJFragment with the same customer, type and spec id, then closes
     * this page with popBack; both modes also log analytics events.
     */
    private void openNextPage() {
        if(getArguments().getString("type").equals("3")){
            MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_QUOTATION_OFFEREDIT");
            MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_OFFEREDIT");
            Bundle bundle = new Bundle();
            bundle.putSerializable("speedUser", speedUser);
            bundle.putString("type",getArguments().getString("type"));
            bundle.putString("spec_id",specId);
            addFragment(new BJFragment(), bundle);
            popBack();
        }else if(getArguments().getString("type").equals("4")){
            // The order code comes from the loaded quote, so a tap before a successful load does
            // nothing.
            if (bjBean == null) {
                return;
            }
            MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_QUOTATION_OFFERLOOK");
            Bundle bundle = new Bundle();
            bundle.putString("ordercode",bjBean.getData().getOrder_code());
            addFragment(new NewWorkOrderDetailFragment(),bundle);
        }

    }

    /**
     * 获取报价单内容
     */
    private void requestQuote() {
        // The loading state is replaced by the error state on failure, or by the content state on
        // any response, even one whose code is not 200.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", speedUser.getList_id());
        params.put("car_brand", speedUser.getCar_brand());
        params.put("car_type", speedUser.getCar_type());
        params.put("cars_spec", speedUser.getCars_spec());
        params.put("km", speedUser.getKm());
        params.put("spec_id",specId);
        fillEmptyValues(params);
        // The params and the quote path go through the Alibaba Cloud API client with this fragment
        // passed in first; the two overloads below receive the outcome.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .b(params)
                .a("api.example")
                .b("/collect_customer/sjkapi/go_quote")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // On failure the stack trace is logged and the error state shown; there is
                        // no retry.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            // The body bytes become a String with the charset argument shown; any
                            // exception from decoding or parsing is only logged, which leaves the
                            // content state showing empty lists.
                            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleQuoteResult(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 处理报价单请求结果
     */
    private void handleQuoteResult(String result) {
        try {
            // A null result is ignored.
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                // org.json's getString throws JSONException when a key is missing; that is caught
                // below and only logged. The code is compared as text, so it must be exactly
                // "200".
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    //请求成功，解析返回的结果
                    bjBean = JSON.parseObject(result, BJBean.class);
                    orderOneAdapter.setDiscount(bjBean.getData().getContent().getMust_subject().getDiscount());
                    orderOneAdapter.setNewData(bjBean.getData().getContent().getMust_subject().getParts());
                    giftAdapter.setNewData(bjBean.getData().getContent().getGift());
                    serviceAdapter.setNewData(bjBean.getData().getContent().getGive_service());
                    binding.tvDiscount.setText(bjBean.getData().getContent().getMust_subject().getDiscount());
                    binding.tvName.setText(bjBean.getData().getTitle());
                    // An empty work fee is written back as "0.00" in both the bean and the view,
                    // so the Double.valueOf below and later totals get a number.
                    if(bjBean.getData().getContent().getMust_subject().getWork_fee().equals("")) {
                        bjBean.getData().getContent().getMust_subject().setWork_fee("0.00");
                        binding.tvFee.setText("0.00");
                    } else {
                        binding.tvFee.setText(bjBean.getData().getContent().getMust_subject().getWork_fee());
                    }
                    // End fee = work fee × discount × 10 / 100, shown with two decimals. For
                    // example, fee "200" and discount "8" give 200 × 0.8 = "￥160.00" in orange; an
                    // empty fee would show "￥-" in dark grey.
                    binding.tvEndFee.setText("￥" + (!TextUtils.isEmpty(bjBean.getData().getContent().getMust_subject().getWork_fee())
                            ? String.format("%s", formatPrice(Double.valueOf(bjBean.getData().getContent().getMust_subject().getWork_fee())*((Double.valueOf(bjBean.getData().getContent().getMust_subject().getDiscount())*10)/100))) : "-"));
                    binding.tvEndFee.setTextColor((!TextUtils.isEmpty(bjBean.getData().getContent().getMust_subject().getWork_fee())
                            ? Color.parseColor("#F57123") : Color.parseColor("#2D2D2D")));
                    // Must run after tvFee is set, because updateTotalPrice reads the fee from
                    // that TextView, not from bjBean.
                    updateTotalPrice();
                } else {
                    // For a non-200 code only the server's msg is toasted; the lists stay as they
                    // were.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handled on the main thread; only events with is_refresh == 1 recalculate, and that relies on
     * bjBean having already been loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(EventBusBJPrice eventBusBJPrice) {
        if(eventBusBJPrice.getIs_refresh()==1) {
            updateTotalPrice();
        }
    }


    /**
     * 更新总报价和共多少折金额
     */
    private void updateTotalPrice() {
        Double totalPrice = 0d;
        Double totalDiscounted = 0d;

        List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> parts = bjBean.getData().getContent().getMust_subject().getParts();

        // Entries with a null or empty price are skipped. Each entry that is counted adds price ×
        // count to the original total and price × factor × count to the discounted total; count
        // must parse as a number.
        for (int i = 0; i < parts.size(); i++) {
            for (int j = 0; j < parts.get(i).getPart_list().size(); j++) {
                if(parts.get(i).getPart_list().get(j).getPrice()!=null && !parts.get(i).getPart_list().get(j).getPrice().equals("")) {
                    totalPrice = add(multiply(Double.parseDouble(parts.get(i).getPart_list().get(j).getPrice()), Double.parseDouble(parts.get(i).getPart_list().get(j).getCount())), totalPrice);
                    totalDiscounted = add(multiply(multiply(Double.parseDouble(parts.get(i).getPart_list().get(j).getPrice()), ((Double.parseDouble(bjBean.getData().getContent().getMust_subject().getDiscount()) * 10) / 100)), Double.parseDouble(parts.get(i).getPart_list().get(j).getCount())), totalDiscounted);
                }
            }
        }

        // The work fee is read back from tvFee and added to both totals. For example, one part
        // priced 100 with count 2, a fee of 50 and discount 8 give 250.00 original and 160 + 40 =
        // 200.00 discounted.
        if (!TextUtils.isEmpty(binding.tvFee.getText().toString().trim())) {
            totalPrice = add(totalPrice, Double.parseDouble(binding.tvFee.getText().toString().trim()));
            totalDiscounted = add(totalDiscounted, multiply(Double.parseDouble(binding.tvFee.getText().toString().trim()), ((Double.parseDouble(bjBean.getData().getContent().getMust_subject().getDiscount()) * 10) / 100)));
        }

        // Both totals are formatted to two decimals and wrapped with the currency sign and unit.
        binding.tvPrice1.setText("原价：￥" + new DecimalFormat("0.00").format(totalPrice)+"元");
        binding.tvPrice2.setText("￥" + new DecimalFormat("0.00").format(totalDiscounted)+"元");
    }

    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */

    public double add(double v1, double v2) {
        // Double.toString gives the shortest decimal that round-trips, so BigDecimal adds the
        // printed digits rather than the binary values: 0.1 + 0.2 returns 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public double multiply(double v1, double v2) {
        // Uses the same decimal-string conversion as add, so 1.1 × 3 gives 3.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The exact product is rounded back to the nearest double, so results are still doubles.
        return b1.multiply(b2).doubleValue();
    }

    private String formatPrice(double price) {
        // Always two fraction digits, for example 160.0 becomes "160.00"; only the end fee uses
        // this helper, while the totals build their own DecimalFormat.
        return new DecimalFormat("0.00").format(price);
    }
}
