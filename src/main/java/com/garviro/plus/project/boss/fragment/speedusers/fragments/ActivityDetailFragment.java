/*
 * Shows and edits one promotional activity form. In create mode it loads a template by sample_id;
 * otherwise it loads an existing activity by activity_id. The parsed result becomes activityData,
 * which the text watchers, the date-picker callback and the submit checks all read and write. The
 * four time rows open a picker whose bounds come from dates chosen earlier, so sign-up end must be
 * set before service start, and service start before service end. onMainEventBus rebuilds the
 * selected service and gift lists from the items' checked flags. Submitting validates the form,
 * posts it to the save endpoint and, on success, opens a preview.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentActivityDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusAddFreeBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusCreatAvtivityBean;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.FreeGiftAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.FreeServiceAdapter;
import com.garviro.plus.project.boss.fragment.speedusers.beans.ActivityDetailBean;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SaveActivityBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ActivityDetailFragment extends BaseFragment {
    /**
     * Value of the "type" argument that selects create mode; any other value is treated as edit
     * mode and reads activity_id instead.
     */
    private static final int TYPE_CREATE = 2561;

    private FragmentActivityDetailBinding binding;

    /**
     * loadData fills only one of these two ids, chosen by openType; the other keeps its initial
     * value and is still put into the save request.
     */
    private String sampleId = "";
    private String activityId = "";
    private int openType;
    /**
     * Minimum rule length in characters: shorter text turns the counter red and blocks submission
     * in onPreviewClick.
     */
    private int minRuleLength = 15;

    /**
     * sdf holds date-only values, as stored in activityData and shown in the time rows; sdf2 adds
     * minutes and is the format of the picker bounds built by formatDateOffset.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Initial lower picker bound; showDatePicker overwrites both bounds for picker types 1 to 3
     * before any picker is built.
     */
    private String minSelectableTime = sdf2.format(new Date());
    private String maxSelectableTime = "2025-12-31 00:00";

    private FreeServiceAdapter freeServiceAdapter;
    private FreeGiftAdapter freeGiftAdapter;

    private ActivityDetailBean.DataBean activityData;

    private CustomDatePicker datePicker;
    private CustomDatePicker.DatePickCallback datePickerCallback;

    private List<ActivityDetailBean.DataBean.ContentBean.GiveServiceBean> giveServiceList;
    private List<ActivityDetailBean.DataBean.ContentBean.GiftBean> giftList;

    /**
     * What the two adapters display and what submitActivity sends as give_service and gift;
     * onMainEventBus refills them, and in edit mode fillActivityViews preloads them with every
     * item.
     */
    private List<ActivityDetailBean.DataBean.ContentBean.GiveServiceBean> selectedGiveServices = new ArrayList<>();
    private List<ActivityDetailBean.DataBean.ContentBean.GiftBean> selectedGifts = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_detail, container, false);
        // Listeners are attached before any data arrives, which is why the text watchers check
        // activityData for null before writing to it.
        initListeners();
        initRecyclerViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments there is neither a sample_id nor an activity_id to load, so the
            // fragment leaves at once.
            popBack();
        } else {
            openType = bundle.getInt("type");
            if (openType == TYPE_CREATE) {
                binding.tvTitle.setText("创建活动");
                // Both labels belong to the same button; each one leads to onPreviewClick and
                // submitActivity.
                binding.tvSubmit.setText("预览");
                sampleId = bundle.getString("sample_id");
            } else {
                binding.tvTitle.setText("编辑活动");
                binding.tvSubmit.setText("保存");
                activityId = bundle.getString("activity_id");
            }
            loadActivityDetail();
        }

    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void initRecyclerViews() {
        // Both adapters start with no data; setNewData supplies rows later, from fillActivityViews
        // or onMainEventBus.
        freeServiceAdapter = new FreeServiceAdapter(R.layout.item_free_gift, null);
        freeServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
            }
        });

        // Vertical scrolling is switched off for the list itself, so its rows are not scrolled
        // inside the recycler view.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mainActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        binding.rvFreeService.setLayoutManager(linearLayoutManager2);
        binding.rvFreeService.setHasFixedSize(true);
        binding.rvFreeService.setAdapter(freeServiceAdapter);
        freeGiftAdapter = new FreeGiftAdapter(R.layout.item_free_gift, null);
        freeGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
            }
        });

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mainActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        binding.rvFreeGift.setLayoutManager(linearLayoutManager4);
        binding.rvFreeGift.setHasFixedSize(true);
        binding.rvFreeGift.setAdapter(freeGiftAdapter);

    }

    private void initListeners() {
        // throttleFirst keeps only the first tap within each second, so a double tap cannot pop
        // back twice or add the same fragment twice.
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_UPDATE_BACK");
                    popBack();
                });
        // The stepper buttons have no throttle, so every tap moves the discount by one 0.1 step.
        RxView.clicks(binding.ivDiscountAdd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    increaseDiscount();
                });
        RxView.clicks(binding.ivDiscountMinus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    decreaseDiscount();
                });

        RxView.clicks(binding.tvSubmit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onPreviewClick();
                });


        //增送服务列表
        RxView.clicks(binding.layoutGiveService)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("list_type", 3841);
                    // giveServiceList is null until fillActivityViews runs, and the cast needs the
                    // deserialized list to be an ArrayList.
                    mBundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) giveServiceList);
                    addFragment(new ActivityFreeListFragment(), mBundle);
                });
        //增送礼品列表
        RxView.clicks(binding.layoutGift)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("list_type", 3842);
                    mBundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) giftList);
                    addFragment(new ActivityFreeListFragment(), mBundle);
                });
        //报名开始时间
        RxView.clicks(binding.layoutStartTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showDatePicker(0);
                });
        //报名结束时间
        RxView.clicks(binding.layoutEndTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showDatePicker(1);
                });
        //服务开始时间
        RxView.clicks(binding.layoutActivityStartTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showDatePicker(2);
                });
        //服务结束时间
        RxView.clicks(binding.layoutActivityEndTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showDatePicker(3);
                });


        //编辑门店信息
        RxView.clicks(binding.layoutStoreInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Taps before the detail has loaded are ignored, because store_info comes from
                    // activityData.
                    if (activityData == null) {
                        return;
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("store_info", activityData.getStore_info());
                    addFragment(new StoreInfoFragment(), mBundle);
                });

        //时间选择回调
        datePickerCallback = new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String time) throws ParseException {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf.parse(time);
                // Reformatting through the date-only sdf drops the hours and minutes, so every
                // stored time is a plain yyyy-MM-dd string.
                String result = ActivityDetailFragment.this.sdf.format(date);
                if (pickerType == 0) {
                    binding.tvStartTime.setText(result);
                    activityData.setStart_time(result);
                } else if (pickerType == 1) {
                    binding.tvEndTime.setText(result);
                    activityData.setEnd_time(result);
                } else if (pickerType == 2) {
                    binding.tvActivityStartTime.setText(result);
                    activityData.setActivity_start_time(result);
                } else if (pickerType == 3) {
                    binding.tvActivityEndTime.setText(result);
                    activityData.setActivity_end_time(result);
                }
            }
        };

        //必选项目折扣改变监听
        binding.etDiscount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading "." empties the field. A value over 10 loses its last typed character,
                // so "9" followed by "5" gives "95", which is cut back to "9".
                if (s.length() > 0) {
                    String discountText = s.toString();
                    if (discountText.startsWith(".")) {
                        binding.etDiscount.setText("");
                        binding.etDiscount.setSelection("".length());
                    } else {
                        double discount = Double.parseDouble(discountText);
                        if (discount > 10) {
                            ToastUtil2.showToast(mainActivity, "折扣不能大于10");
                            String substring = discountText.substring(0, discountText.length() - 1);
                            // setText runs this watcher again; the shortened text passes the
                            // check, so the loop stops after one extra pass.
                            binding.etDiscount.setText(substring);
                            binding.etDiscount.setSelection(substring.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including ones made by the stepper buttons and fillActivityViews,
                // is written as trimmed text into must_subject, the object submitActivity later
                // sends.
                String trim = s.toString().trim();
                if (activityData != null) {
                    activityData.getContent().getMust_subject().setDiscount(trim);
                }
            }
        });
        //活动规则改变监听
        binding.etRule.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter turns red below minRuleLength and grey from it on: 14 characters
                // show red, 15 show grey.
                if (s.length() < minRuleLength) {
                    binding.tvRuleCount.setTextColor(Color.RED);
                } else if (s.length() >= minRuleLength) {
                    binding.tvRuleCount.setTextColor(Color.parseColor("#858488"));
                }
                binding.tvRuleCount.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (activityData != null) {
                    // The rule is stored untrimmed, so surrounding spaces count toward the length
                    // that onPreviewClick checks.
                    activityData.getContent().setRule(s.toString());
                }
            }
        });
    }

    /**
     * Set on each call and read later by datePickerCallback, which decides from it which field the
     * picked date fills.
     */
    private int pickerType;//0:报名开始时间，1：报名截止时间,2:服务开始时间，3：：服务截止时间
    private void showDatePicker(int typ) {
        pickerType = typ;
        String searchText = "";
        if (pickerType == 0) {
            // Sign-up start never opens a picker. fillActivityViews always sets it to today, and
            // this dialog only tells the user so.
            new InfoDialog(mainActivity, "报名开始时间只能是当天", "知道了").show();
        } else {
            if (activityData == null) {
                return;
            }
            if (pickerType == 1) {
                LogStub.logInfo("ActivityDetailFragment", formatDateOffset(new Date(), 15));
                LogStub.logInfo("ActivityDetailFragment", formatDateOffset(new Date(), 60));
                // Sign-up end may fall 15 to 60 days after the current moment, both bounds at
                // minute precision.
                minSelectableTime = formatDateOffset(new Date(), 15);
                maxSelectableTime = formatDateOffset(new Date(), 60);
                searchText = activityData.getEnd_time();
            } else if (pickerType == 2) {
                if (TextUtils.isEmpty(activityData.getEnd_time())) {
                    ToastUtil2.showToast(mainActivity, "请先选择报名截止时间");
                    return;
                }
                try {
                    // Service start may range from the sign-up start day up to 30 days after
                    // sign-up end. If parsing fails, the bounds left by the previous call stay in
                    // force.
                    minSelectableTime = formatDateOffset(sdf.parse(activityData.getStart_time()), 0);
                    maxSelectableTime = formatDateOffset(sdf.parse(activityData.getEnd_time()), 30);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                searchText = activityData.getActivity_start_time();

            } else if (pickerType == 3) {
                if (TextUtils.isEmpty(activityData.getActivity_start_time())) {
                    ToastUtil2.showToast(mainActivity, "请先选择接待开始时间");
                    return;
                }
                if (TextUtils.isEmpty(activityData.getEnd_time())) {
                    ToastUtil2.showToast(mainActivity, "请先选择报名截止时间");
                    return;
                }
                try {
                    // Service end is bounded by sign-up end (+1 to +30 days), and may not fall
                    // before service start.
                    minSelectableTime = formatDateOffset(sdf.parse(activityData.getEnd_time()), 1);
                    // Both strings use the same fixed-width sdf2 pattern, so comparing the text
                    // orders them by time. Take a sign-up end on day D and a service start on day
                    // D+5: D+1 00:00 sorts before D+5 00:00, so the lower bound moves to D+5.
                    String serviceStartTime = formatDateOffset(sdf.parse(activityData.getActivity_start_time()), 0);
                    if (serviceStartTime.compareTo(minSelectableTime) > 0) {
                        minSelectableTime = serviceStartTime;
                    }
                    maxSelectableTime = formatDateOffset(sdf.parse(activityData.getEnd_time()), 30);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                searchText = activityData.getActivity_end_time();
            }
            // A new picker is built on every open, so it always carries the bounds just computed.
            datePicker = new CustomDatePicker(mainActivity, datePickerCallback, minSelectableTime, maxSelectableTime);
            // The picker opens on the stored value of the field being edited when that value is
            // non-empty and passes isValidTime; otherwise it opens on the lower bound.
            boolean isExit = TextUtils.isEmpty(searchText) ? false : datePicker.isValidTime(searchText, "yyyy-MM-dd");
            if (!isExit) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // parse(String) does not need to use up the whole text, so the date-only sdf
                    // reads just the yyyy-MM-dd part of the minute-precision bound.
                    searchText = sdf.format(this.sdf.parse(minSelectableTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            datePicker.show(searchText);
        }
    }


    /** The discount typed, or null when the field holds no number, so that a step tap is ignored. */
    private Double typedDiscount() {
        try {
            return Double.parseDouble(binding.etDiscount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void decreaseDiscount() {
        DecimalFormat df = new DecimalFormat("0.0");
        Double parseDouble = typedDiscount();
        if (parseDouble == null) {
            return;
        }
        LogStub.logInfo("ActivityDetailFragment", "parseDouble:   " + parseDouble);
        // Values at or below zero are reset to "0" instead of being stepped further down.
        if (parseDouble <= 0) {

            binding.etDiscount.setText(String.valueOf(0));
        } else {
            LogStub.logInfo("ActivityDetailFragment", "parseDouble + 0.1f:   " + (parseDouble * 10 - 1) / 10);
            // The step is taken in tenths, so 7 becomes (70 - 1) / 10 = 6.9. The new text runs the
            // discount watcher, which stores it in must_subject.
            binding.etDiscount.setText(String.valueOf(((parseDouble * 10 - 1) / 10)));
        }
    }

    private void increaseDiscount() {
        Double parseDouble = typedDiscount();
        if (parseDouble == null) {
            return;
        }
        LogStub.logInfo("ActivityDetailFragment", "parseDouble:   " + parseDouble);
        // Values at or above 10 are pinned to "10". Below that, 7 becomes (70 + 1) / 10 = 7.1, and
        // 9.9 becomes 10.0.
        if (parseDouble >= 10) {

            binding.etDiscount.setText(String.valueOf(10));
        } else {
            LogStub.logInfo("ActivityDetailFragment", "parseDouble + 0.1f:   " + (parseDouble * 10 + 1) / 10);
            binding.etDiscount.setText(String.valueOf(((parseDouble * 10 + 1) / 10)));
        }
    }

    private void onPreviewClick() {
        // Checks run in order and only the first failure shows a toast. At least one give service
        // is required, but the gift list may be empty.
        if (selectedGiveServices.size() == 0) {
            ToastUtil2.showToast(mainActivity, "请选择赠送服务");
        } else if (TextUtils.isEmpty(activityData.getStart_time())) {
            ToastUtil2.showToast(mainActivity, "请选择活动报名开始时间");
        } else if (TextUtils.isEmpty(activityData.getEnd_time())) {
            ToastUtil2.showToast(mainActivity, "请选择活动报名结束时间");
        } else if (TextUtils.isEmpty(activityData.getActivity_start_time())) {
            ToastUtil2.showToast(mainActivity, "请选择活动接待开始时间");
        } else if (TextUtils.isEmpty(activityData.getActivity_end_time())) {
            ToastUtil2.showToast(mainActivity, "请选择活动接待结束时间");
        } else if (TextUtils.isEmpty(activityData.getContent().getRule()) || activityData.getContent().getRule().length() < minRuleLength) {
            ToastUtil2.showToast(mainActivity, "活动规则最少" + minRuleLength + "字");
        } else {
            MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_UPDATE_PREVIEW");
            submitActivity();
        }
    }

    private void submitActivity() {
        loadingDialog.show();
        // A fresh ContentBean carries the rule and must_subject, including the discount written by
        // the watcher, plus only the selected services and gifts rather than the full lists.
        ActivityDetailBean.DataBean.ContentBean content = new ActivityDetailBean.DataBean.ContentBean();
        content.setRule(activityData.getContent().getRule());
        content.setMust_subject(activityData.getContent().getMust_subject());
        content.setGift(selectedGifts);
        content.setGive_service(selectedGiveServices);

        HashMap<String, String> map = new HashMap<>();
        // Both ids are always put in the map; in each mode one of them keeps its initial value.
        putNonNull(map, "extra", "");
        putNonNull(map, "activity_id", activityId);
        putNonNull(map, "sample_id", sampleId);

        putNonNull(map, "start_time", activityData.getStart_time());//报名开始时间
        putNonNull(map, "end_time", activityData.getEnd_time());//报名结束时间
        putNonNull(map, "activity_start_time", activityData.getActivity_start_time());//活动开始时间
        putNonNull(map, "activity_end_time", activityData.getActivity_end_time());//活动结束时间


        // content and store_info are sent as JSON strings inside the flat string map.
        String jsonContent = new Gson().toJson(content);
        putNonNull(map, "content", jsonContent);
        String storeInfo = new Gson().toJson(activityData.getStore_info());
        putNonNull(map, "store_info", storeInfo);

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("usersapi.example")
                .b("/collect_customer/collect/save_activity")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        // The loading dialog is dismissed in both the failure and the success
                        // callback, before the response is handled.
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            handleSaveResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * create,detail
     */
    private void loadActivityDetail() {
        // The loading state stays until handleDetailResponse shows content or an error, or until
        // the failure callback shows an error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        String requestPath;
        // Create mode loads a template by sample_id; edit mode loads the stored activity by
        // activity_id from a different path.
        if (openType == TYPE_CREATE) {
            putNonNull(map, "sample_id", sampleId);
            requestPath = "/collect/get_sample_detail";
        } else {
            putNonNull(map, "activity_id", activityId);
            requestPath = "/collect/get_store_activity_detail";
        }
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("usersapi.example")
                .b(requestPath)
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity, "网络错误");
                        System.out.println("e  AAA  : " + request.toString());
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            handleDetailResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while the detail is handled, for example a null
                            // content bean inside fillActivityViews, ends in the error state
                            // instead of a crash.
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }
                });
    }

    private void handleSaveResponse(d response) {
        // Acts only when c() equals 200 and the JSON body's "code" string is "200". Otherwise the
        // body's msg is shown as a toast, or, when code or msg is missing, the JSONException is
        // only logged.
        if (response.c() == 200) {
            String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("ActivityDetailFragment", resultString);
            if (resultString != null) {
                try {
                    JSONObject mJo = new JSONObject(resultString);
                    String code = mJo.getString("code");
                    String msg = mJo.getString("msg");
                    if (TextUtils.equals("200", code)) {

                        // fastjson reads the returned activity id and url that the preview
                        // fragment needs.
                        SaveActivityBean saveActivityBean = com.alibaba.fastjson.JSONObject.parseObject(resultString, SaveActivityBean.class);
                        // Posted sticky, so subscribers registered after this moment still receive
                        // the event.
                        EventBus.getDefault().postSticky(new EventBusCreatAvtivityBean(0));
                        Bundle mBundle = new Bundle();
                        mBundle.putString("activity_id", String.valueOf(saveActivityBean.getData().getActivity_id()));
                        mBundle.putString("activity_title", activityData.getTitle());
                        mBundle.putString("url", saveActivityBean.getData().getUrl());
                        mBundle.putString("status", "0");
                        // The preview is added first and popBack is called afterwards, so the
                        // preview starts with the new activity id, title, url and status "0".
                        addFragment(new ActivityPreviewFragment(), mBundle);
                        popBack();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * Shows the content state and fills the form only for a response whose c() equals 200 and
     * whose "code" is "200". Every other outcome shows the error state, with the server's msg when
     * there is one.
     */
    private void handleDetailResponse(d response) {
        if (response.c() == 200) {
            String resultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("ActivityDetailFragment", resultString);
            if (resultString != null) {
                try {
                    JSONObject mJo = new JSONObject(resultString);
                    String code = mJo.getString("code");
                    String msg = mJo.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        MobclickAgent.onEvent(mainActivity, "UM_CDZPLUS_SJK_ACTIVITIES_UPDATE_VISIT");
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        Gson gson = new Gson();
                        ActivityDetailBean activityDetailBean = gson.fromJson(resultString, ActivityDetailBean.class);
                        // Replaces the whole form model; the watchers, the picker callback and the
                        // submit path all work on this object from now on.
                        activityData = activityDetailBean.getData();
                        fillActivityViews();
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    private void fillActivityViews() {
        binding.tvActivityTitle.setText(activityData.getTitle());

        ActivityDetailBean.DataBean.ContentBean content = activityData.getContent();

        binding.tvSubjectName.setText(content.getMust_subject().getSubject_name());
        // An empty server discount defaults to "7". The setText runs the discount watcher, which
        // writes "7" back into must_subject because activityData is already set.
        if (TextUtils.isEmpty(content.getMust_subject().getDiscount())) {
            binding.etDiscount.setText("7");
        } else {
            binding.etDiscount.setText(content.getMust_subject().getDiscount());
        }
        StringBuilder mSb = new StringBuilder();
        List<ActivityDetailBean.DataBean.ContentBean.MustSubjectBean.PartsBean> parts = content.getMust_subject().getParts();
        // Part names are joined with "、" and the trailing separator is removed below: parts A and
        // B give "A、B、", which becomes "A、B".
        if (parts != null && parts.size() > 0) {
            for (ActivityDetailBean.DataBean.ContentBean.MustSubjectBean.PartsBean part : parts) {
                mSb.append(part.getName());
                mSb.append("、");
            }
        }
        // 去掉末尾的分隔符
        String partsText = mSb.toString();
        binding.tvParts.setText(partsText.length() > 0 ? partsText.substring(0, partsText.length() - 1) : partsText);
        // Setting the rule text runs its watcher, so the counter colour and the stored rule are
        // updated right away.
        binding.etRule.setText(content.getRule());
        giveServiceList = content.getGive_service();
        giftList = content.getGift();

        // In edit mode every service and gift from the server starts checked and selected. In
        // create mode the selected lists stay empty until the list fragment posts an event.
        if (openType != TYPE_CREATE) {
            for (ActivityDetailBean.DataBean.ContentBean.GiveServiceBean giveServiceBean : giveServiceList) {
                giveServiceBean.setChecked(true);
                selectedGiveServices.add(giveServiceBean);
            }
            for (ActivityDetailBean.DataBean.ContentBean.GiftBean giftBean : giftList) {
                giftBean.setChecked(true);
                selectedGifts.add(giftBean);
            }
            freeServiceAdapter.setNewData(selectedGiveServices);
            freeGiftAdapter.setNewData(selectedGifts);
        }

        // Sign-up start is set to today in both modes and replaces any value from the server;
        // showDatePicker(0) never lets the user change it.
        binding.tvStartTime.setText(sdf.format(new Date()));//报名开始时间
        activityData.setStart_time(sdf.format(new Date()));

        // The other three times are shown only when present. Empty ones keep the row's default
        // text and are caught later by onPreviewClick.
        if (!TextUtils.isEmpty(activityData.getEnd_time())) {
            binding.tvEndTime.setText(activityData.getEnd_time());//报名结束时间
        }
        if (!TextUtils.isEmpty(activityData.getActivity_start_time())) {
            binding.tvActivityStartTime.setText(activityData.getActivity_start_time());//活动开始时间
        }
        if (!TextUtils.isEmpty(activityData.getActivity_end_time())) {
            binding.tvActivityEndTime.setText(activityData.getActivity_end_time());//活动结束时间
        }
    }

    /**
     * Runs on the main thread. msg 0 rebuilds the selected services and msg 1 the selected gifts,
     * each from the isChecked flags of the full list, and then refreshes the matching adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusAddFreeBean bean) {
        if (bean.getMsg() == 0) {
            selectedGiveServices.clear();
            for (ActivityDetailBean.DataBean.ContentBean.GiveServiceBean giveServiceBean : giveServiceList) {
                if (giveServiceBean.isChecked()) {
                    selectedGiveServices.add(giveServiceBean);
                }
            }
            freeServiceAdapter.setNewData(selectedGiveServices);
        } else if (bean.getMsg() == 1) {
            selectedGifts.clear();
            for (ActivityDetailBean.DataBean.ContentBean.GiftBean giftBean : giftList) {
                if (giftBean.isChecked()) {
                    selectedGifts.add(giftBean);
                }
            }

            freeGiftAdapter.setNewData(selectedGifts);
        }

    }

    /**
     * Moves the date by offset days and returns it as a minute-precision sdf2 string. The time of
     * day is kept, so a date parsed by sdf ends at 00:00.
     */
    public String formatDateOffset(Date date, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The Calendar is lenient, so a day past the month's end carries over: day 20 plus 15 in a
        // 30-day month gives day 5 of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + offset);
        Date result = null;
        try {
            // The format-then-parse round trip cuts the value to whole minutes before the final
            // format.
            result = sdf2.parse(sdf2.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf2.format(result);
    }


}
