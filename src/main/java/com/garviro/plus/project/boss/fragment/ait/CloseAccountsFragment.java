/*
 * Checkout screen: it shows the order amount from the "money" argument, formatted to two decimals,
 * and lets the user toggle a discount that drops the fractional part. The toggle state lives in
 * discounted, and the shown amounts live in the text views; goToKeepAccount reads those views
 * back, so the payable price and reduce_fee it passes on match what is on screen. Confirm opens
 * KeepAccountFragment with those values, while the order-info row posts an event with code "0" and
 * closes this screen.
 */
package com.garviro.plus.project.boss.fragment.ait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.FragmentZyCloseAccountsBinding;
import com.garviro.plus.project.boss.fragment.washbeauty.KeepAccountFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description : SA-结账
 */

public class CloseAccountsFragment extends BaseFragment {

    private FragmentZyCloseAccountsBinding bind;
    /**
     * False at start, matching the closed icon and zero discount set in initViews; toggleDiscount
     * flips it after updating the views.
     */
    boolean discounted;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_zy_close_accounts, container, false);
        initViews();
        return bind.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Car number and order code come from the arguments, and the order code is shown after a
        // label.
        bind.carNumberText.setText(getArguments().getString("carnum"));
        bind.orderNumberText.setText(String.format("工单号：%s", getArguments().getString("ordercode")));
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initViews() {
        //价格
        String amount = formatMoney(Double.valueOf(getArguments().getString("money")));
        // The "money" argument must parse as a double, or Double.valueOf throws; e.g. "12.5"
        // becomes 12.50. moneyText keeps that full amount and is never changed afterwards, so
        // toggling can always restore it, while endMoneyText shows the payable amount.
        bind.ivCGo.setImageResource(R.drawable.ic_close);
        bind.endMoneyText.setText("￥" + amount);
        bind.moneyText.setText(amount);

        bind.discountsMoneyText.setText("已优惠：￥0.00");

        RxView.clicks(bind.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
        RxView.clicks(bind.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    goToKeepAccount();
                });
        RxView.clicks(bind.ivCGo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    toggleDiscount();
                });
        RxView.clicks(bind.orderInfoLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Subscribers to HashMap events on the default EventBus receive this map with
                    // code "0" before the screen is popped.
                    HashMap<String,String> data = new HashMap<>();
                    data.put("code","0");
                    EventBus.getDefault().post(data);
                    popBack();
                });

    }


    private void goToKeepAccount() {

        // price is the payable amount with the currency sign stripped; reduce_fee is "0." plus the
        // digits after the point when discounted, else "0". For example, 12.50 discounted passes
        // price 12.00 and reduce_fee 0.50, and type falls back to "1" when the caller set none.
        Bundle bundle = new Bundle();
        String money = bind.moneyText.getText().toString().trim();
        bundle.putString("price",bind.endMoneyText.getText().toString().trim().replace("￥", ""));//支付金额
        bundle.putString("ordercode", getArguments().getString("ordercode"));//订单号
        String type = getArguments().containsKey("type") ? getArguments().getString("type") : "1";
        bundle.putString("type", type);

        bundle.putString("flag", getArguments().getString("flag"));
        bundle.putString("carnum", getArguments().getString("carnum"));//车牌

        //优惠了多少钱：
        bundle.putString("reduce_fee", discounted?"0."+money.substring(money.indexOf(".") + 1):"0");

        addFragment(new KeepAccountFragment(), bundle);
    }


    /**
     * 切换优惠开关
     */
    private void toggleDiscount() {

        // Works on moneyText's text, which always contains a point because formatMoney uses the
        // 0.00 pattern.
        String amount = bind.moneyText.getText().toString().trim();

        // Discount on: the integer part plus .00 is payable and the two fraction digits are the
        // discount, e.g. 37.86 pays 37.00 with 0.86 off; turning it off restores the full amount.
        if (discounted) {
            bind.ivCGo.setImageResource(R.drawable.ic_close);
            bind.endMoneyText.setText("￥" + amount);
            bind.discountsMoneyText.setText("已优惠：￥0.00");
        } else {
            String money = amount.substring(0, amount.indexOf("."));
            bind.ivCGo.setImageResource(R.drawable.ic_open);
            bind.endMoneyText.setText("￥" + money + ".00");
            bind.discountsMoneyText.setText("已优惠：￥0." + amount.substring(amount.indexOf(".") + 1));
        }
        // Flipping last keeps the flag in step with what the views now show.
        discounted = !discounted;
    }

    /**
     * 将价格格式化返回结果
     */
    private String formatMoney(double number) {
        // Locale.US fixes the decimal separator as a point, which the indexOf(".") and substring
        // steps depend on; in other locales the format could give a comma instead.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        return decimalFormat.format(number);
    }
}
