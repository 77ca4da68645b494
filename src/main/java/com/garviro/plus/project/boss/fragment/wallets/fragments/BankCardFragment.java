/*
 * Lets the user enter a bank card number and, after a server lookup of the bank, move on to
 * BankCardTowFragment; the screen also offers an unbind dialog. The layoutType argument picks
 * which controls are shown and what is forwarded: the add types show a holder-name field and the
 * code types show a hint view. checkBankCardNo sends the digits to the server, and
 * onBankCardChecked uses the reply to decide whether to navigate. An EventBus message with code
 * 8241 switches the screen to the code_bankcard layout and sets unbindPending, which makes
 * whichever of popBack or onDestroy runs first post code 515.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.R;
import com.garviro.plus.YyBankcardFragmentBinding;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCradInfoBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class BankCardFragment extends BaseFragment {

    private YyBankcardFragmentBinding binding;

    /**
     * Set from the "LayoutType" argument and later changed to code_bankcard by disposeMess. Both
     * updateLayoutByType and onBankCardChecked switch on it.
     */
    private String layoutType = "";
    /**
     * Optional: without the argument it stays null, and it is passed on unchanged to whichever
     * screen comes next.
     */
    private PurseBean purseBean;
    /**
     * True from the 8241 message until code 515 is posted. Clearing it before posting means only
     * one of popBack and onDestroy sends 515.
     */
    public boolean unbindPending = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_bankcard, container, false);
        layoutType = getArguments().getString("LayoutType");
        if (getArguments().containsKey("purse_bean"))
            purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        initViews();
        bindClicks();
        return binding.getRoot();
    }


    /**
     * Only code 8241 is handled; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent mess) {
        switch (mess.code) {
            case 8241:
                unbindPending = true;
                ToastUtil2.showToast(getContext(), "注销成功.");
                layoutType = "code_bankcard";
                updateLayoutByType();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where the fragment is destroyed without popBack having run first.
        if (unbindPending) {
            unbindPending = false;
            EventBus.getDefault().post(new MessageEvent(515));
        }
    }

    @Override
    public void popBack() {
        super.popBack();
        if (unbindPending) {
            unbindPending = false;
            EventBus.getDefault().post(new MessageEvent(515));
        }
    }

    /**
     * Sets the tip text and shows either the holder-name field or the hint view. An unknown or
     * empty type falls to default and leaves the views as the layout defined them. It is called
     * once from initViews and again when disposeMess changes the type.
     */
    public void updateLayoutByType() {
        switch (layoutType) {
            case "add_bankcard":
            case "add_bankcard_recharge":
                binding.tipText.setText("请绑定持卡人本人的银行卡");
                binding.hintView.setVisibility(View.GONE);
                binding.userNameLayout.setVisibility(View.VISIBLE);
                break;
            case "code_bankcard":
            case "code_bankcardTow":
                binding.tipText.setText("请绑定");
                binding.hintView.setVisibility(View.VISIBLE);
                binding.userNameLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {

    }

    private void initViews() {
        updateLayoutByType();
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

        RxView.clicks(binding.hintView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    WalletDialog walletDialog = new WalletDialog(getContext(), 2, null);
                    walletDialog.show();
                });

        RxView.clicks(binding.nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    checkBankCardNo();
                });

        RxView.clicks(binding.unbindView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    showUnbindDialog();
                });

        RxView.clicks(binding.phoneView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    CommonHelper.showCallDialog(getContext(), "400-000-0000");
                });

        binding.cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any input makes the clear button visible and gives the next button its active
                // background; empty input reverses both.
                if (s.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.nextButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select));
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    binding.nextButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
                }
                // Spaces are removed first, so regrouping always starts from the bare characters,
                // whether the user typed, deleted or pasted.
                String tmp = s.toString().trim().replace(" ", "");
                String str = "";
                if (tmp.length() < 4) {
                    //小于4个字符不用处理
                } else {
                    // group the card number in blocks of four
                    binding.cardNoEdit.removeTextChangedListener(this);
                    // Example: "12345678" becomes "1234 " after i = 3 and "1234 5678 " after i =
                    // 7. The trailing space is then cut, giving "1234 5678". Exactly four
                    // characters come back as "1234", unchanged.
                    for (int i = 0; i < tmp.length(); i++) {
                        str += tmp.charAt(i);
                        if ((i + 1) % 4 == 0)
                            str = str + " ";
                    }
                    if (str.endsWith(" "))
                        str = str.substring(0, str.length() - 1);
                    // The watcher is detached before this setText and reattached after it;
                    // otherwise setText would call afterTextChanged again from inside itself.
                    binding.cardNoEdit.setText(str);
                    binding.cardNoEdit.addTextChangedListener(this);
                    // Puts the cursor after the last character of the regrouped text, where the
                    // next typed digit goes.
                    binding.cardNoEdit.setSelection(binding.cardNoEdit.getText().toString().length());
                }
            }
        });

        RxView.clicks(binding.clearButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Clearing the text triggers the watcher, which hides the clear button again.
                    binding.cardNoEdit.setText("");
                });
    }

    /**
     * onCancel is the only callback with a body, and it is the one that navigates; onConfirm and
     * onSelect do nothing here.
     */
    public void showUnbindDialog() {
        WalletDialog walletDialog = new WalletDialog(getContext(), 4, new DialogActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                Bundle bundle = new Bundle();
                bundle.putString("source", "bankcard");
                bundle.putSerializable("purse_bean", purseBean);
                addFragment(new LogoutCarPayFragment(), bundle);
            }

            @Override
            public void onSelect(HashMap map) {

            }
        });
        walletDialog.show();
    }

    /**
     * Called only with a parsed reply. An is_support of "0" stops with a toast; any other value
     * builds the bundle for BankCardTowFragment. cardNo keeps the grouping spaces from the edit
     * field, so card_num is forwarded as, for example, "1234 5678", while the server lookup used
     * the bare digits.
     */
    public void onBankCardChecked(BankCradInfoBean bean, String cardNo) {
        if (bean.getData().getIs_support().equals("0")) {
            ToastUtil2.showToast(getContext(), "暂不支持该银行");
        } else {
            Bundle bd = new Bundle();
            bd.putString("card_num", cardNo);
            bd.putString("bank_name", bean.getData().getBank_name());
            bd.putString("bank_code", bean.getData().getBank_code());
            // Only add_bankcard requires and forwards the holder name, and it returns before
            // navigating when the name is blank. The code types and any other type,
            // add_bankcard_recharge included, go on without a name.
            switch (layoutType) {
                case "add_bankcard":
                    String userName = binding.userNameEdit.getText().toString().trim();
                    if (userName.equals("")) {
                        ToastUtil2.showToast(getContext(), "请输入持卡人姓名");
                        return;
                    }
                    bd.putString("bankcard_user_name", userName);
                    break;
                case "code_bankcard":
                case "code_bankcardTow":
                    break;
            }
            bd.putString("LayoutType", layoutType);
            bd.putSerializable("purse_bean", purseBean);
            addFragment(new BankCardTowFragment(), bd);
        }
    }


    /**
     * Checks only that the field is not empty, then asks the server for the bank behind the card
     * number with its spaces stripped. The reply goes to onBankCardChecked.
     */
    public void checkBankCardNo() {
        String cardNo = binding.cardNoEdit.getText().toString().trim();
        if (cardNo.equals("")) {
            ToastUtil2.showToast(getContext(), "请输入卡号");
            return;
        }
        if (loadingDialog != null)
            loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("bank_card", cardNo.replaceAll(" ", ""));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.wallet.example")
                .b("/wallet/get_bank_name")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception exception) {
                        // On failure the loading dialog is closed and a network-error toast is
                        // shown. The screen stays open, so the user can press Next again.
                        exception.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        ToastUtil2.showToast(getContext(), "网络错误,请重试...");
                    }

                    @Override
                    public void a(c request, d response) {
                        BankCradInfoBean bean = CommonHelper.parseResponse(getContext(), response, BankCradInfoBean.class);
                        // A null parse result skips navigation without a message. The loading
                        // dialog is dismissed either way, after onBankCardChecked has run.
                        if (bean != null) {
                            onBankCardChecked(bean, cardNo);
                        }
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                });
    }
}
