/*
 * Shows an article detail screen: a header holding a WebView, title, source, time, like, read and
 * comment counts, followed by a paged comment list. loadData requests the detail, and bindDetail
 * parses it and loads the article content URL into the WebView. Only when that page finishes does
 * onPageFinished fill the header counts and call loadComments, whose response goes to
 * onCommentsLoaded. Publishing, replying and a RefreshCommentBean event each reset page to 1 and
 * loadingMore to false before reloading. c() advances page and sets loadingMore so that later
 * responses are treated as further pages; page, totalPages, loadingMore and commentList are shared
 * by all these callbacks.
 */
package com.garviro.plus.project.boss.fragment.find;

import rx.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FindInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.GetCommentAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshCommentBean;
import com.garviro.plus.project.boss.bean.urlbean.FindInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.GetCommentBean;
import com.garviro.plus.project.boss.bean.urlbean.ResultBean;
import com.garviro.plus.project_base_config.app.MyApplication;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseQuickAdapter.d and overrides its c() below, which loads further comment pages;
 * initView hands this instance to the comment adapter.
 */
public class FindInfoFragment extends BaseFragment implements BaseQuickAdapter.d {
    /**
     * Starts at 1 and is reset to 1 before every reload from the first page; only c() increments
     * it.
     */
    private int page = 1;//请求数据的当前的页
    /**
     * Sent as "pagesize" in each comment list request, so every page asks for 8 comments.
     */
    private int pageSize = 8;//请求回来数据每页的数目
    private GetCommentAdapter commentAdapter;
    private List<GetCommentBean.DataBean.ListBean> commentList = new ArrayList<>();//原始评论的数据集合
    private GetCommentBean commentBean;//评论的json集合对象
    /**
     * Refreshed from all_page on every successful comment response; it stays 0 until the first one
     * arrives, so a c() call before then does not advance page (1 <= 0 is false).
     */
    private int totalPages;//总页数
    /**
     * Only c() sets this to true; loadData and every reload from page 1 reset it to false. onCommentsLoaded uses it
     * to choose between appending a page and showing a first page.
     */
    private boolean loadingMore;//该标识状态用来标识当前是否需要上拉加载
    private View headerView;//生成的头视图
    /**
     * Sent unchanged as "type" in every comment list request.
     */
    private String commentType = "2";//评论类型
    /**
     * 评论的状态  1，首次加载评论   2，发表评论之后
     */
    private int replyState = 1;
    private RelativeLayout webContainer;//富文本的父容器
    /**
     * Kept as a field because the like click handler and onPageFinished read it after bindDetail
     * has returned.
     */
    private FindInfoBean detailBean;//顶部的文章详情的json数据对象
    private WebView webView;//富文本
    private TextView titleView;//标题
    private TextView sourceView;//来源
    private TextView timeView;//时间
    private TextView likeCountView;//赞数量
    /**
     * After a successful like this view shows praisenum plus one, e.g. "12" becomes 13.
     */
    private TextView likeNumberView;//赞数量和按钮右侧的赞数量
    private TextView commentCountView;
    private TextView readCountView;
    private ImageView likeIcon;
    private FindInfoBinding binding;
    private RelativeLayout likeLayout;//赞按钮


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView runs, since initView reads the RecyclerView, back
        // image and write-comment views from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_info, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // A full load always starts in first-page mode, so the first comment response replaces the
        // list instead of appending to it.
        loadingMore = false;//重置为非加载更多的状态
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public Object getRequestTag() {
        // The same tag is passed to OkHttpUtils.cancelTag when the loading dialog gets a key
        // event.
        return this;
    }

