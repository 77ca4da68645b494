/*
 * Shows the staff member's store invite QR code and shares a mini-program card built from a
 * server-provided image. After the view is inflated, loadData fetches store info, and
 * handleStoreInfo turns that data into an AES-hex string drawn as a QR bitmap. The retry button
 * repeats that fetch behind a dialog instead of the full-page loading state. The OK button
 * requests share data, and handleShareQrResponse stores it in shareQCode. downloadAndShare then
 * reads shareQCode on a background thread while it downloads the image and passes it to WXShare.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentInvitePeopleBinding;
import com.garviro.plus.project.boss.bean.otherbean.codeBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.ShareQCodeBean;
import com.garviro.plus.project.boss.bean.urlbean.StaffShareInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.AesHexCodec;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.a.c;

import rx.android.schedulers.AndroidSchedulers;

public class InvitePeopleFragment extends BaseFragment {
    /**
     * Stays null until inflation in createContentView, and initView relies on it already being
     * set.
     */
    private FragmentInvitePeopleBinding binding;
    /**
     * Holds the last store-info response whose code was "200"; handleStoreInfo builds the QR
     * payload from its data.
     */
    private StaffShareInfoBean shareInfo;
    private Bitmap qrBitmap;
    /**
     * Set by handleShareQrResponse before downloadAndShare starts, because the download thread
     * reads its webpage URL, app id, path and title.
     */
    private ShareQCodeBean shareQCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView subscribes to views on this binding, so the binding must be assigned before
        // initView runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_people, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Flag "0" selects the full-page loading state for the first fetch.
        loadStoreInfo("0");
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Each button drops extra taps for one second after the first, so a double tap does not fire
     * two requests or two pops.
     */
    private void initView() {
        //返回
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
        //重新获取
        RxView.clicks(binding.markAllDirty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    loadStoreInfo("1");
                });
        RxView.clicks(binding.tvOK)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    requestShareQrCode();
                });

        // The string returned for "LoginInfo"/"Info" is the same pair of keys
        // LoginCodeFragment.saveLoginInfo writes the LoginBean JSON under. If the string is empty,
        // the avatar is left as the layout provides it.
        String loginInfo = c.b(mainActivity, "LoginInfo", "Info", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginBean loginBean = new Gson().fromJson(loginInfo, LoginBean.class);
            String avatar = loginBean.getData().getStaff_info().getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().loadImage(avatar, binding.ivPeopleHead, true);
            } else {
                binding.ivPeopleHead.setImageResource(R.drawable.ic_default_avatar);
            }
        }
    }

    /**
     * With "1" (retry), a loading dialog covers the current content; with any other value, the
     * state layout switches to its loading page. Both paths end by showing either the error state
     * or the content state.
     */
    private void loadStoreInfo(String isLoadState) {
        if (isLoadState.equals("1")) {
            loadingDialog.show();
        } else {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("store_code", isLoadState);
        // The anonymous callback has two overloads: the one taking an Exception handles a failed
        // call, and the one taking a response handles a reply.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters)
                .a("service.example").b("/staff/get_store_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // A failure shows the error page even in retry mode, and it also closes
                        // the retry dialog if one is open.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // The content page is shown before the body is parsed, so a non-"200"
                        // reply leaves the previous store name and QR image in place, alongside a
                        // toast.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        handleStoreInfo(res);
                    }
                });
    }

    //分享
    private void requestShareQrCode() {
        // A blocking dialog covers the screen until either callback dismisses it.
        loadingDialog.show();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", "1");
        parameters.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters)
                .a("service.example").b("/staff/share_qrcode")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        loadingDialog.dismiss();
                        String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                        handleShareQrResponse(res);
                    }
                });
    }

    /**
     * Only code "200" builds the QR; any other code toasts msg.
     */
    private void handleStoreInfo(String responseBody) {
        try {
            if (responseBody != null) {
                JSONObject jsonObject = new JSONObject(responseBody);
                // getString throws if "code" or "msg" is absent, and the catch at the end swallows
                // it, so the screen changes nothing.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    shareInfo = new Gson().fromJson(responseBody, StaffShareInfoBean.class);
                    binding.tvStoreName.setText(shareInfo.getData().getStore_name());
                    // The payload combines store id, store name, staff id (turned into a String by
                    // the concatenation) and store code, and is then serialized to JSON.
                    codeBean codeInfo = new codeBean(shareInfo.getData().getStore_id(), shareInfo.getData().getStore_name(),
                            shareInfo.getData().getStaff_id() + "", shareInfo.getData().getStore_code());
                    Gson gson = new Gson();
                    String s = gson.toJson(codeInfo);
                    try {
                        // If encryption throws, s keeps the unencrypted JSON, and that JSON
                        // becomes the QR text.
                        s = AesHexCodec.encryptAes(s, "YOUR_16_CHAR_KEY").toString().trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // All spaces are removed and the text is lowercased; for example, "AB 12"
                    // becomes "ab12", and the QR then encodes "扫码-ab12".
                    String qrText = s.toLowerCase().replace(" ", "");
                    Log.i("queoiwquoie", "qrText: " + qrText);
                    // The QR image is 200×200 pixels and is kept in qrBitmap as well as being
                    // shown.
                    qrBitmap = CodeUtils.createImage("扫码-" + qrText, 200, 200, null);
                    binding.ivCode.setImageBitmap(qrBitmap);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On code "200", the parsed bean is stored in the field before the download starts, since the
     * background thread reads it later. Any other code toasts msg.
     */
    private void handleShareQrResponse(String responseBody) {
        if (responseBody != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    shareQCode = new Gson().fromJson(responseBody, ShareQCodeBean.class);
                    Log.i("ewqiuioueowq", "response2: " + shareQCode.getData().getShare_img());
                    downloadAndShare(shareQCode.getData().getShare_img());
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    // 将图片下载下来手动分享
    Bitmap shareBitmap;

    /**
     * The work runs on a new thread because Android does not allow network I/O on the main thread.
     */
    public Bitmap downloadAndShare(final String imageUrl) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL picurl = null;
                try {
                    picurl = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed share_img URL ends the thread silently: nothing is shared and no
                    // message is shown.
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) picurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // BitmapFactory.decodeStream returns null if the bytes cannot be decoded, and
                    // that null is passed on to WXShare unchanged.
                    shareBitmap = BitmapFactory.decodeStream(is);
                    Bitmap mbitmap = shareBitmap;

                    // The webpage URL is passed in both the first and the fifth positions. All
                    // fields are read from shareQCode at this moment.
                    new WXShare(mainActivity).shareMiniProgram(
                            shareQCode.getData().getWebpageUrl(),
                            shareQCode.getData().getApp_id(), //微信开发平台appId
                            shareQCode.getData().getPath(), //小程序码路径
                            shareQCode.getData().getOrder_url_title(), //标题
                            shareQCode.getData().getWebpageUrl(),
                            mbitmap);//分享的图片
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        mThread.start();
        // The thread has only been started at this point, so this returns whatever shareBitmap
        // held before. handleShareQrResponse ignores the return value.
        return shareBitmap;
    }
}
