/*
 * Shows a used-car valuation: three prices plus brand, model, plate time, mileage, city and
 * valuation time. loadData chooses the data source from the "type" argument: types 1 and 4 parse a
 * ready JSON reply from "detail", while the other types fetch it by "assess_id" through
 * requestAssessDetail and handleAssessResponse. Every path fills assessData and calls
 * bindAssessData. The share button either posts the valuation as a sticky EventBus message (when
 * its label reads "发送", set for types 3 and 4) or renders a detached share layout to a bitmap and
 * sends it through WXShare. Destroying a type-1 screen posts a refresh event for the used-car
 * list.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.garviro.plus.R;
import com.garviro.plus.AssessDetailBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnSendBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUsedCarListBean;
import com.garviro.plus.project.boss.bean.urlbean.AssessResultBean;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.wxapi.WXShare;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CYPAssessDetailFragment extends BaseFragment {

    private AssessDetailBinding binding;
    /**
     * Read from the "assess_id" argument; used only by the branches that fetch the detail over the
     * network.
     */
    private String assessId;
    /**
     * Null until a loadData path fills it; sendOrShare reads it, so on the fetching paths it is
     * only set once the request has succeeded.
     */
    private AssessResultBean.DataBean assessData;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assess_detail, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, so a Bundle without "type" falls into the final else
        // branch and fetches by assess_id.
        if (bundle.getInt("type") == 1) {
            String result = bundle.getString("detail");
            Gson gson = new Gson();
            AssessResultBean assessResultBean = gson.fromJson(result, AssessResultBean.class);
            assessData = assessResultBean.getData();
            bindAssessData(assessData);
        } else if (bundle.getInt("type") == 3) {
            // Types 3 and 4 relabel the share button "发送" (send), which later switches sendOrShare
            // into message mode, and the finish button "返回" (back).
            binding.shareText.setText("发送");
            binding.finishText.setText("返回");
            assessId = bundle.getString("assess_id");
            requestAssessDetail();
        } else if (bundle.getInt("type") == 4) {
            binding.shareText.setText("发送");
            binding.finishText.setText("返回");
            String result = bundle.getString("detail");
            Gson gson = new Gson();
            AssessResultBean assessResultBean = gson.fromJson(result, AssessResultBean.class);
            assessData = assessResultBean.getData();
            bindAssessData(assessData);
        } else {
            // The fallback keeps the share label, so sendOrShare shares an image here, and only
            // the finish button is relabeled.
            binding.finishText.setText("返回");
            assessId = bundle.getString("assess_id");
            requestAssessDetail();
        }

    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        // super runs first; then only type 1 posts EventBusRefreshUsedCarListBean("0").
        super.onDestroy();
        Bundle bundle = getArguments();
        if (bundle.getInt("type") == 1) {
            EventBus.getDefault().post(new EventBusRefreshUsedCarListBean("0"));
        }
    }

    private void bindClicks() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            popBack();
        });
        RxView.clicks(binding.finishText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            onBackClick();
        });
        RxView.clicks(binding.shareText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((click) -> {
            sendOrShare();
        });

    }

    private void onBackClick() {
        popBack();
    }

    private void sendOrShare() {
        // The mode is chosen from the button's current label, not from the type, so the text set
        // in loadData acts as the switch.
        if (TextUtils.equals("发送", binding.shareText.getText().toString())) {
            //通过 eventbus 发送估价消息后返回
            MsgDataBean msgDataBean = new MsgDataBean();
            msgDataBean.setCar_type(assessData.getCar_brand() + assessData.getCar_type());
            msgDataBean.setType("2");
            msgDataBean.setC_id(assessData.getSecond_id() + "");
            if (TextUtils.isEmpty(assessData.getPrice().getAPrice())) {
                msgDataBean.setPrice("0.00");
            } else {
                // The price string is multiplied by 10000: "12.5" gives 125000.0, and
                // String.valueOf yields "125000.0"; a non-numeric string throws
                // NumberFormatException.
                msgDataBean.setPrice(String.valueOf(Double.parseDouble(assessData.getPrice().getAPrice()) * 10000));
            }
            msgDataBean.setOrder_code(assessData.getSecond_id());
            msgDataBean.setDesc("车辆估价");
            msgDataBean.setPlate_color("blue");
            // postSticky keeps the event for subscribers that register after it is posted, which
            // matters because this fragment pops straight afterwards.
            EventBus.getDefault().postSticky(new EventBusPlugnSendBean(1, 4, msgDataBean));
            popBack();
        } else {
            //分享
            DisplayMetrics dm = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            LayoutInflater inflater = LayoutInflater.from(mainActivity);
            // Inflated with no parent, so the view has no size until layoutView measures and lays
            // it out.
            View view = inflater.inflate(R.layout.fragment_share_assess_detail, null, false);
            bindShareView(view, assessData);
            // Must precede captureView, which reads getWidth and getHeight; with zero size
            // Bitmap.createBitmap throws IllegalArgumentException.
            layoutView(view, dm.widthPixels, dm.heightPixels);
            WXShare wxShare = new WXShare(mainActivity);
            wxShare.shareImage(WXShare.SCENE_SESSION, captureView(view));
        }
    }

    /**
     * 按屏幕宽度测量并布局 view
     * */
    private void layoutView(View v, int DisplayMetricsWidth, int DisplayMetricsHeight) {
        // Measures with the exact screen width and an AT_MOST height of 10000 px, so the content
        // decides the height up to that cap; the final layout applies the measured size, for
        // example 1080 wide with 1600 px of content gives 1080x1600.
        v.layout(0, 0, DisplayMetricsWidth, DisplayMetricsHeight);
        v.measure(View.MeasureSpec.makeMeasureSpec(
                DisplayMetricsWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000,
                        View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap captureView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1600 capture takes 6,912,000 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        // Draws the detached view and its children onto the white-filled canvas, producing the
        // image that sendOrShare shares.
        v.draw(c);
        return bmp;
    }

    private void requestAssessDetail() {
        // Loading state here; the error state follows a failed call, a response other than 200 or
        // a code other than "200", and content is shown only on success.
        stateLayout.show(com.example.statelayout.allstate.StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "assess_id", assessId);
        // Same client chain as other screens, with a host string, the detail path and the
        // assess_id map.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("usedcar-api.example").b("/used_car/assess_detail").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                // A failed call switches the state layout to its error state.
                stateLayout.show(com.example.statelayout.allstate.StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    LogStub.logInfo("TAG:CYPAssessDetailFragment", response.toString());
                    // Exceptions thrown while handling the response are only printed.
                    handleAssessResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleAssessResponse(d response) {
        // Only a 200 from response.c() is parsed; anything else shows the error state.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CYPAssessDetailFragment", result);
            if (result != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The code is compared as text; Android's getString turns a numeric 200 into
                    // "200".
                    boolean succeeded = TextUtils.equals("200", code);
                    if (succeeded) {
                        stateLayout.show(com.example.statelayout.allstate.StateLayout.StateLayoutType.ShowContentState);
                        Gson gson = new Gson();
                        AssessResultBean assessResultBean = gson.fromJson(result, AssessResultBean.class);
                        assessData = assessResultBean.getData();
                        bindAssessData(assessData);
                    } else {
                        stateLayout.show(com.example.statelayout.allstate.StateLayout.StateLayoutType.ErrorState);
                        // The server's own msg is shown as the toast on a non-"200" code.
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            stateLayout.show(com.example.statelayout.allstate.StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void bindAssessData(AssessResultBean.DataBean data) {
        // Grouping by three with two decimals: "12.5" times 10000 gives "125,000.00", and an empty
        // price gives "0.00".
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        //汽车品牌图标
        if (!TextUtils.isEmpty(data.getBrand_img())) {
            // The icon loads only for a non-empty URL; bindShareView later copies whatever
            // drawable carBrandImage holds at that moment.
            ImageLoader.getInstance().loadImage(data.getBrand_img(), binding.carBrandImage, true);
        }
        binding.carModelText.setText(data.getCar_brand() + " " + data.getCar_type() + " " + data.getCar_spec());
        binding.plateTimeText.setText(data.getPlate_time());
        binding.mileText.setText(data.getKm());
        binding.cityText.setText(data.getArea());
        binding.assessTimeText.setText(data.getAssess_time());
        // getPrice() is dereferenced with no null check on every row, so the reply must include a
        // price object.
        if (TextUtils.isEmpty(data.getPrice().getAPrice())) {
            binding.aPriceText.setText(df.format(Double.parseDouble("0.00") * 10000));
        } else {
            binding.aPriceText.setText(df.format(Double.parseDouble(data.getPrice().getAPrice()) * 10000));
        }
        if (TextUtils.isEmpty(data.getPrice().getBPrice())) {
            binding.bPriceText.setText(df.format(Double.parseDouble("0.00") * 10000));
        } else {
            binding.bPriceText.setText(df.format(Double.parseDouble(data.getPrice().getBPrice()) * 10000));
        }
        if (TextUtils.isEmpty(data.getPrice().getCPrice())) {
            binding.cPriceText.setText(df.format(Double.parseDouble("0.00") * 10000));
        } else {
            binding.cPriceText.setText(df.format(Double.parseDouble(data.getPrice().getCPrice()) * 10000));
        }
    }

    /**
     * Mirrors bindAssessData onto the detached share layout, looking each view up by id because
     * that layout has no binding.
     */
    private void bindShareView(View view, AssessResultBean.DataBean data) {
        ImageView imageCarBrand = (ImageView) view.findViewById(R.id.imageCarBrand);
        TextView tvCarModel = (TextView) view.findViewById(R.id.tvCarModel);
        TextView tvPlateTime = (TextView) view.findViewById(R.id.tvPlateTime);
        TextView tvMile = (TextView) view.findViewById(R.id.tvMile);
        TextView tvCity = (TextView) view.findViewById(R.id.tvCity);
        TextView tvAssessTime = (TextView) view.findViewById(R.id.tvAssessTime);
        TextView tvAPrice = (TextView) view.findViewById(R.id.tvAPrice);
        TextView tvBPrice = (TextView) view.findViewById(R.id.tvBPrice);
        TextView tvCPrice = (TextView) view.findViewById(R.id.tvCPrice);

        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        // Reuses the drawable already shown on screen rather than loading it again, so the capture
        // can be drawn immediately.
        imageCarBrand.setImageDrawable(binding.carBrandImage.getDrawable());
        tvCarModel.setText(data.getCar_brand() + " " + data.getCar_type() + " " + data.getCar_spec());
        tvPlateTime.setText(data.getPlate_time());
        tvMile.setText(data.getKm());
        tvCity.setText(data.getArea());
        tvAssessTime.setText(data.getAssess_time());
        if (TextUtils.isEmpty(data.getPrice().getAPrice())) {
            tvAPrice.setText(df.format(Double.parseDouble("0.00") * 10000));
        } else {
            tvAPrice.setText(df.format(Double.parseDouble(data.getPrice().getAPrice()) * 10000));
        }
        if (TextUtils.isEmpty(data.getPrice().getBPrice())) {
            tvBPrice.setText(df.format(Double.parseDouble("0.00") * 10000));
        } else {
            tvBPrice.setText(df.format(Double.parseDouble(data.getPrice().getBPrice()) * 10000));
        }
        if (TextUtils.isEmpty(data.getPrice().getCPrice())) {
            tvCPrice.setText(df.format(Double.parseDouble("0.00") * 10000));
        } else {
            tvCPrice.setText(df.format(Double.parseDouble(data.getPrice().getCPrice()) * 10000));
        }
    }

}
