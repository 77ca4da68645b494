/*
 * Shows one customer's service quote, lets the user edit it and then saves it. Once the arguments
 * supply the customer bean and the spec id, loadData requests the quote. A successful reply is
 * parsed into quoteBean, which fills three lists (required parts, given services, gifts), the
 * labour-fee field and the price labels. quoteBean is the shared state: the fee watcher writes the
 * typed fee into it, event-bus handlers replace part lists or ask for a recount, and
 * refreshTotalPrice reads it to rebuild both totals. Confirming serializes its content and posts
 * it, and a successful save opens BJFinishFragment.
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
import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentZyBjBinding;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.EvenBusList;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.BJ1OrderAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.BJ2OrderAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.BJOrderOneAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.EventBusBJPrice;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 报价页面
 */
public class BJFragment extends BaseFragment {
    private FragmentZyBjBinding binding;
    /**
     * Stays null until a quote reply with code "200" has been parsed, so saveQuote does nothing
     * before that.
     */
    private BJBean quoteBean;
    /**
     * Read from the "spec_id" argument and sent unchanged with the quote request; it is also
     * handed to the parts adapter.
     */
    private String specId;
    private BJOrderOneAdapter mustSubjectAdapter;
    private BJ1OrderAdapter serviceAdapter;
    private BJ2OrderAdapter giftAdapter;
    /**
     * The customer record from the "speedUser" argument; initViews, requestQuote and both save
     * paths dereference it, so callers must always pass it.
     */
    private SpeedUserListBean.DataBean.ListBean speedUser;
    private Bundle arguments;

