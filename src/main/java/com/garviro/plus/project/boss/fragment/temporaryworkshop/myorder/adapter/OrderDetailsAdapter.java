/*
 * Binds one row per supplier with its logo and name, plus a nested list of that supplier's
 * purchased parts drawn by OrderDetailsNextAdapter. A tap on the supplier row reports its name,
 * contact name and phone to an optional OnSupplierClickListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<MyOrderDetailsBean.DataBean.SupplierInfoBean> {
    OnSupplierClickListener listener;
    public interface OnSupplierClickListener {
        void onSupplierClick(String sname, String owner, String mobile);
    }
    public OrderDetailsAdapter(int layoutResId, List<MyOrderDetailsBean.DataBean.SupplierInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderDetailsBean.DataBean.SupplierInfoBean item) {
        // 设置供应商Logo和名称
        ImageLoader.getInstance().loadImage(item.getSupplier_logo(), holder.getView(R.id.stay_image), true);
        holder.setText(R.id.details_name, item.getSname());

        // 配置内层RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous supplier's parts.
        RecyclerView recyclerView = holder.getView(R.id.content);
        recyclerView.setLayoutManager(layoutManager);
        // The inner adapter starts with no data and returnMode false, so its rows show purchase
        // quantities; the parts are supplied only after it is attached.
        OrderDetailsNextAdapter order = new OrderDetailsNextAdapter(R.layout.item_sales_return_item,null);
        recyclerView.setAdapter(order);


        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list instead.
        recyclerView.setNestedScrollingEnabled(false);
        order.setNewData(item.getPurchase_parts_info());
        // 设置点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The third argument comes from getSphone, not getMobile.
                    listener.onSupplierClick(
                            item.getSname(),
                            item.getLink_name(),
                            item.getSphone()
                    );
                }
            }
        });

    }



    public void setOnSupplierClickListener(OnSupplierClickListener listener) {
        this.listener = listener;
    }
}
