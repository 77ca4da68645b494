/*
 * Uploads a local image as Base64 and reports the outcome through ResultCallback, with 2 for
 * success and 1 for failure. upload stores the directory and path, then starts a worker thread.
 * The thread optionally compresses the file in place, reads its bytes and posts them to handler.
 * postBase64 then builds the request, and handleResponse turns the reply into a callback.
 * uploadDir chooses both the parameter names and the endpoint. Because uploadDir and imagePath are
 * fields, a second upload started before the first is read replaces them.
 */
package com.garviro.plus.project_base_config.utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.cloudapi.sdk.d.a;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.listener.ResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import net.bither.util.NativeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 图片上传工具
 */
public class ImageUploader {

    /**
     * Holding the application context keeps an activity from being retained by a pending upload.
     */
    private final Context appContext;
    private String uploadDir;
    private String imagePath;
    private ResultCallback callback;
    /**
     * 是否压缩图片
     */
    private boolean compressEnabled = true;
    /**
     * Quality passed to the native compressor; a lower value gives a smaller file.
     */
    private int compressQuality = 30;
    /**
     * Bound to the looper of the thread that constructs the uploader, so results are handed back
     * there. It must be constructed on a thread with a looper, such as the main thread.
     */
    private Handler handler = new Handler();

    public ImageUploader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * @param uploadDir  文件上传目录
     * @param imagePath  本地图片地址
     */
    public void upload(String uploadDir, String imagePath) {
        this.uploadDir = uploadDir;
        this.imagePath = imagePath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                readAndCompress();
            }
        }).start();
    }

    /**
     * 读取图片并压缩
     */
    private void readAndCompress() {
        // A null or empty path returns silently, with no callback.
        if (TextUtils.isEmpty(this.imagePath)) return;
        FileInputStream in;
        try {
            if (compressEnabled) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                //native层进行压缩并保存; a missing file decodes to null and is reported below
                if (bitmap != null) NativeUtil.compressBitmap(bitmap, compressQuality, imagePath, true);
            }
            // The file is read only after compression, so with compression on the uploaded bytes
            // are those the compressor wrote at imagePath.
            File file = new File(this.imagePath);
            in = new FileInputStream(file);
            final byte[] bytes = FileUtil.readBytes(in);
            // The bytes are handed to the handler's thread before the request is built.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    postBase64(bytes);
                }
            });
        } catch (IOException e) {
            // Read failures, a missing file included, are logged and reported as failure on the
            // handler's thread.
            e.printStackTrace();
            postReadFailure();
        }
    }

    private void postReadFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(1, appContext.getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * 将图片转Base64上传
     *
     * @param bytes 图片字节数组
     */
    private void postBase64(byte[] bytes) {
        // For example, uploadDir "avatar" sends dir=avatar and base64=<data> to
        // /upload/upload_file_base64. An empty uploadDir sends only image=<data> to
        // /store/business_license.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(uploadDir)) {
            params.put("dir", uploadDir);
        }
        if (!TextUtils.isEmpty(uploadDir)) {
            params.put("base64", Base64.encodeToString(bytes, Base64.DEFAULT));
        } else {
            params.put("image", Base64.encodeToString(bytes, Base64.DEFAULT));
        }
        String path;
        if (!TextUtils.isEmpty(uploadDir)) {//指定目录时的上传地址
            path = "/upload/upload_file_base64";
        } else {
            path = "/store/business_license";
        }
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("gateway.example")
                .b(path)
                .b(params)
                .a(new a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        // Exceptions from parsing or from the callback are caught and only logged,
                        // so no failure result follows them.
                        try {
                            handleResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Request errors report 1 with the network error text.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onResult(1, appContext.getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * 处理网络请求结果
     */
    private void handleResponse(com.alibaba.cloudapi.sdk.d.d response) {
        // HTTP 200 with body code "200" gives 2 and the raw body. Any other body code gives 1 and
        // msg. Other HTTP statuses give 1. A malformed body or a missing code or msg is logged
        // and gives 1.
        if (response.c() == 200) {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (s != null) {
                try {
                    JSONObject json = new JSONObject(s);
                    //code码
                    String code = json.getString("code");
                    //失败提示文字
                    String msg = json.getString("msg");

                    //code为200代表上传成功
                    if (TextUtils.equals("200", code)) {
                        if (callback != null) {
                            callback.onResult(2, s);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(1, msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(1, appContext.getString(R.string.net_error));
                    }
                }


            }
        } else {
            if (callback != null) {
                callback.onResult(1, appContext.getString(R.string.net_error));

            }
        }
    }

    /**
     * Without a callback, every outcome is dropped.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Turning this off skips in-place compression, so the file is uploaded exactly as it is on
     * disk.
     */
    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

}