    @Override
    public Object getRequestTag() {
        // Returning the fragment itself lets the loading dialog's key handler cancel, by this tag,
        // the OkHttpUtils calls that were started for this screen.
        return this;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zy_bj, container, false);
        // The arguments are read before initViews because the adapters built there need specId and
        // speedUser.
        arguments = getArguments();
        if (arguments.containsKey("speedUser")) {
            speedUser = (SpeedUserListBean.DataBean.ListBean) arguments.getSerializable("speedUser");
        }
        if (arguments.containsKey("spec_id")) {
            specId = getArguments().getString("spec_id");
        }
        initViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The quote request is sent each time the base class triggers loadData, and each
        // successful reply overwrites quoteBean and the lists.
        requestQuote();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Records an analytics event when the user leaves the screen.
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_OFFER_BACK");
    }

    private void initViews() {
        // throttleFirst drops any further taps within one second of an accepted tap, so a quick
        // double tap pops back only once.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());
        // The same one-second throttle keeps a double tap on confirm from posting the save twice.
        RxView.clicks(binding.finishLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onConfirmClick());
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key press on the loading dialog, including back, closes it and cancels
                // tagged requests; returning true consumes the key so the dialog does not handle
                // it again.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                }
                return true;
            }
        });
        // The adapter starts with no rows; its parts arrive later from handleQuoteResult through
        // setNewData.
        mustSubjectAdapter = new BJOrderOneAdapter(R.layout.item_zy_bj_one, null, specId);
        mustSubjectAdapter.setFragment(this);
        mustSubjectAdapter.setCarSpec(speedUser.getCar_number());
        mustSubjectAdapter.setCarBrand(speedUser.getCar_brand());
        mustSubjectAdapter.setCarType(speedUser.getCar_type());
        mustSubjectAdapter.setCarName(speedUser.getVin());
        LinearLayoutManager llm = new LinearLayoutManager(mainActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mustSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {

            }
        });
        mustSubjectAdapter.setHasStableIds(true);
        binding.recyclerViewTc.setLayoutManager(llm);
        binding.recyclerViewTc.setAdapter(mustSubjectAdapter);
        // Nested scrolling is turned off so this list does not scroll on its own inside the page.
        binding.recyclerViewTc.setNestedScrollingEnabled(false);

        serviceAdapter = new BJ1OrderAdapter(R.layout.item_zy_bj_other, null);
        LinearLayoutManager llm1 = new LinearLayoutManager(mainActivity);
        llm1.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerViewTc1.setLayoutManager(llm1);
        binding.recyclerViewTc1.setAdapter(serviceAdapter);

        giftAdapter = new BJ2OrderAdapter(R.layout.item_zy_bj_other, null);
        LinearLayoutManager llm2 = new LinearLayoutManager(mainActivity);
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerViewTc2.setLayoutManager(llm2);
        binding.recyclerViewTc2.setAdapter(giftAdapter);
    }

    private void onConfirmClick() {
        saveQuote();
    }

    //请求报价
    private void requestQuote(){
        // The loading state stays up until one of the two callbacks swaps it for the error view or
        // the content view.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", speedUser.getList_id());
        params.put("car_brand", speedUser.getCar_brand());
        params.put("car_type", speedUser.getCar_type());
        params.put("cars_spec", speedUser.getCars_spec());
        params.put("km", speedUser.getKm());
        params.put("spec_id", specId);
        fillEmptyValues(params);
        // The failure callback receives the exception and the success callback the response, whose
        // body is decoded to text and passed to handleQuoteResult.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(params).a("usersshapi.chedianzhang.com").b("/collect_customer/sjkapi/go_quote").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                // Content is shown as soon as any response arrives, even one whose code is not
                // "200"; handleQuoteResult then shows the server message as a toast.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleQuoteResult(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //请求保存报价
    private void saveQuote(){
        // There is nothing to save until a quote has loaded.
        if (quoteBean == null) {
            return;
        }
        MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_OFFER_CONFIRM");
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", speedUser.getList_id());
        Gson gson = new Gson();
        // The whole content object is serialized, so the typed fee and any part lists replaced by
        // getParts are sent along with it.
        String content = gson.toJson(quoteBean.getData().getContent());
        params.put("content", content);
        fillEmptyValues(params);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(params).a("usersshapi.chedianzhang.com").b("/collect_customer/sjkapi/save_quote").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // The dialog is dismissed in both callbacks, so a failed save never leaves it
                // open.
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                loadingDialog.dismiss();
                try {
                    String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleSaveResult(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //处理询价结果
    private void handleQuoteResult(String json) {
        // Both analytics events fire for every reply, before the code is checked.
        MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_QUOTATION");
        MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_OFFER");
        try {
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException if "code" or "msg" is missing, and the catch at
                // the end only prints it.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    quoteBean = JSON.parseObject(json, BJBean.class);
                    mustSubjectAdapter.setCarPlate(quoteBean.getData().getContent().getMust_subject().getDiscount());
                    mustSubjectAdapter.setNewData(quoteBean.getData().getContent().getMust_subject().getParts());
                    // An empty fee from the server is stored as "0.00" in both the bean and the
                    // field, so later Double parsing of work_fee does not fail on "".
                    if (quoteBean.getData().getContent().getMust_subject().getWork_fee().equals("")) {
                        quoteBean.getData().getContent().getMust_subject().setWork_fee("0.00");
                        binding.feeEditText.setText("0.00");
                    } else {
                        binding.feeEditText.setText(quoteBean.getData().getContent().getMust_subject().getWork_fee());
                    }
                    //工时费
                    binding.endFeeText.setText(!TextUtils.isEmpty(quoteBean.getData().getContent().getMust_subject().getWork_fee()) ?
                            String.format("%s",formatPrice(Double.valueOf(quoteBean.getData().getContent().getMust_subject().getWork_fee()) *
                                    (Double.valueOf(quoteBean.getData().getContent().getMust_subject().getDiscount()) * 10 / 100)))
                            : "-");
                    // Orange marks a priced fee and dark grey the "-" placeholder; the fee watcher
                    // below keeps the same scheme.
                    binding.endFeeText.setTextColor(!TextUtils.isEmpty(quoteBean.getData().getContent().getMust_subject().getWork_fee()) ?
                            Color.parseColor("#F57123")
                            : Color.parseColor("#2D2D2D"));
                    giftAdapter.setNewData(quoteBean.getData().getContent().getGift());
                    serviceAdapter.setNewData(quoteBean.getData().getContent().getGive_service());

                    binding.discountText.setText(quoteBean.getData().getContent().getMust_subject().getDiscount());
                    binding.nameText.setText(quoteBean.getData().getTitle());

                    // Totals are computed only after the parts and the fee text are in place,
                    // since refreshTotalPrice reads both.
                    refreshTotalPrice();

                    DecimalInputWatcher.attach(binding.feeEditText, 1, new DecimalInputWatcher.Listener() {
                        @Override
                        public void onBeforeChange() {
                        }

                        @Override
                        public void onChanged() {

                        }

                        @Override
                        public void onAfterChange() {
                            // The check reads the fee stored in the bean, not the new text; a
                            // negative stored value is written back into the field with the cursor
                            // moved to its end.
                            if (Double.parseDouble(quoteBean.getData().getContent().getMust_subject().getWork_fee()) < 0) {
                                binding.feeEditText.setText(quoteBean.getData().getContent().getMust_subject().getWork_fee());
                                binding.feeEditText.setSelection(quoteBean.getData().getContent().getMust_subject().getWork_fee().length());
                                ToastUtil.showToast(mainActivity, "工时不可以小于0");
                                // The discount is in tenths: a fee of 200 with discount "8.5"
                                // gives 200 × 8.5 × 10 / 100 = 170.00, shown as "￥170.00".
                                binding.endFeeText.setText("￥" + formatPrice(Double.valueOf(quoteBean.getData().getContent().getMust_subject().getWork_fee()) *
                                        (Double.valueOf(quoteBean.getData().getContent().getMust_subject().getDiscount()) * 10 / 100)));
                                binding.endFeeText.setTextColor(Color.parseColor("#F57123"));
                            } else {
                                // A cleared field stores "0" and shows "-", so the bean always
                                // holds a number string that saveQuote can send.
                                if (binding.feeEditText.getText().toString().trim().equals("")) {
                                    quoteBean.getData().getContent().getMust_subject().setWork_fee("0");
                                    binding.endFeeText.setText("-");
                                    binding.endFeeText.setTextColor(Color.parseColor("#2D2D2D"));
                                } else {
                                    quoteBean.getData().getContent().getMust_subject().setWork_fee(binding.feeEditText.getText().toString().trim());
                                    binding.endFeeText.setText("￥" + formatPrice(Double.valueOf(binding.feeEditText.getText().toString().trim()) *
                                            (Double.valueOf(quoteBean.getData().getContent().getMust_subject().getDiscount()) * 10 / 100)));
                                    binding.endFeeText.setTextColor(Color.parseColor("#F57123"));
                                }
                            }
                            // Every edit, whichever branch ran, ends with a recount of both
                            // totals.
                            refreshTotalPrice();
                        }
                    });
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //结果-- 保存回调
    private void handleSaveResult(String json) {
        // These analytics events fire before the reply's code is known.
        MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_OFFER_SUCCESS");
        MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_OFFEREDIT_SUCCESS");
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {

                    Bundle bundle = new Bundle();
                    // "type" comes from this fragment's own arguments and is passed on unchanged,
                    // together with the customer's mobile and list id.
                    bundle.putString("type", getArguments().getString("type"));
                    bundle.putString("mobile", quoteBean.getData().getMobile());
                    bundle.putString("id", speedUser.getList_id());
                    addFragment(new BJFinishFragment(), bundle);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(EventBusBJPrice eventBusBJPrice) {
        // Only events with is_refresh equal to 1 trigger a recount; other values are ignored.
        if (eventBusBJPrice.getIs_refresh() == 1) {
            refreshTotalPrice();
        }
    }

    /**
     * 以事件传来的配件列表为准，替换同名分类下的配件，并保留本地已有配件的价格
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getParts(EvenBusList list) {
        // Categories keep their order; only those whose name equals the event's name get a rebuilt
        // part list, and the others are added back unchanged.
        List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> nlist = new ArrayList<>();
        List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean> infolist = new ArrayList<>();//新的内层列表
        List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> currentCategories = (List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean>)mustSubjectAdapter.getData();//外层列表数据
        for (BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean category : currentCategories) {//循环外层列表
            if (category.getName().equals(list.getName())) {
                for (CreateRepairBean.SubBean.PartsBean bean : list.getList()) {//事件传来的内层列表
                    BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean newPart = new BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean();//内层Bean
                    newPart.setName(bean.getCname());
                    newPart.setCount(bean.getCount());
                    // A price is carried over from a local part with the same name, and if several
                    // match, the last one wins. Example: local A at 50 and B at 30, event parts
                    // A×2 and C×1, give A(50, 2) and C(no price, 1), and B is dropped.
                    for (BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean.PartListBean part : category.getPart_list()) {//循环本地内层列表，对比事件传来的数据
                        if (part.getName().equals(bean.getCname())) {
                            newPart.setPrice(part.getPrice());
                        }
                    }
                    infolist.add(newPart);
                }
                category.setPart_list(infolist);
            }
            nlist.add(category);
        }
        MobclickAgent.onEvent(mainActivity,"UM_CDZPLUS_ACTIVITY_OFFER_PARTSEDIT");
        // Totals are not recounted here; parts without a price are skipped by refreshTotalPrice
        // until a price is entered.
        mustSubjectAdapter.setNewData(nlist);
    }

    /**
     * Requires quoteBean to be loaded; parts whose price is null or empty are skipped, but every
     * priced part's count must parse as a number.
     */
    private void refreshTotalPrice() {
        Double price = 0.0;
        Double discountedPrice = 0.0;
        List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> categories = quoteBean.getData().getContent().getMust_subject().getParts();

        for (int i = 0; i < categories.size(); i++) {
            for (int j = 0; j < categories.get(i).getPart_list().size(); j++) {
                if (categories.get(i).getPart_list().get(j).getPrice() != null) {
                    if (!categories.get(i).getPart_list().get(j).getPrice().equals("")) {
                        // Example: price 100, count 2, discount "8" gives original 200 and
                        // discounted 100 × 0.8 × 2 = 160.
                        price = add(multiply(Double.parseDouble(categories.get(i).getPart_list().get(j).getPrice()), Double.parseDouble(categories.get(i).getPart_list().get(j).getCount())), price);//原价
                        discountedPrice = add(multiply(multiply(Double.parseDouble(categories.get(i).getPart_list().get(j).getPrice()),
                                Double.parseDouble(quoteBean.getData().getContent().getMust_subject().getDiscount()) * 10 / 100), Double.parseDouble(categories.get(i).getPart_list().get(j).getCount())), discountedPrice);//折扣价
                    }
                }
            }
        }
        // The fee is taken from the field text rather than the bean; with the example above and a
        // fee of 50, the original total becomes 250 and the discounted total 160 + 40 = 200.
        if (!TextUtils.isEmpty(binding.feeEditText.getText().toString().trim())) {
            price = add(price, Double.parseDouble(binding.feeEditText.getText().toString().trim()));//原价
            discountedPrice = add(discountedPrice, multiply(Double.parseDouble(binding.feeEditText.getText().toString().trim()),
                    (Double.parseDouble(quoteBean.getData().getContent().getMust_subject().getDiscount()) * 10 / 100)));//折扣价
        }
        // Both totals are shown with exactly two decimals, for example 250 becomes "原价：￥250.00元".
        binding.priceTextOne.setText("原价：￥" + new DecimalFormat("0.00").format(price) + "元");
        binding.priceTextTwo.setText("￥" + new DecimalFormat("0.00").format(discountedPrice) + "元");

    }

    /*
    加法
     */
    public double add(double v1, double v2) {
        // Going through Double.toString makes the sum decimal-exact for short values, so 0.1 + 0.2
        // returns 0.3 and not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public double multiply(double v1, double v2) {
        // This uses the same decimal conversion as add, so 1.1 * 3 yields 3.3 rather than
        // 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.

                multiply(b2).

                doubleValue();
    }

    private String formatPrice(double price) {
        // Always prints two decimals, so 170 becomes "170.00"; the separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }
}
