/*
 * Runs the plate-confirmation step of opening an order. It shows the plate, car model and customer
 * from the UserInfo in the arguments, fetches the remaining quick-check count, and runs
 * QuickCarChecker to look the car up; dialogs and sub-pages let the user correct the model and the
 * customer. Confirm sends the car to /customer/save_customer_car or /order/create_tmpcar, and a
 * success calls nextStep. For source 0 that leads on to repair history or MarketThreadFragment,
 * otherwise to customer saving and WashBeautyOrderFragment. Every callback, event handler and
 * dialog reads and rewrites the userInfo field, and createContentView must run first to fill it.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.YyLicencePlateBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.ResultBean;
import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.MobileBean;
import com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean;
import com.garviro.plus.project.boss.fragment.customer.CarBrandFragment;
import com.garviro.plus.project.boss.fragment.customer.ScanLicenseFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarColorBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FastNum;
import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.TmpuserBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.CarInfoListener;
import com.garviro.plus.project.boss.fragment.openorder.listener.UserInfoListener;
import com.garviro.plus.project.boss.fragment.openorder.tools.CustomerInfoDialog;
import com.garviro.plus.project.boss.fragment.openorder.tools.QuickCarChecker;
import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsFragment;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project.boss.fragment.washbeauty.PerfectCarInfoFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.WashBeautyOrderFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.dialog.MergeUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.NewUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.QuickCarInfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能：车牌页
 */
public class LicencePlateFragment extends BaseFragment {

    /**
     * The one record handed to every next page; it is replaced wholesale by the 1001 event, the
     * car dialog and the customer dialog, and mutated in place by every server reply, so any
     * change here is visible to later pages.
     */
    private UserInfo userInfo;//用户信息
    private Bundle arguments;//传过来的数据
    /**
     * Chooses between two flows: 0 is the mileage flow ending in MarketThreadFragment or
     * RepairRatetFragment, and any other value uses the name/phone fields and ends in
     * WashBeautyOrderFragment, though initCarInfo only lays out 0 and 1.
     */
    private int source = 0;//来源
    /**
     * Holds either a digit string or the literal 无限次, which every check accepts in place of a
     * positive number; loadFastNum reads it to decide whether a user-started check may run.
     */
    private String quickNum = "0";//闪查次数
    private FastNum fastNum;//闪查num
    /**
     * Set only by onCarInfoReceived; the CloseCarModelsFragmentBean handler writes into its data,
     * so that handler relies on a quick check having succeeded first.
     */
    private CarInfoBean carInfoBean;//车辆信息
    private CustomerInfoDialog userInfoDialog;
    /**
     * Together with mobile, a snapshot taken at the end of showStoreInfo; isCustomerChanged
     * compares the edit fields against these two to decide whether the customer must be saved
     * again.
     */
    private String storeAlias;
    private String mobile;
    private String carNumber = "";//车牌号
    /**
     * Compared with "new_user" through equals in many places, so the arguments must carry it or
     * those calls fail.
     */
    private String userType;
    /**
     * Filled asynchronously by queryOrderHistory; if that reply has not arrived when nextStep
     * runs, the repair-history dialog is skipped.
     */
    private RepairRatetBean.DataBean repairRateData;//上次维修信息（不为空则跳到维修频率)
    /**
     * Cleared when the perfect-car-info page opens so that later CloseCarModelsFragmentBean events
     * are ignored; nothing in this class sets it back to true.
     */
    private boolean active = true;

