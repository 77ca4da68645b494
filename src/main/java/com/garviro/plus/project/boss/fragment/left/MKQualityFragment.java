/*
 * Lets the user pick a day and hands it back through GlobalDataStore under the key "mkQuality".
 * Tapping timeLayout builds a date picker whose callback writes the chosen day into time1Text. The
 * confirm button then reads that text view, trims it and stores it before popping back, so
 * whatever time1Text shows at that moment is what gets stored.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.MkQualityFragmentBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class MKQualityFragment extends BaseFragment {

    private MkQualityFragmentBinding binding;
    private CustomDatePicker datePicker;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_quality, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void bindListeners() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap on back or confirm pops back only once.
        RxView.clicks(binding.imageBack).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
        RxView.clicks(binding.btnConfirm).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // If no date was picked, the stored value is whatever time1Text already held, trimmed.
            GlobalDataStore.getInstance().put("mkQuality", binding.time1Text.getText().toString().trim());
            popBack();
        });
        binding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap, so each opening starts from the current time
                // and not from the last choice.
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        // The picker reports "yyyy-MM-dd HH:mm"; parsing and then reformatting
                        // drops the time, so "2000-01-01 00:00" becomes "2000-01-01".
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        binding.time1Text.setText(dayFormat.format(date));
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));

                datePicker.setDateOnly(true);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                datePicker.show(sdf.format(new Date()));//  显示当前时间
            }
        });
    }
}
