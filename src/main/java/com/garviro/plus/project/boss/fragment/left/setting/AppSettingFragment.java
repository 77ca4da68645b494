/*
 * Runs the app settings screen: cache size display and clearing, navigation to the user agreement
 * and about-us pages, and logout. loadData computes the cache size into the cacheSize field, which
 * the label, the clear-cache dialog and clearCache all read. clearCache resets that field to "0K",
 * which showClearCacheDialog treats as nothing to clear. Each row tap is throttled and either
 * pushes a child fragment onto the back stack or opens a confirm dialog. Confirming logout shows
 * the loading dialog and sends the logout request. If the request fails, or if it returns a 200
 * with a JSON body, the page pops and a sticky EventBusJumpLoginBean is posted.
 */
package com.garviro.plus.project.boss.fragment.left.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.lixiang.quickcache.QuickCacheUtil;
import com.garviro.plus.FragmentAppSettingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusJumpLoginBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.CacheUtils;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class AppSettingFragment extends BaseFragment {
    private FragmentAppSettingBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_setting, container, false);
        initListeners();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        try {
            // If anything here throws, the label is not updated and cacheSize keeps its previous
            // value, which is null on the first load.
            cacheSize = CacheUtils.getTotalCacheSize(mainActivity);
            //清除内存缓存
            QuickCacheUtil.getInstance().cleanMemoryCache();
            binding.cacheNumText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * The size string shared by loadData, the clear-cache dialog message and clearCache, where the
     * literal "0K" stands for an empty cache.
     */
    private String cacheSize;

    private void initListeners() {
        // Every click stream passes only its first tap per second, so a double tap cannot open two
        // dialogs or push the same page twice.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());
        RxView.clicks(binding.llUserAgreement).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> addFragment(new UserAgreementFragment()));
        RxView.clicks(binding.llAboutUs).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> addFragment(new AboutUsFragment()));
        RxView.clicks(binding.llCleanCache).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> showClearCacheDialog());
        RxView.clicks(binding.exitUserText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> showLogoutDialog());
    }

    private void showClearCacheDialog() {
        // This is an exact string match: only the literal "0K" set by clearCache counts as empty,
        // and any other text opens the dialog.
        if (TextUtils.equals(cacheSize, "0K")) {
            ToastUtil2.showToast(mainActivity, "暂无缓存");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("清除缓存");
        builder.setMessage("将为您节省 " + cacheSize + " 的空间");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearCache();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog logoutDialog = builder.create();
        logoutDialog.show();
    }

    private void clearCache() {
        // The toast uses the size measured in loadData before cacheSize is overwritten, so this
        // order matters. Setting "0K" afterwards makes the next tap on the row show 暂无缓存 instead
        // of the dialog.
        CacheUtils.clearCache(mainActivity);
        ToastUtil2.showToast(mainActivity, "已清除缓存:" + cacheSize);
        cacheSize = "0K";
        binding.cacheNumText.setText(cacheSize);
    }

    private void addFragment(Fragment fragment) {
        // Children are added into R.id.realcontent with a back-stack entry, so their own popBack
        // returns to this settings page.
        getFragmentBean()
                .setFrameID(R.id.realcontent)
                .setFragment(fragment)
                .setAddToBackStack(true)
                .commit();
    }


    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("退出登录");
        builder.setMessage("您确定退出当前账户?");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog logoutDialog = builder.create();
        logoutDialog.show();
    }

    private void logout() {
        //如果在弹出的加载框中点击了返回键,取消对应的请求
        loadingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            boolean back = false;
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                OkHttpUtils.getInstance().cancelTag(this);
                dialogInterface.dismiss();
                back = true;
            }
            return back;
        });
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "", "");
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(map)
                .a("api.shop-backend.example")
                .b("/store/login_out")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // A failed request still completes the logout locally: the loading dialog
                        // closes, this page pops and the sticky login event is posted, just as for
                        // a successful response.
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        popBack();
                        // postSticky keeps the event for subscribers that register after it is
                        // posted, so a receiver created after the pop still gets it.
                        EventBus.getDefault()
                                .postSticky(new EventBusJumpLoginBean(0, "账号已退出"));
                    }

                    @Override
                    public void a(c request, d response) {
                        loadingDialog.dismiss();
                        handleLogoutResponse(response);
                    }
                });
    }

    private void handleLogoutResponse(d response) {
        LogStub.logInfo("AppSettingFragment", "response.getCode():" + response.c());
        // Success needs only a c() value of 200 and a body that parses as a JSON object, because
        // the body's fields are not read. A parse failure or any other value keeps the user on
        // this page with a toast.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("AppSettingFragment", result);
            if (result != null) {
                try {
                    // Built only to check that the body is a valid JSON object; the object itself
                    // is discarded.
                    new JSONObject(result);
                    popBack();
                    EventBus.getDefault()
                            .postSticky(new EventBusJumpLoginBean(0, "账号已退出"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
        }
    }
}
