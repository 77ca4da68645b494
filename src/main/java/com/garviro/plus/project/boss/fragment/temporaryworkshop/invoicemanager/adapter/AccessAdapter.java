/*
 * Binds each AccessBean.DataBean row of a BaseQuickAdapter list: it loads the row image into
 * item_ac_image, or the error drawable when the image string is empty, and fills in the title, the
 * unit and a price with a yen sign in front.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.adapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.AccessBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AccessAdapter extends BaseQuickAdapter<AccessBean.DataBean> {

    public AccessAdapter(int layoutResId, List<AccessBean.DataBean> dataBeans) {
        super(layoutResId, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AccessBean.DataBean item) {
        // getImage() must not be null, since length() is called on it. An empty string loads
        // R.drawable.error by passing its resource id, as a string, to the image loader.
        if (item.getImage().length()==0) {
            ImageLoader.getInstance().loadImage(String.valueOf(R.drawable.error), (ImageView) helper.getView(R.id.item_ac_image), true);
        } else {
            ImageLoader.getInstance().loadImage(item.getImage(), (ImageView) helper.getView(R.id.item_ac_image), true);
        }
        helper.setText(R.id.item_ac_title, item.getTitle());
        helper.setText(R.id.item_ac_name,item.getUnit());
        // The price is shown exactly as given, with ¥ in front and no number formatting, e.g.
        // "12.50" becomes "¥12.50".
        helper.setText(R.id.item_ac_price,"¥"+item.getPrice());
    }
}
