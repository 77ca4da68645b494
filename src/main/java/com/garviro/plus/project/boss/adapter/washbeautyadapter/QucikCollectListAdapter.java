/*
 * Binds activity rows whose title, time span, participant count, background and status badge
 * depend on the status string, and turns taps on the row's two action buttons into a numeric flag
 * for CollectActionListener. Status "0" and "1" get their own texts and backgrounds; every other
 * status uses the finished styling. The button flag is recomputed from the item's status at click
 * time, not at bind time.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.QuickCollectListBean;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 闪收款活动列表adapter
 */

public class QucikCollectListAdapter extends BaseQuickAdapter<QuickCollectListBean.DataBean.ListBean> {

    /**
     * Public and nullable; both button handlers skip the callback while it is null.
     */
    public CollectActionListener listener;

    public QucikCollectListAdapter(int layoutResId, List<QuickCollectListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuickCollectListBean.DataBean.ListBean item) {

        final TextView mLeftBtn = helper.getView(R.id.tvLeftBtn);
        final TextView mRightBtn = helper.getView(R.id.tvRightBtn);

        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvSignUpTime,String.format("%s-%s",item.getStart_time(),item.getEnd_time()));
        helper.setText(R.id.tvSignUpNum,String.format("报名 %s 人",item.getUser_count()));
        helper.setText(R.id.tvFinishTime,item.getActivity_end_time());
        helper.a(R.id.imgFinish,false);
        helper.a(R.id.llBtn,false);
        helper.a(R.id.tvSingUpKey,true);
        helper.a(R.id.llFinish,true);

        // Status is compared as a string; a null or any value other than "0" or "1" falls to the
        // last branch.
        if (TextUtils.equals(item.getStatus(),"0")){
            //待发布  可编辑
            helper.getView(R.id.rlItem).setBackgroundResource(R.drawable.bg_jsc_sjk_activity);
            helper.getView(R.id.tvStatus).setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
            helper.a(R.id.tvStatus,true);
            helper.setText(R.id.tvStatus,"待发布");

            mLeftBtn.setText("编辑");
            mRightBtn.setText("删除");
        }else if (TextUtils.equals(item.getStatus(),"1")){
            //进行中  可终止
            helper.getView(R.id.rlItem).setBackgroundResource(R.drawable.bg_jsc_sjk_activity);
            helper.getView(R.id.tvStatus).setBackgroundResource(R.drawable.bg_sjk_activity_status);
            helper.a(R.id.tvStatus,true);
            helper.setText(R.id.tvStatus,"进行中");

            mLeftBtn.setText("分享");
            mRightBtn.setText("终止");
        }else {
            //其他状态
            mRightBtn.setText("删除");
            //已结束
            helper.setText(R.id.tvSignUpNum,String.format("参与%s人",item.getUser_count()));

            //状态隐藏
            helper.a(R.id.tvStatus,false);
            helper.a(R.id.llFinish,false);
            helper.a(R.id.tvSingUpKey,false);
            helper.a(R.id.imgFinish,true);
            // This branch never sets the left button text; the menu handler below decides whether
            // that button appears for such rows.
            helper.getView(R.id.rlItem).setBackgroundResource(R.drawable.bg_corners_10_gray);
        }

        //开启按钮的显示状态
        helper.setOnClickListener(R.id.imgMenu, v -> {
            // The menu icon toggles on the button bar's current visibility, read from the view
            // itself rather than from stored state.
            if (helper.getView(R.id.llBtn).getVisibility() == View.VISIBLE){
                helper.a(R.id.llBtn,false);
            }else {
                helper.a(R.id.llBtn,true);
                //状态不为0或1时隐藏左侧按钮
                helper.a(R.id.tvLeftBtn,TextUtils.equals(item.getStatus(),"0") || TextUtils.equals(item.getStatus(),"1"));
            }
        });
        //点击事件
        mLeftBtn.setOnClickListener(v -> {
            // Flag mapping by status: "0" gives 2, "1" gives 3, anything else stays -1.
            int falg = -1;
            if (TextUtils.equals(item.getStatus(),"0")){
                //待发布编辑按钮
                falg = 2;
            }else if (TextUtils.equals(item.getStatus(),"1")){
                //进行中分享按钮
                falg = 3;
            }
            // Logs the computed flag before dispatch, even when no listener is set.
            DebugLog.logError("devlog","click left btn!  falg = " + falg);
            if (listener != null){
                listener.onActionClick(item,falg);
            }
        });

        mRightBtn.setOnClickListener(v -> {
            // Defaults to 1 for every status except "1", which gives 0; so for status "0" the two
            // buttons report 2 and 1, and for status "1" they report 3 and 0.
            int flag = 1;
            if (TextUtils.equals(item.getStatus(),"1")){
                //进行中终止
                flag = 0;
            }
            //其他删除按钮的点击事件
            DebugLog.logError("devlog","click right btn!  flag = " + flag);
            if (listener != null){
                listener.onActionClick(item,flag);
            }
        });
    }

    /**
     * Replaces any earlier listener; only one receiver is held.
     */
    public void setListener(CollectActionListener listener) {
        this.listener = listener;
    }

    public interface CollectActionListener{

        /**
         * 功能按钮监听
         * flag 0:终止，1:删除，2:编辑，3:分享，-1:其他
         * @param item
         * @param flag
         */
        void onActionClick(QuickCollectListBean.DataBean.ListBean item,int flag);
    }
}
