/*
 * Shows one chat customer's profile above an embedded RongIM conversation and routes plugin and
 * message taps to the matching business screens. loadData calls loadCustomerInfo, and only a body
 * with code "200" reaches parseCustomerInfo. That step stores messageInfo, embeds the conversation
 * through initConversation, picks a default plate and fills the header and the collapsible info
 * panel. The click handlers and the three EventBus handlers then read the shared fields
 * messageInfo, carNumber, targetId, fromUser and chatSecondCarInfo, so most of them depend on a
 * successful customer load having happened first. panelHeight is learned when the panel first
 * collapses and is reused as the target height whenever it expands.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSONObject;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentMessageInfoBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMessgeItemJumpBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnSendBean;
import com.garviro.plus.project.boss.bean.rongbean.MessageInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.GetChatSecondCarBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.InfoNextBean;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.TakePriceFragment;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.FromUserBean;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.GarviroMessageContent;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project.boss.fragment.message.plugninfo.BYOrderInfoFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.BYRecommendInfoFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.ShareOrderFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.WZCarFindFragment;
import com.garviro.plus.project.boss.fragment.message.plugninfo.WZCarInfoFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.usedcar.CYPAssessDetailFragment;
import com.garviro.plus.project.boss.fragment.usedcar.QuickValuationFragment;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户信息页面
 */
public class MessageInfoFragment extends BaseFragment {

