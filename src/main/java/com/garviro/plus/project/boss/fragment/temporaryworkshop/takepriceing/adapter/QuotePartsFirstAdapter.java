/*
 * Shows one requested part per row and nests a QuotePartsLastAdapter inside it that lists the
 * suppliers quoting that part. Each bind creates a fresh nested adapter and hands it the part, the
 * shared QuotePriceFragment and the part's suppliers. Image clicks from the nested list are passed
 * up through this adapter's PartsImageListener. Tapping a row collapses or expands its supplier
 * list and swaps the arrow icon and background. setFragment has to be called before rows bind,
 * because the nested adapter reads selected ids from the fragment while binding.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeAccPriceBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.QuotePriceFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class QuotePartsFirstAdapter extends BaseQuickAdapter<TakeAccPriceBean.DataBean.PartsListBean> {
    /**
     * Passed on to every nested supplier adapter, which reads the current selection from it.
     */
    private QuotePriceFragment fragment;

    public void setFragment(QuotePriceFragment fragment) {
        this.fragment = fragment;
    }


    public QuotePartsFirstAdapter(int layoutResId, List<TakeAccPriceBean.DataBean.PartsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, TakeAccPriceBean.DataBean.PartsListBean item) {
        baseViewHolder.setText(R.id.quo_name,item.getName());
        baseViewHolder.setText(R.id.oe_number,"OE号："+item.getOe());

        baseViewHolder.setText(R.id.quo_name,item.getName());
        baseViewHolder.setText(R.id.quo_num,"*"+item.getNum());


        final RecyclerView recyclerView=baseViewHolder.getView(R.id.contents);
        final ImageView topImage = baseViewHolder.getView(R.id.quo_top);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The part and the fragment are set before setNewData supplies the suppliers, since the
        // nested convert reads both for each supplier row.
        QuotePartsLastAdapter quotePartsLastAdapter=new QuotePartsLastAdapter(R.layout.item_quo,null);
        quotePartsLastAdapter.setPartsBean(item);
        quotePartsLastAdapter.setFragment(fragment);
        recyclerView.setAdapter(quotePartsLastAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        quotePartsLastAdapter.setNewData(item.getSuppliers());
        quotePartsLastAdapter.setListener(new QuotePartsLastAdapter.SupplierImageListener() {
            @Override
            public void onImageClick(String imageUrl) {
                // With no listener set, image taps from the nested rows are dropped.
                if (listener != null) {
                    listener.onImageClick(imageUrl);
                }
            }
        });

        final RelativeLayout centerLayout=baseViewHolder.getView(R.id.re_center);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's own list visibility decides whether a tap collapses or expands it.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    topImage.setImageResource(R.drawable.next_bottm);
                    recyclerView.setVisibility(View.GONE);
                    centerLayout.setBackgroundResource(R.drawable.shape_re_vf);
                } else {
                    topImage.setImageResource(R.drawable.next_top);

                    recyclerView.setVisibility(View.VISIBLE);
                    centerLayout.setBackgroundResource(R.drawable.shape_bg);
                }
            }
        });


    }

    /**
     * Receives image URLs from any supplier row under any part, and is set by the host through
     * setListener.
     */
    PartsImageListener listener;

    public interface PartsImageListener{
        void onImageClick(String imageUrl);

    }
    public void setListener(QuotePartsFirstAdapter.PartsImageListener listener){
        this.listener=listener;
    }




}
