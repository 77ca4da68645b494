/*
 * Resizes a target view to follow the soft keyboard. It subscribes to KeyboardWatcher at
 * construction and sets the height to base plus keyboard plus status bar when the keyboard shows,
 * and back to base plus status bar when it hides. The status bar height is read once, in the
 * constructor.
 */
package com.garviro.plus.project.boss.fragment.openorder.loads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * 键盘-视图高度调节器
 */
public class KeyboardAdjuster {
    private int statusBarHeight;//状态栏高度
    private int baseHeight = 130;//导航条的基础高度

    private ViewGroup targetView;//目标视图
    //视图高度
    private ViewGroup.LayoutParams layoutParams;

    /**
     * 构造函数
     *
     * @param activity 活动
     * @param target   目标视图
     * @param navHeight 导航条本身的高度(不包括状态栏的尺寸)
     */
    public KeyboardAdjuster(Activity activity, ViewGroup target, int navHeight) {
        targetView = target;
        baseHeight = navHeight;//基础高度
        // The same params object is changed and reapplied on every resize, so the target must
        // already have layout params at this point.
        layoutParams = target.getLayoutParams();//获取布局参数
        statusBarHeight = getStatusBarHeight(activity);

        KeyboardWatcher.attach(activity, new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                adjustHeight(keyboardHeight);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                restoreHeight();
            }
        });
    }

    //恢复键盘弹起前的高度，即基础高度
    private void restoreHeight() {
        if (targetView != null) {
            layoutParams.height = baseHeight + statusBarHeight;
            targetView.setLayoutParams(layoutParams);
        }
    }

    //键盘弹起时调整高度
    private void adjustHeight(int keyboardHeight) {
        if (targetView != null) {
            // E.g. navHeight 130, a status bar of 60 and a keyboard of 800 give 990 px; hiding
            // returns the height to 190.
            layoutParams.height = baseHeight + keyboardHeight + statusBarHeight;
            targetView.setLayoutParams(layoutParams);
        }
    }

    //获取状态栏的高度
    @SuppressLint("PrivateApi")
    private int getStatusBarHeight(Activity activity) {
        Class<?> dimenClass = null;
        Object obj = null;
        Field field = null;
        int resourceId = 0, statusBarHeight = 0;
        try {
            // The field holds a resource id; any failure in this lookup leaves the height at 0, so
            // resizes then leave out the status bar.
            dimenClass = Class.forName("com.android.internal.R$dimen");
            obj = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }
}
