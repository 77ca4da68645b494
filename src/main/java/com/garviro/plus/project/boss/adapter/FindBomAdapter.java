/*
 * Binds article cards that show read and praise counts, a title, a time, a cover image and a like
 * icon, and lets the user like an article once. A like tap builds a parameter map and passes it,
 * with a host and a path, into the cloudapi SDK call chain. On a JSON reply whose code is "200",
 * the handler updates the bean and the row in place, so the model and the view stay in step
 * without a full refresh.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.FindBomBean;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindBomAdapter extends BaseQuickAdapter<FindBomBean.DataBean.ListBean> {

    public FindBomAdapter(int item_find_jiu_da, List<FindBomBean.DataBean.ListBean> data) {
        super(item_find_jiu_da, data);
        // Turns on the library's alpha fade-in animation for items as they appear.
        openLoadAnimation(ALPHAIN);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final FindBomBean.DataBean.ListBean bean) {

        holder.setText(R.id.tvItemLeave, bean.getReadnum());
        holder.setText(R.id.tvItemGood, bean.getPraisenum());
        holder.setText(R.id.tvLiveTitle, bean.getTitle());
        holder.setText(R.id.tvItemTime, bean.getTime());

        final ImageView ivShow = (ImageView) holder.getView(R.id.ivItemLiveShow);
        final ImageView ivLke = (ImageView) holder.getView(R.id.ivLike);

        // A recycled view may still hold another item's image, so an empty URL sets the
        // placeholder drawable instead of leaving the old one.
        if (!TextUtils.isEmpty(bean.getImage())){
            ImageLoader.getInstance().loadImage(bean.getImage(),ivShow,true);
        }else {
            ivShow.setImageResource(R.drawable.ic_live_show_bac);
        }

        // Only the exact string "1" counts as praised; null or any other value shows the unpraised
        // icon.
        if ("1".equals(bean.getIs_praise())){
            ivLke.setImageResource(R.drawable.ic_good_al);
        }else {
            ivLke.setImageResource(R.drawable.ic_item_good);
        }

        ivLke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an article that is already praised do nothing, so a second tap after a
                // successful like sends no request.
                if (!"1".equals(bean.getIs_praise())){
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("articleid", bean.getArticleid());
                    // The extra key is always sent, with an empty value.
                    maps.put("extra", "");
                    com.alibaba.cloudapi.sdk.b.c.c().d().b(maps).a(this).a("article-api.example").b("/article/praise_article").a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                            try {
                                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                if (response != null) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        String code = object.getString("code");
                                        String msg = object.getString("msg");
                                        // Any code other than "200" leaves the bean unchanged and
                                        // shows the reply's msg as a toast. A reply without code
                                        // or msg throws JSONException, which is only logged.
                                        if (TextUtils.equals("200", code)) {
                                            //点赞成功
                                            ivLke.setImageResource(R.drawable.ic_good_al);
                                            //修改集合数据
                                            bean.setIs_praise("1");
                                            // The count is kept as a string, so it is parsed,
                                            // incremented and turned back into text, e.g. "12"
                                            // becomes "13". A non-numeric count throws
                                            // NumberFormatException, which the outer catch logs,
                                            // after the icon and is_praise have already changed.
                                            bean.setPraisenum((Integer.parseInt(bean.getPraisenum()) + 1)+"");
                                            holder.setText(R.id.tvItemGood,bean.getPraisenum());
                                        }else {
                                            ToastUtil2.showToast(mContext,msg);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }
}
