/*
 * Read-only list of a package's benefit counts. Each row shows a loaded image and a name made by
 * joining count_name and count, plus an optional daily-limit line.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SmartPkgDetailEquityAdapter extends BaseQuickAdapter<SmartPackageListBean.DataBean.ListBean.CountDetailBean> {
    public SmartPkgDetailEquityAdapter(int layoutResId, List<SmartPackageListBean.DataBean.ListBean.CountDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartPackageListBean.DataBean.ListBean.CountDetailBean item) {
        ImageView ivDetailItem = helper.getView(R.id.imgDetailItem);
        ImageLoader.getInstance().loadImage(item.getImg(), ivDetailItem, true);
        helper.setText(R.id.tvDetailItemName, item.getCount_name() + item.getCount());
        // A null, empty or "0" limit hides the limit line; any other value fills the %s in the
        // template, e.g. "2". Both branches set visibility because recycled rows may carry the
        // other state.
        if (TextUtils.isEmpty(item.getLimit()) || TextUtils.equals(item.getLimit(), "0")) {
            helper.getView(R.id.llDetailDesc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llDetailDesc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDetailDesc, String.format("权益：每日上限%s次，至购买日起一年", item.getLimit()));
        }
    }

}
