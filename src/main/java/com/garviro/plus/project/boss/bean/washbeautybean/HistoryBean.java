/*
 * Carries one time string with no setter, so it is null until filled.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

public class HistoryBean {
    private String time;

    public String getTime() {
        return time;
    }
}
