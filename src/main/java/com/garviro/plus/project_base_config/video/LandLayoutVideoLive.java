/*
 * A live-stream video player built on StandardGSYVideoPlayer that inflates a landscape layout or a
 * normal layout depending on mIfCurrentIsFullscreen, and lays a status panel (image, text, play
 * button) over the video for ended, pre-start, mobile-data and no-network states. The fullscreen
 * panel's views are held in static fields, so init, onAttachedToWindow and onAutoCompletion
 * re-find them, and onDetachedFromWindow clears them only while they still belong to this
 * instance. Each status method sets isTouchEnabled to false so that onTouch swallows gestures
 * until hideStartLayer turns them back on. A tap on either play text posts a SettingBean on the
 * default EventBus, and in the normal layout the share and danmu icons forward taps to optional
 * listeners.
 */
package com.garviro.plus.project_base_config.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SettingBean;
import com.garviro.plus.project_base_config.utill.VideoUtil.VideoLog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义布局的继承类
 */

public class LandLayoutVideoLive extends StandardGSYVideoPlayer {

    /**
     * These static fields are shared by every instance of this class, so whichever fullscreen
     * instance last ran init or onAttachedToWindow owns them. The shown code fills them only in
     * fullscreen instances.
     */
    private static RelativeLayout landStartLayout;//直播状态layout
    private static ImageView landStatusImage;//图片
    private static TextView landStatusText;//文案状态
    public static TextView playLandText;//播放文字按钮
    /**
     * The normal-layout views belong to each instance and are found only when the instance is not
     * fullscreen, so they stay null in a fullscreen instance.
     */
    RelativeLayout normalStartLayout;//直播状态layout
    ImageView normalStatusImage;//图片
    public TextView normalPlayText;//播放文字按钮
    private TextView normalStatusText;//文案状态
    private ImageView shareInfoIcon;
    private ImageView shareIcon;
    private String liveId;

    HideClickListener hideClickListener;
    ShareClickListener shareClickListener;
    /**
     * This flag holds the danmu state as it was before a tap, and it flips only after the listener
     * is called. On the first tap it is true, so the icon becomes ic_dan_hide, onHideToggle(true)
     * fires, and then the flag becomes false.
     */
    boolean danmuVisible = true;

    /**
     * The flag starts as false and init sets it to true only for fullscreen instances, so a normal
     * instance consumes every touch until hideStartLayer is called.
     */
    public boolean isTouchEnabled;

    public LandLayoutVideoLive(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideoLive(Context context) {
        super(context);
    }

    public LandLayoutVideoLive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The value of mIfCurrentIsFullscreen decides which layout's ids exist, and init branches
        // on the same flag when it looks up views.
        return mIfCurrentIsFullscreen ? R.layout.sample_video_live_land : R.layout.sample_video_live_normal;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        VideoLog.error("LandLayoutVideoLive","onTouch  isTouch==========="+isTouchEnabled);
        // Returning true consumes the event, so the base player's touch handling never runs while
        // a status panel is in charge.
        if(isTouchEnabled){
            return super.onTouch(v, event);
        }else {
            return true;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        dismissProgressDialog();
        VideoLog.error("LandLayoutVideoLive","init====");
        if (mIfCurrentIsFullscreen) {
            isTouchEnabled = true;
            VideoLog.error("LandLayoutVideoLive","mIfCurrentIsFullscreen========="+mIfCurrentIsFullscreen);
            //全屏
            landStartLayout = (RelativeLayout) findViewById(R.id.rlStartland);
            landStatusImage = (ImageView) findViewById(R.id.ivImgland);
            landStatusText = (TextView) findViewById(R.id.tvStatusland);
            // The fullscreen panel starts out hidden, while the normal panel keeps whatever
            // visibility its layout declares.
            landStartLayout.setVisibility(GONE);
            playLandText = (TextView) findViewById(R.id.tvPlayLand);

            // The play text does not start playback here. It posts a new, empty SettingBean to the
            // default EventBus, and whatever subscriber is registered handles the tap.
            playLandText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingBean settingBean = new SettingBean();
                    EventBus.getDefault().post(settingBean);
                }
            });

