/*
 * Shows the details of one inquiry and lets the user share it or go on to edit a quote. loadData
 * reads the inquiry code and category from the arguments and, when the code is non-empty, calls
 * loadDetails. Its response is parsed by parseDetailsResponse into detailsBean and the vin,
 * carType, brandImg, remark and parts fields. Those fields are shared state: the additional-text
 * click does nothing until detailsBean is set, then passes them on to EditorTakePriceFragment.
 * Sharing sends a separate request, and parseShareResponse downloads the share image on a worker
 * thread before handing it to WXShare with the link data.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentTakepricedetailesBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.TakePriceDetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.ShareBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @描述 报价详情
 */
public class TakePriceDetailsFragment extends BaseFragment {
    private FragmentTakepricedetailesBinding binding;
    /**
     * Inquiry code read from the "brandid" argument; it is sent as inquiry_code in both requests
     * and forwarded to the editor.
     */
    private String inquiryCode;
    private TakePriceDetailsAdapter adapter;
    /**
     * Read from the "leixing" argument and only forwarded to the editor; it is null when the
     * caller's bundle has no such key, as with the bundle the search screen builds.
     */
    private String category;
    /**
     * Null until a details response whose body code is "200" has been parsed; the editor click
     * checks it so the editor never opens before the data exists.
     */
    private TakePriceDetailsBean detailsBean;
    private String vin;
    private String brandImg;
    private String remark;
    /**
     * Always sent as the "one" value to the editor; nothing in this class changes it.
     */
    private String oneFlag = "1";
    private String carType;
    /**
     * Replaced with the parsed parts on success and sent to the editor as a single JSON string.
     */
    private List<TakePriceDetailsBean.DataBean.PartsBean> parts = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the click bindings and the list set-up below, because both
        // read its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_takepricedetailes, container, false);
        bindClickEvents();
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * describe: 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(layoutManager);
        // The adapter starts with no data; parseDetailsResponse fills it through setNewData.
        adapter = new TakePriceDetailsAdapter(R.layout.item_take_price_details, null);
        binding.contentsList.setAdapter(adapter);
        binding.contentsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData() {
        // 取值
        inquiryCode = getArguments().getString("brandid");
        category = getArguments().getString("leixing");
        // If the "brandid" argument is empty or missing, no request is made.
        if (!TextUtils.isEmpty(inquiryCode)) {
            loadDetails();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // can't pop twice or fire two share requests.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());
        RxView.clicks(binding.textShare).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> requestShare());
        RxView.clicks(binding.additionalText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The bundle reads the invoice type from detailsBean, so the editor can only open
            // after a successful details load.
            if (detailsBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("brandid", inquiryCode);
            bundle.putString("one", oneFlag);
            bundle.putString("vin", vin);
            bundle.putString("leixing", category);
            bundle.putString("type", carType);
            bundle.putString("img", brandImg);
            bundle.putString("status", detailsBean.getData().getInvoice_type());
            // The parts list travels as one Gson JSON string under "result".
            bundle.putString("result", new Gson().toJson(parts));
            getFragmentBean().setAliasName("EditorTakePriceFragment")
                    .setFragment(new EditorTakePriceFragment())
                    .setAddToBackStack(true)
                    .setBundle(bundle)
                    .commit();
        });
    }

    /**
     * describe: 请求分享
     */
    private void requestShare() {
        // Both callback overloads dismiss the dialog before any parsing, so it closes even if
        // parsing throws.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("inquiry_code", inquiryCode);
        // Sends inquiry_code to the share_inquiry path; the result arrives in one of the two
        // overloads below.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("parts-api.example")
                .b("/inquiry/inquiry/share_inquiry").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
            }

