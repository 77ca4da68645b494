/*
 * Screen where the user names a fault by typing, by voice, or by picking from a three-column list
 * of suggestions fetched from the server. loadData first requests the common-fault list, then
 * prefills the input from the "value" argument. Every text change queries the search endpoint.
 * Both kinds of response go through handleFaultResponse into faultsBeam and then refreshFaultList.
 * faultDesc holds the result, and the done button posts it on the default EventBus as a HashMap
 * before popping back.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscAddFaultDescBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.AddFaultAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.FaultsBeam;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;

import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 添加故障页面
 */
public class AddFaultDescFragment extends BaseFragment {
    private FragmentJscAddFaultDescBinding binding;
    private FaultsBeam faultsBeam;//故障列表
    /**
     * Created on the first non-empty list and reused afterwards, so the layout manager and
     * selection listener are set up once.
     */
    private AddFaultAdapter faultAdapter;
    /**
     * Value sent on submit. While suggestions are shown, typing alone does not update it; only a
     * tap or a response with no suggestions does.
     */
    private String faultDesc = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_add_fault_desc, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Each click stream drops repeats within one second, so a double tap on done posts the result
     * once.
     */
    private void bindListeners() {
        //返回
        RxView.clicks(binding.backButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());


        //完成
        RxView.clicks(binding.doneButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submitFault());

        //清除搜索框
        RxView.clicks(binding.clearButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> binding.faultInput.setText(""));

        //语音识别
        RxView.clicks(binding.voiceButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> startSpeechRecognition("按住说出你想要添加的故障名称"));

        // 输入内容监听
        binding.faultInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires on every edit, including setText from loadData and from voice input, so each
            // of those also starts a search. Empty text sends no request.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //刷新
                searchFault(binding.faultInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Requires getArguments() to be non-null. The map carries code "0", the fault text, and index
     * only when the caller passed one, so subscribers must treat index as optional.
     */
    private void submitFault() {
        //已输入故障名称时提交
        if (!TextUtils.isEmpty(faultDesc)) {
            HashMap<String, String> result = new HashMap<>();
            result.put("code", "0");
            if (getArguments().containsKey("index")) {
                result.put("index", getArguments().getString("index"));
            }
            result.put("fault", faultDesc);//添加的故障
            EventBus.getDefault().post(result);
            popBack();
        } else {
            ToastUtil2.showToast(mainActivity, "请输入故障名称");
        }
    }

    /**
     * 获取常用故障列表
     */
    private void loadCommonFaults() {
        // The loading state covers the screen until either callback replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parames = new HashMap<>();
        parames.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.shop.example")
                .b("/order/usual_fault")
                .b(parames)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c dRequest, Exception e) {
                // Only this initial list switches to the error state; search failures leave the
                // screen as it is.
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c dRequest, d dResponse) {
                // The content state is shown before parsing, so a rejected or unparsable body
                // leaves the content view without a new list.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                handleFaultResponse(dResponse);
            }
        });
    }

    /**
     * 搜索故障
     */
    public void searchFault(String keyword) {
        // An empty keyword sends nothing and leaves the current list in place.
        if (!TextUtils.isEmpty(keyword)) {
            HashMap<String, String> parames = new HashMap<>();
            parames.put("keyword", keyword);
            com.alibaba.cloudapi.sdk.b.c.c().d()
                    .a(this)
                    .a("api.shop.example")
                    .b("/order/search_fault")
                    .b(parames)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c dRequest, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c dRequest, d dResponse) {
                    handleFaultResponse(dResponse);
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        loadCommonFaults();
        // Requires non-null arguments. The setText below triggers the TextWatcher, so a prefilled
        // value also runs a search whose result can replace the common list. The cursor is then
        // moved to the end.
        if (getArguments().containsKey("value")) {
            faultDesc = getArguments().getString("value");
            binding.faultInput.setText(faultDesc);
            binding.faultInput.setSelection(faultDesc.length());
        } else {
            faultDesc = "";
        }
    }

    /**
     * Assumes faultsBeam and its data list are non-null, as just set by handleFaultResponse.
     */
    private void refreshFaultList() {
        //展示选择列表
        if (faultsBeam.getData().size() > 0) {
            binding.faultRecycler.setVisibility(View.VISIBLE);
            if (faultAdapter == null) {
                // Created with null data and filled by setNewData below.
                faultAdapter = new AddFaultAdapter(R.layout.item_jsc_search_parts, null);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 3);
                binding.faultRecycler.setLayoutManager(gridLayoutManager);
                binding.faultRecycler.setHasFixedSize(true);
                faultAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                binding.faultRecycler.setAdapter(faultAdapter);
                faultAdapter.setNewData(faultsBeam.getData());
                faultAdapter.setListener(new AddFaultAdapter.FaultSelectListener() {
                    @Override
                    public void onFaultSelected(FaultsBeam.DataBean selectItem) {
                        // A tap replaces whatever faultDesc held, while the input text stays as
                        // typed.
                        faultDesc = selectItem.getName();
                    }
                });
            } else {
                faultAdapter.setNewData(faultsBeam.getData());
                faultAdapter.notifyDataSetChanged();
            }
        } else {
            // With no suggestions, the typed text becomes the result, trimmed: "  brake noise " is
            // stored as "brake noise".
            faultDesc = binding.faultInput.getText().toString().trim();
            binding.faultRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 解析选配页面需要的故障
     */
    private void handleFaultResponse(d dResponse) {
        String result = "";
        try {
            result = new String(dResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Nothing happens unless c() returns 200, the text is non-empty and the JSON code is
            // "200". Any other case keeps the current list, and parse errors are only logged.
            if (dResponse.c() == 200) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        faultsBeam = gson.fromJson(result, FaultsBeam.class);
                        refreshFaultList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音识别
     *
     * @param hint 提示文字
     */
    private void startSpeechRecognition(String hint) {
        // Opening the dialog is handed to permissionHelper as a callback rather than called
        // directly.
        permissionHelper.requestPermission(() -> showSpeechDialog(hint));
    }

    private void showSpeechDialog(String hint) {
        final PressVoiceDialog pressVoiceDialog = new PressVoiceDialog(mainActivity);
        //语音识别监听
        pressVoiceDialog.setResultListener((result) -> {
            pressVoiceDialog.dismiss();
            DebugLog.logError("dev", "识别结果-->" + result + "  去标点：" + result.replaceAll("。", ""));
            // The full-width 。 and ， are stripped, so "刹车异响。" becomes "刹车异响".
            String content = result.replaceAll("。", "").replaceAll("，", "");
            // This setText triggers a search with the recognised text.
            binding.faultInput.setText(content);
            binding.faultInput.setSelection(content.length());

        });
        pressVoiceDialog.show();
        pressVoiceDialog.setDisplayText(hint);
        Window window = pressVoiceDialog.getWindow();
        //底部全宽显示
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
