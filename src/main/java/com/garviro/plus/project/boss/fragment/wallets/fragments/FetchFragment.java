/*
 * Lets the user withdraw wallet money to one of their bound bank cards. createContentView reads a
 * PurseBean from the "purse_data" argument, fills the labels from it and wires throttled clicks.
 * loadData then fetches the card list into bankCards, and the picker dialog built from that list
 * sets selectedAcctId and bankName. Submitting runs three steps in order: a sign request with card
 * and amount, then a PaymentVerifier check against the sign that comes back, then, only on
 * verifier success, the withdrawal request carrying the verifier's sign. A parsed withdrawal
 * response opens FetchResultFragment with bank, card, amount and fee, and pops this page.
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

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.YyFetchBinding;
import com.garviro.plus.project.boss.fragment.wallets.dialog.PayBottomDialog;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCardBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.FetchBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.PABResult;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.SignBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.PayVerifyCallback;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 提现管理
 */
public class FetchFragment extends BaseFragment {
    private YyFetchBinding binding;
    /**
     * Null when the "purse_data" argument is absent. In that case loadBankCards sends nothing and
     * bindViews skips the frozen-money section.
     */
    private PurseBean purseData;
    /**
     * An empty string means no card is chosen. The picker's onSelect writes it, and submitWithdraw
     * refuses to continue while it is empty.
     */
    private String selectedAcctId = "";//选中的银行卡
    /**
     * Kept in a field so the picker's own onSelect callback can dismiss the dialog that invoked
     * it.
     */
    private PayBottomDialog bankSelectDialog;
    /**
     * Starts empty and is replaced only when a card-list response parses to a non-null bean. While
     * it is empty, the picker shows a toast instead of a dialog.
     */
    private List<BankCardBean.DataBean> bankCards = new ArrayList<>();
    /**
     * withdrawAmount is captured at submit and read again for the result bundle in
     * withdrawWithSign. bankName is set by the picker and also goes into that bundle.
     */
    private String withdrawAmount,bankName,walletInfoId;

    @Override
    public View createContentView(LayoutInflater aLayoutInflater, ViewGroup aViewGroup, Bundle aBundle) {
        binding = DataBindingUtil.inflate(aLayoutInflater, R.layout.fragment_yy_fetch, aViewGroup, false);
        // getArguments() is used without a null check, so this fragment must be created with an
        // arguments Bundle even when it carries no purse data.
        if (getArguments().containsKey("purse_data")) purseData = (PurseBean) getArguments().getSerializable("purse_data");
        // purseData must be assigned before bindViews runs, because bindViews reads it to decide
        // the frozen-money row.
        bindViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadBankCards();
    }

