/*
 * Hosts two tabs, CarBrandSelectFragment at index 0 and CarVinSelectFragment at index 1. loadData
 * reads ten argument values and packs nine of them into a single Bundle that both child fragments
 * receive. setupTabs then attaches the fragments to the ViewPager and TabLayout and installs
 * custom tab views. The back button pops this screen. An EventBus subscriber also pops it when an
 * EventSelectTypeBean with code select_type arrives.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.plus.FragmentTakePriceCarTypeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CommonTablayoutAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.EventSelectTypeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class TakePriceCarTypeFragment extends BaseFragment {
    private FragmentTakePriceCarTypeBinding binding;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private ViewPager viewPager;
    /**
     * All of these are set from the arguments in loadData. selectedCarType is read from the key
     * carType and is not put into the child Bundle.
     */
    private String carNumber, vin, carType, carData, cityCode, name, idType, idNumber, mobile, selectedCarType;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_take_price_car_tyoe, viewGroup, false);
        bindClickListeners();
        initViews();
        return binding.getRoot();
    }

    private void initViews() {

    }

    @Override
    public void loadData() {
        // getArguments() must be non-null. Each missing key yields null, and that null is
        // forwarded to the children.
        carNumber = getArguments().getString("car_number");
        carType = getArguments().getString("car_type");
        // The VIN value comes from the key var_vin and is forwarded under that same key.
        vin = getArguments().getString("var_vin");
        carData = getArguments().getString("car_data");
        cityCode = getArguments().getString("city_code");
        name = getArguments().getString("name");
        idType = getArguments().getString("id_type");
        idNumber = getArguments().getString("id_number");
        mobile = getArguments().getString("mobile");
        selectedCarType = getArguments().getString("carType");

        // binding is assigned in createContentView, so this line depends on that having already
        // run.
        viewPager = binding.viewPager;
        // 顶部tab标题
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("按品牌型号校验");
        tabTitles.add("按车架号校验");
        // One Bundle instance goes to both child fragments, so both see the same nine values.
        Bundle bundle = new Bundle();
        bundle.putString("car_number", carNumber);
        bundle.putString("car_type", carType);
        bundle.putString("var_vin", vin);
        bundle.putString("car_data", carData);
        bundle.putString("city_code", cityCode);
        bundle.putString("name", name);
        bundle.putString("id_type", idType);
        bundle.putString("id_number", idNumber);
        bundle.putString("mobile", mobile);
        // Index order keeps fragments.get(i) lined up with tabTitles.get(i). The first title
        // belongs to CarBrandSelectFragment and the second to CarVinSelectFragment.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                CarBrandSelectFragment carBrandSelectFragment = new CarBrandSelectFragment();
                carBrandSelectFragment.setArguments(bundle);
                fragments.add(carBrandSelectFragment);
            } else if (i == 1) {
                CarVinSelectFragment carVinSelectFragment = new CarVinSelectFragment();
                carVinSelectFragment.setArguments(bundle);
                fragments.add(carVinSelectFragment);
            }
        }
        setupTabs();
    }

    private void setupTabs() {
        // The adapter is a local variable. Each call builds the tabs from scratch, and nothing
        // here refreshes them later.
        CommonTablayoutAdapter adapter = new CommonTablayoutAdapter(getChildFragmentManager(), tabTitles, fragments, mainActivity);
        binding.tagLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // A limit of 5 is above the two pages, so both child fragments stay alive across tab
        // switches.
        viewPager.setOffscreenPageLimit(5);
        binding.tagLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This relies on the custom view set in the loop below. With two tabs only
                // positions 0 and 1 occur, and each gets a bold title and a visible line.
                TextView textView = tab.getCustomView().findViewById(R.id.tvTabName);
                View lin = tab.getCustomView().findViewById(R.id.line);
                TextPaint textPaint = textView.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        textPaint.setFakeBoldText(true);
                        lin.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        textPaint.setFakeBoldText(true);
                        lin.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        textPaint.setFakeBoldText(true);
                        lin.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        textPaint.setFakeBoldText(true);
                        lin.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        textPaint.setFakeBoldText(true);
                        lin.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected styling for positions 0 and 1: normal weight and the line
                // hidden.
                TextView textView = tab.getCustomView().findViewById(R.id.tvTabName);
                View lin = tab.getCustomView().findViewById(R.id.line);
                TextPaint textPaint = textView.getPaint();
                switch (tab.getPosition()) {
                    case 0:
                        textPaint.setFakeBoldText(false);
                        lin.setVisibility(View.GONE);
                        break;
                    case 1:
                        textPaint.setFakeBoldText(false);
                        lin.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Custom views are installed after setupWithViewPager and setAdapter. Each tab's default
        // view is replaced by the adapter's view for that index, which the listener above needs.
        for (int i = 0; i < binding.tagLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tagLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // Starts on index 0, the CarBrandSelectFragment page.
        viewPager.setCurrentItem(0);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClickListeners() {
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventSelectTypeBean event) {
        // TextUtils.equals accepts null, so an event with a null code is ignored like any other
        // code that does not match.
        if (TextUtils.equals(event.getCode(), "select_type")) {
            // ThreadMode.MAIN delivers this on the main thread, so popBack runs on the UI thread.
            popBack();
        }
    }
}
