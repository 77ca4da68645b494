/*
 * Shows a vehicle's pending quotation: it loads quoting info and purchase details by the inquiry
 * code passed as "brandid", fills the header views, and lists quoted parts or suppliers in one
 * RecyclerView that two tabs switch between. Adapters post EventBusPartsSelectBean events, and
 * updateSelection folds them into three selection collections and into running price and piece
 * totals shown in the footer. The purchase button groups the selection by supplier
 * (buildSendBuyBean) and posts it as JSON. On a "200" reply it opens SureTakeBuyFragment with the
 * grouped bean and the reply. A bottom popup, which dims the window while open, lists purchased
 * and not-purchased parts from a second request.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.QuotePriceBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPartsSelectBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.DetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.DetailsNotAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.QuotePartsFirstAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.QuoteSupplierFirstAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.DetalisBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.PurchasePreBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SendBuyBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeAccPriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用来承载待报价页面。
 * ---- 通过顶部文字切换 配件/供应商 列表。
 * ---- 支持列表选择，底部动态汇总。
 * ---- 提供采购按钮跳转采购确认页。
 */
public class QuotePriceFragment extends BaseFragment {
    /** 弹窗详情列表相关控件。 */
    private PopupWindow popupWindow;
    /**
     * Content of the purchase-details popup; initPopup looks up its child views once and every
     * later showing reuses them.
     */
    private View popView;
    private ImageView passImage, backImage;
    private TextView caigouValue, weicaigouValue;
    private RecyclerView notPurchasedRecycler, purchasedRecycler;
    private RelativeLayout emptyLeft, emptyRight;
    private DetailsNotAdapter notPurchasedAdapter;
    private DetailsAdapter purchasedAdapter;

    /** 报价数据与列表。 */
    private String carNumber, inquiryCode, subjectId;
    /**
     * Null until parseQuotingInfo succeeds; the tab handlers check it, while buildSendBuyBean,
     * fillSupplierFields and fillPartFields read it without a check.
     */
    private TakeAccPriceBean accPriceBean;
    /**
     * Selected entries in the order they were selected; buildSendBuyBean groups them by supplier
     * in this order, and code 2/3 events write the new num into the matching entry here.
     */
    private ArrayList<EventBusPartsSelectBean> selectedParts = new ArrayList<>();
    /**
     * Same selections keyed by id, exposed to adapters through getSelectedPartsById; a second code
     * 0 event for one id replaces the map value while both lists gain a second entry.
     */
    private HashMap<String, EventBusPartsSelectBean> selectedPartsById = new HashMap<>();
    /**
     * Its size is the count shown on the purchase button and in textNum, and the purchase click
     * compares that text with "0".
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Running sum of num × price; each term is rounded to two decimals before it is added or
     * subtracted.
     */
    private double totalPrice = 0;
    /**
     * Running number of pieces across all selections, changed by whole nums on select/cancel and
     * by one on plus/minus.
     */
    private int totalCount = 0;
    /**
     * A new adapter is created on every tab switch; only the adapter for the tab on screen is
     * attached to peiContents.
     */
    private QuotePartsFirstAdapter partsAdapter;
    private QuoteSupplierFirstAdapter supplierAdapter;

    /**
     * Set in createContentView; every view access in this class assumes that has already run.
     */
    private QuotePriceBinding binding;

