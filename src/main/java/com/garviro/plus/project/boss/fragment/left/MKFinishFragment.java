/*
 * Builds the final quotation screen for a repair order and submits it. loadData merges state that
 * earlier steps left in GlobalDataStore with the project list passed in the arguments into
 * subProjects and annualItems, then toggleEditMode switches the screen into editing. EventBus
 * handlers add projects or parts and recompute the total, and updateTotalPrice also sets
 * hasUnquotedItem, which blocks submit. When no customer is known, submit first looks up the
 * mobile number, then either lets the user pick an existing store customer or creates a temporary
 * user, and only then calls createRepairOrder. On success it clears the shared keys and moves to
 * the finish page.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.R;
import com.garviro.plus.FragmentMkFinishBinding;
import com.garviro.plus.project.boss.adapter.FinishMKAdapter;
import com.garviro.plus.project.boss.adapter.FinishOtherAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUser;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsToBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.otherbean.AddInsuranceBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.FinishOrderBean;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project.boss.bean.washbeautybean.MobileBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.TmpuserBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.MergeUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.NewUserInfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MKFinishFragment extends BaseFragment {
    /**
     * 当前编辑状态
     */
    private int editState = 0;


    /**
     * Order matters: projects from the stored repair bean come first, then those from the
     * arguments, then ones added by events. The pos value in parts events indexes this list.
     */
    private ArrayList<CreateRepairBean.SubBean> subProjects = new ArrayList<>();
    private CreateRepairBean repairBean;//提交项目的所有信息

    /**
     * Read from GlobalDataStore under "user_info" in loadData and dereferenced without a null
     * check, so that key must be set before this screen loads.
     */
    private UserInfo userInfo;

    //年检的选中项目
    ArrayList<MKAnnualBean.DataBean.SubBean> annualItems = new ArrayList<>();


    private FragmentMkFinishBinding binding;
    private FinishMKAdapter mkAdapter;
    /**
     * Shows the selected annual-inspection items. Its index offset is reset to subProjects.size()
     * whenever the project count can change.
     */
    private FinishOtherAdapter otherAdapter;


    /**
     * 年检保养信息
     */
    private MKAnnualBean mkAnnualBean;

    /**
     * Kept as a string; both "" and "0" mean no temporary user yet, which submit uses to decide
     * whether to ask for the customer's mobile.
     */
    private String tmpUserId = "";
    private String storeId = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews runs, because initViews wires every view through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_finish, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        // The fragment itself is the request tag, so the loading dialog's key listener can cancel
        // this screen's requests with cancelTag(getRequestTag()).
        return this;
    }

    @Override
    public void loadData() {
        super.loadData();
        userInfo = (UserInfo) GlobalDataStore.getInstance().get("user_info");
        System.out.println("aaa-user_info: " + new Gson().toJson(userInfo));
        // May be null when the annual step never ran; only the value 1 loads the annual bean.
        Integer flag = (Integer) GlobalDataStore.getInstance().get("mk_annual_is");

        // String.valueOf turns an id of 0 into "0", which submit treats the same as having no
        // temporary user.
        tmpUserId = String.valueOf(userInfo.getTmp_user_id());
        storeId = userInfo.getUser_store_id();

        if (flag != null && flag == 1) {
            //年检信息
            mkAnnualBean = (MKAnnualBean) GlobalDataStore.getInstance().get("mkAnnual");
        }
        // mkAdapter is created in initViews, so createContentView must have run before loadData.
        mkAdapter.setVin(userInfo.getCar_info().getVIN());
        mkAdapter.setCarNum(userInfo.getCar_info().getCar_number());
        mkAdapter.setFragment(this);

        //方案界面传过来的项目bean

        String prjStr = getArguments().getString("projectList");
        // Projects chosen on the previous screen arrive as a JSON list under "projectList".
        ArrayList<CreateRepairBean.SubBean> subBeans = new Gson().fromJson(prjStr, new TypeToken<List<CreateRepairBean.SubBean>>() {
        }.getType());


        repairBean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
        // With no stored bean, a fresh one is used, so later setters and createRepairOrder always
        // have a target.
        if (repairBean == null) {
            repairBean = new CreateRepairBean();
        }

        // Stored projects are added before the passed ones so they keep the lower indexes.
        if (repairBean.getSub() != null) {
            if (repairBean.getSub().size() > 0) {
                subProjects.addAll(repairBean.getSub());
            }
        }

        String qualityDate = (String) GlobalDataStore.getInstance().get("mkQuality");
        // A quality date saved by an earlier step overrides the one in the stored bean.
        if (qualityDate != null) {
            //更新质保期
            repairBean.setQuality_date(qualityDate);
        }

        subProjects.addAll(subBeans);
        mkAdapter.setNewData(subProjects);

        // Only sub-items marked true are kept. For example, three items flagged true, false, true
        // give two annualItems.
        if (mkAnnualBean != null) {
            //报价单新增年检项目保存
            for (int i = 0; i < mkAnnualBean.getData().getSub().size(); i++) {
                boolean b = mkAnnualBean.getData().getSub().get(i).isBool();
                if (b) {
                    annualItems.add(mkAnnualBean.getData().getSub().get(i));
                }
            }
            binding.weiProjectList.setVisibility(View.VISIBLE);
            otherAdapter.setNewData(annualItems);
            // The offset equals the project count, so with 4 projects the annual rows follow on
            // from them.
            otherAdapter.setIndexOffset(subProjects.size());
        }

        AddInsuranceBean bean = (AddInsuranceBean) GlobalDataStore.getInstance().get("mkSelectInsurance");
        // Insurance fields are copied into the order only when an insurance selection was stored.
        if (bean != null) {
            repairBean.setIns(bean.getIns());
            repairBean.setInsurance_company(bean.getInsurance_company());
            repairBean.setInsurance_force(bean.getInsurance_force());
            repairBean.setTCI_expire(bean.getTCI_expire());
            repairBean.setVCI_expire(bean.getVCI_expire());
        }

        // editState starts at 0, so this first call moves the screen into editing (state 1):
        // submit hidden, radio group and add button shown, item flags set to false.
        toggleEditMode();
        //是否有保单，
        int is_have_in = getArguments().getInt("is_have_in");
        // A missing "is_have_in" argument reads as 0, which hides the insurance section.
        if (is_have_in == 1) {
            //有
            binding.insuranceLayout.setVisibility(View.VISIBLE);
        } else {
            //0 无
            binding.insuranceLayout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        //按键时关闭加载框并取消请求
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key press closes the loading dialog and cancels every request tagged with
                // this fragment.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();

                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                }

                // Returning true consumes every key, including back, while the dialog is shown.
                return true;
            }
        });
        // Created with no data; loadData fills it with setNewData.
        mkAdapter = new FinishMKAdapter(R.layout.item_mk_bao_p1, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mkAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }

        });
        mkAdapter.setHasStableIds(true);
        binding.projectList.setLayoutManager(manager);
        binding.projectList.setAdapter(mkAdapter);
        binding.projectList.setNestedScrollingEnabled(false);

        otherAdapter = new FinishOtherAdapter(R.layout.item_mk_bao_wei, null);
        LinearLayoutManager manager1 = new LinearLayoutManager(mainActivity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }

        });

        binding.weiProjectList.setLayoutManager(manager1);
        binding.weiProjectList.setAdapter(otherAdapter);
        binding.weiProjectList.setNestedScrollingEnabled(false);

        // throttleFirst drops repeated taps within one second, so quick double taps on these
        // buttons run the action once.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());


        RxView.clicks(binding.updateText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> toggleEditMode());

        // repealText is only visible in the read state, so submitting is possible only after
        // saving edits.
        RxView.clicks(binding.repealText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submit());

        RxView.clicks(binding.addProjectText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openAddProject());

        //生成保单

        binding.insuranceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores "0" or "1" on the order; toggleEditMode reads it back to choose the
                // insurance label. Any other id leaves the value unchanged.
                switch (checkedId) {
                    case R.id.rbNo:
                        repairBean.setIns("0");
                        break;
                    case R.id.rbYes:
                        repairBean.setIns("1");
                        break;
                }
            }
        });
    }

    /**
     * 0=编辑，1=保存
     */
    private void toggleEditMode() {
        // False while editing and true in the read state. It is pushed to every project, part and
        // annual item flag below.
        boolean currentInfoEdit;
        // editState 0 means the read state, so this branch enters editing and the button offers
        // "保存".
        if (editState == 0) {
            editState = 1;
            binding.repealText.setVisibility(View.GONE);
            binding.insuranceGroup.setVisibility(View.VISIBLE);
            binding.insuranceText.setVisibility(View.GONE);

            binding.updateText.setText("保存");
            binding.updateText.setTextColor(Color.WHITE);
            binding.updateText.setBackgroundResource(R.drawable.bg_corners_35_blue);
            currentInfoEdit = false;
        } else {
            editState = 0;
            binding.repealText.setVisibility(View.VISIBLE);
            binding.insuranceGroup.setVisibility(View.GONE);
            binding.insuranceText.setVisibility(View.VISIBLE);

            binding.updateText.setText("编辑");
            binding.updateText.setBackgroundResource(R.drawable.bg_corners_90_blue_stock);
            binding.updateText.setTextColor(Color.parseColor("#4A90E2"));
            // With no insurance choice made, the label keeps whatever text it already had.
            if (repairBean !=null && repairBean.getIns() != null) {

                if (repairBean.getIns().equals("1")) {
                    binding.insuranceText.setText("已确认生成保单");
                    currentInfoEdit = true;
                } else {
                    binding.insuranceText.setText("未生成保单");
                    currentInfoEdit = true;
                }
            } else {
                currentInfoEdit = true;
            }
        }

        // Projects can be added only while editing.
        binding.addProjectText.setVisibility(currentInfoEdit ? View.GONE : View.VISIBLE);

        for (int i = 0; i < subProjects.size(); i++) {
            subProjects.get(i).setBool(currentInfoEdit);
            // Each project must have a non-null parts list, since its size is read without a
            // check.
            for (int j = 0; j < subProjects.get(i).getParts().size(); j++) {
                subProjects.get(i).getParts().get(j).setBool(currentInfoEdit);
            }
        }
        // For annual items the flag also marks inclusion: updateTotalPrice and createRepairOrder
        // count only items whose flag is true, which holds in the read state.
        if (annualItems != null) {
            for (int i = 0; i < annualItems.size(); i++) {
                annualItems.get(i).setBool(currentInfoEdit);
            }
        }

        binding.projectNumberText.setText(String.format("维修项目(%s)", subProjects.size()));
        otherAdapter.setIndexOffset(subProjects.size());
        otherAdapter.notifyDataSetChanged();
        mkAdapter.notifyDataSetChanged();
        // The total is recomputed because the annual flags just changed, and they decide which
        // annual fees count.
        updateTotalPrice();
    }


    private void openAddProject() {
        // The chosen project returns through the EventsBJAddProjectBean handler below.
        addFragment(new BJAddProjectFragment(), new Bundle());
    }

    //是否存在未报价的项目或配件
    private boolean hasUnquotedItem = false;

    private void submit() {
        // Set by the last updateTotalPrice run; any project, part or counted annual item with an
        // empty fee blocks submission.
        if (hasUnquotedItem) {
            showUnquotedWarning();
            return;
        }

        // The customer counts as unknown only when storeId is empty and tmpUserId is empty or "0".
        // For example, storeId "" with tmpUserId "0" opens the mobile dialog, while storeId ""
        // with tmpUserId "15" submits directly.
        if (TextUtils.isEmpty(storeId) && (TextUtils.isEmpty(tmpUserId) || TextUtils.equals(tmpUserId, "0"))) {
            showMobileInputDialog("", "", "");
        } else {
            createRepairOrder(true);
        }
    }

    private void showUnquotedWarning() {
        // Both buttons only close the warning.
        InfoDialog dialog = new InfoDialog(mainActivity, "当前还有未报价的项目或配件，请检查", "知道了", "", 1);
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showMobileInputDialog(String alias, String mobile, String sex) {
        // Normalises "0" to "" so the temporary id reads as empty from here on.
        tmpUserId = TextUtils.equals(tmpUserId, "0") ? "" : tmpUserId;
        NewUserInfoDialog dialog = new NewUserInfoDialog(mainActivity, alias, mobile, sex);
        dialog.setAnimated(true);
        dialog.show();
        // Clears the flags that block focus and input-method interaction and asks for the soft
        // keyboard, so the fields take typing at once.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.setListener((storeAlias, mobileInput, sexInput, name) -> {
            // If alias, mobile or sex is empty, nothing is sent.
            if (TextUtils.isEmpty(storeAlias) || TextUtils.isEmpty(mobileInput) || TextUtils.isEmpty(sexInput)) return;
            queryMobile(storeAlias, sexInput, mobileInput);
        });
    }

    private void showStoreSelectDialog(MobileBean mbean, String mobile, String alias, String sex) {
        tmpUserId = TextUtils.equals(tmpUserId, "0") ? "" : tmpUserId;
        MergeUserInfoDialog dialog = new MergeUserInfoDialog(mainActivity, mbean, mobile);
        dialog.setAnimated(true);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // A non-empty choice is stored in storeId, on the order and on userInfo before the order
        // is created. An empty choice reopens the mobile dialog with alias and sex kept and the
        // mobile cleared.
        dialog.setListener(s -> {
            if (!TextUtils.isEmpty(s)) {
                storeId = s;
                // Integer.parseInt throws on a non-numeric id.
                repairBean.setUser_store_id(Integer.parseInt(s));
                userInfo.setUser_store_id(s);
                createRepairOrder(true);
            } else {
                showMobileInputDialog(alias, "", sex);
            }
        });
    }

    private void queryMobile(String alias, String sex, String mobile) {
        // On the success path the loading dialog stays up through createTmpUser and
        // createRepairOrder. Every failure branch below dismisses it.
        if (loadingDialog != null) loadingDialog.show();

        HashMap<String, String> bodyParams = new HashMap<>();
        // The lookup sends the car number together with the entered mobile.
        bodyParams.put("car_number", userInfo.getCar_info().getCar_number());
        bodyParams.put("mobile", mobile);

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(MKFinishFragment.this)
                .a("api.workshop.example")
                .b("/store/mobile")
                .b(bodyParams)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // On an exception the stack trace is printed and the loading dialog is
                        // closed, so the user can retry.
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        handleMobileResponse(response, alias, mobile, sex);
                    }
                });
    }

    private void createTmpUser(String alias, String mobile, String sex) {
        HashMap<String, String> bodyParams = new HashMap<>();
        // Shows no loading dialog of its own; it relies on the one opened in queryMobile.
        bodyParams.put("store_alias", alias);
        bodyParams.put("mobile", mobile);
        bodyParams.put("sex", sex);

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(MKFinishFragment.this)
                .a("api.workshop.example")
                .b("/order/order/create_tmpuser")
                .b(bodyParams)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // Failure only prints the stack trace and closes the loading dialog; no
                        // order is created.
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        handleTmpUserResponse(response);
                    }
                });
    }

    private void createRepairOrder(boolean showDialog) {
        // False when called from handleTmpUserResponse, because the dialog is already showing from
        // queryMobile.
        if (showDialog) {
            loadingDialog.show();
        }

        // A copy is used, so annual items appended below never enter subProjects, and each
        // submission rebuilds the list from scratch.
        repairBean.setSub(new ArrayList<>(subProjects));
        if (annualItems != null && annualItems.size() > 0) {
            //加入年检的新增项目
            for (int i = 0; i < annualItems.size(); i++) {
                // Each flagged annual item becomes a self-paid project with its subject, its fee
                // passed in two positions, the literals "0", "1" and 4, an empty parts list and
                // true.
                if (annualItems.get(i).isBool()) {
                    ArrayList<CreateRepairBean.SubBean.PartsBean> part = new ArrayList<>();
                    CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(annualItems.get(i).getSubject(), "0", "1", annualItems.get(i).getFee(), annualItems.get(i).getFee(), 4, part, true);
                    subBean.setSub_nature("自费");
                    repairBean.getSub().add(subBean);
                }
            }
        }
        // An empty store or car id is sent as 0. Integer.valueOf throws on non-numeric text.
        repairBean.setUser_store_id(TextUtils.isEmpty(userInfo.getUser_store_id()) ? 0 : Integer.valueOf(userInfo.getUser_store_id()));
        repairBean.setCar_id(TextUtils.isEmpty(userInfo.getCar_id()) ? 0 : Integer.valueOf(userInfo.getCar_id()));
        repairBean.setTmp_car_id(TextUtils.isEmpty(userInfo.getCar_info().getTmp_car_id()) ? 0 : Integer.valueOf(userInfo.getCar_info().getTmp_car_id()));
        repairBean.setTmp_user_id(userInfo.getTmp_user_id());
        // The price is the displayed total as formatted by updateTotalPrice, for example "310.00".
        repairBean.setPrice(binding.allMoneyText.getText().toString().trim());
        repairBean.setRepair_mileage(userInfo.getCar_info().getCur_mileage());
        repairBean.setMaintain_km(TextUtils.isEmpty(userInfo.getLast_km()) ? "" : userInfo.getLast_km());
        repairBean.setMaintain_time(TextUtils.isEmpty(userInfo.getLast_time()) ? "" : userInfo.getLast_time());

        HashMap<String, String> bodyParams = new HashMap<>();
        // The whole order bean is sent as JSON under "info", together with the seller id from the
        // arguments.
        bodyParams.put("info", new Gson().toJson(repairBean));
        bodyParams.put("seller_info_id", getArguments().getString("seller_info_id"));

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(MKFinishFragment.this)
                .b(bodyParams)
                .a("api.workshop.example")
                .b("/order/create_repair")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        // The loading dialog closes before parsing, so a parse error leaves no
                        // dialog showing.
                        loadingDialog.dismiss();
                        try {
                            // The response is decoded to a string and handed on; any exception
                            // here is only printed.
                            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleOrderResult(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void handleOrderResult(String body) {
        // A code of "200" means success; any other code shows msg as a toast.
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // getString throws JSONException when "code" or "msg" is missing; that exception
                // is only printed below.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // Clears every key the earlier order steps shared, so the next order starts
                    // with no leftover projects, insurance or customer.
                    GlobalDataStore.getInstance().remove("mk_history_is");
                    GlobalDataStore.getInstance().remove("mk_annual_is");
                    GlobalDataStore.getInstance().remove("mk_twoProject_is");
                    GlobalDataStore.getInstance().remove("mk_maintain_is");
                    GlobalDataStore.getInstance().remove("closebean");
                    GlobalDataStore.getInstance().remove("createrepairbean");
                    GlobalDataStore.getInstance().remove("mkHistory");
                    GlobalDataStore.getInstance().remove("mkMaintain");
                    GlobalDataStore.getInstance().remove("mkSelectInsurance");
                    GlobalDataStore.getInstance().remove("mkAnnual");
                    GlobalDataStore.getInstance().remove("car_number");
                    GlobalDataStore.getInstance().remove("mkQuality");
                    GlobalDataStore.getInstance().remove("user_info");

                    FinishOrderBean bean = new Gson().fromJson(body, FinishOrderBean.class);
                    // Tells listeners to refresh the customer with the id, name and portrait from
                    // the response.
                    EventBus.getDefault().post(new EventBusRefreshUser(1, bean.getData().getUser_id(), bean.getData().getName(), bean.getData().getPortrait()));
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", bean.getData().getOrdercode());
                    addFragment(new BJFinishOrderFragment(), bundle);
                    // The finish page is added first, then the stack is popped back to the screen
                    // that started the flow: the market thread for source "seller", otherwise the
                    // licence plate screen.
                    if (TextUtils.equals(getArguments().getString("source"), "seller")) {
                        popToTag(MarketThreadFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        EventBus.getDefault().post(new ToWorkBenchBean("1"));
                    } else {
                        popToTag(LicencePlateFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    }
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleTmpUserResponse(d response) {
        try {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // A new temporary user is accepted only when the response check equals 200, the body
            // is non-empty and it parses into a TmpuserBean.
            if (response.c() == 200 && !TextUtils.isEmpty(body)) {
                TmpuserBean tmpuserBean = CommonHelper.parseResponse(getContext(), response, TmpuserBean.class);
                if (tmpuserBean != null) {
                    // The new id is written to the field, the order and userInfo, so a later
                    // submit skips the mobile dialog.
                    tmpUserId = String.valueOf(tmpuserBean.getData().getTmp_user_id());
                    repairBean.setTmp_user_id(Integer.parseInt(tmpUserId));
                    userInfo.setTmp_user_id(Integer.parseInt(tmpUserId));
                    createRepairOrder(false);
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } else if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    private void handleMobileResponse(d response, String alias, String mobile, String sex) {
        try {
            String body = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

            if (response.c() == 200 && !TextUtils.isEmpty(body)) {
                JSONObject jsonObject = new JSONObject(body);
                String code = jsonObject.getString("code");

                // With code "200", a non-null user_store_id means the customer already exists and
                // the store choice dialog opens; a null one creates a temporary user with the
                // entered details.
                if (TextUtils.equals(code, "200")) {

                    //系统已经存在这个用户---返回用户信息
                    MobileBean mBean = new Gson().fromJson(body, MobileBean.class);
                    if (mBean.getData().getUser_store_id() != null) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        showStoreSelectDialog(mBean, mobile, alias, sex);
                    } else {
                        //当前门店没有该电话号码的用户---------新增用户
                        createTmpUser(alias, mobile, sex);
                    }
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            } else if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddProjectBean bean) {
        // The new project has no fee, so updateTotalPrice marks it unquoted and submit stays
        // blocked until it is priced.
        if (bean.getIs_add() == 1) {
            ArrayList<CreateRepairBean.SubBean.PartsBean> part = new ArrayList<>();
            CreateRepairBean.SubBean subBean = new CreateRepairBean.SubBean(bean.getSubBean().getSubject(), bean.getSubBean().getSubject_id()
                    , bean.getSubBean().getHour(), null, null, 0, part, false);
            subBean.setSub_nature("自费");
            subProjects.add(subBean);

            mkAdapter.setNewData(subProjects);
            binding.projectNumberText.setText(String.format("维修项目(%s)", subProjects.size()));
            otherAdapter.setIndexOffset(subProjects.size());

            otherAdapter.notifyDataSetChanged();

            updateTotalPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddPartsBean bean) {
        if (bean.getIs_add() == 1) {

            bean.getPartsBean().setSub_nature("自费");
            // pos indexes subProjects; it comes from the EventsToBJAddPartsBean handler, which
            // passed it to the parts screen.
            subProjects.get(bean.getPos()).getParts().add(bean.getPartsBean());
            mkAdapter.setNewData(subProjects);

            updateTotalPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsToBJAddPartsBean bean) {
        if (bean.getIs_add() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", bean.getPos());
            // Passes the project index on, so the parts event that comes back targets the same
            // project.
            addFragment(new BJAddPartsFragment(), bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsRefreshPriceBean bean) {
        if (bean.getIs_ref() == 1) {
            updateTotalPrice();
        }
    }


    private void updateTotalPrice() {
        // The total is hour × fee for each priced project, plus fee × count for each priced part,
        // plus the fee of each flagged annual item. For example, a project at 2 h × 50, a part at
        // 30 × 3 and an annual fee of 120 give 100 + 90 + 120 = 310, shown as "310.00".
        double sum = 0;
        boolean hasUnquoted = false;
        for (int i = 0; i < subProjects.size(); i++) {
            // An empty fee marks the row unquoted instead of adding zero; hour and count must
            // parse as numbers, or parseDouble throws.
            if (!TextUtils.isEmpty(subProjects.get(i).getFee())) {
                sum = add2(sum, multiply2(Double.parseDouble(subProjects.get(i).getHour()), Double.parseDouble(subProjects.get(i).getFee())));
            } else {
                hasUnquoted = true;
            }
            for (int j = 0; j < subProjects.get(i).getParts().size(); j++) {
                if (!TextUtils.isEmpty(subProjects.get(i).getParts().get(j).getFee())) {
                    sum = add2(sum, multiply2(Double.parseDouble(subProjects.get(i).getParts().get(j).getFee()), Double.parseDouble(subProjects.get(i).getParts().get(j).getCount())));
                } else {
                    hasUnquoted = true;
                }
            }
        }

        if (annualItems != null) {
            for (int i = 0; i < annualItems.size(); i++) {
                // Only flagged annual items count, so in editing mode, where flags are false,
                // annual fees are left out.
                if (annualItems.get(i).isBool()) {
                    if (!TextUtils.isEmpty(annualItems.get(i).getFee())) {
                        sum = add2(sum, Double.parseDouble(annualItems.get(i).getFee()));
                    } else {
                        hasUnquoted = true;
                    }
                }
            }
        }
        // Stored for submit to check before any network call.
        hasUnquotedItem = hasUnquoted;
        // Locale.US keeps a dot as the decimal separator on every device, since this text is sent
        // as the order price.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        binding.allMoneyText.setText(df.format(sum));
    }


    /**
     * Going through Double.toString gives exact decimal addition. For example, 0.1 + 0.2 yields
     * 0.3 instead of the plain double result 0.30000000000000004.
     */
    public double add2(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();

    }

    /**
     * Same approach as add2 for products. For example, 1.1 × 3 yields 3.3 instead of
     * 3.3000000000000003.
     */
    public double multiply2(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.multiply(bd2).doubleValue();
    }


}
