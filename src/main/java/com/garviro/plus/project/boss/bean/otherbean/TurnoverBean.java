/*
 * Pairs a turnover amount, held as a double, with its date kept as a String. Both are mutable and
 * default to 0.0 and null.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class TurnoverBean {
    private double turnover;
    private String date;

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
