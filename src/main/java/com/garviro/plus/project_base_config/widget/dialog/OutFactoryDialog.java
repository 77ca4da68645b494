/*
 * Confirms a vehicle's release from the workshop. It shows the car number and entry mileage, takes
 * the release mileage, and lets the user pick one of four service types. Each type presets a
 * warranty period in days and a warranty mileage. These live in the warrantyDays and
 * warrantyMileage strings, the single source for the labels, the edit fields and the listener.
 * selectServiceType overwrites them with presets, while the edit icon reveals two EditTexts whose
 * watchers copy typed text back into them. Confirming checks that the release mileage and both
 * warranty values are non-empty, then dismisses and reports all four values.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 出厂信息
 */
public class OutFactoryDialog extends AnimatedDialog{

    private Context context;

    private android.widget.ImageView closeImage;
    private ImageView editImage;

    private Button confirmButton;

    private TextView carNumText;
    private TextView enterMileageText;
    private TextView daysText;
    private TextView mileageText;

    private android.widget.TextView tabOne;
    private android.widget.TextView tabTwo;
    private android.widget.TextView tabThree;
    private android.widget.TextView tabFour;

    private ImageView tabOneLine;
    private ImageView tabTwoLine;
    private ImageView tabThreeLine;
    private ImageView tabFourLine;

    private EditText outFactoryMileageInput;
    private EditText daysInput;
    private EditText mileageInput;

    private android.widget.LinearLayout dayAndMileageLayout;
    private android.widget.LinearLayout daysLayout;
    private android.widget.LinearLayout mileageLayout;

    /**
     * These start at the first service type's presets, matching serviceType's initial value.
     */
    private String warrantyDays = "10";
    private String warrantyMileage = "2000";
    private String serviceType = "小修保养";
    private String carNumber;
    private String currentMileage;

    /**
     * Indexed by the tab position 0 to 3 that selectServiceType receives, so the order must match
     * tabOne through tabFour.
     */
    private String[] serviceTypes = {"小修保养", "整车维修", "总成大修", "二级维护"};

    OnOutFactoryConfirmListener listener;

    public OutFactoryDialog(Context context, String carNumber, String currentMileage) {
        super(context, R.style.color_dialog);

        this.context = context;

        this.carNumber = carNumber;
        this.currentMileage = currentMileage;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jsc_confirm_out_factory, null, false);

        closeImage = (ImageView) view.findViewById(R.id.imgClose);
        carNumText = (TextView) view.findViewById(R.id.tvCarNum);
        mileageText = (TextView) view.findViewById(R.id.tvMileage);
        daysText = (TextView) view.findViewById(R.id.tvDays);
        enterMileageText = (TextView) view.findViewById(R.id.tvEnterMileage);
        confirmButton = (Button) view.findViewById(R.id.btnConfirm);
        editImage = (ImageView) view.findViewById(R.id.imgEdit);

        tabOne = (TextView) view.findViewById(R.id.tvOne);
        tabTwo = (TextView) view.findViewById(R.id.tvTwo);
        tabThree = (TextView) view.findViewById(R.id.tvThree);
        tabFour = (TextView) view.findViewById(R.id.tvFour);

        tabOneLine = (ImageView) view.findViewById(R.id.viewOneLine);
        tabTwoLine = (ImageView) view.findViewById(R.id.viewTwoLine);
        tabThreeLine = (ImageView) view.findViewById(R.id.viewThreeLine);
        tabFourLine = (ImageView) view.findViewById(R.id.viewFourLine);

        outFactoryMileageInput = (EditText) view.findViewById(R.id.etOutFactoryMileage);
        mileageInput = (EditText) view.findViewById(R.id.etMileage);
        daysInput = (EditText) view.findViewById(R.id.etDays);

        dayAndMileageLayout = (LinearLayout) view.findViewById(R.id.llDayAndMileage);
        daysLayout = (LinearLayout) view.findViewById(R.id.llDays);
        mileageLayout = (LinearLayout) view.findViewById(R.id.llMileage);

        bindListeners();

        fillData();

