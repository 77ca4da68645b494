/*
 * Looks up a car by plate number and runs a progress animation while the answer is pending.
 * queryCar starts a 25-second animator whose frames poll the static carInfo. Its success handler
 * only stores the parsed result; once the animator sees data it hands off to finishProgress, which
 * fills the bar in one second and calls notifyCarInfo to deliver carInfo to the stored callback
 * after 400 ms. queryUserCar pairs the same request with stage texts from startVinAnimation and
 * delivers straight from its success handler. The last plate and result are static, so they
 * outlive reset(), which cancels the animator and drops the singleton, context and callback.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.listener.CarInfoListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.utill.ToastUtil2;

import java.util.HashMap;

/**
 * 查询闪查车
 */

public class QuickCarChecker {

    /**
     * Created lazily by getInstance and set to null by reset(), so the next getInstance after a
     * reset builds a fresh object with default flags.
     */
    private static QuickCarChecker instance;

    /**
     * The 25-second animator of the current run, cancelled by reset(); finishProgress and
     * animateRemaining use their own local animators, which reset() does not reach.
     */
    private ValueAnimator animator;
    private int maxProgress = 100;
    /**
     * Lets a run hand off to finishProgress only once: set true when a run starts, false on the
     * first frame that sees data.
     */
    private boolean progressDone = true;
    private boolean vinCheckPending = true;
    /**
     * Debounce for notifyCarInfo: false while a 400 ms timer is pending, so calls in that window
     * are dropped rather than queued.
     */
    private boolean canNotify = true;
    private CarInfoListener callback;
    private Context context;
    /**
     * Plate and result cache shared by every instance; reset() leaves both in place, so a repeat
     * queryCar for the same plate after a reset still returns the cached result at once.
     */
    private static String lastCarNumber = "";
    private static CarInfoBean carInfo;

    public static QuickCarChecker getInstance() {
        if (instance == null) {
            instance = new QuickCarChecker();
        }
        return instance;
    }

