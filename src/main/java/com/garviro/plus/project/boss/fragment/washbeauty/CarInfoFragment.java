/*
 * Collects a vehicle's details for an order flow: VIN, engine number, mileage, colour, body type
 * and a car model. The model comes from a VIN lookup, a brand-picker event or the customer's
 * stored car. The "source" argument decides whether the repair-type row shows and which fragment
 * comes next. The optional "user_info" argument supplies a stored car that loadData copies into
 * the form. Submitting validates the input, then either saves the customer's car or creates or
 * reuses a temporary car. jumpToNext hands the resulting id onward and stores the shared
 * CreateRepairBean in GlobalDataStore, while carBrand, carType, carSpec, specId and tid hold the
 * current model choice shared by every path.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.garviro.plus.JscCarInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.CarModelAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventbusCarInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.washbeautybean.CarTypeBean;
import com.garviro.plus.project.boss.bean.washbeautybean.TypeListBean;
import com.garviro.plus.project.boss.fragment.customer.CarBrandFragment;
import com.garviro.plus.project.boss.fragment.customer.ScanLicenseFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 洗车下单->车辆信息
 */
public class CarInfoFragment extends BaseFragment {

    private JscCarInfoBinding binding;
    private CarModelAdapter carModelAdapter;
    /**
     * Customer passed under "user_info"; when that argument is absent it stays null, which sends
     * submit to createTmpCar and opens the scan screen with page_type 1.
     */
    private UserInfo userInfo;
    private Bundle arguments;

    /**
     * The six preset colour chips, filled by initColorViews; the free-text other-colour field is
     * kept out of this list and styled separately by highlightSelection.
     */
    private ArrayList<TextView> colorViews=new ArrayList<>();
    /**
     * Check marks for the four body-type rows, filled by initTypeImages; showSelectedCarType makes
     * only the tapped row's mark visible.
     */
    private ArrayList<ImageView> typeImages=new ArrayList<>();
    /**
     * Cleared whenever the trimmed VIN is not 17 characters; the text watcher only starts a lookup
     * while it is false.
     */
    private boolean vinComplete=false;
    /**
     * Id of the model row taken from a VIN lookup; it is cleared when a model arrives from the
     * brand-picker event and is sent with both submit requests.
     */
    private String tid="";

    /**
     * 页面入口来源
     * "washthe"：洗车美容，下一步跳转到洗车美容下单页面
     * 其他：下一步跳转到市场喊单页面
     */
    private String source;
    /**
     * Body type code sent as "cartype"; it starts at "1" and becomes "1", "2", "3" or "9" when a
     * body-type row is tapped.
     */
    private String carTypeCode="1";
    /**
     * carBrand, carType and carSpec must all be non-empty for validateInput to pass; fillCarTypes,
     * a model-row tap, fillCarInfo or the brand event sets them.
     */
    private String carBrand="";
    private String carType="";
    private String carSpec="";
    /**
     * When specId is empty, saveCustomerCar sends the stored car's spec id instead.
     */
    private String  specId="";


