/*
 * Binds recommended video cards and handles two taps per card. Each card shows a cover image, a
 * bold title, the speaker, a like count and a play-count label. Tapping the card forwards its
 * position, title and video id to the VideoItemListener given to setListener. Tapping the like
 * icon sends the video id and the opposite of the item's is_praise state to the
 * /video/praise_video path. Only a JSON reply with code "200" changes the icon, the item's
 * is_praise flag and its like count; any other code shows the reply's msg as a toast.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.videobean.RecommendListBean;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailAdapter extends BaseQuickAdapter<RecommendListBean.DataBean.ListBean> {
    public VideoDetailAdapter(int layoutResId, List<RecommendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * These fields are reassigned on every convert call, so they hold the views of whichever row
     * was bound last; the click handlers below capture locals and the item instead.
     */
    private ImageView ivRecommend;
    private TextView tvTitle;
    private TextView tvTeacher;
    private ImageView ivHot;
    private TextView tvHotNumber;
    LinearLayout itemView;

    @Override
    protected void convert(BaseViewHolder helper, final RecommendListBean.DataBean.ListBean item) {
        //绑定控件
        ivRecommend = (ImageView) helper.getView(R.id.ivRecommend);
        tvTitle = (TextView) helper.getView(R.id.tvTitle);
        tvTeacher = (TextView) helper.getView(R.id.tvTeacher);
        ivHot = (ImageView) helper.getView(R.id.ivHot);
        tvHotNumber = (TextView) helper.getView(R.id.tvHotNumber);
        helper.setText(R.id.tvItemGood, item.getPraisenum());
        itemView = (LinearLayout) helper.getView(R.id.itemView);
        ImageView ivGood = (ImageView) helper.getView(R.id.ivLike);
        final int position = helper.getLayoutPosition();
        //给控件赋值
        ImageLoader.getInstance().loadImage(item.getImage(), ivRecommend, false);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setText("" + item.getTitle());
        tvTeacher.setText("主讲人：" + item.getTeacher());
       int praisenum =  Integer.valueOf(item.getPraisenum());
       int playnum =  Integer.valueOf(item.getPlaynum());
       // Play counts above 10000 are shown in units of 万 using integer division, so 25000 becomes
       // "2万" and 19999 becomes "1万". Exactly 10000 is not above the limit and shows as "10000".
       int hotNumber = Integer.valueOf(item.getPlaynum());
       if (hotNumber>10000){
           hotNumber =hotNumber/10000;
           tvHotNumber.setText(hotNumber+"万");
       }else {
           tvHotNumber.setText(""+hotNumber);
       }

        //点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(position,"",item.getTitle(),"",item.getVideo_id());
            }
        });

        //根据后台返回状态是选中状态还是取消状态
        if ("1".equals(item.getIs_praise())) {
            ivGood.setImageResource(R.drawable.ic_good_al);

        } else {
            ivGood.setImageResource(R.drawable.ic_item_good);
        }

        //点击事件
        ivGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, String> map = new HashMap<>();

                // The target state is the inverse of the current flag: "1" becomes "0", and
                // anything else becomes "1".
                final String finalStatus;
                if ("1".equals(item.getIs_praise())) {
                    finalStatus = "0";
                } else {
                    finalStatus = "1";
                }
                map.put("video_id", item.getVideo_id());
                map.put("status", finalStatus);
                // extra is always sent as an empty string.
                map.put("extra", "");

                com.alibaba.cloudapi.sdk.b.c.c().d().b(map)
                        .a(this)
                        .a("gateway.example")
                        .b("/video/praise_video")
                        .a(new com.alibaba.cloudapi.sdk.d.a() {
                            @Override
                            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                                e.printStackTrace();
                            }
                            @Override
                            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                                try {
                                    // The result text is built from the response and parsed as
                                    // JSON. A missing code or msg key raises JSONException, which
                                    // is printed and leaves the row unchanged.
                                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                    //判断响应是否为空
                                    if (response != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String code = jsonObject.getString("code");
                                            String msg = jsonObject.getString("msg");
                                            if (TextUtils.equals("200", code)) {
                                                // On success the item is updated in place and the
                                                // count label is rewritten through the same holder.
                                                // For example, un-liking at "12" stores "0" and
                                                // shows "11", while liking at "12" shows "13". No
                                                // list refresh is requested.
                                                if (finalStatus.equals("0")) {
                                                    ivGood.setImageResource(R.drawable.ic_item_good);
                                                    item.setIs_praise("0");
                                                    item.setPraisenum("" + (Integer.parseInt(item.getPraisenum()) - 1));
                                                    helper.setText(R.id.tvItemGood, item.getPraisenum());
                                                } else {
                                                    ivGood.setImageResource(R.drawable.ic_good_al);
                                                    item.setIs_praise("1");
                                                    item.setPraisenum("" + (Integer.parseInt(item.getPraisenum()) + 1));
                                                    helper.setText(R.id.tvItemGood, item.getPraisenum());
                                                }
                                            } else {
                                                ToastUtil2.showToast(mContext, msg);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });

    }


    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives card taps; it is assigned through setListener.
     */
    VideoItemListener listener;

    /**
     * Callback for a tapped card, receiving layout position, image, title, id and video id; this
     * adapter passes image and id as empty strings.
     */
    public interface VideoItemListener {
        void onVideoClick(int position, String image, String title, String id, String videoId);
    }
}
