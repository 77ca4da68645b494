/*
 * Binds supplier records to rows showing name, contact and phone, purchase count and purchase
 * amount, plus two badges driven by the auth flag and the status. Taps on the re_bottom area go to
 * one shared OnSupplierClickListener, which receives the supplier code and status.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SupplierUserBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SuppLierUserAdapter extends BaseQuickAdapter<SupplierUserBean.DataBean.SupplierListBean> {

    OnSupplierClickListener clickListener;

    public SuppLierUserAdapter(int layoutResId, List<SupplierUserBean.DataBean.SupplierListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierUserBean.DataBean.SupplierListBean item) {

        // An is_auth of "0" hides the vins badge with GONE, which frees its space; any other value
        // shows it.
        if(item.getIs_auth().equals("0")){
            helper.getView(R.id.vins).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.vins).setVisibility(View.VISIBLE);
        }

        // Status "2" shows stop_user. Other statuses use INVISIBLE, so the row keeps the badge's
        // space either way.
        if(item.getStatus().equals("2")){
            helper.getView(R.id.stop_user).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.stop_user).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.text_name, item.getSupplier_name());
        helper.setText(R.id.text_name_number, item.getLink_name() + " " + item.getSupplier_phone());
        helper.setText(R.id.text_number, "采购次数：" + item.getPurchase_count());
        helper.setText(R.id.text_price, "采购金额：￥" + item.getPurchase_money());
        // onClick calls clickListener without a null check, so setOnSupplierClickListener must be
        // called before any row is tapped.
        helper.getView(R.id.re_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
