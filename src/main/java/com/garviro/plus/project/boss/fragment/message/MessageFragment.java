/*
 * Shows the message tab: it gets an IM token, connects RongIM with it, then embeds RongIM's
 * conversation list and routes taps on conversations to detail fragments. loadData and the refresh
 * button both read a cached token JSON via c.b under the ImToken keys. If one is found they
 * connect at once; otherwise requestStaffInfo calls /chat/get_staff_info, and handleTokenResponse
 * caches the reply and then connects. After a successful connect, loadConversations either sends
 * the current conversation target ids to /chat/c_list_info (requestConversationList) or, with no
 * conversations, builds the list straight away; both paths install a user-info provider backed by
 * findUserInfo and the userList field, plus the click routing from setConversationListener. The
 * token and userList fields are shared by all these callbacks, and portrait and name are rewritten
 * whenever a chat fragment is opened.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMessageBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUser;
import com.garviro.plus.project.boss.bean.rongbean.GetTokenBean;
import com.garviro.plus.project.boss.bean.urlbean.GetMUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.preview.HomeWatcherReceiver;
import com.garviro.plus.project.boss.fragment.preview.MessageConversationAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.SpeedUserListFragment;
import com.garviro.plus.project_base_config.app.MyApplication;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.c.b;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.a.c;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 类名称：消息Fragment
 */
public class MessageFragment extends BaseFragment {
    /**
     * Set in createContentView, and every listener reaches its views through it, so initListeners
     * can only run after the inflate.
     */
    private FragmentMessageBinding binding;
    /**
     * Parsed reply of /chat/get_staff_info; null until loadData, the refresh button or
     * handleTokenResponse parses one. It supplies the RongIM token, the fallback portrait and
     * name, and the sendId passed to chat fragments.
     */
    private GetTokenBean token;
    /**
     * Scratch values refilled before a chat fragment opens: first from the token, then overwritten
     * by the staff avatar and username from the LoginInfo entry when that entry is non-empty, so
     * the login info wins when both exist.
     */
    private String portrait, nickname;
    private String name;
    private Handler handler = new Handler();
    /*接收Home键需要用到的对象*/
    private HomeWatcherReceiver homeWatcher = null;
    /*用户信息缓存*/
    private GetMUserInfoBean userList;

    /**
     * 描述：视图创建
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container; the root is returned at the end
        // for BaseFragment to place.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        /*修改当前Fragment的左划事件*/
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        /*关闭入栈和退栈的动画*/
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        /*设置状态布局的顶部边距*/
        stateLayout.LP_topMargin = b.d(0);

