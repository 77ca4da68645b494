/*
 * Shows the detail page for one video. It plays the video in a GSY video player, shows its title,
 * brief, upload time, play count and praise count, and lists recommended videos below. loadData
 * reads the "url", "video_id" and optional "minutes" arguments, then sends two gateway requests:
 * one for the detail and one for the recommend list. The detail response fills the fields and
 * views, builds the player and bumps the play count. Tapping a recommended item swaps videoId and
 * reloads the detail. Leaving, pausing, tapping a recommended item and one player callback each
 * send the watch progress through reportWatchProgress.
 */
package com.garviro.plus.project.boss.fragment.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentVideoDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.VideoDetailAdapter;
import com.garviro.plus.project.boss.adapter.VideoSelectionAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.MessageBean;
import com.garviro.plus.project.boss.bean.urlbean.SettingBean;
import com.garviro.plus.project.boss.bean.urlbean.ShareLiveBean;
import com.garviro.plus.project.boss.bean.videobean.EmptyBean;
import com.garviro.plus.project.boss.bean.videobean.RecommendListBean;
import com.garviro.plus.project.boss.bean.videobean.VideoDetailBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.VideoUtil.FullscreenDialog;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.Placeholder;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class VideoDetailFragment extends BaseFragment{
    private String defaultText="";
    private FragmentVideoDetailBinding binding;
    /**
     * Set to true in onPause and onStop and to false in onResume; together with playerReady it
     * decides whether rotation is passed to the player.
     */
    private boolean isPaused;
    /**
     * Assigned only inside the player callback in initPlayer, so rotation handling stays off until
     * that callback has run once.
     */
    private boolean playerReady;
    private VideoSelectionAdapter selectionAdapter;
    private VideoDetailAdapter detailAdapter;
    /**
     * Holds the list from the latest recommend response; the item click handler looks up the
     * tapped video in it by position.
     */
    private List<RecommendListBean.DataBean.ListBean> recommendList;

    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder videoOptionBuilder;
    private boolean cacheWithPlay;
    private String videoUrl;
    /**
     * Starts as the "video_id" argument, is replaced by a tapped recommended item, and is then
     * overwritten with the id from each detail response. It is sent with the detail, progress,
     * share and play-count requests.
     */
    private String videoId;
    /**
     * Stays null until the first detail response is parsed; togglePraise reads it, so a like tap
     * relies on a detail having arrived.
     */
    private VideoDetailBean detailBean;
    private String detailVideoUrl, coverImage, videoTitle, videoBrief;
    private AlertDialog popupDialog;
    private FullscreenDialog popupHelper;
    private String currentVideoId;
    /**
     * reportWatchProgress sends this as historyProgress*100 followed by "%", so a value of 1 is
     * sent as "100%".
     */
    private int historyProgress;
    Placeholder progressHelper;


    /**
     * Sent as the "minutes" parameter of every progress report.
     */
    long playMinutes;
    boolean flag=false;



    /**
     * An empty value means no seek. Otherwise it is parsed with Integer.valueOf in the player
     * callback, so it must be a decimal integer string; for example, "90" leads to seekTo(90).
     */
    private String seekMinutes="";




    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before bindListeners runs, because every listener is attached to
        // one of its views.
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_video_detail, container, false);
        bindListeners();

        return binding.getRoot();
    }


    @Override
    public void loadData() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle.
        super.loadData();

        videoUrl=getArguments().getString("url");

        DebugLog.logError("TAGD","VideoDetailFragment videoUrl========"+videoUrl);

        videoId=getArguments().getString("video_id");

        DebugLog.logError("TAGD","VideoDetailFragment videoId==="+videoId);

        popupHelper = new FullscreenDialog();

        // seekMinutes is overwritten only when the argument is present, so it otherwise keeps its
        // empty default.
        if (getArguments().getString("minutes")!=null){
            seekMinutes=getArguments().getString("minutes");
        }




        progressHelper = new Placeholder();

        // 加粗字体
        binding.tvRecommendContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Both adapters start with no data; detailAdapter receives its items when the recommend
        // response arrives.
        selectionAdapter = new VideoSelectionAdapter(R.layout.item_vedio_selection, null);
        detailAdapter = new VideoDetailAdapter(R.layout.item_view, null);

        // 详情界面的视频
        loadVideoDetail();
        // The detail and recommend requests run independently of each other, so either response
        // can arrive first.
        loadRecommendList();
    }



    @Override
    public Object getRequestTag() {
        // Returns the fragment itself as the request tag, which the loading dialog's key listener
        // uses to cancel all requests tagged with this fragment.
        return this;
    }

    /**
     * While a full-window player exists, this leaves fullscreen through
     * GSYVideoManager.backFromWindowFull (only if orientationUtils is set) and returns true.
     * Otherwise it reports progress, posts an EmptyBean on EventBus and returns the BaseFragment
     * result, the same steps exitPage takes before popBack.
     */
    @Override
    protected boolean needsLayoutRefresh() {
        if (binding.detailPlayer.getFullWindowPlayer() != null) {
            DebugLog.logError("TAGD","全屏点击");
            if (orientationUtils != null) {
                GSYVideoManager.backFromWindowFull(mainActivity);
            }

        } else {
            reportWatchProgress();
            EventBus.getDefault().post(new EmptyBean());
            DebugLog.logError("TAGD","我返回按钮监听");

            return super.needsLayoutRefresh();
        }
        return true;
    }

    @Override
    public void onPause() {
        // getCurrentPlayer picks the full-window player when one exists, so the player on screen
        // is the one paused; the progress report follows the pause.
        getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
        reportWatchProgress();
    }

    @Override
    public void onResume() {
        getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onStop() {
        // Pauses again without reporting progress, because onPause has already sent a report.
        getCurrentPlayer().onVideoPause();
        super.onStop();
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever player is current, then drops the orientation listener that
        // initPlayer registered.
        if (getCurrentPlayer() != null) {
            getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        /**
         * 设置旋转
         */
        if (playerReady && !isPaused) {
            binding.detailPlayer.onConfigurationChanged(mainActivity, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 监听器
     */
    private void bindListeners() {
        // Any key event on the loading dialog cancels every request tagged with this fragment and
        // closes the dialog. Returning true consumes the key, so the dialog's own key handling
        // does not run.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        // 避免两次点击，造成重复进入
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> exitPage());
        //分享视频
        RxView.clicks(binding.tvFen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> shareVideo());
        // throttleFirst lets only the first tap in each one-second window through, which keeps
        // quick double taps from sending two praise requests that both read the same is_praise
        // value.
        RxView.clicks(binding.ivLike)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(v ->{ togglePraise();return;});


        // 显示口播，标题
        RxView.clicks(binding.llArrow)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showTitlePopup());
    }

    /**
     * Sharing has no local step; it only starts the live_share request, whose response drives
     * shareToWechat.
     */
    private void shareVideo() {


        requestShareLive();

    }



    /**
     * EmptyBean is posted and progress reported before popBack, so both happen while this fragment
     * is still active.
     */
    private void exitPage() {
        EventBus.getDefault().post(new EmptyBean());
        reportWatchProgress();
        popBack();
    }


    //显示详情弹窗
    private void showTitlePopup() {
        // Builds a new dialog on each tap and keeps it in popupDialog so the close button can
        // dismiss it. The empty-string prefixes turn a null brief or title into the text "null".
        View view = View.inflate(mainActivity, R.layout.view_title, null);
        FullscreenDialog dialog=new FullscreenDialog();
        popupDialog = dialog.showFullscreenDialog(mainActivity, view,800);
        RelativeLayout rlClose=view.findViewById(R.id.rl_close);
        TextView TvScripte=view.findViewById(R.id.tvScripte);
        TextView TvTitlePop=view.findViewById(R.id.tvTitlePop);
        //详情弹窗
            TvScripte.setText(""+videoBrief);
            //标题
            TvTitlePop.setText(""+videoTitle);
            rlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialog.dismiss();
                }
            });
    }


    //分享
    private void requestShareLive() {
        // The loading dialog shown here is dismissed in both callback overloads. String.valueOf
        // turns a null videoId into the text "null" rather than failing.
        loadingDialog.show();
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("live_id", String.valueOf(videoId));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(param)
                .a("gateway.example")
                .b("/video/live_share")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // The overload that receives an Exception only prints it and hides the
                        // dialog, so the user sees no message.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        loadingDialog.dismiss();
                        // The bytes from response.a() are decoded with the charset constant and
                        // passed on as text; shareToWechat does the parsing.
                        String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        shareToWechat(s);
                    }
                });
    }


    /**
     * Reads "code" and "msg" with getString, which throws JSONException when either key is
     * missing; that exception is caught and printed. With code "200" the body is mapped to
     * ShareLiveBean and the share runs; any other code shows msg in a toast.
     */
    private void shareToWechat(String data) {
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                String code = json.getString("code");
                String msg = json.getString("msg");


                if (TextUtils.equals("200", code)) {
                    final ShareLiveBean shareLiveBean = new Gson().fromJson(data, ShareLiveBean.class);


                    // The share image is downloaded on a new thread because Android does not allow
                    // network I/O on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL url = null;
                            try {
                                url = new URL(shareLiveBean.getData().getShare_img());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                // A malformed share_img URL ends the thread without sharing and
                                // without any message.
                                return;
                            }
                            try {
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                try {
                                    conn.setDoInput(true);
                                    conn.connect();
                                    InputStream is = conn.getInputStream();
                                    try {
                                        // BitmapFactory.decodeStream returns null for data it
                                        // cannot decode, and that null is passed to
                                        // shareMiniProgram as it is. The webpage URL is passed
                                        // twice, alongside app_id, path and title.
                                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                                        new WXShare(mainActivity).shareMiniProgram(shareLiveBean.getData().getWebpageUrl(), shareLiveBean.getData().getApp_id(),
                                                shareLiveBean.getData().getPath(), shareLiveBean.getData().getTitle(),
                                                shareLiveBean.getData().getWebpageUrl(), bitmap );
                                    } finally {
                                        // The nested finally blocks close the stream before
                                        // disconnecting, and they run even if decoding or sharing
                                        // throws.
                                        is.close();
                                    }
                                } finally {
                                    conn.disconnect();
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the current videoId, playMinutes and historyProgress to the same path used by
     * loadVideoDetail, with the extra minutes and history fields. Nothing on screen changes, and
     * exceptions are only printed.
     */
    private void reportWatchProgress() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("extra", "");
        param.put("video_id", String.valueOf(videoId));
        param.put("minutes",String.valueOf(playMinutes));
        param.put("history",String.valueOf(historyProgress*100+"%"));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(param)
                .a("gateway.example")
                .b("/video/video_detail")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                    }
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        try {
                            Log.i("STORE_LABEL", "onResponse:" + response.toString());
                            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //增加播放量
    private void addPlayNum(String video_id) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("extra", "");
        param.put("video_id", String.valueOf(video_id));

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(param)
                .a("gateway.example")
                .b("/video/add_play_num")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                    }
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                    }
                });
    }
    private void loadVideoDetail() {
        // The loading state is shown first. The exception overload switches to the error state,
        // and the response overload switches to the content state before parsing.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("extra", "");
        param.put("video_id", String.valueOf(videoId));

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(param)
                .a("gateway.example")
                .b("/video/video_detail")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        System.out.println("e  AAA  : " + request.toString());
                    }
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            Log.i("STORE_LABEL", "onResponse:" + response.toString());
                            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // Any exception thrown while parsing or applying the detail is printed
                            // after the content state is already shown, so the previous views stay
                            // in place.
                            showVideoDetail(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //加载推荐列表
    private void loadRecommendList() {

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(param)
                .a("gateway.example")
                .b("/video/recommend_list")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                    }
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        try {
                            Log.i("STORE_LABEL", "onResponse:" + response.toString());
                            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            showRecommendList(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //点赞
    private void togglePraise() {

        // Declared final because the anonymous callback reads it to decide which way to update the
        // local state.
        final String status;

        HashMap<String, String> param = new HashMap<String, String>();

        // Flips the server's flag: "1" sends status "0", and any other value sends "1". For
        // example, with is_praise "1" and praisenum "12", status is "0"; after code "200" the icon
        // becomes ic_item_good, is_praise becomes "0" and the count shows "11".
        if (detailBean.getData().getIs_praise().equals("1")) {
            status = "0";
        } else {
            status = "1";
        }

        param.put("video_id",detailBean.getData().getVideo_id());

        param.put("status", status);

        param.put("extra", "");




        com.alibaba.cloudapi.sdk.b.c.c().d().b(param).a(this)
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
                            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            if (response != null) {
                                try {
                                    JSONObject json = new JSONObject(s);
                                    String code = json.getString("code");
                                    String msg = json.getString("msg");
                                    // The icon, flag and count change only after the server
                                    // answers with code "200"; any other code shows msg in a
                                    // toast.
                                    if (TextUtils.equals("200", code)) {

                                        if (status.equals("0")) {
                                            binding.ivLike.setImageResource(R.drawable.ic_item_good);
                                            detailBean.getData().setIs_praise("0");
                                            // Integer.parseInt throws NumberFormatException if
                                            // praisenum is not numeric; the outer catch prints it
                                            // after the icon and flag have already changed but
                                            // before the count text is set.
                                            detailBean.getData().setPraisenum(""+ (Integer.parseInt(detailBean.getData().getPraisenum())- 1));
                                        } else {
                                            binding.ivLike.setImageResource(R.drawable.ic_good_al);
                                            detailBean.getData().setIs_praise("1");
                                            detailBean.getData().setPraisenum(""+ (Integer.parseInt(detailBean.getData().getPraisenum())+ 1));
                                        }

                                        binding.tvItemGood.setText(detailBean.getData().getPraisenum());

                                    } else {

                                        ToastUtil2.showToast(mainActivity, msg);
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
    //展示推荐列表
    private void showRecommendList(String data) {
        // Parses the whole body without checking "code", so getData() must be present.
        Gson gson = new Gson();
        RecommendListBean recommendListBean = gson.fromJson(data, RecommendListBean.class);
        recommendList=recommendListBean.getData().getList();
        // The layout manager turns vertical scrolling off and nested scrolling is disabled, so the
        // RecyclerView does not scroll by itself.
        binding.recyMain.setLayoutManager(new LinearLayoutManager(mainActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyMain.setNestedScrollingEnabled(false);
        // Data is set before the adapter is attached, so the first layout already has the items.
        detailAdapter.setNewData(recommendList);
        binding.recyMain.setAdapter(detailAdapter);
        detailAdapter.setListener(new VideoDetailAdapter.VideoItemListener() {
            @Override
            public void onVideoClick(int position, String url, String title, String coverImage, String videoId) {
                // Progress for the video being left is reported before videoId is replaced. Only
                // position is used, to read the id from recommendList; the other callback
                // arguments are ignored.
                reportWatchProgress();
                VideoDetailFragment.this.videoId=recommendList.get(position).getVideo_id();
                loadVideoDetail();




            }
        });
    }



    //显示详情
    private void showVideoDetail(String data) {
        Gson gson = new Gson();
        // Nothing happens when getData() is null, so the player and views keep the previous video.
        detailBean = gson.fromJson(data, VideoDetailBean.class);
        if (detailBean.getData() != null) {
            currentVideoId = detailBean.getData().getVideo_id();
            detailVideoUrl = detailBean.getData().getVideo_url();
            // videoId takes the id from the response, so later progress, share and praise requests
            // use the server's id rather than the argument.
            videoId = detailBean.getData().getVideo_id();
            coverImage = detailBean.getData().getImage();
            videoTitle = detailBean.getData().getTitle();
            videoBrief = detailBean.getData().getBrief();
            binding.tvVideoTime.setText(detailBean.getData().getUpload_time());
            binding.tvItemLeave.setText(detailBean.getData().getPlaynum());
            binding.tvItemGood.setText(detailBean.getData().getPraisenum());
            binding.tvTitle.setText(""+videoTitle);
            binding.tvBriefTitle.setText(""+videoTitle);
            DebugLog.logError("TAGD","processResponse  video_url========="+detailVideoUrl);
            DebugLog.logError("TAGD","processResponse   image========="+coverImage);
            // The player is rebuilt and the play count increased only when the response has a
            // video URL.
            if (detailVideoUrl != null) {
                initPlayer(detailVideoUrl, coverImage);
                addPlayNum(videoId);
            }


        }
    }


    /**
     * Delivered on the main thread by EventBus because of ThreadMode.MAIN, so openSettings can
     * start an activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(SettingBean settingBean) {
        openSettings();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MessageBean messageBean) {
    }
    private void openSettings() {
        // The system settings screen opens only while the fragment is attached to mainActivity;
        // otherwise popBack runs instead.
        if (mainActivity != null && isAdded()) {
            startActivity(new Intent(
                    "android.settings.SETTINGS"));
        } else {
            popBack();
        }
    }
    //初始化播放器
    private void initPlayer(String url, String coverUrl) {

        // The thumbnail view shows the launcher icon until ImageLoader has loaded coverUrl into
        // it.
        ImageView imageView = new ImageView(mainActivity);

        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.ic_launcher);
        ImageLoader.getInstance().loadImage(coverUrl, imageView, true);
        // 设置视频去除标题
        hideTitleBar();
        // initPlayer runs again for each loaded detail, so the previous OrientationUtils listener
        // is released before a new one is created.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(mainActivity, binding.detailPlayer);
        //默认竖屏
        orientationUtils.setEnable(false);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        videoOptionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(cacheWithPlay)
                .setVideoTitle(""+videoTitle)
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.b.b() {
                    @Override
                    public void a(String url, Object... objects) {
                        super.a(url, objects);
                        // Orientation stays disabled from creation until this override runs, and
                        // only then is playerReady set.
                        orientationUtils.setEnable(true);



                        playerReady = true;


                        if (!seekMinutes.equals("")){
                            DebugLog.logError("TAGD","我要开始播放的时间====="+seekMinutes);
                            // Integer.valueOf throws NumberFormatException for a non-numeric
                            // seekMinutes, so the value must be plain digits.
                            long timeSet = Integer.valueOf(seekMinutes);
                            GSYVideoManager.instance().getMediaPlayer().seekTo(timeSet);

                        }
                    }
                    @Override
                    public void b(String url, Object... objects) {
                        super.b(url, objects);
                        DebugLog.logError("TAGD","onQuitFullscreen " + "退出全屏了");
                        if (orientationUtils != null) {
                            // This override returns the activity to portrait through
                            // orientationUtils.
                            orientationUtils.backToProtVideo();
                        }


                    }
                    @Override
                    public void c(String url, Object... objects) {
                        super.c(url, objects);
                        // This override only sends a progress report for the current video.
                        reportWatchProgress();






                    }
                });
        // build applies every option above to the inline player, including the URL and the
        // thumbnail.
        videoOptionBuilder.build(binding.detailPlayer);
        // The default fullscreen button behaviour is replaced, so the orientation change from
        // resolveByClick happens before the full-window player opens.
        binding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                binding.detailPlayer.startWindowFullscreen(mainActivity, true, true);
            }
        });
        binding.detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables orientation changes and unlocking enables them
                // again, so a locked screen does not rotate.
                if (orientationUtils != null) {
                    //配合onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }
    private void hideTitleBar() {
        binding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.detailPlayer.getBackButton().setVisibility(View.GONE);
    }


    /**
     * Every lifecycle call goes through this method, so it acts on the full-window player while
     * one exists and on the inline player otherwise.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        if (binding.detailPlayer.getFullWindowPlayer() != null) {
            return  binding.detailPlayer.getFullWindowPlayer();
        } else {
            return binding.detailPlayer;
        }
    }



}
