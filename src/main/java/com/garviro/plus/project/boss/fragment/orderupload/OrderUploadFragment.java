/*
 * Drives an order upload screen. After a 300 ms delay it fetches the upload settings, keeps
 * is_auto and upload_status from them, prompts for account setup when the status is not "2", and
 * then fetches the first page of pending uploads. The list response supplies the counts in both
 * tab titles and is handed whole to the first tab, after which setupTabs wires the ViewPager and
 * the content state is shown. A request error, a code other than 200 or a parse failure shows the
 * error state instead. A search field, fed by a CustomKeyboard or a camera plate scan, pushes
 * debounced keywords to both tabs once they exist, and two EventBus handlers update the stored
 * settings.
 */
package com.garviro.plus.project.boss.fragment.orderupload;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.FragmentOrderUploadBinding;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusUploadAccountSetSuccessBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.OrderUploadListBean;
import com.garviro.plus.project.boss.bean.urlbean.UploadSettingBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class OrderUploadFragment extends BaseFragment {
    /**
     * Set in createContentView and read by the event, scan and tab code, so createContentView has
     * to run first.
     */
    private FragmentOrderUploadBinding binding;

    public ViewPager viewPager;
    private List<String> titles;
    /**
     * titles and fragments stay null until bindUploadList runs after both requests succeed, and
     * are rebuilt each time it runs; applyKeyword checks for the null case.
     */
    private List<Fragment> fragments;

    private String keyword;
    /**
     * Null until the search field is first touched; showKeyboard then creates it once and reuses
     * it.
     */
    private CustomKeyboard keyboardHelper;

    /**
     * Holds is_auto from the settings response, and a matching RefreshFragmentBean replaces it. It
     * goes to UploadSettingFragment and into the first tab's arguments, and it is null before the
     * settings arrive.
     */
    private String isAuto;

    /**
     * Holds upload_status. Any value but "2" triggers the setup prompt, and an
     * EventBusUploadAccountSetSuccessBean with msg 0 sets it to "2".
     */
    private String uploadStatus;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Fragment 初始化
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_upload, container, false);

        bindEvents();

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        //获取设置信息和未上传信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadUploadSettings();
            }
        }, 300);

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // The container belongs to the activity, so it can be visible while keyboardHelper is
        // still null here.
        RelativeLayout rlKeyboard = (RelativeLayout) mainActivity.findViewById(R.id.rl_keyboard);
        boolean isKeyboardVisiable = rlKeyboard.getVisibility() == View.VISIBLE;
        if (isKeyboardVisiable) {
            LogStub.logInfo("TAG:OrderUploadFragment", "hasFocus -------VISIBLE");
            if (keyboardHelper != null) {
                keyboardHelper.hide();
            }
            // Returns true right after hiding the keyboard, without consulting BaseFragment.
            return true;
        } else {
            return super.needsLayoutRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogStub.logInfo("camera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);

        // Only a result code of 200 is acted on; any other code leaves the search field unchanged.
        if (resultCode == 200) {

            // A missing Intent or an empty "number" extra opens a retry dialog: retry reruns
            // onScanClick, and cancel refocuses the search field.
            if (data == null || TextUtils.isEmpty(data.getCharSequenceExtra("number"))) {

                InfoDialog infoDialog = new InfoDialog(mainActivity, "车牌扫描失败？是否重新扫描", "重试", "取消");
                infoDialog.setListener(new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onPrimaryClick() {
                        onScanClick();
                    }

                    @Override
                    public void onSecondaryClick() {
                        binding.edtCarType.requestFocus();
                    }
                });
                infoDialog.show();
                return;
            }

            String code = data.getCharSequenceExtra("number").toString();
            // The scanned text goes through the same debounced subscription as typed text, so it
            // reaches the tabs only if they already exist.
            binding.edtCarType.setText(code);
        }
    }

    private void bindEvents() {
        // throttleFirst passes the first tap and drops others for one second, e.g. taps at 0 s and
        // 0.5 s act once; the two buttons below work the same way.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        // Opening settings before the settings response has arrived passes null for both values.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvSetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openUploadSetting());

        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageScan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onScanClick());
        binding.edtCarType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard();
                // Returning false leaves the touch unconsumed, so the EditText still takes focus.
                return false;
            }
        });

        // Runs applyKeyword once the text has been still for 500 ms. debounce emits on a
        // background scheduler, so observeOn moves the call back to the main thread.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.edtCarType)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> applyKeyword()));

    }

    private void onScanClick() {
        if (keyboardHelper != null) {
            keyboardHelper.hide();
        }
        // openCamera runs only through the callback handed to permissionHelper.
        permissionHelper.requestCameraPermission(() -> openCamera());
    }

    private void openUploadSetting() {
        Bundle bundle = new Bundle();
        // The keys "upload_status" and "is_auto" carry the current field values, null included,
        // into UploadSettingFragment's arguments.
        bundle.putString("upload_status", uploadStatus);
        bundle.putString("is_auto", isAuto);
        addFragment(new UploadSettingFragment(), bundle);
    }

    private void openCamera() {
        Intent intent = new Intent();
        // A static flag, so it stays set for RecogService across the process; it is set before the
        // Activity starts.
        RecogService.recogModel = true;
        intent.putExtra("camera", true);
        intent.putExtra("isShowInput", false);
        intent.setClass(mainActivity.getApplicationContext(), MemoryCameraActivity.class);
        // Request code 200; onActivityResult logs it and decides by the result code.
        startActivityForResult(intent, 200);
    }

    private void applyKeyword() {
        // fragments is null while loading, so text typed or scanned before the list arrives does
        // not reach the tabs; only a later text change applies it. A blank field trims to "" and
        // that is sent to both tabs.
        if(fragments!=null&&fragments.size()>0) {
        keyword = binding.edtCarType.getText().toString().trim();
        ((OrderUploadListSearchFragment)(fragments.get(0))).search(keyword);
        ((OrderUploadListSearchFragment)(fragments.get(1))).search(keyword);
        }
    }

    private void showKeyboard() {
        if (keyboardHelper == null) {
            keyboardHelper = new CustomKeyboard(mainActivity, getContext(), binding.edtCarType, true);
        }
        keyboardHelper.show();
    }

    private void loadUploadSettings() {
        // The loading state is set only here. loadUploadList does not reset it, so it stays until
        // the list response shows content or an error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<String, String>();
        // The request carries an empty parameter map. The callback taking an Exception prints it
        // and the request and shows the error state; the one taking the response logs the body and
        // passes it to handleSettingsResponse.
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("gateway.example").b("/upload_order/upload/get_upload_settings").a(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    LogStub.logInfo("TAG:OrderUploadFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    // Anything thrown while handling, including a fastjson failure in
                    // UploadSettingBean or its getData(), is caught, printed and shown as the
                    // error state.
                    handleSettingsResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    private void loadUploadList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Asks for the first page of ten with an empty search and type "0", the same type the
        // first tab is later given along with this response.
        putNonNull(params, "search", "");
        putNonNull(params, "pagesize", String.valueOf(10));
        putNonNull(params, "page", String.valueOf(1));
        putNonNull(params, "type", "0");

        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("gateway.example").b("/upload_order/upload/upload_list").a(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    LogStub.logInfo("TAG:OrderUploadFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                    // Exceptions from bindUploadList, such as a fastjson failure or a null
                    // getData(), end up here and show the error state.
                    handleListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    private void handleSettingsResponse(d response) {
        LogStub.logInfo("TAG:OrderUploadFragment", "response.getCode():" + response.c());
        // Two checks must pass: response.c() has to equal 200, and then the body's own "code"
        // field has to read "200". If either fails, the error state is shown.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:OrderUploadFragment", result);

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString turns a number into text, so both {"code":200} and {"code":"200"}
                    // give "200".
                    String code = jsonObject.getString("code");
                    // The value is discarded, but getString throws JSONException when "msg" is
                    // absent, so such a body ends in the error state.
                    jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                            UploadSettingBean uploadSettingBean = JSON.parseObject(result, UploadSettingBean.class);
                            isAuto = uploadSettingBean.getData().getIs_auto();
                            uploadStatus = uploadSettingBean.getData().getUpload_status();
                            // Any status other than "2", including null, shows the prompt; calling
                            // equals on the literal means a null status needs no separate check.
                            if (!"2".equals(uploadStatus)) {
                                showUploadUnsetDialog();
                            }

                            // The list is requested whether or not the prompt is shown, so it
                            // loads behind the dialog.
                            loadUploadList();

                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void handleListResponse(d response) {
        LogStub.logInfo("TAG:OrderUploadFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:OrderUploadFragment", result);

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        // The tabs are built before the content state is shown, so the content
                        // never appears without them.
                        bindUploadList(result);
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void bindUploadList(String result) {
        // Only the data object is kept; its two counts go into the tab titles.
        OrderUploadListBean.DataBean uploadWorkListBean = JSON.parseObject(result, OrderUploadListBean.class).getData();
        // The counts go in brackets, e.g. not_count 3 and count 12 give titles ending in "(3)" and
        // "(12)".
        String titleNotUpload = "待上传(" + uploadWorkListBean.getNot_count() + ")";
        String titleUploaded = "已上传(" + uploadWorkListBean.getCount() + ")";

        viewPager = binding.viewPager;

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add(titleNotUpload);
        titles.add(titleUploaded);

        for (int i = 0; i < titles.size(); i++) {
            OrderUploadListSearchFragment fragment = new OrderUploadListSearchFragment();
            Bundle bundle = new Bundle();
            // The first tab gets type "0", matching the list request, plus both settings values
            // and the raw response under "result"; the second tab receives only type "1".
            if (i == 0) {
                bundle.putString("type", "0");
                bundle.putString("isAuto", isAuto);
                bundle.putString("uploadStatus", uploadStatus);
                bundle.putString("result", result);
            } else if (i == 1) {
                bundle.putString("type", "1");
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        setupTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshFragmentBean refreshFragmentBean) {
        LogStub.logInfo("TAG:OrderUploadFragment", refreshFragmentBean.getMsg());
        // Only messages whose msg equals the simple name "OrderUploadListSearchFragment" update
        // isAuto, taking msg2. Tab arguments already built keep the old value, and
        // UploadSettingFragment gets the new value the next time it opens.
        if (refreshFragmentBean.getMsg().equals(OrderUploadListSearchFragment.class.getSimpleName())) {
            isAuto = refreshFragmentBean.getMsg2();
        }
    }

    /**
     * 更新Event设置
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusUploadAccountSetSuccessBean eventBusUploadAccountSetSuccessBean) {
        // msg 0 sets the status to "2", so later openings of UploadSettingFragment pass "2"; this
        // alone shows or hides no prompt.
        if (eventBusUploadAccountSetSuccessBean.getMsg() == 0) {
            uploadStatus = "2";
        }
    }

    private void setupTabs() {
        CommonTablayoutAdapter adapter = new CommonTablayoutAdapter(getChildFragmentManager(), titles, fragments, mainActivity);
        // tvTitle is the TabLayout here, and it is linked to the pager before the adapter is set.
        binding.tvTitle.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages instantiated, so both exist to receive search().
        viewPager.setOffscreenPageLimit(2);
        //设置tab改变监听
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            // Both positions get bold text and a visible underline when selected, and lose them
            // when unselected; other positions are left unstyled.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tabName.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(true);//加粗
                        line.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        paint.setFakeBoldText(true);//加粗
                        line.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View line = tab.getCustomView().findViewById(R.id.line);
                TextPaint paint = tabName.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        paint.setFakeBoldText(false);//不加粗
                        line.setVisibility(View.GONE);
                        break;
                    case 1:
                        paint.setFakeBoldText(false);
                        line.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        binding.tvTitle.setOnTabSelectedListener(onTabSelectedListener);
        // Replaces each tab's view with adapter.getTabView(i), supplying the tvTabName and line
        // views the listener looks up.
        for (int i = 0; i < binding.tvTitle.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tvTitle.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        viewPager.setCurrentItem(0);
    }

    private void showUploadUnsetDialog() {
        // Shown from handleSettingsResponse when upload_status is not "2". The listener gives the
        // primary button no action; the secondary button opens UploadAccountSettingFragment with
        // no arguments.
        InfoDialog infoDialog = new InfoDialog(mainActivity, getString(R.string.upload_unset), "以后再说", "立即设置");
        infoDialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
            }

            @Override
            public void onSecondaryClick() {
                addFragment(new UploadAccountSettingFragment(), null);
            }
        });
        infoDialog.setCancelable(false);
        infoDialog.show();
    }

}
