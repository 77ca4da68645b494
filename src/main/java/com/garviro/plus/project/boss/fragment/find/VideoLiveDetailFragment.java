/*
 * Drives a live-broadcast detail screen: it plays the stream in a GSY video player and runs a
 * RongIMClient chat room beside it, with a message list, a danmu overlay, heart animations and an
 * online counter. Three inputs decide which overlay the player shows: the broadcast state string
 * ("0" not started, "1" live, "2" ended), the network type and chat start/end events. Network
 * changes, chat start/end and the SettingBean event all pass through uiHandler codes 22 to 24, and
 * codes 23 and 24 call fetchLiveStatus, whose reply either builds the player via initPlayer or
 * shows the waiting or end view. Login and ban state live in the shared ChatroomStatus flags,
 * which gate the comment, danmu and like paths. Outgoing messages carry the sender's profile,
 * serialized by Gson, in their extra field.
 */
package com.garviro.plus.project.boss.fragment.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.threadpoolmanager.receiver.NetworkChangeReceiver;
import com.google.gson.Gson;
import com.garviro.plus.FragmentVideoLiveDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SettingBean;
import com.garviro.plus.project.boss.bean.urlbean.ShareLiveBean;
import com.garviro.plus.project.boss.bean.videobean.LiveStatusBean;
import com.garviro.plus.project.rongcloud.RongChatManager;
import com.garviro.plus.project.rongcloud.chatroom.ChatroomStatus;
import com.garviro.plus.project.rongcloud.message.ChatroomBarrage;
import com.garviro.plus.project.rongcloud.message.ChatroomDelete;
import com.garviro.plus.project.rongcloud.message.ChatroomEnd;
import com.garviro.plus.project.rongcloud.message.ChatroomFollow;
import com.garviro.plus.project.rongcloud.message.ChatroomGift;
import com.garviro.plus.project.rongcloud.message.ChatroomLike;
import com.garviro.plus.project.rongcloud.message.ChatroomStart;
import com.garviro.plus.project.rongcloud.message.ChatroomUserBan;
import com.garviro.plus.project.rongcloud.message.ChatroomUserBlock;
import com.garviro.plus.project.rongcloud.message.ChatroomUserQuit;
import com.garviro.plus.project.rongcloud.message.ChatroomUserUnBan;
import com.garviro.plus.project.rongcloud.message.ChatroomWelcome;
import com.garviro.plus.project.rongcloud.model.BanWarnMessage;
import com.garviro.plus.project.rongcloud.model.MyUserInfoBean;
import com.garviro.plus.project.rongcloud.model.NeedLoginEvent;
import com.garviro.plus.project.rongcloud.ui.barrage.BarrageAdapter;
import com.garviro.plus.project.rongcloud.ui.barrage.BarrageItem;
import com.garviro.plus.project.rongcloud.ui.gift.GiftView;
import com.garviro.plus.project.rongcloud.ui.like.HeartLayout;
import com.garviro.plus.project.rongcloud.ui.message.ChatMessageAdapter;
import com.garviro.plus.project.rongcloud.ui.panel.InputPanel;
import com.garviro.plus.project.rongcloud.ui.panel.LoginPanel;
import com.garviro.plus.project.rongcloud.ui.panel.OnlineUserPanel;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.VideoUtil.VideoLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.video.LandLayoutVideoLive;
import com.garviro.plus.wxapi.WXShare;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that messageHandler can deliver chat events to handleMessage.
 * Implements View.OnClickListener for the background and like-button taps that initViews wires to
 * this fragment.
 */
public class VideoLiveDetailFragment extends BaseFragment implements Handler.Callback, View.OnClickListener
{

    private HeartLayout heartLayout;
    private ImageView likeButton;
    private ViewGroup containerView;
    private ListView messageList;
    private DanmuContainerView danmuContainer;
    private LoginPanel loginPanel;
    private OnlineUserPanel onlineUserPanel;
    private TextView onlineCountView;
    private ChatMessageAdapter messageAdapter;
    private GiftView giftView;
    private String title = "";
    private Random random = new Random();
    /**
     * Built with this fragment as its callback. createContentView hands it to RongChatManager, so
     * received chat messages arrive in handleMessage, and onDestroy removes it once quitting the
     * room succeeds or fails.
     */
    private android.os.Handler messageHandler = new android.os.Handler(this);
    /**
     * Counters fed only by handleMessage. onlineCount rises on each ChatroomWelcome and falls on
     * each ChatroomUserQuit, so it counts arrivals and departures seen since this screen opened,
     * not the real room size. likeTotal sums the counts carried by received ChatroomLike messages.
     */
    private int onlineCount = 0, followCount = 0, likeTotal = 0, giftCount = 0;
    private FragmentVideoLiveDetailBinding binding;
    private String videoUrl;
    private String liveId;
    /**
     * True only on Wi-Fi. Mobile types leave it false and raise mobileNetwork instead, so the two
     * flags together encode three states: Wi-Fi, mobile, or no connection.
     */
    private boolean hasNetwork;
    private NetworkChangeReceiver networkReceiver;
    private LiveStatusBean liveStatusBean;
    /**
     * Broadcast state held as a string: "0" not started, "1" live, "2" ended. It is seeded from
     * the "status" argument, then overwritten by handleLiveStatusResponse and by ChatroomStart and
     * ChatroomEnd messages.
     */
    private String liveStatus;
    /**
     * Set by callback a of the option builder in initPlayer. onConfigurationChanged forwards
     * rotation to the player only when this is true and the fragment is not paused.
     */
    private boolean playerPrepared;
    private boolean paused;
    private GSYVideoOptionBuilder videoOptionBuilder;
    private OrientationUtils orientationUtils;
    private String videoId;
    /**
     * False until the first network callback finishes. Only that first callback applies the
     * initial, status-driven setup; later Wi-Fi callbacks refetch the status instead.
     */
    boolean networkChecked = false;
    /**
     * Seconds left on the start countdown. While it is positive, handleLiveStatusResponse and
     * callback b in initPlayer leave the countdown text in place instead of writing the
     * starting-soon message over it.
     */
    private long countdownSeconds = 0;
    /**
     * Initial countdown length, parsed from the "last" argument in createContentView. The first
     * network callback copies it into countdownSeconds when it sees a broadcast that has not
     * started.
     */
    private int lastSeconds = 0;
    boolean mobileNetwork = false;
    /**
     * Becomes true only when a SettingBean event arrives. Until then, any mobile connection pauses
     * playback and shows the player's mobile-network view instead of playing.
     */
    boolean mobileDataAllowed = false;
    private boolean cacheEnabled;

    /**
     * Runs UI work that other callbacks request through three codes. Code 22 shows the end view
     * and pauses. Codes 23 (ChatroomStart) and 24 (network usable) hide the start layer and
     * refetch the live status, so playback starts from the server's answer. Any other code is only
     * logged.
     */
    Handler uiHandler = new Handler()
    {

        public void handleMessage(Message msg)
        {
            VideoLog.error("VideoLiveDetailFragment", "msg.what====  " + msg.what);
            if (msg.what == 22)
            {
                binding.detailPlayer.setEndView();
                if (getCurrentPlayer() != null)
                {
                    getCurrentPlayer().onVideoPause();
                }
            } else if (msg.what == 23)
            {
                binding.detailPlayer.hideStartLayer();
                //开播的时候，获取视频的播放地址
                fetchLiveStatus();
            } else if (msg.what == 24)
            {//4G网络了而且可以播放,有网络了，获取视频的播放地址
                binding.detailPlayer.hideStartLayer();
                fetchLiveStatus();
            }
        }
    };