    /** 构建界面并初始化按钮与列表。 */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quoteprice, container, false);
        // Handlers are bound before the popup exists, but no click can arrive until the root is
        // returned, by which time initPopupContent has created it.
        bindClicks();
        initPopupContent();
        return binding.getRoot();
    }

    /**
     * 初始化 popup + 列表控件
     */
    private void initPopupContent() {
        // initPopup must run first, because it finds the two RecyclerViews inside popView that the
        // following lines configure.
        initPopup();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        notPurchasedRecycler.setLayoutManager(linearLayoutManager);
        // Both popup adapters start with no data; parsePurchaseDetails fills them with setNewData
        // when the details reply arrives.
        notPurchasedAdapter = new DetailsNotAdapter(R.layout.item_shop_detials, null);
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // popup layout.
        notPurchasedRecycler.setNestedScrollingEnabled(false);
        notPurchasedRecycler.setAdapter(notPurchasedAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        purchasedRecycler.setLayoutManager(manager1);
        purchasedAdapter = new DetailsAdapter(R.layout.item_wei_take_price, null);
        purchasedRecycler.setNestedScrollingEnabled(false);
        purchasedRecycler.setAdapter(purchasedAdapter);
        /*
            * 点击图片监听
            * */
        purchasedAdapter.setImageListener(new DetailsAdapter.ImageClickListener() {
            @Override
            public void onImageClick(String id) {
                // An empty id gives a no-image toast; any other id only shows a view-image toast,
                // and no image is opened here.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil2.showToast(getActivity(),"暂无图片");
                } else {
                    ToastUtil2.showToast(getActivity(),"查看图片");
                }
            }
        });
    }

    /**
     * 展示供应商列表
     */
    private void initSupplierList() {
        // Replaces whatever adapter peiContents had, so each switch to this tab rebuilds the list
        // from accPriceBean.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.peiContents.setLayoutManager(manager);
        supplierAdapter = new QuoteSupplierFirstAdapter(R.layout.item_quo_two, null);
        binding.peiContents.setAdapter(supplierAdapter);
        binding.peiContents.setNestedScrollingEnabled(false);

        // Passing the fragment gives the adapter access to public members such as getSelectedIds
        // and getSelectedPartsById.
        supplierAdapter.setFragment(this);
        supplierAdapter.setNewData(accPriceBean.getData().getSupplier_list());
        supplierAdapter.setImageListener(new QuoteSupplierFirstAdapter.ImageListener() {
            @Override
            public void onImageClick(String id) {
                // Same image rule as the popup list: an empty id shows the no-image toast, any
                // other id the view-image toast.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil2.showToast(getActivity(),"暂无图片");
                } else {
                    ToastUtil2.showToast(getActivity(),"查看图片");
                }
            }
        });

    }

    /**
     * 展示配件列表
     */
    private void initPartsList() {
        // A new adapter replaces the previous one on every tab switch. Requires accPriceBean, so
        // the tab handlers skip this until quoting info loads. The selection lives in this
        // fragment's fields, not in the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.peiContents.setLayoutManager(manager);
        partsAdapter = new QuotePartsFirstAdapter(R.layout.item_provider, null);
        binding.peiContents.setAdapter(partsAdapter);
        binding.peiContents.setNestedScrollingEnabled(false);

        partsAdapter.setFragment(this);
        partsAdapter.setNewData(accPriceBean.getData().getParts_list());
        partsAdapter.setListener(new QuotePartsFirstAdapter.PartsImageListener() {
            @Override
            public void onImageClick(String id) {
                if (TextUtils.isEmpty(id)) {
                    ToastUtil2.showToast(getActivity(),"暂无图片");
                } else {
                    ToastUtil2.showToast(getActivity(),"查看图片");
                }
            }
        });

    }
    /** 读取入参并触发接口。 */
    @Override
    public void loadData() {
        // The "brandid" argument is sent as inquiry_code in every request this class makes.
        subjectId=getArguments().getString("brandid");
        carNumber=getArguments().getString("car_number");
        // The title shows the plate passed as "car_number"; buildSendBuyBean reads the same
        // argument again.
        binding.tvTitle.setText(carNumber);

        // Forwarded unchanged to TakePriceDetailsFragment under the same "leixing" key.
        vehicleType=getArguments().getString("leixing");
        // With an empty id accPriceBean stays null, so both tab clicks do nothing and no list is
        // shown.
        if (!TextUtils.isEmpty(subjectId)) {
            loadQuotingInfo();
        }

        // Runs whether or not subjectId is empty, and independently of the quoting-info request.
        loadPurchaseDetails();
    }
    @Override
    public Object getRequestTag() {
        return this;
    }

    /** 绑定所有按钮和Tab 点击事件。 */
    private void bindClicks() {
        // throttleFirst keeps only the first click in each one-second window, so rapid taps open
        // one screen; observeOn delivers the handler on the main thread.
        RxView.clicks(binding.takeDetails).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle args = new Bundle();
                    args.putString("brandid", subjectId);
                    args.putString("leixing",vehicleType);
                    // Navigation goes through the fragment bean builder with an alias and
                    // back-stack entry.
                    getFragmentBean().setAliasName("TakePriceDetailsFragment").setFragment(new TakePriceDetailsFragment()).setAddToBackStack(true).setBundle(args).commit();
                });

        RxView.clicks(binding.goCaigou).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // After refreshTotals, textNum holds selectedIds.size(), so "0" means nothing
                    // is selected; before any selection event it shows the layout's text.
                    if(binding.textNum.getText().toString().equals("0")){
                        ToastUtil2.showToast(getActivity(), "请选择配件信息");
                    }else {
                        requestPurchasePre();
                    }
                });

        RxView.clicks(binding.takeDetails).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle args = new Bundle();
                    args.putString("brandid", subjectId);
                    args.putString("leixing",vehicleType);
                    addFragment(new TakePriceDetailsFragment(), args);
                });

        // Opens the in-progress quote screen with inquiryCode, which stays null until
        // parseQuotingInfo succeeds; textIng is visible only on the supplier tab.
        RxView.clicks(binding.textIng).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle args = new Bundle();
                    args.putString("id", inquiryCode);
                    addFragment(new TakePriceIngFragment(), args);
                });
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
        RxView.clicks(binding.textPei).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The tabs need accPriceBean, so taps before quoting info has loaded are
                    // ignored.
                    if (accPriceBean != null) {
                        showPartsTab();
                    }
                });

        RxView.clicks(binding.textGong).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (accPriceBean != null) {
                        showSupplierTab();
                    }
                });

        RxView.clicks(binding.yicaiPeople).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Shows whatever the last parsePurchaseDetails filled in; opening the popup
                    // does not request the details again.
                    showPopup();
                });



    }

    private void showPartsTab() {
        // The selected tab turns blue and the other dark gray; the in-progress line is hidden on
        // the parts tab and shown on the supplier tab.
        binding.textPei.setTextColor(Color.parseColor("#4A90E2"));
        binding.textGong.setTextColor(Color.parseColor("#2d2d2d"));
        binding.textIng.setVisibility(View.GONE);
        initPartsList();
    }

    private void showSupplierTab() {
        binding.textPei.setTextColor(Color.parseColor("#2d2d2d"));
        binding.textGong.setTextColor(Color.parseColor("#4A90E2"));
        binding.textIng.setVisibility(View.VISIBLE);
        initSupplierList();
    }
    /**
     * 初始化popup view
     */
    private void initPopup() {
        // Inflated with no parent, so the PopupWindow's own width and height set below decide its
        // size.
        popView = View.inflate(getActivity(), R.layout.pop_take_price, null);
        passImage = (ImageView) popView.findViewById(R.id.pass);
        backImage = (ImageView) popView.findViewById(R.id.back);
        caigouValue = (TextView) popView.findViewById(R.id.caigou_vlues);
        weicaigouValue = (TextView) popView.findViewById(R.id.weicaigou_vlues);
        notPurchasedRecycler = (RecyclerView) popView.findViewById(R.id.contents);
        purchasedRecycler = (RecyclerView) popView.findViewById(R.id.contents_next);
        emptyLeft = (RelativeLayout) popView.findViewById(R.id.re_vivi);
        emptyRight = (RelativeLayout) popView.findViewById(R.id.re_two);

        // 设置popupWindow属性
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input and the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        // A non-null background drawable is what lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景透明度
                setWindowAlpha(1f);

            }
        });
        // Both images only dismiss; the dismiss listener then restores full opacity, as it does
        // after outside touches and the back key.
        passImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    /**
     * 展示采购详情弹窗
     */

    public void showPopup() {
        // 修改背景透明度
        setWindowAlpha(0.6f);
        // 绑定弹窗位置
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        // update() applies the current popup settings to the window that is now on screen.
        popupWindow.update();
    }

    /**
     * 设置窗口的透明度
     */
    private void setWindowAlpha(float alpha) {
        // 控制窗口透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // alpha scales the whole activity window, so 0.6 dims everything behind the popup and 1
        // restores it; the popup lives in its own window and is not dimmed.
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /** 请求采购详情（已采/未采）。 */
    public void loadPurchaseDetails() {
        HashMap<String, String> queryValues = new HashMap<>();
        // Uses the same inquiry_code key and value as loadQuotingInfo.
        queryValues.put("inquiry_code", subjectId);

        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("quoteapi.example")
                .b("/inquiry/inquiry/purchase_detail_list").a(queryValues).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                // On the error callback only a stack trace is printed, so the popup keeps whatever
                // it showed before.
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // Any exception from parsing, including non-JSON ones that
                    // parsePurchaseDetails does not catch, ends in this catch and is only printed.
                    parsePurchaseDetails(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交确认找配。
     */
        public void requestPurchasePre(){

            // The dialog is dismissed in both callbacks below.
            loadingDialog.show();
            HashMap<String, String> postBodyValues = new HashMap<>();
            // Building this JSON also rebuilds sendBuyBean, which handlePurchasePreResponse later
            // bundles, so the next screen gets the same grouping that was posted.
            putNonNull(postBodyValues, "supplier_list", buildSupplierListJson());
            putNonNull(postBodyValues, "inquiry_code", subjectId);

            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("quoteapi.example")
                    .b("/inquiry/inquiry/purchase_pre")
                    .b(postBodyValues).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                    QuotePriceFragment.this.loadingDialog.dismiss();
                    e.printStackTrace();
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                    try {
                        // Dismissed before parsing so the dialog closes even when parsing throws.
                        loadingDialog.dismiss();
                        handlePurchasePreResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /** 根据所选配件构建供应商列表 JSON。 */
        private String buildSupplierListJson () {
            // Each supplier group becomes one object and each of its parts one element of that
            // object's parts array.
            buildSendBuyBean();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < sendBuyBean.getSendSupplierList().size(); i++) {
                JSONObject object = new JSONObject();
                object.put("supplier_id", sendBuyBean.getSendSupplierList().get(i).getSupplier_id());
                object.put("supplier_name", sendBuyBean.getSendSupplierList().get(i).getSupplier_name());
                object.put("supplier_avatar", sendBuyBean.getSendSupplierList().get(i).getSupplier_avatar());
                object.put("mobile", sendBuyBean.getSendSupplierList().get(i).getMobile());
                object.put("quote_code", sendBuyBean.getSendSupplierList().get(i).getQuote_code());
                ArrayList<SendBuyBean.SendPartsBean> sendPartsBeans = sendBuyBean.getSendSupplierList().get(i).getSendPartsBeans();
                JSONArray jsonArrayParts = new JSONArray();
                for (int j = 0; j < sendPartsBeans.size(); j++) {
                    JSONObject objectparts = new JSONObject();
                    objectparts.put("i_code", sendPartsBeans.get(j).getI_code());
                    objectparts.put("name", sendPartsBeans.get(j).getName());
                    objectparts.put("oe", sendPartsBeans.get(j).getOe());
                    objectparts.put("brand", sendPartsBeans.get(j).getBrand());
                    objectparts.put("price", sendPartsBeans.get(j).getPrice());
                    // The part's num is sent under the key purchase_num.
                    objectparts.put("purchase_num", sendPartsBeans.get(j).getNum());
                    objectparts.put("image", sendPartsBeans.get(j).getImage());
                    jsonArrayParts.add(objectparts);
                }
                object.put("parts", jsonArrayParts);
                jsonArray.add(object);
            }
            // An empty selection gives "[]", though the purchase click already refuses a count of
            // "0".
            return jsonArray.toJSONString();
        }

        /** 拉取报价概要信息。 */
        public void loadQuotingInfo() {
            // Loading state stays until a callback replaces it: error on failure, content on any
            // response.
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            HashMap<String, String> queryValues = new HashMap<>();
            queryValues.put("inquiry_code", subjectId);

            com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("quoteapi.example")
                    .b("/inquiry/inquiry/quoting_inquiry_info").a(queryValues).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                    try {
                        // Content is shown before parsing, so a reply whose code is not "200", or
                        // one that fails to parse, still leaves the content state, with a toast in
                        // the first case.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        parseQuotingInfo(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /** 解析找配校验结果并跳转确认页。 */
        private void handlePurchasePreResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // When this check fails or the body is empty, nothing is shown and the dialog is
            // already gone.
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                org.json.JSONObject object = new org.json.JSONObject(result);
                // getString throws JSONException if "code" is missing; the outer catch only prints
                // it.
                if (TextUtils.equals(object.getString("code"), "200")) {
                    // The whole reply is also mapped to PurchasePreBean and handed to the next
                    // screen under "list".
                    PurchasePreBean preBean = new Gson().fromJson(result, PurchasePreBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("brandid", subjectId);
                    // sendBuyBean was rebuilt by buildSupplierListJson for this request, so it
                    // matches what was posted.
                    bundle.putSerializable("data", sendBuyBean);
                    bundle.putSerializable("list", preBean);
                    bundle.putString("car_number", carNumber);
                    addFragment(new SureTakeBuyFragment(), bundle);
                } else {
                    ToastUtil2.showToast(mainActivity, object.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * 解析返回数据
         *
         * @param response
         */
        private void parsePurchaseDetails(d response) {
            // Only a response that passes this check is parsed; others are dropped without any
            // message.
            if (response.c() == 200) {
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                Logs.Log("VerifyResult", result);
                if (null != result) {
                    try {
                        org.json.JSONObject ja = new org.json.JSONObject(result);
                        // getString throws JSONException when "code" or "msg" is missing; the
                        // catch below only prints it.
                        String code = ja.getString("code");
                        String msg = ja.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            // Gson errors or null lists are not JSONException, so they escape to
                            // the catch in the loadPurchaseDetails callback.
                            detailsBean = new Gson().fromJson(result, DetalisBean.class);
                            caigouValue.setText(detailsBean.getData().getNot_purchased_parts_num() + "");
                            weicaigouValue.setText(detailsBean.getData().getPurchased_parts_num() + "");
                            // An empty list hides the RecyclerView with INVISIBLE, which keeps its
                            // space, and shows the empty view; the adapter keeps its old rows, now
                            // hidden.
                            if (detailsBean.getData().getNot_purchased_parts().size() == 0) {
                                notPurchasedRecycler.setVisibility(View.INVISIBLE);
                                emptyLeft.setVisibility(View.VISIBLE);
                            } else {
                                notPurchasedRecycler.setVisibility(View.VISIBLE);
                                emptyLeft.setVisibility(View.INVISIBLE);
                                notPurchasedAdapter.setNewData(detailsBean.getData().getNot_purchased_parts());
                            }
                            if (detailsBean.getData().getPurchased_parts().size() == 0) {
                                purchasedRecycler.setVisibility(View.INVISIBLE);
                                emptyRight.setVisibility(View.VISIBLE);
                            } else {
                                purchasedRecycler.setVisibility(View.VISIBLE);
                                emptyRight.setVisibility(View.INVISIBLE);
                                purchasedAdapter.setNewData(detailsBean.getData().getPurchased_parts());
                            }
                        } else {
                            ToastUtil2.showToast(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        /**
         * Read from "leixing" in loadData and forwarded to TakePriceDetailsFragment.
         */
        private String vehicleType;
        /**
         * Rebuilt by buildSendBuyBean for each purchase request and null before the first one.
         */
        private SendBuyBean sendBuyBean;
        /**
         * Last parsed purchase details; its lists feed the two popup adapters.
         */
        private DetalisBean detailsBean;
        /**
         * 解析返回数据
         * @param response
         */
        private void parseQuotingInfo(d response) {
            if (response.c() == 200) {
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                Logs.Log("VerifyResult", result);
                if (null != result) {
                    try {
                        org.json.JSONObject ja = new org.json.JSONObject(result);
                        String code=ja.getString("code");
                        String msg=ja.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            // Stored before any view is filled; the tab handlers and
                            // buildSendBuyBean depend on it being set.
                            accPriceBean = new Gson().fromJson(result, TakeAccPriceBean.class);
                            ImageLoader.getInstance().loadImage(accPriceBean.getData().getBrand_img(),binding.quoImage, true);

                            // Taken from the reply and used only by the textIng click.
                            inquiryCode=accPriceBean.getData().getInquiry_code();

                            binding.vin.setText("VIN："+accPriceBean.getData().getVin());
                            binding.band.setText(accPriceBean.getData().getCars_spec());
                            binding.groupSevenLeftNum.setText(String.valueOf(accPriceBean.getData().getQuoting_num()));
                            binding.groupSevenCenterNum.setText(String.valueOf(accPriceBean.getData().getQuoted_num()));
                            // Remaining time arrives as a string and is shown as it is.
                            binding.groupRightNum.setText(accPriceBean.getData().getRemaining_time());
                            binding.textIng.setText("尚有"+accPriceBean.getData().getQuoting_num()+"人在报价");
                            // Shows the purchased/all counts from this reply; selection changes do
                            // not update this text.
                            binding.yicaiPeople.setText("已采购("+accPriceBean.getData().getPurchased_parts_num()+"/"+accPriceBean.getData().getAll_parts_num()+")>");

                            // The parts list is shown first once quoting info has loaded.
                            initPartsList();
                        }
                        else{
                            ToastUtil2.showToast(getActivity(),msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * eventbus 接收函数
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMainEventBus(EventBusPartsSelectBean s) {
            // ThreadMode.MAIN delivers the event on the main thread, so updateSelection may change
            // views directly.
            DebugLog.logError("partsel", "收到回调-->id : " + s.getId() + "  sid: " + s.getInquiry_parts_id());
            updateSelection(s);

        }

        /** code: 0 选中，1 取消，2 数量加一，3 数量减一。 */
        private void updateSelection(EventBusPartsSelectBean event) {
          // Code 0 stores the event object itself in all three collections and adds num × price,
          // rounded, to the totals. Example: num "2" and price "10.5" give 21.0, so totalPrice
          // grows by 21.0 and totalCount by 2.
          if (event.getCode() == 0) {
                selectedParts.add(event);
                selectedIds.add(event.getId());
                selectedPartsById.put(event.getId(), event);
                // Integer.valueOf and Double.valueOf throw NumberFormatException on text such as
                // "" or "abc"; the collections above have already changed, but the totals and
                // footer are not updated for that event.
                totalPrice += roundPrice(Integer.valueOf(event.getNum()) * Double.valueOf(event.getPrice()));
                totalCount += Integer.valueOf(event.getNum());
            } else if (event.getCode() == 1) {
                //删除指定项目
                for (Iterator<EventBusPartsSelectBean> it = selectedParts.iterator(); it.hasNext(); ) {
                    EventBusPartsSelectBean receiveResults = it.next();
                    if (TextUtils.equals(event.getId(), receiveResults.getId())) {
                        it.remove();
                        break;
                    }
                }
                // Only the first matching list entry and the map key are removed, then the event's
                // own num × price is subtracted, so the totals match only when the event carries
                // the quantity currently selected.
                selectedIds.remove(event.getId());
                selectedPartsById.remove(event.getId());
                totalPrice -= roundPrice(Integer.valueOf(event.getNum()) * Double.valueOf(event.getPrice()));
                totalCount -= Integer.valueOf(event.getNum());
                DebugLog.logError("partsel", "删除后大小:  alllist : " + selectedParts.size() + "  idlist : " + selectedIds.size());
            } else if (event.getCode() == 2) {
                // Codes 2 and 3 change the totals by one unit price and one piece. The event's num
                // is taken as the new quantity and copied into the stored entry that
                // buildSendBuyBean later sends. Example: price "10.5" with code 2 adds 10.5 and 1.
                totalPrice += roundPrice(Double.valueOf(event.getPrice()));
                totalCount++;
                // The stored entry is the same object held in selectedPartsById, so setNum updates
                // the map's value too.
                for (int i = 0; i < selectedParts.size(); i++) {
                    if (TextUtils.equals(event.getId(), selectedParts.get(i).getId())) {
                        selectedParts.get(i).setNum(event.getNum());
                        break;
                    }
                }
            } else if (event.getCode() == 3) {
                totalPrice -= roundPrice(Double.valueOf(event.getPrice()));
                totalCount--;
                for (int i = 0; i < selectedParts.size(); i++) {
                    if (TextUtils.equals(event.getId(), selectedParts.get(i).getId())) {
                        selectedParts.get(i).setNum(event.getNum());
                        break;
                    }
                }
            }

            // Runs for every code, including unknown ones, which change nothing but still redraw
            // the footer.
            refreshTotals();
        }

    private void refreshTotals() {
        // The button and textNum count selected entries, while textJian shows total pieces.
        binding.goCaigou.setText(String.format("采购（%s)", selectedIds.size()));
        binding.textNum.setText(String.valueOf(selectedIds.size()));
        binding.textJian.setText(String.valueOf(totalCount));
        // The price is rounded again for display, and %s prints the double's plain text, so 21.0
        // shows as ￥21.0, not ￥21.00.
        binding.textPrice.setText(String.format("￥%s", roundPrice(totalPrice)));
    }

        public HashMap<String, EventBusPartsSelectBean> getSelectedPartsById() {
            // Returns the live map, not a copy, so callers see later updates and may change the
            // fragment's selection.
            return selectedPartsById;
        }

        public ArrayList<String> getSelectedIds() {
            // Also the live list, whose size drives the footer count.
            return selectedIds;
        }

        /** 统一保留两位小数。 */
        private double roundPrice(double value) {
            // Locale.US fixes '.' as the decimal separator so Double.valueOf can parse the text in
            // any device locale. Example: 3.14159 formats as "3.14" and returns 3.14; 21 formats
            // as "21.00" and returns 21.0.
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(format.format(value));
        }

        /** 汇总供应商与配件，构建 SendBuyBean。 */
        private void buildSendBuyBean() {
            // Groups selectedParts by supplier_id in first-seen order. Example: parts A(s1),
            // B(s2), C(s1) give groups [s1: A, C] and [s2: B]; each group's supplier fields come
            // from its first part.
            ArrayList<SendBuyBean.SendSuppliersBean> supplierGroups = new ArrayList<>();

            for (int i = 0; i < selectedParts.size(); i++) {
                EventBusPartsSelectBean model = selectedParts.get(i);
                // supplierGroups is empty when i is 0, so this branch gives the same result as the not-found
                // path below.
                if (i == 0) {
                    addSupplierGroup(supplierGroups, model);
                } else {
                    // Tells whether an existing group matched this part's supplier; if none did, a
                    // new group is started.
                    boolean allAdded = false;
                    for (int j = 0; j < supplierGroups.size(); j++) {
                        if (TextUtils.equals(model.getSupplier_id(), supplierGroups.get(j).getSupplier_id())) {
                            allAdded = true;
                            ArrayList<SendBuyBean.SendPartsBean> groupParts = supplierGroups.get(j).getSendPartsBeans();
                            addPart(model, groupParts);
                            // groupParts is the group's own list, already changed by addPart, so
                            // this sets back the same list.
                            supplierGroups.get(j).setSendPartsBeans(groupParts);
                            break;
                        }
                    }
                    if (!allAdded) {
                        addSupplierGroup(supplierGroups, model);
                    }
                }
            }

            // Read again from the arguments; it holds the same "car_number" value as the carNumber
            // field.
            String carNumber = getArguments().getString("car_number");
            // Vehicle fields come from the quoting reply, so accPriceBean must be loaded before a
            // purchase is built.
            sendBuyBean = new SendBuyBean(accPriceBean.getData().getVin(), carNumber, accPriceBean.getData().getCar_brand()
                    , accPriceBean.getData().getCar_type(), accPriceBean.getData().getCars_spec(), supplierGroups);
        }

        /**
         * Starts a new group for the part's supplier, with that part as its first member.
         */
        private void addSupplierGroup(ArrayList<SendBuyBean.SendSuppliersBean> supplierGroups, EventBusPartsSelectBean model) {
            ArrayList<SendBuyBean.SendPartsBean> groupParts = new ArrayList<>();
            SendBuyBean.SendSuppliersBean supplierGroup = new SendBuyBean.SendSuppliersBean();
            supplierGroup.setIs_common(model.getIs_common());
            supplierGroup.setMobile(model.getMobile());
            supplierGroup.setSupplier_id(model.getSupplier_id());
            supplierGroup.setSupplier_name(model.getSupplier_name());
            supplierGroup.setQuote_code(model.getQuote_code());
            fillSupplierFields(model, supplierGroup);
            addPart(model, groupParts);
            supplierGroup.setSendPartsBeans(groupParts);
            supplierGroups.add(supplierGroup);
        }

        private void fillSupplierFields(EventBusPartsSelectBean model, SendBuyBean.SendSuppliersBean target) {
            // If any of the four supplier fields is empty on the event, all four are taken from
            // the matching supplier in supplier_list, replacing even the non-empty ones; with no
            // match the target keeps them unset.
            if (TextUtils.isEmpty(model.getCash_type()) || TextUtils.isEmpty(model.getReturn_policy()) || TextUtils.isEmpty(model.getSupplier_code()) || TextUtils.isEmpty(model.getSupplier_avatar())) {
                List<TakeAccPriceBean.DataBean.SupplierListBean> supplierList = accPriceBean.getData().getSupplier_list();
                for (int i = 0; i < supplierList.size(); i++) {
                    if (TextUtils.equals(supplierList.get(i).getSupplier_id(), model.getSupplier_id())) {
                        target.setCash_type(supplierList.get(i).getCash_type());
                        target.setReturn_policy(supplierList.get(i).getReturn_policy());
                        target.setSupplier_code(supplierList.get(i).getSupplier_code());
                        target.setSupplier_avatar(supplierList.get(i).getSupplier_avatar());
                        break;
                    }
                }
            } else {
                target.setCash_type(model.getCash_type());
                target.setReturn_policy(model.getReturn_policy());
                target.setSupplier_code(model.getSupplier_code());
                target.setSupplier_avatar(model.getSupplier_avatar());
            }
        }

        private void fillPartFields(EventBusPartsSelectBean model, SendBuyBean.SendPartsBean target) {
            // Same rule for remark and quality: if either is empty, both are looked up by part id
            // in parts_list, and with no match they stay unset.
            if (TextUtils.isEmpty(model.getRemark()) || TextUtils.isEmpty(model.getQuality())) {
                List<TakeAccPriceBean.DataBean.PartsListBean> partsList = accPriceBean.getData().getParts_list();
                for (int i = 0; i < partsList.size(); i++) {
                    if (TextUtils.equals(partsList.get(i).getId(), model.getId())) {
                        target.setRemark(partsList.get(i).getRemark());
                        target.setQuality(partsList.get(i).getQuality());
                        break;
                    }
                }
            } else {
                target.setRemark(model.getRemark());
                target.setQuality(model.getQuality());
            }
        }

        /**
         * Each field is copied into a new part, so later setNum calls on the event do not change a
         * bean already built; remark and quality are filled by fillPartFields.
         */
        private void addPart(EventBusPartsSelectBean model, ArrayList<SendBuyBean.SendPartsBean> parts) {
            SendBuyBean.SendPartsBean part = new SendBuyBean.SendPartsBean();
            part.setId(model.getId());
            part.setInquiry_parts_id(model.getInquiry_parts_id());
            part.setPrice(model.getPrice());
            part.setNum(model.getNum());
            part.setImage(model.getImage());
            part.setName(model.getName());
            part.setNew_quote(model.getNew_quote());
            part.setOe(model.getOe());
            part.setQuote_code(model.getQuote_code());
            part.setQuote_time(model.getQuote_time());
            part.setStatus(model.getStatus());
            part.setSupplier_id(model.getSupplier_id());
            part.setBrand(model.getBrand());
            part.setI_code(model.getI_code());
            fillPartFields(model, part);
            parts.add(part);
        }
    }
