/*
 * Shows the page for a newly created store, with three actions: continue to StoreApproveFragment,
 * invite staff, and share the store. Inviting copies the store_id, store_name, store_image and
 * staff_id arguments into the bundle for InvitePeopleFragment. Sharing requests a QR share payload
 * with type "2"; on a "200" reply it downloads the share image on a new thread and passes it with
 * the payload's fields to WXShare.shareMiniProgram. The loading dialog covers only the payload
 * request, not the image download.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentStoreNewSuccessBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ShareQCodeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 门店申请成功 -> 门店新建成功界面
 */
public class StoreNewSuccessFragment extends BaseFragment {

    private FragmentStoreNewSuccessBinding binding;
    /**
     * Last decoded share image; set on the download thread, and null when BitmapFactory cannot
     * decode the stream.
     */
    Bitmap shareBitmap;

    public StoreNewSuccessFragment() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_new_success, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        //顶部返回键
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> popBack());

        //跳转下一步
        RxView.clicks(binding.tvFinish).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> goToApprove());
        //加入员工
        RxView.clicks(binding.tvAddUser).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> invitePeople());
        //分享门店
        RxView.clicks(binding.tvAddPeople).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aVoid -> shareStore());
    }

    /**
     * 跳转下一步
     */
    private void goToApprove() {
        //跳转到门店审核界面
        addFragment(new StoreApproveFragment(), new Bundle());
    }

    /**
     * 分享门店
     */
    private void shareStore() {
        requestShareQrcode();
    }


    /**
     * 加入员工
     */
    private void invitePeople() {
        Bundle bundle = new Bundle();
        // getArguments() must be non-null; a missing key is passed on as a null value.
        bundle.putString("store_id", getArguments().getString("store_id"));
        bundle.putString("store_name", getArguments().getString("store_name"));
        bundle.putString("store_image", getArguments().getString("store_image"));
        bundle.putString("staff_id", getArguments().getString("staff_id"));
        addFragment(new InvitePeopleFragment(), bundle);
    }
    /**
     * 请求分享门店二维码
     */
    private void requestShareQrcode() {
        loadingDialog.show();
        HashMap<String, String> querys = new HashMap<>();
        // type "2" and an empty extra are the only query parameters.
        querys.put("type", "2");
        querys.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(querys).a("api.service.example").b("/staff/share_qrcode").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // Failure only closes the dialog; no toast is shown.
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                loadingDialog.dismiss();
                // Unlike the sibling fragments, decoding here is not wrapped in a try/catch.
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                handleShareQrcodeResponse(result);
            }

        });
    }

    /**
     * 解析请求结果
     *
     * @param result 结果
     */
    private void handleShareQrcodeResponse(String result) {
        if (result != null) {
            try {
                JSONObject dataJson = new JSONObject(result);
                String code = dataJson.getString("code");
                String msg = dataJson.getString("msg");
                if (TextUtils.equals("200", code)) {
                    Gson gson = new Gson();
                    ShareQCodeBean shareBean = gson.fromJson(result, ShareQCodeBean.class);
                    // Android does not allow blocking network I/O on the main thread, so the image
                    // fetch runs on a new Thread, one per successful reply.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL myFileUrl = null;
                            try {
                                myFileUrl = new URL(shareBean.getData().getShare_img());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                // A malformed share_img URL ends the thread with no share and no
                                // message.
                                return;
                            }
                            HttpURLConnection conn = null;
                            InputStream is = null;
                            try {
                                conn = (HttpURLConnection) myFileUrl.openConnection();
                                conn.setDoInput(true);
                                conn.connect();
                                is = conn.getInputStream();
                                shareBitmap = BitmapFactory.decodeStream(is);
                                WXShare share = new WXShare(mainActivity);
                                // webpageUrl is passed as both the first and the fifth argument,
                                // with app_id, path and order_url_title in between and the bitmap
                                // last.
                                share.shareMiniProgram(shareBean.getData().getWebpageUrl(), shareBean.getData().getApp_id(),
                                        shareBean.getData().getPath(), shareBean.getData().getOrder_url_title(),
                                        shareBean.getData().getWebpageUrl(), shareBitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // The stream is closed and the connection dropped whether or not
                                // decoding or sharing threw an IOException.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }
                        }
                    }).start();
                } else {
                    // A non-200 reply shows the server's msg and starts no download.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
