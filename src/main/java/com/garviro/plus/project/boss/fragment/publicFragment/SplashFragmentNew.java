/*
 * Shows a fading splash screen that turns into a three-page intro pager, and routes by the stored
 * login record. createContentView compares the installed versionCode with what c.b returns for
 * isPackCode/packageCode, which defaults to 0. When the installed code is higher, the login state
 * is computed into loginState and navigation waits for a tap on the last intro page. Otherwise
 * checkLoginState's result is queued to the handler for 2000 ms. The current code is then passed
 * to c.a, so the next launch with an unchanged versionCode takes the timed path. Both paths end in
 * navigateByResult after popping the back stack.
 */
package com.garviro.plus.project.boss.fragment.publicFragment;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SplashLayoutNewBinding;
import com.garviro.plus.project.boss.bean.basebean.LoginInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.login.StoreApproveFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.kymjs.kjframe.a.c;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class SplashFragmentNew extends BaseFragment {

    /**
     * Assigned in createContentView and used by initViews and its animation listener, so
     * createContentView must run before initViews.
     */
    private SplashLayoutNewBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.splash_layout_new, container, false);

        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        initViews();

        // getVersionCode yields 0 if the package lookup fails. With the default of 0, a first
        // launch with versionCode 5 takes the intro path because 5 > 0, but a failed lookup (0 >
        // 0) takes the timed path.
        int localPackCode = getVersionCode(mainActivity);
        if (localPackCode > c.b(mainActivity, "isPackCode",
                "packageCode", 0)) {//更新版本后显示引导页
            updateLoginState();
        } else {//未更新版本显示启动页
            //定时器  2秒后按登录状态跳转
            handler.sendEmptyMessageDelayed(checkLoginState(mainActivity), 2000L);
        }

        // Written after the comparison, so this launch still uses the old value to pick its path.
        c.a(mainActivity, "isPackCode",
                "packageCode", localPackCode);

        return binding.getRoot();
    }

    private void initViews() {
        // 启动页面动画 并设置监听
        RelativeLayout rootLayout = binding.rootLayout;
        // The same 2000 ms fade drives both paths; in the timed path the queued navigation and the
        // fade's end fall at about the same moment.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        // 开始动画
        rootLayout.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {//动画开始时

            }

            @Override
            public void onAnimationEnd(Animation animation) {//启动页动画完毕后，显示引导页界面
                // Runs on every launch, so the pager becomes visible when the fade ends whichever
                // path was chosen.
                binding.splashImage.setVisibility(View.GONE);
                binding.splashPager.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 设置viewpager数据
        final Drawable[] splashIvs = {getResources().getDrawable(R.drawable.introduce_1),
                getResources().getDrawable(R.drawable.introduce_2),
                getResources().getDrawable(R.drawable.introduce_3)
        };
        // Three fixed pages, each inflated fresh. The page view itself is the key object, so
        // isViewFromObject compares by identity and destroyItem removes that same view.
        binding.splashPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return splashIvs.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
                // 使用fragment布局
                View root = View.inflate(getContext(), R.layout.fragment_yy_img, null);
                ImageView ivSplash = (ImageView) root.findViewById(R.id.ivSplash);
                ivSplash.setImageDrawable(splashIvs[position]);

                // Taps are debounced by 1 ms and observed on AndroidSchedulers.mainThread(). Only a tap on the last
                // page (position 2 of 3) navigates.
                RxView.clicks(ivSplash)
                        .debounce(1, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            // 判断是否是最后一个界面，按登录状态跳转
                            if (position == splashIvs.length - 1) {
                                // A loginState of 0 means not yet computed, since checkLoginState
                                // only returns -2, -1 or 1. On the timed path the field is still
                                // 0, so the first qualifying tap computes it.
                                if (loginState == 0) {
                                    loginState = checkLoginState(mainActivity);
                                }
                                try {
                                    // Pops the splash entry before navigating, as the handler
                                    // does; exceptions are swallowed so navigation still happens.
                                    getFragmentManager().popBackStackImmediate();
                                } catch (Exception e) {
                                }

                                navigateByResult(loginState);
                            }
                        });

                // The page must be attached to the container before it is returned as the key.
                container.addView(root);
                return root;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // 设置初始页
        binding.splashPager.setCurrentItem(0);
    }

    /**
     * 根据上面的loginState状态跳转
     *
     * @param result
     */
    private void navigateByResult(int result) {
        // Here -2 and 1 both go through addFragment, while -1 commits through getFragmentBean with
        // an alias. Codes outside these three open nothing, including loginState's initial 0.
        switch (result) {
            case -2://登录
                LoginFragment loginFragment = new LoginFragment();
                loginFragment.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
                addFragment(loginFragment, null);
                break;
            case -1://首页
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
                getFragmentBean().setFragment(homeFragment).setAliasName("HomeFragment").commit();
                break;
            case 1://入驻申请
                StoreApproveFragment storeApproveFragment = new StoreApproveFragment();
                storeApproveFragment.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
                addFragment(storeApproveFragment, null);
                break;
        }
    }

    /**
     * msg.what is the route code that was queued in createContentView.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                getFragmentManager().popBackStackImmediate();
            } catch (Exception e) {
            }
            // 根据状态跳转
            navigateByResult(msg.what);
            return true;
        }
    });

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // A null token clears every queued message, so the delayed navigation cannot fire after
        // the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    //判断当前版本
    public int getVersionCode(Context context) { // 获取版本号
        // Stays 0 when NameNotFoundException is caught, which makes the version comparison treat
        // the install as not updated unless the stored value is below 0.
        int versioncode = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * Holds the route code for the intro path. It is filled by updateLoginState or by the first
     * tap on the last page, and 0 means not yet computed.
     */
    private int loginState = 0;

    /**
     * 版本更新后预先获取登录状态
     */
    private void updateLoginState() {
        // Computed up front so a tap on the last page can navigate without running checkLoginState
        // again.
        loginState = checkLoginState(mainActivity);
    }

    /**
     * 判断登录状态，返回跳转结果
     */
    public int checkLoginState(Context mContext) {
        // If c.b returns false for checkUpload/isUpload, c.a is called on LoginInfo/Info, the
        // OkHttp cookie is removed, and c.a is called with true for that pair.
        if (c.b(mContext,
                "checkUpload", "isUpload", false) == false) {
            c.a(mainActivity, "LoginInfo", "Info");

            OkHttpUtils.removeCookie();

            c.a(mContext,
                    "checkUpload", "isUpload", true);
        }

        initTokenCallbacks();

        if (c.b(mContext,
                "checkUpload", "isUpload", false) == false) {
            c.a(mainActivity, "LoginInfo", "Info");

            OkHttpUtils.removeCookie();

            c.a(mContext,
                    "checkUpload", "isUpload", true);
        }

        //登录数据本地获取 判断是否为空
        boolean instance = false;
        // A non-null LoginInfo/Info value is parsed by Gson into a LoginBean whose data.token_info
        // must be present. Its token goes to c.c().b and its salt to c.c().a.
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

        // The result is -2 when no record is stored, -1 when examine_status is 2, and 1 for any
        // other status.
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

        // Finishes the host activity on every call and returns true.
        mainActivity.finish();

        return true;
    }

    private void initTokenCallbacks() {

        // The i callback ignores any context and clears the session through mainActivity.
        com.alibaba.cloudapi.sdk.b.c.c().i = new com.alibaba.cloudapi.sdk.b.c.c_2() {
            @Override
            public void a() {
                clearLoginSession(mainActivity);
            }
        };

        // Returns false only when the response text contains code 604 or 605 in the exact form
        // {"code":"60x" with no spaces; null responses and all others return true.
        com.alibaba.cloudapi.sdk.b.c.c().h = new com.alibaba.cloudapi.sdk.b.c.a() {

            @Override
            public boolean a(Object response) {
                boolean needNext = true;
                if (response != null && response.toString().contains("{\"code\":\"604\"")) {
                    System.out.println("OkHttpUtils-removeCookie-LoginFragment1");
                    OkHttpUtils.removeCookie();

                    c.a(mainActivity, "LoginInfo", "Info");

                    JPushInterface.stopPush(mainActivity);

                    LoginInfoBean logincb = new Gson().fromJson(response.toString(), LoginInfoBean.class);

                    clearLoginSession(mainActivity);

                    needNext = false;

                } else if (response != null && response.toString().contains("{\"code\":\"605\"")) {

                    // On a 605 response, the server msg is toasted, the session cleared and
                    // StoreApproveFragment committed through getFragmentBean.
                    LoginInfoBean logincb = new Gson().fromJson(response.toString(), LoginInfoBean.class);

                    ToastUtil2.showToast(mainActivity, logincb.getMsg());

                    clearLoginSession(mainActivity);

                    getFragmentBean().setFragment(new StoreApproveFragment()).commit();

                    needNext = false;

                }

                return needNext;
            }

        };


    }

    /**
     * Static so it needs only a Context. It removes the OkHttp cookie, calls c.a on LoginInfo/Info
     * and stops JPush for that context.
     */
    public static void clearLoginSession(Context context) {
        System.out.println("OkHttpUtils-removeCookie-LoginFragment1");
        OkHttpUtils.removeCookie();

        c.a(context, "LoginInfo", "Info");

        JPushInterface.stopPush(context);
    }

}