    /**
     * Stores the listener first because startProgress and notifyCarInfo read it from the field.
     * Same plate with cached data: codes is set to 1 and the result is delivered synchronously,
     * with no request and no animation. Same plate without data asks again. A new plate clears the
     * cached result so the animator cannot pick up the previous car's data.
     */
    public void queryCar(Context context, String carNumber, ProgressBar progress, TextView text, CarInfoListener listener) {
        callback = listener;

        if (lastCarNumber.equals(carNumber)) {
            if (carInfo != null && carInfo.getData() != null) {
                carInfo.setCodes(1);
                listener.onCarSelected(carInfo);
                return;
            }
        } else {
            carInfo = null;
            lastCarNumber = carNumber;
        }

        // The animation starts before the request, so even a quick response reaches the listener
        // through finishProgress rather than directly.
        startProgress(progress, text);

        this.context = context;
        HashMap<String, String> params = new HashMap<>();
        params.put("car_number", carNumber);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(QuickCarChecker.this.context)
                .a("gateway.example")
                .b("/order/quick_car")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            // On failure null goes straight to the listener without waiting for the animation.
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                ToastUtil2.showToast(QuickCarChecker.this.context, "请检查网络.");
                listener.onCarSelected(null);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                // 结果由进度动画轮询取用
                CarInfoBean parsed = CommonHelper.parseResponse(QuickCarChecker.this.context, response, CarInfoBean.class);
                // Stores the result only if the plate is still the latest one asked for; e.g.
                // query A, then B, then A's answer arrives: lastCarNumber is B, so A's data is
                // dropped instead of being shown for B.
                if (carNumber.equals(lastCarNumber)) {
                    carInfo = parsed;
                }
            }
        });
    }

    /**
     * Cancelling stops the poll so no later frame calls notifyCarInfo; a timer already started
     * still fires but finds callback null and delivers nothing.
     */
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        context = null;
        animator = null;
        instance = null;
        callback = null;
    }

    /**
     * Each frame checks the shared carInfo; the first frame that finds data passes its current
     * value to finishProgress and cancels this animator. If 100 is reached without data the views
     * are hidden and notifyCarInfo delivers whatever carInfo then holds, which can be null.
     */
    private void startProgress(ProgressBar progress, TextView text) {
        if (carInfo != null && carInfo.getData() != null) {
            progress.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            if (callback != null) {
                callback.onCarSelected(carInfo);
            }
        } else {
            progressDone = true;
            text.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            // 0 to 100 over 25000 ms, about four points per second.
            animator = ValueAnimator.ofInt(0, maxProgress);
            animator.setDuration(25000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Integer value = (Integer) valueAnimator.getAnimatedValue();
                    // Example: data seen at value 40 makes finishProgress fill 40 to 100 in one
                    // second.
                    if (carInfo != null && carInfo.getData() != null && progressDone) {
                        progressDone = false;
                        finishProgress(progress, text, value);
                        valueAnimator.cancel();
                    } else {
                        progress.setProgress(value);
                        if (text != null) {
                            text.setText("查询进度" + value + "%");
                        }
                        if (value >= maxProgress) {
                            text.setText("查询进度100%");
                            progress.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                            animator.cancel();
                            notifyCarInfo();
                        }
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Delivers the parsed result straight from the success handler instead of through the
     * animation; it also sends is_refresh, and does not set the callback field or compare plates.
     * Clearing carInfo first keeps startVinAnimation from jumping to completion on an earlier
     * result.
     */
    public void queryUserCar(Context context, UserInfo userInfo, TextView text, TextView stageText, CarInfoListener listener) {
        carInfo = null;
        startVinAnimation(text, stageText);

        this.context = context;
        HashMap<String, String> params = new HashMap<>();
        params.put("car_number", userInfo.getCar_info().getCar_number());
        params.put("is_refresh", String.valueOf(userInfo.getIs_refresh()));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(QuickCarChecker.this.context)
                .a("gateway.example")
                .b("/order/quick_car")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                ToastUtil2.showToast(QuickCarChecker.this.context, "请检查网络.");
                listener.onCarSelected(null);
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                carInfo = CommonHelper.parseResponse(QuickCarChecker.this.context, response, CarInfoBean.class);
                listener.onCarSelected(carInfo);
            }
        });
    }

    /**
     * Animates a 0 to 100% text over 25 s, switching stage text at 5, 15, 30, 50 and 75; e.g.
     * value 60 shows the 50 to 74 stage. When carInfo gets data the rest is filled by
     * animateRemaining in one second.
     */
    public void startVinAnimation(TextView text, TextView stageText) {
        vinCheckPending = true;
        text.setText("0%");
        text.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(0, maxProgress);
        animator.setDuration(25000);
        stageText.setText("正在检测VIN码...");
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                if (carInfo != null && carInfo.getData() != null && vinCheckPending) {
                    vinCheckPending = false;
                    stageText.setText("数据生成中，请等待...");
                    animateRemaining(text, value);
                    valueAnimator.cancel();
                } else {
                    text.setText(value + "%");
                    if (value >= 75 ) {
                        stageText.setText("数据生成中，请等待...");
                    } else if ( value >= 50){
                        stageText.setText("正在查询违章信息...");
                    } else if ( value >= 30){
                        stageText.setText("正在核对保养信息...");
                    }  else if ( value >= 15){
                        stageText.setText("正在查询保险记录...");
                    }  else if ( value >= 5){
                        stageText.setText("正在校对车型信息...");
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Shows v + value while v runs from 0 to 101 - value. Example value 40: range 0 to 61; the
     * first frame with v at least 60 writes "100%" and cancels, so a frame landing on 61 still
     * reads 100%.
     */
    public void animateRemaining(TextView text, final int value) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 101 - value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer v = (Integer) valueAnimator.getAnimatedValue();
                text.setText(v + value + "%");
                if (v >= 100 - value) {
                    text.setText("100%");
                    if (animator != null) {
                        animator.cancel();
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * With value 40, v runs 0 to 60 and the bar shows 40 to 100; the first frame with v at least
     * 99 - value (bar at 99 or more) writes 100%, cancels and calls notifyCarInfo.
     */
    public void finishProgress(ProgressBar progress, TextView text, final int value) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100 - value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer v = (Integer) valueAnimator.getAnimatedValue();
                System.out.println(v + "=========value" + value);
                text.setText("查询进度" + (v + value) + "% ");
                progress.setProgress(v + value);
                if (v >= 99 - value) {
                    text.setText("查询进度100% ");
                    if (animator != null) {
                        animator.cancel();
                    }
                    notifyCarInfo();
                }
            }
        });
        animator.start();
    }

    /**
     * carInfo and callback are read when the timer finishes, not when this is called, so a reset()
     * in between silences it; canNotify is re-armed only in onFinish.
     */
    public void notifyCarInfo() {
        if (canNotify) {
            canNotify = false;
            new CountDownTimer(400, 400) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    canNotify = true;
                    if (callback != null) {
                        callback.onCarSelected(carInfo);
                    }
                }
            }.start();
        }
    }
}
