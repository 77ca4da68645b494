/*
 * Receives speech-recognition events from the Baidu speech SDK as an event name, JSON params and
 * an optional byte slice, and forwards each one to a VoiceEngine callback. Lifecycle names map
 * straight to callback calls. Result and finish events are first parsed into a GrammarListener
 * whose flags choose the callback. Volume JSON is parsed here, and audio bytes are passed through
 * unchanged. Event names that match no branch are only logged.
 */
package com.garviro.plus.project_base_config.utill.speech;

import android.util.Log;

import com.baidu.speech.EventListener;
import com.garviro.plus.project_base_config.utill.LogStub;

import org.json.JSONException;
import org.json.JSONObject;

public class AsrEventAdapter implements EventListener {

    /**
     * Set once by the constructor and never null-checked, so a null callback fails on the first
     * matched event.
     */
    private VoiceEngine callback;

    public AsrEventAdapter(VoiceEngine callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        Log.i("RecogEventAdapter", "name:" + name + "; params:" + params);

        if (name.equals("asr.loaded")) {
            callback.resume();
        } else if (name.equals("asr.unloaded")) {
            callback.destroy();
        } else if (name.equals("asr.ready")) {
            callback.start();
        } else if (name.equals("asr.begin")) {
            callback.stop();
        } else if (name.equals("asr.end")) {
            callback.cancel();
        } else if (name.equals("asr.partial")) {
            GrammarListener grammarListener = GrammarListener.parse(params);
            String[] recResults = grammarListener.getResults();
            // The final-result check runs first, so a payload flagged as both final and partial
            // reaches only updateGrammar.
            if (grammarListener.isFinalResult()) {
                callback.updateGrammar(recResults, grammarListener);
            } else if (grammarListener.isPartialResult()) {
                callback.loadGrammar(recResults, grammarListener);
            } else if (grammarListener.isNluResult()) {
                // NLU text is taken from the byte slice and decoded with the platform default
                // charset, not from params.
                callback.setText(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            GrammarListener grammarListener = GrammarListener.parse(params);
            // On error, the raw params are logged and the codes go to configure along with the
            // parsed object. Otherwise the whole result goes to setListener.
            if (grammarListener.hasError()) {
                int errorCode = grammarListener.getErrorCode();
                int subErrorCode = grammarListener.getSubErrorCode();
                LogStub.logInfo("RecogEventAdapter", "asr error:" + params);
                callback.configure(errorCode, subErrorCode, grammarListener.getDescription(), grammarListener);
            } else {
                callback.setListener(grammarListener);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            callback.release();
        } else if (name.equals("asr.exit")) {
            callback.pause();
        } else if (name.equals("asr.volume")) {
            LogStub.logInfo("RecogEventAdapter", "asr volume event:" + params);
            VolumeInfo volumeInfo = parseVolume(params);
            callback.setVolume(volumeInfo.volumePercent, volumeInfo.volume);
        } else if (name.equals("asr.audio")) {
            // A mismatch is only logged, and writeAudio still gets the offset and length as given.
            if (data.length != length) {
                LogStub.logInfo("RecogEventAdapter", "internal error: asr.audio callback data length is not equal"
                        + " to length param");
            }
            callback.writeAudio(data, offset, length);
        }
    }

    /**
     * If the JSON is malformed or a key is missing, the exception is printed and the unread fields
     * stay at -1. For example, params holding only volume-percent 40 give volumePercent 40 and
     * volume -1.
     */
    private VolumeInfo parseVolume(String jsonStr) {
        VolumeInfo ret = new VolumeInfo();
        ret.rawJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            ret.volumePercent = json.getInt("volume-percent");
            ret.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private class VolumeInfo {
        private int volumePercent = -1;

        private int volume = -1;

        private String rawJson;
    }
}
