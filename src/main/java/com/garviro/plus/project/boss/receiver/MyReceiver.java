/*
 * Receives JPush broadcasts and acts only on custom messages with content type "10", which carry a
 * JSON cache-change notice in the extra field. handleCacheChange parses that notice and drops it
 * when it came from the logged-in user's own alias. It then routes by openType to refreshCache or
 * deleteCache. refreshCache can clear a cache directory, then re-issues a GET or POST with caching
 * on and posts the notice on EventBus once a response arrives so pages can reload. deleteCache
 * removes a cache directory or the single entry keyed by request type, URL and parameters, which
 * getRequestType and buildParamMap supply.
 */
package com.garviro.plus.project.boss.receiver;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.lixiang.okhttputil.callback.Callback;
import com.example.lixiang.quickcache.QuickCacheUtil;
import com.google.gson.Gson;
import com.garviro.plus.project.boss.bean.basebean.LoginInfoBean;
import com.garviro.plus.project.boss.bean.receivebean.CacheChangeNotificationBean;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.HashMap;

import org.kymjs.kjframe.a.c;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Tag for the unhandled-action debug log in onReceive.
     */
    String logTag = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Registration, notification-received and notification-opened actions are matched only so
        // they skip the unhandled log; none of them changes any state.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            //注册事件不做处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {   //当接收到推送消息时
            // A missing content type extra is treated as an unknown type and ignored.
            String Content_type = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            switch (Content_type == null ? "" : Content_type) {
                // Only type "10" is acted on; every other custom message type falls to default and
                // is ignored.
                case "10":
                    //缓存变更的推送
                    handleCacheChange(bundle, context);
                    break;
                default:
                    break;
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {   //当接收到通知，但是并没有打开应用的时候执行
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {   //点击了通知栏之后执行
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        } else {
            Log.d(logTag, "Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * 缓存变更的消息推送处理方法<p/>
     * 本方法只做不同的缓存操作方式，不做不同数据处理<p/>
     * 一旦发现了数据的变化，就会刷新对应的缓存方法，然后重走一次当前的网络请求，之后，通过Eventbus，通知更改界面
     */
    private synchronized void handleCacheChange(Bundle bundle, Context context) {

        LogStub.logInfo("MyReceiver - CacheChangeNotification - Json", bundle.getString(JPushInterface.EXTRA_EXTRA));
        // Gson returns null for a null extra string, so a message without the extra field ends in
        // the empty null branch below and is dropped.
        CacheChangeNotificationBean cacheChangeNotificationBean = new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), CacheChangeNotificationBean.class);

        //判断当前是否是缓存操作的用户，如果是的话不处理，因为自身的话，数据都没有发生变换，所以不能再处理了
        if (cacheChangeNotificationBean == null) {

        } else {
            //即：用户自己本身触发的消息就不用接受变更了
            if (MainActivity.isLoggedIn(context)) {
                //获取登录人的JSON对象的值然后在进行批解析
                String stringInfo = c.b(context, "LoginInfo", "Info", null);
                // isLoggedIn has just required that c.b gives non-null for the LoginInfo/Info key
                // pair, so the stored login JSON is present here.
                LoginInfoBean loginInfoBean = new Gson().fromJson(stringInfo, LoginInfoBean.class);
                //判断当前这条消息是不是本人发出的，如果是那么就不进行处理
                String alias_me = loginInfoBean.getData().getStaff_info().getAlias();
                String alias = cacheChangeNotificationBean.getNo_alias();
                // Both aliases must be non-null to match, so a notice without no_alias is always
                // processed; for example, no_alias "staff01" arriving for the user whose alias is
                // "staff01" returns early.
                if (alias != null && alias_me != null && alias_me.equals(alias)) {
                    LogStub.logInfo("MyReceiver", "当发送过来的消息，是由操作者本身发起的，则接收到自己发起的消息就不进行任何操作");
                    return;
                }
            }
            // A missing openType is handled as refresh; openType values other than "refresh" and
            // "delete" are ignored.
            if (cacheChangeNotificationBean.getOpenType() == null) {
                refreshCache(cacheChangeNotificationBean);
            } else {
                switch (cacheChangeNotificationBean.getOpenType()) {
                    case "refresh":
                        refreshCache(cacheChangeNotificationBean);
                        break;
                    case "delete":
                        deleteCache(cacheChangeNotificationBean);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 刷新缓存操作<p/>
     */
    private void refreshCache(final CacheChangeNotificationBean cacheChangeNotificationBean) {
        // When is_dir is "true", everything under this URL is cleared before the request below
        // runs; any other value leaves existing entries in place.
        if (cacheChangeNotificationBean.getIs_dir().equals("true")) {
            LogStub.logInfo("删除缓存Dir", cacheChangeNotificationBean.getUrl());
            QuickCacheUtil.getInstance().deleteCacheDir(cacheChangeNotificationBean.getUrl());
        }
        // Only "get" and "post" make a network call; "delete", "put" and any other method stop
        // after the optional directory clear.
        switch (cacheChangeNotificationBean.getRequest_method()) {
            case "get":
                // Re-requests the URL with the notice's parameters and isOpenCache(true), tagged
                // with this receiver instance; the notice is posted only from onResponse.
                OkHttpUtils
                        .get()
                        .tag(this)
                        .params(buildParamMap(cacheChangeNotificationBean))
                        .url(cacheChangeNotificationBean.getUrl())
                        .build()
                        .isOpenCache(true)
                        .execute(new Callback() {
                            @Override
                            public void onResponse(Object response) {
                                notifyChange((String) response);
                            }

                            public void notifyChange(String response) {
                                //在缓存变更处理完成之后，通知对应的页面进行刷新操作
                                EventBus.getDefault().post(cacheChangeNotificationBean);

                            }
                        });
                break;
            case "post":
                LogStub.logInfo("MyReceiver -> serverRefreshMyself", "刷新了post数据");
                // Unlike the GET branch, the POST request also sets isRefreshCache(true).
                OkHttpUtils
                        .post()
                        .tag(this)
                        .params(buildParamMap(cacheChangeNotificationBean))
                        .url(cacheChangeNotificationBean.getUrl())
                        .build()
                        .isOpenCache(true)
                        .isRefreshCache(true)
                        .execute(new Callback() {
                            @Override
                            public void onResponse(Object response) {
                                notifyChange((String) response);
                            }

                            public void notifyChange(String response) {
                                //在缓存变更处理完成之后，通知对应的页面进行刷新操作
                                EventBus.getDefault().post(cacheChangeNotificationBean);
                            }
                        });
                break;
            case "delete":
                break;
            case "put":
                break;
            default:
                break;
        }
    }

    /**
     * 删除缓存操作<p/>
     */
    private void deleteCache(CacheChangeNotificationBean cacheChangeNotificationBean) {
        // A directory delete removes everything under the URL; otherwise exactly one entry is
        // targeted, identified by method, URL and parameters.
        if (cacheChangeNotificationBean.getIs_dir().equals("true")) {
            LogStub.logInfo("删除缓存Dir", cacheChangeNotificationBean.getUrl());
            QuickCacheUtil.getInstance().deleteCacheDir(cacheChangeNotificationBean.getUrl());
        } else {
            LogStub.logInfo("deleteCacheItemLocal 删除缓存URl", cacheChangeNotificationBean.getUrl());
            //进行缓存删除操作
            QuickCacheUtil.RequestType requestType = getRequestType(cacheChangeNotificationBean);
            // The map is built exactly as for the refresh requests, so a notice with params
            // ["id=5"] targets the entry for that URL with {id=5}.
            HashMap<String, String> paramsMap = buildParamMap(cacheChangeNotificationBean);
            String url = cacheChangeNotificationBean.getUrl();
            QuickCacheUtil.getInstance().deleteKeyCache(requestType, url, paramsMap);
        }
    }

    /**
     * 封装一个方法，用于构建网络请求的参数，
     * 将params数组中key=value形式的每一项拆分后放入map
     */
    private HashMap<String, String> buildParamMap(CacheChangeNotificationBean cacheChangeNotificationBean) {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty params list yields an empty map rather than null, so both callers can
        // pass the result on directly.
        if (cacheChangeNotificationBean.getParams() != null && cacheChangeNotificationBean.getParams().size() > 0) {
            //提前取出，params的值，如果有则进行解析，没有则不进行解析
            for (int i = 0; i < cacheChangeNotificationBean.getParams().size(); i++) {
                // Each item is split on the first "=". For example, "id=5" gives id→5, "a=b=c"
                // gives a→"b=c", "id=" gives id→"", and an item without "=" throws
                // ArrayIndexOutOfBoundsException. If a key repeats, the later value wins.
                String[] list = cacheChangeNotificationBean.getParams().get(i).split("=", 2);
                //分割完成，将字段映入对应的表中就可以了,那么请求参数就算是构建完成了
                map.put(list[0], list[1]);
            }
        }
        return map;
    }

    private QuickCacheUtil.RequestType getRequestType(CacheChangeNotificationBean cacheChangeNotificationBean) {
        // Only the exact lowercase "post" maps to post; "get", "put", "delete" or anything else is
        // looked up as get.
        return cacheChangeNotificationBean.getRequest_method().equals("post") ? QuickCacheUtil.RequestType.post : QuickCacheUtil.RequestType.get;
    }
}
