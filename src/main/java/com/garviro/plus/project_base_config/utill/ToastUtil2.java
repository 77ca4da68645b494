/*
 * Shows short toasts through one shared Toast, so each call replaces the previous text instead of
 * queueing another toast.
 */
package com.garviro.plus.project_base_config.utill;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil2 {
    private static Toast toast;

    /**
     * 复用同一个Toast实例显示文字
     */
    public static void showToast(Context context,String str) {
        if (toast==null)
            toast = Toast.makeText(context.getApplicationContext(),"",Toast.LENGTH_SHORT);
        toast.setText(str);
        toast.show();
    }
}
