/*
 * Collects a car's VIN, engine number and model in a non-cancelable dialog, prefilled from a
 * CarInfoBean result. The model list shows the returned candidates with the first one preselected,
 * and tapping a row updates the selected* fields; with no candidates, a manual-select button
 * appears instead. Confirm validates the input, writes it into the shared UserInfo's CarInfo and
 * hands that UserInfo to the listener. The scan and manual-select buttons save the current input
 * before notifying. An EventBus handler can merge a fuller car record into the same CarInfo and
 * set edited, which changes how confirm and validation treat the model.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.CarModelAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventbusCarInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.CarInfoBean;
import com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.CarInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 快速填写车辆信息
 */
public class QuickCarInfoDialog extends AnimatedDialog {

    /**
     * Result shown on open. saveCarInfo writes the typed VIN and engine number back into its data.
     */
    private CarInfoBean carInfoBean;
    private BaseFragment fragment;
    /**
     * Changed in place. Its CarInfo is the object every save and event merge writes to, and this
     * UserInfo is what onConfirmed receives.
     */
    private UserInfo userInfo;
    private ImageView scanButton;
    private EditText vinInput;
    private EditText engineInput;
    private Button confirmButton;
    private RecyclerView modelList;
    private TextView queryHint;
    private TextView handSelectButton;
    /**
     * The selected* fields hold the chosen model. An empty string means none was chosen, and
     * saveCarInfo then keeps the matching value already in CarInfo.
     */
    private String selectedTid = "";
    private String selectedBrand = "";
    private String selectedType = "";
    private String selectedSpec = "";
    private String selectedSpecId = "";
    private String selectedBrandImg = "";
    CarInfoDialogListener listener;
    private Context context;
    /**
     * Captured at construction so saveCarInfo can restore the plate number. The constructor
     * therefore needs a userInfo whose CarInfo is non-null.
     */
    private String originalCarNumber = "";
    /**
     * Set by an event with msg 0. Once true, confirm keeps the merged model, and validation
     * accepts a model already present in CarInfo.
     */
    private boolean edited = false;

    public QuickCarInfoDialog(@NonNull Context context, CarInfoBean carInfoBean,
        BaseFragment fragment, UserInfo userInfo) {
        super(context, R.style.color_dialog);
        this.context = context;
        this.fragment = fragment;
        this.carInfoBean = carInfoBean;
        this.userInfo = userInfo;
        originalCarNumber = userInfo.getCar_info().getCar_number();
    }

