/*
 * Extends the GSY standard player with a full-screen layout that adds a favourite heart button, a
 * more button, a one-time guide overlay, and a mobile-data warning before playback. The
 * full-screen flag chosen at construction selects the layout in getLayoutId and decides whether
 * init wires the extra views. Button taps are posted as sticky EventBus MessageBean events, so a
 * subscriber elsewhere acts on them. The favourite state is read from the user_coll preference,
 * which this class never writes.
 */
package com.garviro.plus.project_base_config.video;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.MessageBean;
import com.garviro.plus.project.boss.bean.urlbean.SettingBean;
import com.garviro.plus.project_base_config.utill.VideoUtil.SharedPrefUtil;
import com.garviro.plus.project_base_config.utill.VideoUtil.VideoLog;
import com.garviro.plus.project_base_config.widget.dialog.VideoTestDialog;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video View with a player
 */

public class LandLayoutVideo extends StandardGSYVideoPlayer {

    private RelativeLayout topBar;
    private RelativeLayout guideLayer;//指引层
    private ImageView loveButton;
    private ImageView moreButton;
    private LinearLayout topLayout;

    /**
     * Holds user_coll as read in init. "1" shows the red heart and "0" the white one. Any other
     * value, including the empty default, leaves the layout's own background.
     */
    private String collectState="";// "0":未收藏；"1":已收藏
    SharedPrefUtil spHelper;

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    @Override
    protected void init(final Context context) {
        super.init(context);
        VideoLog.logError("LandLayoutVideo=====init");

        spHelper=new SharedPrefUtil();

        topBar = (RelativeLayout)findViewById(R.id.rl_top);
        guideLayer = (RelativeLayout)findViewById(R.id.rl_guide);

        // In the non-full-screen layout only topBar and guideLayer are looked up; no listeners are
        // attached and the heart, more and guide views are never touched.
        if(!mIfCurrentIsFullscreen){
            VideoLog.error("TAGF","onDataSynEvent  mIfCurrentIsFullscreen====="+mIfCurrentIsFullscreen);
        }else{
            loveButton=(ImageView)findViewById(R.id.iv_love);
            collectState= (String) spHelper.getPreference(context,"user_coll","");
            if(collectState.equals("1")){
                loveButton.setBackground(getResources().getDrawable(R.drawable.ic_heart_red));
            }else if(collectState.equals("0")){
                loveButton.setBackground(getResources().getDrawable(R.drawable.ic_heart_white));
            }
            VideoLog.error("TAGF","spUtils.get user_coll===="+collectState);
            // Each tap re-reads the preference instead of using collectState and only flips the
            // icon. Because the preference is not written here, a second tap before a subscriber
            // updates it posts the same code again. Code 1 is sent when the video is currently
            // favourited and 2 when it is not; an unset value sends nothing.
            loveButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoLog.error("TAGF","ivLove.setOnClickListener  user_coll===="+ (String) spHelper.getPreference(context,"user_coll",""));
                    if(((String) spHelper.getPreference(context,"user_coll","")).equals("1")){
                        loveButton.setBackground(getResources().getDrawable(R.drawable.ic_heart_white));
                        EventBus.getDefault().postSticky(new MessageBean(1,loveButton));
                    }else if(((String) spHelper.getPreference(context,"user_coll","")).equals("0")){
                        loveButton.setBackground(getResources().getDrawable(R.drawable.ic_heart_red));
                        EventBus.getDefault().postSticky(new MessageBean(2,loveButton));
                    }
                }
            });

            moreButton=(ImageView)findViewById(R.id.iv_more);
            topLayout=(LinearLayout)findViewById(R.id.layout_top);
            moreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0 identifies the more button, and the view itself travels in the event.
                    EventBus.getDefault().postSticky(new MessageBean(0,moreButton));
                }
            });

            // The guide is hidden when this returns true and shown otherwise. Its click handler
            // passes true for the same guide and guidevideo keys and hides the overlay.
            boolean guidevideo=org.kymjs.kjframe.a.c.b(context,"guide","guidevideo",false);
            if(guidevideo){
                guideLayer.setVisibility(View.GONE);
            }else {
                guideLayer.setVisibility(View.VISIBLE);
            }

            guideLayer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    org.kymjs.kjframe.a.c.a(context,"guide","guidevideo",true);
                    guideLayer.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        // Reads mIfCurrentIsFullscreen, so the constructor flag picks between the land and normal
        // layouts.
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }


    @Override
    protected void updateStartImage() {
        // In full screen, only the playing state shows the pause selector; every other state,
        // including error, shows the play selector. Outside full screen the superclass chooses the
        // image.
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState == CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
    }

    /**
     * 网络wifi提示框
     */
    @Override
    protected void showWifiDialog() {
        // With no network at all, a long toast is shown and the method returns, so neither the
        // dialog nor playback starts from here.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        final VideoTestDialog alertDialogHelper =
                new VideoTestDialog(mContext, "\u6b63\u5728\u4f7f\u75283G/4G\u7f51\u7edc\u89c2\u770b\n\u8bf7\u6253\u5f00WIFI", "\u6d41\u91cf\u591f\u7528", "\u53bb\u8bbe\u7f6e");
        // The left button starts playback through startPlayLogic. The right button posts a
        // non-sticky SettingBean for a subscriber to handle.
        alertDialogHelper.setListener(new VideoTestDialog.VideoTestListener() {
            @Override
            public void onLeftClick() {
                startPlayLogic();
            }
            @Override
            public void onRightClick() {
                EventBus.getDefault().post(new SettingBean());
            }
        });
        alertDialogHelper.show();
    }

}
