/*
 * Collects a new customer's name, phone and sex in a dialog that cannot be cancelled, and reports
 * them through OnUserInfoConfirmListener. createContentView finds the views, wires the close and
 * confirm buttons and the sex radio group, and prefills the fields. sexValue is kept in step with
 * the radio group and read on submit. Confirming validates the fields, then either reports them at
 * once or, when createRemotely is set, sends them to a remote endpoint. In that case it reports
 * only after a response that parses to a TmpuserBean, adding the returned temporary user id. The
 * close button also calls the listener, with four empty strings.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.TmpuserBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新客信息
 */
public class NewUserInfoDialog extends AnimatedDialog{

    private Context context;

    private android.widget.ImageView closeImage;
    private android.widget.Button confirmButton;

    private EditText nameInput;
    private EditText phoneInput;
    private RadioGroup sexGroup;

    OnUserInfoConfirmListener listener;

    /**
     * 1 for male and 2 for female. These are the values passed as text to the listener and to the
     * remote call.
     */
    private int sexValue = 1;
    private String initialName = "";
    private String initialPhone = "";
    private LoadingDialog loadingDialog;

    //另创建 true: 远程创建临客并返回id; false: 不远程创建
    private boolean createRemotely = false;
    /**
     * Controls whether the tvNewTip text is visible. The four-argument constructor always sets it
     * to true.
     */
    private boolean showTip = false;

    public NewUserInfoDialog(Context context, String name, String phone, String sex) {
        super(context, R.style.color_dialog);

        this.context = context;

        this.initialName = name;
        this.initialPhone = phone;

        this.showTip = true;

        // A non-empty sex must be numeric text, since Integer.valueOf throws on anything else. An
        // empty or null sex defaults to 1.
        this.sexValue = !TextUtils.isEmpty(sex)?Integer.valueOf(sex):1;
    }

    public NewUserInfoDialog(Context context, String name, String phone, String sex, boolean showTip) {
        super(context, R.style.color_dialog);

        this.context = context;

        this.initialName = name;
        this.initialPhone = phone;

        this.showTip = showTip;

        this.sexValue = !TextUtils.isEmpty(sex)?Integer.valueOf(sex):1;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jsc_new_user_info, null, false);

        closeImage = (ImageView) view.findViewById(R.id.imgClose);
        confirmButton = (Button) view.findViewById(R.id.btnConfirm);
        nameInput = (EditText) view.findViewById(R.id.etUserName);
        phoneInput = (EditText) view.findViewById(R.id.etUserPhone);

        TextView tvTip = (TextView) view.findViewById(R.id.tvNewTip);
        sexGroup = (RadioGroup) view.findViewById(R.id.rgSex);

        // With both flags off, neither the back key nor a tap outside closes the dialog. The close
        // image and a successful confirm are the dialog's own ways to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        bindListeners();

        nameInput.setText(TextUtils.isEmpty(initialName)?"":initialName);
        phoneInput.setText(TextUtils.isEmpty(initialPhone)?"":initialPhone);

        // When a name is prefilled, focus moves to the phone field, the same field show() raises
        // the keyboard for.
        if (!TextUtils.isEmpty(initialName)){
            phoneInput.requestFocus();
            phoneInput.setFocusableInTouchMode(true);
        } else {
          nameInput.setSelection(initialName.length());
        }

        // Only 2 checks the female button; 1 or any other value checks male.
        if (sexValue==2) {
            ((RadioButton)view.findViewById(R.id.rbFemale)).setChecked(true);
        } else {
            ((RadioButton)view.findViewById(R.id.rbMale)).setChecked(true);
        }

        tvTip.setVisibility(showTip?View.VISIBLE:View.GONE);

