/*
 * Shows a car's warranty figures fetched from "/order/get_zhibao" and lets the user change the
 * registration date when the response allows it. requestZhibao sends ids, register date and
 * mileage taken from the UserInfo in the fragment arguments, switching stateLayout to loading and
 * then to content or error. parseZhibao keeps the parsed bean in zhibaoInfo and fills the labels
 * according to zhibao_status. When that status is "2" or "3", tapping zbTitleCountText opens a
 * date picker. A picked date is written into userInfo's car info and the request is sent again, so
 * the labels are refreshed from the new date.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.MkQualityStateFragmentBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.ZBInfoKMBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 质保
 */

public class MKQualityStateFragment extends BaseFragment {

    private MkQualityStateFragmentBinding binding;
    private CustomDatePicker datePicker;
    /**
     * Read from the "user_info" argument; requestZhibao builds every request from it, and a picked
     * date is stored back into its car info.
     */
    private UserInfo userInfo;
    /**
     * Last picked day in "yyyy-MM-dd" form; it is also copied into userInfo, which is what the
     * next request actually sends.
     */
    private String registerDate;
    /**
     * Last parsed response, or null until one has been parsed; the click handler reads its status
     * to decide whether the picker opens.
     */
    private ZBInfoKMBean zhibaoInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_quality_state, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        requestZhibao();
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
        // Set here because requestZhibao reads userInfo for every request parameter.
        userInfo = (UserInfo) getArguments().getSerializable("user_info");
        RxView.clicks(binding.imageBack).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
        // Confirm only leaves the screen; the warranty data is not stored anywhere.
        RxView.clicks(binding.btnConfirm).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            popBack();
        });
        binding.zbTitleCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses "2" and "3" open the picker; with status "1" or any other value
                // the tap does nothing.
                if (zhibaoInfo.getData().getZhibao_status().equals("2") || zhibaoInfo.getData().getZhibao_status().equals("3")) {
                    datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                        @Override
                        public void onTimeSelected(String time) throws ParseException {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                            registerDate = dayFormat.format(date);
                            binding.zbTitleCountText.setText(dayFormat.format(date));
                            // Writing the day into userInfo makes requestZhibao send it as
                            // register_date, and the following call redraws every label from the
                            // server's answer.
                            userInfo.getCar_info().setRegister_date(registerDate);
                            requestZhibao();
                        }
                    }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));

                    datePicker.setDateOnly(true);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    datePicker.show(sdf.format(new Date()));//  显示当前时间
                }
            }
        });
    }

    private void requestZhibao() {
        // Loading is shown first, and each callback below replaces it with the content or error
        // state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("car_id", userInfo.getCar_id());
        map.put("tmp_car_id", userInfo.getCar_info().getTmp_car_id());
        map.put("register_date", userInfo.getCar_info().getRegister_date());
        // The mileage is sent under the key "repairmile" but is read from the car's cur_mileage.
        map.put("repairmile", userInfo.getCar_info().getCur_mileage());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(fillEmptyValues(map)).a("api.service.example").b("/order/get_zhibao").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                // The content state is shown after parsing. A body that fails to parse shows the
                // error state.
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    parseZhibao(result);
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * zhibaoInfo is assigned before the code check, so even a response whose code is not "200"
     * updates the status that the click handler reads. In that case no label changes, while the
     * caller still switches to the content state.
     */
    private void parseZhibao(String result) {
        Gson gson = new Gson();
        zhibaoInfo = gson.fromJson(result, ZBInfoKMBean.class);
        if (zhibaoInfo.getCode().equals("200")){
            binding.buyTimeText.setText(valueOrDefault(zhibaoInfo.getData().getRegister_date()));
            binding.mileageText.setText(valueOrDefault(zhibaoInfo.getData().getRule()));
            // A missing or empty current mileage shows "暂无信息"; otherwise the unit is appended, for
            // example "1200" becomes "1200公里".
            if (zhibaoInfo.getData().getZhibao_cur_km() == null || zhibaoInfo.getData().getZhibao_cur_km().equals("")) {
                binding.nowMileageText.setText("暂无信息");
            } else {
                binding.nowMileageText.setText(zhibaoInfo.getData().getZhibao_cur_km() + "公里");
            }
            // Status "1" shows the warranty mileage and the remaining kilometres, "2" asks for a
            // registration date, and "3" shows the expiry date. Within each branch, getStatus()
            // equal to "1" picks the "还有/剩余" wording and any other value picks "已过".
            if (zhibaoInfo.getData().getZhibao_status().equals("1")) {
                binding.zbTitleText.setText("新车质保里程");
                binding.zbTitleCountText.setText(valueOrDefault(zhibaoInfo.getData().getZhibao_km()));
                if ("1".equals(zhibaoInfo.getData().getStatus())) {
                    binding.zbCountText.setText("该车距离质保到期里程还有" + zhibaoInfo.getData().getZhibao_last_km() + "公里");
                } else {
                    binding.zbCountText.setText("该车距离质保到期里程已过" + zhibaoInfo.getData().getZhibao_last_km() + "公里");
                }
            } else if (zhibaoInfo.getData().getZhibao_status().equals("2")) {
                binding.zbTitleText.setText("新车质保到期时间");
                binding.zbTitleCountText.setText("请选择注册日期");
                if ("1".equals(zhibaoInfo.getData().getStatus())) {
                    binding.zbCountText.setText("该车质保日期剩余" + zhibaoInfo.getData().getZhibao_day() + "天");
                } else {
                    binding.zbCountText.setText("该车质保日期已过" + zhibaoInfo.getData().getZhibao_day() + "天");
                }
            } else if (zhibaoInfo.getData().getZhibao_status().equals("3")) {
                binding.zbTitleText.setText("新车质保到期时间");
                binding.zbTitleCountText.setText(valueOrDefault(zhibaoInfo.getData().getZhibao_date()));
                if ("1".equals(zhibaoInfo.getData().getStatus())) {
                    binding.zbCountText.setText("该车质保日期剩余" + zhibaoInfo.getData().getZhibao_day() + "天");
                } else {
                    binding.zbCountText.setText("该车质保日期已过" + zhibaoInfo.getData().getZhibao_day() + "天");
                }
            }
            // The icon follows getStatus() alone: "1" gives the blue drawable, and anything else,
            // including null, gives the red one.
            if ("1".equals(zhibaoInfo.getData().getStatus())) {
                binding.statusImage.setBackgroundResource(R.drawable.ic_zb_blue);
            } else {
                binding.statusImage.setBackgroundResource(R.drawable.ic_zb_red);
            }
        }
    }

    /**
     * Only null and the empty string are replaced; a value of spaces is returned unchanged.
     */
    private String valueOrDefault(String value) {
        return value == null || value.equals("") ? "暂无信息" : value;
    }
}