        return view;
    }

    @Override
    public void show() {
        super.show();

        // The keyboard is raised for the release mileage field 200 ms after the dialog shows.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) outFactoryMileageInput.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.showSoftInput(outFactoryMileageInput, InputMethodManager.SHOW_FORCED);
        }, 200);
    }

    @Override
    public void dismiss() {
        hideSoftInput();

        super.dismiss();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) outFactoryMileageInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(outFactoryMileageInput.getApplicationWindowToken(), 0);
        }
    }

    private void fillData() {
        carNumText.setText(carNumber);
        // The entry mileage is shown with a 公里 suffix, so "12000" shows as "12000公里". It is also
        // prefilled as the release mileage, with the cursor at its end.
        enterMileageText.setText(String.format("%s公里", currentMileage));
        outFactoryMileageInput.setText(currentMileage);
        outFactoryMileageInput.setSelection(outFactoryMileageInput.getText().toString().length());

        // The labels start with the first type's presets, since no type has been selected yet.
        daysText.setText(warrantyDays);
        mileageText.setText(warrantyMileage);
    }

    /**
     * The release mileage is checked after trimming, but the warranty strings are checked as
     * stored. Any typed character therefore satisfies them, and none of the three is checked to be
     * a number.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(outFactoryMileageInput.getText().toString().trim())) {
            ToastUtil2.showToast(context, "请填写出厂里程");

            return false;
        } else if (TextUtils.isEmpty(warrantyDays)){
            ToastUtil2.showToast(context, "请填写质保期");

            return false;
        } else if (TextUtils.isEmpty(warrantyMileage)){
            ToastUtil2.showToast(context, "请填写质保里程");

            return false;
        }

        return true;
    }

    private void bindListeners() {
        RxView.clicks(closeImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            dismiss();
        });

        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            submit();
        });

        // Each tab passes its index into serviceTypes. throttleFirst lets through only the first
        // tap per second.
        RxView.clicks(tabOne).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            selectServiceType(0);
        });

        RxView.clicks(tabTwo).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            selectServiceType(1);
        });

        RxView.clicks(tabThree).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            selectServiceType(2);
        });

        RxView.clicks(tabFour).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            selectServiceType(3);
        });

        // The edit icon only switches to the editable fields; it does not change the service type.
        RxView.clicks(editImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            showCustomWarranty(true);
        });

        //输入内容监听
        daysInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit in the days field is copied straight into warrantyDays, so submit sees
                // the typed value. Clearing the field makes it empty and fails validation.
                warrantyDays = daysInput.getText().toString();
            }
        });

        //输入内容监听
        mileageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the days watcher, for warrantyMileage.
                warrantyMileage = mileageInput.getText().toString();
            }
        });
    }

    /**
     * 自定义修改出厂服务
     */
    private void showCustomWarranty(boolean show) {
        // show=true hides the read-only row and shows the two edit rows; false does the opposite.
        dayAndMileageLayout.setVisibility(show?View.GONE:View.VISIBLE);
        daysLayout.setVisibility(show?View.VISIBLE:View.GONE);
        mileageLayout.setVisibility(show?View.VISIBLE:View.GONE);

        // Filling the inputs fires their watchers, which write the same values back, so the
        // strings stay unchanged. The labels are synced too, so whichever view is visible shows
        // the current values.
        daysInput.setText(warrantyDays);
        mileageInput.setText(warrantyMileage);
        daysText.setText(warrantyDays);
        mileageText.setText(warrantyMileage);
    }

    private void selectServiceType(int type) {
        // Re-selecting the current type returns early, so custom values typed since are kept.
        // Because serviceType starts as the first entry, tapping the first tab before any other
        // does nothing.
        if (TextUtils.equals(serviceType, serviceTypes[type])){
            return;
        }

        serviceType = serviceTypes[type];

        // Each tab is styled by whether it is the chosen index. The chosen tab gets a blue
        // background, white text and its underline. The other three get a gray outline, #333333
        // text and no underline.
        tabOne.setBackgroundResource(type==0?R.drawable.bg_corners_90_blue:R.drawable.bg_corners_90_gray_stock);
        tabOne.setTextColor(type==0?Color.WHITE:Color.parseColor("#333333"));
        tabOneLine.setVisibility(type==0?View.VISIBLE:View.GONE);

        tabTwo.setBackgroundResource(type==1?R.drawable.bg_corners_90_blue:R.drawable.bg_corners_90_gray_stock);
        tabTwo.setTextColor(type==1?Color.WHITE:Color.parseColor("#333333"));
        tabTwoLine.setVisibility(type==1?View.VISIBLE:View.GONE);

        tabThree.setBackgroundResource(type==2?R.drawable.bg_corners_90_blue:R.drawable.bg_corners_90_gray_stock);
        tabThree.setTextColor(type==2?Color.WHITE:Color.parseColor("#333333"));
        tabThreeLine.setVisibility(type==2?View.VISIBLE:View.GONE);

        tabFour.setBackgroundResource(type==3?R.drawable.bg_corners_90_blue:R.drawable.bg_corners_90_gray_stock);
        tabFour.setTextColor(type==3?Color.WHITE:Color.parseColor("#333333"));
        tabFourLine.setVisibility(type==3?View.VISIBLE:View.GONE);

        // Example: index 3 sets 30 days and 5000, while indices 1 and 2 share 100 days and 20000.
        // Any values typed in the edit fields are overwritten.
        if (type==0) {
            warrantyDays = "10";
            warrantyMileage = "2000";
        } else if (type==1) {
            warrantyDays = "100";
            warrantyMileage = "20000";
        } else if (type==2) {
            warrantyDays = "100";
            warrantyMileage = "20000";
        } else if (type==3) {
            warrantyDays = "30";
            warrantyMileage = "5000";
        }

        //隐藏修改
        showCustomWarranty(false);
    }

    /**
     * After the dialog is dismissed, the listener gets the trimmed release mileage, the chosen
     * type's name, and the two warranty strings as stored.
     */
    private void submit() {
        if (validateInput()){
            dismiss();

            if (listener!=null) {
                listener.onConfirm(outFactoryMileageInput.getText().toString().trim(), serviceType, warrantyDays, warrantyMileage);
            }
        }
    }

    public void setListener(OnOutFactoryConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnOutFactoryConfirmListener{
        void onConfirm(String mileage, String serviceType, String warrantyDays, String warrantyMileage);
    }
}
