/*
 * Binds subscriber rows: the name joined to the mobile number by a hyphen, the subscribe date, and
 * a role label and icon chosen by is_admin. A click on the cancel view passes the row's layout
 * position to the IndexCallback given through setListener. Only the first row shows the leading
 * spacer.
 */
package com.garviro.plus.project.boss.adapter;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SubscribeListBean;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 订阅 适配器
 */
public class SubscribeListAdapter extends BaseQuickAdapter<SubscribeListBean.DataBean> {
    public SubscribeListAdapter(int layoutResId, List<SubscribeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    private IndexCallback listener;
    @Override
    protected void convert(BaseViewHolder holder, SubscribeListBean.DataBean item) {
        ImageView imageRole= (ImageView) holder.getView(R.id.imageRole);
        Space space= (Space) holder.getView(R.id.space);
        holder.setText(R.id.tvName,item.getReal_name()+"-"+item.getMobile());
        holder.setText(R.id.tvTime,"订阅日期："+item.getAdd_time());//订阅日期
        // Only the exact string "1" counts as admin; null or any other value takes the other-role
        // branch. Calling equals on the literal keeps a null is_admin from throwing.
        if ("1".equals(item.getIs_admin())){
            holder.setText(R.id.tvRole,"店长");//角色
            imageRole.setImageResource(R.drawable.ic_shop_manager_role);
        }else{
            holder.setText(R.id.tvRole,"其他角色");
            imageRole.setImageResource(R.drawable.ic_other_role);
        }

        // The listener and the position are read when the click happens, not at bind time. A
        // listener set after binding is therefore still used, and clicks do nothing while it is
        // null.
        holder.setOnClickListener(R.id.tvCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onIndexChanged(holder.getLayoutPosition());
                }
            }
        });
        // The spacer is set in both branches so a recycled holder that once showed row 0 does not
        // keep it.
        if (holder.getLayoutPosition()==0){
            space.setVisibility(View.VISIBLE);
        }else {
            space.setVisibility(View.GONE);
        }
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }
}
