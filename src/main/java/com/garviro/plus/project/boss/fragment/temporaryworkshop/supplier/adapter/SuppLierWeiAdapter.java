/*
 * Binds supplier records to rows showing name, contact and phone, purchase count and amount,
 * without the badges that SuppLierUserAdapter sets. Taps on re_bottom go to one shared listener,
 * which receives the supplier code and status.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SupplierUserBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SuppLierWeiAdapter extends BaseQuickAdapter<SupplierUserBean.DataBean.SupplierListBean> {

    /**
     * Must be set through setOnSupplierClickListener before a row is tapped, since onClick calls
     * it without a null check.
     */
    OnSupplierClickListener clickListener;

    public SuppLierWeiAdapter(int layoutResId, List<SupplierUserBean.DataBean.SupplierListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierUserBean.DataBean.SupplierListBean item) {
        helper.setText(R.id.text_name, item.getSupplier_name());

        helper.setText(R.id.text_name_number, item.getLink_name() + " " + item.getSupplier_phone());
        helper.setText(R.id.text_number, "采购次数：" + item.getPurchase_count());
        helper.setText(R.id.text_price, "采购金额：￥" + item.getPurchase_money());
        helper.getView(R.id.re_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebound on every convert, so it receives the item the row shows
                // now, even after recycling.
                clickListener.onSupplierClick(item.getSupplier_code(),item.getStatus());
            }
        });
    }

    public void setOnSupplierClickListener(OnSupplierClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnSupplierClickListener {
        void onSupplierClick(String id, String status);
    }

}