    /**
     * The order of steps matters. The binding must exist before initBackAndStatusBar and initViews
     * touch its views. messageHandler is registered before the join, so incoming messages reach
     * handleMessage. Both ChatroomStatus flags are reset first because they are shared, and would
     * otherwise carry a previous room's login or ban into this one. Login is set again only by
     * joinChatroom, after a successful join.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_live_detail, container, false);
        initBackAndStatusBar();
        RongChatManager.addEventHandler(messageHandler);
        ChatroomStatus.setLoggedIn(false);
        ChatroomStatus.setBanned(false);
        // video_id serves both as the chat room id and as join_id in requestJoinStatus. live_id
        // keys the status and share requests.
        videoId = getArguments().getString("video_id");
        liveId = getArguments().getString("live_id");

        // Seeds liveStatus, which the first network callback uses before any server reply has
        // arrived.
        liveStatus = getArguments().getString("status");
        //加入聊天室
        RongChatManager.joinChatRoom(videoId, 10, new RongIMClient.OperationCallback()
        {
            @Override
            public void onSuccess()
            {
                joinChatroom();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode)
            {
                Toast.makeText(mainActivity, "聊天获取失败，请重新进入 ", Toast.LENGTH_SHORT).show();
            }
        });
        // Integer.parseInt throws NumberFormatException if "last" is absent or not a whole number,
        // so every caller must pass it. A value of 0 or less means no countdown runs.
        lastSeconds = Integer.parseInt(getArguments().getString("last"));
        initViews();
        initReserved();
        RongIMClient.getInstance();
        // The connection listener only logs state changes. It neither rejoins the room nor changes
        // the UI.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener()
        {
            @Override
            public void onChanged(ConnectionStatus connectionStatus)
            {
                switch (connectionStatus)
                {
                    case CONNECTED://连接成功。
                        Log.i("ceshirong", "连接成功");
                        break;
                    case DISCONNECTED://断开连接。
                        Log.i("ceshirong", "断开连接");
                        break;
                    case CONNECTING://连接中。
                        Log.i("ceshirong", "连接中");
                        break;
                    case NETWORK_UNAVAILABLE://网络不可用。
                        Log.i("ceshirong", "网络不可用");
                        break;
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Fills in the title views, gives the player the live id, and builds the network receiver
     * whose callbacks drive the first-time setup and later network transitions. The receiver is
     * registered only in onResume and unregistered in onStop.
     */
    @Override
    public void loadData()
    {
        super.loadData();
        //视屏播放地址
        videoUrl = getArguments().getString("url");
        VideoLog.error("TAGD", "VideoDetailFragment videoUrl========" + videoUrl);

        title = getArguments().getString("title");
        VideoLog.error("TAGD", "VideoDetailFragment live_id===" + liveId + "-----title-----" + title);

        //界面数据
        binding.tvTitle.setText(title + "");
        binding.detailPlayer.getTitleTextView().setText(title + "");

        binding.detailPlayer.setLiveId(liveId);
        networkReceiver = new NetworkChangeReceiver(new NetworkChangeReceiver.NetworkListener()
        {
            // Each connectivity delivery first maps the network type onto the two flags, then runs
            // two decision chains against them.
            @Override
            public void onNetworkChanged(NetworkChangeReceiver.NetworkType networkType)
            {
                //判断是否有网络以及网络状态 networkType
                switch (networkType)
                {
                    case WIFI:
                        hasNetwork = true;
                        mobileNetwork = false;
                        break;
                    case _4G:
                        mobileNetwork = true;
                        hasNetwork = false;
                        break;
                    case _3G:
                        mobileNetwork = true;
                        hasNetwork = false;
                        break;
                    case _2G:
                        mobileNetwork = true;
                        hasNetwork = false;
                        break;
                    case NO_NETWORK:
                        mobileNetwork = false;
                        hasNetwork = false;
                        break;
                }

                VideoLog.error("VideoLiveDetailFragment", "status==========" + liveStatus);
                VideoLog.error("VideoLiveDetailFragment", "isNet===========" + networkChecked);
                VideoLog.error("VideoLiveDetailFragment", "isHaveNet===========" + hasNetwork);
                VideoLog.error("VideoLiveDetailFragment", "is4G===========" + mobileNetwork);

                // Runs only on the first callback. A live broadcast starts playing right away, but
                // only on Wi-Fi. A broadcast that has not started, with lastSeconds > 0, starts
                // the per-second countdown one second later; for example, last = 90 first shows
                // 0:1:29, because the task decrements before it draws. A broadcast that has ended
                // shows the end view.
                if (!networkChecked)
                {
                    if ("1".equals(liveStatus))
                    {//直播正在进行中
                        if (hasNetwork)
                        {
                            binding.detailPlayer.hideStartLayer();
                            initPlayer(videoUrl);
                        }
                    } else if ("0".equals(liveStatus))
                    {//直播未开始
                        VideoLog.error("VideoLiveDetailFragment", "last=====" + lastSeconds);
                        if (lastSeconds > 0)
                        {
                            countdownSeconds = lastSeconds;
                            countdownHandler.postDelayed(countdownTask, 1000);//调用handler的post方法，将要执行的线程对象添加到队列当中,开始计时
                        } else
                        {
                            binding.detailPlayer.setStart("直播即将开始   敬请期待");
                        }


                    } else if ("2".equals(liveStatus))
                    {//直播结束了
                        binding.detailPlayer.setEndView();
                    }
                }

                // Runs on every callback, the first included, and its branches are checked in
                // order. On Wi-Fi after the first callback, message 24 refetches the status. A
                // mobile connection pauses playback and shows the mobile view unless mobile data
                // was allowed; if it was allowed, the status is refetched. No connection pauses
                // playback and shows the no-network view. On the very first Wi-Fi callback none of
                // the branches match, because networkChecked is still false and mobileNetwork is
                // false.
                if (networkChecked && hasNetwork)
                {
                    uiHandler.sendMessage(uiHandler.obtainMessage(24));
                    VideoLog.error("VideoLiveDetailFragment", "networkChangeReceiver====有网络");
                } else if (mobileNetwork && !mobileDataAllowed)
                {
                    VideoLog.error("VideoLiveDetailFragment", "networkChangeReceiver====4G网络不允许");
                    if (getCurrentPlayer() != null)
                    {
                        getCurrentPlayer().onVideoPause();
                    }
                    // Playback over mobile data waits for a SettingBean event, which sets
                    // mobileDataAllowed and sends message 24.
                    binding.detailPlayer.set4G();
                } else if (mobileNetwork && mobileDataAllowed)
                {
                    VideoLog.error("VideoLiveDetailFragment", "networkChangeReceiver====4G网络允许");
                    //获取视频的播放地址
                    uiHandler.sendMessage(uiHandler.obtainMessage(24));
                } else if (!hasNetwork && !mobileNetwork)
                {
                    VideoLog.error("VideoLiveDetailFragment", "networkChangeReceiver====无网络");
                    if (getCurrentPlayer() != null)
                    {
                        getCurrentPlayer().onVideoPause();
                    }
                    VideoLog.error("VideoLiveDetailFragment", "binding.detailPlayer.getRlStart()==null???::::" + (binding.detailPlayer.getRlStart() == null));
                    binding.detailPlayer.setNonet();
                }
                // Set last, so that the first-time block above runs only once for this fragment.
                networkChecked = true;

            }
        });
    }

