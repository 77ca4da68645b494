/*
 * Binds price request rows: plate number, car type and spec, time, brand logo, a response status
 * block and a new-quote mark. A response_num of "0" shows the waiting state in orange, and any
 * other value shows the count in blue. The action button passes the row to the QuoteClickListener
 * when one is set.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class MyTakePriceAdapter extends BaseQuickAdapter<TakePriceBean.DataBean.ListBean> {
    /**
     * Read at tap time, so setListener may be called after rows are bound.
     */
    MyTakePriceAdapter.QuoteClickListener listener;

    public MyTakePriceAdapter(int layoutResId, List<TakePriceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TakePriceBean.DataBean.ListBean item) {

        // The plate view is hidden for an empty or null plate and shown again otherwise, since
        // rows are recycled.
        if (TextUtils.isEmpty(item.getCar_number())) {
            helper.getView(R.id.pu_re_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.pu_re_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.pu_re_num, item.getCar_number());
        }
        helper.setText(R.id.pu_name, item.getCar_type());
        helper.setText(R.id.pu_re_contents, item.getCars_spec());
        helper.setText(R.id.my_item_time, item.getCreate_time());
        ImageLoader.getInstance().loadImage(item.getBrand_img(), (ImageView) helper.getView(R.id.pu_iamge),true);
        // getResponse_num must not be null; the string "0" means no replies yet and hides the
        // quote label.
        if (item.getResponse_num().equals("0")) {
            helper.setText(R.id.pu_go_time, "等待报价中...");
            helper.setText(R.id.select_foctory, "询价详情");
            helper.setTextColor(R.id.pu_go_time, Color.parseColor("#"+"F57123"));
            helper.setTextColor(R.id.select_foctory, Color.parseColor("#"+"F57123"));
            helper.c(R.id.select_foctory,R.drawable.shape_take_price);
            helper.getView(R.id.take_price_text).setVisibility(View.GONE);
        } else {
            // Any other value is shown after the label, e.g. "3" gives "报价:" followed by 3, with a
            // blue "查看报价" button.
            helper.getView(R.id.take_price_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.take_price_text, "报价:");
            helper.setText(R.id.pu_go_time, item.getResponse_num());
            helper.setText(R.id.select_foctory, "查看报价");
            helper.setTextColor(R.id.select_foctory, Color.parseColor("#"+"4A90E2"));
            helper.c(R.id.select_foctory,R.drawable.re_fg_bg_cricle);
        }
        // getNew_quote must not be null; only "1" sets this image, other values clear what the
        // recycled row showed.
        if(item.getNew_quote().equals("1")) {
            ImageLoader.getInstance().loadImage(String.valueOf(R.drawable.group_three), (ImageView) helper.getView(R.id.image),true);
        } else {
            ((ImageView) helper.getView(R.id.image)).setImageDrawable(null);
        }
        // The listener is checked when tapped, so taps before setListener are ignored.
        helper.getView(R.id.select_foctory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onQuoteClick(item);
                }
            }
        });
    }

    public void setListener(MyTakePriceAdapter.QuoteClickListener listener) {
        this.listener = listener;
    }

    public interface QuoteClickListener {
        void onQuoteClick(TakePriceBean.DataBean.ListBean item);
    }
}
