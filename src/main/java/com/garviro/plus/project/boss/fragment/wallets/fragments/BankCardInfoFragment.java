/*
 * Shows the details of one bound bank card and lets the user unbind it. loadData fetches the card
 * by the bank_card_id argument, and fillCardInfo writes the returned fields into the views while
 * the state layout moves from loading to content or error. The unbind button opens a bottom dialog
 * whose confirm callback runs unbindCard, which relies on a separate acct_id argument.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import rx.android.schedulers.AndroidSchedulers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.YyBankcardInfoFragmentBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCradInfoBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.CodeBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BankCardInfoFragment extends BaseFragment {

    private YyBankcardInfoFragmentBinding binding;
    /**
     * Read from the arguments in loadData and used only for the detail request; unbinding reads
     * acct_id instead.
     */
    private String bankCardId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_bankcard_info, container, false);
        initViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        bankCardId = getArguments().getString("bank_card_id");
        // A missing or empty id shows a toast and sends no request, and the state layout is not
        // switched to loading in that case.
        if (bankCardId != null && !bankCardId.equals("")) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            HashMap<String, String> map = new HashMap<>();
            map.put("bank_card_id", bankCardId);
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.wallet.example")
                    .b("/wallet/wallet_info/get_bank_card_detail")
                    .b(map)
                    .a(new a() {
                        @Override
                        public void a(c request, Exception exception) {
                            exception.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }

                        @Override
                        public void a(c request, d response) {
                            BankCradInfoBean bean = CommonHelper.parseResponse(getContext(), response, BankCradInfoBean.class);
                            if (bean != null) {
                                fillCardInfo(bean);
                            }
                            // The content state is shown even when parsing returns null, so the
                            // views then keep their layout defaults.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                    });
        } else {
            ToastUtil2.showToast(getContext(), "没有获取到银行卡");
        }
    }

    private void fillCardInfo(BankCradInfoBean bean) {
        // A reply without data shows a toast and fills nothing. Each later field is written only
        // when it is not the empty string.
        BankCradInfoBean.DataBean dataBean = bean.getData();
        if (dataBean == null) {
            ToastUtil2.showToast(getContext(), "没有获取到银行卡的信息");
            return;
        }
        if (!dataBean.getCard_img().equals(""))
            ImageLoader.getInstance().loadImage(dataBean.getCard_img(), binding.cardImage, true);
        if (!dataBean.getBank_name().equals("")) {
            // A card_type of "1" appends the debit-card word to the bank name and "2" appends the
            // credit-card word; any other value shows the bank name alone.
            if (dataBean.getCard_type().equals("1"))
                binding.bankNameText.setText(dataBean.getBank_name() + "储蓄卡");
            else if (dataBean.getCard_type().equals("2"))
                binding.bankNameText.setText(dataBean.getBank_name() + "信用卡");
            else
                binding.bankNameText.setText(dataBean.getBank_name());
        }
        if (!dataBean.getCard_no().equals(""))
            binding.cardNoText.setText(dataBean.getCard_no());
        // Limits are prefixed with the ¥ sign, so a single_limit of "5000" shows as "¥5000".
        if (!dataBean.getSingle_limit().equals(""))
            binding.singleLimitText.setText("¥" + dataBean.getSingle_limit());
        if (!dataBean.getDay_limit().equals("")) {
            // A day limit of 无 (none) is a word, not an amount, so it is shown without the ¥
            // prefix; any other value gets the prefix.
            if (dataBean.getDay_limit().equals("无"))
                binding.dayLimitText.setText(dataBean.getDay_limit());
            else
                binding.dayLimitText.setText("¥" + dataBean.getDay_limit());
        }

    }


    private void initViews() {

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });

        // The unbind button only opens the confirmation dialog; the request starts from that
        // dialog's confirm callback.
        RxView.clicks(binding.unbindButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    showDeleteDialog();
                });
    }

    public void showDeleteDialog() {
        // Dialog type 5 with the bottom style. Only onConfirm has a body, and it runs unbindCard.
        WalletDialog walletDialog = new WalletDialog(getContext(), R.style.dialog_bottom, 5, new DialogActionListener() {
            @Override
            public void onConfirm() {
                unbindCard();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelect(HashMap map) {

            }
        });
        walletDialog.show();
        // show the dialog full width at the bottom of the screen
        Window window = walletDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes the account from the acct_id argument, not from bankCardId. Without it a toast is
     * shown and nothing is sent.
     */
    public void unbindCard() {
        String acct_id = getArguments().getString("acct_id");
        if (acct_id != null && !acct_id.equals("")) {
            if (loadingDialog != null)
                loadingDialog.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("acct_id", acct_id);
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.wallet.example")
                    .b("/wallet/wallet/acctid_unbind_bank")
                    .b(map)
                    .a(new a() {
                        @Override
                        public void a(c request, Exception exception) {
                            // A failed request only closes the loading dialog: there is no toast,
                            // no event, and the screen stays open.
                            exception.printStackTrace();
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        }

                        @Override
                        public void a(c request, d response) {
                            // The loading dialog is closed before parsing, so it is gone whether
                            // or not the reply parses.
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            // Only a response that parses posts code 513 and leaves the screen.
                            CodeBean bean = CommonHelper.parseResponse(getContext(), response, CodeBean.class);
                            if (bean != null) {
                                EventBus.getDefault().post(new MessageEvent(513));
                                popBack();
                            }
                        }
                    });
        } else {
            ToastUtil2.showToast(getContext(), "没有获取到银行卡");
        }
    }
}