    /**
     * Tag that groups this fragment's HTTP requests. The loading dialog's key listener passes it
     * to OkHttpUtils.cancelTag to cancel them all.
     */
    @Override
    public Object getRequestTag()
    {
        return VideoLiveDetailFragment.this;
    }

    /**
     * If a fullscreen player window is showing, this leaves fullscreen first and returns true:
     * orientation goes back to portrait, then GSYVideoManager restores the normal window.
     * Otherwise it defers to the base class. The player's back button listener runs the same
     * logic.
     */
    @Override
    protected boolean needsLayoutRefresh()
    {
        if (binding.detailPlayer.getFullWindowPlayer() != null)
        {
            VideoLog.error("VideoLiveDetailFragment", "全屏点击");
            if (orientationUtils != null)
            {
                VideoLog.error("VideoLiveDetailFragment", "全屏点击 orientationUtils.getScreenType()" + orientationUtils.getScreenType());
                //先返回正常状态
                orientationUtils.backToProtVideo();
                //退出全屏，显示状态栏
                GSYVideoManager.backFromWindowFull(mainActivity);
            }
            return true;
        } else
        {
            VideoLog.error("VideoLiveDetailFragment", "我返回按钮监听");
            return super.needsLayoutRefresh();
        }
    }


    /**
     * Forwards rotation to the player only after it has prepared and while the fragment is
     * resumed. A rotation during the waiting or end overlay, or while paused, leaves the player
     * untouched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (orientationUtils != null)
        {
            VideoLog.error("VideoLiveDetailFragment", "onConfigurationChanged   ScreenType=====0是横屏 1是竖直" + orientationUtils.getScreenType());
        }
        VideoLog.error("VideoLiveDetailFragment", "onConfigurationChanged   mActivity.getResources().getConfiguration().orientation 1是竖屏 2是横屏=====" + mainActivity.getResources().getConfiguration().orientation);
        if (playerPrepared && !paused)
        {
            binding.detailPlayer.onConfigurationChanged(mainActivity, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Pauses whichever player is visible before the base pause, fires the join status request,
     * then sets paused so that onConfigurationChanged ignores rotations.
     */
    @Override
    public void onPause()
    {
        getCurrentPlayer().onVideoPause();
        super.onPause();
        requestJoinStatus();
        paused = true;
    }

