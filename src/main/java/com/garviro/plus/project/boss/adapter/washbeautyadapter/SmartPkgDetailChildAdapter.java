/*
 * Read-only list of a package's child items on the detail screen. Each row loads the child image
 * and shows the price as "+￥" plus now_price plus "元", with the policy text beside it; no taps are
 * handled.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SmartPkgDetailChildAdapter extends BaseQuickAdapter<SmartPackageListBean.DataBean.ListBean.ChildBean> {
    public SmartPkgDetailChildAdapter(int layoutResId, List<SmartPackageListBean.DataBean.ListBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartPackageListBean.DataBean.ListBean.ChildBean item) {
        ImageView imgChildGive = helper.getView(R.id.imgChildGive);
        ImageLoader.getInstance().loadImage(item.getChild_img(), imgChildGive, true);
        helper.setText(R.id.tvNowPrice, String.format("+￥%s元", item.getNow_price()));
        helper.setText(R.id.tvPolicy, item.getPolicy());
    }
}
