/*
 * Shows a payment dialog for one package, with its name and price taken from the map given to the
 * constructor. Tapping one of the two payment rows highlights it and records its index. Confirming
 * closes the dialog and then reports that index to the listener. Every click stream is throttled
 * to one event per second, so a quick double tap cannot confirm twice.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;

import com.garviro.plus.DialogJscPackagePayBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressWarnings("all")
public class PackagePayDialog extends AnimatedDialog {

    /**
     * Read in createContentView for the "name" and "price" keys. Only the constructor that takes
     * the map sets it, so it must be set before the content is created.
     */
    private HashMap<String, String> packageInfo;
    private DialogJscPackagePayBinding binding;
    private PayTypeListener listener;
    /**
     * Index handed to the listener: 0 for llWxPay and 1 for llAlipay. An int field starts at 0, so
     * confirming without tapping a row reports 0.
     */
    private int selectedIndex;

    public PackagePayDialog(@NonNull Context context, HashMap<String, String> packageInfo) {
        this(context, R.style.dialog_bottom);
        this.packageInfo = packageInfo;
    }

    public PackagePayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override protected View createContentView() {
        binding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_jsc_package_pay, null, false);
        binding.tvPkgName.setText(packageInfo.get("name"));
        // Prefixes the price with the fullwidth yen sign, so price "99" is shown as "￥99".
        binding.tvPayPrice.setText(String.format("\uffe5%s", packageInfo.get("price")));
        bindClicks();
        return binding.getRoot();
    }

    private void bindClicks() {
        //关闭
        RxView.clicks(binding.imgClose)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    dismiss();
                }
            });
        //提交支付
        RxView.clicks(binding.btnConfirmPay)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    confirmPayType();
                }
            });
        //选择微信
        RxView.clicks(binding.llWxPay)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    selectPayType(0);
                }
            });
        //选择支付宝
        RxView.clicks(binding.llAlipay)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    selectPayType(1);
                }
            });
    }

    /**
     * Dismisses before notifying, so the listener runs after the dialog has closed. With no
     * listener set, the tap only closes it.
     */
    private void confirmPayType() {
        dismiss();
        if (listener != null) {
            listener.onPayTypeSelected(selectedIndex);
        }
    }

    /**
     * Highlights exactly one row. Index 0 gives llWxPay the blue background and llAlipay bg_edit,
     * and any other index does the reverse, so 1 highlights llAlipay.
     */
    private void selectPayType(int index) {
        selectedIndex = index;
        binding.llWxPay.setBackgroundResource(index == 0 ? R.drawable.bg_jsc_pkg_corners_10_blue : R.drawable.bg_edit);
        binding.llAlipay.setBackgroundResource(
            index != 0 ? R.drawable.bg_jsc_pkg_corners_10_blue : R.drawable.bg_edit);
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public interface PayTypeListener {
        void onPayTypeSelected(int index);
    }
}
