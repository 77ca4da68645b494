/*
 * Collects a list of fault descriptions for a repair order and passes them on with the car's
 * details. Entries come from typed text (the Enter key or the submit button), from a voice dialog,
 * or from a popup of common faults that is fetched once and then cached in faultsList. Each entry
 * goes to the front of faultDescs, and the adapter, count label and empty view are refreshed
 * together. The submit button's label, set by the text watcher, decides what submitting does. "确定"
 * adds the typed text. "下一步" copies car info into yearlyData, stores a CreateRepairBean in
 * GlobalDataStore and opens MarketThreadFragment. An event bus message can refresh the count or
 * clear the list.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyMaintainNewBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.FaultDescCleanBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.FaultDescBean;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.adapters.FaultDescListAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.FaultsBeam;
import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;
import com.garviro.plus.project.boss.fragment.openorder.tools.FaultSelectPopup;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.dialog.KeywordInputDialog;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class MaintainNewFragment extends BaseFragment implements View.OnKeyListener {
    private FragmentYyMaintainNewBinding binding;
    /**
     * Newest entry first. The add, remove, submit and clean-event paths share this list, and the
     * same instance is handed to the adapter on every change.
     */
    private List<FaultDescBean> faultDescs = new ArrayList<>();
    private FaultDescListAdapter faultAdapter;
    private YearlyBean yearlyData = new YearlyBean();
    private KeywordInputDialog faultPopup;
    private UserInfo userInfo;
    /**
     * Stays null until the common-fault request succeeds. After that the selection dialog opens
     * from this cache and no further request is made.
     */
    private List<FaultsBeam.DataBean> faultsList;
    private Bundle args;
    private RepairRatetBean.DataBean.ListBean subBean; //二级维护、保养的list


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_maintain_new, container, false);

        // Both argument keys are optional. Without "user_info", submitRepairInfo only adds typed
        // text and never navigates.
        args = getArguments();
        if (args.containsKey("user_info")) {
            userInfo = (UserInfo) args.getSerializable("user_info");
            System.out.println("aaa 故障描述前面页面给的: " + new Gson().toJson(userInfo));
        }

        if (args.containsKey("subBeanList")) {
            subBean = (RepairRatetBean.DataBean.ListBean) args.getSerializable("subBeanList");
        }

        // initFaultList runs before bindListeners, so faultAdapter is already set before any input
        // path can reach addFaultDesc.
        initFaultList();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    /**
     * 常见故障
     */
    public void loadUsualFaults() {
        // Any non-null cache skips the request, even an empty one. An empty cache then only shows
        // the "没有数据" toast.
        if (faultsList != null) {
            showFaultSelectDialog();
        } else {
            if (loadingDialog != null) loadingDialog.show();
            HashMap<String, String> mapBody = new HashMap<>();
            mapBody.put("", "");
            com.alibaba.cloudapi.sdk.b.c.c().d()
                    .a(this)
                    .a("api.carservice.example")
                    .b("/order/usual_fault")
                    .b(mapBody)
                    .a(new a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                    // On failure only the loading dialog is dismissed. faultsList stays null, so
                    // the next tap sends the request again.
                    e.printStackTrace();
                    if (loadingDialog != null) loadingDialog.dismiss();
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                    if (loadingDialog != null) loadingDialog.dismiss();

                    // When parseResponse returns null, nothing is cached or shown, and the next
                    // tap repeats the request.
                    FaultsBeam result = CommonHelper.parseResponse(getContext(), response, FaultsBeam.class);
                    if (result != null) {
                        faultsList = result.getData();
                        showFaultSelectDialog();
                    }
                }
            });
        }
    }

    private void initFaultList() {
        //布局管理器
        faultAdapter = new FaultDescListAdapter(R.layout.item_yy_fault_desc, null, new InputListener() {
            @Override
            public void onInput(String s) {
                removeFaultDesc(Integer.valueOf(s));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        binding.descRecyclerView.setLayoutManager(manager);
        binding.descRecyclerView.setHasFixedSize(true);
        binding.descRecyclerView.setAdapter(faultAdapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Each click stream keeps only the first click in any one-second window, so a quick double tap
     * on add or submit runs the action once.
     */
    private void bindListeners() {
        //返回键
        RxView.clicks(binding.barkContainer).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());

        //常用故障
        RxView.clicks(binding.addFault).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            loadUsualFaults();
        });

        //语音输入
        RxView.clicks(binding.voiceImage).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            startVoiceInput();
        });

        //输入故障描述
        RxView.clicks(binding.faultDescEdit).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            showFaultPopup();
        });

        //提交
        RxView.clicks(binding.nextText).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            submitRepairInfo();
        });

        // Enter on the edit field is handled by onKey, which adds the text without going through
        // submitRepairInfo.
        binding.faultDescEdit.setOnKeyListener(this);
        binding.faultDescEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The label doubles as the mode flag that submitRepairInfo reads. Blank or
                // whitespace-only text gives "下一步", anything else gives "确定". For example, "  "
                // trims to empty, so the label becomes "下一步".
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.nextText.setText("下一步");
                } else {
                    binding.nextText.setText("确定");
                }
            }
        });
    }

    /**
     * 选择常用故障对话框
     */
    public void showFaultSelectDialog() {
        // A null list and an empty list both fall through to the toast.
        if (faultsList != null && faultsList.size() > 0) {
            // The popup is anchored on contentView. Each fault the user picks comes back through
            // onInput and is added the same way as typed text.
            new FaultSelectPopup(getContext(), faultsList, contentView, new InputListener() {
                @Override
                public void onInput(String s) {
                    addFaultDesc(s);
                }
            });
        } else {
            ToastUtil.showToast(getContext(), "没有数据");
        }
    }

    /**
     * 语音选择
     */
    private void onVoiceOptionSelected() {
        startVoiceInput();
    }



    /**
     * 输入选择对话框
     */
    private void showFaultPopup() {
        // A new dialog is built on every tap of the edit field. Its next action calls
        // submitRepairInfo, so the same label rule decides what it does.
        faultPopup = new KeywordInputDialog(true, false);
        faultPopup.show(mainActivity, binding.faultDescEdit, new KeywordInputDialog.KeywordListener() {
            @Override
            public void onNextClick() {
                submitRepairInfo();
            }

            @Override
            public void onVoiceClick() {
                onVoiceOptionSelected();
            }
        });
    }



    /**
     * Without user info (the argument is optional) only the "确定" path runs, adding the typed fault.
     * Otherwise car info and the shared createrepairbean are refreshed before the branch, so the
     * "确定" path also writes to GlobalDataStore.
     */
    private void submitRepairInfo() {
        if (userInfo == null) {
            if (!TextUtils.equals(binding.nextText.getText(), "下一步")) {
                addFaultDesc(binding.faultDescEdit.getText().toString().trim());
                binding.faultDescEdit.setText(null);
            }
            return;
        }

        // Empty car fields leave whatever yearlyData held from an earlier submit, because this
        // field instance is reused across calls.
        if (!TextUtils.isEmpty(userInfo.getCar_info().getRegister_date())) {//注册时间
            yearlyData.setRegister_date(userInfo.getCar_info().getRegister_date());
        }
        if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_type())) {//汽车类型
            yearlyData.setCar_type(userInfo.getCar_info().getCar_type());
        }
        // Unlike the neighbouring fields, the use character is always written, falling back to
        // "非营运" when it is empty.
        yearlyData.setUsed(TextUtils.isEmpty(userInfo.getCar_info().getUse_character()) ? "非营运" : userInfo.getCar_info().getUse_character()); //使用属性
        if (!TextUtils.isEmpty(userInfo.getCar_info().getEngine_number())) {//发动机号
            yearlyData.setEngine_number(userInfo.getCar_info().getEngine_number());
        }
        if (!TextUtils.isEmpty(userInfo.getCar_info().getVIN())) {//vin
            yearlyData.setVIN(userInfo.getCar_info().getVIN());
        }
        if (!TextUtils.isEmpty(userInfo.getCar_info().getCar_number())) {//车牌号
            yearlyData.setCar_number(userInfo.getCar_info().getCar_number());
        }

        // Reading the bean back from the shared store keeps any fields already set on a stored
        // bean. Only the fields below are overwritten.
        CreateRepairBean createRepairBean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
        if (createRepairBean == null) {
            createRepairBean = new CreateRepairBean();
        }
        if (!TextUtils.isEmpty(userInfo.getCar_info().getTmp_car_id())) {
            createRepairBean.setTmp_car_id(Integer.valueOf(userInfo.getCar_info().getTmp_car_id()));//公共参数,车辆下单信息临时cardid
        }

        if (!TextUtils.isEmpty(userInfo.getCar_info().getCur_mileage())) {
            createRepairBean.setRepair_mileage((userInfo.getCar_info().getCur_mileage()));//公共参数,维修里程
        }
        createRepairBean.setTmp_user_id(userInfo.getTmp_user_id());//公共参数,维修用户信息临时Id
        // With no faults the description is cleared, so removed faults are not forwarded.
        createRepairBean.setDescription(faultDescs.isEmpty() ? null : new Gson().toJson(faultDescs));//公共参数,故障描述列表
        // The bean is stored even when it was newly created just above.
        GlobalDataStore.getInstance().put("createrepairbean", createRepairBean);
        System.out.println("aaa ->createRepairBean>" + new Gson().toJson(createRepairBean));

        // This label check runs after the store update, so both branches leave an updated bean in
        // GlobalDataStore.
        if (TextUtils.equals(binding.nextText.getText(), "下一步")) {//下一步
            userInfo.getCar_info().setDescription(faultDescs.isEmpty() ? null : new Gson().toJson(faultDescs));

            // The sub list is serialised onto car info only when it has at least one entry.
            if (subBean != null && subBean.getSub() != null && subBean.getSub().size() > 0) {
                userInfo.getCar_info().setSub(new Gson().toJson(subBean));
            }

            goToMarketThread(userInfo);
        } else {  //确定
            MobclickAgent.onEvent(mainActivity, "Diagnosis_Self_Motion_Manual_Operation");
            // The label reads "确定" only while the trimmed text is non-empty. Clearing the field
            // afterwards fires the watcher, which resets the label to "下一步".
            addFaultDesc(binding.faultDescEdit.getText().toString().trim());
            binding.faultDescEdit.setText(null);
        }
    }

    /**
     * 跳转到销售线索页面
     */
    private void goToMarketThread(UserInfo userInfo) {
        System.out.println("aaa->调整维修下单前user_info>" + new Gson().toJson(userInfo));
        Bundle args = new Bundle();
        String car_id = "";
        // Falls back to the temporary car id when the user has no car_id. For example, an empty
        // getCar_id() with a temporary id of "57" sends "57".
        if (TextUtils.isEmpty(userInfo.getCar_id())) {
            car_id = userInfo.getCar_info().getTmp_car_id();
        } else {
            car_id = userInfo.getCar_id();
        }
        args.putString("car_id", car_id);
        args.putString("cur_mileage", userInfo.getCar_info().getCur_mileage());
        args.putSerializable("yearly_data", yearlyData);
        args.putSerializable("user_info", userInfo);
        args.putSerializable("save", "1");
        // subBean is forwarded as is, including when it is null.
        args.putSerializable("subBeanList", subBean);//带给页面判断是不是二级维护的数据
        addFragment(new MarketThreadFragment(), args);
    }



    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the key-up event is handled, so a single Enter press adds the entry once rather
        // than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER &&
                event.getAction() == KeyEvent.ACTION_UP) {
            String faultDesc = binding.faultDescEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(faultDesc)) {
                ToastUtil.showToast(getContext(), faultDesc);
                addFaultDesc(faultDesc);
                binding.faultDescEdit.setText(null);
            }
            // Enter is reported as handled even when the text is blank, so nothing is added and
            // the event is not passed on.
            result = true;
        }
        return result;
    }

    /**
     * 开始语音输入
     */
    private void startVoiceInput() {
        // The voice dialog opens only through permissionHelper's callback.
        permissionHelper.request(() -> showVoiceDialog());
    }

    /**
     * 语音输入对话框
     */
    private void showVoiceDialog() {
        final PressVoiceDialog dialog = new PressVoiceDialog(mainActivity);
        dialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String keywords) {
                // The recognised string is added as given, with no trimming and no empty check,
                // unlike typed input.
                dialog.dismiss();
                addFaultDesc(keywords);
            }
        });

        dialog.show();
        dialog.setDisplayText("按住说出你想要添加的故障描述");
        //增加弹出框显示在Activity底部
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //窗口宽度铺满
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FaultDescCleanBean bean) {
        LogStub.logInfo("MaintainFragment", bean.getMsg());
        // "0" only refreshes the count label. "1" empties faultDescs and shows the empty view. "9"
        // and any other message change nothing.
        if (TextUtils.equals(bean.getMsg(), "0")) {
            binding.faultDescNum.setText("故障描述（" + faultDescs.size() + "）");
        } else if (TextUtils.equals(bean.getMsg(), "1")) {
            faultDescs.clear();

            binding.descRecyclerView.setVisibility(View.GONE);
            binding.descEmptyLayout.setVisibility(View.VISIBLE);
            binding.faultDescNum.setText("故障描述");
        } else if (TextUtils.equals(bean.getMsg(), "9")) {
        }
    }

    public void addFaultDesc(String fault) {
        // The id is the current time in whole seconds, so entries added within the same second
        // share an id. For example, 12345678 ms becomes "12345". Inserting at index 0 keeps the
        // newest entry first.
        faultDescs.add(0, new FaultDescBean(String.valueOf(new Date().getTime() / 1000), fault));
        faultAdapter.setNewData(faultDescs);

        binding.descEmptyLayout.setVisibility(View.GONE);
        binding.descRecyclerView.setVisibility(View.VISIBLE);
        binding.faultDescNum.setText("故障描述（"+ faultDescs.size() +"）");
    }

    /**
     * position must be a valid index into faultDescs; otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeFaultDesc(int position) {
        faultDescs.remove(position);
        faultAdapter.setNewData(faultDescs);

        boolean empty = faultDescs.isEmpty();
        binding.descEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.descRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // When the list is empty, the label drops the count, matching the text set by the clean
        // event's "1" case.
        binding.faultDescNum.setText(empty ? "故障描述" : "故障描述（"+ faultDescs.size() +"）");
    }
}
