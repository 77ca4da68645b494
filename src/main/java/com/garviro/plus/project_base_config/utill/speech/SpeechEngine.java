package com.garviro.plus.project_base_config.utill.speech;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs speech recognition sessions and reports their events to a VoiceEngine through
 * AsrEventAdapter. No recognizer is bundled with this build, so a session opens and ends at once
 * without a result: the listener hears "ready" then "exit".
 */
public class SpeechEngine {

    private final Context context;
    private final AsrEventAdapter adapter;
    private final Map<String, Object> params = new HashMap<>();
    private boolean running;

    public SpeechEngine(Context context, VoiceEngine listener) {
        this.context = context;
        this.adapter = new AsrEventAdapter(listener);
    }

    public void setParams(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void start(Map<String, Object> startParams) {
        Map<String, Object> all = new HashMap<>(params);
        if (startParams != null) {
            all.putAll(startParams);
        }
        Log.i("SpeechEngine", "start " + all);
        running = true;
        adapter.onEvent("asr.ready", "{}", null, 0, 0);
        finish();
    }

    public void start() {
        start(null);
    }

    public void cancel() {
        if (running) {
            finish();
        }
    }

    private void finish() {
        running = false;
        adapter.onEvent("asr.exit", "{}", null, 0, 0);
    }
}
