/*
 * Shows a splash screen that fades the root layout in over two seconds and then routes by the
 * stored login record. createContentView inflates the layout, turns off edge dragging and
 * transition animations, starts the fade, and queues a message for the handler after 2000 ms. The
 * message's what field is the result of checkLoginState. The handler pops the back stack and
 * passes that code to navigateByResult, which opens the login, home or store-application screen.
 * checkLoginState also installs two callbacks on c.c() that clear the session when a response
 * carries code 604 or 605. onDestroyView drops any queued message.
 */
package com.garviro.plus.project.boss.fragment.publicFragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SplashLayoutBinding;
import com.garviro.plus.project.boss.bean.basebean.LoginInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.login.StoreApproveFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;

import org.kymjs.kjframe.a.c;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class SplashFragment extends BaseFragment {

    /**
     * Assigned in createContentView and read by initAnimation, so createContentView must run
     * before initAnimation.
     */
    private SplashLayoutBinding binding;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.splash_layout, container, false);

        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        initAnimation();

        scheduleNavigation();

        return binding.getRoot();
    }

    private void initAnimation() {
        // 给根试图设置两秒的动画
        RelativeLayout rootLayout = binding.rootLayout;
        // Fades from fully transparent to opaque over 2000 ms, the same length as the navigation
        // delay in scheduleNavigation.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        // 开始动画
        rootLayout.startAnimation(alphaAnimation);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * msg.what carries the route code from checkLoginState: -2 for login, -1 for home, 1 for store
     * application.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            try{
                // Removes the splash entry before the next screen opens; any exception from the
                // pop is swallowed so navigation still runs.
                getFragmentManager().popBackStackImmediate();
            }catch (Exception e){}

            navigateByResult(msg.what);
            return true;
        }
    });


    /**
     * -2 and -1 commit through getFragmentBean with an alias name, while 1 goes through
     * addFragment. Any other code opens nothing.
     */
    private void navigateByResult(int result){
        switch (result){
            case -2://登录

                LoginFragment loginFragment = new LoginFragment();
                loginFragment.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

                getFragmentBean().setFragment(loginFragment).setAliasName("LoginFragment").commit();

                break;
            case -1://首页
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

                getFragmentBean().setFragment(homeFragment).setAliasName("HomeFragment").commit();

                break;
            case 1://入驻申请
                StoreApproveFragment storeApproveFragment = new StoreApproveFragment();
                storeApproveFragment.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

                addFragment(storeApproveFragment,null);

                break;
        }
    }

    /**
     * 定时按登录状态跳转界面
     */
    private void scheduleNavigation() {
        // checkLoginState runs now, while the message is being queued, so the stored record is
        // read at creation and only the navigation waits. For example, a record with
        // examine_status 2 yields -1, and the home screen opens 2000 ms later.
        handler.sendEmptyMessageDelayed(checkLoginState(mainActivity), 2000L);
    }

    @Override
    public void onDestroyView() {
        // A null token matches every queued message, so a pending navigation cannot reach a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 判断登录状态，返回跳转结果
     */
    public int checkLoginState(Context mContext) {
        // When c.b returns false for checkUpload/isUpload, c.a is called on LoginInfo/Info,
        // OkHttpUtils.removeCookie runs, and c.a is called with true for checkUpload/isUpload.
        if (c.b(mContext,
                "checkUpload", "isUpload", false) == false) {
            c.a(mainActivity,"LoginInfo","Info");

            OkHttpUtils.removeCookie();

            c.a(mContext,
                    "checkUpload", "isUpload", true);
        }

        // Installs the response callbacks before the stored token is handed to c.c().
        initTokenCallbacks();

        if (c.b(mContext,
                "checkUpload", "isUpload", false) == false) {
            c.a(mainActivity,"LoginInfo","Info");

            OkHttpUtils.removeCookie();

            c.a(mContext,
                    "checkUpload", "isUpload", true);
        }

        //登录数据本地获取 判断是否为空
        boolean instance = false;
        // A non-null LoginInfo/Info value is parsed by Gson as a LoginBean. It must contain
        // data.token_info, because the getter chain dereferences both. The token goes to c.c().b
        // and the salt to c.c().a.
        if (c.b(mContext,
                "LoginInfo", "Info", null) != null) {
            instance = true;

            LoginBean loginCb = new Gson().fromJson(
                    c.b(mContext,
                            "LoginInfo", "Info", null),
                    LoginBean.class);

            LoginBean.DataBean.TokenInfoBean token_info = loginCb.getData().getToken_info();

            com.alibaba.cloudapi.sdk.b.c.c().b(token_info.getToken());
            com.alibaba.cloudapi.sdk.b.c.c().a(token_info.getSalt());
        }

        /**
         * -2 未登录， -1已登录，1未审核
         */
        int loginStatus = -2;

        // With a record present, examine_status 2 gives -1 and any other status gives 1. Without a
        // record the result stays -2.
        if (instance) {
            LoginBean loginCb = new Gson().fromJson(
                    c.b(mContext,
                            "LoginInfo", "Info", null),
                    LoginBean.class);

            LoginBean.DataBean.TokenInfoBean token_info = loginCb.getData().getToken_info();

            com.alibaba.cloudapi.sdk.b.c.c().b(token_info.getToken());
            com.alibaba.cloudapi.sdk.b.c.c().a(token_info.getSalt());

            if (loginCb.getData().getExamine_status() == 2) {//2为审核通过 已登录
                loginStatus = -1;
            } else {//未审核
                loginStatus = 1;
            }
        }

        return loginStatus;
    }

    @Override
    protected boolean needsLayoutRefresh() {

        // Finishes the host activity whenever the base class calls this, then returns true.
        mainActivity.finish();

        return true;
    }

    private void initTokenCallbacks() {

        // The i callback takes no arguments and simply clears the session.
        com.alibaba.cloudapi.sdk.b.c.c().i = new com.alibaba.cloudapi.sdk.b.c.c_2() {
            @Override
            public void a() {
                clearLoginSession(mainActivity);
            }
        };

        // Returns false once a 604 or 605 response has been handled. It returns true for null and
        // for every other response.
        com.alibaba.cloudapi.sdk.b.c.c().h = new com.alibaba.cloudapi.sdk.b.c.a() {

            @Override
            public boolean a(Object response) {
                boolean needNext = true;
                // The match is a plain substring test on toString, so the text must contain
                // {"code":"604" exactly, with no spaces. This branch removes the cookie, calls c.a
                // on LoginInfo/Info, stops JPush, then calls clearLoginSession.
                if (response != null && response.toString().contains("{\"code\":\"604\"")) {
                    System.out.println("OkHttpUtils-removeCookie-LoginFragment1");
                    OkHttpUtils.removeCookie();

                    c.a(mainActivity,"LoginInfo","Info");

                    JPushInterface.stopPush(mainActivity);

                    LoginInfoBean logincb = new Gson().fromJson(response.toString(), LoginInfoBean.class);

                    clearLoginSession(mainActivity);

                    needNext = false;

                } else if (response != null && response.toString().contains("{\"code\":\"605\"")) {

                    // On a 605 response, the msg field is shown as a toast, the session is
                    // cleared, and StoreApproveFragment is committed through getFragmentBean.
                    LoginInfoBean logincb = new Gson().fromJson(response.toString(), LoginInfoBean.class);

                    ToastUtil2.showToast(mainActivity, logincb.getMsg());

                    clearLoginSession(mainActivity);

                    getFragmentBean().setFragment(new StoreApproveFragment()).commit();

                    needNext = false;

                }

                return needNext;
            }

            ;
        };


    }

    /**
     * Static and context-driven, so callbacks can call it with mainActivity. It removes the OkHttp
     * cookie, calls c.a on LoginInfo/Info and stops JPush push for that context.
     */
    public static void clearLoginSession(Context context) {
        System.out.println("OkHttpUtils-removeCookie-LoginFragment1");
        OkHttpUtils.removeCookie();

        c.a(context,"LoginInfo","Info");

        JPushInterface.stopPush(context);
    }

}
