/*
 * Fills each list row from an official message item with its title, its date and a picture. Empty
 * title or date strings are replaced by fixed placeholder text. A missing picture URL shows a
 * bundled background drawable instead of loading one through the shared ImageLoader singleton.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.OfficialBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class OfficialAdapter extends BaseQuickAdapter<OfficialBean.DataBean.MsgBean> {

    public OfficialAdapter(int layoutResId, List<OfficialBean.DataBean.MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialBean.DataBean.MsgBean item) {
        ImageView iv = helper.getView(R.id.ivItemLiveShow);
        TextView tvTitle = helper.getView(R.id.tvLiveTitle);
        TextView tvTime = helper.getView(R.id.tvLiveTime);

        // Title and date are tested with equals on the value itself, so both must be non-null. A
        // null title throws NullPointerException, while an empty one shows the placeholder.
        if (item.getTitle().equals("")) {
            tvTitle.setText("暂无标题");
        } else {
            tvTitle.setText(item.getTitle());
        }

        if (item.getDate().equals("")) {
            tvTime.setText("暂无日期");
        } else {
            tvTime.setText(item.getDate());
        }

        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.getInstance().loadImage(item.getPic(), iv, true);
        } else {
            iv.setImageResource(R.drawable.ic_live_show_bac);
        }
    }

}
