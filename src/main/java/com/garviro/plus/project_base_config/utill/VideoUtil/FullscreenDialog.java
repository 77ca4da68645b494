/*
 * Shows an AlertDialog at the bottom of the screen, full width and of the given height, with the
 * caller's view as content and no padding. It returns the dialog so the caller can dismiss it. The
 * builder, dialog and window are kept in static fields that each call overwrites.
 */
package com.garviro.plus.project_base_config.utill.VideoUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garviro.plus.R;

/**
 * 底部弹出的全屏宽度dialog
 */

public class FullscreenDialog {
    private static AlertDialog.Builder builder;
    private static AlertDialog dialog;
    private static Window window;


    public static AlertDialog showFullscreenDialog(Context context,View dialogLayout,int dialogHeight) {

        builder = new AlertDialog.Builder(context,R.style.Dialog_Fullscreen);
        dialog = builder.create();
        // The window is styled after show(), so the content, gravity and size set below are what
        // the shown dialog ends up with.
        dialog.show();
        window = dialog.getWindow();

        //自定义dialog样式
        window.setGravity(Gravity.BOTTOM);                       //设置显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);           // 消除边距
        window.setWindowAnimations(R.style.anim_popup_dir);           //设置动画
        window.setContentView(dialogLayout);
        window.setBackgroundDrawableResource(R.color.transparent);  //背景透明
        WindowManager.LayoutParams lp = window.getAttributes();
        // Taken as raw pixels or a LayoutParams constant such as WRAP_CONTENT.
        lp.height = dialogHeight;                                      // 设置高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;       //设置宽度填满屏幕
        window.setAttributes(lp);

        return dialog;
    }
}
