/*
 * Binds calendar day cells. Each cell shows its day number, dark when dateType is 1 and light grey
 * otherwise. A current-month cell whose time equals today's midnight also gets a blue marker and
 * white text.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.CalendarEntity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayAdapter extends BaseQuickAdapter<CalendarEntity> {

    /**
     * Start of the current day in milliseconds, captured once at construction. It stays 0 if
     * parsing fails, and the today marker is then never shown.
     */
    private long today;

    public DayAdapter(int layoutResId, List<CalendarEntity> data) {
        super(layoutResId, data);
        // Formatting the current time as yyyy-MM-dd and parsing it back drops the time of day; for
        // example, 14:30 becomes 00:00 of the same date in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String format = simpleDateFormat.format(new Date());
        try {
            today=simpleDateFormat.parse(format).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarEntity item) {
        helper.setText(R.id.tvName, "" + item.getDay());

        TextView textView=(TextView)helper.getView(R.id.tvName);
        ImageView view=(ImageView) helper.getView(R.id.imageBlue);

        if (item.getDateType()==1){
            textView.setTextColor(Color.parseColor("#2D2D2D"));
        }else {
            textView.setTextColor(Color.parseColor("#C2C2C2"));
        }


        if (item.getDateType()==1&&today!=0&&today==item.getTime()){
            view.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            view.setVisibility(View.GONE);
        }


    }
}
