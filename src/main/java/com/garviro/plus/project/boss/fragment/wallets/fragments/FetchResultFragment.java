/*
 * Shows the result of a submitted withdrawal from the Bundle that FetchFragment builds: amount,
 * fee, bank name and the last four characters of the card. Back and OK both pop the page, and the
 * corner image opens the same records/FAQ bottom menu as FetchFragment. Leaving the page posts one
 * MessageEvent on the default EventBus, from popToTag or otherwise from onDestroy.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garviro.plus.FetchResultBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 提现结果
 */

public class FetchResultFragment extends BaseFragment{
    private FetchResultBinding binding;
    /**
     * Read once in createContentView and must be non-null, since bindResultInfo calls containsKey
     * on it directly.
     */
    private Bundle args;
    /**
     * true means the MessageEvent is still pending. Whichever of popToTag or onDestroy runs
     * first posts it and clears the flag, so it is posted once.
     */
    private boolean eventSent = true;


    @Override
    public View createContentView(LayoutInflater aLayoutInflater, ViewGroup aViewGroup, Bundle aBundle) {
        binding = DataBindingUtil.inflate(aLayoutInflater, R.layout.fragment_yy_fetch_result, aViewGroup, false);
        args = getArguments();
        bindResultInfo();
        bindClicks();
        return binding.getRoot();
    }

    /**
     * Nothing to load here, because every value shown comes from the arguments.
     */
    @Override
    public void loadData() {

    }

    private void bindResultInfo() {
        binding.time.setText("预计2-3个小时内到账");
        // Both lines are gated on "money". A missing or empty tran_fee shows as "0", so money
        // "100" with tran_fee "" gives "￥100" and "￥0".
        if(args.containsKey("money")) binding.money.setText("￥"+args.getString("money"));
        if(args.containsKey("money")) binding.moneyTip.setText("￥"+(TextUtils.isEmpty(args.getString("tran_fee"))? "0" : args.getString("tran_fee")));
        if(args.containsKey("bank_name") && args.containsKey("acct_id")){
            String acctSplit = args.getString("acct_id");
            // Keeps the last four characters, so acct_id "1234567890" shows as the bank name
            // followed by " 尾号7890".
            String pablastFour = acctSplit.substring(acctSplit.length() - 4, acctSplit.length());
            binding.bankCardName.setText(args.getString("bank_name")+" 尾号"+pablastFour);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks(){
        RxView.clicks(binding.backLayout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> popBack());
        RxView.clicks(binding.selectImage)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> showMoreMenu());
        RxView.clicks(binding.okButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> popBack());
    }

    @Override
    public void popToTag(String removeFragment, FragmentController.popType aPopType) {
        // The parent pop runs first. Then the pending event is posted and the flag is cleared, so
        // onDestroy does not post it again.
        super.popToTag(removeFragment, aPopType);
        if(eventSent){
            eventSent = false;
            EventBus.getDefault().post(new MessageEvent(4610));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same one-shot post when the page is destroyed without going through popToTag.
        if(eventSent){
            eventSent = false;
            EventBus.getDefault().post(new MessageEvent(4610));
        }
    }

    /**
     * onConfirm opens SubmitRecordFragment and onCancel opens FQAFragment with types 1. The window
     * sits at the bottom, with full width and wrapped height.
     */
    public void showMoreMenu() {
        WalletDialog dialog = new WalletDialog(getContext(), R.style.dialog_bottom,6,new DialogActionListener() {
            @Override
            public void onConfirm() {
                addFragment(new SubmitRecordFragment(),null);
            }

            @Override
            public void onCancel() {
                Bundle bundle = new Bundle();
                bundle.putInt("types", 1);
                addFragment(new FQAFragment(), bundle);
            }

            @Override
            public void onSelect(HashMap pmap) {

            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1,-2);
    }
}
