/*
 * Collects the card holder's details for a bank card and submits them. The bank name, the mode
 * ("LayoutType"), the card number and the purse bean arrive as arguments, and initViews shows or
 * hides the identity fields according to the mode. The text watchers, the checkbox and the card
 * type dialog all lead to updateSubmitButton, which enables the next button only when every field
 * the mode needs is filled. submit checks the agreement and the card type, builds the request map,
 * and sendRequest posts it to the bind path or the real-name path. A response that parses opens
 * BankCodeFragment with that map.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.BankcardInfoBinding;
import com.garviro.plus.R;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class BankCardTowFragment extends BaseFragment {

    private BankcardInfoBinding binding;
    /**
     * Taken from the "LayoutType" argument. It decides which fields are shown and required and
     * which path submit posts to. The two "add_" modes behave alike, as do the two "code_" modes.
     */
    private String layoutType;
    private PurseBean purseBean;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_bankcard_2, viewGroup, false);


        // getArguments() must be non-null. Without "purse_bean", the request carries no
        // account_type or cust_acct_id.
        if (getArguments().containsKey("purse_bean")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        }
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent messageEvent) {
        // Both codes pass this fragment and the BankCardFragment class name to
        // CommonHelper.popAfterDelay. Other codes are ignored.
        switch (messageEvent.code) {
            case 3:
            case 514:
                //绑定了银行卡
                CommonHelper.popAfterDelay(this, BankCardFragment.class.getName());
                break;
        }
    }


    private void initViews() {
        layoutType = getArguments().getString("LayoutType");

        String bank_name = getArguments().getString("bank_name");
        binding.bankcardName.setText(bank_name);
        // The ID type is fixed to the ID card label, and nothing on this form changes it.
        binding.bankcardUserType.setText("身份证");

        // Add modes hide the name, ID type, ID number and hint rows. Code modes show the name, ID
        // type and hint rows but leave the ID number row at its layout visibility.
        switch (layoutType) {
            case "add_bankcard":
            case "add_bankcard_recharge":
                binding.nameLayout.setVisibility(View.GONE);
                binding.typeLayout.setVisibility(View.GONE);
                binding.typeNumLayout.setVisibility(View.GONE);
                binding.textHint.setVisibility(View.GONE);
                break;
            case "code_bankcard":
            case "code_bankcardTow":
                binding.nameLayout.setVisibility(View.VISIBLE);
                binding.typeLayout.setVisibility(View.VISIBLE);
                binding.textHint.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Called by each text watcher and by checkbox clicks. The card type dialog reaches it through
     * the card type watcher.
     */
    public void updateSubmitButton() {
        String bank_name = binding.bankcardName.getText().toString().trim();
        String bank_typr = binding.bankcardType.getText().toString().trim();
        String bankcard_user_phone = binding.bankcardUserPhone.getText().toString().trim();
        boolean isSelect = binding.userProtocolCheckBox.isChecked();
        String name = binding.bankcardUserName.getText().toString().trim();
        String cardId = binding.bankcardUserTypeNum.getText().toString().trim();
        switch (layoutType) {
            case "add_bankcard_recharge":
            case "add_bankcard":


                // Add modes need the bank name, the card type, a phone of at least 11 characters
                // and the checked agreement. For example, a 10-digit phone keeps the button
                // disabled.
                if (TextUtils.isEmpty(bank_name) || TextUtils.isEmpty(bank_typr) || TextUtils.isEmpty(bankcard_user_phone) || bankcard_user_phone.length() < 11 || !isSelect) {
                    // A disabled button is both non-clickable and shown with the select_no
                    // background; the enabled branch reverses both.
                    binding.nextStepButton.setClickable(false);
                    binding.nextStepButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
                } else {
                    binding.nextStepButton.setClickable(true);
                    binding.nextStepButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select));
                }
                break;
            case "code_bankcardTow":
            case "code_bankcard":


                // Code modes need the same fields plus the holder name and the ID number. In any
                // other mode the button is left as it was.
                if (TextUtils.isEmpty(bank_name) || TextUtils.isEmpty(bank_typr) || TextUtils.isEmpty(bankcard_user_phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(cardId) || !isSelect || bankcard_user_phone.length() < 11) {
                    binding.nextStepButton.setClickable(false);
                    binding.nextStepButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
                } else {
                    binding.nextStepButton.setClickable(true);
                    binding.nextStepButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select));
                }

                break;
        }
    }


    private void bindListeners() {
        // Each button click below, except the checkbox, passes only the first click per second, so
        // a double tap does not submit or open a page twice.
        RxView.clicks(binding.backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.safetyText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    new WalletDialog(getContext(), 2, null).show();
                });
        RxView.clicks(binding.nextStepButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submit();
                });

        RxView.clicks(binding.selectTypeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showCardTypeDialog();
                });

        RxView.clicks(binding.bankcardTypeClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Clearing the text fires the watcher below, which hides this clear button and
                    // re-checks the submit button.
                    binding.bankcardType.setText("");
                });
        binding.bankcardType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the field holds text.
                if (editable.length() > 0) {
                    binding.bankcardTypeClear.setVisibility(View.VISIBLE);
                } else {
                    binding.bankcardTypeClear.setVisibility(View.GONE);
                }
                updateSubmitButton();
            }
        });
        RxView.clicks(binding.bankcardUserNameClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    binding.bankcardUserName.setText("");
                });
        binding.bankcardUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.bankcardUserNameClear.setVisibility(View.VISIBLE);
                } else {
                    binding.bankcardUserNameClear.setVisibility(View.GONE);
                }
                updateSubmitButton();
            }
        });

        RxView.clicks(binding.bankcardUserTypeClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    binding.bankcardUserTypeNum.setText("");
                });
        binding.bankcardUserTypeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    binding.bankcardUserTypeClear.setVisibility(View.VISIBLE);
                } else {
                    binding.bankcardUserTypeClear.setVisibility(View.GONE);
                }
                updateSubmitButton();
            }
        });

        // Not throttled, so every toggle re-checks the button, even two toggles within one second.
        RxView.clicks(binding.userProtocolCheckBox)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    updateSubmitButton();
                });
        RxView.clicks(binding.bankcardUserPhoneInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    new WalletDialog(getContext(), 3, null).show();
                });
        binding.bankcardUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });


        RxView.clicks(binding.userProtocol)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The agreement page opens with no arguments.
                    addFragment(new ProtocolTowFragment(), null);
                });


        // The second call replaces the first, so the button starts with the disabled background.
        // Its clickability is not changed here, which is why submit checks the agreement and the
        // card type again itself.
        binding.nextStepButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select));
        binding.nextStepButton.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
    }

    public void submit() {
        String bank_name = binding.bankcardName.getText().toString().trim();
        String bank_type = binding.bankcardType.getText().toString().trim();
        String bankcard_user_phone = binding.bankcardUserPhone.getText().toString().trim();
        boolean isSelect = binding.userProtocolCheckBox.isChecked();
        String name = binding.bankcardUserName.getText().toString().trim();
        String cardId = binding.bankcardUserTypeNum.getText().toString().trim();
        // Holds the "card_num" argument, which is sent as acct_id.
        String bankcard_user_name = getArguments().getString("card_num");
        String bank_code = getArguments().getString("bank_code");

        // Sent as bank_type "1" only when the bank name exactly matches one specific bank name;
        // every other bank sends "2".
        String bankType = "2";

        if (bank_name.equals("平安银行")) {
            bankType = "1";
        }
        // The checks run in order: the agreement first (dialog type 11), then the card type. A
        // request is built only when both pass.
        if (!isSelect) {
            new WalletDialog(getContext(), 11, null).show();
        } else if (bank_type.equals("")) {
            ToastUtil2.showToast(getContext(), "请选择卡类型");
        } else {
            HashMap<String, String> requestObj = new HashMap<>();
            requestObj.put("bank_type", bankType);

            // The "bankcard_user_name" argument is put first, and a typed name put after it
            // replaces it. So the typed name wins when both are present.
            String bankname = getArguments().getString("bankcard_user_name");
            if (bankname != null && !bankname.equals("")) {
                requestObj.put("name", bankname);
            }
            if (name != null && !name.equals("")) {
                requestObj.put("name", name);
            }
            if (bankcard_user_phone != null && !bankcard_user_phone.equals("")) {
                // The same phone is stored under both "phone" and "mobile". sendRequest later
                // reads "phone" to pass it to the next screen.
                requestObj.put("phone", bankcard_user_phone);
                requestObj.put("mobile", bankcard_user_phone);
            }
            if (cardId != null && !cardId.equals("")) {
                requestObj.put("id_card", cardId);
            }

            if (bankcard_user_name != null && !bankcard_user_name.equals("")) {
                // Spaces are removed; for example, "6222 0000 1111" becomes "622200001111".
                requestObj.put("acct_id", bankcard_user_name.replaceAll(" ", ""));
            }
            if (bank_name != null && !bank_name.equals("")) {
                requestObj.put("bank_name", bank_name);
            }

            if (bank_code != null && !bank_code.equals("")) {
                requestObj.put("s_bank_code", bank_code);
            }
            if (purseBean != null && purseBean.getData() != null) {
                if (!TextUtils.isEmpty(purseBean.getData().getAccount_type())) {
                    requestObj.put("account_type", purseBean.getData().getAccount_type());
                }
                if (!TextUtils.isEmpty(purseBean.getData().getCust_acct_id())) {
                    requestObj.put("cust_acct_id", purseBean.getData().getCust_acct_id());
                }
            }

            // The card type label is mapped back to the same "1" or "2" values the type dialog
            // produced. Any other text sends no card_type.
            if (bank_type.equals("储蓄卡")) {
                requestObj.put("card_type", "1");
            } else if (bank_type.equals("信用卡")) {
                requestObj.put("card_type", "2");
            }


            // Add modes post to the bind_bank_card path and code modes to the real_user_auth path.
            // An unknown mode sends nothing.
            switch (layoutType) {
                case "add_bankcard_recharge":
                case "add_bankcard":
                    sendRequest(requestObj, "/wallet/wallet/bind_bank_card");
                    break;
                case "code_bankcardTow":
                case "code_bankcard":
                    sendRequest(requestObj, "/wallet/wallet/real_user_auth");
                    break;
            }
        }
    }

    public void sendRequest(HashMap requestObj, String method) {
        // loadingDialog may be null, so each show and dismiss is guarded. It is dismissed in both
        // callbacks so it never stays up after a reply.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b(method)
                .b(requestObj).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c innerRequest, Exception e) {
                // On failure the stack trace is printed and the user stays on this form with no
                // message.
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c innerRequest, d innerResponse) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                //解析数据
                BankCradInfoBean response = CommonHelper.parseResponse(getContext(), innerResponse, BankCradInfoBean.class);
                // Only a response that parses to non-null moves on; otherwise the form stays as it
                // is.
                if (response != null) {
                    Bundle bundle = new Bundle();
                    // The "phone" key exists in the map only if a phone was typed.
                    if (requestObj.containsKey("phone")) {
                        bundle.putString("phone", requestObj.get("phone").toString());
                    }
                    bundle.putString("layoutType", layoutType);
                    // The whole request map (a HashMap, so Serializable) is passed on, along with
                    // the mode and the purse bean, so BankCodeFragment receives the submitted
                    // fields.
                    bundle.putSerializable("hashMap", requestObj);
                    bundle.putSerializable("purse_bean", purseBean);
                    addFragment(new BankCodeFragment(), bundle);
                }
            }
        });
    }

    public void showCardTypeDialog() {
        // Dialog type 7, with the bottom style, is the card type chooser. Only onSelect acts;
        // confirm and cancel do nothing.
        WalletDialog walletDialog = new WalletDialog(getContext(), R.style.dialog_bottom, 7, new DialogActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelect(HashMap resultObj) {
                // The choice arrives under "v1": "1" sets the debit label and "2" the credit
                // label. Setting the text fires the watcher that re-checks the submit button.
                if (resultObj.get("v1").toString().equals("1")) {
                    binding.bankcardType.setText("储蓄卡");
                } else if (resultObj.get("v1").toString().equals("2")) {
                    binding.bankcardType.setText("信用卡");
                }
            }
        });
        walletDialog.show();
        // Gravity and size are set on the window after show(), so the dialog sits at the bottom at
        // full width and content height.
        Window window = walletDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
