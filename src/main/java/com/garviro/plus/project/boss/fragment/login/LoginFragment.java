/*
 * Runs the login screen, with two entry routes: a phone number that must pass checks before an SMS
 * code request, and WeChat authorization whose code comes back through an EventBus event. Each
 * route sends a request through the shared cloud API client, then parses the JSON reply by its
 * "code" string. The SMS route opens LoginCodeFragment. The WeChat route either stores the login
 * and moves to the home or approval screen, or asks for a phone binding. Fields such as phone,
 * wxCode, unionId and isWechatLogin carry state from one step to the next, and agreementChecked
 * gates both routes.
 */
package com.garviro.plus.project.boss.fragment.login;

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

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.FragmentLoginBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginTempBean;
import com.garviro.plus.project.boss.bean.urlbean.WxEventBean;
import com.garviro.plus.project.boss.fragment.left.setting.UserAgreementFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.app.MyApplication;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.PhoneNumberUtils;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.utill.DigestUtil;
import com.garviro.plus.project_base_config.widget.dialog.WxLoginDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class LoginFragment extends BaseFragment {
    private FragmentLoginBinding binding;
    private LoginBean loginBean;

    /**
     * Starts at 0 and becomes 1 once a WeChat token reply is handled, so a later SMS step passes 1
     * as "is_wechar".
     */
    private int isWechatLogin = 0;
    private String phone;
    /**
     * Filled only by a "206" token reply; until then null is forwarded in the SMS bundle.
     */
    private String unionId;
    private String wxCode;
    private int agreementChecked = 1;//开始默认同意协议
    /**
     * Set to 1 only in onMainEventBus, and read by needsLayoutRefresh to decide whether to close
     * the whole Activity.
     */
    private int wxLoginState = 0;//默认没有微信授权登录(0未开始,1开始)

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_login,container,false);
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // Must run after the binding is inflated, because every listener is attached to views of
        // the binding.
        bindListeners();
        return binding.getRoot();
    }

    /**
     * This fragment instance is the tag that the loading dialog's key listener uses to cancel its
     * OkHttp calls.
     */
    @Override
    public Object getRequestTag() { return this;}

    @Override
    protected boolean needsLayoutRefresh() {
        // While the value is 0, returning true after finish() skips the base class handling; once
        // WeChat auth has started, the base behaviour applies.
        if(wxLoginState == 0){
            //如果没有开始微信授权登录，直接结束Activity
            mainActivity.finish();
            return true;
        }
        return super.needsLayoutRefresh();
    }

    /**
     * The SMS and WeChat clicks are throttled to one per second, so a double tap sends one
     * request; the call, checkbox and agreement clicks are not throttled.
     */
    private void bindListeners() {
        //键盘监听
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key event, not just back, cancels the tagged requests and closes the dialog;
                // both branches return true, so the key is always consumed.
                if(loadingDialog !=null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                    return true;
                } else {
                    return true;
                }
            }
        });
        //发送验证码
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aVoid) -> requestSmsCode());
        //微信登录
        RxView.clicks(binding.weChatLayout).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aVoid) -> loginWithWechat());
        //打电话
        RxView.clicks(binding.callText).observeOn(AndroidSchedulers.mainThread())
                .subscribe((aVoid) -> requestCallPermission());
        //勾选
        RxView.clicks(binding.agreeCheckBox).observeOn(AndroidSchedulers.mainThread()).subscribe((aVoid) -> toggleAgreement());
        //查看用户协议
        RxView.clicks(binding.dealCountText).observeOn(AndroidSchedulers.mainThread()).subscribe((aVoid) -> addFragment(new UserAgreementFragment(), null));
    }

    /**
     * Flips between 1 (checked image) and 0 (unchecked image); starting from the default 1, the
     * first tap sets it to 0.
     */
    private void toggleAgreement(){
        if(agreementChecked == 0){
            binding.agreeCheckBox.setImageResource(R.drawable.ic_check_single_true);
            agreementChecked = 1;
        }else{
            binding.agreeCheckBox.setImageResource(R.drawable.ic_check_single);
            agreementChecked = 0;
        }
    }

    /**
     * 微信登录
     */
    private void loginWithWechat() {
        // Both login routes refuse to proceed while the agreement flag is 0.
        if(agreementChecked == 0){
            ToastUtil2.showToast(mainActivity,"请勾选同意企业用户注册服务协议！");
        }else{
            WxLoginDialog dialog = new WxLoginDialog(mainActivity);
            dialog.setListener(new WxLoginDialog.WxLoginListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    // Authorization starts from the dialog's negative button, while the positive
                    // button only closes it; the result returns through onMainEventBus.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    MyApplication.api.sendReq(req);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }
    /**
     * 发送验证码
     */
    private void requestSmsCode() {
        // The checks run in order: empty, then format, then agreement. For example, an empty field
        // gives "cannot be empty" even when the agreement is unchecked.
        phone = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(mainActivity, "手机号不能为空");
            return;
        }
        if (!PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtil2.showToast(mainActivity, "请输入正确的手机号码");
            return;
        }
        if(agreementChecked == 0){
            ToastUtil2.showToast(mainActivity,"请勾选同意企业用户注册服务协议！");
            return;
        }
        // The dialog shows only after every check passes, and each response callback dismisses it
        // again.
        loadingDialog.show();

        HashMap<String,String> map = new HashMap<>();
        map.put("mobile",phone);

        // Only the mobile number goes in the parameter map. On failure the user sees a network
        // error toast, and on success the body text goes to handleSmsResponse.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map)
                .a("api.service.example").b("/common/send_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c apiRequest, Exception e) {
                e.printStackTrace();
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
            }

            @Override
            public void a(c apiRequest, d apiResponse) {
                if(loadingDialog != null){
                    loadingDialog.dismiss();

                }
                try {
                    // Builds the text from the response byte array with the SDK's charset
                    // constant; any exception here, including one thrown later by the handler, is
                    // only logged.
                    String result = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleSmsResponse(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据code请求Access Token
     */
    private void requestAccessToken(String code) {
        // Uses the same loading dialog as the SMS request, so the key listener can cancel this
        // call too.
        if (loadingDialog != null)
            loadingDialog.show();

        HashMap<String,String> map = new HashMap<>();
        map.put("code",code);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map)
                .a("api.service.example").b("/store/access_token")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c apiRequest, Exception e) {
                // Unlike the SMS failure path, a failed token request only logs and shows no
                // toast.
                e.printStackTrace();
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c apiRequest, d apiResponse) {
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                try {
                    String result = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    handleLoginResponse(result);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }




    /**
     * A missing "code" or "msg" key makes getString throw JSONException, which is logged with no
     * toast; a null result does nothing.
     */
    private void handleSmsResponse(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // The phone is read from the field (the phone field) that requestSmsCode set, and
                // wxCode and unionId are whatever the WeChat route left; on a plain SMS login they
                // stay null.
                if (TextUtils.equals("200", code)) {
                    //发送验证码成功，跳转到验证码输入界面
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    bundle.putInt("is_wechar", isWechatLogin);
                    bundle.putString("wxCode", wxCode);
                    bundle.putString("unionid", unionId);
                    addFragment(new LoginCodeFragment(), bundle);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sorts the token reply by the "code" string: "201" completes login, "202" and "203" open
     * OneUserFragment, "206" asks for a phone, and anything else shows msg.
     */
    private void handleLoginResponse(final String result) {
        if (result != null) {
            try {
                // Set before parsing, so even a reply that fails to parse marks the next SMS step
                // as a WeChat one.
                isWechatLogin = 1;
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("201", code)) {
                    mainActivity.initGson();
                    Gson gson = new Gson();
                    loginBean = com.alibaba.fastjson.JSONObject.parseObject(result, LoginBean.class);
                    // Assumes data and token_info are present on "201"; a missing one throws
                    // NullPointerException, which the JSONException catch does not handle.
                    LoginBean.DataBean.TokenInfoBean token_info = loginBean.getData().getToken_info();
                    com.alibaba.cloudapi.sdk.b.c.c().b(token_info.getToken());
                    com.alibaba.cloudapi.sdk.b.c.c().a(token_info.getSalt());
                    // Runs after the raw token is passed at the line above, so the authorization
                    // string built inside saveLoginInfo is the last value given to that same
                    // b(...) call.
                    saveLoginInfo(loginBean);
                    // Only status 2 leads to the home screen; every other value, including 0 or 1,
                    // opens StoreApproveFragment.
                    if (loginBean.getData().getExamine_status() == 2) {
                        //已审核通过，跳转到首页
                        HomeFragment fragment = (HomeFragment) fragmentController.findFragmentByName("HomeFragment");//如果已经存在主页了就刷新下,否则创建
                        // Both branches pop this fragment first. An existing HomeFragment is then
                        // refreshed, and otherwise a new one is committed under the alias that
                        // findFragmentByName looks up.
                        if (fragment != null){
                            popBack();
                            fragment.refresh();
                        }else {
                            popBack();
                            getFragmentBean()
                                    .setOpenAnimation(false)
                                    .setAliasName("HomeFragment")
                                    .setFragment(new HomeFragment())
                                    .commit();
                        }
                    } else {
                        //未审核通过或正在审核中，跳转到审核界面
                        addFragment(new StoreApproveFragment(), null);
                    }
                }
                else if (TextUtils.equals("203", code)) {
                    // Concatenating with "" turns any temp_id into a String; a null temp_id
                    // becomes the text "null".
                    String tempId = "" + new Gson().fromJson(result, LoginTempBean.class).getData().getTemp_id();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", new Gson().fromJson(result, LoginTempBean.class).getData().getMoblie());
                    bundle.putString("temp_id", tempId);
                    mainActivity.currentType = tempId;
                    addFragment(new OneUserFragment(), bundle);
                }
                else if (TextUtils.equals("202", code)) {
                    // Same as "203", plus the status value; the reply is parsed again for each
                    // field.
                    String tempId = "" + new Gson().fromJson(result, LoginTempBean.class).getData().getTemp_id();
                    String status = "" + new Gson().fromJson(result, LoginTempBean.class).getData().getStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", new Gson().fromJson(result, LoginTempBean.class).getData().getMoblie());
                    bundle.putString("status", status);
                    bundle.putString("temp_id", tempId);
                    mainActivity.currentType = tempId;
                    addFragment(new OneUserFragment(), bundle);
                }
                else  if (TextUtils.equals("206", code)) {
                    //微信登录的时候需要绑定手机
                    unionId = new Gson().fromJson(result, LoginTempBean.class).getData().getUnionid();
                    ToastUtil2.showToast(mainActivity, "请绑定手机号");
                    // The screen stays open and only its title changes, so the user goes on
                    // through the SMS route, carrying unionId and wxCode.
                    binding.titleText.setText("绑定手机号");
                }

                else {
                    ToastUtil2.showToast(mainActivity, msg);



                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(WxEventBean event) {
        // Events whose is_login is not 1 are ignored, so wxLoginState stays 0 for them.
        if (1 == event.getIs_login()) {
            wxLoginState = 1;
            requestAccessToken(event.getWxCode());
            // Stored for the SMS bundle; the token request itself takes the value straight from
            // the event.
            wxCode = event.getWxCode();
        }
    }

    /**
     * 请求拨打电话权限
     */
    private void requestCallPermission() {
        // The dial dialog appears only if every requested permission is granted; on denial nothing
        // happens here.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showDialConfirm();
            }
        });
    }

    /**
     * 弹出拨打电话确认框
     */
    private void showDialConfirm() {
        // Dials the text shown in callText, so changing that label changes the number that gets
        // called.
        final String phoneNumber = binding.callText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("拨打电话");
        builder.setMessage(phoneNumber);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // the CALL_PHONE permission is requested first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //保存登录信息，并生成带时间戳签名的授权串
    private void saveLoginInfo(LoginBean loginBean) {
        org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info", new Gson().toJson(loginBean));
        LoginBean.DataBean.TokenInfoBean token_info = loginBean.getData().getToken_info();
        // Example: token "abc", salt "xyz" and seconds 1000 give secretKey "abc1000xyz" and
        // authorization "abc/1000/" followed by the digest of "abc1000xyz".
        long seconds = System.currentTimeMillis() / 1000;
        String secretKey = token_info.getToken() + seconds + token_info.getSalt();
        String authorization = token_info.getToken() + "/" + seconds + "/" + DigestUtil.digest(secretKey);
        com.alibaba.cloudapi.sdk.b.c.c().b(authorization);
    }

}
