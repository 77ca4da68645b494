/*
 * Binds function entries, each showing a name and an icon loaded from its URL.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.FindTopBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class FindTopAdapter extends BaseQuickAdapter<FindTopBean.DataBean.ListBean> {

    public FindTopAdapter(int list_item_find_oil, List<FindTopBean.DataBean.ListBean> data) {
        super(list_item_find_oil, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final FindTopBean.DataBean.ListBean bean) {
        // isEmpty is checked first, so a null or empty name skips length() and takes the else
        // branch. A six-character name takes the first branch, and a name of exactly five
        // characters takes the second.
        if (!TextUtils.isEmpty(bean.getFunc_name()) && bean.getFunc_name().length() > 5){
            holder.a(R.id.tvFindNameSmall,true);
            holder.a(R.id.tvFindName,false);
        }else {
            holder.a(R.id.tvFindNameSmall,false);
            holder.a(R.id.tvFindName,true);
        }

        //设置item业务名称
        holder.setText(R.id.tvFindName, bean.getFunc_name());
        holder.setText(R.id.tvFindNameSmall, bean.getFunc_name());

        final ImageView ivFindIcon = (ImageView) holder.getView(R.id.ivFindHome);
        if (!TextUtils.isEmpty(bean.getFunc_image())){
            ImageLoader.getInstance().loadImage(bean.getFunc_image(), ivFindIcon, true);
        }else {
            // Clearing the drawable stops a recycled view from showing another item's icon.
            ivFindIcon.setImageDrawable(null);
        }
    }
}
