/*
 * Binds each video entry to a card with play count, like count, title, cover image, a like icon
 * and a paid badge. The cover falls back to a bundled drawable when there is no image URL. The
 * like icon reflects is_praise "1", and the badge shows only when video_type is "2". Tapping the
 * like icon sends the opposite praise status to the server. On a "200" reply the item's is_praise
 * and praisenum are updated and the row's icon and count are set directly, without notifying the
 * adapter; any other code shows msg as a toast.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.LiveShowBean;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveShowAdapter extends BaseQuickAdapter<LiveShowBean.DataBean.ListBean> {

    public LiveShowAdapter(int res, List<LiveShowBean.DataBean.ListBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final LiveShowBean.DataBean.ListBean item) {
        holder.setText(R.id.tvItemLeave, item.getPlaynum());
        holder.setText(R.id.tvItemGood, item.getPraisenum());

        holder.setText(R.id.tvLiveTitle,item.getTitle());

        final ImageView img = holder.getView(R.id.ivItemLiveShow);
        final ImageView imgLike = holder.getView(R.id.ivLike);

        final ImageView imgVip = holder.getView(R.id.ivLiveVip);

//        得到图片
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.getInstance().loadImage(item.getImage(), img, true);
        }else{
            img.setImageResource(R.drawable.ic_live_show_bac);
        }

//        是否点赞
        if ("1".equals(item.getIs_praise())){
            imgLike.setImageResource(R.drawable.ic_good_al);
        }else {
            imgLike.setImageResource(R.drawable.ic_item_good);
        }

//        是否付费
        if ("2".equals(item.getVideo_type())){
            imgVip.setVisibility(View.VISIBLE);
        }else {
            imgVip.setVisibility(View.GONE);
        }

        // Each bind sets a fresh listener that captures this bind's item, holder and image views,
        // so a tap acts on the item most recently bound to the row.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                final String status;// 0 取消赞  1 点赞

                // The new status is the inverse of the item's state at tap time, so repeated taps
                // alternate. Like the bind check above, a missing is_praise counts as not praised.
                if ("1".equals(item.getIs_praise())){
                    status = "0";
                }else{
                    status = "1";
                }

                map.put("video_id",item.getVideo_id());
                map.put("status",status);
                map.put("extra","");

                com.alibaba.cloudapi.sdk.b.c.c().d().b(map).a(this)
                        .a("cvideosshapi.service.example").b("/video/praise_video").a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c cReq, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c cReq, com.alibaba.cloudapi.sdk.d.d cResp) {
                        try {
                            String json = new String(cResp.a(), com.alibaba.cloudapi.sdk.c.a.a);

                            final String finalJson = json;
                            if (cResp != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(finalJson);

                                    String code = jsonObject.getString("code");
                                    String msg = jsonObject.getString("msg");

                                    if (TextUtils.equals("200",code)) {

                                        // The local change follows the status that was sent rather
                                        // than re-reading is_praise, so the count moves by one in
                                        // the requested direction; praisenum "10" becomes "11"
                                        // after a like and "9" after an unlike.
                                        if (status.equals("0")){
                                            imgLike.setImageResource(R.drawable.ic_item_good);
                                            item.setIs_praise("0");
                                            // A praisenum that is null or not an integer throws
                                            // here; the outer catch only prints it, and by then
                                            // the icon and is_praise have already been changed.
                                            item.setPraisenum(""+(Integer.parseInt(item.getPraisenum())-1));
                                            // Only this holder's text view is updated in place; no
                                            // notify call is made, so other rows are not rebound.
                                            holder.setText(R.id.tvItemGood, item.getPraisenum());
                                        }else{
                                            imgLike.setImageResource(R.drawable.ic_good_al);
                                            item.setIs_praise("1");
                                            item.setPraisenum(""+(Integer.parseInt(item.getPraisenum())+1));
                                            holder.setText(R.id.tvItemGood, item.getPraisenum());
                                        }
                                    }else {
                                        ToastUtil2.showToast(LiveShowAdapter.this.mContext, msg);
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
}
