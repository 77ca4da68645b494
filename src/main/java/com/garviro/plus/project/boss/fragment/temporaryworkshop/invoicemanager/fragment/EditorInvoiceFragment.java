/*
 * Drives a form for creating or editing an invoice header of one of three types. Tapping a type
 * tab restyles the six field labels to show which are required and stores the tab's text in
 * selectedTypeName. When status is "1", loadData fills the form from the fragment arguments.
 * Tapping confirm runs submitInvoice, which checks the fields the chosen type requires, builds a
 * string map and sends it with a callback. handleSaveResponse then parses the reply and, on
 * success, posts a CommonBean on EventBus and pops back. The binding is created in
 * createContentView, before any of these read it.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentEditorOverBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class EditorInvoiceFragment extends BaseFragment {

    private FragmentEditorOverBinding binding;
    /**
     * Holds the text of the chosen type tab, not a code. submitInvoice compares it with three
     * exact label strings, so if it matches none of them, tapping confirm sends nothing.
     */
    private String selectedTypeName;
    /**
     * Comes from the "status" argument, which must be present because equals is called on it. "1"
     * means edit mode, which fills the form and sends invoiceId; any other value sends an empty
     * invoice_id.
     */
    private String status;
    private int invoiceTypeCode;
    private String title;
    private String taxCode;
    private String companyAddress;
    private String phone;
    private String bankName;
    private String bankAccount;
    private String invoiceId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before the two helpers below run, because both of them use binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editoriover, container, false);
        bindClickEvents();
        setupBankAccountFormatter();

        return binding.getRoot();
    }

    // 银行账号4位一个空格的监听器
    private void setupBankAccountFormatter() {
        binding.editNameQq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed before regrouping, so text that is already formatted is
                // rebuilt from the bare characters, e.g. "1234 56789" becomes "123456789".
                String str = s.toString().trim().replace(" ", "");
                String text = "";
                // Below four characters no separator is needed, so the text is left as typed.
                if (str.length() >= 4) {
                    // Removed while setText runs, because setText would call onTextChanged again
                    // and reformat over and over.
                    binding.editNameQq.removeTextChangedListener(this);
                    for (int i = 0; i < str.length(); i++) {
                        text = text + str.charAt(i);
                        // A space goes after every fourth character, so "123456789" builds "1234
                        // 5678 9".
                        if ((i + 1) % 4 == 0) {
                            text = text + " ";
                        }
                    }
                    // A length that is a multiple of four leaves a trailing space, e.g. "12345678"
                    // gives "1234 5678 ", which is trimmed here to "1234 5678".
                    if (text.endsWith(" ")) {
                        text = text.substring(0, text.length() - 1);
                    }
                    binding.editNameQq.setText(text);
                    binding.editNameQq.addTextChangedListener(this);
                    // setText resets the cursor, so it is moved to the end; after an edit in the
                    // middle, the cursor therefore jumps to the end.
                    binding.editNameQq.setSelection(binding.editNameQq.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 选择专票时UI更新
    private void selectSpecialInvoice() {
        // The third tab gets the filled shape_b style with near-white text, and the other two go
        // back to the blue outline style.
        binding.textSThree.setBackgroundResource(R.drawable.shape_b);
        binding.textSThree.setTextColor(Color.parseColor("#FFFFFEFE"));
        binding.textSOne.setBackgroundResource(R.drawable.shape_blue);
        binding.textSOne.setTextColor(Color.parseColor("#4A90E2"));
        binding.textSTwo.setBackgroundResource(R.drawable.shape_blue);
        binding.textSTwo.setTextColor(Color.parseColor("#4A90E2"));

        selectedTypeName = binding.textSThree.getText().toString();
        // All six labels turn orange and get an asterisk. This matches submitInvoice, which
        // requires every field for this type.
        binding.taitou.setTextColor(Color.parseColor("#F57123"));
        binding.textNasui.setTextColor(Color.parseColor("#F57123"));
        binding.textAddress.setTextColor(Color.parseColor("#F57123"));
        binding.textNumber.setTextColor(Color.parseColor("#F57123"));
        binding.textBankName.setTextColor(Color.parseColor("#F57123"));
        binding.textBankQq.setTextColor(Color.parseColor("#F57123"));

        binding.taitou.setText("*发票抬头");
        binding.textNasui.setText("*纳税人识别号");
        binding.textAddress.setText("*公司地址");
        binding.textNumber.setText("*电话号码");
        binding.textBankName.setText("*银行名称");
        binding.textBankQq.setText("*银行账号");

    }

    // 选择个票时UI更新
    private void selectPersonalInvoice() {
        binding.textSOne.setBackgroundResource(R.drawable.shape_b);
        binding.textSOne.setTextColor(Color.parseColor("#FFFFFEFE"));
        binding.textSTwo.setBackgroundResource(R.drawable.shape_blue);
        binding.textSTwo.setTextColor(Color.parseColor("#4A90E2"));
        binding.textSThree.setBackgroundResource(R.drawable.shape_blue);
        binding.textSThree.setTextColor(Color.parseColor("#4A90E2"));
        // Only the title label stays orange and starred. The others turn grey with no asterisk,
        // since submitInvoice checks only the title for this type.
        binding.taitou.setTextColor(Color.parseColor("#F57123"));

        binding.textNasui.setTextColor(Color.parseColor("#858488"));
        binding.textAddress.setTextColor(Color.parseColor("#858488"));
        binding.textNumber.setTextColor(Color.parseColor("#858488"));
        binding.textBankName.setTextColor(Color.parseColor("#858488"));
        binding.textBankQq.setTextColor(Color.parseColor("#858488"));

        binding.taitou.setText("*发票抬头");
        selectedTypeName = binding.textSOne.getText().toString();

        binding.textNasui.setText("纳税人识别号");
        binding.textAddress.setText("公司地址");
        binding.textNumber.setText("电话号码");
        binding.textBankName.setText("银行名称");
        binding.textBankQq.setText("银行账号");

    }

    // 选择普票时UI更新
    private void selectNormalInvoice() {
        binding.textSTwo.setBackgroundResource(R.drawable.shape_b);
        binding.textSTwo.setTextColor(Color.parseColor("#FFFFFEFE"));
        binding.textSOne.setBackgroundResource(R.drawable.shape_blue);
        binding.textSOne.setTextColor(Color.parseColor("#4A90E2"));
        binding.textSThree.setBackgroundResource(R.drawable.shape_blue);
        binding.textSThree.setTextColor(Color.parseColor("#4A90E2"));
        selectedTypeName = binding.textSTwo.getText().toString();


        // The title and tax ID are marked as required, matching the two checks submitInvoice
        // applies to this type.
        binding.taitou.setTextColor(Color.parseColor("#F57123"));
        binding.textNasui.setTextColor(Color.parseColor("#F57123"));
        binding.textAddress.setTextColor(Color.parseColor("#858488"));
        binding.textNumber.setTextColor(Color.parseColor("#858488"));
        binding.textBankName.setTextColor(Color.parseColor("#858488"));
        binding.textBankQq.setTextColor(Color.parseColor("#858488"));

        binding.taitou.setText("*发票抬头");
        binding.textNasui.setText("*纳税人识别号");
        binding.textAddress.setText("公司地址");
        binding.textNumber.setText("电话号码");
        binding.textBankName.setText("银行名称");
        binding.textBankQq.setText("银行账号");
    }


    @Override
    public void loadData() {
        // Focus and the cursor go to the end of the title field so typing can start right away.
        binding.editName.setFocusable(true);
        binding.editName.setFocusableInTouchMode(true);
        binding.editName.requestFocus();
        binding.editName.setSelection(binding.editName.getText().toString().length());
        status = getArguments().getString("status");
        if (status.equals("1")) {
            String types = getArguments().getString("type");
            // The "type" argument picks the tab: "1" personal, "2" normal, "3" special. It must be
            // present in edit mode, and any other value keeps the default set in bindClickEvents.
            if (types.equals("1")) {
                invoiceTypeCode = 1;
                selectPersonalInvoice();
            } else if (types.equals("2")) {
                invoiceTypeCode = 2;
                selectNormalInvoice();
            } else if (types.equals("3")) {
                invoiceTypeCode = 3;
                selectSpecialInvoice();
            }
            // Each argument key holds one stored field. Setting editNameQq triggers the formatter,
            // so a stored account such as "123456789" is shown as "1234 5678 9".
            invoiceId = getArguments().getString("id");
            title = getArguments().getString("name");
            binding.editName.setText(title);
            taxCode = getArguments().getString("shibie");
            companyAddress = getArguments().getString("gongsiadd");
            phone = getArguments().getString("telphone");
            bankName = getArguments().getString("bankname");
            bankAccount = getArguments().getString("banknumber");
            binding.editNameNumber.setText(taxCode);
            binding.editNameAddress.setText(companyAddress);
            binding.editNameNumberr.setText(phone);
            binding.editNameName.setText(bankName);
            binding.editNameQq.setText(bankAccount);
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Toggles the soft keyboard before handing off to the base onCreateView, along with the
        // focus that loadData puts on the title field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // 绑定点击事件
    private void bindClickEvents() {
        // Defaults to the first tab's text, so a new invoice counts as that type until another tab
        // is tapped; the tab styles are not changed here. Every click stream below uses
        // throttleFirst with one second, so taps repeated within a second, such as a double tap on
        // confirm, run the handler once.
        selectedTypeName = binding.textSOne.getText().toString();
        //返回
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        //确认
        RxView.clicks(binding.sure).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> submitInvoice());
        // 个人发票
        RxView.clicks(binding.textSOne).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> selectPersonalInvoice());
        // 普通发票
        RxView.clicks(binding.textSTwo).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> selectNormalInvoice());
        // 专票
        RxView.clicks(binding.textSThree).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> selectSpecialInvoice());
    }

    // 提交发票数据
    private void submitInvoice() {
        // A new map is built on each tap and is only sent once every check for the chosen type
        // passes.
        HashMap<String, String> map = new HashMap<>();
        String title = binding.editName.getText().toString();
        String taxId = binding.editNameNumber.getText().toString();
        String address = binding.editNameAddress.getText().toString();
        String phoneNumber = binding.editNameNumberr.getText().toString();
        String bankNameVal = binding.editNameName.getText().toString();
        String bankAccVal = binding.editNameQq.getText().toString();
        // The grouping spaces added by the formatter are removed before sending, e.g. "1234 5678
        // 9" is sent as "123456789".
        String formattedBankAcc = bankAccVal.replaceAll(" ", "");

        // Personal invoice: only the title is required. The other fields are sent as typed, even
        // when empty, and the title is also sent as company.
        if (selectedTypeName.equals("个人发票")) {
            if (title.length() == 0) {
                ToastUtil2.showToast(getActivity(), "请填写发票抬头");
            } else {
                map.put("invoice_title", title);
                map.put("invoice_code", taxId);
                map.put("company", title);
                map.put("company_addr", address);
                map.put("mobile", phoneNumber);
                map.put("type", "1");
                map.put("bank_name", bankNameVal);
                map.put("bank_account", formattedBankAcc);
                // In edit mode the id read in loadData is sent; otherwise invoice_id is an empty
                // string.
                if (status.equals("1")) {
                    map.put("invoice_id", invoiceId);
                } else {
                    map.put("invoice_id", "");
                }
                // Shown before sending and dismissed in the callback, once on failure and once
                // after the reply is handled.
                this.loadingDialog.show();
                // All three type branches use the same host, path and callback shape; only the map
                // contents differ.
                com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("invoice-service.example")
                        .b("/store_manage/save_invoice")
                        .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
                    // Failure path: prints the stack trace, dismisses the dialog and shows a retry
                    // toast. The form keeps what the user typed.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(getActivity(), "保存失败,请重试...");
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            // handleSaveResponse can pop the fragment before the dialog is
                            // dismissed. An exception thrown by either is caught and printed.
                            handleSaveResponse(response);
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else if (selectedTypeName.equals("普通发票")) {
            if (title.length() == 0) {
                ToastUtil2.showToast(getActivity(), "请填写发票抬头");
            } else {
                map.put("invoice_title", title);
                // A tax ID shorter than 10 characters, e.g. 9, stops here with a toast. No upper
                // length limit is checked.
                if (taxId.length() < 10) {
                    ToastUtil2.showToast(getActivity(), "请填写发10-13位纳税人识别号");
                } else {
                    map.put("invoice_code", taxId);
                    map.put("company", title);
                    map.put("company_addr", address);
                    map.put("mobile", phoneNumber);
                    map.put("type", "2");
                    map.put("bank_name", bankNameVal);
                    map.put("bank_account", formattedBankAcc);
                    if (status.equals("1")) {
                        map.put("invoice_id", invoiceId);
                    } else {
                        map.put("invoice_id", "");
                    }
                    this.loadingDialog.show();
                    com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("invoice-service.example")
                            .b("/store_manage/save_invoice")
                            .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            ToastUtil2.showToast(getActivity(), "保存失败,请重试...");
                        }

                        @Override
                        public void a(c request, d response) {
                            try {
                                handleSaveResponse(response);
                                loadingDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else if (selectedTypeName.equals("专用发票")) {
            // Special invoice: the fields are checked in the order title, tax ID, address, phone,
            // bank name, bank account. The first empty one shows a toast and stops the submit, and
            // the partly filled map is then thrown away.
            if (title.length() == 0) {
                ToastUtil2.showToast(getActivity(), "请填写发票抬头");
            } else {
                map.put("invoice_title", title);
                if (taxId.length() == 0) {
                    ToastUtil2.showToast(getActivity(), "请填写发纳税人识别号");
                } else {
                    map.put("invoice_code", taxId);
                    if (address.length() == 0) {
                        ToastUtil2.showToast(getActivity(), "请填写公司地址");
                    } else {
                        map.put("company_addr", address);
                        if (phoneNumber.equals("")) {
                            ToastUtil2.showToast(getActivity(), "请输入电话号码");
                        } else {
                            map.put("mobile", phoneNumber);
                            if (bankNameVal.equals("")) {
                                ToastUtil2.showToast(getActivity(), "请输入银行名称");
                            } else {
                                map.put("bank_name", bankNameVal);
                                // The raw field text is checked here, while the value with spaces
                                // removed is the one that gets sent.
                                if (bankAccVal.equals("")) {
                                    ToastUtil2.showToast(getActivity(), "请输入银行账号");
                                } else {
                                    map.put("bank_account", formattedBankAcc);
                                    if (status.equals("1")) {
                                        map.put("invoice_id", invoiceId);
                                    } else {
                                        map.put("invoice_id", "");
                                    }
                                    // company and type are added last, only after every check has
                                    // passed.
                                    map.put("company", title);
                                    map.put("type", "3");
                                    this.loadingDialog.show();
                                    com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("invoice-service.example")
                                            .b("/store_manage/save_invoice")
                                            .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
                                        @Override
                                        public void a(c request, Exception e) {
                                            e.printStackTrace();
                                            loadingDialog.dismiss();
                                            ToastUtil2.showToast(getActivity(), "保存失败,请重试...");
                                        }

                                        @Override
                                        public void a(c request, d response) {
                                            try {
                                                handleSaveResponse(response);
                                                loadingDialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 处理保存发票数据的响应
    private void handleSaveResponse(d response) {
        // A reply is parsed only when response.c() returns 200. Any other value returns silently,
        // and the caller still dismisses the dialog.
        if (response.c() == 200) {
            // The bytes from response.a() are turned into text and logged before parsing.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when code or msg is missing; the catch below
                    // prints it and does nothing else.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    // The code is compared as a string, so a numeric 200 in the JSON matches too,
                    // because getString converts it to text.
                    if (TextUtils.equals("200", code)) {
                        DelTypeBean delTypeBean = new Gson().fromJson(result, DelTypeBean.class);
                        // A code of 200 with any msg other than "success" does nothing and leaves
                        // the form open.
                        if (delTypeBean.getMsg().equals("success")) {
                            // Posts the server code with the "edit_status" tag to EventBus
                            // subscribers of CommonBean, then leaves the form.
                            EventBus.getDefault().post(new CommonBean(delTypeBean.getCode(), "edit_status"));
                            popBack();
                        }
                    } else {
                        // For any code other than 200, the server's msg text is shown as the
                        // toast.
                        ToastUtil2.showToast(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
