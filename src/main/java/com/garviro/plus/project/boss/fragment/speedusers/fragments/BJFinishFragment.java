/*
 * Shows the screen after an offer is completed, with three follow-ups: return to the offer list,
 * call the customer, or send a message that opens a chat. The call and message actions read
 * "mobile" and "id" from the fragment arguments. The message path posts to
 * "/collect_customer/sjkapi/send_message" and, on a "200" code, builds a bundle for
 * MessageInfoFragment from the response and locally stored user JSON. Whichever of popBack,
 * popToTag and onDetach runs first posts a sticky RefreshListBean carrying the "type" argument on
 * EventBus. The isSendOut flag stops the later ones from posting it again.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentZyBjFinishBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.GetTokenBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.fragment.speedusers.SpeedUserListFragment;
import com.garviro.plus.project.boss.fragment.speedusers.beans.RefreshListBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SendActivityMsgBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 报价完成
 */

public class BJFinishFragment extends BaseFragment {
    private FragmentZyBjFinishBinding binding;
    private Bundle args;
    /**
     * Stays true until the first refresh event is posted. All three exit hooks check and clear it,
     * so each instance posts the sticky RefreshListBean at most once.
     */
    private boolean isSendOut=true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zy_bj_finish, container, false);
        args = getArguments();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // Nothing is fetched on load; the screen is driven only by its arguments and the click
        // actions.
        super.loadData();
    }

    /**
     * 单击事件
     */
    private void bindClicks() {
        // Each button keeps only the first click per second, which stops a double tap from popping
        // twice or sending two message requests.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> popBack());

        RxView.clicks(binding.sureText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> backToList());

        RxView.clicks(binding.callLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> callPhone());

        RxView.clicks(binding.sendMsgLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> sendSms());

        // Any key event while the loading dialog is up, including back, dismisses the dialog and
        // cancels OkHttpUtils requests tagged with this fragment. Returning true consumes the key
        // so it goes no further.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    //终止请求
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                }
                return true;
            }
        });
    }

    /**
     * 返回到报价列表
     */
    private void backToList() {
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_OFFER_SUCCESS_BACKTOLIST");
        // Pops back to the tag formed from BJFragment's class name, passing INCLUDING_YOURSELF.
        // The overridden popToTag below then posts the refresh events.
        popToTag(BJFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
    }

    @Override
    public void popBack() {
        super.popBack();
        // Posts the refresh only if popToTag or onDetach has not already done so.
        if (isSendOut){
            isSendOut=false;
            // postSticky keeps the event, so a subscriber that registers after this fragment is
            // gone still receives the RefreshListBean built from 666 and the "type" argument.
            EventBus.getDefault().postSticky(new RefreshListBean(666,getArguments().getString("type")));
        }
    }

    @Override
    public void popToTag(String fragmentTag, FragmentController.popType popType) {
        super.popToTag(fragmentTag, popType);
        if (isSendOut){
            isSendOut=false;
            EventBus.getDefault().postSticky(new RefreshListBean(666,getArguments().getString("type")));
            // Only this exit also posts the plain string "SpeedUserInfoFragment", so backToList
            // and a successful message send reach String subscribers, while popBack and onDetach
            // do not.
            EventBus.getDefault().post("SpeedUserInfoFragment");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Catches exits that go through neither pop method. If either already ran, isSendOut is
        // false and nothing is posted twice.
        if (isSendOut){
            isSendOut=false;
            EventBus.getDefault().postSticky(new RefreshListBean(666,getArguments().getString("type")));
        }
    }
    /**
     * 发送短信
     */
    private void sendSms() {
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_OFFER_SUCCESS_SMS");
        // The loading state covers the screen during the request, and every callback path below
        // replaces it with the content or error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("id", getArguments().getString("id"));
        fillEmptyValues(requestParams);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(requestParams).a("api.shop.example")
                .b(
                        "/collect_customer/sjkapi/send_message").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // Content state is restored before parsing, so a non-"200" code leaves the screen
                // usable with just a toast. Any exception while decoding or handling the body
                // switches to the error state.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleSmsResponse(json);
                }catch (Exception e){
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * 处理短信响应信息
     */
    private void handleSmsResponse(String json) {
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                String msg = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    SendActivityMsgBean bean = new Gson().fromJson(json, SendActivityMsgBean.class);
                    //获取当前用户信息
                    String imTokenGson = org.kymjs.kjframe.a.c.b(mainActivity, "ImToken", "ImToken", "");
                    // Gson returns null for an empty string, which is why tokenBean is
                    // null-checked here and again when sendId is set.
                    GetTokenBean tokenBean = new Gson().fromJson(imTokenGson, GetTokenBean.class);
                    String image = "", name = "";
                    Bundle bundle = new Bundle();
                    if (tokenBean != null) {
                        image = tokenBean.getData().getPortrait();
                        name = tokenBean.getData().getName();
                    }
                    String loginJson = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
                    if (!TextUtils.isEmpty(loginJson)) {
                        LoginBean loginBean = new Gson().fromJson(loginJson, LoginBean.class);
                        image = loginBean.getData().getStaff_info().getAvatar();
                        name = loginBean.getData().getStaff_info().getUsername();
                    }
                    bundle.putString("image",image);
                    bundle.putString("name", name);
                    // targetId comes from the toUserId field of the response, so the chat opens
                    // with whichever recipient the server names.
                    bundle.putString("targetId", bean.getData().getToUserId());
                    bundle.putString("sendId", tokenBean != null ? tokenBean.getData().getId() : "");
                    // Gson serializes a String with its quotes, so the bundle holds PRIVATE
                    // wrapped in double quotes, not the bare word.
                    bundle.putString("mConversationType", new Gson().toJson("PRIVATE"));
                    // The chat fragment is added first, and then popToTag pops to
                    // SpeedUserListFragment including this one. Through the override above, that
                    // pop also posts the refresh events.
                    addFragment(new MessageInfoFragment(), bundle);
                    popToTag(SpeedUserListFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);

                } else {
                    // A non-"200" code only toasts the server's msg, and the state stays at
                    // content as set in the callback.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_OFFER_SUCCESS_PHONE");
        // dialPhone runs only from onAllGranted, because the ACTION_CALL intent used there needs
        // the call-phone permission.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                dialPhone();
            }
        });
    }

    private void dialPhone() {
        final String mobile = getArguments().getString("mobile");
        // An empty or missing "mobile" argument stops here with a toast, and no dialog is shown.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(mobile);
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL places the call at once with a "tel:" URI built from the
                            // raw argument, so this confirmation dialog is the only step where the
                            // user can back out.
                            Intent intent = new Intent(
                                    Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + mobile));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).setNegativeButton(
                    "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }
}
