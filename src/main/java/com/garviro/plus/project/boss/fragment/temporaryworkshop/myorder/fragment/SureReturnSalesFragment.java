/*
 * Collects a return request for purchased parts and submits it. The parts list and the order
 * detail arrive in the fragment arguments. The user picks a return reason from a bottom popup
 * filled by a server request, types or dictates a description, and attaches photos and a video. On
 * submit, attached media are first uploaded through one ImageUploader per file, and the request is
 * sent only once every upload has called back, carrying the uploaded URLs in its return_info JSON.
 * Shared fields tie the steps together: reasonId and reasonName are preset from the first server
 * reason and overwritten by a pick, selectedMedia feeds the grid and the upload list, and
 * uploadImages holds the URLs read by the JSON builder.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentSureReturnBinding;
import com.garviro.plus.project.boss.bean.urlbean.UploadFileBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.picture.PictureHelper;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.DiolagAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.OrderDetailsNextAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.ReturnWhyBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.Image2VideoAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.UploadImageBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ImageUploader;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Uses the inherited mainActivity, stateLayout, loadingDialog and permissionHelper fields
 * throughout its handlers.
 */
public class SureReturnSalesFragment extends BaseFragment {

    /**
     * Every view access goes through this binding, so it must be set in createContentView before
     * any click or callback fires.
     */
    private FragmentSureReturnBinding binding;
    /**
     * Parts chosen for return, read from the "return_list" argument, shown by showOrderInfo and
     * serialised by buildReturnPartsJson; it stays null when the arguments lack that key.
     */
    private ArrayList<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> returnList;

    /**
     * Supplies the first supplier's logo, name and phone, and the purchase_code sent on submit.
     */
    private MyOrderDetailsBean orderDetail;

    /**
     * Both start empty, are preset to the first reason when the reason list loads, and are
     * replaced when the user picks another; they are sent as reason_id and reason_name.
     */
    private String reasonId = "";//退货原因ID
    private String reasonName = "";//退货原因
    /**
     * Root of the reason popup layout, also used as the anchor view for showAtLocation.
     */
    private View dialogView;
    private RecyclerView popContentsList;
    private DiolagAdapter reasonAdapter;
    private PopupWindow reasonPopup;
    private TextView passButton;
    private ImageView backImage;
    private ImageView icBackImage;
    private View successView;

