/*
 * Android fragment form for completing a customer's vehicle record (VIN, engine number, model and
 * body colour), starting from a UserInfo passed in the arguments under "user_info". A VIN that
 * reaches 17 characters triggers a remote lookup whose model list fills a RecyclerView; the model
 * can also arrive through EventBus events, and a licence scan fills the VIN and engine fields.
 * Every path overwrites one shared set of model and colour string fields. On confirm these fields
 * are validated, copied into the UserInfo and posted on EventBus with code 1001 before the page
 * closes.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscPerfectCarInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.CarModelAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventbusCarInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.ShowCarInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.CarTypeBean;
import com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean;
import com.garviro.plus.project.boss.fragment.customer.CarBrandFragment;
import com.garviro.plus.project.boss.fragment.customer.ScanLicenseFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.MaskTransformationMethod;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * desc：完善车辆信息
 */
public class PerfectCarInfoFragment extends BaseFragment {

    private FragmentJscPerfectCarInfoBinding binding;
    private Bundle mArguments;
    /**
     * Holds the most recently built custom keyboard. Each touch on the VIN or engine field
     * replaces it, and other steps hide it only when it is non-null, since nothing exists before
     * the first touch.
     */
    private CustomKeyboard inputPopup;

    /**
     * The car record being completed, read once from the arguments and then changed by the
     * EventBus handler and the submit path. Most methods dereference it and its car info with no
     * null check, so the "user_info" argument is required.
     */
    private UserInfo userInfo;
    /**
     * Collects the fields parsed from the licence scan result; only the VIN and engine number ever
     * reach the form.
     */
    private ShowCarInfoBean.DataBean scannedCarInfo = new ShowCarInfoBean.DataBean();

    private CarModelAdapter carModelAdapter;

    /**
     * The preset colour chips in a fixed order, compared by reference when highlighting; the
     * custom colour field is handled separately and is not in this list.
     */
    private ArrayList<TextView> colorViews = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    /**
     * Cleared whenever the VIN is not 17 characters long, so one lookup runs each time the field
     * reaches 17 characters.
     */
    private boolean vinQueried = false; //是否已经查询过车型

    /**
     * Read from the "source" argument, which is 0 when absent. With 0 the VIN, engine number and
     * model are all required; any non-zero value relaxes those checks in isInputValid; with 1,
     * confirm just closes the page when the brand or spec id is missing.
     */
    private int source = 0;

