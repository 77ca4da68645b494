/*
 * Holds one barrage's text, colour, size and view type for the danmu container. It defaults to
 * white 14 sp text of type TYPE_TEXT, the only type BarrageAdapter declares.
 */
package com.garviro.plus.project.rongcloud.ui.barrage;

import android.graphics.Color;

import com.orzangleli.xdanmuku.Model;

/** One barrage (danmu) text flying over the live video, as the danmu container shows it. */
public class BarrageItem extends Model {
    /**
     * The one view type that BarrageAdapter's getViewTypeArray returns.
     */
    public static final int TYPE_TEXT = 0;

    private String content;
    /**
     * A colour int passed directly to TextView.setTextColor.
     */
    private int textColor = Color.WHITE;
    /**
     * Read as sp by BarrageAdapter.
     */
    private int textSize = 14;
    private int type = TYPE_TEXT;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** In sp. */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