    /**
     * Filled by createTmpCar and handed on as "yearly_data" only when the next step is the market
     * fragment.
     */
    private YearlyBean yearlyBean=new YearlyBean();
    /**
     * Shared order draft read from GlobalDataStore under "createrepairbean"; initListeners loads
     * it only for non-wash sources, so later methods load it on demand while it is null.
     */
    private CreateRepairBean createRepairBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_jsc_car_info,container,false);
        arguments=getArguments();
        // Arguments must be present; "user_info" is optional, and without it the flow treats the
        // customer as having no stored car.
        if(arguments.containsKey("user_info")){
            userInfo=(UserInfo)arguments.getSerializable("user_info");
        }
        initListeners();
        initColorViews();
        initTypeImages();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private  void initListeners(){
        // "source" must be present, since equals is called on it; any value other than "washthe"
        // shows the repair-type row and expects a CreateRepairBean already stored.
        source=getArguments().getString("source");

        if(!source.equals("washthe")){
            binding.llRepairType.setVisibility(View.VISIBLE);
            createRepairBean=(CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
            binding.tvRepairType.setText(createRepairBean.getRepairtype());
        }else{
            binding.llRepairType.setVisibility(View.GONE);
        }

        // Each click stream keeps only the first tap per second, so a double tap can't add the
        // same fragment twice or send two submissions.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.ivBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.ivCloseTip).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> hideTipView());
        com.jakewharton.rxbinding.view.RxView.clicks(binding.btnSubmit).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            submitCarInfo();
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.ivScanLicense).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openScanLicense();
        });

        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvSelectCarModel).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->{
                    openCarBrand();
                });
        // Each colour chip passes a key that selectColor maps back to the matching view.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvBlack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("black"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvWhite).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("white"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvSilvery).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("silvery"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvRed).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("red"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvBlue).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("blue"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvGray).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("gray"));
        // Tapping the free-text colour field also selects it as the colour choice.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.etOtherColor).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                selectColor("other"));

        // Each body-type row passes its own check mark and the code that showSelectedCarType
        // stores in carTypeCode.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.llCarTypeOne).throttleFirst(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                showSelectedCarType(binding.ivCarTypeOne,"1"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.llCarTypeTwo).throttleFirst(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                showSelectedCarType(binding.ivCarTypeTwo,"2"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.llCarTypeThree).throttleFirst(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                showSelectedCarType(binding.ivCarTypeThree,"3"));
        com.jakewharton.rxbinding.view.RxView.clicks(binding.llCarTypeNine).throttleFirst(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                showSelectedCarType(binding.ivCarTypeNine,"9"));

        binding.etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is measured on the trimmed text, so surrounding spaces don't count toward
                // the 17 characters.
                if(binding.etVin.getText().toString().trim().length()!=17){

                    vinComplete=false;
                }
                // For example, typing the 17th character hides the keyboard and queries the whole
                // trimmed VIN.
                if(binding.etVin.getText().toString().trim().length()==17&&!vinComplete){
                    hideKeyboard(mainActivity);
                    queryCarByVin(binding.etVin.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Builds a fresh adapter and vertical layout manager on every call, so rows from an earlier
     * VIN lookup are replaced rather than added to.
     */
    private  void setCarModels(List<TypeListBean> data){
        carModelAdapter=new CarModelAdapter(R.layout.fragment_jsc_car_model_item,null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tapping a row replaces tid, brand, type, spec and specId with that row's.
        carModelAdapter.setListener(item -> {
            tid=item.getTid();
            specId=item.getSpec_id();
            carBrand=item.getCar_brand();
            carType=item.getCar_type();
            carSpec=item.getCars_spec();

        });
        binding.rvCarModels.setLayoutManager(linearLayoutManager);
        binding.rvCarModels.setHasFixedSize(true);
        binding.rvCarModels.setAdapter(carModelAdapter);
        carModelAdapter.setNewData(data);
    }

    /**
     * 隐藏提示语
     */
    private void hideTipView(){
        binding.llTip.setVisibility(View.GONE);
    }

    /**
     * 选中车类型
      */
    private void showSelectedCarType(ImageView v,String type) {
        // The code is stored first; the image is then matched by reference, so v must be one of
        // the typeImages entries for any mark to stay visible.
        carTypeCode=type;
        for(int i=0;i<typeImages.size();i++){
            if(v==typeImages.get(i)){
                typeImages.get(i).setVisibility(View.VISIBLE);
            }else{
                typeImages.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 颜色选择
     */
    private void selectColor(String color) {
        // Unknown keys change nothing; the only callers are the click handlers, which pass one of
        // these seven keys.
        switch (color) {
            case "black":
                highlightSelection(binding.tvBlack, null);
                break;
            case "white":
                highlightSelection(binding.tvWhite, null);
                break;
            case "silvery":
                highlightSelection(binding.tvSilvery, null);
                break;
            case "red":
                highlightSelection(binding.tvRed, null);
                break;
            case "blue":
                highlightSelection(binding.tvBlue, null);
                break;
            case "gray":
                highlightSelection(binding.tvGray, null);
                break;
            case "other":
                highlightSelection(null, binding.etOtherColor);
                break;
        }
    }

    /**
     * 颜色高亮显示
     */
    private void highlightSelection(TextView tv, EditText et) {
        // A non-null tv makes that chip blue with white text, and every other chip plus the
        // other-colour field go back to grey; a null tv highlights et and resets every chip.
        if (tv != null) {
            for(int i=0;i<colorViews.size();i++){
                if(colorViews.get(i)==tv){
                    colorViews.get(i).setTextColor(Color.WHITE);
                    colorViews.get(i).setBackgroundResource(R.drawable.bg_corners_90_blue);
                }else{
                    colorViews.get(i).setTextColor(Color.parseColor("#333333"));
                    colorViews.get(i).setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
                }
            }
            binding.etOtherColor.setTextColor(Color.parseColor("#333333"));
            binding.etOtherColor.setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
        } else {
            et.setTextColor(Color.WHITE);
            et.setBackgroundResource(R.drawable.bg_corners_90_blue);
            for(int i=0;i<colorViews.size();i++){
                colorViews.get(i).setTextColor(Color.parseColor("#333333"));
                colorViews.get(i).setBackgroundResource(R.drawable.bg_corners_75_gray_stock);
            }
        }
    }

    /**
     * 检验数据合法性，然后提交车辆信息
     */
    private void submitCarInfo() {
        // With a stored car the customer's car record is updated; otherwise a temporary car is
        // created, or the draft's existing car id is reused.
        if(validateInput()){
            if(userInfo!=null&&userInfo.getCar_info()!=null){
                saveCustomerCar();
            }else{
                createTmpCar();
            }
        }
    }

    /**
     * 跳转到扫描行驶证
     */
    private void openScanLicense(){
        Bundle bundle=new Bundle();
        // Without a customer the scan screen opens as page_type 1; with one it gets the store
        // code, the draft's car id, the plate number from "carNum" and page_type 3.
        if(userInfo==null){
            bundle.putInt("page_type",1);
        }else{
            bundle.putString("user_store_code",userInfo.getUser_store_code());
            // The draft is null after a "washthe" setup, so it is read from GlobalDataStore on
            // first need.
            if(createRepairBean==null)
                createRepairBean=(CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
            bundle.putString("car_id",String.valueOf(createRepairBean.getCar_id()));
            bundle.putString("car_number",getArguments().getString("carNum"));
            bundle.putInt("page_type",3);
        }
        addFragment(new ScanLicenseFragment(), bundle);
    }

    /**
     * 打开车型选择页面
     */
    private void openCarBrand(){
        // The brand choice comes back as a CloseCarModelsFragmentBean event, handled in
        // onMainEventBus.
        hideKeyboard(mainActivity);
        addFragment(new CarBrandFragment(), null);
    }

    /**
     * 有的话填充车辆信息
     */
    private void fillCarInfo(){
        // The manual-entry hint is set up front; a later successful lookup doesn't change it.
        binding.tvQueryHint.setText("闪查车未能查出信息，请手动填写：");
        if(userInfo!=null&&userInfo.getCar_info()!=null){
            // Setting this text runs the VIN watcher, so a 17-character stored VIN also starts a
            // lookup. If that lookup returns rows, they replace the model fields set below.
            binding.etVin.setText(userInfo.getCar_info().getVIN());
            carBrand=userInfo.getCar_info().getCar_brand();
            carType=userInfo.getCar_info().getCar_type();
            carSpec=userInfo.getCar_info().getCars_spec();
            specId=userInfo.getCar_info().getSpec_id();
            binding.rvCarModels.setVisibility(View.GONE);
            binding.tvCarModel.setVisibility(View.VISIBLE);
            binding.tvCarModel.setText(String.format("%s %s %s",carBrand,carType,carSpec));
            binding.etEngineNumber.setText(userInfo.getCar_info().getEngine_number());
        }
        // The VIN info block is hidden in every case.
        binding.llVinInfo.setVisibility(View.GONE);
    }

    /**
     *查车
     */
    private void queryCarByVin(String vin){
        // The dialog is shown before the async call and dismissed in both callbacks.
        loadingDialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("vin",vin);

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example").b("/customer/get_car_by_vin").b(params).a(new com.alibaba.cloudapi.sdk.d.a(){
            @Override
            public void a(c request, Exception e) {
                // On an exception the dialog closes and nothing else changes, leaving the form for
                // manual entry.
                e.printStackTrace();
                if(loadingDialog!=null)loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                if(loadingDialog!=null)loadingDialog.dismiss();
                String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                // handleVinResponse parses the body and decides whether the model list is filled.
                handleVinResponse(response);
            }
        });
    }

    /**
     * 提交车辆信息
     */
    private void saveCustomerCar() {
        // Requires userInfo and its car info, which submitCarInfo checks before calling.
        loadingDialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("user_store_code", userInfo.getUser_store_code());
        params.put("car_number",getArguments().getString("carNum"));
        params.put("car_id", userInfo.getCar_id());
        params.put("vin",binding.etVin.getText().toString().trim());

        params.put("car_brand",carBrand);
        params.put("car_type",carType);
        params.put("cars_spec",carSpec);
        // For example, a brand-picker choice whose spec id is empty still sends the stored car's
        // spec id.
        params.put("spec_id",TextUtils.isEmpty(specId)?userInfo.getCar_info().getSpec_id():specId);
        params.put("tid",tid);
        params.put("cartype",carTypeCode);
        // Licence fields that this form doesn't edit are copied unchanged from the stored car.
        params.put("images",userInfo.getCar_info().getImages());
        params.put("engine_number",binding.etEngineNumber.getText().toString().trim());
        params.put("register_date",userInfo.getCar_info().getRegister_date());
        params.put("issue_date",userInfo.getCar_info().getIssue_date());
        params.put("model",userInfo.getCar_info().getModel());
        params.put("use_character",userInfo.getCar_info().getUse_character());
        params.put("address",userInfo.getCar_info().getAddress());
        params.put("owner",userInfo.getCar_info().getOwner());
        printParams(params,"devlog");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example").b("/customer/save_customer_car").b(params).a(new com.alibaba.cloudapi.sdk.d.a(){
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                loadingDialog.dismiss();
                // Parsing errors are only logged. Unlike the temporary-car path, a successful save
                // shows a toast and stays on this screen.
                try {
                    handleCustomerCarResponse(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 当拉不到车型信息时，生成临时车
     */
    private void createTmpCar(){
        if(createRepairBean==null)
            createRepairBean=(CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");

        // Mileage is written into the shared draft even when the existing car id means no request
        // is sent.
        createRepairBean.setRepair_mileage(binding.etMileage.getText().toString().trim());

        yearlyBean.setCar_type(carType);
        // Use character comes from the stored car; without one, yearlyBean gets the default "非营运".
        if(userInfo!=null&&userInfo.getCar_info()!=null){
            yearlyBean.setUsed(userInfo.getCar_info().getUse_character());
        }else{
            yearlyBean.setUsed("非营运");
        }
        yearlyBean.setEngine_number(binding.etEngineNumber.getText().toString());
        yearlyBean.setVIN(binding.etVin.getText().toString().trim());
        yearlyBean.setCar_number(getArguments().getString("carNum"));

        //如果已有车辆id，那么不创建，直接跳入市场喊单或者洗车美容
        if(createRepairBean.getCar_id()!=0){
            // A draft car id such as 42 is passed on as the string "42", and no server call is
            // made.
            jumpToNext(String.valueOf(createRepairBean.getCar_id()));
        }else {
            loadingDialog.show();
            JSONObject object=new JSONObject();

            // The store code is sent empty when no customer is known.
            object.put("user_store_code",userInfo!=null?userInfo.getUser_store_code():"");
            // String.valueOf turns a missing entry into "null", which is sent as an empty car_id;
            // any other stored value is sent as its string form.
            if(String.valueOf(GlobalDataStore.getInstance().get("car_id")).equals("null")){
                object.put("car_id","");
            }else{
                object.put("car_id", String.valueOf(GlobalDataStore.getInstance().get("car_id")));
            }

            object.put("car_number",getArguments().getString("carNum"));
            object.put("vin",binding.etVin.getText().toString().trim());
            object.put("car_brand",carBrand);
            object.put("car_type",carType);
            object.put("cars_spec",carSpec);
            object.put("spec_id",specId);
            object.put("tid",tid);
            object.put("engine_number",binding.etEngineNumber.getText().toString());
            object.put("cartype",carTypeCode);
            HashMap<String,String> params=new HashMap<>();
            // The whole car object travels as a single JSON string under "car_info".
            params.put("car_info",object.toJSONString());

            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.service.example").b("/order/create_tmpcar").b(params).a(new com.alibaba.cloudapi.sdk.d.a(){
                @Override
                public void a(c request, Exception e) {
                    e.printStackTrace();
                    if(loadingDialog!=null)loadingDialog.dismiss();
                }

                @Override
                public void a(c request, d response) {
                    if(loadingDialog!=null)loadingDialog.dismiss();
                    handleTmpCarResponse(response);
                }
            });

        }

    }

    @Override
    public void loadData() {
        super.loadData();
        // Prefills the form from the stored car each time the base class runs loadData.
        fillCarInfo();
    }

    private void initColorViews(){
        colorViews.add(binding.tvBlack);
        colorViews.add(binding.tvWhite);
        colorViews.add(binding.tvSilvery);
        colorViews.add(binding.tvRed);
        colorViews.add(binding.tvBlue);
        colorViews.add(binding.tvGray);
    }

    private void initTypeImages(){
        typeImages.add(binding.ivCarTypeOne);
        typeImages.add(binding.ivCarTypeTwo);
        typeImages.add(binding.ivCarTypeThree);
        typeImages.add(binding.ivCarTypeNine);
    }

    private void fillCarTypes(CarTypeBean.DataBean data){
        // A non-empty list shows the model rows. An empty one shows the single model text and
        // leaves the model fields as they were.
        if(data.getType_list().size()>0){
            binding.rvCarModels.setVisibility(View.VISIBLE);
            binding.tvCarModel.setVisibility(View.GONE);
            // The first model is preselected, so validateInput can pass without a row being
            // tapped. For example, a three-row result fills brand, type, spec and specId from
            // row 0.
            tid=data.getType_list().get(0).getTid();
            specId=data.getType_list().get(0).getSpec_id();
            carBrand=data.getType_list().get(0).getCar_brand();
            carType=data.getType_list().get(0).getCar_type();
            carSpec=data.getType_list().get(0).getCars_spec();
            setCarModels(data.getType_list());
        }else{
            binding.rvCarModels.setVisibility(View.GONE);
            binding.tvCarModel.setVisibility(View.VISIBLE);
        }
        // Nested scrolling is turned off in both branches.
        binding.rvCarModels.setNestedScrollingEnabled(false);
    }

    /**
     *提交车辆信息回调
     */
    private void handleCustomerCarResponse(d response){
        // The body is parsed only when response.c() returns 200; the JSON "code" then picks a
        // success toast or the server's "msg".
        if(response.c()==200){
            String result=new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            try{
                loadingDialog.dismiss();
                org.json.JSONObject jsonObject=new org.json.JSONObject(result);
                String code=jsonObject.getString("code");
                String msg=jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    ToastUtil2.showToast(mainActivity,"提交成功");
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 查车回调
     */
    private void handleVinResponse(d response){
        try{
            String result=new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Empty bodies and any response.c() value other than 200 are ignored without feedback.
            if(response.c()==200&&!TextUtils.isEmpty(result)){
                JSONObject ret = JSON.parseObject(result);
                String code = ret.getString("code");
                if (TextUtils.equals(code, "200")) {
                    Gson gson=new Gson();
                    // Fastjson reads only the code; Gson then maps the full body into CarTypeBean.
                    CarTypeBean bean=gson.fromJson(result,CarTypeBean.class);
                    fillCarTypes(bean.getData());
                }else{
                    // A lookup that finds nothing shows the manual-entry hint and keeps the
                    // current model fields.
                    binding.tvQueryHint.setText("闪查车未能查出信息，请手动填写：");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 临时车回调
     */
    private void  handleTmpCarResponse(d response){
        try{
            String result=new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if(response.c()==200&&!TextUtils.isEmpty(result)){
                JSONObject  ret = JSON.parseObject(result);
                String  code = ret.getString("code");
                if (TextUtils.equals(code, "200")) {
                    // tmp_car_id arrives as text and is parsed to an int; a non-numeric value
                    // throws, is caught below, and stops the jump.
                    createRepairBean.setTmp_car_id(Integer.valueOf(ret.getJSONObject("data").getString("tmp_car_id")));
                    // The updated draft is stored here, and jumpToNext stores it again.
                    GlobalDataStore.getInstance().put("createrepairbean",createRepairBean);
                    jumpToNext(ret.getJSONObject("data").getString("tmp_car_id"));
                }else{
                    ToastUtil2.showToast(mainActivity,"请求失败,原因："+ret.getString("msg"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * eventbus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean event) {
        LogStub.logDebug("收到eventbus回调："+event.getCar_brand()+" "+event.getCar_type()+" "+event.getCars_spec());
        // Only msg "0" is applied. The picked model replaces any lookup choice, and tid is cleared
        // because it only identifies lookup rows.
        if ("0".equals(event.getMsg())) {
            carBrand=event.getCar_brand();
            carType=event.getCar_type();
            carSpec=event.getCars_spec();
            specId=event.getSpec_id();
            tid="";
            binding.rvCarModels.setVisibility(View.GONE);
            binding.tvCarModel.setVisibility(View.VISIBLE);
            binding.tvCarModel.setText(String.format("%s %s %s",event.getCar_brand(),event.getCar_type(),event.getCars_spec()));
        }
    }
    /**
     * eventbus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventbusCarInfoBean event) {
        // A msg of 0 sets the VIN text, which runs the watcher and starts a new lookup when the
        // text is 17 characters.
        if ((event.getMsg()==0) ) {
            binding.etVin.setText(event.getDataBean().getVin());
        }
    }


    /**
     * 数据校验
     */
    private boolean validateInput(){
        // Checks run in order and only the first failure is toasted. Mileage is required only for
        // non-wash sources, so an empty mileage passes for "washthe".
        if(TextUtils.isEmpty(binding.etVin.getText().toString().trim())){
            ToastUtil2.showToast(mainActivity,"vin不可为空");
        }else if(TextUtils.isEmpty(binding.etEngineNumber.getText().toString().trim())){
            ToastUtil2.showToast(mainActivity,"发动机编号不可为空");
        }else if(TextUtils.isEmpty(binding.etMileage.getText().toString().trim())&& !source.equals("washthe")){
            ToastUtil2.showToast(mainActivity,"当前里程不可为空");
        }else if(TextUtils.isEmpty(carType)||TextUtils.isEmpty(carSpec)||TextUtils.isEmpty(carBrand)){
            ToastUtil2.showToast(mainActivity,"请手动选择车型");
        }else {
            return true;
        }
        return false;
    }

    /**
     * 跳转下一个模块
     */
    private void jumpToNext(String carId) {
        // The draft is saved before either fragment is added.
        GlobalDataStore.getInstance().put("createrepairbean", createRepairBean);
        System.out.println("YY->>" + new Gson().toJson(createRepairBean));
        // The wash source receives the id as "tmp_car_id". The market fragment receives it as
        // "car_id" together with mileage, yearlyBean and save flag "1".
        if (source.equals("washthe")) {//洗车美容
            Bundle bundle = new Bundle();
            bundle.putString("tmp_car_id", carId);
            addFragment(new WashBeautyOrderFragment(), bundle);
        } else {//市场喊单
            System.out.println("AAAa:" + yearlyBean.toString());
            Bundle bundle = new Bundle();
            bundle.putString("car_id", carId);
            bundle.putString("cur_mileage", binding.etMileage.getText().toString().trim());
            bundle.putSerializable("yearly_data", yearlyBean);
            bundle.putString("save", "1");
            addFragment(new MarketThreadFragment(), bundle);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogStub.logInfo("devlog-->camera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        // Only resultCode 201 is handled; the recognised text is split on commas and logged, and
        // the form is left unchanged.
        if(resultCode==201){
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("recogResult"))) {
                LogStub.logInfo("onActivityResult 202  recogResult", "" + data.getStringExtra("recogResult"));
                String recogResult = data.getStringExtra("recogResult");
                String[] split = recogResult.split(",");
                System.out.println("recogResult:" + split[0] + "," + split[1] + "," + split[2] + "," + split[5]);

            } else {
                // A missing or empty "recogResult" shows a retry toast.
                ToastUtil2.showToast(mainActivity, "行驶证扫描失败,请重试...");
            }
        }
    }

}
