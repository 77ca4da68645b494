/*
 * Binds part rows from SendBuyBean, showing image, name, brand, OE number, formatted price and
 * purchase quantity.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import android.text.TextUtils;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SendBuyBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class MyOrderDetailsAdapter extends BaseQuickAdapter<SendBuyBean.SendPartsBean> {
    public MyOrderDetailsAdapter(int layoutResId, List<SendBuyBean.SendPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendBuyBean.SendPartsBean item) {
        // Each field is written only when its value is non-empty; an empty or null value leaves
        // that view with whatever this recycled row showed before.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.getInstance().loadImage(item.getImage(), holder.getView(R.id.item_item_sales_image), true);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.item_item_sales_name, item.getName());
        }
        if (!TextUtils.isEmpty(item.getBrand())) {
            // Brand and OE number get Chinese label prefixes, and the label is skipped along with
            // the value when the value is empty.
            holder.setText(R.id.item_item_sales_pin, "品牌：" + item.getBrand());
        }
        if (!TextUtils.isEmpty(item.getOe())) {
            holder.setText(R.id.item_item_sales_oe, "OE号：" + item.getOe());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            // The price string is passed through CommonHelper.formatPrice with true instead of
            // being shown raw.
            holder.setText(R.id.item_item_sales_price,CommonHelper.formatPrice(item.getPrice(),true));
        }
        if (!TextUtils.isEmpty(item.getNum())) {
            holder.setText(R.id.item_item_sales_number, "采购数量：" + item.getNum());
        }
    }
}