            @Override
            public void a(c request, d response) {
                try {
                    loadingDialog.dismiss();
                    parseShareResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from parseShareResponse other than the JSONException it
                    // catches itself ends up here and produces a retry toast.
                    ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
                }
            }
        });
    }

    /**
     * describe: 加载报价详情
     */
    public void loadDetails() {
        // The loading state covers the screen until one of the callback overloads replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("inquiry_code", inquiryCode);
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).a("parts-api.example")
                .b("/inquiry/inquiry/inquiry_info").a(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                try {
                    // Content is shown before parsing, so a response that fails the checks in
                    // parseDetailsResponse leaves the content layout with empty views and no error
                    // state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    parseDetailsResponse(response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * describe: 解析详情响应
     * param response
     */
    private void parseDetailsResponse(d response) {


        // The body is parsed only when response.c() returns 200; any other value does nothing
        // here.
        if (response.c() == 200) {
            String responseStr = null;

            responseStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            Logs.Log("VerifyResult", responseStr);
            if (responseStr != null) {

                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // getString throws JSONException if "code" or "msg" is missing; the exception
                    // is caught below and only logged.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    // The body's code is compared as a string, and org.json's getString turns a
                    // numeric 200 into "200", so either form matches.
                    if (TextUtils.equals("200", code)) {
                        detailsBean = new Gson().fromJson(responseStr, TakePriceDetailsBean.class);//解析数据

                        // receive_info is itself a JSON string inside data, so Gson decodes it a
                        // second time into ReceiveInfoBean. If it is null, Gson returns null, the
                        // next lines throw, and loadDetails' catch only logs the exception.
                        TakePriceDetailsBean.DataBean.ReceiveInfoBean receiveInfo = new Gson().fromJson(detailsBean.getData().getReceive_info(), TakePriceDetailsBean.DataBean.ReceiveInfoBean.class);
                        remark = detailsBean.getData().getRemark();
                        binding.takePeopleType.setText(receiveInfo.getReceive_man());
                        binding.takeNumberType.setText(receiveInfo.getReceive_tel());

                        //车辆信息
                        vin = detailsBean.getData().getVin();
                        binding.textVin.setText("VIN："+vin);
                        carType = detailsBean.getData().getCar_type();
                        binding.textCheName.setText(carType);
                        binding.timeText.setText(detailsBean.getData().getHope_receive_time());
                        binding.takePriceTime.setText(detailsBean.getData().getInquiry_dead_time());
                        binding.takeNameType.setText(detailsBean.getData().getRemark());
                        // Kept for the editor bundle; the adapter receives the same getParts
                        // result below.
                        parts = detailsBean.getData().getParts();
                        //父Adapter中数据填充
                        adapter.setNewData(detailsBean.getData().getParts());
                        // "0" shows no invoice, "1" a special invoice and "2" an ordinary invoice;
                        // any other value leaves the text as laid out.
                        if (detailsBean.getData().getInvoice_type().equals("0")) {
                            binding.fapiaoTypeText.setText("不开票");
                        } else if (detailsBean.getData().getInvoice_type().equals("1")) {
                            binding.fapiaoTypeText.setText("专票");
                        } else if (detailsBean.getData().getInvoice_type().equals("2")) {
                            binding.fapiaoTypeText.setText("普票");
                        }
                        binding.takeNameType.setText(remark);
                        // Stored so the editor receives the same image address used for the car
                        // image here.
                        brandImg = detailsBean.getData().getBrand_img();
                        //根据图片地址加载图片
                        ImageLoader.getInstance().loadImage(brandImg, binding.imageChe, true);
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * describe: 解析分享相应
     * param response
     */
    private void parseShareResponse(d response) {

        // Uses the same checks as the details parse; a body code other than "200" is dropped
        // without a message.
        if (response.c() == 200) {
            String responseStr = null;

            responseStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            Logs.Log("VerifyResult", responseStr);
            if (responseStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {

                        // The download below runs on a new thread because Android forbids network
                        // I/O on the main thread; shareBean is never reassigned, so the anonymous
                        // Runnable can read it.
                        ShareBean shareBean = new Gson().fromJson(responseStr, ShareBean.class);//解析数据
                        //分享给微信好友

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    url = new URL(shareBean.getData().getShare_img());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                // A malformed share_img address ends the thread quietly, so
                                // nothing is shared and no toast appears.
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
                                    // decodeStream returns null for data it cannot decode, and
                                    // that null is passed to shareMiniProgram as is.
                                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                                    WXShare wxShare = new WXShare(mainActivity);
                                    wxShare.shareMiniProgram(shareBean.getData().getWebpageUrl(), shareBean.getData().getApp_id(), shareBean.getData().getPath(), shareBean.getData().getOrder_url_title(), shareBean.getData().getWebpageUrl(), bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Toasts must be shown on the main thread, so the error toast
                                    // is posted there from the worker thread.
                                    mainActivity.runOnUiThread(() -> ToastUtil2.showToast(mainActivity, "网络错误,请重试..."));
                                } finally {
                                    // The stream and the connection are released whether or not
                                    // the share call succeeded.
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