        // Runs after the inflate and the stateLayout margin set-up, because the listeners it
        // attaches need the binding's views and loadingDialog.
        initListeners();
        return binding.getRoot();
    }


    /**
     * 这个Fragment内部所有的网络请求的统一标记
     */
    @Override
    public Object getRequestTag() {
        // Using the fragment itself as the tag is what lets the loading dialog's key listener
        // cancel every OkHttp request started under this tag with one cancelTag call.
        return this;
    }

    /**
     * 描述：初始化数据，获取到了视图
     */
    @Override
    public void loadData() {
        super.loadData();
        // A null or empty result here means no cached token, so the token is fetched from the
        // server instead of connecting directly.
        String token = c.b(mainActivity, "ImToken", "ImToken", "");
        Log.i("消息模块", "initData");

        if (token != null && !TextUtils.isEmpty(token)) {
            // The cached value is the whole staff-info reply saved by handleTokenResponse, so it
            // parses as a GetTokenBean and the RongIM token sits in data.token.
            this.token = new Gson().fromJson(token, GetTokenBean.class);
            connectRongIM(this.token.getData().getToken());
        } else {
            requestStaffInfo();
        }

    }

    /**
     * 描述：重新加载数据
     */
    @Override
    public void reload() {
        // The admin entry is re-evaluated before the base reload so the visibility of
        // businessMsgLayout follows the current LoginInfo entry.
        showAdminEntry();
        super.reload();
    }

    /**
     * 描述：初始化监听
     */

    private void initListeners() {
        // Sets the businessMsgLayout visibility once at creation; reload repeats it later.
        showAdminEntry();

        /*加载框取消的时候要做的操作*/
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key on the loading dialog, Back included, cancels this fragment's tagged
                // requests and closes the dialog.
                if (null != loadingDialog) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                // Returning true consumes the key, so the dialog does not also run its own key
                // handling.
                return true;
            }
        });

        /*快速用户列表的监听器*/
        RxView.clicks(binding.businessMsgLayout)/*点击控件*/
                .throttleFirst(1, TimeUnit.SECONDS)/*1秒钟之内防重复点击*/
                .observeOn(AndroidSchedulers.mainThread())/*在主线程中执行*/
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Records the analytics event, then opens the quick user list with isType
                        // 0 in its arguments.
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_JKCENTER_DISCOVER");
                        Bundle bundle = new Bundle();
                        bundle.putInt("isType", 0);
                        addFragment(new SpeedUserListFragment(), bundle);
                    }
                });
        /*业务消息的监听器*/
        RxView.clicks(binding.ywMsgLayout)/*点击控件*/
                .throttleFirst(1, TimeUnit.SECONDS)/*1秒钟之内防重复点击*/
                .observeOn(AndroidSchedulers.mainThread())/*在主线程中执行*/
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The business message list is opened without arguments.
                        addFragment(new BusinessMsgFragment(), null);
                    }
                });

        /*设置刷新的监听器*/
        RxView.clicks(binding.refreshImage)/*点击控件*/
                .throttleFirst(1, TimeUnit.SECONDS)/*1秒钟之内防重复点击*/
                .observeOn(AndroidSchedulers.mainThread())/*在主线程中执行*/
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Spins the refresh icon about its centre from 0 to 720 degrees. With 1000
                        // ms per run and repeatCount 1 it plays twice, about 2 seconds and four
                        // full turns, and fillAfter keeps the final 720-degree pose, which looks
                        // the same as upright.
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 720f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(1000);
                        rotateAnimation.setRepeatCount(1);
                        rotateAnimation.setFillAfter(true);
                        binding.refreshImage.startAnimation(rotateAnimation);

                        // Repeats loadData's branch, reading the cache again so a token saved
                        // since the first load is used and a missing one triggers a new server
                        // request.
                        String token = c.b(mainActivity, "ImToken", "ImToken", "");

                        if (token != null && !TextUtils.isEmpty(token)) {
                            // MessageFragment.this is needed because the local variable token
                            // shadows the field inside this callback.
                            MessageFragment.this.token = new Gson().fromJson(token, GetTokenBean.class);
                            connectRongIM(MessageFragment.this.token.getData().getToken());
                        } else {
                            requestStaffInfo();
                        }

                    }
                });

        /*设置客服消息的监听器*/
        RxView.clicks(binding.serviceLayout)/*点击控件*/
                .throttleFirst(1, TimeUnit.SECONDS)/*1秒钟之内防重复点击*/
                .observeOn(AndroidSchedulers.mainThread())/*在主线程中执行*/
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The customer-service row opens the same chat as a tap on the
                        // jinghua_admin_service conversation.
                        openServiceChat();
                    }
                });

    }

    /**
     * 描述：显示主账号的界面内容
     */
    private void showAdminEntry() {
        // If no LoginInfo entry is found, Gson returns null for the null JSON and the layout keeps
        // its inflated visibility.
        String staffInfo = c.b(mainActivity, "LoginInfo", "Info", null);
        LoginBean loginBean = new Gson().fromJson(staffInfo, LoginBean.class);
        /*1是商家主号登陆*/
        if (loginBean != null) {
            // is_admin is compared as the string "1"; any other value, such as "0", hides the
            // quick user list entry.
            if (loginBean.getData().getStaff_info().getIs_admin().equals("1")) {
                binding.businessMsgLayout.setVisibility(View.VISIBLE);
            } else {
                binding.businessMsgLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 描述：打开客服消息
     */
    private void openServiceChat() {
        Bundle bundle = new Bundle();
        if (token != null) {
            // The token's portrait and name are used only as a fallback; a non-empty LoginInfo
            // entry below replaces both.
            portrait = token.getData().getPortrait();
            name = token.getData().getName();
        }
        String info = c.b(mainActivity, "LoginInfo", "Info", "");
        if (!TextUtils.isEmpty(info)) {
            LoginBean data = new Gson().fromJson(info, LoginBean.class);

            portrait = data.getData().getStaff_info().getAvatar();
            name = data.getData().getStaff_info().getUsername();
        }
        bundle.putString("image", portrait);
        bundle.putString("name", name);
        // The customer-service chat always targets this one fixed id, whatever conversation led
        // here.
        bundle.putString("targetId", "KEFU_ID_PLACEHOLDER");
        // sendId is null when no token has been parsed yet.
        bundle.putString("sendId", token != null ? token.getData().getId() : null);
        // The type travels as Gson JSON of a string, so the argument holds "CUSTOMER_SERVICE" with
        // quotes, which MessageServiceFragment parses back into the ConversationType enum by name.
        bundle.putString("mConversationType", new Gson().toJson("CUSTOMER_SERVICE"));
        addFragment(new MessageServiceFragment(), bundle);
    }


    /**
     * 描述：发送网络请求，请求默认信息
     */
    private void requestStaffInfo() {

        // The loading state stays until a callback below switches it to the error state or the
        // content state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> okHttpParamsMap = new HashMap<String, String>();
        okHttpParamsMap.put("", "");

        // The request is built with this fragment and the parameter map, sent to
        // /chat/get_staff_info, and answered by the anonymous callback's two a overloads: the
        // Exception one for failure and the response one for a reply.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(MessageFragment.this).b(okHttpParamsMap).a("im-api.example").b("/chat/get_staff_info").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // On failure only the error state is shown; no token is stored and no connect is
                // tried.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                /*
                 * 服务器响应成功
                 * */
                String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                // Content is shown before the body is checked, so a non-200 reply still leaves the
                // content state with just a toast.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                handleTokenResponse(string);
            }
        });
    }

    /**
     * 描述：处理商家信息相关的Json数据
     */
    private void handleTokenResponse(String string) {
        /*处理请求结果*/
        if (null != string) {
            try {
                // getString throws JSONException when code or msg is missing; the catch only logs
                // it, so no toast and no connect follow.
                final JSONObject jsonObject = new JSONObject(string);
                final String code = jsonObject.getString("code");/*错误码*/
                final String msg = jsonObject.getString("msg");/*提示信息*/

                // Android's JSONObject.getString turns a numeric code into text, so both 200 and
                // "200" in the reply match.
                if (TextUtils.equals("200", code)) {/*返回的数据处理成功*/
                    // The raw reply is cached under ImToken before connecting, so the next
                    // loadData or refresh connects without calling this endpoint again.
                    token = new Gson().fromJson(string, GetTokenBean.class);
                    /*存储Token信息*/
                    c.a(mainActivity, "ImToken", "ImToken", string);
                    /*连接融云*/
                    connectRongIM(token.getData().getToken());
                } else {/*返回的数据处理失败*/
                    // Any other code shows the server's msg and does not connect.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 描述：请求会话列表
     */
    private void requestConversationList(String targetIdsJson) {
        // targetIdsJson is the JSON index-to-targetId map built in loadConversations. It is sent as the
        // single "id" parameter.
        HashMap<String, String> okHttpParamsMap = new HashMap<String, String>();
        okHttpParamsMap.put("id", targetIdsJson);

        // Same request pattern, for /chat/c_list_info; either outcome dismisses the loading dialog
        // that connectRongIM showed.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(MessageFragment.this).b(okHttpParamsMap).a("im-api.example").b("/chat/c_list_info").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                /*
                 * 服务器响应成功
                 * */
                loadingDialog.dismiss();
                // The body is decoded to text before the JSON checks below.
                String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                /*处理请求结果*/
                if (null != response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(string);
                        final String code = jsonObject.getString("code");/*错误码*/
                        final String msg = jsonObject.getString("msg");/*提示信息*/

                        // Only a 200 reply refreshes the userList cache that findUserInfo reads;
                        // before it is filled, every lookup returns the unknown-user placeholder.
                        if (TextUtils.equals("200", code)) {/*返回的数据处理成功*/

                            /** 带融云头像 **/
                            userList = new Gson().fromJson(string, GetMUserInfoBean.class);


                            /*设置用户信息提供者*/
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The provider is registered on the UI thread and answers
                                    // RongIM's lookups from findUserInfo; this path passes false
                                    // as the second argument, while the empty-list path in
                                    // loadConversations passes true.
                                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                        @Override
                                        public UserInfo getUserInfo(String userId) {
                                            Log.i("TAG", "Userid+！！！！" + userId);
                                            return findUserInfo(userId);//根据 userId 去你的用户系统里查询对应的用户信息返回给融云 SDK。
                                        }
                                    }, false);

                                }
                            });
                            // A new list fragment is built on every successful load, using the
                            // app's own adapter with this fragment passed in.
                            ConversationListFragment fragment = new ConversationListFragment();

                            fragment.setAdapter(new MessageConversationAdapter(RongContext.getInstance(), MessageFragment.this));
                            Uri uri = Uri.parse("rong://" + mainActivity.getApplicationInfo().packageName).buildUpon()
                                    .appendPath("conversationlist")
                                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                                    .build();
                            fragment.setUri(uri);


                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                            // replace, not add, so each refresh swaps the previous list in
                            // rong_content instead of stacking another one on it.
                            transaction.replace(R.id.rong_content, fragment);
                            transaction.commit();

                            // The click routing is installed after the list is attached.
                            setConversationListener();
                        } else {/*返回的数据处理失败*/
                            ToastUtil2.showToast(mainActivity, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 描述：连接融云
     */
    private void connectRongIM(String token) {
        // Shown here and dismissed on a wrong token, a connect error, the end of the list request,
        // or an empty conversation list.
        loadingDialog.show();

        // The connect only runs when the current process name equals the package name, that is, in
        // the app's main process; in any other process this method does nothing beyond showing the
        // dialog.
        if (mainActivity.getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(mainActivity.getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token only closes the dialog and logs; the cached ImToken is left
                    // as it is and there is no retry.
                    loadingDialog.dismiss();
                    Log.d("LoginActivity", "--onSuccess--------");
                }

                @Override
                public void onSuccess(Object s) {
                    // The success result is cast to a String user id and handed to
                    // onConnectSuccess, which ignores it and loads the conversations.
                    String succ = (String) s;
                    onConnectSuccess(succ);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Other connect errors also just close the dialog and log the code.
                    loadingDialog.dismiss();
                    Log.d("LoginActivity", "--onSuccess" + errorCode);
                }

                public void onConnectSuccess(String userid) {
                    Log.d("LoginActivity", "--onSucce2222222");
                    loadConversations();
                }

            });
        }


    }

    /**
     * 描述：为会话列表设置监听事件
     */
    private void setConversationListener() {
        // The listener is registered on the RongIM class, not on one list, so it handles clicks
        // from whichever list was built last.
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {

                // The four fixed admin target ids clear their unread status and open dedicated
                // screens; any other id opens a private chat screen with MessageInfoFragment.
                if (s.equals("jinghua_admin_sys")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(conversationType, s);
                    addFragment(new SystemMsgListFragment(), null);
                } else if (s.equals("jinghua_admin_order")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(conversationType, s);
                    addFragment(new BusinessMsgFragment(), null);
                } else if (s.equals("jinghua_admin_service")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(conversationType, s);
                    openServiceChat();
                } else if (s.equals("jinghua_admin_offical")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(conversationType, "jinghua_admin_offical");
                    addFragment(new OfficialTeamFragment(), null);
                } else {
                    // Same portrait and name resolution as openServiceChat: token values first,
                    // then replaced by the LoginInfo avatar and username when present.
                    Bundle bundle = new Bundle();

                    if (token != null) {
                        portrait = token.getData().getPortrait();
                        name = token.getData().getName();
                    }
                    String info = c.b(mainActivity, "LoginInfo", "Info", "");
                    if (!TextUtils.isEmpty(info)) {
                        LoginBean data = new Gson().fromJson(info, LoginBean.class);

                        portrait = data.getData().getStaff_info().getAvatar();
                        name = data.getData().getStaff_info().getUsername();
                    }

                    bundle.putString("image", portrait);
                    bundle.putString("name", name);
                    bundle.putString("targetId", s);
                    // Unlike openServiceChat, sendId is read from token here without a null check.
                    bundle.putString("sendId", token.getData().getId());
                    // The type is passed as Gson JSON of the enum; for example, PRIVATE becomes
                    // "PRIVATE" with quotes.
                    bundle.putString("mConversationType", new Gson().toJson(conversationType));
                    addFragment(new MessageInfoFragment(), bundle);
                }
                // Returning true marks the portrait tap as handled by this listener.
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                // Long-pressing a portrait is consumed and does nothing.
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                // Returning false leaves a long press on a conversation to RongIM's own handling.
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                // Same routing as a portrait click, with sendId also taken from the token.
                if (uiConversation.getConversationTargetId().equals("jinghua_admin_sys")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(uiConversation.getConversationType(), uiConversation.getConversationTargetId());
                    addFragment(new SystemMsgListFragment(), null);
                } else if (uiConversation.getConversationTargetId().equals("jinghua_admin_order")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(uiConversation.getConversationType(), uiConversation.getConversationTargetId());
                    addFragment(new BusinessMsgFragment(), null);
                } else if (uiConversation.getConversationTargetId().equals("jinghua_admin_service")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(uiConversation.getConversationType(), uiConversation.getConversationTargetId());
                    openServiceChat();
                } else if (uiConversation.getConversationTargetId().equals("jinghua_admin_offical")) {
                    RongIM.getInstance().clearMessagesUnreadStatus(uiConversation.getConversationType(), uiConversation.getConversationTargetId());
                    addFragment(new OfficialTeamFragment(), null);
                } else {
                    Bundle bundle = new Bundle();

                    if (token != null) {
                        portrait = token.getData().getPortrait();
                        name = token.getData().getName();
                    }
                    String info = c.b(mainActivity, "LoginInfo", "Info", "");
                    if (!TextUtils.isEmpty(info)) {
                        LoginBean data = new Gson().fromJson(info, LoginBean.class);

                        portrait = data.getData().getStaff_info().getAvatar();
                        name = data.getData().getStaff_info().getUsername();
                    }

                    bundle.putString("image", portrait);
                    bundle.putString("name", name);
                    bundle.putString("targetId", uiConversation.getConversationTargetId());
                    bundle.putString("sendId", token.getData().getId());
                    // Logs the type before it is serialized for MessageInfoFragment.
                    Log.i("typemessage", "onConversationClick: " + uiConversation.getConversationType());
                    bundle.putString("mConversationType", new Gson().toJson(uiConversation.getConversationType()));
                    addFragment(new MessageInfoFragment(), bundle);
                }
                // The tap is reported as handled, as for portrait taps.
                return true;
            }
        });

    }

    /**
     * Scans userList.getData() in order for the first entry whose id equals userId, pushes that
     * entry to RongIM's user cache, and returns it. When userList is null or no id matches, for
     * example an id absent from the last c_list_info reply, a placeholder "未知用户" with a default
     * avatar is returned and nothing is cached.
     */
    public UserInfo findUserInfo(String userId) {
        if (userList != null) {
            for (int j = 0; j < userList.getData().size(); j++) {
                if (userId.equals(userList.getData().get(j).getId())) {
                    if (userList.getData().get(j).getNickname() == null || userList.getData().get(j).getNickname().equals("")) {
                        // A null or empty nickname is replaced inside the cached list itself, so
                        // later lookups of the same id return "未知用户" without checking again.
                        userList.getData().get(j).setNickname("未知用户");
                    }
                    //刷新单个用户信息
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userList.getData().get(j).getNickname(), Uri.parse(userList.getData().get(j).getPortrait())));
                    return new UserInfo(userId, userList.getData().get(j).getNickname(), Uri.parse(userList.getData().get(j).getPortrait()));
                }
            }
        }
        return new UserInfo(userId, "未知用户", Uri.parse("http://cdn.example/static/other_img/tx.png"));
    }

    /*打开会话列表*/
    private void loadConversations() {
        // LinkedHashMap keeps the keys in insertion order; two conversations with targets "a" and
        // "b" serialize as {"0":"a","1":"b"}, the id parameter sent to /chat/c_list_info.
        LinkedHashMap<String, String> localMap = new LinkedHashMap<String, String>();
        // With at least one conversation, the list is built only after the server reply fills
        // userList; with none, it is built right away without server data.
        if (RongIM.getInstance().getConversationList() != null && RongIM.getInstance().getConversationList().size() > 0) {
            for (int i = 0; i < RongIM.getInstance().getConversationList().size(); i++) {
                localMap.put(i + "", RongIM.getInstance().getConversationList().get(i).getTargetId());
            }
            String id = new Gson().toJson(localMap);
            requestConversationList(id);
        } else {
            // No request follows on this path, so the dialog from connectRongIM is closed here.
            loadingDialog.dismiss();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same provider as in requestConversationList, but passing true as the
                    // second argument.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            return findUserInfo(userId);//根据 userId 去你的用户系统里查询对应的用户信息返回给融云 SDK。
                        }
                    }, true);

                }
            });

            // Same list construction, URI and replace transaction as after a 200 reply in
            // requestConversationList.
            ConversationListFragment fragment = new ConversationListFragment();

            fragment.setAdapter(new MessageConversationAdapter(RongContext.getInstance(), this));
            Uri uri = Uri.parse("rong://" + mainActivity.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                    .build();
            fragment.setUri(uri);


            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.rong_content, fragment);
            transaction.commit();

            setConversationListener();
        }


    }

    /**
     * 描述：接收刷新用户信息的事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshUser eventBusRefreshUser) {
        // EventBus delivers this on the main thread; the four fields are only logged here.
        LogStub.logDebug("生成工单接受的用户信息" + eventBusRefreshUser.getIs_refresh());
        LogStub.logDebug("生成工单接受的用户信息" + eventBusRefreshUser.getId());
        LogStub.logDebug("生成工单接受的用户信息" + eventBusRefreshUser.getName());
        LogStub.logDebug("生成工单接受的用户信息" + eventBusRefreshUser.getUrl());

        // Only is_refresh equal to 1 pushes the new name and avatar URL into RongIM's user cache;
        // any other value changes nothing.
        if (eventBusRefreshUser.getIs_refresh() == 1) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(eventBusRefreshUser.getId(), eventBusRefreshUser.getName(), Uri.parse(eventBusRefreshUser.getUrl())));
        }

    }


}
