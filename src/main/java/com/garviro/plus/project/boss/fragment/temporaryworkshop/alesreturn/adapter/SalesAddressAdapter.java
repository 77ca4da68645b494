/*
 * Binds one supplier contact row per SupplierInfoBean, showing the link name, a masked mobile
 * number and the address. A tap on details_price reports the unmasked name, phone and address
 * through OnAddressClickListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

public class  SalesAddressAdapter extends BaseQuickAdapter<SalesDetailsBean.DataBean.SupplierInfoBean> {

    /**
     * This field is package-private and nothing here assigns it, so it stays null unless code in
     * the same package sets it; until then taps are ignored.
     */
    OnAddressClickListener listener;


    public interface OnAddressClickListener{

        void onAddressClick(String name,String phone,String address);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesDetailsBean.DataBean.SupplierInfoBean item) {

        helper.setText(R.id.return_sales,item.getLink_name());
        String mobile=item.getMobile();
        // Keeps the first three characters and everything from index seven on, so 13812345678
        // becomes 138****5678. It needs a non-null number of at least seven characters.
        String maskedMobile=mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length());

        helper.setText(R.id.return_number,maskedMobile);
        helper.setText(R.id.address,item.getAddress());

        helper.getView(R.id.details_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){

                    listener.onAddressClick(item.getLink_name(),item.getMobile(),item.getAddress());
                }

            }
        });

    }

    protected SalesAddressAdapter() {
        super(R.layout.item_sales_address, null);
    }
}
