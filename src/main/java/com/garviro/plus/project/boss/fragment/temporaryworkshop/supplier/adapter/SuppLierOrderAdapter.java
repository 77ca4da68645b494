/*
 * Binds each purchase-order record to a list row: plate number, brand image and name, a status
 * label, quantity, amount and creation time. Taps on the whole row go to the one listener set
 * through setOnOrderClickListener. That listener is read at tap time, so it can be set or replaced
 * after rows are bound.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SuppLierOrderBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SuppLierOrderAdapter extends BaseQuickAdapter<SuppLierOrderBean.DataBean.PurchaseListBean> {

    /**
     * Optional: when it is null, row taps do nothing, because onClick checks it before calling.
     */
    OnOrderClickListener clickListener;

    public SuppLierOrderAdapter(int layoutResId, List<SuppLierOrderBean.DataBean.PurchaseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuppLierOrderBean.DataBean.PurchaseListBean item_order) {
        helper.setText(R.id.pu_re_num,item_order.getCar_number());

        ImageView pu_image = (ImageView) helper.getView(R.id.pu_iamge);
        ImageLoader.getInstance().loadImage(item_order.getBrand_img(),pu_image,true);
        helper.setText(R.id.pu_name,item_order.getCar_brand());

        // Status codes "1" to "5" map to awaiting payment, paid awaiting shipment, receiving,
        // completed and closed. Any other code leaves take_price_text as it was.
        String status = item_order.getStatus();
        if(status.equals("1")){
            helper.setText(R.id.take_price_text, "待付款");
        }else if(status.equals("2")){
            helper.setText(R.id.take_price_text, "已付款，待发货");
        }else if(status.equals("3")){
            helper.setText(R.id.take_price_text, "收货中");
        }else if(status.equals("4")){
            helper.setText(R.id.take_price_text, "已完成");
        }else if(status.equals("5")){
            helper.setText(R.id.take_price_text, "已关闭");
        }
        helper.setText(R.id.my_item_number,"数量:" + item_order.getPurchase_count());
        helper.setText(R.id.my_item_price,"金额:" + item_order.getPurchase_price());
        helper.setText(R.id.my_item_time,item_order.getCreate_time());

        // A new click listener is attached on every bind, so a recycled row reports the item it
        // currently shows, not an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onOrderClick(item_order);

                }
            }
        });

    }

    public void setOnOrderClickListener(OnOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(SuppLierOrderBean.DataBean.PurchaseListBean data);
    }

}
