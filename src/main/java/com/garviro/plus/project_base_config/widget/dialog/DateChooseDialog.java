/*
 * A date picker with three modes (day, month and quarter) that returns a yyyy-MM-dd string plus
 * the mode to a listener. The caller passes the starting date and mode. createContentView builds
 * three grids in setUpPanels and then checks the radio button for the mode, whose listener shows
 * the matching panel. The arrow buttons move selectedDate by a month in day mode or by a year
 * otherwise, keeping year, month and the header in step. Grid taps that pass their own checks end
 * in selectDate, which refuses future periods with a toast and otherwise reports and dismisses.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RadioGroup;

import com.garviro.plus.DialogChooseDateBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.DayAdapter;
import com.garviro.plus.project.boss.adapter.MouthAdapter;
import com.garviro.plus.project.boss.bean.otherbean.CalendarEntity;
import com.garviro.plus.project_base_config.utill.CalendarBuilder;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 日期选择框
 */
public class DateChooseDialog extends AnimatedDialog {
  /**
   * First-of-month cutoff for month and quarter picks; set in setUpPanels, falling back to the
   * current time if parsing fails.
   */
  private long monthStartMillis;
  /**
   * Captured once when the dialog is built; day picks later than this moment are refused.
   */
  private long todayMillis = System.currentTimeMillis();
  /**
   * Parses the strings built by the grid taps. A parsed day is its midnight, so today itself stays
   * selectable in day mode.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
  private List<CalendarEntity> days;
  private DayAdapter dayAdapter;
  private MouthAdapter monthAdapter;
  private MouthAdapter quarterAdapter;
  /**
   * One of "1", "2" or "3" for day, month or quarter; passed back with the date.
   */
  private String selectType;
  private DateSelectListener listener;

  DialogChooseDateBinding binding;
  /**
   * Must start with a yyyy-MM prefix, because showInitialSelection and the arrow handlers slice it
   * at fixed positions.
   */
  private String selectedDate;
  private CalendarBuilder calendarHelper;
  /**
   * year and month hold the header's view of the page; the month and quarter grids build their
   * dates from year.
   */
  private String year;
  private String month;
  private Context context;

  public DateChooseDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public DateChooseDialog(Context context, String selectedDate, String selectType) {
    this(context, R.style.color_dialog);
    setAnimated(false);//没有动画
    this.context = context;
    this.selectedDate = selectedDate;
    this.selectType = selectType;
  }

  /**
   * bindClicks runs before showInitialSelection, so the checked-change listener is in place when a
   * radio button gets checked. That listener switches which panel is visible.
   */
  @Override protected View createContentView() {
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_date, null, false);
    bindClicks();
    setUpPanels();

