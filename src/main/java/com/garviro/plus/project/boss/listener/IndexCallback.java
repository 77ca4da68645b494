/*
 * Callback that receives a new int index through onIndexChanged.
 */
package com.garviro.plus.project.boss.listener;

public interface IndexCallback {
    void onIndexChanged(int index);
}
