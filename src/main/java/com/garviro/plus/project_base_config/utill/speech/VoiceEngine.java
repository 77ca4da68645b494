/*
 * Declares a voice engine contract with text and volume setters, grammar configuration, loading
 * and updating reported through a GrammarListener, lifecycle controls, and writeAudio for feeding
 * an offset-and-length slice of audio bytes.
 */
package com.garviro.plus.project_base_config.utill.speech;

public interface VoiceEngine {

    void setText(String text);


    void setVolume(int db, int level);

    void configure(int programId, int loadGrammar, String path, GrammarListener listener);


    void loadGrammar(String[] context, GrammarListener listener);


    void updateGrammar(String[] context, GrammarListener listener);

    void setListener(GrammarListener listener);

    void start();

    void stop();

    void destroy();

    void cancel();

    void pause();

    void release();

    void resume();

    void writeAudio(byte[] data, int offset, int length);


}
