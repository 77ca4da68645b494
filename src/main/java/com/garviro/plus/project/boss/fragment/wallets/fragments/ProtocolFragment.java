/*
 * Shows the agreement and privacy notice that a user must accept before wallet registration, built
 * locally as styled text in which the bracketed agreement title is blue and tappable.
 * createContentView reads an optional purse bean from the arguments, then builds the text and
 * wires the buttons. Tapping the title opens ProtocolTowFragment, and agreeing opens
 * BankCardFragment in "code_bankcard" mode carrying that same bean. Back or disagree pop this
 * screen, and nothing is loaded remotely.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyProtocolBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 平安协议
 */

public class ProtocolFragment extends BaseFragment {
    private FragmentYyProtocolBinding binding;
    /**
     * Received through the "purse_bean" argument and only forwarded to BankCardFragment on agree;
     * it stays null when the argument is absent.
     */
    private PurseBean purseBean;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_protocol, container, false);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle even when that Bundle holds no bean.
        if (getArguments().containsKey("purse_bean")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        }
        initAgreementText();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void initAgreementText() {
        SpannableStringBuilder styleSpan = new SpannableStringBuilder("    尊敬的易驾通支付用户，为了更好地保障你的合法权益，让你正常使用易驾通支付服务，平安银行电子商务交易资金" +
                "见证服务（以下简称“电商见证宝”）依照国家法律法规，对支付账户进行实名制管理、履行反洗钱职责并采取" +
                "风险防控措施。你需要向电商见证宝提交身份信息、联系方式、交易信息。\n    电商见证宝将严格依据国家法" +
                "律法规收集、存储、使用你的个人信息，确保信息安全。\n    请你务必审慎阅读并充分理解《易驾通支付用户服务协议》，若你同意接受前述协议，请点击“同意”并继续注册操作，" +
                "否则，请点击“不同意”，中止注册操作。");
        // indexOf returns -1 when the title is absent; the fixed text opens with four spaces, so
        // the title is found past index 0 and passes the check below.
        int start_i = styleSpan.toString().indexOf("《易驾通支付用户服务协议》");
        if (start_i > 0) {
            // Both spans cover the 13 characters of the bracketed title, from start_i to start_i
            // plus its length; the colour span is EXCLUSIVE_INCLUSIVE and the click span
            // EXCLUSIVE_EXCLUSIVE.
            styleSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                    start_i, start_i + "《易驾通支付用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the TextView would not route touches to the
            // ClickableSpan, so the title would be coloured but not tappable.
            binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            styleSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    addFragment(new ProtocolTowFragment(), null);
                }
            }, start_i, start_i + "《易驾通支付用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.titleText.setText("易驾通支付用户服务协议及隐私政策");
        binding.contentText.setText(styleSpan);
    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {
        // Each button keeps only its first click per second, so a double tap adds or pops one
        // screen.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        RxView.clicks(binding.rightButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {

        });
        // Agreeing hands the received bean, which may be null, to the bank card binding screen in
        // "code_bankcard" mode.
        RxView.clicks(binding.agreeButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Bundle bate = new Bundle();
            bate.putString("LayoutType", "code_bankcard");
            bate.putSerializable("purse_bean", purseBean);
            addFragment(new BankCardFragment(), bate);
        });
        RxView.clicks(binding.disagreeButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
    }
}
