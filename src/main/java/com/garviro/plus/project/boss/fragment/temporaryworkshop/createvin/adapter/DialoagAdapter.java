/*
 * Binds each popup list entry to a text line and to an image loaded from its img value through the
 * shared ImageLoader.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.UserBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class DialoagAdapter extends BaseQuickAdapter<UserBean.DataBean.ListBean> {




    public DialoagAdapter(int layoutResId, List<UserBean.DataBean.ListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean.DataBean.ListBean t) {
        // Name and count are joined with no separator and then the 次 suffix, so name "A" with
        // count 3 shows "A3次".
        holder.setText(R.id.text,t.getName()+t.getCount()+"次");
        ImageLoader.getInstance().loadImage(t.getImg(), holder.getView(R.id.image),true);
    }
}
