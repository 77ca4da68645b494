/*
 * Edits two insurance entries, each a company name, logo and expiry day, and returns them through
 * GlobalDataStore under "mkSelectInsurance". loadData restores a previously saved AddInsuranceBean
 * into the views. The name rows fetch the company list from "/customer/get_ins_list" and show an
 * OptionPicker; type 0 fills the jq company and TCI image, and type 1 fills the sy company and VCI
 * image. Confirm checks that both names were chosen, copies the view texts into the shared
 * insurance bean, stores it, posts EventBusRefreshInBean and pops back. The insurance field
 * collects the logos between picks, and confirm fills in everything else.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.garviro.plus.MkSelectInsuranceFragmentBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshInBean;
import com.garviro.plus.project.boss.bean.otherbean.AddInsuranceBean;
import com.garviro.plus.project.boss.bean.urlbean.GetInsListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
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

/**
 * 保险
 */
public class MKSelecInsuranceFragment extends BaseFragment {

    private MkSelectInsuranceFragmentBinding binding;
    /**
     * Before confirm only the two image URLs are set here, either restored in loadData or picked
     * from the list; names and dates are read from the views at confirm time.
     */
    private AddInsuranceBean insurance = new AddInsuranceBean();
    private CustomDatePicker datePicker;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_select_insurance, container, false);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The result is null when nothing was saved, and then the views keep their current text.
        AddInsuranceBean bean = (AddInsuranceBean) GlobalDataStore.getInstance().get("mkSelectInsurance");
        if (bean != null) {
            binding.syCompanyText.setText(bean.getInsurance_company());
            binding.jqCompanyText.setText(bean.getInsurance_force());
            binding.time1Text.setText(bean.getTCI_expire());
            binding.time2Text.setText(bean.getVCI_expire());
            ImageLoader.getInstance().loadImage(bean.getTCI_image(), binding.jqCompanyImage, true);
            ImageLoader.getInstance().loadImage(bean.getVCI_image(), binding.syCompanyImage, true);
            // The images are copied into insurance because confirm does not read them from the
            // views, so confirming without a new pick keeps the restored logos.
            insurance.setTCI_image(bean.getTCI_image());
            insurance.setVCI_image(bean.getVCI_image());
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {
        // Any key press while the loading dialog has focus cancels OkHttpUtils requests tagged
        // with this fragment and dismisses the dialog. Returning true marks every key as handled,
        // including back.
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
        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        binding.t1TimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        // The picker reports "yyyy-MM-dd HH:mm"; reformatting keeps only the day,
                        // so "2000-01-01 00:00" becomes "2000-01-01".
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        binding.time1Text.setText(dayFormat.format(date));
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));

                datePicker.setDateOnly(true);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                datePicker.show(sdf.format(new Date()));//  显示当前时间
            }
        });
        binding.t1NameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 sends the pick to the jq company text and the TCI image.
                loadInsuranceList(0);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        binding.t2NameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 sends the pick to the sy company text and the VCI image.
                loadInsuranceList(1);
            }
        });
        binding.t2TimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        binding.time2Text.setText(dayFormat.format(date));
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));

                datePicker.setDateOnly(true);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                datePicker.show(sdf.format(new Date()));//  显示当前时间
            }
        });
    }

    private void loadInsuranceList(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        // Shown before sending; both callbacks dismiss it.
        loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map).a("api.service.example").b("/customer/get_ins_list").a(new a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(c request, d response) {
                // The dialog is closed before handling, so it also closes when parsing fails;
                // exceptions from handling are only printed.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    handleInsuranceResponse(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void confirmSelection() {
        // The jq name is checked first; a name that still equals "请选择" after trimming counts as
        // not chosen. Dates are not checked, so their current text is stored as it stands.
        if (binding.jqCompanyText.getText().toString().trim().equals("请选择")) {
            ToastUtil2.showToast(mainActivity, "请选择交强险投保公司");
        } else if (binding.syCompanyText.getText().toString().trim().equals("请选择")) {
            ToastUtil2.showToast(mainActivity, "请选择商业险投保公司");
        } else {
            // ins is set to "0" on every confirm.
            insurance.setIns("0");
            insurance.setInsurance_company(binding.syCompanyText.getText().toString().trim());
            insurance.setInsurance_force(binding.jqCompanyText.getText().toString().trim());
            insurance.setTCI_expire(binding.time1Text.getText().toString().trim());
            insurance.setVCI_expire(binding.time2Text.getText().toString().trim());
            GlobalDataStore.getInstance().put("mkSelectInsurance", insurance);
            // A missing or empty "source" argument gives 1, and otherwise the text is parsed, for
            // example "2" gives 2. Non-numeric text makes Integer.valueOf throw
            // NumberFormatException.
            int source = TextUtils.isEmpty(getArguments().getString("source")) ? 1 : Integer.valueOf(getArguments().getString("source"));
            EventBus.getDefault().post(new EventBusRefreshInBean(source, 1));
            popBack();
        }
    }
    private void handleInsuranceResponse(d response, final int type) {
        // Nothing happens unless response.c() returns 200; no toast is shown otherwise.
        if (response.c() == 200) {
            final String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is absent; the catch
                    // below only prints it.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // The code is compared as text, so "200" passes; any other code shows the
                    // server's msg as a toast.
                    if (TextUtils.equals("200", code)) {
                        Gson gson = new Gson();
                        GetInsListBean bean = gson.fromJson(result, GetInsListBean.class);
                        // Names are added in list order, so a picker index maps straight back to
                        // listBeans; for example, index 2 selects the third company.
                        final ArrayList<GetInsListBean.DataBean.ListBean> listBeans = new ArrayList<>();
                        ArrayList<String> name = new ArrayList<>();
                        listBeans.addAll(bean.getData().getList());
                        for (int i = 0; i < listBeans.size(); i++) {
                            name.add(listBeans.get(i).getName());
                        }
                        OptionPicker.show(mainActivity, name, new OptionPicker.ItemSelectListener() {
                            @Override
                            public void onItemSelected(View v, int index) {
                                // The name is always replaced, but the logo and stored image
                                // change only when the pick has a non-empty img. Otherwise the
                                // previous logo and image URL stay, even though the name shown is
                                // the new one.
                                if(type == 0){
                                    binding.jqCompanyText.setText(listBeans.get(index).getName());
                                    if(!TextUtils.isEmpty(listBeans.get(index).getImg())){
                                        ImageLoader.getInstance().loadImage(listBeans.get(index).getImg(),binding.jqCompanyImage, true);
                                        insurance.setTCI_image(listBeans.get(index).getImg());
                                    }
                                }else{
                                    binding.syCompanyText.setText(listBeans.get(index).getName());
                                    if(!TextUtils.isEmpty(listBeans.get(index).getImg())){
                                        ImageLoader.getInstance().loadImage(listBeans.get(index).getImg(),binding.syCompanyImage, true);
                                        insurance.setVCI_image(listBeans.get(index).getImg());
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
}
