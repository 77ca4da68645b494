/*
 * Binds one returned part per row: its name, then brand, OE number, return price and return
 * quantity, each prefixed with its Chinese label or the ￥ sign.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

public class SalesDetailsAdapter extends BaseQuickAdapter<SalesDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> {

    @Override
    protected void convert(BaseViewHolder helper, SalesDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item) {

        helper.setText(R.id.item_item_sales_name,item.getName());
        helper.setText(R.id.item_item_sales_pin,("品牌："+item.getBrand()));
        helper.setText(R.id.item_item_sales_oe,("OE号："+item.getOe()));
        // String concatenation turns a null getter result into the text null, so a missing price
        // shows as ￥null.
        helper.setText(R.id.item_item_sales_price,("￥"+item.getReturn_price()));
        helper.setText(R.id.item_item_sales_number,("退货数量："+item.getReturn_num()));

    }

    /**
     * Starts with a null data list, so rows must be supplied later, as the other adapters here do
     * with setNewData.
     */
    protected SalesDetailsAdapter() {
        super(0, null);
    }
}