    /**
     * 下方参数用于上报
     *
     */
    private String carColor = "黑色", tid = "", cartypeCode = "1", carBrand = "", carType = "", carsSpec = "", specId = "", brandImg = "";


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_perfect_car_info, container, false);
        // The arguments are assumed non-null, since containsKey is called on them directly.
        mArguments = getArguments();
        if (mArguments.containsKey("user_info")) {
            userInfo = (UserInfo) mArguments.getSerializable("user_info");
        }
        binding.etVin.setTransformationMethod(new MaskTransformationMethod());
        binding.etEnginNum.setTransformationMethod(new MaskTransformationMethod());
        bindListeners();
        // The chips must be in colorViews before restoreCarColor runs, because highlightColor only
        // restyles views found in that list; with an empty list the restored chip would stay
        // unhighlighted.
        addColorViews();
        restoreCarColor();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        source = getArguments().getInt("source");
        // Each button reacts only to its first click per second, so a quick double tap cannot post
        // the car info twice or push two pages.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submitCarInfo());

        RxView.clicks(binding.imgScanVin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onScanClick();
                });

        RxView.clicks(binding.tvHandSelect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openCarBrandPage());

        RxView.clicks(binding.tvCarColorBlack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("black"));

        RxView.clicks(binding.tvCarColorWhite)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("white"));

        RxView.clicks(binding.tvCarColorSilvery)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("silvery"));

        RxView.clicks(binding.tvCarColorRed)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("red"));

        RxView.clicks(binding.tvCarColorBlue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("blue"));

        RxView.clicks(binding.tvCarColorGray)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("gray"));

        RxView.clicks(binding.etCustomColor)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> selectColor("other"));

        /*
         * 非法字符检测
         */
        binding.etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Warns when the newest last character is I, O or Q in either case. Only the last
                // character is checked, so a pasted string with one of them in the middle is
                // stripped below without a toast.
                if (s.length() > 0) {
                    String illegalStr = String.valueOf(s.charAt(s.length() - 1));
                    if ("ioqIOQ".contains(illegalStr)) {
                        ToastUtil2.showToast(mainActivity, "VIN码中不能包含 " + illegalStr);
                    }
                }

                String origin = binding.etVin.getText().toString();
                // The allowed set is digits plus Latin letters other than I, O and Q, in both
                // cases; lowercase is kept, not converted. Example: "1hgO2" becomes "1hg2".
                String replace = Pattern.compile("[^0123456789abcdefghjklmnprstuvwxyzABCDEFGHJKLMNPRSTUVWXYZ]").matcher(origin).replaceAll("").trim();
                if (!origin.equals(replace)) {
                    // setText runs this watcher again. On that second pass the text already
                    // matches the filter, so the replacement stops there, and the cursor is moved
                    // to the end of the cleaned text.
                    binding.etVin.setText(replace);
                    binding.etVin.setSelection(replace.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: with the flag true, deleting one of 17 characters drops the length to
                // 16 and clears it; typing the character back reaches 17 again and starts a fresh
                // lookup.
                if (binding.etVin.getText().toString().trim().length() != 17) {
                    vinQueried = false;
                }

                // The flag is set before the request is sent, so further edits that keep 17
                // characters do not query again, even if the request fails.
                if (binding.etVin.getText().toString().trim().length() == 17 && !vinQueried) {
                    if (inputPopup != null) {
                        inputPopup.hide();
                    }
                    vinQueried = true;
                    queryCarByVin(binding.etVin.getText().toString().trim());
                }
            }
        });

        binding.etCustomColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText in restoreCarColor, and does not check
                // which chip is highlighted. Typing here while a preset is selected therefore
                // still replaces carColor.
                carColor = binding.etCustomColor.getText().toString();
            }
        });

        binding.etVin.setOnTouchListener((view, motionEvent) -> {
            // A new keyboard is built on every touch event, not only the first. Returning false
            // lets the EditText still handle the touch itself.
            inputPopup = new CustomKeyboard(mainActivity, getContext(), binding.etVin, false);
            inputPopup.show();
            return false;
        });

        binding.etEnginNum.setOnTouchListener((view, motionEvent) -> {
            inputPopup = new CustomKeyboard(mainActivity, getContext(), binding.etEnginNum, false);
            inputPopup.show();
            return false;
        });


        // Choosing "other" reports the current custom text as carColor, and later edits of that
        // text replace it.
        binding.etCustomColor.setOnTouchListener((view, motionEvent) -> {
            if (inputPopup != null) {
                inputPopup.hide();
            }
            selectColor("other");
            return false;
        });

    }

    /**
     * 还原车身颜色
     */
    private void restoreCarColor() {
        // An empty stored colour leaves every chip unhighlighted, while carColor keeps its default
        // "黑色".
        if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_body_color())) {
            switch (userInfo.getCar_info().getCar_body_color()) {
                case "黑色":
                    selectColor("black");
                    break;
                case "白色":
                    selectColor("white");
                    break;
                case "银色":
                    selectColor("silvery");
                    break;
                case "红色":
                    selectColor("red");
                    break;
                case "蓝色":
                    selectColor("blue");
                    break;
                case "灰色":
                    selectColor("gray");
                    break;
                default:
                    // Unknown names go to the custom field. That setText fires the custom-colour
                    // watcher, so carColor already holds the name when selectColor("other") reads
                    // it again.
                    binding.etCustomColor.setText(userInfo.getCar_info().getCar_body_color());
                    selectColor("other");
                    break;
            }
        }
    }


    //显示查询出的车型列表并设置选择监听
    private void showCarModels(List<TypeListBean> typeListBeans) {
        // A new adapter is built on each call and replaces the previous one in the RecyclerView.
        carModelAdapter = new CarModelAdapter(R.layout.fragment_jsc_car_model_item, null);
        //设置布局方式
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Tapping a row copies all six model fields of that row into the report fields, replacing
        // the first-item preselection made by the caller.
        carModelAdapter.setListener(typeListBean -> {
            tid = typeListBean.getTid();
            carBrand = typeListBean.getCar_brand();
            carType = typeListBean.getCar_type();
            carsSpec = typeListBean.getCars_spec();
            specId = typeListBean.getSpec_id();
            brandImg = typeListBean.getBrand_img();
        });

        binding.carModelRecyclerview.setLayoutManager(manager);
        binding.carModelRecyclerview.setHasFixedSize(true);
        binding.carModelRecyclerview.setNestedScrollingEnabled(false);
        binding.carModelRecyclerview.setAdapter(carModelAdapter);
        carModelAdapter.setNewData(typeListBeans);
    }

    /**
     * 车身颜色选择
     * */
    private void selectColor(String type) {
        // Maps a key to the Chinese colour name that is reported; an unknown key changes nothing.
        switch (type) {
            case "black":
                carColor = "黑色";
                highlightColor(binding.tvCarColorBlack, null);
                break;
            case "white":
                carColor = "白色";
                highlightColor(binding.tvCarColorWhite, null);
                break;
            case "silvery":
                carColor = "银色";
                highlightColor(binding.tvCarColorSilvery, null);
                break;
            case "red":
                carColor = "红色";
                highlightColor(binding.tvCarColorRed, null);
                break;
            case "blue":
                carColor = "蓝色";
                highlightColor(binding.tvCarColorBlue, null);
                break;
            case "gray":
                carColor = "灰色";
                highlightColor(binding.tvCarColorGray, null);
                break;
            case "other":
                // The custom text is reported as it is and may be empty; fillCarInfoFromForm then
                // falls back to the stored colour.
                carColor = binding.etCustomColor.getText().toString();
                highlightColor(null, binding.etCustomColor);
                break;
        }
    }


    private void startLicenseScan() {
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        // nMainId is read from shared preferences, with 6 used when it is unset.
        intent.putExtra("nMainId", SharedPreferencesHelper.getInt(mainActivity, "nMainId", 6));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        // The result comes back in onActivityResult, which compares resultCode, not requestCode,
        // with 201.
        startActivityForResult(intent, 201);
    }

    /**
     * 改变颜色标签背景 文字
     */
    private void highlightColor(TextView textView, EditText editText) {
        // Exactly one argument is expected to be non-null. Passing a chip highlights it and greys
        // every other chip plus the custom field; passing null for the chip needs a non-null
        // editText, and then every chip is greyed.
        if (textView != null) {
            for (int i = 0; i < colorViews.size(); i++) {
                if (colorViews.get(i) == textView) {
                    /*当前选中*/
                    colorViews.get(i).setTextColor(Color.parseColor("#FFFFFF"));
                    colorViews.get(i).setBackgroundResource(R.drawable.bg_corners_90_blue);
                } else {
                    colorViews.get(i).setTextColor(Color.parseColor("#333333"));
                    colorViews.get(i).setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
                }
            }
            binding.etCustomColor.setTextColor(Color.parseColor("#333333"));
            binding.etCustomColor.setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
        } else {
            editText.setTextColor(Color.parseColor("#FFFFFF"));
            editText.setBackgroundResource(R.drawable.bg_corners_90_blue);
            for (int i = 0; i < colorViews.size(); i++) {
                colorViews.get(i).setTextColor(Color.parseColor("#333333"));
                colorViews.get(i).setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
            }
        }
    }


    private void submitCarInfo() {
        // With source 1, a missing brand or spec id closes the page before any validation, and
        // nothing is posted.
        if ((TextUtils.isEmpty(carBrand) || TextUtils.isEmpty(specId)) && source == 1) {
            popBack();
        } else if (isInputValid()) {
            // Once an EventbusCarInfoBean event has filled userInfo, the form fields are not
            // copied again, and userInfo is posted as that event left it.
            if (!carInfoEdited) {
                fillCarInfoFromForm();
            }
            userInfo.setCode(1001);
            EventBus.getDefault().post(userInfo);
            popBack();
        }
    }

    //跳转扫描
    private void onScanClick() {
        // A car with no id yet goes to the camera licence scan. A known car opens
        // ScanLicenseFragment with its store code, id, plate number and page_type 3.
        if (TextUtils.isEmpty(userInfo.getCar_id())) {
            startLicenseScan();
        } else {
            Bundle preCustomerBundle = new Bundle();
            preCustomerBundle.putString("user_store_code", userInfo.getUser_store_code());
            preCustomerBundle.putString("car_id", userInfo.getCar_id());
            preCustomerBundle.putString("car_number", userInfo.getCar_info().getCar_number());
            preCustomerBundle.putInt("page_type", 3);
            addFragment(new ScanLicenseFragment(), preCustomerBundle);
        }
    }

    /**
     * 车型选择
     * */
    private void openCarBrandPage() {
        // Both the custom keyboard and the system keyboard are hidden before the brand page is
        // added over this one.
        if (inputPopup != null) {
            inputPopup.hide();
        }
        hideKeyboard(mainActivity);
        addFragment(new CarBrandFragment(), null);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadCarInfo();
    }

    private void addColorViews() {
        colorViews.add(binding.tvCarColorBlack);
        colorViews.add(binding.tvCarColorWhite);
        colorViews.add(binding.tvCarColorSilvery);
        colorViews.add(binding.tvCarColorRed);
        colorViews.add(binding.tvCarColorBlue);
        colorViews.add(binding.tvCarColorGray);
    }

    private void loadCarInfo() {
        // A missing "carinfobean" entry gives null, which fillCarInfo handles separately for each
        // field.
        CarInfoBean carInfoBean = (CarInfoBean) mArguments.getSerializable("carinfobean");
        fillCarInfo(carInfoBean);
    }

    private void fillCarInfo(CarInfoBean carInfoBean) {
        // Set before any setText, so filling a 17-character VIN here does not start a lookup
        // through the VIN watcher.
        vinQueried = true;
        // A stored value in userInfo wins over the bean's. When it is empty, the bean's value is
        // used, and the field is cleared when there is no bean; the engine number follows the same
        // order.
        if (!TextUtils.isEmpty(userInfo.getCar_info().getVIN())) {
            binding.etVin.setText(userInfo.getCar_info().getVIN());
        } else {
            if (carInfoBean == null) {
                binding.etVin.setText("");
            } else {
                // A non-null bean is assumed to return non-null data.
                binding.etVin.setText(TextUtils.isEmpty(carInfoBean.getData().getVin()) ? "" : carInfoBean.getData().getVin());
            }
        }
        if (!TextUtils.isEmpty(userInfo.getCar_info().getEngine_number())) {
            binding.etEnginNum.setText(userInfo.getCar_info().getEngine_number());
        } else {
            if (carInfoBean == null) {
                binding.etEnginNum.setText("");
            } else {
                binding.etEnginNum.setText(TextUtils.isEmpty(carInfoBean.getData().getEngine_number()) ? "" : carInfoBean.getData().getEngine_number());
            }
        }
        // The report fields start from the stored car info, so confirming without changes keeps
        // the existing model.
        carBrand = userInfo.getCar_info().getCar_brand();
        carType = userInfo.getCar_info().getCar_type();
        carsSpec = userInfo.getCar_info().getCars_spec();
        specId = userInfo.getCar_info().getSpec_id();
        tid = userInfo.getCar_info().getTid();
        brandImg = userInfo.getCar_info().getBrand_images();
        // The lookup list is used only when both spec id and tid are empty. Example: a bean with
        // three models sets the multi-model prompt, shows the list and preselects item 0, so
        // confirm passes even if no row is tapped; with one model the tip reads "车型".
        if (TextUtils.isEmpty(specId) && TextUtils.isEmpty(tid)) {
            if (carInfoBean != null && carInfoBean.getData().getCar_list() != null && carInfoBean.getData().getCar_list().size() > 0) {
                binding.tvQueryTip.setText(carInfoBean.getData().getCar_list().size() > 1 ? "查出多款车型，请选择：" : "车型");
                binding.carModelRecyclerview.setVisibility(View.VISIBLE);
                binding.tvCarModelType.setVisibility(View.GONE);
                tid = carInfoBean.getData().getCar_list().get(0).getTid();
                carBrand = carInfoBean.getData().getCar_list().get(0).getCar_brand();
                carType = carInfoBean.getData().getCar_list().get(0).getCar_type();
                carsSpec = carInfoBean.getData().getCar_list().get(0).getCars_spec();
                specId = carInfoBean.getData().getCar_list().get(0).getSpec_id();
                brandImg = carInfoBean.getData().getCar_list().get(0).getBrand_img();
                showCarModels(carInfoBean.getData().getCar_list());
            } else {
                binding.tvQueryTip.setText("请选择车型：");
            }
        } else {//不是空
            // Otherwise the stored model is shown as "brand type spec" text and the list is
            // hidden.
            binding.tvQueryTip.setText("车型：");
            binding.carModelRecyclerview.setVisibility(View.GONE);
            binding.tvCarModelType.setVisibility(View.VISIBLE);
            binding.tvCarModelType.setText(String.format("%s %s %s", carBrand, carType, carsSpec));
        }

        binding.carModelRecyclerview.setNestedScrollingEnabled(false);
    }

    private void showCarTypes(CarTypeBean.DataBean dataBean) {

        // Expects a non-null type list. It repeats fillCarInfo's list branch, including the
        // first-item preselection.
        if (dataBean.getType_list().size() > 0) {
            binding.tvQueryTip.setText(dataBean.getType_list().size() > 1 ? "查出多款车型，请选择：" : "车型");
            binding.carModelRecyclerview.setVisibility(View.VISIBLE);
            binding.tvCarModelType.setVisibility(View.GONE);
            tid = dataBean.getType_list().get(0).getTid();
            carBrand = dataBean.getType_list().get(0).getCar_brand();
            carType = dataBean.getType_list().get(0).getCar_type();
            carsSpec = dataBean.getType_list().get(0).getCars_spec();
            specId = dataBean.getType_list().get(0).getSpec_id();
            brandImg = dataBean.getType_list().get(0).getBrand_img();
            showCarModels(dataBean.getType_list());
        } else {
            binding.tvQueryTip.setText("请选择车型：");
            binding.carModelRecyclerview.setVisibility(View.GONE);
            binding.tvCarModelType.setVisibility(View.GONE);
            // An empty result clears brand, type and spec but keeps tid, spec id and brand image,
            // so isInputValid rejects a source 0 submit until a model is picked manually.
            carType = "";
            carBrand = "";
            carsSpec = "";
        }
        binding.carModelRecyclerview.setNestedScrollingEnabled(false);
    }

    /*判断输入是否合法*/
    private boolean isInputValid() {
        // Checks run in order and only the first failing one shows its toast. Examples: source 0
        // with an empty VIN fails first; a 16-character VIN fails for any source; source 1 with an
        // empty VIN and engine number passes, because any non-zero source returns true once the
        // length check is passed.
        if (TextUtils.isEmpty(binding.etVin.getText().toString().trim()) && source == 0) {
            /*VIN为空*/
            ToastUtil2.showToast(mainActivity, "VIN不可为空");
        } else if (!TextUtils.isEmpty(binding.etVin.getText().toString().trim()) && binding.etVin.getText().toString().trim().length() != 17) {
            ToastUtil2.showToast(mainActivity, " VIN必须为17位");
        } else if (TextUtils.isEmpty(binding.etEnginNum.getText().toString().trim()) && source == 0) {
            ToastUtil2.showToast(mainActivity, "发动机编号不可为空");
        } else if ((!TextUtils.isEmpty(carType) && !TextUtils.isEmpty(carsSpec) && !TextUtils.isEmpty(carBrand)) || source != 0) {
            return true;
        } else {
            ToastUtil2.showToast(mainActivity, "请手动选择车型");
        }
        return false;
    }

    /**
     * 车辆vin码查询车型
     */
    private void queryCarByVin(String vin) {

        // The loading dialog is shown before sending and dismissed in both callbacks.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("vin", vin);

        // The request carries the VIN as the single "vin" map entry. The overload that receives an
        // Exception only prints it, so a failed lookup leaves the form unchanged, and since
        // vinQueried stays true no retry happens until the VIN changes.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/customer/get_car_by_vin").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                handleVinResponse(response);
            }
        });

    }


    private void handleVinResponse(d response) {
        try {
            // The body is parsed only when the response check against 200 passes, the text is
            // non-empty and its JSON "code" is "200". Any exception during parsing or display is
            // printed and swallowed.
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(result) && TextUtils.equals(JSON.parseObject(result).getString("code"), "200")) {
                CarTypeBean carTypeBean = new Gson().fromJson(result, CarTypeBean.class);
                showCarTypes(carTypeBean.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handled on the main thread because it updates views. Only msg "0" is applied: the six model
     * fields are overwritten and the chosen model is shown as text in place of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean closeCarModelsFragmentBean) {

        LogStub.logDebug("收到eventbus回调：" + closeCarModelsFragmentBean.getCar_brand() + " "
                + closeCarModelsFragmentBean.getCar_type() + " "
                + closeCarModelsFragmentBean.getCars_spec());

        if ("0".equals(closeCarModelsFragmentBean.getMsg())) {

            carBrand = closeCarModelsFragmentBean.getCar_brand();
            carType = closeCarModelsFragmentBean.getCar_type();
            carsSpec = closeCarModelsFragmentBean.getCars_spec();
            specId = closeCarModelsFragmentBean.getSpec_id();
            tid = closeCarModelsFragmentBean.getTid();
            brandImg = closeCarModelsFragmentBean.getBrand_img();

            binding.tvQueryTip.setText("已选择一款车型，请确认：");
            binding.carModelRecyclerview.setVisibility(View.GONE);
            binding.tvCarModelType.setVisibility(View.VISIBLE);
            binding.tvCarModelType.setText(String.format("%s %s %s", closeCarModelsFragmentBean.getCar_brand(),
                    closeCarModelsFragmentBean.getCar_type(), closeCarModelsFragmentBean.getCars_spec()));

        }

    }

    /**
     * Set by the EventbusCarInfoBean handler and never cleared here; once true, submitCarInfo
     * skips copying the form.
     */
    private boolean carInfoEdited = false;

    /*接收车辆信息的回调*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventbusCarInfoBean event) {
        // Any msg other than 0 is ignored.
        if (event.getMsg() != 0)
            return;
        carInfoEdited = true;
        //设置vin
        binding.etVin.setText(event.getDataBean().getVin());
        //设置发动机号
        binding.etEnginNum.setText(event.getDataBean().getEngine_number());
        // The VIN and engine number are read back from the fields after setText, so the stored VIN
        // is the one left by the VIN filter.
        CarInfo carInfo = userInfo.getCar_info();
        carInfo.setEngine_number(binding.etEnginNum.getText().toString());
        carInfo.setVIN(binding.etVin.getText().toString());
        // Each field takes the event's value when it is non-empty and otherwise keeps the current
        // stored value.
        carInfo.setUser_store_code(TextUtils.isEmpty(event.getDataBean().getUser_store_code()) ? userInfo.getUser_store_code() : event.getDataBean().getUser_store_code());
        carInfo.setSpec_id(TextUtils.isEmpty(event.getDataBean().getSpec_id()) ? userInfo.getCar_info().getSpec_id() : event.getDataBean().getSpec_id());
        carInfo.setTid(TextUtils.isEmpty(event.getDataBean().getTid()) ? userInfo.getCar_info().getTid() : event.getDataBean().getTid());
        carInfo.setCar_brand(TextUtils.isEmpty(event.getDataBean().getCar_brand()) ? userInfo.getCar_info().getCar_brand() : event.getDataBean().getCar_brand());
        carInfo.setCar_type(TextUtils.isEmpty(event.getDataBean().getCar_type()) ? userInfo.getCar_info().getCar_type() : event.getDataBean().getCar_type());
        carInfo.setCars_spec(TextUtils.isEmpty(event.getDataBean().getCars_spec()) ? userInfo.getCar_info().getCars_spec() : event.getDataBean().getCars_spec());
        // Body colour falls back twice: the event value, then the stored colour, then the colour
        // currently selected on this page.
        carInfo.setCar_body_color(TextUtils.isEmpty(event.getDataBean().getCar_body_color()) ? (TextUtils.isEmpty(userInfo.getCar_info().getCar_body_color()) ? carColor : userInfo.getCar_info().getCar_body_color()) : event.getDataBean().getCar_body_color());
        // The type is always "1", the same value fillCarInfoFromForm writes.
        carInfo.setCartype("1");
        carInfo.setRegister_date(TextUtils.isEmpty(event.getDataBean().getRegister_date()) ? userInfo.getCar_info().getRegister_date() : event.getDataBean().getRegister_date());//第一次登记日期
        carInfo.setIssue_date(TextUtils.isEmpty(event.getDataBean().getIssue_date()) ? userInfo.getCar_info().getIssue_date() : event.getDataBean().getIssue_date()); //发证日期
        carInfo.setModel(TextUtils.isEmpty(event.getDataBean().getModel()) ? userInfo.getCar_info().getModel() : event.getDataBean().getModel());//品牌型号
        carInfo.setUse_character(TextUtils.isEmpty(event.getDataBean().getUse_character()) ? userInfo.getCar_info().getUse_character() : event.getDataBean().getUse_character());//使用性质
        carInfo.setAddress(TextUtils.isEmpty(event.getDataBean().getAddress()) ? userInfo.getCar_info().getAddress() : event.getDataBean().getAddress());//车主地址
        carInfo.setOwner(TextUtils.isEmpty(event.getDataBean().getOwner()) ? userInfo.getCar_info().getOwner() : event.getDataBean().getOwner());
        carInfo.setImages(TextUtils.isEmpty(event.getDataBean().getImages()) ? userInfo.getCar_info().getImages() : event.getDataBean().getImages());
        carInfo.setBrand_images(TextUtils.isEmpty(event.getDataBean().getBrand_images()) ? userInfo.getCar_info().getBrand_images() : event.getDataBean().getBrand_images());
        userInfo.setCar_info(carInfo);
        // The car id is replaced only when the event carries one; a non-empty id sends later scan
        // clicks to ScanLicenseFragment.
        userInfo.setCar_id(TextUtils.isEmpty(event.getDataBean().getCar_id()) ? userInfo.getCar_id() : event.getDataBean().getCar_id());
    }


    /**
     * 拿输入框的车信息
     */
    private void fillCarInfoFromForm() {
        // Each report field that is empty keeps the value already stored, so a partly filled form
        // never blanks existing model or colour data. The VIN and engine number are always taken
        // from the fields, even when empty.
        CarInfo carInfo = userInfo.getCar_info();
        carInfo.setCar_number(userInfo.getCar_info().getCar_number());
        carInfo.setEngine_number(binding.etEnginNum.getText().toString());
        carInfo.setVIN(binding.etVin.getText().toString());
        carInfo.setCartype("1");
        carInfo.setTid(TextUtils.isEmpty(tid) ? userInfo.getCar_info().getTid() : tid);
        carInfo.setCar_brand(TextUtils.isEmpty(carBrand) ? userInfo.getCar_info().getCar_brand() : carBrand);
        carInfo.setCar_type(TextUtils.isEmpty(carType) ? userInfo.getCar_info().getCar_type() : carType);
        carInfo.setCars_spec(TextUtils.isEmpty(carsSpec) ? userInfo.getCar_info().getCars_spec() : carsSpec);
        carInfo.setSpec_id(TextUtils.isEmpty(specId) ? userInfo.getCar_info().getSpec_id() : specId);
        carInfo.setBrand_img(TextUtils.isEmpty(brandImg) ? userInfo.getCar_info().getBrand_img() : brandImg);
        carInfo.setCar_body_color(TextUtils.isEmpty(carColor) ? userInfo.getCar_info().getCar_body_color() : carColor);
        userInfo.setCar_info(carInfo);
    }

    /**
     * 行驶证扫描回调，识别结果以逗号分隔，每项为“名称:值”
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogStub.logInfo("dev-->camera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);

        // Only resultCode 201 is handled; requestCode is just logged.
        if (resultCode == 201) {
            if (data == null || TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                ToastUtil2.showToast(mainActivity, "行驶证扫描失败,请重试...");
                return;
            }

            LogStub.logInfo("onActivityResult 202  recogResult", "" + data.getStringExtra("recogResult"));
            String recogResult = data.getStringExtra("recogResult");
            // Expects at least ten comma-separated entries; fewer would throw
            // ArrayIndexOutOfBoundsException. Index 1 is never read.
            String[] res = recogResult.split(",");
            // Each entry is split on ":" and index 1 is taken. Example: "a:b" yields "b"; "a:"
            // splits into one element and is skipped; a value that itself contains ":" keeps only
            // the part before that colon.
            if (res[0].split(":").length > 1) {
                scannedCarInfo.setCar_number(res[0].split(":")[1]);
            }
            if (res[2].split(":").length > 1) {
                scannedCarInfo.setOwner(res[2].split(":")[1]);
            }
            if (res[3].split(":").length > 1) {
                scannedCarInfo.setAddress(res[3].split(":")[1]);
            }
            if (res[4].split(":").length > 1) {
                scannedCarInfo.setModel(res[4].split(":")[1]);
            }
            if (res[5].split(":").length > 1) {
                scannedCarInfo.setVin(res[5].split(":")[1]);
            }
            if (res[6].split(":").length > 1) {
                scannedCarInfo.setEngine_number(res[6].split(":")[1]);
            }
            if (res[7].split(":").length > 1) {
                scannedCarInfo.setRegister_date(res[7].split(":")[1]);
            }
            if (res[8].split(":").length > 1) {
                scannedCarInfo.setIssue_date(res[8].split(":")[1]);
            }
            if (res[9].split(":").length > 1) {
                scannedCarInfo.setUse_character(res[9].split(":")[1]);
            }

            showScanResult();
        }
    }

    /*显示车辆信息*/
    private void showScanResult() {
        // Only the VIN and engine number are shown; the other parsed values stay in
        // scannedCarInfo. Setting the VIN runs the VIN watcher, which filters the text and may
        // start a lookup when it has 17 characters and the flag was cleared.
        binding.etVin.setText(scannedCarInfo.getVin());
        binding.etEnginNum.setText(scannedCarInfo.getEngine_number());
    }
}
