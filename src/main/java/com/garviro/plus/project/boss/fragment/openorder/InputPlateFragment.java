/*
 * Looks up a vehicle plate to decide how a new repair order proceeds. The plate is typed on a
 * custom keyboard or comes pre-filled from a scan stored in GlobalDataStore. Once the plate is
 * longer than six characters, a remote query runs and parseQueryResponse sets userType to
 * old_user, new_user or word_user and fills the customer card. Pressing next runs submitPlate,
 * which merges the typed fields into userInfo and branches on userType. old_user and word_user go
 * through goToNextPage, which fills repairBean and opens the work-order or licence-plate screen.
 * new_user opens the licence-plate screen directly. The shared orderBean is updated by every input
 * listener.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.imageload.ImageLoader;
import com.google.gson.Gson;
import com.garviro.plus.FragmentInputPlateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.OrderBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.QueryPlateBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.WorkRecordBean;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.WorkOrderFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen for entering or checking a plate, with optional customer name and mobile, before an order
 * is created.
 */
public class InputPlateFragment extends BaseFragment {

    private FragmentInputPlateBinding binding;
    /**
     * Read from the "source" argument, 0 when absent, and passed on in every bundle this screen
     * sends forward.
     */
    private int source;
    /**
     * Built once per fragment instance, so repeated presses of next update and store the same
     * object.
     */
    private CreateRepairBean repairBean;
    private OrderBean orderBean;
    private CustomKeyboard plateKeyboard;
    private Bundle arguments;

    //查询结果: old_user / new_user / word_user
    private String userType = "";

    /**
     * Cleared by fillUserInfo before it writes the mobile field; the mobile watcher sets it back
     * to true on the next change.
     */
    private boolean ignoreMobileChange = true;
    /**
     * False when the plate came from a scan, true when it is typed.
     */
    private boolean manualPlateInput = true;
    /**
     * Replaced on every parsed response; it is set to null before parsing, so a response with
     * another code leaves it null.
     */
    private UserInfo userInfo;
    /**
     * Set only by a response with code "201" and forwarded to WorkOrderFragment.
     */
    private WorkRecordBean workRecord;

