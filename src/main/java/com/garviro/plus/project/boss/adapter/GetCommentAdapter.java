/*
 * Renders comment rows with author, content, avatar, like count and a relative post time, and
 * wires two actions on each row. Tapping the reply block opens showCommentDialog with an "@name"
 * hint. Publishing non-blank text there calls replyComment, which sends the reply and, on a "200"
 * code, posts a sticky RefreshCommentBean so the list can reload. Tapping the like block sends a
 * praise request for the comment's c_id; on success it toggles the bean's is_praise flag, moves
 * its praise count by one and rebinds the row. formatDate turns the server's timestamp in seconds
 * into text that the relative time calculation then parses.
 */
package com.garviro.plus.project.boss.adapter;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lixiang.imageload.ImageLoader;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshCommentBean;
import com.garviro.plus.project.boss.bean.urlbean.GetCommentBean;
import com.garviro.plus.project.boss.bean.urlbean.ResultBean;
import com.garviro.plus.project.boss.fragment.find.FindInfoFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GetCommentAdapter extends BaseQuickAdapter<GetCommentBean.DataBean.ListBean>{
    public GetCommentAdapter(int layoutResId, List<GetCommentBean.DataBean.ListBean> datas)
    {
        super(layoutResId, datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder,final GetCommentBean.DataBean.ListBean bean)
    {
        holder.setText(R.id.tvCommentName,bean.getUsername());
        holder.setText(R.id.tvItemComments,bean.getContent());
        holder.setText(R.id.tvLikeNumber,bean.getPraise());

        ImageView photo = holder.getView(R.id.cICommentPhoto);
        final LinearLayout replyLl = holder.getView(R.id.llEndComment);
        LinearLayout zanLl = holder.getView(R.id.llLike);

        final ImageView zanIv = holder.getView(R.id.ivMyLike);

        // is_praise "1" selects the filled like icon; any other value, including null, selects the
        // empty one.
        if ("1".equals(bean.getIs_praise())) {
            zanIv.setImageResource(R.drawable.ic_good_al);
        } else {
            zanIv.setImageResource(R.drawable.ic_item_good);
        }

        ImageLoader.getInstance().loadImage(bean.getAvatar(), photo, true);
        // The reply block hides only when to_username is exactly empty, yet its text is still set
        // below in either case.
        if("".equals(bean.getTo_username())){
            replyLl.setVisibility(View.GONE);
        }else{
            replyLl.setVisibility(View.VISIBLE);
        }
        // Builds the reply line from the target username in blue and the original comment in
        // black, parsed as HTML.
        holder.setText(R.id.tvReplyComments, Html.fromHtml("<font color='#4A90E2' size='28'>@" + bean.getTo_username() + ":</font>" + "<font color='black' size='28'>" + bean.getOriginal() + "</font>"));
        replyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog needs an Activity, so this cast requires the adapter to be built with
                // an Activity as its context.
                showCommentDialog((Activity)mContext, "@"+bean.getTo_username(), new FindInfoFragment.CommentInputCallback() {
                    @Override
                    public void onPublish(final Dialog dialog, EditText commentInput, final TextView publishBtn) {
                        // Blank or whitespace-only input shows a toast and keeps the dialog open.
                        // Otherwise the untrimmed text is sent and the dialog is dismissed at
                        // once, without waiting for the server's answer.
                        String text = commentInput.getText().toString();
                        if (text.trim().equals("")) {
                            Toast.makeText(mContext, "评论不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            replyComment(bean.getTo_user_id(),bean.getFid(),text,bean.getArticleid());
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onLocated(int[] location) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // The current time is formatted and then reparsed with the same pattern as the post time,
        // so both dates lose their milliseconds before they are subtracted.
        String endTime;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = sdf.format(date);
        // Createdate is taken as seconds; formatDate multiplies by 1000. A value of 0 yields "",
        // which fails to parse below, so the time text is cleared.
        String formatDate = formatDate("yyyy-MM-dd HH:mm:ss", Integer.valueOf(bean.getCreatedate()));
        DateFormat sdfFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1,d2;
        try {
            d1 = sdfFormatDate.parse(endTime);
            d2 = sdfFormatDate.parse(formatDate);
            long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
            // Worked example: a difference of 93,780,000 ms gives 1 day (86,400,000), then 2 hours
            // (7,200,000), then 3 minutes (180,000), and the label reads "1天前".
            long days = diff/(1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);

            // Under one hour the label shows minutes, under one day it shows hours, and otherwise
            // it shows whole days.
            if(0 == days && hours==0){
                holder.setText(R.id.tvCommentTime,minutes+"分钟前");
            }else if(0 == days && hours!=0){
                holder.setText(R.id.tvCommentTime,hours+"小时前");
            }else {
                holder.setText(R.id.tvCommentTime,days+"天前");
            }

        } catch (Exception e) {
            // Any parse failure leaves the time label blank, so a recycled row never keeps the
            // previous comment's time.
            holder.setText(R.id.tvCommentTime,"");
        }
        zanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The praise request body carries an empty extra field and the comment's c_id.
                HashMap<String, String> publishQuery = new HashMap<>();
                publishQuery.put("extra", "");
                publishQuery.put("c_id",bean.getC_id());
                com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(publishQuery).a("video-api.example").b("/article/praise_article").a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        try {
                            //bytes要转成string
                            String responseJson = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            Gson gson = new Gson();
                            // Only the code field decides the outcome: "200" updates local state,
                            // and any other code shows the server's msg in a toast.
                            ResultBean resultBean = gson.fromJson(responseJson, ResultBean.class);

                            if("200".equals(resultBean.getCode())){
                                zanIv.setImageResource(R.drawable.ic_good_al);

                                // Toggles the like: a liked comment becomes unliked with its count
                                // minus one, otherwise it becomes liked with its count plus one.
                                // For example, praise "5" with is_praise "0" becomes "6" and "1".
                                // A non-numeric count makes parseInt throw, and the catch below
                                // takes it.
                                if("1".equals(bean.getIs_praise())) {

                                    bean.setIs_praise("0");
                                    bean.setPraise((Integer.parseInt(bean.getPraise()) - 1)+"");

                                }else {

                                    bean.setIs_praise("1");
                                    bean.setPraise((Integer.parseInt(bean.getPraise()) + 1)+"");
                                }

                                // Rebinding the row redraws the icon and tvLikeNumber from the
                                // updated bean.
                                notifyItemChanged(holder.getLayoutPosition());

                            }else{
                                ToastUtil2.showToast(mContext,resultBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
    /**
     * The argument is treated as seconds, not milliseconds, so 1 formats as one second after the
     * epoch in the device time zone. Zero returns "" to mean "no timestamp".
     */
    public static String formatDate(String pattern, long milliseconds) {
        if (milliseconds == 0) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(milliseconds * 1000));
    }
    /**
     * Builds the reply request from the target user id, the comment's fid (sent as c_id), the text
     * and the article id.
     */
    private void replyComment(String userid,String c_id,String content,String articleId){
        HashMap<String, String> publishQuery = new HashMap<>();
        publishQuery.put("extra", "");
        publishQuery.put("to_user_id", userid);
        publishQuery.put("c_id", c_id);
        publishQuery.put("content", content);
        publishQuery.put("articleid", articleId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(publishQuery).a("article-api.example").b("/article/reply_comment").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
            }
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                try {
                    //bytes要转成string
                    String responseJson = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseJson, ResultBean.class);

                    if("200".equals(resultBean.getCode())){
                        // Sticky, so a subscriber that registers after this post still receives
                        // the refresh.
                        EventBus.getDefault().postSticky(new RefreshCommentBean(1));
                        ToastUtil2.showToast(mContext,"评论成功");
                    }else{
                        ToastUtil2.showToast(mContext,resultBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 评论输入框弹窗
     *
     * @param activity cur activity
     * @param hint     input hint
     * @param callback callback when view is exit or publish
     */
    private static Dialog showCommentDialog(Activity activity, CharSequence hint, final FindInfoFragment.CommentInputCallback callback) {
        // A full-screen translucent dialog whose outer container serves as the tap-outside area.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        // click away from dialog
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports onCancel.
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        final EditText input = dialog.findViewById(R.id.input_comment);
        input.setHint(hint);
        final TextView publishBtn = dialog.findViewById(R.id.btn_publish_comment);
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing does not close the dialog here; the callback gets the dialog, the
                // input and the button and decides what to do.
                if (callback != null) {
                    callback.onPublish(dialog, input, publishBtn);
                }
            }
        });

        // Back press can also close the dialog, but that path skips onCancel, since only the
        // container click calls it.
        dialog.setCancelable(true);
        dialog.show();

        // report the input container's screen location after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    int[] location = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(location);
                    callback.onLocated(location);
                }
            }
        }, 300);

        // The caller in this adapter ignores the returned dialog.
        return dialog;
    }
}
