/*
 * Shared static helpers for fragment screens: they turn a JSON response envelope into a Gson
 * model, pop a fragment after a half-second delay, format prices to two decimals, and confirm a
 * phone call through a dialog. Every caller shares the one Gson instance and the one price format.
 * countDownTimer is the only other shared state, and each delayed pop overwrites it.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class CommonHelper {
    private static Gson gson = new Gson();
    /**
     * Reassigned on every popAfterDelay call and set to null by whichever timer finishes, so it
     * refers to the timer started last or to nothing.
     */
    public static CountDownTimer countDownTimer;
    /**
     * '#.00' always prints two decimals but drops a zero integer part: 5 gives "5.00" and 0.5
     * gives ".50". US symbols keep the separator a dot whatever the device locale.
     */
    public static DecimalFormat priceFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 通用解析方法
     */
    @Nullable
    public static <T> T parseResponse(Context context, d dResponse, Class<T> clazz) {
        // Stays null unless the envelope's code is "200", so callers must handle null both for
        // rejected responses and for any exception.
        T t = null;
        try {
            // The bytes returned by a() are decoded to text using the constant passed as the
            // charset.
            String result = new String(dResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when code, msg or data is absent, so a response lacking any of the
            // three is caught below and yields null.
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            String data = jsonObject.getString("data");
            if (code.equals("200")) {
                // The whole envelope, not just data, is mapped onto clazz, so clazz describes the
                // full response including code and msg.
                T obj = gson.fromJson(result, clazz);
                // wrap turns a primitive class such as int.class into its wrapper so cast works;
                // any other class comes back unchanged.
                t = Primitives.wrap(clazz).cast(obj);
            } else {
                // A msg of exactly "error" means the readable text is in data, so data is shown
                // instead.
                if (!msg.equals("error")) {
                    ToastUtil2.showToast(context, msg);
                } else {
                    ToastUtil2.showToast(context, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 延时pop回上级
     */
    public static void popAfterDelay(BaseFragment fragment, String tag) {
        // Total and interval are both 500 ms and onTick is empty, so only onFinish acts.
        countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                this.cancel();
                countDownTimer = null;
                // A null or empty tag pops just this fragment; otherwise the stack is popped back
                // to the fragment with that tag, removing it as well.
                if (TextUtils.isEmpty(tag)) {
                    fragment.popBack();
                } else {
                    fragment.popToTag(tag, FragmentController.popType.INCLUDING_YOURSELF);
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * 格式化价格的输出
     */
    public static String formatPrice(Object price, boolean showCny) {
        // String.valueOf then Double.valueOf accepts any Number or numeric string. A null becomes
        // "null", and non-numeric text throws NumberFormatException to the caller. Example: 12
        // with showCny gives "￥12.00".
        if (!showCny) {
            return priceFormat.format(Double.valueOf(String.valueOf(price)));
        }
        return "￥" + priceFormat.format(Double.valueOf(String.valueOf(price)));
    }


    /**
     * 显示拨打电话的dialog
     */
    public static void showCallDialog(final Context context, final String phone) {
        // A null or empty phone only shows a toast and opens no dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToast(context, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("拨打电话");
            builder.setMessage(phone);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which
                    // Android permits only when CALL_PHONE is granted. The annotation only
                    // silences the lint check.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
