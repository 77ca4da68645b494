/*
 * Shows a smart package's count entries, each as a loaded image and a label that joins count_name
 * and count with nothing between, e.g. "A" and "3" give "A3".
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SmartPkgCountAdapter extends BaseQuickAdapter<SmartPackageListBean.DataBean.ListBean.CountDetailBean> {

    private int selectedPosition = 0;

    public SmartPkgCountAdapter(int layoutResId, List<SmartPackageListBean.DataBean.ListBean.CountDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartPackageListBean.DataBean.ListBean.CountDetailBean item) {
        ImageView ivCountIcon = helper.getView(R.id.imgCountIcon);
        TextView tvCountDesc = helper.getView(R.id.tvCountDesc);
        ImageLoader.getInstance().loadImage(item.getImg(), ivCountIcon, true);
        tvCountDesc.setText(String.format("%s%s", item.getCount_name(), item.getCount()));
    }
}
