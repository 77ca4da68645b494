/*
 * Shows a full-screen pager of image paths passed in as arguments and lets the user delete images
 * and send the trimmed list back. loadData fills imageList and position from the arguments, and
 * setupViewPager then reads both, so they must be set before the view is built. A deletion updates
 * the shared list, clamps position, then refreshes the counter, the pager and the adapter. The
 * back button hands the list to the host activity as a result and closes the page.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentSelectImageBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.ViewPagerAdapter;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SelectImageFragment extends BaseFragment {
    private FragmentSelectImageBinding binding;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Shared with the pager adapter, so removing an entry here changes what the adapter shows once
     * it is notified.
     */
    private ArrayList<String> imageList;
    /**
     * Zero-based index of the visible page; the counter text shows it plus one, e.g. index 0 of 4
     * images reads "1/4".
     */
    private int position;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_image, container, false);
        bindClicks();
        setupViewPager();
        return binding.getRoot();
    }

    // 初始化 ViewPager
    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getActivity(), imageList);
        binding.viewPager.setAdapter(pagerAdapter);

        // 更新页数量
        binding.positionText.setText(position + 1 + "/" + imageList.size());

        // 更新图片位置
        binding.viewPager.setCurrentItem(position);

        // 滑动事件
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The listener parameter shadows the field, so the field must be qualified to keep
                // position in sync with swiping.
                SelectImageFragment.this.position = position;
                binding.positionText.setText(SelectImageFragment.this.position + 1 + "/" + imageList.size());
            }
        });
    }

    @Override
    public void loadData() {
        imageList = getArguments().getStringArrayList("img_list");
        position = getArguments().getInt("position", 0);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    // 绑定点击事件 (优化高频点击, 防止重复提交)
    private void bindClicks() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a fast double tap deletes only one image.
        RxView.clicks(binding.deleteImage).throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            removeCurrentImage();
                        });

        RxView.clicks(binding.backImage).throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            confirmSelection();
                        });
    }

    // 确认选择, 返回到上一个页面
    private void confirmSelection() {
        // The list is put back on the activity's own intent and returned with result code 11, so
        // the caller reads it under the same "img_list" key it was sent with.
        Intent intent = getActivity().getIntent();
        intent.putStringArrayListExtra("img_list", imageList);
        getActivity().setResult(11, intent);
        popBack();
    }

    // 移除当前位置照片, 并刷新页面
    private void removeCurrentImage() {
        // Guards against an empty list or a stale index, since remove would throw for position
        // equal to or beyond the size.
        if (position >= imageList.size()) {
            return;
        }
        imageList.remove(position);
        // 删除最后一张后, 位置移到新的最后一张
        if (position > 0 && position >= imageList.size()) {
            position = imageList.size() - 1;
        }
        refreshPage();
    }

    // 页面刷新
    private void refreshPage() {
        // An empty list shows "0/0" rather than "1/0".
        binding.positionText.setText((imageList.isEmpty() ? 0 : position + 1) + "/" + imageList.size());
        binding.viewPager.setCurrentItem(position);
        // The adapter is notified after the list changes so the pager stops showing the removed
        // page.
        pagerAdapter.notifyDataSetChanged();
    }
}
