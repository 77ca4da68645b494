/*
 * Describes one day cell of a calendar: its year, month, week, day, display text and timestamp, a
 * type telling whether the day falls in the shown month or the month before or after, and one
 * value of any type attached through data. The full constructor sets every field except data, so
 * setData must be called on its own afterwards. The no-argument constructor leaves the numbers at
 * zero and the text and data null until the setters run.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.io.Serializable;

/**
 * @ClassName: CalendarEntity
 * @Description: 日历对应的bean
 */
public class CalendarEntity<T> implements Serializable{
    /**
     * 日期属于当前月
     */
    public static final int nowMonth = 1;
    /**
     * 日期属于上月
     */
    public static final int lastMonth = 2;
    /**
     * 日期属于下月
     */
    public static final int nextMonth = 3;

    private int year;
    private int month;
    private int week;
    private int day;
    private String dateStr;
    private long time;
    /**
     * By convention holds nowMonth, lastMonth or nextMonth, but setDateType accepts any int
     * without checking, and zero is left when the no-argument constructor is used.
     */
    private int dateType;
    /**
     * The generic payload. It is not a constructor argument and is stored by reference, so later
     * changes to the object show here.
     */
    private T data;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getWeek() {
        return week;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public int getYear() {
        return year;
    }

    public long getTime() {
        return time;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Every int and the long stay at zero, and dateStr and data stay null, until setters fill
     * them.
     */
    public CalendarEntity() {
    }

    /**
     * @param year
     * @param month year 和 month 是日历对应的年月
     * @param week
     * @param day
     * @param dateStr 格式：yyyy年MM月dd日 weekOfday
     * @param time    当前日期对应的时间戳
     * @param dateType 当前日期类型
     */
    public CalendarEntity(int year, int month, int week, int day, String dateStr, long time,int dateType) {
        this.year = year;
        this.month = month;
        this.week = week;
        this.day = day;
        this.dateStr = dateStr;
        this.time = time;
        this.dateType = dateType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
