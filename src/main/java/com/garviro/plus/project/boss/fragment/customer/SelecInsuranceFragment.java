/*
 * Edits a car's insurance details: the compulsory (交强险) company and date, the commercial (商业险)
 * company and date, and the policy holder. loadData fills the fields from the arguments bundle,
 * which must be set. The company rows fetch a list of insurers and show a picker; type 0 writes
 * into the jq views and any other value into the sy views. The date rows open CustomDatePicker and
 * keep only the day. Confirm sends the shown texts with car_number and car_id to the edit
 * endpoint; on success it posts a sticky EventsBusCarBean and returns to the previous screen.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SelectInsuranceBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBusCarBean;
import com.garviro.plus.project.boss.bean.urlbean.GetInsListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.garviro.plus.project_base_config.widget.time.OptionPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelecInsuranceFragment extends BaseFragment {

    private SelectInsuranceBinding binding;
    private CustomDatePicker datePicker;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= (SelectInsuranceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_select_insurance,container,false);
        bindEvents();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // These argument keys match the ones submitInsuranceEdit sends, so a value shown here is
        // submitted again unchanged unless the user picks a new one.
        setTextOrHint(binding.syCompanyText,"insurance_company","请选择投保公司");
        setTextOrHint(binding.jqCompanyText,"insurance_force","请选择投保公司");
        setTextOrHint(binding.time1Text,"TCI_expire","请选择投保时间");
        setTextOrHint(binding.time2Text,"VCI_expire","请选择投保时间");
        // Uses the same text-or-hint rule as setTextOrHint, applied to the holder edit field.
        if (!TextUtils.isEmpty(getArguments().getString("holder_name"))){
            binding.insurancePeopleEdit.setText(getArguments().getString("holder_name"));

        }else {
            binding.insurancePeopleEdit.setHint("请输入投保人");
        }

        // A logo is loaded only when its URL argument is non-empty; otherwise the image view keeps
        // its layout default.
        if (!TextUtils.isEmpty(getArguments().getString("force_img"))){
            ImageLoader.getInstance().loadImage(getArguments().getString("force_img"),binding.jqCompanyImage,true);
        }
        if (!TextUtils.isEmpty(getArguments().getString("business_img"))){
            ImageLoader.getInstance().loadImage(getArguments().getString("business_img"),binding.syCompanyImage,true);
        }
    }
    /**
     * Shows the argument under key, or defalut as hint when the argument is missing or empty.
     */
    private void setTextOrHint(TextView textView, String key, String defalut){
        if (!TextUtils.isEmpty(getArguments().getString(key))){
            textView.setText(getArguments().getString(key));

        }else {
            textView.setHint(defalut);
        }
    }
    @Override
    public Object getRequestTag() {
        return this;
    }
    private void bindEvents(){
        // Any key pressed while the loading dialog is up cancels this fragment's OkHttp requests
        // and closes the dialog; returning true consumes the key.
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


        // The back image, the close image and the back layout all do the same thing: pop this
        // fragment.
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        //交强险投保日期
        binding.tTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        // The picker returns "yyyy-MM-dd HH:mm" and only the year-month-day part
                        // is kept; a ParseException goes back to the picker, as the callback
                        // signature allows.
                        SimpleDateFormat sdfrom = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date dt2 = sdfrom.parse(time);
                        SimpleDateFormat sdf_to = new SimpleDateFormat("yyyy-MM-dd");
                        String pickedDay = sdf_to.format(dt2);
                        binding.time1Text.setText(pickedDay);

                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                // The picker opens at the current time, formatted like its bounds.
                datePicker.setShowTime(true);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String now = formatter.format(curDate);
                datePicker.show(now);

            }
        });
        //交强险投保公司
        binding.t1NameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 selects the compulsory company, which handleInsuranceList writes into
                // jqCompanyText and jqCompanyImage.
                loadInsuranceOptions(0);
            }
        });
        //提交
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInsuranceEdit();
            }
        });
        //商业险公司
        binding.t2NameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInsuranceOptions(1);
            }
        });
        //商业险投保日期
        binding.t2TimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        SimpleDateFormat sdfrom = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date dt2 = sdfrom.parse(time);
                        SimpleDateFormat sdf_to = new SimpleDateFormat("yyyy-MM-dd");
                        String pickedDay = sdf_to.format(dt2);
                        binding.time2Text.setText(pickedDay);;

                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));
                datePicker.setShowTime(true);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String now = formatter.format(curDate);
                datePicker.show(now);

            }
        });
    }
    /*
    type 为 0 时选择交强险公司，否则选择商业险公司
     */
    private void loadInsuranceOptions(int type){
        HashMap<String,String> map=new HashMap<>();
        map.put("extra","");
        // The dialog opens before the request, and both the failure and the response callbacks
        // close it.
        loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(map)
                .a("api.service.example")
                .b("/customer/get_ins_list")
                .a(new a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c call, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {

                            // An exception while handling the list is only printed, and no picker
                            // appears.
                            handleInsuranceList(response,type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 提交
     */
    private void  submitInsuranceEdit(){
        HashMap<String,String> params=new HashMap<>();
        loadingDialog.show();
        // Unselected fields send an empty string, because the hint set in loadData is not part of
        // getText.
        params.put("car_number",getArguments().getString("car_number"));
        params.put("car_id",getArguments().getString("car_id"));
        params.put("insurance_force",binding.jqCompanyText.getText().toString().trim());
        params.put("insurance_company",binding.syCompanyText.getText().toString().trim());
        params.put("TCI_expire",binding.time1Text.getText().toString().trim());
        params.put("VCI_expire",binding.time2Text.getText().toString().trim());
        params.put("holder_name",binding.insurancePeopleEdit.getText().toString().trim());

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(params)
                .a("api.service.example")
                .b("/customer/insurance_edit")
                .a(new a() {
                    @Override
                    public void a(c call, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(c call, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {

                            handleEditResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleInsuranceList(d response,int type){
        // A value from c() other than 200, or a body that is not valid JSON, shows no message.
        if (response.c() == 200) {
            String respStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (respStr != null) {

                try {

                    JSONObject jsonObject = new JSONObject(respStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        GetInsListBean insListBean = gson.fromJson(respStr, GetInsListBean.class);
                        // beans and names are filled in the same order, so the picker index points
                        // back to the matching bean; for example, picking index 1 of ["A","B"]
                        // sets B's name and logo.
                        ArrayList<GetInsListBean.DataBean.ListBean> beans = new ArrayList<>();
                        beans.addAll(insListBean.getData().getList());
                        ArrayList<String> names=new ArrayList<>();
                        for (int i = 0; i < beans.size(); i++) {
                            names.add(beans.get(i).getName());
                        }
                        OptionPicker.show(mainActivity, names, new OptionPicker.ItemSelectListener() {
                            @Override
                            public void onItemSelected(View v, int index) {
                                // The type captured from loadInsuranceOptions decides which pair
                                // of views is updated.
                                if (type==0){
                                    binding.jqCompanyText.setText(beans.get(index).getName());
                                    // The logo is replaced only when the chosen company has an
                                    // image URL; otherwise the previous image stays.
                                    if (!TextUtils.isEmpty(beans.get(index).getImg())){
                                        ImageLoader.getInstance().loadImage(beans.get(index).getImg(),binding.jqCompanyImage,true);
                                    }
                                }else {
                                    binding.syCompanyText.setText(beans.get(index).getName());
                                    if (!TextUtils.isEmpty(beans.get(index).getImg())){
                                        ImageLoader.getInstance().loadImage(beans.get(index).getImg(),binding.syCompanyImage,true);
                                    }

                                }
                            }
                        });

                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void handleEditResponse(d response){
        if (response.c() == 200) {
            String respStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (respStr != null) {

                try {

                    JSONObject jsonObject = new JSONObject(respStr);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // The event is posted sticky, so a subscriber that registers later still
                        // receives it; popBack then closes the form.
                        EventBus.getDefault().postSticky(new EventsBusCarBean(1,"",""));
                        popBack();
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
