/*
 * Hosts an order search screen: a shared search field above two tabs, each an
 * OrderListSearchFragment created in loadData with its own "type" argument. Text in the field is
 * typed through a CustomKeyboard or filled in from a camera plate scan. It is debounced and then
 * sent to both tabs through search(). Because applyKeyword indexes the fragments list directly,
 * loadData has to fill titles and fragments before the first debounced keyword arrives.
 */
package com.garviro.plus.project.boss.fragment.ordermanagement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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

import com.garviro.plus.R;
import com.garviro.plus.FragmentOrderSearchBinding;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class OrderSearchFragment extends BaseFragment {
    /**
     * Inflated in createContentView and read by the event wiring, the scan result handler and the
     * tab setup, so createContentView has to run before them.
     */
    private FragmentOrderSearchBinding binding;

    public ViewPager viewPager;
    /**
     * Parallel to fragments: titles.get(i) labels the tab whose page is fragments.get(i), and
     * applyKeyword relies on both index 0 and index 1 existing.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    private String keyword;
    /**
     * Null until the search field is first touched; showKeyboard then creates it once and reuses
     * it, which is why every hide call checks for null first.
     */
    private CustomKeyboard keyboardHelper;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Fragment 初始化
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_search, container, false);

        bindEvents();

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        viewPager = binding.viewPager;

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("维修");
        titles.add("洗美");

        // The loop index chooses the argument: i 0 gets type "7" and i 1 gets type "2", and that
        // Bundle is the only way the value reaches each tab. A third title would get a Bundle with
        // no type.
        for (int i = 0; i < titles.size(); i++) {
            OrderListSearchFragment fragment = new OrderListSearchFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("type", "7");
            } else if (i == 1) {
                bundle.putString("type", "2");
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Runs only after both lists are filled, because the adapter and the tabs are built from
        // them.
        setupTabs();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // The keyboard container belongs to the activity, so it can be visible even when this
        // fragment has not yet created keyboardHelper.
        RelativeLayout rlKeyboard = (RelativeLayout) mainActivity.findViewById(R.id.rl_keyboard);
        boolean isKeyboardVisiable = rlKeyboard.getVisibility() == View.VISIBLE;
        if (isKeyboardVisiable) {
            LogStub.logInfo("TAG:OrderSearchFragment", "hasFocus -------VISIBLE");
            if (keyboardHelper != null) {
                keyboardHelper.hide();
            }
            // With the keyboard showing, this returns true right after hiding it and does not
            // consult BaseFragment; otherwise the base decision stands.
            return true;
        } else {
            return super.needsLayoutRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogStub.logInfo("camera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);

        // Only a result code of 200 is acted on; any other code leaves the search field as it was.
        if (resultCode == 200) {

            // A missing Intent or an empty "number" extra opens a retry dialog. Its primary button
            // restarts the scan through onScanClick, so the user can retry until a plate is read,
            // and its secondary button returns focus to the search field.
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
            // Setting the text fires the textChanges subscription, so a scanned plate is searched
            // in both tabs once the 500 ms debounce passes.
            binding.edtCarType.setText(code);
        }
    }

    private void bindEvents() {
        // throttleFirst lets the first click through and drops others for one second, e.g. taps at
        // 0 s and 0.4 s run the handler once.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onSearchClick());

        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageScan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onScanClick());
        binding.edtCarType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard();
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places the cursor after the custom keyboard is shown.
                return false;
            }
        });

        // debounce waits for 500 ms without a change, e.g. typing A, B, C 200 ms apart gives one
        // search for "ABC" 500 ms after C. It emits on a background scheduler, so observeOn
        // returns to the main thread before applyKeyword reads the view.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.edtCarType)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> applyKeyword()));
    }

    private void onSearchClick() {
        // Only pops this fragment; no search starts here.
        popBack();
    }

    private void onScanClick() {
        if (keyboardHelper != null) {
            keyboardHelper.hide();
        }
        // The keyboard is hidden first; openCamera then runs only through the callback handed to
        // permissionHelper.
        permissionHelper.requestCameraPermission(() -> openCamera());
    }

    private void openCamera() {
        Intent intent = new Intent();
        // A static flag, so setting it here affects RecogService for the whole process; it is set
        // before the Activity starts.
        RecogService.recogModel = true;
        intent.putExtra("camera", true);
        intent.putExtra("isShowInput", false);
        intent.setClass(mainActivity.getApplicationContext(), MemoryCameraActivity.class);
        // Request code 200; onActivityResult logs it and decides by the result code.
        startActivityForResult(intent, 200);
    }

    private void applyKeyword() {
        // Surrounding whitespace is trimmed, e.g. " AB12 " becomes "AB12", and the same keyword
        // goes to both tabs.
        keyword = binding.edtCarType.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        ((OrderListSearchFragment)(fragments.get(0))).search(keyword);
        ((OrderListSearchFragment)(fragments.get(1))).search(keyword);
    }

    private void showKeyboard() {
        if (keyboardHelper == null) {
            keyboardHelper = new CustomKeyboard(mainActivity, getContext(), binding.edtCarType, true);
        }
        keyboardHelper.show();
    }

    private void setupTabs() {
        CommonTablayoutAdapter adapter = new CommonTablayoutAdapter(getChildFragmentManager(), titles, fragments, mainActivity);
        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages instantiated while either is shown, so both fragments
        // exist to receive search().
        viewPager.setOffscreenPageLimit(2);

        //设置tab改变监听
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            // Positions 0 and 1 are styled identically: bold text and a visible underline when
            // selected, normal text and a hidden underline when not. Any further position is left
            // unstyled.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabName = (TextView) tab.getCustomView().findViewById(R.id.tvTabName);
                View  line = tab.getCustomView().findViewById(R.id.line);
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
                View  line = tab.getCustomView().findViewById(R.id.line);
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

        binding.tagLayout.setOnTabSelectedListener(onTabSelectedListener);
        // Replaces each tab's view with adapter.getTabView(i), supplying the tvTabName and line
        // views the listener looks up. It runs after the adapter is attached and covers the tabs
        // present at that point.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
    }
}
