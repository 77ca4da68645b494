/*
 * Fills one row per returned part with name, brand, OE number, return price and return quantity.
 * It uses the same view ids and labels as SalesDetailsAdapter but takes its layout from the
 * caller; SalesReturnFirstAdapter uses it for each supplier's parts.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SalesReturnLastAdapter extends BaseQuickAdapter<SalesDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> {

    public SalesReturnLastAdapter(int layoutResId, List<SalesDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item) {

        helper.setText(R.id.item_item_sales_name,item.getName());
        helper.setText(R.id.item_item_sales_pin,("品牌："+item.getBrand()));
        helper.setText(R.id.item_item_sales_oe,("OE号："+item.getOe()));
        // The price is shown just as the getter returns it after the ￥ sign, with no formatting or
        // rounding.
        helper.setText(R.id.item_item_sales_price,("￥"+item.getReturn_price()));
        helper.setText(R.id.item_item_sales_number,("退货数量："+item.getReturn_num()));


    }
}