    @Override protected View createContentView() {
        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_jsc_quick_car_info, null, false);
        vinInput = ((EditText) view.findViewById(R.id.etVin));
        scanButton = ((ImageView) view.findViewById(R.id.imgScanVin));
        engineInput = ((EditText) view.findViewById(R.id.etEnginNum));
        queryHint = ((TextView) view.findViewById(R.id.tvHasQuery));
        handSelectButton = ((TextView) view.findViewById(R.id.tvHandSelect));
        modelList = ((RecyclerView) view.findViewById(R.id.carModelRecyclerview));
        confirmButton = ((Button) view.findViewById(R.id.btnConfirm));
        // Neither the back key nor an outside touch closes the dialog, so the user leaves it
        // through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindClicks();
        showCarInfo();
        return view;
    }

    private void showCarInfo() {
        vinInput.setText(carInfoBean.getData().getVin());
        // Places the cursor after the prefilled VIN.
        vinInput.setSelection(vinInput.getText().toString().length());
        // An empty engine number leaves the field blank with a hint asking for manual entry, which
        // validateInput then enforces.
        if (TextUtils.isEmpty(carInfoBean.getData().getEngine_number())) {
            engineInput.setHint("未查询出发动机号，请手动填写");
            engineInput.setText("");
        } else {
            engineInput.setText(carInfoBean.getData().getEngine_number());
        }
        List<TypeListBean> carTypeList = carInfoBean.getData().getCar_list();
        // Preselects the first candidate, so confirming without tapping a row still sends a model.
        // For example, a one-entry list yields that entry's tid and spec id.
        if (carInfoBean.getData().getCar_list() != null
            && carInfoBean.getData().getCar_list().size() > 0) {
            selectedTid = carTypeList.get(0).getTid();
            selectedBrand = carTypeList.get(0).getCar_brand();
            selectedType = carTypeList.get(0).getCar_type();
            selectedSpec = carTypeList.get(0).getCars_spec();
            selectedSpecId = carTypeList.get(0).getSpec_id();
            selectedBrandImg = carTypeList.get(0).getBrand_img();
            showCarModels(carTypeList);
        } else {
            showCarModels(new ArrayList<>());
        }
    }

    private void showCarModels(List<TypeListBean> data) {
        // One candidate shows the list with the single-model label, and three show it with the
        // choose prompt. Zero hides the list, reveals the manual-select button and returns before
        // any adapter is attached.
        modelList.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        if (data.size() == 1) {
            queryHint.setText("车型：");
        } else if (data.size() > 1) {
            queryHint.setText("查出多款车型，请选择：");
        } else {
            queryHint.setText("请选择车型：");
            handSelectButton.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter starts with null and gets the list through setNewData after its listener is
        // set, so row taps update the selected* fields.
        CarModelAdapter adapter = new CarModelAdapter(R.layout.fragment_jsc_car_model_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setListener(new CarModelAdapter.CarModelSelectListener() {
            @Override public void onModelSelected(TypeListBean bean) {
                selectedTid = bean.getTid();
                selectedBrand = bean.getCar_brand();
                selectedType = bean.getCar_type();
                selectedSpec = bean.getCars_spec();
                selectedSpecId = bean.getSpec_id();
                selectedBrandImg = bean.getBrand_img();
            }
        });
        modelList.setLayoutManager(manager);
        modelList.setHasFixedSize(true);
        modelList.setAdapter(adapter);
        adapter.setNewData(data);
    }

    private void bindClicks() {
        //扫码
        RxView.clicks(scanButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                // Acts only when a listener is set. The dialog closes and the input is saved
                // before the listener is told, so the listener sees the saved values.
                @Override public void call(Void aVoid) {
                    if (listener != null) {
                        dismiss();
                        saveCarInfo();
                        listener.onScanClick();
                    }
                }
            });
        //提交
        RxView.clicks(confirmButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    confirm();
                }
            });
        //手动选择车型
        RxView.clicks(handSelectButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    // Same order as scan: close, save, then notify.
                    if (listener != null) {
                        dismiss();
                        saveCarInfo();
                        listener.onHandSelectClick();
                    }
                }
            });
    }

    /**
     * Only msg 0 is handled, and any other value changes nothing. carInfo is the very object held
     * by userInfo, so each fallback reads the current value: an empty tid in the event keeps an
     * existing "T1", while "T2" replaces it. The plate number is set to itself and never changes.
     * VIN and engine number come from the inputs, not the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onMainEventBus(EventbusCarInfoBean event) {
        if (event.getMsg() == 0) {
            edited = true;
            CarInfo carInfo = userInfo.getCar_info();
            carInfo.setCar_number(userInfo.getCar_info().getCar_number());
            carInfo.setEngine_number(engineInput.getText().toString());
            carInfo.setVIN(vinInput.getText().toString());
            carInfo.setUser_store_code(
                TextUtils.isEmpty(event.getDataBean().getUser_store_code()) ? userInfo
                    .getUser_store_code() : event.getDataBean().getUser_store_code());
            carInfo.setSpec_id(TextUtils.isEmpty(event.getDataBean().getSpec_id()) ? userInfo
                .getCar_info()
                .getSpec_id() : event.getDataBean().getSpec_id());
            carInfo.setTid(TextUtils.isEmpty(event.getDataBean().getTid()) ? userInfo.getCar_info()
                .getTid() : event.getDataBean().getTid());
            carInfo.setCar_brand(TextUtils.isEmpty(event.getDataBean().getCar_brand()) ? userInfo
                .getCar_info()
                .getCar_brand() : event.getDataBean().getCar_brand());
            carInfo.setCar_type(TextUtils.isEmpty(event.getDataBean().getCar_type()) ? userInfo
                .getCar_info()
                .getCar_type() : event.getDataBean().getCar_type());
            carInfo.setCars_spec(TextUtils.isEmpty(event.getDataBean().getCars_spec()) ? userInfo
                .getCar_info()
                .getCars_spec() : event.getDataBean().getCars_spec());
            carInfo.setCar_body_color(
                TextUtils.isEmpty(event.getDataBean().getCar_body_color()) ? userInfo.getCar_info()
                    .getCar_body_color() : event.getDataBean().getCar_body_color());
            // Cartype is forced to "1" regardless of the event.
            carInfo.setCartype("1");
            carInfo.setRegister_date(
                TextUtils.isEmpty(event.getDataBean().getRegister_date()) ? userInfo.getCar_info()
                    .getRegister_date() : event.getDataBean().getRegister_date());
            carInfo.setIssue_date(
                TextUtils.isEmpty(event.getDataBean().getIssue_date()) ? userInfo.getCar_info()
                    .getIssue_date() : event.getDataBean().getIssue_date());
            carInfo.setModel(TextUtils.isEmpty(event.getDataBean().getModel()) ? userInfo
                .getCar_info()
                .getModel() : event.getDataBean().getModel());
            carInfo.setUse_character(
                TextUtils.isEmpty(event.getDataBean().getUse_character()) ? userInfo.getCar_info()
                    .getUse_character() : event.getDataBean().getUse_character());
            carInfo.setAddress(TextUtils.isEmpty(event.getDataBean().getAddress()) ? userInfo
                .getCar_info()
                .getAddress() : event.getDataBean().getAddress());
            carInfo.setOwner(TextUtils.isEmpty(event.getDataBean().getOwner()) ? userInfo
                .getCar_info()
                .getOwner() : event.getDataBean().getOwner());
            carInfo.setImages(TextUtils.isEmpty(event.getDataBean().getImages()) ? userInfo
                .getCar_info()
                .getImages() : event.getDataBean().getImages());
            carInfo.setBrand_images(
                TextUtils.isEmpty(event.getDataBean().getBrand_images()) ? userInfo.getCar_info()
                    .getBrand_images() : event.getDataBean().getBrand_images());
            // Stores back the object already held. car_id follows the same rule: an empty value
            // means keep the current one.
            userInfo.setCar_info(carInfo);
            userInfo.setCar_id(TextUtils.isEmpty(event.getDataBean().getCar_id()) ? userInfo
                .getCar_id() : event.getDataBean().getCar_id());
        }
    }

    /**
     * Copies the inputs into both carInfoBean and CarInfo, restores the plate number captured at
     * construction and forces cartype "1". Each selected* value is applied unless it is empty; for
     * example, an empty selectedBrandImg keeps the brand image already in CarInfo.
     */
    private void saveCarInfo() {
        carInfoBean.getData().setVin(vinInput.getText().toString());
        carInfoBean.getData().setEngine_number(engineInput.getText().toString());
        CarInfo carInfo = userInfo.getCar_info();
        carInfo.setCar_number(originalCarNumber);
        carInfo.setEngine_number(engineInput.getText().toString());
        carInfo.setVIN(vinInput.getText().toString());
        carInfo.setCartype("1");
        carInfo.setTid(
            TextUtils.isEmpty(selectedTid) ? userInfo.getCar_info().getTid() : selectedTid);
        carInfo.setCar_brand(
            TextUtils.isEmpty(selectedBrand) ? userInfo.getCar_info().getCar_brand()
                : selectedBrand);
        carInfo.setCar_type(
            TextUtils.isEmpty(selectedType) ? userInfo.getCar_info().getCar_type() : selectedType);
        carInfo.setCars_spec(
            TextUtils.isEmpty(selectedSpec) ? userInfo.getCar_info().getCars_spec() : selectedSpec);
        carInfo.setSpec_id(
            TextUtils.isEmpty(selectedSpecId) ? userInfo.getCar_info().getSpec_id()
                : selectedSpecId);
        carInfo.setBrand_img(
            TextUtils.isEmpty(selectedBrandImg) ? userInfo.getCar_info().getBrand_img()
                : selectedBrandImg);
        userInfo.setCar_info(carInfo);
    }

    /**
     * Runs only when validation passes. Without an event merge, the dialog's selection is saved.
     * After one, only VIN and engine number are overwritten, so the merged model is not replaced
     * by the preselected candidate. The dialog closes before onConfirmed, and without a listener
     * confirm just closes it.
     */
    private void confirm() {
        if (validateInput()) {
            if (!edited) {
                saveCarInfo();
            } else {
                userInfo.getCar_info().setVIN(vinInput.getText().toString());
                userInfo.getCar_info().setEngine_number(engineInput.getText().toString());
            }
            dismiss();
            if (listener != null) {
                listener.onConfirmed(userInfo);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: engine number, VIN present,
     * VIN length, then model. The length check trims, so "   " passes the empty check but fails
     * here. The model check fails only when both selectedSpecId and selectedTid are empty and the
     * dialog is not edited with a spec id or tid in CarInfo; for example, no candidates and no
     * event blocks confirm with the select-a-model prompt.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(engineInput.getText().toString())) {
            ToastUtil2.showToast(context, "发动机号不可为空");
            return false;
        } else if (TextUtils.isEmpty(vinInput.getText().toString())) {
            ToastUtil2.showToast(context, " VIN不可为空");
            return false;
        } else if (vinInput.getText().toString().trim().length() != 17) {
            ToastUtil2.showToast(context, " VIN必须为17位");
            return false;
        } else if (TextUtils.isEmpty(selectedSpecId) && TextUtils.isEmpty(selectedTid)
            && !(edited && (!TextUtils.isEmpty(userInfo.getCar_info().getSpec_id())
            || !TextUtils.isEmpty(userInfo.getCar_info().getTid())))) {
            ToastUtil2.showToast(context, "请手动选择一款车型");
            return false;
        }
        return true;
    }

    /**
     * onScanClick and onHandSelectClick fire after the dialog closes and the input is saved.
     * onConfirmed receives the updated UserInfo.
     */
    public interface CarInfoDialogListener {
        void onScanClick();

        void onConfirmed(UserInfo event);

        void onHandSelectClick();
    }

    public void setListener(CarInfoDialogListener listener) {
        this.listener = listener;
    }
}
