/*
 * Binds each task entry to a row showing its image, title, a reward summary and an action label
 * picked by list_id, which becomes a gray done label when is_click is not "1". A row click,
 * throttled to one per second, acts only for clickable tasks. Depending on list_id it opens an
 * invite or price fragment on the host MyRightsFragment, posts "kaidan" on the default EventBus
 * and pops back, or downloads a share image on a new thread and passes it to
 * WXShare.shareMiniProgram.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.InvitePeopleFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.CreateAccessoriesPriceFragment;
import com.garviro.plus.project.boss.fragment.wallets.bean.RightsBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsFragment;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class MyRightsAdapterTow extends BaseQuickAdapter<RightsBean.DataBean.TaskListBean> {

    /**
     * Holds the most recently downloaded share image. It is written from the background thread
     * that a share click starts, and one field serves every row.
     */
    Bitmap shareBitmap;
    private MyRightsFragment fragment;

    public MyRightsAdapterTow(int layoutResId, List<RightsBean.DataBean.TaskListBean> data, MyRightsFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsBean.DataBean.TaskListBean item) {
        ImageLoader.getInstance().loadImage(item.getImg(), helper.getView(R.id.rights_tow_img), true);
        helper.setText(R.id.rights_tow_name, item.getTitle());
        List<RightsBean.DataBean.TaskListBean.ContentBean> content = item.getContent();
        // Each content entry becomes "name+num " with a trailing space, so entries (A, 2) and (B,
        // 5) give "A+2 B+5 ". An empty content list leaves the text empty.
        StringBuffer buffer = new StringBuffer();
        for (RightsBean.DataBean.TaskListBean.ContentBean bean : content) {
            buffer.append(bean.getName())
                    .append("+")
                    .append(bean.getNum())
                    .append(" ");
        }
        helper.setText(R.id.rights_tow_text, buffer);
        TextView go = helper.getView(R.id.rights_tow_go);
        // Only list ids "1" to "4" set an action label; any other id leaves the label text
        // unchanged here.
        if (item.getList_id().equals("1")) {
            go.setText("立即邀请");
        } else if (item.getList_id().equals("2")) {
            go.setText("立即开单");
        } else if (item.getList_id().equals("3")) {
            go.setText("立即询价");
        } else if (item.getList_id().equals("4")) {
            go.setText("立即分享");
        }
        /**
         * "is_click "    : 1,                   //是否已完成 1可点击 2已完成
         */
        if (item.getIs_click().equals("1")) {
            go.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            // Any is_click value other than "1" is treated as done, not only "2", and the done
            // text replaces the action label chosen above.
            go.setText("已完成");
            go.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

        // Every branch also requires is_click "1", so taps on done tasks or on unknown list ids do
        // nothing.
        RxView.clicks(helper.getView(R.id.rights_tow_layout)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(googs -> {
            if (item.getList_id().equals("1") && item.getIs_click().equals("1")) {
                fragment.addFragment(new InvitePeopleFragment(), null);
            } else if (item.getList_id().equals("2") && item.getIs_click().equals("1")) {
                // Posts the plain string "kaidan" to subscribers of String events on the default
                // EventBus, then leaves this screen through popBack.
                EventBus.getDefault().post("kaidan");
                fragment.popBack();
            } else if (item.getList_id().equals("3") && item.getIs_click().equals("1")) {
                fragment.addFragment(new CreateAccessoriesPriceFragment(), null);
            } else if (item.getList_id().equals("4") && item.getIs_click().equals("1")) {
                // The image download runs on a new thread because Android does not allow network
                // I/O on the main thread. As a result, shareQQ is also called off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        URL myFileUrl = null;
                        try {
                            // A malformed share_img URL ends the thread before any connection is
                            // made, so nothing is shared.
                            myFileUrl = new URL(item.getShare_img());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            return;
                        }
                        // An IOException from connecting or reading skips the share call for this
                        // click.
                        try {
                            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            shareBitmap = BitmapFactory.decodeStream(is);
                            shareQQ(shareBitmap);
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    private void shareQQ(Bitmap image) {
                        WXShare wxShare = new WXShare(mContext);
                        // Reads the task captured by the click lambda, so the share always uses
                        // the row that was tapped, with the downloaded image as the final
                        // argument.
                        wxShare.shareMiniProgram(item.getWebpageUrl(), item.getApp_id(), item.getPath(), item.getShare_title(), item.getWebpageUrl(), image);
                    }
                }).start();

            }
        });
    }
}