    public void loadBankCards() {
        if (purseData != null) {
            // The loading state stays up until one of the two callbacks below switches to the
            // error state or the content state.
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            //创建api请求参数
            HashMap<String, String> params = new HashMap<>();
            params.put("cust_acct_id", purseData.getData().getCust_acct_id());
            //使用api网关代理服务请求签名辅助类，访问服务端api接口
            com.alibaba.cloudapi.sdk.b.c.c()
                    .d()
                    .a(this)
                    .a("wallet-gateway.example")
                    .b("/wallet/wallet/get_bank_card_list")
                    .b(params)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(c request, Exception exception) {
                            // On an exception the stack trace is logged and the error state is
                            // shown. bankCards keeps whatever it held before.
                            exception.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }

                        @Override
                        public void a(c request, d response) {
                            // Content is shown before parsing, so a response that parses to null
                            // still leaves the content state up with the earlier card list.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            BankCardBean bankbean = CommonHelper.parseResponse(getContext(), response, BankCardBean.class);
                            if (bankbean != null) {
                                bankCards = bankbean.getData();
                            }
                        }
                    });
        }
    }

    public void submitWithdraw() {
        withdrawAmount = binding.fetchMoney.getText().toString().trim();
        // Checks run in this order: empty or non-numeric amount (such as a lone "."), then amount
        // above the available money, then no card. Each failure shows a toast and sends nothing.
        // For example, "100.5" against an available "100" is refused.
        if (withdrawAmount.equals("") || !isNumeric(withdrawAmount)) {
            ToastUtil2.showToast(getContext(), "请输入提现金额.");
        } else if (Double.valueOf(withdrawAmount) > Double.valueOf(purseData.getData().getAvailable_money())) {
            ToastUtil2.showToast(getContext(), "可提现最大金额：" + Double.valueOf(purseData.getData().getAvailable_money()));
        } else if (selectedAcctId.equals("")) {
            ToastUtil2.showToast(getContext(), "请选择到账银行卡.");
        } else {     //提交申请提现
            // Each callback below dismisses this dialog, so it closes whichever way the sign
            // request ends.
            if (loadingDialog != null)loadingDialog.show();
            //创建api请求参数
            HashMap<String, String> params = new HashMap<>();
            // The amount goes out as the trimmed text exactly as typed, for example "100.50",
            // without reformatting.
            params.put("acct_id", selectedAcctId);
            params.put("price", withdrawAmount);
            //使用api网关代理服务请求签名辅助类，访问服务端api接口
            com.alibaba.cloudapi.sdk.b.c.c()
                    .d()
                    .a(this)
                    .a("wallet-gateway.example")
                    .b("/wallet/wallet/wallet_withdrawal_passwd_sign")
                    .b(params)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(c request, Exception exception) {
                            // A failed sign request only closes the dialog. No toast is shown, and
                            // the user can tap again.
                            exception.printStackTrace();
                            if (loadingDialog != null)loadingDialog.dismiss();
                        }

                        @Override
                        public void a(c request, d response) {
                            if (loadingDialog != null)loadingDialog.dismiss();
                            SignBean signBean = CommonHelper.parseResponse(getContext(), response, SignBean.class);
                            // A null bean or null data shows nothing here. Status false gives the
                            // failure toast. Status true hands the same amount and card to
                            // verifyPassword, which continues the chain.
                            if (signBean != null && signBean.getData() != null) {
                                if (signBean.getData().isStatus()) {//调用验签操作
                                    verifyPassword(signBean, withdrawAmount, selectedAcctId);
                                } else {
                                    ToastUtil2.showToast(getContext(), "提现失败.");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Last step of the chain, reached only from the verifier's onSuccess. anEntity.getSign() is
     * sent as "web_sign" next to the same card and amount the sign request used.
     */
    public void withdrawWithSign(String amount, String acctId,PABResult anEntity) {
        if (loadingDialog != null)loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("acct_id", acctId);
        params.put("price", amount);
        params.put("web_sign", anEntity.getSign());
        //使用api网关代理服务请求签名辅助类，访问服务端api接口
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("wallet-gateway.example")
                .b("/wallet/wallet/wallet_withdrawal_passwd")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception exception) {
                        // A failure here leaves the outcome open, so nothing is retried and the
                        // toast points the user to the withdrawal records.
                        exception.printStackTrace();
                        if (loadingDialog != null)loadingDialog.dismiss();
                        ToastUtil2.showToast(getContext(), "提现结果未知，请查看提现记录.");
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null)loadingDialog.dismiss();
                        FetchBean fetchbean = CommonHelper.parseResponse(getContext(), response, FetchBean.class);
                        // The bundle keys are the ones FetchResultFragment reads. money comes from
                        // the field set at submit, and tran_fee comes from the parsed response.
                        // The result page is added before this page is popped.
                        if (fetchbean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bank_name",bankName);
                            bundle.putString("acct_id",acctId);
                            bundle.putString("money",withdrawAmount);
                            bundle.putString("tran_fee",fetchbean.getData().getTran_fee());
                            addFragment(new FetchResultFragment(), bundle);
                            popBack();
                        }
                    }
                });
    }

    /**
     * The verifier's onSuccess continues to withdrawWithSign with the amount and card passed in,
     * while onFailure and onStart only close the loading dialog. When isPassed(false) returns
     * false, no verify request is sent and the withdrawal stops here. orig carries the sign from
     * the nested data of the sign response.
     */
    public void verifyPassword(SignBean signbean, String amount, String acctId) {
        PaymentVerifier verifier = new PaymentVerifier(getActivity(), new PayVerifyCallback() {
            @Override
            public void onSuccess(PABResult anEntity) {
                withdrawWithSign(amount, acctId,anEntity);
            }

            @Override
            public void onFailure(PABResult anEntity) {
                if (loadingDialog != null)loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                if (loadingDialog != null)loadingDialog.dismiss();
            }
        });
        //判断是否通过验签前的检查
        if (verifier.isPassed(false)) {
            //发起验签请求
            HashMap<String, String> params = new HashMap<>();
            params.put("orig", signbean.getData().getData().getSign());
            verifier.sendVerify(params);
        }
    }

    private void bindViews() {
        binding.rechargeCardType.setText("到账银行卡");
        binding.fetchHint.setText("额外扣除¥2.00服务费（银联卡：2元/笔）");
        binding.fetchHint.setText("额外扣除¥10.00服务费（非银联卡：5万元（含）以下8元/笔）");
        binding.fetchHint.setText("额外扣除¥10.00服务费（非银联卡：5万元以上10元/笔）");
        binding.fetchBankcardName.setText("选择银行卡");
        // Frozen money decides the row below. An empty value is written back as "0.00" and the row
        // is hidden. A value above zero, for example "12.5", shows a formatted message. Zero or
        // below also hides the row.
        if (purseData != null && purseData.getData() != null) {
            if(TextUtils.isEmpty(purseData.getData().getFrozen_money())){
                purseData.getData().setFrozen_money("0.00");
                binding.noWithdrawal.setVisibility(View.GONE);
            }else if(Double.valueOf(purseData.getData().getFrozen_money()) > 0){
                binding.fetchNoMoney.setText("有"+ CommonHelper.formatPrice(purseData.getData().getFrozen_money(),false)+"元不可提现到卡");
            }else{
                binding.noWithdrawal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true for anything Double.valueOf accepts, so "1e3" passes and is then compared as
     * 1000. An empty string returns false.
     */
    private static boolean isNumeric(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Each click stream keeps only the first tap in every one-second window, so a fast double tap
     * on fetchNext sends one sign request. Handlers run on the main thread.
     */
    private void bindClicks() {
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        RxView.clicks(binding.rechargeNewCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showBankCardPicker());
        RxView.clicks(binding.fetchNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submitWithdraw());
        // Fills the amount box with the available money as formatted by CommonHelper.formatPrice.
        // submitWithdraw later compares the typed amount against that same available value.
        RxView.clicks(binding.fetchAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> binding.fetchMoney.setText(CommonHelper.formatPrice(purseData.getData().getAvailable_money(), false)));
        RxView.clicks(binding.fetchNoMoneyCause)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    WalletDialog dialog = new WalletDialog(getContext(), 12, null);
                    dialog.show();
                });
        RxView.clicks(binding.fetchSelect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showMoreMenu());
    }

    public void showBankCardPicker() {
        // The picker needs at least one card. An empty list, including before the card request has
        // returned, shows a toast asking the user to bind a card.
        if (bankCards.size() > 0) {
            bankSelectDialog = new PayBottomDialog(getContext(), new DialogActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSelect(HashMap pmap) {
                    // An empty acct_id resets the label to the prompt and hides the logo.
                    // Otherwise the label shows the bank name with the last four characters of
                    // acct_id, so "1234567890" becomes "(7890)". An id shorter than four
                    // characters leaves the label and logo unchanged, but still stores the id and
                    // bankName.
                    selectedAcctId = pmap.get("acct_id").toString();
                    if (!selectedAcctId.equals("")) {
                        bankName = pmap.get("bank_name").toString();
                        walletInfoId = pmap.get("wallet_info_id").toString();
                        String bankId = pmap.get("id").toString();
                        String bankImg = pmap.get("bank_logo").toString();
                        if (selectedAcctId.length() >= 4) {
                            String selectedAcctAlias = selectedAcctId.substring(selectedAcctId.length() - 4, selectedAcctId.length());
                            binding.fetchBankcardName.setText(bankName + "(" + selectedAcctAlias + ")");
                            binding.fetchBankcardImg.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().loadImage(bankImg, binding.fetchBankcardImg, true);
                        }
                    } else {
                        binding.fetchBankcardImg.setVisibility(View.GONE);
                        binding.fetchBankcardName.setText("选择银行卡");
                    }
                    // The dialog is dismissed after every selection, including an empty one.
                    if (bankSelectDialog != null) {
                        bankSelectDialog.dismiss();
                    }
                }
            }, "bank_card_select", bankCards);
            bankSelectDialog.show();
            // The window sits at the bottom with a layout of -1 by -2, that is MATCH_PARENT width
            // and WRAP_CONTENT height.
            Window window = bankSelectDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(-1, -2);
        } else {
            ToastUtil2.showToast(getContext(), "请绑定银行卡");
        }
    }

    /**
     * In this bottom menu, onConfirm opens SubmitRecordFragment, onCancel opens FQAFragment with
     * types 1, and onSelect does nothing.
     */
    public void showMoreMenu() {
        WalletDialog dialog = new WalletDialog(getContext(), R.style.dialog_bottom, 6, new DialogActionListener() {
            @Override
            public void onConfirm() {
                addFragment(new SubmitRecordFragment(), null);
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
        window.setLayout(-1, -2);
    }
}
