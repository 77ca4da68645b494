/*
 * Builds a screen that creates a wash/beauty project, or edits an existing one when a serialized
 * "data" argument is passed. loadData fills the form from that argument and quietly fetches the
 * category list and the car-seat list; each picker reuses those cached lists, or fetches them
 * again and then reopens itself. Submitting reads the seat id back from the name on screen,
 * validates the fields, and sends an add request when subjectId is empty or an edit request
 * otherwise. On success a map with flag "0" is posted on EventBus and the fragment pops back. A
 * voice dialog can fill in the name and then opens a subject search.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscAddProjBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.CarSeatBean;
import com.garviro.plus.project.boss.bean.washbeautybean.EditSubPartsBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchSubBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SubTypeBean;
import com.garviro.plus.project.boss.bean.washbeautybean.WashBeautyProjectBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.CategoryPickerDialog;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.garviro.plus.project_base_config.widget.dialog.SearchSubjectDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新增/编辑-项目-Fragment
 */

public class AddProjectFragment extends BaseFragment {
    /**
     * Empty means add mode. initFromArguments sets it from the passed item, and submit uses it to
     * choose editProject over addProject.
     */
    private String subjectId = "";
    /**
     * The selected category, set from the argument or the picker; validateInput rejects it when
     * empty.
     */
    private String category = "";
    /**
     * The seat id sent as seat_type. submit overwrites it by looking up the displayed name in
     * seatIdByName, so a name absent from the map makes it null and validation then stops at the
     * seat check.
     */
    private String seatType = "";
    /**
     * Maps each seat name shown in the picker to its id. collectCarSeats fills it together with
     * seatNames; if two entries share a name, the later id wins.
     */
    private HashMap<String, String> seatIdByName = new HashMap<>();
    /**
     * Seat names in server order, used as the picker items. While this is empty, showCarSeatPicker
     * fetches the list instead of opening.
     */
    private ArrayList<String> seatNames = new ArrayList<>();
    /**
     * Category names from the sub_type response. While this is empty, showCategoryPicker fetches
     * the list instead of opening.
     */
    private List<String> categories = new ArrayList<>();

