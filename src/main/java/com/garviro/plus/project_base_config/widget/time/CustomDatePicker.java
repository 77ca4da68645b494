/*
 * The constructor parses the range once into start and end. Only a range that parses and is in
 * order sets ready and builds the dialog. Every public method that touches the wheels checks ready
 * or a null dialog first. The shared selected Calendar holds the moment shown. Wheel changes and
 * confirm call readWheels to copy the wheel values into it, then clampAndRefresh pulls it back
 * into the range and rebuilds every wheel's bounds from it. show seeds selected from a string, the
 * default or the start before the same clamp, and confirm formats it for the callback.
 */
package com.garviro.plus.project_base_config.widget.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog with year / month / day wheels (and hour / minute when the time is shown) limited
 * to the range given as "yyyy-MM-dd HH:mm". On confirm the callback receives the picked moment as
 * "yyyy-MM-dd HH:mm"; when the time is hidden it is "00:00".
 */
public class CustomDatePicker {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final DatePickCallback callback;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * The moment the wheels show. readWheels and show write it, clampAndRefresh corrects it, and
     * confirm formats it.
     */
    private final Calendar selected = Calendar.getInstance();
    /** Set by setDefaultValue; show opens on it when its own time does not parse. */
    private Date defaultValue;
    /**
     * While false, the hour and minute wheels are hidden and read as 0.
     */
    private boolean showTime = false;
    /**
     * A wheel wraps only when loop is set and it has more than one value.
     */
    private boolean loop = true;
    /**
     * Stays false unless the range parsed and is in order.
     */
    private boolean ready;

    private Dialog dialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private TextView hourLabel;
    private TextView minuteLabel;

    /** As the four-argument form, showing the hour and minute wheels when showTime is true. */
    public CustomDatePicker(Context context, DatePickCallback callback, String startTime, String endTime,
                            boolean showTime) {
        this(context, callback, startTime, endTime);
        // Runs after the dialog exists, so the hour and minute wheels are shown or hidden at once.
        showSpecificTime(showTime);
    }

