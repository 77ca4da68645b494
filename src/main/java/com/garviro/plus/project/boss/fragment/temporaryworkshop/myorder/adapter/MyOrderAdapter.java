/*
 * Binds purchase-order rows with supplier, plate number, brand, part list and time, then maps
 * status codes "1" to "5" onto a status label and colour and onto the text, look and visibility of
 * two action buttons. Taps on the row and on each button are forwarded to one optional
 * OnOrderActionListener, each passing the row's bean. The buttons raise the same callbacks
 * whatever the status, so the listener has to inspect the bean's status to decide what to do.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import android.graphics.Color;
import android.view.View;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.PurchaseListBean> {

    /**
     * Null until setOnOrderActionListener is called; every click handler checks it, so taps before
     * then are ignored.
     */
    OnOrderActionListener listener;

    public interface OnOrderActionListener {
        void onItemClick(MyOrderBean.DataBean.PurchaseListBean bean);
        void onCancelOrder(MyOrderBean.DataBean.PurchaseListBean bean);
        void onPayClick(MyOrderBean.DataBean.PurchaseListBean bean);
        void onStatusChanged(MyOrderBean.DataBean.PurchaseListBean bean);
        void onCancelClick(MyOrderBean.DataBean.PurchaseListBean bean);
        void onRefreshList(MyOrderBean.DataBean.PurchaseListBean bean);
        void onCompleteOrder(MyOrderBean.DataBean.PurchaseListBean bean);
    }


    public MyOrderAdapter(int layoutResId, List<MyOrderBean.DataBean.PurchaseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderBean.DataBean.PurchaseListBean item) {
        holder.setText(R.id.item_order_name, item.getSname());
        holder.setText(R.id.item_text_number, item.getLicense_number());
        holder.setText(R.id.item_order_band_name, item.getCar_brand());
        holder.setText(R.id.item_order_title, item.getPplist());
        holder.setText(R.id.item_order_time, item.getCreate_time());

        // Status values are compared as strings; a value outside "1" to "5" matches no branch, so
        // the status label and both buttons keep whatever this recycled row last showed.
        String status = item.getStatus();
        if (status.equals("1")) {
            holder.setText(R.id.item_order_status, "待付款");
            holder.getView(R.id.text_right).setVisibility(View.VISIBLE);
            holder.getView(R.id.text_left).setVisibility(View.VISIBLE);
            holder.setText(R.id.text_right, "立即支付");
            holder.setText(R.id.text_left, "取消订单");
            // Each branch rewrites the status colour and the right button's text colour and
            // background, because a recycled row still carries the previous status's look.
            holder.setTextColor(R.id.item_order_status, Color.parseColor("#F57123"));
            holder.setTextColor(R.id.text_right, Color.parseColor("#FFFFFF"));
            holder.c(R.id.text_right, R.drawable.shape_b);
        } else if (status.equals("2")) {

            holder.setText(R.id.item_order_status, "已付款，待发货");
            holder.setTextColor(R.id.item_order_status, Color.parseColor("#4A90E2"));
            holder.setText(R.id.text_right, "联系供应商");
            holder.setTextColor(R.id.text_right, Color.parseColor("#4A90E2"));
            holder.c(R.id.text_right, R.drawable.shape_blue);
            holder.getView(R.id.text_right).setVisibility(View.VISIBLE);
            holder.getView(R.id.text_left).setVisibility(View.VISIBLE);
            // When is_cancel is "1" the cancel button becomes INVISIBLE rather than GONE, so it
            // keeps its space and the right button does not shift.
            if (item.getIs_cancel().equals("1")){
                holder.getView(R.id.text_left).setVisibility(View.INVISIBLE);
            }else {
                holder.getView(R.id.text_left).setVisibility(View.VISIBLE);
            }
        } else if (status.equals("3")) {
            holder.setText(R.id.item_order_status, "待收货");
            holder.setTextColor(R.id.item_order_status, Color.parseColor("#4A90E2"));
            holder.setText(R.id.text_right, "确认收货");
            holder.setTextColor(R.id.text_right, Color.parseColor("#fcfcfc"));
            holder.c(R.id.text_right, R.drawable.shape_b);
            // Here and for status "4" the left button is GONE and takes no space, unlike statuses
            // "2" and "5", where it is only INVISIBLE.
            holder.getView(R.id.text_left).setVisibility(View.GONE);
            holder.getView(R.id.text_right).setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            holder.setText(R.id.item_order_status, "已完成");
            holder.setTextColor(R.id.item_order_status, Color.parseColor("#87BF46"));
            holder.setText(R.id.text_right, "退货");
            holder.setTextColor(R.id.text_right, Color.parseColor("#4A90E2"));
            holder.c(R.id.text_right, R.drawable.shape_blue);
            holder.getView(R.id.text_right).setVisibility(View.VISIBLE);
            holder.getView(R.id.text_left).setVisibility(View.GONE);
        } else if (status.equals("5")) {
            holder.setText(R.id.item_order_status, "已关闭");
            holder.setTextColor(R.id.item_order_status, Color.parseColor("#4A90E2"));
            holder.setText(R.id.text_right, "查看订单");
            holder.setTextColor(R.id.text_right, Color.parseColor("#4A90E2"));
            holder.c(R.id.text_right, R.drawable.shape_blue);
            holder.getView(R.id.text_right).setVisibility(View.VISIBLE);
            holder.getView(R.id.text_left).setVisibility(View.INVISIBLE);
        }

        ImageLoader.getInstance().loadImage(item.getSupplier_logo(),holder.getView(R.id.item_order_image),true);
        ImageLoader.getInstance().loadImage(item.getBrand_img(),holder.getView(R.id.item_image_band),true);

        // Set item click listener
        holder.getView(R.id.re_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        // The right button fires four callbacks in a fixed order (pay, status change, list
        // refresh, complete) for every status, whether its label reads pay, contact, confirm
        // receipt, return or view.
        holder.getView(R.id.text_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClick(item);
                    listener.onStatusChanged(item);
                    listener.onRefreshList(item);
                    listener.onCompleteOrder(item);
                }

            }
        });

        // The left button fires onCancelOrder and then onCancelClick with the same bean.
        holder.getView(R.id.text_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelOrder(item); // 处理取消订单的逻辑
                    listener.onCancelClick(item);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }
}
