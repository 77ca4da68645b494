/*
 * Shows a paged list of videos with a live-broadcast banner above it, and lets the user enter a
 * live room. `requestVideoList` fetches the page `currentPage`. `handleListResponse` validates the
 * reply, then `parseVideoList` stores it in `liveShowData`, sets the banner and merges the items
 * into `videoList`. `showVideoList` then updates the adapter according to `requestMode`. Tapping
 * the live banner runs `checkLiveEntry`, `requestLiveToken`, `connectRongIM` and `joinLiveRoom` in
 * that order, ending in `VideoLiveDetailFragment`. The item clicks and the live-entry chain read
 * `liveShowData`, so they rely on a list load having succeeded first.
 */
package com.garviro.plus.project.boss.fragment.find;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentLiveShowBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.LiveShowAdapter;
import com.garviro.plus.project.boss.bean.urlbean.LiveShowBean;
import com.garviro.plus.project.boss.bean.videobean.RoomIdBean;
import com.garviro.plus.project.boss.bean.videobean.UserBean;
import com.garviro.plus.project.boss.fragment.login.EnterpriseCertificationFragment;
import com.garviro.plus.project.rongcloud.RongChatManager;
import com.garviro.plus.project.rongcloud.chatroom.ChatroomStatus;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 老板直播t页面
 */
