/*
 * Shows the quick-check dialog and turns the lookup result into edits on the caller's UserInfo.
 * The yes button runs QuickCarChecker.queryCar with the user's plate and the dialog's progress
 * views. The result goes to handleResponse, which picks a view state by is_quick and then resets
 * the checker. When more than one model comes back, showCarModels lists them in CarModelAdapter2,
 * applies the first one at once and wires the yes and no buttons to commit or roll back. The
 * static selectedModel links the adapter's check marks to the last tapped model.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garviro.plus.DialogYyQuickCarBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.listener.CarInfoListener;
import com.garviro.plus.project.boss.fragment.openorder.listener.UserCarListener;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Dialog for the quick car check. With the check enabled it stays non-cancelable until a result
 * arrives; otherwise it opens straight into the unavailable state. Any selection writes into the
 * passed UserInfo in place; declining the models puts the car's own model back.
 */
public class QuickCarDialog extends AnimatedDialog {
    /**
     * Built in createContentView; every other method writes through it, so they can only run after
     * the content view exists.
     */
    private DialogYyQuickCarBinding binding;
    private boolean quickCheckEnabled;
    /**
     * Text for the count line; the unlimited value is shown as is, any other value gets the count
     * suffix.
     */
    private String quickNum;
    /**
     * True once a row in the model list is tapped; the throttled yes handler reads it and then
     * delivers userInfo and the stored result instead of starting another query.
     */
    private boolean modelSelected = false;
    private UserCarListener callback;
    private UserInfo userInfo;
    /**
     * Last result from the checker, null after a failed request.
     */
    private CarInfoBean selectedCarInfo;
    /**
     * Written only by the model tap listener and never cleared in this class, so it stays set for
     * later dialogs, and the adapter marks rows by it.
     */
    public static TypeListBean selectedModel;

    /**
     * Only stores its arguments; views are built in createContentView.
     */
    public QuickCarDialog(Context context, UserInfo userInfo, String quickNum, boolean quickCheckEnabled, UserCarListener callback) {
        super(context, R.style.color_dialog);
        this.quickNum = quickNum;
        this.quickCheckEnabled = quickCheckEnabled;
        this.userInfo = userInfo;
        this.callback = callback;
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_yy_quick_car, null, false);
        if (quickCheckEnabled) {
            /** 显示闪查车按钮 */
            if (!quickNum.equals("无限次")) {
                binding.quickProgressText.setText("拥有闪查车 " + quickNum + " 次");
            } else {
                binding.quickProgressText.setText("拥有闪查车 " + quickNum);
            }
            // Non-cancelable while the check runs; showOutOfServiceHours and showNotFound turn
            // cancelling back on, while the daily-limit branch only reveals the close button.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // throttleFirst drops taps within one second of the first, so a double tap cannot
            // start two queries.
            com.jakewharton.rxbinding.view.RxView.clicks(binding.quickYes).throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                if (modelSelected) {
                    callback.onSelected(userInfo, selectedCarInfo);
                } else {
                    binding.quickImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_yy_quick3));
                    // Hides the yes/no row while the progress bar runs.
                    binding.quickYNl.setVisibility(View.GONE);

