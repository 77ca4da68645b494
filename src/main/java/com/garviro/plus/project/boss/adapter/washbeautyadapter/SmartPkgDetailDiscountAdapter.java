/*
 * Read-only list of parts discounts on the package detail screen. Each row loads a background
 * image and shows the discount name and its price with "元" appended, e.g. "30" shows as "30元"; no
 * taps are handled.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SmartPkgDetailDiscountAdapter extends BaseQuickAdapter<SmartPackageListBean.DataBean.ListBean.PackageDetailBean.PartsDiscountBean> {
    public SmartPkgDetailDiscountAdapter(int layoutResId, List<SmartPackageListBean.DataBean.ListBean.PackageDetailBean.PartsDiscountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartPackageListBean.DataBean.ListBean.PackageDetailBean.PartsDiscountBean item) {
        ImageView ivDiscountBg = helper.getView(R.id.imgDiscoutBg);
        ImageLoader.getInstance().loadImage(item.getDiscount_img(), ivDiscountBg, true);
        helper.setText(R.id.tvDiscountName, item.getDiscount_name());
        helper.setText(R.id.tvDiscountPrice, String.format("%s元", item.getDiscount_price()));
    }
}
