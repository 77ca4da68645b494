/*
 * Shows a screen for setting the selling price of one part, guided by past sale prices, reference
 * prices and purchase quotes. loadData reads the part bean from the arguments, shows its name and
 * a 0.00 price, and only when the type is "0" starts the quote and purchase requests. Their
 * handlers parse JSON into referencePriceBean and purchasePriceBean, which the tab methods then
 * render into recycler lists; a renderer that finds its bean still null shows an empty state and
 * requests again with a dialog. A price tapped in any list, or the current price text, opens a
 * calculator dialog; confirming it formats the value, writes it back, tells priceListener and pops
 * the fragment.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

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
import com.garviro.plus.R;
import com.garviro.plus.FragmentJscSetSalesBinding;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.HistoryPriceAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.HistoryPriceOtherCarAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.PurchasePriceAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.ReferencePriceAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.PurcharsePriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.ReferencePriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SetPartsPriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.CalculatorDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description : 设置价格页面
 */
public class SetPriceFragment extends BaseFragment {
    /**
     * Set only in createContentView, and every later view access goes through it, so the click
     * wiring and loadData depend on inflation having happened first.
     */
    private FragmentJscSetSalesBinding binding;

    //车架号
    private String vin = "";
    //类型
    private String type = "";
    //名称
    private String partName = "";

    //车牌号码
    private String carNumber = "";

    //配件的基本信息

    private SetPartsPriceBean partsPriceBean;

    //历史售价适配器
    private HistoryPriceAdapter historyPriceAdapter;
    //历史售价其他车
    private HistoryPriceOtherCarAdapter historyOtherCarAdapter;
    //参考售价的适配器
    private ReferencePriceAdapter referencePriceAdapter;
    //采购价格
    private PurchasePriceAdapter purchasePriceAdapter;

