/*
 * Inflates the collect-price layout and wires two click handlers, each throttled to one per
 * second. Tapping the title area pops the fragment, and tapping the scan area calls onPriceClick.
 * loadData only defers to BaseFragment.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentJscCollectPriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CollectPriceFragment extends BaseFragment {

    /**
     * Assigned in createContentView before bindClicks reads its views.
     */
    private FragmentJscCollectPriceBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_collect_price, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // The whole title layout, not a single back view, acts as the back button; further taps
        // within one second are dropped.
        RxView.clicks(binding.titleLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack(); //返回
        });

        RxView.clicks(binding.scanLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            onPriceClick();
        });
    }

    private void onPriceClick() {
    }

    @Override
    public void loadData() {
        super.loadData();

    }
}