    private YyLicencePlateBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_licence_plate, container, false);
        // getArguments must not be null here; each optional key keeps the field default when
        // absent, for example source stays 0.
        arguments = getArguments();
        if (arguments.containsKey("source")) {
            source = arguments.getInt("source");
        }
        if (arguments.containsKey("user_info")) {
            userInfo = (UserInfo) arguments.getSerializable("user_info");
        }
        if (arguments.containsKey("userType")) {
            userType = arguments.getString("userType");
        }
        // initCarInfo runs before bindListeners, so the text it writes into the name and phone
        // fields does not fire the watchers and does not start a mobile lookup on first display.
        initCarInfo();
        bindListeners();
        return binding.getRoot();
    }


    // 跳转到完善车辆信息页
    public void goToPerfectCarInfo(){
        // From here on this fragment ignores model-selection events.
        active = false;
        Bundle bundle = new Bundle();
        // carInfoBean may still be null if no quick check has succeeded yet.
        bundle.putSerializable("carinfobean",carInfoBean);
        bundle.putSerializable("user_info", userInfo);
        bundle.putInt("source", source);
        addFragment(new PerfectCarInfoFragment(), bundle);
    }

    //跳转到获取闪查次数页
    public void goToQuickNumGet(){
        Bundle bundle = new Bundle();
        // The string value tells the opened page which screen asked for more checks.
        bundle.putString("get_num_sources", "LicencePlate");
        bundle.putSerializable("user_info", userInfo);
        addFragment(new QuickNumGetFragment(), bundle);
    }

    //跳转到维修频率页面
    public void goToRepairRate(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", repairRateData);
        bundle.putSerializable("user_info", userInfo);
        addFragment(new RepairRatetFragment(), bundle);
    }

    //跳转到洗车美容
    public void goToWashBeauty(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", userInfo);
        addFragment(new WashBeautyOrderFragment(), bundle);
    }

    /**
     * Builds the yearly-inspection bean from the car info, copying only non-empty fields so the
     * bean keeps its own defaults otherwise; an empty use character becomes the literal 非营运.
     */
    private void goToMarketThread(){
        YearlyBean yearlyBean = new YearlyBean();
        if (!TextUtils.isEmpty(userInfo.getCar_info().getRegister_date()))
            yearlyBean.setRegister_date(userInfo.getCar_info().getRegister_date());
        if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_type()))
            yearlyBean.setCar_type(userInfo.getCar_info().getCar_type());
        yearlyBean.setUsed((TextUtils.isEmpty(userInfo.getCar_info().getUse_character())) ? "非营运" : userInfo.getCar_info().getUse_character());
        if (!TextUtils.isEmpty(userInfo.getCar_info().getEngine_number()))
            yearlyBean.setEngine_number(userInfo.getCar_info().getEngine_number());
        if (!TextUtils.isEmpty(userInfo.getCar_info().getVIN()))
            yearlyBean.setVIN(userInfo.getCar_info().getVIN());
        if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_number()))
            yearlyBean.setCar_number(userInfo.getCar_info().getCar_number());
        System.out.println("aaa->调整维修下单前user_info>"+new Gson().toJson(userInfo));
        Bundle bundle = new Bundle();
        // A known car id wins; otherwise the temporary id stored by handleTmpCarResult is used,
        // which is the case for a new user whose car was just created through
        // /order/create_tmpcar.
        bundle.putString("car_id", TextUtils.isEmpty(userInfo.getCar_id()) ? userInfo.getCar_info().getTmp_car_id() : userInfo.getCar_id());//车辆id
        bundle.putString("cur_mileage", userInfo.getCar_info().getCur_mileage());//当前里程
        bundle.putSerializable("user_info", userInfo);//用户信息
        // The value is stored as a Serializable String, not through putString.
        bundle.putSerializable("save", "1");
        bundle.putSerializable("yearly_data", yearlyBean);//年检数据
        addFragment(new MarketThreadFragment(), bundle);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 加载闪查次数
     */
    @Override
    public void loadData() {
        if(userInfo != null) {
            userInfo.setIs_refresh(0);
        }
        loadFastNum(true);
    }

    //设置 闪查布局样式
    public void setLoading(boolean show){
        resetStatusViews();
        binding.carProgressText.setVisibility(View.GONE);
        binding.carProgressButton.setVisibility(View.GONE);
        binding.cxQuickText.setVisibility(View.GONE);
        binding.carImage.setVisibility(View.GONE);

        // The quick GIF view must hold a GifDrawable from the android-gif-drawable library, or
        // this cast throws.
        pl.droidsonroids.gif.GifDrawable gifDrawable = (pl.droidsonroids.gif.GifDrawable) binding.quickGif.getDrawable();
        if (show) {
            binding.quickLayout.setVisibility(View.VISIBLE);
            binding.quickGifLayout.setVisibility(View.VISIBLE);
            gifDrawable.start();
            gifDrawable.isRunning();
            // The loop count is set after start, so it applies to the animation already running.
            gifDrawable.setLoopCount(100);
        } else {
            binding.quickGifLayout.setVisibility(View.GONE);
            gifDrawable.stop();
        }
    }

    //mainthread-eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfo userInfo) {
        DebugLog.logError("LicencePlateFragment", "接收到返回：" + userInfo.getCode());
        switch (userInfo.getCode()) {
            case 1001:
                this.userInfo = userInfo;
                showCarSpec(userInfo.getCar_info());
                break;
            case 1006:
                showUserInfoDialog();
                break;
        }
    }

    //mainthread-eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean carModelsFragmentBean) {
        if ("0".equals(carModelsFragmentBean.getMsg()) && active) {
            userInfo.getCar_info().setCar_brand(carModelsFragmentBean.getCar_brand());
            userInfo.getCar_info().setCar_type(carModelsFragmentBean.getCar_type());
            userInfo.getCar_info().setCars_spec(carModelsFragmentBean.getCars_spec());
            userInfo.getCar_info().setSpec_id(carModelsFragmentBean.getSpec_id());
            userInfo.getCar_info().setBrand_img(carModelsFragmentBean.getBrand_img());
            userInfo.getCar_info().setTid(carModelsFragmentBean.getTid());
            List<TypeListBean> tempList = new ArrayList<>();
            TypeListBean typeListBean = new TypeListBean();
            typeListBean.setCar_brand(carModelsFragmentBean.getCar_brand());
            typeListBean.setCar_type(carModelsFragmentBean.getCar_type());
            typeListBean.setCars_spec(carModelsFragmentBean.getCars_spec());
            typeListBean.setSpec_id(carModelsFragmentBean.getSpec_id());
            typeListBean.setBrand_img(carModelsFragmentBean.getBrand_img());
            typeListBean.setTid(carModelsFragmentBean.getTid());
            typeListBean.setModel_name(carModelsFragmentBean.getModel_name());
            tempList.add(typeListBean);

            carInfoBean.getData().setCar_list(tempList);
            showUserInfoDialog();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXTowBean fxTowBean) {
        switch (fxTowBean.getCode()) {
            case "201LP":
                queryFastNum();
                break;
            case "202LP":
                queryFastNum();
                break;
            case "MyRightsFragment":
                queryFastNum();
                break;
        }
    }

    //查询闪查次数
    public void queryFastNum() {
        com.alibaba.cloudapi.sdk.b.c.c().e().a(getContext())
                .a("api.gateway.example")
                .b("/getFastNum")
                .a(new a() {
                    // Failure is only printed; the count and display keep their previous values.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        fastNum = CommonHelper.parseResponse(getContext(), response, FastNum.class);
                        if (fastNum != null && fastNum.getData() != null) {
                            String fastNumOne = fastNum.getData().getNum();
                            // An empty count is treated as zero, so later Integer.valueOf calls
                            // receive "0" rather than an empty string.
                            if(TextUtils.isEmpty(fastNumOne)){
                                fastNumOne = "0";
                            }
                            userInfo.setQuickNum(fastNumOne);
                            quickNum = fastNumOne;
                            showQuickNum(fastNum.getData(),true);
                        }
                    }
                });
    }

    /**
     * 车辆车型初始化
     */
    private void initCarInfo() {

        carNumber = userInfo.getCar_info().getCar_number();

        switch (source) {
            case 0:
                // In the mileage flow a new user starts with confirm disabled until the mileage
                // watcher or a complete model enables it; an existing customer can confirm at
                // once.
                if (!userType.equals("new_user")) {
                    setConfirmEnabled(true);
                } else {
                    setConfirmEnabled(false);
                }
                // Started here so that repairRateData is normally ready by the time the car is
                // saved and nextStep runs.
                queryOrderHistory(carNumber);
                binding.carInfoLayout.setVisibility(View.GONE);
                binding.numLayout.setVisibility(View.VISIBLE);
                binding.carProgressLayout.setVisibility(View.VISIBLE);
                binding.shanChaLayoutTow.setVisibility(View.GONE);
                break;
            case 1:
                binding.carInfoLayout.setVisibility(View.GONE);
                binding.carProgressLayout.setVisibility(View.GONE);
                // setFlags replaces all paint flags with underline only.
                binding.quickGetText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                binding.shanChaLayoutTow.setVisibility(View.VISIBLE);
                // The non-zero flow starts with the button styled as skip.
                setConfirmButton(0);
        }
        binding.carNumberColorLayout.setVisibility(View.GONE);
        binding.carNumberText.setText(carNumber);
        // Runs after the switch because a complete model makes carInfoLayout visible again,
        // overriding the GONE set above.
        showCarSpec(userInfo.getCar_info());
        showStoreInfo(userInfo);
        // The car info's plate colour text must not be null, since setPlateColor calls equals on
        // it.
        setPlateColor(new CarColorBean(true, userInfo.getCar_info().getPlate_color(), 0), true);//查询车牌颜色
    }


    /**
     * 各种监听
     */
    private void bindListeners() {

        // throttleFirst keeps the first tap and drops further taps for one second, so a double tap
        // cannot pop back or submit twice.
        RxView.clicks(binding.barLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unUseVoiw -> popBack());

        //确定车辆信息
        RxView.clicks(binding.carNotarizeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unUseVoiw -> {
                    // source 0 needs mileage and full car details; other sources only need the
                    // model before moving to customer details.
                    if (source == 0) {
                        submitWithMileage();
                    } else {
                        submitIfValid();
                    }
                });

        //完善车辆信息
        RxView.clicks(binding.carProgressButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> goToPerfectCarInfo());

        RxView.clicks(binding.carInfoTow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> goToPerfectCarInfo());

        //客户信息
        binding.userNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        //客户手机号
        binding.userPhoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change at 11 or more characters starts a new lookup, so typing a twelfth
                // digit sends a second request.
                if (s.length() >= 11) {
                    checkMobile(s.toString());
                }
                updateButtonState();
            }
        });

        binding.sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the characters 女 or 男; submitCustomer later turns them into the codes "2"
                // and "1".
                switch (checkedId) {
                    case R.id.rbFemale:
                        userInfo.setSex("女");
                        break;
                    case R.id.rbMale:
                        userInfo.setSex("男");
                        break;
                }
            }
        });

        //闪查次数
        RxView.clicks(binding.getNumText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unUseVoiw -> goToRightsOrRefresh());

        RxView.clicks(binding.shanChaLayoutTow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unUseVoiw -> goToRightsOrRefresh());

        //用户信息
        RxView.clicks(binding.userLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> openStoreSelect());

        RxView.clicks(binding.cxQuickText)//点击 重新闪查车辆按钮
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unUseVoiw -> {
                    // Marks the request as a re-check before the user-started count load.
                    if(userInfo != null){
                        userInfo.setIs_refresh(1);
                    }
                    loadFastNum(false);
                });


        RxView.clicks(binding.carInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unUseView -> goToPerfectCarInfo());//完善车辆信息页

        binding.carKmEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty mileage restores the normal background and, in the mileage flow,
                // enables confirm; clearing it turns the field red and disables confirm again.
                if (s.length() > 0) {
                    binding.carKmEdit.setBackground(getResources().getDrawable(R.drawable.bg_edit));
                    if (source == 0) {
                        setConfirmEnabled(true);
                    }
                } else {
                    binding.carKmEdit.setBackground(getResources().getDrawable(R.drawable.bg_yy_edit_red_10));
                    if (source == 0) {
                        setConfirmEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 前往店铺权益 或者 刷新次数
     */
    public void goToRightsOrRefresh(){
        if (userInfo.getQuickNum().equals("无限次") || (TextUtils.isDigitsOnly(userInfo.getQuickNum()) && Integer.valueOf(userInfo.getQuickNum()) > 0)){//刷新次数

            if (userInfo != null) {
                userInfo.setIs_refresh(0);
            }
            loadFastNum(false);
        }else {//券包权益
            Bundle bundle = new Bundle();
            bundle.putString("isType","LicencePlateFragment");
            addFragment(new MyRightsFragment(),bundle);
        }
    }


    /**
     * 更新确认按钮状态
     */
    public void updateButtonState() {
        String name = binding.userNameEdit.getText().toString().trim();
        String phone = binding.userPhoneEdit.getText().toString().trim();

        if (name.length() <= 0 && phone.length() <= 0) {
            setConfirmButton(0);
        } else if (name.length() > 0 || phone.length() > 0) {
            if (name.length() > 0 && phone.length() >= 11) {
                setConfirmButton(1);
            } else {
                setConfirmButton(2);
            }
        }
    }

    /**
     * Requires engine number, spec, type and brand, then a positive mileage; mileage "0" shows the
     * toast. New users and customers whose is_temp is not "0" get a temporary car, while is_temp
     * "0" saves to the customer's record.
     */
    public void submitWithMileage() {
        if (checkCarInfoComplete()) {
            String mileage = binding.carKmEdit.getText().toString().trim();
            // Integer.valueOf must parse the trimmed field text here.
            if (mileage.length() > 0 && Integer.valueOf(mileage) > 0) {
                userInfo.getCar_info().setCur_mileage(mileage);
                if (userType.equals("new_user")) {
                    createTmpCar(userInfo.getCar_info());
                } else if (TextUtils.equals(userInfo.getIs_temp(), "0")) {
                    saveCustomerCar();
                } else {
                    createTmpCar(userInfo.getCar_info());
                }
            } else {
                ToastUtil2.showToast(getContext(), "请填写里程数. ");
            }
        }
    }

    /**
     * When the model is incomplete the customer details are submitted at once; when it is
     * complete, checkCarSpecComplete sends the car first and nextStep calls submitCustomerInfo
     * after the server accepts it.
     */
    public void submitIfValid() {
        if (checkCarSpecComplete()) {
            submitCustomerInfo();
        }
    }

    /**
     * 显示用户信息
     */
    private void showStoreInfo(UserInfo userInfo) {
        if (source == 0) {
            if (TextUtils.isEmpty(userInfo.getUser_store_id()) && userInfo.getTmp_user_id() == 0) {
                binding.userIcon.setVisibility(View.GONE);
                binding.userNameText.setVisibility(View.VISIBLE);
                binding.userLayoutA.setVisibility(View.GONE);
                binding.userLayout.setVisibility(View.GONE);
                binding.userNameText.setText("无");
                return;
            } else {
                binding.userLayoutA.setVisibility(View.VISIBLE);
                binding.userLayout.setVisibility(View.VISIBLE);
                binding.userNameText.setText(userInfo.getStore_alias() + " " + userInfo.getMobile());
                if (TextUtils.equals(userInfo.getIs_activity(), "1")) {
                    binding.activityText.setVisibility(View.VISIBLE);
                } else {
                    binding.activityText.setVisibility(View.GONE);
                }
                if (userInfo.getConsume_type() != null) {
                    binding.userIcon.setVisibility(View.VISIBLE);
                    if (userInfo.getConsume_type().equals("0")) {
                        binding.userIcon.setImageResource(R.drawable.ic_user_a);
                    } else if (userInfo.getConsume_type().equals("1")) {
                        binding.userIcon.setImageResource(R.drawable.ic_user_b);
                    } else if (userInfo.getConsume_type().equals("2")) {
                        binding.userIcon.setImageResource(R.drawable.ic_user_c);
                    } else if (userInfo.getConsume_type().equals("3")) {
                        binding.userIcon.setImageResource(R.drawable.ic_user_d);
                    } else {
                        binding.userIcon.setImageResource(R.drawable.ic_user_d);
                    }
                } else {
                    binding.userIcon.setVisibility(View.GONE);
                }
                binding.carXmlLayout.setVisibility(View.GONE);
            }
        } else {
            // Other sources show editable name and phone fields instead of the read-only row.
            binding.carXmlLayout.setVisibility(View.VISIBLE);
            binding.userLayoutA.setVisibility(View.VISIBLE);
            binding.userLayout.setVisibility(View.GONE);

            // An empty alias returns before the snapshot, so the fields stay as typed and
            // storeAlias and mobile are not updated.
            if (TextUtils.isEmpty(userInfo.getStore_alias())) {
                return;
            } else {
                binding.userLayoutA.setVisibility(View.VISIBLE);
                binding.carXmlLayout.setVisibility(View.VISIBLE);
                // When reached after bindListeners, for example from a dialog callback, these
                // setText calls fire the watchers, so a phone of 11 or more characters starts
                // another mobile lookup.
                binding.userNameEdit.setText(userInfo.getStore_alias());
                binding.userPhoneEdit.setText(userInfo.getMobile());
            }
        }
        storeAlias = userInfo.getStore_alias();
        mobile = userInfo.getMobile();
    }

    //查询次数
    public void loadFastNum(boolean isTitle) {
        //展示加载框
        if (isTitle) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        } else {
            if (TextUtils.isEmpty(quickNum)) {
                goToQuickNumGet();
            } else if (quickNum.equals("无限次") || Integer.valueOf(quickNum) > 0) {

            } else {
                goToQuickNumGet();
                return;
            }
            if(loadingDialog != null) {
                loadingDialog.show();
            }
        }
        com.alibaba.cloudapi.sdk.b.c.c().e().a(getContext())
                .a("api.gateway.example")
                .b("/getFastNum")
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // Shows the failed view and either the page error state or a dismissed
                        // dialog, matching how the load began.
                        e.printStackTrace();
                        showQueryFailed();
                        if (isTitle) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        } else {
                            if(loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Loading UI is cleared before parsing, so a reply that fails to parse
                        // still leaves the page usable.
                        if (isTitle) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        } else {
                            if(loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                        fastNum = CommonHelper.parseResponse(getContext(), response, FastNum.class);
                        if (fastNum != null && fastNum.getData() != null) {
                            // Overwrites the cached count, so the next user-started load decides
                            // with this value.
                            quickNum = fastNum.getData().getNum();

                            if (TextUtils.isEmpty(quickNum)) {
                                quickNum = "0";
                            }

                            userInfo.setQuickNum(quickNum);
                            showQuickNum(fastNum.getData(),false);
                            // A new user outside the service window sees the fixed 7:00-23:00
                            // notice. Otherwise, with checks left, a page load auto-starts the
                            // check only for a new user in source 0 and shows the manual prompt
                            // for a new user in source 1, while a user-started load always checks.
                            // With none left only new users see the manual prompt; with no data,
                            // everyone does.
                            if (userType.equals("new_user") && !isServiceHour(fastNum.getServer_time())) {
                                showTimeLimit("7:00-23:00");
                            } else if (quickNum.equals("无限次") || Integer.valueOf(quickNum) > 0) {
                                if (isTitle) {
                                    if (source == 0 && userType.equals("new_user")) {
                                        checkCarInfo();
                                    } else if (source == 1 && userType.equals("new_user")) {
                                        showManualComplete();
                                    }
                                } else {
                                    checkCarInfo();
                                }
                            } else {
                                if (userType.equals("new_user")) {
                                    showManualComplete();
                                }
                            }
                        } else {
                            showManualComplete();
                        }
                    }
                });
    }

    /**
     * The server time is in seconds, hence the multiplication into milliseconds, and the hour is
     * read in the device's default time zone. The window includes 7:00 and excludes 23:00: 22:59
     * gives true, 23:00 gives false.
     */
    public boolean isServiceHour(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 7 && hour < 23;
    }

    /**
     * Offers manual completion without a message or retry link, using the first quick image.
     */
    public void showManualComplete() {
        resetStatusViews();
        binding.quickTimeLayout.setVisibility(View.GONE);
        binding.carProgressText.setVisibility(View.GONE);
        binding.carProgressButton.setVisibility(View.VISIBLE);
        binding.carProgressButton.setText("手动完善车辆信息");
        binding.carImage.setVisibility(View.VISIBLE);
        binding.carImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_yy_quick1));
    }


    /**
     * Unlike the manual view it shows a fixed failure message and the retry link, and in the
     * non-zero flow it returns the button to skip.
     */
    public void showQueryFailed() {
        binding.shanChaLayoutTow.setVisibility(View.GONE);
        if (source != 0) {
            setConfirmButton(0);
        }
        resetStatusViews();
        binding.carProgressText.setVisibility(View.VISIBLE);
        binding.carProgressText.setText("未查询出信息，请完善车型");
        binding.carProgressButton.setVisibility(View.VISIBLE);
        binding.quickTimeLayout.setVisibility(View.GONE);
        binding.carProgressButton.setText("手动完善车辆信息");
        binding.carImage.setVisibility(View.VISIBLE);
        binding.cxQuickText.setVisibility(View.VISIBLE);
        binding.carImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_yy_quick2));
    }

    /**
     * Shows the server's own message from the check result, with no retry link.
     */
    public void showCarInfo(CarInfoBean carInfoBean) {
        binding.shanChaLayoutTow.setVisibility(View.GONE);
        if (source == 0) {
            binding.numLayout.setVisibility(View.VISIBLE);
        }

        resetStatusViews();
        binding.quickTimeLayout.setVisibility(View.GONE);
        binding.carProgressText.setText(carInfoBean.getData().getMsg());
        binding.carProgressText.setVisibility(View.VISIBLE);
        binding.carProgressButton.setVisibility(View.VISIBLE);
        binding.carProgressButton.setText("手动完善车辆信息");
        binding.carImage.setVisibility(View.VISIBLE);
        binding.carImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_yy_quick2));
    }

    /**
     * 显示限制时间
     */
    public void showTimeLimit(String time) {
        binding.shanChaLayoutTow.setVisibility(View.GONE);
        if (source == 0) {
            binding.numLayout.setVisibility(View.VISIBLE);
        }
        resetStatusViews();
        binding.quickTimeText.setText(time);
        binding.carProgressText.setText("该时间段闪查车不提供服务");
        binding.carProgressText.setVisibility(View.VISIBLE);
        binding.carProgressButton.setVisibility(View.VISIBLE);
        binding.carProgressButton.setText("手动完善车辆信息");
        binding.quickTimeLayout.setVisibility(View.VISIBLE);
        binding.carImage.setVisibility(View.VISIBLE);
        binding.carImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_yy_quick4));
    }

    /**
     * 重置状态视图
     */
    public void resetStatusViews() {
        binding.quickGifLayout.setVisibility(View.GONE);
        binding.quickLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示闪查次数
     */
    public void showQuickNum(FastNum.DataBean data,boolean isLoad) {
        if (TextUtils.isEmpty(data.getNum())) {
            data.setNum("0");
            userInfo.setQuickNum("0");
        }
        String upText = "(当日上限" + data.getUse_limit() + "/" + data.getQuick_limit() + ")";
        if (data.getNum().equals("无限次") || Integer.valueOf(data.getNum()) > 0) {
            if (source == 0) {
                binding.numLayout.setVisibility(View.VISIBLE);
                binding.shanChaLayoutTow.setVisibility(View.GONE);
                binding.numText.setText(data.getNum());
                binding.numHintText.setText(upText);
                if (userType.equals("new_user") && isLoad) {
                    binding.getNumText.setText("去使用>");
                    binding.getNumText.setVisibility(View.VISIBLE);
                }else {
                    binding.getNumText.setText("去购买>");
                    binding.getNumText.setVisibility(View.GONE);
                }

            } else {
                binding.numLayout.setVisibility(View.GONE);
                binding.shanChaLayoutTow.setVisibility(View.VISIBLE);
                // Reads the field quickNum, which both callers assign from the same reply just
                // before calling.
                if (quickNum.equals("无限次")) {
                    binding.quickCountText.setText("闪查车剩余次数 无限次," + upText + "，");
                } else {
                    binding.quickCountText.setText("闪查车剩余次数 " + quickNum + "次" + upText + "，");
                }

                binding.quickGetText.setText("去使用>");
                if (!userType.equals("new_user")) {
                    // Existing customers in the non-zero flow do not see the second count layout
                    // even with checks left.
                    binding.shanChaLayoutTow.setVisibility(View.GONE);
                }
            }
        } else {
            // With no checks left both flows show zero and a visible buy link.
            if (source == 0) {
                binding.numLayout.setVisibility(View.VISIBLE);
                binding.shanChaLayoutTow.setVisibility(View.GONE);
                binding.numText.setText("0");
                binding.numHintText.setText(upText);
                binding.getNumText.setText("去购买>");
                binding.getNumText.setVisibility(View.VISIBLE);
            } else {
                binding.numLayout.setVisibility(View.GONE);
                binding.shanChaLayoutTow.setVisibility(View.VISIBLE);
                binding.quickCountText.setText("闪查车剩余次数 0 次，" + upText + "，");
                binding.quickGetText.setText("去购买>");
            }
        }
    }

//  查询车辆信息
    public void checkCarInfo() {
        setLoading(true);
        if (source == 0) {
            setConfirmEnabled(false);
        } else {
            binding.carNotarizeText.setClickable(false);
            binding.carNotarizeText.setFocusable(false);
            setConfirmButton(2);
        }
        QuickCarChecker.getInstance()
                .queryUserCar(getContext(), userInfo, binding.quickProgressText, binding.quickTextList, new CarInfoListener() {
                    @Override
                    public void onCarSelected(CarInfoBean carInfoBean) {
                        if (carInfoBean != null) {
                            if (carInfoBean.getCodes() != 1) {
                                new CountDownTimer(1300, 1300) {
                                    @Override public void onTick(long l) { }

                                    @Override
                                    public void onFinish() {
                                        handleCarInfoResult(carInfoBean);
                                    }
                                }.start();
                            } else {
                                handleCarInfoResult(carInfoBean);
                            }
                        } else {
                            handleCarInfoResult(carInfoBean);
                        }
                    }
                });
    }

    /**
     * 处理查询结果
     */
    public void handleCarInfoResult(CarInfoBean carInfoBean) {
        if (source == 0) {
            setConfirmEnabled(true);
        } else {
            binding.carNotarizeText.setClickable(true);
            binding.carNotarizeText.setFocusable(true);
            setConfirmButton(1);
        }
        if (carInfoBean != null) {
            // A non-null result must carry data, since is_quick is read from it directly.
            switch (carInfoBean.getData().getIs_quick()) {
                case "0":
                    showQueryFailed();
                    break;
                case "1":
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_CHECK_SUCCESS");
                    binding.quickLayout.setVisibility(View.GONE);
                    onCarInfoReceived(carInfoBean);
                    break;
                case "2":
                    showManualComplete();
                    break;
                case "3":
                    showCarInfo(carInfoBean);
                    break;
                case "4":
                    showTimeLimit(carInfoBean.getData().getTime());
                    break;
                case "5":
                    binding.quickLayout.setVisibility(View.GONE);
                    onCarInfoReceived(carInfoBean);
                    ToastUtil2.showToast(getContext(), "只能重新闪查1次哦！");
                    break;
                default:
                    showQueryFailed();
                    break;
            }
        } else {
            showQueryFailed();
        }
        QuickCarChecker.getInstance().reset();
    }

    /**
     * 返回时重置闪查工具
     */
    @Override
    public void popBack() {
        super.popBack();
        QuickCarChecker.getInstance().reset();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        QuickCarChecker.getInstance().reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the record as quick-checked before looking at the result; without a VIN the dialog is
     * not opened and the failure view is shown instead.
     */
    public void onCarInfoReceived(CarInfoBean carInfoBean) {
        userInfo.setIsQuick(1);
        this.carInfoBean = carInfoBean;
        if (!TextUtils.isEmpty(carInfoBean.getData().getVin())) {
            //弹窗显示车辆信息
            showUserInfoDialog();
        } else {
            binding.shanChaLayoutTow.setVisibility(View.GONE);
            showQueryFailed();
        }
    }

    /**
     * 弹窗显示车辆信息
     */
    private void showUserInfoDialog() {
        QuickCarInfoDialog carInfoDialog = new QuickCarInfoDialog(getContext(), carInfoBean, this,userInfo);
        carInfoDialog.setAnimated(true);
        carInfoDialog.setListener(new QuickCarInfoDialog.CarInfoDialogListener() {
            @Override
            public void onConfirmed(UserInfo confirmedUser) {
                userInfo = confirmedUser;
                showCarSpec(userInfo.getCar_info()); //显示车型
            }

            @Override
            public void onScanClick() {// 扫行驶证
                openScanLicense();
            }

            @Override
            public void onHandSelectClick() {// 汽车品牌

                addFragment(new CarBrandFragment(), null);
            }
        });

        carInfoDialog.show();
        // Clearing these two window flags lets fields inside the dialog take focus and the soft
        // keyboard, and the input mode asks for the keyboard to be shown.
        carInfoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        carInfoDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Runs after the server accepts the car. In source 0 a non-empty repair history opens a dialog
     * that cannot be dismissed, whose confirm goes to repair rate and whose cancel goes to
     * MarketThreadFragment; without history it goes straight on. Other sources continue to
     * customer saving.
     */
    public void nextStep() {
        if (source == 0) {
            if (repairRateData != null && repairRateData.getList().size() > 0) {
                WalletDialog walletDialog = new WalletDialog(getContext(), 14, new DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        goToRepairRate();
                    }

                    @Override
                    public void onCancel() {

                        goToMarketThread();
                    }

                    @Override
                    public void onSelect(HashMap params) {
                    }
                });
                walletDialog.setCancelable(false);
                walletDialog.setCanceledOnTouchOutside(false);
                walletDialog.show();
            } else {

                goToMarketThread();
            }
        } else {

            submitCustomerInfo();
        }
    }

    /**
     * 显示车型属性
     */
    public void showCarSpec(CarInfo carInfo) {
        if (carInfo.getCars_spec() == null || carInfo.getCar_type() == null || carInfo.getCar_brand() == null) {// 车型属性缺一个都不显示车型
            if (source != 0) {
                setConfirmButton(0);
            }
            binding.userLayoutA.setVisibility(View.GONE);
            binding.quickLayout.setVisibility(View.VISIBLE);
            binding.carLayout.setVisibility(View.GONE);
            binding.carInfoLayout.setVisibility(View.GONE);
            binding.carInfoLayoutTow.setVisibility(View.GONE);
        } else {
            binding.quickLayout.setVisibility(View.GONE);
            binding.userLayoutA.setVisibility(View.VISIBLE);
            if (source == 0) {
                // A complete model enables confirm in the mileage flow even if the mileage field
                // is still empty; submitWithMileage checks mileage again on tap.
                setConfirmEnabled(true);
                binding.carLayout.setVisibility(View.VISIBLE);
                binding.carInfoLayout.setVisibility(View.VISIBLE);
                binding.userLayout.setVisibility(View.VISIBLE);
                binding.carInfoLayoutTow.setVisibility(View.GONE);
                if (carInfo.getBrand_img() != null) {
                    ImageLoader.getInstance().loadImage(carInfo.getBrand_img(), binding.carIcon, true);
                }

                binding.carName.setText(carInfo.getCar_brand() + " " + carInfo.getCar_type() + " " + carInfo.getCars_spec());
            } else {
                binding.shanChaLayoutTow.setVisibility(View.GONE);
                binding.carInfoLayoutTow.setVisibility(View.VISIBLE);
                binding.carXmlLayout.setVisibility(View.VISIBLE);
                binding.carLayout.setVisibility(View.GONE);
                binding.carInfoLayout.setVisibility(View.GONE);
                if (carInfo.getBrand_img() != null) {
                    ImageLoader.getInstance().loadImage(carInfo.getBrand_img(), binding.carIconTow, true);
                }

                binding.carNameTow.setText(carInfo.getCar_brand() + " " + carInfo.getCar_type() + " " + carInfo.getCars_spec());
                setConfirmButton(1);
            }
        }
    }

    /**
     * 设置确认按钮
     */
    public void setConfirmButton(int type) {
        if (getContext() != null) {
            switch (type) {
                case 0:
                    binding.carNotarizeText.setText("跳过");
                    binding.carNotarizeText.setTextColor(getResources().getColor(R.color.blue));
                    binding.carNotarizeText.setBackground(getResources().getDrawable(R.drawable.bg_yy_white_18));
                    break;
                case 1:
                    binding.carNotarizeText.setText("确认");
                    binding.carNotarizeText.setTextColor(getResources().getColor(R.color.white));
                    binding.carNotarizeText.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select));
                    break;
                case 2:
                    binding.carNotarizeText.setText("确认");
                    binding.carNotarizeText.setTextColor(getResources().getColor(R.color.white));
                    binding.carNotarizeText.setBackground(getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
                    break;
            }
        }
    }

    /**
     * 打开customer
     */
    public void openStoreSelect() {
        if (!userType.equals("new_user")) {
            userInfoDialog = new CustomerInfoDialog(getContext(), userInfo, loadingDialog, new UserInfoListener() {
                @Override
                public void onUserSelected(UserInfo selectedUser) {
                    userInfo = selectedUser;
                    showStoreInfo(userInfo);                           //点击更新匹配用户展示
                }
            });
            userInfoDialog.show();
            userInfoDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            userInfoDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            showCustomerDialog(userInfo.getStore_alias(), userInfo.getMobile(), userInfo.getSex());
        }
    }


    /**
     * The listener acts only when name, mobile and sex are all non-empty, and then looks up the
     * mobile against this plate.
     */
    private void showCustomerDialog(String store_alias, String mobile, String sex) {
        NewUserInfoDialog newUserDialog = new NewUserInfoDialog(mainActivity, store_alias, mobile, sex, false);
        newUserDialog.setAnimated(true);
        newUserDialog.show();
        newUserDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        newUserDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        newUserDialog.setListener((store_alias1, mobile1, sex1, isOpenNext) -> {
            if (!TextUtils.isEmpty(store_alias1) && !TextUtils.isEmpty(mobile1) && !TextUtils.isEmpty(sex1)) {
                checkMobileStore(store_alias1, sex1, mobile1);//查询手机号对应用户
            }
        });

        Window dialogWindow = newUserDialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is in pixels, so on a 1080-pixel-wide screen the dialog is 990 pixels wide.
        p.width = (m.getDefaultDisplay().getWidth()) - 90;  // 宽度为屏幕宽度减90
        newUserDialog.getWindow().setAttributes(p);
    }

    /**
     * A non-empty id from the merge dialog adopts that customer with the name, phone and gender
     * entered earlier. An empty id reopens the entry dialog with the name and gender but a blank
     * phone, so another number can be entered.
     */
    private void showMobileMatch(MobileBean mobileBean, String mobilePhone, String user, String gender) {
        MergeUserInfoDialog mergeDialog = new MergeUserInfoDialog(mainActivity, mobileBean, mobilePhone);
        mergeDialog.setAnimated(true);
        mergeDialog.show();
        mergeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mergeDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mergeDialog.setListener(user_store_id -> {
            if (!TextUtils.isEmpty(user_store_id)) {//数据合并，更新用户信息
                userInfo.setUser_store_id(user_store_id);
                userInfo.setMobile(mobilePhone);
                userInfo.setStore_alias(user);
                userInfo.setSex(gender);
                showStoreInfo(userInfo);
            } else {
                showCustomerDialog(user, "", gender);
            }
        });
    }


    /**
     * Unlike setConfirmButton it also changes clickability, and clickability is applied even when
     * the fragment has no context and the background is skipped.
     */
    public void setConfirmEnabled(boolean enabled) {
        binding.carNotarizeText.setClickable(enabled);
        binding.carNotarizeText.setFocusable(enabled);
        if (enabled) {
            if (getContext() != null) {
                binding.carNotarizeText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_yy_blue_select));
            }
        } else {
            if (getContext() != null) {
                binding.carNotarizeText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_yy_blue_select_no));
            }
        }
    }

    /**
     * 设置车牌颜色背景
     */
    public void setPlateColor(CarColorBean carColorBean, boolean set) {
        binding.carNumberText.setTextColor(getResources().getColor(R.color.white));
        if (carColorBean.getText().equals("蓝") || carColorBean.getText().equals("blue")) {
            carColorBean.setText("蓝");
            carColorBean.setColor(getResources().getColor(R.color.blue));
            binding.carNumberText.setBackground(getResources().getDrawable(R.drawable.bg_yy_licenceplate_lanse));
        } else if (carColorBean.getText().equals("白") || carColorBean.getText().equals("white")) {
            carColorBean.setText("白");
            carColorBean.setColor(getResources().getColor(R.color.white));
            binding.carNumberText.setTextColor(getResources().getColor(R.color.text_color_black));
            binding.carNumberText.setBackground(getResources().getDrawable(R.drawable.bg_yy_licenceplate_baise));
        } else if (carColorBean.getText().equals("黄") || carColorBean.getText().equals("yellow")) {
            carColorBean.setText("黄");
            binding.carNumberText.setTextColor(getResources().getColor(R.color.text_color_black));
            carColorBean.setColor(getResources().getColor(R.color.bg_yy_f5a623));
            binding.carNumberText.setBackground(getResources().getDrawable(R.drawable.bg_yy_licenceplate_chense));
        } else if (carColorBean.getText().equals("黑") || carColorBean.getText().equals("black")) {
            carColorBean.setText("黑");
            carColorBean.setColor(getResources().getColor(R.color.bg_yy_383838));
            binding.carNumberText.setBackground(getResources().getDrawable(R.drawable.bg_yy_licenceplate_heise));
        } else if (carColorBean.getText().equals("绿") || carColorBean.getText().equals("green")) {
            binding.carNumberText.setTextColor(getResources().getColor(R.color.text_color_black));
            carColorBean.setText("绿");
            carColorBean.setColor(getResources().getColor(R.color.text_green));
            binding.carNumberText.setBackground(getResources().getDrawable(R.drawable.bg_yy_licenceplate_green));
        }
    }

    /**
     * 历史工单维修频率
     */
    public void queryOrderHistory(String vinOrCar) {
        if (vinOrCar == null || vinOrCar.equals("")) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();

        map.put("car_number", vinOrCar);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.gateway.example")
                .b("/order/order_hissub")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        RepairRatetBean orderHistoryBean = CommonHelper.parseResponse(getContext(), response, RepairRatetBean.class);
                        repairRateData = orderHistoryBean.getData();
                    }
                });
    }


    /**
     * 根据手机号查询客户信息
     */
    private void checkMobileStore(String user_name, String gender, String mobilePhone) {
        if(loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("car_number", userInfo.getCar_info().getCar_number());
        params.put("mobile", mobilePhone);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.gateway.example").b("/store/mobile").b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                handleMobileResponse(response,user_name, mobilePhone, gender);
            }
        });
    }

    /**
     * The loading dialog is dismissed on every outcome except a successful reply without a store
     * id. That case hands on to createTmpUser, whose callbacks dismiss it. A parse exception is
     * only printed.
     */
    private void handleMobileResponse(d response,String user,String mobilePhone,String gender) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject result = new JSONObject(s);
                    // getString throws when code is missing; the catch below absorbs it.
                    String code = result.getString("code");
                    if (TextUtils.equals(code, "200")) {
                        MobileBean mobileBean = new Gson().fromJson(s, MobileBean.class);
                        if (mobileBean.getData().getUser_store_id() != null) {

                            if(loadingDialog!=null){
                                loadingDialog.dismiss();
                            }

                            showMobileMatch(mobileBean,mobilePhone,user, gender);//接口数据不为空 重新渲染客户信息组件
                        } else {
                            createTmpUser(user, mobilePhone, gender);
                        }
                    } else {
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }
                }else {
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                }
            }else {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建暂时用户
     */
    private void createTmpUser(String user, String mobilePhone, String gender) {

        HashMap<String, String> params = new HashMap<>();
        params.put("store_alias", user);
        params.put("mobile", mobilePhone);
        params.put("sex", gender);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.gateway.example").b("/order/order/create_tmpuser").b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                handleTmpUserResponse(response,user, gender, mobilePhone);
            }
        });
    }


    /**
     * A parsed reply stores the temporary user id and the entered details and redraws the customer
     * row. In source 0 that id is now non-zero, so the placeholder is replaced by alias and
     * mobile.
     */
    private void handleTmpUserResponse(d response,String user,String gender,String mobilePhone) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(s)) {
                    TmpuserBean mobileBean = CommonHelper.parseResponse(getContext(), response, TmpuserBean.class);
                    if (mobileBean != null) {
                        // The id goes through String.valueOf and Integer.parseInt before being
                        // stored.
                        String user_store_id_str = String.valueOf(mobileBean.getData().getTmp_user_id());
                        userInfo.setTmp_user_id(Integer.parseInt(user_store_id_str));
                        userInfo.setMobile(mobilePhone);
                        userInfo.setStore_alias(user);
                        userInfo.setSex(gender);
                        showStoreInfo(userInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存客户车辆
     */
    private void saveCustomerCar() {
        // loadingDialog must exist here, since this method and its callbacks call it without a
        // null check.
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "user_store_code", userInfo.getUser_store_code());
        putNonNull(params, "car_number", userInfo.getCar_info().getCar_number());
        putNonNull(params, "car_id", userInfo.getCar_id());
        putNonNull(params, "vin", userInfo.getCar_info().getVIN());
        putNonNull(params, "car_brand", userInfo.getCar_info().getCar_brand());
        putNonNull(params, "car_type", userInfo.getCar_info().getCar_type());
        putNonNull(params, "cars_spec", userInfo.getCar_info().getCars_spec());
        putNonNull(params, "spec_id", userInfo.getCar_info().getSpec_id());
        putNonNull(params, "tid", userInfo.getCar_info().getTid());
        putNonNull(params, "cartype", userInfo.getCar_info().getCartype());
        putNonNull(params, "images", userInfo.getCar_info().getImages());
        putNonNull(params, "engine_number", userInfo.getCar_info().getEngine_number());
        putNonNull(params, "register_date", userInfo.getCar_info().getRegister_date());
        putNonNull(params, "issue_date", userInfo.getCar_info().getIssue_date());
        putNonNull(params, "model", userInfo.getCar_info().getModel());
        putNonNull(params, "use_character", userInfo.getCar_info().getUse_character());
        putNonNull(params, "address", userInfo.getCar_info().getAddress());
        putNonNull(params, "owner", userInfo.getCar_info().getOwner());
        putNonNull(params, "plate_color", userInfo.getCar_info().getPlate_color());
        putNonNull(params, "car_body_color", userInfo.getCar_info().getCar_body_color());

        // A reply leads to handleSaveCarResult, which continues with nextStep only when the server
        // reports success.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.gateway.example").b("/customer/save_customer_car").b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                loadingDialog.dismiss();
                handleSaveCarResult(response);
            }
        });
    }

    /**
     * Acts only when response.c() is 200. A body code of "200" continues the flow, any other code
     * shows the body's msg, and other c() values do nothing visible.
     */
    private void handleSaveCarResult(d response) {
        if (response.c() == 200) {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            try {
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(s);
                String code = result.getString("code");
                String msg = result.getString("msg");
                if (TextUtils.equals("200", code)) {
                    nextStep();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建车辆
     */
    private void createTmpCar(CarInfo carInfo) {
        loadingDialog.show();

        com.alibaba.fastjson.JSONObject car_info = new com.alibaba.fastjson.JSONObject();
        car_info.put("user_store_code", userInfo != null ? userInfo.getUser_store_code() : "");
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getCar_id())) {
                car_info.put("car_id", userInfo.getCar_id());
            } else {
                car_info.put("car_id","");
            }
        } else {
            car_info.put("car_id", "");
        }

        car_info.put("car_number", userInfo.getCar_info().getCar_number());
        car_info.put("vin", TextUtils.isEmpty(carInfo.getVIN()) ? "" : carInfo.getVIN());
        car_info.put("plate_color", TextUtils.isEmpty(userInfo.getCar_info().getPlate_color()) ? "" : userInfo.getCar_info().getPlate_color());
        car_info.put("car_body_color", TextUtils.isEmpty(carInfo.getCar_body_color()) ? "" : carInfo.getCar_body_color());
        car_info.put("car_brand", TextUtils.isEmpty(carInfo.getCar_brand()) ? "" : carInfo.getCar_brand());
        car_info.put("car_type", TextUtils.isEmpty(carInfo.getCar_type()) ? "" : carInfo.getCar_type());
        car_info.put("cars_spec", TextUtils.isEmpty(carInfo.getCars_spec()) ? "" : carInfo.getCars_spec());
        car_info.put("spec_id", TextUtils.isEmpty(carInfo.getSpec_id()) ? "" : carInfo.getSpec_id());
        // tid is checked only for null, not emptiness.
        car_info.put("tid", (carInfo.getTid() == null ? "" : carInfo.getTid()));
        car_info.put("engine_number", TextUtils.isEmpty(carInfo.getEngine_number()) ? "" : carInfo.getEngine_number());
        car_info.put("cartype", "1");
        HashMap<String, String> params = new HashMap<>();
        // The whole car object goes in a single car_info parameter as a JSON string.
        putNonNull(params, "car_info", car_info.toJSONString());

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.gateway.example")
                .b("/order/create_tmpcar")
                .b(params)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                        error.printStackTrace();
                        if(loadingDialog!=null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        handleTmpCarResult(response);
                    }
                });
    }


    /**
     * 处理车辆创建结果
     */
    private void handleTmpCarResult(d response) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(s)) {
                    com.alibaba.fastjson.JSONObject result = JSON.parseObject(s);
                    if (TextUtils.equals(result.getString("code"), "200")) {
                        com.alibaba.fastjson.JSONObject data = result.getJSONObject("data");
                        String tmp_car_id = data.getString("tmp_car_id");
                        userInfo.getCar_info().setTmp_car_id(tmp_car_id);
                        nextStep();
                    } else {
                        if (result.containsKey("msg") && result.getString("msg").equals("error")) {
                            if (result.containsKey("data")) {
                                ToastUtil2.showToast(mainActivity, result.getString("data"));
                            }
                        } else if (result.containsKey("msg")) {
                            ToastUtil2.showToast(mainActivity, result.getString("msg"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存用户信息带入
    public void saveCustomer(String store_alias, String mobile) {
        HashMap<String, String> params = new HashMap<>();
        if (store_alias.equals("")) {
            ToastUtil2.showToast(getContext(), "请输入客户姓名");
        } else {
            if (mobile.length() < 11) {
                ToastUtil2.showToast(getContext(), "请确认客户手机号");
            } else {
                params.put("user_store_id", "" + userInfo.getUser_store_id());
                params.put("store_alias", store_alias);
                params.put("mobile", mobile);
                // userInfo is updated before the request. A reply the server accepted opens the
                // wash page; a refusal shows the server's message and stays.
                userInfo.setStore_alias(store_alias);
                userInfo.setMobile(mobile);
                com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.gateway.example").b("/order/save_customer").b(params).a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                        error.printStackTrace();
                        ToastUtil2.showToast(getContext(), "保存失败");
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Moves on only when the reply parses; otherwise the page stays as it is.
                        if (CommonHelper.parseResponse(getContext(), response, ResultBean.class) != null)
                            goToWashBeauty();
                    }
                });
            }
        }
    }

    //当前无user_store_id时创建tmp_user_id
    public void submitCustomer(String store_alias, String mobile, boolean isWashBeauty) {
        if (!TextUtils.isEmpty(userInfo.getUser_store_id())) {
            if(isWashBeauty){
                goToWashBeauty();
            }else{
                goToMarketThread();
            }
        } else {//匹配用户接口 创建生成tmp_user_id
            if(loadingDialog!=null) {
                // The loading dialog is shown before the mobile check, which is why the
                // short-mobile branch dismisses it.
                loadingDialog.show();
            }
            HashMap<String, String> params = new HashMap<>();
            if (mobile.length() < 11) {

                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                ToastUtil2.showToast(getContext(), "请确认客户手机号");
            } else {
                params.put("store_alias", store_alias);
                params.put("mobile", mobile);
                userInfo.setStore_alias(store_alias);
                userInfo.setMobile(mobile);
                // 女 becomes "2", and 男 or anything else, including null, becomes "1". The code
                // replaces the character in userInfo, so later readers see "2" or "1".
                String sex = "1";
                if ("女".equals(userInfo.getSex())) {
                    sex = "2";
                } else if ("男".equals(userInfo.getSex())) {
                    sex = "1";
                }
                params.put("sex", sex);
                userInfo.setSex(sex);
                com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.gateway.example").b("/order/order/create_tmpuser").b(params).a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                        error.printStackTrace();
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if(loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        TmpuserBean tmpUserBean = CommonHelper.parseResponse(getContext(), response, TmpuserBean.class);
                        if (tmpUserBean != null) {
                            // The new temporary id is what later pages use to identify this
                            // customer when no store id exists.
                            userInfo.setTmp_user_id(tmpUserBean.getData().getTmp_user_id());
                            if(isWashBeauty){
                                goToWashBeauty();
                            }else{
                                goToMarketThread();
                            }
                        }
                    }
                });
            }
        }
    }

