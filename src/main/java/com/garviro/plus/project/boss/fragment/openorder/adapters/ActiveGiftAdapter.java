/*
 * Lists gifts, one row per GiftBean, writing its price and name into tvSubPrice and tvSubName of
 * the layout passed to the constructor.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ContentBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ActiveGiftAdapter extends BaseQuickAdapter<ContentBean.GiftBean> {
    public ActiveGiftAdapter(int layoutResId, List<ContentBean.GiftBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentBean.GiftBean giftBean) {
        // The price is shown exactly as the bean holds it, with no formatting or currency sign.
        holder.setText(R.id.tvSubPrice, giftBean.getPrice());
        holder.setText(R.id.tvSubName, giftBean.getName());
    }
}
