/*
 * Shows a web page from the "Url" argument, with its "title" in the header bar. initWebView
 * creates the WebView in code, adds it to webContainer, sets zoom and viewport settings, and keeps
 * every link inside the same view. A progress bar follows loading progress. onDestroy clears the
 * view's clients and content, detaches it and destroys it, then drops the reference.
 */
package com.garviro.plus.project.boss.fragment.message;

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
import com.garviro.plus.FragmentSaShowWebBinding;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 *通知列表的链接界面
 */

public class WebShowFragment extends BaseFragment {


    /**
     * Created in initWebView and set to null in onDestroy; the null check there keeps teardown
     * from running twice.
     */
    private WebView webView;
    private FragmentSaShowWebBinding binding;


    private boolean shouldLoad = true;



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sa_show_web, container, false);
        initWebView();
        return binding.getRoot();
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
        // Both clients are cleared first so no progress or navigation callbacks reach the binding
        // during teardown.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);

            // Loads empty HTML and clears history so the old page stops before the view is
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            // The view is removed from its parent on the line above, before destroy is called on
            // it.
            webView.destroy();
            webView = null;
        }
    }

    private void initWebView(){
        // Built with mainActivity as context and added to webContainer by hand instead of being
        // inflated from the layout.
        webView = new WebView(mainActivity);
        binding.webContainer.addView(webView);
        binding.title.setText(getArguments().getString("title"));
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();

        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Together with overview mode, a page's wide viewport is scaled down to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setSupportZoom(true);




        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("ceshijindu","onProgressChanged: "+newProgress);
                if (binding.progressBar != null) {
                    // At 100 the bar is hidden. Any other value shows it at that level, so 40 sets
                    // the progress to 40.
                    if (newProgress == 100) {
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loadUrl keeps each clicked link inside this WebView instead
                // of handing it off to another app.
                return true;
            }
        });
        // "Url" and "title" are the keys OfficialTeamFragment puts in the bundle.
        webView.loadUrl(getArguments().getString("Url"));
    }


}
