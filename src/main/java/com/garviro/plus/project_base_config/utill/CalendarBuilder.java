package com.garviro.plus.project_base_config.utill;

import com.garviro.plus.project.boss.bean.otherbean.CalendarEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds the day grid of a month page: weeks start on Sunday, the leading cells are the end of
 * the previous month and the trailing cells the start of the next one.
 */
public class CalendarBuilder<T> {

    /**
     * Millis of a "yyyy-M-d" date at 00:00, or 0 when it does not parse.
     */
    public long parseToMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * date starts with "yyyy-MM" (the page shown); rows weeks of seven cells are returned. Each
     * entity carries the page's year and month, its own day of month, day of week (1 = Sunday),
     * "yyyy-MM-dd" of its own date, the millis of its midnight and whether it belongs to the page,
     * the previous or the next month.
     */
    public List<CalendarEntity<T>> buildMonthCalendar(String date, int rows) {
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1, 0, 0, 0);
        int lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        cal.add(Calendar.DAY_OF_MONTH, -lead);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<CalendarEntity<T>> list = new ArrayList<>();
        for (int i = 0; i < rows * 7; i++) {
            int cellYear = cal.get(Calendar.YEAR);
            int cellMonth = cal.get(Calendar.MONTH) + 1;
            int type;
            if (cellYear == year && cellMonth == month) {
                type = CalendarEntity.nowMonth;
            } else if (cellYear < year || (cellYear == year && cellMonth < month)) {
                type = CalendarEntity.lastMonth;
            } else {
                type = CalendarEntity.nextMonth;
            }
            list.add(new CalendarEntity<T>(year, month, cal.get(Calendar.DAY_OF_WEEK),
                    cal.get(Calendar.DAY_OF_MONTH), format.format(cal.getTime()), cal.getTimeInMillis(), type));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