    showInitialSelection();
    return binding.getRoot();
  }

  private void showInitialSelection() {
    // Characters 0 to 3 are the year and 5 to 6 the month, so "yyyy-05-dd" gives month "05".
    year = selectedDate.substring(0, 4);
    month = selectedDate.substring(5, 7);
    switch (selectType) {//选择类型（1天、2月、3季度）
      case "1"://天
        binding.rbDay.setChecked(true);
        // Day mode titles the header by year-month, month and quarter modes by year only.
        binding.tvDate.setText(selectedDate.substring(0, 7));
        break;
      case "2"://月
        binding.rbMouth.setChecked(true);
        binding.tvDate.setText(selectedDate.substring(0, 4));
        break;
      case "3"://季度
        binding.rbQuarter.setChecked(true);
        binding.tvDate.setText(selectedDate.substring(0, 4));
        break;
      // An unknown type checks no radio button, so the listener never sets any panel's visibility.
      default:

        break;
    }
  }

  private void setUpPanels() {
    calendarHelper = new CalendarBuilder<>();
    Calendar instance = Calendar.getInstance();
    // Calendar.MONTH is zero-based. In May it gives 4, so the string names the first day of the
    // previous month. Under selectDate's strict comparison, this rejects the current month; the
    // current quarter is rejected there against currentQuarterStart.
    monthStartMillis =
        calendarHelper.parseToMillis(instance.get(Calendar.YEAR) + "-" + instance.get(Calendar.MONTH) + "-01");
    // A zero result is taken as a parse failure.
    if (monthStartMillis == 0) {
      monthStartMillis = instance.getTimeInMillis();
    }
    // The day grid shows the month around selectedDate; it is rebuilt the same way whenever the
    // arrows move.
    days = calendarHelper.buildMonthCalendar(selectedDate, 6);
    dayAdapter = new DayAdapter(R.layout.item_day, days);
    dayAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
      @Override public void a(View view, int position) {
        CalendarEntity entity = days.get(position);
        // Days after the moment the dialog was built get a toast and never reach selectDate.
        if (todayMillis < entity.getTime()) {
          ToastUtil2.showToast(context, "您选择的日期超出当前日期");
        } else {
          String month = String.valueOf(entity.getMonth());
          String day = String.valueOf(entity.getDay());
          // Pads to two digits so the string matches yyyy-MM-dd; for example, month 3 and day 7
          // give "03" and "07".
          if (month.length() == 1) {
            month = "0" + month;
          }
          if (day.length() == 1) {
            day = "0" + day;
          }
          selectDate(entity.getYear() + "-" + month + "-" + day);
        }
      }
    });
    // Seven columns, one per weekday.
    GridLayoutManager dayLayout = new GridLayoutManager(context, 7);
    binding.recyclerViewDay.setLayoutManager(dayLayout);
    binding.recyclerViewDay.setHasFixedSize(true);
    binding.recyclerViewDay.setAdapter(dayAdapter);

    List<String> value = monthNames();
    monthAdapter = new MouthAdapter(R.layout.item_mouth, value);
    monthAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
      @Override public void a(View view, int position) {
        // position 0 is January; for example, position 8 gives "09" and position 10 gives "11".
        int s = position + 1;
        if (s < 10) {
          selectDate(year + "-" + "0" + s + "-" + "01");
        } else {
          selectDate(year + "-" + s + "-" + "01");
        }
      }
    });
    // Four columns lay the twelve months out in three rows.
    GridLayoutManager mouthLayout = new GridLayoutManager(context, 4);
    binding.recyclerViewMouth.setLayoutManager(mouthLayout);
    binding.recyclerViewMouth.setHasFixedSize(true);
    binding.recyclerViewMouth.setAdapter(monthAdapter);

    List<String> quarterNames = quarterNames();
    quarterAdapter = new MouthAdapter(R.layout.item_quarter, quarterNames);
    quarterAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
      @Override public void a(View view, int position) {
        // Each quarter maps to its first month. Positions 0, 1 and 2 give 01, 04 and 07, and any
        // other position gives 10.
        if (position == 0) {
          selectDate(year + "-" + "01" + "-" + "01");
        } else if (position == 1) {
          selectDate(year + "-" + "04" + "-" + "01");
        } else if (position == 2) {
          selectDate(year + "-" + "07" + "-" + "01");
        } else {
          selectDate(year + "-" + "10" + "-" + "01");
        }
      }
    });
    GridLayoutManager quarterLayout = new GridLayoutManager(context, 2);
    binding.recyclerViewQuarter.setLayoutManager(quarterLayout);
    binding.recyclerViewQuarter.setHasFixedSize(true);
    binding.recyclerViewQuarter.setAdapter(quarterAdapter);
  }

  private List<String> quarterNames() {
    List<String> data = new ArrayList<>();
    data.add("第一季度");
    data.add("第二季度");
    data.add("第三季度");
    data.add("第四季度");
    return data;
  }

  @NonNull private List<String> monthNames() {
    List<String> data = new ArrayList<>();
    data.add("一月");
    data.add("二月");
    data.add("三月");
    data.add("四月");
    data.add("五月");
    data.add("六月");
    data.add("七月");
    data.add("八月");
    data.add("九月");
    data.add("十月");
    data.add("十一月");
    data.add("十二月");
    return data;
  }

  private void bindClicks() {
    // The arrow clicks are not throttled; each tap moves one period.
    RxView.clicks(binding.imageLeft).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        previousPeriod();
      }
    });
    RxView.clicks(binding.imageRight).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        nextPeriod();
      }
    });
    // Switching modes only changes the title and the visible panel. selectedDate, year and month
    // stay as they are, so the grids keep their page.
    binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rbDay:
            selectType = "1";
            binding.tvDate.setText(year + "-" + month);
            binding.llDay.setVisibility(View.VISIBLE);
            binding.recyclerViewMouth.setVisibility(View.GONE);
            binding.recyclerViewQuarter.setVisibility(View.GONE);
            break;
          case R.id.rbMouth:
            selectType = "2";
            binding.tvDate.setText(year);
            binding.llDay.setVisibility(View.GONE);
            binding.recyclerViewMouth.setVisibility(View.VISIBLE);
            binding.recyclerViewQuarter.setVisibility(View.GONE);
            break;
          case R.id.rbQuarter:
            selectType = "3";
            binding.tvDate.setText(year);
            binding.llDay.setVisibility(View.GONE);
            binding.recyclerViewMouth.setVisibility(View.GONE);
            binding.recyclerViewQuarter.setVisibility(View.VISIBLE);
            break;
        }
      }
    });
  }

  //-----------------------下一个月  下一年-----------------------------
  private void nextPeriod() {
    // Day mode steps a month. "12" wraps to "01" with the year raised; other months are
    // incremented and padded, so "08" gives "09".
    if ("1".equals(selectType)) {
      int newYear = Integer.parseInt(selectedDate.substring(0, 4));
      String month = selectedDate.substring(5, 7);
      if ("12".equals(month)) {
        this.month = "01";
        newYear += 1;
        this.year = String.valueOf(newYear);
      } else {
        this.month = String.valueOf(Integer.parseInt(month) + 1);
        if (this.month.length() == 1) {
          this.month = "0" + this.month;
        }
      }
      // The day is reset to 01, then the day grid is rebuilt for the new month.
      selectedDate = newYear + "-" + this.month + "-01";
      binding.tvDate.setText(newYear + "-" + this.month);
      days = calendarHelper.buildMonthCalendar(selectedDate, 6);
      dayAdapter.setNewData(days);
    } else {
      // Other modes step a whole year and keep the month-and-day part of selectedDate. The day
      // grid is rebuilt as well, so it matches that year if day mode is picked later.
      year = String.valueOf(Integer.parseInt(selectedDate.substring(0, 4)) + 1);
      selectedDate = year + selectedDate.substring(4);

      days = calendarHelper.buildMonthCalendar(selectedDate, 6);
      dayAdapter.setNewData(days);
      binding.tvDate.setText(year);
    }
  }

  //------------------上一个月 上一年--------------------------------
  private void previousPeriod() {
    // Mirror of nextPeriod. "01" wraps to "12" with the year lowered; other months are decremented
    // and padded, so "10" gives "09".
    if ("1".equals(selectType)) {
      int newYear = Integer.parseInt(selectedDate.substring(0, 4));
      String month = selectedDate.substring(5, 7);
      if ("01".equals(month)) {
        this.month = "12";
        newYear -= 1;
        this.year = String.valueOf(newYear);
      } else {
        this.month = String.valueOf(Integer.parseInt(month) - 1);
        if (this.month.length() == 1) {
          this.month = "0" + this.month;
        }
      }
      selectedDate = newYear + "-" + this.month + "-01";
      binding.tvDate.setText(newYear + "-" + this.month);
      days = calendarHelper.buildMonthCalendar(selectedDate, 6);
      dayAdapter.setNewData(days);
    } else {
      // One year back, keeping the rest of selectedDate.
      year = String.valueOf(Integer.parseInt(selectedDate.substring(0, 4)) - 1);
      selectedDate = year + selectedDate.substring(4);

      days = calendarHelper.buildMonthCalendar(selectedDate, 6);
      dayAdapter.setNewData(days);
      binding.tvDate.setText(year);
    }
  }

  /**
   * Day mode rejects dates after todayMillis. Month and quarter modes reject starts after
   * monthStartMillis, and quarter mode also rejects the current quarter, with a toast for each
   * type. If parsing fails, the checks are skipped and the
   * date is still delivered.
   */
  private void selectDate(String select) {
    try {
      long time = dateFormat.parse(select).getTime();
      if (selectType.equals("1") && todayMillis < time) {
        ToastUtil2.showToast(context, "您选择的日期超出当前日期");
        return;
      } else if (!selectType.equals("1") && (monthStartMillis < time
          || ("3".equals(selectType) && time >= currentQuarterStart()))) {
        if ("2".equals(selectType)) {
          ToastUtil2.showToast(context, "当前月份不能选择");
        } else {
          ToastUtil2.showToast(context, "当前季度不能选择");
        }
        return;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // The listener is called before dismiss, and a missing listener still closes the dialog.
    if (listener != null) {
      listener.onDateSelected(selectType, select);
    }
    dismiss();
  }

  private long currentQuarterStart() {
    Calendar c = Calendar.getInstance();
    // Integer division rounds the zero-based month down to its quarter's first month. In May, 4 /
    // 3 * 3 = 3, which is April; the time is set to midnight on day 1.
    c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) / 3 * 3, 1, 0, 0, 0);
    // The six-argument set leaves milliseconds untouched, so they are cleared here to make the
    // boundary exact.
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }

  public void setListener(DateSelectListener listener) {
    this.listener = listener;
  }

  public interface DateSelectListener {
    void onDateSelected(String type, String date);
  }
}
