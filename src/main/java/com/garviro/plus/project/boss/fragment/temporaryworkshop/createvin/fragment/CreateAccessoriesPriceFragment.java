/*
 * Lets the user enter a 17-character VIN, by typing on a custom keyboard or by camera scan, and
 * opens SureTypeFragment with it under the key "VIN". createContentView wires the listeners first,
 * then builds a centered popup. The popup is shown only while the "v" flag in the "valus"
 * preferences is still true, and the flag is then set false. Text is filtered to allowed VIN
 * characters on every change, and reaching exactly 17 characters navigates without a button press.
 * The popup's list comes from a remote request and is pushed into dialogAdapter by
 * handleRightsResponse.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentCreateaccBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter.DialoagAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.UserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CreateAccessoriesPriceFragment extends BaseFragment {

    private FragmentCreateaccBinding binding;
    /**
     * Holds the keyboard created by the latest touch on the edit field, so afterTextChanged can
     * hide it; it stays null until the field is first touched.
     */
    private CustomKeyboard vinKeyboard;
    private DialoagAdapter dialogAdapter;
    private TextView sureText;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    private View popupView;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_createacc, container, false);
        initListeners();
        initPopup();
        return binding.getRoot();
    }

    private void initPopup() {

        preferences = getActivity().getSharedPreferences("valus", Context.MODE_PRIVATE);// 存储数据的类
        preferencesEditor = preferences.edit();
        // Defaults to true when the key is absent, so the first entry after install shows the
        // popup.
        boolean firstVisit =preferences.getBoolean("v",true);

        popupView = View.inflate(getActivity(), R.layout.dialog_shape_user, null);

        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        recyclerView = (RecyclerView) popupView.findViewById(R.id.contents);
        sureText = (TextView) popupView.findViewById(R.id.sure_text);


        // 让popupwindow单击外部不消失，
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Dismissing restores full window opacity after the 0.6 dimming applied when the popup
        // opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // 只在首次进入时显示弹窗
        if (firstVisit){
            requestRightPackage();
            setWindowAlpha(0.6f);
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            popupWindow.update();


            // The list and its adapter are set up only on this first-visit path, so dialogAdapter
            // stays null on later visits.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);
            dialogAdapter = new DialoagAdapter(R.layout.item_dialo,null);
            recyclerView.setAdapter(dialogAdapter);

            preferencesEditor.putBoolean("v",false); //存入数据
            // commit writes synchronously, so the flag is stored before this method returns and a
            // later entry skips the popup.
            preferencesEditor.commit();          //提交方法
        }


    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Closes the popup, when one was built, before deferring to the base class for the result.
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
        return super.needsLayoutRefresh();
    }

    private void initListeners() {



        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // pushes SureTypeFragment once.
        RxView.clicks(binding.startTakePriceText)
                .throttleFirst(1, TimeUnit.SECONDS)//定时间点击
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    String contentText = binding.contentEdit.getText().toString();
                    // Fewer than 17 characters only shows a toast. With 17 or more, the system
                    // keyboard is hidden and SureTypeFragment opens with the text under "VIN".
                    if (contentText.length() < 17) {
                        ToastUtil2.showToast(getActivity(), "请输入17位VIN码");
                    } else {
                        hideKeyboard(getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("VIN", contentText);
                        addFragment(new SureTypeFragment(), bundle);
                    }
                });

        RxView.clicks(binding.image)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> requestCameraPermission());

        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    popBack();
                });

        // Each touch builds and shows a new CustomKeyboard bound to the field; returning false
        // lets the EditText still handle the touch itself.
        binding.contentEdit.setOnTouchListener((view, motionEvent) -> {

            //实例化键盘类
            vinKeyboard = new CustomKeyboard(mainActivity, getContext(), binding.contentEdit, false);
            vinKeyboard.show();
            return false;
        });


        // 添加输入改变的监听
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {

                // VIN码中不能录入 I O Q

                if (charSequence.length() > 0){
                    // For example, typing O after "1HG" shows the warning toast, and the filter
                    // below then leaves "1HG".
                    String lastChar= String.valueOf(charSequence.charAt(charSequence.length()-1));

                    if ("ioqIOQ".contains(lastChar)) {
                        ToastUtil2.showToast(mainActivity,"VIN码中不能包含 "+lastChar);

                    }
                }
                 String sourceInput=binding.contentEdit.getText().toString();

                // The class matches anything that is not a digit or a letter other than I, O and Q
                // in either case, so replaceAll drops spaces, punctuation and those three letters.
                // For example, "1h-g q" becomes "1hg"; letters keep their case.
                String regex ="[^0123456789abcdefghj"+"klmnprstuvwxyzABCDEFGHJKLMNPRSTUVWXYZ]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(sourceInput);
                String finalInput = m.replaceAll("").trim();
                if(!sourceInput.equals(finalInput)){

                    // setText fires this watcher again, but the second pass finds nothing to strip
                    // and ends there; setSelection puts the cursor back at the end.
                    binding.contentEdit.setText(finalInput);
                    binding.contentEdit.setSelection(finalInput.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 17 characters hides the custom keyboard, if one exists, and opens
                // SureTypeFragment without waiting for the start button; longer text does not
                // trigger this.
                if (s.length()==17){
                    Bundle bundle = new Bundle();
                    bundle.putString("VIN", s.toString());
                    if (vinKeyboard!=null){vinKeyboard.hide();}
                    addFragment(new SureTypeFragment(), bundle);
                }


            }
        });

    }

    private void requestCameraPermission(){
        permissionHelper.requestCamera(() -> openCameraScanner());
    }


    private void openCameraScanner() {
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        // nMainId comes from SharedPreferencesHelper, with 6 as the default when nothing is
        // stored.
        intent.putExtra("nMainId", SharedPreferencesHelper.getInt(mainActivity, "nMainId", 6));
        intent.putExtra("devcode", "YOUR_DEVCODE");
        intent.putExtra("flag", 0);
        // Launched with request code 201; the scanned text comes back in the recogResult extra
        // read by onActivityResult.
        startActivityForResult(intent, 201);
    }


    @Override
    public void loadData() {
        binding.contentEdit.setFocusable(true);

        binding.contentEdit.setFocusableInTouchMode(true);
        binding.contentEdit.requestFocus();
    }
    @Override
    public Object getRequestTag() {
        return this;
    }


    /**
     * Changes alpha on the host activity window's attributes, which affects everything in that
     * window; 1f is fully opaque.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 请求弹窗中的列表数据
     */
    private void requestRightPackage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        // The exception callback only prints the stack trace. The response callback hands off to
        // handleRightsResponse and prints anything it throws, so on any failure the popup list
        // keeps its current data.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/package/get_first_right").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleRightsResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void handleRightsResponse(d response) {
        // Only a c() value of 200 leads on; the bytes from a() then become the JSON text parsed
        // below.
        if (response.c() == 200) {
            String VerifyResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", VerifyResult);

            if (VerifyResult != null) {
                try {
                    JSONObject jo = new JSONObject(VerifyResult);
                    String code = jo.getString("code");
                    String message = jo.getString("msg");

                    // The JSON code must equal the string "200". A missing code or msg key makes
                    // getString throw JSONException, which is caught and printed. On success Gson
                    // parses the same text again into UserBean, and its list replaces the
                    // adapter's data.
                    if (TextUtils.equals("200", code)) {

                        UserBean userBean = new Gson().fromJson(VerifyResult,UserBean.class);

                        dialogAdapter.setNewData(userBean.getData().getList());


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("VerifyResultcamera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);

        // Only result code 201 is handled; a missing or empty recogResult shows a retry toast.
        if (resultCode == 201) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                LogStub.logInfo("onActivityResult 201  recogResult", "" + data.getStringExtra("recogResult"));
                LogStub.logInfo("onActivityResult 201  devcode", "" + data.getStringExtra("devcode"));
                LogStub.logInfo("onActivityResult 201  fullPagePath", "" + data.getStringExtra("fullPagePath"));

                String qr = data.getStringExtra("recogResult");
                // recogResult is comma-separated and fields 5 to 8 are read, so it must hold at
                // least nine fields. Field 5 is split on ':' and its second piece goes into the
                // VIN field, so "VIN:LSV123" gives "LSV123". That setText runs the text watcher,
                // so the value is filtered and, at 17 characters, opens SureTypeFragment.
                String[] results = qr.split(",");

                System.out.println("recogResult:" + results[5] + "," + results[6] + "," + results[7] + "," + results[8]);
                if (results[5].split(":").length > 1)
                    binding.contentEdit.setText(results[5].split(":")[1]);
            } else {
                ToastUtil2.showToast(mainActivity, "扫描失败,请重试...");
            }
        }

    }
}
