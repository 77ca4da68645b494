// Stand-in for the Baidu speech SDK (com.baidu.speech.EventListener): receives the recognizer's
// events (name, JSON params, audio data). No recognizer runs here, so no event ever arrives.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
