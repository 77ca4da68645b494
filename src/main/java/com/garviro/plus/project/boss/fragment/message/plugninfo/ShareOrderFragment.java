/*
 * Builds a shareable image of an order card or report and sends it to WeChat through WXShare.
 * loadData starts requestShareData, and its response goes to parseShareData. A "200" reply fills
 * chatBean and loads the returned url image into ivFinishCode. Until chatBean is set, the confirm
 * button does nothing; after that, type "3" from the arguments picks the card layout and any other
 * type picks the report layout. Both share paths inflate a layout off screen, copy in the
 * ivFinishCode image and the chatBean fields, size it with measureView, draw it with captureView
 * and pass the bitmap to WXShare with SCENE_SESSION.
 */
package com.garviro.plus.project.boss.fragment.message.plugninfo;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMsgShareOrderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.ShareChatBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ShareOrderFragment extends BaseFragment {


    private FragmentMsgShareOrderBinding viewBinding;
    /**
     * Null until a "200" response is parsed. Both share methods call getData() on it without their
     * own check, so the null test in the confirm handler is what guards them.
     */
    private ShareChatBean chatBean;//分享信息



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_share_order, container, false);
        bindListeners();
        return viewBinding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        super.loadData();
        requestShareData();//分享信息
    }

    private void bindListeners() {
        //返回
        RxView.clicks(viewBinding.ivBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // throttleFirst keeps only the first click in each one-second window, so a double tap
            // pops back once.
            popBack();
        });
        //确定
        RxView.clicks(viewBinding.btGoOn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Clicks before the share data arrives, or after a failed or non-200 response, are
            // dropped here because chatBean is still null.
            if (chatBean == null) {
                return;
            }
            // The constant is compared first, so a missing type argument falls to the report
            // branch instead of throwing.
            if ("3".equals(getArguments().getString("type"))) {
                shareCardImage();
            } else {
                shareReportImage();
            }
        });

    }

    private void shareCardImage() {
        // The screen width in pixels becomes the exact width of the share image. The height is
        // only used for the first layout call in measureView.
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // It is inflated with a null parent, so this view is never attached to the window and
        // exists only to be drawn into a bitmap.
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.share_img, null, false);
        ImageView ivShareCode = (ImageView) view.findViewById(R.id.ivShareCode);
        TextView tvFStoreName = (TextView) view.findViewById(R.id.tvFStoreName);
        TextView tvFProjectNumber = (TextView) view.findViewById(R.id.tvFProjectNumber);
        TextView tvFPartsNumber = (TextView) view.findViewById(R.id.tvFPartsNumber);
        TextView tvFCarNumber = (TextView) view.findViewById(R.id.tvFCarNumber);
        TextView tvFOpenTime = (TextView) view.findViewById(R.id.tvFOpenTime);
        TextView tvTitleTime = (TextView) view.findViewById(R.id.tvTitleTime);
        TextView tvFOrderStatus = (TextView) view.findViewById(R.id.tvFOrderStatus);
        TextView tvFTitle = (TextView) view.findViewById(R.id.tvFTitle);
        // drawableToBitmap returns null when ivFinishCode has no image yet or holds a drawable
        // other than a bitmap or nine-patch, and the shared image then shows no code picture.
        ivShareCode.setImageBitmap(drawableToBitmap(viewBinding.ivFinishCode.getDrawable()));// 将ImageView转换成bitmap
        tvFTitle.setText(chatBean.getData().getTitle());
        tvTitleTime.setText(chatBean.getData().getDate());
        tvFOrderStatus.setText(chatBean.getData().getStatus());
        tvFOpenTime.setText(chatBean.getData().getCreate_time());
        tvFCarNumber.setText(chatBean.getData().getCar_number());
        // For example, parts_count "4" shows as "4个", and a null or empty count shows "无". The
        // sub_count check below follows the same rule with "项".
        if (TextUtils.isEmpty(chatBean.getData().getParts_count())) {
            tvFPartsNumber.setText("无");
        } else {
            tvFPartsNumber.setText(chatBean.getData().getParts_count() + "个");
        }
        if (TextUtils.isEmpty(chatBean.getData().getSub_count())) {
            tvFProjectNumber.setText("无");
        } else {
            tvFProjectNumber.setText(chatBean.getData().getSub_count() + "项");
        }
        tvFStoreName.setText(chatBean.getData().getStore_name());
        // captureView sizes the bitmap from the view's laid-out width and height, so this must
        // run first. A view that was never laid out is 0 by 0, and Bitmap.createBitmap rejects a
        // zero size.
        measureView(view, dm.widthPixels, dm.heightPixels);
        // captureView makes a new ARGB_8888 bitmap at the measured size. For example, a layout
        // measured at 1080 by 1600 pixels needs 1080 × 1600 × 4 = 6,912,000 bytes.
        new WXShare(mainActivity).shareImage(WXShare.SCENE_SESSION, captureView(view));
    }

    private void shareReportImage() {
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.share_img_order, null, false);
        ImageView ivShareCode = (ImageView) view.findViewById(R.id.ivShareCode);
        TextView tvFCarNumber = (TextView) view.findViewById(R.id.tvFCarNumber);
        TextView tvTitleTime = (TextView) view.findViewById(R.id.tvTitleTime);
        TextView tvTitleOne = (TextView) view.findViewById(R.id.tvTitleOne);
        TextView tvTitleTwo = (TextView) view.findViewById(R.id.tvTitleTwo);
        TextView tvFTitle = (TextView) view.findViewById(R.id.tvFTitle);
        ivShareCode.setImageBitmap(drawableToBitmap(viewBinding.ivFinishCode.getDrawable()));// 将ImageView转换成bitmap
        tvFTitle.setText(chatBean.getData().getTitle());
        tvTitleTime.setText(chatBean.getData().getDate());
        tvFCarNumber.setText(chatBean.getData().getCar_number());
        tvTitleOne.setText(chatBean.getData().getStore_name());
        // Only types "5", "2" and "6" set the subtitle. Any other non-"3" type leaves tvTitleTwo
        // with whatever text the share_img_order layout gives it.
        if ("5".equals(getArguments().getString("type"))) {
            tvTitleTwo.setText("保养报告");
        } else if ("2".equals(getArguments().getString("type"))) {
            tvTitleTwo.setText("估价报告");
        } else if ("6".equals(getArguments().getString("type"))) {
            tvTitleTwo.setText("违章报告");
        }
        measureView(view, dm.widthPixels, dm.heightPixels);
        new WXShare(mainActivity).shareImage(WXShare.SCENE_SESSION, captureView(view));
    }

    /**
     * 获取分享信息
     */
    private void requestShareData() {
        // The loading state stays until the callback switches to the error state or the content
        // state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        // extra is always sent as an empty string; the other three values come from the fragment
        // arguments.
        putNonNull(params, "extra", "");
        putNonNull(params, "id", getArguments().getString("id"));
        putNonNull(params, "type", getArguments().getString("type"));
        putNonNull(params, "car_number", getArguments().getString("car_number"));
        com.alibaba.cloudapi.sdk.b.c.c().e()
                .a(this).a(params).a("messaging.backend.example").b("/chat/content/chatcard_info")//
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // After a failed request, chatBean keeps its previous value, which is null
                        // on first load, so the confirm button stays inert.
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content is shown before parsing, so a non-200 reply still reveals the
                        // page, with only a toast carrying the server msg.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        byte[] bytebody = response.a();
                        // The body bytes are decoded with the charset held in the SDK constant
                        // before JSON parsing.
                        String body = new String(bytebody, com.alibaba.cloudapi.sdk.c.a.a);
                        parseShareData(body);// 二维码
                    }
                });
    }

    /**
     * Reads code and msg with org.json first. A missing key throws JSONException, which is only
     * logged and leaves chatBean unchanged. Only a code of exactly "200" has the whole body parsed
     * with Gson into ShareChatBean.
     */
    private void parseShareData(String result) {
        try {
            if (result != null) {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                String msg = obj.getString("msg");
                if (TextUtils.equals("200", code)) {
                    chatBean = new Gson().fromJson(result, ShareChatBean.class);
                    // Both share paths later copy the image out of ivFinishCode, so with an empty
                    // url no code picture is loaded for them.
                    if (!TextUtils.isEmpty(chatBean.getData().getUrl())) {
                        ImageLoader.getInstance().loadImage(chatBean.getData().getUrl(), viewBinding.ivFinishCode, true);
                    }
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable directly and renders a NinePatchDrawable into
     * a new bitmap at its intrinsic size. It returns null for any other drawable and for null
     * input, because instanceof is false for null.
     */
    Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Non-opaque nine-patches get ARGB_8888 so their transparency survives. Opaque ones
            // use RGB_565, which has no alpha and takes 2 bytes per pixel instead of 4.
            Bitmap bitmap2 = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap2);
            // A drawable paints into its bounds, and the default bounds are empty, so without this
            // call nothing would be drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            bitmap = bitmap2;
        }
        return bitmap;
    }
    /**
     * 测量view
     */
    private void measureView(View v, int pWidth, int pHeight) {
        //注意如果想让控件永远只有那么大则不用设置layout属性
        v.layout(0, 0, pWidth, pHeight);
        // The width is forced to exactly pWidth. The height may grow up to 10000 pixels, so a
        // taller layout is measured at no more than 10000.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(pWidth,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000,
                View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        // This second layout applies the measured size, which captureView then reads through
        // getWidth and getHeight.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
    private Bitmap captureView(View image) {
        // These are the size set by the final layout call in measureView.
        int w = image.getWidth();
        int h = image.getHeight();
        /** 生成bitmap的核心代码 */
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The canvas is filled white first, so transparent parts of the layout come out white in
        // the shared image.
        canvas.drawColor(Color.WHITE);
        image.layout(0, 0, w, h);
        image.draw(canvas);
        return bmp;
    }


}
