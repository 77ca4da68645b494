/*
 * Callback that delivers an int type together with a String result.
 */
package com.garviro.plus.project.boss.listener;

public interface ResultCallback {
    void onResult(int type, String result);
}
