/*
 * Binds purchase-price rows: each row shows an image, a factory name and either a single price or
 * a min–max range, and a range row can be tapped to expand a nested list built from its price
 * entries. Price choices from the row's use-price button and from the nested list both reach the
 * same PriceSelectListener. That listener is read at click time, so it can be set before or after
 * rows are bound.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.PurcharsePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class PurchasePriceAdapter extends BaseQuickAdapter<PurcharsePriceBean.DataBean.ListBean> {

    /**
     * Public and nullable; every click path checks it for null, so rows bound before a listener is
     * set still report once it is assigned.
     */
    public PriceSelectListener priceListener;

    public PurchasePriceAdapter(int layoutResId, List<PurcharsePriceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurcharsePriceBean.DataBean.ListBean item) {

        ImageView mImageView = helper.getView(R.id.imgPurchase);
        final ImageView mImgArrow = helper.getView(R.id.imgArrow);
        final RecyclerView mRecyclerView = helper.getView(R.id.purcharsItemRecycler);

        ImageLoader.getInstance().loadImage(item.getImg(),mImageView,true);

        helper.setText(R.id.tvRefName,item.getFactory());

        // A row is a range only when the two price strings differ (TextUtils.equals treats two
        // nulls as equal) and the price list has entries; e.g. min "80" and max "120" with two
        // entries shows "￥80-￥120", while min and max both "100" shows "￥100".
        boolean is_scope = !(TextUtils.equals(item.getMax_price(),item.getMin_price()));

        is_scope = is_scope && item.getPrice_list().size() > 0;

        if (is_scope){
            helper.setText(R.id.tvRefPrice,String.format("￥%s-￥%s",item.getMin_price(),item.getMax_price()));
        }else {
            helper.setText(R.id.tvRefPrice,String.format("￥%s",item.getMin_price()));
        }

        //重置控件状态/排除多类型加载时布局复用导致的混乱
        mRecyclerView.setVisibility(View.GONE);
        mImgArrow.setImageResource(R.drawable.ic_arrow_bottom_black);
        if (is_scope){
            helper.setText(R.id.tvPurchaseTip,"采购价区间：");
            helper.getView(R.id.tvUsePrice).setVisibility(View.GONE);
            helper.getView(R.id.tvAddOrderPrice).setVisibility(View.GONE);
            helper.getView(R.id.imgArrow).setVisibility(View.VISIBLE);
            // Only range rows get a nested adapter; single-price rows leave whatever adapter a
            // recycled RecyclerView already holds, but that list stays hidden.
            bindPriceItems(mRecyclerView,item.getPrice_list());
        }else {
            helper.setText(R.id.tvPurchaseTip,"采购价：");
            helper.getView(R.id.tvUsePrice).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvAddOrderPrice).setVisibility(View.GONE);
            helper.getView(R.id.imgArrow).setVisibility(View.GONE);
        }

        //条目点击事件
        final boolean finalIs_scope = is_scope;
        helper.convertView.setOnClickListener(v -> {
            // Non-range rows ignore row taps; range rows flip the nested list between VISIBLE and
            // GONE and swap the arrow icon to match.
            if (finalIs_scope){
                int visibility = 0;
                if (helper.getView(R.id.purcharsItemRecycler).getVisibility() == View.VISIBLE) visibility = View.GONE;
                else visibility = View.VISIBLE;

                helper.getView(R.id.purcharsItemRecycler).setVisibility(visibility);
                mImgArrow.setImageResource(visibility == View.VISIBLE ? R.drawable.ic_arrow_top_black : R.drawable.ic_arrow_bottom_black);
            }
        });

        //使用采购价点击
        helper.getView(R.id.tvUsePrice).setOnClickListener(v -> {
            if (priceListener != null){
                priceListener.onPriceSelected(item.getMin_price());
            }
        });
        //添加采购价点击
        helper.getView(R.id.tvAddOrderPrice).setOnClickListener(v -> {

        });
    }

    /**
     * Builds a fresh vertical list adapter for the nested price entries on each bind, and relays a
     * picked entry's price to priceListener.
     */
    private void bindPriceItems(RecyclerView mRecyclerView, List<PurcharsePriceBean.DataBean.ListBean.PriceListBean> priceList) {
        PurchaseItemAdapter adapter = new PurchaseItemAdapter(R.layout.fragment_jsc_purchase_list_item,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setListener(price -> {
            if (priceListener != null) priceListener.onPriceSelected(price);
        });
        adapter.setNewData(priceList);
        mRecyclerView.setAdapter(adapter);
    }

    public void setPriceListener(PriceSelectListener priceListener) {
        this.priceListener = priceListener;
    }

    public interface PriceSelectListener{
        void onPriceSelected(String price);
    }
}
