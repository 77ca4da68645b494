/*
 * Lets a user add or edit one vehicle by scanning its registration certificate or by typing and
 * picking its fields, then either hands the vehicle back through an event or saves it for a
 * customer on the server. The scan result, text watchers, date picker, colour and type dialogs and
 * the model-selection event all write into the single carInfo object, and fillViews copies that
 * object back into the views. The page_type argument sets the mode in loadData, and
 * validateAndSubmit uses it again to choose between posting an event and calling
 * save_customer_car. After a scan, the photo path is kept, the image is uploaded and the views are
 * refreshed. On leaving, a 1006 UserInfo event is posted, with closeLoadData keeping popBack and
 * onDestroyView from both posting it, and the scan files are deleted on a background thread.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentPlusScanLicenseBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventbusCarInfoBean;
import com.garviro.plus.project.boss.bean.otherbean.CarTypeBean;
import com.garviro.plus.project.boss.bean.urlbean.GetCarTypeByVinBean;
import com.garviro.plus.project.boss.bean.urlbean.ShowCarInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.UploadFileBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.listener.ResultCallback;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.ImageUploader;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.PlateNumberValidator;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.garviro.plus.project_base_config.widget.dialog.CarTypeDialog;
import com.garviro.plus.project_base_config.widget.dialog.ColorChooseDialog;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ScanLicenseFragment extends BaseFragment {

    /**
     * Created in createContentView before initListeners runs, so every listener and fillViews
     * relies on it being non-null.
     */
    private FragmentPlusScanLicenseBinding binding;
    /**
     * Built once in initListeners and shared by both date fields; dateType tells its single
     * callback which field to fill.
     */
    private CustomDatePicker datePicker;
    /**
     * Replaced by a new instance on each touch of the plate, VIN or engine field;
     * needsLayoutRefresh hides whichever one was created last.
     */
    private CustomKeyboard keyboard;
    /**
     * 1 adds a car without a server call, 2 adds a car for the customer given by user_store_code,
     * and 3 edits the car given by car_id and car_number.
     */
    private int pageType;
    private String carId, userStoreCode, carNumber;
    /**
     * Starts non-null so text watchers and pickers can write into it before any data loads;
     * handleShowCarResponse replaces the whole object with server data.
     */
    private ShowCarInfoBean.DataBean carInfo = new ShowCarInfoBean.DataBean();
    /**
     * Local file of the last scanned certificate image; fillViews prefers it over the uploaded
     * image URL, and deleteScanPhotos removes it.
     */
    private String photoPath;
    /**
     * Stays -1 only until the first showDatePicker call; while it is -1 the picker callback fills
     * neither field.
     */
    private int dateType = -1;//0为初次登记时间的回调，1为核发日期回调
    /**
     * Becomes true once the 1006 event has been posted or the car has been handed back in mode 1,
     * which stops later 1006 posts.
     */
    private boolean closeLoadData = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initListeners, which attaches listeners to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plus_scan_license, container, false);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Assumes arguments were supplied; getInt returns 0 for a missing page_type, which matches
        // no case and leaves the default titles.
        Bundle arguments = getArguments();
        pageType = arguments.getInt("page_type");
        switch (pageType) {
            case 1:
                binding.tvSave.setText("确定");
                binding.btnSave.setText("确定");
                binding.tvTitle.setText("新增车辆");
                break;
            case 2:
                // Stores the store code in carInfo as well as the field; saveCustomerCar sends
                // only the field.
                carInfo.setUser_store_code(arguments.getString("user_store_code"));
                userStoreCode = arguments.getString("user_store_code");
                LogStub.logInfo("TAG:ScanLicenseFragment", "user_store_code2:" + userStoreCode);
                binding.tvSave.setText("确定");
                binding.btnSave.setText("确定");
                binding.tvTitle.setText("新增车辆");
                break;
            // Edit mode needs both car_id and car_number because loadCarInfo sends both to
            // show_car.
            case 3:
                carId = arguments.getString("car_id");
                userStoreCode = arguments.getString("user_store_code");
                carNumber = arguments.getString("car_number");
                LogStub.logInfo("TAG:ScanLicenseFragment", "user_store_code:" + userStoreCode);
                LogStub.logInfo("TAG:ScanLicenseFragment", "car_number:" + carNumber);
                LogStub.logInfo("TAG:ScanLicenseFragment", "car_id:" + carId);
                binding.tvSave.setText("保存");
                binding.btnSave.setText("保存");
                binding.tvTitle.setText("编辑车辆");
                // The server data replaces carInfo and then fills the form.
                loadCarInfo();
                break;
        }
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // When the custom keyboard container is showing, this hides the keyboard and returns true
        // instead of using the base behaviour, so the key press only closes the keyboard.
        if (((RelativeLayout) mainActivity.findViewById(R.id.rl_keyboard)).getVisibility() == View.VISIBLE) {
            LogStub.logInfo("TAG:ScanLicenseFragment", "hasFocus -------VISIBLE");
            if (keyboard != null) {
                keyboard.hide();
            }
            return true;
        } else {
            return super.needsLayoutRefresh();
        }

    }

    @Override
    public Object getRequestTag() {
        // Returns the fragment itself as the tag.
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts only when popBack has not already posted, so leaving through popBack sends the
        // event once.
        if (!closeLoadData) {
            UserInfo bean = new UserInfo();
            bean.setCode(1006);
            EventBus.getDefault().post(bean);
        }
        // Runs on every view destruction, whether or not a scan happened; the deletion itself is
        // on a worker thread.
        deleteScanPhotos();
    }

    @Override
    public void popBack() {
        // The flag is set before posting, so the later onDestroyView skips its own post.
        super.popBack();
        if (!closeLoadData) {
            closeLoadData = true;
            UserInfo bean = new UserInfo();
            bean.setCode(1006);
            EventBus.getDefault().post(bean);
        }
    }

    //识别的返回的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch tests resultCode, not requestCode: the camera screen is expected to return
        // 201 as its result code on success. An empty or missing recogResult shows the retry
        // toast.
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("TAG:ScanLicenseFragment" + "camera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (resultCode) {
            case 201: {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                    LogStub.logInfo("onActivityResult 201  recogResult", data.getStringExtra("recogResult") + "");
                    LogStub.logInfo("onActivityResult 201  devcode", data.getStringExtra("devcode") + "");
                    LogStub.logInfo("onActivityResult 201  fullPagePath", data.getStringExtra("fullPagePath") + "");
                    // Kept so fillViews can show the local image and uploadLicenseImage can send
                    // it.
                    photoPath = data.getCharSequenceExtra("fullPagePath").toString();
                    String result = data.getStringExtra("recogResult");
                    //---------------------返回结果-----------------------------
                    String[] net = result.split(",");
                    // recogResult is a comma-separated list of label:value pairs read by position:
                    // 0 plate, 2 owner, 3 address, 4 model, 5 VIN, 6 engine, 7 register date, 8
                    // issue date, 9 use character; position 1 is not read.
                    System.out.println("recogResult:" + net[5] + "," + net[6] + "," + net[7] + "," + net[8]);
                    // Each pair is split on colons. "X:ABC" gives ["X","ABC"] and stores ABC,
                    // while "X:" gives only ["X"] because split drops trailing empty strings, so
                    // the field is left unchanged. Only the text between the first and second
                    // colon is kept.
                    if (net[0].split(":").length > 1) {
                        carInfo.setCar_number(net[0].split(":")[1]);
                    }
                    if (net[2].split(":").length > 1) {
                        carInfo.setOwner(net[2].split(":")[1]);
                    }
                    if (net[3].split(":").length > 1) {
                        carInfo.setAddress(net[3].split(":")[1]);
                    }
                    if (net[4].split(":").length > 1) {
                        carInfo.setModel(net[4].split(":")[1]);
                    }
                    if (net[5].split(":").length > 1) {
                        carInfo.setVin(net[5].split(":")[1]);
                    }
                    if (net[6].split(":").length > 1) {
                        carInfo.setEngine_number(net[6].split(":")[1]);
                    }
                    if (net[7].split(":").length > 1) {
                        carInfo.setRegister_date(net[7].split(":")[1]);
                    }
                    if (net[8].split(":").length > 1) {
                        carInfo.setIssue_date(net[8].split(":")[1]);
                    }
                    if (net[9].split(":").length > 1) {
                        carInfo.setUse_character(net[9].split(":")[1]);
                    }
                    // The rescan controls replace the bottom save button once a scan exists; the
                    // form is filled only in the upload callback.
                    binding.layoutRescan.setVisibility(View.VISIBLE);
                    binding.btnSave.setVisibility(View.GONE);
                    uploadLicenseImage();

                } else {
                    ToastUtil2.showToast(mainActivity, "扫描失败,请重试...");
                }
                break;
            }
            default:
                break;
        }
    }

    //初始化监听器
    private void initListeners() {
        //关闭此页面
        Observable<Void> closeClicks = RxView.clicks(binding.ivClose).throttleFirst(1, TimeUnit.SECONDS);
        // throttleFirst passes the first click and ignores further clicks for one second, so quick
        // double taps do not open two screens or send two saves.
        closeClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> popBack());
        //扫描证件
        Observable<Void> scanClicks = RxView.clicks(binding.layoutScan).throttleFirst(1, TimeUnit.SECONDS);
        // Both the scan area and the rescan button go through the permission request before the
        // camera opens.
        scanClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> requestCameraPermission());
        // 重新认证车辆证件照
        Observable<Void> rescanClicks = RxView.clicks(binding.btnRescan).throttleFirst(1, TimeUnit.SECONDS);
        rescanClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> requestCameraPermission());
        //保存车辆信息
        Observable<Void> tvSaveClicks = RxView.clicks(binding.tvSave).throttleFirst(1, TimeUnit.SECONDS);
        // The top text and the bottom button run the same validation and save.
        tvSaveClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> validateAndSubmit());
        //保存车辆信息
        Observable<Void> btnSaveClicks = RxView.clicks(binding.btnSave).throttleFirst(1, TimeUnit.SECONDS);
        btnSaveClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> validateAndSubmit());
        //选择品牌
        Observable<Void> carBrandClicks = RxView.clicks(binding.layoutCarBrand).throttleFirst(1, TimeUnit.SECONDS);
        carBrandClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> openCarBrand());
        //选择车身颜色
        Observable<Void> bodyColorClicks = RxView.clicks(binding.layoutCarBodyColor).throttleFirst(1, TimeUnit.SECONDS);
        bodyColorClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> openColorPicker());
        //选择车辆类型
        Observable<Void> carTypeClicks = RxView.clicks(binding.layoutCarType).throttleFirst(1, TimeUnit.SECONDS);
        carTypeClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> openCarType());
        //选择初次登记时间
        Observable<Void> registerDateClicks = RxView.clicks(binding.layoutRegisterDate).throttleFirst(1, TimeUnit.SECONDS);
        // The argument selects the field the shared picker fills: 0 is the register date, 1 is the
        // issue date.
        registerDateClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> showDatePicker(0));
        //选择核发日期
        Observable<Void> issueDateClicks = RxView.clicks(binding.layoutIssueDate).throttleFirst(1, TimeUnit.SECONDS);
        issueDateClicks.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> showDatePicker(1));
        //时间选择控件初始化
        datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
            // The picker returns "yyyy-MM-dd HH:mm". It is parsed and reformatted to the date
            // alone, so "2015-03-08 10:20" is shown and stored as "2015-03-08". A string in
            // another format throws ParseException out of the callback.
            @Override
            public void onTimeSelected(String time) throws ParseException {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                String formatTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (dateType == 0) {
                    binding.tvRegisterDate.setText(formatTime);
                    carInfo.setRegister_date(formatTime);
                } else if (dateType == 1) {
                    binding.tvIssueDate.setText(formatTime);
                    carInfo.setIssue_date(formatTime);
                }
            }
        }, "1997-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // The picker range runs from 1997-01-01 00:00 to the moment the listeners are set up,
        // which is why showDatePicker replaces older stored dates.
        datePicker.setScrollLoop(true);
        //点击车牌显示键盘
        binding.etCarNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The true flag is passed only for the plate field; the VIN and engine fields pass
                // false. Returning false leaves the touch unconsumed, so the EditText still
                // handles it.
                keyboard = new CustomKeyboard(mainActivity, getContext(), binding.etCarNumber, true);
                keyboard.show();
                return false;
            }
        });
        binding.etCarNumber.addTextChangedListener(new SimpleTextWatcher() {

            // Warns when the newest character is an i or o, then removes every character outside
            // the allowed class, including those letters.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    String lastInputStr = String.valueOf(s.charAt(s.length() - 1));
                    String temp = "ioIO";
                    if (temp.contains(lastInputStr)) {
                        ToastUtil2.showToast(mainActivity, "车牌号中不能包含 " + lastInputStr);
                    }
                }
                // The ASCII part of the class is the digits and the letters without i and o, upper
                // and lower case. For example, "ab-1" becomes "ab1".
                String input = binding.etCarNumber.getText().toString();
                //只保留省份简称、特殊字和车牌允许的字母数字
                String stringFilter = Pattern.compile("[^\u4eac\u6caa\u6d59\u82cf\u7ca4\u9c81\u664b\u5180\u8c6b\u5ddd\u6e1d\u8fbd\u5409\u9ed1\u7696\u9102\u6e58\u8d63\u95fd\u9655\u7518\u5b81\u8499\u6d25\u8d35\u4e91\u6842\u743c\u9752\u65b0\u85cf\u6e2f\u6fb3\u53f0\u4f7f\u6302\u5b66\u8b66\u9886\u8bd5\u8d85\u5e94\u60250123456789abcdefghjklmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ]")
                        .matcher(input).replaceAll("").trim();
                // setText is called only when filtering changed the text. It re-enters this
                // watcher, and on the second pass the text already matches, which ends the loop;
                // the cursor is then moved to the end.
                if (!input.equals(stringFilter)) {
                    binding.etCarNumber.setText(stringFilter);
                    binding.etCarNumber.setSelection(stringFilter.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored upper-cased and trimmed, so lower-case input still reaches the plate
                // check in validateAndSubmit as upper case.
                String carNumber = s.toString().trim().toUpperCase();
                carInfo.setCar_number(carNumber);
            }
        });

        //所有者
        binding.etOwner.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String owner = s.toString().trim();
                carInfo.setOwner(owner);
            }
        });
        //点击VIN码显示键盘
        binding.etVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboard = new CustomKeyboard(mainActivity, getContext(), binding.etVin, false);
                keyboard.show();
                return false;
            }
        });
        binding.etVin.addTextChangedListener(new SimpleTextWatcher() {

            // The VIN filter also drops q, giving the letters without i, o and q plus the digits.
            // It uses the same set-and-compare step as the plate field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    String lastInputStr = String.valueOf(s.charAt(s.length() - 1));
                    String temp = "ioqIOQ";
                    if (temp.contains(lastInputStr)) {
                        ToastUtil2.showToast(mainActivity, "VIN码中不能包含 " + lastInputStr);
                    }
                }
                String input = binding.etVin.getText().toString();
                //只保留VIN码允许的字母数字
                String stringFilter = Pattern.compile("[^0123456789abcdefghjklmnprstuvwxyzABCDEFGHJKLMNPRSTUVWXYZ]")
                        .matcher(input).replaceAll("").trim();
                if (!input.equals(stringFilter)) {
                    binding.etVin.setText(stringFilter);
                    binding.etVin.setSelection(stringFilter.length());
                }
            }

            // Only a VIN of exactly 17 characters starts a lookup. With no brand chosen yet it
            // queries at once. With a brand already set it asks first, except in edit mode, where
            // a loaded VIN does not prompt.
            @Override
            public void afterTextChanged(Editable s) {
                String vin = s.toString().trim().toUpperCase();
                carInfo.setVin(vin);
                // Every edit that leaves 17 characters fires again, so setting the same VIN twice
                // would repeat the lookup; fillViews avoids that by not resetting an unchanged
                // VIN.
                if (vin.length() == 17) {
                    if (TextUtils.isEmpty(carInfo.getCar_brand())) {
                        queryCarByVin(vin);
                    } else {
                        if (pageType != 3) {
                            showVinConfirmDialog(vin);
                        }
                    }
                }
            }
        });
        //点击发动机号码显示键盘
        binding.etEngineNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboard = new CustomKeyboard(mainActivity, getContext(), binding.etEngineNumber, false);
                keyboard.show();
                return false;
            }
        });
        binding.etEngineNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String engine_number = s.toString().trim().toUpperCase();
                carInfo.setEngine_number(engine_number);
            }
        });
        //车辆型号
        binding.etModel.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String model = s.toString().trim().toUpperCase();
                carInfo.setModel(model);
            }
        });
        //地址
        binding.etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String address = s.toString().trim();
                carInfo.setAddress(address);
            }
        });
        //选择使用性质
        binding.rgUseCharacter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The selected option is shown in larger text (13 against 11), and the Chinese label
            // is stored; fillViews reads that same label back to restore the selection.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbBusiness) {
                    binding.rbBusiness.setTextSize(13);
                    binding.rbNonBusiness.setTextSize(11);
                    carInfo.setUse_character("营运");
                } else {
                    binding.rbBusiness.setTextSize(11);
                    binding.rbNonBusiness.setTextSize(13);
                    carInfo.setUse_character("非营运");
                }
            }
        });
    }

    /**
     * 选择品牌
     */
    private void openCarBrand() {
        // Brand, type and spec from this screen come back through onMainEventBus.
        addFragment(new CarBrandFragment(), null);
    }

    /**
     * 选择车身颜色
     */
    private void openColorPicker() {
        // The current colour is passed in so the dialog can start from it; the chosen name is
        // shown and stored as it is.
        ColorChooseDialog chooseColorDialog = new ColorChooseDialog(mainActivity, carInfo.getCar_body_color());
        chooseColorDialog.setOnColorSelectListener(new ColorChooseDialog.OnColorSelectListener() {
            @Override
            public void onColorSelected(String selectColorName) {
                binding.tvCarBodyColor.setText(selectColorName);
                carInfo.setCar_body_color(selectColorName);
            }
        });
        EditText editText = new EditText(mainActivity);
        chooseColorDialog.setView(editText);
        chooseColorDialog.setAnimated(false);
        chooseColorDialog.show();
        // The window is read after show() and docked to the bottom at full width.
        Window dialogWindow = chooseColorDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 选择车辆类型
     */
    private void openCarType() {
        // The chosen name goes into cartype, which is a separate field from car_type; car_type is
        // filled only by model selection or loaded data.
        CarTypeDialog dialog = new CarTypeDialog(mainActivity, carInfo.getCartype());
        dialog.setOnCarTypeSelectListener(new CarTypeDialog.OnCarTypeSelectListener() {
            @Override
            public void onCarTypeSelected(CarTypeBean data) {
                binding.tvCarType.setText(data.getName());
                carInfo.setCartype(data.getName());
            }
        });
        dialog.setAnimated(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //请求打开摄像头的权限
    private void requestCameraPermission() {
        // The camera opens only from the permission helper's granted callback.
        permissionHelper.requestCamera(() -> {
            startCameraScan();
        });
    }

    private void startCameraScan() {
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        // nMainId comes from the scanner's shared preferences, falling back to 6 when none is
        // stored.
        intent.putExtra("nMainId", SharedPreferencesHelper.getInt(mainActivity, "nMainId", 6));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        // Request code 201; onActivityResult acts on result code 201.
        startActivityForResult(intent, 201);
    }

    //检验结果并保存
    private void validateAndSubmit() {
        // The checks run in this order and stop at the first failure, so only one toast shows. A
        // VIN longer than 17 characters passes here.
        if (TextUtils.isEmpty(carInfo.getVin()) || carInfo.getVin().length() < 17) {
            ToastUtil2.showToast(mainActivity, "车辆识别代码不正确!");
            return;
        }
        if (TextUtils.isEmpty(carInfo.getCar_number()) || !PlateNumberValidator.isPlateNumber(carInfo.getCar_number())) {
            ToastUtil2.showToast(mainActivity, "车牌号不正确!");
            return;
        }
        // Brand, type and spec are all required; they are set only by the model-selection event or
        // by loaded car data.
        if (TextUtils.isEmpty(carInfo.getCar_brand()) || TextUtils.isEmpty(carInfo.getCar_type()) || TextUtils.isEmpty(carInfo.getCars_spec())) {
            ToastUtil2.showToast(mainActivity, "车辆信息需要填写!");
            return;
        }
        switch (pageType) {
            case 1:
                // Mode 1 sends no request: the car goes back as a sticky event with code 0, and
                // the flag keeps the 1006 event from also being posted on the way out.
                closeLoadData = true;
                EventBus.getDefault().postSticky(new EventbusCarInfoBean(0, carInfo));
                popBack();
                break;
            case 2:
                saveCustomerCar();
                break;
            case 3:
                saveCustomerCar();
                break;
        }
    }

    /**
     * 日历弹框
     *
     * @param pos 0为初次登记时间，1为核发日期
     */
    private void showDatePicker(int pos) {
        // Stored before show so the single picker callback knows which field to fill.
        dateType = pos;
        String date = "";
        if (dateType == 0) {
            date = carInfo.getRegister_date();
        } else if (dateType == 1) {
            date = carInfo.getIssue_date();
        }
        String selectTime = "";
        // Falls back to the current time when the stored date is empty, not valid as yyyy-MM-dd,
        // or before 1997. For example, "1995-06-01" gives year 1995, which is below 1997, so the
        // picker opens at now. Short-circuiting means substring runs only on a date that already
        // passed isValidDate.
        if (TextUtils.isEmpty(date) || !datePicker.isValidDate(date, "yyyy-MM-dd") || Integer.parseInt(date.substring(0, 4)) < 1997) {
            selectTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        } else {
            selectTime = date;
        }
        datePicker.show(selectTime);
    }

    private void loadCarInfo() {
        // The loading state covers the form until the callback shows the content state on success
        // or the error state on failure.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        final HashMap<String, String> params = new HashMap<>();
        params.put("car_id", carId);
        params.put("car_number", carNumber);
        // Sends car_id and car_number to /customer/show_car on the shown host. The callback
        // overload taking an Exception handles failure, and the one taking a response handles
        // replies.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.service.example").b("/customer/show_car").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c requestMessage, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + requestMessage.toString());

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c requestMessage, d response) {
                try {
                    // The content state is shown before parsing, so a reply whose code is not 200
                    // still reveals the form.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    handleShowCarResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //保存当前客户的一些车辆信息
    private void saveCustomerCar() {
        // The dialog is dismissed in both callback overloads.
        loadingDialog.show();
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_store_code", userStoreCode);
        params.put("car_number", carInfo.getCar_number() + "");
        // An empty car_id is sent when adding and the loaded id when editing, which is how one
        // endpoint serves both modes.
        if (pageType == 3) {
            params.put("car_id", carId);
        } else {
            params.put("car_id", "");
        }
        params.put("vin", carInfo.getVin() + "");
        params.put("car_brand", carInfo.getCar_brand() + "");
        params.put("car_type", carInfo.getCar_type() + "");
        params.put("cars_spec", carInfo.getCars_spec() + "");
        params.put("spec_id", carInfo.getSpec_id() + "");
        params.put("tid", carInfo.getTid() + "");
        params.put("images", carInfo.getImages() + "");
        params.put("engine_number", carInfo.getEngine_number() + "");
        params.put("register_date", carInfo.getRegister_date() + "");
        params.put("issue_date", carInfo.getIssue_date() + "");
        params.put("use_character", carInfo.getUse_character() + "");
        params.put("address", carInfo.getAddress() + "");
        params.put("owner", carInfo.getOwner() + "");
        putNonNull(params,"car_body_color",carInfo.getCar_body_color());
        putNonNull(params,"model",carInfo.getModel());

        // Logs the full parameter map under this fragment's tag before sending.
        printParams(params,"TAG:ScanLicenseFragment");
        // The reply is handled by handleSaveResponse; errors thrown while handling it are caught
        // and printed.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.service.example").b("/customer/save_customer_car").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c requestMessage, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                System.out.println("e  AAA  : " + requestMessage.toString());

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c requestMessage, d response) {
                loadingDialog.dismiss();
                try {
                    handleSaveResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //根据Vin码后去车辆信息
    private void queryCarByVin(String vin) {
        // On the success path, handleVinResponse dismisses the dialog.
        loadingDialog.show();
        final HashMap<String, String> params = new HashMap<>();
        params.put("vin", vin);
        // Sends only the 17-character VIN to /customer/get_car_by_vin.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.service.example").b("/customer/get_car_by_vin").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c requestMessage, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                System.out.println("e  AAA  : " + requestMessage.toString());

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c requestMessage, d response) {
                try {
                    LogStub.logInfo("TAG:ScanLicenseFragment", response.toString());
                    handleVinResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //增&改车辆信息响应
    private void handleSaveResponse(d response) {
        // The body is parsed only when c() returns 200. A JSON body without code or msg throws
        // JSONException, which is caught and printed, with no toast.
        if (response.c() == 200) {
            String rspResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:ScanLicenseFragment", rspResult);
            if (rspResult != null) {
                try {
                    loadingDialog.dismiss();
                    JSONObject object = new JSONObject(rspResult);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // The body's own code field must be the string "200". Otherwise msg is shown
                    // as a toast and the page stays open.
                    if (TextUtils.equals("200", code)) {
                        ToastUtil2.showToast(mainActivity, "提交成功");
                        // Sticky, so a screen subscribing after this pop still receives the
                        // refresh request with "0".
                        EventBus.getDefault().postSticky(new EventBusRefreshUserDetailBean("0"));
                        popBack();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //获取车辆信息响应
    private void handleShowCarResponse(d response) {
        // Same gating as handleSaveResponse: c() must return 200 and the body code must be "200".
        if (response.c() == 200) {
            String rspResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:ScanLicenseFragment", rspResult);
            if (rspResult != null) {
                try {
                    loadingDialog.dismiss();
                    JSONObject object = new JSONObject(rspResult);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        ShowCarInfoBean showCarInfo = gson.fromJson(rspResult, ShowCarInfoBean.class);
                        // Replaces carInfo rather than merging, so values typed before the reply
                        // are lost; fillViews then writes the server values into the views.
                        carInfo = showCarInfo.getData();
                        fillViews();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //根据VIN码响应
    private void handleVinResponse(d response) {
        // Dismissed at the start so the dialog closes even when c() does not return 200.
        loadingDialog.dismiss();
        if (response.c() == 200) {
            String rspResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:ScanLicenseFragment", rspResult);
            if (rspResult != null) {
                try {
                    loadingDialog.dismiss();
                    JSONObject object = new JSONObject(rspResult);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        GetCarTypeByVinBean carType = gson.fromJson(rspResult, GetCarTypeByVinBean.class);
                        List<GetCarTypeByVinBean.DataBean.TypeListBean> types = carType.getData().getType_list();
                        // With no candidate types the user picks a brand by hand. Otherwise the
                        // raw JSON reply is passed under "models" to the model-selection screen.
                        if (types == null || types.size() == 0) {
                            openCarBrand();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("models", rspResult);
                            addFragment(new SelectCarModelFragment(), bundle);
                        }
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //响应选择车辆的EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean results) {
        // Only msg "0" applies a selection. The brand, type, spec, spec id, tid and brand image
        // are copied in, the "closebean" entry is removed from GlobalDataStore, and the form is
        // refreshed.
        if (TextUtils.equals(results.getMsg(), "0")) {
            carInfo.setCar_brand(results.getCar_brand());
            carInfo.setCar_type(results.getCar_type());
            carInfo.setCars_spec(results.getCars_spec());
            carInfo.setSpec_id(results.getSpec_id());
            carInfo.setTid(results.getTid());
            carInfo.setBrand_images(results.getBrand_img());
            LogStub.logInfo("TAG:ScanLicenseFragment", results.getCar_brand() + "==" + results.getCar_type() + "==" + results.getCars_spec() + "==" + results.getSpec_id() + "==");
            GlobalDataStore.getInstance().remove("closebean");
            fillViews();
        }
    }

    //填充数据到UI
    private void fillViews() {
        // A local scan photo takes priority. Only without one is the uploaded image URL loaded,
        // and in that case the rescan layout replaces the save button, as after a scan.
        if (photoPath != null) {
            binding.ivLicense.setImageBitmap(BitmapFactory.decodeFile(photoPath));
            binding.ivLicense.setVisibility(View.VISIBLE);
            binding.layoutScan.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(carInfo.getImages())) {
            binding.layoutRescan.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.GONE);
            binding.ivLicense.setVisibility(View.VISIBLE);
            binding.layoutScan.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(carInfo.getImages(), binding.ivLicense, true);
        }
        // Each setText fires the field's watcher, which writes the value back into carInfo
        // upper-cased or trimmed.
        binding.etCarNumber.setText(carInfo.getCar_number());
        binding.etOwner.setText(carInfo.getOwner());
        // The VIN is reset only when empty or different, since setting the same 17 characters
        // again would rerun the VIN lookup or dialog.
        String myVin = binding.etVin.getText().toString().trim();
        if (TextUtils.isEmpty(myVin) || !myVin.equals(carInfo.getVin())) {
            binding.etVin.setText(carInfo.getVin());
        }
        binding.etEngineNumber.setText(carInfo.getEngine_number());
        binding.etModel.setText(carInfo.getModel());
        // Shown as brand, type and spec joined by spaces; a missing part appears as "null".
        binding.tvCarBrand.setText(carInfo.getCar_brand() + " " + carInfo.getCar_type() + " " + carInfo.getCars_spec());
        binding.tvCarBodyColor.setText(carInfo.getCar_body_color());
        binding.tvRegisterDate.setText(carInfo.getRegister_date());
        binding.tvIssueDate.setText(carInfo.getIssue_date());
        binding.etAddress.setText(carInfo.getAddress());
        // Any stored use character other than the exact Chinese business label selects the
        // non-business option; an empty value leaves both options unchanged.
        if (!TextUtils.isEmpty(carInfo.getUse_character())) {
            if (TextUtils.equals("营运", carInfo.getUse_character())) {
                binding.rbBusiness.setChecked(true);
            } else {
                binding.rbNonBusiness.setChecked(true);
            }
        }
        // 设置车辆类型
        String type = carInfo.getCartype() == null ? "" : carInfo.getCartype();
        // First normalises cartype: "1", "2", "3" and "9" are kept and anything else becomes "".
        // For example, "5" becomes "", and the next switch shows the other label and stores "9".
        switch (type) {
            case "1":
                type = "1";
                break;
            case "2":
                type = "2";
                break;
            case "3":
                type = "3";
                break;
            case "9":
                type = "9";
                break;
            default:
                type = "";
                break;
        }

        // Maps the code to its label and writes the code back into carInfo, so after this call
        // cartype is always "1", "2", "3" or "9".
        switch (type) {
            case "1":
                binding.tvCarType.setText("小型车");
                carInfo.setCartype("1");
                break;
            case "2":
                binding.tvCarType.setText("大中型客车");
                carInfo.setCartype("2");
                break;
            case "3":
                binding.tvCarType.setText("大型货车");
                carInfo.setCartype("3");
                break;
            default:
                binding.tvCarType.setText("其他");
                carInfo.setCartype("9");
                break;
        }
    }

    //删除扫描图片
    private void deleteScanPhotos() {
        // Runs off the main thread. It deletes the scan photo when its path is set, and always
        // deletes the wtimage folder under external storage.
        new Thread(() -> {
            if (!TextUtils.isEmpty(photoPath)) {
                FileUtil.deleteFile(new File(photoPath));
            }
            String savePath = Environment.getExternalStorageDirectory() + File.separator + "wtimage";
            FileUtil.deleteFile(new File(savePath));
            LogStub.logInfo("TAG:ScanLicenseFragment","删除扫描照片");
        }).start();
    }

    //车辆VIN码获取车辆型号提示
    private void showVinConfirmDialog(String vin) {
        // The primary click does nothing; only the secondary click queries the VIN.
        InfoDialog infoDialog = new InfoDialog(mainActivity, getString(R.string.vin_get_car_type_notice), "取消", "查询");
        infoDialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {

            }

            @Override
            public void onSecondaryClick() {
                queryCarByVin(vin);
            }

        });
        infoDialog.show();
    }

    //上传证件照
    private void uploadLicenseImage() {
        // The loading dialog stays up until the uploader callback.
        loadingDialog.show();
        ImageUploader imageUploader = new ImageUploader(mainActivity);
        imageUploader.setCallback(new ResultCallback() {
            @Override
            public void onResult(int type, String msg) {
                loadingDialog.dismiss();
                // Type 1 is the failure path, with an optional message. Any other type treats msg
                // as JSON and stores its file URL in images, which is sent as images on save.
                if (type == 1) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } else {
                    UploadFileBean bean = JSON.parseObject(msg, UploadFileBean.class);
                    carInfo.setImages(bean.getData().getFileurl());
                }
                // Runs on both paths, so the recognised fields appear even when the upload fails.
                fillViews();
            }
        });
        // Uploads the scanned file under the "license" label.
        imageUploader.upload("license", photoPath);
    }
}
