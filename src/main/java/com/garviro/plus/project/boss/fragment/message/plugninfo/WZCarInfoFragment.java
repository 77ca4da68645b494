/*
 * Shows the violation lookup result for the plate, VIN and engine number passed in the arguments,
 * and can send that result into a chat. loadData and the popText button both call queryWzInfo.
 * parseWzInfo turns the reply into infoBean with fastjson, hands the violation list to infoAdapter
 * or shows the empty layout, and records carType, plateColor and desc. sendToChat copies those
 * fields and the arguments into a MsgDataBean of type "6", posts it on the default EventBus inside
 * an EventBusPlugnSendBean and pops this page.
 */
package com.garviro.plus.project.boss.fragment.message.plugninfo;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentMsgWzInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.WZCarInfoAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnSendBean;
import com.garviro.plus.project.boss.bean.rongbean.WZCarInfoBean;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class WZCarInfoFragment extends BaseFragment {


    private FragmentMsgWzInfoBinding viewBinding;
    private WZCarInfoAdapter infoAdapter;
    /**
     * Set only by a "200" reply; sendToChat does nothing while it or its data is null.
     */
    private WZCarInfoBean infoBean;
    /**
     * Empty until a "200" reply, then text saying whether wz_info had entries. It is sent as the
     * chat item's desc.
     */
    private String desc = "";
    private String plateColor = "";
    private String carType = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_wz_info, container, false);
        bindListeners();
        return viewBinding.getRoot();
    }



    @Override
    public void loadData() {
        super.loadData();
        queryWzInfo();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    private void bindListeners() {
        // The title shows the plate number as passed in the arguments, not one returned by the
        // server.
        viewBinding.titleText.setText(getArguments().getString("car_number"));
        // 为dialog添加按键监听,取消请求并关闭
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key, not only back, cancels this fragment's OkHttp requests and dismisses
                // the dialog. Returning true consumes the key.
                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });
        //返回
        RxView.clicks(viewBinding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
        //重新查询
        RxView.clicks(viewBinding.popText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Re-querying sends the same arguments again and replaces infoBean only on a "200"
            // reply.
            queryWzInfo();
        });
        //发送聊天
        RxView.clicks(viewBinding.finishText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            sendToChat();
        });
        //违章列表
        infoAdapter = new WZCarInfoAdapter(R.layout.item_mk_car_wei, null);
        LinearLayoutManager module = new LinearLayoutManager(mainActivity);
        module.setOrientation(LinearLayoutManager.VERTICAL);

        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        viewBinding.wzRecycler.setLayoutManager(module);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so
        // updates need no full relayout of the list's parent.
        viewBinding.wzRecycler.setHasFixedSize(true);
        viewBinding.wzRecycler.setAdapter(infoAdapter);


    }

    /**
     * 发送聊天
     */
    private void sendToChat() {
        if (infoBean == null || infoBean.getData() == null) {
            return;
        }
        MsgDataBean bean = new MsgDataBean();
        bean.setCar_type(carType);
        bean.setType("6");
        // Appending "" turns content_id into a string whatever its declared type.
        bean.setC_id(infoBean.getData().getContent_id() + "");
        bean.setCar_number(getArguments().getString("car_number"));
        bean.setDesc(desc);
        bean.setUser_store_id(getArguments().getString("user_store_id"));
        bean.setVin(getArguments().getString("vin"));
        bean.setEngine_number(getArguments().getString("engine"));
        // The event is posted before popBack removes this page.
        EventBus.getDefault().post(new EventBusPlugnSendBean(1, 7, bean));
        popBack();
    }

    /**
     * 查询违章信息
     */
    private void queryWzInfo() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        // The "engine" argument is sent under the key engine_number; the other keys match their
        // argument names.
        putNonNull(params, "user_store_id", getArguments().getString("user_store_id"));
        putNonNull(params, "car_number", getArguments().getString("car_number"));
        putNonNull(params, "vin", getArguments().getString("vin"));
        putNonNull(params, "engine_number", getArguments().getString("engine"));
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this).b(params).a("gateway.backend.example").b("/order_query/query_wz")//
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content is shown before parsing, so a non-200 reply still shows the
                        // page, with the server msg as a toast.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            byte[] bytebody = response.a();
                            String body = new String(bytebody, com.alibaba.cloudapi.sdk.c.a.a);
                            parseWzInfo(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    private void parseWzInfo(String result) {
        try {
            if (result != null) {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // The whole body is parsed with fastjson here, while code and msg above were
                    // read with org.json.
                    infoBean = com.alibaba.fastjson.JSONObject.parseObject(result, WZCarInfoBean.class);
                    carType = infoBean.getData().getCar_type();
                    plateColor = infoBean.getData().getPlate_color();

                    List<WZCarInfoBean.DataBean.WzInfoBean> wz = infoBean.getData().getWz_info();
                    // A null or empty wz_info shows noDataLayout and sets desc to "无违章". Any
                    // entries replace the adapter data and set desc to "有违章".
                    if (wz != null && wz.size() > 0) {
                        infoAdapter.setNewData(infoBean.getData().getWz_info());
                        viewBinding.noDataLayout.setVisibility(View.GONE);
                        desc = "有违章";
                    } else {
                        desc = "无违章";
                        viewBinding.noDataLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }

    }

}
