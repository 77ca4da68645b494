/*
 * Binds each quote source of an AccTakePriceBean to a row with its name, image and quote result,
 * and forwards taps to an optional listener. The result comes from the source's quote info: its
 * status picks the display branch, and its price and message fill the texts.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.AccTakePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class IsokDeatailsAdapter extends BaseQuickAdapter<AccTakePriceBean.DataBean.QuoteSourceBean> {
    public IsokDeatailsAdapter(int layoutResId, List<AccTakePriceBean.DataBean.QuoteSourceBean> data) {
        super(layoutResId, data);
    }

    /**
     * Set through setItemListener. While it is null, taps are ignored.
     */
    IsokDetailsItemListener itemListener;
    @Override
    protected void convert(BaseViewHolder holder, final AccTakePriceBean.DataBean.QuoteSourceBean quoteSourceBean) {
        holder.setText(R.id.name, quoteSourceBean.getSource_name());
        ImageLoader.getInstance().loadImage(quoteSourceBean.getSource_img(), ((ImageView) holder.getView(R.id.image)), true);
        // getQuote_info must be non-null here. quote_status must also be non-null, because equals
        // is called on it below.
        String price = quoteSourceBean.getQuote_info().getPrice();
        String quote_status = quoteSourceBean.getQuote_info().getQuote_status();

        // Status "1" shows the price with a yuan sign, and "2" shows a failure. Any other status
        // clears the text, shows pro and hides the title.
        if (quote_status.equals("1")) {
            // For example, a price of "980" is displayed as "￥980".
            holder.setText(R.id.text, "￥"+price);

            holder.getView(R.id.pro).setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.text, Color.parseColor("#F57123"));
            holder.getView(R.id.title).setVisibility(View.GONE);
        } else if(quote_status.equals("2")){
            holder.setText(R.id.text, "报价失败");
            holder.getView(R.id.pro).setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.text, Color.parseColor("#F57123"));
            // A null or empty message shows the placeholder reason, so the reason line is never
            // blank.
            if(TextUtils.isEmpty(quoteSourceBean.getQuote_info().getQuote_msg())){
                holder.setText(R.id.title, "失败原因:" +"暂无");
            }else{
                holder.setText(R.id.title, "失败原因:" + quoteSourceBean.getQuote_info().getQuote_msg());
            }

            holder.getView(R.id.title).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.text, "");
            holder.getView(R.id.pro).setVisibility(View.VISIBLE);
            holder.getView(R.id.title).setVisibility(View.GONE);
        }

        // A fresh handler on each bind keeps the tap tied to the bean this row shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemSelected(quoteSourceBean);
                }
            }
        });
    }
    public void setItemListener(IsokDetailsItemListener listener) {
        this.itemListener = listener;
    }
    public interface IsokDetailsItemListener{
        public void onItemSelected(AccTakePriceBean.DataBean.QuoteSourceBean quoteSourceBean);

    }
}
