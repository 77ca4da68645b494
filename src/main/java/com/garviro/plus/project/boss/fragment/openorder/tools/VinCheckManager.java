/*
 * Drives a VIN check screen. loadQuickSale clears any earlier result, starts a 20-second
 * percentage animation on one TextView with stepped status text on another, then sends the
 * vehicle's fields to the quick sale path. The success callback stores the parsed bean in a static
 * field and hands it to the listener. The running animator polls that field on each frame and,
 * once data is present, hands off to a short run up to 100%. A request serial discards replies
 * from superseded calls, and release cancels the animator and drops the singleton.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.project.boss.fragment.openorder.beans.SpeedQuickBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.SpeedQuickListener;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SpeedUserInfoTow;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.utill.ToastUtil2;

import java.util.HashMap;

public class VinCheckManager {
    /**
     * Built lazily by getInstance and set back to null by release, so the next getInstance after a
     * release returns a new manager.
     */
    private static VinCheckManager instance;


    private ValueAnimator animator;
    /**
     * Static, so it outlives release and is shared by every manager instance. The animator
     * listener polls it each frame, and a non-null value with non-null data ends the slow
     * animation.
     */
    private static SpeedQuickBean quickSaleData;
    private Context context;
    /**
     * End value of the slow animation; the completion run in animateToComplete targets a fixed 100
     * instead.
     */
    private int maxPercent = 100;
    /**
     * Bumped once per loadQuickSale and captured by that call's callback. With two quick calls the
     * serials are 1 and 2, so a late success reply for the first sees requestSerial 2 and is
     * dropped before it touches quickSaleData or the listener.
     */
    private static int requestSerial;

    // 单例实现
    public static VinCheckManager getInstance() {
        if (instance == null) {
            instance = new VinCheckManager();
        }
        return instance;
    }

    // 释放资源方法
    public void release() {
        // Cancelling stops the update listener from writing to the TextViews after the screen is
        // gone. The static quickSaleData and requestSerial are left as they are.
        if (animator != null) {
            animator.cancel();
        }

        context = null;
        animator = null;
        instance = null;
    }

    /**
     * Reset to true by startProgress and cleared the first time a frame sees data, so the hand-off
     * to animateToComplete happens once per run.
     */
    private boolean awaitingData = true; // Flag indicating we're waiting for the API

    /**
     * Starts the progress animation and requests the quick sale info for the given vehicle.
     */
    public void loadQuickSale(Context context, SpeedUserInfoTow speedUserInfo, TextView textView_vinpert, TextView textView_check, SpeedQuickListener speedQuickListener) {

        // Cleared first so a result left from an earlier call cannot satisfy the new animation's
        // data check on its first frame.
        quickSaleData = null;
        final int serial = ++requestSerial;
        // The animation starts before the request is sent, so progress shows while the call is
        // pending; this also stores the new animator that release later cancels.
        startProgress(textView_vinpert, textView_check);
        this.context = context;

        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("list_id", speedUserInfo.getList_id());
        mapData.put("km", speedUserInfo.getKm());
        mapData.put("car_brand", speedUserInfo.getCar_brand());
        mapData.put("car_type", speedUserInfo.getCar_type());
        mapData.put("cars_spec", speedUserInfo.getCars_spec());
        mapData.put("spec_id", speedUserInfo.getSpec_id());
        mapData.put("is_refresh", speedUserInfo.getIs_refresh());
        mapData.put("car_number", speedUserInfo.getCar_number());


        // The request carries the map above and the quick sale path. Of the anonymous callback's
        // two overrides, the one taking an Exception handles failure and the other handles a
        // response.
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this.context)
                .a("usersshapi.api-host.example")
                .b("/collect/get_quick_sale_info")
                .b(mapData)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // On failure the listener receives null and quickSaleData stays null, so
                        // the slow animation keeps running toward 100% with its stepped status
                        // text.
                        e.printStackTrace();
                        ToastUtil2.showToast(VinCheckManager.this.context, "请检查网络.");
                        speedQuickListener.onSpeedQuickSelected(null);
                    }

                    @Override
                    public void a(c request, d response) {
                        // A newer loadQuickSale has run since this request started, so this reply
                        // is ignored and the newer call's result is awaited instead.
                        if (serial != requestSerial) {
                            return;
                        }
                        // Stored before the listener is told, so the animator's next frame sees it
                        // and switches to the completion run whatever the listener does.
                        quickSaleData = CommonHelper.parseResponse(VinCheckManager.this.context, response, SpeedQuickBean.class);
                        speedQuickListener.onSpeedQuickSelected(quickSaleData);

                    }
                });

    }


    public void startProgress(TextView textView_vinpert, TextView textView_check) {
        // Cancelling the earlier animator first keeps two update listeners from writing to the
        // same views.
        if (animator != null) {
            animator.cancel();
        }
        awaitingData = true;
        textView_vinpert.setText("0%");
        textView_vinpert.setVisibility(View.VISIBLE);
        // Setup your ValueAnimator (progress for 0 -> maxPercent)
        animator = ValueAnimator.ofInt(0, maxPercent);
        // Twenty seconds from 0 to maxPercent. If no data ever arrives, the label stops at 100%
        // with the last status text.
        animator.setDuration(20000);
        textView_check.setText("正在检测VIN码...");
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // 在这里，我们会改变TextView的文字内容，表示进度
                Integer animatedValue = (Integer) animation.getAnimatedValue();

                if (quickSaleData != null && quickSaleData.getData() != null && awaitingData) {
                    // The data has arrived
                    awaitingData = false;
                    // After this frame the slow animator is cancelled and animateToComplete
                    // continues from the current value, so the label never jumps backwards.
                    textView_check.setText("数据生成中，请等待...");
                    // Animate to 100% quickly and complete
                    animateToComplete(textView_vinpert, animatedValue);
                    animation.cancel();

                } else {
                    textView_vinpert.setText(animatedValue + "%");
                    // Update status text based on progress
                    if (animatedValue >= 5) {
                        // The thresholds are separate ifs, not else-ifs, so later ones overwrite
                        // earlier ones within one frame. At 60 the text is set four times and ends
                        // on the 50 message.
                        textView_check.setText("正在校对车型信息...");
                    }
                    if (animatedValue >= 15) {
                        textView_check.setText("正在查询保险记录...");
                    }
                    if (animatedValue >= 30) {
                        textView_check.setText("正在核对保养信息...");
                    }
                    if (animatedValue >= 50) {
                        textView_check.setText("正在查询违章信息...");
                    }

                    if (animatedValue >= 75) {
                        textView_check.setText("数据生成中，请等待...");
                    }

                }


            }
        });

        animator.start();
    }


    public void animateToComplete(TextView textView_vinpert, int startValue) {

        // The range runs one past the remaining distance. With startValue 40 it goes 0 to 61 and
        // the label reads from 40% upwards. Once the value reaches 60 the text is pinned to 100%
        // and the run is cancelled.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 101 - startValue);

        progressAnimator.setDuration(1200);

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override

            public void onAnimationUpdate(ValueAnimator animation) {

                Integer animatedValue = (Integer) animation.getAnimatedValue();

                // Integer plus int unboxes and adds before the string join, so 20 plus 40 shows as
                // 60%, not 2040%.
                textView_vinpert.setText(animatedValue + startValue + "%");

                if (animatedValue >= 100 - startValue) {

                    textView_vinpert.setText("100%");

                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                    }
                }

            }

        });

        progressAnimator.start();
    }

}
