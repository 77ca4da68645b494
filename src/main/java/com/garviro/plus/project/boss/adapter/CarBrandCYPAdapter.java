/*
 * Binds a letter-grouped brand list of CarsBrandBeanCYP items. Each row shows the brand image or a
 * fallback drawable, the brand name, and a letter header. The header's visibility is set
 * explicitly in every branch, so a recycled row does not keep the visibility of the row it last
 * showed.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarsBrandBeanCYP;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarBrandCYPAdapter extends BaseQuickAdapter<CarsBrandBeanCYP.DataBean.ListBean> {

    public CarBrandCYPAdapter(int layoutResId, List<CarsBrandBeanCYP.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsBrandBeanCYP.DataBean.ListBean item) {

        helper.setText(R.id.tvLetter, item.getLetter());


        ImageView imageCarBrand = (ImageView) helper.getView(R.id.imageCarBrand);
        LinearLayout llCarBrand = (LinearLayout) helper.getView(R.id.llCarBrand);
        TextView tvLetter = (TextView) helper.getView(R.id.tvLetter);
        TextView tvCarBrand = (TextView) helper.getView(R.id.tvCarBrand);

        // An empty or null image URL shows the bundled drawable instead of starting a load.
        if (!TextUtils.isEmpty(item.getBrand_img())) {
            ImageLoader.getInstance().loadImage(item.getBrand_img(), imageCarBrand, true);
        }else {
            imageCarBrand.setImageResource(R.drawable.jpush_notification_icon);
        }
        helper.setText(R.id.tvCarBrand, item.getCar_brand());


        // the letter header is shown only on the first item of each letter group
        String currentName = item.getLetter();
        // Row 0 always shows its letter. Any other row compares its letter with the row before it
        // in mData.
        int index = mData.indexOf(item);
        if (index == 0) {
            tvLetter.setVisibility(View.VISIBLE);
        } else {
            String preName = mData.get(index - 1).getLetter();
            if (TextUtils.equals(preName, currentName)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
            }
        }


    }
}
