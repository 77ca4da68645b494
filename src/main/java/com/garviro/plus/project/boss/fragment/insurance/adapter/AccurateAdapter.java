/*
 * Binds SteelBean items to rows that show a source's name, image and quote state, and forwards row
 * taps to an optional listener. The quote state comes from the price string: empty means waiting,
 * "0" means failed, and anything else is the price itself.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.SteelBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AccurateAdapter extends BaseQuickAdapter<SteelBean.DataBean.ListBean >{
    public AccurateAdapter(int layoutResId, List<SteelBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Set through setItemListener. While it is null, row taps do nothing.
     */
    AccurateItemListener itemListener;
    @Override
    protected void convert(BaseViewHolder holder, final SteelBean.DataBean.ListBean listBean) {

        holder.setText(R.id.name,listBean.getSource_name());

        ImageLoader.getInstance().loadImage(listBean.getSource_img(),((ImageView) holder.getView(R.id.image)),true);
        // TextUtils.isEmpty also treats a null price as waiting, so the equals check below never
        // sees null. Every branch sets the visibility of both pro and title, so a reused row keeps
        // none of the state of the item it showed before.
        if (TextUtils.isEmpty(listBean.getSource_price())){
            holder.setText(R.id.text,"正在获取报价...");
            holder.setTextColor(R.id.text, Color.parseColor("#858488"));
            holder.getView(R.id.pro).setVisibility(View.VISIBLE);
            holder.getView(R.id.title).setVisibility(View.GONE);
        }else if (listBean.getSource_price().equals("0")){
            holder.setText(R.id.text,"报价失败");
            holder.setTextColor(R.id.text, Color.parseColor("#F57123"));
            holder.getView(R.id.pro).setVisibility(View.INVISIBLE);
            holder.setText(R.id.title,"失败原因:"+listBean.getSource_title());
            holder.getView(R.id.title).setVisibility(View.VISIBLE);
        }else {
            // Any other value, such as "1500", is shown exactly as given, with no currency sign
            // added.
            holder.setText(R.id.text,listBean.getSource_price());

            holder.getView(R.id.pro).setVisibility(View.INVISIBLE);
            holder.getView(R.id.title).setVisibility(View.GONE);
            holder.setTextColor(R.id.text, Color.parseColor("#F57123"));
        }

        // The listener is read at tap time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemListener != null){
                    itemListener.onItemSelected(listBean);
                }
            }
        });
    }
    public void setItemListener(AccurateItemListener listener) {
        this.itemListener = listener;
    }
    public interface AccurateItemListener{
        public void onItemSelected(SteelBean.DataBean.ListBean listBean);

    }
}