    /**
     * Set once in createContentView; every later view access assumes inflation has already
     * happened.
     */
    private FragmentMessageInfoBinding viewBinding;
    /**
     * Parsed from the "mConversationType" argument and used only to build the lowercase path
     * segment of the conversation URI.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Conversation id from the "targetId" argument; it is the Rong target of every custom message
     * sent from the send event handler.
     */
    private String targetId;
    /**
     * Customer record, assigned only when the customer response carries code "200"; until then it
     * is null, yet the car list, call dialog, plugin and send handlers all read it.
     */
    private MessageInfoBean messageInfo;
    /**
     * Selected plate, starting empty. The first entry of car_list replaces it on load, and a pick
     * in CarListFragment replaces it again. It goes into the second-hand car, send message, order
     * and violation requests and is shown after the alias, e.g. "未知用户 " when there is no car.
     */
    private String carNumber="";
    /**
     * Built from the "name", "image" and "sendId" arguments; serialized with Gson into each
     * GarviroMessageContent this fragment sends.
     */
    private FromUserBean fromUser;
    /**
     * Filled only by a "200" reply to loadChatSecondInfo; type 4 of the send handler reads its
     * order code from here.
     */
    private GetChatSecondCarBean chatSecondCarInfo;
    /**
     * Target height for expandView; stays 0 until collapseView records the panel height at its
     * first collapse.
     */
    private int panelHeight;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the root is returned to the caller rather than added
        // here.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_info, container, false);
        // Listeners reference viewBinding views, so they can only be bound after inflation.
        bindListeners();
        return viewBinding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The customer request is the start of everything else: conversation, title and panel all
        // wait for its reply.
        loadCustomerInfo();
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is the tag, and the loading dialog's key listener cancels
        // OkHttpUtils requests by this same value.
        return this;
    }

    public void initConversation() {
        // 会话类型 会话id
        String conversationTypeJson = getArguments().getString("mConversationType");
        // The argument holds the conversation type enum serialized by Gson, so it is read back the
        // same way.
        conversationType = new Gson().fromJson(conversationTypeJson, Conversation.ConversationType.class);
        targetId = getArguments().getString("targetId");
        Log.i("融云列表", "initConversationFragment: " + targetId);
        ConversationFragment conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://com.garviro.plus")
                .buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        // The child fragment manager keeps the conversation inside this fragment, placed in
        // R.id.rong_content2.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content2, conversationFragment);
        transaction.commit();

        // Sender details come from arguments rather than from the customer record, so they are
        // available even if record fields are empty.
        fromUser = new FromUserBean();
        fromUser.setName(getArguments().getString("name"));
        fromUser.setPortrait(getArguments().getString("image"));
        fromUser.setUid(getArguments().getString("sendId"));
    }


    /**
     * 添加点击事件
     */
    private void bindListeners() {
        //加载框按键时取消请求
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (loadingDialog != null) {
                    // Any key press while the dialog shows cancels the in-flight OkHttpUtils
                    // requests tagged with this fragment before dismissing.
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                // Returning true consumes every key, back included, so the dialog's default key
                // handling never runs.
                return true;
            }
        });

        //返回按钮
        RxView.clicks(viewBinding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        //车牌号
        RxView.clicks(viewBinding.carSelectView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showCarList());//车辆信息弹框
        //显示填充车辆信息
        RxView.clicks(viewBinding.arrowView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Unlike the other buttons, arrow clicks are not throttled, so each tap
                    // toggles the panel and starts a fresh animation.
                    toggleCarPanel();
                });

        //电话按钮
        RxView.clicks(viewBinding.callButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The call dialog is reached only through the permission request, so a denied
                    // permission shows nothing.
                    onCallClicked();
                });
        // Returning false leaves the touch unconsumed by this listener. The mask is hidden here
        // when the panel collapses, as in toggleCarPanel.
        viewBinding.maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the mask close the panel only while it is visible; collapseView also
                // records panelHeight if it is still 0.
                if (viewBinding.infoPanel.getVisibility() == View.VISIBLE) {
                    collapseView(viewBinding.infoPanel);
                    rotateArrowUp();
                    viewBinding.maskView.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /**
     * 查找车辆列表
     */
    private void showCarList() {
        // CarListFragment receives the whole customer record as fastjson text under
        // "message_info", and the index it reports back is looked up in the same car_list of
        // messageInfo.
        Bundle bundle = new Bundle();
        String messageInfoJson = JSONObject.toJSONString(messageInfo);
        bundle.putString("message_info",messageInfoJson);
        CarListFragment carListFragment = new CarListFragment();
        // The chosen car becomes carNumber, so later order, valuation and violation requests use
        // it.
        carListFragment.setListener(index -> {
            //车牌号
            MessageInfoBean.DataBean.CarListBean carListBean = messageInfo.getData().getCar_list().get(index);
            carNumber = carListBean.getCar_number();
            // Same title format as parseCustomerInfo: alias, one space, plate.
            viewBinding.titleText.setText(messageInfo.getData().getStore_alias()+" "+ carNumber);
        });
        addFragment(carListFragment, bundle);
    }

    /**
     * 展示隐藏车量信息
     */
    private void toggleCarPanel() {
        // Visibility of infoPanel alone decides the direction; the mask is shown while expanded so
        // a touch outside closes it again.
        if (viewBinding.infoPanel.getVisibility() == View.VISIBLE) {
            collapseView(viewBinding.infoPanel);
            rotateArrowUp();
            viewBinding.maskView.setVisibility(View.GONE);
        } else {
            expandView(viewBinding.infoPanel);
            rotateArrowDown();
            viewBinding.maskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取电话权限
     */
    private void onCallClicked() {
        // showCallDialog runs only from onAllGranted; there is no handler here for a refusal.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog();
            }
        });
    }

    /**
     * 消息页面 获取客户信息
     */
    private void loadCustomerInfo() {
        // The loading state is replaced by ErrorState in the exception callback or by
        // ShowContentState in the response callback.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> parameters = new HashMap<>();
        // The id sent is the same "targetId" argument that initConversation later uses for the
        // conversation URI.
        putNonNull(parameters, "id", getArguments().getString("targetId"));
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(parameters)
                .a("chat-api.example")
                .b("/chat/customer_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // No retry is attempted; the error state stays until the page is loaded
                        // again.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Request and response maps are printed for logging before anything else
                        // is done with the reply.
                        printMap(request.b());
                        printMap(response.b());
                        // Content is shown before the body is checked, so a non-"200" code leaves
                        // the content state with only a toast from parseCustomerInfo.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            //返回数据的解析
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseCustomerInfo(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取二手车信息
     */
    private void loadChatSecondInfo() {
        // Requested for plugin type 4; it needs messageInfo loaded, because user_store_id comes
        // from it, and uses the currently selected plate.
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("user_store_id", messageInfo.getData().getUser_store_id());
        parameters.put("car_number", carNumber);
        parameters.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("customer-api.example")
                .b("/used_car/get_chat_second_info")
                .b(parameters)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // On failure the dialog is closed and a retry toast shown; nothing else
                        // changes.
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络异常,请重试...");
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            //返回数据的解析
                            LogStub.logInfo("MessageInfoFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            // The dialog is closed only after the body has been logged;
                            // handleChatSecondResponse then chooses the next screen.
                            loadingDialog.dismiss();
                            handleChatSecondResponse(response);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送消息
     */
    private void sendChatMessage(String type) {
        // type is the count_type carried by a plugin event of type 8.
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        // The key sent is "store_user_id" even though the value comes from the record's
        // user_store_id field.
        parameters.put("store_user_id", messageInfo.getData().getUser_store_id());
        parameters.put("mobile", messageInfo.getData().getMobile());
        parameters.put("car_number", carNumber);
        parameters.put("type", type);
        parameters.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("chat-api.example")
                .b("/chat/send_msg")
                .b(parameters)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络异常,请重试...");
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            //返回数据的解析
                            LogStub.logInfo("MessageInfoFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                            loadingDialog.dismiss();
                            // Success only produces a toast; no local message is added to the
                            // conversation by this path.
                            handleSendResponse(response);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 客户信息
     */
    private void parseCustomerInfo(String response) {
        org.json.JSONObject jsonObject;
        try {
            if (response != null) {
                jsonObject = new org.json.JSONObject(response);
                // org.json getString throws JSONException when "code" or "msg" is missing; that
                // exception is caught below and leaves the page without a conversation.
                String result = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", result)) {
                    // The whole body is parsed again with Gson; this is the only place messageInfo
                    // is assigned.
                    messageInfo = new Gson().fromJson(response, MessageInfoBean.class);
                    String is_follow = messageInfo.getData().getIs_follow();
                    org.kymjs.kjframe.a.c.a(mainActivity, "message", "is_follow", is_follow);
                    // The conversation is embedded only after a "200" reply, so an error code
                    // leaves the chat area empty.
                    initConversation();
                    //车辆
                    if (messageInfo.getData().getCar_list()!=null&&messageInfo.getData().getCar_list().size()>0) {
                        // The first car is the default selection; with no cars carNumber stays ""
                        // and the selector is hidden.
                        carNumber = messageInfo.getData().getCar_list().get(0).getCar_number();
                        viewBinding.carSelectView.setVisibility(View.VISIBLE);
                    }else {
                        viewBinding.carSelectView.setVisibility(View.GONE);
                    }
                    // The placeholder is written into the bean itself, so fillUserInfo's name text
                    // shows "未知用户" as well.
                    if (messageInfo.getData().getStore_alias()==null||messageInfo.getData().getStore_alias().equals("")){
                        messageInfo.getData().setStore_alias("未知用户");
                    }
                    viewBinding.titleText.setText(messageInfo.getData().getStore_alias()+" "+carNumber);
                    //关注状态
                    if (messageInfo.getData().getIs_follow().equals("1")) {
                        viewBinding.notFollowedView.setVisibility(View.GONE);
                        viewBinding.userInfoLayout.setVisibility(View.VISIBLE);
                        fillUserInfo();
                    } else {
                        viewBinding.notFollowedView.setVisibility(View.VISIBLE);
                        viewBinding.userInfoLayout.setVisibility(View.VISIBLE);
                        fillUserInfo();
                    }
                } else {
                    // On a non-"200" code only msg is toasted and messageInfo keeps its previous
                    // value.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析二手车返回的数据
     */
    private void handleChatSecondResponse(d response) {
        LogStub.logInfo("MessageInfoFragment", "response.getCode():" + response.c());
        // Nothing happens unless response.c() is 200 and then the body code is "200"; a failure at
        // either level is silent apart from logs.
        if (response.c() != 200) {
            return;
        }
        org.json.JSONObject jsonObject;
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("MessageInfoFragment", result);
        if (result == null) {
            return;
        }
        try {
            jsonObject = new org.json.JSONObject(result);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (TextUtils.equals("200", code)) {
                // fastjson parses this bean, while the customer and insurance bodies are parsed
                // with Gson.
                chatSecondCarInfo = JSONObject.parseObject(result, GetChatSecondCarBean.class);
                // An empty order code (null or "") opens QuickValuationFragment with type 4, store
                // id and plate; otherwise CYPAssessDetailFragment opens with type 3 and the code
                // as assess_id.
                if (TextUtils.isEmpty(chatSecondCarInfo.getData().getOrder_code())) {//没有二手车估价单
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    bundle.putString("user_store_id", messageInfo.getData().getUser_store_id());
                    bundle.putString("car_number", carNumber);
                    QuickValuationFragment carInfoFragment = new QuickValuationFragment();
                    addFragment(carInfoFragment, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("assess_id", chatSecondCarInfo.getData().getOrder_code());
                    CYPAssessDetailFragment cypAssessDetailFragment = new CYPAssessDetailFragment();
                    addFragment(cypAssessDetailFragment, bundle);
                }
            } else {
                ToastUtil2.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析发送消息返回的数据
     */
    private void handleSendResponse(d response) {
        // Same two checks as the second-hand car reply: response.c() must be 200, then the body
        // code "200" decides between a success toast and the server's msg.
        if (response.c() != 200) {
            return;
        }
        org.json.JSONObject jsonObject;
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("MessageInfoFragment", result);
        if (result == null) {
            return;
        }
        try {
            jsonObject = new org.json.JSONObject(result);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (TextUtils.equals("200", code)) {
                ToastUtil2.showToast(mainActivity, "发送成功");
            } else {
                ToastUtil2.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //------------------------------------------------展示用户消息弹窗------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusPlugnBean eventbus) {
        // Runs on the main thread and ignores any event whose is_refresh is not 1. The type value
        // picks the plugin action; types 5 and any unlisted value do nothing. bundle is shared by
        // cases 7 and 9, while case 2 builds its own.
        Bundle bundle = new Bundle();
        if (!(eventbus.getIs_refresh() == 1)) {
            return;
        }
        // This local feeds only type 8, where it becomes the "type" of the send request.
        String count_type = eventbus.getCount_type();
        switch (eventbus.getType()) {
            case 1:
                // Type 1 reads car_number from the customer record, whereas types 2, 6 and 7 use
                // the selected carNumber.
                loadInsuranceChatInfo(messageInfo.getData().getCar_number(), messageInfo.getData().getUser_store_id());
                break;
            case 2:
                Bundle bundle1 = new Bundle();
                bundle1.putString("car_number",carNumber);
                addFragment(new UserOrderFragment(),bundle1);
                break;
            case 3:
                // Type 3 only shows a toast; no screen opens.
                ToastUtil2.showToast(mainActivity, "车检报告");
                break;
            case 4:
                loadChatSecondInfo();
                break;
            case 6:
                loadMaintainChatInfo(carNumber, messageInfo.getData().getUser_store_id());
                break;
            case 7:
                bundle.putString("car_number", carNumber);
                bundle.putString("user_store_id", messageInfo.getData().getUser_store_id());
                WZCarFindFragment wzCarFindFragment = new WZCarFindFragment();
                addFragment(wzCarFindFragment, bundle);
                break;
            case 8:
                sendChatMessage(count_type);
                break;
            case 9:
                Log.i("MessageInfoFragment", "onMainEventBus: "+eventbus.getC_id());
                Log.i("MessageInfoFragment", "onMainEventBus: "+eventbus.getCount_type());
                // Type 9 takes id, type and plate from the event itself, not from this fragment's
                // state.
                bundle.putString("id", eventbus.getC_id());
                bundle.putString("type", eventbus.getCount_type());
                bundle.putString("car_number", eventbus.getC_number());
                ShareOrderFragment shareOrderFragment = new ShareOrderFragment();
                addFragment(shareOrderFragment, bundle);
                break;
            default:
                break;
        }
    }

    //------------------------------------------------点击消息发给用户------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusPlugnSendBean eventbus) {
        // Also gated by is_refresh == 1. Types 2, 4, 6 and 7 build a GarviroMessageContent with a
        // Chinese title, targetId, the "sendId" argument, the event's MsgDataBean and fromUser as
        // Gson JSON, and an empty last field, then send it. Types 1 and 3 only toast.
        if (!(eventbus.getIs_refresh() == 1)) {
            return;
        }
        GarviroMessageContent garviroMessageContent;
        switch (eventbus.getType()) {
            case 1:
                ToastUtil2.showToast(mainActivity, "保险报价发送");
                break;
            case 2:
                garviroMessageContent = GarviroMessageContent.setOrderData("维修单", targetId, getArguments().getString("sendId"), new Gson().toJson(eventbus.getMsgDataBean()),new Gson().toJson(fromUser),"");
                sendRongMessage(targetId,getArguments().getString("sendId"),garviroMessageContent);
                break;
            case 3:
                ToastUtil2.showToast(mainActivity, "车检报告");
                break;
            case 4:
                MsgDataBean msgDataBean = eventbus.getMsgDataBean();
                // Type 4 forces the selected plate into the payload and adds the order code from
                // the last second-hand car reply when it is non-empty.
                msgDataBean.setCar_number(carNumber);
                if (!TextUtils.isEmpty(chatSecondCarInfo.getData().getOrder_code())) {
                    msgDataBean.setOrder_code(chatSecondCarInfo.getData().getOrder_code());
                }
                garviroMessageContent = GarviroMessageContent.setOrderData("车辆估价", targetId, getArguments().getString("sendId"), new Gson().toJson(msgDataBean),new Gson().toJson(fromUser),"");
                sendRongMessage(targetId,getArguments().getString("sendId"),garviroMessageContent);
                break;
            case 6:
                garviroMessageContent = GarviroMessageContent.setOrderData("保养推荐", targetId, getArguments().getString("sendId"), new Gson().toJson(eventbus.getMsgDataBean()),new Gson().toJson(fromUser),"");
                sendRongMessage(targetId,getArguments().getString("sendId"),garviroMessageContent);
                break;
            case 7:
                garviroMessageContent = GarviroMessageContent.setOrderData("查违章", targetId, getArguments().getString("sendId"), new Gson().toJson(eventbus.getMsgDataBean()),new Gson().toJson(fromUser),"");
                sendRongMessage(targetId,getArguments().getString("sendId"),garviroMessageContent);
                break;
            default:
                break;
        }
    }

    //------------------------------------------------点击消息跳转详情------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusMessgeItemJumpBean eventbus) {
        // Opens the detail screen for a tapped chat message; the message payload arrives as JSON
        // text and is parsed with fastjson before the msg code is switched on.
        Log.i("点击事件qqq", "toDetail: " + eventbus.getMsgDateBean());
        Bundle bundle = new Bundle();
        MsgDataBean msgDataBean = JSONObject.parseObject(eventbus.getMsgDateBean(), MsgDataBean.class);
        switch (eventbus.getMsg()) {
            case 1:
                // Code 1 queries insurance with the plate and store stored in the message, not the
                // current selection.
                loadInsuranceChatInfo(msgDataBean.getCar_number(), msgDataBean.getUser_store_id());
                break;
            case 2:
                // Codes 2 and 3 use the event's order code, as assess_id for a valuation and as
                // ordercode for a work order.
                bundle.putString("assess_id", eventbus.getOrdercode());
                CYPAssessDetailFragment cypAssessDetailFragment = new CYPAssessDetailFragment();
                addFragment(cypAssessDetailFragment, bundle);
                break;
            case 3:
                bundle.putString("ordercode", eventbus.getOrdercode());
                NewWorkOrderDetailFragment workOrderDetailFragment = new NewWorkOrderDetailFragment();
                addFragment(workOrderDetailFragment, bundle);
                break;
            case 5:
                // Code 5 opens maintenance order info, and code 6 opens violation info with the
                // message's vin and engine number added.
                bundle.putString("car_number", msgDataBean.getCar_number());
                bundle.putString("user_store_id", msgDataBean.getUser_store_id());
                BYOrderInfoFragment byOrderInfoFragment = new BYOrderInfoFragment();
                addFragment(byOrderInfoFragment, bundle);
                break;
            case 6:
                bundle.putString("user_store_id", msgDataBean.getUser_store_id());
                bundle.putString("car_number", msgDataBean.getCar_number());
                bundle.putString("vin", msgDataBean.getVin());
                bundle.putString("engine", msgDataBean.getEngine_number());
                WZCarInfoFragment wzCarInfoFragment = new WZCarInfoFragment();
                addFragment(wzCarInfoFragment, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 电话弹框
     */
    private void showCallDialog() {
        // An empty or null mobile only shows a toast; otherwise the confirm button dials it.
        String mobile = messageInfo.getData().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(mobile);
            builder.setCancelable(true);
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            // ACTION_CALL places the call without a dialer step, which is why
                            // onCallClicked asks for the phone permission first.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + mobile));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
            );
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dialog.dismiss();
                        }
                    }
            );
            builder.create().show();
        }
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {
        MessageInfoBean.DataBean customerInfo = messageInfo.getData();
        String consume_type = customerInfo.getConsume_type();
        // Consume types "0" to "3" pick icons a to d; any other value falls back to the d icon.
        switch (consume_type) {
            case "0":
                viewBinding.levelImage.setImageResource(R.drawable.ic_user_a);
                break;
            case "1":
                viewBinding.levelImage.setImageResource(R.drawable.ic_user_b);
                break;
            case "2":
                viewBinding.levelImage.setImageResource(R.drawable.ic_user_c);
                break;
            case "3":
                viewBinding.levelImage.setImageResource(R.drawable.ic_user_d);
                break;
            default:
                viewBinding.levelImage.setImageResource(R.drawable.ic_user_d);
                break;
        }
        //用户姓名
        viewBinding.nameText.setText(customerInfo.getStore_alias());
        //用户电话
        viewBinding.mobileText.setText(customerInfo.getMobile());
        //用户性别
        if ("男".equals(customerInfo.getSex())) {
            viewBinding.sexImage.setImageResource(R.drawable.ic_man);
        } else {
            viewBinding.sexImage.setImageResource(R.drawable.ic_woman);
        }
        // Values are concatenated as received, so a null field is shown as the text "null".
        viewBinding.lastTimeText.setText("上次到店：" + customerInfo.getLast_time());//上次到店时间
        viewBinding.priceText.setText("¥" + customerInfo.getPrice());//累计消费
        String label = customerInfo.getLabel();//标签
        List<String> labels = new ArrayList<>();
        // Labels are comma separated: "VIP,老客户" gives two chips. String.split drops trailing
        // empties, so "a,b," also gives two, while ",a" gives "" and "a". An empty label shows the
        // "暂无标签" placeholder.
        if (TextUtils.isEmpty(label)) {
            labels.add("暂无标签");
        } else {
            String[] ls = label.split(",");
            for (int i = 0; i < ls.length; i++) {
                labels.add(ls[i]);
            }
        }
        viewBinding.labelView.setLeft(true);
        viewBinding.labelView.setVisibility(View.VISIBLE);
        viewBinding.labelView.setLables(labels, false);
    }

    //------------------------------------------------车辆显示消失------------------------------------------------
    //显示车辆
    private void expandView(View view) {
        // The view is made visible first, then its height grows from 0 to panelHeight.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(view, 0, panelHeight);
        animator.start();
    }

    private void rotateArrowDown() {
        // Turns the arrow 180 degrees about its centre in 100 ms; fillAfter keeps it at the final
        // angle once the animation ends.
        RotateAnimation animation = new RotateAnimation(
                0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setFillAfter(true);
        animation.setDuration(100);
        viewBinding.arrowView.startAnimation(animation);
    }

    private void rotateArrowUp() {
        // Mirror of rotateArrowDown, turning from 180 back to 0 degrees so the arrow returns to
        // rest.
        RotateAnimation animation = new RotateAnimation(
                180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setFillAfter(true);
        animation.setDuration(100);
        viewBinding.arrowView.startAnimation(animation);
    }

    //隐藏车辆
    private void collapseView(final View view) {
        // The current height is read before shrinking, and recorded as panelHeight only while that
        // is still 0, so expandView reuses the first measured height.
        int height = view.getHeight();
        if (panelHeight == 0) {
            panelHeight = height;
        }
        ValueAnimator animator = createHeightAnimator(view, height, 0);
        // GONE is set only after the height reaches 0, so the panel stays visible during the
        // shrink; expandView resets the height on the next open.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        // ValueAnimator's default 300 ms duration applies, since none is set; each frame writes
        // the interpolated value into the layout height.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener((animation) -> {
            int height = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        });
        return animator;
    }

    /**
     * 获取保险信息
     */
    private void loadInsuranceChatInfo(String car_number, String user_store_id) {
        // The loading dialog is dismissed in both callbacks, and handleInsuranceResponse decides
        // which insurance screen opens.
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        putNonNull(parameters, "car_number", car_number);
        putNonNull(parameters, "user_store_id", user_store_id);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(parameters)
                .a("insurance-api.example")
                .b("/insurance/get_ins_chat_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        loadingDialog.dismiss();
                        try {
                            //返回数据的解析
                            handleInsuranceResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保养推荐消息
     */
    private void loadMaintainChatInfo(String car_number, String user_store_id) {
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        // Maintenance date and mileage are sent as empty strings; only plate and store identify
        // the car.
        putNonNull(parameters, "maintain_date", "");
        putNonNull(parameters, "maintain_mile", "");
        putNonNull(parameters, "car_number", car_number);
        putNonNull(parameters, "user_store_id", user_store_id);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(parameters)
                .a("main-api.example")
                .b("/order/get_chat_maintain")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        loadingDialog.dismiss();
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // The same plate and store that were sent are forwarded, so the
                            // recommendation screen opens for exactly the queried car.
                            handleRecommendResponse(result, car_number, user_store_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 解析保险返回的数据
     */
    private void handleInsuranceResponse(d response) {
        // Returns unless response.c() is 200. With body code "200", an empty order_code opens
        // InsuranceHomeFragment; is_detail "1" opens AccurateTakePriceFragment with the code as
        // id; "2" opens TakePriceFragment with code and detail id. Any other is_detail opens
        // nothing.
        if (response.c() != 200) {
            return;
        }
        org.json.JSONObject jsonObject;
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        if (result == null) {
            return;
        }
        try {
            jsonObject = new org.json.JSONObject(result);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (TextUtils.equals("200", code)) {
                InfoNextBean infoNextBean = new Gson().fromJson(result, InfoNextBean.class);
                if (infoNextBean != null) {
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(infoNextBean.getData().getOrder_code())) {
                        // This branch uses the fragment's selected carNumber, not the plate passed
                        // to loadInsuranceChatInfo.
                        bundle.putString("car_number", carNumber);
                        bundle.putString("carType", "2");
                        InsuranceHomeFragment fragment = new InsuranceHomeFragment();
                        addFragment(fragment, bundle);
                    } else {
                        String is_detail = infoNextBean.getData().getIs_detail();
                        //精确报价
                        if (is_detail.equals("1")) {
                            bundle.putString("carType", "1");
                            bundle.putString("type", "1");
                            bundle.putString("id", infoNextBean.getData().getOrder_code());
                            AccurateTakePriceFragment accurateTakePriceFragment = new AccurateTakePriceFragment();
                            addFragment(accurateTakePriceFragment, bundle);
                        } else if (is_detail.equals("2")) {
                            //估算报价
                            bundle.putString("code", infoNextBean.getData().getOrder_code());
                            bundle.putString("id", infoNextBean.getData().getDetail_id());
                            bundle.putString("carType", "2");
                            TakePriceFragment takePriceFragment = new TakePriceFragment();
                            addFragment(takePriceFragment, bundle);
                        }
                    }
                }
            } else {
                // Error text here goes through ToastUtil with getActivity(), unlike the ToastUtil2
                // calls elsewhere.
                ToastUtil.showToast(getActivity(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析保养返回的数据
     */
    private void handleRecommendResponse(String response, String car_number, String user_store_id) {
        // Only the body code is checked here; a "200" opens BYRecommendInfoFragment for the
        // queried car and anything else shows msg.
        if (response == null) {
            return;
        }
        org.json.JSONObject jsonObject;
        try {
            jsonObject = new org.json.JSONObject(response);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (TextUtils.equals("200", code)) {
                Bundle bundle = new Bundle();
                bundle.putString("car_number", car_number);
                bundle.putString("user_store_id", user_store_id);
                BYRecommendInfoFragment recommendInfoFragment = new BYRecommendInfoFragment();
                addFragment(recommendInfoFragment, bundle);
            } else {
                ToastUtil2.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     *
     * @param targetId       融云会话id
     * @param sendId         web端id
     * @param messageContent 发送的内容
     */
    public void sendRongMessage(String targetId, String sendId, MessageContent messageContent) {
        // The message is always built for a PRIVATE conversation, whatever conversationType holds;
        // all three callbacks only log, so the user gets no feedback on failure.
        Message mMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        RongIM.getInstance().sendMessage(mMessage, null, null,
                new IRongCallback.ISendMessageCallback() {
                    //消息的回调
                    @Override
                    public void onAttached(Message message) {
                        LogStub.logDebug("qqq");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        LogStub.logDebug("qqqssss");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        LogStub.logDebug("qq222s");
                    }
                });
    }
}
