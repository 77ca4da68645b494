/*
 * Shows one customer's car: owner level, name, phone, sex and labels, then the plate with a
 * colored background, the model, recent service items, insurance details and the inspection date.
 * loadData reads user_store_code, car_id and car_number from the arguments and requests the
 * detail. The parsed response is kept in detailResponse and carDetail, which the history and
 * insurance click handlers read later. Picking a date in the inspection picker sends it to
 * validate_edit and, on success, rewrites the inspection text. An EventBus event either reloads
 * from the arguments or switches to another car id and number.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentCarInfoDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SimpleProjectAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBusCarBean;
import com.garviro.plus.project.boss.bean.urlbean.GetCarDetailBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarInfoDetailFragment extends BaseFragment {

    private FragmentCarInfoDetailBinding binding;
    /**
     * carId and carNumber start out from the arguments but can be replaced by onMainEventBus.
     * validCarDate holds the last picked inspection date in yyyy-MM-dd form.
     */
    private String carId, carNumber, validCarDate, userStoreCode;
    private GetCarDetailBean detailResponse;
    /**
     * Assigned only in bindCarDetail. The history and insurance handlers read it, so they depend
     * on a detail response having been bound first.
     */
    private GetCarDetailBean.DataBean carDetail;
    private SimpleProjectAdapter projectAdapter;
    private CustomDatePicker datePicker;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_info_detail, container, false);
        bindListeners();
        initProjectList();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();

        Bundle bundle = getArguments();
        // Without arguments there is no car to load, so the fragment pops itself instead of
        // sending a request.
        if (bundle == null) {
            popBack();
        } else {
            userStoreCode = bundle.getString("user_store_code");
            carId = bundle.getString("car_id");
            carNumber = bundle.getString("car_number");
            requestCarDetail();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initProjectList() {
        // Starts with no data; bindCarDetail fills it with the service items or with a single
        // placeholder row.
        projectAdapter = new SimpleProjectAdapter(R.layout.item_simple_project, null);

        // Vertical scrolling is turned off in this layout manager, so the list does not scroll on
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(projectAdapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        // Each click stream below keeps the first tap and drops further taps within 1000 ms, so a
        // fast double tap opens one screen, not two.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.tvSwitch)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openSelectCar());

        RxView.clicks(binding.tvDetail)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openScanLicense());

        RxView.clicks(binding.tvHistory)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The model is sent as brand, type and spec joined by single spaces. For
                    // example, brand "A", type "B" and spec "C" give "A B C", the same text
                    // bindCarDetail shows.
                    Bundle bundle = new Bundle();
                    bundle.putString("car_number", carDetail.getCar_number());
                    bundle.putString("car_models", carDetail.getCar_brand() + " " + carDetail.getCar_type() + " " + carDetail.getCars_spec());
                    bundle.putString("brand_img", carDetail.getBrand_img());
                    bundle.putString("user_store_code", userStoreCode);
                    addFragment(new WXHistoryFragment(), bundle);
                });

        RxView.clicks(binding.llInsureLabel)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openInsuranceSelect());

        RxView.clicks(binding.llInspectLabel)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The callback parses the picked time with the pattern yyyy-MM-dd HH:mm and
                    // formats it again as yyyy-MM-dd, dropping the hours and minutes. It stores
                    // the result in validCarDate before sending it with requestValidateEdit.
                    datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                        @Override
                        public void onTimeSelected(String time) throws ParseException {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                            SimpleDateFormat outsdf = new SimpleDateFormat("yyyy-MM-dd");
                            validCarDate = outsdf.format(date);
                            requestValidateEdit();
                        }
                    }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));

                    datePicker.showSpecificTime(true);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    // The picker opens on the current time, formatted with the same pattern the
                    // callback parses.
                    datePicker.show(sdf.format(new Date()));
                });
    }

    /**
     * Writes into this fragment's own arguments Bundle rather than a new one. The original keys
     * therefore go along with store code, the current car id and number, and page_type 3, and
     * these values also stay in this fragment's arguments.
     */
    private void openScanLicense() {
        Bundle bundle = getArguments();
        bundle.putString("user_store_code", userStoreCode);
        bundle.putString("car_id", carId);
        bundle.putString("car_number", carNumber);
        bundle.putInt("page_type", 3);
        addFragment(new ScanLicenseFragment(), bundle);
    }

    /**
     * Copies the insurance fields, the plate and the car id from carDetail into the same arguments
     * Bundle, overwriting any earlier values under those keys.
     */
    private void openInsuranceSelect() {
        Bundle bundle = getArguments();
        bundle.putString("insurance_force", carDetail.getInsurance_force());
        bundle.putString("insurance_company", carDetail.getInsurance_company());
        bundle.putString("TCI_expire", carDetail.getTCI_expire());
        bundle.putString("VCI_expire", carDetail.getVCI_expire());
        bundle.putString("holder_name", carDetail.getHolder_name());
        bundle.putString("force_img", carDetail.getForce_img());
        bundle.putString("business_img", carDetail.getBusiness_img());
        bundle.putString("car_number", carDetail.getCar_number());
        bundle.putString("car_id", carDetail.getCar_id());
        addFragment(new SelecInsuranceFragment(), bundle);
    }

    /**
     * Unlike the other two screens, this one gets a fresh Bundle, so only user_store_code is
     * passed.
     */
    private void openSelectCar() {
        Bundle bundle = new Bundle();
        bundle.putString("user_store_code", userStoreCode);
        addFragment(new SelectCarFragment(), bundle);
    }

    /**
     * Shows the loading view; only handleDetailResponse replaces it with content or error. An
     * exception thrown while handling the response is only printed, so a body missing "code" or
     * "msg" leaves the loading view in place.
     */
    private void requestCarDetail() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> pathParams = new HashMap<>();
        pathParams.put("user_store_code", userStoreCode);
        pathParams.put("car_id", carId);
        pathParams.put("car_number", carNumber);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("service.example").b("/customer/get_car_detail").b(pathParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    LogStub.logInfo("CarInfoDetailFragment", response.toString());
                    handleDetailResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the blocking loading dialog rather than the state layout, so the detail stays visible.
     * Both callback overloads dismiss the dialog first. A failure prints its stack trace and
     * changes nothing else.
     */
    private void requestValidateEdit() {
        loadingDialog.show();
        HashMap<String, String> pathParams = new HashMap<>();
        pathParams.put("car_number", carNumber);
        pathParams.put("car_id", carId);
        // Sends the date as yyyy-MM-dd, the form produced by the picker callback.
        pathParams.put("valid_car_date", validCarDate);

        com.alibaba.cloudapi.sdk.b.c.c().d().b("/customer/validate_edit").a("service.example").b(pathParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    handleValidateResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A "200" code shows content before the body is parsed with Gson and bound. Any other code
     * shows the error view and toasts "msg". When response.c() is not 200, the error view is shown
     * without a toast.
     */
    private void handleDetailResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("CarInfoDetailFragment", result);
            if (result != null) {
                try {
                    JSONObject response_json = new JSONObject(result);
                    String resCode = response_json.getString("code");
                    String msg = response_json.getString("msg");
                    if (TextUtils.equals("200", resCode)) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        detailResponse = new Gson().fromJson(result, GetCarDetailBean.class);
                        bindCarDetail();
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil2.showToast(mainActivity, msg);
                    }

                } catch (JSONException e) {
                    // A body without "code" or "msg" lands here and leaves the loading view
                    // showing.
                    e.printStackTrace();
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    /**
     * Only a "200" code updates the inspection text, using the picked validCarDate plus the same
     * suffix bindCarDetail appends. A response.c() other than 200 is ignored without any message.
     */
    private void handleValidateResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("CarInfoDetailFragment", result);
            if (result != null) {
                try {
                    JSONObject response_json = new JSONObject(result);
                    String resCode = response_json.getString("code");
                    String msg = response_json.getString("msg");
                    if (TextUtils.equals("200", resCode)) {
                        binding.tvInspectTime.setText(validCarDate + "到期");
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread. An is_refresh of 1 reloads from the original arguments, which
     * replaces any car switched in by an earlier event. A value of 2 switches to the car id and
     * number carried by the event. Other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBusCarBean bean) {
        if (bean.getIs_refresh() == 1) {
            loadData();
        } else if (bean.getIs_refresh() == 2) {
            carId = bean.getCar_id();
            carNumber = bean.getCar_number();
            requestCarDetail();
        }
    }

    private void bindCarDetail() {
        // Assigned before any view work so that the click handlers see the newest detail.
        carDetail = detailResponse.getData();

        // Consume types "0" to "3" each pick one of four level icons; any other value reuses the
        // "3" icon.
        switch (carDetail.getConsume_type()) {
            case "0":
                binding.imageUserLevel.setImageResource(R.drawable.ic_user_a);
                break;
            case "1":
                binding.imageUserLevel.setImageResource(R.drawable.ic_user_b);
                break;
            case "2":
                binding.imageUserLevel.setImageResource(R.drawable.ic_user_c);
                break;
            case "3":
                binding.imageUserLevel.setImageResource(R.drawable.ic_user_d);
                break;
            default:
                binding.imageUserLevel.setImageResource(R.drawable.ic_user_d);
                break;
        }

        binding.tvUserName.setText(carDetail.getStore_alias());
        binding.tvUserPhone.setText(carDetail.getMobile());
        // Only "1" gives the man icon; any other value, null included, gives the woman icon.
        if ("1".equals(carDetail.getSex())) {
            binding.imageSex.setImageResource(R.drawable.ic_man);
        } else {
            binding.imageSex.setImageResource(R.drawable.ic_woman);
        }

        // A null label list and an empty one both hide the labels view.
        if (carDetail.getLabel() == null || carDetail.getLabel().size() == 0) {
            binding.labels.setVisibility(View.GONE);
        } else {
            binding.labels.setLeft(true);
            binding.labels.setVisibility(View.VISIBLE);
            binding.labels.setLables(carDetail.getLabel(), false);
        }


        binding.tvPlate.setText(carDetail.getCar_number());
        setPlateColor(carDetail.getPlate_color(), binding.tvPlate);

        ImageLoader.getInstance().loadImage(carDetail.getBrand_img(), binding.imageBrand, true);
        binding.tvCarModel.setText(carDetail.getCar_brand() + " " + carDetail.getCar_type() + " " + carDetail.getCars_spec());

        // With no service items, the list shows one placeholder row and the history entry is
        // hidden, so it cannot be tapped.
        if (carDetail.getLast_subject() == null || carDetail.getLast_subject().size() == 0) {
            List<String> mlist = new ArrayList<>();
            mlist.add("没有记录");
            projectAdapter.setNewData(mlist);
            binding.tvHistory.setVisibility(View.GONE);
        } else {
            projectAdapter.setNewData(carDetail.getLast_subject());
            binding.tvHistory.setVisibility(View.VISIBLE);
        }

        // The business insurance block is shown only when a company is set. Inside it, the time
        // and image update only when present, so if a later response lacks them, the earlier text
        // or image stays.
        if (TextUtils.isEmpty(carDetail.getInsurance_company())) {
            binding.rlBusiness.setVisibility(View.GONE);
        } else {
            binding.rlBusiness.setVisibility(View.VISIBLE);
            // Always true inside this branch, because the outer check already ruled out an empty
            // company.
            if (!TextUtils.isEmpty(carDetail.getInsurance_company())) {
                binding.tvBusinessCompany.setText(carDetail.getInsurance_company());
            }

            if (!TextUtils.isEmpty(carDetail.getVCI_expire())) {
                binding.tvBusinessTime.setText(carDetail.getVCI_expire() + "到期");
            }

            if (!TextUtils.isEmpty(carDetail.getBusiness_img())) {
                ImageLoader.getInstance().loadImage(carDetail.getBusiness_img(), binding.imageBusinessCompany, true);
            }
        }

        // The force insurance fields are outside the block check. Each one is set only when
        // non-empty; otherwise the previous or layout text remains.
        if (!TextUtils.isEmpty(carDetail.getInsurance_force())) {
            binding.tvForceCompany.setText(carDetail.getInsurance_force());
        }
        if (!TextUtils.isEmpty(carDetail.getTCI_expire())) {
            binding.tvForceTime.setText(carDetail.getTCI_expire() + "到期");
        }
        if (!TextUtils.isEmpty(carDetail.getForce_img())) {
            ImageLoader.getInstance().loadImage(carDetail.getForce_img(), binding.imageForceCompany, true);
        }

        // Like the insurance dates, the inspection date keeps its earlier text when the response
        // leaves it empty.
        if (!TextUtils.isEmpty(carDetail.getValid_car_date())) {
            binding.tvInspectTime.setText(carDetail.getValid_car_date() + "到期");
        }
    }

    /**
     * Maps a plate color name to a background and a text color. Blue and black get white text.
     * Green, green_yellow, white and yellow get black text, and green_yellow reuses the green
     * background. Any other name gets the gray background with black text. A null color returns
     * early and leaves the view's current look unchanged.
     */
    private void setPlateColor(String color, TextView textView) {
        if (color == null) {
            return;
        }
        switch (color) {
            case "blue":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "green":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            case "green_yellow":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            case "black":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "white":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            case "yellow":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            default:
                textView.setBackgroundResource(R.drawable.ic_plate_bg_gray_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }
}
