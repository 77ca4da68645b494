/*
 * Collects one line for each missing permission or parameter into a shared buffer while holding
 * the task's lock, and writes a single pass line when nothing is missing. It then posts the task
 * itself to the handler, so the receiver reads the findings through getMessage(). Offline mode
 * also requires the decoder parameter.
 */
package com.garviro.plus.project_base_config.utill.speech;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * Checks a recognition setup (record-audio and internet permissions, and the parameters the mode
 * needs), then sends the handler a message with what 100 and obj this task; getMessage() tells
 * what was found.
 */
public class AutoCheckTask {

    private final Context context;
    private final Handler handler;
    private final boolean offlineMode;
    /**
     * This buffer is reused across runs and is cleared at the start of each execute, so a later
     * run replaces the earlier findings instead of adding to them.
     */
    private final StringBuilder message = new StringBuilder();

    public AutoCheckTask(Context context, Handler handler, boolean offlineMode) {
        this.context = context;
        this.handler = handler;
        this.offlineMode = offlineMode;
    }

    public void execute(Map<String, Object> params) {
        synchronized (this) {
            message.setLength(0);
            checkPermission("android.permission.RECORD_AUDIO");
            checkPermission("android.permission.INTERNET");
            if (params == null || !params.containsKey("pid")) {
                message.append("缺少参数 pid\n");
            }
            if (offlineMode && (params == null || !params.containsKey("decoder"))) {
                message.append("离线识别缺少参数 decoder\n");
            }
            if (message.length() == 0) {
                message.append("检查通过");
            }
        }
        // The message carries the task as obj and no text, so the receiver has to call
        // getMessage() on it to read what was found.
        Message msg = handler.obtainMessage(100, this);
        handler.sendMessage(msg);
    }

    private void checkPermission(String permission) {
        // Each permission is checked separately, so both missing-permission lines can appear in
        // one message.
        if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            message.append("缺少权限 ").append(permission).append('\n');
        }
    }

    public String getMessage() {
        return message.toString();
    }
}
