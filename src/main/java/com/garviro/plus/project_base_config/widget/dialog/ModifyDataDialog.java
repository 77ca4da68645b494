/*
 * Shows a dialog for editing one value, either as a quantity with minus and plus buttons or as a
 * plain text field, and passes the entered text to an OnDataConfirmListener. The useAltInput flag
 * is fixed at construction and picks which EditText is visible. Every method that touches input
 * (show, hideSoftInput, validateInput, confirm) reads that same flag to choose between etInput and
 * etNum. createContentView inflates the binding, wires the clicks and fills the visible field.
 * show then raises the keyboard after a delay, and confirm validates, dismisses and reports.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garviro.plus.DialogJscModifyDataBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 修改数量/金额
 */
public class ModifyDataDialog extends AnimatedDialog {

    private Context context;

    private String title = "";

    private String value = "";

    /**
     * True shows etInput and hides etNum with its minus and plus buttons; false does the reverse.
     */
    private boolean useAltInput;

    DialogJscModifyDataBinding binding;

    public ModifyDataDialog(Context context, String title, String value, boolean useAltInput) {
        super(context);

        this.context = context;

        this.title = title;

        this.value = value;

        this.useAltInput = useAltInput;
    }

    @Override
    public void show() {
        super.show();

        // The keyboard request is posted 200 ms after super.show() rather than made at once, and
        // it relies on binding having been set by createContentView.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) (useAltInput?binding.etInput:binding.etNum).getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.showSoftInput((useAltInput?binding.etInput:binding.etNum), InputMethodManager.SHOW_FORCED);
        }, 200);
    }

    @Override
    public void dismiss() {
        // hideSoftInput runs before super.dismiss(), while the field still belongs to the shown
        // window.
        hideSoftInput();

        super.dismiss();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) (useAltInput?binding.etInput:binding.etNum).getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow((useAltInput?binding.etInput:binding.etNum).getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_jsc_modify_data, null, false);

        bindListeners();

        // A full-width colon is appended to the title, so "数量" becomes "数量：". The bare title is
        // reused in the empty-field toast.
        binding.tvDesc.setText(String.format("%s："  , title));
        binding.tvReduce.setVisibility(useAltInput?View.GONE:View.VISIBLE);
        binding.tvAdd.setVisibility(useAltInput?View.GONE:View.VISIBLE);
        binding.etNum.setVisibility(useAltInput?View.GONE:View.VISIBLE);
        binding.etInput.setVisibility(useAltInput?View.VISIBLE:View.GONE);

        // value must not be null here, because its length sets the cursor. The initial text goes
        // only into the visible field, with the cursor after its last character.
        if (useAltInput) {
            binding.etInput.setText(value);
            binding.etInput.setSelection(value.length());
        } else {
            binding.etNum.setText(value);
            binding.etNum.setSelection(value.length());
        }

        return binding.getRoot();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        RxView.clicks(binding.tvReduce).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            decreaseQuantity();
        });

        RxView.clicks(binding.tvAdd).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            increaseQuantity();
        });

        // throttleFirst passes only the first confirm tap in each one-second window, so a double
        // tap cannot report twice.
        RxView.clicks(binding.tvConfirm).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            //防止重复点击
            confirm();
        });

        // Both fields get a watcher even though only one is visible. They use different second
        // arguments, and all callbacks are empty, so only the watcher's own handling applies.
        DecimalInputWatcher.attach(binding.etInput, 2, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onChanged() {

            }

            @Override
            public void onAfterChange() {
            }
        });

        DecimalInputWatcher.attach(binding.etNum, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onChanged() {

            }

            @Override
            public void onAfterChange() {
            }
        });
    }

    /**
     * 点击减按钮，数量减一
     */
    private void decreaseQuantity() {
        double mount = parseQuantity();

        // Values that would drop below 1 are reset to "1" with a toast rather than decremented.
        if (mount>=2) {
            // Example: "3" parses to 3.0 and is written back as "2.0" by String.valueOf(double).
            // "1.5", or an empty field parsed as 0, falls to the else branch and becomes "1".
            mount = mount-1;

            binding.etNum.setText(String.valueOf(mount));
        } else {
            binding.etNum.setText(String.valueOf(1));

            ToastUtil2.showToast(context, "数量最小为1");
        }

        // The cursor is placed after the last character of whatever text was just written.
        binding.etNum.setSelection(binding.etNum.getText().toString().length());
    }

    /**
     * 点击加按钮，数量加一
     */
    private void increaseQuantity() {
        double mount = parseQuantity();

        // Example: an empty or unparsable field counts as 0, so one tap writes "1.0". There is no
        // upper limit.
        mount++;

        binding.etNum.setText(String.valueOf(mount));

        binding.etNum.setSelection(binding.etNum.getText().toString().length());
    }

    /**
     * Any text Double.valueOf rejects, including an empty field, yields 0 instead of an exception,
     * so both buttons always have a number to work from.
     */
    private double parseQuantity() {
        try {
            return Double.valueOf(binding.etNum.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    OnDataConfirmListener listener;

    /**
     * The dialog is dismissed before the listener runs. The listener gets the visible field's raw,
     * untrimmed text.
     */
    private void confirm() {
        if (validateInput()){
            dismiss();

            if (listener!=null) {
                listener.onConfirm(useAltInput?binding.etInput.getText().toString():binding.etNum.getText().toString());
            }
        }
    }

    /**
     * Only the visible field is checked, and only for emptiness, so a field holding just spaces
     * passes.
     */
    private boolean validateInput() {
        if (!useAltInput && TextUtils.isEmpty(binding.etNum.getText().toString())){
            ToastUtil2.showToast(context, title + "不可为空");

            return false;
        } else if (useAltInput && TextUtils.isEmpty(binding.etInput.getText().toString())){
            ToastUtil2.showToast(context, title + "不可为空");

            return false;
        }

        return true;
    }

    public void setListener(OnDataConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm is called only from confirm, after validation passes.
     */
    public interface OnDataConfirmListener{
        void onConfirm(String data);
    }
}
