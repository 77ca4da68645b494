/*
 * Wraps a SpeechEngine for a single Callback2 supplied by the caller. init creates a
 * VolumeCallback that sends volume readings straight to the callback and posts finished results to
 * a Handler. That Handler tidies the final punctuation of each result before calling onResult. In
 * offline mode, init also gives the engine a grammar file and slot data. start builds the
 * parameters for each session, passes them to an AutoCheckTask that only logs its message, and
 * then starts the engine with the same map.
 */
package com.garviro.plus.project_base_config.utill.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garviro.plus.project_base_config.utill.LogStub;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduVoiceUtils {

    protected boolean offlineMode;

    protected SpeechEngine engine;

    protected Handler handler;

    private final Context context;



    /**
     * callback is assigned before init runs, so both listeners created there can reach it.
     */
    public BaiduVoiceUtils(Context context, boolean offlineMode, Callback2 callback) {
        this.offlineMode = offlineMode;
        this.context = context;
        this.callback = callback;
        init();
    }

    protected void init() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only messages marked finished with arg2 equal to 1 produce a result, and nothing
                // is reported when no callback was given.
                if (callback!=null&&msg.arg1 == VolumeCallback.STATUS_FINISHED) {
                    if (msg.arg2 == 1) {
                        String recogData = msg.obj.toString();
                        String realText = recogData;
                        if (!TextUtils.isEmpty(realText) && realText.length() > 0) {
                            // For example, "好的，" has length 3 and its full-width comma at index 2,
                            // which is length minus 1, so it becomes "好的。"; a comma anywhere else
                            // is left alone.
                            int lastIndexLength = realText.lastIndexOf('，');
                            if (lastIndexLength == realText.length() - 1) {//判断最后一个是否为逗号，如果是逗号，就替换为句号
                                String newString = realText.substring(0, realText.length() - 1) + "。";
                                realText = newString;
                            }
                        }
                        callback.onResult(realText);
                    }

                }
            }

        };


        VolumeCallback volumeCallback = new VolumeCallback(handler) {
            @Override
            public void onVolume(int i, int i1) {
                LogStub.logInfo("BaiDuSDKVoiceUtils", "volumePercent++++" + i + "volume++++" + i1);

                if (callback != null) {
                    callback.onVolume(i, i1);
                }

            }

        };


        engine = new SpeechEngine(context, volumeCallback);


        // Online mode sets nothing here, so the map from start is the only configuration this
        // class gives the engine.
        Map<String, Object> params = null;
        if (offlineMode) {
            params = buildOfflineParams();
            engine.setParams(params);
        }

    }


    public void start() {
        Map<String, Object> params = buildStartParams();

        Log.i("BaiDuSDKVoiceUtils", "设置的start输入参数：" + params);
        new AutoCheckTask(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheckTask autoCheckTask = (AutoCheckTask) msg.obj;
                    synchronized (autoCheckTask) {
                        Log.w("AutoCheckMessage", autoCheckTask.getMessage());
                    }
                }
            }
        }, offlineMode).execute(params);
        engine.start(params);
    }

    private Map<String, Object> buildStartParams() {
        // pid comes from the stored language setting and falls back to 1537 when none is saved.
        int lan = org.kymjs.kjframe.a.c.b(context, "language", "language_id", 1537);
        // The insertion-ordered map logs its parameters in the order they were added, and decoder
        // is included only in offline mode.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        if (offlineMode) {
            params.put("decoder", 2);
        }
        params.put("accept-audio-volume", true);

        params.put("vad", "touch");

        params.put("pid", lan);
        return params;
    }


    public static Map<String, Object> buildOfflineParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("decoder", 2);
        params.put("grammar", "assets:///baidu_speech_grammar.bsg");

        params.putAll(buildSlotData());
        return params;
    }


    public static Map<String, Object> buildSlotData() {
        Map<String, Object> params = new HashMap<String, Object>();

        // If building the JSON fails, the error is printed and an empty map is returned, so the
        // offline parameters lack slot-data.
        try {
            JSONObject slotData = new JSONObject();
            slotData.put("name", new JSONArray().put("妈妈").put("小陈"))
                    .put("appname", new JSONArray().put("手百").put("度秘"));
            params.put("slot-data", slotData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }


    /**
     * Unlike start, this calls the engine without a parameter map and runs no check task.
     */
    public void startRecognition() {
        engine.start();
    }

    public void cancelRecognition() {
        engine.cancel();
    }

    private Callback2 callback;

    public interface Callback2 {

        void onVolume(int voiceDb, int mVolum);

        void onResult(String result);
    }
}
