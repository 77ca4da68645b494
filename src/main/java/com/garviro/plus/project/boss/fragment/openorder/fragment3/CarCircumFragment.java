/*
 * Lets the user step a count up or down in the checkNum field, next to name and price fields that
 * are read when next is tapped; the back image pops the fragment. createContentView inflates the
 * layout before bindClicks wires the listeners, so every click handler finds binding already set.
 * The minus and plus buttons both go through adjustValue, which keeps the count from going below
 * zero.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyCarCircumBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.loads.KeyboardAdjuster;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述： 车身周边
 */
public class CarCircumFragment extends BaseFragment {
    private FragmentYyCarCircumBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_car_circum, container, false);
        initViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    private void initViews() {
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        //点击监听
        new KeyboardAdjuster(getActivity(), binding.nextLayout, 120);
        // Back taps are throttled to one per second, so a double tap pops only once.
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());//返回

        // On next, the count, name and price are read with surrounding spaces trimmed.
        RxView.clicks(binding.next).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            String count = binding.checkNum.getText().toString().trim();
            String name = binding.circumName.getText().toString().trim();
            String price = binding.circumPrice.getText().toString().trim();
        });
        //数量减1
        RxView.clicks(binding.checkMinus).throttleFirst(0, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> adjustValue(0));
        //数量加1
        RxView.clicks(binding.checkPlus).throttleFirst(0, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> adjustValue(1));
    }

    /**
     * 调整数值
     *
     * @param type 0 为减1，其他为加1
     */
    public void adjustValue(int type) {
        // Starting from "0" means that empty text, or text with any non-digit character such as
        // "-3" or "2a", counts as zero.
        String result = "0";
        String value = binding.checkNum.getText().toString().trim();
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            result = value;
        }
        // The text has only digits here; a value with more digits than an int holds is treated
        // as 0.
        int count;
        try {
            count = Integer.valueOf(result);
        } catch (NumberFormatException e) {
            count = 0;
        }
        // Type 0 decrements but stops at zero, so "5" becomes "4" and "0" stays "0". Any other
        // type increments, so empty text becomes "1".
        switch (type) {
            case 0:
                // This branch still rewrites the field, so invalid text such as "abc" is replaced
                // by "0".
                if (count <= 0) {
                    result = "0";
                    binding.checkNum.setText(result);
                } else {
                    count--;
                    result = String.valueOf(count);
                    binding.checkNum.setText(result);
                }
                break;
            default:
                count++;
                result = String.valueOf(count);
                binding.checkNum.setText(result);
                break;
        }
    }
}
