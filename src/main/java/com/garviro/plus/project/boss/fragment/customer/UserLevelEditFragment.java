/*
 * Edits the settings of one customer level. loadData reads a level letter and a time string from
 * the fragment arguments, sets the title and which layout shows, then loadLevelData fetches the
 * level's current values from /user_level/level/get_level_data. handleLoadResponse fills the edit
 * fields and sets the discount switch together with isDiscountOn and isExpanded, which
 * toggleDiscount then flips. submitLevelUpdate validates the form and sends it to
 * /user_level/level/update_level_data, and handleUpdateResponse pops back on success. The back
 * button only hides the keyboard and returns.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentUserLevelEditBinding;
import com.garviro.plus.project.boss.bean.urlbean.GetLevelDataBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 客户等级界面
 */

public class UserLevelEditFragment extends BaseFragment {
    FragmentUserLevelEditBinding binding;
    /**
     * handleLoadResponse and toggleDiscount always set isExpanded and isDiscountOn to the same
     * value. isDiscountOn decides which discount values submitLevelUpdate sends.
     */
    boolean isExpanded;
    boolean isDiscountOn;
    private String time;
    /**
     * Level letter from the type argument, sent as level by both requests.
     */
    private String levelType;
    private GetLevelDataBean.DataBean levelData;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_level_edit, container, false);
        bindClickListeners();
        return binding.getRoot();
    }

    /**
     * 获取数据
     */
    @Override
    public void loadData() {
        super.loadData();
        if (getArguments() != null) {
            levelType = getArguments().getString("type");
            time = getArguments().getString("time");
            // A and B show the senior layout and C the junior one. Any other letter leaves both
            // layouts as inflated and the title text unchanged.
            if (levelType.equals("A")) {
                binding.juniorLevelLayout.setVisibility(View.GONE);
                binding.seniorLevelLayout.setVisibility(View.VISIBLE);
                binding.levelTitleText.setText("活跃客户  " + levelType + "类");
            } else if (levelType.equals("B")) {
                binding.juniorLevelLayout.setVisibility(View.GONE);
                binding.seniorLevelLayout.setVisibility(View.VISIBLE);
                binding.levelTitleText.setText("稳定客户  " + levelType + "类");
            } else if (levelType.equals("C")) {
                binding.juniorLevelLayout.setVisibility(View.VISIBLE);
                binding.seniorLevelLayout.setVisibility(View.GONE);
                binding.levelTitleText.setText("初级客户  " + levelType + "类");
            }
        }
        // The time argument is only displayed and is not sent with either request.
        loadLevelData();
        binding.timeText.setText(time + "");
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 按钮监听绑定
     */
    private void bindClickListeners() {
        // The back button is throttled to one tap per second.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onSaveClicked());
        RxView.clicks(binding.discountSwitch)
                .throttleFirst(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> toggleDiscount());
        RxView.clicks(binding.saveButton)
                .throttleFirst(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> submitLevelUpdate());
    }

    /**
     * 收起键盘并返回上一页
     */
    private void onSaveClicked() {
        hideKeyboard(mainActivity);
        popBack();
    }

    /**
     * 开启折扣开关
     */
    private void toggleDiscount() {
        // The new state is the opposite of isExpanded: open sets isDiscountOn and shows all three
        // discount rows, closed hides them. The flip at the end keeps isExpanded equal to
        // isDiscountOn. Example: data loaded with if_discount 1 leaves both true, so the first tap
        // closes the switch and a save then sends if_discount 0.
        if (isExpanded) {
            isDiscountOn = false;
            binding.discountSwitch.setImageResource(R.drawable.ic_close);
            binding.workhourDiscountLayout.setVisibility(View.GONE);
            binding.partDiscountLayout.setVisibility(View.GONE);
            binding.ximeiDiscountLayout.setVisibility(View.GONE);
        } else {
            isDiscountOn = true;
            binding.discountSwitch.setImageResource(R.drawable.ic_open);
            binding.workhourDiscountLayout.setVisibility(View.VISIBLE);
            binding.partDiscountLayout.setVisibility(View.VISIBLE);
            binding.ximeiDiscountLayout.setVisibility(View.VISIBLE);
        }
        isExpanded = !isExpanded;

    }


    /**
     * 提交修改的客户信息
     */
    private void submitLevelUpdate() {
        HashMap<String, String> vParams = new HashMap<>();
        vParams.put("level", levelType);
        // arrival_num and money are sent exactly as typed, with no checks, even when empty.
        vParams.put("arrival_num", binding.arrivalNumEdit.getText().toString());
        vParams.put("money", binding.moneyEdit.getText().toString());
        if (isDiscountOn) {
            vParams.put("if_discount", "1");
            // With the discount on, the discount fields are checked in order, and the first
            // failure returns before the loading dialog is shown or any request is sent. Example:
            // a workhour value of 12 toasts 工时折扣不能大于10 and nothing is sent.
            if (validateDiscount(binding.workhourDiscountEdit, "工时")) return;//工时折扣
            if (validateDiscount(binding.partDiscountEdit, "配件")) return;
            if (validateDiscount(binding.ximeiDiscountEdit, "洗美")) return;

            vParams.put("workhour_dis", binding.workhourDiscountEdit.getText().toString());//工时折扣
            vParams.put("part_dis", binding.partDiscountEdit.getText().toString());//配件折扣
            vParams.put("ximei_dis", binding.ximeiDiscountEdit.getText().toString());//洗美折扣

        } else {
            // With the discount off, the edit fields are ignored and every discount is sent as 10.
            vParams.put("if_discount", "0");
            vParams.put("workhour_dis", "10");//工时折扣
            vParams.put("part_dis", "10");//配件折扣
            vParams.put("ximei_dis", "10");//洗美折扣
        }

        DebugLog.logError("UserLevelEditFragment", "level=========" + levelType);
        // The dialog is dismissed in both callbacks, before the response is handled.
        loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b("/user_level/level/update_level_data")
                .a("cloud-gateway.example")
                .b(vParams)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("UserLevelEditFragment", "onResponse:" + response.toString());
                            if (loadingDialog != null) loadingDialog.dismiss();
                            handleUpdateResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 折扣值校验
     *
     * @param editText 编辑框
     * @param msg      toast内容
     * @return 折扣是否大于10
     */
    private boolean validateDiscount(EditText editText, String msg) {
        try {
            // Returns true when the caller must stop: either the value is above 10 or
            // Double.parseDouble rejects the text, and each case has its own toast. Blank text
            // passes and is sent as an empty string, as do 10 itself and negative numbers.
            // Example: 9.5 passes, 10.5 fails, and abc gives the format toast.
            if (!TextUtils.isEmpty(editText.getText().toString().trim()) && Double.parseDouble(editText.getText().toString().trim()) > 10) {
                ToastUtil.showToast(mainActivity, msg + "折扣不能大于10");
                return true;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast(mainActivity, msg + "折扣格式不正确");
            return true;
        }
        return false;
    }


    /**
     * 加载等级数据
     */
    private void loadLevelData() {
        // The loading state covers the form until handleLoadResponse or the failure callback
        // switches it to content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> vParams = new HashMap<>();
        vParams.put("level", levelType);
        DebugLog.logError("UserLevelEditFragment", "level=========" + levelType);
        com.alibaba.cloudapi.sdk.b.c.c().e()
                .a(this)
                .b("/user_level/level/get_level_data")
                .a("cloud-gateway.example")
                .a(vParams)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            LogStub.logInfo("UserLevelEditFragment", "onResponse:" + response.toString());
                            // Exceptions other than JSONException, such as from Gson or the views,
                            // are caught here and only printed, so the state layout stays as it
                            // was.
                            handleLoadResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求成功后解析数据
     *
     * @param response 请求响应体
     */
    private void handleUpdateResponse(d response) {
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserLevelEditFragment", "processResponse:" + result);
        // Only a reply that passes the 200 check and also carries body code 200 confirms the save
        // and pops the fragment. Another body code toasts the server's msg and keeps the form
        // open; a failed check shows nothing beyond the dismissed dialog.
        if (response.c() == 200) {
            if (result != null) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    String msg = jo.getString("msg");
                    DebugLog.logError("UserLevelEditFragment", "result======code:" + code + "-----msg====" + msg);
                    if (TextUtils.equals("200", code)) {
                        DebugLog.logError("UserLevelEditFragment", "200");
                        ToastUtil.showToast(mainActivity, "保存成功");
                        popBack();
                    } else {
                        DebugLog.logError("UserLevelEditFragment", "else 200");
                        ToastUtil.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DebugLog.logError("UserLevelEditFragment", "e=====" + e.getMessage());
                }
            }
        }
    }

    /**
     * 请求成功后解析数据
     *
     * @param response 请求响应体
     */
    private void handleLoadResponse(d response) {
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserLevelEditFragment", "processResponse:" + result);
        if (response.c() == 200) {
            if (result != null) {
                try {
                    // The body must hold code and msg strings. A missing key throws JSONException,
                    // which shows the error state.
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    String msg = jo.getString("msg");
                    DebugLog.logError("UserLevelEditFragment", "result======code:" + code + "-----msg====" + msg);
                    if (TextUtils.equals("200", code)) {
                        DebugLog.logError("UserLevelEditFragment", "200");
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        levelData = new Gson().fromJson(result, GetLevelDataBean.class).getData();
                        binding.arrivalNumEdit.setText(levelData.getArrival_num() + "");
                        binding.moneyEdit.setText(levelData.getMoney() + "");
                        binding.describeText.setText(levelData.getDescribe());
                        int if_discount = levelData.getIf_discount();
                        String part_dis = levelData.getPart_dis();//配件折扣
                        String workhour_dis = levelData.getWorkhour_dis();
                        String ximei_dis = levelData.getXimei_dis();
                        // Missing discount strings display as 0 instead of the text null that
                        // string concatenation would produce.
                        if (part_dis == null) {
                            part_dis = "0";
                        }
                        if (workhour_dis == null) {
                            workhour_dis = "0";
                        }
                        if (ximei_dis == null) {
                            ximei_dis = "0";
                        }
                        binding.workhourDiscountEdit.setText("" + workhour_dis);
                        binding.partDiscountEdit.setText("" + part_dis);
                        binding.ximeiDiscountEdit.setText("" + ximei_dis);
                        // Any if_discount other than 1 counts as off. Both flags are set from the
                        // loaded value, so the next toggleDiscount tap flips from the server's
                        // state rather than the default false.
                        if (if_discount != 1) {
                            binding.discountSwitch.setImageResource(R.drawable.ic_close);
                            binding.workhourDiscountLayout.setVisibility(View.GONE);
                            binding.partDiscountLayout.setVisibility(View.GONE);
                            binding.ximeiDiscountLayout.setVisibility(View.GONE);
                            isDiscountOn = false;
                            isExpanded = false;
                        } else {
                            binding.discountSwitch.setImageResource(R.drawable.ic_open);
                            binding.workhourDiscountLayout.setVisibility(View.VISIBLE);
                            binding.partDiscountLayout.setVisibility(View.VISIBLE);
                            binding.ximeiDiscountLayout.setVisibility(View.VISIBLE);
                            isDiscountOn = true;
                            isExpanded = true;
                        }
                    } else {
                        DebugLog.logError("UserLevelEditFragment", "else 200");
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DebugLog.logError("UserLevelEditFragment", "e=====" + e.getMessage());
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            // A reply that fails the 200 check shows the error state, unlike handleUpdateResponse,
            // which leaves the form as it is.
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

}
