/*
 * Shows one insurance quote, lets the user edit the commercial and compulsory discount percentages
 * while the discount and total are recalculated, and on save submits the rates and opens a private
 * chat screen. loadData reads the fragment arguments and starts two calls: the quote detail, whose
 * reply fillQuoteDetails stores in priceDetails and spreads over the views, and the staff info,
 * whose reply saveImToken caches under the "ImToken" keys. Two debounced rate watchers read
 * priceDetails and write discountAmount. Saving chains three steps: /insurance/save_ins_policy,
 * then /insurance/create_chat after a "200" code, then openChatFragment, which reads the cached
 * token and login data to fill the bundle for MessageInfoFragment.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentTakePriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.GetTokenBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.insurance.adapter.TakePriceNextAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.SureBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.TakePriceDetailsBean;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Keeps the quote reply in priceDetails. fillQuoteDetails writes it, and the rate watchers and
 * openChatFragment read it, so those watchers and the final chat step need the detail reply to
 * have arrived first.
 */
public class TakePriceFragment extends BaseFragment{
    //我等报价
    private FragmentTakePriceBinding binding;
    /**
     * True while goneLayout is shown. The expand click flips it, and fillQuoteDetails sets it from
     * whether the reply has a business_detail list.
     */
    private boolean isImage = false;
    private String carType;
    /**
     * Both come from the arguments "code" and "id" in loadData, and are sent as insurance_code and
     * source_id in each /insurance call.
     */
    private String insuranceCode,sourceId;//保司code
    /**
     * Stays null until a detail reply with code "200" is parsed. Before that the watchers' catch
     * blocks absorb the resulting exception, and openChatFragment cannot read the target id.
     */
    private TakePriceDetailsBean priceDetails;//报价详情Bean
    private TakePriceNextAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // The binding must exist before setListener and setLayout run, because both read its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_take_price, container, false);
        setListener();
        setLayout();
        return binding.getRoot();
    }

    private void setLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(linearLayoutManager);
        //定义适配器
        adapter = new TakePriceNextAdapter(R.layout.item_tp_next, null);
        binding.contentsList.setAdapter(adapter);
        binding.contentsList.setNestedScrollingEnabled(false);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // The arguments must carry the keys carType, code and id. insuranceCode and sourceId are
        // assigned here, before loadQuoteSourceDetail puts them into its parameters.
        carType = getArguments().getString("carType");
        insuranceCode = getArguments().getString("code");
        sourceId = getArguments().getString("id");
        // The two calls are not ordered against each other. If the staff info has not been cached
        // when openChatFragment runs, the token read there gives no bean and the name and sendId
        // defaults are used.
        loadQuoteSourceDetail();
        loadStaffInfo();//获取个人信息
        // "2" shows vbLayout and hides the save button and viviLayout, and "1" does the opposite.
        // Any other value leaves the visibility as inflated.
        if (TextUtils.equals("2",carType)){
            binding.createAddText.setVisibility(View.GONE);
            binding.vbLayout.setVisibility(View.VISIBLE);
            binding.viviLayout.setVisibility(View.GONE);
        }else if (TextUtils.equals("1",carType)){
            binding.createAddText.setVisibility(View.VISIBLE);
            binding.vbLayout.setVisibility(View.GONE);
            binding.viviLayout.setVisibility(View.VISIBLE);
        }
    }

    /*
* 获取个人信息
* */
    private void loadStaffInfo() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(paramMap)
                .a("chat-api.example")
                .b("/chat/get_staff_info")
                .a(new a() {
                    @Override
                    public void a(c abstractApiRequest, Exception e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c sender, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The reply body is decoded as text and handed to saveImToken unchanged.
                        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);//result为返回的json值
                        saveImToken(result);//保存融云极致所需参数
                    }
                });
    }

    /*
* 融云极致所需参数
* */
    private void saveImToken(String result) {
        if (result != null){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when "code" or "msg" is missing. That exception
                // is caught below, so in that case nothing is cached and no toast is shown.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200",code)){
                    // Only a reply with code "200" is stored, as the whole raw JSON.
                    // openChatFragment reads it back under the same two keys and parses it as
                    // GetTokenBean.
                    org.kymjs.kjframe.a.c.a(mainActivity, "ImToken", "ImToken", result);
                }else {
                    ToastUtil.showToast(mainActivity,msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Used only for the 99.9 clamp check. Non-numeric text such as "." gives 0, so the check never
     * throws, while "120" gives 120 and triggers the clamp.
     */
    private double parseRate(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setListener() {
        // throttleFirst keeps only the first click in each second, so a quick double tap pops back
        // once.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(xx->{
            popBack();
        });
        //展开\收起
        RxView.clicks(binding.nextBottomImage).observeOn(AndroidSchedulers.mainThread()).subscribe(xx->{
            if (isImage) {
                binding.nextBottomImage.setImageResource(R.drawable.dowu_dowun);
                binding.goneLayout.setVisibility(View.GONE);
                isImage = false;
            }else {
                binding.nextBottomImage.setImageResource(R.drawable.up_up);
                binding.goneLayout.setVisibility(View.VISIBLE);
                isImage = true;
            }
        });

        // textChanges emits once on subscribe and again on every edit, including setText from
        // code. The debounce processes only the last value after 500 ms without change.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.shangEditText).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            String shang = binding.shangEditText.getText().toString().trim();
            String jiao = binding.jiaoEditText.getText().toString().trim();
            // Both fields are required because the formula uses both rates. The emission made at
            // subscribe time, while the fields are empty, is skipped here.
            if (!TextUtils.isEmpty(shang) && !TextUtils.isEmpty(jiao)){
                // Any value of 100 or more becomes "99.9". The rest of this pass still uses the
                // shang read above, but the setText emits another change, so 500 ms later the
                // amounts are recomputed with 99.9.
                if(parseRate(binding.shangEditText.getText().toString())>=100){
                    binding.shangEditText.setText("99.9");
                    ToastUtil.showToast(getActivity(),"优惠最大限度为百分之99.9");
                }
                // The catch covers priceDetails still being null and prices or rates that do not
                // parse, such as "1.2.3". In those cases the labels keep their previous text.
                try {
                    //商业险原价
                    Double businessPrice = Double.parseDouble(priceDetails.getData().getBusiness_price());
                    Double businessRate = Double.parseDouble(shang);
                    //交强险原价
                    Double forcePrice = Double.parseDouble(priceDetails.getData().getForce_price());
                    Double forceRate = Double.parseDouble(jiao);
                    // The rates are percentages. A business price of 2000 at 10 and a compulsory
                    // price of 950 at 5 give 200 + 47.5 = 247.5.
                    discountAmount = businessPrice * businessRate /100+ forcePrice * forceRate / 100;
                    // A BigDecimal is built from the double and rounded half up to two places, so
                    // 247.456 becomes 247.46. The double's string form drops trailing zeros, so
                    // 247.5 shows as "￥247.5".
                    double roundedDiscount = new BigDecimal(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.privYouValue.setText("￥"+ roundedDiscount);
                    binding.privYouValueNext.setText("￥"+ roundedDiscount);
                    //报价后的总价
                    Double totalPrice = Double.parseDouble(priceDetails.getData().getTotal_price());
                    Double initial = 0.0;
                    // The unrounded discountAmount is subtracted and only the result is rounded: a
                    // total of 3000 minus 247.5 shows "￥2752.5".
                    Double discountedTotal = totalPrice - discountAmount;
                    double roundedTotal = new BigDecimal(discountedTotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.priceValue.setText("￥"+ roundedTotal);
                    binding.priceValueNext.setText("￥"+ roundedTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

        // Mirrors the commercial watcher but clamps the compulsory field. The two terms are added
        // in the other order, which gives the same sum.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.jiaoEditText).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            String shang = binding.shangEditText.getText().toString().trim();
            String jiao = binding.jiaoEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(jiao) && !TextUtils.isEmpty(shang)){
                if(parseRate(binding.jiaoEditText.getText().toString())>=100){
                    binding.jiaoEditText.setText("99.9");
                    ToastUtil.showToast(getActivity(),"优惠最大限度为百分之99.9");
                }
                try {
                    //交强险原价
                    Double forcePrice = Double.parseDouble(priceDetails.getData().getForce_price());
                    Double forceRate = Double.parseDouble(jiao);
                    //商业险原价
                    Double businessPrice = Double.parseDouble(priceDetails.getData().getBusiness_price());
                    Double businessRate = Double.parseDouble(shang);
                    discountAmount = forcePrice * forceRate /100+ businessPrice * businessRate / 100;
                    double roundedDiscount = new BigDecimal(discountAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.privYouValue.setText("￥"+ roundedDiscount);
                    binding.privYouValueNext.setText("￥"+ roundedDiscount);
                    //报价后的总价
                    Double totalPrice = Double.parseDouble(priceDetails.getData().getTotal_price());
                    Double initial = 0.0;
                    Double discountedTotal = totalPrice - discountAmount;
                    double roundedTotal = new BigDecimal(discountedTotal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    binding.priceValue.setText("￥"+ roundedTotal);
                    binding.priceValueNext.setText("￥"+ roundedTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // 保存信息
        RxView.clicks(binding.createAddText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(xx->{
            saveInsurancePolicy();
        });
    }

    /*
* 创建聊天
* */
    public void createInsuranceChat() {
        // On the success path this call is reached only from handleCreateChatResponse, which has
        // shown the loading dialog again. Both callbacks here dismiss it.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("insurance_code", insuranceCode);
        paramMap.put("source_id", sourceId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("insure-api.example")
                .b("/insurance/create_chat")
                .b(paramMap)
                .a(new a() {
                    @Override
                    public void a(c abstractApiRequest, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c sender, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            // handleSureResponse checks the reply and opens the chat screen. Any
                            // runtime exception it throws is printed rather than crashing the
                            // callback.
                            handleSureResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Holds the last unrounded discount from whichever watcher ran most recently. It starts at
     * 0.0.
     */
    Double discountAmount = 0.0;
    /*
* 保存保单
* */
    public void saveInsurancePolicy() {
        HashMap<String, String> paramMap = new HashMap<>();
        // Only exactly empty text is rejected, so text of only spaces passes this check.
        if (binding.jiaoEditText.getText().toString().equals("") ||binding.shangEditText.getText().toString().equals("")){
            ToastUtil.showToast(getActivity(),"请正确填写优惠费率");
            return;
        }
        paramMap.put("insurance_code", insuranceCode);
        paramMap.put("source_id", sourceId);
        // The rates are sent as typed, as percentages such as "50", while the detail reply carried
        // the fraction that fillQuoteDetails multiplied by 100.
        paramMap.put("force_rate", binding.jiaoEditText.getText().toString());
        paramMap.put("business_rate", binding.shangEditText.getText().toString());
        // The dialog is dismissed when this reply arrives; on the success path it is shown again
        // until the create_chat request answers.
        loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("insure-api.example")
                .b("/insurance/save_ins_policy")
                .b(paramMap)
                .a(new a() {
                    @Override
                    public void a(c abstractApiRequest, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c sender, d response) {
                        loadingDialog.dismiss();
                        try {

                            // On code "200", handleCreateChatResponse shows the dialog and starts
                            // createInsuranceChat. Any other code shows the reply's msg.
                            handleCreateChatResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
* 获取保险详情
* */
    public void loadQuoteSourceDetail() {
        // The loading state is shown before the call. Failure switches to the error state, and a
        // reply switches to the content state before parsing, so a parse failure leaves the
        // content view with only some fields filled.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("insurance_code", insuranceCode);
        paramMap.put("source_id", sourceId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("insure-api.example")
                .b("/insurance/get_quote_source_detail")
                .b(paramMap)
                .a(new a() {
                    @Override
                    public void a(c abstractApiRequest, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c sender, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            fillQuoteDetails(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleSureResponse (d response) {
        // The method proceeds only when response.c() returns 200. Any other value is ignored with
        // no toast and no dialog change.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);//result为返回的json值
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The code is checked once as a raw JSON string and again through SureBean. If
                    // either check fails, that source's msg is shown as a toast.
                    if (TextUtils.equals("200",code)){
                        SureBean urlBean = new Gson().fromJson(result,SureBean.class);
                        if (TextUtils.equals("200",urlBean.getCode())){
                            // The raw reply is passed on, and openChatFragment parses it and
                            // checks its code yet again.
                            openChatFragment(result);//建立融云通讯
                        }else {
                            ToastUtil.showToast(getActivity(), urlBean.getMsg());
                        }
                    }else {
                        ToastUtil.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles the save reply. It proceeds only when response.c() returns 200 and the code is
     * "200", and only then is the chat-creation step chained.
     */
    private void handleCreateChatResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);//result为返回的json值
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200",code)){
                        DelTypeBean delTypeBean = new Gson().fromJson(result,DelTypeBean.class);
                        if (TextUtils.equals("200",delTypeBean.getCode())){
                            // The dialog was dismissed when this reply arrived. It is shown again
                            // here until createInsuranceChat's callbacks dismiss it.
                            loadingDialog.show();
                            createInsuranceChat();
                        }else {
                            ToastUtil.showToast(getActivity(), delTypeBean.getMsg());
                        }
                    }else {
                        ToastUtil.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
* 融云通许
* */
    private void openChatFragment(String result) {
        if (result != null){
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200",code)){
                    // Reads back the staff-info reply that saveImToken stored under the same keys.
                    java.lang.String ImToken = org.kymjs.kjframe.a.c.b(mainActivity, "ImToken", "ImToken", "");
                    GetTokenBean tokenBean = new Gson().fromJson(ImToken, GetTokenBean.class);
                    // These stay empty strings when neither the token data nor the login cache
                    // provides values.
                    String name = "",washName = "";
                    if (tokenBean != null){
                        name = tokenBean.getData().getPortrait();
                        washName = tokenBean.getData().getName();
                    }
                    Bundle bundle = new Bundle();
                    if (tokenBean != null){
                        name = tokenBean.getData().getPortrait();
                        washName = tokenBean.getData().getName();
                    }
                    // When the cached login data is non-empty, its avatar and username override
                    // the values taken from the token bean. sendId still comes from the token
                    // bean.
                    String infoBean = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");//拿到缓存的数据
                    if (!TextUtils.isEmpty(infoBean)){
                        LoginBean loginBean = new Gson().fromJson(infoBean, LoginBean.class);
                        name = loginBean.getData().getStaff_info().getAvatar();
                        washName = loginBean.getData().getStaff_info().getUsername();
                    }
                    bundle.putString("image", name);
                    bundle.putString("name", washName);
                    // The target id comes from priceDetails, so the detail reply must already have
                    // been parsed.
                    bundle.putString("targetId", priceDetails.getData().getTarget_id());
                    bundle.putString("sendId", tokenBean != null ? tokenBean.getData().getId() : "");
                    // Gson serialises a String as a JSON literal, so the stored value is "PRIVATE"
                    // including its surrounding quotes.
                    bundle.putString("mConversationType", new Gson().toJson("PRIVATE"));
                    addFragment(new MessageInfoFragment(), bundle);
                }else {
                    ToastUtil.showToast(mainActivity,msg);
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*
  * 获取报价单
  * */
    private void fillQuoteDetails(d response) {

        // Proceeds only when response.c() returns 200. Otherwise nothing is stored and the fields
        // stay empty under the content state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);//result为返回的json值
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200",code)){
                        priceDetails = new Gson().fromJson(result, TakePriceDetailsBean .class);
                        // The initial expand state depends on the reply: the detail panel opens
                        // when business_detail is present and collapses when it is null.
                        if (priceDetails.getData().getBusiness_detail() != null){
                            binding.nextBottomImage.setImageResource(R.drawable.up_up);
                            binding.goneLayout.setVisibility(View.VISIBLE);
                            isImage = true;
                        }else {
                            binding.nextBottomImage.setImageResource(R.drawable.dowu_dowun);
                            binding.goneLayout.setVisibility(View.GONE);
                            isImage = false;
                        }
                        String contents = "";
                        // The null check is part of the loop condition, so a missing list gives
                        // "". Otherwise each name is followed by "、", with a non-empty insured
                        // amount in parentheses: Glass with "" and Liability with "500000" give
                        // "Glass、Liability(500000)、".
                        for (int i = 0;priceDetails.getData().getBusiness_detail() != null && i < priceDetails.getData().getBusiness_detail().size();i++){
                            if (priceDetails.getData().getBusiness_detail().get(i).getBaoE().equals("")){
                                contents = contents + priceDetails.getData().getBusiness_detail().get(i).getName() + "、";
                            }else {
                                contents = contents + priceDetails.getData().getBusiness_detail().get(i).getName() + "(" + priceDetails.getData().getBusiness_detail().get(i).getBaoE() + ")、";
                            }
                        }
                        binding.contentsText.setText(contents);
                        //填充数据
                        adapter.setNewData(priceDetails.getData().getBusiness_detail());
                        //填充图标
                        ImageLoader.getInstance().loadImage(priceDetails.getData().getSource_img(),binding.baoImage,true);
                        //填充报价来源
                        binding.baoText.setText(priceDetails.getData().getSource_name());
                        //价格
                        binding.priceText.setText("￥" + priceDetails.getData().getQuote_price());
                        //牌照号
                        binding.puNumText.setText(priceDetails.getData().getCar_number());
                        //车型名称
                        binding.typeValue.setText(priceDetails.getData().getModel_name());
                        //折扣率
                        binding.numberValue.setText(priceDetails.getData().getDiscount_rate());
                        //交强险生效时间
                        binding.jiaoTimeValue.setText(priceDetails.getData().getForce_start_time());
                        //商业险生效时间
                        binding.timeValue.setText(priceDetails.getData().getBusiness_start_time());
                        //判断车型
                        String carTypeName = priceDetails.getData().getQuote_car_type();
                        if (!TextUtils.isEmpty(carTypeName)){
                            binding.nameText.setText(carTypeName);
                            binding.nameLayout.setVisibility(View.VISIBLE);
                        }else {
                            binding.nameLayout.setVisibility(View.GONE);
                        }
                        //交强险原价
                        if(!TextUtils.isEmpty(priceDetails.getData().getForce_price())){
                            binding.jiaoValueLabel.setText("￥"+priceDetails.getData().getForce_price());
                        }else {
                            binding.jiaoValueLabel.setText("￥0.00");
                        }
                        //车船原价
                        if(!TextUtils.isEmpty(priceDetails.getData().getBoat_price())){
                            binding.cheSunValue.setText("￥"+priceDetails.getData().getBoat_price());
                        }else {
                            binding.cheSunValue.setText("￥0.00");
                        }
                        //商业险原价
                        if(!TextUtils.isEmpty(priceDetails.getData().getBusiness_price())){
                            binding.shangyeValue.setText("￥"+priceDetails.getData().getBusiness_price());
                        }else {
                            binding.shangyeValue.setText("￥0.00");
                        }
                        //总保险价格原价
                        binding.baoFeiValue.setText("￥"+priceDetails.getData().getTotal_price());
                        //商业险保费
                        binding.shangValue.setText(priceDetails.getData().getBusiness_price());
                        //交强险保费
                        binding.jiaoTextValue.setText(priceDetails.getData().getForce_price());
                        //商业险优惠折扣率
                        int shangMuch = (int) (Double.valueOf(Double.parseDouble(priceDetails.getData().getBusiness_rate())) * 100);
                        // Setting both rate fields fires the watchers. 500 ms later they replace
                        // the reduce_price figures set below with a discount and total recomputed
                        // from these rates.
                        binding.shangEditText.setText(shangMuch+"");
                        //交强险优惠折扣率
                        int jiaoMuch= (int) (Double.valueOf(Double.parseDouble(priceDetails.getData().getForce_rate())) * 100);
                        binding.jiaoEditText.setText(jiaoMuch+"");
                        //优惠金额
                        binding.privYouValue.setText("￥"+priceDetails.getData().getReduce_price());
                        binding.privYouValueNext.setText("￥"+priceDetails.getData().getReduce_price());
                        //减去优惠前的金额
                        binding.yuanPriceValue.setText("￥"+priceDetails.getData().getTotal_price());
                        binding.yuanPriceNextValue.setText("￥"+priceDetails.getData().getTotal_price());
                        //给减去优惠前的金额添加删除线
                        binding.yuanPriceValue.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );
                        binding.yuanPriceNextValue.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );
                        //算出优惠后的总价格
                        double totalPrice = Double.parseDouble(priceDetails.getData().getTotal_price());
                        double reducePrice = Double.parseDouble(priceDetails.getData().getReduce_price());
                        binding.priceValue.setText("￥" + (totalPrice - reducePrice));
                        binding.priceValueNext.setText("￥" + (totalPrice - reducePrice));
                    }else {
                        ToastUtil.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
