/*
 * Callback with separate no-argument hooks for confirming and cancelling.
 */
package com.garviro.plus.project.boss.listener;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
