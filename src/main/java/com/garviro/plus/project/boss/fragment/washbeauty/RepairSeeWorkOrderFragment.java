/*
 * Shows one repair work order and lets the user edit its repair project rows, extra-fee rows and
 * parts rows, then send the edited lists back to the server. loadData fills the nature options and
 * starts two requests: one for the order detail and one for the other-project catalogue.
 * handleOrderDetail parses the detail into orderDetail, and bindOrderInfo renders it and attaches
 * three adapters to the same lists that orderDetail holds. Rows are added through search dialogs
 * or by voice, are edited in place through small dialogs, and are inserted into or removed from
 * those shared lists before the adapter is notified. Adding, editing or saving needs orderDetail
 * to be set first; a successful save posts an EventBus message and pops the fragment.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.JscRepairSeeOrderBinding;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.RepairOtherProjAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.RepairPartsAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.RepairProjectAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.EditSubPartsBean;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchPartsBean;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchSubBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.widget.dialog.ModifyDataDialog;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.garviro.plus.project_base_config.widget.dialog.SearchPartsDialog;
import com.garviro.plus.project_base_config.widget.dialog.SearchSubjectDialog;
import com.garviro.plus.project_base_config.widget.time.OptionPicker;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Owns the order being edited in orderDetail; every list shown on screen is a live view of one of
 * orderDetail's lists, so a change made through any path is what save later serialises.
 */
public class RepairSeeWorkOrderFragment extends BaseFragment {

    /**
     * Set in createContentView before bindListeners runs; every view lookup in this class goes
     * through it.
     */
    private JscRepairSeeOrderBinding binding;
    //维修项目/另费项目
    private RepairProjectAdapter projectAdapter;
    private RepairOtherProjAdapter otherProjAdapter;
    //配件信息
    private RepairPartsAdapter partsAdapter;
    /**
     * Null until a detail response passes every check in handleOrderDetail; adding, editing and
     * saving all read it without a null check.
     */
    private OrderDetailBean orderDetail;
    /**
     * Filled by initSubNatures in loadData and shared by both nature pickers, which read the
     * chosen entry back by its index.
     */
    private ArrayList<String> subNatures;

    /**
     * Set to 0, 1 or 2 by the voice buttons and by the pickers' onConfirm, then read once in
     * showRecognitionDialog when a voice result arrives.
     */
    private int pickMode = 0;//0维修项目 1配件 2其他项目
    /**
     * Catalogue stored by handleOtherSubs. It stays null until that request succeeds and is handed
     * as-is to every SearchSubjectDialog.
     */
    private SearchSubBean searchSubBean;

