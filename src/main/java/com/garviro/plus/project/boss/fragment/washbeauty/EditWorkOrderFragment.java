/*
 * Edits an existing work order that loadData takes as an OrderDetailBean from the "data" argument.
 * It shows car number, VIN and brand image, and fills two lists, work items (subject) and parts,
 * from that order. Hour and fee dialogs change subject beans in place, and deletes remove them
 * from the subject list. HashMap events add new subjects or parts to the order's lists. On save,
 * buildSubPartsJson converts both lists into an EditSubPartsBean JSON string and submitEdit posts
 * it with the ordercode argument. handleSubmitResponse then posts a code "0" event and pops back,
 * or shows a toast on any failure.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import org.greenrobot.eventbus.EventBus;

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
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscEditWorkorderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.EditCarStuffAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.EditWashProjAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.ConfirmPriceBean;
import com.garviro.plus.project.boss.bean.washbeautybean.EditSubPartsBean;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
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
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述：修改施工单Fragment
 */
public class EditWorkOrderFragment extends BaseFragment {

    private FragmentJscEditWorkorderBinding binding;

    /**
     * Set in loadData; the header, both lists and the submitted JSON are all read from it, so
     * clicks and events must come after loadData.
     */
    private OrderDetailBean orderDetail;
    /**
     * Created in setupProjectList; the dialog listener and onMainEventBus only refresh it, so they
     * must run after loadData.
     */
    private EditWashProjAdapter projectAdapter;
    /**
     * Created in setupStuffList and refreshed by onMainEventBus after a new part is appended.
     */
    private EditCarStuffAdapter stuffAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_edit_workorder, container, false);
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack(); //返回
        });

        RxView.clicks(binding.btnGoPay).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            onSaveClick(); //确认
        });

        RxView.clicks(binding.llAddProj).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openAddProject(); //新增工项
        });

        RxView.clicks(binding.llAddStuffProj).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            openAddGoods(); //新增配件/用品
        });
    }

    private void onSaveClick() {
        // canSubmit returns true, so every click that passes the one-second throttle submits.
        if (canSubmit()) {
            submitEdit();
        }
    }

    /**
     * 打开新增工项Fragment
     */
    private void openAddProject() {
        Bundle bundle = new Bundle();
        // Both add screens open with an empty bundle; their results come back through
        // onMainEventBus.
        addFragment(new AddProjectFragment(), bundle);
    }

    /**
     * 打开新增配件/用品Fragment
     */
    private void openAddGoods() {
        Bundle bundle = new Bundle();
        addFragment(new AddNewGoodsFragment(), bundle);
    }

    /**
     * 真正的 提交施工单
     */
    private void submitEdit() {
        loadingDialog.show();
        // The JSON is built before the request is assembled. A parse failure inside it throws
        // before any request is sent.
        String subPartJson = buildSubPartsJson();

        HashMap<String, String> param = new HashMap<>();
        // ordercode comes from this fragment's arguments, next to the "data" order read in
        // loadData.
        param.put("ordercode", getArguments().getString("ordercode"));
        param.put("info", subPartJson);
        param.put("extra", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.carservice.example").b("/order/wash_sub_parts").b(param)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // On failure the loading dialog is dismissed and a network-error toast is shown;
                // the fragment stays open.
                e.printStackTrace();

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
            }

            @Override
            public void a(c request, d response) {
                EditWorkOrderFragment.this.loadingDialog.dismiss();
                handleSubmitResponse(response);
            }
        });
    }

    /**
     * 组装最终的json数据
     * 用于 提交 施工单
     */
    private String buildSubPartsJson() {
        List<EditSubPartsBean.PartsBean> partsList = new ArrayList<>();
        // Each part's id and parts_id are strings in OrderDetailBean but ints in EditSubPartsBean,
        // so Integer.parseInt converts them. A part added through onMainEventBus has id "0", which
        // becomes 0; a non-numeric id throws NumberFormatException.
        int partNum = orderDetail.getData().getParts().size();
        for (int i = 0; i < partNum; i++) {
            OrderDetailBean.DataBean.PartsBean partsBean = orderDetail.getData().getParts().get(i);
            EditSubPartsBean.PartsBean aPart = new EditSubPartsBean.PartsBean();
            aPart.setCname(partsBean.getCname());
            aPart.setCount(partsBean.getCount());
            aPart.setFee(partsBean.getFee());
            aPart.setId(Integer.parseInt(partsBean.getId()));
            aPart.setReality_fee(partsBean.getReality_fee());
            aPart.setParts_id(Integer.parseInt(partsBean.getParts_id()));
            partsList.add(aPart);
        }


        List<EditSubPartsBean.SubjectBean> subList = new ArrayList<>();
        int subNum = orderDetail.getData().getSubject().size();
        for (int i = 0; i < subNum; i++) {
            OrderDetailBean.DataBean.SubjectBean subjectBean = orderDetail.getData().getSubject().get(i);
            EditSubPartsBean.SubjectBean aSubject = new EditSubPartsBean.SubjectBean();
            aSubject.setFee(subjectBean.getFee());
            aSubject.setHour(subjectBean.getHour());
            // Subject id and subject_id are parsed the same way as the part ids above.
            aSubject.setId(Integer.parseInt(subjectBean.getId()));
            aSubject.setReality_fee(subjectBean.getReality_fee());
            // Every submitted subject gets sub_type 1, whatever its sub_nature.
            aSubject.setSub_type(1);
            aSubject.setSubject(subjectBean.getSubject());
            aSubject.setSubject_id(Integer.parseInt(subjectBean.getSubject_id()));
            subList.add(aSubject);
        }

        //开始赛装进父类
        EditSubPartsBean parentBean = new EditSubPartsBean();
        parentBean.setParts(partsList);
        parentBean.setSubject(subList);

        //开始赛装
        Gson gson = new Gson();
        // The Gson string becomes the "info" request parameter.
        return gson.toJson(parentBean);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requires the arguments to hold a Serializable OrderDetailBean under "data"; the cast
        // fails for any other type.
        orderDetail = (OrderDetailBean) getArguments().getSerializable("data");
        bindOrderInfo();
    }

    private void bindOrderInfo() {
        binding.tvCarNum.setText(orderDetail.getData().getOrder_info().getCar_number());
        // The VIN is prefixed with a full-width colon label, e.g. "VIN：ABC123".
        binding.tvCarVin.setText(String.format("VIN：%s", orderDetail.getData().getOrder_info().getVIN()));
        ImageLoader.getInstance().loadImage(orderDetail.getData().getOrder_info().getBrand_img(), binding.imgCarFlag, true);

        setupProjectList(orderDetail.getData().getSubject());
        setupStuffList(orderDetail.getData().getParts());
    }

    /**
     * 设置 工项
     */
    private void setupProjectList(List<OrderDetailBean.DataBean.SubjectBean> subjectList) {
        // The adapter starts with no data; setNewData below supplies the subject list.
        projectAdapter = new EditWashProjAdapter(R.layout.fragment_jsc_repair_edit_project_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.projRecyclerview.setLayoutManager(linearLayoutManager);
        binding.projRecyclerview.setHasFixedSize(true);
        binding.projRecyclerview.setNestedScrollingEnabled(false);
        binding.projRecyclerview.setAdapter(projectAdapter);
        projectAdapter.setNewData(subjectList);
        projectAdapter.setListener(new EditWashProjAdapter.ItemActionListener() {
            @Override
            public void onItemClick(OrderDetailBean.DataBean.SubjectBean item, int flag) {
                //点击单个item
                editSubjectItem(item, flag);
            }

            @Override
            public void onDelete(OrderDetailBean.DataBean.SubjectBean item) {
                // Removes the item from the list passed in here, then hands that list back to the
                // adapter to redraw.
                subjectList.remove(item);
                projectAdapter.setNewData(subjectList);
            }
        });
    }

    /**
     * 点击工项里的item
     *
     * @param flag 0：修改工时；1：修改工时费
     */
    private void editSubjectItem(OrderDetailBean.DataBean.SubjectBean subjectBean, int flag) {
        // flag 0 edits the hour; any other value edits the fee. For example, flag 1 gives the
        // title 工时费 and the current fee value.
        String title = (flag == 0) ? "工时" : "工时费";
        String currentData = (flag == 0) ? subjectBean.getHour() : subjectBean.getFee();
        ModifyDataDialog modifyDialog = new ModifyDataDialog(mainActivity, title, currentData, (flag == 1));
        modifyDialog.setAnimated(false);
        modifyDialog.show();

        //直接弹出软键盘
        modifyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        modifyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The new value is written into the same bean the adapter holds, so notifyDataSetChanged
        // is enough to redraw it.
        modifyDialog.setListener(newDate -> {
            if (flag == 0) {
                subjectBean.setHour(newDate);
            } else {
                subjectBean.setFee(newDate);
            }
            projectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 设置 配件/用品
     */
    private void setupStuffList(List<OrderDetailBean.DataBean.PartsBean> partsList) {
        stuffAdapter = new EditCarStuffAdapter(R.layout.fragment_jsc_edit_stuff_project_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.stuffRecyclerview.setLayoutManager(linearLayoutManager);
        binding.stuffRecyclerview.setHasFixedSize(true);
        binding.stuffRecyclerview.setNestedScrollingEnabled(false);
        binding.stuffRecyclerview.setAdapter(stuffAdapter);
        // This list gets no listener, so parts cannot be edited or deleted here.
        stuffAdapter.setNewData(partsList);
    }

    /**
     * 处理 提交施工单 的结果
     */
    private void handleSubmitResponse(d response) {
        try {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // The JSON is parsed only when the response's numeric check equals 200 and the text is
            // non-empty. TextUtils.equals below also accepts a null code.
            if (response.c() == 200 && !TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if (TextUtils.equals(code, "200")) {
                    HashMap<String, String> eventData = new HashMap<>();
                    // On success a map with code "0" is posted before popBack, so subscribers hear
                    // of the save as this screen closes.
                    eventData.put("code", "0");
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventData);
                    popBack();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path that does not return: a failed check, any code other than "200",
        // or an exception.
        ToastUtil2.showToast(mainActivity, "保存失败,请重试...");
    }

    /**
     * 添加工时和配件数据后 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> bean) {
        LogStub.logDebug("收到eventbus回调：" + bean);
        // "0" means a new work item; any other flag value is handled as a new part.
        if (bean.get("flag").equals("0")) {
            //说明是 新增工时费
            EditSubPartsBean.SubjectBean subjectBean = new Gson().fromJson(bean.get("info"), EditSubPartsBean.SubjectBean.class);

            //开始组装
            List<OrderDetailBean.DataBean.SubjectBean> SubjectBeans = orderDetail.getData().getSubject();
            OrderDetailBean.DataBean.SubjectBean aSubject = new OrderDetailBean.DataBean.SubjectBean();
            aSubject.setSubject(subjectBean.getSubject());
            aSubject.setHour(subjectBean.getHour());
            aSubject.setFee(subjectBean.getFee());
            aSubject.setId(String.valueOf(subjectBean.getId()));
            // reality_fee is filled from the incoming fee, so a new work item starts with both
            // equal. sub_nature is fixed to 自费.
            aSubject.setReality_fee(subjectBean.getFee());
            aSubject.setFee(subjectBean.getFee());
            aSubject.setSub_nature("自费");
            aSubject.setSubject_id(String.valueOf(subjectBean.getSubject_id()));
            SubjectBeans.add(aSubject);

            // The grown list is set back on the order, so buildSubPartsJson includes the new item.
            orderDetail.getData().setSubject(SubjectBeans);
            projectAdapter.notifyDataSetChanged();
        } else {
            //说明是 新增配件
            ConfirmPriceBean.PartsBean part = new Gson().fromJson(bean.get("info"), ConfirmPriceBean.PartsBean.class);

            //开始组装
            List<OrderDetailBean.DataBean.PartsBean> partsBeans = orderDetail.getData().getParts();
            OrderDetailBean.DataBean.PartsBean newPart = new OrderDetailBean.DataBean.PartsBean();
            newPart.setCname(part.getCname());
            // The part's count and parts_id are converted to strings; buildSubPartsJson parses
            // parts_id back into an int.
            newPart.setCount(String.valueOf(part.getCount()));
            newPart.setFee(part.getFee());
            // New parts get id "0", which the submitted JSON carries as 0.
            newPart.setId("0");
            newPart.setReality_fee(part.getReality_fee());
            newPart.setParts_id(String.valueOf(part.getParts_id()));
            partsBeans.add(newPart);

            orderDetail.getData().setParts(partsBeans);
            stuffAdapter.notifyDataSetChanged();
        }
    }

    private boolean canSubmit() {
        return true;
    }
}