public class LiveShowFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentLiveShowBinding binding;

    /**
     * Starts at 1. `c()` raises it before a load-more request, `showLoadFailure` lowers it again
     * in mode 2, and `resetAndRefresh` sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Sent as "pagesize" and also passed to the adapter when more pages exist.
     */
    private int pageSize = 6;
    /**
     * Taken from `all_page` only when a page-1 response is parsed.
     */
    private int totalPages;

    private boolean isRefreshing;//是否正在刷新

    private LiveShowAdapter adapter;
    /**
     * Holds the most recently parsed list response; it stays null until a list request with code
     * "200" has been parsed.
     */
    private LiveShowBean liveShowData;
    /**
     * Accumulates items across pages; the item click handler indexes into it to find the tapped
     * video.
     */
    private List<LiveShowBean.DataBean.ListBean> videoList = new ArrayList<>();//视频列表
    private int requestMode = 0;//0是第一次加载，1是下拉刷新，2是上拉加载更多

    /**
     * 为Fragment填充布局内容
     *
     * @param inflater           填充器
     * @param container          容器
     * @param savedInstanceState 保存的状态
     * @return 返回View
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_show, container, false);
        initList();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();

        requestVideoList();
    }

    /**
     * 对list布局和列表添加相应处理监听
     */
    private void initList() {
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // `requestMode` is set to 1 before `resetAndRefresh`, so that request's loading, display
        // and failure handling all take the pull-to-refresh branch.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            requestMode = 1;
            resetAndRefresh();
        });

        adapter = new LiveShowAdapter(R.layout.item_live_show, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter.a(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Positions outside `videoList`, for example a footer tap, are ignored.
                if (position < 0 || position >= videoList.size()) {
                    return;
                }
                // Only `video_type` "2" is gated: it opens `VideoDetailFragment` when `is_auth` is
                // "1", and otherwise shows a certification prompt. Any other type, such as "1",
                // opens the detail page directly.
                if ("2".equals(videoList.get(position).getVideo_type())) {
                    if (liveShowData.getData().getIs_auth().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoList.get(position).getVideo_url());
                        bundle.putString("video_id", videoList.get(position).getVideo_id());
                        addFragment(new VideoDetailFragment(), bundle);
                    } else {
                        InfoDialog dialog = new InfoDialog(mainActivity, "您的门店尚未认证，认证成功享受全部权益", "知道了", "立即认证", 2);
                        dialog.setListener(new InfoDialog.InfoDialogListener() {
                            @Override
                            public void onPrimaryClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onSecondaryClick() {
                                Bundle bundle = new Bundle();
                                // Certification is opened with status "0".
                                bundle.putString("status", "0");
                                addFragment(new EnterpriseCertificationFragment(), bundle);
                            }
                        });
                        dialog.show();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", videoList.get(position).getVideo_url());
                    bundle.putString("video_id", videoList.get(position).getVideo_id());
                    addFragment(new VideoDetailFragment(), bundle);
                }
            }
        });

        binding.liveShowList.setLayoutManager(layoutManager);
        binding.liveShowList.setHasFixedSize(true);
        binding.liveShowList.setAdapter(adapter);
    }

    /**
     * 为子类网络请求提供传入tag的方法
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 为每一个控件设置点击监听
     */
    private void bindListeners() {
        // Any key event on the loading dialog, including Back, cancels requests tagged with this
        // fragment in `OkHttpUtils` and closes the dialog. Returning true consumes the key.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog!=null){
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });

        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });

        RxView.clicks(binding.liveEndLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The "live ended" banner only shows a toast.
                    ToastUtil2.showToast(mainActivity, "直播预告");
                });

        RxView.clicks(binding.liveIngLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    checkLiveEntry();
                });
    }

    /**
     * 获取视频列表
     */
    private void requestVideoList() {
        // Only the first load (mode 0) switches the page to its loading view.
        showLoadingState();
        HashMap<String, String> params = new HashMap<>();

        if (requestMode == 1) {
            putNonNull(params, "page", String.valueOf(1));
        } else {
            putNonNull(params, "page", String.valueOf(currentPage));
        }
        // This later put replaces any earlier "page" entry, so the page sent is always
        // `currentPage`. A refresh already reset that to 1 in `resetAndRefresh`.
        params.put("page", String.valueOf(currentPage));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .b(params)
                .a("cvideosshapi.app.example")
                .b("/video/video_list")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // What the user sees on failure depends on `requestMode`; see
                        // `showLoadFailure`.
                        showLoadFailure();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // Any exception thrown while handling or parsing the response is shown
                            // as a load failure as well.
                            handleListResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadFailure();
                        }
                    }
                });
    }

    /**
     * 检查入口，并进入直播间
     */
    public void checkLiveEntry() {
        // `live_type` "2" requires `is_auth` "1"; without it only a toast appears. Every other
        // `live_type` goes straight to the token request.
        if (liveShowData.getData().getLive_type().equals("2")) {
            if (liveShowData.getData().getIs_auth().equals("1")) {
                requestLiveToken();
            } else {
                ToastUtil2.showToast(mainActivity, "跳转到企业认证");
            }
        } else {
            requestLiveToken();
        }
    }

    /**
     * 获取token建立连接，加入直播间
     */
    private void requestLiveToken() {
        // The dialog stays open across the token request and the chat connection, and is closed by
        // `joinLiveRoom`'s callbacks or by a failure path.
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .b(params)
                .a("cvideosshapi.app.example")
                .b("/video/live_token")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // The whole token response body is handed to `connectRongIM`. An
                            // exception here closes the dialog.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            connectRongIM(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 加入聊天室
     *
     * @param liveId   直播ID
     * @param liveUrl  直播地址
     * @param title    直播标题
     * @param imageUrl 直播封面
     */
    private void joinLiveRoom(String liveId, String liveUrl, String title, String imageUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c
                .c()
                .d()
                .a(this)
                .b(params)
                .a("cvideosshapi.app.example")
                .b("/video/join_live")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // The dialog closes before parsing, so it is gone whether or not the room
                        // data parses.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            RoomIdBean roomIdBean = new Gson().fromJson(result, RoomIdBean.class);
                            // The code is compared as the string "200". Otherwise the server's
                            // `msg` is toasted.
                            if (roomIdBean.getCode().equals("200")) {
                                //跳转到直播界面
                                Bundle bundle = new Bundle();
                                // The bundle mixes banner fields from `liveShowData` with the room
                                // id, time, status and last values from this response.
                                bundle.putString("url", liveShowData.getData().getLive_url());
                                bundle.putString("title", liveShowData.getData().getLive_title());
                                // `time` is turned into a string by concatenating it with "".
                                bundle.putString("time", ""+roomIdBean.getData().getTime());
                                bundle.putString("video_id", roomIdBean.getData().getRoom_id());
                                bundle.putString("image_url", liveShowData.getData().getLive_image());
                                bundle.putString("live_id", liveShowData.getData().getLive_id());
                                bundle.putString("status", roomIdBean.getData().getStatus());
                                bundle.putString("last", roomIdBean.getData().getLast());
                                getFragmentBean().setFragment(new VideoLiveDetailFragment()).setBundle(bundle).commit();
                            } else {
                                Toast.makeText(mainActivity, roomIdBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 处理列表请求结果
     *
     * @param response 返回的response
     */
    private void handleListResponse(d response) {
        // Both response.c() and the body's "code" must equal 200 before the list is parsed. A JSON
        // error is logged and the failure state is shown for it.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        parseVideoList(result);
                    } else {
                        showLoadFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoadFailure();
                }
            }
        } else {
            showLoadFailure();
        }
    }

    /**
     * 解析视频列表数据
     *
     * @param result 返回的结果
     */
    private void parseVideoList(String result) {
        // The whole response is kept so item clicks and the live-entry chain can read `is_auth`,
        // `live_type` and the live fields later.
        liveShowData = new Gson().fromJson(result, LiveShowBean.class);

        //顶部直播显示
        if (liveShowData.getData().getIs_show().equals("1")) {
            if (liveShowData.getData().getType().equals("1") && !liveShowData.getData().getLive_id().equals("")) {
                binding.liveIngLayout.setVisibility(View.VISIBLE);
                binding.liveEndLayout.setVisibility(View.GONE);
            } else {
                binding.liveIngLayout.setVisibility(View.GONE);
                binding.liveEndLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.liveIngLayout.setVisibility(View.GONE);
            binding.liveEndLayout.setVisibility(View.GONE);
        }

        // A page-1 response refreshes `totalPages` and empties `videoList`, so the list starts
        // over from this page.
        if (currentPage == 1) {
            totalPages = liveShowData.getData().getAll_page();
            videoList.clear();
        }

        List<LiveShowBean.DataBean.ListBean> dataList = liveShowData.getData().getList();
        // An empty page adds nothing. In refresh mode a non-empty page also resets `currentPage`
        // to 1 and clears `videoList` before adding.
        if (dataList != null && dataList.size() > 0) {
            if (requestMode == 1) {
                currentPage = 1;
                videoList.clear();

            }
            videoList.addAll(dataList);
        }
        // Only this page's items are passed on, not the whole accumulated `videoList`.
        showVideoList(dataList);
    }

    /**
     * 显示视频列表
     *
     * @param dataList 数据源
     */
    private void showVideoList(List<LiveShowBean.DataBean.ListBean> dataList) {
        // Modes 0 and 1 stop the refresh spinner. An empty page shows the empty state only when
        // `videoList` is also empty. A non-empty page replaces the adapter data, then adds the
        // finish footer when `totalPages` is 1.
        switch (requestMode) {
            case 0:
            case 1:
                binding.refreshLayout.setRefreshing(false);
                if (dataList == null || dataList.size() == 0) {
                    if (videoList.size() == 0) {
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    adapter.setNewData(dataList);

                    if (totalPages == 1) {
                        showFinishFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;
            case 2:
                // Compares the already-incremented page with `totalPages`. With `totalPages` 3,
                // page 2 takes the first branch and page 3 the second, which also adds the finish
                // footer. A page above 3 only adds the footer.
                if (currentPage < totalPages) {
                    adapter.a(dataList, true);
                } else if (currentPage == totalPages) {
                    adapter.a(dataList, false);
                    showFinishFooter();
                } else {
                    showFinishFooter();
                }
                break;
        }
    }

    /** Closes the loading dialog and says the chat connection failed. */
    private void showNotConnected() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(mainActivity, "未连接", Toast.LENGTH_SHORT).show();
    }

    /**
     * 接入融云，建立连接
     *
     * @param tokenResult 获取token的请求结果
     */
    private void connectRongIM(String tokenResult) {
        // The raw token response is saved through `ChatroomStatus` before it is parsed;
        // `onSuccess` later reads the user info through `ChatroomStatus.getUserInfo`.
        ChatroomStatus.saveLoginResult(tokenResult);
        UserBean userBean = new Gson().fromJson(tokenResult, UserBean.class);
        // The connection token is read from `data.token` in the same response.
        RongChatManager.connect(userBean.getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(Object o) {
                // The success object is cast to `String` and passed on. `handleConnectError` sets
                // the current user and joins the room only when the client reports `CONNECTED`;
                // otherwise it toasts "未连接".
                handleConnectError((String) o);
            }

            @Override
            public void onTokenIncorrect() {
                Log.i("ceshirongshibai", "onTokenIncorrect");
                showNotConnected();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("ceshirongshibai", "connect error code = "+errorCode);
                showNotConnected();

            }

            public void handleConnectError(String result) {

                Log.i("chenggong", "connect error code = " + result);
                RongChatManager.setCurrentUser(ChatroomStatus.getUserInfo(result));

                if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    // The room joined is the `live_id` from the most recent list response held in
                    // `liveShowData`.
                    joinLiveRoom(liveShowData.getData().getLive_id(),
                            liveShowData.getData().getLive_url(),
                            liveShowData.getData().getLive_title(),
                            liveShowData.getData().getLive_url());
                    Log.i("chenggonglianjie", "connect error code = " + result);
                } else {
                    Log.i("chenggonglianjieshibai", "connect error code = " + result);
                    Toast.makeText(mainActivity, "未连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void c() {
        // Runs only while `currentPage` is at most `totalPages`. It sets mode 2 and raises the
        // page before requesting. For example, page 1 of 3 requests page 2.
        if (currentPage <= totalPages) {
            requestMode = 2;
            currentPage++;
            requestVideoList();
        }
    }

    /**
     * 显示已经加载完成页面
     */
    private void showFinishFooter() {
        try {
            // Exceptions while adding the `progress_load_finish` footer are only logged.
            adapter.c(false);
            View inflate= View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(inflate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置刷新状态
     */
    private void resetAndRefresh() {
        // Resetting the page to 1 and clearing `videoList` before the request means a refresh
        // always starts the list from page 1.
        currentPage = 1;
        isRefreshing = false;

        videoList.clear();
        requestVideoList();
    }

    /**
     * 显示正在加载状态
     */
    private void showLoadingState() {
        // Refresh and load-more leave the state view alone; refresh shows its own spinner instead.
        switch (requestMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
        }
    }

    /**
     * 显示加载失败页面
     */
    public void showLoadFailure() {
        // Mode 0 shows the error page. Mode 1 stops the spinner and shows a toast. Mode 2 lowers
        // `currentPage` to undo `c()`'s increment, so if the request for page 3 fails, the next
        // `c()` asks for page 3 again.
        switch (requestMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:
                binding.refreshLayout.setRefreshing(false);
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;
            case 2:
                currentPage--;
                adapter.b(true);
                break;
        }
    }
}
