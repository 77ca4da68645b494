/*
 * Runs the insurance home screen. The user identifies a car either by plate number or by VIN plus
 * engine number. The values can be typed through custom keyboards, where text watchers strip
 * disallowed characters, or filled in from the plate and driving-licence camera screens through
 * onActivityResult. Valid input opens the renewal details screen, and the search button opens the
 * search screen. Both carry cityCode, which starts as "1" and is replaced either by the first
 * entry of the city-list response or by a city event. A bottom popup switches between the
 * not-quoted and quoted child fragments and shows their counts, which come from a network request
 * started in loadData.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentInsuranceHomeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.EventBusSelectCityBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.InsureImageBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.SelectCityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能：保险的首页
 */
public class InsuranceHomeFragment extends BaseFragment {
    private FragmentInsuranceHomeBinding binding;
    /**
     * Replaced by a new keyboard on every touch of the plate field; the null checks elsewhere only
     * hide the most recent one.
     */
    private CustomKeyboard plateTipPopup;
    /**
     * Shared by the VIN field and the engine-number field, so it holds whichever of the two
     * keyboards was opened last.
     */
    private CustomKeyboard vinTipPopup;
    private PopupWindow bottomPopup;
    private View popupView;
    private TextView notPriceText;
    private TextView notPriceCountText;
    private TextView isPriceText;
    private TextView isPriceCountText;
    private RelativeLayout notPriceLayout;
    private RelativeLayout isPriceLayout;
    private TextView passText;
    private HomeNotTakePriceFragment notTakePriceFragment;
    private HomeIsOkTakePriceFragment isTakePriceFragment;
    /**
     * City code sent to the child fragments, the search screen and the renewal screen. It changes
     * only in handleCityResponse and onMainEventBus.
     */
    private String cityCode = "1";
    private String province = "";
    private String carNumber;
    /**
     * Makes showPlateTab request the city list only on its first call.
     */
    private boolean firstLoad = true;
    private String carType;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view setup below reads binding, so inflation has to come first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_home, container, false);
        bindClicks();//初始化点击事件
        // Creates the popup, including the count TextViews that handleWaitQuoteResponse later
        // writes to.
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        initPopup();//初始化弹窗
        initVinWatcher();//初始化VIN监听
        initPlateWatcher();//初始化车牌号的监听
    }

    @Override
    public void loadData() {

        /***获取出来车牌号进行数据的显示*/
        carNumber = getArguments().getString("car_number");
        carType = getArguments().getString("carType");
        binding.editCarType.setText(carNumber);

        // Also starts the quote-count request, and puts the state layout into its loading state
        // until the advertise request answers.
        requestAdvertise();//获取保险的图片
        // Runs after the requests are sent, so the child fragments receive whatever cityCode holds
        // now (the default "1" on a first load).
        initFragments();//初始化待报价和已报价的fragment

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Closes the bottom popup if it exists, then returns the base class answer unchanged.
        if (bottomPopup != null) {
            bottomPopup.dismiss();
        }

        return super.needsLayoutRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("AuthServicecamera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        Bundle bundle = new Bundle();
        // Branches on the result code that the camera screen returned, not on the request code. So
        // 200 and 201 here depend on what those activities set.
        switch (resultCode) {
            case 200:
                if (data == null || TextUtils.isEmpty(data.getCharSequenceExtra("number"))) {
                    ToastUtil.showToast(mainActivity, "扫描失败,请重试...");
                    return;
                }else {
                    LogStub.logInfo("onActivityResult 200", "" + data.getCharSequenceExtra("number"));
                    LogStub.logInfo("onActivityResult 200", "" + data.getCharSequenceExtra("path"));
                    LogStub.logInfo("onActivityResult 200", "" + data.getCharSequenceExtra("color"));
                    LogStub.logInfo("onActivityResult 200", "" + data.getCharSequenceExtra("bodyColorCode"));
                    String number = data.getCharSequenceExtra("number").toString();
                    binding.editCarType.setText(number);
                }
                break;
            case 201:
                if (data == null || TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                    com.example.lixiang.imageload.utils.ToastUtil.showToast(mainActivity, "行驶证扫描失败,请重试...");
                    return;
                }else {
                    /**行驶证识别结果的返回*/
                    String recogResult = data.getStringExtra("recogResult");
                    // The recognition string is a comma-separated list of "label:value" fields.
                    // Index 0 is read as the plate, 5 as the VIN and 6 as the engine number.
                    String[] result = recogResult.split(",");
                    // A field without a colon splits into one part and is skipped. A field
                    // "x:AB12" splits into ["x","AB12"], so "AB12" is written.
                    if (result[0].split(":").length > 1) {
                        /**车牌的显示*/
                        binding.editCarType.setText(result[0].split(":")[1]);
                    }
                    if (result[5].split(":").length > 1) {
                        /**vin的显示*/
                        binding.editVin.setText(result[5].split(":")[1]);
                    }
                    if (result[6].split(":").length > 1) {
                        /**发动机号*/
                        binding.editNumber.setText(result[6].split(":")[1]);
                    }
                }
                break;
        }
    }

    /***点击事件的处理*/
    private void bindClicks() {
        //返回
        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Every button below uses throttleFirst(1 second). The first tap acts, and
                    // further taps within that second are dropped.
                    popBack();
                });
        //车牌
        RxView.clicks(binding.reRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    showPlateTab();
                });
        //车牌查询
        RxView.clicks(binding.imageSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    goToSearch();
                });
        //车架号
        RxView.clicks(binding.reLift)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    showVinTab();
                });
        //选择城市
        RxView.clicks(binding.selectAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    goToSelectCity();
                });
        //点击按钮
        RxView.clicks(binding.reBottom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    showBottomPopup();
                });
        //扫描车牌
        RxView.clicks(binding.imageSao)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    openPlateCamera();
                });
        //初始化车牌号的键盘
        binding.editCarType.setOnTouchListener((view, motionEvent) -> {
            // A new keyboard is built on each touch. Returning false lets the EditText still
            // handle the touch itself.
            plateTipPopup = new CustomKeyboard(mainActivity, getContext(), binding.editCarType, true);
            plateTipPopup.show();
            return false;
        });
        //初始化vin的键盘
        binding.editVin.setOnTouchListener((view, motionEvent) -> {
            vinTipPopup = new CustomKeyboard(mainActivity, getContext(), binding.editVin, false);
            vinTipPopup.show();
            return false;
        });
        /**发动机号码*/
        binding.editNumber.setOnTouchListener((view, motionEvent) -> {
            // Stores into vinTipPopup as well, replacing any VIN keyboard reference held there.
            vinTipPopup = new CustomKeyboard(mainActivity, getContext(), binding.editNumber, false);
            vinTipPopup.show();
            hideKeyboard(getActivity());
            return false;
        });
        //车牌号继续报价
        RxView.clicks(binding.sureLetf)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    goToRenewalByPlate();
                });
        //VIN继续报价
        RxView.clicks(binding.sureRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    goToRenewalByVin();
                });

        //扫描车架号
        RxView.clicks(binding.imageSanVin)
                .throttleWithTimeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    startVinCamera();
                });

    }

    /**
     * 初始化所有的弹窗
     */
    public void initPopup() {
        popupView = View.inflate(getActivity(), R.layout.item_pop_bottom, null);
        bottomPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        notPriceText = (TextView) popupView.findViewById(R.id.text_not);
        notPriceCountText = (TextView) popupView.findViewById(R.id.text_not_valus);
        isPriceText = (TextView) popupView.findViewById(R.id.text_yi);
        isPriceCountText = (TextView) popupView.findViewById(R.id.text_yi_valus);
        notPriceLayout = (RelativeLayout) popupView.findViewById(R.id.not_re);
        isPriceLayout = (RelativeLayout) popupView.findViewById(R.id.not_is);
        passText = (TextView) popupView.findViewById(R.id.pass);
        // Not focusable and not outside-touchable, so the popup is closed only by its own pass,
        // not-quoted or quoted items, or by needsLayoutRefresh.
        bottomPopup.setBackgroundDrawable(new BitmapDrawable());
        bottomPopup.setFocusable(false);
        bottomPopup.setOutsideTouchable(false);
        bottomPopup.setTouchable(true);
        bottomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.6 dimming that showBottomPopup applies to the whole activity
                // window.
                setWindowAlpha(1f);
            }
        });


        RxView.clicks(passText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    bottomPopup.dismiss();
                    binding.qieImage.setImageResource(R.drawable.dowu_dowun);
                });
        RxView.clicks(notPriceLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Marks the not-quoted item as selected (blue, bold) and the quoted item as
                    // unselected (grey, normal). It then shows the matching child fragment and
                    // hides the other, so both keep their state.
                    binding.qieImage.setImageResource(R.drawable.dowu_dowun);
                    notPriceText.setTextColor(Color.parseColor("#4A90E2"));
                    notPriceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    notPriceCountText.setTextColor(Color.parseColor("#4A90E2"));
                    notPriceCountText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    isPriceText.setTextColor(Color.parseColor("#4A4A4A"));
                    isPriceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    isPriceCountText.setTextColor(Color.parseColor("#4A4A4A"));
                    isPriceCountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.textReBo.setText("待报价");
                    // commitAllowingStateLoss does not throw if the activity state has already
                    // been saved, but the change may then be lost on restore.
                    getChildFragmentManager().beginTransaction().show(notTakePriceFragment).hide(isTakePriceFragment).commitAllowingStateLoss();
                    bottomPopup.dismiss();
                });
        RxView.clicks(isPriceLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Mirror of the not-quoted branch, with the colours, label and fragment
                    // visibility swapped.
                    binding.qieImage.setImageResource(R.drawable.dowu_dowun);
                    notPriceText.setTextColor(Color.parseColor("#4A4A4A"));
                    notPriceCountText.setTextColor(Color.parseColor("#4A4A4A"));
                    notPriceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    notPriceCountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    isPriceText.setTextColor(Color.parseColor("#4A90E2"));
                    isPriceCountText.setTextColor(Color.parseColor("#4A90E2"));
                    isPriceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    isPriceCountText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.textReBo.setText("已报价");
                    getChildFragmentManager().beginTransaction().show(isTakePriceFragment).hide(notTakePriceFragment).commitAllowingStateLoss();
                    bottomPopup.dismiss();
                });

    }

    /***初始化vin的监听*/
    public void initVinWatcher() {
        binding.editVin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //获取最后输入的字符
                if (charSequence.length() > 0) {
                    // Only the last character is checked for the toast, so an I, O or Q pasted in
                    // the middle is removed silently by the filter below.
                    char[] chars = new char[1];
                    TextUtils.getChars(charSequence, charSequence.length() - 1, charSequence.length(), chars, 0);
                    String lastChar = String.valueOf(chars[0]);
                    if ("ioqIOQ".contains(lastChar)) {
                        ToastUtil2.showToast(mainActivity, "VIN码中不能包含 " + lastChar);
                    }
                }
                String number = binding.editVin.getText().toString();
                //只保留VIN允许的数字和字母(不含I、O、Q)
                String numberNew = Pattern.compile("[^0123456789abcdefghjklmnprstuvwxyzABCDEFGHJKLMNPRSTUVWXYZ]")
                        .matcher(number).replaceAll("").trim();
                if (!number.equals(numberNew)) {
                    // setText fires this watcher again. On that pass the text already matches the
                    // filtered version, so it does not loop.
                    binding.editVin.setText(numberNew);
                    // The cursor is always moved to the end, even when the removed character was
                    // in the middle.
                    binding.editVin.setSelection(numberNew.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化车牌的监听
     */
    public void initPlateWatcher() {
        binding.editCarType.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //获取最后输入的字符
                if (charSequence.length() > 0) {
                    char[] chars = new char[1];
                    TextUtils.getChars(charSequence, charSequence.length() - 1, charSequence.length(), chars, 0);
                    String lastChar = String.valueOf(chars[0]);
                    if ("ioIO".contains(lastChar)) {
                        ToastUtil2.showToast(mainActivity, "车牌号中不能包含 " + lastChar);
                    }
                }
                String number = binding.editCarType.getText().toString();
                //只保留车牌允许的汉字、数字和字母(不含I、O)
                String numberNew = Pattern.compile("[^京沪浙苏粤鲁晋冀豫川渝辽吉黑皖鄂湘赣闽陕甘宁蒙津贵云桂琼青新藏港澳台使挂学警领试超应急0123456789abcdefghjklmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ]").matcher(number).replaceAll("").trim();
                if (!number.equals(numberNew)) {
                    // As in the VIN watcher, the rewrite re-enters onTextChanged once, finds
                    // nothing left to strip and stops.
                    binding.editCarType.setText(numberNew);
                    binding.editCarType.setSelection(numberNew.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 功能：设置界面的透明度
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Applies to the whole activity window, not just this fragment.
        lp.alpha = alpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 初始化fragment*/
    public void initFragments() {
        // Both child fragments are given this same Bundle object, which holds city_code and
        // carType. The second carType put writes the same value again.
        Bundle bundle = new Bundle();
        notTakePriceFragment = new HomeNotTakePriceFragment();
        bundle.putString("city_code", cityCode);
        bundle.putString("carType", carType);
        notTakePriceFragment.setArguments(bundle);
        isTakePriceFragment = new HomeIsOkTakePriceFragment();
        bundle.putString("carType", carType);
        isTakePriceFragment.setArguments(bundle);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both fragments go into the same container with tags, and the not-quoted one is shown
        // first. This matches the popup's not-quoted styling before any selection.
        transaction.add(R.id.viewpager, notTakePriceFragment, "HomeNotTakePriceFragment");
        transaction.add(R.id.viewpager, isTakePriceFragment, "HomeIsOkTakePriceFragment");
        transaction.show(notTakePriceFragment).hide(isTakePriceFragment).commitAllowingStateLoss();
    }

    /**
     * 跳转到查询
     */
    public void goToSearch() {
        // Closes any custom keyboard left open before the next screen is added.
        if (plateTipPopup != null) {
            plateTipPopup.hide();
        }
        if (vinTipPopup != null) {
            vinTipPopup.hide();
        }

        Bundle bundle = new Bundle();
        bundle.putString("city_code", cityCode);
        bundle.putString("carType", carType);
        SearchInsuranceFragment searchInsuranceFragment = new SearchInsuranceFragment();
        addFragment(searchInsuranceFragment, bundle);
    }

    /**跳转到选择城市*/
    public void goToSelectCity() {
        hideKeyboard(getActivity());
        if (plateTipPopup != null) {
            plateTipPopup.hide();
        }
        if (vinTipPopup != null) {
            vinTipPopup.hide();
        }

        SelectCityInsuranceFragment selectCityInsuranceFragment = new SelectCityInsuranceFragment();
        // Passes no arguments. This class updates the city only when onMainEventBus receives an
        // event.
        addFragment(selectCityInsuranceFragment, null);

    }

    /**
     * 功能：显示弹窗
     */
    public void showBottomPopup() {
        binding.qieImage.setImageResource(R.drawable.up_up);
        setWindowAlpha(0.6f);
        // Dims the window to 0.6 first; the dismiss listener restores it to 1.
        bottomPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        bottomPopup.update();
        hideKeyboard(getActivity());
        if (plateTipPopup != null) {
            plateTipPopup.hide();
        }
        if (vinTipPopup != null) {
            vinTipPopup.hide();
        }
    }

    /**
     * 通过车牌号跳转到续保详情
     */
    public void goToRenewalByPlate() {
        // Plates shorter than 7 characters are rejected, so 6 characters shows a toast and stops
        // here. Longer input passes without an upper limit.
        if (binding.editCarType.length() < 7) {
            com.example.lixiang.imageload.utils.ToastUtil.showToast(getActivity(), "请输入合格的车牌号");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("car_number", binding.editCarType.getText().toString());
        bundle.putString("city_code", cityCode);
        // Plate lookups send type and status "1"; the VIN path sends "2" for both.
        bundle.putString("type", "1");
        bundle.putString("status", "1");
        if (plateTipPopup != null) {
            plateTipPopup.hide();
        }
        if (vinTipPopup != null) {
            vinTipPopup.hide();
        }

        addFragment(new RenewalDetailsFragment(), bundle);
    }

    /**
     * 通过VIN码和发动机号跳转到续保详情
     */
    public void goToRenewalByVin() {
        Bundle bundle = new Bundle();
        // The VIN must be exactly 17 characters after filtering, so 16 or 18 shows a toast and
        // stops here.
        if (binding.editVin.getText().length() != 17) {
            com.example.lixiang.imageload.utils.ToastUtil.showToast(getActivity(), "请输入合格的VIN码");
            return;
        } else {
            bundle.putString("vin", binding.editVin.getText().toString());
        }
        // Only an exactly empty engine number is rejected. This field has no watcher, so any
        // characters typed into it are passed on.
        if (binding.editNumber.getText().toString().equals("")) {
            com.example.lixiang.imageload.utils.ToastUtil.showToast(getActivity(), "请输入发动机号");
            return;
        } else {
            if (plateTipPopup != null) {
                plateTipPopup.hide();
            }
            if (vinTipPopup != null) {
                vinTipPopup.hide();
            }

            bundle.putString("number", binding.editNumber.getText().toString());
            bundle.putString("city_code", cityCode);
            bundle.putString("type", "2");
            bundle.putString("status", "2");
            addFragment(new RenewalDetailsFragment(), bundle);
        }
    }

    /**
     * 打开摄像机-车牌
     */
    private void openPlateCamera() {
        // Hands startPlateCamera to permissionHelper as the action for the camera permission
        // request.
        permissionHelper.requestCameraPermission(this::startPlateCamera);
    }

    /**
     * 开启车牌识别界面
     */
    private void startPlateCamera() {
        Intent newIntent = new Intent();
        // Sets a static flag on the recognition service before the camera activity starts.
        RecogService.recogModel = true;
        newIntent.putExtra("camera", true);
        newIntent.putExtra("isShowInput", true);
        newIntent.setClass(mainActivity.getApplicationContext(), MemoryCameraActivity.class);
        // A result code of 200 is read in onActivityResult as a plate scan, which fills only the
        // plate field.
        startActivityForResult(newIntent, 200);
    }

    /**
     * 显示车牌
     */
    public void showPlateTab() {
        // The city list is fetched only on the first switch to the plate tab. Later switches reuse
        // cityCode.
        if (firstLoad) {
            requestCityList();
            firstLoad = false;
        }
        binding.textLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.shapeRight.setVisibility(View.VISIBLE);
        binding.reValusRight.setVisibility(View.VISIBLE);
        binding.textRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.shapeLeft.setVisibility(View.INVISIBLE);
        binding.reValusLift.setVisibility(View.INVISIBLE);

        if (plateTipPopup != null) {
            plateTipPopup.hide();
        }
        if (vinTipPopup != null) {
            vinTipPopup.hide();
        }
        hideKeyboard(getActivity());

    }

    /**
     * 显示车架号
     */
    public void showVinTab() {
        binding.textLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.shapeRight.setVisibility(View.INVISIBLE);
        binding.reValusRight.setVisibility(View.INVISIBLE);
        binding.textRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hideKeyboard(getActivity());
        if (plateTipPopup != null) {
            plateTipPopup.hide();
        }
        if (vinTipPopup != null) {
            vinTipPopup.hide();
        }
        binding.shapeLeft.setVisibility(View.VISIBLE);
        binding.reValusLift.setVisibility(View.VISIBLE);
    }

    /**
     * 功能：获取省份和直辖市,由网络请求来实现数据
     */
    public void requestCityList() {
        HashMap<String, String> maps = new HashMap<>();
        // Sends a map with a single empty key and empty value.
        maps.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.example")
                .b("/insurance/get_ins_area")
                .b(maps)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // The overload that receives an Exception only prints it. The overload that
                    // receives a response hands it to the handler, and its catch swallows anything
                    // the handler throws.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handleCityResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 功能：服务端获取报价信息数
     */
    public void requestWaitQuoteList() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("search", "");
        maps.put("page", "1");
        // Sends page 1 with a page size of 100000, and reads only the two counts from the reply.
        maps.put("pagesize", "100000");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.example")
                .b("/insurance/get_wait_quote_list")
                .b(maps)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handleWaitQuoteResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 功能：请求广告
     */
    public void requestAdvertise() {
        // Loading is shown before both requests are sent. Only the advertise request moves the
        // layout out of this state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("", "");
        // Started here so the popup counts load together with the banner.
        requestWaitQuoteList();
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.example")
                .b("/insurance/get_advertise")
                .b(maps)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // A failed advertise request leaves the error state even if the count
                        // request succeeds.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown for any response, before its status or body is checked.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            handleAdvertiseResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取省份和直辖市
     */
    private void handleCityResponse(d response) {
        // Only a response whose c() returns 200 is read. Any other value is ignored with no
        // message.
        if (response.c() == 200) {
            String result;
            // The bytes from response.a() are decoded with the SDK charset constant.
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // The body's "code" field must equal the string "200". Otherwise its "msg" is
                    // shown as a toast.
                    if (TextUtils.equals("200", code)) {
                        SelectCityBean bean = new Gson().fromJson(result, SelectCityBean.class);
                        // Only the first list entry is used. An empty list throws here, and the
                        // caller's catch(Exception) swallows it, leaving cityCode unchanged.
                        String privnce = bean.getData().getList().get(0).getProvince();
                        province = privnce;
                        //显示地址
                        binding.textAddressValus.setText(privnce);
                        cityCode = bean.getData().getList().get(0).getCity_code();
                    } else {
                        com.example.lixiang.imageload.utils.ToastUtil.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取报价数
     */
    private void handleWaitQuoteResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("AuthService", result);
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    obj.getString("msg");
                    // A non-"200" code leaves the counts as they were, with no toast.
                    if (TextUtils.equals("200", code)) {
                        NotOkTakePriceBean bean = new Gson().fromJson(result, NotOkTakePriceBean.class);
                        // Counts are wrapped in brackets, so a wait_count of 3 shows "(3)".
                        notPriceCountText.setText("(" + bean.getData().getWait_count() + ")");
                        isPriceCountText.setText("(" + bean.getData().getQuote_count() + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取图片的结果集
     */
    private void handleAdvertiseResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("AuthService", result);
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // Only the first image in the list is loaded into the banner. bean and data
                    // are null-checked, but the list itself is not.
                    if (TextUtils.equals("200", code)) {
                        InsureImageBean bean = new Gson().fromJson(result, InsureImageBean.class);
                        if (bean != null && bean.getData() != null) {
                            ImageLoader.getInstance().loadImage(bean.getData().getList().get(0).getImg(), binding.homeImage, true);
                        }
                    } else {
                        com.example.lixiang.imageload.utils.ToastUtil.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusSelectCityBean mEventBusBean) {
        // Only events whose code is "10" are applied; all others are ignored.
        if (TextUtils.equals(mEventBusBean.getCode(), "10")) {
            binding.textAddressValus.setText(mEventBusBean.getData().getPrivnce());
            // Overrides whatever cityCode the city-list response set, so the latest of the two
            // wins.
            cityCode = mEventBusBean.getData().getPrivnce_code();
        }
    }

    /**
     * 功能：摄像机-vin
     */
    private void startVinCamera() {
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        intent.putExtra("nMainId",
                SharedPreferencesHelper.getInt(mainActivity, "nMainId",
                        6));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag",0);
        // A result code of 201 is read in onActivityResult as a licence scan, which can fill the
        // plate, VIN and engine-number fields.
        startActivityForResult(intent, 201);
    }

}
