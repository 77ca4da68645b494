/*
 * Binds one returned part inside a return order card from SalesReturnAdapter: an image, then the
 * name, brand, OE number, return price and quantity with their labels.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesReturnBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SalesReturnNextAdapter extends BaseQuickAdapter<SalesReturnBean.DataBean.PurchaseListBean.PurchasePartsReturnBean> {

    public SalesReturnNextAdapter(int layoutResId, List<SalesReturnBean.DataBean.PurchaseListBean.PurchasePartsReturnBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SalesReturnBean.DataBean.PurchaseListBean.PurchasePartsReturnBean item) {

        // 加载图片
        if (item.getImage_info().equals("")) {
            ImageLoader.getInstance().loadImage(String.valueOf(R.drawable.error), (ImageView) helper.getView(R.id.item_item_sales_image), true);
        } else {
            ImageLoader.getInstance().loadImage(item.getImage_info(), (ImageView) helper.getView(R.id.item_item_sales_image), true);
        }

        // The text fields use the same ids and labels as SalesReturnLastAdapter, which is what
        // lets both bind into item_sales_return_item.
        helper.setText(R.id.item_item_sales_name, item.getName());
        helper.setText(R.id.item_item_sales_pin, ("品牌：" + item.getBrand()));
        helper.setText(R.id.item_item_sales_oe, ("OE号：" + item.getOe()));
        helper.setText(R.id.item_item_sales_price, ("￥" + item.getReturn_price()));
        helper.setText(R.id.item_item_sales_number, ("退货数量：" + item.getReturn_num()));
    }
}
