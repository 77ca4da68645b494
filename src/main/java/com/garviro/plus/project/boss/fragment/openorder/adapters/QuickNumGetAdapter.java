/*
 * Binds the list of ways to earn more uses, picking each row's text, icon and button label from
 * its list_id: "1", "2" or anything else. Tapping the button on a list_id "1" row opens the
 * certification screen. On a "2" row it downloads the share image on a new thread and shares a
 * mini program through WXShare. Any other row opens the packet detail screen. The button of the
 * "1" row is remembered so the owning fragment can later call showAuditing on it.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.EnterpriseCertificationFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.QuickGetBean;
import com.garviro.plus.project.boss.fragment.openorder.fragments.QuickNumGetFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.FlowPacketDetailFragment;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class QuickNumGetAdapter extends BaseQuickAdapter<QuickGetBean.DataBean.ListBean> {
    private QuickNumGetFragment fragment;
    /**
     * Taken from the last bound list_id "2" row.
     */
    private String shareNum;
    /**
     * Holds the action button of the list_id "1" row while that row is bound, and is null
     * otherwise.
     */
    private TextView authTextView;
    /**
     * Written by the download thread and then handed to the share call as its thumbnail.
     */
    Bitmap shareBitmap;

    public QuickNumGetAdapter(int layoutResId, @Nullable List<QuickGetBean.DataBean.ListBean> data, QuickNumGetFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * Greys out the remembered button, makes it neither focusable nor clickable, and sets its text
     * to the auditing label; if no such row is bound, nothing changes.
     */
    public void showAuditing() {
        if (authTextView != null) {
            authTextView.setBackground(mContext.getResources().getDrawable(
                    R.drawable.bg_yy_blue_select_no));
            authTextView.setFocusable(false);
            authTextView.setClickable(false);
            authTextView.setText("正在审核");
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final QuickGetBean.DataBean.ListBean item) {
        ImageView ivLeft = viewHolder.getView(R.id.ivLeft);
        TextView number = viewHolder.getView(R.id.tvNumber);
        TextView actionText = viewHolder.getView(R.id.getAuth);
        // A recycled view may still be the remembered button from an earlier row; clearing it here
        // means only a row that binds as list_id "1" can set it again.
        if (authTextView == actionText) {
            authTextView = null;
        }
        // Prefixes a zero to the 1-based position, so the first row shows "01".
        number.setText("0" + (viewHolder.getLayoutPosition() + 1));

        LinearLayout rowLayout = viewHolder.getView(R.id.llGetBac);
        // Rows fade with position: alpha 180, 120 and 60 for the first three rows and 30 for the
        // rest. mutate() keeps each row's change off other drawables loaded from the same
        // resource.
        if (viewHolder.getLayoutPosition() == 0) {
            rowLayout.getBackground().mutate().setAlpha(180);
        } else if (viewHolder.getLayoutPosition() == 1) {
            rowLayout.getBackground().mutate().setAlpha(120);
        } else if (viewHolder.getLayoutPosition() == 2) {
            rowLayout.getBackground().mutate().setAlpha(60);
        } else {
            rowLayout.getBackground().mutate().setAlpha(30);
        }
        if (item.getList_id().equals("1")) {
            viewHolder.setText(R.id.text01, "去完成" + item.getTitle() + "可获取 " + item.getNum() + " 次闪查车。");
            ivLeft.setImageResource(R.drawable.ic_left_get_1);
            authTextView = actionText;
            actionText.setText(item.getTitle());
        } else if (item.getList_id().equals("2")) {
            viewHolder.setText(R.id.text01, item.getTitle() + ",每日可获得 " + item.getNum() + " 次闪查车。");
            ivLeft.setImageResource(R.drawable.ic_left_get_2);
            shareNum = item.getNum();
            actionText.setText("去分享");
        } else {
            viewHolder.setText(R.id.text01, "您也可以通过购买" + item.getTitle() + "直接获取 相应的服务哦。");
            ivLeft.setImageResource(R.drawable.ic_left_get_3);
            actionText.setText("去购买");
        }


        //认证扫描点击事件
        RxView.clicks(viewHolder.getView(R.id.getAuth)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // The whole bean is passed as "datas", with status "0".
            if (item.getList_id().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("status", "0");
                bundle.putSerializable("datas", item);
                fragment.addFragment(new EnterpriseCertificationFragment(), bundle);

            } else if (item.getList_id().equals("2")) {
                // The image download runs on a new thread, since Android does not allow network
                // access on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        URL url = null;
                        try {
                            url = new URL(item.getShare_img());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // A malformed share_img URL leaves url null, and the share is skipped.
                        if (url == null) {
                            return;
                        }
                        try {
                            HttpURLConnection conn = (HttpURLConnection) url
                                    .openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            // Decodes the whole response body into the bitmap that is passed as
                            // the share thumbnail; it is stored in the field as well.
                            shareBitmap = BitmapFactory.decodeStream(is);
                            Bitmap thumb = shareBitmap;
                            WXShare share = new WXShare(mContext);
                            share.shareMiniProgram(item.getWebpageUrl(), item.getApp_id(), item.getPath(), item.getTitle(), item.getWebpageUrl(), thumb);
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("source", 0);
                fragment.addFragment(new FlowPacketDetailFragment(), bundle);
            }
        });
    }

}
