/*
 * Drives the insurance-selection step of a quote. It reads vehicle, holder and last-policy data
 * from the fragment arguments and prefills the cover switches, amount labels and excess
 * checkboxes. The user then changes these through switches, date pickers and bottom popups. On the
 * next tap it serialises the choices into a CommitInsuanceBean JSON and hands it to
 * PrivyInfoFragment. createContentView wires every handler and builds every popup, and loadData
 * then fills the state. All handlers read and write one shared set of private flags and string
 * values, so the on-screen label and the value that is sent must always be changed together.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.app.ActionBar;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lixiang.imageload.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.FragmentSelectInsuranceTypeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.CommitInsuanceBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.EventSelectTypeBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.RenewalDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 险种选择界面
 */
public class SelectInsuranceTypeFragment extends BaseFragment {
    /**
     * Bottom popups, one per cover choice. Each is built once in popWindow and shown at screen
     * centre by its row's tap handler, which also dims the window. driverSeatPopup is shared by
     * the driver and passenger seat rows.
     */
    private PopupWindow updateCarTypePopup, disanPopup, driverSeatPopup, scratchPopup, boliPopup, ziranPopup, zhidingPopup, chinaPopup, jinPopup;
    /**
     * Editor inside updateCarTypePopup. Its text is copied into the model label only when the
     * confirm button is tapped and the text is not empty.
     */
    private ClearEditText carTypeEditText;
    private TextView confirmText, cancelText;
    /**
     * A fresh picker is built on every date tap and stored here, replacing the previous one.
     */
    private CustomDatePicker datePicker;
    /**
     * Inflated layout. Every handler, popup builder and commit() reach the screen's views through
     * it, so it must be set before any of them runs.
     */
    private FragmentSelectInsuranceTypeBinding binding;
    /**
     * Cover lines of the last policy, parsed from the result argument. fillLastInsuranceInfo
     * matches them against the row labels, and the update-car handler re-serialises them to JSON
     * to pass them on.
     */
    private List<RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean> insuranceInfoBeanList;
    private String currentTimeText;
    /**
     * Holder identity and contact fields. They come first from the arguments and are replaced by a
     * select_type event. They are forwarded unchanged to every screen opened from here.
     */
    private String insuredName, idType, idNumber, mobile, lapseStatus, vehicleType;
    private String carNumber, carModel, vin, registerDate, cityCode;
    /**
     * Inflated roots of the popups, used as showAtLocation anchors. view belongs to the car-type
     * popup and p_v to the shared seat popup.
     */
    private View view, disanView, p_v, scratchView, boliView, ziranView, zhidingView, chinaView, jinView;

    /**
     * Start times in yyyy-MM-dd HH:mm:ss form, sent in the quote. An empty business_start_time
     * blocks the next step. Each is reset to tomorrow when its switch is turned back on.
     */
    private String forceStartTime = "", business_start_time = "";
    //交强险是否开启
    private boolean kaiFlag = true;
    //车损险是否开启
    private boolean huahenflag1 = false;
    //车损险不计免赔
    private boolean chesunUnFlag = false;
    //盗抢险
    private boolean danqiangflag1 = false;
    /**
     * danqiangflag1 is the theft cover's on/off state. danqiangflag is the tap direction of its
     * excess box: true means the box is cleared and the next tap checks it. Most of the other flag
     * pairs follow this pattern; huahenflag1 is the car-damage on/off state and gates the
     * dependent covers.
     */
    private boolean danqiangflag = false;
    //涉水险
    private boolean sheshuiflag1 = false;
    /**
     * sheshuiflag1 is the wading cover's on/off state; sheshuiflag is the tap direction of its
     * excess box.
     */
    private boolean sheshuiflag = false;
    //三方特约
    private boolean sanfangFlag = false;
    //商业险是否开启
    private boolean shangyeFlag = true;
    //第三者责任险
    private boolean disanzheflag = true;
    //司机乘客
    private boolean sijiflag = true;
    /**
     * Tap direction for the passenger excess box (true means cleared). sijiflag above does the
     * same for the driver box.
     */
    private boolean chengkeflag = true;
    //划痕
    private boolean huahenUnFlag = true;
    //自燃按钮
    private boolean ziranflag1 = true;
    //1 司机座位险, 2 乘客座位险
    private int moveClick = 1;
    /**
     * Raw previous-policy start dates from type 1 arguments. formatDateTime derives the start
     * times from them, and the update-car handler passes them on unchanged.
     */
    private String commercialStartDate = "", jiaoqiangTime = "";

    /**
     * Values written into the commit bean. Switch-like covers use "0" or "1". Amount covers hold
     * the sum as digits, for example "100000" for a third-party limit of 100000. glassValue is 0
     * none, 1 domestic, 2 imported. repairShopType is 0 none, 1 domestic, 2 imported, and
     * repairShopRate holds the chosen share as a decimal such as "0.15". The next-button check
     * treats the cover values it tests, all at "0", as nothing chosen.
     */
    private String siJiBuJiMianValue = "0", huahenBuJiMianValue = "0", sheshuiValue = "0", shuixiaoValue = "0",
            sheshuiBuJiMianValue = "0", repairShopType = "0", cheSunBuJiMianValue = "0", glassValue = "0", repairShopRate = "0",
            chesunglassValue = "0", daoqiangBuJiMianValue = "0", disanzherenValue = "0", carscratchValue = "0", danqiangValue = "0",
            subordinateCarValue = "0", qitaSiJiValue = "0", qitaChengKeValue = "0", chengKeBuJiMianValue = "0",
            ziranBuJImianValue = "0", ziranValue = "0", forceEnabledValue = "1", businessEnabledValue = "1";
    //发动机号
    private String boliengineNumbers = "";
    /**
     * Set to "1" by both start-time pickers and by either switch being turned back on. On the type
     * 2 path its starting value is read from the zzz argument.
     */
    private String shangyeTimeChange = "0";


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation has to happen first, because bindDate and every popup builder reach views
        // through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_insurance_type, container, false);

