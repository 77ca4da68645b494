/*
 * Shows the confirmation screen after a parts price inquiry and lets the user share that inquiry
 * through WXShare as a mini-program card. loadData reads the share type, inquiry code and
 * "leixing" value from the fragment arguments and fills in the confirmation text. The share button
 * calls requestShareInquiry, which sends the inquiry code to the share path through the cloud API
 * client. handleShareResponse then parses the reply into a ShareBean, downloads the share image on
 * a new background thread, and hands the image and the ShareBean fields to
 * WXShare.shareMiniProgram. Both back controls simply pop this fragment.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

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
import com.example.lixiang.imageload.utils.Logs;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentTpsuccessBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.ShareBean;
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

public class TakePriceSuccessFragment extends BaseFragment {


    /**
     * Set in createContentView; bindClicks and loadData both reach views through it, so it must be
     * assigned before either runs.
     */
    private FragmentTpsuccessBinding binding;

    /**
     * Placed directly in front of the fixed confirmation sentence in loadData.
     */
    private String shareType;
    /**
     * Sent to the server as the single "inquiry_code" parameter when the user shares.
     */
    private String inquiryCode;
    private String category;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the returned root is attached by the fragment host, not
        // here.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tpsuccess, viewGroup, false);
        // Runs after inflation because every subscription targets a view held by binding.
        bindClicks();
        onViewsReady();
        return binding.getRoot();
    }

    private void onViewsReady() {

    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // getArguments is assumed non-null, so this fragment must be opened with an argument
        // Bundle holding these keys.
        shareType = bundle.getString("s_type");
        inquiryCode = bundle.getString("id");
        category = bundle.getString("leixing");
        // Concatenated without a separator, so a share type "X" yields "X" followed by the
        // sentence saying the parts inquiry succeeded and system notices should be checked.
        binding.contentText.setText(shareType + "配件询价成功 请注意查收系统通知消息");
        onDataReady();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap cannot pop twice or start two share requests.
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            popBack();
        });
        RxView.clicks(binding.fenxiangText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            requestShareInquiry();
        });
        RxView.clicks(binding.backMyText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            popBack();
        });
    }

    public void onDataReady() {

    }


    private void requestShareInquiry() {
        // Shown before the request; both callbacks below dismiss it before anything else can fail.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("inquiry_code", inquiryCode);
        // Builds the request from a host string, the share path and the parameter map; the
        // anonymous object receives either the failure override or the response override.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("stock-api.example").b("/inquiry/inquiry/share_inquiry").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
            }

            @Override
            public void a(c request, d response) {
                try {
                    // Dismissing first, inside the try, means the dialog closes even when
                    // handleShareResponse throws; any such exception ends in an "operation failed"
                    // toast.
                    loadingDialog.dismiss();
                    handleShareResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
                }
            }
        });

    }

    private void handleShareResponse(d response) {
        // Anything other than 200 from response.c() is dropped with no message, the dialog having
        // already closed.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("VerifyResult", result);
            if (result != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Android's JSONObject.getString coerces values, so a numeric code 200 becomes
                    // "200" and still matches; a missing key throws JSONException, which is only
                    // printed below.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    boolean success = TextUtils.equals("200", code);
                    if (success) {
                        Gson gson = new Gson();
                        // The same text is parsed again by Gson to read the nested data: image
                        // URL, webpage URL, app id, path and title.
                        ShareBean shareBean = gson.fromJson(result, ShareBean.class);
                        // Network I/O is not allowed on the main thread on Android, so the image
                        // download, and the share call after it, run on this plain thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    // A malformed image URL leaves url null and the thread returns
                                    // silently, with no toast.
                                    url = new URL(shareBean.getData().getShare_img());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                if (url == null) {
                                    return;
                                }
                                HttpURLConnection conn = null;
                                InputStream is = null;
                                try {
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.setDoInput(true);
                                    conn.connect();
                                    is = conn.getInputStream();
                                    // decodeStream returns null when the bytes are not a decodable
                                    // image; the result is passed on as it is.
                                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                                    WXShare wxShare = new WXShare(mainActivity);
                                    wxShare.shareMiniProgram(shareBean.getData().getWebpageUrl(), shareBean.getData().getApp_id(), shareBean.getData().getPath(), shareBean.getData().getOrder_url_title(), shareBean.getData().getWebpageUrl(), bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // This code runs on the worker thread, so the toast is posted
                                    // back through runOnUiThread.
                                    mainActivity.runOnUiThread(() -> ToastUtil2.showToast(mainActivity, "网络错误,请重试..."));
                                } finally {
                                    // The finally block closes the stream and disconnects whether
                                    // the download succeeded or not.
                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (conn != null) {
                                        conn.disconnect();
                                    }
                                }
                            }
                        }).start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
