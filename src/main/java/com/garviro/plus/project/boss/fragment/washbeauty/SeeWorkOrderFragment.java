/*
 * Shows one work order fetched from the server and lets the user switch into an edit mode where
 * service subjects and parts can be changed, added or removed, saved, and then settled or sent out
 * of the factory. loadData reads the arguments and calls loadOrderDetail;
 * handleOrderDetailResponse parses the body into orderDetail, and bindOrderDetail fills the views
 * and picks the buttons from the order status. The subject and parts lists inside orderDetail are
 * shared state: edit adapters, value dialogs and the event-bus handler change them in place, and
 * buildSubPartsJson serializes them for saving. orderDetail must be loaded before any edit, settle
 * or event-bus action, because those paths read it directly.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.JscSeeWorkorderBinding;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.CarStuffAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.EditCarStuffAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.EditWashProjAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SeeOrderProjectAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.ConfirmPriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.EditSubPartsBean;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.garviro.plus.project.boss.fragment.ait.CloseAccountsFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.ModifyDataDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SeeWorkOrderFragment extends BaseFragment {

    /**
     * Inflated in createContentView, so no view work can run before that call.
     */
    private JscSeeWorkorderBinding binding;
    /**
     * View-mode adapter, rebuilt on each showSubjects call. In edit mode showEditableSubjects puts
     * an edit adapter on the same RecyclerView.
     */
    private SeeOrderProjectAdapter subjectAdapter;
    private CarStuffAdapter partsAdapter;
    /**
     * Created only when edit mode is entered. onMainEventBus dereferences it, so add events need
     * edit mode to have been opened first.
     */
    private EditWashProjAdapter editSubjectAdapter;
    private EditCarStuffAdapter editPartsAdapter;
    /**
     * Replaced by a new Gson object on each successful detail response. Its subject and parts
     * lists are the same objects the edit adapters display and mutate.
     */
    private OrderDetailBean orderDetail;
    private String orderCode = "";
    /**
     * Optional argument, "" when absent, passed on unchanged to CloseAccountsFragment and
     * SuccPageFragment.
     */
    private String flag = "";
    /**
     * Parsed from the order's status string in bindOrderDetail. onSettleClick acts only for 0 and
     * 2.
     */
    private int orderStatus = 0;
    /**
     * When true, the submit button saves the edited lists instead of opening settlement.
     */
    private boolean editMode = false;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the base class attaches the returned root. Clicks are
        // wired only after binding exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_see_workorder, container, false);
        initClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        // Returns the fragment itself, the same object each request chain below passes into its
        // first a(...) call.
        return SeeWorkOrderFragment.this;
    }


    /**
     * throttleFirst(1, SECONDS) keeps the first click and drops the rest for one second; taps at 0
     * ms and 300 ms fire once. Handlers touch views, so results are observed on the main thread.
     */
    private void initClicks() {
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> popBack());
        RxView.clicks(binding.editButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> setEditMode(true));
        RxView.clicks(binding.submitButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> onSettleClick());
        RxView.clicks(binding.addProjectButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> openAddProject());
        RxView.clicks(binding.addGoodsButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> openAddNewGoods());
    }


    /**
     * Opens with an empty bundle. The chosen subject comes back through onMainEventBus with flag
     * "0".
     */
    private void openAddProject() {
        Bundle bundle = new Bundle();
        addFragment(new AddProjectFragment(), bundle);
    }

    /**
     * The chosen goods come back through onMainEventBus with any flag other than "0".
     */
    private void openAddNewGoods() {
        Bundle bundle = new Bundle();
        addFragment(new AddNewGoodsFragment(), bundle);
    }


    /**
     * Toggles the header, the add buttons and the submit label between view and edit layouts.
     * INVISIBLE on the edit button keeps its space in the layout.
     */
    private void setEditMode(boolean editable) {
        editMode = editable;
        binding.submitButton.setText(editable ? "确认" : "结算");
        binding.editButton.setVisibility(editable ? View.INVISIBLE : View.VISIBLE);
        binding.viewModeLayout.setVisibility(editable ? View.GONE : View.VISIBLE);
        binding.viewModeSection.setVisibility(editable ? View.GONE : View.VISIBLE);
        binding.addProjectButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.addGoodsButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        // In edit mode the parts section stays visible even with zero parts; in view mode it shows
        // only if at least one part exists. orderDetail must be non-null here.
        binding.partsLayout.setVisibility(editable || orderDetail.getData().getParts().size() > 0 ? View.VISIBLE : View.GONE);
        // Entering edit mode gives the edit adapters the very list objects held by orderDetail.
        // Leaving edit mode does not restore the view adapters here; the reload path rebinds them
        // through showSubjects and showParts.
        if (editable) {
            showEditableSubjects(orderDetail.getData().getSubject());
            showEditableParts(orderDetail.getData().getParts());
        }
    }


    /**
     * For status 0, edit mode saves and view mode opens settlement with price, code, flag, car
     * number and type "2". For status 2, it submits departure. Any other status does nothing.
     */
    private void onSettleClick() {
        if (orderStatus == 0) {
            if (editMode) {
                saveSubParts();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("money", orderDetail.getData().getOrder_info().getPrice());
                bundle.putString("ordercode", orderCode);
                bundle.putString("flag", flag);
                bundle.putString("type", "2");
                bundle.putString("carnum", orderDetail.getData().getOrder_info().getCar_number());
                addFragment(new CloseAccountsFragment(), bundle);
            }
        } else if (orderStatus == 2) {
            // JSONObject.put throws the checked JSONException, which is why this try block is
            // needed. The plan text sent is {"day":"","km":""}.
            try {
                JSONObject out_plan_text_json = new JSONObject();
                out_plan_text_json.put("day", "");
                out_plan_text_json.put("km", "");
                submitOutFactory("", "", out_plan_text_json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loading dialog first. Each callback below dismisses it, so it is closed whether
     * the call fails or returns.
     */
    private void submitOutFactory(String outKm, String outPlan, String outPlanText) {
        loadingDialog.show();
        HashMap<String, String> body = new HashMap<>();
        putNonNull(body, "ordercode", orderCode);
        putNonNull(body, "out_km", outKm);
        putNonNull(body, "out_plan", outPlan);
        putNonNull(body, "out_plan_text", outPlanText);
        putNonNull(body, "extra", "");

        // On failure the exception is only printed, with no toast. On a reply,
        // handleOutFactoryResponse decides between the success page and a message.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(SeeWorkOrderFragment.this).a("api.workshop.example").b("/order/out_factory")
                .b(body)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c apiRequest, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c apiRequest, com.alibaba.cloudapi.sdk.d.d apiResponse) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        handleOutFactoryResponse(apiResponse);
                    }
                });
    }


    /**
     * forceLoading false is the first load and drives the StateLayout loading, error and content
     * states. true is the reload after a save: the dialog saveSubParts opened is dismissed and
     * edit mode is left.
     */
    private void loadOrderDetail(String orderCode, boolean forceLoading) {
        if (!forceLoading) stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("ordercode", orderCode);
        map.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(SeeWorkOrderFragment.this).a("api.workshop.example").b("/order/order_detail")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c apiRequest, Exception e) {
                        // A failed first load shows the error state. A failed reload just closes
                        // the dialog and keeps the current screen.
                        if (!forceLoading) stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        else if (loadingDialog != null) loadingDialog.dismiss();
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c apiRequest, com.alibaba.cloudapi.sdk.d.d apiResponse) {
                        // The state switches before the body is parsed, so content shows even if
                        // parsing then fails.
                        if (!forceLoading) stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        else {
                            if (loadingDialog != null) loadingDialog.dismiss();
                            // Runs before handleOrderDetailResponse, so its parts check reads the
                            // previous orderDetail. showParts then sets the final parts visibility
                            // from the new data.
                            setEditMode(false);
                        }
                        handleOrderDetailResponse(apiResponse);
                    }
                });
    }


    /**
     * The JSON is built from orderDetail's current lists, so all in-place edits and deletes are
     * included. The loading dialog stays open until handleSubPartsResponse reloads or reports
     * failure.
     */
    private void saveSubParts() {
        loadingDialog.show();
        String subpartsJson = buildSubPartsJson();
        HashMap<String, String> map = new HashMap<>();
        // Reads the code from the arguments again; it is the same value loadData stored in
        // orderCode.
        map.put("ordercode", getArguments().getString("ordercode"));
        map.put("info", subpartsJson);
        map.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(SeeWorkOrderFragment.this).a("api.workshop.example").b("/order/wash_sub_parts")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c apiRequest, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                    }

                    @Override
                    public void a(c apiRequest, com.alibaba.cloudapi.sdk.d.d apiResponse) {
                        // Does not dismiss the dialog. On success the forced reload closes it;
                        // every other outcome is handled inside handleSubPartsResponse.
                        handleSubPartsResponse(apiResponse);
                    }
                });
    }


    @Override
    public void loadData() {
        super.loadData();
        flag = getArguments().containsKey("flag") ? getArguments().getString("flag") : "";
        orderCode = getArguments().getString("ordercode");
        loadOrderDetail(orderCode, false);
    }


    private void bindOrderDetail(OrderDetailBean orderDetail) {
        // A non-numeric status throws NumberFormatException. handleOrderDetailResponse catches it,
        // which leaves the rest of the view unbound.
        orderStatus = Integer.parseInt(orderDetail.getData().getOrder_info().getStatus());
        // TextUtils.isEmpty covers both null and "". Without a car number, the car block is hidden
        // and its fields are not set.
        if (TextUtils.isEmpty(orderDetail.getData().getOrder_info().getCar_number())) {
            binding.carInfoLayout.setVisibility(View.GONE);
            binding.carInfoSection.setVisibility(View.GONE);
        } else {
            binding.carInfoLayout.setVisibility(View.VISIBLE);
            binding.carInfoSection.setVisibility(View.VISIBLE);
            binding.carNumberText.setText(orderDetail.getData().getOrder_info().getCar_number());
            binding.vinText.setText(String.format("VIN：%s", orderDetail.getData().getOrder_info().getVIN()));
            ImageLoader.getInstance().loadImage(orderDetail.getData().getOrder_info().getBrand_img(), binding.brandImage, true);
        }


        binding.nameText.setText(String.format("姓名：%s", orderDetail.getData().getOrder_info().getStore_alias()));
        binding.phoneText.setText(String.format("电话：%s", orderDetail.getData().getOrder_info().getMobile()));
        binding.descriptionText.setText(String.format("需求描述：%s", orderDetail.getData().getOrder_info().getDescription()));

        showSubjects(orderDetail.getData().getSubject());
        showParts(orderDetail.getData().getParts());

        // Status 1 or 4 hides both actions, 0 allows editing and labels submit "结算", and 2 labels
        // it "出厂". Other values leave the buttons as they were.
        if (orderStatus == 1 || orderStatus == 4) {
            binding.editButton.setVisibility(View.INVISIBLE);
            binding.submitButton.setVisibility(View.GONE);
        } else if (orderStatus == 0) {
            binding.editButton.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.submitButton.setText("结算");
        } else if (orderStatus == 2) {
            binding.editButton.setVisibility(View.INVISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.submitButton.setText("出厂");
        }
    }


    /**
     * Creates a new adapter and layout manager on each call, so reloads replace the previous
     * bindings rather than updating them.
     */
    private void showSubjects(List<OrderDetailBean.DataBean.SubjectBean> subjects) {
        subjectAdapter = new SeeOrderProjectAdapter(R.layout.fragment_jsc_project_item, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.subjectRecycler.setLayoutManager(layoutManager);
        binding.subjectRecycler.setHasFixedSize(true);
        binding.subjectRecycler.setAdapter(subjectAdapter);
        binding.subjectRecycler.setNestedScrollingEnabled(false);
        subjectAdapter.setNewData(subjects);
    }

    /**
     * The adapter is created only when at least one part exists. With an empty list the section is
     * hidden and the RecyclerView keeps its previous adapter.
     */
    private void showParts(List<OrderDetailBean.DataBean.PartsBean> parts) {
        if (parts.size() > 0) {
            binding.partsLayout.setVisibility(View.VISIBLE);
            partsAdapter = new CarStuffAdapter(R.layout.fragment_jsc_project_item, null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.partsRecycler.setLayoutManager(layoutManager);
            binding.partsRecycler.setHasFixedSize(true);
            binding.partsRecycler.setAdapter(partsAdapter);
            binding.partsRecycler.setNestedScrollingEnabled(false);
            partsAdapter.setNewData(parts);
        } else {
            binding.partsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener closes over the same list object orderDetail holds, so removing an item here
     * also removes it from what buildSubPartsJson sends.
     */
    private void showEditableSubjects(List<OrderDetailBean.DataBean.SubjectBean> subjects) {
        editSubjectAdapter = new EditWashProjAdapter(R.layout.fragment_jsc_repair_edit_project_item, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.subjectRecycler.setLayoutManager(layoutManager);
        binding.subjectRecycler.setHasFixedSize(true);
        binding.subjectRecycler.setNestedScrollingEnabled(false);
        binding.subjectRecycler.setAdapter(editSubjectAdapter);
        // clickedId is passed through unchanged. editSubject treats 0 as hours and any other value
        // as the fee.
        editSubjectAdapter.setListener(new EditWashProjAdapter.ItemActionListener() {
            @Override
            public void onItemClick(OrderDetailBean.DataBean.SubjectBean subject, int clickedId) {
                editSubject(subject, clickedId);
            }

            @Override
            public void onDelete(OrderDetailBean.DataBean.SubjectBean subject) {
                // Removes the item from the shared list, then resets the adapter to redraw it.
                subjects.remove(subject);
                editSubjectAdapter.setNewData(subjects);
            }
        });
        editSubjectAdapter.setNewData(subjects);
    }

    /**
     * Works like showEditableSubjects. Deletes here change orderDetail's parts list directly.
     */
    private void showEditableParts(List<OrderDetailBean.DataBean.PartsBean> parts) {
        editPartsAdapter = new EditCarStuffAdapter(R.layout.fragment_jsc_repair_edit_project_item, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.partsRecycler.setLayoutManager(layoutManager);
        binding.partsRecycler.setHasFixedSize(true);
        binding.partsRecycler.setNestedScrollingEnabled(false);
        binding.partsRecycler.setAdapter(editPartsAdapter);
        editPartsAdapter.setNewData(parts);
        editPartsAdapter.setListener(new EditCarStuffAdapter.CarStuffActionListener() {
            @Override
            public void onEditClick(OrderDetailBean.DataBean.PartsBean partsBean, int clickedId) {
                editPart(partsBean, clickedId);
            }

            @Override
            public void onDeleteClick(OrderDetailBean.DataBean.PartsBean partsBean) {
                parts.remove(partsBean);
                editPartsAdapter.setNewData(parts);
            }
        });
        editPartsAdapter.setNewData(parts);
    }


    /**
     * Binds only when c() is 200, the decoded body is non-empty, and its "code" reads as "200".
     * Android's getString coerces a numeric 200 to "200", so that also matches. Any exception is
     * printed and the screen keeps its old data.
     */
    private void handleOrderDetailResponse(com.alibaba.cloudapi.sdk.d.d apiResponse) {
        try {
            String r_json = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (apiResponse.c() == 200 && !TextUtils.isEmpty(r_json)) {
                String requestCode = new JSONObject(r_json).getString("code");
                if (TextUtils.equals(requestCode, "200")) {
                    // A fresh object replaces orderDetail. Edit adapters still holding the old
                    // lists are detached from it until edit mode is entered again.
                    orderDetail = new Gson().fromJson(r_json, OrderDetailBean.class);
                    bindOrderDetail(orderDetail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On code "200", the success page is added with the order's car number and code, then this
     * fragment is popped, in that order. A different code toasts the server's "msg". A non-200 c()
     * or empty body does nothing visible.
     */
    private void handleOutFactoryResponse(com.alibaba.cloudapi.sdk.d.d apiResponse) {
        try {
            String r_json = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (apiResponse.c() == 200 && !TextUtils.isEmpty(r_json)) {
                JSONObject jsonObject = new JSONObject(r_json);
                if (jsonObject.getString("code").equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "wash");
                    bundle.putString("outFactorySucc", "outFactorySucc");
                    bundle.putString("carnum", orderDetail.getData().getOrder_info().getCar_number());
                    bundle.putString("ordercode", orderDetail.getData().getOrder_info().getOrdercode());
                    bundle.putString("flag", flag);
                    addFragment(new SuccPageFragment(), bundle);
                    popBack();
                } else {
                    ToastUtil2.showToast(mainActivity, jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Success reloads with forceLoading true, which closes the dialog and leaves edit mode. A
     * non-200 code, a bad c() or empty body, and any exception each close the dialog and toast a
     * message.
     */
    private void handleSubPartsResponse(d apiResponse) {
        try {
            String r_json = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (apiResponse.c() == 200 && !TextUtils.isEmpty(r_json)) {
                String requestCode = new JSONObject(r_json).getString("code");
                if (TextUtils.equals(requestCode, "200")) {
                    loadOrderDetail(orderCode, true);
                } else {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtil2.showToast(mainActivity, new JSONObject(r_json).getString("msg"));
                }
            } else {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "保存失败,请重试...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastUtil2.showToast(mainActivity, "保存失败,请重试...");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> eventbus_code) {
        LogStub.logDebug("收到eventbus回调：" + eventbus_code);
        if (eventbus_code.get("flag").equals("0")) {
            EditSubPartsBean.SubjectBean subjectBean = new Gson().fromJson(eventbus_code.get("info"), EditSubPartsBean.SubjectBean.class);
            List<OrderDetailBean.DataBean.SubjectBean> subjectBeanList = orderDetail.getData().getSubject();
            OrderDetailBean.DataBean.SubjectBean addSubject = new OrderDetailBean.DataBean.SubjectBean();
            addSubject.setSubject(subjectBean.getSubject());
            addSubject.setHour(subjectBean.getHour());
            addSubject.setFee(subjectBean.getFee());
            addSubject.setId(String.valueOf(subjectBean.getId()));
            // The actual fee starts equal to the listed fee, and sub_nature is fixed to "自费" for
            // every added subject.
            addSubject.setReality_fee(subjectBean.getFee());
            addSubject.setFee(subjectBean.getFee());
            addSubject.setSub_nature("自费");
            addSubject.setSubject_id(String.valueOf(subjectBean.getSubject_id()));


            // Appending to the same list the edit adapter shows is why notifyDataSetChanged alone
            // is enough to display it.
            subjectBeanList.add(addSubject);
            orderDetail.getData().setSubject(subjectBeanList);
            editSubjectAdapter.notifyDataSetChanged();
        } else {
            ConfirmPriceBean.PartsBean partsBean = new Gson().fromJson(eventbus_code.get("info"), ConfirmPriceBean.PartsBean.class);
            List<OrderDetailBean.DataBean.PartsBean> parts = orderDetail.getData().getParts();
            OrderDetailBean.DataBean.PartsBean addParts = new OrderDetailBean.DataBean.PartsBean();
            addParts.setCname(partsBean.getCname());
            addParts.setCount(String.valueOf(partsBean.getCount()));
            addParts.setFee(partsBean.getFee());
            // New parts get id "0", which buildSubPartsJson later parses to the int 0.
            addParts.setId("0");
            addParts.setReality_fee(partsBean.getReality_fee());
            addParts.setParts_id(String.valueOf(partsBean.getParts_id()));

            parts.add(addParts);
            orderDetail.getData().setParts(parts);
            editPartsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Type 0 edits the hour value; any other type edits the fee and copies the same value into the
     * actual fee, so both stay equal.
     */
    private void editSubject(OrderDetailBean.DataBean.SubjectBean subject, int type) {
        String title = type == 0 ? "工时" : "工时费";
        String value = type == 0 ? subject.getHour() : subject.getFee();
        ModifyDataDialog modifyDialog = new ModifyDataDialog(mainActivity, title, value, type == 1);
        modifyDialog.setAnimated(false);
        modifyDialog.show();
        // let the dialog's input take focus and bring up the keyboard
        modifyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        modifyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Changes the bean in place inside the shared list, so the next save includes the new
        // value without copying it anywhere else.
        modifyDialog.setListener((value1) -> {
            if (type == 0) subject.setHour(value1);
            else {
                subject.setFee(value1);
                subject.setReality_fee(value1);
            }
            editSubjectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Type 0 edits the count; any other type edits the unit price and mirrors it into the actual
     * fee.
     */
    private void editPart(OrderDetailBean.DataBean.PartsBean part, int type) {
        String title = type == 0 ? "数量" : "单价";
        String value = type == 0 ? part.getCount() : part.getFee();
        ModifyDataDialog modifyDialog = new ModifyDataDialog(mainActivity, title, value, type == 1);
        modifyDialog.setAnimated(false);
        modifyDialog.show();
        modifyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        modifyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        modifyDialog.setListener((value1) -> {
            if (type == 0) part.setCount(value1);
            else {
                part.setFee(value1);
                part.setReality_fee(value1);
            }
            editPartsAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Copies each part and subject into the EditSubPartsBean types. The id, parts_id and
     * subject_id strings are parsed to int, so "15" becomes 15, while counts, hours and fees stay
     * strings.
     */
    private String buildSubPartsJson() {
        List<EditSubPartsBean.PartsBean> partsBeans = new ArrayList<>();
        for (int i = 0, size = orderDetail.getData().getParts().size(); i < size; i++) {
            OrderDetailBean.DataBean.PartsBean dataBean = orderDetail.getData().getParts().get(i);
            EditSubPartsBean.PartsBean partsBean = new EditSubPartsBean.PartsBean();
            partsBean.setCname(dataBean.getCname());
            partsBean.setCount(dataBean.getCount());
            partsBean.setFee(dataBean.getFee());
            partsBean.setId(Integer.parseInt(dataBean.getId()));
            partsBean.setReality_fee(dataBean.getReality_fee());
            partsBean.setParts_id(Integer.parseInt(dataBean.getParts_id()));
            partsBeans.add(partsBean);
        }

        List<EditSubPartsBean.SubjectBean> subjectBeans = new ArrayList<>();
        for (int i = 0, size = orderDetail.getData().getSubject().size(); i < size; i++) {
            OrderDetailBean.DataBean.SubjectBean dataBean = orderDetail.getData().getSubject().get(i);
            EditSubPartsBean.SubjectBean subjectItem = new EditSubPartsBean.SubjectBean();
            subjectItem.setFee(dataBean.getFee());
            subjectItem.setHour(dataBean.getHour());
            subjectItem.setId(Integer.parseInt(dataBean.getId()));
            subjectItem.setReality_fee(dataBean.getReality_fee());
            // Every subject is sent with sub_type 1, whatever its source.
            subjectItem.setSub_type(1);
            subjectItem.setSubject(dataBean.getSubject());
            subjectItem.setSubject_id(Integer.parseInt(dataBean.getSubject_id()));
            subjectBeans.add(subjectItem);
        }

        EditSubPartsBean editSubPartsBean = new EditSubPartsBean();
        editSubPartsBean.setParts(partsBeans);
        editSubPartsBean.setSubject(subjectBeans);

        // Gson serializes the whole bean into the single string that saveSubParts sends under
        // "info".
        return new Gson().toJson(editSubPartsBean);
    }


}
