/*
 * Lets a user confirm a parts inquiry. It reads the part list and car details from the fragment
 * arguments, then collects invoice type, receiver, address, remark, inquiry deadline and hoped
 * arrival time, and sends them to one of two inquiry paths. loadData also requests the receiver
 * data; when quoteMode is "1", that response prefills the form and the receiver fields are locked,
 * because the parts are being added to an existing inquiry. Pressing sure first uploads any local
 * part images and sends the request only after every upload callback has returned, merging kept
 * http URLs and new URLs by part id. The two date pickers keep the deadline at least one minute
 * before the hoped arrival time by adjusting each other's value and range, and a successful
 * response pops back to the screen chosen by inquiryType and opens the success screen.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.FragmentTakePriceSureBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.UploadFileBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.CreateAccessoriesPriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.CreateVINBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.EventBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SuccessBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceSureBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.UploadImageBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ImageUploader;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * State lives in fields filled by loadData, the click handlers, the picker callbacks and the
 * region event. The submit methods read these fields when the request is built rather than taking
 * them as arguments.
 */
public class TakePriceSureFragment extends BaseFragment {

    /**
     * inquiryCode is sent by loadStaffInfo in mode "1" and by submitMoreInquiry, and it is passed
     * to the success screen after an add-more submit; inquiryType decides which earlier screen is
     * popped back to.
     */
    private String inquiryCode, vin, inquiryType;
    private FragmentTakePriceSureBinding viewBinding;
    /**
     * Parsed from the "result" argument. Each part's image is either a comma-separated list of
     * http URLs or of local paths, and that difference decides whether the part's images get
     * uploaded.
     */
    private List<TakePriceDetailsBean.DataBean.PartsBean> parts = new ArrayList<>();
    /**
     * Sent as invoice_type. The three invoice buttons set it to "1", "2" or "3"; the default "1"
     * matches the first button's selected look.
     */
    private String invoiceType = "1";
    /**
     * quoteMode "1" adds parts to an existing inquiry through submitMoreInquiry and locks the
     * receiver fields; any other value creates a new inquiry through submitInquiry.
     */
    private String status, quoteMode, carType, carSpec, carId;
    private String carBrand;
    /**
     * Filled by onMainEventBus. The three ids are sent as the cty_* parameters by submitInquiry
     * and stay null until a region event with code "2" arrives.
     */
    private String city, province, district, districtId, provinceId, cityId;
    private CustomDatePicker datePicker;
    /**
     * Bounds handed to each new deadline picker; updateDeadlineRange rewrites both after a hope
     * time is picked.
     */
    private String deadlineMinTime = "2000-01-01 00:00";
    private String deadlineMaxTime = "2050-01-01 00:00";
    /**
     * Bounds handed to each new hope picker; updateHopeRange rewrites both after a deadline is
     * picked.
     */
    private String hopeMinTime = "2000-01-01 00:00";
    private String hopeMaxTime = "2050-01-01 00:00";
    /**
     * Null until the hope picker is used, while the on-screen hope text starts at the current
     * minute.
     */
    private String hopeReceiveTime;//期望到货时间
    /**
     * Null until the deadline picker is used; the adjust and range methods read it only after a
     * deadline pick has set it.
     */
    private String inquiryDeadTime;//询价截止时间
    //选择器可选时间范围的跨度：50 * 365 天的毫秒值
    private long pickerRangeMillis = 1576800000000L;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before bindListeners runs, because bindListeners subscribes to
        // the binding's views.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_takepricesure, container, false);
        bindListeners();
        initView();
        return viewBinding.getRoot();
    }

    @Override
    public void loadData() {
        // Every value comes from the arguments. The "one" key must be present, because quoteMode
        // is dereferenced here and again in later handlers.
        parts = new Gson().fromJson(getArguments().getString("result"), new TypeToken<List<TakePriceDetailsBean.DataBean.PartsBean>>() {
        }.getType());
        status = getArguments().getString("status");
        quoteMode = getArguments().getString("one");
        inquiryCode = getArguments().getString("id");
        vin = getArguments().getString("vin");
        carBrand = getArguments().getString("type");
        carId = getArguments().getString("car_id");
        carType = getArguments().getString("car_type");
        inquiryType = getArguments().getString("leixing");
        carSpec = getArguments().getString("car_spec");
        // Both time fields start at the current minute in the same pattern parseTime reads, so the
        // order checks in the pickers work before either picker has been used.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(System.currentTimeMillis()));

        viewBinding.textSureTime.setText(currentTime);
        viewBinding.qiwangSureTime.setText(currentTime);
        // loadStaffInfo shows the loading dialog; in mode "1" its response overwrites these two
        // default times with the stored ones.
        loadStaffInfo();
        // Mode "2" shows all three invoice buttons. Any other mode disables the receiver, phone,
        // remark and address views and hides reVisi; in mode "1" those views are filled by
        // onStaffInfoResponse.
        if (quoteMode.equals("2")) {
            viewBinding.noKaipiao.setVisibility(View.VISIBLE);
            viewBinding.noTwoKaip.setVisibility(View.VISIBLE);
            viewBinding.noKaiPiao.setVisibility(View.VISIBLE);
        } else {
            viewBinding.reTake.setEnabled(false);
            viewBinding.reTel.setEnabled(false);
            viewBinding.reCvb.setEnabled(false);
            viewBinding.reRm.setEnabled(false);
            viewBinding.reVisi.setVisibility(View.GONE);
        }
    }

    private void initView() {

    }

    /**
     * 发票类型为 1 时只显示并选中第一个选项
     */
    public void showInvoiceFirst() {

        viewBinding.noKaipiao.setVisibility(View.VISIBLE);
        viewBinding.noKaipiao.setBackgroundResource(R.drawable.shape_blue_blue);
        viewBinding.noTwoKaip.setVisibility(View.INVISIBLE);
        viewBinding.noKaiPiao.setVisibility(View.INVISIBLE);

    }

    /**
     * Used by onStaffInfoResponse for stored invoice type "2". INVISIBLE rather than GONE keeps
     * the space of the hidden buttons, so the remaining button does not move.
     */
    public void showInvoiceSecond() {

        viewBinding.noKaipiao.setVisibility(View.INVISIBLE);
        viewBinding.noTwoKaip.setVisibility(View.VISIBLE);
        viewBinding.noTwoKaip.setBackgroundResource(R.drawable.shape_blue_blue);
        viewBinding.noKaiPiao.setVisibility(View.INVISIBLE);

    }

    /**
     * Used by onStaffInfoResponse for stored invoice type "3"; only the third button stays
     * visible, with the filled background.
     */
    public void showInvoiceThird() {

        viewBinding.noKaipiao.setVisibility(View.INVISIBLE);
        viewBinding.noTwoKaip.setVisibility(View.INVISIBLE);
        viewBinding.noKaiPiao.setVisibility(View.VISIBLE);
        viewBinding.noKaiPiao.setBackgroundResource(R.drawable.shape_blue_blue);

    }

    @Override
    public Object getRequestTag() {
        // Returning the fragment itself gives all of its requests one tag, which the dialog key
        // listener passes to OkHttpUtils.cancelTag.
        return this;
    }

    private void bindListeners() {
        // Any key pressed while the dialog is showing, Back included, cancels this fragment's
        // tagged OkHttp requests and closes the dialog. Returning true consumes the key, so it
        // does not also reach the screen behind.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (loadingDialog != null) {
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }
                return true;
            }
        });

        // Each click stream uses throttleFirst, so taps within one second of an accepted tap are
        // dropped. The chosen invoice button gets the filled background and light text, the other
        // two get the outline and blue text, and invoiceType records the choice.
        RxView.clicks(viewBinding.noKaipiao).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    viewBinding.noKaipiao.setBackgroundResource(R.drawable.shape_blue_blue);
                    viewBinding.noTwoKaip.setBackgroundResource(R.drawable.re_fg_bg_cricle);
                    viewBinding.noKaiPiao.setBackgroundResource(R.drawable.re_fg_bg_cricle);
                    viewBinding.noKaipiao.setTextColor(Color.parseColor("#faf8f8"));
                    viewBinding.noTwoKaip.setTextColor(Color.parseColor("#4a90e2"));
                    viewBinding.noKaiPiao.setTextColor(Color.parseColor("#4a90e2"));
                    invoiceType = "1";

                }
        );
        RxView.clicks(viewBinding.noTwoKaip).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    viewBinding.noKaipiao.setBackgroundResource(R.drawable.re_fg_bg_cricle);
                    viewBinding.noTwoKaip.setBackgroundResource(R.drawable.shape_blue_blue);
                    viewBinding.noKaiPiao.setBackgroundResource(R.drawable.re_fg_bg_cricle);
                    viewBinding.noKaipiao.setTextColor(Color.parseColor("#4a90e2"));
                    viewBinding.noTwoKaip.setTextColor(Color.parseColor("#faf8f8"));
                    viewBinding.noKaiPiao.setTextColor(Color.parseColor("#4a90e2"));
                    invoiceType = "2";
                }
        );
        RxView.clicks(viewBinding.noKaiPiao).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    viewBinding.noKaipiao.setBackgroundResource(R.drawable.re_fg_bg_cricle);
                    viewBinding.noTwoKaip.setBackgroundResource(R.drawable.re_fg_bg_cricle);
                    viewBinding.noKaiPiao.setBackgroundResource(R.drawable.shape_blue_blue);
                    viewBinding.noKaipiao.setTextColor(Color.parseColor("#4a90e2"));
                    viewBinding.noTwoKaip.setTextColor(Color.parseColor("#4a90e2"));
                    viewBinding.noKaiPiao.setTextColor(Color.parseColor("#faf8f8"));
                    invoiceType = "3";
                }
        );
        // Sets the check box listener; the check box state itself is read later as
        // send_store_supp.
        bindSendStoreListener();
        // The one-second throttle keeps a quick double tap from starting two upload-and-submit
        // rounds.
        RxView.clicks(viewBinding.sure).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    uploadImagesAndSubmit();
                }
        );
        //截止时间
        RxView.clicks(viewBinding.reTextTime).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    showDeadlinePicker();
                }
        );
        //期望
        RxView.clicks(viewBinding.reTwo).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    showHopeTimePicker();
                }
        );

        //选择收货地址
        RxView.clicks(viewBinding.reRm).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> {
                    // In mode "1" the address is fixed, so taps do nothing. Otherwise the keyboard
                    // is hidden and SelectCityFragment is pushed with type "2"; onMainEventBus
                    // applies region events whose code is "2".
                    if (!quoteMode.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        hideKeyboard(getActivity());
                        addFragment(new SelectCityFragment(), bundle);
                    }
                }
        );
        RxView.clicks(viewBinding.back).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                aVoid -> popBack()
        );
    }
    //期望到货时间 选择器
    private void showHopeTimePicker() {
        // A new picker is built on each tap with the current hope bounds, so a range narrowed by
        // an earlier deadline pick takes effect. The callback stores and shows the pick, moves the
        // deadline if it is no longer earlier, then narrows the deadline range. setText must come
        // before adjustDeadlineTime, because that method compares the on-screen texts.
        datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String timestamp) throws ParseException {
                hopeReceiveTime = timestamp;
                viewBinding.qiwangSureTime.setText(hopeReceiveTime);
                // 截止 >= 期望 时 自动调整截止时间（提前1分钟）
                adjustDeadlineTime();
                // Runs after the adjustment and uses the new hopeReceiveTime; for example, a hope
                // of 12:00 caps later deadline picks at 11:59.
                updateDeadlineRange();
            }
        }, hopeMinTime, hopeMaxTime, true);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowPreciseTime(true);
        // The picker opens on the current minute, whatever values the two text fields hold.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        //设置默认首次开启时间
        datePicker.setDefaultValue(sdf.format(new Date()));
    }

    //截止的时间
    private void showDeadlinePicker() {
        // This mirrors the hope picker: it is rebuilt on each tap with the current deadline bounds
        // and stores and shows the pick. Then it pushes the hope time later if needed and narrows
        // the hope range.
        datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
            @Override
            public void onTimeSelected(String timestamp) throws ParseException {
                inquiryDeadTime = timestamp;
                // 截止 >= 期望 时 自动补足期望到货时间（延后1分钟）
                viewBinding.textSureTime.setText(inquiryDeadTime);
                // Compares the on-screen texts, so the setText above must run first. For example,
                // picking a 10:00 deadline while the hope text shows 09:30 moves the hope time to
                // 10:01.
                adjustHopeTime();
                // With that 10:00 deadline, the hope picker's lower bound becomes 10:01.
                updateHopeRange();
            }
        }, deadlineMinTime, deadlineMaxTime, true);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowPreciseTime(true);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        //设置默认首次开启时间
        datePicker.setDefaultValue(sdf.format(new Date()));
    }

    /**
     * The dialog stays up through the uploads; it is dismissed by the submit method's validation,
     * by its callback, or by the key listener.
     */
    private void uploadImagesAndSubmit() {
        loadingDialog.show();
        // 重新提交时清空上一次收集的图片和计数
        uploadImages.clear();
        uploadedCount = 0;
        // Only images not starting with "http" count as local. Each comma-separated path becomes a
        // bean tagged with its part id; for example, part id 7 with "a.jpg,b.jpg" gives two beans
        // with id 7. An http image is left for the submit methods to send as it is.
        for (int i = 0; i < parts.size(); i++) {
            String image = parts.get(i).getImage();
            if (!TextUtils.isEmpty(image) && !image.startsWith("http")) {
                String[] split = image.split(",");
                if (split.length > 0) {
                    for (int j = 0; j < split.length; j++) {
                        UploadImageBean uploadImageBean = new UploadImageBean();
                        uploadImageBean.setPath(split[j]);
                        uploadImageBean.setId(parts.get(i).getId());
                        uploadImages.add(uploadImageBean);

                    }
                }
            }
        }
        // Uploads start together, one ImageUploader per path, with compression turned off.
        if (uploadImages.size() > 0) {
            for (UploadImageBean uploadImageBean : uploadImages) {
                String localPath = uploadImageBean.getPath();
                ImageUploader imageUploader = new ImageUploader(mainActivity);
                imageUploader.setCompressEnabled(false);
                // Every callback increments uploadedCount whatever its code. For code 1, a
                // non-empty message is shown as a toast and no URL is stored. For any other code,
                // the message is parsed as UploadFileBean JSON and its fileurl is stored on this
                // bean, which the submit methods match to the part by id.
                imageUploader.setCallback((code, message) -> {
                    uploadedCount++;
                    if (code == 1) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil2.showToast(mainActivity, message);
                        }
                    } else {
                        UploadFileBean uploadFileBean = JSON.parseObject(message, UploadFileBean.class);
                        uploadImageBean.setUploadUrl(uploadFileBean.getData().getFileurl());
                    }
                    // Submission waits for all callbacks, not only the successful ones. With three
                    // paths, the third callback brings the count to 3 and triggers submission
                    // once; the cache directory is cleared first, and false is passed because the
                    // dialog was shown at the start.
                    if (uploadedCount == uploadImages.size()) {
                        // 全部图片上传完毕，清理外部缓存目录中的文件
                        PictureFileUtils.deleteExternalCacheDirFile(mainActivity);
                        if (quoteMode.equals("1"))
                            submitMoreInquiry(false);
                        else
                            submitInquiry(false);
                    }
                });
                // The upload is started under "parts" with the local path. Its result arrives only
                // through the callback set above.
                imageUploader.upload("parts", localPath);
            }
        } else {
            // With no local images, submission happens at once, and the chosen method is told to
            // show the dialog itself.
            if (quoteMode.equals("1"))
                submitMoreInquiry(true);
            else
                submitInquiry(true);
        }
    }

    /**
     * Rebuilt on each pass by uploadImagesAndSubmit and read by both submit methods to attach
     * uploaded URLs to their parts by id.
     */
    private ArrayList<UploadImageBean> uploadImages = new ArrayList<>();
    /**
     * The number of upload callbacks received in the current pass; it is reset to 0 before each
     * pass and compared with uploadImages.size().
     */
    int uploadedCount = 0;
    //勾选框选中状态切换时更新背景
    private void bindSendStoreListener() {

        // Only swaps the check box drawable; submitInquiry reads isChecked() directly.
        viewBinding.isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton group, boolean checkedId) {
                if (!checkedId) {

                    viewBinding.isCheck.setBackgroundResource(R.drawable.ic_check_single);

                } else {
                    viewBinding.isCheck.setBackgroundResource(R.drawable.ic_check_single_true);
                }
            }
        });

    }

    /**
     * Builds the new-inquiry parameters. If any required text is empty, it stops with a toast;
     * otherwise it sends the request to the add_inquiry path.
     */
    private void submitInquiry(boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        // A checked box sends "0" and an unchecked box sends "1".
        if (viewBinding.isCheck.isChecked())
            params.put("send_store_supp", "0");
        else
            params.put("send_store_supp", "1");
        params.put("third_car_id", carId);
        params.put("car_brand", carBrand);
        params.put("car_type", carType);
        params.put("cars_spec", carSpec);
        params.put("vin", vin);
        params.put("invoice_type", invoiceType);
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < parts.size(); i++) {
                // Each part is serialized with Gson and its image is replaced by its "http" URLs and
                // the URLs uploaded in this pass. The id is used for matching before it is removed
                // along with flag, icon and mPicList.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(parts.get(i)));
                JSONArray jsonArray1 = new JSONArray();
                if (!TextUtils.isEmpty(parts.get(i).getImage()) && parts.get(i).getImage().startsWith("http")) {
                    String[] split = parts.get(i).getImage().split(",");
                    for (int j = 0; j < split.length; j++) {
                        jsonArray1.put(split[j]);
                    }
                }
                for (int j = 0; j < uploadImages.size(); j++) {
                    if (TextUtils.equals(uploadImages.get(j).getId(), parts.get(i).getId())) {
                        if (!TextUtils.isEmpty(uploadImages.get(j).getUploadUrl()))
                            jsonArray1.put(uploadImages.get(j).getUploadUrl());
                    }
                }
                // image is replaced by a JSON array instead of the comma string. A part with
                // neither http URLs nor uploaded URLs gets an empty array.
                jsonObject.put("image", jsonArray1);
                jsonObject.remove("id");
                jsonObject.remove("flag");
                jsonObject.remove("icon");
                jsonObject.remove("mPicList");
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("parts", jsonArray.toString());
        // The fields are checked in turn. The first empty one shows its toast, dismisses the
        // dialog and returns without a request, so only one missing field is reported per attempt.
        if (TextUtils.isEmpty(viewBinding.reTake.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请填写收货人姓名");
            loadingDialog.dismiss();
            return;
        } else {
            params.put("receive_man", viewBinding.reTake.getText().toString());
        }
        if (TextUtils.isEmpty(viewBinding.reTel.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请填写联系电话");
            loadingDialog.dismiss();
            return;
        } else {
            params.put("receive_tel", viewBinding.reTel.getText().toString());
        }
        if (TextUtils.isEmpty(viewBinding.editAddress.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请选择地址");
            loadingDialog.dismiss();
            return;
        } else {
            params.put("receive_area", viewBinding.editAddress.getText().toString());
        }
        // These ids are set by onMainEventBus and are put as null when no region event has
        // arrived.
        params.put("cty_province_id", provinceId);
        params.put("cty_area_id", cityId);
        params.put("cty_ssarea_id", districtId);
        if (TextUtils.isEmpty(viewBinding.reCvb.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请填写备注信息");
            loadingDialog.dismiss();
            return;
        } else {
            params.put("remark", viewBinding.reCvb.getText().toString());
        }
        if (TextUtils.isEmpty(viewBinding.textSureTime.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请选择询价截止时间");
            loadingDialog.dismiss();
            return;
        } else {
            params.put("inquiry_dead_time", viewBinding.textSureTime.getText().toString());
        }
        if (TextUtils.isEmpty(viewBinding.qiwangSureTime.getText().toString())) {
            ToastUtil2.showToast(getActivity(), "请选择期望到货时间");
            loadingDialog.dismiss();
            return;
        } else {
            params.put("hope_receive_time", viewBinding.qiwangSureTime.getText().toString());
        }
        // When called after uploads with false, the dialog is already showing from
        // uploadImagesAndSubmit.
        if (showLoading) {
            loadingDialog.show();
        }
        // The chain is given this fragment, the inquiry host, the add_inquiry path and params. Its
        // callback dismisses the dialog when handed an exception and passes a response to
        // onInquiryResponse.
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("inquiry-api.example")
                .b("/inquiry/inquiry/add_inquiry")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void a(c request, d response) {

                        try {
                            loadingDialog.dismiss();
                            // The dialog is dismissed before handling, so it closes even if
                            // handling throws; anything thrown is caught and printed.
                            onInquiryResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Adds the parts to the existing inquiryCode. It sends the two on-screen times directly, with
     * no empty-field checks, and sends the parts under parts_json.
     */
    private void submitMoreInquiry(boolean showLoading) {
        if (showLoading)
            loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("inquiry_code", inquiryCode);
        params.put("inquiry_dead_time", viewBinding.textSureTime.getText().toString());
        params.put("hope_receive_time", viewBinding.qiwangSureTime.getText().toString());
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < parts.size(); i++) {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(parts.get(i)));
                JSONArray jsonArray1 = new JSONArray();
                // A part uses either its http URLs or its uploaded URLs, never both. This holds
                // because uploadImagesAndSubmit uploads only parts whose image does not start with
                // http.
                if (!TextUtils.isEmpty(parts.get(i).getImage()) && parts.get(i).getImage().startsWith("http")) {
                    String[] split = parts.get(i).getImage().split(",");
                    for (int j = 0; j < split.length; j++) {
                        jsonArray1.put(split[j]);
                    }
                } else {
                    for (int j = 0; j < uploadImages.size(); j++) {
                        if (TextUtils.equals(uploadImages.get(j).getId(), parts.get(i).getId())) {
                            if (!TextUtils.isEmpty(uploadImages.get(j).getUploadUrl()))
                                jsonArray1.put(uploadImages.get(j).getUploadUrl());
                        }
                    }
                }
                jsonObject.put("image", jsonArray1);
                jsonObject.remove("id");
                jsonObject.remove("flag");
                jsonObject.remove("mPicList");
                jsonObject.remove("icon");
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("parts_json", jsonArray.toString());
        // The request goes to the add_more_inquiry path, and its response is handled by
        // onMoreInquiryResponse after the dialog is dismissed.
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("inquiry-api.example")
                .b("/inquiry/inquiry/add_more_inquiry")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            onMoreInquiryResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 获取收货人及联系方式接口
     */
    public void loadStaffInfo() {
        // Mode "1" asks for the stored data of inquiryCode. Other modes send an empty
        // inquiry_code, and onStaffInfoResponse then leaves the form unchanged.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        if (quoteMode.equals("1"))
            params.put("inquiry_code", inquiryCode);
        else
            params.put("inquiry_code", "");
        com.alibaba.cloudapi.sdk.b.c.c()
                .e()
                .a(this)
                .a("inquiry-api.example")
                .b("/inquiry/inquiry/get_staff_name_mobile")
                .a(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            loadingDialog.dismiss();
                            onStaffInfoResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Acts only when response.c() returns 200. The body is decoded with the SDK charset constant
     * and logged; a JSON code of "200" leads to navigation, and any other code shows msg as a
     * toast.
     */
    private void onInquiryResponse(d response) {
        if (response.c() == 200) {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, s);
            if (s == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String codeMyCenter = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                //跳转
                if (TextUtils.equals("200", codeMyCenter)) {
                    // The success screen receives the new inquiry code from the response, carBrand
                    // as s_type, and inquiryType as leixing.
                    SuccessBean takePriceDetailsBean = new Gson().fromJson(s, SuccessBean.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("s_type", carBrand);
                    bundle2.putString("id", takePriceDetailsBean.getData().getInquiry_code());
                    bundle2.putString("leixing", inquiryType);
                    // inquiryType "1", "2" or "3" pops back to, and including,
                    // TakePriceDetailsFragment, QuotePriceFragment or
                    // CreateAccessoriesPriceFragment. Any other value pops nothing before the
                    // success screen is pushed.
                    if (inquiryType.equals("1")) {
                        popToTag(TakePriceDetailsFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    } else if (inquiryType.equals("2")) {
                        popToTag(QuotePriceFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    } else if (inquiryType.equals("3")) {
                        popToTag(CreateAccessoriesPriceFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    }
                    // Posts a CommonBean with the response code and "create_sure" to EventBus
                    // subscribers, then pushes the success screen.
                    EventBus.getDefault().post(new CommonBean(takePriceDetailsBean.getCode(), "create_sure"));
                    addFragment(new TakePriceSuccessFragment(), bundle2);
                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }

            } catch (JSONException e) {
                // getString throws when code or msg is missing, so such a body ends here without
                // navigation or a toast.
                e.printStackTrace();
            }

        }
    }

    /**
     * Works like onInquiryResponse, but parses a CreateVINBean and also requires its msg to be
     * "success". The success screen gets the existing inquiryCode as its id.
     */
    private void onMoreInquiryResponse(d response) {
        if (response.c() == 200) {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, s);
            if (s == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String codeMyCenter = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                //跳转
                if (TextUtils.equals("200", codeMyCenter)) {
                    CreateVINBean takePriceDetailsBean = new Gson().fromJson(s, CreateVINBean.class);
                    // A code of "200" with any msg other than "success" does nothing, and no toast
                    // is shown.
                    if (takePriceDetailsBean.getMsg().equals("success")) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("s_type", carBrand);
                        bundle2.putString("id", inquiryCode);
                        bundle2.putString("leixing", inquiryType);
                        if (inquiryType.equals("1")) {
                            popToTag(TakePriceDetailsFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        } else if (inquiryType.equals("2")) {
                            popToTag(QuotePriceFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        } else if (inquiryType.equals("3")) {
                            popToTag(CreateAccessoriesPriceFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        }
                        EventBus.getDefault().post(new CommonBean(takePriceDetailsBean.getCode(), "create_sure"));
                        addFragment(new TakePriceSuccessFragment(), bundle2);
                    }

                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * On a code of "200" in mode "1", the saved deadline, hope time, invoice type, receiver,
     * phone, address and remark fill the form; other modes ignore the data. Other codes show msg.
     */
    private void onStaffInfoResponse(d response) {
        if (response.c() == 200) {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, s);
            if (s == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                String codeMyCenter = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", codeMyCenter)) {
                    TakePriceSureBean takePriceSureBean = new Gson().fromJson(s, TakePriceSureBean.class);
                    if (quoteMode.equals("1")) {
                        viewBinding.textSureTime.setText(takePriceSureBean.getData().getInquiry_dead_time());
                        viewBinding.qiwangSureTime.setText(takePriceSureBean.getData().getHope_receive_time());
                        String stuats = takePriceSureBean.getData().getInvoice_type();
                        // An invoice type other than "1", "2" or "3" leaves the invoice buttons
                        // unchanged.
                        if (stuats.equals("1")) {
                            showInvoiceFirst();
                        } else if (stuats.equals("2")) {
                            showInvoiceSecond();
                        } else if (stuats.equals("3")) {
                            showInvoiceThird();
                        }
                        viewBinding.reTake.setText(takePriceSureBean.getData().getReal_name());
                        viewBinding.reTel.setText(takePriceSureBean.getData().getMobile());
                        // Province, city and area are joined with no separator, the same way
                        // onMainEventBus builds the address text.
                        viewBinding.editAddress.setText(takePriceSureBean.getData().getProvince() + takePriceSureBean.getData().getCity() + takePriceSureBean.getData().getArea());
                        viewBinding.reCvb.setText(takePriceSureBean.getData().getRemark());
                    }

                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    //定义接收消息的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBean event) {
        // Runs on the main thread and applies only events whose code is "2". The event id becomes
        // districtId, status is overwritten, and the shown address is province, city and district
        // joined.
        if (TextUtils.equals(event.getCode(), "2")) {
            city = event.getData().getCity();
            province = event.getData().getPrivnce();
            districtId = event.getData().getId();
            status = event.getData().getStuats();
            district = event.getData().getXian();
            provinceId = event.getData().getPrivnce_id();
            cityId = event.getData().getCity_id();
            viewBinding.editAddress.setText(province + city + district);
        }

    }

    /**
     * 截止改变后，同步更新期望选择器的范围：
     * - 期望下限 (hopeMin) = 截止 + 1分钟
     * - 期望上限 (hopeMax) = 期望下限 + pickerRangeMillis
     */
    private void updateHopeRange() {
        // A deadline of 10:00 gives a hope minimum of 10:01 and a hope maximum of 10:01 plus 18250
        // days.
        hopeMinTime = formatTime(parseTime(inquiryDeadTime) + 60 * 1000);
        hopeMaxTime = formatTime(parseTime(hopeMinTime) + pickerRangeMillis);
    }

    /**
     * 期望改变后，同步更新截止时间选择器的范围：
     * - 截止上限 (deadlineMax) = 期望 - 1分钟
     * - 截止下限 (deadlineMin) = 截止上限 - pickerRangeMillis
     */
    private void updateDeadlineRange() {
        // 截止新上限 = 期望 - 1分钟，保证 截止 < 期望
        deadlineMaxTime = formatTime(parseTime(hopeReceiveTime) - 60 * 1000);
        // A hope time of 12:00 gives a deadline maximum of 11:59 and a deadline minimum 18250 days
        // before 11:59.
        deadlineMinTime = formatTime(parseTime(deadlineMaxTime) - pickerRangeMillis);
    }

    /**
     * 截止 >= 期望 时，自动调整期望时间 = 截止 + 1分钟
     * 仅在“截止时间选择器确认后”调用——此时截止时间的新值已更新进 viewBinding
     */
    private void adjustHopeTime() {
        // Equal times also trigger the move, so a deadline of 10:00 against a hope of 10:00 pushes
        // the hope to 10:01. Text that parseTime cannot read counts as 0, which is earlier than
        // any real time.
        if (parseTime(viewBinding.textSureTime.getText().toString())
                >= parseTime(viewBinding.qiwangSureTime.getText().toString())) {
            hopeReceiveTime = formatTime(parseTime(inquiryDeadTime) + 60 * 1000);
            viewBinding.qiwangSureTime.setText(hopeReceiveTime);
        }
    }

    /**
     * 截止时间 >= 期望时间时，自动调整截止时间 = 期望时间 - 1分钟
     * 仅在“期望选择器确认后”调用——此时期望的新值已更新进 viewBinding
     */
    private void adjustDeadlineTime() {
        // For example, picking a 12:00 hope while the deadline text shows 12:30 moves the deadline
        // to 11:59.
        if (parseTime(viewBinding.textSureTime.getText().toString())
                >= parseTime(viewBinding.qiwangSureTime.getText().toString())) {
            inquiryDeadTime = formatTime(parseTime(hopeReceiveTime) - 60 * 1000);
            viewBinding.textSureTime.setText(inquiryDeadTime);
        }
    }
    //把字符串格式的时间转成毫秒值
    private long parseTime(String timeStr) {
        // Returns 0 on a ParseException, so the input must use the same minute pattern that
        // loadData, the pickers and formatTime write.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
    // 把毫秒时间戳转成字符串时间
    private String formatTime(long millis) {
        // Minute precision drops seconds, so adding 60 * 1000 to a parsed time moves the shown
        // value exactly one minute later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(millis));
    }
}
