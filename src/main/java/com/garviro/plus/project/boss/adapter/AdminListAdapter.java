/*
 * Fills each admin list row from an AdminListBean.DataBean: a label that joins real name and
 * mobile with a hyphen, and a photo loaded from the avatar URL or replaced by a default logo.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AdminListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AdminListAdapter extends BaseQuickAdapter<AdminListBean.DataBean> {

    public AdminListAdapter(int layoutResId, List<AdminListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdminListBean.DataBean item) {
        holder.setText(R.id.tvLabelName, item.getReal_name() + "-" + item.getMobile());
        ImageView imageView = (ImageView) holder.getView(R.id.ivAdminPhoto);
        // Both branches set the image, so a recycled row never keeps the previous admin's photo; a
        // null or empty avatar falls back to ic_boss_logo.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.getInstance().loadImage(item.getAvatar(), imageView, true);
        } else {
            imageView.setImageResource(R.drawable.ic_boss_logo);
        }
    }
}
