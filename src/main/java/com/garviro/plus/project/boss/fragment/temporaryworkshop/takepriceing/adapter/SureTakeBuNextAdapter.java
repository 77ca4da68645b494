/*
 * Binds one purchased part per row with its image, name, OE number, price and purchase quantity.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.PurchasePreBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SureTakeBuNextAdapter extends BaseQuickAdapter<PurchasePreBean.DataBean.ListBean.PartsBean>{

    public SureTakeBuNextAdapter(int layoutResId, List<PurchasePreBean.DataBean.ListBean.PartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchasePreBean.DataBean.ListBean.PartsBean bean) {
        // Each field is written only when it is non-empty. On a recycled row, an empty field
        // therefore keeps the text or image left by the previous bind.
        if(!TextUtils.isEmpty(bean.getImage())){
            ImageLoader.getInstance().loadImage(bean.getImage(), (ImageView) holder.getView(R.id.item_item_sales_image), true);
        }
        if(!TextUtils.isEmpty(bean.getName())){
            holder.setText(R.id.item_item_sales_name, bean.getName());
        }
        if(!TextUtils.isEmpty(bean.getName())){
            holder.setText(R.id.item_item_sales_pin,"品牌：" + bean.getName());
        }
        if(!TextUtils.isEmpty(bean.getOe())){
            holder.setText(R.id.item_item_sales_oe,"OE号：" + bean.getOe());
        }
        if(!TextUtils.isEmpty(bean.getPrice())){
            // No number formatting is applied, so a price of "35.5" shows as "￥35.5".
            holder.setText(R.id.item_item_sales_price,"￥" + bean.getPrice());
        }
        if(!TextUtils.isEmpty(bean.getPurchase_num())){
            holder.setText(R.id.item_item_sales_number,"采购数量：" + bean.getPurchase_num());
        }
    }
}
