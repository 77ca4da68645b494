/*
 * Shows the finished-order screen and lets the user share a summary image of the order. loadData
 * requests share info for the ordercode argument, and parseShareInfo stores the reply in shareInfo
 * and loads its QR url into finishCodeImage. A share click renders the off-screen share_img layout
 * into a bitmap and hands it to WXShare; the layout is filled from shareInfo and from whatever
 * image finishCodeImage holds at that moment. The other two buttons leave the screen, one of them
 * after opening the order detail for the same ordercode. Destroying the view posts
 * ToWorkBenchBean("0").
 */
package com.garviro.plus.project.boss.fragment.left;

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

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentBjFinishOrderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.urlbean.ShareInfoBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BJFinishOrderFragment extends BaseFragment {

    /**
     * Set once in createContentView; the click handlers, the QR loader and shareOrderImage all
     * reach the views through it.
     */
    private FragmentBjFinishOrderBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bj_finish_order, container , false);
        // Needs binding to be set, so it has to follow the inflate.
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Starts the first fetch. Until a reply succeeds, shareInfo stays null and a share click
        // only retries the request.
        requestShareInfo();
    }


    private void bindClicks() {

        // throttleFirst passes only the first click in each one-second window, so two taps 300 ms
        // apart share once; the two buttons below work the same way.
        RxView.clicks(binding.fenLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> onShareClick());

        RxView.clicks(binding.goOnButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> openOrderDetail());

        RxView.clicks(binding.toWorkButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> onBackClick());
    }

    /**
     * 返回Click
     */
    private void onBackClick() {
        popBack();
    }

    /**
     * 跳转到订单详情
     */
    private void openOrderDetail() {
        Bundle bundle = new Bundle();
        // Forwards this fragment's own ordercode argument, so the fragment must have been created
        // with an arguments Bundle.
        bundle.putString("ordercode",getArguments().getString("ordercode"));
        addFragment(new NewWorkOrderDetailFragment(), bundle);
        popBack();
    }

    /**
     * 分享
     */
    private void onShareClick() {
        //提供微信分享
        if (shareInfo == null) {
            // Nothing is shared on this click; the toast shows and a new request starts, so a
            // later click can succeed once that reply is parsed.
            ToastUtil2.showToast(mainActivity, "操作失败,请重试...");
            requestShareInfo();
            return;
        }
        shareOrderImage();
    }

    private void shareOrderImage() {
        // Only the screen width decides the image width; the height comes from measuring the
        // content in measureAndLayout.
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Inflated with no parent, so the view is never on screen and must be measured and laid
        // out by hand before it is drawn.
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.share_img, null, false);
        ImageView ivCode = (ImageView) view.findViewById(R.id.ivShareCode);
        TextView tvStoreName = (TextView) view.findViewById(R.id.tvFStoreName);
        TextView tvProjectNumber = (TextView) view.findViewById(R.id.tvFProjectNumber);
        TextView tvPartsNumber = (TextView) view.findViewById(R.id.tvFPartsNumber);
        TextView tvCarNumber = (TextView) view.findViewById(R.id.tvFCarNumber);
        TextView tvOpenTime = (TextView) view.findViewById(R.id.tvFOpenTime);
        TextView tvTitleTime = (TextView) view.findViewById(R.id.tvTitleTime);
        TextView tvOrderStatus = (TextView) view.findViewById(R.id.tvFOrderStatus);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvFTitle);
        // The QR is taken from what finishCodeImage shows at click time. drawableToBitmap gives
        // null for any drawable other than a bitmap or nine-patch, and ivCode is then left without
        // an image.
        ivCode.setImageBitmap(drawableToBitmap(binding.finishCodeImage.getDrawable()));
        tvTitle.setText(shareInfo.getData().getTitle());
        //Title日期
        tvTitleTime.setText(shareInfo.getData().getDate());
        //工单状态
        tvOrderStatus.setText(shareInfo.getData().getStatus());
        //开单时间
        tvOpenTime.setText(shareInfo.getData().getCreate_time());
        //车牌号
        tvCarNumber.setText(shareInfo.getData().getCar_number());
        //配件数量 -->>  parts_count
        if (TextUtils.isEmpty(shareInfo.getData().getParts_count())) {
            tvPartsNumber.setText("无");
        } else {
            tvPartsNumber.setText(shareInfo.getData().getParts_count() + "个");
        }
        //项目数量
        if (TextUtils.isEmpty(shareInfo.getData().getSub_count())) {
            tvProjectNumber.setText("无");
        } else {
            tvProjectNumber.setText(shareInfo.getData().getSub_count() + "项");
        }

        tvStoreName.setText(shareInfo.getData().getStore_name());

        // Must come before viewToBitmap, which sizes its bitmap from getWidth and getHeight. A
        // view that was never laid out reports 0, and Bitmap.createBitmap rejects a zero size.
        measureAndLayout(view, dm.widthPixels, dm.heightPixels);
        WXShare wxShare = new WXShare(mainActivity);
        wxShare.shareImage(WXShare.SCENE_SESSION, viewToBitmap(view));
    }

    /**
     * A BitmapDrawable hands back its own bitmap. A NinePatchDrawable is drawn at its intrinsic
     * size into a new bitmap, ARGB_8888 unless opaque so that transparency survives, or RGB_565
     * when opaque. Any other type, or null, returns null.
     */
    Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap2 = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap2);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            bitmap = bitmap2;
        }
        return bitmap;
    }

    /**
     * The measure pass takes the given width exactly and lets the height grow up to 10000 px. On a
     * 1080 px wide screen, content needing 2400 px lays out as 1080 x 2400, and the final layout
     * applies that measured size.
     */
    private void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private Bitmap viewToBitmap(View view) {
        // Reads the size that measureAndLayout just applied.
        final int width = view.getWidth();
        final int height = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Null until a reply with code 200 is parsed, and onShareClick treats that null as the signal
     * to fetch again. A later successful reply replaces it.
     */
    private ShareInfoBean shareInfo;
    /* 请求分享图片的信息数据 */
    private void requestShareInfo() {
        // Shows the loading state before the call; each callback overload below replaces it with
        // either the error state or the content state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String,String> values=new HashMap<>();
        putNonNull(values,"ordercode",getArguments().getString("ordercode"));

        // The chain receives this fragment, the map holding ordercode and the
        // /order/get_share_info path, and then an anonymous handler. The handler has two
        // overloads: one gets an Exception and the other gets a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(values).a("api.example").b("/order/get_share_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {

                    @Override
                    public void a(c request, Exception exception) {
                        exception.printStackTrace();
                        // shareInfo keeps its earlier value, so sharing stays blocked while it is
                        // still null.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content state is shown for every reply before parsing, including one
                        // whose code is not 200.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        //成功获取返回数据
                        String res = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

                        parseShareInfo(res);
                    }
                });
    }

    /*解析数据*/
    private void parseShareInfo(String res) {
        try {
            JSONObject jsonObject;
            if (res != null) {
                jsonObject = new JSONObject(res);
                // getString throws JSONException when code is absent, and the msg read on the next
                // line does the same. The exception is caught below and shareInfo stays unchanged.
                String code = jsonObject.getString("code");
                jsonObject.getString("msg");
                // Only the exact text 200 counts as success; any other code is dropped without a
                // message.
                if (TextUtils.equals("200", code)) {
                    // Gson maps the whole reply into ShareInfoBean, not just its data part.
                    shareInfo = new Gson().fromJson(res,ShareInfoBean.class);
                    //加载二维码图片
                    if (shareInfo.getData().getUrl()!=null) {
                        ImageLoader.getInstance().loadImage(shareInfo.getData().getUrl(),binding.finishCodeImage,true);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every teardown of the view, whatever caused it.
        EventBus.getDefault().post(new ToWorkBenchBean("0"));
    }




}