    /**
     * 销毁时释放webview
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent first, then loading is stopped, JavaScript
        // turned off, history and child views cleared, and only then destroyed.
        if (null != webView) {
            ViewParent viewParent = webView.getParent();
            if (null != viewParent) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }


    /**
     * Wires the comment list, the header views, the WebView and the click handlers; the header is
     * added to the adapter only after the WebView has been placed inside it.
     */
    private void initView() {
        // Any key event on the loading dialog, such as Back, dismisses it, cancels the OkHttp
        // requests tagged with this fragment and pops the fragment; returning false leaves the
        // event unconsumed.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    popBack();
                }
                return false;
            }
        });
        commentAdapter = new GetCommentAdapter(R.layout.item_comment_show, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Passes this fragment, which implements BaseQuickAdapter.d, to the adapter.
        commentAdapter.a(FindInfoFragment.this);
        //具体某一条评论显示弹框输入框的监听
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int postion) {

                // A tap on a comment opens the input dialog, and the reply it publishes is
                // addressed to that comment's author and id.
                showInputDialog(mainActivity, "请输入内容",
                        new CommentInputCallback() {
                            @Override
                            public void onLocated(int[] location) {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onPublish(Dialog dialog, EditText editText, TextView publishView) {
                                String s = editText.getText().toString();
                                // Text that is empty after trimming only raises a toast; the
                                // dialog stays open so the user can keep typing.
                                if (s.trim().equals("")) {
                                    Toast.makeText(mainActivity, "评论不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    // user_id and c_id are read from commentList at the tapped
                                    // position. commentList holds every page shown in the list.
                                    replyComment(commentList.get(postion).getUser_id(), commentList.get(postion).getC_id(), s);
                                    // The dialog closes only after the reply request has been
                                    // issued.
                                    dialog.dismiss();

                                }

                        }
                        });
            }
        });

        //评论数据列表
        binding.infoRecyclerView.setLayoutManager(manager);
        binding.infoRecyclerView.setHasFixedSize(true);
        binding.infoRecyclerView.setAdapter(commentAdapter);

        //滚动时让头视图的宽度与列表保持一致
        binding.infoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only passes with no vertical movement (dy == 0) reset the header width to the
                // list's current width.
                if (dy == 0) {//纵向没有滚动时
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
                    layoutParams.width = binding.infoRecyclerView.getWidth();
                    headerView.setLayoutParams(layoutParams);
                }
            }
        });
        // The header and all of its child views are found here, after the scroll listener was
        // added but before any scrolling can happen.
        headerView = View.inflate(mainActivity, R.layout.head_find, null);
        webContainer = (RelativeLayout) headerView.findViewById(R.id.rlWebView);
        titleView = (TextView) headerView.findViewById(R.id.tvFindTitle);
        sourceView = (TextView) headerView.findViewById(R.id.tvFindShowTitle);
        timeView = (TextView) headerView.findViewById(R.id.tvFindShowTime);
        likeCountView = (TextView) headerView.findViewById(R.id.tvGoodNum);
        likeNumberView = (TextView) headerView.findViewById(R.id.tvGoodNumber);
        likeLayout = (RelativeLayout) headerView.findViewById(R.id.rlGood);
        likeIcon = (ImageView) headerView.findViewById(R.id.ivShow);
        commentCountView = (TextView) headerView.findViewById(R.id.tvCommentNum);
        readCountView = (TextView) headerView.findViewById(R.id.tvLookNum);

        //动态的生成WebView控件
        webView = new WebView(MyApplication.getInstance());
        webContainer.addView(webView);

        //添加头布局
        commentAdapter.addHeaderView(headerView);

        //控件的点击事件
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            finishCommentInput();
        });

        //评论文章点击事件的监听
        binding.writeCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog(mainActivity, "请输入内容", new CommentInputCallback() {
                    @Override
                    public void onLocated(int[] location) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onPublish(Dialog dialog, EditText editText, TextView publishView) {
                        String s = editText.getText().toString();
                        // Same empty-text rule as for replies; on valid text the dialog is
                        // dismissed before publishComment runs.
                        if (s.trim().equals("")) {
                            Toast.makeText(mainActivity, "评论不能为空", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            dialog.dismiss();
                            publishComment(s);
                        }
                    }
                });
            }
        });
    }



    private void finishCommentInput() {
        hideKeyboard(mainActivity);
        popBack();
    }

    /**
     * Requests the comment page held in page; the failure callback shows the error state, while
     * success shows content and hands the decoded body to onCommentsLoaded.
     */
    private void loadComments() {

        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        //评论的类型
        map.put("type", commentType);
        map.put("articleid", getArguments().getString("find_id"));
        // Page and size are sent as strings, e.g. page 2 with pageSize 8 becomes "2" and "8".
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .b(map).a("articles-api.example")
                .b("/article/comment_list")
                .a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        showErrorState();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            onCommentsLoaded(resultString);
                        } catch (Exception e) {
                            // Exceptions from decoding or from onCommentsLoaded are printed and
                            // swallowed, and the content state set just before them stays visible.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hides the keyboard and shows the loading dialog, then posts the comment for the article
     * whose id comes from the "find_id" argument.
     */
    private void publishComment(String text) {
        hideKeyboard(mainActivity);
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        map.put("content", text);
        map.put("articleid", getArguments().getString("find_id"));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map).a("articles-api.example").b("/article/comment_article").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                // The content state is shown before the body is parsed, whatever the result code
                // turns out to be.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    ResultBean resultBean = new Gson().fromJson(resultString, ResultBean.class);
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                    // On "200" the list is reloaded from page 1 in first-page mode, so the new
                    // comment appears among the fresh results; any other code only toasts the
                    // server's msg.
                    if ("200".equals(resultBean.getCode())) {
                        page = 1;
                        loadingMore = false;
                        replyState = 2;
                        loadComments();
                        ToastUtil2.showToast(mainActivity, "评论成功");
                    } else {
                        ToastUtil2.showToast(mainActivity, resultBean.getMsg());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 回复的评价
     */
    private void replyComment(String to_user_id, String c_id, String text) {

        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("to_user_id", to_user_id);//评价的人的id
        map.put("c_id", c_id);//评论的id
        map.put("content", text);//评论的内容
        map.put("articleid", getArguments().getString("find_id"));
        map.put("extra", "");//扩展参数


        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map).a("articles-api.example").b("/article/reply_comment").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    ResultBean resultBean = new Gson().fromJson(resultString, ResultBean.class);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if ("200".equals(resultBean.getCode())) {
                        page = 1;
                        loadingMore = false;
                        // Reloads from page 1, so the new reply shows up among the first page's
                        // comments.
                        loadComments();
                        ToastUtil2.showToast(mainActivity, "评论成功");
                    } else {
                        ToastUtil2.showToast(mainActivity, resultBean.getMsg());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the loading state, then binds the article detail. The error state is shown when the
     * request fails or the server returns a code other than 200.
     */
    private void loadDetail() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        //构造请求接口的HashMap参数
        HashMap<String, String> params = new HashMap<>();
        params.put("extra", "");
        // getArguments() must carry "find_id"; the same value is read as the article id by every
        // request in this class.
        params.put("articleid", getArguments().getString("find_id"));


        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .b(params).a("articles-api.example")
                .b("/article/article_detail")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());

                        // The request failure shows the error state, which replaces the loading
                        // state set at the start.
                        FindInfoFragment.this.stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // Exceptions from bindDetail, including number parsing of the time
                            // fields, are printed here and make no state change.
                            bindDetail(resultString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * The like handler is registered only when code is "200". Otherwise the server message and the
     * error state are shown.
     */
    private void bindDetail(String resultString) {
        detailBean = new Gson().fromJson(resultString, FindInfoBean.class);
        // The code is compared as the string "200".
        if ("200".equals(detailBean.getCode())) {
            // The content field is treated as a URL and loaded into the WebView; the rest of the
            // header is filled only once that page finishes.
            loadWebContent(detailBean.getData().getInfo().getContent());
            //控件的点击事件
            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No request is made once is_praise is "1", so after one successful like
                    // further taps do nothing.
                    if (!detailBean.getData().getInfo().getIs_praise().equals("1")){
                        HashMap<String, String> map = new HashMap<>();
                        map.put("articleid", getArguments().getString("find_id"));
                        map.put("extra","" );
                        // Inside this anonymous listener, this refers to the OnClickListener, not
                        // to the fragment.
                        com.alibaba.cloudapi.sdk.b.c.c().d().b(map)
                                .a(this)
                                .a("articles-api.example")
                                .b("/article/praise_article")
                                .a(new com.alibaba.cloudapi.sdk.d.a() {
                                    @Override
                                    public void a(c request, Exception e) {
                                        e.printStackTrace();
                                    }
                                    @Override
                                    public void a(c request, d response) {

                                        try {
                                            String resultString= new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

                                            if (response != null) {
                                                try {
                                                    JSONObject jsonObject=new JSONObject(resultString);
                                                    String code=jsonObject.getString("code");
                                                    String msg=jsonObject.getString("msg");
                                                    // On "200" the local is_praise is set to "1", the
                                                    // icon switches to the liked drawable and the number
                                                    // shows praisenum plus one; other codes toast msg.
                                                    if (TextUtils.equals("200",code)){
                                                        detailBean.getData().getInfo().setIs_praise("1");
                                                        likeIcon.setImageResource(R.drawable.ic_good_al);
                                                        likeNumberView.setText(""+(Integer.parseInt(detailBean.getData().getInfo().getPraisenum())+1));
                                                    }else {ToastUtil2.showToast(mainActivity,msg);}
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }


                }
            });

            // Both fields are parsed with Integer.valueOf outside the try below, so a non-numeric
            // value throws up into loadDetail's success callback.
            String now_time = GetCommentAdapter.formatDate("yyyy-MM-dd HH:mm:ss", Integer.valueOf(detailBean.getData().getInfo().getNow_time()));
            String time = GetCommentAdapter.formatDate("yyyy-MM-dd HH:mm:ss", Integer.valueOf(detailBean.getData().getInfo().getTime()));
            // The formatted strings are parsed back with the same pattern that produced them.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date nowData = formatter.parse(now_time);
                Date beforeData = formatter.parse(time);
                long diff = nowData.getTime() - beforeData.getTime();
                // diff is split into whole days, then the remaining hours, then the remaining
                // minutes: 90,061,000 ms gives 1 day, 1 hour and 1 minute.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // Shows the formatted publish time string.
                timeView.setText(time);

            } catch (Exception e) {

            }
        } else {
            ToastUtil2.showToast(mainActivity, detailBean.getMsg());
            // A non-200 detail shows the server msg and the error state, and no comments are
            // requested.
            showErrorState();
        }
    }


    /**
     * Configures the WebView, then loads the URL; the header texts and the comment request wait
     * for onPageFinished.
     */
    private void loadWebContent(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);  // 开启应用缓存
        //缩放控件的设置
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true); // 支持缩放
        //允许加载图片等混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不阻止网络图片的加载
        webView.getSettings().setBlockNetworkImage(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                // The "" prefix turns each count into a String for setText.
                likeCountView.setText("" + detailBean.getData().getInfo().getPraisenum());
                likeNumberView.setText(detailBean.getData().getInfo().getPraisenum());
                readCountView.setText("" + detailBean.getData().getInfo().getReadnum());
                commentCountView.setText("" + detailBean.getData().getInfo().getCommentnum());
                titleView.setText(detailBean.getData().getInfo().getTitle());
                sourceView.setText("来源: " + detailBean.getData().getInfo().getAuthor());
                // Only the exact string "1" counts as liked; any other value, null included, shows
                // the unliked icon.
                if ("1".equals(detailBean.getData().getInfo().getIs_praise())){
                    likeIcon.setImageResource(R.drawable.ic_good_al);
                }else{
                    likeIcon.setImageResource(R.drawable.ic_item_good);
                }
                // Each time onPageFinished fires, loadComments runs again with whatever page and
                // loadingMore hold at that moment.
                loadComments();
            }
        });
        //获取服务器端返回的富文本的超链接
        webView.loadUrl(url);
    }

    /**
     * 评论数据的处理
     */
    private void onCommentsLoaded(String response) {
        Log.i("文章评论的数据处理", "response2: " + response);
        // A null response is ignored and no state changes.
        if (null != response) {
            commentBean = new Gson().fromJson(response, GetCommentBean.class);
            String code = commentBean.getCode();
            if (TextUtils.equals("200", code)) {
                binding.findInfoLayout.setVisibility(View.VISIBLE);
                List<GetCommentBean.DataBean.ListBean> dataBeanList = commentBean.getData().getList();
                if (!loadingMore) {
                    // A first page clears commentList so that positions used by replies match the
                    // newly shown list.
                    commentList.clear();
                }
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // commentList accumulates every page received since the last first page.
                    commentList.addAll(dataBeanList);
                }

                //从回来的数据源中获取到总页数
                totalPages = commentBean.getData().getAll_page();
                // With totalPages 3: page 2 calls a(list, true); page 3 calls a(list, false) and
                // shows the done toast; page 4 only shows the toast.
                if (loadingMore) {
                    if (page < totalPages) {//当前页小于总页数
                        //评论内容
                        commentAdapter.a(dataBeanList, true);
                    } else if (page == totalPages) {
                        commentAdapter.a(dataBeanList, false);
                        showAllLoadedToast();
                    } else {
                        showAllLoadedToast();
                    }
                } else {
                    /**
                     * 这里是处理第一次进来显示评价空布局的问题
                     */
                    if (dataBeanList == null || dataBeanList.size() == 0) {
                        // An empty first page shows the content state without calling setNewData.
                        showContentState();
                    } else {
                        this.stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        commentAdapter.setNewData(dataBeanList);
                        //评论内容
                        if (totalPages == 1) {
                            showAllLoadedToast();
                        } else {
                            commentAdapter.a(pageSize, true);
                        }
                    }
                }
            } else {
                // Any code other than "200" still shows the content state, so a failed comment
                // load does not hide the article.
                showContentState();
            }
            if (TextUtils.equals("203", code)) {
                showContentState();
            }
        }
    }

    /**
     * 收到刷新评论的事件后重新加载第一页评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshCommentBean bean) {
        // Only is_refresh == 1 triggers a reload; any other value is ignored.
        if (1 == (bean.getIs_refresh())) {
            page = 1;
            loadingMore = false;
            loadComments();
        }
    }

    /**
     * Shows a translucent full-screen dialog. A tap on its outer container hides the keyboard,
     * dismisses it and calls onCancel, while the publish button hands dialog, input and button to
     * onPublish, leaving validation and dismissal to the callback.
     */
    private Dialog showInputDialog(Activity activity, CharSequence hint,
                                   final CommentInputCallback callback) {
        //获取Dialog对象
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        //设置Dialog的布局
        dialog.setContentView(R.layout.view_input_comment);
        //初始化关闭Dialog的容器
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(mainActivity);
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);
        final TextView publish = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPublish(dialog, input, publish);
                }
            }
        });

        dialog.setCancelable(true);
        // The dialog is shown before the delayed task below reads the input container's position.
        dialog.show();

        // The position is read 300 ms after show so the dialog has time to be laid out; read at
        // once it could still be all zeros.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    int[] location = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(location);
                    callback.onLocated(location);
                }
            }
        }, 300);
        // Both callers ignore the returned dialog and close it through the reference passed to
        // onPublish.
        return dialog;
    }

    /**
     * RecyclerView 的上拉加载更多
     */
    @Override
    public void c() {//进行上拉加载更多

        // page advances only while page <= totalPages: with totalPages 3, page 3 becomes 4, and
        // later calls keep requesting page 4, which onCommentsLoaded answers with only the done
        // toast.
        if (page <= totalPages) {
            page++;
            System.out.println("onLoadMoreRequested");
        }
        loadComments();
        // The flag is set after the request is issued; the response callback reads it later in
        // onCommentsLoaded to choose append mode.
        loadingMore = true;
    }


    /**
     * Both implementations in this class leave onCancel and onLocated empty and act only in
     * onPublish.
     */
    public interface CommentInputCallback {
        void onCancel();

        void onPublish(Dialog dialog, EditText editText, TextView publishView);

        void onLocated(int[] location);
    }

    private void showContentState() {
        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
    }

    private void showAllLoadedToast() {
        // Stays silent on page 1, so a single-page list or an empty first page raises no toast.
        if (page != 1) {
            ToastUtil2.showToast(mainActivity, "已经全部加载");
        }
    }

    private void showErrorState() {
        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
    }

    /**
     * 关闭键盘事件
     */
    @Override
    public void hideKeyboard(Activity activity) {
        // Uses the decor view's window token; when the activity, decor view or token is null,
        // nothing is hidden and no error is raised.
        if (activity != null) {
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                IBinder token = view.getWindowToken();
                if (token != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(token, 0);
                }
            }
        }
    }
}
