/*
 * Shows an activity's page in a WebView with native buttons that depend on its status: edit or
 * publish a draft, stop or share a running one, delete a stopped one. loadData reads the id,
 * title, url and status from the arguments, loads the page and draws the title and buttons.
 * Publish, stop and delete each send a request carrying the activity id; a handler then parses the
 * JSON body, treats code "200" as success, updates the local status, and posts
 * EventBusCreatAvtivityBean(0). The page can call two bridge methods that open the customer list
 * or the results screen. These work only while the loaded page has the same host as the starting
 * url.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.R;
import com.garviro.plus.FragmentActivityPreviewBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusCreatAvtivityBean;
import com.garviro.plus.project.boss.fragment.speedusers.SpeedUserListFragment;
import com.garviro.plus.project.boss.listener.ActionCallback;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ScreenshotUtil;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.ImageInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.ShareDialog;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * status is the single state the buttons, title and several WebView scripts read, and it is
 * changed locally after a successful publish ("1") or stop ("2").
 */
public class ActivityPreviewFragment extends BaseFragment {

    private String activityId ;
    private String activityTitle ;
    /**
     * Starting page; its host is also the reference that isPreviewHost compares every later page
     * against.
     */
    private String url ;
    private String status ;

    /**
     * Created in code and added to the container rather than declared in the layout, so onDestroy
     * detaches and destroys it here.
     */
    private WebView webView ;

    /**
     * volatile because it is written in the WebViewClient callback and read in the bridge methods,
     * which WebView calls on its own thread rather than the main thread.
     */
    private volatile boolean bridgeEnabled ;