    /**
     * Inflated in createContentView; every other method reaches the views through it, so none of
     * them may run before that.
     */
    private FragmentJscAddProjBinding binding;

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Inflates the layout without attaching it to the container, wires the listeners and returns
     * the root view.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_add_proj, container, false);

        setupClickListeners();
        return binding.getRoot();
    }

    /**
     * Each click stream passes through a one-second throttleFirst, so only the first tap in a
     * window acts; a double tap on save within a second sends one request. The price field gets a
     * DecimalInputWatcher with 2 as its argument, and its three callbacks do nothing here.
     */
    private void setupClickListeners() {
        // 返回
        RxView.clicks(binding.tvTitle).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        // 名称语音
        RxView.clicks(binding.imgVoice).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onNameClick());

        // 分类
        RxView.clicks(binding.llSelectType).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onTypeClick());

        // 适用车型
        RxView.clicks(binding.llSelectCarType).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onCarTypeClick());

        // 保存
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> submit());

        // 设置金额输入框的监听
        DecimalInputWatcher.attach(binding.etProjPrice, 2, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {
            }

            @Override
            public void onChanged() {
            }

            @Override
            public void onAfterChange() {
            }
        });
    }

    /**
     * The seat id is derived again from the visible label before validation, so the value sent
     * matches the name the user sees.
     */
    private void submit() {
        // 获取适用车型的type
        seatType = seatIdByName.get(binding.tvCarType.getText().toString());
        if (validateInput()) {
            // A blank subjectId means no item was passed in, so a new subject is created rather
            // than edited.
            if (TextUtils.isEmpty(subjectId))
                addProject();
            else
                editProject();
        }
    }

    private void onTypeClick() {
        hideKeyboard(mainActivity);
        showCategoryPicker();
    }

    private void onCarTypeClick() {
        hideKeyboard(mainActivity);
        showCarSeatPicker();
    }

    /**
     * Voice input goes through the permission request in showVoiceInput before any dialog appears.
     */
    private void onNameClick() {
        hideKeyboard(mainActivity);
        showVoiceInput("\u6309\u4f4f\u8bf4\u51fa\u4f60\u60f3\u8981\u6dfb\u52a0\u7684\u9879\u76ee\u540d\u79f0");
    }

    /**
     * Fetches categories from /order/sub_type. jump marks a load started by the user: only then is
     * the loading dialog shown and dismissed, and the picker reopens on success. The call from
     * loadData passes false and stays silent. On failure the exception is only printed, so
     * categories keeps its old contents.
     */
    private void loadSubTypes(final boolean jump) {
        if (jump) {
            loadingDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example")
                .b("/order/sub_type").b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        if (jump) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (jump) {
                            loadingDialog.dismiss();
                        }
                        handleSubTypeResponse(response, jump);
                    }
                });
    }

    /**
     * Same pattern as loadSubTypes, for /order/cars_seat. The success path hands off to
     * handleCarSeatResponse, which also picks a default seat.
     */
    private void loadCarSeats(final boolean jump) {
        if (jump) {
            loadingDialog.show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example")
                .b("/order/cars_seat").b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        if (jump) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (jump) {
                            loadingDialog.dismiss();
                        }
                        handleCarSeatResponse(response, jump);
                    }
                });
    }

    /**
     * Sends the form as a new subject. fee is the raw price text, which matchesAmount has already
     * limited to two decimals. type is fixed at "2", and category and seat_type come from the
     * fields rather than the labels.
     */
    private void addProject() {
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        map.put("name", binding.etProjName.getText().toString());
        map.put("fee", binding.etProjPrice.getText().toString());//两位小数
        map.put("category", category);
        map.put("type", "2");
        map.put("seat_type", seatType);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example")
                .b("/order/add_subject").b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        handleAddResponse(response);
                    }
                });
    }

    /**
     * Sends the edited subject by id. Unlike addProject, it takes category from the label text
     * rather than the field, and it sends no type.
     */
    private void editProject() {
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        map.put("id", subjectId);
        map.put("fee", binding.etProjPrice.getText().toString());
        map.put("name", binding.etProjName.getText().toString());
        map.put("category", binding.tvCategory.getText().toString());
        map.put("seat_type", seatType);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example")
                .b("/order/edit_wash_sub").b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();

                        handleEditResponse(response);
                    }
                });
    }

    /**
     * The form is filled before the loads start, so handleCarSeatResponse sees the passed seat and
     * keeps it instead of picking the first server entry. Both lists load with jump false, so no
     * dialog opens.
     */
    @Override
    public void loadData() {
        super.loadData();
        initFromArguments();
        loadSubTypes(false);
        loadCarSeats(false);
    }

    /**
     * Edit mode is detected by a non-null serializable "data". Its seat value is both stored in
     * seatType and shown as the car-type label. The title text differs between the two branches.
     */
    private void initFromArguments() {
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            //编辑页面进来,初始化保存的值
            WashBeautyProjectBean.DataBean.ListBean listBean = (WashBeautyProjectBean.DataBean.ListBean) getArguments().getSerializable("data");
            category = listBean.getCategory();
            seatType = listBean.getSeat();
            binding.etProjName.setText(listBean.getName());
            binding.etProjPrice.setText(listBean.getFee());
            binding.tvCarType.setText(seatType);
            binding.tvCategory.setText(category);
            subjectId = listBean.getId();
            binding.tvTitle.setText("\u7f16\u8f91\u9879\u76ee");
        } else {
            binding.tvTitle.setText("\u6dfb\u52a0\u9879\u76ee");
        }
    }

    /**
     * Decodes the response bytes into text with the SDK charset. It parses with Gson only when the
     * numeric check against 200 passes and the JSON "code" field equals "200". Any parse or
     * missing-field error is caught and printed, leaving the cached list as it was.
     */
    private void handleSubTypeResponse(d response, boolean jump) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(s)) {
                JSONObject object = new JSONObject(s);
                if (TextUtils.equals(object.getString("code"), "200")) {
                    Gson gson = new Gson();
                    SubTypeBean result = gson.fromJson(s, SubTypeBean.class);
                    categories = result.getData().getCategory();

                    // The picker reopens only for a user-started load that returned at least one
                    // category. This guard stops an empty result from looping back into
                    // loadSubTypes through showCategoryPicker.
                    if (jump && categories != null && categories.size() > 0)
                        showCategoryPicker();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as handleSubTypeResponse. A successful response is merged into the seat name
     * list and map, and a default seat is chosen when none is set yet.
     */
    private void handleCarSeatResponse(d response, boolean jump) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(s)) {
                JSONObject object = new JSONObject(s);
                if (TextUtils.equals(object.getString("code"), "200")) {
                    Gson gson = new Gson();
                    CarSeatBean result = gson.fromJson(s, CarSeatBean.class);

                    collectCarSeats(result.getData().getCars_seat());
                    // A default is filled in only when no seat is known. For example, in add mode
                    // with seats A (id 3) and B (id 5), seatType becomes 3 and the label shows A.
                    if (TextUtils.isEmpty(seatType) && result.getData().getCars_seat().size() > 0) {
                        seatType = result.getData().getCars_seat().get(0).getId();
                        binding.tvCarType.setText(result.getData().getCars_seat().get(0).getName());
                    }
                    // As on the category path, the size guard keeps an empty result from starting
                    // another fetch.
                    if (jump && seatNames.size() > 0)
                        showCarSeatPicker();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it builds a SubjectBean from the form with hour "1", id 0 and sub_type 1. Both
     * fee and reality_fee take the price text, and subject_id is the JSON "data" string parsed as
     * an int. A non-numeric "data" throws and is caught, so no event is posted and the screen
     * stays open. When the server rejects the request, its "msg" is shown as a toast.
     */
    private void handleAddResponse(com.alibaba.cloudapi.sdk.d.d response) {
        String resStr = "";
        try {
            resStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            DebugLog.logInfo("devlog", "parseAddProjResp->\u8bf7\u6c42\u6210\u529f\uff0c\u8fd4\u56de\u6570\u636e-->" + resStr);
            if (response.c() == 200 && !TextUtils.isEmpty(resStr)) {
                JSONObject object = new JSONObject(resStr);
                if (TextUtils.equals(object.getString("code"), "200")) {
                    EditSubPartsBean.SubjectBean subjectBean = new EditSubPartsBean.SubjectBean();
                    subjectBean.setFee(binding.etProjPrice.getText().toString());
                    subjectBean.setHour("1");
                    subjectBean.setId(0);
                    subjectBean.setReality_fee(this.binding.etProjPrice.getText().toString());
                    subjectBean.setSub_type(1);
                    subjectBean.setSubject(binding.etProjName.getText().toString());
                    subjectBean.setSubject_id(Integer.parseInt(object.getString("data")));

                    Gson gson = new Gson();
                    String live = gson.toJson(subjectBean);

                    // Flag "0" carries the new subject as JSON in "info", as the work orders
                    // (SeeWorkOrderFragment, EditWorkOrderFragment) read it; a new good posts "1".
                    HashMap<String, String> event = new HashMap<>();
                    event.put("flag", "0");
                    event.put("info", live);
                    EventBus.getDefault().post(event);
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, object.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it posts a flag "0" map with no "info" entry and pops back. When the server
     * rejects the request, its "msg" is shown as a toast.
     */
    private void handleEditResponse(d response) {
        try {
            String resStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(resStr)) {
                JSONObject object = new JSONObject(resStr);
                if (TextUtils.equals(object.getString("code"), "200")) {
                    HashMap<String, String> event = new HashMap<>();
                    event.put("flag", "0");
                    EventBus.getDefault().post(event);
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, object.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-width bottom picker when categories are cached; otherwise it starts a
     * user-started load that calls back here on success. The chosen text becomes both the category
     * field and the label.
     */
    private void showCategoryPicker() {
        if (categories.size() > 0) {
            CategoryPickerDialog pickerDialog = new CategoryPickerDialog(mainActivity, categories);
            pickerDialog.setAnimated(false);
            pickerDialog.show();
            Window dialogWindow = pickerDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            pickerDialog.setCallback(category -> {
                this.category = category;
                binding.tvCategory.setText(this.category);
            });
        } else {
            loadSubTypes(true);
        }
    }

    /**
     * The selection callback maps the chosen name back to its id through seatIdByName, so seatType
     * stores the id while the label shows the name.
     */
    private void showCarSeatPicker() {
        if (seatNames.size() > 0) {
            CategoryPickerDialog pickerDialog = new CategoryPickerDialog(mainActivity, seatNames);
            pickerDialog.setAnimated(false);
            pickerDialog.show();
            Window dialogWindow = pickerDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            pickerDialog.setCallback(carType -> {
                seatType = seatIdByName.get(carType);
                binding.tvCarType.setText(carType);
            });
        } else {
            loadCarSeats(true);
        }
    }

    /**
     * Accepts a whole part that is 0 or has no leading zero, then an optional dot with up to two
     * digits. For example, "12", "0.5", "12." and "0.05" pass, while "012", "1.234" and ".5" fail.
     */
    private boolean matchesAmount(String amount) {
        return Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$").matcher(amount).matches();
    }

    /**
     * Checks run in this order: name, price present, price format, category, seat. Only the first
     * failure is reported with a toast.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.etProjName.getText().toString())) {
            ToastUtil2.showToast(mainActivity, "\u8bf7\u8f93\u5165\u9879\u76ee\u540d\u79f0");
            return false;
        } else if (TextUtils.isEmpty(binding.etProjPrice.getText().toString())) {
            ToastUtil2.showToast(mainActivity, "\u8bf7\u8f93\u5165\u91d1\u989d");
            return false;
        } else if (!matchesAmount(binding.etProjPrice.getText().toString())) {
            ToastUtil2.showToast(mainActivity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u91d1\u989d");
            return false;
        } else if (TextUtils.isEmpty(this.category)) {
            ToastUtil2.showToast(mainActivity, "\u8bf7\u9009\u62e9\u5206\u7c7b");
            return false;
        } else if (TextUtils.isEmpty(this.seatType)) {
            ToastUtil2.showToast(mainActivity, "\u8bf7\u9009\u62e9\u9002\u7528\u8f66\u578b");
            return false;
        }
        return true;
    }

    /**
     * Appends every entry in server order. seatNames and seatIdByName grow together, so each
     * listed name has a key in the map.
     */
    private void collectCarSeats(List<CarSeatBean.DataBean.CarsSeatBean> carsSeatBeans) {
        for (int i = 0; i < carsSeatBeans.size(); i++) {
            String key = carsSeatBeans.get(i).getName();
            String value = carsSeatBeans.get(i).getId();
            seatNames.add(key);
            seatIdByName.put(key, value);
        }
    }

    /**
     * 展示按住说话的弹框
     *
     * @param displayText 说话提示
     */
    private void showVoiceInput(String displayText) {
        // The dialog is opened from the callback given to permissionHelper.requestPermission, not
        // directly.
        permissionHelper.requestPermission(() -> {
            //显示语音弹框
            showVoiceDialog(displayText);
        });
    }

    private void showVoiceDialog(String displayText) {
        //显示语音弹框
        final PressVoiceDialog pressVoiceDialog = new PressVoiceDialog(mainActivity);
        // On a result the dialog closes and two characters are stripped from the text. The text
        // then goes into the name field with the cursor at its end, and a subject search opens
        // with it.
        pressVoiceDialog.setResultListener(result -> {
            //处理返回结果
            pressVoiceDialog.dismiss();
            result = result.replaceAll("\u3002", "").replaceAll("\uff0c", "");
            //语音输入的结果直接赋值给名称并且进行模糊搜索
            binding.etProjName.setText(result);
            binding.etProjName.setSelection(result.length());
            showSubjectSearch(result);
        });

        // The display text, gravity and width are applied after show(), placing the dialog at the
        // bottom at full width.
        pressVoiceDialog.show();
        pressVoiceDialog.setDisplayText(displayText);
        Window dialogWindow = pressVoiceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //模糊搜索
    private void showSubjectSearch(String name) {
        // Passes 2 to the search dialog, the same value addProject sends as type. The
        // focus-blocking window flags are cleared and the soft keyboard is requested visible, so
        // the search field can take typed input.
        SearchSubjectDialog dialog = new SearchSubjectDialog(mainActivity, loadingDialog, getActivity(), name, 2);
        dialog.setAnimated(false);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setListener(new SearchSubjectDialog.SearchSubjectListener() {
            // A chosen result overwrites the name and price and moves each cursor to its end;
            // category and seat stay as they were.
            @Override
            public void onSubjectSelected(SearchSubBean.DataBean result) {
                binding.etProjName.setText(result.getName());
                binding.etProjPrice.setText(result.getFee());

                binding.etProjName.setSelection(result.getName().length());
                binding.etProjPrice.setSelection(result.getFee().length());
            }

            // Confirming starts voice input again with the same prompt.
            @Override
            public void onConfirm() {
                showVoiceInput("\u6309\u4f4f\u8bf4\u51fa\u4f60\u60f3\u8981\u6dfb\u52a0\u7684\u9879\u76ee\u540d\u79f0");
            }
        });
    }
}
