/*
 * Renders one purchase summary per supplier with avatar, name, return-policy and delivery labels,
 * item count and subtotal. Each card also holds a nested vertical list of that supplier's parts,
 * bound by SureTakeBuNextAdapter. Tapping anywhere on the card passes the supplier's mobile to an
 * optional listener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.PurchasePreBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SureTakeBuAdapter extends BaseQuickAdapter<PurchasePreBean.DataBean.ListBean> {
    public SureTakeBuAdapter(int layoutResId, List<PurchasePreBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, final PurchasePreBean.DataBean.ListBean bean) {
        ImageLoader.getInstance().loadImage(bean.getSupplier_avatar(), (ImageView) holder.getView(R.id.suretake_img), true);
        holder.setText(R.id.suretake_name, bean.getSupplier_name());
        // getReturn_policy and getSend_type are called with equals directly on the value, so a
        // null value throws here.
        if(bean.getReturn_policy().equals("1")){
            holder.setText(R.id.suretake_th_type, "7天不影响二次销售包退");
        }else{
            holder.setText(R.id.suretake_th_type, "线下协商");
        }
        holder.setText(R.id.suretake_th_type, "线下商议");
        holder.setText(R.id.suretake_ps_type, "货到付款");
        holder.setText(R.id.suretake_discounts, "￥0.00");
        // A send type of "1" shows self delivery and any other value shows logistics, replacing
        // the cash-on-delivery text set just above.
        if(bean.getSend_type().equals("1")){
            holder.setText(R.id.suretake_ps_type, "自主配送");
        }else {
            holder.setText(R.id.suretake_ps_type, "物流");
        }
        holder.setText(R.id.suretake_num, "共" + bean.getSubnum() + "件");
        // ".00" is appended to the subtotal as text, so a subtotal of "120" shows as "¥120.00".
        holder.setText(R.id.suretake_play, "¥" + bean.getSubtotal() + ".00");
        RecyclerView list = holder.getView(R.id.suretake_item_list);
        // A new child adapter is built on every bind, so a recycled card always lists the current
        // supplier's parts.
        SureTakeBuNextAdapter adapter = new SureTakeBuNextAdapter(R.layout.item_sales_return_item, bean.getParts());
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        list.setAdapter(adapter);
        // Nested scrolling is turned off so the inner list moves with the outer list instead of
        // scrolling on its own.
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(manager);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileListener!= null) {
                    mobileListener.onMobileClick(bean.getMobile());
                }
            }
        });
    }
    // 点击回调接口
    public interface OnMobileClickListener {
        void onMobileClick(String mobile);
    }

    OnMobileClickListener mobileListener;
    
    public void setMobileListener(OnMobileClickListener listener) {
        this.mobileListener = listener;
    }
}