    private FragmentActivityPreviewBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_preview,container,false);
        webView = new WebView(getContext());
        binding.webViewContainer.addView(webView);
        // Clicks are bound once at view creation; the handlers read status when clicked, so they
        // follow later status changes without rebinding.
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        activityId = bundle.getString("activity_id");
        activityTitle = bundle.getString("activity_title");
        url = bundle.getString("url");
        status = bundle.getString("status");
        // The page starts loading before the buttons are drawn; the bottom bar stays hidden until
        // the progress callback reports 100.
        setupWebView();
        updateButtons();
    }



    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            LogStub.logInfo("ActivityPreviewFragment","WebView--onDestory");
            // Clearing both clients first stops further page callbacks from reaching this
            // fragment, whose views are being torn down.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field lets saveImage detect that the page is gone.
            webView = null;
        }
    }

    private void updateTitle(){
        // Only a draft ("0") is titled as a preview; every other status, including null, gets the
        // details title.
        if("0".equals(status)){
            binding.titleText.setText("活动预览");
        }else{
            binding.titleText.setText("活动详情");
        }
    }

    // status "0": not yet published, "1": running, "2": stopped
    private void updateButtons(){
        updateTitle();
        // Status "2" hides both side buttons and shows only delete; a status other than "0", "1"
        // or "2" leaves the buttons as the layout defines them.
        if("0".equals(status)){
            binding.leftText.setText("修改");
            binding.rightText.setText("发布");
        }else if("1".equals(status)){
            binding.leftText.setText("终止");
            binding.rightText.setText("分享");
        }else if("2".equals(status)){
            binding.leftText.setVisibility(View.GONE);
            binding.rightText.setVisibility(View.GONE);
            binding.deleteText.setVisibility(View.VISIBLE);
        }
    }

    private void bindClicks() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // cannot pop twice or fire the same request twice.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_BACK");
                    popBack();
                });
        RxView.clicks(binding.leftText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    onLeftButtonClick();
                });
        RxView.clicks(binding.rightText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    onRightButtonClick();
                });
        RxView.clicks(binding.deleteText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_DEL");
                    // true routes the confirmed dialog to deleteActivity.
                    showConfirmDialog(String.format("是否删除\n%s活动",activityTitle),true);
                });
    }

    private void onLeftButtonClick(){
        // A draft is edited in ActivityDetailFragment (type 2562 with the same id), and this
        // preview is popped so it is not left below the editor.
        if("0".equals(status)){
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_UPDATE");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2562);
            bundle.putString("activity_id", activityId);
            addFragment(new ActivityDetailFragment(), bundle);
            popBack();
        }else if("1".equals(status)){
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_STOP");
            // false routes the confirmed dialog to stopActivity.
            showConfirmDialog(String.format("是否终止\n%s活动",activityTitle),false);
        }
    }

    private void onRightButtonClick(){
        // The right button publishes a draft or shares a running activity; for other statuses it
        // does nothing.
        if("0".equals(status)){
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_ISSUE");
            publishActivity();
        }else if("1".equals(status)){
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_SHARE");
            showShareDialog();
        }
    }

    private void showConfirmDialog(String message,boolean isDelete){
        // The primary button ("否") only closes the dialog; the secondary button ("是") closes it
        // and then sends the delete or stop request.
        InfoDialog infoDialog = new InfoDialog(mainActivity,message,"否", "是", 2);
        infoDialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                infoDialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                infoDialog.dismiss();
                if(isDelete){
                    deleteActivity();
                }else{
                    stopActivity();
                }
            }
        });
        infoDialog.show();
    }

    private void showShareDialog(){
        // 隐藏底部按钮
        webView.loadUrl("javascript:hideBtn()");
        ShareDialog shareDialog = new ShareDialog(mainActivity);
        // The page's buttons are restored on any dismissal, whether the user shared or cancelled.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                webView.loadUrl("javascript:showBtn()");
            }
        });
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onShareSelected(int type) {
                shareActivity(type);
            }
        });
        shareDialog.setAnimated(false);
        shareDialog.show();
        // Gravity and size are applied after show(); the dialog is pinned to the bottom at full
        // screen width.
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    private void publishActivity() {
        // The loading dialog is dismissed in both callbacks below, so it never stays up whether
        // the request fails or returns.
        loadingDialog.show();
        HashMap<String, String> paramMap = new HashMap<>();
        putNonNull(paramMap, "activity_id", activityId);
        putNonNull(paramMap, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("gateway.example")
                .b("/collect_customer/sjkapi/publish_activity")
                .b(paramMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // Failure callback: hides the loading dialog and shows a network-error toast.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络错误");
                        System.out.println("e  AAA  : "+request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        // Exceptions thrown while handling the response are printed and swallowed
                        // here, leaving the screen unchanged after the loading dialog closes.
                        try {
                            loadingDialog.dismiss();
                            handlePublishResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void stopActivity() {
        // Same request-and-callback pattern as publishActivity, sent to the stop path with the
        // same parameters.
        loadingDialog.show();
        HashMap<String, String> paramMap = new HashMap<>();
        putNonNull(paramMap, "activity_id", activityId);
        putNonNull(paramMap, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("gateway.example")
                .b("/collect/stop_activity")
                .b(paramMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络错误");
                        System.out.println("e  AAA  : "+request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            handleStopResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void deleteActivity() {
        // Same request-and-callback pattern as publishActivity, sent to the delete path with the
        // same parameters.
        loadingDialog.show();
        HashMap<String, String> paramMap = new HashMap<>();
        putNonNull(paramMap, "activity_id", activityId);
        putNonNull(paramMap, "extra", "");
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("gateway.example")
                .b("/collect/del_store_activity")
                .b(paramMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络错误");
                        System.out.println("e  AAA  : "+request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            handleDeleteResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Two checks are needed for success: c() must equal 200, then the body's "code" must be the
     * string "200". Example: a body of code "200" sets status to "1", restores the page buttons,
     * turns the native buttons into stop and share, notifies listeners, and offers sharing. Any
     * other code shows the body's msg. A missing "code" or "msg" throws JSONException, so nothing
     * is shown.
     */
    private void handlePublishResponse(d response) {
        LogStub.logInfo("ActivityPreviewFragment","response.getCode():"+response.c());
        if (response.c() == 200) {
            String responseResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (responseResult != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_SUCCESS");
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_ACTIVITY_PUBLISH_SUCCESS");
                        status = "1";
                        // Drafts had their page buttons hidden after loading, so they are shown
                        // again once the activity is live.
                        webView.loadUrl("javascript:showBtn()");
                        updateButtons();
                        EventBus.getDefault().post(new EventBusCreatAvtivityBean(0));
                        showPublishSuccessDialog();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity,"操作失败,请重试...");
        }
    }

    /**
     * On success the status becomes "2", so updateButtons leaves only the delete button visible;
     * errors are reported the same way as for publishing.
     */
    private void handleStopResponse(d response) {
        LogStub.logInfo("ActivityPreviewFragment","response.getCode():"+response.c());
        if (response.c() == 200) {
            String responseResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (responseResult != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        status = "2";
                        updateButtons();
                        EventBus.getDefault().post(new EventBusCreatAvtivityBean(0));
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity,"操作失败,请重试...");
        }
    }

    /**
     * On success it notifies listeners and leaves the screen; the local status is not changed
     * because the fragment is closing.
     */
    private void handleDeleteResponse(d response) {
        LogStub.logInfo("ActivityPreviewFragment","response.getCode():"+response.c());
        if (response.c() == 200) {
            String responseResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (responseResult != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        EventBus.getDefault().post(new EventBusCreatAvtivityBean(0));
                        popBack();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil2.showToast(mainActivity,"操作失败,请重试...");
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        // Drives the progress bar; at 100 it waits 300 ms and then shows the native bottom bar,
        // hides the bar, and for a draft calls hideBtn so only the native edit/publish buttons
        // remain.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (binding.progressBar != null) {
                    binding.progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_VISIT");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.bottomLayout.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                if("0".equals(status)){
                                    webView.loadUrl("javascript:hideBtn()");
                                }
                            }
                        }, 300);
                    } else {
                        // The bar is re-shown only from INVISIBLE; once a finished load has set it
                        // to GONE, later navigations do not show it again.
                        if (View.INVISIBLE == binding.progressBar.getVisibility()) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recomputed on each page start, so navigating to another host turns the bridge
                // off before that page can call it.
                bridgeEnabled = isPreviewHost(url);
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.loadUrl(url);
        // Exposes this fragment to page scripts as "CDZPlusAPP"; only the @JavascriptInterface
        // methods below can be called.
        webView.addJavascriptInterface(this, "CDZPlusAPP");
    }

    private boolean isPreviewHost(String pageUrl) {
        // A null page url or starting url yields false, and so does a starting url with no host.
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Hosts are compared without regard to case; for example, a start host "A.example" matches
        // a page host "a.example", while "b.example" does not match.
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    @JavascriptInterface
    public void pushActivityUserVC() {
        if (!bridgeEnabled) {
            return;
        }
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_PEOPLE_LIST");
        LogStub.logInfo("ActivityPreviewFragment", "跳转到客户界面");
        Bundle bundle = new Bundle();
        bundle.putInt("isType", 1);
        bundle.putString("activity_id", activityId);
        addFragment(new SpeedUserListFragment(), bundle);
    }

    @JavascriptInterface
    public void pushActivityInfoVC() {
        if (!bridgeEnabled) {
            return;
        }
        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_PREVIEW_RESULT");
        LogStub.logInfo("ActivityPreviewFragment", "跳转到活动效果界面");
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activityId);
        addFragment(new ActivityResultFragment(), bundle);
    }

    private void showPublishSuccessDialog() {
        ImageInfoDialog dialog = new ImageInfoDialog(mainActivity,"发布成功","马上把活动分享出去吧！","一会再说","分享活动", 2);
        // The share action is wired to onCancel, which opens the share dialog, while onConfirm
        // does nothing.
        dialog.setListener(new ActionCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_SUCCESS_SHARE");
                showShareDialog();
            }
        });
        dialog.show();
        // The local image is set after show(), and it uses the publish-success drawable.
        dialog.setUseLocalImage(true);
        dialog.setImageResId(R.drawable.ic_publish_success);
    }

    private void shareActivity(int type) {
        // Type 1 shares a screenshot of the WebView to Moments, type 2 saves the screenshot, and
        // any other type shares it to a chat.
        switch (type){
            case 1:
                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_SUCCESS_SHARE_CIRCLE");
                WXShare wxShare1 = new WXShare(mainActivity);
                wxShare1.shareImage(WXShare.SCENE_TIMELINE, ScreenshotUtil.capture(mainActivity, webView));
                break;
            case 2:
                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_SUCCESS_SHARE_PHOTO");
                saveImageInBackground();
                break;
            default:
                MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_SUCCESS_SHARE_PEOPLE");
                WXShare wxShare2 = new WXShare(mainActivity);
                wxShare2.shareImage(WXShare.SCENE_SESSION, ScreenshotUtil.capture(mainActivity, webView));
                break;
        }
    }

    private void saveImage(){
        // Refuses to save once onDestroy has released the WebView.
        if(webView == null){
            ToastUtil2.showToast(mainActivity,"内容为空,保存失败");
            return;
        }
        // The file name is built from the title; for example, the title "Spring" gives
        // "AppShare_Spring.jpg" under the app's external cache directory in "/activity/".
        String fileName = "AppShare_"+ activityTitle +".jpg";
        String filePatch = mainActivity.getExternalCacheDir().getAbsolutePath() + "/activity/";
        Bitmap bitmap = ScreenshotUtil.capture(mainActivity,webView);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // The screenshot is wrapped as a drawable for FileUtil, and a toast reports whether
        // saveDrawable returned true.
        if(FileUtil.saveDrawable(mainActivity.getApplicationContext(),fileName,filePatch,bitmapDrawable)){
            ToastUtil2.showToast(mainActivity,"保存成功");
        }else{
            ToastUtil2.showToast(mainActivity,"保存失败");
        }
    }

    private void saveImageInBackground(){
        // The save is passed as the callback of the storage permission request rather than run
        // directly.
        permissionHelper.requestStoragePermission(() -> runSaveImage());
    }

    private void runSaveImage() {
        saveImage();
    }
}
