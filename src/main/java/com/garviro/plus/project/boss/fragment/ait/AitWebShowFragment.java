/*
 * Shows a web page whose address comes from the "aitUrl" argument, inside a WebView created in
 * code and added to the layout's container. initWebView sets up the view, the back button, the
 * settings and both clients and then loads the URL, so the fragment must be given arguments
 * containing that key. The chrome client drives the progress bar, the view client keeps link
 * navigation inside the same WebView, and onDestroy tears the WebView down and drops the
 * reference.
 */
package com.garviro.plus.project.boss.fragment.ait;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.FragmentSaOrderAitShowWebBinding;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description : SA-订单AIT WEB显示
 */

public class AitWebShowFragment extends BaseFragment {

    /**
     * Binding inflated in createContentView; initWebView and the progress callback read the
     * container, back button and progress bar from it.
     */
    private FragmentSaOrderAitShowWebBinding bind;

    private boolean loaded = true;
    /**
     * One instance per created view; onDestroy sets it to null after destroying it, and the null
     * check there prevents a second teardown.
     */
    private WebView webView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_sa_order_ait_show_web, container, false);
        initWebView();
        return bind.getRoot();
    }

    @Override
    public void loadData() {
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null){
            // Clients are removed first so no progress or navigation callback reaches the fragment
            // during teardown.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // Loading empty content and clearing history leave the view blank before it is
            // destroyed.
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            webView.clearHistory();

            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    private void initWebView() {
        // Building the WebView in code, with the activity as context, gives onDestroy this exact
        // instance to detach and destroy.
        webView = new WebView(mainActivity);
        bind.webViewLayout.addView(webView);
        RxView.clicks(bind.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> popBack()
        );

        WebSettings websetting = webView.getSettings();

        // JavaScript runs for the loaded page, and the app cache is turned on as well.
        websetting.setJavaScriptEnabled(true);

        websetting.setAppCacheEnabled(true);

        // Wide viewport with overview mode fits the page width to the screen; pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        websetting.setUseWideViewPort(true);
        websetting.setLoadWithOverviewMode(true);

        websetting.setBuiltInZoomControls(true);
        websetting.setDisplayZoomControls(false);
        websetting.setSupportZoom(true);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("ceshijindu", "onProgressChanged: " + newProgress);
                if (bind.progressBar != null) {
                    // At 100 the bar hides; any lower value shows it and sets it, e.g. 40 shows a
                    // bar filled to 40.
                    if (newProgress == 100) {
                        bind.progressBar.setVisibility(View.GONE);
                    } else {
                        bind.progressBar.setVisibility(View.VISIBLE);
                        bind.progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps clicked links in this WebView
                // instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // getArguments() must be non-null here and hold "aitUrl"; a missing key gives a null URL.
        webView.loadUrl(getArguments().getString("aitUrl"));

    }
}