    /**
     * Resumes playback and registers the connectivity receiver again. Registration is skipped
     * while loadData has not yet built the receiver. onStop does the matching unregister.
     */
    @Override
    public void onResume()
    {
        getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
        //注册广播
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_CHANGE is the platform's connectivity broadcast action. Each delivery runs
        // the receiver callback built in loadData.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (networkReceiver != null)
        {
            mainActivity.registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    public void onStop()
    {
        getCurrentPlayer().onVideoPause();
        super.onStop();
        paused = true;
        if (networkReceiver != null)
        {
            mainActivity.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Sends ChatroomUserQuit only for a user who joined, that is, one who sent ChatroomWelcome in
     * joinChatroom; handleMessage pairs the two messages to move onlineCount. The message handler
     * is removed inside both quit callbacks, so chat events keep arriving until the quit call
     * completes. Afterwards the player and the orientation listener are released, EventBus is
     * unregistered if registered, and the countdown is stopped so its task no longer runs.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // inLiveRoom is cleared here and set to 1 in initViews.
        mainActivity.inLiveRoom = 0;
        if (ChatroomStatus.isLoggedIn())
        {
            ChatroomUserQuit chatroomUserQuit = new ChatroomUserQuit();
            MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
            myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
            myUserInfoBean.setIs_official(0);
            myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
            myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
            myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
            chatroomUserQuit.setExtra(new Gson().toJson(myUserInfoBean));
            RongChatManager.sendMessage(chatroomUserQuit);
        }
        RongChatManager.quitChatRoom(new RongIMClient.OperationCallback()
        {
            @Override
            public void onSuccess()
            {
                RongChatManager.removeEventHandler(messageHandler);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode)
            {
                RongChatManager.removeEventHandler(messageHandler);
                Log.i("auiyiuq", "errorCode = " + errorCode);
            }
        });

        if (getCurrentPlayer() != null)
        {
            getCurrentPlayer().release();
        }
        if (orientationUtils != null)
        {
            orientationUtils.releaseListener();
        }
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        countdownSeconds = 0;
        countdownHandler.removeCallbacks(countdownTask);
    }


    //一些初始化任务......
    private void initViews()
    {
        // Copies binding views into fields and wires three send paths. The comment box and the
        // danmu button open showCommentDialog after canSendComment passes; the input panel sends
        // directly, according to its mode. All three check the ban again at send time and show a
        // local BanWarnMessage instead of sending, because a ban can start after the dialog or
        // panel opened.
        mainActivity.inLiveRoom = 1;
        containerView = binding.rlBackground;
        messageList = binding.chatListView;
        likeButton = binding.btnHeart;
        heartLayout = binding.heartLayout;
        danmuContainer = binding.danmuContainerView;
        onlineUserPanel = binding.onlineUserPanel;
        loginPanel = binding.loginPanel;
        onlineCountView = binding.tvRoomOnlivePeople;
        binding.etWriteComments.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When canSendComment returns false it has already posted the login event or shown
                // the ban notice, so nothing else is done here.
                if (canSendComment())
                {
                    showCommentDialog(mainActivity, "请输入内容", new CommentDialogListener()
                    {
                        @Override
                        public void onSend(Dialog dialog, EditText commentText, TextView sendButton)
                        {
                            // Checked again at send time because a ChatroomUserBan may arrive
                            // while the dialog is open. The warning is only added to the local
                            // list; it is never sent to the room.
                            if (ChatroomStatus.isBanned())
                            {
                                BanWarnMessage message = new BanWarnMessage();
                                Log.i("hquyywiuq", "onSendClick: " + RongChatManager.getUserInfo().getName());
                                message.setUserInfo(RongChatManager.getUserInfo());
                                io.rong.imlib.model.Message temp = io.rong.imlib.model.Message.obtain(RongChatManager.getUserInfo().getUserId(), Conversation.ConversationType.CHATROOM, message);
                                messageAdapter.addMessage(temp);
                                messageAdapter.notifyDataSetChanged();
                            } else
                            {
                                String content = commentText.getText().toString();
                                // Whitespace-only input is rejected and the dialog stays open. On
                                // success the dialog is dismissed only after the message has been
                                // handed to RongChatManager.
                                if (content.trim().equals(""))
                                {
                                    Toast.makeText(mainActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
                                } else
                                {
                                    // The sender's profile travels twice: as RongIMClient user
                                    // info, and as Gson JSON in extra. The JSON holds the name,
                                    // portrait, user id, targetName set to the sender's own name,
                                    // and is_official fixed at 0.
                                    TextMessage myTextMessage = TextMessage.obtain(content);
                                    myTextMessage.setUserInfo(RongChatManager.getUserInfo());
                                    MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
                                    myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
                                    myUserInfoBean.setIs_official(0);
                                    myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
                                    myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
                                    myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
                                    myTextMessage.setExtra(new Gson().toJson(myUserInfoBean));
                                    RongChatManager.sendMessage(myTextMessage);
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onDismiss()
                        {

                        }
                    });
                }
            }
        });
        // Touching the message list hides the input panel and the keyboard. Returning false lets
        // the list still scroll and handle the touch itself.
        messageList.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                Log.i("qyeiuqyiuiu", "onTouch: ");
                binding.inputPanel.setVisibility(View.GONE);
                hideKeyboard(mainActivity);
                return false;
            }
        });

        // Same flow as the comment box, except that it sends a ChatroomBarrage. handleMessage
        // draws that only in the danmu overlay and does not add it to the message list.
        binding.btnBarrage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (canSendComment())
                {
                    showCommentDialog(mainActivity, "请输入内容", new CommentDialogListener()
                    {
                        @Override
                        public void onSend(Dialog dialog, EditText commentText, TextView sendButton)
                        {
                            if (ChatroomStatus.isBanned())
                            {
                                BanWarnMessage message = new BanWarnMessage();
                                Log.i("hquyywiuq", "onSendClick: " + RongChatManager.getUserInfo().getName());
                                message.setUserInfo(RongChatManager.getUserInfo());
                                io.rong.imlib.model.Message temp = io.rong.imlib.model.Message.obtain(RongChatManager.getUserInfo().getUserId(), Conversation.ConversationType.CHATROOM, message);
                                messageAdapter.addMessage(temp);
                                messageAdapter.notifyDataSetChanged();
                            } else
                            {
                                String content = commentText.getText().toString();
                                if (content.trim().equals(""))
                                {
                                    Toast.makeText(mainActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
                                } else
                                {
                                    ChatroomBarrage barrage = new ChatroomBarrage();
                                    barrage.setContent(content);
                                    barrage.setUserInfo(RongChatManager.getUserInfo());
                                    MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
                                    myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
                                    myUserInfoBean.setIs_official(0);
                                    myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
                                    myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
                                    myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
                                    barrage.setExtra(new Gson().toJson(myUserInfoBean));
                                    RongChatManager.sendMessage(barrage);
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onDismiss()
                        {
                        }
                    });
                }
            }
        });
        // Only prompts for login when the user is signed out; for a signed-in user the tap does
        // nothing here.
        binding.btnGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ensureLoggedIn())
                {
                }
            }
        });
        onlineCountView.setText(onlineCount + "");

        // Danmu entries are drawn through BarrageAdapter; handleMessage feeds it BarrageItem
        // objects.
        danmuContainer.setAdapter(new BarrageAdapter(mainActivity));

        giftView = binding.giftView;
        giftView.setViewCount(2);
        giftView.init();
        messageAdapter = new ChatMessageAdapter(mainActivity);
        messageList.setAdapter(messageAdapter);

        // Both taps go to this fragment's onClick, which tells them apart by view identity.
        containerView.setOnClickListener(this);
        likeButton.setOnClickListener(this);

        // Sends at once, with no dialog. Unlike the comment paths it checks only the ban flag, not
        // login. A mode other than 1 or 2 sends nothing.
        binding.inputPanel.setPanelListener(new InputPanel.InputPanelListener()
        {
            // mode: 1 文本消息，2 弹幕
            @Override
            public void onSendClick(String text, int mode)
            {
                if (ChatroomStatus.isBanned())
                {
                    BanWarnMessage message = new BanWarnMessage();
                    Log.i("hquyywiuq", "onSendClick: " + RongChatManager.getUserInfo().getName());
                    message.setUserInfo(RongChatManager.getUserInfo());
                    io.rong.imlib.model.Message temp = io.rong.imlib.model.Message.obtain(RongChatManager.getUserInfo().getUserId(), Conversation.ConversationType.CHATROOM, message);
                    messageAdapter.addMessage(temp);
                    messageAdapter.notifyDataSetChanged();
                } else
                {
                    if (mode == 1)
                    {
                        TextMessage message = TextMessage.obtain(text);
                        message.setUserInfo(RongChatManager.getUserInfo());
                        MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
                        myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
                        myUserInfoBean.setIs_official(0);
                        myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
                        myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
                        myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
                        message.setExtra(new Gson().toJson(myUserInfoBean));
                        RongChatManager.sendMessage(message);
                    } else if (mode == 2)
                    {
                        ChatroomBarrage barrage = new ChatroomBarrage();
                        barrage.setContent(text);
                        barrage.setUserInfo(RongChatManager.getUserInfo());
                        MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
                        myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
                        myUserInfoBean.setIs_official(0);
                        myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
                        myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
                        myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
                        barrage.setExtra(new Gson().toJson(myUserInfoBean));
                        RongChatManager.sendMessage(barrage);
                    }
                }
            }
        });
    }

    private void initReserved()
    {

    }

    /**
     * Runs only from the join's success callback. It marks the user as logged in, which unlocks
     * likes and comments, and announces the arrival with a ChatroomWelcome, which raises
     * onlineCount in handleMessage.
     */
    private void joinChatroom()
    {
        ChatroomStatus.setLoggedIn(true);
        ChatroomWelcome joinMsg = new ChatroomWelcome();
        joinMsg.setId(RongChatManager.getUserInfo().getUserId());
        MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
        myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
        myUserInfoBean.setIs_official(0);
        myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
        myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
        myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
        joinMsg.setExtra(new Gson().toJson(myUserInfoBean));
        joinMsg.setUserInfo(RongChatManager.getUserInfo());
        RongChatManager.sendMessage(joinMsg);
        // A positive "time" argument becomes a ChatroomUserBan addressed to the user. (intTime +
        // 59) / 60 rounds up to whole minutes: 61 gives 2, 60 gives 1 and 1 gives 1, and
        // banUserFor reads duration as minutes. An empty or absent value skips this step; a
        // non-numeric one throws NumberFormatException.
        if (getArguments().getString("time") != null && !getArguments().getString("time").equals(""))
        {
            int intTime = Integer.parseInt(getArguments().getString("time"));
            if (intTime > 0)
            {
                ChatroomUserBan cun = new ChatroomUserBan();
                cun.setUserInfo(RongChatManager.getUserInfo());
                cun.setDuration((intTime + 59) / 60);
                cun.setId(RongChatManager.getUserInfo().getUserId());
                RongChatManager.sendMessage(cun);
            }
        }
    }

    /**
     * Sets up key handling, status-bar spacing and the player listeners that need no stream URL,
     * so it can run before any playback starts.
     */
    private void initBackAndStatusBar()
    {
        // Any key on the loading dialog, back included, cancels this fragment's pending OkHttp
        // requests and closes the dialog. Returning true consumes the key.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (loadingDialog != null)
                {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();//关闭dialog
                }
                return true;
            }
        });
        //设置状态栏高度等于手机自带状态栏高度的代码方法步骤
        //方法1：
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays -1 when the system has no status_bar_height dimension; otherwise the view bar
        // takes the device's status-bar height in pixels.
        int height = -1;
        if (resourceId > 0)
        {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("ChenL", "状态栏-方法1:" + height);
        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        binding.viewBar.setLayoutParams(LayoutParams);

//监听了点击空白处获取监听事件，来隐藏和显示弹幕
        binding.detailPlayer.setHideOnclickListener(new LandLayoutVideoLive.HideClickListener()
        {
            // The player reports whether danmu should show; setDanmuVisible swaps the toggle icon
            // and shows or hides the overlay to match.
            @Override
            public void onHideToggle(boolean isShowDanmu)
            {
                setDanmuVisible(isShowDanmu);
            }
        });
        //分享点击事件监听
        binding.detailPlayer.setShareOnclickListener(new LandLayoutVideoLive.ShareClickListener()
        {
            @Override
            public void onShareClick()
            {
                //点击分享时的操作
                shareLive();
            }
        });
        // Mirrors needsLayoutRefresh. Inside fullscreen, a back tap only leaves fullscreen;
        // outside it, the fragment is popped.
        binding.detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (binding.detailPlayer.getFullWindowPlayer() != null)
                {
                    VideoLog.error("VideoLiveDetailFragment", "全屏点击");
                    if (orientationUtils != null)
                    {
                        VideoLog.error("VideoLiveDetailFragment", "全屏点击 orientationUtils.getScreenType()" + orientationUtils.getScreenType());
                        //先返回正常状态
                        orientationUtils.backToProtVideo();
                        //退出全屏，显示状态栏
                        GSYVideoManager.backFromWindowFull(mainActivity);
                    }
                } else
                {
                    popBack();
                    VideoLog.error("VideoLiveDetailFragment", "我返回按钮监听");
                }
            }
        });
    }

    /**
     * Keeps the toggle icon and the danmu overlay in step: the shown icon with a visible overlay,
     * the hidden icon with a removed one (GONE).
     */
    private void setDanmuVisible(boolean isShow)
    {
        if (isShow)
        {
            binding.ivLove.setBackground(getResources().getDrawable(R.drawable.ic_dan_show));
            binding.danmuContainerView.setVisibility(View.VISIBLE);
        } else
        {
            binding.ivLove.setBackground(getResources().getDrawable(R.drawable.ic_dan_hide));
            binding.danmuContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading dialog, whose key listener can cancel the request, and posts live_id to
     * the live_share path. Both callbacks dismiss the dialog. The overload that takes an Exception
     * only logs; the other passes the reply text on to handleShareResponse.
     */
    private void shareLive()
    {
        HashMap<String, String> paramMap;
        loadingDialog.show();
        paramMap = new HashMap<>();
        paramMap.put("live_id", liveId);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(paramMap)
                .a("gateway.example")
                .b("/video/live_share")
                .a(new com.alibaba.cloudapi.sdk.d.a()
                {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e)
                    {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response)
                    {
                        loadingDialog.dismiss();
                        //获取返回结果字符串
                        String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        handleShareResponse(json);
                    }
                });
    }

    /**
     * Called from onPause. Posts join_id, set to the video id, with an empty extra to the
     * live_status path, and ignores the reply; failures are only logged.
     */
    private void requestJoinStatus()
    {
        HashMap<String, String> paramMap;
        paramMap = new HashMap<>();
        paramMap.put("extra", "");
        paramMap.put("join_id", videoId);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(paramMap)
                .a("gateway.example")
                .b("/video/live_status")
                .a(new com.alibaba.cloudapi.sdk.d.a()
                {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response)
                    {
                    }
                });
    }

    /**
     * Expects a JSON object with string fields code and msg; a missing key throws JSONException,
     * which is only logged. Code "200" maps the whole reply into ShareLiveBean. Any other code
     * shows msg as a toast.
     */
    private void handleShareResponse(String json)
    {
        if (json != null)
        {
            try
            {
                JSONObject obj = new JSONObject(json);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code))
                {
                    //获取成功
                    ShareLiveBean shareLiveBean = new Gson().fromJson(json, ShareLiveBean.class);
                    // The share image is fetched with HttpURLConnection on a new thread, because
                    // Android forbids network I/O on the main thread. The decoded bitmap then goes
                    // to WXShare.shareMiniProgram together with the page URL, app id, path and
                    // title from the reply.
                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            URL url = null;
                            try
                            {
                                url = new URL(shareLiveBean.getData().getShare_img());
                            } catch (MalformedURLException e)
                            {
                                e.printStackTrace();
                            }
                            // A malformed image URL ends the thread quietly, and no share happens.
                            if (url == null)
                            {
                                return;
                            }
                            HttpURLConnection connection;
                            InputStream is;
                            try
                            {
                                connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                is = connection.getInputStream();
                                // BitmapFactory.decodeStream returns null for data it cannot
                                // decode, and that null is passed on as the share thumbnail.
                                // Connection failures throw IOException, which is only logged.
                                Bitmap bitmap = BitmapFactory.decodeStream(is);
                                WXShare wxShare = new WXShare(mainActivity);
                                //小程序分享
                                wxShare.shareMiniProgram(shareLiveBean.getData().getWebpageUrl(),
                                        shareLiveBean.getData().getApp_id(),
                                        shareLiveBean.getData().getPath(),
                                        shareLiveBean.getData().getTitle(), shareLiveBean.getData().getWebpageUrl(), bitmap);
                                is.close();
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }).start();

                } else
                {
                    //获取失败
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取直播状态
     */
    private void fetchLiveStatus()// 1-已开始；0-未开始；2-已结束
    {
        // Asks the server for the current state of live_id. On failure, playback pauses and the
        // no-network view shows. A reply is decoded and passed to handleLiveStatusResponse; any
        // exception along the way is caught and logged, so a bad reply changes nothing. Called
        // from uiHandler codes 23 and 24 and from callback c in initPlayer.
        HashMap<String, String> paramMap;
        paramMap = new HashMap<>();
        paramMap.put("extra", "");
        paramMap.put("live_id", liveId);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(paramMap)
                .a("gateway.example")
                .b("/video/live_status")
                .a(new com.alibaba.cloudapi.sdk.d.a()
                {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e)
                    {
                        e.printStackTrace();
                        if (getCurrentPlayer() != null)
                        {
                            getCurrentPlayer().onVideoPause();
                        }
                        binding.detailPlayer.setNonet();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response)
                    {
                        //获取返回结果字符串
                        String json = null;
                        try
                        {
                            json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleLiveStatusResponse(json);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Empty replies are ignored. On code "200" the server's value replaces liveStatus and decides
     * the view. "0" shows the starting-soon text unless a countdown is still running. "1" resumes
     * the fullscreen player if one exists, and otherwise builds a new player with videoUrl.
     * Anything else, "2" or an unknown value, shows the end view and pauses.
     */
    private void handleLiveStatusResponse(String response)
    {
        VideoLog.error("VideoLiveDetailFragment", "GET_LIVE_STATUS    response=====" + response);
        if (!TextUtils.isEmpty(response))
        {
            try
            {
                JSONObject obj = new JSONObject(response);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code))
                {
                    //获取成功
                    liveStatusBean = new Gson().fromJson(response, LiveStatusBean.class);
                    liveStatus = liveStatusBean.getData().getStatus(); // 1-已开始；0-未开始；2-已结束
                    VideoLog.error("VideoLiveDetailFragment", "GET_LIVE_STATUS    status=====" + liveStatus);
                    VideoLog.error("VideoLiveDetailFragment", "GET_LIVE_STATUS    leftTime=====" + countdownSeconds);
                    if ("0".equals(liveStatus))
                    {//未开始，显示几点钟开始
                        if (countdownSeconds <= 0)
                        {
                            binding.detailPlayer.setStart("直播即将开始   敬请期待");
                        }
                    } else if ("1".equals(liveStatus))
                    {
                        // Hiding the start layer first keeps the waiting or no-network overlay
                        // from covering the stream.
                        binding.detailPlayer.hideStartLayer();
                        if (binding.detailPlayer.getFullWindowPlayer() != null)
                        {
                            binding.detailPlayer.getFullWindowPlayer().onVideoResume();
                        } else
                        {
                            initPlayer(videoUrl);
                        }
                    } else
                    {
                        binding.detailPlayer.setEndView();
                        if (getCurrentPlayer() != null)
                        {
                            getCurrentPlayer().onVideoPause();
                        }
                    }

                } else
                {
                    //获取失败
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * A SettingBean event counts as permission to play over mobile data. It sets the flag for
     * later network callbacks and refetches the status at once through message 24, which starts
     * playback if the broadcast is live. ThreadMode.MAIN delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(SettingBean bean)
    {
        mobileDataAllowed = true;
        uiHandler.sendMessage(uiHandler.obtainMessage(24));
    }


    /**
     * 初始化视屏播放器
     */
    private void initPlayer(String url)
    {
        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null)
        {
            // initPlayer can run many times, after each live status reply that reports "1" without
            // a fullscreen window. The previous OrientationUtils listener is therefore released
            // before a new one is bound to the player.
            orientationUtils.releaseListener();
        }
        // Rotation stays disabled until callback a enables it, so the screen cannot rotate into
        // fullscreen before the stream has prepared.
        orientationUtils = new OrientationUtils(mainActivity, binding.detailPlayer);
        //初始化旋转工具类
        orientationUtils.setEnable(false);
        // Rebuilt on every call and applied to the embedded player by build. setCacheWithPlay
        // receives cacheEnabled, which stays at its default of false unless something sets it.
        videoOptionBuilder = new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)//自动旋转/自动横屏
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)//设置进度条快进速度
                .setUrl(url)//设置播放地址
                .setCacheWithPlay(cacheEnabled)
                .setVideoTitle(title + "")
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.b.b()
                {
                    // Sets playerPrepared, which onConfigurationChanged checks, and enables
                    // rotation, which the fullscreen button relies on.
                    @Override
                    public void a(String url, Object... objects)
                    {
                        super.a(url, objects);
                        orientationUtils.setEnable(true);
                        playerPrepared = true;
                        VideoLog.error("VideoLiveDetailFragment", "onPrepared=====url----------" + url);
                        VideoLog.error("VideoLiveDetailFragment", "onPrepared=====objects----------" + objects);
                    }

                    @Override
                    public void d(String url, Object... objects)
                    {
                        super.d(url, objects);
                    }

                    // Returns to portrait, and forces the activity into portrait when the
                    // configuration still reports orientation 2 (landscape). It then redraws the
                    // overlay by network first and status second. With no connection it shows the
                    // no-network view. For "0" it shows the starting-soon text only once the
                    // countdown is over. For "1" it hides the start layer without rebuilding the
                    // player. Otherwise it shows the end view and pauses.
                    @Override
                    public void b(String url, Object... objects)
                    {
                        super.b(url, objects);
                        VideoLog.error("VideoLiveDetailFragment", "onQuitFullscreen 退出全屏了");
                        if (orientationUtils != null)
                        {
                            //返回正常的竖屏播放
                            orientationUtils.backToProtVideo();
                        }
                        VideoLog.error("VideoLiveDetailFragment", "onQuitFullscreen退出全屏了  status====" + liveStatus);
                        VideoLog.error("VideoLiveDetailFragment", "onQuitFullscreen退出全屏了  isHaveNet====" + hasNetwork);
                        VideoLog.error("VideoLiveDetailFragment", "onQuitFullscreen退出全屏了   ScreenType=====0是横屏 1是竖直" + orientationUtils.getScreenType());
                        VideoLog.error("VideoLiveDetailFragment", "onQuitFullscreen退出全屏了   mActivity.getResources().getConfiguration().orientation 1是竖屏 2是横屏=====" + mainActivity.getResources().getConfiguration().orientation);
                        if (mainActivity.getResources().getConfiguration().orientation == 2)
                        {
                            mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        if (!hasNetwork && !mobileNetwork)
                        {
                            if (getCurrentPlayer() != null)
                            {
                                getCurrentPlayer().onVideoPause();
                            }
                            binding.detailPlayer.setNonet();
                        } else if ("0".equals(liveStatus))
                        {
                            if (countdownSeconds <= 0)
                            {
                                binding.detailPlayer.setStart("直播即将开始   敬请期待");
                            }
                        } else if ("1".equals(liveStatus))
                        {
                            binding.detailPlayer.hideStartLayer();
                        } else
                        {
                            binding.detailPlayer.setEndView();
                            if (getCurrentPlayer() != null)
                            {
                                getCurrentPlayer().onVideoPause();
                            }
                        }

                    }

                    // Refetches the live status. The reply decides whether to rebuild the player,
                    // keep waiting or show the end view.
                    @Override
                    public void c(String url, Object... objects)
                    {
                        super.c(url, objects);

                        VideoLog.error("VideoLiveDetailFragment", "onAutoCompleteonAutoComplete");
                        //播放完毕再次获取播放地址
                        fetchLiveStatus();
                    }
                });
        videoOptionBuilder.build(binding.detailPlayer);

        //全屏播放的点击事件
        binding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener()
        {
            // Rotates first, then opens the fullscreen window. While that window exists
            // getCurrentPlayer returns it, so later pauses and releases reach it.
            @Override
            public void onClick(View v)
            {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                binding.detailPlayer.startWindowFullscreen(mainActivity, true, true);
            }
        });

        //视频播放锁监听
        binding.detailPlayer.setLockClickListener(new LockClickListener()
        {
            // Locking disables rotation and unlocking enables it again, so a locked screen ignores
            // turns of the device.
            @Override
            public void onClick(View view, boolean lock)
            {
                if (orientationUtils != null)
                {
                    //配合onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
//延迟启动播放
        binding.detailPlayer.postDelayed(new Runnable()
        {
            // Playback starts one second after setup. The task is posted on the player view, so it
            // runs on the main thread.
            @Override
            public void run()
            {
                binding.detailPlayer.startPlayLogic();
            }
        }, 1000);
    }


    /**
     * 当前使用的播放器（全屏时为全屏播放器）
     */
    private GSYVideoPlayer getCurrentPlayer()
    {
        // The lifecycle methods, the network handlers and the status handlers pause, resume and
        // release through this method. They therefore act on the fullscreen window when there is
        // one, not on the hidden embedded player.
        if (binding.detailPlayer.getFullWindowPlayer() != null)
        {
            return binding.detailPlayer.getFullWindowPlayer();
        }
        return binding.detailPlayer;
    }

    /**
     * Batches rapid like taps into one message. Each tap schedules a check 500 ms later, and only
     * the check whose likeTime still equals lastLikeTime sends. For example, taps at 0, 200 and
     * 400 ms schedule checks at 500, 700 and 900 ms; the first two see a newer lastLikeTime and do
     * nothing, and the third sends one ChatroomLike with counts 3, then resets pendingLikes to 0.
     */
    public void scheduleLikeSend(final long likeTime)
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (likeTime == lastLikeTime)
                {
                    ChatroomLike like = new ChatroomLike();
                    like.setCounts(pendingLikes);
                    like.setUserInfo(RongChatManager.getUserInfo());
                    MyUserInfoBean myUserInfoBean = new MyUserInfoBean();
                    myUserInfoBean.setName(RongChatManager.getUserInfo().getName());
                    myUserInfoBean.setIs_official(0);
                    myUserInfoBean.setPortraitUri(RongChatManager.getUserInfo().getPortraitUri().toString());
                    myUserInfoBean.setUserId(RongChatManager.getUserInfo().getUserId());
                    myUserInfoBean.setTargetName(RongChatManager.getUserInfo().getName());
                    like.setExtra(new Gson().toJson(myUserInfoBean));
                    RongChatManager.sendMessage(like);
                    pendingLikes = 0;
                }
            }
        }, 500);
    }

        /**
         * Time of the most recent like tap. scheduleLikeSend compares against it so that only the
         * latest scheduled batch is sent.
         */
        long lastLikeTime = 0;
    /**
     * Likes tapped since the last send. It is reset to 0 after a ChatroomLike carries them out.
     */
    int pendingLikes = 0;
    /**
     * Sets the ban at once and schedules its end after minutes * 60 * 1000 ms; for example, 5
     * minutes gives 300000 ms. The end applies only if no newer ban has arrived since. A ban at
     * time 1000 for 5 minutes followed by one at 2000 for 10 minutes leaves banStartTime at 2000,
     * so the first timer fires, finds a mismatch and keeps the ban.
     */
    public void banUserFor(final long banStart, long minutes)
    {
        ChatroomStatus.setBanned(true);
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (banStartTime == banStart)
                {
                    ChatroomStatus.setBanned(false);
                }
            }
        }, minutes * 60 * 1000);
    }

    /**
     * Start time of the newest ban that handleMessage has seen. The timer of an older ban finds a
     * different value and leaves the ban flag alone.
     */
    long banStartTime = 0;
    /**
     * Tapping the background closes the online-user and login panels and hides the keyboard.
     * Tapping the like button while logged in animates a heart and queues the like for batched
     * sending. Tapping it while logged out posts NeedLoginEvent, which onEventMainThread turns
     * into the login panel.
     */
    public void onClick(View v)
    {
        if (v.equals(containerView))
        {
            Log.i("equoiuoiqoiq", "onClick: ");
            onlineUserPanel.setVisibility(View.GONE);
            loginPanel.setVisibility(View.GONE);
            hideKeyboard(mainActivity);
        } else if (v.equals(likeButton))
        {
            if (ChatroomStatus.isLoggedIn())
            {
                heartLayout.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // nextInt(255) yields 0 to 254 for each channel, so every heart gets a
                        // random opaque color.
                        int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        heartLayout.addHeart(color);
                    }
                });
                pendingLikes++;
                lastLikeTime = System.currentTimeMillis();
                scheduleLikeSend(lastLikeTime);
            } else
            {
                EventBus.getDefault().post(new NeedLoginEvent(true));
            }
        }
    }


    // 处理融云服务器返回的消息
    public boolean handleMessage(Message message)
    {
        // Codes 0 and 1 both carry a RongIMClient Message in obj; any other code goes straight to
        // the list refresh. Delete, danmu and gift messages stop before the list. Every other
        // type, plain text included, is added to the chat list first and then gets its own
        // handling below.
        switch (message.what)
        {
            case 0:
            case 1:
                MessageContent content = ((io.rong.imlib.model.Message) message.obj).getContent();
                String fromUserId = ((io.rong.imlib.model.Message) message.obj).getSenderUserId();
                VideoLog.error("接受消息处理展示", "" +((io.rong.imlib.model.Message) message.obj).getContent().toString());
                VideoLog.error("接受消息处理展示条目数", "" +messageAdapter.getCount());
                if (content instanceof TextMessage)
                {
                    TextMessage barrage = (TextMessage) content;
                    // Empty text skips the danmu, but the message still reaches the list below.
                    // The item keeps BarrageItem's own color, size and type.
                    if (!barrage.getContent().equals(""))
                    {
                        final BarrageItem barrageItem = new BarrageItem();
                        barrageItem.setContent(barrage.getContent());
                        barrageItem.setTextColor(barrageItem.getTextColor());
                        barrageItem.setTextSize(barrageItem.getTextSize());
                        barrageItem.setType(barrageItem.getType());
                        danmuContainer.a(barrageItem);
                        messageAdapter.notifyDataSetChanged();
                    }
                }
                if (content instanceof ChatroomDelete)
                {
                    ChatroomDelete deleteMessage = (ChatroomDelete) content;
                    // Removes every list entry whose UId equals the id in the delete message.
                    for (int i = 0; i < messageAdapter.getMessages().size(); i++)
                    {
                        Log.i("遍历消息列表数据展示getUId", "handleMessage: " + ((io.rong.imlib.model.Message) messageAdapter.getMessages().get(i)).getUId());
                        if (deleteMessage.getId().equals(((io.rong.imlib.model.Message) messageAdapter.getMessages().get(i)).getUId()))
                        {
                            messageAdapter.getMessages().remove(i);
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }

                if (content instanceof ChatroomBarrage)
                {
                    ChatroomBarrage barrage = (ChatroomBarrage) content;
                    final BarrageItem barrageItem = new BarrageItem();
                    barrageItem.setContent(barrage.getContent());
                    barrageItem.setTextColor(barrageItem.getTextColor());
                    barrageItem.setTextSize(barrageItem.getTextSize());
                    barrageItem.setType(barrageItem.getType());
                    danmuContainer.a(barrageItem);
                    break;
                }

                if (content instanceof ChatroomGift)
                {
                    //礼物消息不处理
                    break;
                }

                // From here on, each message type other than delete, danmu and gift is shown in
                // the chat list before its own handling runs.
                messageAdapter.addMessage((io.rong.imlib.model.Message) message.obj);
                // Start and end events update liveStatus locally and stop the countdown, then act
                // through uiHandler: code 23 refetches the status so playback begins, and code 22
                // shows the end view and pauses.
                if (content instanceof ChatroomStart)
                {
                    liveStatus = "1";
                    VideoLog.error("VideoLiveDetailFragment", "RC:Chatroom:Start::::::");
                    uiHandler.sendMessage(uiHandler.obtainMessage(23));
                    countdownHandler.removeCallbacks(countdownTask);
                } else if (content instanceof ChatroomEnd)
                {
                    VideoLog.error("VideoLiveDetailFragment", "RC:Chatroom:End::::::");
                    countdownHandler.removeCallbacks(countdownTask);
                    liveStatus = "2";

                    uiHandler.sendMessage(uiHandler.obtainMessage(22));
                }

                if (content instanceof ChatroomWelcome)
                {
                    onlineCount++;
                    onlineCountView.setText(onlineCount + "");
                    break;
                }

                if (content instanceof ChatroomUserQuit)
                {
                    onlineCount--;
                    onlineCountView.setText(onlineCount + "");
                    break;
                }

                if (content instanceof ChatroomFollow)
                {
                    followCount++;
                    break;
                }

                if (content instanceof ChatroomLike)
                {
                    // Each received like adds its count to likeTotal and posts one heart animation
                    // per like it counts; counts 3 posts three hearts.
                    likeTotal += ((ChatroomLike) content).getCounts();
                    for (int i = 0; i < ((ChatroomLike) content).getCounts(); i++)
                    {
                        heartLayout.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                heartLayout.addHeart(color);
                            }
                        });
                    }
                    break;
                }

                if (content instanceof ChatroomUserBan)
                {
                    // Applies only to the signed-in user named in the ban. The start time is
                    // stored before banUserFor runs, so its timer can tell whether a newer ban
                    // replaced it.
                    if (ChatroomStatus.isLoggedIn() && RongChatManager.getUserInfo().getUserId().equals(((ChatroomUserBan) content).getId()))
                    {
                        banStartTime = System.currentTimeMillis();
                        banUserFor(banStartTime, ((ChatroomUserBan) content).getDuration());
                    }
                    break;
                }

                if (content instanceof ChatroomUserUnBan)
                {
                    // Clears the flag at once. A timer from an earlier banUserFor call may still
                    // fire later and clear it again.
                    if (ChatroomStatus.isLoggedIn() && RongChatManager.getUserInfo().getUserId().equals(((ChatroomUserUnBan) content).getId()))
                    {
                        ChatroomStatus.setBanned(false);
                    }
                    break;
                }

                if (content instanceof ChatroomUserBlock)
                {
                    // A block that names the signed-in user shows a non-cancelable dialog whose
                    // only button leaves the screen through popBack. This is the last case, so the
                    // switch ends here without a break.
                    if (ChatroomStatus.isLoggedIn())
                    {
                        if (RongChatManager.getUserInfo().getUserId().equals(((ChatroomUserBlock) content).getId()))
                        {
                            AlertDialog blockDlg = new AlertDialog.Builder(mainActivity)
                                    .setTitle("已被管理员禁封")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            popBack();
                                        }
                                    }).setCancelable(false).show();
                        }
                    }
                }
        }
        // Refreshes the list after every message, including ones that changed nothing. Returning
        // false lets the Handler run its own handleMessage as well.
        messageAdapter.notifyDataSetChanged();
        return false;
    }
  /* Event bus */

    @Subscribe
    public void onEventMainThread(NeedLoginEvent event)
    {
        // Shows the login panel when a NeedLoginEvent asks for it; the like button, ensureLoggedIn
        // and canSendComment all post one. The bare @Subscribe runs this on the posting thread.
        if (event.isNeedLogin())
        {
            loginPanel.setVisibility(View.VISIBLE);
        }
    }

    public boolean ensureLoggedIn()
    {
        // Checks login only; unlike canSendComment it ignores bans.
        if (!ChatroomStatus.isLoggedIn())
        {
            EventBus.getDefault().post(new NeedLoginEvent(true));
            return false;
        } else
        {
            return true;
        }
    }

    public boolean canSendComment()
    {
        // Two gates, in order. A signed-out user gets the login panel through NeedLoginEvent; a
        // banned user gets a BanWarnMessage in their own list only. Either way the method returns
        // false before any dialog opens.
        if (!ChatroomStatus.isLoggedIn())
        {
            EventBus.getDefault().post(new NeedLoginEvent(true));
            return false;
        }
        if (ChatroomStatus.isBanned())
        {
            BanWarnMessage message = new BanWarnMessage();
            message.setUserInfo(RongChatManager.getUserInfo());
            io.rong.imlib.model.Message temp = io.rong.imlib.model.Message.obtain(RongChatManager.getUserInfo().getUserId(), Conversation.ConversationType.CHATROOM, message);
            messageAdapter.addMessage(temp);
            messageAdapter.notifyDataSetChanged();
            return false;
        }
        return true;
    }
    /* Dialogs */

    public interface CommentDialogListener
    {
        /**
         * Called on every tap of the send button, with the dialog and its views. The listener
         * decides whether to validate, send and dismiss.
         */
        public void onSend(Dialog dialog, EditText commentText, TextView sendButton);

        /**
         * Called only when the dialog container is tapped, after the keyboard is hidden and the
         * dialog is dismissed. A back-key cancel closes the dialog without calling it.
         */
        public void onDismiss();
    }

    private Dialog showCommentDialog(Activity context, CharSequence hint, final CommentDialogListener listener)
    {
        // Full-screen translucent dialog. Tapping its container closes it, and the send button
        // hands control to the listener.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard(mainActivity);
                dialog.dismiss();
                if (listener != null)
                {
                    listener.onDismiss();
                }
            }
        });
        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);

        final TextView publishButton = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        publishButton.setText("发送");
        publishButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onSend(dialog, input, publishButton);
                }
            }
        });

        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }

    /**
     * Splits a number of seconds into days, hours, minutes and seconds, with no zero padding.
     * 90061 gives "1天  1:1:1", and 3725 gives hour 1, min 62 - 60 = 2 and sec 3725 - 3600 - 120 =
     * 5, so "1:2:5". Days appear only when at least one full day remains.
     */
    public String formatDuration(Long value)
    {
        long day = value / (24 * 60 * 60);
        long hour = value / (60 * 60) - day * 24;
        long min = value / 60 - day * 24 * 60 - hour * 60;
        long sec = value - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

        String strtime;
        if (day > 0)
        {
            strtime = day + "天  " + hour + ":" + min + ":" + sec;
        } else
        {
            strtime = hour + ":" + min + ":" + sec;
        }
        return strtime;
    }

    /**
     * Schedules countdownTask once a second on the main thread. onDestroy and the start and end
     * chat events remove the pending task.
     */
    Handler countdownHandler = new Handler();
    /**
     * Decrements, then draws. With countdownSeconds at 3, the first run one second later shows
     * 0:0:2, the next shows 0:0:1, and the third reaches 0, shows the starting-soon text, sends
     * code 1 and stops rescheduling. Playback itself waits for a ChatroomStart message or a status
     * refetch.
     */
    Runnable countdownTask = new Runnable()
    {
        @Override
        public void run()
        {
            countdownSeconds--;
            VideoLog.logError("leftTime=" + countdownSeconds);

            if (countdownSeconds > 0)
            {
                String countdown = formatDuration(countdownSeconds);
                binding.detailPlayer.setStart("距离直播开始还有\n" + countdown);
                VideoLog.error("VideoLiveDetailFragment", "formatLongToTimeStr========" + countdown);
                countdownHandler.postDelayed(this, 1000);//继续发送消息队列
            } else
            {
                binding.detailPlayer.setStart("直播即将开始   敬请期待");
                //countdownSeconds如果小于等于0，发送一个handler
                Message message = new Message();
                message.what = 1;
                countdownEndHandler.sendMessage(message);
            }
        }
    };

    /**
     * Receives code 1 when the countdown reaches zero and sets countdownSeconds to 0. From then
     * on, handleLiveStatusResponse and callback b in initPlayer may show the starting-soon text.
     */
    Handler countdownEndHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    //倒计时结束，清零并移除任务
                    countdownSeconds = 0;
                    messageHandler.removeCallbacks(countdownTask);//移除消息队列
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
