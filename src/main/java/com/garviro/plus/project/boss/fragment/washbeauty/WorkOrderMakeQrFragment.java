/*
 * Shows a work order's share QR code and sends a composed share card through WXShare. loadData
 * starts two requests: fetchShareInfo fills shareInfo and loads the QR image into imgMakeQrcode,
 * and fetchOrderDetail only records carNumber, which the card uses when the share data has no car
 * number. A share tap either shares at once or refetches with the loading dialog, and
 * parseShareInfo then shares through shareOnceShown when the image arrives. showShareImage
 * inflates a card that is never attached to a window, copies the QR drawable and share fields into
 * it, lays it out at screen width and renders it to a white-backed bitmap. The two other buttons
 * open SeeWorkOrderFragment or KeepAccountFragment with the ordercode argument.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentJscWorkorderMakeqrcodeBinding;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.garviro.plus.project.boss.bean.washbeautybean.ShareInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 工单二维码模块Fragment
 */

public class WorkOrderMakeQrFragment extends BaseFragment {
    /**
     * shareInfo stays null until a share-info response with code "200" is parsed. Sharing checks
     * it and the QR image to decide whether to fetch first.
     */
    private FragmentJscWorkorderMakeqrcodeBinding binding;
    private ShareInfoBean shareInfo;
    /**
     * Starts empty and changes only after a successful order-detail response; openKeepAccount
     * forwards it, and showShareImage falls back to it when the share data's car number is empty.
     */
    private String carNumber="";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_workorder_makeqrcode, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks(){
        // Only the first click in each one-second window passes: taps at 0 ms and 600 ms give one
        // event, and a tap at 1100 ms gives another. Handlers run on the main thread, where
        // fragments are added.
        RxView.clicks(binding.btnBackWorkBench).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())//解决重复点击问题
                .subscribe((p) -> {
                    openKeepAccount();
                });
        RxView.clicks(binding.btnSeeWorkOrder).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())//解决重复点击问题
                .subscribe((p) -> {
                    openQrDetail();
                });
        RxView.clicks(binding.llShareWx).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())//解决重复点击问题
                .subscribe((p) -> {
                    onShareClicked();
                });
    }

    /**
     * Before the share info and its QR image have loaded, a tap fetches them with the loading
     * dialog. parseShareInfo then starts the share itself once the image is shown. Later taps
     * share directly.
     */
    private void onShareClicked() {
        // The drawable check also catches a QR load that failed or has not finished while
        // shareInfo is already set.
        if (shareInfo == null || binding.imgMakeQrcode.getDrawable() == null) {
            fetchShareInfo(true);//调用完成会直接拉起分享
        } else {
            showShareImage();
        }
    }

    private void openQrDetail() {
        Bundle bundle = new Bundle();
        // Forwards this fragment's ordercode argument and adds flag "qr".
        bundle.putString("ordercode", getArguments().getString("ordercode"));
        bundle.putString("flag","qr");
        addFragment(new SeeWorkOrderFragment(),bundle);
    }

    // 返回工作台按钮响应事件
    private void openKeepAccount() {
        // Passes ordercode, reduce_fee and price through unchanged and adds carNumber, which is
        // still empty if the order-detail request has not succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("ordercode", getArguments().getString("ordercode"));
        bundle.putString("reduce_fee", getArguments().getString("reduce_fee"));
        bundle.putString("price", getArguments().getString("price"));
        bundle.putString("flag","qr");
        bundle.putString("type", "2");
        bundle.putString("carnum", carNumber);
        addFragment(new KeepAccountFragment(),bundle);
    }

    /**
     * showLoading picks both the progress UI and the outcome. True (a share tap) uses the dialog
     * and makes parseShareInfo share or show a toast. False (page load) moves stateLayout between
     * loading, error and content.
     */
    private void fetchShareInfo(boolean showLoading) {
        if (showLoading) {
            loadingDialog.show();
        } else {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ordercode", getArguments().getString("ordercode"));
        params.put("extra", "");
        // Sends the order code and an empty extra field to /order/get_share_info. Of the
        // callback's two overloads, the first receives an exception and the second a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.carservice.example")
                .b("/order/get_share_info")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // On failure the tap path only closes the dialog, while the page-load path
                        // switches to the error state.
                        if (showLoading) {
                            if (loadingDialog != null) loadingDialog.dismiss();
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }

                    @Override
                    public void a(c request, d response) {
                        // The progress UI is closed before parsing, so the content state shows
                        // even when the body later proves unusable.
                        if (showLoading) {
                            if (loadingDialog != null) loadingDialog.dismiss();
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                        parseShareInfo(response,showLoading);
                    }
                });
    }

    /**
     * Failures are only logged. carNumber then stays empty, and the page state is left to the
     * share-info request.
     */
    private void fetchOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordercode", getArguments().getString("ordercode"));
        params.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.carservice.example")
                .b("/order/order_detail")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        parseOrderDetail(response);
                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the share-info request drives stateLayout. The order-detail request runs alongside
        // it without touching the page state.
        fetchShareInfo(false);
        fetchOrderDetail();
    }

    /**
     * Any exception, such as a missing code key or a null data or order_info, is caught and
     * logged, and carNumber is left unchanged.
     */
    private void parseOrderDetail(d response) {
        try {
            String bodyString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Both the response's c() value and the JSON code field must equal 200. An empty body
            // is rejected before any JSON parsing.
            if (response.c() == 200 && !TextUtils.isEmpty(bodyString)) {
                JSONObject jsObj = new JSONObject(bodyString);
                String code = jsObj.getString("code");
                if (TextUtils.equals(code, "200")) {
                    // The body is parsed a second time, now by Gson, only after the code check
                    // passes.
                    OrderDetailBean shareInfoBean = new Gson().fromJson(bodyString, OrderDetailBean.class);
                    carNumber = shareInfoBean.getData().getOrder_info().getCar_number();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享数据处理
     *
     * @param response
     */
    private void parseShareInfo(d response, boolean showImage) {
        // Set to true only when the tap path reaches the code-200 branch without an exception.
        // Otherwise the tap path ends with the failure toast below.
        boolean shared = false;
        try {
            String bodyString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(bodyString)) {
                JSONObject jsObj = new JSONObject(bodyString);
                String code = jsObj.getString("code");
                if (code.equals("200")) {
                    // shareInfo is replaced only on success, so a failed refetch keeps any earlier
                    // value.
                    shareInfo = new Gson().fromJson(bodyString, ShareInfoBean.class);
                    if (shareInfo.getData().getUrl() != null) {
                        // A null URL skips the load and leaves whatever drawable the view already
                        // holds.
                        ImageLoader.getInstance().loadImage(shareInfo.getData().getUrl(), binding.imgMakeQrcode, true, showImage ? shareOnceShown : null);
                    }
                    // true only on the tap-initiated path, so the initial page load never opens a
                    // share by itself. With a QR image to load, shareOnceShown shares once it is
                    // shown, so the card copies it.
                    if (showImage) {
                        // For a null URL no load was started, so shareOnceShown would never fire,
                        // and the share has to happen here with the current drawable.
                        if (TextUtils.isEmpty(shareInfo.getData().getUrl())) showShareImage();
                        shared = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on the tap path when the status check, the code check or parsing fails; for
        // example, code "500" leaves shared false and shows the toast.
        if (showImage && !shared) {
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
        }
    }

    /** Shares once the QR image is in imgMakeQrcode; a failed load tells the user. */
    private final RequestListener<Drawable> shareOnceShown = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide still pass the failure to the target, so its normal error
            // handling runs.
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // The view takes the image right after this returns, so the share is posted.
            binding.imgMakeQrcode.post(() -> showShareImage());
            // Returning false lets Glide set the drawable on the view. Returning true would leave
            // imgMakeQrcode unchanged, and the posted share would copy the old drawable.
            return false;
        }
    };

    /**
     * Needs shareInfo to be set, because its data supplies all of the card's text.
     */
    private void showShareImage() {
        final int screenWidth;
        final int screenHight;
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width fixes the card's width. The height is used only in the first layout
        // pass of measureAndLayout.
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        screenHight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        final View v = LayoutInflater.from(mainActivity).inflate(R.layout.share_img, null, false);
        ImageView mImg = (ImageView) v.findViewById(R.id.ivShareCode);
        TextView tvFStoreName = (TextView) v.findViewById(R.id.tvFStoreName);
        TextView tvFProjectNumber = (TextView) v.findViewById(R.id.tvFProjectNumber);
        TextView tvFPartsNumber = (TextView) v.findViewById(R.id.tvFPartsNumber);
        TextView tvFCarNumber = (TextView) v.findViewById(R.id.tvFCarNumber);
        TextView tvFOpenTime = (TextView) v.findViewById(R.id.tvFOpenTime);
        TextView tvTitleTime = (TextView) v.findViewById(R.id.tvTitleTime);
        TextView tvFOrderStatus = (TextView) v.findViewById(R.id.tvFOrderStatus);
        TextView tvFTitle = (TextView) v.findViewById(R.id.tvFTitle);
        // For a BitmapDrawable this is the view's own bitmap, so the card shows the same pixels
        // the page shows.
        mImg.setImageBitmap(drawableToBitmap(binding.imgMakeQrcode.getDrawable()));
        tvFTitle.setText(shareInfo.getData().getTitle());
        tvTitleTime.setText(shareInfo.getData().getDate());
        tvFOrderStatus.setText(shareInfo.getData().getStatus());
        tvFOpenTime.setText(shareInfo.getData().getCreate_time());
        tvFCarNumber.setText(TextUtils.isEmpty(shareInfo.getData().getCar_number()) ? carNumber : shareInfo.getData().getCar_number());
        // An empty count shows 无. Otherwise a unit is appended: a parts count "3" becomes 3个, and
        // a sub count "2" becomes 2项.
        if (TextUtils.isEmpty(shareInfo.getData().getParts_count())) {
            tvFPartsNumber.setText("无");
        } else {
            tvFPartsNumber.setText(String.format("%s个", shareInfo.getData().getParts_count()));
        }
        if (TextUtils.isEmpty(shareInfo.getData().getSub_count())) {
            tvFProjectNumber.setText("无");
        } else {
            tvFProjectNumber.setText(String.format("%s项", shareInfo.getData().getSub_count()));
        }
        tvFStoreName.setText(shareInfo.getData().getStore_name());
        // The inflated view is never attached to a window, so it has zero size until it is
        // measured and laid out. A zero size would make Bitmap.createBitmap throw in
        // viewToBitmap.
        measureAndLayout(v, screenWidth, screenHight);
        WXShare wxShare = new WXShare(mainActivity);
        // The rendered card, not the bare QR image, is shared with SCENE_SESSION.
        wxShare.shareImage(WXShare.SCENE_SESSION, viewToBitmap(v));
    }


    /**
     * Only BitmapDrawable and NinePatchDrawable are converted; any other drawable, or null, gives
     * null. A BitmapDrawable's backing bitmap is returned as is, with no new bitmap drawn.
     */
    private Bitmap drawableToBitmap(final Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // A translucent nine-patch needs ARGB_8888 to keep its alpha. An opaque one uses
            // RGB_565, at 2 bytes per pixel instead of 4.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE
                            ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before drawing, because a drawable's default bounds are empty and
            // it would paint nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 布局layout
     *
     * @param v
     * @param width
     * @param hight
     */
    private void measureAndLayout(View v, int width, int hight) {

        v.layout(0, 0, width, hight);

        // Width is fixed at the screen width, and height may grow up to 10000 pixels. For example,
        // width 1080 with content needing 1600 pixels measures 1080x1600, even on a shorter
        // screen.
        int measuredWidth = View.MeasureSpec
                .makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);

        v.measure(measuredWidth, measuredHeight);

        // The final layout uses the measured size, which viewToBitmap reads back through getWidth
        // and getHeight.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }

    /**
     * 将View绘制到白色背景的Bitmap上
     */
    private Bitmap viewToBitmap(View view) {
        // The size comes from the last layout, so measureAndLayout must run first.
        int w = view.getWidth();
        int h = view.getHeight();
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1600 card needs about 6.9 MB.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return bitmap;
    }
}
