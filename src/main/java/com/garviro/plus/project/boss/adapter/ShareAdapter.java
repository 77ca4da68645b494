/*
 * Shows share targets as a name and an icon, both taken from each ShareBean.
 */
package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.ShareBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean> {


    public ShareAdapter(int layoutResId, List<ShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder vh, ShareBean result) {
        vh.setText(R.id.tvName, result.getName());
        // getImage must return a drawable resource id, because it goes to setImageResource and not
        // to the image loader.
        vh.setImageResource(R.id.imageType, result.getImage());
    }
}
