/*
 * Screen for adding a new goods item, with a name typed or spoken and a price limited to two
 * decimals. Confirm validates both fields, then sends them to the add-commodity endpoint behind a
 * loading dialog. On a "200" code it builds a PartsBean from the inputs and the returned id, posts
 * it as JSON in a HashMap flagged "1" on the default EventBus, and pops back. A different code
 * shows the server's msg.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscAddGoodsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ConfirmPriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 添加新商品fragment
 */
public class AddNewGoodsFragment extends BaseFragment {
    private FragmentJscAddGoodsBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_add_goods, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        //返回
        RxView.clicks(binding.backButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        //商品名称语音识别
        RxView.clicks(binding.voiceButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> promptGoodsName());

        //确定
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onConfirmClicked());


        // 金额输入最多两位小数
        DecimalInputWatcher.watch(binding.goodsPriceInput, 2, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {

            }

            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onAfterChange() {

            }
        });
    }

    /**
     * Nothing is sent when validation fails; validateInput has already shown the reason.
     */
    private void onConfirmClicked() {
        if (validateInput()) {
            submitAddGoods();
        }
    }

    private void promptGoodsName() {
        hideKeyboard(mainActivity);
        startSpeechRecognition("按住说出你想要添加的商品名称");
    }

    private void submitAddGoods() {
        // Dismissed in both callbacks; only the failure path checks it for null.
        loadingDialog.show();
        HashMap<String, String> parames = new HashMap<>();
        // Price is sent as the raw typed text, already checked by isValidPrice, for example
        // "12.5".
        parames.put("extra", "");
        parames.put("name", binding.goodsNameInput.getText().toString());
        parames.put("price", binding.goodsPriceInput.getText().toString());
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.shop.example")
                .b("/order/add_commodity")
                .b(parames)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c dRequest, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c dRequest, d dResponse) {
                loadingDialog.dismiss();
                handleAddResponse(dResponse);
            }
        });
    }

    /**
     * Only defers to the base class; this screen makes no initial request.
     */
    @Override
    public void loadData() {
        super.loadData();
    }

    private void handleAddResponse(d dResponse) {
        String result = "";
        try {
            result = new String(dResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // A c() other than 200, or an empty body, does nothing further. The loading dialog is
            // already gone, so the screen simply stays.
            if (dResponse.c() == 200) {
                if (!TextUtils.isEmpty(result)) {
                    //接口返回数据json字符串
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");//返回码
                    if (TextUtils.equals(code, "200")) {
                        //添加成功
                        ConfirmPriceBean.PartsBean partsBean = new ConfirmPriceBean.PartsBean();
                        // The bean is built from the current inputs, not from the response. fee
                        // and reality_fee both equal the entered price, so "12.5" becomes "12.50",
                        // and count starts at 1.
                        partsBean.setCname(binding.goodsNameInput.getText().toString());
                        partsBean.setCount(1);
                        partsBean.setFee(formatPrice(Double.valueOf(binding.goodsPriceInput.getText().toString())));
                        partsBean.setReality_fee(formatPrice(Double.valueOf(binding.goodsPriceInput.getText().toString())));
                        // data.id is read as a string and parsed to int. A missing or non-integer
                        // id throws, is caught below, and nothing is posted.
                        partsBean.setParts_id(Integer.valueOf(jsonObject.getJSONObject("data").getString("id")));
                        String newGoods = new Gson().toJson(partsBean);
                        HashMap<String, String> notice = new HashMap<>();
                        // Subscribers receive flag "1", with the bean's JSON under info.
                        notice.put("flag", "1");
                        notice.put("info", newGoods);//新增加商品详情
                        EventBus.getDefault().post(notice);
                        popBack();
                    } else {
                        ToastUtil2.showToast(mainActivity, jsonObject.getString("msg"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a whole part that is 0 or starts with 1-9, then an optional dot with up to two
     * digits. "0.05" and "12" pass, "012" and "1.234" fail, and "12." also passes since zero
     * fraction digits are allowed.
     */
    private boolean isValidPrice(String price) {
        String pattern = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern p = Pattern.compile(pattern);
        if (p.matcher(price).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.goodsNameInput.getText().toString())) {
            ToastUtil2.showToast(mainActivity, "请输入商品名称");
            return false;
        } else if (TextUtils.isEmpty(binding.goodsPriceInput.getText().toString())) {
            ToastUtil2.showToast(mainActivity, "请输入商品金额");
            return false;
        } else if (!isValidPrice(binding.goodsPriceInput.getText().toString())) {
            ToastUtil2.showToast(mainActivity, "请输入正确的商品金额");
            return false;
        }
        return true;
    }

    /**
     * 语音识别
     *
     * @param hint 提示文字
     */
    private void startSpeechRecognition(String hint) {
        permissionHelper.requestPermission(() -> showSpeechDialog(hint));
    }

    private void showSpeechDialog(String hint) {
        final PressVoiceDialog pressVoiceDialog = new PressVoiceDialog(mainActivity);
        //语音识别监听
        pressVoiceDialog.setResultListener((result) -> {
            pressVoiceDialog.dismiss();
            // Full-width 。 and ， are removed from the recognised text before it fills the name
            // field.
            String content = result.replaceAll("。", "").replaceAll("，", "");
            binding.goodsNameInput.setText(content);
            // The cursor moves to the end only when text remains after stripping.
            if (content.length() > 0) {
                binding.goodsNameInput.setSelection(content.length());
            }
        });
        pressVoiceDialog.show();
        pressVoiceDialog.setDisplayText(hint);
        Window window = pressVoiceDialog.getWindow();
        //底部全宽显示
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * '0.00' keeps the leading zero, so 0.5 gives "0.50" and 7 gives "7.00". US symbols force a
     * dot separator.
     */
    private String formatPrice(double price) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
