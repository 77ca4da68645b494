/*
 * Binds SteelBean items as a multi-select list. Each row shows a name, an image and a check icon,
 * and a tap toggles the item's flag. The checked state is stored on the bean, so convert restores
 * it from isFlag whenever a row is rebuilt.
 */
package com.garviro.plus.project.boss.fragment.insurance.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.SteelBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CheckSteelAdapter extends BaseQuickAdapter<SteelBean.DataBean.ListBean>{
    public CheckSteelAdapter( int layoutResId, List<SteelBean.DataBean.ListBean> data) {
        super( layoutResId, data);
    }

    /**
     * Package-private. While it is null, taps still toggle the flag but report nothing.
     */
    CheckSteelItemListener  itemListener;
    @Override
    protected void convert(BaseViewHolder holder, final SteelBean.DataBean.ListBean listBean) {
            holder.setText(R.id.name,listBean.getSource_name());
        ImageLoader.getInstance().loadImage(listBean.getSource_img(),((ImageView) holder.getView(R.id.image)),true);
        // Captured by the click handler below, so a tap can swap the icon without rebinding the
        // row.
        final ImageView selectImage= holder.getView(R.id.image_select);
        selectImage.setImageResource(listBean.isFlag() ? R.drawable.ic_jsc_checked_right : R.drawable.ic_jsc_checked_white);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches update the icon and the flag before calling the listener. The
                // listener receives the same bean either way and must read isFlag to learn the new
                // state.
                if(listBean.isFlag()){
                    selectImage.setImageResource(R.drawable.ic_jsc_checked_white);
                    listBean.setFlag(false);
                    if(itemListener != null){
                        itemListener.onItemSelected(listBean);
                    }
                }else{
                    selectImage.setImageResource(R.drawable.ic_jsc_checked_right);
                    listBean.setFlag(true);
                    if(itemListener != null){
                        itemListener.onItemSelected(listBean);
                    }
                }
            }
        });
    }
    public interface CheckSteelItemListener {
        public void onItemSelected(SteelBean.DataBean.ListBean listBean);

    }

}
