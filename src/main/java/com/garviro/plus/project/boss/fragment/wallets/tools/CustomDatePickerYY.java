/*
 * The setters store flags that show reads later, so they take effect only on the next show call.
 * show parses and clamps the opening time, builds a row of NumberPicker columns and wraps it in an
 * AlertDialog. On confirm the columns are rebuilt into a Calendar, fitted to a real day of the
 * month, clamped again to the range and formatted for the callback; cancel closes the dialog
 * without calling back.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The wallet's date picker: year and month columns, the day column unless hidden, and hour and
 * minute columns when the time is shown, between a start and an end time given as
 * "yyyy-MM-dd HH:mm". The pick goes to the callback in that same format.
 */
public class CustomDatePickerYY {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final CustomDatePicker.DatePickCallback callback;
    /**
     * Both bounds start at the current time and stay there if the constructor's parse fails;
     * because both parses share one try, a bad startDate leaves endTime unparsed too.
     */
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private boolean hideDay;
    private boolean showTime;
    private boolean loop = true;

    public CustomDatePickerYY(Context context, CustomDatePicker.DatePickCallback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            startTime.setTime(format.parse(startDate));
            endTime.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the day column, so only a year and a month are picked (the day is the 1st).
     */
    public void setHideDay(boolean hideDay) {
        this.hideDay = hideDay;
    }

    /**
     * Shows the hour and minute columns too.
     */
    public void showTime(boolean show) {
        this.showTime = show;
    }

    /**
     * Whether the columns wrap around at their ends.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Opens the picker at the given "yyyy-MM-dd HH:mm" time (kept within the range).
     */
    public void show(String time) {
        final Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            selected.setTime(endTime.getTime());
        }
        // Clamps into the range, e.g. with a range from 2020-01-01 00:00 to 2024-06-30 23:59 the
        // time 2019-05-03 10:00 opens at the start.
        if (selected.before(startTime)) selected.setTime(startTime.getTime());
        if (selected.after(endTime)) selected.setTime(endTime.getTime());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker year = column(layout, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        // Month runs 1 to 12 whatever the bounds, since Calendar months count from 0; a month
        // outside the range can still be picked and is clamped on confirm.
        final NumberPicker month = column(layout, 1, 12, selected.get(Calendar.MONTH) + 1);
        // Day always offers 1 to 31, and the confirm step cuts it to the month's real length.
        final NumberPicker day = column(layout, 1, 31, selected.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = column(layout, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = column(layout, 0, 59, selected.get(Calendar.MINUTE));
        // Hidden columns still exist and keep their values, so the confirm step decides by the
        // flags, not by visibility.
        day.setVisibility(hideDay ? View.GONE : View.VISIBLE);
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // Clearing zeroes every field, so hour and minute stay 0 when showTime is
                        // off and no seconds or millis of the current time carry in.
                        picked.clear();
                        picked.set(Calendar.YEAR, year.getValue());
                        picked.set(Calendar.MONTH, month.getValue() - 1);
                        // E.g. February 2023 with day 31 chosen gives a maximum of 28, so the day
                        // becomes 28 instead of rolling into March.
                        int maxDay = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
                        picked.set(Calendar.DAY_OF_MONTH, hideDay ? 1 : Math.min(day.getValue(), maxDay));
                        if (showTime) {
                            picked.set(Calendar.HOUR_OF_DAY, hour.getValue());
                            picked.set(Calendar.MINUTE, minute.getValue());
                        }
                        // E.g. with a start of 2020-03-15 10:00 and the day hidden, picking
                        // 2020-03 gives 2020-03-01 00:00, which is moved up to the start.
                        if (picked.before(startTime)) picked.setTime(startTime.getTime());
                        if (picked.after(endTime)) picked.setTime(endTime.getTime());
                        try {
                            callback.onTimeSelected(new SimpleDateFormat(PATTERN, Locale.CHINA).format(picked.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    /**
     * Clamps the start value into min..max and adds the column with width 0 and weight 1, so
     * visible columns share the row evenly and GONE ones take no space; loop is read here, when
     * show runs.
     */
    private NumberPicker column(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