//    跳转到扫描行驶证
    private void openScanLicense() {
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", 1);
        addFragment(new ScanLicenseFragment(), bundle);
    }


//    检查确认车辆信息
    public boolean checkCarInfoComplete() {
        boolean isValid = false;
        if (TextUtils.isEmpty(userInfo.getCar_info().getEngine_number())||
                TextUtils.isEmpty(userInfo.getCar_info().getCars_spec())||
                TextUtils.isEmpty(userInfo.getCar_info().getCar_type())||
                TextUtils.isEmpty(userInfo.getCar_info().getCar_brand())){
            ToastUtil2.showToast(getContext(),"请完善车型");
        }else {
            isValid = true;
        }
        return isValid;
    }

//    车型完整时提交车辆并返回false，车型不完整时返回true
    public boolean checkCarSpecComplete() {
        boolean incomplete = true;
        if (TextUtils.isEmpty(userInfo.getCar_info().getCars_spec())||
                TextUtils.isEmpty(userInfo.getCar_info().getCar_type())||
                TextUtils.isEmpty(userInfo.getCar_info().getCar_brand())){
            incomplete = true;
        }else {
            if (userType.equals("new_user")) {
                createTmpCar(userInfo.getCar_info());
            } else if (TextUtils.equals(userInfo.getIs_temp(), "0")) {
                saveCustomerCar();
            } else {
                createTmpCar(userInfo.getCar_info());
            }
            incomplete = false;
        }
        return incomplete;
    }

    //检查用户信息是否填写
    public void submitCustomerInfo() {
        String store_alias = binding.userNameEdit.getText().toString().trim();
        String mobile = binding.userPhoneEdit.getText().toString().trim();
        if (!userType.equals("new_user")) {
            if (!isCustomerChanged(store_alias, mobile)) {
                goToWashBeauty();
            } else {
                saveCustomerOrNext(store_alias, mobile);
            }
        } else {
            saveCustomerOrNext(store_alias, mobile);
        }
    }

    /**
     * Without a store id, both fields filled creates a temporary customer, both empty clears the
     * alias and mobile to null and continues without a customer, and one field alone shows a
     * toast. With a store id the record is updated on the server first.
     */
    public void saveCustomerOrNext(String store_alias, String mobile) {
        if (TextUtils.isEmpty(userInfo.getUser_store_id())) {
            if (!TextUtils.isEmpty(store_alias)
                    && !TextUtils.isEmpty(mobile)) {
                submitCustomer(store_alias, mobile,true);
            } else {
                if (TextUtils.isEmpty(store_alias)
                        && TextUtils.isEmpty(mobile)) {
                    userInfo.setStore_alias(null);
                    userInfo.setMobile(null);
                    goToWashBeauty();
                } else {
                    ToastUtil2.showToast(getContext(), "请完善用户信息");
                }

            }
        } else {
            saveCustomer(store_alias, mobile);
        }
    }

    //检查用户信息是否变更
    public boolean isCustomerChanged(String alias, String mobilePhone) {
        if (!(TextUtils.isEmpty(storeAlias) && TextUtils.isEmpty(mobilePhone))) {
            if (!TextUtils.equals(storeAlias, alias) || !TextUtils.equals(mobile, mobilePhone)) {
             return true;
            }
        }
        return false;
    }

    /**
     * 根据手机号查询用户信息
     */
    public void checkMobile(String mobilePhone) {
        if(loadingDialog != null)
            loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("car_number", userInfo.getCar_info().getCar_number());
        params.put("mobile", mobilePhone);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.gateway.example").b("/store/mobile").b(params).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                if(loadingDialog!=null)
                    loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if(loadingDialog!=null)
                loadingDialog.dismiss();
                MobileBean mobileBean = CommonHelper.parseResponse(getContext(), response, MobileBean.class);
                userInfo.setUser_store_id("");
                if (mobileBean != null && mobileBean.getData() != null && !TextUtils.isEmpty(mobileBean.getData().getUser_store_id())) {
                    applyMobileBean(mobileBean, mobilePhone);
                }
            }
        });
    }

    /**
     * 利用查询返回的用户信息跟新本地创建订单信息
     */
    public void applyMobileBean(MobileBean mobileBean, String mobilePhone) {
        CreateRepairBean orderBean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
        if (orderBean == null) {
            orderBean = new CreateRepairBean();
        }
        orderBean.setTmp_user_id(Integer.valueOf(TextUtils.isEmpty(mobileBean.getData().getUser_store_id()) ? "0" : mobileBean.getData().getUser_store_id()));
        binding.userNameEdit.setText(TextUtils.isEmpty(mobileBean.getData().getStore_alias()) ? "" : mobileBean.getData().getStore_alias());
        userInfo.setUser_store_id(TextUtils.isEmpty(mobileBean.getData().getUser_store_id()) ? "" : mobileBean.getData().getUser_store_id());
        userInfo.setStore_alias(TextUtils.isEmpty(mobileBean.getData().getStore_alias()) ? "" : mobileBean.getData().getStore_alias());
        userInfo.setMobile(mobilePhone);
        GlobalDataStore.getInstance().put("createrepairbean", orderBean);
    }
}
