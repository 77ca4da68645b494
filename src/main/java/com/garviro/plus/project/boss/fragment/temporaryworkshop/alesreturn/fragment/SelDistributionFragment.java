/*
 * Collects a contact name, phone number, logistics company and waybill number for shipping a
 * return, checks each is filled in, and posts them as JSON with the return code. The return code
 * comes from the arguments under "id" and is read in loadData, so submitInfo relies on loadData
 * having run first. The waybill field can also be filled by scanning: startScan asks for
 * permissions and launches CaptureActivity with request code 111, and onActivityResult parses the
 * result into scanOrder. A confirmed submission posts a CommonBean on the default EventBus.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.fragment;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SelDistrubutionBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.ReturnInfoBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.ScanOrderBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SelDistributionFragment extends BaseFragment {

    private SelDistrubutionBinding binding;
    /**
     * The last successfully parsed scan result, or null after a failed parse.
     */
    private ScanOrderBean scanOrder;
    /**
     * Read from the arguments in loadData and sent as "returncode" on submit.
     */
    private String returnCode;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sel_distrubution, container, false);
        bindClicks();
        setupViews();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        // Turns off this fragment's enter and exit animations.
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        return binding.getRoot();
    }

    private void setupViews() {



    }


    @Override
    public void loadData() {
        // The caller must supply arguments: getArguments() returns null when none were set, and
        // this line would then throw.
        returnCode=getArguments().getString("id");
        binding.userNameEdit.setFocusable(true);
        binding.userNameEdit.setFocusableInTouchMode(true);
        binding.userNameEdit.requestFocus();


    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Pops the parent fragment's child back stack each time this runs, so it needs a parent
        // fragment, then returns true.
        getParentFragment().getChildFragmentManager().popBackStack();

        return true;

    }

    private void bindClicks() {

        // throttleFirst makes repeat taps within one second submit only once.
        RxView.clicks(binding.submitText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            submitInfo();

        });

        RxView.clicks(binding.image).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            startScan();

        });

    }
    private void startScan() {
        permissionHelper.requestCameraAndStorage(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {

                Intent intent = new Intent(mainActivity, CaptureActivity.class);
                // The request code 111 must match the check in onActivityResult; change both
                // together.
                startActivityForResult(intent, 111);

            }
        });
    }

    public void submitInfo() {

        HashMap<String, String> params = new HashMap<>();

        ReturnInfoBean bean=new ReturnInfoBean();

        // The checks stop at the first empty field, in the order name, phone, company, waybill,
        // and toast which one is missing. Only emptiness is checked, so text made of spaces
        // passes.
        if(TextUtils.isEmpty(binding.userNameEdit.getText().toString())){

            ToastUtil2.showToast(getActivity(),"请填写联系人");
        }else{

            bean.setMobile_name(binding.userNameEdit.getText().toString());

            if(TextUtils.isEmpty(binding.userNumberEdit.getText().toString())){
                ToastUtil2.showToast(getActivity(),"请填写手机号码");

            }else{

                bean.setMobile_phone(binding.userNumberEdit.getText().toString());

                if(TextUtils.isEmpty(binding.companyEdit.getText().toString())){

                    ToastUtil2.showToast(getActivity(),"请填写物流公司");


                }else{

                    bean.setMobile_company(binding.companyEdit.getText().toString());

                    if(TextUtils.isEmpty(binding.orderEdit.getText().toString())){

                        ToastUtil2.showToast(getActivity(),"请填写运单号");


                    }else{

                        bean.setMobile_order(binding.orderEdit.getText().toString());
                        bean.setMobile_status("2");

                        // The four entered values plus the fixed status "2" are serialized by Gson
                        // into one JSON string under distribution_info.
                        params.put("distribution_info",new Gson().toJson(bean));
                        params.put("returncode",returnCode);

                        loadingDialog.show();
                        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/order/purchase/return_purchase_distribution_info").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
                            @Override
                            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                ToastUtil2.showToast(getActivity(), "网络错误,请重试...");
                            }

                            @Override
                            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                                try {

                                    // The dialog is dismissed before parsing, so a parsing
                                    // exception cannot leave it showing.
                                    loadingDialog.dismiss();
                                    parseSubmitResponse(response);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        });

                    }

                }

            }


        }


    }
    private void parseSubmitResponse(d response) {

        // The body is parsed only when response.c() returns 200. Other values give no feedback to
        // the user.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String codeString = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {

                        Gson gson=new Gson();
                        DelTypeBean bean=gson.fromJson(result,DelTypeBean.class);
                        // Success needs a body code of "200" and msg "success". The posted event
                        // carries the returned code and the tag "sure". A code-200 body with
                        // another msg shows nothing.
                        if(bean.getMsg().equals("success")){
                            ToastUtil2.showToast(getActivity(),"信息填写成功！");
                            EventBus.getDefault().post(new CommonBean(bean.getCode(),"sure"));

                        }


                    } else {
                      // When the body code is not "200", the server's own msg is shown as a toast.
                      ToastUtil2.showToast(getActivity(),codeString);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries the scanned text in result_string, and 2 shows a failure
                // toast. Other values are ignored.
                if (bundle.getInt("result_type") == 1) {
                    String qrResult = bundle.getString("result_string");
                    //处理扫描结果（在界面上显示）
                    LogStub.logInfo("解析结果", qrResult);

                    try {

                        // The scanned text must be JSON for ScanOrderBean. If parsing fails,
                        // scanOrder is cleared and the field is left as it was.
                        scanOrder = new Gson().fromJson(qrResult, ScanOrderBean.class);

                    } catch (Exception e) {

                        scanOrder = null;
                        ToastUtil2.showToast(getActivity(), "错误，请重试....");
                        e.printStackTrace();

                    }

                    // A successful parse copies staff_order into the waybill field, replacing
                    // whatever was typed there.
                    if (scanOrder != null) {

                        binding.orderEdit.setText(scanOrder.getStaff_order());

                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(mainActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }


    }
}
