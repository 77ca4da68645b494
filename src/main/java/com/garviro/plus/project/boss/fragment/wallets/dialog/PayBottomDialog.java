/*
 * Builds a bottom dialog whose content depends on a type string fixed at construction: a
 * payment-method picker ("select_pay"), a password entry with keypad ("input_password") or a
 * bank-card picker ("bank_card_select"). Each constructor sets listener, type and the one extra
 * value its form needs. createContentView inflates the layout for that type and wires its controls
 * to the DialogActionListener. Picking a method or finishing a password also dismisses the dialog,
 * while the card picker leaves closing to its close button or the listener.
 */
package com.garviro.plus.project.boss.fragment.wallets.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.adapters.BankCardSelectAdapter;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCardBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.PasswordKeyboardView;
import com.garviro.plus.project.boss.fragment.wallets.tools.PasswordView;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 底部弹窗
 * <p>
 * 钱包部分
 */
public class PayBottomDialog extends AnimatedDialog {

    /**
     * For "bank_card_select": the given cards become the rows of the picker.
     */
    public PayBottomDialog(Context context, DialogActionListener listener, String type, List<BankCardBean.DataBean> bankCards) {
        super(context, R.style.dialog_bottom);
        this.listener = listener;
        this.bankCards = bankCards;
        this.type = type;
    }

    /**
     * For "select_pay": payType 0 shows wxImg, and any other value shows zfbImg.
     */
    public PayBottomDialog(Context context, DialogActionListener listener, String type, int payType) {
        super(context, R.style.dialog_bottom);
        this.listener = listener;
        this.type = type;
        this.payType = payType;
    }

    /**
     * Builds an "input_password" dialog that shows payMoney, the amount to pay, above the password.
     */
    public PayBottomDialog(Context context, DialogActionListener listener, String type, String payMoney) {
        super(context, R.style.dialog_bottom);
        this.listener = listener;
        this.type = type;
        this.payMoney = payMoney;
    }

    private DialogActionListener listener;//点击事件
    /**
     * Field initialisers run before any constructor body, so this empty default remains only when
     * the bank-card constructor is not used.
     */
    private List<BankCardBean.DataBean> bankCards = new ArrayList<>();
    private String type = "";//弹窗类型
    private String payMoney;
    /**
     * Stays 0 when a constructor other than the payType one is used.
     */
    private int payType;

    @Override
    protected View createContentView() {
        View v = null;
        switch (type) {
            case "select_pay":
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_select_pay, null, false);
                LinearLayout zfb_pay = (LinearLayout) v.findViewById(R.id.zfbPay);
                LinearLayout wx_pay = (LinearLayout) v.findViewById(R.id.wxPay);
                ImageView zfbImg = (ImageView) v.findViewById(R.id.zfbImg);
                ImageView wxImg = (ImageView) v.findViewById(R.id.wxImg);
                if (payType == 0) {
                    wxImg.setVisibility(View.VISIBLE);
                    zfbImg.setVisibility(View.GONE);
                } else {//支付宝
                    wxImg.setVisibility(View.GONE);
                    zfbImg.setVisibility(View.VISIBLE);
                }
                // The two options map onto different callbacks: zfb_pay calls onConfirm and wx_pay
                // calls onCancel, so the listener tells the choice by which one fires.
                RxView.clicks(zfb_pay).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v1 -> {
                    listener.onConfirm();
                    dismiss();
                });
                RxView.clicks(wx_pay).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v1 -> {
                    listener.onCancel();
                    dismiss();
                });
                break;
            case "input_password":
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_pay_password, null, false);
                PasswordKeyboardView keyboard = (PasswordKeyboardView) v.findViewById(R.id.password_key);
                PasswordView passwordView = (PasswordView) v.findViewById(R.id.password_edit);
                passwordView.setPasswordSize(35);
                // Routes the custom keypad's presses into the password view, so input is typed on
                // this keyboard.
                keyboard.setListener(passwordView.getMyKeyListener());
                TextView payMoneyText = (TextView) v.findViewById(R.id.pay_money);
                payMoneyText.setText(payMoney);
                passwordView.setPasswordListener(new PasswordView.PasswordListener() {
                    @Override
                    public void onInputChanged(String s) {
                    }

                    @Override
                    public void onInputCleared() {
                    }

                    @Override
                    public void onInputFinished(String s, boolean b) {
                        // Only a finished input flagged true is reported: the password goes out
                        // under key "password" and the dialog closes. When the flag is false
                        // nothing happens and the dialog stays open.
                        if (b) {
                            HashMap<String, String> dialogData = new HashMap<>();
                            dialogData.put("password", s);
                            listener.onSelect(dialogData);
                            dismiss();
                        }
                    }
                });
                break;
            case "bank_card_select":
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_select_bank_card, null, false);
                RecyclerView bank_list = (RecyclerView) v.findViewById(R.id.select_bank_list);
                // Shares this dialog's listener, so a card tap calls onSelect directly and does
                // not dismiss the dialog by itself.
                BankCardSelectAdapter bankSelect = new BankCardSelectAdapter(R.layout.dialog_yy_select_bank_card_son, bankCards, listener);
                bank_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                bank_list.setHasFixedSize(true);
                bank_list.setNestedScrollingEnabled(false);
                bank_list.setAdapter(bankSelect);
                v.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        dismiss();
                    }
                });
                break;
        }
        // Null when type matches none of the three cases.
        return v;
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, @Nullable Menu menu, int i) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
