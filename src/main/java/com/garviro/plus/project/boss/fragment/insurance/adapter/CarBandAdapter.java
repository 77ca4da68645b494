/*
 * Binds CarBrandBean items as a single-choice list showing source name and quote model. Tapping a
 * row checks it, unchecks the previously checked row and reports the item to an optional listener.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.CarBrandBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarBandAdapter extends BaseQuickAdapter<CarBrandBean.DataBean.ListBean > {
    public CarBandAdapter( int layoutResId, List<CarBrandBean.DataBean.ListBean> data) {
        super( layoutResId, data);
    }
    /**
     * The layout position of the checked row. The starting value -1 means nothing is checked. It
     * stores a position, not an item, so the check stays on that position if the data changes.
     */
    private int selectedPosition=-1;

    CarBandItemListener itemListener;
    @Override
    protected void convert(final BaseViewHolder holder, final CarBrandBean.DataBean.ListBean listBean) {
        holder.setText(R.id.title,listBean.getSource_name());
        holder.setText(R.id.content,listBean.getQuote_model());
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setImageResource(R.id.select_image,R.drawable.ic_check_single_true);
        }else{
            holder.setImageResource(R.id.select_image,R.drawable.ic_check_single);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every row, so in convert the old row gets the
                // unchecked icon and this row gets the checked icon.
                selectedPosition=holder.getLayoutPosition();
                notifyDataSetChanged();
                // Skipped while no listener is set, but the selection still changes.
                if(itemListener != null){
                    itemListener.onItemSelected(listBean);
                }
            }
        });
    }
    public void setItemListener(CarBandItemListener listener) {
        this.itemListener = listener;
    }
    public interface CarBandItemListener{
        public void onItemSelected(CarBrandBean.DataBean.ListBean listBean);

    }
}
