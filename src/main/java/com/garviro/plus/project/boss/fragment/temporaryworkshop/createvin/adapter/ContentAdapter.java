/*
 * Lists vehicle model names from SureTypeBean type entries as a single-choice list with a check
 * icon. Binding compares each row's layout position with selectedPosition to choose either the
 * checked icon with the shape_check background or the plain ones. A tap on the row container
 * records the position, rebinds every row so only one stays checked, and passes the whole entry to
 * the listener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.SureTypeBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<SureTypeBean.DataBean.TypeListBean> {

    OnContentSelectListener listener;
    public void setListener(OnContentSelectListener listener) {
        this.listener = listener;
    }
    public interface OnContentSelectListener {
        void onSelect(SureTypeBean.DataBean.TypeListBean item);
    }
    /**
     * Starts at -1 so no row is checked until the first tap.
     */
    private int selectedPosition = -1;

    public ContentAdapter(int layoutResId, List<SureTypeBean.DataBean.TypeListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SureTypeBean.DataBean.TypeListBean t) {
        holder.setText(R.id.contents,t.getModel_name());

        RelativeLayout linearLayout = holder.getView(R.id.re_item);
        if (holder.getLayoutPosition()==selectedPosition){
            holder.c(R.id.image_check,R.drawable.ic_check_single_true);
            holder.c(R.id.re_item,R.drawable.shape_check);
        }else{
            holder.c(R.id.image_check,R.drawable.ic_check_single);
            holder.c(R.id.re_item,R.drawable.shape_re_c);
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition=holder.getLayoutPosition();
                // A full refresh is needed because the previously checked row must be rebound to
                // its unchecked look.
                notifyDataSetChanged();
                if (listener!=null){
                    listener.onSelect(t);
                }
            }
        });
    }
}
