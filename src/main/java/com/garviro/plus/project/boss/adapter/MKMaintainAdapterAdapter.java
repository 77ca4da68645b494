/*
 * Shows each maintenance item as a row titled with its name, or with its subject when the name is
 * null or empty. A recommend image is shown only when is_recommend parses to 1. Every row shows
 * the bottom line and hides both the top line and the checked area.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.MKMaintainBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class MKMaintainAdapterAdapter extends BaseQuickAdapter<MKMaintainBean.DataBean> {

    public MKMaintainAdapterAdapter(int res, List<MKMaintainBean.DataBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MKMaintainBean.DataBean item) {
        String name = TextUtils.isEmpty(item.getName())?item.getSubject():item.getName();
        holder.setText(R.id.tvItemProjectName, name);
        holder.getView(R.id.lineBottom).setVisibility(View.VISIBLE);

        // The && short-circuits, so an empty or null is_recommend hides the image without parsing;
        // "01" parses to 1 and shows it, while a non-integer value throws NumberFormatException.
        holder.getView(R.id.imgRecommend).setVisibility(
                (!TextUtils.isEmpty(item.getIs_recommend())&&Integer.valueOf(item.getIs_recommend())==1)?View.VISIBLE:View.GONE
                );

        holder.getView(R.id.lineTop).setVisibility(View.GONE);

        holder.getView(R.id.rlChecked).setVisibility(View.GONE);
    }
}