    public InputPlateFragment() {
        repairBean = new CreateRepairBean();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before bindListeners runs, because every listener is attached
        // through it.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_plate, container, false);
        arguments = getArguments();
        source = arguments.getInt("source", 0);

        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The order being built is shared through GlobalDataStore under "order_bean" and is
        // mutated in place by this screen.
        orderBean = (OrderBean) GlobalDataStore.getInstance().get("order_bean");
        // Sex starts as male until the sex radio group reports a change.
        orderBean.setSex("男");

        if (orderBean != null && orderBean.isScan()) {
            binding.tvTitle.setText("请核对车牌");
            binding.btnRescan.setVisibility(View.VISIBLE);
            System.out.println("YY->>" + new Gson().toJson(orderBean));
            manualPlateInput = false;
            // Setting the scanned plate runs the etPlate watchers attached in bindListeners, so
            // the plate is filtered, and a plate over six characters starts a query at once.
            binding.etPlate.setText(orderBean.getCar_number());
            applyPlateColorStyle(orderBean.getPlate_color());
        } else {
            // Manual entry starts with a blue plate, matching rbBlue, which bindListeners checks.
            orderBean.setPlate_color("blue");
            binding.btnRescan.setVisibility(View.GONE);
            binding.tvTitle.setText("请输入您的车牌号");
            manualPlateInput = true;
            // 先弹出键盘
            binding.etPlate.requestFocus();
            // The keyboard is created here for manual entry; otherwise the first touch on etPlate
            // creates it.
            plateKeyboard = new CustomKeyboard(mainActivity, getContext(), binding.etPlate, true);
            plateKeyboard.show();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        // Checked before the colour listener is attached, so this default does not call
        // selectPlateColorById.
        binding.rbBlue.setChecked(true);

        // throttleFirst ignores further clicks on the same button within one second of the first,
        // so a double tap does not act twice.
        RxView.clicks(binding.btnBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //点击下一步
                    submitPlate();
                });
        RxView.clicks(binding.btnRescan).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Posts an FXTowBean event with "110" before leaving, so that subscribers can
                    // react to the rescan request.
                    EventBus.getDefault().post(new FXTowBean("110"));
                    //返回上个页面。
                    popBack();
                });

        binding.etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString().trim();
                // The trimmed name is stored on every edit, so orderBean always holds the current
                // field content.
                orderBean.setStore_alias(name);
            }
        });

        binding.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击另外一个editText 此时应该让键盘消失
                if (plateKeyboard != null)
                    plateKeyboard.hide();
            }
        });

        binding.etMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击另外一个editText 此时应该让键盘消失
                if (plateKeyboard != null)
                    plateKeyboard.hide();
            }
        });

        binding.etMobile.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString().trim();
                if (ignoreMobileChange) {
                    if (phone.length() >= 11) {
                    }
                } else {
                    ignoreMobileChange = true;
                }
                // The trimmed mobile is stored on every change, whatever the flag holds.
                orderBean.setMobile(phone);
            }
        });

        binding.etPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Creates the keyboard lazily on first touch when loadData did not create one.
                if (plateKeyboard == null) {
                    plateKeyboard = new CustomKeyboard(mainActivity, getContext(), binding.etPlate, true);
                }
                plateKeyboard.show();
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement keep working.
                return false;
            }
        });

        binding.etPlate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    String lastChar = String.valueOf(s.charAt(s.length() - 1));
                    // Only the last character is checked, so the toast appears for the i or O just
                    // typed; the filter below then removes it.
                    if ("ioIO".contains(lastChar)) {
                        ToastUtil2.showToast(mainActivity, "车牌号中不能包含 " + lastChar);
                    }
                }
                //过滤车牌号中不允许的字符
                String sourceInput = binding.etPlate.getText().toString();
                // Keeps the listed Chinese region and category characters, the digits, and Latin
                // letters except i and o in either case. Everything else is stripped. For example,
                // "京A1O2" becomes "京A12".
                String regex = "[^京沪浙苏粤鲁晋冀豫川渝辽吉黑皖鄂湘赣闽陕甘宁蒙津贵云桂琼青新藏港澳台使挂学警领试超应急0123456789abcdefghjklmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ]";//非字母数字以及中文的Pattern
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(sourceInput);
                String finalInput = m.replaceAll("").trim();
                // Text is rewritten only when filtering removed something. setText re-enters this
                // watcher, and on that second pass the text is unchanged, so the recursion stops.
                // setSelection puts the cursor back at the end.
                if (!sourceInput.equals(finalInput)) {
                    binding.etPlate.setText(finalInput);
                    binding.etPlate.setSelection(finalInput.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //检测车牌号输入个数, 超过6个时 查询车牌号
                String plate = s.toString().trim();
                // Only orderBean gets the upper-case form; the field keeps the characters as
                // typed.
                plate = plate.toUpperCase(); //统一转换成大写
                //将修改过的输入字符设置回去
                orderBean.setCar_number(plate);

                // Seven or more characters start a query, for example "京A12345". Every further
                // keystroke past that starts another one.
                if (plate.length() > 6) {
                    queryPlate(plate, false);
                }
            }
        });

        binding.rgPlateColor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The radio group reports a change only when the checked button changes. This
                // includes changes made in code by applyPlateColorStyle.
                selectPlateColorById(i);
            }
        });
        //给sex 备注值
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.rbFemale:
                        orderBean.setSex("女");
                        break;
                    case R.id.rbMale:
                        orderBean.setSex("男");
                        break;
                }

            }
        });
    }

    //点击下一步
    private void submitPlate() {

        // Runs when next is pressed. It validates the plate, makes sure a query result exists,
        // then routes by userType.
        String plate = binding.etPlate.getText().toString().trim();
        if (TextUtils.isEmpty(plate)) {
            ToastUtil2.showToast(getContext(), "请输入车牌号");
            return;
        }

        // A six-character plate such as "京A1234" is rejected here, the same threshold that starts
        // the automatic query.
        if (plate.length() <= 6) {
            ToastUtil2.showToast(getContext(), "请确认车牌号");
            return;
        }

        if (userType.equals("")) {
            // With no result yet, this press only starts the query and returns. The user presses
            // next again once userType is set. If the query fails, or returns code 200 or 201 with
            // no user data, userType stays empty and the next press queries again.
            queryPlate(plate, true);
            return;
        }

        // Publishes the validated plate in GlobalDataStore under "car_number" for later screens.
        GlobalDataStore.getInstance().put("car_number", plate);
        String name = binding.etName.getText().toString().trim();
        if (name.equals("")) {
        }
        String mobile = binding.etMobile.getText().toString().trim();
        if (mobile.equals("")) {
        }

        if (mobile.length() < 11) {
        }

        // userInfo is null after a response whose code was neither "200" nor "201". In that case
        // an empty one with a CarInfo is built here, so the setters below work.
        if (userInfo == null) userInfo = new UserInfo();
        if (userInfo.getCar_info() == null) userInfo.setCar_info(new CarInfo());

        userInfo.getCar_info().setCar_number(plate);
        // A non-empty typed name or mobile overrides the queried value; an empty field leaves the
        // queried value in place.
        if (!TextUtils.isEmpty(name)) userInfo.setStore_alias(name); //名字和手机号 已参数为准
        if (!TextUtils.isEmpty(mobile)) userInfo.setMobile(mobile);

        // The colour is copied into userInfo and its car info from orderBean, which holds the
        // English name last set by the radio buttons or loadData.
        userInfo.getCar_info().setPlate_color(orderBean.getPlate_color());//同步车牌款颜色
        userInfo.setPlate_color(orderBean.getPlate_color());//同步车牌款颜色
        // "自费" marks the order as self-paid.
        userInfo.setOrder_nature("自费");

        switch (userType) {
            case "old_user":
                goToNextPage(false);
                break;
            case "new_user":
                // Unlike the old_user and word_user cases, this one does not fill or store
                // repairBean; it passes userInfo to LicencePlateFragment directly.
                Bundle mBundle = new Bundle();
                mBundle.putInt("source", source);
                mBundle.putString("userType", userType);
                mBundle.putSerializable("user_info", userInfo);
                addFragment(new LicencePlateFragment(), mBundle);
                break;
            case "word_user":
                //直接去工单
                goToNextPage(true);
                break;
        }

        System.out.println("YY->>>" + new Gson().toJson(repairBean));
    }

    /**
     * Fills repairBean from userInfo and stores it in GlobalDataStore under "createrepairbean". It
     * then opens WorkOrderFragment with workRecord when isHandWorkOrder is true, otherwise
     * LicencePlateFragment.
     */
    public void goToNextPage(boolean isHandWorkOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putInt("source", source);
        bundle.putSerializable("user_info", userInfo);

        repairBean.setTmp_user_id(0);
        if (userInfo != null) {
            // For a queried customer this is "0" rather than empty, because fillUserInfo writes
            // "0" back when last_km is empty.
            repairBean.setMaintain_km(userInfo.getLast_km());
            repairBean.setMaintain_time(userInfo.getLast_time());

            // A null or empty car id becomes 0; any other value is parsed as an integer, for
            // example "15" becomes 15.
            if (userInfo.getCar_id() == null || userInfo.getCar_id().equals(""))
                repairBean.setCar_id(0);
            else
                repairBean.setCar_id(Integer.valueOf(userInfo.getCar_id()));

            // An empty store id leaves repairBean's user_store_id as it was.
            if (userInfo.getUser_store_id() != null && !userInfo.getUser_store_id().equals(""))
                repairBean.setUser_store_id(Integer.valueOf(userInfo.getUser_store_id()));
        }
        GlobalDataStore.getInstance().put("createrepairbean", repairBean);

        if (isHandWorkOrder) {
            // The work record goes under the key "wordRecor", which WorkOrderFragment must read
            // with the same spelling.
            bundle.putSerializable("wordRecor", workRecord);
            addFragment(new WorkOrderFragment(), bundle);
        } else {
            addFragment(new LicencePlateFragment(), bundle);
        }
    }

    /**
     * @param plate 车牌号
     */
    private void queryPlate(String plate, final boolean goToNextPage) {

        // Both callbacks below dismiss this dialog, so it closes on success and on failure.
        loadingDialog.show();
        HashMap<String, String> querys = new HashMap<>();
        // The plate is sent under "car_number" and the request uses the "/order/new_query" path.
        // This fragment is passed into the chain and also returned by getRequestTag.
        querys.put("car_number", plate);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/order/new_query").b(querys)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception exception) {
                // This callback receives the Exception. It prints the trace, closes the dialog and
                // shows a network hint; userType is left unchanged.
                exception.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil2.showToast(getContext(), "请检查您的网络.");
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                loadingDialog.dismiss();
                try {
                    // Parse errors, such as a missing JSON key or a non-numeric car id, are caught
                    // here and shown as a retry hint.
                    parseQueryResponse(response, true);
                } catch (Exception e) {
                    ToastUtil2.showToast(getContext(), "请重新获取.");
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Sets userInfo and userType from a query response and updates the customer card. Nothing
     * happens unless response.c() is 200.
     */
    private void parseQueryResponse(d response, boolean goToNextPage) throws Exception {
        if (response.c() == 200) {
            // The body bytes are decoded with the charset held in that constant before JSON
            // parsing.
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (s != null) {
                userInfo = null;
                //1.获取返回的状态码
                JSONObject mainObj = new JSONObject(s);
                // getString throws JSONException when "code" is absent; the caller turns that into
                // the retry toast.
                String code = mainObj.getString("code");
                // The value is not used, but reading it means a response without "msg" throws as
                // well.
                mainObj.getString("msg");
                // Code "200" means a known customer or a new one. Code "201" means the same data
                // wrapped in a work record. Any other code is treated as a new user.
                if (TextUtils.equals("200", code)) {
                    //获取user_info , 解析出来
                    QueryPlateBean queryPlateBean = JSON.parseObject(s, QueryPlateBean.class);
                    userInfo = queryPlateBean.getData();
                    if (userInfo != null) {
                        int car_id = 0;
                        if (!TextUtils.isEmpty(userInfo.getCar_id())) {
                            car_id = Integer.valueOf(userInfo.getCar_id());
                        }
                        // No store id and a car id of 0 or empty mean new_user; for example car_id
                        // "15" makes an old_user. If data is null, userType keeps its previous
                        // value.
                        if (TextUtils.isEmpty(userInfo.getUser_store_id()) && car_id == 0) {
                            binding.layoutHint.setVisibility(View.GONE);
                            userType = "new_user";
                            setInputEnabled(true);
                        } else {
                            fillUserInfo(goToNextPage);
                            userInfo.setIsQuick(1);
                            userType = "old_user";
                        }
                    }

                } else if (TextUtils.equals("201", code)) {

                    // The record is kept so goToNextPage(true) can hand it to WorkOrderFragment.
                    workRecord = JSON.parseObject(s, WorkRecordBean.class);
                    userInfo = workRecord.getData().getUser_info();
                    if (userInfo != null) {
                        int car_id = 0;
                        if (!TextUtils.isEmpty(userInfo.getCar_id())) {
                            car_id = Integer.valueOf(userInfo.getCar_id());
                        }
                        if (TextUtils.isEmpty(userInfo.getUser_store_id()) && car_id == 0) {
                            binding.layoutHint.setVisibility(View.GONE);
                            userType = "new_user";
                            setInputEnabled(true);
                        } else {
                            fillUserInfo(goToNextPage);
                            userInfo.setIsQuick(1);
                            userType = "word_user";
                        }
                    }

                } else {//新用户 ?
                    // Any other code clears the name and mobile fields so the new customer's
                    // details can be typed.
                    binding.layoutHint.setVisibility(View.GONE);
                    userType = "new_user";
                    setInputEnabled(true);
                    binding.etName.setText("");
                    binding.etMobile.setText("");
                }
            }
        }
    }

    /**
     * Switches the name and mobile fields between editable and read-only. Both focusable flags are
     * set, so a field can gain focus again on touch once re-enabled.
     */
    public void setInputEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.layoutTip.setVisibility(View.GONE);
            binding.etMobile.setFocusable(true);
            binding.etName.setFocusable(true);
            binding.etName.setBackground(getResources().getDrawable(R.drawable.bg_corners_10_gray_stock));
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_corners_10_gray_stock));
            binding.etName.setFocusableInTouchMode(true);
            binding.etMobile.setFocusableInTouchMode(true);
        } else {
            binding.etMobile.setFocusable(false);
            binding.etName.setFocusable(false);
            binding.etName.setBackground(getResources().getDrawable(R.drawable.bg_yy_edit_no));
            binding.etMobile.setBackground(getResources().getDrawable(R.drawable.bg_yy_edit_no));
            binding.etName.setFocusableInTouchMode(false);
            binding.etMobile.setFocusableInTouchMode(false);
        }
    }

    /**
     * Shows a known customer's details in read-only fields. It expects userInfo and its car info
     * to be non-null.
     */
    private void fillUserInfo(boolean goToNextPage) {
        setInputEnabled(false);
        binding.layoutHint.setVisibility(View.GONE);
        binding.layoutTip.setVisibility(View.GONE);

        if (goToNextPage) {
            // Cleared before the mobile text is set, so the mobile watcher's first change after
            // this sets the flag back to true.
            ignoreMobileChange = false;
            binding.etName.setText(userInfo.getStore_alias());
            binding.etMobile.setText(userInfo.getMobile());
        }

        // Any sex other than "女", including null, selects male.
        if ("女".equals(userInfo.getSex()))
            binding.rbFemale.setChecked(true);
        else
            binding.rbMale.setChecked(true);

        //加载头像
        if (!TextUtils.isEmpty(userInfo.getAvatar()))
            ImageLoader.getInstance().loadImage(userInfo.getAvatar(), binding.ivAvatar, true);

        //显示客户等级
        showCustomerLevel(userInfo.getConsume_type());

        if (userInfo.getLast_time() != null)
            binding.tvLastTime.setText("上次到店时间：" + userInfo.getLast_time());

        binding.tvPrice.setText("当年消费额度：" + "¥" + userInfo.getPrice());
        binding.tvRepairNum.setText("进厂次数：" + userInfo.getRepair_num());

        // An empty or null mileage is shown as 0 and also written back as "0", so goToNextPage
        // passes "0" to repairBean.
        String km = userInfo.getLast_km();
        if (km == null || km.equals("")) {
            userInfo.setLast_km("0");
            binding.tvLastKm.setText("上次进厂里程：" + "0" + "公里");
        } else
            binding.tvLastKm.setText("上次进厂里程：" + km + "公里");

        // Applying the queried colour checks the matching radio button, which also updates
        // orderBean through selectPlateColorById.
        applyPlateColorStyle(userInfo.getCar_info().getPlate_color());
    }

    /**
     * Maps consume_type "0" to active, "1" to stable and "2" to junior. "3", empty or any other
     * value shows the lost-customer level.
     */
    private void showCustomerLevel(String consume_type) {
        if (TextUtils.isEmpty(consume_type)) {
            binding.ivLevel.setImageResource(R.drawable.ic_user_d);
            binding.tvLevel.setText("流失客户");

        } else if (consume_type.equals("0")) {
            binding.ivLevel.setImageResource(R.drawable.ic_user_a);
            binding.tvLevel.setText("活跃客户");
        } else if (consume_type.equals("1")) {
            binding.ivLevel.setImageResource(R.drawable.ic_user_b);
            binding.tvLevel.setText("稳定客户");
        } else if (consume_type.equals("2")) {
            binding.ivLevel.setImageResource(R.drawable.ic_user_c);
            binding.tvLevel.setText("初级客户");
        } else if (consume_type.equals("3")) {
            binding.ivLevel.setImageResource(R.drawable.ic_user_d);
            binding.tvLevel.setText("流失客户");
        } else {
            binding.ivLevel.setImageResource(R.drawable.ic_user_d);
            binding.tvLevel.setText("流失客户");
        }
    }

    /**
     * Accepts English or Chinese colour names. For example, "黄绿" is shown as a green plate and an
     * unknown name as blue. Checking an already checked button fires no change event, so
     * orderBean's colour is then left as it was.
     */
    private void applyPlateColorStyle(String plate) {
        switch (plate) {
            case "black":
            case "黑":
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_black);
                binding.etPlate.setTextColor(Color.parseColor("#FFFFFF"));
                binding.rbBlack.setChecked(true);
                break;
            case "white":
            case "白":
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_white);
                binding.etPlate.setTextColor(Color.parseColor("#000000"));
                binding.rbWhite.setChecked(true);
                break;
            case "green":
            case "绿":
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_green);
                binding.etPlate.setTextColor(Color.parseColor("#000000"));
                binding.rbGreen.setChecked(true);
                break;
            case "blue":
            case "蓝":
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue);
                binding.etPlate.setTextColor(Color.parseColor("#FFFFFF"));
                binding.rbBlue.setChecked(true);
                break;
            case "yellow":
            case "黄":
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_yellow);
                binding.etPlate.setTextColor(Color.parseColor("#000000"));
                binding.rbYellow.setChecked(true);
                break;
            case "黄绿":
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_green);
                binding.etPlate.setTextColor(Color.parseColor("#000000"));
                binding.rbGreen.setChecked(true);
                break;
            default:
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue);
                binding.etPlate.setTextColor(Color.parseColor("#FFFFFF"));
                binding.rbBlue.setChecked(true);
                break;
        }
    }

    /**
     * Writes the English colour name to orderBean and restyles the plate, with white text on black
     * or blue and black text otherwise. An unmatched id changes nothing.
     */
    private void selectPlateColorById(int id) {
        String textColor = "";
        switch (id) {
            case R.id.rbBlack:
                orderBean.setPlate_color("black");
                textColor = "#FFFFFF";
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_black);
                binding.etPlate.setTextColor(Color.parseColor(textColor));
                break;
            case R.id.rbBlue:
                orderBean.setPlate_color("blue");
                textColor = "#FFFFFF";
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue);
                binding.etPlate.setTextColor(Color.parseColor(textColor));
                break;
            case R.id.rbGreen:
                orderBean.setPlate_color("green");
                textColor = "#000000";
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_green);
                binding.etPlate.setTextColor(Color.parseColor(textColor));
                break;
            case R.id.rbWhite:
                orderBean.setPlate_color("white");
                textColor = "#000000";
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_white);
                binding.etPlate.setTextColor(Color.parseColor(textColor));
                break;
            case R.id.rbYellow:
                orderBean.setPlate_color("yellow");
                textColor = "#000000";
                binding.etPlate.setBackgroundResource(R.drawable.ic_plate_bg_yellow);
                binding.etPlate.setTextColor(Color.parseColor(textColor));
                break;
        }
    }

}
