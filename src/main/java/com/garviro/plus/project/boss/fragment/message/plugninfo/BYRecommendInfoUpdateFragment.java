/*
 * Edits a recommended maintenance plan. It loads the plan from the same endpoint as the read-only
 * screen, lets the user pick a date and type a mileage, and reloads the plan whenever a date is
 * picked. Rows toggle a boolean. On confirm, the flagged items, date, mileage and the record_id
 * from the arguments go to the save endpoint. A "200" save reply posts a sticky EventBusRefreshBY
 * with flag 1, carrying the flagged items, date and mileage, which the card screens' subscribers
 * apply, and then this screen pops. After each load, listBeans is the same list as infoBean's, so
 * row toggles are what the save reads.
 */
package com.garviro.plus.project.boss.fragment.message.plugninfo;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.ByRecommendUpdateFragmentBinding;
import com.garviro.plus.project.boss.adapter.BYInfoAdapterAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshBY;
import com.garviro.plus.project.boss.bean.rongbean.BYInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BYRecommendInfoUpdateFragment extends BaseFragment {
    private ByRecommendUpdateFragmentBinding binding;
    /**
     * A new picker is built on every tap of the date row.
     */
    private CustomDatePicker datePicker;
    /**
     * Starts null, is set by a date pick and is overwritten by every successful load. saveMaintain
     * refuses to send while it is empty.
     */
    private String maintainDate;
    private BYInfoBean infoBean;
    private BYInfoAdapterAdapter adapter;
    /**
     * Empty until the first successful load, after which it is the same list object as infoBean's.
     * With no load, a save sends an empty selection, which Gson writes as "[]".
     */
    private List<BYInfoBean.DataBean.ListBean> listBeans = new ArrayList<>();


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_recommend_update, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        //推荐保养信息
        loadRecommendInfo();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Any key press while the loading dialog is up, Back included, cancels the requests filed
        // under getRequestTag(), which is this fragment, and closes the dialog.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                // Returning true consumes the key, so the dialog's own key handling does not also
                // run.
                return true;
            }
        });

        //返回
        RxView.clicks(binding.imageBack).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        //保存
        RxView.clicks(binding.btnConfirm).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> saveMaintain());
        //适配器
        adapter = new BYInfoAdapterAdapter(R.layout.item_mk_by, null, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Because listBeans is this same list after a load, this flip is exactly what
                // saveMaintain and handleSaveResult later filter on.
                infoBean.getData().getList().get(position).setBool(!infoBean.getData().getList().get(position).isBool());
                adapter.notifyItemChanged(position);
            }
        });
        //recyclerView列表
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        binding.rcMaintain.setLayoutManager(manager);
        binding.rcMaintain.setHasFixedSize(true);
        // The list's size does not depend on its content, so toggling rows does not re-measure it.
        binding.rcMaintain.setAdapter(adapter);

        binding.rlTTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a date-time picker. The lower bound is "2000-01-01 00:00". The upper bound
                // is formatted from a pattern of only digits and punctuation, which
                // SimpleDateFormat copies literally, so it is that pattern text whatever the
                // current time.
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        // The picked text in "yyyy-MM-dd HH:mm" form is parsed, then reformatted
                        // to "yyyy-MM-dd", dropping the time. Both maintainDate and the label get
                        // this day-only form, and the plan is reloaded for it. Text not matching
                        // the pattern throws ParseException out of this callback.
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        maintainDate = simpleDateFormat.format(date);
                        binding.tv1Time.setText(simpleDateFormat.format(date));
                        loadRecommendInfo();
                    }

                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.showSpecificTime(true);
                // The picker opens at the current minute, in the same "yyyy-MM-dd HH:mm" form the
                // callback parses.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = simpleDateFormat.format(new Date());
                datePicker.show(now);
            }
        });

    }

    private void loadRecommendInfo() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "maintain_date", maintainDate);
        // Sends the current maintainDate, which is null before any pick or load, and the mileage
        // field's trimmed text. A reload therefore reflects what the user has typed so far.
        putNonNull(params, "maintain_mile", binding.edtUpdateCount.getText().toString().trim());
        putNonNull(params, "car_number", getArguments().getString("car_number"));
        putNonNull(params, "user_store_id", getArguments().getString("user_store_id"));
        //表单请求：tag、参数、host、path、回调
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(params)
                .a("api.service.example")
                .b("/order/get_chat_maintain")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown before parsing. Unlike the read-only screens, a decode
                        // or parse exception then switches to the error state.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            String serverString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseRecommendInfo(serverString);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    private void saveMaintain() {
        // A date must exist, from a pick or a previous load, before anything is saved.
        if (TextUtils.isEmpty(maintainDate)) {
            ToastUtil2.showToast(mainActivity, "请选择时间");
        } else {
            List<BYInfoBean.DataBean.ListBean> select_bylist = new ArrayList<>();
            // Collects the flagged items in list order. Flags on items 0 and 2 of four send a
            // two-element JSON array.
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isBool()) {
                    select_bylist.add(listBeans.get(i));
                }
            }
            // The dialog stays up until either callback dismisses it, or until a key press cancels
            // the request through the listener set in initView.
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            putNonNull(params, "list", new Gson().toJson(select_bylist));
            putNonNull(params, "maintain_date", maintainDate);
            putNonNull(params, "maintain_mile", binding.edtUpdateCount.getText().toString().trim());
            // record_id comes from the arguments set by BYRecommendInfoFragment's update button,
            // not from this screen's own reply.
            putNonNull(params, "record_id", getArguments().getString("record_id"));
            //表单请求：tag、参数、host、path、回调
            com.alibaba.cloudapi.sdk.b.c.c().d()
                    .a(this)
                    .b(params)
                    .a("api.service.example")
                    .b("/order/save_chat_maintain")
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void a(c request, d response) {
                            printMap(request.b());
                            printMap(response.b());
                            // The dialog is dismissed before the reply is read, so a parse failure
                            // never leaves it showing.
                            loadingDialog.dismiss();
                            try {
                                String serverString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                handleSaveResult(serverString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Besides filling the views, a successful load points listBeans at the new list. It also
     * overwrites maintainDate and the mileage field with the server's values, so after a date pick
     * the screen ends up with whatever date the server returns.
     */
    private void parseRecommendInfo(String result) {
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String message = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    infoBean = com.alibaba.fastjson.JSONObject.parseObject(result, BYInfoBean.class);
                    listBeans = infoBean.getData().getList();
                    adapter.setNewData(infoBean.getData().getList());
                    binding.tv1Time.setText(infoBean.getData().getMaintain_date());
                    // Mileage goes into the edit field without a suffix, so the save and refresh
                    // paths send plain text.
                    binding.edtUpdateCount.setText(infoBean.getData().getMaintain_mile());
                    maintainDate = infoBean.getData().getMaintain_date();

                    if (!TextUtils.isEmpty(infoBean.getData().getBrand_img())) {
                        ImageLoader.getInstance().loadImage(infoBean.getData().getBrand_img(),
                                binding.imageCarBrand, true);
                    }
                    binding.tvPlate.setText(infoBean.getData().getCar_number());
                    binding.tvCarModel.setText(infoBean.getData().getCar_band() +
                            infoBean.getData().getCar_type() +
                            infoBean.getData().getCars_spec());
                } else {
                    // A non-200 load keeps the previous infoBean, listBeans and maintainDate, and
                    // only shows msg as a toast.
                    ToastUtil2.showToast(mainActivity, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing code or msg key also switches to the error state here.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        }
    }

    /**
     * Handles the save reply. A null result or a missing key changes nothing. A non-200 code
     * leaves the screen open with a toast.
     */
    private void handleSaveResult(String result) {
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String message = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // The selection is rebuilt from listBeans rather than reused from
                    // saveMaintain, so it reflects the flags at reply time, including any toggled
                    // while the save was in flight.
                    List<BYInfoBean.DataBean.ListBean> select_bylist = new ArrayList<>();
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).isBool()) {
                            select_bylist.add(listBeans.get(i));
                        }
                    }
                    // The event is posted sticky, so subscribers that register afterwards still
                    // receive it. Flag 1 is the value both subscribers check. Mileage is the
                    // trimmed field text, with no suffix.
                    EventBus.getDefault().postSticky(new EventBusRefreshBY(1, maintainDate, binding.edtUpdateCount.getText().toString().trim(), select_bylist));
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