            VideoLog.error("LandLayoutVideoLive","rlStartmIfCurrentIsFullscreen==?null----------"+(landStartLayout == null));
        } else {
            normalStartLayout = (RelativeLayout) findViewById(R.id.rlStart);
            normalStatusImage = (ImageView) findViewById(R.id.ivImg);
            normalStatusText = (TextView) findViewById(R.id.tvStatus);
            normalPlayText = (TextView) findViewById(R.id.tvPlay);
            VideoLog.error("LandLayoutVideoLive","rlStart==?null----------"+(normalStartLayout == null));
            shareIcon = (ImageView) findViewById(R.id.iv_share);
            shareInfoIcon = (ImageView) findViewById(R.id.ivShareInfo);
            // The share icon only forwards the tap, and it does nothing if no ShareClickListener
            // has been set.
            shareInfoIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (shareClickListener != null) {
                        shareClickListener.onShareClick();
                    }

                }
            });
            shareIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The icon is switched before the flag flips, so it shows the state the tap
                    // produces: a visible danmu gets the hide icon.
                    if (danmuVisible) {
                        shareIcon.setBackground(getResources().getDrawable(R.drawable.ic_dan_hide));
                    } else {
                        shareIcon.setBackground(getResources().getDrawable(R.drawable.ic_dan_show));
                    }
                    if (hideClickListener != null) {
                        hideClickListener.onHideToggle(danmuVisible);
                    }

                    danmuVisible = !danmuVisible;
                }
            });
            // This posts the same event as the fullscreen play text, so both layouts reach the
            // same subscriber.
            normalPlayText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingBean settingBean = new SettingBean();
                    EventBus.getDefault().post(settingBean);
                }
            });

        }
    }

    /***
     * 停止按钮显示状态
     */
    @Override
    protected void updateStartImage() {
        // In fullscreen, the pause icon appears only while the state is playing, and the error
        // state and every other state show the play icon. The normal layout defers to the base
        // class.
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView)mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState ==  CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
    }


    @Override
    public void onAutoCompletion() {
        // The views are looked up again after the base completion handling, so the status methods
        // find the current views once playback ends.
        super.onAutoCompletion();
        if (mIfCurrentIsFullscreen) {
            landStartLayout = (RelativeLayout) findViewById(R.id.rlStartland);
            landStatusImage = (ImageView) findViewById(R.id.ivImgland);
            landStatusText = (TextView) findViewById(R.id.tvStatusland);

            VideoLog.error("LandLayoutVideoLive","onAutoCompletion rlStartmIfCurrentIsFullscreen==?null----------"+(landStartLayout == null));
        } else {
            normalStartLayout = (RelativeLayout) findViewById(R.id.rlStart);
            normalStatusImage = (ImageView) findViewById(R.id.ivImg);
            normalStatusText = (TextView) findViewById(R.id.tvStatus);
            VideoLog.error("LandLayoutVideoLive","onAutoCompletion rlStart==?null----------"+(normalStartLayout == null));
        }

    }

    /**
     * This returns the static landscape panel even when called on a normal instance, and it can be
     * null before init or after a detach.
     */
    public View getRlStart() {
        return landStartLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching points the shared statics at this instance's views, so that a fullscreen
        // instance shown later takes them over from an earlier one.
        if (mIfCurrentIsFullscreen) {
            landStartLayout = (RelativeLayout) findViewById(R.id.rlStartland);
            landStatusImage = (ImageView) findViewById(R.id.ivImgland);
            landStatusText = (TextView) findViewById(R.id.tvStatusland);
            playLandText = (TextView) findViewById(R.id.tvPlayLand);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check means that a detaching instance clears the statics only if another
        // fullscreen instance has not claimed them since.
        if (mIfCurrentIsFullscreen && landStartLayout == findViewById(R.id.rlStartland)) {
            landStartLayout = null;
            landStatusImage = null;
            landStatusText = null;
            playLandText = null;
        }
    }


    /**
     * The empty override means the base player's Wi-Fi prompt is never shown. Mobile-data state is
     * shown through set4G instead.
     */
    @Override
    public void showWifiDialog() {

    }

    /**
     * The argument is ignored and false is always passed up, and setIsTouchWigetFull below does
     * the same.
     */
    @Override
    public void setIsTouchWiget(boolean isTouchWiget) {
        super.setIsTouchWiget(false);
    }

    @Override
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        super.setIsTouchWigetFull(false);
    }

    public void setLiveId(String liveId) {

        this.liveId = liveId;
    }

    /**
     * The boolean passed in is danmuVisible as it was before the tap.
     */
    public interface HideClickListener {
        void onHideToggle(boolean b);
    }

    public interface ShareClickListener {
        void onShareClick();
    }

    public void setHideOnclickListener(HideClickListener listener) {
        this.hideClickListener = listener;
    }

    public void setShareOnclickListener(ShareClickListener listener) {
        this.shareClickListener = listener;
    }

    /***
     * 直播结束显示内容
     */
    public void setEndView() {
        // Cancelling the dismiss timer keeps the top container from auto-hiding while the end
        // panel is up. The fullscreen branch requires that the static views have been set by init
        // or onAttachedToWindow.
        VideoLog.error("LandLayoutVideoLive","mTopContainer===null???===="+(mTopContainer == null));
        cancelDismissControlViewTimer();
        mTopContainer.setVisibility(VISIBLE);
        isTouchEnabled = false;
        if (mIfCurrentIsFullscreen) {
            //全屏
            View rlStart = getRlStart();
            rlStart.setVisibility(VISIBLE);
            landStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_img));
            landStatusText.setText("直播结束");
            playLandText.setVisibility(GONE);

        } else {
            //非全屏
            normalStartLayout.setVisibility(VISIBLE);
            normalStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_img));
            normalStatusText.setText("直播结束");
            normalPlayText.setVisibility(GONE);
        }
    }

    /**
     * This works the same way as setEndView, but shows the caller's text instead of a fixed ended
     * message.
     */
    public void setStart(String text) {
        cancelDismissControlViewTimer();
        mTopContainer.setVisibility(VISIBLE);
        isTouchEnabled = false;
        if (mIfCurrentIsFullscreen) {
            //全屏
            View rlStart = getRlStart();
            rlStart.setVisibility(VISIBLE);
            landStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_img));
            landStatusText.setText(text);
            playLandText.setVisibility(GONE);
        } else {
            //非全屏
            normalStartLayout.setVisibility(VISIBLE);
            normalStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_img));
            normalStatusText.setText(text);
            normalPlayText.setVisibility(GONE);
        }
    }

    /***
     * 4g
     */
    public void set4G() {
        // This is the only status in this class that shows the play text. Its tap posts
        // SettingBean, so the subscriber can go on playing over mobile data.
        cancelDismissControlViewTimer();
        mTopContainer.setVisibility(VISIBLE);
        isTouchEnabled = false;
        if (mIfCurrentIsFullscreen) {
            //全屏
            landStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_img));
            landStatusText.setText("正在使用流量播放");

            // A missing panel is only logged. The image, text and play-text statics are still used
            // without a check.
            if (landStartLayout != null) {
                landStartLayout.setVisibility(VISIBLE);
            }else {
                VideoLog.error("LandLayoutVideoLive","rlStartmIfCurrentIsFullscreen 为空");
            }
            playLandText.setVisibility(VISIBLE);
        } else {
            //非全屏
            normalStartLayout.setVisibility(VISIBLE);
            normalStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_img));
            normalStatusText.setText("正在使用流量播放");
            normalPlayText.setVisibility(VISIBLE);
        }
    }

    /**
     * The no-network state uses the ic_live_nonet image and hides the play text, so the panel
     * offers no action.
     */
    public void setNonet() {
        cancelDismissControlViewTimer();
        mTopContainer.setVisibility(VISIBLE);
        isTouchEnabled = false;
        if (mIfCurrentIsFullscreen) {
            //全屏
            landStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_nonet));
            landStatusText.setText("无网络连接");

            if (landStartLayout != null) {
                landStartLayout.setVisibility(VISIBLE);
            }else {
                VideoLog.error("LandLayoutVideoLive","rlStartmIfCurrentIsFullscreen 为空");
            }
            playLandText.setVisibility(GONE);
        } else {
            //非全屏
            normalStartLayout.setVisibility(VISIBLE);
            normalStatusImage.setBackground(getResources().getDrawable(R.drawable.ic_live_nonet));
            normalStatusText.setText("无网络连接");
            normalPlayText.setVisibility(GONE);
        }
    }

    /**
     * This hides the panel and turns touch back on, but it does not restart the dismiss timer that
     * the status methods cancelled.
     */
    public void hideStartLayer() {
        mTopContainer.setVisibility(VISIBLE);
        isTouchEnabled = true;
        if (mIfCurrentIsFullscreen) {
            //全屏

            if (landStartLayout != null) {
                landStartLayout.setVisibility(GONE);
            }else {
                VideoLog.error("LandLayoutVideoLive","rlStartmIfCurrentIsFullscreen 为空");
            }
            playLandText.setVisibility(GONE);
        } else {
            //非全屏
            normalStartLayout.setVisibility(GONE);
            normalPlayText.setVisibility(GONE);

        }
    }
}
