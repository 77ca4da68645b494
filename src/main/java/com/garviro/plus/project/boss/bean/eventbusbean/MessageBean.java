/*
 * Carries an int type and an optional Android View used as a popup anchor, as the class comment
 * says. The one-argument constructor leaves the anchor null.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import android.view.View;

/**
 * Eventbus传递类型及弹窗锚点view
 * */

public class MessageBean {
    private int type;

    public MessageBean(int type) {
        this.type = type;
    }

    public MessageBean(int type, View anchorView) {
        this.type = type;
        this.anchorView = anchorView;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Holds a live View reference, not a copy.
     */
    private View anchorView;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
