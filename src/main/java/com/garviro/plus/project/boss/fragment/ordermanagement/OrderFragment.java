/*
 * Hosts the repair and car wash order channels in one container and switches between them with two
 * header buttons. loadData creates an OrderChannelFragment for type "7" and one for type "2", adds
 * both and shows only the repair one. switchTap then restyles the header and swaps which child is
 * shown. The back and search buttons pop this fragment or open OrderSearchFragment, and every
 * button is throttled.
 */
package com.garviro.plus.project.boss.fragment.ordermanagement;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentOrderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class OrderFragment extends BaseFragment {
    private FragmentOrderBinding binding;
    private OrderChannelFragment repairOrderFragment;
    private OrderChannelFragment washOrderFragment;
    /**
     * True while the repair channel is shown, matching the initial transaction in loadData.
     * switchTap compares against it before doing anything.
     */
    private boolean isOn = true;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_order, viewGroup, false);
        initButtonListener();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // switchTap shows and hides these fields, so loadData must set them before a header button
        // is used.
        repairOrderFragment = new OrderChannelFragment();
        Bundle bundleRepair = new Bundle();
        bundleRepair.putString("type", "7");
        repairOrderFragment.setArguments(bundleRepair);
        washOrderFragment = new OrderChannelFragment();
        Bundle bundleWash = new Bundle();
        bundleWash.putString("type", "2");
        washOrderFragment.setArguments(bundleWash);
        FragmentTransaction transection = getChildFragmentManager().beginTransaction();
        // Both children stay added under the same container and are only shown or hidden, so each
        // keeps its tabs and loaded data when the user switches back.
        transection.add(R.id.orders, repairOrderFragment, "RepairOrder");
        transection.add(R.id.orders, washOrderFragment, "WashOrder");
        transection.show(repairOrderFragment).hide(washOrderFragment).commitAllowingStateLoss();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initButtonListener() {
        // throttleFirst passes the first click and drops any others within the following second,
        // so a double tap does not pop twice or open two search pages.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
        RxView.clicks(binding.imageSearch).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    addFragment(new OrderSearchFragment(), null);
                });
        RxView.clicks(binding.rlRepair).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    switchTap(true);
                });
        RxView.clicks(binding.rlWash).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    switchTap(false);
                });
    }

    /**
     * Example: with isOn true, tapping repair returns at once, while tapping wash sets isOn false
     * and takes the else branch.
     */
    private void switchTap(boolean isOnline) {
        if (isOn == isOnline) {
            return;
        }
        isOn = isOnline;
        // The selected side gets 16 dp blue text and its underline, and the other side gets 14 dp
        // grey text with its underline hidden.
        if (isOn) {
            binding.imageWash.setImageResource(R.drawable.ic_sa_wash_car_up);
            binding.imageRepair.setImageResource(R.drawable.ic_maintain_down);
            binding.tvRepair.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            binding.tvWash.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.tvRepair.setTextColor(Color.parseColor("#FF4A90E2"));
            binding.tvWash.setTextColor(Color.parseColor("#FF4a4a4a"));
            binding.lineWash.setVisibility(View.GONE);
            binding.lineRepair.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // though the switch is then not kept in that saved state.
            getChildFragmentManager().beginTransaction().show(repairOrderFragment).hide(washOrderFragment).commitAllowingStateLoss();
        } else {
            binding.imageWash.setImageResource(R.drawable.ic_sa_wash_car_down);
            binding.imageRepair.setImageResource(R.drawable.ic_maintain_up);
            binding.tvRepair.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.tvWash.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            binding.tvRepair.setTextColor(Color.parseColor("#FF4a4a4a"));
            binding.tvWash.setTextColor(Color.parseColor("#FF4A90E2"));
            binding.lineWash.setVisibility(View.VISIBLE);
            binding.lineRepair.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().show(washOrderFragment).hide(repairOrderFragment).commitAllowingStateLoss();
        }
    }


}