                    // The listener fires from the cache at once, after the animation ends, or with
                    // null on a network failure; each case goes through handleResponse.
                    QuickCarChecker.getInstance().queryCar(getContext(), userInfo.getCar_info().getCar_number(), binding.quickProgress, binding.quickProgressText, new CarInfoListener() {
                        @Override
                        public void onCarSelected(CarInfoBean info) {
                            selectedCarInfo = info;
                            handleResponse(info);
                        }
                    });
                }
            });
        } else {
            /** 不显示闪查车 不检查闪查车 */
            showOutOfServiceHours();
        }
        // No and close both just dismiss until showCarModels gives the no button its own action.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.quickNo).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> dismiss());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.close).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> dismiss());
        return binding.getRoot();
    }

    //闪查车时段 不开启闪查车时
    public void showOutOfServiceHours() {
        // Hides every action but close and lets the dialog be cancelled again.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.quickYNl.setVisibility(View.GONE);
        binding.quickYes.setVisibility(View.GONE);
        binding.quickNo.setVisibility(View.GONE);
        binding.quickTime.setVisibility(View.VISIBLE);
        binding.quickProgress.setVisibility(View.GONE);
        binding.quickProgressText.setVisibility(View.VISIBLE);
        binding.close.setVisibility(View.VISIBLE);
        binding.quickProgressText.setText("该时段闪查车不提供服务");
        binding.quickImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_yy_quick4));
    }

    /**
     * Leaves the yes/no row as the query left it, hidden.
     */
    public void showNotFound() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.quickProgress.setVisibility(View.GONE);
        binding.quickProgressText.setVisibility(View.VISIBLE);
        binding.close.setVisibility(View.VISIBLE);
        binding.quickProgressText.setText("未查询出信息");
        binding.quickImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_yy_quick2));
    }

    /***
     * 1 且有多个车型 --> 显示车型选择
     * 3 提示：今日使用次数已到上限
     * 其他 --> 未查询出信息
     *
     * @param info
     */
    public void handleResponse(CarInfoBean info) {
        // A null result or any code other than "200" ends in not found. Only is_quick "1" with
        // more than one model reaches the model list; e.g. "1" with a single model is shown as not
        // found, and "3" shows the daily limit.
        if (info != null && info.getCode().equals("200")) {
            switch (info.getData().getIs_quick()) {
                case "0":
                    showNotFound();
                    break;
                case "1":
                    MobclickAgent.onEvent(getContext(), "UM_CDZPLUS_ACTIVITY_CHECK_SUCCESS");
                    if (info.getData() != null && info.getData().getCar_list() != null && info.getData().getCar_list().size() > 1) {
                        showCarModels(info);
                    } else {
                        showNotFound();
                    }
                    break;
                case "2":
                    showNotFound();
                    break;
                case "3":
                    binding.quickProgressText.setText("今日闪查车使用次数已到上限");
                    binding.quickProgressText.setVisibility(View.VISIBLE);
                    binding.close.setVisibility(View.VISIBLE);
                    binding.quickProgress.setVisibility(View.GONE);
                    break;
                case "4":
                    showNotFound();
                    break;
                default:
                    showNotFound();
                    break;
            }
        } else {
            showNotFound();
        }
        // Runs after every outcome, cancelling the checker's animator and dropping its callback;
        // the checker's static plate and result cache stays.
        QuickCarChecker.getInstance().reset();
    }

    /**
     * Declining puts back the car's own model; accepting copies the non-empty result fields into
     * userInfo and hands both to the callback; tapping a row writes that model into userInfo at
     * once.
     */
    public void showCarModels(CarInfoBean carInfo) {
        binding.quickProgress.setVisibility(View.GONE);
        binding.quickProgressText.setVisibility(View.GONE);

        binding.quickYNl.setVisibility(View.VISIBLE);
        binding.quickYes.setVisibility(View.VISIBLE);
        binding.quickNo.setVisibility(View.VISIBLE);
        binding.carTypeOldLayout.setVisibility(View.VISIBLE);
        binding.carTypeTit.setVisibility(View.VISIBLE);
        binding.carTypeListText.setVisibility(View.VISIBLE);
        binding.carTypeList.setVisibility(View.VISIBLE);

        // The current-model line is filled only when a brand is known.
        if (userInfo.getCar_info().getCar_brand() != null) {
            binding.carTypeOld.setText(userInfo.getCar_info().getCar_brand() + " " + userInfo.getCar_info().getCar_type() + " " + userInfo.getCar_info().getCars_spec());
        }

        binding.quickYes.setText("使用新车型");
        binding.quickNo.setText("暂不使用");
        // The car's own model, put back when the user declines, since the first model below and a
        // tapped one are written into userInfo at once.
        TypeListBean ownModel = new TypeListBean();
        ownModel.setCar_brand(userInfo.getCar_info().getCar_brand());
        ownModel.setCar_type(userInfo.getCar_info().getCar_type());
        ownModel.setCars_spec(userInfo.getCar_info().getCars_spec());
        ownModel.setBrand_img(userInfo.getCar_info().getBrand_img());
        ownModel.setSpec_id(userInfo.getCar_info().getSpec_id());
        ownModel.setTid(userInfo.getCar_info().getTid());
        ownModel.setModel_name(userInfo.getCar_info().getModel());
        // applyCarModel does not set the model name, so it is restored separately; the callback is
        // not called on this path.
        binding.quickNo.setOnClickListener(view -> {
            applyCarModel(ownModel);
            userInfo.getCar_info().setModel(ownModel.getModel_name());
            dismiss();
        });
        // Each result field is copied only when non-empty, so a blank value keeps what userInfo
        // already held; the model fields were already written by applyCarModel or a row tap.
        binding.quickYes.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(carInfo.getData().getVin())) {
                userInfo.getCar_info().setVIN(carInfo.getData().getVin());
            }
            if (!TextUtils.isEmpty(carInfo.getData().getEngine_number())) {
                userInfo.getCar_info().setEngine_number(carInfo.getData().getEngine_number());
            }
            if (!TextUtils.isEmpty(carInfo.getData().getRegister_date())) {
                userInfo.getCar_info().setRegister_date(carInfo.getData().getRegister_date());
            }
            if (!TextUtils.isEmpty(carInfo.getData().getForce_expire_date())) {
                userInfo.getCar_info().setForce_expire_date(carInfo.getData().getForce_expire_date());
            }
            if (!TextUtils.isEmpty(carInfo.getData().getBusiness_expire_date())) {
                userInfo.getCar_info().setBusiness_expire_date(carInfo.getData().getBusiness_expire_date());
            }
            if (!TextUtils.isEmpty(carInfo.getData().getPlate_color())) {
                userInfo.getCar_info().setPlate_color(carInfo.getData().getPlate_color());
            }
            // Updated remaining count, shown the next time the dialog is built.
            if (!TextUtils.isEmpty(carInfo.getData().getQuick_count())) {
                userInfo.setQuickNum(carInfo.getData().getQuick_count());
            }

            callback.onSelected(userInfo, carInfo);

            dismiss();
        });

        // Applies the first model before any tap, so accepting without choosing uses it.
        if (carInfo.getData().getCar_list().size() > 0) {
            applyCarModel(carInfo.getData().getCar_list().get(0));
        }
        // userInfo's tid is read after the first model was applied, so that row starts checked;
        // e.g. a list whose first tid is T marks T's row.
        CarModelAdapter2 modelAdapter = new CarModelAdapter2(R.layout.fragment_yy_car_model_item, carInfo.getData().getCar_list(), userInfo.getCar_info().getTid());
        // applyCarModel writes brand, type, spec, image and tid as given, even when empty; the
        // guarded writes below repeat those and add only the model name.
        modelAdapter.setListener(model -> {
            selectedModel = model;
            applyCarModel(model);
            if (!TextUtils.isEmpty(model.getTid())) {
                userInfo.getCar_info().setTid(model.getTid());
            }
            if (!TextUtils.isEmpty(model.getBrand_img())) {
                userInfo.getCar_info().setBrand_img(model.getBrand_img());
            }
            if (!TextUtils.isEmpty(model.getCar_brand())) {
                userInfo.getCar_info().setCar_brand(model.getCar_brand());
            }
            if (!TextUtils.isEmpty(model.getCar_type())) {
                userInfo.getCar_info().setCar_type(model.getCar_type());
            }
            if (!TextUtils.isEmpty(model.getCars_spec())) {
                userInfo.getCar_info().setCars_spec(model.getCars_spec());
            }
            if (!TextUtils.isEmpty(model.getModel_name())) {
                userInfo.getCar_info().setModel(model.getModel_name());
            }

            modelSelected = true;
        });
        LinearLayoutManager managerModels = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.carTypeList.setLayoutManager(managerModels);
        binding.carTypeList.setHasFixedSize(true);
        binding.carTypeList.setNestedScrollingEnabled(false);
        binding.carTypeList.setAdapter(modelAdapter);
    }

    /**
     * Copies six fields unconditionally, nulls included; the model name is left to the callers.
     */
    private void applyCarModel(TypeListBean bean) {

        userInfo.getCar_info().setCar_type(bean.getCar_type());
        userInfo.getCar_info().setCar_brand(bean.getCar_brand());
        userInfo.getCar_info().setCars_spec(bean.getCars_spec());
        userInfo.getCar_info().setBrand_img(bean.getBrand_img());
        userInfo.getCar_info().setSpec_id(bean.getSpec_id());
        userInfo.getCar_info().setTid(bean.getTid());
    }

    /**
     * Left empty: the dialog adds no keyboard shortcuts and ignores pointer capture changes.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Model list rows. itemViews keeps every distinct check icon bound so far, so a tap can clear
     * them all before checking the tapped row.
     */
    static class CarModelAdapter2 extends BaseQuickAdapter<TypeListBean> {
        public OnModelSelectListener listener;
        private List<ImageView> itemViews = new ArrayList<>();
        private String selectedTid = "";

        public CarModelAdapter2(int layoutId, List<TypeListBean> models, String tid) {
            super(layoutId, models);

            selectedTid = tid;
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeListBean item) {
            helper.setText(R.id.tvItemCarName, item.getCar_brand() + " " + item.getCar_type() + " " + item.getCars_spec());

            ImageView ivItemSelect = (ImageView) helper.getView(R.id.ivItemSelect);
            // A recycled holder returns the same view; the contains check keeps it from being
            // added twice.
            if (!itemViews.contains(ivItemSelect)) {
                itemViews.add(ivItemSelect);
            }
            // With a single model there is nothing to choose, so the check icon is hidden.
            ivItemSelect.setVisibility(mData.size() == 1 ? View.GONE : View.VISIBLE);
            LinearLayout llItemCarModel = (LinearLayout) helper.getView(R.id.llItemCarModel);
            // A row starts checked when its tid equals the static selectedModel's or the tid given
            // at construction.
            if ((selectedModel != null && selectedModel.getTid().equals(item.getTid()))
                    || (selectedTid != null && selectedTid.equals(item.getTid()))) {
                ivItemSelect.setImageResource(R.drawable.ic_check_single_true);
            } else {
                ivItemSelect.setImageResource(R.drawable.ic_check_single);
            }
            // Taps do nothing until a listener is set; otherwise every recorded icon is cleared,
            // this one checked, and the model passed on.
            llItemCarModel.setOnClickListener(v -> {
                if (listener != null) {
                    for (ImageView iv : itemViews) {
                        iv.setImageResource(R.drawable.ic_check_single);
                    }
                    ivItemSelect.setImageResource(R.drawable.ic_check_single_true);
                    listener.onSelect(item);
                }
            });
        }

        public void setListener(OnModelSelectListener listener) {
            this.listener = listener;
        }

        public interface OnModelSelectListener {
            void onSelect(TypeListBean model);
        }
    }
}
