/*
 * Runs a quick used-car valuation form. Values from typing, a licence scan, a date picker and two
 * EventBus events all land in one UsedCarUploadBean, which is checked and then posted for
 * assessment. loadData prefetches the area list into areaInfo, and openCityPicker forwards it as
 * JSON. When the VIN field reaches 17 characters, a model lookup opens SelectCarModelCYPFragment
 * for a non-empty model list and CarBrandCYPFragment otherwise. The chosen model returns through
 * the CloseCarModelsFragmentBean handler. A successful assessment opens CYPAssessDetailFragment
 * and pops this screen, while status "0" or a failure offers a retry dialog.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.google.gson.Gson;
import com.garviro.plus.FragmentQuickValuationBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.eventbusbean.UsedCarAreaBean;
import com.garviro.plus.project.boss.bean.urlbean.AreaBean;
import com.garviro.plus.project.boss.bean.urlbean.AssessResultBean;
import com.garviro.plus.project.boss.bean.urlbean.GetModelByVinBeanCYP;
import com.garviro.plus.project.boss.bean.urlbean.UsedCarUploadBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.keyboard.CustomKeyboard;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.kernal.passportreader.sdk.CameraActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 快速估值fragment
 */
public class QuickValuationFragment extends BaseFragment {

    private FragmentQuickValuationBinding binding;
    /**
     * Replaced by a new instance on every touch of the VIN field, so needsLayoutRefresh can hide
     * only the latest one.
     */
    private CustomKeyboard keyboardPopup;
    /**
     * Stays null until the all-area request returns code "200"; openCityPicker forwards it only
     * when it is set.
     */
    private AreaBean areaInfo;
    /**
     * Holds every form value. Each input path writes here, and submitValuation and
     * submitAssessment read only from it, so a view matches the bean only after the matching
     * setText.
     */
    private UsedCarUploadBean uploadBean = new UsedCarUploadBean();
    /**
     * Full-page image path from the camera result; fillForm shows the file when this is non-null.
     */
    private String scanImagePath;
    /**
     * Built in bindListeners, so showPlateTimePicker relies on createContentView having already
     * run.
     */
    private CustomDatePicker plateTimePicker;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quick_valuation,container,false);

        // bindListeners reads views from binding, so it must run after the inflate.
        bindListeners();

        return binding.getRoot();
    }
    @Override
    public void loadData() {
        // Only the area list is fetched up front; the model lookup waits for a complete VIN.
        loadAllAreas();
    }
    @Override
    protected boolean needsLayoutRefresh() {
        // While the activity's rl_keyboard view is visible, the custom keyboard is hidden and true
        // is returned without asking the base class.
        if(mainActivity.findViewById(R.id.rl_keyboard).getVisibility() == View.VISIBLE) {
            LogStub.logInfo("TAG:QuickValuationFragment","hasFocus -------VISIBLE");
            if(keyboardPopup != null) {
                keyboardPopup.hide();
            }
            return true;
        }
        return super.needsLayoutRefresh();
    }
    @Override
    public Object getRequestTag() {
        return this;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        LogStub.logInfo("TAG:QuickValuationFragmentcamera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        // Matches on the result code, not the request code. 201 is also the request code that
        // launchCamera uses, and only a result of 201 with a non-empty recogResult fills the form.
        switch(resultCode){

            case 201:   //返回识别结果
                if(data != null&& !TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                    LogStub.logInfo("onActivityResult 201  recogResult","" + data.getStringExtra("recogResult"));
                    LogStub.logInfo("onActivityResult 201  devcode","" + data.getStringExtra("devcode"));
                    LogStub.logInfo("onActivityResult 201  fullPagePath","" + data.getStringExtra("fullPagePath"));
                    scanImagePath = data.getCharSequenceExtra("fullPagePath").toString();
                    String recogResult = data.getStringExtra("recogResult");
                    // recogResult is split on commas, and fields 5 and 7 are read as key:value
                    // pairs. At least nine fields are expected, since field 8 is printed. The
                    // second colon-separated part is kept, e.g. "x:2015-06-01" gives "2015-06-01".
                    String[] recogResultStr = recogResult.split(",");
                    System.out.println("recogResult:" + recogResultStr[5]+","+recogResultStr[6]+","+recogResultStr[7]+","+recogResultStr[8]);
                    // A field without a colon leaves the bean's previous value in place; the same
                    // rule applies to the plate time below.
                    if (recogResultStr[5].split(":").length > 1) {
                        uploadBean.setVin(recogResultStr[5].split(":")[1]);
                    }
                    if (recogResultStr[7].split(":").length > 1) {
                        uploadBean.setPlate_time(recogResultStr[7].split(":")[1]);
                    }
                    // Shows the scan result area and hides the hint submit button before fillForm
                    // copies the bean into the views.
                    binding.layoutScanResult.setVisibility(View.VISIBLE);
                    binding.btnHintSubmit.setVisibility(View.GONE);
                    // fillForm sets etVin's text, which runs the VIN watcher, so a 17-character
                    // scanned VIN starts queryModelByVin.
                    fillForm();
                } else {
                    ToastUtil2.showToast(mainActivity, "扫描失败,请重试...");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each click stream keeps only the first tap per second, so a quick double tap opens one
     * fragment or sends one request. Results are observed on the main thread because the handlers
     * touch views.
     */
    private void bindListeners(){
        //返回
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        //点击车辆品牌
        RxView.clicks(binding.rlCarBrand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openBrandPicker());
        //点击车辆上牌地区
        RxView.clicks(binding.rlArea)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> openCityPicker());
        //点击开始扫描行驶证
        RxView.clicks(binding.layoutStartScan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startScan());
        //重新扫描
        RxView.clicks(binding.tvRescan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startScan());
        //估值请求
        RxView.clicks(binding.btnValuation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> submitValuation());
        //提示图片的提交按钮
        RxView.clicks(binding.btnHintSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> submitValuation());
        //上牌时间
        RxView.clicks(binding.rlPlateTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showPlateTimePicker());

        // The picker ranges from 1997-01-01 00:00 to the current minute. Its callback receives
        // "yyyy-MM-dd HH:mm" text and keeps only the date, e.g. "2015-06-01 08:30" becomes
        // "2015-06-01" in both the label and the bean.
        plateTimePicker = new CustomDatePicker(mainActivity, (CustomDatePicker.DatePickCallback) result -> {
            //回调接口，获得选中的时间
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(result);
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
            binding.tvPlateTime.setText(dateStr);
            uploadBean.setPlate_time(dateStr);
        }, "1997-01-01 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).format(new Date()));
        plateTimePicker.showSpecificTime(true);

        // A fresh CustomKeyboard is created and shown on every touch event. Returning false leaves
        // the event unconsumed, so the EditText still handles the touch itself.
        binding.etVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,  MotionEvent event) {

                keyboardPopup = new CustomKeyboard(mainActivity, getContext(), binding.etVin,false);
                keyboardPopup.show();
                return false;
            }
        });


        //输入事件监听
        binding.etVin.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns when the last character is I, O or Q in either case; the filter below then
                // removes it.
                if(s.length() > 0 ){
                    String lastStr = String.valueOf(s.charAt(s.length()-1));
                    if ("ioqIOQ".contains(lastStr)) {
                        ToastUtil2.showToast(mainActivity, "VIN码中不能包含 " + lastStr);
                    }
                }

                String lastText = binding.etVin.getText().toString();
                //过滤特殊字符
                String regEx="[^0123456789abcdefghjklmnprstuvwxyzABCDEFGHJKLMNPRSTUVWXYZ]";
                Matcher m = Pattern.compile(regEx).matcher(lastText);
                String allText = m.replaceAll("").trim();
                // Rewriting only on a difference matters because setText runs this watcher again.
                // On that second pass the text is already filtered, so the loop stops. The cursor
                // then goes to the end of the new text.
                if (!lastText.equals(allText)) {
                    binding.etVin.setText(allText);
                    binding.etVin.setSelection(allText.length());
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The bean stores the upper-cased VIN even while it is incomplete. A lookup is
                // sent each time the length becomes exactly 17, so editing a full VIN back to 17
                // characters sends another request.
                String strVin = s.toString().trim().toUpperCase();
                uploadBean.setVin(strVin);
                if(strVin.length() == 17){
                    queryModelByVin(strVin);
                }
            }
        });
        //输入公里数
        binding.etKm.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                String strKm = s.toString().trim().toUpperCase();

                // Mileage is kept as raw text; submitValuation only checks that it is non-empty.
                uploadBean.setKm(strKm);
            }
        });

    }


    /**
     * 打开选择城市界面
     */
    private void openCityPicker(){
        //已获取到地区信息时传给城市选择界面
        if(areaInfo==null) {
            // Without prefetched areas the city screen gets no arguments; the chosen city arrives
            // later through the UsedCarAreaBean handler.
            addFragment(new CYPCityFragment(),null);
        }else{
            Bundle bundle = new Bundle();
            // areaInfo is passed as its Gson JSON under "all_city".
            bundle.putString("all_city", new Gson().toJson(areaInfo));
            addFragment(new CYPCityFragment(), bundle);
        }
    }
    private void openBrandPicker(){
        addFragment(new CarBrandCYPFragment(),null);
    }

    private void startScan(){
        // launchCamera is handed to permissionHelper as a callback rather than called directly.
        permissionHelper.requestCameraPermission(this::launchCamera);
    }

    private void launchCamera(){
        Intent intent = new Intent(mainActivity, CameraActivity.class);
        // nMainId is read from shared preferences, with 6 as the default, and passed through to
        // CameraActivity.
        int nMainId = SharedPreferencesHelper.getInt(mainActivity, "nMainId", 6);
        intent.putExtra("nMainId",nMainId);
        intent.putExtra("devcode","YOUR_DEVCODE");
        intent.putExtra("flag",0);
        // Uses request code 201; onActivityResult reads the outcome from the result code.
        startActivityForResult(intent,201);
    }
    /**
     * 估值前校验VIN、车型、上牌时间、上牌地区和公里数
     */
    private void submitValuation(){
        // Checks stop at the first failed field, so each tap shows a single toast; a VIN longer
        // than 17 characters passes this length test.
        if (TextUtils.isEmpty(uploadBean.getVin()) || uploadBean.getVin().length() < 17) {
            ToastUtil2.showToast(mainActivity, "车辆识别代码不正确!");
        }else{
            if (TextUtils.isEmpty(uploadBean.getModel_code())) {
                ToastUtil2.showToast(mainActivity, "请选择车型!");
            } else {
                if (TextUtils.isEmpty(uploadBean.getPlate_time())) {
                    ToastUtil2.showToast(mainActivity, "请选择上牌时间!");
                } else {
                    if (TextUtils.isEmpty(uploadBean.getArea_code())) {
                        ToastUtil2.showToast(mainActivity, "请选择上牌地区!");
                    } else {
                        if (TextUtils.isEmpty(uploadBean.getKm())) {
                            ToastUtil2.showToast(mainActivity, "请输入公里数!");
                        } else {
                            submitAssessment();
                        }
                    }
                }
            }
        }
    }
    private void showPlateTimePicker(){
        // Falls back to the current time when the stored date is empty, is not a valid yyyy-MM-dd
        // date, or is before 1997, e.g. a scanned "1995-03-10" opens the picker at now. The order
        // of the || checks keeps substring from running on an empty value.
        String plate_time = uploadBean.getPlate_time();
        //校验是否合法时间
        if(TextUtils.isEmpty(plate_time) || (!plateTimePicker.isValidDate(plate_time,"yyyy-MM-dd")) || ((Integer.parseInt(plate_time.substring(0,4))) < 1997)){
            plate_time = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA).format(new Date());
        }
        plateTimePicker.show(plate_time);
    }

    /**
     * 查询VIN对应的车型
     */
    private void queryModelByVin(String vin){

        // The loading dialog is dismissed in both callbacks, and again inside handleModelResponse.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        putNonNull(map, "vin", vin);
        // The VIN goes to /used_car/car_model_by_vin; on a response, handleModelResponse decides
        // which fragment opens next.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("valuation-gateway.example")
                .b("/used_car/car_model_by_vin")
                .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // The Exception overload dismisses the dialog and logs the request.
                e.printStackTrace();
                loadingDialog.dismiss();
                System.out.println("e  AAA  : "+ request.toString());
            }

            @Override
            public void a(c request, d response) {
                try{
                    loadingDialog.dismiss();
                    String result = response.toString();
                    LogStub.logInfo("TAG:QuickValuationFragment",result);
                    handleModelResponse(response);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 查询所有地区城市
     */
    private void loadAllAreas(){

        // Unlike the other requests, this one shows no loading dialog; on failure it only writes
        // logs and areaInfo stays null.
        HashMap<String, String> map = new HashMap<>();
        map.put("extra","");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("valuation-gateway.example")
                .b("/used_car/all_area")
                .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : "+ request.toString());
            }

            @Override
            public void a(c request, d response) {
                try{
                    //获取返回字符串的方法
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    LogStub.logInfo("TAG:QuickValuationFragment",result);
                    handleAreaResponse(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 提交评估
     */
    private void submitAssessment(){

        HashMap<String, String> map = new HashMap<>();
        // user_store_id and car_number are sent only when the fragment has arguments; the
        // remaining keys come from uploadBean.
        if (getArguments() != null) {
            putNonNull(map, "user_store_id", getArguments().getString("user_store_id"));
            putNonNull(map, "car_number", getArguments().getString("car_number"));
        }
        putNonNull(map, "car_brand", uploadBean.getCar_brand());
        putNonNull(map, "car_type", uploadBean.getCar_type());
        putNonNull(map, "car_spec", uploadBean.getCar_spec());
        putNonNull(map, "model_code", uploadBean.getModel_code());
        putNonNull(map, "brand_img", uploadBean.getBrand_img());
        putNonNull(map, "vin", uploadBean.getVin());//车辆识别代码
        putNonNull(map, "plate_time", uploadBean.getPlate_time());//上牌时间
        putNonNull(map, "city", uploadBean.getCity());
        putNonNull(map, "city_code", uploadBean.getCity_code());
        putNonNull(map, "area", uploadBean.getArea());
        putNonNull(map, "area_code", uploadBean.getArea_code());
        putNonNull(map, "km", uploadBean.getKm());

        // The dialog is shown after the map is built and is dismissed in either callback.
        loadingDialog.show();

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("valuation-gateway.example")
                .b("/used_car/assess_used_car")
                .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : "+ request.toString());
                // A failed request also ends in the retry dialog, whose primary button runs
                // submitValuation again.
                loadingDialog.dismiss();
                showReassessDialog();
            }

            @Override
            public void a(c request, d response) {
                try{
                    loadingDialog.dismiss();
                    //获取返回字符串的方法
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    LogStub.logInfo("TAG:QuickValuationFragment",result);
                    handleAssessResponse(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 车型相关
     */
    private void handleModelResponse(d response){
        // Nothing happens unless c() equals 200. After that the JSON "code" decides. "200" with a
        // non-empty list passes the raw response under "models" to SelectCarModelCYPFragment,
        // which parses it again. An empty or absent list opens CarBrandCYPFragment. Any other code
        // shows msg. A missing "code" or "msg" throws JSONException, which is only printed.
        int statusCode = response.c();
        if(statusCode==200){
            String strResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:QuickValuationFragment",strResult);
            //gson解析
            if(strResult != null){
                try{
                    loadingDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(strResult);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        GetModelByVinBeanCYP usedCar = gson.fromJson(strResult, GetModelByVinBeanCYP.class);
                        List<GetModelByVinBeanCYP.DataBean.ListBean> models = usedCar.getData().getList();
                        if (models != null && models.size() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("models", strResult);
                            addFragment(new SelectCarModelCYPFragment(),bundle);
                        }else {
                            addFragment(new CarBrandCYPFragment(),null);
                        }
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 所有地区相关
     */
    private void handleAreaResponse(d response){
        LogStub.logInfo("TAG:QuickValuationFragment","response.getCode():"+response.c());
        // Only c() == 200 together with JSON code "200" updates areaInfo, which parses the whole
        // response as AreaBean; any other code shows msg as a toast.
        int statusCode = response.c();
        if(statusCode==200){
            String strResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:QuickValuationFragment",strResult);
            //gson解析
            if(strResult != null){
                try{

                    JSONObject jsonObject = new JSONObject(strResult);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        areaInfo = gson.fromJson(strResult, AreaBean.class);

                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }
    private void handleAssessResponse(d response){
        // Uses the same gate as the other handlers: c() == 200, then JSON code "200". A data
        // status of "0" counts as a failed valuation and shows the retry dialog.
        int statusCode = response.c();
        if(statusCode==200){
            String strResult = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:QuickValuationFragment",strResult);
            //gson解析
            if(strResult != null){
                try{
                    loadingDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(strResult);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if(TextUtils.equals("200",code)){
                        Gson gson = new Gson();
                        AssessResultBean usedCarResult = gson.fromJson(strResult, AssessResultBean.class);
                        if ("0".equals(usedCarResult.getData().getStatus())) {
                            showReassessDialog();
                        }else {
                            Bundle cypBundle;
                            // Reusing getArguments() keeps user_store_id and car_number in the
                            // bundle and writes "detail" into this fragment's own arguments.
                            // Without arguments, a new bundle marks type 1.
                            if (getArguments() != null) {
                                cypBundle = getArguments();
                                cypBundle.putString("detail", strResult);
                            }else{
                                cypBundle = new Bundle();
                                cypBundle.putInt("type", 1);
                                cypBundle.putString("detail", strResult);
                            }
                            // The detail screen is added before this one is popped.
                            addFragment(new CYPAssessDetailFragment(),cypBundle);
                            popBack();
                        }
                    } else {
                        //估值失败
                        showReassessDialog();
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean bean) {
        // Only msg "1", the value SelectCarModelCYPFragment posts, is applied. getTid becomes
        // model_code, which submitValuation requires. "closebean" is removed from GlobalDataStore
        // before the label shows brand, type and spec.
        if (TextUtils.equals(bean.getMsg(), "1")) {
            uploadBean.setCar_brand(bean.getCar_brand());
            uploadBean.setCar_type(bean.getCar_type());
            uploadBean.setCar_spec(bean.getCars_spec());
            uploadBean.setModel_code(bean.getTid());
            uploadBean.setBrand_img(bean.getBrand_img());
            LogStub.logInfo("TAG:QuickValuationFragment", bean.getCar_brand() + "==" + bean.getCar_type() + "==" + bean.getCars_spec() + "==" + bean.getSpec_id() + "==");
            //将传递过来的对象清空
            GlobalDataStore.getInstance().remove("closebean");
            binding.tvCarModel.setText(uploadBean.getCar_brand() + " " + uploadBean.getCar_type() + " " + uploadBean.getCar_spec());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UsedCarAreaBean bean) {
        // Only msg "0" is applied. area_code is the field submitValuation checks, while city and
        // area fill the label.
        if (TextUtils.equals(bean.getMsg(), "0")) {
            uploadBean.setCity(bean.getCity());
            uploadBean.setCity_code(bean.getCity_code());
            uploadBean.setArea(bean.getArea());
            uploadBean.setArea_code(bean.getArea_code());
            LogStub.logInfo("TAG:QuickValuationFragment", bean.getCity() + "==" + bean.getCity_code() + "==" + bean.getArea() + "==" + bean.getArea_code() + "==");
            binding.tvArea.setText(uploadBean.getCity() + " " + uploadBean.getArea());
        }
    }

    /**
     * 扫描识别结果展示信息
     */
    private void fillForm(){

        // An existing image URL in the bean is loaded into ivLicense and the scan prompt is
        // hidden. Then, when scanImagePath is set, the local scan file is decoded into the same
        // view.
        if(!TextUtils.isEmpty(uploadBean.getImages())){
            binding.layoutScanResult.setVisibility(View.VISIBLE);
            binding.btnHintSubmit.setVisibility(View.GONE);

            binding.ivLicense.setVisibility(View.VISIBLE);
            binding.layoutStartScan.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(uploadBean.getImages(),binding.ivLicense,true);
        }
        if(scanImagePath!=null){
            binding.ivLicense.setImageBitmap(BitmapFactory.decodeFile(scanImagePath));
            binding.ivLicense.setVisibility(View.VISIBLE);
            binding.layoutStartScan.setVisibility(View.GONE);
        }

        // Setting the VIN text runs the VIN watcher, which filters it and may start a model
        // lookup.
        binding.etVin.setText(uploadBean.getVin());

        binding.tvPlateTime.setText(uploadBean.getPlate_time());
    }
    private void showReassessDialog(){
        // The primary button re-runs submitValuation on the unchanged bean, so all checks repeat;
        // the secondary listener does nothing.
        InfoDialog confirmDialog = new InfoDialog(mainActivity, "该车辆二手车估值失败,请重新核对车型之后再次估值", "重新估值", "取消", 2);
        confirmDialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                submitValuation();
            }

            @Override
            public void onSecondaryClick() {

            }
        });
        confirmDialog.show();
    }

}
