/*
 * Turns the VoiceEngine callbacks into Handler messages through send(), which puts the same
 * STATUS_ value in both what and arg1. arg2 is set to 1 only by updateGrammar, and obj carries a
 * text or the first string of an array. Volume is the one callback handed to the subclass instead
 * of being posted. destroy, release, resume and writeAudio do nothing.
 */
package com.garviro.plus.project_base_config.utill.speech;

import android.os.Handler;
import android.os.Message;

/**
 * Turns recognizer events into messages for a Handler: arg1 is the status (6 when recognition
 * finished), arg2 is 1 for a final result whose text is obj. Volume goes to onVolume.
 */
public abstract class VolumeCallback implements VoiceEngine {

    /**
     * Each status goes into both what and arg1, so a handler can switch on either one.
     */
    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;

    private final Handler handler;

    public VolumeCallback(Handler handler) {
        this.handler = handler;
    }

    public abstract void onVolume(int volumePercent, int volume);

    /**
     * Without a handler, every callback except setVolume is dropped silently.
     */
    private void send(int status, boolean finalResult, Object obj) {
        if (handler == null) {
            return;
        }
        // The message comes from the shared pool and belongs to the handler once it is sent.
        Message msg = Message.obtain();
        msg.what = status;
        msg.arg1 = status;
        msg.arg2 = finalResult ? 1 : 0;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    public void setText(String text) {
        send(STATUS_FINISHED, false, text);
    }

    @Override
    public void setVolume(int db, int level) {
        onVolume(db, level);
    }

    @Override
    public void configure(int programId, int loadGrammar, String path, GrammarListener listener) {
        // error: status back to none; the description is the message text
        send(STATUS_NONE, false, path);
    }

    @Override
    public void loadGrammar(String[] context, GrammarListener listener) {
        // Only the first candidate is forwarded. A null or empty array sends an empty string,
        // never null.
        send(STATUS_RECOGNITION, false, context != null && context.length > 0 ? context[0] : "");
    }

    @Override
    public void updateGrammar(String[] context, GrammarListener listener) {
        // This is the only path that sets arg2 to 1. setText also sends status 6, but with arg2 at
        // 0, so arg2 is what tells a final result apart.
        send(STATUS_FINISHED, true, context != null && context.length > 0 ? context[0] : "");
    }

    @Override
    public void setListener(GrammarListener listener) {
        send(STATUS_NONE, false, null);
    }

    @Override
    public void start() {
        send(STATUS_READY, false, null);
    }

    @Override
    public void stop() {
        send(STATUS_SPEAKING, false, null);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void cancel() {
        send(STATUS_RECOGNITION, false, null);
    }

    @Override
    public void pause() {
        send(STATUS_NONE, false, null);
    }

    @Override
    public void release() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void writeAudio(byte[] data, int offset, int length) {
    }
}
