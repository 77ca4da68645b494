/*
 * Lets the user either create a store customer or edit an existing one, collecting name, phone, ID
 * number, sex and birthday, plus one car and a set of labels for a new customer or a customer
 * level for an existing one. Typed text, picker dialogs, ID-card or driver's-license camera scans
 * and EventBus events from the car and label screens all write into one shared customer object,
 * which submitCustomer turns into request parameters. Server replies are parsed as JSON with code
 * and msg fields. On success the page posts refresh events and pops itself. loadData reads the
 * arguments and picks the mode, and the text watchers bound in createContentView need customer to
 * be assigned before any text change reaches them.
 */
package com.garviro.plus.project.boss.fragment.customer;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.PlusNewUserBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SimpleCarInfoAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventbusCarInfoBean;
import com.garviro.plus.project.boss.bean.eventbusbean.NewUserLableBean;
import com.garviro.plus.project.boss.bean.urlbean.AddLabelBean;
import com.garviro.plus.project.boss.bean.urlbean.CustomerDetailBean;
import com.garviro.plus.project.boss.bean.urlbean.ShowCarInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.UpdateUserLevelBean;
import com.garviro.plus.project.boss.bean.urlbean.UserSettingClassBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.PhoneNumberUtils;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.TwoOptionsDialog;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.UserClassDialog;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class NewUserFragment extends BaseFragment {

    private PlusNewUserBinding binding;

    /**
     * Set once from the arguments in loadData. It decides which layouts are shown and which
     * parameters submitCustomer sends.
     */
    private boolean isNewCustomer;// 是否新客户
    /**
     * The single model every input path writes into: text watchers, the sex and birthday pickers,
     * scan results and the level dialog. submitCustomer and the response handlers read it back.
     */
    private CustomerDetailBean.DataBean customer;
    /**
     * Filled from the level-settings reply and handed to UserClassDialog. It is cleared and
     * refilled on each successful reply.
     */
    private List<UserSettingClassBean.DataBean> consumeTypeList = new ArrayList<>();
    /**
     * Holds the consume type at load time in edit mode and is compared with the saved value to
     * decide whether an extra refresh event is posted. It stays empty for a new customer.
     */
    private String originalConsumeType = ""; // 记录原始客户等级

    /**
     * 车辆列表
     */
    private List<ShowCarInfoBean.DataBean> carInfoList;
    /**
     * The adapter gets carInfoList through setNewData. carInfoList itself stays null until the
     * first car event arrives.
     */
    private SimpleCarInfoAdapter carInfoAdapter;

    /**
     * Written before the camera starts, then read both in launchCamera and in onActivityResult to
     * choose the nMainId default and the result parser.
     */
    private int scanSide; // 0:扫描身份证 / 1:扫描驾驶证
    /**
     * Label ids joined by commas. It stays null until a label event arrives, and submitCustomer
     * then sends an empty label.
     */
    private StringBuilder labelIds;
    /**
     * Labels last returned by the label editor, passed back to it when it is reopened.
     */
    private List<AddLabelBean.DataBean> labelList = new ArrayList<>();

    /**
     * Inflates the layout, then wires the click handlers and the car list. The text watchers added
     * here dereference customer, which loadData assigns.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plus_new_user, container, false);
        bindClickListeners();
        initCarInfoList();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // Bundle.getBoolean returns false for a missing key, so without this argument the fragment
        // runs in edit mode and relies on user_detail.
        isNewCustomer = bundle.getBoolean("isNewCustomer");
        if (isNewCustomer) {
            // Must be assigned before the setText calls below, because they fire the watchers that
            // write into customer.
            customer = new CustomerDetailBean.DataBean();
            binding.titleText.setText("新增客户");
            binding.confirmButton.setText("确定新增");
            binding.userLevelLayout.setVisibility(View.GONE);

            String name = bundle.getString("name");
            String phone = bundle.getString("phone");
            // Only non-empty values are set, so a missing name or phone leaves the field blank and
            // the matching customer value unset.
            if (!TextUtils.isEmpty(name)) {
                binding.userNameEdit.setText(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                binding.userPhoneEdit.setText(phone);
            }
        } else {
            binding.titleText.setText("修改客户信息");
            binding.confirmButton.setText("保 存");
            binding.userCarsLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.userLabelLayout.setVisibility(View.GONE);
            binding.userLabelGroup.setVisibility(View.GONE);

            String user_detail = bundle.getString("user_detail");
            customer = new Gson().fromJson(user_detail, CustomerDetailBean.DataBean.class);
            // Kept so handleAddCustomerResponse can tell whether the level changed during this
            // edit.
            originalConsumeType = customer.getConsume_type();
            // The setText calls in fillCustomerData also run the watchers, so name, phone and ID
            // number are stored back into customer trimmed.
            fillCustomerData();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Sets up the car list with no initial data, plus a delete handler that asks for confirmation
     * before removing an entry.
     */
    @SuppressLint("MissingPermission")
    private void initCarInfoList() {
        carInfoAdapter = new SimpleCarInfoAdapter(R.layout.item_simple_car_info, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;// 列表自身不滚动
            }
        };
        carInfoAdapter.setListener(new SimpleCarInfoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // position is fixed when the dialog opens and is used unchanged when the removal
                // is confirmed.
                InfoDialog dialog = new InfoDialog(mainActivity, "您确定删除车牌号为: " + carInfoList.get(position).getCar_number() + " 的车辆", "取消", "确定", 2);
                dialog.setListener(new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onPrimaryClick() {

                    }

                    // Only the secondary callback removes the car; the primary callback does
                    // nothing.
                    @Override
                    public void onSecondaryClick() {
                        carInfoList.remove(position);
                        carInfoAdapter.notifyDataSetChanged();
                        // Hiding an empty list pairs with the car event handler, which shows the
                        // list again when the next car arrives.
                        if (carInfoList.size() == 0) {
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(carInfoAdapter);
    }

    /**
     * Every clickable view goes through throttleFirst(1, SECONDS), so taps within a second of an
     * accepted tap are dropped. For example, a double tap on the confirm button sends only one
     * request.
     */
    private void bindClickListeners() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> popBack());
        RxView.clicks(binding.scanCardText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> showScanTypeDialog());
        RxView.clicks(binding.sexLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> showSexDialog());
        RxView.clicks(binding.birthdayLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> showBirthdayPicker());
        RxView.clicks(binding.userLabelLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> openLabelEditor());
        RxView.clicks(binding.userCarsLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> openScanLicense());
        RxView.clicks(binding.userLevelLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> requestConsumeSettings());
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(place -> submitCustomer());

        // The three watchers copy trimmed text into customer on every change, including text set
        // by loading or scanning. The name field feeds store_alias.
        binding.userNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString().trim();
                customer.setStore_alias(mobile);
            }
        });
        binding.userPhoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString().trim();
                customer.setMobile(mobile);
            }
        });
        binding.idCardEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString().trim();
                customer.setId_card(mobile);
            }
        });
    }

    /**
     * Opens the label editor with fromtype "2" and an empty store code. The NewUserLableBean
     * handler below only accepts message "2".
     */
    private void openLabelEditor() {
        Bundle bundle = new Bundle();
        bundle.putString("user_store_code", "");
        bundle.putString("fromtype", "2");
        if (labelList != null && labelList.size() > 0)
            bundle.putParcelableArrayList("store_label", (ArrayList<? extends Parcelable>) labelList);
        addFragment(new LableEditFragment(), bundle);
    }

    /**
     * Only one car can be added here. When the list already holds one, a notice is shown instead
     * of the scan screen, which otherwise opens with page_type 1.
     */
    private void openScanLicense() {
        if (carInfoList != null && carInfoList.size() == 1) {
            new InfoDialog(mainActivity, "新客户创建时只能添加一辆车,客户详情界面可以添加多辆车").show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", 1);
        addFragment(new ScanLicenseFragment(), bundle);
    }

    /**
     * Option 0 shows male and stores sex "1"; option 1 shows female and stores "2". Any other
     * position changes nothing.
     */
    private void showSexDialog() {
        TwoOptionsDialog dialog = new TwoOptionsDialog(mainActivity, "男", "女");
        dialog.setListener(new TwoOptionsDialog.OptionSelectListener() {
            @Override
            public void onOption(int position) {
                if (position == 0) {
                    binding.sexText.setText("男");
                    customer.setSex("1");
                } else if (position == 1) {
                    binding.sexText.setText("女");
                    customer.setSex("2");
                }
            }
        });
        dialog.show();
        // The window is adjusted after show(), then pinned to the bottom at 94% of the display
        // width. For example, 1080 px gives (int) 1015.2 = 1015 px.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); //获取对话框当前的参数值
        layoutParams.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.94);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The picker's range runs from 1949-01-01 00:00 to now. A choice arrives as yyyy-MM-dd HH:mm
     * and is cut to yyyy-MM-dd before going to the label and to customer, so 1990-05-12 00:00
     * becomes 1990-05-12.
     */
    private void showBirthdayPicker() {
        CustomDatePicker customDatePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String time) throws ParseException {
                SimpleDateFormat originChosen = new SimpleDateFormat("yyyy-MM-dd HH:mm"); // 输入格式
                Date date = originChosen.parse(time);
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String chosenTime = dayFormat.format(date);
                binding.birthdayText.setText(chosenTime);
                customer.setBirthday(chosenTime);
            }
        }, "1949-01-01 00:00", (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)).format(new Date()));
        customDatePicker.setFlag(true);
        String birthday = customer.getBirthday();
        // The picker opens on the stored birthday only when it is non-empty, a valid yyyy-MM-dd
        // date and later than 1948; otherwise it opens on the current time. For example,
        // 1948-06-01 falls back to now because 1948 <= 1948.
        if (TextUtils.isEmpty(birthday) || !customDatePicker.isValidDate(birthday, "yyyy-MM-dd") || Integer.parseInt(birthday.substring(0, 4)) <= 1948) {
            String currentTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)).format(new Date());
            customDatePicker.show(currentTime);
        } else {
            customDatePicker.show(birthday);
        }
    }

    /**
     * 弹窗选择扫描类型
     */
    private void showScanTypeDialog() {
        // The chosen document is recorded in scanSide before the camera starts. That choice
        // decides the nMainId default and which parser reads the result.
        TwoOptionsDialog dialog = new TwoOptionsDialog(mainActivity, "身份证", "驾驶证");
        dialog.setListener(new TwoOptionsDialog.OptionSelectListener() {
            @Override
            public void onOption(int position) {
                if (position == 0) {
                    scanSide = 0;
                    startCameraScan();
                } else if (position == 1) {
                    scanSide = 1;
                    startCameraScan();
                }
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); //获取对话框当前的参数值
        layoutParams.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.94);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 提交客户信息
     */
    private void submitCustomer() {
        // Checks run in order. An empty name shows a prompt; next the phone must be non-empty and
        // pass isMobileNumber. Only then are parameters built and the request sent.
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(customer.getStore_alias())) {
            ToastUtil2.showToast(mainActivity, "客户姓名");
        } else if (!TextUtils.isEmpty(customer.getMobile()) && PhoneNumberUtils.isMobileNumber(customer.getMobile())) {
            params.put("mobile", customer.getMobile());
            params.put("store_alias", customer.getStore_alias());
            // A null birthday or ID number is sent as an empty value.
            putNonNull(params, "birthday", customer.getBirthday());
            putNonNull(params, "id_card", customer.getId_card());
            // Both modes send to the same path. A new customer adds car_info and label, while an
            // edit adds user_store_code instead.
            if (isNewCustomer) {
                if (carInfoList == null || carInfoList.size() == 0) {
                    params.put("car_info", "");
                } else {
                    // The car list is sent as a Gson JSON array. It holds at most one entry
                    // because the car event handler keeps a single car.
                    params.put("car_info", new Gson().toJson(carInfoList));
                }
                if (labelIds == null) {
                    params.put("label", "");
                } else {
                    // For example, ids 3, 7 and 9 are sent as "3,7,9".
                    params.put("label", labelIds.toString());
                }
            } else {
                params.put("user_store_code", customer.getUser_store_code());
            }

            // Sex, level and status are sent in both modes. The level views are hidden for a new
            // customer, so there the level dialog never sets them.
            putNonNull(params, "sex", customer.getSex());
            putNonNull(params, "consume_type", customer.getConsume_type());
            putNonNull(params, "consume_status", customer.getConsume_status());

            // The loading dialog stays up until one of the two callbacks below dismisses it.
            loadingDialog.show();
            com.alibaba.cloudapi.sdk.b.c.c().d()
                    .a(this)
                    .a("api.shop-gateway.example")// 网关域名
                    .b("/customer/add_customer") // 请求路径
                    .b(params)
                    .a(new com.alibaba.cloudapi.sdk.d.a() { // 请求回调
                        // The overload that receives an Exception prints it, dismisses the dialog
                        // and shows a save-failed toast.
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            System.out.println("e  AAA  : " + request.toString());
                            loadingDialog.dismiss();
                            ToastUtil2.showToast(mainActivity, "保存失败,请重试...");
                        }

                        // On a reply the dialog is dismissed and the body logged before
                        // handleAddCustomerResponse decides the outcome. Any exception there is
                        // only printed.
                        @Override
                        public void a(c request, d response) {
                            try {
                                loadingDialog.dismiss();
                                LogStub.logInfo("TAG:NewUserFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                                handleAddCustomerResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            ToastUtil2.showToast(mainActivity, "请填写正确的手机号");
        }
    }

    /**
     * 获取用户等级设置
     */
    private void requestConsumeSettings() {
        // Fetches the level settings with empty parameters. The level dialog opens only after this
        // reply is parsed, so a failure leaves nothing on screen but the dismissed loading dialog.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        com.alibaba.cloudapi.sdk.b.c.c().e()
                .a(this)
                .a("api.shop-gateway.example")// 网关域名
                .b("/user_level/level/get_userlevel_settings_tc") // 请求路径
                .a(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() { // 请求回调
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            // Any value other than 200 from response.c() is dropped here without a
                            // message.
                            if (response.c() == 200) {
                                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                handleConsumeSettingsResponse(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 更新用户等级
     */
    private void updateUserLevel() {
        // Runs when result "4" is picked in the level dialog. It posts level "0" with the
        // customer's store code, and handleUpdateLevelResponse shows whatever level the reply
        // carries.
        loadingDialog.show();
        LogStub.logInfo("canshu", customer.getUser_store_code());
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "0");
        params.put("user_store_code", customer.getUser_store_code());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.shop-gateway.example") // 网关域名
                .b("/user_level/level/update_userlevel") // 请求路径
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() { // 请求回调
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            if (response.c() == 200) {
                                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                handleUpdateLevelResponse(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On success a new customer gets a toast, a sticky refresh with "2" and a SortModel marked as
     * added. An edit posts "1", and also "2" when the level differs from the loaded one, for
     * example "1" changed to "3". Both cases then pop the fragment. If response.c() is not 200,
     * nothing is shown and the page stays open.
     */
    private void handleAddCustomerResponse(d response) {
        try {
            // Two checks apply: HTTP status 200, then a JSON "code" of "200". Otherwise msg is
            // shown. A missing code or msg throws JSONException, which shows the save failure.
            if (response.c() == 200) {
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                LogStub.logInfo("TAG:NewUserFragment", result);
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        if (isNewCustomer) {
                            ToastUtil2.showToast(mainActivity, "新客户添加成功");
                            EventBus.getDefault().postSticky(new EventBusRefreshUserDetailBean("2"));
                            // The phone's contacts (UpLoadContactsFragment) move this number to
                            // the store's customers.
                            com.garviro.plus.project.boss.bean.otherbean.SortModel added = new com.garviro.plus.project.boss.bean.otherbean.SortModel();
                            added.setName(customer.getStore_alias());
                            added.setPhone(customer.getMobile());
                            added.setAdd(true);
                            EventBus.getDefault().post(added);
                        } else {
                            ToastUtil2.showToast(mainActivity, "保存成功");
                            EventBus.getDefault().postSticky(new EventBusRefreshUserDetailBean("1"));
                            if (!TextUtils.equals(originalConsumeType, customer.getConsume_type()))// 客户等级有变更
                                EventBus.getDefault().postSticky(new EventBusRefreshUserDetailBean("2"));
                        }
                        popBack();
                    } else {
                        // A non-200 code shows the server's msg and leaves the form open for
                        // another attempt.
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil2.showToast(mainActivity, "保存失败,请重试...");
        }
    }

    /**
     * On code 200 the level in the reply's data picks the icon, the text and the consume type,
     * with 0 to 3 meaning A to D. Whatever the level, consume status becomes "0" and the text
     * reads auto-adjust. A JSON error is only printed.
     */
    private void handleUpdateLevelResponse(String response) {
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    UpdateUserLevelBean bean = new Gson().fromJson(response, UpdateUserLevelBean.class);
                    String level = bean.getData().getLevel();
                    if (level.equals("0")) {
                        binding.levelImage.setImageResource(R.drawable.ic_user_a);
                        binding.levelDescText.setText("活跃客户 A类");
                        customer.setConsume_type("0");
                    } else if (level.equals("1")) {
                        binding.levelImage.setImageResource(R.drawable.ic_user_b);
                        binding.levelDescText.setText("稳定客户 B类");
                        customer.setConsume_type("1");
                    } else if (level.equals("2")) {
                        binding.levelImage.setImageResource(R.drawable.ic_user_c);
                        binding.levelDescText.setText("初级客户 C类");
                        customer.setConsume_type("2");
                    } else if (level.equals("3")) {
                        binding.levelImage.setImageResource(R.drawable.ic_user_d);
                        binding.levelDescText.setText("流失客户 D类");
                        customer.setConsume_type("3");
                    }
                    customer.setConsume_status("0"); // 置为0表示自动调整
                    binding.levelSetText.setText("自动调整");
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleConsumeSettingsResponse(String response) {
        // A missing code or msg throws JSONException, which is printed, and no dialog opens. On
        // code 200 consumeTypeList is replaced with the reply's data before the dialog is shown.
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    UserSettingClassBean userTypeList = new Gson().fromJson(response, UserSettingClassBean.class);
                    consumeTypeList.clear();
                    consumeTypeList.addAll(userTypeList.getData());
                    showConsumeTypeDialog();// 获取等级成功则弹窗
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventbusCarInfoBean event) {
        // Only events with msg 0 are handled. The list is cleared before the add, so it holds just
        // the latest car. The list view is shown again if a delete had hidden it.
        if (event.getMsg() == 0) {
            if (carInfoList == null) {
                carInfoList = new ArrayList<>();
            }
            carInfoList.clear();// 最多显示一辆车
            carInfoList.add(event.getDataBean());
            carInfoAdapter.setNewData(carInfoList);
            if (binding.recyclerView.getVisibility() == View.GONE) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /***
     * 标签设置完成后，刷新该客户标签列表
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(NewUserLableBean messageEvent) {
        DebugLog.logError("TAG:NewUserFragment", "NewUserLableBean" + "=====");
        // Only message "2" is taken, the same value openLabelEditor passes as fromtype. Labels
        // become display tags, and ids are joined with commas and no trailing comma. An empty list
        // gives "" and an empty tag group.
        if ("2".equals(messageEvent.getMessage())) {
            labelList = messageEvent.getCommit_store_label();
            DebugLog.logError("TAG:NewUserFragment", "store_label.size()" + "=====" + labelList.size());
            List<String> tags = new ArrayList<>();
            // labelIds is rebuilt from scratch, so each event replaces the earlier labels instead
            // of adding to them.
            labelIds = new StringBuilder();
            for (int i = 0; i < labelList.size(); i++) {
                DebugLog.logError("TAG:NewUserFragment", "store_label.get(i).getLabel()" + "=====" + labelList.get(i).getLabel());
                // Concatenating with "" turns a null label into the text "null".
                tags.add("" + labelList.get(i).getLabel());
                if (i == labelList.size() - 1) {
                    labelIds.append(labelList.get(i).getId());
                } else {
                    labelIds.append(labelList.get(i).getId()).append(",");
                }
            }
            binding.userLabelGroup.setVisibility(View.VISIBLE);
            binding.userLabelGroup.setLeft(true);
            binding.userLabelGroup.setLables(tags, false);
        }
    }

    /**
     * 填写客户详细信息
     */
    private void fillCustomerData() {
        binding.userNameEdit.setText(customer.getStore_alias());
        binding.userPhoneEdit.setText(customer.getMobile());
        binding.idCardEdit.setText(customer.getId_card());
        // Any sex other than "1", null included, shows as female.
        if ("1".equals(customer.getSex())) {
            binding.sexText.setText("男");
        } else {
            binding.sexText.setText("女");
        }
        binding.birthdayText.setText(customer.getBirthday());
        // A consume type outside "0" to "3" leaves the level icon and text as laid out.
        switch (customer.getConsume_type()) {
            case "0":
                binding.levelImage.setImageResource(R.drawable.ic_user_a);
                binding.levelDescText.setText("活跃客户 A类");
                break;
            case "1":
                binding.levelImage.setImageResource(R.drawable.ic_user_b);
                binding.levelDescText.setText("稳定客户 B类");
                break;
            case "2":
                binding.levelImage.setImageResource(R.drawable.ic_user_c);
                binding.levelDescText.setText("初级客户 C类");
                break;
            case "3":
                binding.levelImage.setImageResource(R.drawable.ic_user_d);
                binding.levelDescText.setText("流失客户 D类");
                break;
        }
        // Any status other than "0", null included, reads as manual.
        if ("0".equals(customer.getConsume_status())) {
            binding.levelSetText.setText("自动调整"); // 置为0表示自动调整
        } else {
            binding.levelSetText.setText("手动设置");
        }
    }

    /**
     * Only resultCode 201 is handled, whatever the requestCode. The result is a comma-separated
     * list of label:value fields, and scanSide picks which parser reads them by position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("TAG:NewUserFragmentcamera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        if (resultCode == 201) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                LogStub.logInfo("onActivityResult 202  recogResult", "" + data.getStringExtra("recogResult"));
                String recogResult = data.getStringExtra("recogResult");
                String[] arr = recogResult.split(",");
                System.out.println("recogResult:" + arr[0] + "," + arr[1] + "," + arr[2] + "," + arr[5]);
                switch (scanSide) {
                    case 0:
                        fillFromFrontIdInfo(arr); // 身份证
                        break;
                    case 1:
                        fillFromBackIdInfo(arr); // 驾驶证
                        break;
                }
                // The photo folder is cleared after every successful recognition, whichever
                // document was scanned.
                deleteIdPhotos();// 每次识别完成后都要删除图片
            } else {
                ToastUtil2.showToast(mainActivity, "扫描失败,请重试...");
            }
        }
    }

    /**
     * scanSide must be set before this call, because launchCamera and onActivityResult both read
     * it. The camera starts only from the permission callback.
     */
    private void startCameraScan() {
        permissionHelper.requestCameraPermission(this::launchCamera);
    }

    /**
     * 启动摄像头
     */
    private void launchCamera() {
        // nMainId defaults to 2 for an ID card and 5 for a driver's license. Both branches read
        // the same preference key, so a stored value is used for either document.
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        if (scanSide == 0) // 根据证件类型选择不同的参数
            intent.putExtra("nMainId", SharedPreferencesHelper.getInt(mainActivity, "nMainId", 2));
        else
            intent.putExtra("nMainId", SharedPreferencesHelper.getInt(mainActivity, "nMainId", 5));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        startActivityForResult(intent, 0xCA);
    }

    private void deleteIdPhotos() {
        // The folder is deleted on a new thread so the file I/O stays off the main thread. It
        // removes the wtimage folder under external storage.
        new Thread(() -> {
            String sdRoot = Environment.getExternalStorageDirectory() + File.separator;
            String dir = "wtimage"; // 存放照片的文件夹名字
            File dirFile = new File(sdRoot + dir);
            FileUtil.deleteDirectory(dirFile);
            LogStub.logInfo("TAG:NewUserFragment", "删除了身份证照片");
        }).start();
    }

    /**
     * 身份证识别结果填充
     */
    private void fillFromFrontIdInfo(String[] arr) {
        // Fields are read by position: 0 name, 1 sex, 2 nation, 3 birthday, 4 address, 5 ID
        // number. Each is split on ':' and index 1 is used, so "x:ABC" gives ABC, "x:" splits to
        // one element and is skipped, and "a:b:c" keeps only b.
        if (arr[0].split(":").length > 1) binding.userNameEdit.setText(arr[0].split(":")[1]);
        // Any sex text other than 男 (male) stores "2".
        if (arr[1].split(":").length > 1) {
            binding.sexText.setText(arr[1].split(":")[1]);
            if ("男".equals(arr[1].split(":")[1])) {
                customer.setSex("1");
            } else {
                customer.setSex("2");
            }
        }
        // Name and ID number go through the text fields, so the watchers copy them into customer.
        // Nation and address have no field and are set on customer directly.
        if (arr[2].split(":").length > 1) customer.setNation(arr[2].split(":")[1]);
        if (arr[3].split(":").length > 1) {
            binding.birthdayText.setText(arr[3].split(":")[1]);
            customer.setBirthday(arr[3].split(":")[1]);
        }
        if (arr[4].split(":").length > 1) customer.setAddress(arr[4].split(":")[1]);
        if (arr[5].split(":").length > 1) binding.idCardEdit.setText(arr[5].split(":")[1]);
    }

    /**
     * 驾驶证识别结果填充
     */
    private void fillFromBackIdInfo(String[] arr) {
        // Driver's-license fields come in the order 0 ID number, 1 name, 2 sex, 3 address, 4
        // birthday. ID number and name are filled only when customer has none yet, so an earlier
        // scan or typed value is kept. Sex, address and birthday always overwrite.
        if (arr[0].split(":").length > 1 && TextUtils.isEmpty(customer.getId_card()))
            binding.idCardEdit.setText(arr[0].split(":")[1]);
        if (arr[1].split(":").length > 1 && TextUtils.isEmpty(customer.getStore_alias()))
            binding.userNameEdit.setText(arr[1].split(":")[1]);
        if (arr[2].split(":").length > 1) {
            binding.sexText.setText(arr[2].split(":")[1]);
            if ("男".equals(arr[2].split(":")[1])) {
                customer.setSex("1");
            } else {
                customer.setSex("2");
            }
        }
        if (arr[3].split(":").length > 1) customer.setAddress(arr[3].split(":")[1]);
        if (arr[4].split(":").length > 1) {
            binding.birthdayText.setText(arr[4].split(":")[1]);
            customer.setBirthday(arr[4].split(":")[1]);
        }
    }

    /**
     * Opens with the loaded settings and the current type. Results "0" to "3" set the level and
     * mark it manual with status "1". Result "4" hands off to updateUserLevel, whose reply sets
     * the level later, so until then the status text still shows the old status.
     */
    private void showConsumeTypeDialog() {
        UserClassDialog dialog = new UserClassDialog(mainActivity, consumeTypeList, customer.getConsume_type());
        dialog.setListener(new UserClassDialog.UserClassListener() {
            @Override
            public void onResult(String result) {
                LogStub.logInfo("等级设定", result);
                if (result.equals("0")) {
                    binding.levelImage.setImageResource(R.drawable.ic_user_a);
                    binding.levelDescText.setText("活跃客户 A类");
                    customer.setConsume_type("0");
                    customer.setConsume_status("1"); // 手动设置
                } else if (result.equals("1")) {
                    binding.levelImage.setImageResource(R.drawable.ic_user_b);
                    binding.levelDescText.setText("稳定客户 B类");
                    customer.setConsume_type("1");
                    customer.setConsume_status("1"); // 手动设置
                } else if (result.equals("2")) {
                    binding.levelImage.setImageResource(R.drawable.ic_user_c);
                    binding.levelDescText.setText("初级客户 C类");
                    customer.setConsume_type("2");
                    customer.setConsume_status("1"); // 手动设置
                } else if (result.equals("3")) {
                    binding.levelImage.setImageResource(R.drawable.ic_user_d);
                    binding.levelDescText.setText("流失客户 D类");
                    customer.setConsume_type("3");
                    customer.setConsume_status("1"); // 手动设置
                } else if (result.equals("4")) {
                    updateUserLevel();
                }
                if ("0".equals(customer.getConsume_status())) {
                    binding.levelSetText.setText("自动调整"); // 置为0表示自动调整
                } else {
                    binding.levelSetText.setText("手动设置");
                }
            }
        });
        dialog.show();
    }
}