    /**
     * Inflates the layout and attaches the click listeners before returning the root. The binding
     * must exist before bindListeners runs, because bindListeners reads its views.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_repair_see_order, container, false);
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Returns the fragment itself; the request chains below also pass this same instance into
     * their builder.
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Every button goes through RxView with throttleFirst(1, SECONDS), so only the first tap
     * within each one-second window reaches the handler. For example, taps at 0.0 s, 0.4 s and 1.2
     * s fire at 0.0 s and 1.2 s.
     */
    private void bindListeners() {
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        RxView.clicks(binding.saveButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> save());
        RxView.clicks(binding.projectVoiceButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> startVoiceInput(0));
        RxView.clicks(binding.partsVoiceButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> startVoiceInput(1));
        RxView.clicks(binding.otherVoiceButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> startVoiceInput(2));
        // The project and other-fee add buttons share type 0 and differ only by sub_type: "0"
        // routes the chosen subject into getSubject() and "4" into getOther_sub().
        RxView.clicks(binding.addProjectButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showAddItemDialog(0,"0"));
        // Type 1 always opens the parts picker, so the empty sub_type passed here is ignored.
        RxView.clicks(binding.addPartsButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showAddItemDialog(1,""));
        RxView.clicks(binding.addOtherButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showAddItemDialog(0,"4"));
        // Hides the keyboard on both ACTION_DOWN and ACTION_MOVE. It returns false so the scroll
        // view still gets the event and scrolls as usual.
        binding.scrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                //隐藏软键盘
                case MotionEvent.ACTION_DOWN:
                    hideKeyboard(getActivity());
                    break;
                //隐藏软键盘
                case MotionEvent.ACTION_MOVE:
                    hideKeyboard(getActivity());
                    break;
            }
            return false;
        });
    }

    /**
     * Saving does no local checks; it goes straight to the network submit.
     */
    private void save() {
        submitEditSubParts();
    }

    /**
     * 开始语音输入
     */
    private void startVoiceInput(int type) {
        // pickMode is stored before the permission request, so the voice result handler later
        // knows which list the spoken name is for.
        pickMode = type;
        if (type == 0)
            startRecognition("按住说出你想要添加的项目名称","0");
        else if (type == 1)
            startRecognition("按住说出你想要添加的配件名称","");
        else if (type == 2)
            startRecognition("按住说出你想要添加的其他项目名称","4");
    }
    /**
     * 展示搜索添加条目的对话框
     */
    private void showAddItemDialog(int type,String sub_type) {
        // Type 0 covers both project lists; the sub_type decides which one showProjectPicker adds
        // to.
        if (type == 0) {
            showProjectPicker("",sub_type);
            return;
        }
        showPartPicker("");
    }

    /**
     *  添加一个项目
     */
    private void addSubjectItem(SearchSubBean.DataBean data,String sub_type) {
        // Picks the target list by sub_type: "0" selects getSubject() and any other value selects
        // getOther_sub(). The add buttons and voice paths only pass "0" or "4".
        List<OrderDetailBean.DataBean.SubjectBean> subjects;
        if (TextUtils.equals(sub_type,"0"))
            subjects = orderDetail.getData().getSubject();
        else
            subjects = orderDetail.getData().getOther_sub();
        // The new row copies fee, hour, subject id and name from the catalogue entry. It takes id
        // "0" and nature "自费", and its real fee equals its fee.
        OrderDetailBean.DataBean.SubjectBean bean = new OrderDetailBean.DataBean.SubjectBean();
        bean.setFee(data.getFee());
        bean.setHour(data.getHour());
        bean.setId("0");
        bean.setSubject_id(data.getSubject_id());
        bean.setSubject(data.getName());
        bean.setReality_fee(data.getFee());
        bean.setSub_nature("自费");
        bean.setSub_type(sub_type);
        // Inserting at index 0 puts the newest row first. The same list object is then set back on
        // orderDetail and on the adapter, so adapter and order stay in step.
        subjects.add(0, bean);
        if (TextUtils.equals(sub_type,"0")) {
            orderDetail.getData().setSubject(subjects);
            projectAdapter.setNewData(subjects);
        }
        else {
            orderDetail.getData().setOther_sub(subjects);
            otherProjAdapter.setNewData(subjects);
            // The scroll is posted to the main thread's queue so it runs after the adapter's
            // pending layout work. It only scrolls to the bottom while the extra-fee list has
            // three or fewer rows.
            new Handler().post(() -> {
                if (subjects.size() <= 3)
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
            });
        }
    }

    /**
     * 添加一个配件
     */
    private void addPartItem(SearchPartsBean.DataBean data) {
        // Catalogue data gives only the name. Count, fee and real fee start at "1", nature at
        // "自费", and id, order_subject_id and parts_id at "0", which buildEditJson later parses to
        // the integer 0.
        List<OrderDetailBean.DataBean.PartsBean> parts = orderDetail.getData().getParts();
        OrderDetailBean.DataBean.PartsBean bean = new OrderDetailBean.DataBean.PartsBean();
        bean.setCname(data.getName());
        bean.setCount("1");
        bean.setFee("1");
        bean.setId("0");
        bean.setOrder_subject_id("0");
        bean.setSub_nature("自费");
        bean.setReality_fee("1");
        bean.setParts_id("0");
        // The new part goes to the top of the shared parts list, and the adapter is handed that
        // same list.
        parts.add(0, bean);
        orderDetail.getData().setParts(parts);
        //更新配件列表
        partsAdapter.setNewData(parts);
    }

    /**
     * 获取工单详情
     */
    private void requestOrderDetail() {
        // The loading state stays until the request fails or returns. A response shows content
        // only once the order detail has been bound.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        // The order code comes from the fragment arguments under "ordercode" and is sent along
        // with an empty "extra" value.
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("ordercode", this.getArguments().getString("ordercode"));
        stringStringMap.put("extra", "");
        // The anonymous callback's overload that takes an Exception prints it and shows the error
        // state; the overload that takes the response hands it to handleOrderDetail.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.workshop.example").b("/order/order_detail").b(stringStringMap).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                handleOrderDetail(response);
                // handleOrderDetail sets orderDetail only after every check passes, so this null
                // test decides between content and error.
                stateLayout.show(orderDetail != null ? StateLayout.StateLayoutType.ShowContentState : StateLayout.StateLayoutType.ErrorState);
            }
        });
    }

    /**
     * 获取其他项目内容
     */
    private void requestOtherSubs() {
        // This request runs alongside requestOrderDetail with no ordering between the two. A
        // failure only prints the exception and leaves searchSubBean unchanged.
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.workshop.example").b("/order/other_sub").b(stringStringMap).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(c request, d response) {
                handleOtherSubs(response);
            }
        });
    }

    /**
     * 上报编辑的配件
     */
    private void submitEditSubParts() {
        // The loading dialog is dismissed in both callbacks, whether the request fails or returns,
        // before anything else happens.
        loadingDialog.show();
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("extra", "");
        // The order code is read from the loaded detail, not from the arguments, and the edited
        // rows go in "info" as the JSON built by buildEditJson.
        stringStringMap.put("ordercode",orderDetail.getData().getOrder_info().getOrdercode());
        stringStringMap.put("info",buildEditJson());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.workshop.example").b("/order/edit_sub_parts").b(stringStringMap).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // A failed submit is logged only; the fragment stays open with the edits intact so
                // the user can save again.
                DebugLog.logError("repairdev", "requestEditSubParts->请求失败!");
            }

            @Override
            public void a(c request, d response) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                handleEditResult(response);
            }
        });
    }

    /**
     * Builds the request body from the current rows of all three lists. Parts become PartsBean
     * entries, and project and extra-fee rows both land in one subject array, with project rows
     * first.
     */
    private String buildEditJson() {
        List<EditSubPartsBean.PartsBean> partsBeans = new ArrayList<>();
        int partSize = orderDetail.getData().getParts().size();
        for (int i = 0;i < partSize;i ++) {
            OrderDetailBean.DataBean.PartsBean part = orderDetail.getData().getParts().get(i);
            EditSubPartsBean.PartsBean bean = new EditSubPartsBean.PartsBean();
            bean.setCname(part.getCname());
            bean.setCount(part.getCount());
            bean.setFee(part.getFee());
            // Ids arrive as strings and are sent as integers. A row added locally carries "0", so
            // it goes out as id 0.
            bean.setId(Integer.parseInt(part.getId()));
            bean.setReality_fee(part.getReality_fee());
            bean.setSub_nature(part.getSub_nature());
            bean.setParts_id(Integer.parseInt(part.getParts_id()));
            partsBeans.add(bean);
        }
        List<EditSubPartsBean.SubjectBean> subjectBeans = new ArrayList<>();
        int subjectSize = orderDetail.getData().getSubject().size();
        for (int i = 0;i < subjectSize;i ++) {
            OrderDetailBean.DataBean.SubjectBean subject = orderDetail.getData().getSubject().get(i);
            EditSubPartsBean.SubjectBean bean = new EditSubPartsBean.SubjectBean();
            bean.setFee(subject.getFee());
            bean.setHour(subject.getHour());
            bean.setId(Integer.parseInt(subject.getId()));
            bean.setReality_fee(subject.getReality_fee());
            // An empty sub_type is sent as 0. For example, an extra-fee row added with sub_type
            // "4" is sent as 4, which is how the two kinds stay apart inside the shared subject
            // array.
            bean.setSub_type(TextUtils.isEmpty(subject.getSub_type()) ? 0 : Integer.parseInt(subject.getSub_type()));
            bean.setSub_nature(subject.getSub_nature());
            bean.setSubject(subject.getSubject());
            bean.setSubject_id(Integer.parseInt(subject.getSubject_id()));
            subjectBeans.add(bean);
        }
        // Extra-fee rows are appended after the project rows into the same subjectBeans list, not
        // into a separate field.
        int otherSubSize = orderDetail.getData().getOther_sub().size();
        for (int i = 0;i < otherSubSize;i ++) {
            OrderDetailBean.DataBean.SubjectBean otherSub = orderDetail.getData().getOther_sub().get(i);
            EditSubPartsBean.SubjectBean bean = new EditSubPartsBean.SubjectBean();
            bean.setFee(otherSub.getFee());
            bean.setHour(otherSub.getHour());
            bean.setId(Integer.parseInt(otherSub.getId()));
            bean.setReality_fee(otherSub.getReality_fee());
            bean.setSub_type(TextUtils.isEmpty(otherSub.getSub_type()) ? 0 : Integer.parseInt(otherSub.getSub_type()));
            bean.setSub_nature(otherSub.getSub_nature());
            bean.setSubject(otherSub.getSubject());
            bean.setSubject_id(Integer.parseInt(otherSub.getSubject_id()));
            subjectBeans.add(bean);
        }

        EditSubPartsBean mBean = new EditSubPartsBean();
        mBean.setParts(partsBeans);
        mBean.setSubject(subjectBeans);

        // Gson serialises the combined bean into the single string placed under "info".
        return new Gson().toJson(mBean);
    }

    @Override
    public void loadData() {
        // The nature list is built before the requests start, so it exists by the time any row can
        // open a nature picker.
        super.loadData();
        //初始化自费/理赔/返修/三包
        initSubNatures();
        //请求数据
        requestOrderDetail();
        requestOtherSubs();
    }

    /**
     * 绑定工单项目/配件/费用等信息
     */
    private void bindOrderInfo() {
        int status = Integer.parseInt(orderDetail.getData().getOrder_info().getStatus());
        int blue = Color.parseColor("#4A90E2");
        int defaultLine = Color.parseColor("#DDDDDD");
        int defaultTextColor = Color.parseColor("#333333");
        binding.progressLine1.setBackgroundColor(status == 0 ? defaultLine : blue);
        binding.progressLine2.setBackgroundColor(status == 0 ? defaultLine : blue);
        binding.progressLine3.setBackgroundColor(status == 0 || status == 2 ? defaultLine : blue);
        binding.progressLine4.setBackgroundColor(status == 0 || status == 2 ? defaultLine : blue);
        binding.progressDot1.setImageResource(R.drawable.ic_jsc_round_blue);
        binding.progressDot2.setImageResource(status == 0 ? R.drawable.ic_jsc_round_gray : R.drawable.ic_jsc_round_blue);
        binding.progressDot3.setImageResource(status == 1 || status == 4 ? R.drawable.ic_jsc_round_blue : R.drawable.ic_jsc_round_gray);
        binding.progressText1.setTextColor(blue);
        binding.progressText2.setTextColor(status == 0 ? defaultTextColor : blue);
        binding.progressText3.setTextColor(status == 1 || status == 4 ? blue : defaultTextColor);
        binding.carNumberText.setText(orderDetail.getData().getOrder_info().getCar_number());
        binding.vinText.setText(String.format("VIN：%s",orderDetail.getData().getOrder_info().getVIN()));
        // The three lists are built after the header. Each call creates a new adapter, so a second
        // successful detail response replaces the old adapters entirely.
        ImageLoader.getInstance().loadImage(orderDetail.getData().getOrder_info().getBrand_img(), binding.brandImage,true);
        //维修项目列表
        initProjectList();
        //配件列表
        initPartsList();
        //初始化其他项目
        initOtherProjList();
    }

    /**
     * 初始化维修项目列表
     */
    private void initProjectList() {
        // The adapter starts with null data and is filled from orderDetail right after it is
        // attached.
        projectAdapter = new RepairProjectAdapter(R.layout.fragment_jsc_repair_edit_project_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.projectList.setLayoutManager(manager);
        binding.projectList.setHasFixedSize(true);
        // Nested scrolling is turned off because the list sits inside the scroll view, so the
        // outer view handles scrolling.
        binding.projectList.setNestedScrollingEnabled(false);
        binding.projectList.setAdapter(projectAdapter);
        //绑定数据
        projectAdapter.setNewData(orderDetail.getData().getSubject());
        projectAdapter.setFragment(this);
        //点击事件监听
        projectAdapter.setListener(new RepairProjectAdapter.ProjectActionListener() {
            @Override
            public void onInputClick(OrderDetailBean.DataBean.SubjectBean item, int type) {
                // Input type 2 opens the nature picker; any other value goes to the hour or fee
                // dialog, where 0 means hour and 1 means fee.
                if (type != 2)
                    showEditHourOrFeeDialog(item, type);
                else
                    showSubNatureDialog(item, null, true);
            }
            @Override
            public void onDeleteClick(OrderDetailBean.DataBean.SubjectBean item) {
                // Removes the row from the order's own list and then refreshes the adapter, which
                // shows that same list.
                orderDetail.getData().getSubject().remove(item);
                projectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化另费项目列表
     */
    private void initOtherProjList() {
        otherProjAdapter = new RepairOtherProjAdapter(R.layout.fragment_jsc_repair_edit_project_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.otherProjectList.setLayoutManager(manager);
        binding.otherProjectList.setHasFixedSize(true);
        binding.otherProjectList.setNestedScrollingEnabled(false);
        binding.otherProjectList.setAdapter(otherProjAdapter);
        //绑定数据
        otherProjAdapter.setNewData(orderDetail.getData().getOther_sub());
        // Tapping an extra-fee row always opens the fee dialog; the position argument is not used
        // here.
        otherProjAdapter.setListener(new RepairOtherProjAdapter.OtherProjListener() {
            @Override
            public void onAction(OrderDetailBean.DataBean.SubjectBean item, int position) {
                showEditFeeDialog(item);
            }

            @Override
            public void onDelete(OrderDetailBean.DataBean.SubjectBean item) {
                orderDetail.getData().getOther_sub().remove(item);
                otherProjAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化配件信息列表
     */
    private void initPartsList() {
        partsAdapter = new RepairPartsAdapter(R.layout.fragment_jsc_repair_edit_project_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.partsList.setLayoutManager(manager);
        binding.partsList.setHasFixedSize(true);
        binding.partsList.setNestedScrollingEnabled(false);
        binding.partsList.setAdapter(partsAdapter);
        partsAdapter.setNewData(orderDetail.getData().getParts());
        partsAdapter.setFragment(this);
        //绑定车牌号和车架号
        partsAdapter.setCarNum(orderDetail.getData().getOrder_info().getCar_number());
        partsAdapter.setVin(orderDetail.getData().getOrder_info().getVIN());
        //点击事件监听
        partsAdapter.setListener(new RepairPartsAdapter.PartsListener() {
            @Override
            public void onAction(OrderDetailBean.DataBean.PartsBean item, int position) {
                // Position 2 opens the nature picker for a part; positions 0 and 1 edit count and
                // unit price.
                if (position != 2)
                    showEditCountOrPriceDialog(item, position);
                else
                    showSubNatureDialog(null, item, false);
            }

            @Override
            public void onDelete(OrderDetailBean.DataBean.PartsBean item) {
                orderDetail.getData().getParts().remove(item);
                partsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 维修工单详情
     *
     * @param response 后台返回的数据
     */
    private void handleOrderDetail(d response) {
        try {
            // The response is decoded into a string before the checks below, so an exception from
            // decoding or JSON parsing lands in the catch.
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Data is bound only when the HTTP status is 200, the body is non-empty and the JSON
            // "code" is the string "200". Any other response leaves orderDetail unset, and the
            // caller then shows the error state.
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("code").equals("200")) {
                        orderDetail = new Gson().fromJson(s, OrderDetailBean.class);
                        // The whole body is parsed into OrderDetailBean and rendered at once. If
                        // bindOrderInfo throws, orderDetail is already set, so the caller still
                        // shows content.
                        bindOrderInfo();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理其他项目内容
     * @param response 后台返回的数据
     */
    private void handleOtherSubs(d response) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("code").equals("200")) {
                        // Only the catalogue is stored; nothing on screen changes until the next
                        // project picker opens and receives it.
                        searchSubBean = new Gson().fromJson(s,SearchSubBean.class);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报编辑的配件结果
     * @param response 后台返回的数据
     */
    private void handleEditResult(d response) {
        try {
            String s = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200) {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("code").equals("200")) {
                        // On success, a HashMap with code "0" and the order code is posted on the
                        // default EventBus before the fragment pops, so any subscriber taking that
                        // map is told which order changed.
                        HashMap<String,String> map = new HashMap<>();
                        map.put("code","0");
                        map.put("ordercode",orderDetail.getData().getOrder_info().getOrdercode());
                        EventBus.getDefault().post(map);
                        popBack();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启语音识别
     */
    private void startRecognition(String title,String sub_type) {
        // The dialog opens only through the permission helper's callback, so it shows only once
        // the helper runs it.
        permissionHelper.requestPermission(() -> showRecognitionDialog(title,sub_type));
    }

    /**
     * 展示语音识别对话框
     */
    private void showRecognitionDialog(String title,String sub_type) {
        PressVoiceDialog dialog = new PressVoiceDialog(mainActivity);
        dialog.setResultListener(content -> {
            dialog.dismiss();
            // Both full-width punctuation marks, "。" and "，", are stripped before the text is used
            // as a search term. For example, "机油，滤芯。" becomes "机油滤芯".
            DebugLog.logError("repairdev", "识别结果-->" + content + "  去标点：" + content.replaceAll("。", ""));
            content = content.replaceAll("。","");
            content = content.replaceAll("，","");
            // Voice results go to the parts picker only when pickMode is 1. The voice buttons and
            // the pickers' onConfirm set pickMode.
            if (pickMode == 1)
                showPartPicker(content);
            else
                showProjectPicker(content,sub_type);
        });
        // The dialog is shown before its text is set and its window is placed at the bottom at
        // full width, since the window settings come after show().
        dialog.show();
        dialog.setDisplayText(title);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 展示编辑工时/工时费的对话框
     */
    private void showEditHourOrFeeDialog(OrderDetailBean.DataBean.SubjectBean item, int position) {
        // Position 0 edits the hour and position 1 edits the fee. A fee that parses to zero is
        // shown as an empty field; for example, "0.00" opens as "".
        String title = position == 0 ? "工时" : "工时费";
        String value = position == 0 ? item.getHour() : (Double.valueOf(item.getFee()) == 0 ? "" : item.getFee());
        // The dialog gets true as its last argument only when the fee is being edited.
        ModifyDataDialog dialog = new ModifyDataDialog(mainActivity, title, value, position == 1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Clearing these two flags and asking for a visible input state makes the keyboard come up
        // with the dialog; the same steps repeat in every edit and search dialog below.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setListener(content -> {
            if (position == 0)
                item.setHour(content);
            else {
                // Editing the fee also overwrites the real fee, except that a 返修 row keeps a real
                // fee of "0".
                item.setFee(content);
                // For example, changing the fee to "200" on a "理赔" row sets both fee and real fee
                // to "200", while on a "返修" row the real fee stays "0".
                item.setReality_fee(TextUtils.equals("返修", item.getSub_nature()) ? "0" : content);
            }
            projectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 编辑另费项目的费用
     */
    private void showEditFeeDialog(OrderDetailBean.DataBean.SubjectBean item) {
        // The same zero-to-empty rule applies as in the hour and fee dialog, but this dialog edits
        // the fee only.
        String value = Double.valueOf(item.getFee()) == 0 ? "" : item.getFee();
        ModifyDataDialog dialog = new ModifyDataDialog(mainActivity, "费用", value, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setListener(content -> {
            // Saving an extra-fee amount forces the hour to "1" and sets fee and real fee to the
            // same value, whatever the row's nature.
            item.setHour("1");
            item.setFee(content);
            item.setReality_fee(content);
            otherProjAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 展示编辑数量/单价的对话框
     */
    private void showEditCountOrPriceDialog(OrderDetailBean.DataBean.PartsBean item, int position) {
        // Position 0 edits the count and position 1 edits the unit price; only the price edit
        // recomputes the real fee.
        String title = position == 0 ? "数量" : "单价";
        String value = position == 0 ? item.getCount() : (Double.valueOf(item.getFee()) == 0 ? "" : item.getFee());
        ModifyDataDialog dialog = new ModifyDataDialog(mainActivity, title, value, position == 1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setListener(content -> {
            if (position == 0)
                item.setCount(content);
            else {
                item.setFee(content);
                item.setReality_fee(TextUtils.equals("返修", item.getSub_nature()) ? "0" : content);
            }
            partsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 展示自费/理赔/返修/三包对话框
     */
    private void showSubNatureDialog(OrderDetailBean.DataBean.SubjectBean item,
                                     OrderDetailBean.DataBean.PartsBean parts, boolean isProjectItem) {
        // Exactly one of item and parts is used, chosen by isProjectItem; the other argument is
        // null from its caller. Choosing "返修" sets the real fee to "0", and any other choice
        // copies the current fee back, so a row that leaves "返修" gets its real fee back.
        OptionPicker.show(mainActivity, subNatures, (v, position) -> {
            String s = subNatures.get(position);
            if (isProjectItem) {
                item.setReality_fee(TextUtils.equals("返修", s) ? "0" : item.getFee());
                item.setSub_nature(s);
                projectAdapter.notifyDataSetChanged();
            } else {
                parts.setReality_fee(TextUtils.equals("返修", s) ? "0" : parts.getFee());
                parts.setSub_nature(s);
                partsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化自费/理赔/返修/三包内容
     */
    private void initSubNatures() {
        // The order of these four entries matters, because the picker hands back an index into
        // this list.
        subNatures = new ArrayList<>();
        subNatures.add("自费");
        subNatures.add("理赔");
        subNatures.add("返修");
        subNatures.add("三包");
    }

    /**
     * 选择维修项目
     *
     * @param subjectSearched 便于查询到的项目
     */
    private void showProjectPicker(String subjectSearched,String sub_type) {
        // The second boolean is false only for extra-fee picks (sub_type "4"). The picker receives
        // whatever catalogue searchSubBean holds at this moment, which may still be null.
        SearchSubjectDialog dialog = new SearchSubjectDialog(mainActivity,
                loadingDialog, getActivity(),subjectSearched,
                7,!TextUtils.equals(sub_type,"4"),searchSubBean);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setListener(new SearchSubjectDialog.SearchSubjectListener() {
            @Override
            public void onSubjectSelected(SearchSubBean.DataBean subject) {
                addSubjectItem(subject,sub_type);
            }

            @Override
            public void onConfirm() {
                // Before voice input starts again, pickMode is set to match sub_type, so the
                // result reopens this same kind of picker with the same sub_type.
                pickMode = TextUtils.equals(sub_type,"4") ? 2 : 0;
                startRecognition("按住说出你想要添加的项目名称",sub_type);
            }
        });
    }

    /**
     * 选择配件
     *
     * @param partSearched 便于查询到的配件名称
     */
    private void showPartPicker(String partSearched) {
        // The parts picker takes no catalogue or sub_type; its search text comes either empty from
        // the add button or from a voice result.
        SearchPartsDialog dialog = new SearchPartsDialog(mainActivity, loadingDialog,
                getActivity(),partSearched);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setListener(new SearchPartsDialog.SearchPartsListener() {
            @Override
            public void onPartSelected(SearchPartsBean.DataBean part) {
                addPartItem(part);
            }

            @Override
            public void onConfirm() {
                // Setting pickMode to 1 before voice input sends the spoken name back to the parts
                // picker.
                pickMode = 1;
                startRecognition("按住说出你想要添加的配件名称","");
            }
        });
    }
}
