/*
 * Lets the user enter a plate number, and when the server asks for them a VIN and an engine
 * number, before opening the violation result page. loadData copies car_number from the arguments
 * into the plate field and calls queryWzCondition. parseWzCondition stores the reply in carBean,
 * shows or hides the VIN and engine fields and caps their lengths. Typing in the plate field
 * strips characters outside the allowed set and re-runs the condition query once the text is
 * longer than six characters. submitQuery reads carBean to decide which fields are required, then
 * passes the trimmed values to WZCarInfoFragment.
 */
package com.garviro.plus.project.boss.fragment.message.plugninfo;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMsgWzCarBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.WZCarBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class WZCarFindFragment extends BaseFragment {
    private FragmentMsgWzCarBinding viewBinding;
    /**
     * Holds the keyboard created by the most recent touch on any of the three inputs;
     * needsLayoutRefresh hides only this one.
     */
    private CustomKeyboard plateKeyboard;
    /**
     * Null until a "200" condition reply arrives; while it is null, submitQuery requires only the
     * plate number.
     */
    private WZCarBean carBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_wz_car, container, false);
        bindListeners();
        return viewBinding.getRoot();
    }


    @Override
    public void loadData() {
        super.loadData();
        // Setting the text also runs the plate watcher. A plate longer than six characters is
        // therefore queried again from afterTextChanged, upper-cased, in addition to the call
        // below with the raw argument.
        viewBinding.carNumberInput.setText(getArguments().getString("car_number"));
        queryWzCondition(getArguments().getString("car_number"));
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 键盘显示时先隐藏键盘并拦截返回
     */
    @Override
    protected boolean needsLayoutRefresh() {
        // Visibility is read from the activity's rl_keyboard container, not from plateKeyboard. If
        // the container is visible but plateKeyboard is null, true is still returned without
        // hiding anything.
        boolean isVisiable = ((RelativeLayout) mainActivity.findViewById(R.id.rl_keyboard)).getVisibility() == View.VISIBLE;
        if (isVisiable) {
            if (plateKeyboard != null) {
                plateKeyboard.hide();
            }
            return true;
        }
        return super.needsLayoutRefresh();
    }

    private void bindListeners() {
        // 为dialog添加按键监听,取消请求并关闭
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key on the dialog, not only back, cancels the OkHttp requests tagged with
                // this fragment and dismisses the dialog. Returning true consumes the key.
                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        //返回
        RxView.clicks(viewBinding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
        //查询
        RxView.clicks(viewBinding.confirmButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            submitQuery();
        });
        //车牌号
        viewBinding.carNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the last typed character is checked. Upper- and lower-case i and o are also
                // missing from the pattern below, so they are removed right after the toast.
                if (s.length() > 0) {
                    String keyword = String.valueOf(s.charAt(s.length() - 1));
                    if ("ioIO".contains(keyword)) {
                        ToastUtil2.showToast(mainActivity, "车牌号中不能包含 " + keyword);
                    }
                }
                String input = viewBinding.carNumberInput.getText().toString();
                Pattern p = Pattern.compile("[^京沪浙苏粤鲁晋冀豫川渝辽吉黑皖鄂湘赣闽陕甘宁蒙津贵云桂琼青新藏港澳台使挂学警领试超应急0123456789abcdefghjklmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ]");
                Matcher m = p.matcher(input);
                String dest = m.replaceAll("").trim();
                if (!input.equals(dest)) {
                    // setText re-enters this watcher. On that pass the text already equals its
                    // filtered form, so no further setText happens and the recursion stops.
                    viewBinding.carNumberInput.setText(dest);
                    viewBinding.carNumberInput.setSelection(dest.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change once the text is longer than six characters, so each
                // further keystroke sends another condition query. For example, "粤b12345" (seven
                // characters) is queried as "粤B12345".
                if (s.length() > 6) {
                    String licencePlate = s.toString().trim().toUpperCase();
                    queryWzCondition(licencePlate);
                }
            }

        });
        //车牌号点击
        viewBinding.carNumberInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A new CustomKeyboard is created on every touch event for this field. The last
                // argument is true only for the plate input.
                plateKeyboard = new CustomKeyboard(mainActivity, getContext(), viewBinding.carNumberInput, true);
                plateKeyboard.show();
                // Returning false leaves the touch to the EditText's own handling.
                return false;
            }
        });
        //车辆vin
        viewBinding.carVinInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                plateKeyboard = new CustomKeyboard(mainActivity, getContext(), viewBinding.carVinInput, false);
                plateKeyboard.show();
                return false;
            }
        });
        //车辆发动机号
        viewBinding.carLabelInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                plateKeyboard = new CustomKeyboard(mainActivity, getContext(), viewBinding.carLabelInput, false);
                plateKeyboard.show();
                return false;
            }
        });


    }

    /**
     * 校验输入并跳转违章信息页
     */
    private void submitQuery() {
        // Checks run in the order plate, VIN, engine, and only the first missing value is
        // reported.
        if (TextUtils.isEmpty(viewBinding.carNumberInput.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入车牌号");
        } else if (carBean != null && carBean.getData().getIs_show_vin().equals("1") && TextUtils.isEmpty(viewBinding.carVinInput.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入VIN序列号");
        } else if (carBean != null && carBean.getData().getIs_show_engine().equals("1") && TextUtils.isEmpty(viewBinding.carLabelInput.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入发动机号");
        } else {
            // Plate, VIN and engine are passed trimmed. VIN and engine are passed even when their
            // layouts are hidden, carrying whatever the fields hold, possibly empty.
            Bundle bundle = new Bundle();
            bundle.putString("user_store_id", getArguments().getString("user_store_id"));
            bundle.putString("car_number", viewBinding.carNumberInput.getText().toString().trim());
            bundle.putString("vin", viewBinding.carVinInput.getText().toString().trim());
            bundle.putString("engine", viewBinding.carLabelInput.getText().toString().trim());
            // The result page is added before this form is popped.
            addFragment(new WZCarInfoFragment(), bundle);
            popBack();
        }
    }
    /**
     * 查询违章开单查询条件
     */
    private void queryWzCondition(String carnumber) {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "car_number", carnumber);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).b(params).a("gateway.backend.example").b("/order_query/get_wz_condition")//
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            byte[] bytebody = response.a();
                            String body = new String(bytebody, com.alibaba.cloudapi.sdk.c.a.a);
                            parseWzCondition(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }
    private void parseWzCondition(String result) {
        try {
            if (result != null) {
                JSONObject obj = new JSONObject(result);
                // A missing code or msg key throws JSONException, which is only logged, and no
                // field changes.
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // carBean is replaced before the fields are updated, so submitQuery sees the
                    // new flags even if a later step in this block throws.
                    carBean = new Gson().fromJson(result, WZCarBean.class);
                    // 车辆vin服务判断
                    if (carBean.getData().getIs_show_vin().equals("1")) {
                        viewBinding.carVinLayout.setVisibility(View.VISIBLE);
                        viewBinding.carVinInput.setHint(carBean.getData().getVin_tip());
                        // setFilters replaces any earlier filters. For example, a vin_length of
                        // "17" limits the field to 17 characters, and the hint comes from vin_tip.
                        viewBinding.carVinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(carBean.getData().getVin_length()))});
                    } else {
                        // Hiding the layout does not clear the field, and submitQuery still reads
                        // its contents.
                        viewBinding.carVinLayout.setVisibility(View.GONE);
                    }
                    // 车辆发动机号服务判断
                    if (carBean.getData().getIs_show_engine().equals("1")) {
                        viewBinding.labelLayout.setVisibility(View.VISIBLE);
                        viewBinding.carLabelInput.setHint(carBean.getData().getEngine_tip());
                        viewBinding.carLabelInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(carBean.getData().getEngine_length()))});
                    } else {
                        viewBinding.labelLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 reply keeps the previous carBean and field visibility; only msg is
                    // toasted.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
