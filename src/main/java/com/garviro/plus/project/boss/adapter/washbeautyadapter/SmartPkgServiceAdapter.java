/*
 * Binds each service row by setting its name text and loading its image into the row's ImageView
 * through the shared ImageLoader. It holds no state of its own beyond the adapter's data list.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPkgServiceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 服务列表适配器
 */
public class SmartPkgServiceAdapter extends BaseQuickAdapter<SmartPkgServiceBean.DataBean.ListBean> {

    public SmartPkgServiceAdapter(int layoutResId, List<SmartPkgServiceBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartPkgServiceBean.DataBean.ListBean item) {
        ImageView imgItem = (ImageView) helper.getView(R.id.imgItem);
        helper.setText(R.id.tvItemName, item.getName());

        ImageLoader.getInstance().loadImage(item.getImg(), imgItem, true);
    }
}
