/*
 * Renders confirmed parts with a name, labelled part and OE numbers, and a picture. Each row has
 * two tap targets that route to the listener: the re_re area asks to edit the item and the rlImage
 * area asks to delete it.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.SurePartsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SurePartsAdapter extends BaseQuickAdapter<SurePartsBean.DataBean> {

    OnPartsActionListener listener;
    public void setListener(OnPartsActionListener listener) {
        this.listener = listener;
    }
    public interface OnPartsActionListener {
        void onEdit(SurePartsBean.DataBean item);
        void onDelete(SurePartsBean.DataBean item);
    }


    public SurePartsAdapter(int layoutResId, List<SurePartsBean.DataBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SurePartsBean.DataBean dataBean) {

        holder.setText(R.id.info_name,dataBean.getPartName());
        // The 零件号 label is filled from getPartArea, while the OE label below uses getPartCode.
        holder.setText(R.id.info_number,"零件号："+dataBean.getPartArea());
        holder.setText(R.id.oe,"OE号："+dataBean.getPartCode());
        ImageLoader.getInstance().loadImage(dataBean.getPicPath(),holder.getView(R.id.info_image),true);

        // Listeners are set again on every bind, so each click reports the item currently bound to
        // the reused view; with no listener set, taps do nothing.
        holder.getView(R.id.re_re).setOnClickListener(v -> {
            if (listener!=null){listener.onEdit(dataBean);}
        });

        holder.getView(R.id.rlImage).setOnClickListener(v->{
            if (listener!=null){
                listener.onDelete(dataBean);
            }
        });

    }
}
