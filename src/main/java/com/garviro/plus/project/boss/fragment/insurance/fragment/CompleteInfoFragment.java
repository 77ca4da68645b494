/*
 * Collects and checks a vehicle's plate, model, VIN, engine number and registration date before
 * moving on to SelectInsuranceTypeFragment. loadData fills the fields from the arguments and keeps
 * the owner data, the earlier insurance list and two policy end times. Text watchers strip
 * disallowed characters from the plate and VIN as they are typed. Touching those fields opens
 * custom keyboards, and a date picker sets the registration date. A camera scan can fill the
 * fields through onActivityResult. submitInfo checks the required fields in order and forwards
 * everything in a bundle.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.speech.audio.MicrophoneServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.FragmentCompleteInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.RenewalDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

public class CompleteInfoFragment extends BaseFragment {

    private FragmentCompleteInfoBinding binding;
    /**
     * A new keyboard is built on every touch of the plate field, replacing this reference;
     * vinKeyboard works the same way for the VIN field.
     */
    private CustomKeyboard plateKeyboard;
    private String carNumber;
    private String carModel;
    private String engineNumber;
    private String vinCode;
    private String carData;
    private String cityCode;
    private String name;
    private String idType;
    private String idNumber;
    private String mobile;
    private String carType;
    private CustomKeyboard vinKeyboard;
    private CustomDatePicker datePicker;
    /**
     * Parsed from the "result" argument in loadData and written back out unchanged in submitInfo.
     */
    private List<RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean> lastInsuranceList;
    /**
     * loadData overwrites both times with the "shangyeTime" and "jiaoqiangTime" arguments, which
     * may be null.
     */
    private String commercialInsuranceTime = "";//商业保单截止时间
    private String compulsoryInsuranceTime = "";//交强保单截止时间

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete_info, container, false);

        bindClickListeners();
        bindTextWatchers();

        return binding.getRoot();
    }

    private void bindTextWatchers() {
        //车牌号输入监听
        binding.numberValus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    String lastChar = String.valueOf(s.charAt(s.length() - 1));
                    if ("ioIO".contains(lastChar)) {
                        ToastUtil2.showToast(mainActivity, "车牌号中不能包含 " + lastChar);
                    }
                }

                String input = binding.numberValus.getText().toString();
                // The class is negated, so every character not listed is removed; the Latin lists
                // leave out i and o in both cases, so "粤Bo12" becomes "粤B12".
                String regEx = "[^京沪浙苏粤鲁晋冀豫川渝辽吉黑皖鄂湘赣闽陕甘宁蒙津贵云桂琼青新藏港澳台使挂学警领试超应急0123456789abcdefghjklmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(input);
                String filtered = m.replaceAll("").trim();
                // setText fires this watcher again, but the second pass finds nothing to remove
                // and skips setText, which ends the loop.
                if (!input.equals(filtered)) {
                    binding.numberValus.setText(filtered);
                    // Puts the cursor at the end, because setText would otherwise reset it.
                    binding.numberValus.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //车架号输入监听
        binding.typeNumberValus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    String lastChar = String.valueOf(s.charAt(s.length() - 1));
                    // As with the plate, only the last character triggers this toast.
                    if ("ioqIOQ".contains(lastChar)) {
                        ToastUtil2.showToast(mainActivity, "VIN码中不能包含 " + lastChar);
                    }
                }

                String input = binding.typeNumberValus.getText().toString();
                // i, o and q are missing from both letter lists, so "LSVq12" becomes "LSV12".
                String regEx = "[^0123456789abcdefghjklmnprstuvwxyzABCDEFGHJKLMNPRSTUVWXYZ]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(input);
                String filtered = m.replaceAll("").trim();
                if (!input.equals(filtered)) {
                    binding.typeNumberValus.setText(filtered);
                    binding.typeNumberValus.setSelection(filtered.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {
        carType = getArguments().getString("carType");
        // The TypeToken keeps the generic element type; if "result" is missing, Gson returns null
        // and the list stays null.
        lastInsuranceList = new Gson().fromJson(getArguments().getString("result"), new TypeToken<List<RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean>>() {
        }.getType());

        carNumber = getArguments().getString("car_number");
        carModel = getArguments().getString("car_type");
        engineNumber = getArguments().getString("engine_number");
        vinCode = getArguments().getString("var_vin");
        carData = getArguments().getString("car_data");
        cityCode = getArguments().getString("city_code");
        name = getArguments().getString("name");
        idType = getArguments().getString("id_type");
        idNumber = getArguments().getString("id_number");
        mobile = getArguments().getString("mobile");
        commercialInsuranceTime = getArguments().getString("shangyeTime");
        compulsoryInsuranceTime = getArguments().getString("jiaoqiangTime");
        // These setText calls also run the text watchers, so prefilled plate and VIN values are
        // filtered too.
        binding.numberValus.setText(carNumber);
        binding.cheValue.setText(carModel);
        binding.typeNumberValus.setText(vinCode);
        binding.faNumberValus.setText(engineNumber);
        binding.rgSterValueText.setText(carData);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo(MicrophoneServer.TAG + "camera666 onActivityResult", "come2" + " requestCode:" + requestCode + " resultCode:" + resultCode);
        // The check is on resultCode 201 only; requestCode is logged but not compared.
        if (resultCode == 201) {
            // A missing or empty recogResult shows the retry toast and changes no field.
            if(data!=null && !TextUtils.isEmpty(data.getStringExtra("recogResult"))){
                LogStub.logInfo("onActivityResult 201  recogResult", data.getStringExtra("recogResult") + "");
                LogStub.logInfo("onActivityResult 201  devcode", data.getStringExtra("devcode") + "");
                LogStub.logInfo("onActivityResult 201  fullPagePath", data.getStringExtra("fullPagePath") + "");
                String[] recogResult;
                // Items are comma separated, as "label:value"; indexes up to 9 are read, so fewer
                // than ten items throws ArrayIndexOutOfBoundsException.
                recogResult = data.getStringExtra("recogResult").split(",");
                System.out.println("recogResult:" + recogResult[5] + "," + recogResult[6] + "," + recogResult[7] + "," + recogResult[8]);
                // Only the text between the first and second colon is used, so "X:12:30" yields
                // "12"; an item without a colon leaves its field untouched.
                if (recogResult[0].split(":").length > 1) {
                    binding.numberValus.setText(recogResult[0].split(":")[1]);
                }
                if (recogResult[2].split(":").length > 1) {
                }
                if (recogResult[3].split(":").length > 1) {
                }
                // Index 4 fills the model, 5 the VIN, 6 the engine number and 7 the registration
                // date; indexes 2, 3, 8 and 9 are checked but their values are not used.
                if (recogResult[4].split(":").length > 1) {
                    binding.cheValue.setText(recogResult[4].split(":")[1]);
                }
                if (recogResult[5].split(":").length > 1) {
                    binding.typeNumberValus.setText(recogResult[5].split(":")[1]);
                }
                if (recogResult[6].split(":").length > 1) {
                    binding.faNumberValus.setText(recogResult[6].split(":")[1]);
                }
                if (recogResult[7].split(":").length > 1) {
                    binding.rgSterValueText.setText(recogResult[7].split(":")[1]);
                }
                if (recogResult[8].split(":").length > 1) {
                }
                if (recogResult[9].split(":").length > 1) {
                }
            }else{
                ToastUtil2.showToast(mainActivity, "扫描失败,请重试...");
            }

        }

    }


    private void bindClickListeners() {
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        RxView.clicks(binding.emptyVinLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> startPassportScan());
        // Returning false lets the EditText still handle the touch; the VIN keyboard is hidden so
        // that only the plate keyboard is open.
        binding.numberValus.setOnTouchListener((v, event) -> {
            plateKeyboard = new CustomKeyboard(mainActivity, getContext(), binding.numberValus, true);
            plateKeyboard.show();
            if (vinKeyboard != null) {
                vinKeyboard.hide();
            }
            return false;
        });
        // Touching the VIN field opens only the VIN keyboard and leaves the plate keyboard as it
        // is.
        binding.typeNumberValus.setOnTouchListener((v, event) -> {
            vinKeyboard = new CustomKeyboard(mainActivity, getContext(), binding.typeNumberValus, false);
            vinKeyboard.show();
            return false;
        });
        binding.rgDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {

                        // The picked time comes in as "yyyy-MM-dd HH:mm", and only the yyyy-MM-dd
                        // part is shown; text in another shape throws ParseException, which the
                        // callback declares.
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                                "yyyy-MM-dd");
                        binding.rgSterValueText.setText(dateFormatter.format(date));
                    }

                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.setShowTime(true);
                SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Date date1 = new Date();
                // The picker opens at the current time, in the same pattern the callback parses.
                datePicker.show(sdf_.format(date1));
            }
        });

        // This click stream has no throttleFirst, unlike the other buttons in this fragment.
        RxView.clicks(binding.createAddText).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> submitInfo());
    }


    private void startPassportScan() {
        // launchCamera is not called directly; it is passed to
        // permissionHelper.runWithCameraPermission.
        permissionHelper.runWithCameraPermission(() -> launchCamera());
    }

    private void launchCamera() {
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        // nMainId is read from shared preferences and falls back to 6 when it is unset.
        intent.putExtra("nMainId", SharedPreferencesHelper.getInt(mainActivity, "nMainId", 6));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        // Request code 201 is the same value that onActivityResult compares resultCode against.
        startActivityForResult(intent, 201);
    }


    public void submitInfo() {
        Bundle bundle = new Bundle();
        // The fields are checked in the order plate, model, VIN, date; the first empty one shows
        // its toast and stops. For example, a filled plate with an empty model shows "请填写品牌型号" and
        // opens nothing.
        if (TextUtils.isEmpty(binding.numberValus.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请填写车牌号");
        } else {
            bundle.putString("car_number", binding.numberValus.getText().toString());
            if (TextUtils.isEmpty(binding.cheValue.getText().toString())) {
                ToastUtil2.showToast(getActivity(), "请填写品牌型号");
            } else {
                bundle.putString("car_type", binding.cheValue.getText().toString());
                if (TextUtils.isEmpty(binding.typeNumberValus.getText().toString())) {
                    ToastUtil2.showToast(getActivity(), "请填写识别码");
                } else {
                    bundle.putString("var_vin", binding.typeNumberValus.getText().toString());

                    if (TextUtils.isEmpty(binding.rgSterValueText.getText().toString())) {
                        ToastUtil2.showToast(getActivity(), "请填写注册日期");
                    } else {
                        bundle.putString("car_data", binding.rgSterValueText.getText().toString());
                        // The engine number is optional and is forwarded under "car_fa_number"
                        // even when empty.
                        bundle.putString("car_fa_number", binding.faNumberValus.getText().toString());
                        bundle.putString("city_code", cityCode);
                        bundle.putString("type", "2");
                        bundle.putString("name", name);
                        bundle.putString("id_type", idType);
                        bundle.putString("id_number", idNumber);
                        bundle.putString("mobile", mobile);
                        bundle.putString("zzz", "9");
                        bundle.putString("shangyeTime", commercialInsuranceTime);
                        bundle.putString("jiaoqiangTime", compulsoryInsuranceTime);
                        // A null lastInsuranceList is serialised by Gson as the text "null".
                        bundle.putString("result", new Gson().toJson(lastInsuranceList));
                        bundle.putString("carType", carType);
                        // The next fragment is added before popToTag runs with this class's name.
                        addFragment(new SelectInsuranceTypeFragment(), bundle);//选择保险种类
                        popToTag(CompleteInfoFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    }
                }
            }
        }

    }
}
