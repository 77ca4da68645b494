/*
 * Binds system message rows: the type code picks a heading and an icon, and every row shows the
 * title, content and send time. Clicks on the detail area pass the row's layout position to the
 * IndexCallback from setListener. Only the first row shows the leading spacer.
 */
package com.garviro.plus.project.boss.adapter;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SystemMsgListBean;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 系统消息列表 适配器
 */
public class SystemMsgListAdapter extends BaseQuickAdapter<SystemMsgListBean.DataBean.MsgBean> {


    public SystemMsgListAdapter(int layoutResId, List<SystemMsgListBean.DataBean.MsgBean> data) {
        super(layoutResId, data);
    }
    private IndexCallback listener;
    @Override
    protected void convert(BaseViewHolder holder, SystemMsgListBean.DataBean.MsgBean item) {
        com.garviro.plus.project.boss.bean.urlbean.SystemMsgListBean.DataBean.MsgBean msgBean=item;
        Space space = (Space) holder.getView(R.id.space);
        ImageView  imageType= (ImageView) holder.getView(R.id.imageType);
        // getType must not be null, because equals is called on it. Codes "1", "2" and "4" each
        // get their own heading and icon. "6" and "7" get the same heading and icon. Any other
        // code, such as "3", falls to the last branch. The flag passed with rlDetail is false for
        // the first three codes and true for the rest.
        if (msgBean.getType().equals("1")){//我的权益
            holder.setText(R.id.tvName,"我的权益");
            holder.a(R.id.rlDetail,false);
            imageType.setImageResource(R.drawable.ic_sys_msg_myright);
        }else if (msgBean.getType().equals("2")){//关注
            holder.setText(R.id.tvName,"车主关注");
            holder.a(R.id.rlDetail,false);
            imageType.setImageResource(R.drawable.ic_sys_msg_follow);
        }else if (msgBean.getType().equals("4")){//速集客
            holder.setText(R.id.tvName,"速集客");
            holder.a(R.id.rlDetail,false);
            imageType.setImageResource(R.drawable.ic_sys_msg_sjk);
        }else if (msgBean.getType().equals("6")){//直播
            holder.setText(R.id.tvName,"直播");
            holder.a(R.id.rlDetail,true);
            imageType.setImageResource(R.drawable.ic_sys_msg_zb);
        }else if (msgBean.getType().equals("7")){//直播
            holder.setText(R.id.tvName,"直播");
            holder.a(R.id.rlDetail,true);
            imageType.setImageResource(R.drawable.ic_sys_msg_zb);
        } else {
            holder.setText(R.id.tvName,"车店长钱包");
            holder.a(R.id.rlDetail,true);
            imageType.setImageResource(R.drawable.ic_sys_msg_wallet);
        }

        holder.setText(R.id.tvTitle,msgBean.getTitle());
        holder.setText(R.id.tvContent,msgBean.getContent());
        holder.setText(R.id.tvTime,msgBean.getSend_time());

        // The position is read when the click happens, and a null listener turns the click into a
        // no-op.
        holder.setOnClickListener(R.id.rlDetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onIndexChanged(holder.getLayoutPosition());
                }
            }
        });

        // Both branches set the spacer so a recycled holder that was row 0 loses it when it shows
        // another row.
        if (holder.getLayoutPosition() == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }
}
