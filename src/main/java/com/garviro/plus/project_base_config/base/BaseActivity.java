/*
 * Base Activity that takes over the hardware back key and offers a press-twice-to-exit helper.
 * dispatchKeyEvent consumes every back key event and drops those that arrive within 500 ms of the
 * last accepted one. A first key-down goes to the public FragmentController, which is created with
 * this Activity. exitApp finishes the Activity only when called twice within 1500 ms. Both
 * timestamps are static, so every instance of this class and its subclasses shares them.
 */
package com.garviro.plus.project_base_config.base;

import android.annotation.SuppressLint;
import android.view.KeyEvent;

import com.garviro.plus.project.boss.bean.basebean.AddFragmentBean;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.zhy.autolayout.widget.AutoLayoutWidgetActivity;

import java.util.Calendar;

public class BaseActivity extends AutoLayoutWidgetActivity {
    /**
     * Public so that fragments hosted here can read it directly.
     */
    public FragmentController fragmentController = new FragmentController(this);
    /**
     * Wall-clock time of the last back event that passed the 500 ms filter; being static, it
     * outlives any single Activity instance.
     */
    private static long lastKeyDownTimeReturnFragment =0;
    private static long lastKeyDownTimeExit = 0;

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            long currentTime = Calendar.getInstance().getTimeInMillis();

            // This debounce also swallows the matching key-up. A down at 1000 ms stores 1000; an
            // up at 1200 ms gives 200 < 500 and returns true here; a later press at 1600 ms passes
            // again.
            if (currentTime - lastKeyDownTimeReturnFragment < 500L)return true;

            lastKeyDownTimeReturnFragment = currentTime;
            // Only a first key-down triggers navigation; held-key repeats reach the final return
            // true and do nothing.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                fragmentController.handleBackPress();
            } else if (event.getAction() == KeyEvent.ACTION_UP
                    && event.getRepeatCount() == 0){
                LogStub.logInfo("回退", "dispatchKeyEvent--UP");
                return true;
            }
            // Back events never reach super, so the default back behavior never runs for this
            // Activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    public AddFragmentBean getAddFragmentBean() {
        return fragmentController.createAddFragmentBean();
    }

    /**
     * Call on each exit attempt. A first call at 10000 ms only shows the "press back again" toast
     * and stores 10000; a second call at 11000 ms sees 1000 < 1500 and finishes.
     */
    public void exitApp() {
        LogStub.logInfo("回退", "exitApp");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastKeyDownTimeExit < 1500) {
            LogStub.logInfo("回退", "exitAppcurrentTime" + currentTime);
            LogStub.logInfo("回退", "exitApplastKeyDownTimeExit" + lastKeyDownTimeExit);
            finish();
        } else {
            LogStub.logInfo("回退", "exitAppcurrentTime" + currentTime);
            LogStub.logInfo("回退", "exitApplastKeyDownTimeExit" + lastKeyDownTimeExit);
            ToastUtil2.showToast(this, "再按一次返回键退出车店长");
            lastKeyDownTimeExit = currentTime;
        }
    }
}
