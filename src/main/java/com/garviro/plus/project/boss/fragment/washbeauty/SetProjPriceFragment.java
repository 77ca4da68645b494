/*
 * Shows the labour price for one service item and lets the user set it through a calculator
 * dialog. loadData reads the item name from the arguments, resets the price field to "0.00" and
 * requests the item's price history. A successful reply is parsed into hourPriceBean, whose
 * history and reference counts become the titles of two tabs; each tab holds a child fragment
 * given the same query arguments. The price field, the calculator icon and an EventbusPriceBean
 * with msg 0 all open the calculator. Confirming formats the amount, writes it to the field,
 * passes it to priceListener when one is set and leaves the page.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscSetProjPriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.EventbusPriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.HistoryHourPriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.CalculatorDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SetProjPriceFragment extends BaseFragment {
    private FragmentJscSetProjPriceBinding binding;
    private List<String> listTitles;
    private List<Fragment> listFragments;
    /**
     * Set only by handleHistoryResponse after a successful parse; initTabs reads its counts, so
     * initTabs must not run before that parse.
     */
    private HistoryHourPriceBean hourPriceBean;
    public ViewPager viewPager;
    /**
     * Stays null until the first setupViewPager, and also serves as the sign that the pager and
     * tab layout are already wired.
     */
    private CommonTablayoutAdapter common;
    /**
     * Empty until loadData; it feeds the request's subject_name, the tab fragments' "name"
     * argument and the calculator dialog.
     */
    private String item_name = "";
    /**
     * Optional; while it is null a confirmed price is only written into this page's field.
     */
    public PriceListener priceListener;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the view is not added to container here; the root is returned
        // to the caller instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_set_proj_price, container, false);

        // Clicks can only be bound after inflation, because the binding's views do not exist
        // before it.
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks(){
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap cannot pop twice or open two dialogs.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->popBack());

        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->onSaveClick());

        RxView.clicks(binding.rlPartsBuy)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->onRecordClick());

        RxView.clicks(binding.imgCalcul)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->onPriceClick());

        // Tapping the price field runs the same handler as the calculator icon.
        RxView.clicks(binding.etGoodsPrice)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v->onPriceClick());
    }

    /**确认*/
    private void onSaveClick() {
    }

    /**零件购买记录*/
    private void onRecordClick() {
    }

    /**价格*/
    private void onPriceClick() {
        // The trimmed field text seeds the calculator, so it starts from "0.00" after loadData or
        // from the last confirmed amount.
        showPriceDialog(binding.etGoodsPrice.getText().toString().trim());
    }

    /**网络获取历史工时费数据*/
    private void loadHistoryPrice() {
        // The loading state stays until a callback switches it to content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> param = new HashMap<>();
        // page and pagesize are both 1, so this asks for a single record; initTabs only needs the
        // two counts in data.
        putNonNull(param, "page", String.valueOf(1));
        putNonNull(param, "extra", "");
        // item_name must already hold the argument value, which is why loadData assigns it before
        // calling this.
        putNonNull(param, "subject_name", item_name);
        putNonNull(param, "spec_id", getArguments().getString("spec_id"));
        putNonNull(param, "sub_type", getArguments().getString("sub_type"));
        putNonNull(param, "leixing", getArguments().getString("leixing"));
        putNonNull(param, "car_id", getArguments().getString("car_id"));
        putNonNull(param, "tmp_car_id", getArguments().getString("tmp_car_id"));
        putNonNull(param, "pagesize", String.valueOf(1));

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.service.example")
                .b("/order/get_his_subject_price")
                .b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // On failure the error state is shown and no tabs are built.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        // Content state is shown before parsing; a non-200 reply or bad JSON
                        // switches to the error state.
                        handleHistoryResponse(response);
                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Read before loadHistoryPrice, because the request and the tab bundle both use it.
        item_name = getArguments().getString("name");
        binding.tvGoodsName.setText(item_name);
        // Each loadData resets the field, so the calculator opens from "0.00" until a price is
        // confirmed.
        binding.etGoodsPrice.setText("0.00");
        loadHistoryPrice();
    }

    /**初始化历史和参考数据*/
    private void initTabs() {
        //获取tablayout上面的number字段
        String former = String.format("历史工时费(%s)", hourPriceBean.getData().getHistory_count());
        String later = String.format("参考工时费(%s)", hourPriceBean.getData().getReference_count());

        viewPager=binding.viewPager;
        listTitles=new ArrayList<>();
        listFragments=new ArrayList<>();

        listTitles.add(former);
        listTitles.add(later);

        // Both tab fragments receive the same Bundle instance as their arguments.
        HistoryHourPriceFragment HistoryPriceFg=new HistoryHourPriceFragment();
        ReferenceHourPriceFragment ReferencePriceFg =new ReferenceHourPriceFragment();

        //Fragment传值，开绑定bundle
        Bundle bundle=new Bundle();
        bundle.putString("name",item_name);
        bundle.putString("spec_id",getArguments().getString("spec_id"));
        bundle.putString("car_id",getArguments().getString("car_id"));
        bundle.putString("tmp_car_id",getArguments().getString("tmp_car_id"));
        bundle.putString("sub_type",getArguments().getString("sub_type"));
        bundle.putString("leixing",getArguments().getString("leixing"));

        HistoryPriceFg.setArguments(bundle);
        ReferencePriceFg.setArguments(bundle);

        listFragments.add(HistoryPriceFg);
        listFragments.add(ReferencePriceFg);

        setupViewPager();
    }

    /**设置适配器方法*/
    private void setupViewPager() {
        // The first call creates the adapter, links the tab layout and keeps both pages alive with
        // an offscreen limit of 2; later calls only push new titles, so a repeated reply refreshes
        // the counts without rebuilding the pages.
        if (common == null) {
            common = new CommonTablayoutAdapter(getChildFragmentManager(), listTitles, listFragments, mainActivity);
            binding.tagLayout.setupWithViewPager(viewPager);//tablayout和viewpage关联
            viewPager.setAdapter(common);//设置适配
            viewPager.setOffscreenPageLimit(2);//最多缓存2个

            binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Expects each tab to carry a custom view containing tvTabName and line, which
                    // updateTabTitles installs.
                    TextView tabText =( TextView) tab.getCustomView().findViewById(R.id.tvTabName);//自定义的TabLayout
                    View view=tab.getCustomView().findViewById(R.id.line);
                    TextPaint tp=tabText.getPaint();
                    // Either position gets bold text and a visible underline when selected, and
                    // onTabUnselected undoes both; positions other than 0 and 1 are left
                    // unchanged.
                    switch (tab.getPosition()){
                        case 0:
                            tp.setFakeBoldText(true);
                            view.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tp.setFakeBoldText(true);
                            view.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);//自定义的TabLayout
                    View view=tab.getCustomView().findViewById(R.id.line);
                    TextPaint tp=tabText.getPaint();
                    switch (tab.getPosition()){
                        case 0:
                            tp.setFakeBoldText(false);
                            view.setVisibility(View.GONE);
                            break;
                        case 1:
                            tp.setFakeBoldText(false);
                            view.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Runs after setupWithViewPager has created the tabs, so each tab can be given its
            // custom view.
            updateTabTitles();
            viewPager.setCurrentItem(0);
        } else {
            common.setTitles(listTitles);
            updateTabTitles();
        }
    }

    /**tablayout更新历史数据和参考数据number字段*/
    private void updateTabTitles() {
        // Tab i takes listTitles.get(i), so the title list must have at least as many entries as
        // there are tabs; both hold 2 here.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tvTabName)).setText(listTitles.get(i));
                } else {
                    // A tab without a custom view gets one from the adapter rather than having its
                    // text set, which is how the first pass installs them.
                    tab.setCustomView(common.getTabView(i));
                }
            }
        }
    }

    /**显示计算器*/
    private void showPriceDialog(String price){
        CalculatorDialog dialog=new CalculatorDialog(mainActivity,price,item_name);
        //设置默认无动画
        dialog.setAnimated(false);
        dialog.show();
        dialog.setOnConfirmListener(amount->{
            // The amount is rounded to two decimals, e.g. 12.5 becomes "12.50".
            final String price2=formatPrice(Double.valueOf(amount));
            binding.etGoodsPrice.setText(price2);
            // 通知主页面价格变化
            if (priceListener != null) {
                priceListener.onPriceChanged(price2);
            }
            // The page closes as soon as a price is confirmed.
            popBack();
        });
    }

    /**处理点击跳转请求历史数据*/
    private void handleHistoryResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // The HTTP status must be 200 and the body's code field the string "200". A missing
            // code throws JSONException, which shows the error state; any other code toasts msg.
            if (response.c() == 200) {//状态码
                // An empty body does nothing, leaving the content state without tabs.
                if (!TextUtils.isEmpty(result)) {//返回响应体不为空
                    JSONObject jsonBean = new JSONObject(result);
                    String code = jsonBean.getString("code");
                    if (TextUtils.equals(code, "200")) {
                        Gson gson = new Gson();//解析
                        hourPriceBean = gson.fromJson(result, HistoryHourPriceBean.class);
                        initTabs();
                    } else {
                        // Any other code only toasts the server message; the content state shown
                        // earlier stays.
                        ToastUtil2.showToast(mainActivity, jsonBean.getString("msg"));
                    }
                }
            } else {
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventbusPriceBean bean) {
        // Only msg 0 opens the calculator, seeded with the event's price; other values are
        // ignored.
        if (bean.getMsg() == 0) {//价格
            showPriceDialog(bean.getPrice());
        }
    }

    /**设置价格监听器*/
    public void setListener(PriceListener listener) {
        this.priceListener = listener;
    }

    private String formatPrice(double price) {
        // US symbols force a dot as the decimal separator whatever the device locale;
        // DecimalFormat rounds half-even by default, so 0.125 becomes "0.12".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(price);
    }
    /**  价格变化监听接口 */
    public interface PriceListener {
        /**
         * Receives the same two-decimal string that was written into the price field.
         */
        void onPriceChanged(String price);
    }
}
