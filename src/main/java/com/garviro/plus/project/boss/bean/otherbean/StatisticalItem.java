/*
 * Describes one statistic entry: a float percent, an int color, texts for a top and a bottom mark,
 * a raise flag and an int icon. Every field starts at its Java default (0, false or null) and is
 * filled through setters. Only percent, color and the two mark texts have getters.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class StatisticalItem {
    private float percent;
    private int color;
    private String topMarkText;
    private String bottomMarkText;
    private boolean raise;
    private int icon;

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTopMarkText() {
        return topMarkText;
    }

    public void setTopMarkText(String topMarkText) {
        this.topMarkText = topMarkText;
    }

    public String getBottomMarkText() {
        return bottomMarkText;
    }

    public void setBottomMarkText(String bottomMarkText) {
        this.bottomMarkText = bottomMarkText;
    }

    public void setRaise(boolean raise) {
        this.raise = raise;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
