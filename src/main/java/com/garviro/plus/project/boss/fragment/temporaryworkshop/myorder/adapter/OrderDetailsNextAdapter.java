/*
 * Binds purchased-part rows with name, brand, OE number and original price. The quantity line
 * shows either a return quantity from getNum or a purchase quantity from getBuy_num, as chosen by
 * returnMode.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class OrderDetailsNextAdapter extends BaseQuickAdapter<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> {
    private boolean returnMode = false;

    /**
     * Only sets the flag; rows already bound keep their text until rebound, so set it before data
     * is supplied or refresh the list afterwards.
     */
    public void setReturnMode(boolean returnMode) {
        this.returnMode = returnMode;
    }
    public OrderDetailsNextAdapter(int layoutResId, List<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item) {
        holder.setText(R.id.item_item_sales_name, item.getName());
        holder.setText(R.id.item_item_sales_pin,"品牌："+ item.getBrand());
        holder.setText(R.id.item_item_sales_oe,"OE号："+ item.getOe());
        // The price is shown as the raw string after the yuan sign, with no formatting.
        holder.setText(R.id.item_item_sales_price,"￥"+ item.getOriginal_price());
        if (returnMode) {
            holder.setText(R.id.item_item_sales_number, "退货数量：" + item.getNum());
        } else {
            holder.setText(R.id.item_item_sales_number, "采购数量：" + item.getBuy_num());
        }
    }

}
