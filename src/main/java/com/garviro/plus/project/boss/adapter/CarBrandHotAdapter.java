/*
 * Binds a hot brand row: the brand image is loaded from item.getImges() into imageCarBrand, and
 * the brand name is set as text.
 */
package com.garviro.plus.project.boss.adapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarsBrandBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarBrandHotAdapter extends BaseQuickAdapter<CarsBrandBean.DataBean> {


    public CarBrandHotAdapter(int layoutResId, List<CarsBrandBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsBrandBean.DataBean item) {
        ImageView view = (ImageView) helper.getView(R.id.imageCarBrand);
        // There is no empty-URL check here, so the value from getImges() goes straight to
        // ImageLoader as it is.
        ImageLoader.getInstance().loadImage(item.getImges(), view, true);
        helper.setText(R.id.tvCarBrand, item.getName());

    }
}
