/*
 * Runs a small four-function calculator inside an animated dialog and returns a money amount that
 * has passed validation. createContentView inflates the layout and preloads any initial amount and
 * title. It then wires the eleven digit and dot keys, the seven operator layouts, and the close,
 * confirm and ±10% buttons. Every key handler edits the shared currentInput string and mirrors it
 * into the display, while resultShown decides whether the next digit starts a new number or
 * extends the text. Equals converts the display symbols for ExpressionCalculator, and confirm
 * passes the display text to the listener only when it matches the amount pattern.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garviro.plus.DialogJscCalculatorBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.ExpressionCalculator;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

public class CalculatorDialog extends AnimatedDialog {
    private OnConfirmListener confirmListener;
    private DialogJscCalculatorBinding binding;
    private EditText display;
    /**
     * Holds the expression being built, with ÷ and x as the division and multiplication symbols.
     * The whole value "0" is the empty state, which the next digit replaces rather than extends.
     */
    private String currentInput = "0"; // 当前输入
    private Button[] keyButtons; // 数字按钮
    private LinearLayout clearLayout, backspaceLayout, divideLayout, multiplyLayout, minusLayout, plusLayout, equalLayout; // 操作按钮
    /**
     * Amount given by the caller; an empty value or one equal to zero leaves the display at "0".
     */
    private String initialAmount = "0";
    /**
     * Used only for the toast shown by confirm.
     */
    private Context context;
    /**
     * True after = and after a preloaded amount. In that state a digit starts a fresh number,
     * while an operator or dot keeps building on the shown value.
     */
    private boolean resultShown = false; // 标识表达式是否已经计算完毕
    private String title = "";

    public CalculatorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CalculatorDialog(Context context, String initialAmount, String text) {
        this(context, R.style.color_dialog);
        this.context = context;
        this.initialAmount = initialAmount;
        this.title = text;
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_jsc_calculator, null, false);
        // display must be assigned before showInitialAmount, which writes the initial amount
        // into it.
        display = binding.etGoodsPrice;
        showInitialAmount();
        setUpKeyButtons();
        bindActions();
        return binding.getRoot();
    }

    private void showInitialAmount() {
        // A nonzero amount such as "25.5" is preloaded with resultShown set. Pressing 3 then
        // replaces it with "3", while pressing + turns it into "25.5+".
        if (!TextUtils.isEmpty(initialAmount) && Double.valueOf(initialAmount) != 0) {
            currentInput = initialAmount;
            display.setText(currentInput);
            display.setSelection(currentInput.length());
            resultShown = true;
        }
        binding.tvGoodsName.setText(title);
    }

    private void setUpKeyButtons() {
        // 数字按钮
        keyButtons = new Button[11];
        bindButtons(keyButtons);
    }

    private void bindButtons(Button[] keyButtons) {
        keyButtons[0] = binding.tvZero;
        keyButtons[1] = binding.tvOne;
        keyButtons[2] = binding.tvTwo;
        keyButtons[3] = binding.tvThree;
        keyButtons[4] = binding.tvFour;
        keyButtons[5] = binding.tvFive;
        keyButtons[6] = binding.tvSix;
        keyButtons[7] = binding.tvSeven;
        keyButtons[8] = binding.tvEight;
        keyButtons[9] = binding.tvNine;
        keyButtons[10] = binding.tvDot;
        // 操作按钮
        backspaceLayout = binding.tvDel;
        divideLayout = binding.tvDivide;
        multiplyLayout = binding.tvRide;
        minusLayout = binding.tvReduceNum;
        plusLayout = binding.tvAddNum;
        equalLayout = binding.tvEqual;
        clearLayout = binding.tvClear;
        // Must run after every layout field above is assigned, because setKeyListeners calls
        // setOnClickListener on each of them.
        setKeyListeners(keyButtons);
    }

    private void setKeyListeners(Button[] keys) {
        // Stops before the last key: the dot gets its own listener below, guarded by
        // canAppendDot.
        for (int i = 0; i < keys.length - 1; i++) {
            final int finalIndex = i; // 记录索引
            keys[i].setOnClickListener(v -> {
                // After a finished result, the digit replaces the result instead of being appended
                // to it.
                if (resultShown) { // 说明表达是已经计算了, 第一位输入非运算符号才会重新计算
                    currentInput = "0";
                    resultShown = false;
                }
                // Drops the placeholder so that 7 pressed on "0" gives "7" and not "07". Only an
                // input equal to "0" as a whole is cleared, so "1+0" followed by 5 becomes "1+05".
                if (TextUtils.equals(currentInput, "0")) {
                    currentInput = "";
                }
                currentInput += keys[finalIndex].getText();
                display.setText(currentInput);
                display.setSelection(currentInput.length());
            });
        }
        // 清空按钮
        clearLayout.setOnClickListener(v -> {
            currentInput = "0";
            display.setText("0");
            resultShown = false;
        });
        // 退格键
        backspaceLayout.setOnClickListener(v -> {
            // Removing the last remaining character falls back to "0" rather than an empty string.
            // This branch leaves resultShown unchanged.
            if (currentInput.length() <= 1) {
                currentInput = "0";
                display.setText("0");
            } else {
                currentInput = currentInput.substring(0, currentInput.length() - 1);
                display.setText(currentInput);
                display.setSelection(currentInput.length());
                resultShown = false;
            }
        });

        // 除号
        divideLayout.setOnClickListener(v -> {
            // canAppendOperator may already have cut a trailing operator from currentInput, so
            // this append replaces it instead of stacking it. For example, "8+" followed by ÷
            // gives "8÷".
            if (canAppendOperator("÷")) {
                currentInput += "÷";
                display.setText(currentInput);
                display.setSelection(currentInput.length());
                resultShown = false;
            }
        });
        // 乘号
        multiplyLayout.setOnClickListener(v -> {
            if (canAppendOperator("x")) {
                currentInput += "x";
                display.setText(currentInput);
                display.setSelection(currentInput.length());
                resultShown = false;
            }
        });
        // 减号
        minusLayout.setOnClickListener(v -> {
            if (canAppendOperator("-")) {
                currentInput += "-";
                display.setText(currentInput);
                display.setSelection(currentInput.length());
                resultShown = false;
            }
        });
        // 加号
        plusLayout.setOnClickListener(v -> {
            if (canAppendOperator("+")) {
                currentInput += "+";
                display.setText(currentInput);
                display.setSelection(currentInput.length());
                resultShown = false;
            }
        });
        // 等号
        equalLayout.setOnClickListener(v -> {
            // Evaluates only once per result; another = press is ignored until some key changes
            // the input.
            if (!resultShown) {
                try {
                    // Converts the display symbols into operators the evaluator takes, so "6÷4x2"
                    // becomes "6/4*2".
                    currentInput = currentInput.replace("÷", "/").replace("x", "*");
                    currentInput = ExpressionCalculator.evaluate(currentInput);
                    // Results containing a dot are rounded to two decimals with US symbols, so the
                    // separator stays a dot in every device locale; "1.5" becomes "1.50". Results
                    // without a dot are shown as returned.
                    if (currentInput.contains(".")) {
                        currentInput = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.valueOf(currentInput));
                    }
                    display.setText(currentInput);
                } catch (Exception e) {
                    display.setText("表达式错误!");
                    currentInput = "0";
                }
                // Set on both the success and the error path, so the next digit starts a new
                // number either way.
                resultShown = true;
            }
        });
        // 点号
        keys[10].setOnClickListener(v -> {
            if (canAppendDot()) {
                currentInput += keys[10].getText();
                display.setText(currentInput);
                display.setSelection(currentInput.length());
                resultShown = false;
            }
        });
    }

    private void bindActions() {
        // throttleFirst ignores further taps within one second of the first. With a time argument
        // it runs on RxJava's computation scheduler, so each result is moved back to the main
        // thread before it touches the dialog.
        RxView.clicks(binding.imgClose).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());
        RxView.clicks(binding.btnUsePrice).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> confirm());
        RxView.clicks(binding.tvReduce).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> adjustByTenPercent(false));
        RxView.clicks(binding.tvAdd).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> adjustByTenPercent(true));
    }

    private void adjustByTenPercent(boolean increase) {
        // The check reads the same view as display. Text that fails the amount pattern, such as an
        // unevaluated "5+3", leaves the value untouched.
        if (isValidAmount(binding.etGoodsPrice.getText().toString())) {
            double value = Double.valueOf(display.getText().toString());
            if (increase) {
                // Adds a tenth, so 100 becomes 110.0 and is shown as "110.00"; decreasing 100
                // gives 90.0, shown as "90.00".
                value += value * 0.1;
            } else {
                value -= value * 0.1;
            }
            if (String.valueOf(value).contains(".")) {
                display.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(value));
            } else {
                display.setText(String.valueOf(value));
            }
            // Syncs currentInput with the adjusted text so that later operator and dot keys
            // continue from the new value.
            currentInput = display.getText().toString();
        }
    }

    // 金额格式: 整数或最多两位小数
    private boolean isValidAmount(String amount) {
        // Accepts "0" or an integer with no leading zero, optionally followed by a dot and up to
        // two digits. "12.5" and "5." pass, while "012", "1.234" and "-5" fail.
        String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(amount);
        return matcher.matches();
    }

    private boolean canAppendOperator(String operator) {
        // Reads the displayed text; an empty display returns false.
        String s = display.getText().toString().trim();
        boolean canAppend = false;
        if (s.length() != 0) {
            // When the new operator differs from a trailing one, that operator is cut from
            // currentInput and true is returned. Repeating the same operator returns false, so
            // "5+" followed by + stays "5+". Any other last character returns true. Because of
            // this side effect on currentInput, callers must append right after a true result.
            String lastChar = s.substring(s.length() - 1, s.length());
            if (TextUtils.equals(lastChar, "+")) { // 上一个输入的是加法
                if (!TextUtils.equals(lastChar, operator)) {
                    currentInput = currentInput.substring(0, currentInput.length() - 1);
                    canAppend = true;
                }
            } else if (TextUtils.equals(lastChar, "÷")) { // 上一个输入的是除法
                if (!TextUtils.equals(lastChar, operator)) {
                    currentInput = currentInput.substring(0, currentInput.length() - 1);
                    canAppend = true;
                }
            } else if (TextUtils.equals(lastChar, "-")) { // 上一个输入的是减法
                if (!TextUtils.equals(lastChar, operator)) {
                    currentInput = currentInput.substring(0, currentInput.length() - 1);
                    canAppend = true;
                }
            } else if (TextUtils.equals(lastChar, "x")) { // 上一个输入的是乘法
                if (!TextUtils.equals(lastChar, operator)) {
                    currentInput = currentInput.substring(0, currentInput.length() - 1);
                    canAppend = true;
                }
            } else { // 上一个输入的是数字
                canAppend = true;
            }

        }
        return canAppend;
    }

    private boolean canAppendDot() {
        // Builds the text as it would look with the dot appended, so every check below includes
        // the new dot.
        String s = currentInput + ".";
        boolean canAppend = false;
        if (s.length() == 1) {  // 当前输入为空
            return false;
        } else if (TextUtils.equals(String.valueOf(s.charAt(s.length() - 2)), ".")) {
            return false;
        } else {
            if (s.contains(".")) {
                // Counts the dots, including the new one, by comparing lengths before and after
                // removing them.
                int number = s.length() - s.replaceAll("\\.", "").length();
                if (number >= 2) {  // 说明之前已经输入过点, 判断要添加的点是否和前面的为同一组运算表达式
                    // split discards trailing empty strings, so the last element is the text after
                    // the previous dot. For "1.5+2." that element is "5+2"; it contains an
                    // operator, so the dot is allowed. For "1.52." it is "52", so the dot is
                    // refused.
                    String[] arrays = s.split("\\.");
                    if (arrays[arrays.length - 1].contains("+") || arrays[arrays.length - 1].contains("-")
                            || arrays[arrays.length - 1].contains("x") || arrays[arrays.length - 1].contains("÷")) {
                        return true;
                    }
                    return canAppend;
                }
            }
            canAppend = true;
        }
        return canAppend;
    }


    /**
     * Validates the display before closing, so expressions and the error text are refused with a
     * toast. The dialog is dismissed before the listener receives the displayed text.
     */
    private void confirm() {
        if (isValidAmount(binding.etGoodsPrice.getText().toString())) {
            dismiss();
            if (null != confirmListener) {
                confirmListener.onConfirm(display.getText().toString());
            }
        } else {
            ToastUtil2.showToast(context, "请确认金额是否正确");
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }


    public interface OnConfirmListener {
        void onConfirm(String amount);
    }
}
