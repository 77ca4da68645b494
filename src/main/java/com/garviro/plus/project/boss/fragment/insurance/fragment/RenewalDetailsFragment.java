/*
 * Shows the previous policy of one vehicle and decides whether the user may go on to a quote.
 * loadData reads the fragment arguments and picks a lookup: type "1" by plate, "2" by VIN plus
 * engine number (both through loadDetailByCarNumber), or "3" by record id through loadDetailById.
 * Both lookups hand the response to handleLastInsResponse, which fills the views and caches
 * insStatus, isQuotable, carInfo, lastInsInfo, diffDays and serverTime. onQuoteClick reads those
 * cached fields, so it depends on a successful response having been handled first; it then checks
 * plate text, server hour, days to expiry, region support and status before opening the next
 * screen.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.RenewalDetailsBinding;
import com.garviro.plus.project.boss.fragment.insurance.adapter.RenewalDetailsAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.RenewalDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class RenewalDetailsFragment extends BaseFragment {

    private RenewalDetailsBinding binding;
    private RenewalDetailsAdapter adapter;

    /**
     * Status string from the response data; with argStatus "1", "1" or "3" opens
     * SelectInsuranceTypeFragment and "2" opens CompleteInfoFragment.
     */
    private String insStatus;
    /**
     * Compared against "0", which makes onQuoteClick show the region-not-supported toast instead
     * of navigating.
     */
    private String isQuotable;

    private RenewalDetailsBean renewalDetails;
    private RenewalDetailsBean.DataBean.CarInfoBean carInfo;
    private RenewalDetailsBean.DataBean.LastInsInfoBean lastInsInfo;

    /**
     * The "status" argument; SearchFragmet passes "1", which makes onQuoteClick branch on
     * insStatus.
     */
    private String argStatus;
    /**
     * These three default to "" so the request map for loadDetailByCarNumber holds an empty string
     * for whichever fields the chosen type did not supply, e.g. type "1" sends vin and
     * engine_number as "".
     */
    private String carNumber = "";
    private String vin = "";
    private String engineNumber = "";
    private String cityCode;
    private String carType;
    /**
     * Server timestamp in seconds (isWithinQuoteHours multiplies it by 1000); it stays 0 until a
     * successful response sets it.
     */
    private int serverTime;
    /**
     * Days until the last policy expires; 0 or less is shown as lapsed, and onQuoteClick allows
     * quoting only at 90 or less.
     */
    private int diffDays;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (RenewalDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_renewal_details, container, false);

        // Both calls read binding, so they must follow the inflate above.
        bindClickListeners();
        initRecyclerView();

        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);

        // The adapter starts with no data; handleLastInsResponse fills it with setNewData once the
        // policy arrives.
        adapter = new RenewalDetailsAdapter(R.layout.item_renewal_details, null);
        binding.contents.setAdapter(adapter);
        binding.contents.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData() {
        // type must be non-null because a switch on a null String throws; any value other than
        // "1", "2" or "3" starts no request.
        String type = getArguments().getString("type");
        argStatus = getArguments().getString("status");
        cityCode = getArguments().getString("city_code");
        carType = getArguments().getString("carType");
        switch (type) {
            case "1":
                carNumber = getArguments().getString("car_number");
                loadDetailByCarNumber();
                break;
            case "2":
                vin = getArguments().getString("vin");
                engineNumber = getArguments().getString("number");
                // Type "2" uses the same request as type "1", with carNumber left as "".
                loadDetailByCarNumber();
                break;
            case "3":
                String id = getArguments().getString("id");
                loadDetailById(id);
                break;
        }
    }

    private void bindClickListeners() {

        // throttleFirst keeps the first tap and drops any further taps within one second.
        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.startTakePrice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onQuoteClick());

        // This button only becomes visible after a failed lookup, and its tap only repeats the
        // quote-hours message.
        RxView.clicks(binding.stopTakePrice)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> ToastUtil.showToast(getActivity(), "请在每日的7:00-23:00时间内报价哦~"));
    }

    public void onQuoteClick() {

        Bundle bundle = new Bundle();
        // puReNum is filled in handleLastInsResponse, so empty text means no plate has been shown
        // yet and nothing is sent on.
        if (binding.puReNum.getText().length() != 0) {

            bundle.putString("car_number", carInfo.getCar_number());
            bundle.putString("car_type", carInfo.getModel_name());
            bundle.putString("engine_number", carInfo.getEngine_number());
            bundle.putString("var_vin", carInfo.getVin());
            bundle.putString("car_data", carInfo.getRegister_date());
            bundle.putString("city_code", cityCode);
            bundle.putString("shangyeTime", lastInsInfo.getBusiness_expire_date());
            bundle.putString("jiaoqiangTime", lastInsInfo.getForce_expire_date());
            // The previous coverage list is passed on as a JSON string.
            bundle.putString("result", new Gson().toJson(renewalDetails.getData().getLast_ins_info().getInsurance_info()));
            bundle.putString("type", "1");
            bundle.putString("name", renewalDetails.getData().getOwner().getName());
            bundle.putString("id_type", renewalDetails.getData().getOwner().getId_type());
            bundle.putString("id_number", renewalDetails.getData().getOwner().getId_num());
            bundle.putString("mobile", renewalDetails.getData().getOwner().getMobile());
            // Carries the displayed text, e.g. "15天" or "已脱保", not the numeric diffDays.
            bundle.putString("success", binding.textDayValus.getText().toString());
            bundle.putString("carType",carType);

            // The checks run in this order and the first one that fails shows its toast: hour,
            // days to expiry, region, then status.
            if (isWithinQuoteHours(serverTime)){

                // E.g. diffDays 120 shows the not-yet-renewable toast, while 30 or a lapsed -5
                // passes on to the region check.
                if (diffDays <=90){
                    // 该地区是否支持报价
                    if (isQuotable.equals("0")) {
                        ToastUtil.showToast(getActivity(), "该地区暂不支持报价,敬请期待");
                    } else {
                        // With argStatus "1", an insStatus other than "1", "2" or "3" opens
                        // nothing; any other argStatus goes straight to CompleteInfoFragment.
                        if (argStatus.equals("1")) {
                            if (insStatus.equals("1") || insStatus.equals("3")) {
                                addFragment(new SelectInsuranceTypeFragment(), bundle);
                            } else if (insStatus.equals("2")) {
                                addFragment(new CompleteInfoFragment(), bundle);
                            }
                        } else {
                            addFragment(new CompleteInfoFragment(), bundle);
                        }
                    }
                }else {
                    ToastUtil.showToast(getActivity(), "该车辆尚未到达续保期，暂不支持车险报价");
                }

            }else {
                ToastUtil.showToast(getActivity(), "请在每日的7:00-23:00时间内报价哦~");
            }

        } else {
            ToastUtil.showToast(getActivity(), "请返回当前页面提供正确的车牌号");
        }
    }

    /**
     * Requests the last policy for one record id; the screen shows loading until a callback either
     * switches to the error state or shows content and parses the response.
     */
    public void loadDetailById(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ins_id", id);
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("quotes.example")
                .b("/insurance/get_last_detail")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown before parsing, so if parsing stops part way the views
                        // keep whatever had been set by then.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            handleLastInsResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as loadDetailById but for /insurance/get_last_ins, sending plate, VIN, engine
     * number and city code together.
     */
    public void loadDetailByCarNumber() {

        HashMap<String, String> map = new HashMap<>();
        map.put("car_number", carNumber);
        map.put("vin", vin);
        map.put("engine_number", engineNumber);
        map.put("city_code", cityCode);

        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("quotes.example")
                .b("/insurance/get_last_ins")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            handleLastInsResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Acts only when response.c() returns 200; it builds the body string, reads "code" and "msg",
     * and on body code "200" maps the whole body into RenewalDetailsBean and fills every view. A
     * missing "code" or "msg" throws JSONException, which is caught and printed.
     */
    private void handleLastInsResponse(d response) {
        if (response.c() == 200) {
            String result = null;
            String msg = null;
            String code = null;
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = jsonObject.getString("code");
                    msg = jsonObject.getString("msg");
                    // TextUtils.equals compares the string code and returns false rather than
                    // throwing if code is null.
                    if (TextUtils.equals("200", code)) {

                        // The fields cached here are the ones onQuoteClick later reads.
                        renewalDetails = new Gson().fromJson(result, RenewalDetailsBean.class);
                        insStatus = renewalDetails.getData().getStatus();
                        isQuotable = renewalDetails.getData().getIs_quote();
                        carInfo = renewalDetails.getData().getCar_info();
                        binding.puReNum.setText(carInfo.getCar_number());
                        binding.textTypeValus.setText(carInfo.getModel_name());
                        binding.textNumberValus.setText(carInfo.getVin());
                        binding.textFadongValus.setText(carInfo.getEngine_number());
                        binding.textTimeValus.setText(carInfo.getRegister_date());
                        lastInsInfo = renewalDetails.getData().getLast_ins_info();

                        // parseInt throws on a non-numeric diff_day; the exception reaches the
                        // caller's catch, and the views below and serverTime stay unset.
                        diffDays = Integer.parseInt(lastInsInfo.getDiff_day());

                        // E.g. "0" or "-3" shows "已脱保", while "15" shows "15天".
                        if (diffDays <= 0) {
                            binding.textDayValus.setText("已脱保");
                        }else {
                            binding.textDayValus.setText(lastInsInfo.getDiff_day()+"天");
                        }
                        binding.textLastValus.setText(lastInsInfo.getSource().getSource_name());
                        ImageLoader.getInstance().loadImage(lastInsInfo.getSource().getSource_img(),binding.imageImage,true);
                        binding.textShangyeValus.setText(lastInsInfo.getBusiness_expire_date());
                        binding.textJiaoqiangValus.setText(lastInsInfo.getForce_expire_date());
                        binding.textShangyeOrderValus.setText(lastInsInfo.getBusiness_no());
                        binding.textJiaoqiangOrderValus.setText(lastInsInfo.getForce_no());

                        adapter.setNewData(renewalDetails.getData().getLast_ins_info().getInsurance_info());

                        // Stored last, so isWithinQuoteHours only sees a real time after every
                        // step above succeeded.
                        serverTime = renewalDetails.getServer_time();

                    } else {
                        // Only the message "参数错误" gets the plate toast; any other failure swaps
                        // the start button for the stop button.
                        if (msg.equals("参数错误")) {
                            ToastUtil.showToast(getActivity(), "请返回当前页面提供正确的车牌号");
                        }else {
                            binding.startTakePrice.setVisibility(View.GONE);
                            binding.stopTakePrice.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts seconds to milliseconds and takes the hour in the device's default time zone. E.g.
     * hour 6 gives false, 7 and 22 give true, and 23 gives false. The int field widens to long
     * before the multiply, so seconds times 1000 does not overflow.
     */
    public boolean isWithinQuoteHours(long virtualServerTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(virtualServerTime * 1000);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        // 从7点开始，到23点之前
        return currentHour >= 7 && currentHour < 23;
    }


    @Override
    public Object getRequestTag() {
        return this;
    }
}
