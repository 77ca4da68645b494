/*
 * Binds rows from the other-car history list the same way HistoryPriceAdapter binds its rows: sale
 * date, price, brand logo and car type. A use-price button reports the row's price to the
 * listener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ReferencePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryPriceOtherCarAdapter extends BaseQuickAdapter<ReferencePriceBean.DataBean.HistoryBean.OtherListBean> {
    public OtherCarPriceListener listener;

    public interface OtherCarPriceListener {
        void onPriceSelected(String pickPrice);
    }

    public void setListener(OtherCarPriceListener listener) {
        this.listener = listener;
    }

    public HistoryPriceOtherCarAdapter(int layoutResId, List<ReferencePriceBean.DataBean.HistoryBean.OtherListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferencePriceBean.DataBean.HistoryBean.OtherListBean item) {
        // Cuts the first five characters and replaces the remaining dash with "月", so "yyyy-MM-dd"
        // becomes "MM月dd". Fewer than five characters makes substring throw.
        String createTime = item.getCreate_time().substring(5).replace("-", "月");
        ImageView imgHisFlag = (ImageView) helper.getView(R.id.imgHisFlag);
        helper.setText(R.id.tvHisDate, String.format("%s售出", createTime))
                .setText(R.id.tvHisPrice, String.format("￥%s", item.getPrice()));
        // Loads the brand logo into the flag view through the ImageLoader singleton.
        ImageLoader.getInstance().loadImage(item.getBrand_img(), imgHisFlag, true);
        helper.setText(R.id.tvCarBrand, item.getCar_type());
        // The captured item supplies the price, and a null listener drops the tap.
        helper.getView(R.id.tvUsePrice).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPriceSelected(item.getPrice());
            }
        });
    }
}