        // The handlers look up the popup fields only when tapped, so wiring them before popWindow
        // creates the popups works.
        bindDate();
        popWindow();
        return binding.getRoot();
    }

    /**
     * Builds every popup once, up front. Each builder inflates its layout, sets focus and touch
     * behaviour, restores full window opacity on dismiss, and binds option taps that write both
     * the row label and the matching value field.
     */
    private void popWindow() {
        //修改车辆
        personCarTypePopupWindow();
        //第三者责任险
        disanPopupWindow();
        //司机/乘客座位险
        personPopupWindow();
        //车身划痕险
        huahenPopupWindow();
        //玻璃险
        boLiPopupWindow();
        //自燃险
        ziranPopupWindow();
        //指定修理厂
        zhidingPopupWindow();
        //国产修理厂比例
        chinaPopupWindow();
        //进口修理厂比例
        jinPopupWindow();
    }

    @Override
    public void loadData() {

        // result must hold a JSON array of last-policy cover lines. It is parsed before the type
        // branch, so the prefill runs on every entry path and reads the row labels that are
        // already inflated.
        String result = getArguments().getString("result");
        insuranceInfoBeanList = new Gson().fromJson(result, new TypeToken<List<RenewalDetailsBean.DataBean.LastInsInfoBean.InsuranceInfoBean>>() {
        }.getType());
        fillLastInsuranceInfo();

        // type picks the entry path. "2" reads a vehicle and fixes both start times to tomorrow.
        // "1" also reads the previous policy's start dates and status. Any other value leaves only
        // the prefill done.
        String type = getArguments().getString("type");
        // 车辆类型
        vehicleType = getArguments().getString("carType");

        // engine_number is read again inside the type 1 branch, and type 2 reads car_fa_number
        // instead.
        boliengineNumbers = getArguments().containsKey("engine_number") ? boliengineNumbers : "";
        currentTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        if (type.equals("2")) {
            // On this path the business start is set straight to tomorrow below, and the vehicle
            // fields are shown in the four labels that the next-button check requires.
            shangyeTimeChange = getArguments().getString("zzz");
            carNumber = getArguments().getString("car_number");
            carModel = getArguments().getString("car_type");
            vin = getArguments().getString("var_vin");
            registerDate = getArguments().getString("car_data");
            cityCode = getArguments().getString("city_code");
            boliengineNumbers = getArguments().getString("car_fa_number");
            binding.puNum.setText(carNumber);
            binding.typeValues.setText(carModel);
            binding.numberValues.setText(vin);
            binding.timeValues.setText(registerDate);
            insuredName = getArguments().getString("name");
            idType = getArguments().getString("id_type");
            idNumber = getArguments().getString("id_number");
            mobile = getArguments().getString("mobile");
            // getTomorrowDate gives yyyy-MM-dd 00:00. Its first 10 characters are the day shown
            // with the hour suffix, and appending :00 gives the seconds form that is sent as the
            // start time.
            binding.time.setText(getTomorrowDate().substring(0, 10) + " 00时");
            binding.timeNext.setText(getTomorrowDate().substring(0, 10) + " 00时");
            forceStartTime = getTomorrowDate() + ":00";
            business_start_time = getTomorrowDate() + ":00";
        } else if (type.equals("1")) {
            carNumber = getArguments().getString("car_number");
            carModel = getArguments().getString("car_type");
            vin = getArguments().getString("var_vin");
            registerDate = getArguments().getString("car_data");
            // shangyeTime and jiaoqiangTime must be present (they may be empty), because
            // formatDateTime calls length() on them.
            commercialStartDate = getArguments().getString("shangyeTime");
            jiaoqiangTime = getArguments().getString("jiaoqiangTime");
            cityCode = getArguments().getString("city_code");
            boliengineNumbers = getArguments().getString("engine_number");
            insuredName = getArguments().getString("name");
            // The status argument must be present, because equals is called on it below.
            lapseStatus = getArguments().getString("success");
            idType = getArguments().getString("id_type");
            idNumber = getArguments().getString("id_number");
            mobile = getArguments().getString("mobile");
            //日期数据为空 判断取时间
            formatDateTime();
            // When the status text is 已脱保, the start times that formatDateTime just derived from
            // the previous dates are overwritten with tomorrow for both covers.
            if (lapseStatus.equals("已脱保")) {
                binding.time.setText(getTomorrowDate().substring(0, 10) + " 00时");
                binding.timeNext.setText(getTomorrowDate().substring(0, 10) + " 00时");
                forceStartTime = getTomorrowDate() + ":00";
                business_start_time = getTomorrowDate() + ":00";
            }
            // The labels are filled after the dates, so the next-button check can find all four
            // vehicle fields filled.
            binding.puNum.setText(carNumber);
            binding.typeValues.setText(carModel);
            binding.numberValues.setText(vin);
            binding.timeValues.setText(registerDate);
        }
    }

    //按上次投保信息回填各险种
    public void fillLastInsuranceInfo() {
        // Each cover line is matched by name against the current text of a row label, so the label
        // strings in the layout act as keys. Names that match no label are skipped. An amount of
        // 不投保 means the cover was not held.
        for (int i = 0; i < insuranceInfoBeanList.size(); i++) {
            if (insuranceInfoBeanList.get(i).getName().equals(binding.huahenText.getText().toString())) {
                // is_bjm "1" means the line carried the no-deductible excess. Setting the
                // direction flag false records the box as checked, so the next tap clears it.
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    huahenUnFlag = false;
                    huahenBuJiMianValue = "1";
                    binding.huahenCheck.setImageResource(R.drawable.ic_check_single_true);
                }
                if (insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    carscratchValue = "0";
                } else {
                    binding.quancheValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    // The amount string is copied as-is into both the label and the value. For
                    // example, an amount of 2000 gives carscratchValue "2000", which the excess
                    // gate then accepts because the label is no longer 不投保.
                    carscratchValue = insuranceInfoBeanList.get(i).getAmount();
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.sijiText.getText().toString())) {
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    sijiflag = false;
                    siJiBuJiMianValue = "1";
                    binding.sijiCheck.setImageResource(R.drawable.ic_check_single_true);
                }
                // The driver seat uses the same amount rule as scratch. The passenger branch below
                // does the same for qitaChengKeValue.
                if (insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    qitaSiJiValue = "0";
                } else {
                    binding.sijiValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    qitaSiJiValue = insuranceInfoBeanList.get(i).getAmount();
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.chengkeText.getText().toString())) {
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    chengkeflag = false;
                    chengKeBuJiMianValue = "1";
                    binding.chengkeCheck.setImageResource(R.drawable.ic_check_single_true);
                }
                if (insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    qitaChengKeValue = "0";
                } else {
                    qitaChengKeValue = insuranceInfoBeanList.get(i).getAmount();
                    binding.chengkeValues.setText(insuranceInfoBeanList.get(i).getAmount());
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.chesunText.getText().toString())) {
                // Any car-damage line turns the car-damage switch on, whatever its amount. Its
                // excess checkbox is the view boliCheck.
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    chesunUnFlag = false;
                    cheSunBuJiMianValue = "1";
                    binding.boliCheck.setImageResource(R.drawable.ic_check_single_true);
                }
                binding.jiongIcon.setImageResource(R.drawable.ic_open);
                huahenflag1 = true;
                chesunglassValue = "1";
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.disanzerenText.getText().toString())) {
                // Third-party liability is not gated by car damage, so this prefill stands even
                // when no car-damage line exists.
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    disanzheflag = false;
                    disanzherenValue = "1";
                    binding.disanCheck.setImageResource(R.drawable.ic_check_single_true);
                }
                if (insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    subordinateCarValue = "0";
                } else {
                    binding.disanValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    subordinateCarValue = insuranceInfoBeanList.get(i).getAmount();
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.cheshuiText.getText().toString())) {
                // This line drives the third-party special switch, shown by the chesunCheck view,
                // with shuixiaoValue "1" when insured. The special has no excess box.
                if (!insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    binding.chesunCheck.setImageResource(R.drawable.ic_open);
                    sanfangFlag = true;
                    shuixiaoValue = "1";
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.ziranText.getText().toString())) {
                // Self-ignition is marked insured only inside the excess branch, so a line without
                // is_bjm "1" leaves both value and label untouched.
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    binding.ziranCheck.setImageResource(R.drawable.ic_check_single_true);
                    ziranflag1 = false;
                    ziranBuJImianValue = "1";
                    binding.ziranValues.setText("投保");
                    ziranValue = "1";
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.sheshuiText.getText().toString())) {
                // Wading reads its excess and its insured state independently, so either can be
                // prefilled without the other.
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single_true);
                    sheshuiflag = false;
                    sheshuiBuJiMianValue = "1";
                }
                if (!insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    binding.sheshuiImage.setImageResource(R.drawable.ic_open);
                    sheshuiflag1 = true;
                    sheshuiValue = "1";
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.quancheText.getText().toString())) {
                if (insuranceInfoBeanList.get(i).getIs_bjm().equals("1")) {
                    binding.quanceCheck.setImageResource(R.drawable.ic_check_single_true);
                    danqiangflag = false;
                    daoqiangBuJiMianValue = "1";
                }
                // Theft fills danqiangValue and the daoqiangImage switch from the amount, and its
                // excess from is_bjm.
                if (!insuranceInfoBeanList.get(i).getAmount().equals("不投保")) {
                    binding.daoqiangImage.setImageResource(R.drawable.ic_open);
                    danqiangflag1 = true;
                    danqiangValue = "1";
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.zhidingText.getText().toString())) {
                // 国产 maps to type 1 with a default rate of 0.1 shown as 10%. 进口 maps to type 2
                // with 0.15 shown as 15%. Any other amount gives type 0 and a blank ratio label,
                // and the rate keeps its previous value.
                if (insuranceInfoBeanList.get(i).getAmount().equals("国产")) {
                    binding.zhidingValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    repairShopType = "1";
                    repairShopRate = "0.1";
                    binding.values.setText("10%");
                } else if (insuranceInfoBeanList.get(i).getAmount().equals("进口")) {
                    binding.zhidingValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    repairShopType = "2";
                    repairShopRate = "0.15";
                    binding.values.setText("15%");
                } else {
                    binding.zhidingValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    repairShopType = "0";
                    binding.values.setText("");
                }
            } else if (insuranceInfoBeanList.get(i).getName().equals(binding.boliText.getText().toString())) {
                // Glass maps 国产玻璃 to 1 and 进口玻璃 to 2. Any other amount is shown as 不投保 and sent as
                // 0.
                if (insuranceInfoBeanList.get(i).getAmount().equals("国产玻璃")) {
                    binding.boliValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    glassValue = "1";
                } else if (insuranceInfoBeanList.get(i).getAmount().equals("进口玻璃")) {
                    binding.boliValues.setText(insuranceInfoBeanList.get(i).getAmount());
                    glassValue = "2";
                } else {
                    binding.boliValues.setText("不投保");
                    glassValue = "0";
                }
            }
        }
    }

    //时间数据判断
    public void formatDateTime() {
        // An empty string means there is no previous date, so tomorrow is used and shown.
        // Otherwise a value longer than 14 characters, such as a 19-character yyyy-MM-dd HH:mm:ss,
        // is cut to its first 10 characters (the day). A shorter one, such as a 10-character
        // yyyy-MM-dd, is used whole. Either way the time becomes midnight.
        if (commercialStartDate.length() == 0) {
            binding.timeNext.setText(getTomorrowDate().substring(0, 10) + " 00时");
            //获取下一天字符串
            business_start_time = getTomorrowDate() + ":00";

        } else {
            if (commercialStartDate.length() > 14) {
                business_start_time = commercialStartDate.substring(0, 10) + " 00:00:00";
            } else {
                business_start_time = commercialStartDate + " 00:00:00";
            }

        }
        // Same rule as the business date above, applied to the compulsory cover's start time.
        if (jiaoqiangTime.length() == 0) {
            binding.time.setText(getTomorrowDate().substring(0, 10) + " 00时");
            forceStartTime = getTomorrowDate() + ":00";
        } else {
            if (jiaoqiangTime.length() > 14) {
                forceStartTime = jiaoqiangTime.substring(0, 10) + " 00:00:00";
            } else {
                forceStartTime = jiaoqiangTime + " 00:00:00";
            }

        }
        // Rewrites both labels from the final start times, keeping only the 10-character day plus
        // the 00时 suffix.
        if (forceStartTime.equals("")) {
            binding.time.setText(forceStartTime);
        } else {
            String t = forceStartTime.substring(0, 10);
            binding.time.setText(t + " 00时");
        }
        if (business_start_time.equals("")) {
            binding.timeNext.setText(business_start_time);
        } else {
            String t = business_start_time.substring(0, 10);
            binding.timeNext.setText(t + " 00时");
        }
    }


    @Override
    public Object getRequestTag() {
        // The fragment instance itself is the tag returned to BaseFragment.
        return this;
    }

    /**
     * 获取明天（数据时间）
     */
    public String getTomorrowDate() {
        // Calendar adds one day to the current local date, rolling over month and year ends. Only
        // the date is formatted, and a fixed 00:00 is appended. The result is a 16-character
        // yyyy-MM-dd 00:00 that serves as the pickers' lower bound and that callers extend with
        // :00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime()) + " 00:00";
    }

    private void bindDate() {
        // throttleFirst passes only the first tap in each one-second window, so a double tap
        // cannot open PrivyInfoFragment twice.
        RxView.clicks(binding.next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {


                    // Checks run in a fixed order and stop at the first failure: business switch
                    // on, compulsory switch on, all four vehicle labels filled, a business start
                    // time set, then at least one cover value other than "0". Example: with both
                    // switches on and plate, model, VIN and date filled but every cover at 不投保,
                    // the user sees 至少选择一种投保险. Excess values play no part in the check.
                    if (shangyeFlag) {
                        if (kaiFlag) {
                            if (binding.puNum.getText().length() == 0 || binding.numberValues.length() == 0 || binding.timeValues.getText().length() == 0 ||
                                    binding.typeValues.getText().length() == 0) {
                                ToastUtil.showToast(getActivity(), "请完善车辆信息");
                            } else {
                                // 商业险起保时间
                                if (business_start_time.equals("")) {
                                    ToastUtil.showToast(getActivity(), "请选择商业险起保时间");
                                } else if (subordinateCarValue.equals("0") && qitaSiJiValue.equals("0") && qitaChengKeValue.equals("0") && danqiangValue.equals("0") && carscratchValue.equals("0")
                                        && glassValue.equals("0") && ziranValue.equals("0") && sheshuiValue.equals("0") && shuixiaoValue.equals("0") && repairShopType.equals("0")) {
                                    ToastUtil.showToast(getActivity(), "至少选择一种投保险");
                                } else {
                                    // commit() reads the state at this moment. Its JSON goes under
                                    // extra_model together with the holder identity and the
                                    // vehicle type.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra_model", new Gson().toJson(commit()));
                                    bundle.putString("name", insuredName);
                                    bundle.putString("id_type", idType);
                                    bundle.putString("id_number", idNumber);
                                    bundle.putString("mobile", mobile);
                                    bundle.putString("carType", vehicleType);
                                    addFragment(new PrivyInfoFragment(), bundle);
                                }
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "请选择交强险和起保时间");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "请选择商业险和起保时间");
                    }
                });
        // Back taps are throttled like the next button.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
        // Sends the current vehicle labels, identity, raw start dates and the re-serialised
        // last-policy list. It uses the keys loadData reads on the type 1 path, plus result. This
        // fragment is popped right after the new one is added.
        RxView.clicks(binding.updateCarLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("city_code", cityCode);
                    bundle.putString("car_number", binding.puNum.getText().toString());
                    bundle.putString("car_type", binding.typeValues.getText().toString());
                    bundle.putString("engine_number", boliengineNumbers);
                    bundle.putString("var_vin", binding.numberValues.getText().toString());
                    bundle.putString("car_data", binding.timeValues.getText().toString());
                    bundle.putString("name", insuredName);
                    bundle.putString("id_type", idType);
                    bundle.putString("id_number", idNumber);
                    bundle.putString("mobile", mobile);
                    bundle.putString("shangyeTime", commercialStartDate);
                    bundle.putString("jiaoqiangTime", jiaoqiangTime);
                    bundle.putString("result", new Gson().toJson(insuranceInfoBeanList));
                    bundle.putString("carType", vehicleType);
                    addFragment(new CompleteInfoFragment(), bundle);
                    popBack();
                });
        // Opens the vehicle-model screen. It passes the fields stored by loadData, not the
        // possibly edited labels.
        RxView.clicks(binding.centerNextLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // 跳转选择车辆
                    Bundle bundle = new Bundle();
                    bundle.putString("car_number", carNumber);
                    bundle.putString("car_type", carModel);
                    bundle.putString("var_vin", vin);
                    bundle.putString("car_data", boliengineNumbers);
                    bundle.putString("city_code", cityCode);
                    bundle.putString("name", insuredName);
                    bundle.putString("id_type", idType);
                    bundle.putString("id_number", idNumber);
                    bundle.putString("mobile", mobile);
                    bundle.putString("carType", vehicleType);
                    addFragment(new TakePriceCarTypeFragment(), bundle);
                });
        //修改车辆型号
        RxView.clicks(binding.editCarText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Dims the host window to 60% opacity. The popup's dismiss listener sets it
                    // back to 1.
                    setWindowAlpha(0.6f);
                    updateCarTypePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                    updateCarTypePopup.update();
                });
        // Register-date picker. It opens at the current time between two fixed bounds. The picked
        // yyyy-MM-dd HH:mm string is reparsed and only the day is shown in the label.
        binding.timeValues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        SimpleDateFormat sdfrq = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        java.util.Date pickedDate = sdfrq.parse(time);
                        java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
                        String day = dayFormat.format(pickedDate);
                        binding.timeValues.setText(day);
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.showSpecificTime(true); // 显示时和分
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Date date = new Date();
                datePicker.show(ft.format(date));
            }
        });
        //商业险生效
        binding.shangyeNeiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tomorrow is the lower bound, so a business start cannot be today or earlier. The
                // picked time keeps its hour: the first 14 characters, yyyy-MM-dd HH:, plus 00:00
                // give yyyy-MM-dd HH:00:00. The label always shows the day with 00时. Picking a
                // time also turns the business switch on.
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        business_start_time = time.substring(0, 14) + "00:00";
                        binding.timeNext.setText(time.substring(0, 10) + " 00时");
                        binding.shangyeImageLayout.setImageResource(R.drawable.ic_open);
                        shangyeFlag = true;
                        businessEnabledValue = "1";
                        shangyeTimeChange = "1";


                    }
                }, getTomorrowDate(), new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.showSpecificTime(true); // 显示时和分
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // Opens at the current start day, or at tomorrow when the start is empty because
                // business cover was switched off.
                if (business_start_time.equals("")) {
                    datePicker.show(getTomorrowDate());
                } else {
                    datePicker.show(business_start_time.substring(0, 10) + " 00:00");
                }

            }
        });
        //交强险起保
        binding.forceStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bounds and hour rule as the business picker. Picking a time also turns the
                // compulsory switch on.
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        forceStartTime = time.substring(0, 14) + "00:00";
                        binding.time.setText(time.substring(0, 10) + " 00时");
                        binding.jiaoqiangImageLayout.setImageResource(R.drawable.ic_open);
                        kaiFlag = true;
                        forceEnabledValue = "1";
                        shangyeTimeChange = "1";


                    }

                }, getTomorrowDate(), new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.showSpecificTime(true); // 显示时和分
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // Opens at the current compulsory start day, or at tomorrow when none is set.
                if (forceStartTime.equals("")) {
                    datePicker.show(getTomorrowDate());
                } else {
                    datePicker.show(forceStartTime.substring(0, 10) + " 00:00");
                }
            }

        });

        //商业险生效开关
        RxView.clicks(binding.shangyeImageLayout)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // These switches are not throttled, so every tap flips the state. Turning
                    // business cover off resets every business cover and clears the start time, so
                    // the next tap reports that business cover must be chosen. Turning it on
                    // restores only the start time, set to tomorrow. The covers stay at their
                    // reset values.
                    if (shangyeFlag) {
                        binding.shangyeImageLayout.setImageResource(R.drawable.ic_close);
                        shangyeFlag = false;
                        businessEnabledValue = "0";
                        binding.timeNext.setText("");
                        // 商业险关闭, 所有险种关闭
                        closeBusinessInsurance();
                        // Cleared after closeBusinessInsurance, which never touches the start
                        // time.
                        business_start_time = "";
                    } else {
                        binding.shangyeImageLayout.setImageResource(R.drawable.ic_open);
                        businessEnabledValue = "1";
                        shangyeFlag = true;
                        shangyeTimeChange = "1";
                        business_start_time = getTomorrowDate() + ":00";
                        binding.timeNext.setText(getTomorrowDate().substring(0, 10) + "  00时");
                    }
                });
        // 交强险生效
        RxView.clicks(binding.jiaoqiangImageLayout)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Turning compulsory cover off blanks only its label and sends "0" as
                    // ins_if_force. forceStartTime keeps its last value until the switch is turned
                    // on again, which resets it to tomorrow.
                    if (kaiFlag) {
                        binding.jiaoqiangImageLayout.setImageResource(R.drawable.ic_close);
                        kaiFlag = false;
                        forceEnabledValue = "0";
                        binding.time.setText("");

                    } else {
                        binding.jiaoqiangImageLayout.setImageResource(R.drawable.ic_open);
                        forceEnabledValue = "1";
                        kaiFlag = true;
                        shangyeTimeChange = "1";
                        forceStartTime = getTomorrowDate() + ":00";
                        binding.time.setText(getTomorrowDate().substring(0, 10) + "  00时");
                    }
                });
        //车损险
        RxView.clicks(binding.jiongIcon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Turning car damage off also resets every cover that depends on it: scratch
                    // amount and excess, glass, self-ignition and its excess, wading and its
                    // excess, the third-party special, and the designated repair shop. Theft,
                    // third-party liability and the seat covers stay as they are.
                    if (huahenflag1) {
                        binding.jiongIcon.setImageResource(R.drawable.ic_close);
                        chesunglassValue = "0";
                        binding.boliCheck.setImageResource(R.drawable.ic_check_single);
                        cheSunBuJiMianValue = "0";
                        huahenflag1 = false;
                        chesunUnFlag = false;

                        binding.huahenCheck.setImageResource(R.drawable.ic_check_single);
                        huahenBuJiMianValue = "0";
                        huahenUnFlag = true;
                        binding.quancheValues.setText("不投保");
                        binding.boliValues.setText("不投保");
                        binding.ziranValues.setText("不投保");

                        // 自燃
                        binding.ziranCheck.setImageResource(R.drawable.ic_check_single);
                        ziranBuJImianValue = "0";
                        ziranflag1 = true;

                        // 涉水险
                        binding.sheshuiImage.setImageResource(R.drawable.ic_close);
                        sheshuiValue = "0";
                        binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single);
                        sheshuiBuJiMianValue = "0";
                        sheshuiflag1 = false;
                        sheshuiflag = false;

                        // 三方特约
                        binding.chesunCheck.setImageResource(R.drawable.ic_close);
                        shuixiaoValue = "0";
                        sanfangFlag = false;

                        binding.zhidingValues.setText("不投保");
                        binding.values.setText("");
                        repairShopRate = "";
                        carscratchValue = "0";
                        glassValue = "0";
                        ziranValue = "0";
                        repairShopType = "0";

                    } else {
                        // Turning car damage on also checks its excess by default. chesunUnFlag
                        // false records the box as checked.
                        binding.jiongIcon.setImageResource(R.drawable.ic_open);
                        chesunglassValue = "1";
                        huahenflag1 = true;
                        binding.boliCheck.setImageResource(R.drawable.ic_check_single_true);
                        chesunUnFlag = false;
                        cheSunBuJiMianValue = "1";
                    }
                });
        // 车损险不计免赔
        RxView.clicks(binding.boliCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The car-damage excess box can only be toggled while car damage is on.
                    // Otherwise a toast explains that car damage is needed first.
                    if (huahenflag1) {
                        if (chesunUnFlag) {
                            binding.boliCheck.setImageResource(R.drawable.ic_check_single_true);
                            cheSunBuJiMianValue = "1";
                            chesunUnFlag = false;
                        } else {
                            binding.boliCheck.setImageResource(R.drawable.ic_check_single);
                            cheSunBuJiMianValue = "0";
                            chesunUnFlag = true;
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为车损的附加险，请投保车损险再选择此险");
                    }

                });
        // 盗抢险
        RxView.clicks(binding.daoqiangImage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Theft is not gated by car damage. Enabling it also checks its excess, and
                    // disabling it clears both.
                    if (danqiangflag1) {
                        binding.daoqiangImage.setImageResource(R.drawable.ic_close);
                        binding.quanceCheck.setImageResource(R.drawable.ic_check_single);
                        danqiangValue = "0";
                        daoqiangBuJiMianValue = "0";
                        danqiangflag1 = false;
                        danqiangflag = false;
                    } else {
                        binding.daoqiangImage.setImageResource(R.drawable.ic_open);
                        danqiangValue = "1";
                        binding.quanceCheck.setImageResource(R.drawable.ic_check_single_true);
                        daoqiangBuJiMianValue = "1";
                        danqiangflag1 = true;
                        danqiangflag = false;
                    }
                });
        // 盗抢险不计免赔
        RxView.clicks(binding.quanceCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The theft excess box toggles only while theft itself is on.
                    if (danqiangflag1) {
                        if (danqiangflag) {
                            binding.quanceCheck.setImageResource(R.drawable.ic_check_single_true);
                            daoqiangBuJiMianValue = "1";
                            danqiangflag = false;
                        } else {
                            binding.quanceCheck.setImageResource(R.drawable.ic_check_single);
                            daoqiangBuJiMianValue = "0";
                            danqiangflag = true;
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为车盗的附加险，请投保车损险再选择此险");
                    }
                });
        // 商业险涉水险
        RxView.clicks(binding.sheshuiImage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Wading needs car damage on. Enabling it checks its excess by default, and
                    // disabling it clears both.
                    if (huahenflag1) {
                        if (sheshuiflag1) {
                            binding.sheshuiImage.setImageResource(R.drawable.ic_close);
                            sheshuiValue = "0";
                            binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single);
                            sheshuiBuJiMianValue = "0";
                            sheshuiflag1 = false;
                            sheshuiflag = false;
                        } else {
                            binding.sheshuiImage.setImageResource(R.drawable.ic_open);
                            binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single_true);
                            sheshuiValue = "1";
                            sheshuiBuJiMianValue = "1";
                            sheshuiflag1 = true;
                            sheshuiflag = false;
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        // 涉水险不计免赔
        RxView.clicks(binding.sheshuiCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The wading excess box toggles only while wading is on.
                    if (sheshuiflag1) {
                        if (sheshuiflag) {
                            binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single_true);
                            sheshuiBuJiMianValue = "1";
                            sheshuiflag = false;
                        } else {
                            binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single);
                            sheshuiflag = true;
                            sheshuiBuJiMianValue = "0";
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为行驶的附加险，请投保车损险再选择此险");
                    }

                });
        //三方特约
        RxView.clicks(binding.chesunCheck)
                .subscribe(v -> {
                    // The third-party special needs car damage on and has no excess of its own.
                    if (huahenflag1) {
                        if (sanfangFlag) {
                            binding.chesunCheck.setImageResource(R.drawable.ic_close);
                            shuixiaoValue = "0";
                            sanfangFlag = false;
                        } else {
                            binding.chesunCheck.setImageResource(R.drawable.ic_open);
                            sanfangFlag = true;
                            shuixiaoValue = "1";
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        //第三者责任险不计免赔
        RxView.clicks(binding.disanCheck)
                .subscribe(v -> {
                    // The liability, seat and scratch excess boxes are gated by the row label
                    // text, not by the value field. Any label other than 不投保 allows the toggle.
                    if (!binding.disanValues.getText().toString().equals("不投保")) {
                        if (disanzheflag) {
                            binding.disanCheck.setImageResource(R.drawable.ic_check_single_true);
                            disanzheflag = false;
                            disanzherenValue = "1";
                        } else {
                            binding.disanCheck.setImageResource(R.drawable.ic_check_single);
                            disanzheflag = true;
                            disanzherenValue = "0";
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为第三者责任的附加险，请投保车损险再选择此险");
                    }
                });
        //司机座位险不计免赔
        RxView.clicks(binding.sijiCheck)
                .subscribe(v -> {
                    // Driver excess. Choosing 不投保 in the seat popup resets this box, so it cannot
                    // stay checked on an uninsured row.
                    if (!binding.sijiValues.getText().toString().equals("不投保")) {
                        if (sijiflag) {
                            binding.sijiCheck.setImageResource(R.drawable.ic_check_single_true);
                            sijiflag = false;
                            siJiBuJiMianValue = "1";
                        } else {
                            binding.sijiCheck.setImageResource(R.drawable.ic_check_single);
                            sijiflag = true;
                            siJiBuJiMianValue = "0";
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为司机座位的附加险，请投保车损险再选择此险");
                    }
                });
        //乘客座位险不计免赔
        RxView.clicks(binding.chengkeCheck)
                .subscribe(v -> {
                    // Passenger excess, gated the same way as the driver box and routed through
                    // chengkeflag.
                    if (!binding.chengkeValues.getText().toString().equals("不投保")) {
                        if (chengkeflag) {
                            binding.chengkeCheck.setImageResource(R.drawable.ic_check_single_true);
                            chengkeflag = false;
                            chengKeBuJiMianValue = "1";
                        } else {
                            binding.chengkeCheck.setImageResource(R.drawable.ic_check_single);
                            chengkeflag = true;
                            chengKeBuJiMianValue = "0";
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为乘客座位的附加险，请投保车损险再选择此险");
                    }
                });
        //车身划痕险不计免赔
        RxView.clicks(binding.huahenCheck)
                .subscribe(v -> {
                    // Scratch excess. It is gated on the scratch amount label, which only changes
                    // while car damage is on.
                    if (!binding.quancheValues.getText().toString().equals("不投保")) {
                        if (huahenUnFlag) {
                            binding.huahenCheck.setImageResource(R.drawable.ic_check_single_true);
                            huahenUnFlag = false;
                            huahenBuJiMianValue = "1";
                        } else {
                            binding.huahenCheck.setImageResource(R.drawable.ic_check_single);
                            huahenUnFlag = true;
                            huahenBuJiMianValue = "0";
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为划痕险的附加险，请投保车损险再选择此险");
                    }
                });
        // 车身自燃不计免赔
        RxView.clicks(binding.ziranCheck)
                .subscribe(v -> {
                    // The self-ignition excess needs both the car-damage switch on and a
                    // self-ignition label that is not 不投保.
                    if (huahenflag1) {
                        if (!binding.ziranValues.getText().toString().equals("不投保")) {
                            if (ziranflag1) {
                                binding.ziranCheck.setImageResource(R.drawable.ic_check_single_true);
                                ziranBuJImianValue = "1";
                                ziranflag1 = false;
                            } else {
                                binding.ziranCheck.setImageResource(R.drawable.ic_check_single);
                                ziranflag1 = true;
                                ziranBuJImianValue = "0";
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "此险为自燃损失险的附加险，请投保车损险再选择此险");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        // 第三者弹出窗
        RxView.clicks(binding.disanzheLayout)
                .subscribe(v -> {
                    // The third-party liability popup opens whatever the car-damage state is.
                    setWindowAlpha(0.6f);
                    disanPopup.showAtLocation(disanView, Gravity.CENTER, 0, 0);
                    disanPopup.update();
                });
        // 司机弹出窗
        RxView.clicks(binding.sijiLayout)
                .subscribe(v -> {
                    // moveClick tells the shared seat popup which row its options write to: 1 for
                    // the driver, 2 for the passenger. It must be set before the popup shows,
                    // because the option handlers read it at tap time.
                    moveClick = 1;
                    setWindowAlpha(0.6f);
                    driverSeatPopup.showAtLocation(p_v, Gravity.CENTER, 0, 0);
                    driverSeatPopup.update();
                });
        // 乘客弹出窗
        RxView.clicks(binding.chengkeLayout)
                .subscribe(v -> {
                    moveClick = 2;
                    setWindowAlpha(0.6f);
                    driverSeatPopup.showAtLocation(p_v, Gravity.CENTER, 0, 0);
                    driverSeatPopup.update();
                });
        // 车身划痕弹出窗
        RxView.clicks(binding.huahenLayout)
                .subscribe(v -> {
                    // Scratch, glass, self-ignition and designated-shop popups open only while car
                    // damage is on.
                    if (huahenflag1) {
                        setWindowAlpha(0.6f);
                        scratchPopup.showAtLocation(scratchView, Gravity.CENTER, 0, 0);
                        scratchPopup.update();
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        // 玻璃险弹出窗
        RxView.clicks(binding.boliLayout)
                .subscribe(v -> {
                    if (huahenflag1) {
                        setWindowAlpha(0.6f);
                        boliPopup.showAtLocation(boliView, Gravity.CENTER, 0, 0);
                        boliPopup.update();
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        // 自燃险弹出窗
        RxView.clicks(binding.ziranLayout)
                .subscribe(v -> {
                    if (huahenflag1) {
                        setWindowAlpha(0.6f);
                        ziranPopup.showAtLocation(ziranView, Gravity.CENTER, 0, 0);
                        ziranPopup.update();
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        //指定修理厂弹出窗
        RxView.clicks(binding.zhidongLayout)
                .subscribe(v -> {
                    if (huahenflag1) {
                        setWindowAlpha(0.6f);
                        zhidingPopup.showAtLocation(zhidingView, Gravity.CENTER, 0, 0);
                        zhidingPopup.update();
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });
        // 修理厂比例弹出窗
        RxView.clicks(binding.values)
                .subscribe(v -> {
                    // The ratio list that opens depends on the designated-shop label text. With
                    // 不投保 or any other text, nothing opens.
                    if (huahenflag1) {
                        if (binding.zhidingValues.getText().toString().equals("国产")) {
                            setWindowAlpha(0.6f);
                            chinaPopup.showAtLocation(chinaView, Gravity.CENTER, 0, 0);
                            chinaPopup.update();
                        } else if (binding.zhidingValues.getText().toString().equals("进口")) {
                            setWindowAlpha(0.6f);
                            jinPopup.showAtLocation(jinView, Gravity.CENTER, 0, 0);
                            jinPopup.update();
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "此险为机动车损失的附加险，请先勾选损失保险再选择此险");
                    }
                });

    }

    // 关闭车损险及全部商业险种
    private void closeBusinessInsurance() {
        // Puts every business cover into the not-insured state, label, value and excess alike, so
        // the commit bean sends "0" for each. The excess direction flags are set true here,
        // meaning the box is cleared and the next tap checks it. The repair-shop ratio label and
        // rate are left as they are.
        binding.jiongIcon.setImageResource(R.drawable.ic_close);
        huahenflag1 = false;
        chesunglassValue = "0";
        binding.boliCheck.setImageResource(R.drawable.ic_check_single);
        chesunUnFlag = true;
        cheSunBuJiMianValue = "0";
        binding.disanValues.setText("不投保");
        subordinateCarValue = "0";
        binding.disanCheck.setImageResource(R.drawable.ic_check_single);
        disanzheflag = true;
        disanzherenValue = "0";
        binding.sijiValues.setText("不投保");
        qitaSiJiValue = "0";
        binding.sijiCheck.setImageResource(R.drawable.ic_check_single);
        sijiflag = true;
        siJiBuJiMianValue = "0";
        binding.chengkeValues.setText("不投保");
        qitaChengKeValue = "0";
        binding.chengkeCheck.setImageResource(R.drawable.ic_check_single);
        chengkeflag = true;
        chengKeBuJiMianValue = "0";
        binding.daoqiangImage.setImageResource(R.drawable.ic_close);
        danqiangflag1 = false;
        danqiangValue = "0";
        binding.quanceCheck.setImageResource(R.drawable.ic_check_single);
        danqiangflag = true;
        daoqiangBuJiMianValue = "0";
        binding.quancheValues.setText("不投保");
        carscratchValue = "0";
        binding.huahenCheck.setImageResource(R.drawable.ic_check_single);
        huahenUnFlag = true;
        huahenBuJiMianValue = "0";
        binding.boliValues.setText("不投保");
        glassValue = "0";
        binding.ziranValues.setText("不投保");
        ziranValue = "0";
        binding.ziranCheck.setImageResource(R.drawable.ic_check_single);
        ziranflag1 = true;
        ziranBuJImianValue = "0";
        binding.sheshuiImage.setImageResource(R.drawable.ic_close);
        sheshuiflag1 = false;
        sheshuiValue = "0";
        binding.sheshuiCheck.setImageResource(R.drawable.ic_check_single);
        sheshuiflag = true;
        sheshuiBuJiMianValue = "0";
        binding.chesunCheck.setImageResource(R.drawable.ic_close);
        shuixiaoValue = "0";
        sanfangFlag = false;
        binding.zhidingValues.setText("不投保");
        repairShopType = "0";
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Dismisses each popup that exists. The null checks cover calls made before popWindow has
        // run. The base class's answer is then returned unchanged.
        if (updateCarTypePopup != null) {
            updateCarTypePopup.dismiss();
        }
        if (disanPopup != null) {
            disanPopup.dismiss();
        }
        if (driverSeatPopup != null) {
            driverSeatPopup.dismiss();
        }
        if (scratchPopup != null) {
            scratchPopup.dismiss();
        }
        if (boliPopup != null) {
            boliPopup.dismiss();
        }
        if (ziranPopup != null) {
            ziranPopup.dismiss();
        }
        if (zhidingPopup != null) {
            zhidingPopup.dismiss();
        }
        if (jinPopup != null) {
            jinPopup.dismiss();
        }
        if (chinaPopup != null) {
            chinaPopup.dismiss();
        }


        return super.needsLayoutRefresh();
    }

    /**
     * EventBus delivers this on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventSelectTypeBean Event) {

        // Only the select_type code is handled. It shows the chosen model name and content and
        // hides the select prompt. commit later sends carTypeText as quote_model.
        if (TextUtils.equals(Event.getCode(), "select_type")) {
            binding.carText.setText(Event.getData().getName());
            binding.carTypeText.setText(Event.getData().getContent());
            binding.carText.setVisibility(View.VISIBLE);
            binding.carTypeText.setVisibility(View.VISIBLE);
            binding.selectText.setVisibility(View.INVISIBLE);
            // The event's holder identity replaces whatever came from the arguments and is what
            // later screens receive.
            insuredName = Event.getData().getName1();
            idType = Event.getData().getId_type();
            idNumber = Event.getData().getId_number();
            mobile = Event.getData().getMoblie();

        }

    }

    //进口修理厂比例
    private void jinPopupWindow() {
        // Ratio list for imported-brand repair shops. Each option copies its own text to the ratio
        // label and sets repairShopRate from 0.15 up to 0.6. The ji_pass option only closes the
        // popup.
        jinView = View.inflate(getActivity(), R.layout.pop_jin, null);
        jinPopup = new PopupWindow(jinView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView jipass = (TextView) jinView.findViewById(R.id.ji_pass);
        TextView jishi = (TextView) jinView.findViewById(R.id.ji_shi);
        TextView jiwu = (TextView) jinView.findViewById(R.id.ji_ershi);
        TextView jisan = (TextView) jinView.findViewById(R.id.jin_sanshi);
        TextView jisi = (TextView) jinView.findViewById(R.id.jin_sihi);
        TextView jiwuyu = (TextView) jinView.findViewById(R.id.jin_wuhi);
        TextView jiliu = (TextView) jinView.findViewById(R.id.jin_liuhi);

        // The popup is neither focusable nor closed by outside taps, so it goes away through its
        // own options or needsLayoutRefresh.
        jinPopup.setBackgroundDrawable(new BitmapDrawable());
        jinPopup.setFocusable(false);
        jinPopup.setOutsideTouchable(false);
        jinPopup.setTouchable(true);
        jinPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(jipass)
                .subscribe(v -> {
                    jinPopup.dismiss();
                });
        RxView.clicks(jishi)
                .subscribe(v -> {
                    binding.values.setText(jishi.getText().toString());
                    jinPopup.dismiss();
                    repairShopRate = "0.15";
                });
        RxView.clicks(jiwu)
                .subscribe(v -> {
                    binding.values.setText(jiwu.getText().toString());
                    jinPopup.dismiss();
                    repairShopRate = "0.2";
                });
        RxView.clicks(jisan)
                .subscribe(v -> {
                    binding.values.setText(jisan.getText().toString());
                    jinPopup.dismiss();
                    repairShopRate = "0.3";
                });
        RxView.clicks(jisi)
                .subscribe(v -> {
                    binding.values.setText(jisi.getText().toString());
                    jinPopup.dismiss();
                    repairShopRate = "0.4";
                });
        RxView.clicks(jiwuyu)
                .subscribe(v -> {
                    binding.values.setText(jiwuyu.getText().toString());
                    jinPopup.dismiss();
                    repairShopRate = "0.5";
                });
        RxView.clicks(jiliu)
                .subscribe(v -> {
                    binding.values.setText(jiliu.getText().toString());
                    jinPopup.dismiss();
                    repairShopRate = "0.6";
                });
    }

    //国产修理厂比例
    private void chinaPopupWindow() {
        // Ratio list for domestic-brand shops. The options set repairShopRate to 0.1, 0.15, 0.2 or
        // 0.3 and show the option's text in the ratio label.
        chinaView = View.inflate(getActivity(), R.layout.pop_china, null);
        chinaPopup = new PopupWindow(chinaView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView chipass = (TextView) chinaView.findViewById(R.id.ch_pass);
        TextView chishi = (TextView) chinaView.findViewById(R.id.ch_shi);
        TextView chishiwu = (TextView) chinaView.findViewById(R.id.ch_shiwu);
        TextView chierShi = (TextView) chinaView.findViewById(R.id.ch_ershi);
        TextView chisanshi = (TextView) chinaView.findViewById(R.id.ch_sanshi);

        chinaPopup.setBackgroundDrawable(new BitmapDrawable());
        chinaPopup.setFocusable(false);
        chinaPopup.setOutsideTouchable(false);
        chinaPopup.setTouchable(true);
        chinaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(chipass)
                .subscribe(v -> {
                    chinaPopup.dismiss();
                });
        RxView.clicks(chishi)
                .subscribe(v -> {
                    binding.values.setText(chishi.getText().toString());
                    repairShopRate = "0.1";
                    chinaPopup.dismiss();
                });
        RxView.clicks(chishiwu)
                .subscribe(v -> {
                    binding.values.setText(chishiwu.getText().toString());
                    repairShopRate = "0.15";
                    chinaPopup.dismiss();
                });
        RxView.clicks(chierShi)
                .subscribe(v -> {
                    binding.values.setText(chierShi.getText().toString());
                    repairShopRate = "0.2";
                    chinaPopup.dismiss();
                });
        RxView.clicks(chisanshi)
                .subscribe(v -> {
                    binding.values.setText(chisanshi.getText().toString());
                    repairShopRate = "0.3";
                    chinaPopup.dismiss();
                });

    }

    //指定修理厂
    private void zhidingPopupWindow() {
        // The designated-shop choice. The zd_no option sets type 0 and hides the ratio label but
        // leaves repairShopRate unchanged. The domestic and imported options set type 1 or 2 with
        // a default rate of 0.1 or 0.15 and show 10% or 15%.
        zhidingView = View.inflate(getActivity(), R.layout.pop_zhiding, null);
        zhidingPopup = new PopupWindow(zhidingView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView puno = (TextView) zhidingView.findViewById(R.id.zd_pass);
        TextView wu = (TextView) zhidingView.findViewById(R.id.zd_no);
        TextView yes = (TextView) zhidingView.findViewById(R.id.zd_china);
        TextView nono = (TextView) zhidingView.findViewById(R.id.zd_jink);

        zhidingPopup.setBackgroundDrawable(new BitmapDrawable());
        zhidingPopup.setFocusable(false);
        zhidingPopup.setOutsideTouchable(false);
        zhidingPopup.setTouchable(true);
        zhidingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(puno)
                .subscribe(v -> {
                    zhidingPopup.dismiss();
                });
        RxView.clicks(wu)
                .subscribe(v -> {
                    binding.zhidingValues.setText(wu.getText().toString());
                    // Hiding the label also stops the ratio popup from being reached until a
                    // domestic or imported shop is chosen again, because the tap target is gone.
                    binding.values.setVisibility(View.GONE);
                    zhidingPopup.dismiss();
                    repairShopType = "0";
                });
        RxView.clicks(yes)
                .subscribe(v -> {
                    binding.zhidingValues.setText(yes.getText().toString());
                    binding.values.setText("10%");
                    binding.values.setVisibility(View.VISIBLE);
                    zhidingPopup.dismiss();
                    repairShopType = "1";
                    repairShopRate = "0.1";
                });
        RxView.clicks(nono)
                .subscribe(v -> {
                    binding.zhidingValues.setText(nono.getText().toString());
                    binding.values.setText("15%");
                    binding.values.setVisibility(View.VISIBLE);
                    zhidingPopup.dismiss();
                    repairShopType = "2";
                    repairShopRate = "0.15";
                });
    }

    //自燃险
    private void ziranPopupWindow() {
        // Self-ignition choice. The ziran_no option also clears the self-ignition excess. The
        // ziran_yes option sets the value to "1" but leaves the excess box as it was.
        ziranView = View.inflate(getActivity(), R.layout.pop_ziran, null);
        ziranPopup = new PopupWindow(ziranView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView puno = (TextView) ziranView.findViewById(R.id.ziran_pass);
        TextView wu = (TextView) ziranView.findViewById(R.id.ziran_no);
        TextView yes = (TextView) ziranView.findViewById(R.id.ziran_yes);

        ziranPopup.setBackgroundDrawable(new BitmapDrawable());
        ziranPopup.setFocusable(false);
        ziranPopup.setOutsideTouchable(false);
        ziranPopup.setTouchable(true);
        ziranPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(puno)
                .subscribe(v -> {
                    ziranPopup.dismiss();
                });
        RxView.clicks(wu)
                .subscribe(v -> {
                    binding.ziranValues.setText(wu.getText().toString());
                    ziranPopup.dismiss();
                    ziranValue = "0";
                    // 自燃
                    binding.ziranCheck.setImageResource(R.drawable.ic_check_single);
                    ziranflag1 = true;
                    ziranBuJImianValue = "0";
                });
        RxView.clicks(yes)
                .subscribe(v -> {
                    binding.ziranValues.setText(yes.getText().toString());
                    ziranPopup.dismiss();
                    ziranValue = "1";
                });
    }

    //玻璃险
    private void boLiPopupWindow() {
        // Glass choice. The three options set glassValue to 0, 1 or 2, matching the prefill
        // mapping.
        boliView = View.inflate(getActivity(), R.layout.pop_bo_li, null);
        boliPopup = new PopupWindow(boliView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView bopass = (TextView) boliView.findViewById(R.id.boli_pass);
        TextView boliwu = (TextView) boliView.findViewById(R.id.boli_no);
        TextView boliyes = (TextView) boliView.findViewById(R.id.boli_china);
        TextView bojin = (TextView) boliView.findViewById(R.id.bili_jinki);

        boliPopup.setBackgroundDrawable(new BitmapDrawable());
        boliPopup.setFocusable(false);
        boliPopup.setOutsideTouchable(false);
        boliPopup.setTouchable(true);
        boliPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(bopass)
                .subscribe(v -> {
                    boliPopup.dismiss();
                });
        RxView.clicks(boliwu)
                .subscribe(v -> {
                    binding.boliValues.setText(boliwu.getText().toString());
                    boliPopup.dismiss();
                    glassValue = "0";

                });
        RxView.clicks(boliyes)
                .subscribe(v -> {
                    binding.boliValues.setText(boliyes.getText().toString());
                    boliPopup.dismiss();
                    glassValue = "1";
                });
        RxView.clicks(bojin)
                .subscribe(v -> {
                    binding.boliValues.setText(bojin.getText().toString());
                    boliPopup.dismiss();
                    glassValue = "2";
                });
    }

    //车身划痕险
    private void huahenPopupWindow() {
        // Scratch amounts. The options set carscratchValue to 2000, 5000, 10000 or 20000 and copy
        // the option text into the label. hh_no also clears the scratch excess.
        scratchView = View.inflate(getActivity(), R.layout.pop_scratch, null);
        scratchPopup = new PopupWindow(scratchView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView puno = (TextView) scratchView.findViewById(R.id.hh_pass);
        TextView qian = (TextView) scratchView.findViewById(R.id.hh_erqian);
        TextView qianwu = (TextView) scratchView.findViewById(R.id.hh_wuqian);
        TextView yiwan = (TextView) scratchView.findViewById(R.id.hh_yiwan);
        TextView liangwan = (TextView) scratchView.findViewById(R.id.hh_liangwan);
        TextView wuwan = (TextView) scratchView.findViewById(R.id.hh_no);

        scratchPopup.setBackgroundDrawable(new BitmapDrawable());
        scratchPopup.setFocusable(false);
        scratchPopup.setOutsideTouchable(false);
        scratchPopup.setTouchable(true);
        scratchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(puno)
                .subscribe(v -> {
                    scratchPopup.dismiss();
                });
        RxView.clicks(qian)
                .subscribe(v -> {
                    binding.quancheValues.setText(qian.getText().toString());
                    scratchPopup.dismiss();
                    carscratchValue = "2000";
                });
        RxView.clicks(qianwu)
                .subscribe(v -> {
                    binding.quancheValues.setText(qianwu.getText().toString());
                    scratchPopup.dismiss();
                    carscratchValue = "5000";
                });
        RxView.clicks(yiwan)
                .subscribe(v -> {
                    binding.quancheValues.setText(yiwan.getText().toString());
                    scratchPopup.dismiss();
                    carscratchValue = "10000";
                });
        RxView.clicks(liangwan)
                .subscribe(v -> {
                    binding.quancheValues.setText(liangwan.getText().toString());
                    scratchPopup.dismiss();
                    carscratchValue = "20000";
                });
        RxView.clicks(wuwan)
                .subscribe(v -> {
                    carscratchValue = "0";
                    binding.quancheValues.setText(wuwan.getText().toString());
                    scratchPopup.dismiss();
                    binding.huahenCheck.setImageResource(R.drawable.ic_check_single);
                    huahenBuJiMianValue = "0";
                    huahenUnFlag = true;
                });
    }

    //第三者责任险
    private void disanPopupWindow() {
        // Third-party liability limits. The options set subordinateCarValue from 50000 up to
        // 5000000. text_no sets "0" and also clears the liability excess.
        disanView = View.inflate(getActivity(), R.layout.pop_item_disan, null);
        disanPopup = new PopupWindow(disanView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView puno = (TextView) disanView.findViewById(R.id.disan_pass);
        TextView wu = (TextView) disanView.findViewById(R.id.text_no);
        TextView yi = (TextView) disanView.findViewById(R.id.text_wu);
        TextView er = (TextView) disanView.findViewById(R.id.text_shi);
        TextView san = (TextView) disanView.findViewById(R.id.text_shiwu);
        TextView si = (TextView) disanView.findViewById(R.id.text_ershi);
        TextView wuwu = (TextView) disanView.findViewById(R.id.text_sanshi);
        TextView wuu = (TextView) disanView.findViewById(R.id.text_wushi);
        TextView yibai = (TextView) disanView.findViewById(R.id.text_yibai);
        TextView yibaiwu = (TextView) disanView.findViewById(R.id.text_yibaiwu);
        TextView eryi = (TextView) disanView.findViewById(R.id.text_erbaiwu);
        TextView sanbai = (TextView) disanView.findViewById(R.id.text_sanbai);
        TextView sanbaiwu = (TextView) disanView.findViewById(R.id.text_sanbaiwu);
        TextView wubai = (TextView) disanView.findViewById(R.id.text_wubai);

        disanPopup.setBackgroundDrawable(new BitmapDrawable());
        disanPopup.setFocusable(false);
        disanPopup.setOutsideTouchable(false);
        disanPopup.setTouchable(true);
        disanPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(puno)
                .subscribe(v -> {
                    disanPopup.dismiss();
                });
        RxView.clicks(wu)
                .subscribe(v -> {
                    binding.disanValues.setText(wu.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "0";
                    // 第三责任险
                    binding.disanCheck.setImageResource(R.drawable.ic_check_single);
                    disanzheflag = true;
                    disanzherenValue = "0";
                });
        RxView.clicks(yi)
                .subscribe(v -> {
                    binding.disanValues.setText(yi.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "50000";
                });
        RxView.clicks(er)
                .subscribe(v -> {
                    binding.disanValues.setText(er.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "100000";

                });
        RxView.clicks(san)
                .subscribe(v -> {
                    binding.disanValues.setText(san.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "150000";

                });
        RxView.clicks(si)
                .subscribe(v -> {
                    binding.disanValues.setText(si.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "200000";

                });
        RxView.clicks(wuwu)
                .subscribe(v -> {
                    binding.disanValues.setText(wuwu.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "300000";

                });
        RxView.clicks(wuu)
                .subscribe(v -> {
                    binding.disanValues.setText(wuu.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "500000";

                });
        RxView.clicks(yibai)
                .subscribe(v -> {
                    binding.disanValues.setText(yibai.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "1000000";

                });
        RxView.clicks(yibaiwu)
                .subscribe(v -> {
                    binding.disanValues.setText(yibaiwu.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "1500000";

                });
        RxView.clicks(eryi)
                .subscribe(v -> {
                    binding.disanValues.setText(eryi.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "2500000";

                });
        RxView.clicks(sanbai)
                .subscribe(v -> {
                    binding.disanValues.setText(sanbai.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "3000000";

                });
        RxView.clicks(sanbaiwu)
                .subscribe(v -> {
                    binding.disanValues.setText(sanbaiwu.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "3500000";

                });
        RxView.clicks(wubai)
                .subscribe(v -> {
                    binding.disanValues.setText(wubai.getText().toString());
                    disanPopup.dismiss();
                    subordinateCarValue = "5000000";

                });
    }

    //司机/乘客座位险
    private void personPopupWindow() {
        // One popup serves both seat rows. The options set amounts from 10000 to 1000000, and
        // text_no also clears the chosen row's excess.
        p_v = View.inflate(getActivity(), R.layout.pop_item_sj, null);
        driverSeatPopup = new PopupWindow(p_v, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView wu = (TextView) p_v.findViewById(R.id.text_no);
        TextView puno = (TextView) p_v.findViewById(R.id.sj_pass);
        TextView yi = (TextView) p_v.findViewById(R.id.sj_yi);
        TextView er = (TextView) p_v.findViewById(R.id.sj_er);
        TextView san = (TextView) p_v.findViewById(R.id.sj_san);
        TextView si = (TextView) p_v.findViewById(R.id.sj_si);
        TextView wuwu = (TextView) p_v.findViewById(R.id.sj_wu);
        TextView wuu = (TextView) p_v.findViewById(R.id.sj_shi);
        TextView yibai = (TextView) p_v.findViewById(R.id.sj_ershi);
        TextView yibaiwu = (TextView) p_v.findViewById(R.id.sj_wushi);
        TextView yibaiww = (TextView) p_v.findViewById(R.id.sj_yibai);

        driverSeatPopup.setBackgroundDrawable(new BitmapDrawable());
        driverSeatPopup.setFocusable(false);
        driverSeatPopup.setOutsideTouchable(false);
        driverSeatPopup.setTouchable(true);
        driverSeatPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(puno)
                .subscribe(v -> {
                    driverSeatPopup.dismiss();
                });
        // On the build from createContentView no row has been tapped yet, so moveClick still holds
        // its initial 1 and the listeners are registered. The routing to the driver or passenger
        // row happens inside each handler.
        if (moveClick == 1) {
            RxView.clicks(wu)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(wu.getText().toString());
                            qitaSiJiValue = binding.sijiValues.getText().toString();
                            // Only the "0" assignment is kept. The row label shows the option
                            // text.
                            qitaSiJiValue = "0";
                            // 司机座位险不计免赔
                            binding.sijiCheck.setImageResource(R.drawable.ic_check_single);
                            sijiflag = true;
                            siJiBuJiMianValue = "0";
                        } else if (moveClick == 2) {
                            binding.chengkeValues.setText(wu.getText().toString());
                            qitaChengKeValue = binding.chengkeValues.getText().toString();
                            qitaChengKeValue = "0";
                            // 乘客座位险不计免赔
                            binding.chengkeCheck.setImageResource(R.drawable.ic_check_single);
                            chengKeBuJiMianValue = "0";
                            chengkeflag = true;
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(yi)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(yi.getText().toString());
                            qitaSiJiValue = "10000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "10000";
                            binding.chengkeValues.setText(yi.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(er)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(er.getText().toString());
                            qitaSiJiValue = "20000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "20000";
                            binding.chengkeValues.setText(er.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(san)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(san.getText().toString());
                            qitaSiJiValue = "30000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "30000";
                            binding.chengkeValues.setText(san.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(si)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(si.getText().toString());
                            qitaSiJiValue = "40000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "40000";
                            binding.chengkeValues.setText(si.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(wuwu)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(wuwu.getText().toString());
                            qitaSiJiValue = "50000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "50000";
                            binding.chengkeValues.setText(wuwu.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(wuu)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(wuu.getText().toString());
                            qitaSiJiValue = "100000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "100000";
                            binding.chengkeValues.setText(wuu.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(yibai)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(yibai.getText().toString());
                            qitaSiJiValue = "200000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "200000";
                            binding.chengkeValues.setText(yibai.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(yibaiwu)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(yibaiwu.getText().toString());
                            qitaSiJiValue = "500000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "500000";
                            binding.chengkeValues.setText(yibaiwu.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
            RxView.clicks(yibaiww)
                    .subscribe(v -> {
                        if (moveClick == 1) {
                            binding.sijiValues.setText(yibaiww.getText().toString());
                            qitaSiJiValue = "1000000";
                        } else if (moveClick == 2) {
                            qitaChengKeValue = "1000000";
                            binding.chengkeValues.setText(yibaiww.getText().toString());
                        }
                        driverSeatPopup.dismiss();
                    });
        }
    }

    /**
     * Unlike the cover popups, this one is focusable, so its ClearEditText can take keyboard
     * input. Its width wraps content instead of filling the screen.
     */
    private void personCarTypePopupWindow() {
        view = View.inflate(getActivity(), R.layout.pop_update_car_type, null);
        updateCarTypePopup = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        carTypeEditText = (ClearEditText) view.findViewById(R.id.edit_name);
        cancelText = (TextView) view.findViewById(R.id.dia_back);
        confirmText = (TextView) view.findViewById(R.id.dia_sure);
        // 为了popupwindow 关闭
        updateCarTypePopup.setBackgroundDrawable(new BitmapDrawable());
        updateCarTypePopup.setFocusable(true);
        updateCarTypePopup.setOutsideTouchable(false);
        updateCarTypePopup.setTouchable(true);
        updateCarTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        RxView.clicks(cancelText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    updateCarTypePopup.dismiss();
                });
        RxView.clicks(confirmText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // An empty model name is refused with a toast and the popup stays open.
                    // Otherwise the text becomes the model label, which commit sends as
                    // model_name.
                    if (carTypeEditText.getText().toString().equals("")) {
                        ToastUtil.showToast(getActivity(), "请填写品牌型号");
                    } else {
                        binding.typeValues.setText(carTypeEditText.getText().toString());
                        updateCarTypePopup.dismiss();
                    }
                });
    }

    //设置背景
    private void setWindowAlpha(float alpha) {
        // Changes the host window's alpha through its layout attributes. getActivity must be
        // non-null here, so this only works while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    // 构造投保提交数据
    private CommitInsuanceBean commit() {
        // Builds the payload from the current labels and fields at call time. Vehicle info comes
        // from the on-screen labels plus the stored engine number, the insurance header from the
        // start times and switch values, and the business map from the value fields. It performs
        // no validation of its own; the next-button handler checks first.
        CommitInsuanceBean commitInsuanceBean = new CommitInsuanceBean();
        CommitInsuanceBean.CarInfoBean carInfoBean = new CommitInsuanceBean.CarInfoBean();
        CommitInsuanceBean.InsInfoBean insInfoBean = new CommitInsuanceBean.InsInfoBean();
        CommitInsuanceBean.InsInfoBean.BusinessTypeBean businessTypeBean = new CommitInsuanceBean.InsInfoBean.BusinessTypeBean();
        //车辆信息
        carInfoBean.setCar_number(binding.puNum.getText().toString());
        carInfoBean.setEngine_number(boliengineNumbers);
        carInfoBean.setModel_name(binding.typeValues.getText().toString());
        // carTypeText is filled only by a select_type event, so this is empty until a model has
        // been chosen there.
        carInfoBean.setQuote_model(binding.carTypeText.getText().toString());
        carInfoBean.setRegister_date(binding.timeValues.getText().toString());
        carInfoBean.setVin(binding.numberValues.getText().toString());
        commitInsuanceBean.setCar_info(carInfoBean);
        //险种信息
        insInfoBean.setBusiness_start_time(business_start_time);
        insInfoBean.setForce_start_time(forceStartTime);
        // ins_if_business and ins_if_force are "1" or "0", following the two switches.
        insInfoBean.setIns_if_business(businessEnabledValue);
        insInfoBean.setIns_if_force(forceEnabledValue);
        //商业险
        businessTypeBean.setBoLi(glassValue);
        businessTypeBean.setBuJiMianChengKe(chengKeBuJiMianValue);
        businessTypeBean.setBuJiMianCheSun(cheSunBuJiMianValue);
        businessTypeBean.setBuJiMianDaoQiang(daoqiangBuJiMianValue);
        businessTypeBean.setBuJiMianHuaHen(huahenBuJiMianValue);
        businessTypeBean.setBuJiMianSanZhe(disanzherenValue);
        businessTypeBean.setBuJiMianSheShui(sheshuiBuJiMianValue);
        businessTypeBean.setBuJiMianSiJi(siJiBuJiMianValue);
        businessTypeBean.setBuJiMianZiRan(ziranBuJImianValue);
        businessTypeBean.setChengKe(qitaChengKeValue);
        businessTypeBean.setCheSun(chesunglassValue);
        businessTypeBean.setDaoQiang(danqiangValue);
        businessTypeBean.setHuaHen(carscratchValue);
        // shuixiaoValue holds the third-party special state, set by the chesunCheck switch.
        businessTypeBean.setSanFangTeYue(shuixiaoValue);
        businessTypeBean.setSanZhe(subordinateCarValue);
        businessTypeBean.setSheShui(sheshuiValue);
        businessTypeBean.setSiJi(qitaSiJiValue);
        // repairShopType and repairShopRate travel together. With type "0", the rate still carries
        // whatever value it last held.
        businessTypeBean.setXiuLiChangType(repairShopType);
        businessTypeBean.setZiRan(ziranValue);
        businessTypeBean.setXiuLiChang(repairShopRate);
        insInfoBean.setBusiness_type(businessTypeBean);

        commitInsuanceBean.setIns_info(insInfoBean);
        // cityCode comes only from the arguments and is never edited on this screen.
        commitInsuanceBean.setCity_code(cityCode);
        return commitInsuanceBean;
    }

}