    //参考售价和历史售价实体类
    private ReferencePriceBean referencePriceBean;
    //采购价格bean
    private PurcharsePriceBean purchasePriceBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_set_sales, container, false);
        // Must follow the inflate call, because every subscription reads its view from binding.
        onClick();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        // Returns the fragment instance itself as its request tag.
        return this;
    }

    /**
     * 所有点击事件
     */
    private void onClick() {
        //返回事件
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });

        //确认
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onDetailClick();//确认配件
                });

        //采购件汽配城
        RxView.clicks(binding.rlPartsBuy).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onOtherClick();
                });

        //编辑商品售价
        RxView.clicks(binding.imgCalcul).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> editPrice());
        //编辑商品价格
        RxView.clicks(binding.etGoodsPrice).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> editPrice());

        //重置
        RxView.clicks(binding.btnAddBuyOrder).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onResetClick();
                });

        //提示
        RxView.clicks(binding.rlTabOne).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showTab(1);
                });
        //历史售价
        RxView.clicks(binding.rlTabTwo).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showTab(2);
                });
        //采购报价
        RxView.clicks(binding.rlTabThree).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showTab(3);
                });
        //历史订单
        RxView.clicks(binding.rlHistoryProj).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Each tap flips the history panel between shown and gone; this toggle uses a
                    // 200 ms throttle instead of the one second used by the other buttons.
                    binding.llHistory.setVisibility(binding.llHistory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    // Reads the visibility after the flip, so the arrow points up while the panel
                    // is open and down while it is closed.
                    binding.imgArrow.setImageResource(binding.llHistory.getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_top_black : R.drawable.ic_arrow_bottom_black);
                });

    }

    //点击商品详情
    private void onDetailClick() {

    }

    //点击采购件汽配城
    private void onOtherClick() {

    }

    private void editPrice() {
        // The calculator starts from the trimmed text of the price field, which is "0.00" right
        // after loadData.
        showPriceDialog(binding.etGoodsPrice.getText().toString().trim());
    }

    //点击重置
    private void onResetClick() {


    }

    //请求参考售价和历史售价的数据
    private void requestQuotePrice(final boolean showLoading) {
        // showLoading true uses the modal dialog, as when a tab finds no data yet; false uses the
        // page-wide loading state, as in the first load from loadData.
        if (showLoading) {
            loadingDialog.show();
        } else {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> parameter = new HashMap<>();
        putNonNull(parameter, "extra", "");
        putNonNull(parameter, "car_number", carNumber);
        putNonNull(parameter, "vin", vin);
        // Reads partsPriceBean, so this must run only after loadData has set it.
        putNonNull(parameter, "leixing", partsPriceBean.getLeixing());
        putNonNull(parameter, "spec_id", partsPriceBean.getSpec_id());
        putNonNull(parameter, "car_id", partsPriceBean.getCar_id());
        putNonNull(parameter, "tmp_car_id", partsPriceBean.getTmp_car_id());
        putNonNull(parameter, "keywords", partName);
        // Sends the parameter map to the /order/quote_price path; of the two callbacks below, the
        // one taking an Exception handles failure and the other handles a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example")
                .b("/order/quote_price")
                .b(parameter)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // On failure the dialog is closed if this call opened it; otherwise the
                        // page switches to its error state.
                        if (showLoading && loadingDialog != null) {
                            loadingDialog.dismiss();
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // The dialog or the page loading state is cleared first, then the response
                        // is always handed to handleQuoteResponse, which decides success from its
                        // contents.
                        if (loadingDialog != null & showLoading) {
                            loadingDialog.dismiss();
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                        handleQuoteResponse(response);
                    }
                });
    }

    //请求采购报价的数据
    private void requestPurchasePrice(final boolean showLoading) {
        // Unlike the quote request, a silent call leaves the page state alone, so a failure here
        // shows nothing beyond the printed stack trace.
        if (showLoading) {
            loadingDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "extra", "");
        putNonNull(map, "vin", vin);
        putNonNull(map, "keywords", partName);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example")
                .b("/order/get_purchase_price")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (showLoading && loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null & showLoading) {
                            loadingDialog.dismiss();
                        }
                        // Only stores the parsed bean; tab three shows it the next time
                        // showPurchasePrice runs.
                        handlePurchaseResponse(response);
                    }
                });
    }

    /**
     * Callback for the host screen, which receives the confirmed price as a string with two
     * decimals.
     */
    public interface OnPriceSelectedListener {
        void onPriceSelected(String price);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Expects a Serializable part bean under the key "bean"; if it is absent, getSerializable
        // returns null and the getName call below throws.
        partsPriceBean = (SetPartsPriceBean) getArguments().getSerializable("bean");
        partName = partsPriceBean.getName();
        vin = partsPriceBean.getVin();
        carNumber = partsPriceBean.getCarnum();
        type = partsPriceBean.getType();
        binding.tvGoodsName.setText(partName);
        binding.etGoodsPrice.setText("0.00");
        // Only parts of type "0" fetch prices; for other types showTab also skips all list
        // rendering.
        if (TextUtils.equals(type, "0")) {
            requestQuotePrice(false);
            requestPurchasePrice(false);
        }
    }

    //点击了三个按钮
    private void showTab(int type) {
        // The parameter type shadows the field, which is read as this.type below; tab 2 bolds its
        // label and shows its underline, tab 3 shows its own underline, and tab 1 only clears both
        // underlines.
        binding.tvTabTwoName.getPaint().setFakeBoldText(type == 2);
        binding.viewTabTwoLine.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.viewTabThreeLine.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
        if (TextUtils.equals(this.type, "0")) {
            // Tab two renders both the history section and the reference list.
            if (type == 2) {
                showHistoryPrice();
                showReferencePrice();
            } else if (type == 3) {
                showPurchasePrice();
            }
        }

        // Tab labels change only once the quote data exists: a history count of "3" gives
        // "历史售价(3)", an empty count keeps the plain label, and a purchase status of "0" hides
        // imgHasPrice.
        if (TextUtils.equals(this.type, "0") && referencePriceBean != null) {
            String historyCount = referencePriceBean.getData().getHistory().getHistory_count();
            String referenceCount = referencePriceBean.getData().getReference_count();
            String purchaseStatus = referencePriceBean.getData().getPurchase_status();
            String tabHistoryText = TextUtils.isEmpty(historyCount) ? "历史售价" : String.format("历史售价(%s)", historyCount);
            String tabReferenceText = TextUtils.isEmpty(referenceCount) ? "参考售价" : String.format("参考售价(%s)", referenceCount);
            binding.imgHasPrice.setVisibility(TextUtils.equals(purchaseStatus, "0") ? View.INVISIBLE : View.VISIBLE);
            binding.tvTabHistory.setText(tabHistoryText);
            binding.tvTabTwoName.setText(tabReferenceText);
        }
    }

    //显示历史售价数据
    private void showHistoryPrice() {
        // With no data yet, a ￥0.00-￥0.00 range and the empty text are shown and a request goes
        // out; on success handleQuoteResponse calls showTab(2), which comes back here with the
        // bean set.
        if (referencePriceBean == null) {
            binding.tvPriceSection.setText(String.format("￥%s-￥%s", "0.00", "0.00"));
            showNoHistoryPrice();
            requestQuotePrice(true);
        } else {
            List<ReferencePriceBean.DataBean.HistoryBean.SameListBean> sameList = referencePriceBean.getData().getHistory().getSame_list();
            List<ReferencePriceBean.DataBean.HistoryBean.OtherListBean> otherList = referencePriceBean.getData().getHistory().getOther_list();
            // The history header appears when either the same-car list or the other-car list has
            // entries.
            binding.rlHistoryProj.setVisibility(sameList.size() > 0 || otherList.size() > 0 ? View.VISIBLE : View.GONE);
            if (sameList.size() > 0 || otherList.size() > 0) {
                // The panel is toggled rather than set, like a header tap, so repeated showTab(2)
                // calls with data alternate it between open and closed.
                binding.llHistory.setVisibility(binding.llHistory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                binding.imgArrow.setImageResource(binding.llHistory.getVisibility() == View.VISIBLE ? R.drawable.ic_arrow_top_black : R.drawable.ic_arrow_bottom_black);
            }
            String minPrice = referencePriceBean.getData().getHistory().getMin_price();
            String maxPrice = referencePriceBean.getData().getHistory().getMax_price();
            binding.tvPriceSection.setText(String.format("￥%s-￥%s", minPrice, maxPrice));//根据返回的区段价格进行设置
            binding.tvSameCar.setVisibility(sameList.size() > 0 ? View.VISIBLE : View.GONE);
            binding.recyclerviewOne.setVisibility(sameList.size() > 0 ? View.VISIBLE : View.GONE);
            //显示本车的
            if (sameList.size() > 0) {
                // A new adapter is built on every call, created without data and filled by
                // setNewData below; tapping a price in a row opens the calculator with that price.
                historyPriceAdapter = new HistoryPriceAdapter(R.layout.fragment_jsc_history_price_list_item, null);
                LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                historyPriceAdapter.setListener(price -> {
                    showPriceDialog(price);
                });
                binding.recyclerviewOne.setLayoutManager(manager);
                binding.recyclerviewOne.setHasFixedSize(true);
                binding.recyclerviewOne.setNestedScrollingEnabled(false);
                binding.recyclerviewOne.setAdapter(historyPriceAdapter);
                historyPriceAdapter.setNewData(sameList);
            }
            //显示其它车
            binding.tvOtherCar.setVisibility(otherList.size() > 0 ? View.VISIBLE : View.GONE);
            binding.recyclerviewTwo.setVisibility(otherList.size() > 0 ? View.VISIBLE : View.GONE);
            if (otherList.size() > 0) {
                // Reuses the same row layout as the same-car list; only the adapter class and the
                // list it receives differ.
                historyOtherCarAdapter = new HistoryPriceOtherCarAdapter(R.layout.fragment_jsc_history_price_list_item, null);
                LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerviewTwo.setLayoutManager(manager);
                historyOtherCarAdapter.setListener(price -> {
                    showPriceDialog(price);
                });
                binding.recyclerviewTwo.setHasFixedSize(true);
                binding.recyclerviewTwo.setNestedScrollingEnabled(false);
                binding.recyclerviewTwo.setAdapter(historyOtherCarAdapter);
                historyOtherCarAdapter.setNewData(otherList);
            }
            // With both lists empty the empty message takes over; otherwise llEmpty is hidden,
            // since an earlier call may have shown it.
            if (sameList.size() == 0 && otherList.size() == 0) {//如果两个都为0那么就显示无相关数据
                showNoHistoryPrice();
            } else {
                binding.llEmpty.setVisibility(View.GONE);
            }
        }
    }

    //显示无历史售价
    private void showNoHistoryPrice() {
        // Hides both history lists and their headings, so the empty text is the only thing shown
        // in the section.
        binding.tvSameCar.setVisibility(View.GONE);
        binding.recyclerviewOne.setVisibility(View.GONE);
        binding.tvOtherCar.setVisibility(View.GONE);
        binding.recyclerviewTwo.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
        binding.tvEmpty.setText("该配件暂无历史售价");
    }

    //参考售价数据
    private void showReferencePrice() {
        // recyclerviewZero and tvZeroEmpty are shared with the purchase quotes, so whichever of
        // the two renderers ran last decides what they show.
        if (referencePriceBean == null) {
            binding.recyclerviewZero.setVisibility(View.GONE);
            binding.tvZeroEmpty.setVisibility(View.VISIBLE);
            binding.tvZeroEmpty.setText("该配件暂无参考售价");
            requestQuotePrice(true);
        } else {
            // The size is read directly, so the parsed data must carry a price_list; an empty one
            // gives the empty message.
            if (referencePriceBean.getData().getPrice_list().size() == 0) {
                binding.recyclerviewZero.setVisibility(View.GONE);
                binding.tvZeroEmpty.setVisibility(View.VISIBLE);
                binding.tvZeroEmpty.setText("该配件暂无参考售价");
            } else {
                binding.tvZeroEmpty.setVisibility(View.GONE);
                binding.recyclerviewZero.setVisibility(View.VISIBLE);

                // As in the history lists, a new adapter is built on each render, and tapping a
                // listed price opens the calculator.
                referencePriceAdapter = new ReferencePriceAdapter(R.layout.fragment_jsc_reference_price_list_item, null);
                LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerviewZero.setLayoutManager(manager);
                referencePriceAdapter.setListener(price -> {
                    showPriceDialog(price);
                });
                binding.recyclerviewZero.setHasFixedSize(true);
                binding.recyclerviewZero.setNestedScrollingEnabled(false);
                binding.recyclerviewZero.setAdapter(referencePriceAdapter);
                referencePriceAdapter.setNewData(referencePriceBean.getData().getPrice_list());
            }
        }
    }

    //采购报价
    private void showPurchasePrice() {
        // The history header and panel belong to tab two, so tab three hides them and resets the
        // arrow to point down.
        binding.rlHistoryProj.setVisibility(View.GONE);
        binding.llHistory.setVisibility(View.GONE);
        binding.imgArrow.setImageResource(R.drawable.ic_arrow_bottom_black);
        // With no purchase data yet, the empty message shows while a request with a dialog goes
        // out.
        if (purchasePriceBean == null) {
            binding.recyclerviewZero.setVisibility(View.GONE);
            binding.tvZeroEmpty.setVisibility(View.VISIBLE);
            binding.tvZeroEmpty.setText("该配件暂无采购报价");
            requestPurchasePrice(true);
        } else {
            List<PurcharsePriceBean.DataBean.ListBean> priceList = purchasePriceBean.getData().getList();
            // A null or empty list gives the same empty message as having no data at all.
            if (priceList != null && priceList.size() > 0) {
                binding.recyclerviewZero.setVisibility(View.VISIBLE);
                binding.tvZeroEmpty.setVisibility(View.GONE);
                purchasePriceAdapter = new PurchasePriceAdapter(R.layout.fragment_jsc_purchase_price_list_item, null);
                LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerviewZero.setLayoutManager(manager);
                binding.recyclerviewZero.setHasFixedSize(true);
                binding.recyclerviewZero.setNestedScrollingEnabled(false);
                // Tapping a quoted purchase price opens the calculator seeded with that price.
                purchasePriceAdapter.setPriceListener(price -> {
                    showPriceDialog(price);
                });
                binding.recyclerviewZero.setAdapter(purchasePriceAdapter);
                purchasePriceAdapter.setNewData(priceList);
            } else {
                binding.recyclerviewZero.setVisibility(View.GONE);
                binding.tvZeroEmpty.setVisibility(View.VISIBLE);
                binding.tvZeroEmpty.setText("该配件暂无采购报价");
            }
        }
    }

    //弹出计算器
    private void showPriceDialog(String price) {
        // The dialog opens with the given price as its starting value and shows the part name.
        CalculatorDialog calculatorDialog = new CalculatorDialog(mainActivity, price, partName);
        calculatorDialog.setAnimated(false);
        calculatorDialog.show();
        calculatorDialog.setOnConfirmListener(newPrice -> {
            // The confirmed text goes through Double.valueOf, so it must be numeric: "12.5"
            // becomes "12.50", while non-numeric text throws NumberFormatException.
            String result = formatPrice(Double.valueOf(newPrice));
            binding.etGoodsPrice.setText(result);
            // The listener is optional; when none was set, the price is only written into the
            // field.
            if (priceListener != null) {
                priceListener.onPriceSelected(result);
            }
            // Confirming a price also closes this fragment, so the host gets the value through the
            // listener.
            popBack();
        });
    }

    //处理返回参考售价历史售价的值
    private void handleQuoteResponse(d response) {
        try {
            // The bytes from response.a() are decoded with the charset constant, and the text is
            // parsed only when response.c() equals 200 and the text is not empty.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject json = new JSONObject(result);
                // The body's own "code" must be the string "200"; any exception, such as a missing
                // "code" or "msg" key, is caught and printed, and the screen stays as it was.
                if (TextUtils.equals(json.getString("code"), "200")) {
                    referencePriceBean = new Gson().fromJson(result, ReferencePriceBean.class);
                    // After storing the bean, showTab(2) renders tab two and updates the tab
                    // labels, so a successful load always ends with tab two highlighted.
                    showTab(2);
                } else {
                    // On an error code, tab two's highlight is set by hand without rendering any
                    // list, and the server's msg is shown as a toast.
                    binding.tvTabTwoName.getPaint().setFakeBoldText(true);
                    binding.viewTabTwoLine.setVisibility(View.VISIBLE);
                    binding.viewTabThreeLine.setVisibility(View.INVISIBLE);
                    ToastUtil2.showToast(mainActivity, json.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理返回采购报价的数据
    private void handlePurchaseResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject json = new JSONObject(result);
                if (TextUtils.equals(json.getString("code"), "200")) {
                    // Parsing uses the same 200 checks as the quote response, but success only
                    // stores the bean and nothing is redrawn here.
                    purchasePriceBean = new Gson().fromJson(result, PurcharsePriceBean.class);
                } else {
                    // On an error code, the server's msg is shown as a toast and the stored bean
                    // keeps its old value.
                    ToastUtil2.showToast(mainActivity, json.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and may stay null; showPriceDialog checks it before each use.
     */
    public OnPriceSelectedListener priceListener;

    public void setPriceListener(OnPriceSelectedListener priceListener) {
        // Should be set before the user confirms a price, because the fragment pops itself right
        // after notifying.
        this.priceListener = priceListener;
    }

    private String formatPrice(double price) {
        // US symbols keep '.' as the decimal separator on any device locale, and the pattern
        // always gives two decimals, for example 3 becomes "3.00" and 7.456 becomes "7.46".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(price);
    }
}