    /**
     * Confirmation popup, built in setupSuccessPopup and shown only from handleSubmitResponse
     * after a successful submit.
     */
    private PopupWindow successPopup;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sure_return, container, false);
        // bindClicks() must run before setupReasonViews(): it calls setupReasonPopup(), which creates
        // popContentsList, backImage, icBackImage and passButton, and those fields are used right
        // after.
        bindClicks();
        setupReasonViews();

        return binding.getRoot();
    }


    /**
     * Runs from loadData only when the arguments carry "return_list", and reads index 0 of the
     * supplier list, so that list needs at least one entry.
     */
    private void showOrderInfo() {
        ImageLoader.getInstance().loadImage(orderDetail.getData().getSupplier_info().get(0).getSupplier_logo(), binding.srImage, true);
        binding.srName.setText(orderDetail.getData().getSupplier_info().get(0).getSname());

        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.contents.setLayoutManager(manager);
        OrderDetailsNextAdapter nextAdapter = new OrderDetailsNextAdapter(R.layout.item_sales_return_item, null);
        nextAdapter.setReturnMode(true);
        binding.contents.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the surrounding page rather than on its
        // own, as in the media grid.
        binding.contents.setNestedScrollingEnabled(false);
        binding.contents.setAdapter(nextAdapter);
        nextAdapter.setNewData(returnList);

    }

    /**
     * Second half of view setup: it builds the success popup, attaches the reason adapter to the
     * list that setupReasonPopup created, counts description characters and handles reason picks.
     */
    private void setupReasonViews() {
        setupSuccessPopup();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        popContentsList.setLayoutManager(linearLayoutManager);
        reasonAdapter = new DiolagAdapter(R.layout.item_pop_sales, null);
        popContentsList.setAdapter(reasonAdapter);

        binding.editContents.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live character counter: typing "abc" sets valueNumber to "3". setText from voice
                // input also passes through here, so the count stays in step.
                int number = s.length();
                binding.valueNumber.setText(number + "");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //订单原因的回调
        reasonAdapter.setOnSelectListener(new DiolagAdapter.OnSelectListener() {
            @Override
            public void onSelect(String name, String id) {
                // A pick overwrites the preset first reason, so the text in why is always what
                // buildReturnInfoJson sends.
                reasonId = id;
                reasonName = name;
                binding.why.setText(reasonName);
                //移除这个pop
                reasonPopup.dismiss();
            }
        });
    }


    /**
     * One entry per selected file, rebuilt on each upload run; an entry gets its URL only if its
     * upload succeeds.
     */
    private ArrayList<UploadImageBean> uploadImages = new ArrayList<>();
    /**
     * Checked against the whole selectedMedia size, so an attached video also takes one of the
     * five slots.
     */
    private int maxImageCount = 5;//图片最大可选择数量
    private int maxVideoCount = 1;//视屏最大可选择数量
    /**
     * Media picked so far. Picker results are appended and deletions remove entries, and this list
     * drives the grid, the preview and the upload.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private Image2VideoAdapter imageAdapter;

    /**
     * 设置展示图片的recyclerView
     */
    private void setupImageGrid() {
        // The adapter and its listeners are created once, on the first picker result; later calls
        // only refresh the data.
        if (imageAdapter == null) {
            imageAdapter = new Image2VideoAdapter(R.layout.item_jsc_image_grid, null);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 4, GridLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(imageAdapter);
            imageAdapter.setListener(new Image2VideoAdapter.VideoActionListener() {
                @Override
                public void onItemClick(int position, LocalMedia bean) {


                    // Tapping a video plays it, while tapping an image opens the preview over all
                    // of selectedMedia at that position.
                    if (bean.getMimeType() == PictureMimeType.ofVideo()) {
                        PictureSelector.create(SureReturnSalesFragment.this)
                                .externalPictureVideo(bean.getPath());
                    } else if (bean.getMimeType() == PictureMimeType.ofImage()) {

                        PictureSelector.create(SureReturnSalesFragment.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectedMedia);

                    }

                }

                @Override
                public void onDelete(LocalMedia bean) {

                    // Removing from selectedMedia frees a photo slot for openMediaPicker; removing
                    // a video also resets the adapter's video count to 0, which lets the video
                    // button pick again.
                    selectedMedia.remove(bean);
                    imageAdapter.setNewData(selectedMedia);

                    if (bean.getMimeType() == PictureMimeType.ofVideo()) {
                        imageAdapter.setVideoCount(0);
                    }
                }
            });

        }

        imageAdapter.setNewData(selectedMedia);
    }


    /**
     * The popup is neither focusable nor outside-touchable, and in this code only its own button
     * dismisses it.
     */
    private void setupSuccessPopup() {
        successView = View.inflate(getActivity(), R.layout.pop_return_success, null);
        successPopup = new PopupWindow(successView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btn = successView.findViewById(R.id.dia_back);

        successPopup.setBackgroundDrawable(new BitmapDrawable());
        successPopup.setFocusable(false);
        successPopup.setOutsideTouchable(false);
        successPopup.setTouchable(true);

        successPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Undoes the 0.6 dimming applied when the popup was shown.
                setWindowAlpha(1);
            }
        });

        // Only the first tap per second counts, so a double tap cannot pop the stack twice. The
        // pop removes ReturnOrderSalesFragment as well, and the CommonBean event lets subscribers
        // react to the finished return.
        RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            popToTag(ReturnOrderSalesFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
            EventBus.getDefault().post(new CommonBean("xiao", "return"));

            successPopup .dismiss();
        });
    }

    /**
     * 退货原因
     */
    private void setupReasonPopup() {
        // Keeps the list and the three close controls in fields; bindClicks wires the controls and
        // setupReasonViews fills the list, so this method has to run before both of them use those
        // fields.
        dialogView = View.inflate(getActivity(), R.layout.dialog_pop, null);

        popContentsList = (RecyclerView) dialogView.findViewById(R.id.pop_contents);

        passButton = dialogView.findViewById(R.id.passs);
        backImage = dialogView.findViewById(R.id.back);
        icBackImage = dialogView.findViewById(R.id.ic_back);

        // Full width and wrapped height, shown at the screen bottom by showReasonPopup.
        reasonPopup = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reasonPopup.setFocusable(true);
        reasonPopup.setTouchable(true);
        reasonPopup.setBackgroundDrawable(new BitmapDrawable());

        reasonPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Restores full brightness after the 0.8 dimming from showReasonPopup, whichever
                // control closed the popup.
                setWindowAlpha(1);
            }
        });
    }


    /**
     * 设置屏幕背景透明度
     * <p>
     * 0.0-1.0
     */
    private void setWindowAlpha(float alpha) {

        // Alpha is set on the whole activity window, so 0.8 or 0.6 dims everything behind a popup
        // until a dismiss listener sets it back to 1. getActivity() is dereferenced, so the
        // fragment must be attached.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();

        layoutParams.alpha = alpha;

        getActivity().getWindow().setAttributes(layoutParams);

    }


    @Override
    public void loadData() {
        // The order detail is read together with the list, without its own key check.
        if (getArguments() != null) {
            if (getArguments().containsKey("return_list")) {
                returnList = (ArrayList<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean>) getArguments().getSerializable("return_list");
                orderDetail = (MyOrderDetailsBean) getArguments().getSerializable("order_detail");

                showOrderInfo();
            }
        }

        //获取退货原因
        requestReturnReasons();

    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is the tag, the same object passed into both request chains below.
        return this;
    }

    /**
     * 点击事件的点击
     */
    private void bindClicks() {

        //初始化弹窗退货原因
        setupReasonPopup();

        // 点击返回键返回上一页
        RxView.clicks(binding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());

        RxView.clicks(binding.reBottom).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {

            // 底部退货原因弹窗
            showReasonPopup();
        });

        // Both back icons and the pass button close the reason popup without changing the current
        // reason.
        RxView.clicks(backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {

            // 关闭退货原因弹窗
            reasonPopup.dismiss();

        });

        RxView.clicks(icBackImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {

            // 关闭退货原因弹窗
            reasonPopup.dismiss();

        });

        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消这个窗口
                reasonPopup.dismiss();
            }
        });

        //添加故障描述
        RxView.clicks(binding.imageYuyin).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            //语音输入
            showFaultInput();
        });

        //一键拨号
        RxView.clicks(binding.llTel).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // The call dialog's ACTION_CALL needs the CALL_PHONE permission, so it opens only once
            // granted.
            permissionHelper.requestCallPhone(() -> callSupplier());
        });

        // 拍照
        RxView.clicks(binding.takePhone).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // true opens the photo picker and false the video picker; both first check the
            // remaining slots.
            openMediaPicker(true);

        });
        // 录像
        RxView.clicks(binding.takeLuxiang).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            openMediaPicker(false);

        });

        // 提交退货
        RxView.clicks(binding.next).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // With media attached, the uploads run first and their last callback calls
            // submitReturn(false), since the loading dialog is already showing. Without media the
            // request goes out at once and opens the dialog itself.
            if (selectedMedia.size() > 0) {
                uploadImages();

            } else {
                submitReturn(true);
            }
        });

    }

    /**
     * Dims the window to 0.8 and shows the reason popup at the bottom; its dismiss listener undoes
     * the dimming.
     */
    public void showReasonPopup() {
        //弹出窗口出现背景变化为半透明
        setWindowAlpha(0.80f);
        reasonPopup.showAtLocation(dialogView, Gravity.BOTTOM, 0, Gravity.CENTER);
        reasonPopup.update();
    }

    private void showFaultInput() {
        // The voice dialog opens only from the permissionHelper.request callback.
        permissionHelper.request(() -> showFaultDialog());
    }

    private void showFaultDialog() {
        PressVoiceDialog build = new PressVoiceDialog(mainActivity);
        build.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String results) {
                build.dismiss();

                // A result replaces the whole description rather than appending to it, and the
                // cursor moves to its end.
                binding.editContents.setText(results);
                binding.editContents.setSelection(results.length());

            }
        });
        build.show();
        build.setDisplayText("按住说出你想要添加的故障描述");
        Window dialogWindow = build.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 宽高

    }

    /**
     * 请求退货原因
     */
    public void requestReturnReasons() {
        // Shows the loading state and sends an empty parameter map. A failure switches to the
        // error state. Any response switches to content before parsing, so a bad body still leaves
        // the page visible.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> whyMap = new HashMap<>();

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("stock-api.example")
                .b("/order/purchase/get_return_reason")
                .b(whyMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState); // 错误
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState); //数据
                            handleReasonResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends purchase_code, return_purchase_parts and return_info. openLoading is false after
     * uploads because uploadImages already showed the dialog, and both callbacks dismiss it.
     */
    public void submitReturn(boolean openLoading) {
        if (openLoading) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();

        putNonNull(params, "purchase_code", orderDetail.getData().getPurchase_info().getPurchase_code());
        //需要返回的零配件
        String parts = buildReturnPartsJson();
        //退货原因和描述
        String returnInfo = buildReturnInfoJson();

        putNonNull(params, "return_purchase_parts", parts);
        putNonNull(params, "return_info", returnInfo);

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("stock-api.example")
                .b("/order/purchase/save_return_purchase")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // The form keeps its reason, description and media, so the user can submit
                        // again.
                        loadingDialog.dismiss();
                        e.printStackTrace();
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            handleSubmitResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 生成退货零配件的json字符串
     */
    private String buildReturnPartsJson() {
        // Each part becomes one object with name, num and id, so two parts give a two-element
        // array.
        JSONArray partsArray = new JSONArray();
        JSONObject jo;
        for (int i = 0; i < returnList.size(); i++) {
            jo = new JSONObject();
            jo.put("name", returnList.get(i).getName());
            jo.put("num", returnList.get(i).getNum());
            jo.put("id", returnList.get(i).getId());

            partsArray.add(jo);

        }
        return partsArray.toJSONString();
    }

    /**
     * 构建退货原因和描述的json字符串
     */
    private String buildReturnInfoJson() {
        // Only uploads that got a URL are collected: if three files were sent and one failed,
        // image holds two URLs.
        JSONArray partsArray = new JSONArray();
        for (int i = 0; i < uploadImages.size(); i++) {
            if (!TextUtils.isEmpty(uploadImages.get(i).getUploadUrl())) {
                partsArray.add(uploadImages.get(i).getUploadUrl());
            }
        }

        JSONObject jo = new JSONObject();
        // reason_id and reason_name stay empty strings if the reason list never loaded and nothing
        // was picked.
        jo.put("reason_id", reasonId);
        jo.put("reason_name", reasonName);
        // Trimmed, so whitespace-only text is sent as an empty problem_desc.
        String content = binding.editContents.getText().toString().trim();

        jo.put("problem_desc", content);
        jo.put("image", partsArray);

        return jo.toJSONString();
    }


    /**
     * 已结束的上传数量
     */
    private int uploadCount = 0;

    /**
     * Starts one ImageUploader per selected file in a single loop. Each uploads the picker's
     * compress path with the uploader's own compression turned off.
     */
    private void uploadImages() {
        loadingDialog.show();
        uploadCount = 0;
        uploadImages.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            UploadImageBean bean = new UploadImageBean();
            bean.setPath(selectedMedia.get(i).getCompressPath());

            uploadImages.add(bean);

        }

        for (UploadImageBean bean : uploadImages) {
            String mCurrentPhotoPath = bean.getPath();
            ImageUploader imageUploader = new ImageUploader(mainActivity);
            imageUploader.setCompressEnabled(false);

            // Type 1 is handled as a failure and shows any message. Other types are parsed as an
            // UploadFileBean, and the URL is stored on this file's bean.
            imageUploader.setCallback((type, object) -> {
                uploadCount++;

                if (type == 1) {
                    //失败
                    if (!TextUtils.isEmpty(object)) {
                        ToastUtil2.showToast(mainActivity, object);
                    }
                } else {
                    //解析数据
                    UploadFileBean urlBean = JSON.parseObject(object, UploadFileBean.class);
                    bean.setUploadUrl(urlBean.getData().getFileurl());
                }

                // Only the last callback reaches this point, whatever order they arrive in, so the
                // submit goes out once, and files that failed simply carry no URL.
                if (uploadCount == uploadImages.size()) {
                    // 当全部上传完毕后,删除缓存文件
                    PictureFileUtils.deleteExternalCacheDirFile(mainActivity);

                    //全部上传结束提交信息
                    submitReturn(false);

                }

            });

            imageUploader.upload("image", mCurrentPhotoPath);
        }
    }


    /**
     * 提交成功
     */
    private void handleSubmitResponse(d response) {
        try {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // The success popup appears only when both the HTTP status and the body's "code" are
            // 200. Otherwise a failure message is shown.
            if (response.c() == 200) {
                // A 200 with an empty body shows nothing; the loading dialog is already closed.
                if (!TextUtils.isEmpty(body)) {
                    org.json.JSONObject object = new org.json.JSONObject(body);
                    String status = object.getString("code");
                    if (status.equals("200")) {

                        // Dims to 0.6 and centres the confirmation on the fragment root; its
                        // dismiss listener restores full alpha.
                        setWindowAlpha(0.60f);

                        successPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
                        successPopup.update();
                    } else {
                        // A server rejection shows the body's msg, or "提交失败" when msg is absent.
                        ToastUtil2.showToast(mainActivity, object.optString("msg", "提交失败"));
                    }

                }

            } else {
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the list only when response.c() returns 200 and the body's code is "200". getString
     * throws when code or msg is missing, and the catch only logs it, so the list is left
     * unchanged.
     */
    private void handleReasonResponse(d response) {
        if (response.c() == 200) {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, body);
            if (body != null) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(body);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {

                        ReturnWhyBean whyBean = new Gson().fromJson(body, ReturnWhyBean.class);

                        //设置第一个数据
                        reasonAdapter.setNewData(whyBean.getData());
                        // Preselects the first reason so a submit carries one even when the popup
                        // is never opened.
                        reasonId = whyBean.getData().get(0).getId();
                        reasonName = whyBean.getData().get(0).getOption();
                        binding.why.setText(reasonName);

                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Kept between calls; it changes only when the order detail has a non-empty number.
     */
    String supplierMobile = "";

    /**
     * Shows the number in a confirmation dialog and starts an ACTION_CALL intent on 拨打. It is
     * called from the permission callback, so dialing happens only after the grant.
     */
    private void callSupplier() {
        if (orderDetail != null) {
            if (!TextUtils.isEmpty(orderDetail.getData().getSupplier_info().get(0).getMobile())) {
                supplierMobile = orderDetail.getData().getSupplier_info().get(0).getMobile();
            }
        }

        // With no number, a "联系方式为空" toast appears instead of the dialog.
        if (TextUtils.isEmpty(supplierMobile)) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
            dialog.setTitle("拨打电话");
            dialog.setMessage(supplierMobile);
            dialog.setCancelable(true);
            dialog.setPositiveButton("拨打", (dialogs, which) -> {

                Intent phone = new Intent("android.intent.action.CALL");
                phone.setData(Uri.parse("tel:" + supplierMobile));
                startActivity(phone);

                dialogs.dismiss();
            });
            dialog.setNegativeButton("取消", (dialog1, which) -> {

                // 取消按钮事件
                dialog1.dismiss();
            });
            dialog.create().show();
        }
    }


    /**
     * 打开视屏或者照片选择器
     *
     * @param isPhone true 打开照片选择器
     */
    private void openMediaPicker(boolean isPhone) {
        // Photo slots left are 5 minus everything selected: three files leave 2, and five leave 0,
        // which blocks the picker.
        int surplus = this.maxImageCount - selectedMedia.size();

        if (isPhone) {
            //拍照
            // 图片是否超过最大数
            if (surplus <= 0) {
                ToastUtil2.showToast(mainActivity, String.format("最多只能添加%s张照片哦", maxImageCount));
                return;
            }
        } else {
            //视频
            // 视屏是否超过最大数
            surplus = imageAdapter == null ? 1 : imageAdapter.getVideoCount() - 1 >= 0 ? 0 : 1;

            if (surplus == 0) {
                ToastUtil2.showToast(mainActivity, String.format("最多只能添加%s个视频哦", maxVideoCount));
                return;
            }

        }


        // The picked files come back through onActivityResult.
        PictureHelper.openMediaPicker(this, surplus, isPhone ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only successful results for PictureConfig.CHOOSE_REQUEST are handled; a cancelled pick
        // leaves selectedMedia unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片，视频,音频选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(result);

                // Appends rather than replaces, so repeated picks build up to the limits that
                // openMediaPicker checks.
                selectedMedia.addAll(images);

                setupImageGrid();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteCacheDirFile(mainActivity); // 清理旧的图片录像缓存
    }


}