    /**
     * startTime and endTime are "yyyy-MM-dd HH:mm"; a range that does not parse or ends before it
     * starts leaves the picker unusable, and show() then does nothing.
     */
    public CustomDatePicker(Context context, DatePickCallback callback, String startTime, String endTime) {
        this.context = context;
        this.callback = callback;
        // This format is lenient, unlike parse below, so a range bound such as "2020-02-30 00:00"
        // rolls over to 1 March instead of failing.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            start.setTime(format.parse(startTime));
            end.setTime(format.parse(endTime));
            ready = start.getTimeInMillis() <= end.getTimeInMillis();
        } catch (ParseException | NullPointerException e) {
            ready = false;
        }
        // Without a valid range, no dialog or wheels are built.
        if (ready) {
            initDialog();
        }
    }

    private void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择时间");
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels, "年", null);
        monthPicker = addWheel(wheels, "月", null);
        dayPicker = addWheel(wheels, "日", null);
        // A one-slot array through which addWheel hands back the unit label. The hour and minute
        // labels are kept so applyTimeVisibility can hide them with their wheels.
        TextView[] labels = new TextView[1];
        hourPicker = addWheel(wheels, "时", labels);
        hourLabel = labels[0];
        minutePicker = addWheel(wheels, "分", labels);
        minuteLabel = labels[0];
        root.addView(wheels);

        // One listener serves all wheels. Any change rebuilds the selection from every wheel, then
        // re-bounds every wheel, because a new year or month changes which months, days, hours and
        // minutes are allowed.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            readWheels();
            clampAndRefresh();
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        minutePicker.setOnValueChangedListener(listener);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Hides the time wheels at first, since showTime is still false here; the five-argument
        // constructor shows them afterwards.
        applyTimeVisibility();
    }

    private NumberPicker addWheel(LinearLayout parent, String unit, TextView[] labelOut) {
        NumberPicker picker = new NumberPicker(context);
        // The inner text field takes no focus, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The wheels share the width, so all five (with the time) fit on a narrow screen.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView label = new TextView(context);
        label.setText(unit);
        parent.addView(label);
        if (labelOut != null) {
            labelOut[0] = label;
        }
        return picker;
    }

    private void readWheels() {
        int year = yearPicker.getValue();
        // The month wheel runs 1..12, while Calendar months start at 0.
        int month = monthPicker.getValue() - 1;
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month, 1);
        // The day is capped at the target month's length, so moving from 31 January to February
        // gives 28 or 29 instead of spilling into March. probe is cleared first, so only the year,
        // the month and day 1 decide its maximum.
        int day = Math.min(dayPicker.getValue(), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Clearing drops seconds and milliseconds, so comparisons with start and end are in whole
        // minutes.
        selected.clear();
        selected.set(year, month, day, showTime ? hourPicker.getValue() : 0, showTime ? minutePicker.getValue() : 0);
    }

    /** Keeps the selection inside the range and narrows each wheel to the values still allowed. */
    private void clampAndRefresh() {
        // Before the start, the selection jumps to start. Without the time wheels, only the date
        // of start is kept and the time is set to 00:00: start 2020-05-01 09:30 gives 2020-05-01
        // 00:00.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
            if (!showTime) {
                selected.set(Calendar.HOUR_OF_DAY, 0);
                selected.set(Calendar.MINUTE, 0);
            }
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        // From here on every value is read back from selected, so the wheels show the clamped
        // moment.
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        int min = selected.get(Calendar.MINUTE);
        // Each flag means the selection sits on the first or last unit of the range at that level.
        // Each depends on the level above: startMonth needs startYear, down to startHour. Only
        // then does a wheel's bound come from start or end rather than its full span. Range
        // 2020-03-15 to 2021-06-10 with 2020-03-20 selected gives months 3..12, days 15..31 and
        // hours 0..23.
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && m == end.get(Calendar.MONTH) + 1;
        boolean startDay = startMonth && d == start.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && d == end.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && h == start.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && h == end.get(Calendar.HOUR_OF_DAY);

        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setRange(monthPicker, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        setRange(dayPicker, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setRange(hourPicker, startDay ? start.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        setRange(minutePicker, startHour ? start.get(Calendar.MINUTE) : 0,
                endHour ? end.get(Calendar.MINUTE) : 59, min);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // The old range can hold values outside the new one, so widen first, then narrow.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        // The value is brought inside the new bounds before they are applied: day 31 with a new
        // maximum of 30 becomes 30.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // A wheel with one value never wraps, even with loop on.
        picker.setWrapSelectorWheel(loop && max > min);
    }

    private void applyTimeVisibility() {
        if (dialog == null) {
            return;
        }
        int visibility = showTime ? android.view.View.VISIBLE : android.view.View.GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
        hourLabel.setVisibility(visibility);
        minuteLabel.setVisibility(visibility);
    }

    /**
     * Reads and clamps the wheels again, so the callback gets what they show, kept in range. The
     * dialog closes before the callback runs, and a ParseException thrown by the callback is only
     * printed.
     */
    private void confirm() {
        readWheels();
        clampAndRefresh();
        dialog.dismiss();
        try {
            callback.onTimeSelected(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker on time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); a value that does not parse
     * opens on the default set by setDefaultValue, or without one on the start of the range.
     */
    public void show(String time) {
        if (!ready) {
            return;
        }
        // Tries the full pattern first, then the date alone. Both parse strictly, so an impossible
        // date such as "2020-02-30" falls through to the default.
        Date date = parse(time, FORMAT);
        if (date == null) {
            date = parse(time, "yyyy-MM-dd");
        }
        if (date == null) {
            date = defaultValue;
        }
        // With no parsable time and no default, the picker opens on the start of the range.
        selected.setTimeInMillis(date != null ? date.getTime() : start.getTimeInMillis());
        if (!showTime) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        // Re-bounds every wheel before the dialog appears, so a time outside the range opens on
        // the nearer end.
        clampAndRefresh();
        dialog.show();
    }

    /**
     * Sets the moment the picker opens on when show is given no time that parses, without opening
     * it.
     */
    public void setDefaultValue(String time) {
        // Only the full "yyyy-MM-dd HH:mm" form is taken, and only when the range is valid;
        // anything else leaves the default as it was.
        Date date = parse(time, FORMAT);
        if (ready && date != null) {
            defaultValue = date;
        }
    }

    /** Shows or hides the hour and minute wheels. */
    public void showSpecificTime(boolean show) {
        showTime = show;
        applyTimeVisibility();
    }

    /**
     * Same as showSpecificTime.
     */
    public void setShowTime(boolean show) {
        showSpecificTime(show);
    }

    public void setCanShowPreciseTime(boolean show) {
        showSpecificTime(show);
    }

    /**
     * The inverse: true hides the time wheels.
     */
    public void setDateOnly(boolean dateOnly) {
        showSpecificTime(!dateOnly);
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setLoop(boolean loop) {
        this.loop = loop;
        // Re-running clampAndRefresh applies each wheel's wrap setting at once.
        if (ready) {
            clampAndRefresh();
        }
    }

    /**
     * Same as setLoop.
     */
    public void setScrollLoop(boolean loop) {
        setLoop(loop);
    }

    public void setFlag(boolean loop) {
        setLoop(loop);
    }

    public void setOption(boolean loop) {
        setLoop(loop);
    }

    /** True when date parses strictly with pattern, e.g. "2020-02-30" does not. */
    public boolean isValidDate(String date, String pattern) {
        return parse(date, pattern) != null;
    }

    /**
     * Same check as isValidDate, with the given pattern.
     */
    public boolean isValidTime(String date, String pattern) {
        return isValidDate(date, pattern);
    }

    /**
     * Strict parsing: out-of-range fields fail rather than roll over, and null text gives null
     * rather than an exception.
     */
    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Gets the picked moment as "yyyy-MM-dd HH:mm". A ParseException it throws is caught and
     * printed by confirm.
     */
    public interface DatePickCallback {
        void onTimeSelected(String time) throws ParseException;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String time) throws ParseException;
    }
}