        return view;
    }

    @Override
    public void show() {
        super.show();

        new Handler().postDelayed(() -> {
            // Same rule as createContentView: the keyboard goes to the name field when no name was
            // prefilled, otherwise to the phone field.
            EditText firstInput = TextUtils.isEmpty(initialName)?nameInput:phoneInput;

            InputMethodManager inputManager = (InputMethodManager) firstInput.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.showSoftInput(firstInput, InputMethodManager.SHOW_FORCED);
        }, 200);
    }

    @Override
    public void dismiss() {
        hideSoftInput();

        super.dismiss();
    }

    private void hideSoftInput() {
        // The phone field's window token is used even when the name field has focus, since both
        // fields sit in the same window.
        InputMethodManager imm = (InputMethodManager) phoneInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(phoneInput.getApplicationWindowToken(), 0);
        }
    }

    private boolean validateInput() {
        // The name is checked trimmed, and so is the phone length. The phone must be exactly 11
        // characters; its digits are not checked.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            ToastUtil2.showToast(context, "请填写姓名");

            return false;
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())){
            ToastUtil2.showToast(context, "请填写手机号");

            return false;
        } else if (phoneInput.getText().toString().trim().length() != 11){
            ToastUtil2.showToast(context, "请检查手机号是否填写正确");

            return false;
        }

        return true;
    }

    private void bindListeners() {
        // Closing reports four empty strings. Validation never lets a confirm through with an
        // empty name, so an empty alias marks a close.
        RxView.clicks(closeImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            dismiss();

            if (listener!=null) {
                listener.onConfirm("", "", "", "");
            }
        });

        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            submit();
        });

        // The checked id maps to 1 or 2. Any other id leaves sexValue unchanged.
        sexGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMale:
                    sexValue = 1;
                    break;
                case R.id.rbFemale:
                    sexValue = 2;
                    break;
            }
        });
    }

    /**
     * Both branches use the trimmed name and phone and sexValue as text. The local branch
     * dismisses at once and sends an empty tmpUserId. The remote branch leaves the dialog open
     * until the callback arrives.
     */
    private void submit() {
        if (validateInput()){
            if (createRemotely) {
                createTmpUser(nameInput.getText().toString().trim(), phoneInput.getText().toString().trim(), String.valueOf(sexValue));
            } else {
                dismiss();

                if (listener!=null) {
                    listener.onConfirm(nameInput.getText().toString().trim(), phoneInput.getText().toString().trim(), String.valueOf(sexValue), "");
                }
            }
        }
    }

    /**
     * 创建临时客户
     * @param alias
     * @param mobile
     * @param sex 1男 2女
     */
    private void createTmpUser(String alias, String mobile, String sex){
        if (loadingDialog!=null) loadingDialog.show();

        // The name is sent under the key store_alias, next to mobile and sex.
        HashMap<String, String> params = new HashMap<>();
        params.put("store_alias", alias);
        params.put("mobile", mobile);
        params.put("sex", sex);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api-gateway.example")
                .b("/order/order/create_tmpuser")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // On failure the exception is printed and any loading dialog is closed. This
                    // dialog stays open and the listener is not called, so the user can confirm
                    // again.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();

                        if (loadingDialog!=null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog!=null) loadingDialog.dismiss();

                        handleCreateResponse(response);
                    }
                });
    }

    /**
     * The listener runs only when response.c() equals 200, the text built from response.a() is
     * non-empty, and CommonHelper.parseResponse returns a bean. Otherwise the dialog stays open
     * with no message. Any exception inside, including one from getData() or parsing, is caught
     * and printed.
     */
    private void handleCreateResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                TmpuserBean tmpuserBean = CommonHelper.parseResponse(getContext(), response, TmpuserBean.class);

                if (tmpuserBean != null) {
                    // String.valueOf turns the id into text, so it reaches the listener in the
                    // same string form as the other fields.
                    String tmpUserId = String.valueOf(tmpuserBean.getData().getTmp_user_id());

                    dismiss();

                    if (listener != null) {
                        listener.onConfirm(nameInput.getText().toString().trim(), phoneInput.getText().toString().trim(), String.valueOf(sexValue), tmpUserId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnUserInfoConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * tmpUserId is empty unless the remote path succeeded.
     */
    public interface OnUserInfoConfirmListener{
        void onConfirm(String alias, String mobile, String sex, String tmpUserId);
    }
}
