/*
 * Hosts the app's fragments in one activity. onCreate sets up a translucent-status, non-fullscreen
 * window with dark status-bar icons and shows the splash fragment first. The lifecycle methods
 * pair Umeng page statistics with JPush pause and resume, and onDestroy cancels network requests
 * tagged with this activity. isLoggedIn is a static check that other classes, such as MyReceiver,
 * call. onActivityResult forwards payment results for request code 256 to the callback held by
 * PaymentVerifier.
 */
package com.garviro.plus.project.boss.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.MainActivityBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.publicFragment.SplashFragmentNew;
import com.garviro.plus.project.boss.fragment.wallets.bean.PABResult;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project_base_config.base.BaseActivity;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.umeng.analytics.MobclickAgent;

import org.kymjs.kjframe.a.c;

/**
 * 所有的Fragment都将绑定在此Activity中
 * 为Fragment提供方便使用的相关功能
 */
public class MainActivity extends BaseActivity {

    public int tabIndex = 0;
    public String currentType = "1";
    public int pageMode = 1;
    /** 1 while a live room is open (VideoLiveDetailFragment), else 0. */
    public int inLiveRoom = 0;
    private MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window flag calls run in order: fullscreen is set and then cleared, and the final
        // setFlags uses FLAG_FULLSCREEN as its mask, so only that bit is touched and the
        // translucent status bar from addFlags stays on.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Applied after setContentView: content is laid out under the status bar, and status-bar
        // icons are drawn dark for a light background.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Commits the splash fragment as the first content through BaseActivity's fragment helper.
        getAddFragmentBean().setFragment(new SplashFragmentNew()).commit();
    }

    /**
     * 注册监听当前Activity的状态
     * 通过注册友盟获取当前页面访问统计
     */

    @Override
    protected void onResume() {
        super.onResume();
        // Matched by MobclickAgent.onPause in onPause so each visit to this page is counted for
        // statistics.
        MobclickAgent.onResume(this);
        resumeJPush();
    }

    /**
     * 当Activity销毁之后，将所有的网络连接全部都断开
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkHttpUtils requests tagged with this activity; requests tagged with other
        // objects, such as MyReceiver's, are not affected.
        OkHttpUtils.getInstance().cancelTag(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    /**
     * 当前页面是MainActivity,其也作为一个容器所以不具有此属性
     */
    @Override
    public boolean swipeBackPriority() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void resumeJPush() {
        JPushInterface.onResume(this);
        JPushInterface.setDebugMode(false);
        // A stopped push service is restarted with resumePush; otherwise init runs again on every
        // resume.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        } else {
            JPushInterface.init(getApplicationContext());
        }
    }

    /**
     * 初始化Gson
     */
    public void initGson() {

        Gson gson = new Gson();
    }

    /**
     * 用户是否处于登录状态
     */
    public static boolean isLoggedIn(Context context) {
        // The first two checks only log the stored value for each key pair, or "null".
        if (c.b(context, "isLogin",
                "isLogin", null) == null) {
            LogStub.logInfo("checkLoginInfo", "null");
        } else {
            LogStub.logInfo("checkLoginInfo",
                    c.b(context, "isLogin", "isLogin", null));
        }
        if (c.b(context, "LoginInfo",
                "Info", null) == null) {
            LogStub.logInfo("checkLoginInfo2", "null");
        } else {
            LogStub.logInfo("checkLoginInfo",
                    c.b(context, "LoginInfo", "Info", null));
        }
        // Logged in means c.b returned non-null for both isLogin/isLogin and LoginInfo/Info; if
        // either is missing, the result is false.
        return c.b(context, "isLogin", "isLogin", null) != null
                && c.b(context, "LoginInfo", "Info", null) != null;
    }

    // 仅仅当是返回需要回调处理。

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 256 is routed to PaymentVerifier; other codes go straight to super.
        if (requestCode == 256) {
            Log.d("Test", resultCode + "");
            // 4101 sends the parsed pay_result_data_back JSON to onValidResult and 4097 sends it
            // to onPayResult; any other result code calls onOtherResult with no data. Each branch
            // does nothing when no callback is registered.
            if (resultCode == 4101) {
                String PABResult = data.getStringExtra("pay_result_data_back");
                System.out.println("平安结果：" + PABResult);
                if (PaymentVerifier.getCallback() != null) {
                    PABResult result = new Gson().fromJson(PABResult, PABResult.class);
                    PaymentVerifier.getCallback().onValidResult(result);
                }
            } else if (resultCode == 4097) {
                String PABResult = data.getStringExtra("pay_result_data_back");
                System.out.println("平安结果：" + PABResult);
                if (PaymentVerifier.getCallback() != null) {
                    PABResult result = new Gson().fromJson(PABResult, PABResult.class);
                    PaymentVerifier.getCallback().onPayResult(result);
                }
            } else {
                if (PaymentVerifier.getCallback() != null) {
                    PaymentVerifier.getCallback().onOtherResult();
                }
            }
        }
        // Called after the payment handling for every request code, so the base class still
        // receives each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
