/*
 * Searches commodities by the text typed or dictated into editContents and shows the matches in a
 * three-column grid. Each change, debounced by 500 ms, calls searchCommodity, which skips blank
 * text, shows the loading dialog and hands the reply to parseSearchResponse. Tapping a match opens
 * EditTakePriceNeedFragment with the match's name, plus the vin and type that loadData read from
 * the arguments.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAcinfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter.AddTakeAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.AddTakeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SureAcInfoFragment extends BaseFragment {
    private FragmentAcinfoBinding binding;
    private AddTakeAdapter adapter;
    private String vin;
    private String img;
    private String type;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acinfo, container, false);
        initListeners();
        initGrid();
        return binding.getRoot();
    }

    private void initGrid() {
        // The clear button is bound here as well, before the grid is built.
        bindClearButton();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.contents.setLayoutManager(layoutManager);
        adapter = new AddTakeAdapter(R.layout.item_addac, null);
        binding.contents.setAdapter(adapter);
        adapter.setListener(new AddTakeAdapter.OnTakeSelectListener() {
            @Override
            public void onSelect(String name) {
                // A blank name shows a toast and opens nothing.
                if (!TextUtils.isEmpty(name)){
                    hideKeyboard(getActivity());
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("vin", vin);
                    bundle.putString("type", type);
                    // That fragment's confirm calls popToTag for this class with
                    // INCLUDING_YOURSELF, so finishing there also leaves this screen.
                    addFragment(new EditTakePriceNeedFragment(), bundle);
                }else {
                    ToastUtil2.showToast(getActivity(),"请选择配件名称");
                }

            }
        });
    }

    @Override
    public void loadData() {
        vin = getArguments().getString("vin");
        img = getArguments().getString("img");
        type = getArguments().getString("type");
        // Makes the search box focusable and focuses it, so typing goes straight into it.
        binding.editContents.setFocusable(true);
        binding.editContents.setFocusableInTouchMode(true);
        binding.editContents.requestFocus();
    }

    private void bindClearButton() {
        RxView.clicks(binding.imagePass).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            binding.editContents.setText("");
        });
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the base view is created. toggleSoftInput flips the keyboard's current
        // state, so the keyboard opens if it is hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initListeners() {
        // There is no first-event guard here, so the initial emission also reaches
        // searchCommodity, which ignores the empty text.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.editContents).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> searchCommodity()));
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());

        RxView.clicks(binding.imageYu).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            requestVoiceInput();
        });

    }

    private void requestVoiceInput() {
        // The voice dialog opens only from the permission callback.
        permissionHelper.requestPermission(() -> {
            showVoiceDialog();
        });
    }

    private void showVoiceDialog() {
        final PressVoiceDialog voiceDialog = new PressVoiceDialog(mainActivity);
        voiceDialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String text) {
                voiceDialog.dismiss();
                applyRecognizedText(text);

            }
        });

        voiceDialog.show();
        voiceDialog.setDisplayText("按住说出你想要添加的故障描述");
        Window window = voiceDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void applyRecognizedText(String text) {
        // Removes full-width and ASCII punctuation, e.g. "oil filter?" becomes "oil filter"; the
        // new text then triggers the debounced search.
        String str = text.replaceAll("[，。？！,.?!]", "");
        binding.editContents.setText(str);
    }

    public void searchCommodity() {
        Map<String, String> params = new HashMap<String, String>();

        // The text is trimmed first, so a query of only spaces counts as empty and sends nothing.
        String name = binding.editContents.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
            loadingDialog.show();
            // Both callbacks dismiss the loading dialog. On success it is dismissed before
            // parsing, so a parse failure cannot leave it open.
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("shop-api.partshop.example").b("/order/search_commodity").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(c call, Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }

                @Override
                public void a(c call, d response) {
                    try {
                        loadingDialog.dismiss();
                        parseSearchResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    private void parseSearchResponse(d response) {
        // Parses only when c() returns 200; any other value leaves the grid unchanged.
        if (response.c() == 200) {
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, string);
            if (string != null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(string);
                    String code = json.getString("code");
                    String msg = json.getString("msg");

                    // With code "200", an empty data list hides the grid and shows reVivi along
                    // with the reply's message, while a non-empty list replaces the grid contents.
                    // Any other code shows msg in a toast and keeps the current grid.
                    if (TextUtils.equals("200", code)) {
                        AddTakeBean takeData = new Gson().fromJson(string, AddTakeBean.class);
                        if (takeData.getData().size() == 0) {
                            binding.contents.setVisibility(View.INVISIBLE);
                            binding.reVivi.setVisibility(View.VISIBLE);
                            ToastUtil2.showToast(getActivity(), takeData.getMsg());
                        } else {
                            binding.contents.setVisibility(View.VISIBLE);
                            binding.reVivi.setVisibility(View.INVISIBLE);
                            adapter.setNewData(takeData.getData());

                        }

                    }else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }


                } catch (JSONException e) {
                    // JSON errors are caught and printed here, so the grid is left as it was.
                    e.printStackTrace();
                }
            }
        }
    }
}
