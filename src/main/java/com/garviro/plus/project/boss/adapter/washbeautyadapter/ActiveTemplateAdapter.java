/*
 * Binds activity template rows with the activity title, the store name and an image loaded through
 * the shared ImageLoader instance.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ActiveTemplateBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ActiveTemplateAdapter extends BaseQuickAdapter<ActiveTemplateBean.DataBean.ListBean> {
    public ActiveTemplateAdapter(int layoutResId, List<ActiveTemplateBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveTemplateBean.DataBean.ListBean item) {
        //绑定控件
        ImageView imageView = (ImageView) helper.getView(R.id.imageView);
        //赋值
        helper.setText(R.id.tvActivityName, item.getTitle());
        helper.setText(R.id.tvStoreName, item.getStore_name());
        // Loads the URL from getImg into the row's ImageView looked up above, passing true as the
        // third argument.
        ImageLoader.getInstance().loadImage(item.getImg(), imageView, true);


    }
}
