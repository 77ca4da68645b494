/*
 * Binds past-sale rows showing the sale date, price, brand logo and car type. Each row has a
 * use-price button that reports that price to the listener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ReferencePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryPriceAdapter extends BaseQuickAdapter<ReferencePriceBean.DataBean.HistoryBean.SameListBean> {

    public PriceListener listener;

    public interface PriceListener {
        void onPriceSelected(String pickPrice);
    }

    public void setListener(PriceListener listener) {
        this.listener = listener;
    }

    public HistoryPriceAdapter(int layoutResId, List<ReferencePriceBean.DataBean.HistoryBean.SameListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferencePriceBean.DataBean.HistoryBean.SameListBean item) {
        // Drops the first five characters and turns the remaining dash into "月", so a "yyyy-MM-dd"
        // value becomes "MM月dd". The value needs at least five characters, or substring throws.
        String createTime = item.getCreate_time().substring(5).replace("-", "月");
        ImageView imgHisFlag = (ImageView) helper.getView(R.id.imgHisFlag);
        helper.setText(R.id.tvHisDate, String.format("%s售出", createTime))
                .setText(R.id.tvHisPrice, String.format("￥%s",item.getPrice()));
        // The brand image is loaded through the shared ImageLoader instance into the row's flag
        // view.
        ImageLoader.getInstance().loadImage(item.getBrand_img(),imgHisFlag,true);
        helper.setText(R.id.tvCarBrand, item.getCar_type());
        // The listener is read at tap time, and while it is null the tap is dropped.
        helper.getView(R.id.tvUsePrice).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPriceSelected(item.getPrice());
            }
        });
    }
}
