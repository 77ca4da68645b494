/*
 * Shows a paged list of system messages by filling in the hooks of SimpleListMoreFragment: the
 * request strings, the query parameters, the method, and onDataLoaded, which merges each page into
 * dataList. Tapping a message of type "6" or "7" starts a chain of three async steps.
 * requestLiveToken fetches a token, connectRongIM connects RongIMClient with it, and joinLive
 * joins the live and opens VideoLiveDetailFragment. selectedMsg and loadingDialog are shared
 * across that chain.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SystemMsgListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.SystemMsgListBean;
import com.garviro.plus.project.boss.bean.videobean.RoomIdBean;
import com.garviro.plus.project.boss.bean.videobean.UserBean;
import com.garviro.plus.project.boss.fragment.find.VideoLiveDetailFragment;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.garviro.plus.project.rongcloud.RongChatManager;
import com.garviro.plus.project.rongcloud.chatroom.ChatroomStatus;
import com.garviro.plus.project_base_config.base.SimpleListMoreFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.jakewharton.rxbinding.view.RxView;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SystemMsgListFragment extends SimpleListMoreFragment {

    /**
     * Set on each qualifying tap. joinLive reads its trade id only after the token and connect
     * steps finish, so it uses whatever was tapped last.
     */
    private SystemMsgListBean.DataBean.MsgBean selectedMsg;

    @Override
    protected void initView() {
        initBackButton();
        binding.tvTitle.setText("系统消息");
    }

    private void initBackButton() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();

        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // loadData2 is inherited from SimpleListMoreFragment; the hooks below supply what it
        // needs.
        loadData2();
    }


    //列表条目点击
    @Override
    protected void onItemClick(View v, int position) {

    }


    @Override
    protected void createAdapter() {
        // The adapter is built over dataList itself, the list that onDataLoaded clears and appends
        // to in place.
        adapter = new SystemMsgListAdapter(R.layout.item_system_msg, dataList);
        ((SystemMsgListAdapter) adapter).setListener(new IndexCallback() {
            @Override
            public void onIndexChanged(int pos) {//执行item点击事件
                // dataList holds the MsgBean entries added in onDataLoaded, so this cast matches
                // what the adapter shows at pos.
                selectedMsg = (SystemMsgListBean.DataBean.MsgBean) dataList.get(pos);


                // Only types "6" and "7" start the live chain; taps on any other type do nothing.
                if (selectedMsg.getType().equals("6")||selectedMsg.getType().equals("7")) {
                    requestLiveToken();
                }


            }
        });

    }


    @Override
    protected String getPath() {
        return "msg-gateway.example";
    }

    @Override
    protected String getRequestHost() {
        return "/chat/system_msg_list";
    }


    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> queryMap = new HashMap<>();
        // pageSize comes from the base class and is sent as a string.
        putNonNull(queryMap, "pagesize", String.valueOf(pageSize));

        // A pull refresh always asks for page 1. Load more sends currentPage, so with currentPage
        // 3 the request carries page=3.
        if (loadMode == 1) {//如果是下拉刷新
            putNonNull(queryMap, "page", String.valueOf(1));//默认传1
        } else {//加载更多
            putNonNull(queryMap, "page", String.valueOf(currentPage));//传当前页码
        }

        return queryMap;
    }


    @Override
    protected String getMethod() {
        // Returned as the lowercase string "post" for the base class to use.
        return "post";
    }

    @Override
    protected void onDataLoaded(String result) {

        //从返回Json中获取系统消息数据
        SystemMsgListBean.DataBean dataBean = new Gson().fromJson(result, SystemMsgListBean.class).getData();

        // On page 1 the total is taken from getTotal and the list is emptied before the new rows
        // are added.
        if (currentPage == 1) {

            //首先更新总页数
            totalPages = dataBean.getTotal();
            dataList.clear();

        }

        LogStub.logInfo("SystemMsgListFragment", "mAllPage----" + totalPages);


        // May be null or empty; in both cases dataList is left as it was after the page-1 clear.
        List<SystemMsgListBean.DataBean.MsgBean> list = dataBean.getMsg();

        //更新list中的数据到主界面 RecyclerView
        if (list != null && list.size() > 0) {
            // A refresh that returns rows resets currentPage to 1 and replaces the list. Load more
            // appends instead: 20 held rows plus a 10-row page give dataList.size() 30.
            if (loadMode == 1) {
                currentPage = 1;
                dataList.clear();
            }

            //若是加载更多，将请求到的数据追加到dataList尾部
            dataList.addAll(list);

            LogStub.logInfo("SystemMsgListFragment", "BBB===list.size(): " + list.size());
            LogStub.logInfo("SystemMsgListFragment", "BBB===mLists.size(): " + dataList.size());
        }

        // Receives the raw page list, which may be null or empty, not the merged dataList.
        handleData(list);
    }




    @Override
    public Object getRequestTag() {
        return this;
    }


    //请求视频token
    private void requestLiveToken() {
        // The dialog stays up across the token request and the join request. It is dismissed when
        // either request or the chat connection fails, or once the join response arrives.
        loadingDialog.show();

        // The token request is sent with an empty parameter map.
        final HashMap<String, String> queryMap = new HashMap<>();

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(queryMap).
                a("live-gateway.example").
                b("/video/live_token").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // A failed token request closes the dialog without any toast.
                e.printStackTrace();

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                // Decoding errors, and exceptions thrown synchronously while parsing the token,
                // are printed, close the dialog and show "未连接". A response without data fails at
                // getData().getToken() and ends up here.
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);


                    connectRongIM(result);

                } catch (Exception e) {
                    e.printStackTrace();
                    showNotConnected();
                }
            }
        });
    }


    /** Closes the loading dialog and says the chat connection failed. */
    private void showNotConnected() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(mainActivity, "未连接", Toast.LENGTH_SHORT).show();
    }

    //开始连接融云
    private void connectRongIM(String result) {
        // Stores the whole raw JSON through ChatroomStatus before the token is pulled out on the
        // next line.
        ChatroomStatus.saveLoginResult(result);
        // The token comes from UserBean's data. The callback's outcomes either end the chain with
        // showNotConnected or continue through onConnectSuccess.
        RongChatManager.connect(new Gson().fromJson(result, UserBean.class).getData().getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                onConnectSuccess(s);

            }

            @Override
            public void onTokenIncorrect() {
                Log.i("ceshirongshibai", "onTokenIncorrect");
                showNotConnected();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("ceshirongshibai", "connect error code = " + errorCode);
                showNotConnected();
            }

            // Not an override. It is a helper on the anonymous callback, called from onSuccess
            // with the connected user id.
            public void onConnectSuccess(String userId) {
                Log.i("chenggong", "connect error code = " + userId);
                // Registers the current user with RongChatManager, using the user info
                // ChatroomStatus returns for this id.
                RongChatManager.setCurrentUser(ChatroomStatus.getUserInfo(userId));

                // Checks the connection status again. Only CONNECTED goes on to joinLive; any
                // other status closes the dialog and shows "未连接".
                if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    joinLive();
                    Log.i("chenggonglianjie", "connect error code = " + userId);
                } else {
                    Log.i("chenggonglianjieshibai", "connect error code = " + userId);
                    showNotConnected();
                }
            }
        });
    }

    //加入直播
    private void joinLive() {
        final HashMap<String, String> queryMap = new HashMap<>();
        // Uses the trade id of the message that was tapped as the live_id parameter.
        queryMap.put("live_id", selectedMsg.getTrade_id());

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(queryMap).
                a("live-gateway.example").
                b("/video/join_live").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                // Dismissed first, so the dialog closes whether the body then parses, reports
                // another code, or throws.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

                    RoomIdBean roomIdBean = new Gson().fromJson(result, RoomIdBean.class);
                    // Code "200" opens the detail page. Any other code shows the server's msg as a
                    // toast.
                    if (roomIdBean.getCode().equals("200")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", roomIdBean.getData().getUrl());
                        bundle.putString("title", roomIdBean.getData().getTitle());
                        // Concatenating with "" turns the time value into a string, whatever its
                        // type.
                        bundle.putString("time", roomIdBean.getData().getTime() + "");
                        bundle.putString("video_id", roomIdBean.getData().getRoom_id());

                        bundle.putString("live_id", selectedMsg.getTrade_id());

                        bundle.putString("status", roomIdBean.getData().getStatus());

                        bundle.putString("last", roomIdBean.getData().getLast());

                        // The bundle keys url, title, time, video_id, live_id, status and last are
                        // passed to VideoLiveDetailFragment through the getFragmentBean builder.
                        getFragmentBean().setFragment(new VideoLiveDetailFragment()).setBundle(bundle).commit();
                    } else {
                        Toast.makeText(mainActivity, roomIdBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the dialog was already closed above.
                    e.printStackTrace();
                }
            }
        });
    }
}
