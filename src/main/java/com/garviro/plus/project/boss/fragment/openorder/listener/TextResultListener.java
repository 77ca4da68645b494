/*
 * Callback that returns one result string to whoever started the request.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

public interface TextResultListener {
    void onResult(String result);
}
