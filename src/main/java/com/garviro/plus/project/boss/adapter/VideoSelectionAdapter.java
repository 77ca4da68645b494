/*
 * Lists the episodes of a video as numbered tiles and marks the one being played. selectPos stores
 * the chosen row as its position plus one, so its default of 0 matches no row until the first tap.
 * A tap updates selectPos, rebinds every row and then reports the row's position, video URL and
 * title to the VideoSelectListener.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.videobean.VideoDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class VideoSelectionAdapter extends BaseQuickAdapter<VideoDetailBean.DataBean> {
    public VideoSelectionAdapter(int layoutResId, List<VideoDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    RelativeLayout rlAlreadyLayout;
    TextView tvNotDbl;
    RelativeLayout rlLayout;
    TextView tvAlreadyNumber;
    ImageView ivPay;
    RelativeLayout item;
    /**
     * One-based index of the playing row; 0 means no row is marked.
     */
    int selectPos;

    @Override
    protected void convert(BaseViewHolder helper, final VideoDetailBean.DataBean item) {
        //得到当前条的位置
        final int position = helper.getLayoutPosition();
        //得到控件
        rlAlreadyLayout = (RelativeLayout) helper.getView(R.id.rl_palying);
        tvNotDbl = (TextView) helper.getView(R.id.tv_number);

        rlLayout = (RelativeLayout) helper.getView(R.id.rl_normal);
        tvAlreadyNumber = (TextView) helper.getView(R.id.tv_number_blue);
        ivPay = (ImageView) helper.getView(R.id.ivPay);
        // The field named item holds the row's layout view. Inside convert the bare name item
        // still refers to the data bean, which is where the URL and title come from.
        this.item = (RelativeLayout) helper.getView(R.id.item);

        //判断位置，一样就改变背景为蓝色否则就为不动
        if (position == selectPos - 1) {
            rlLayout.setVisibility(View.GONE);
            rlAlreadyLayout.setVisibility(View.VISIBLE);

            tvAlreadyNumber.setText("" + (position + 1));
            tvNotDbl.setText("" + (position + 1));
        } else {
            rlLayout.setVisibility(View.VISIBLE);
            rlAlreadyLayout.setVisibility(View.GONE);
            tvNotDbl.setText("" + (position + 1));
            tvAlreadyNumber.setText("" + (position + 1));
        }
        //点击事件
        this.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPos = position + 1;
                notifyDataSetChanged();
                String url=item.getVideo_url();
                String title=item.getTitle();
                listener.onVideoSelected(position,url,title);
            }
        });
    }

    /**
     * Called without a null check when a tile is tapped, so it must be assigned before then.
     */
    VideoSelectListener listener;

    public interface VideoSelectListener {
        void onVideoSelected(int position,String url,String title);
    }
}
