/*
 * Detects the soft keyboard by checking the window's visible height on every global layout of the
 * decor view. The first measurement becomes the baseline. A drop of more than 200 px reports the
 * keyboard as shown, and a rise of more than 200 px reports it as hidden, each with the size of
 * the change, and only those jumps move the baseline. attach builds a watcher and sets its
 * listener, the only call of the private setListener.
 */
package com.garviro.plus.project.boss.fragment.openorder.loads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监听器
 */
public class KeyboardWatcher {
    private View rootView;//根布局视图
    int lastVisibleHeight = 0;//最后可视区域高度
    private KeyboardListener listener;//键盘监听器

    //构造函数
    public KeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();//获取Activity最上层的视图Y

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);//获取当前窗口的可视区域尺寸

                        int visibleHeight = r.height();//可视区域高度
                        System.out.println("" + visibleHeight);
                        // A zero baseline means nothing has been measured yet, so the first layout
                        // only records the height.
                        if (lastVisibleHeight == 0) {
                            lastVisibleHeight = visibleHeight;
                            return;
                        }

                        //可视区域高度如果没变，什么都不处理
                        if (lastVisibleHeight == visibleHeight) {
                            return;
                        }
                        //弹出软键盘
                        if ((lastVisibleHeight - visibleHeight) > 200) {
                            if (listener != null) {
                                listener
                                        .onKeyboardShown(lastVisibleHeight
                                                - visibleHeight);
                            }
                            // Smaller changes leave the baseline, so they add up: from 1800, a
                            // drop to 1650 reports nothing, and a later drop to 1500 reports
                            // onKeyboardShown(300).
                            lastVisibleHeight = visibleHeight;//更新当前可视区域高度
                            return;
                        }
                        //隐藏软键盘
                        if ((visibleHeight - lastVisibleHeight) > 200) {
                            if (listener != null) {
                                listener.onKeyboardHidden(visibleHeight
                                        - lastVisibleHeight);
                            }
                            lastVisibleHeight = visibleHeight;//更新当前可视区域高度
                            return;
                        }
                    }
                });
    }

    //设置键盘监听器
    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    //KeyboardWatcher静态方法，供外部调用
    public static void attach(Activity activity, KeyboardListener listener) {
        // The caller keeps no reference; the new watcher stays alive through the layout listener
        // registered on the decor view.
        new KeyboardWatcher(activity).setListener(listener);
    }

    //键盘监听器接口
    public static interface KeyboardListener {
        //软键盘显示
        void onKeyboardShown(int keyboardHeight);

        //软键盘隐藏
        void onKeyboardHidden(int keyboardHeight);
    }
}
