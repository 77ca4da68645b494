/*
 * Renders supplier contact rows with the contact name, a partly hidden mobile number and the
 * address, and reports any row tap to an optional OnAddressClickListener with no arguments.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

public class MyorderAddressAdapter extends BaseQuickAdapter<MyOrderDetailsBean.DataBean.SupplierInfoBean> {
    /**
     * The base adapter receives layout id 0 and a null list; the protected constructor limits
     * creation to subclasses and same-package code.
     */
    protected MyorderAddressAdapter() {
        super(0,null);
    }

    /**
     * No setter is defined here, so only same-package code can assign this field; while it is
     * null, taps are ignored.
     */
    MyorderAddressAdapter.OnAddressClickListener listener;

    public interface OnAddressClickListener {
        void onAddressClick();
    }
    @Override
    protected void convert(BaseViewHolder holder, MyOrderDetailsBean.DataBean.SupplierInfoBean item) {
        // 设置姓名
        holder.setText(R.id.return_sales, item.getLink_name());

        // 设置电话并保护隐私
        String phoneNumber = item.getMobile();
        // Characters 3 to 6 are replaced by four asterisks; a null mobile number, or one shorter
        // than 7 characters, makes this line throw.
        String protectedPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
        holder.setText(R.id.return_number, protectedPhone);

        // 设置地址
        holder.setText(R.id.address, item.getAddress());

        // 设置整个 Item 的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddressClick(); // 调用外部的事件回调
                }
            }
        });
    }

}
