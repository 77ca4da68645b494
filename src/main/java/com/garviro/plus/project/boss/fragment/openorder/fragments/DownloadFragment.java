/*
 * Inflates the download layout and shows it unchanged: initViews, bindClicks and loadData have
 * empty bodies, so the screen sets no listeners and sends no requests.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyDownloadBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;

/**
 * 功能描述： 下载页面
 */
public class DownloadFragment extends BaseFragment {
    private FragmentYyDownloadBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_download, container, false);
        initViews();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    }

    private void initViews() {
    }

    /**
     * Returns the fragment itself as the tag that BaseFragment asks for.
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
    }
}
