/*
 * Builds the maintenance step of opening a repair order: the user picks a repair type and an order
 * nature from two fixed four-item grids, and collects fault descriptions by typing, by choosing
 * from a popup of usual faults, or by voice. loadData fills usualFaults and, when a car number is
 * given, repairRateData; a non-empty rate list turns on the order-nature grid's input callback,
 * which opens RepairRatetFragment. Every fault entry passes through addFaultDesc into
 * faultDescList, newest first, and the header count follows the list size. Before moving to either
 * next fragment, saveRepairInfo copies the selections and the fault list as JSON into the shared
 * CreateRepairBean in GlobalDataStore.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.YyMaintainFragmentBinding;
import com.garviro.plus.project.boss.adapter.FaultDescAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.FaultDescCleanBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.FaultDescBean;
import com.garviro.plus.project.boss.fragment.openorder.adapters.MaintainAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.MaintainAdapter02;
import com.garviro.plus.project.boss.fragment.openorder.beans.FaultsBeam;
import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;
import com.garviro.plus.project.boss.fragment.openorder.tools.FaultSelectPopup;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.washbeauty.CarInfoFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.dialog.DescriptionInputDialog;
import com.garviro.plus.project_base_config.widget.dialog.KeywordInputDialog;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class MaintainFragment extends BaseFragment implements View.OnKeyListener{

    private YyMaintainFragmentBinding binding;
    private MaintainAdapter repairTypeAdapter;

    private MaintainAdapter02 orderNatureAdapter;
    /**
     * Stays null until the "/order/usual_fault" callback parses a response; showFaultDialog checks
     * for null or empty before using it.
     */
    private List<FaultsBeam.DataBean> usualFaults;
    private FaultDescAdapter faultDescAdapter;
    /**
     * Single source of the fault entries: addFaultDesc inserts at index 0, the event bus handler
     * can clear it, and saveRepairInfo serialises it.
     */
    private List<FaultDescBean> faultDescList = new ArrayList<>();
    private FaultSelectPopup faultDescDialog;
    /**
     * Set only when the response has both data and a non-null list; it is passed as "data" to
     * RepairRatetFragment.
     */
    private RepairRatetBean.DataBean repairRateData;
    /**
     * Becomes true only when the rate list has at least one item, and it gates the order-nature
     * input callback.
     */
    private boolean hasRepairRate = false;
    /**
     * Cached here so that loadData and onNextStep read the same Bundle that was passed when the
     * fragment was created.
     */
    private Bundle arguments;


    @Override
    public View createContentView(LayoutInflater inflater,  ViewGroup parent, Bundle savedInstanceState) {
        // The binding has to exist before initRecyclerViews and bindListeners run, because both
        // reach every view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_maintain,parent,false);
        arguments = getArguments();
        initRecyclerViews();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
    // The car-number chain runs only when a non-empty "car_number" argument is present; the
    // usual-fault chain below runs every time.
    if (arguments.containsKey("car_number")){
        String car_number = arguments.getString("car_number");
        if (car_number!=null&&!car_number.equals("")){
            // The loading state is replaced by the content state in both callbacks, so the screen
            // is released whether the call ends with an error or a response.
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            Map<String,String> params = new HashMap<>();
            params.put("car_number",car_number);
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                    .a("api.service.example")
                    .b("/order/order_hissub")
                    .b(params)
                    .a(new a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }

                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            // The parsed bean is checked level by level (bean, data, list), so a
                            // partial response leaves repairRateData and hasRepairRate unchanged.
                            RepairRatetBean repairRatetBean = CommonHelper.parseResponse(getContext(), response,RepairRatetBean.class);
                            if (repairRatetBean!=null&&repairRatetBean.getData()!=null&&repairRatetBean.getData().getList()!=null){
                                repairRateData = repairRatetBean.getData();
                                if (repairRatetBean.getData().getList().size()>0){
                                    // Editing on the order-nature grid is switched on only here,
                                    // so without rate records its input callback is never reached
                                    // through editing.
                                    orderNatureAdapter.setEditable(true);
                                    hasRepairRate = true;
                                }
                            }
                        }
                    });
        }
    }
        // This chain is sent with an empty params map, and its error callback only prints the
        // stack trace, leaving usualFaults null.
        Map<String,String> params = new HashMap<>();
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
                .a("api.service.example")
                .b("/order/usual_fault")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                        FaultsBeam faultsBeam = CommonHelper.parseResponse(getContext(), response,FaultsBeam.class);
                        if (faultsBeam!=null){
                            usualFaults = faultsBeam.getData();
                        }
                    }
                });
    }

    /**
     * Both grids use four columns and hold four labels, so each label list fills exactly one row.
     */
    private void initRecyclerViews() {
        final List<String> repairTypeList = new ArrayList<>();
        repairTypeList.add("小修");
        repairTypeList.add("保养");
        repairTypeList.add("事故车");
        repairTypeList.add("二级维护");
        repairTypeAdapter = new MaintainAdapter(R.layout.item_yy_text02,repairTypeList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 4);
        binding.maintainRecycler.setLayoutManager(gridLayoutManager);
        binding.maintainRecycler.setHasFixedSize(true);
        // With nested scrolling off, the grids scroll together with the surrounding page instead
        // of on their own.
        binding.maintainRecycler.setNestedScrollingEnabled(false);
        binding.maintainRecycler.setAdapter(repairTypeAdapter);


        final List<String> orderNatureList = new ArrayList<>();
        orderNatureList.add("自费");
        orderNatureList.add("理赔");
        orderNatureList.add("返修");
        orderNatureList.add("三包");
        orderNatureAdapter = new MaintainAdapter02(R.layout.item_yy_text02, orderNatureList, new InputListener() {
            @Override
            public void onInput(String input) {
                // Without rate records the input is ignored; otherwise the current selections are
                // saved first, so the shared CreateRepairBean is up to date before
                // RepairRatetFragment opens.
                if (hasRepairRate){
                    saveRepairInfo();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",repairRateData);
                    addFragment(new RepairRatetFragment(),bundle);
                }

            }
        });
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mainActivity, 4);
        binding.payRecycler.setLayoutManager(gridLayoutManager2);
        binding.payRecycler.setHasFixedSize(true);
        binding.payRecycler.setNestedScrollingEnabled(false);
        binding.payRecycler.setAdapter(orderNatureAdapter);

        // Created with no data; it receives faultDescList on the first addFaultDesc call.
        faultDescAdapter = new FaultDescAdapter(R.layout.item_fault_desc, null, false);
        faultDescAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {


            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        binding.faultDescRecycler.setLayoutManager(linearLayoutManager);
        binding.faultDescRecycler.setHasFixedSize(true);
        binding.faultDescRecycler.setAdapter(faultDescAdapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners(){
        // Every click stream uses throttleFirst of one second, so only the first tap in each
        // second gets through, and a double tap cannot push two fragments or open two dialogs.
        RxView.clicks(binding.icBarkImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.addFaultText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showFaultDialog());

        RxView.clicks(binding.deleteImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> binding.shanChaCheLayout.setVisibility(View.GONE));

        RxView.clicks(binding.voiceImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showFaultInputDialog());

        RxView.clicks(binding.faultDescEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showActionPanel());

        RxView.clicks(binding.nextText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onNextStep());

        binding.faultDescEdit.setOnKeyListener(this);
        // The label of nextText doubles as a mode flag for onNextStep: an empty field (after
        // trimming) shows "下一步", which means navigate, and any text shows "确定", which means add
        // the text as a fault.
        binding.faultDescEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.nextText.setText("下一步");
                } else {
                    binding.nextText.setText("确定");
                }
            }
        });
    }
    public void showFaultDialog() {
        // With no usual faults loaded, a toast appears instead of the popup; a chosen fault is
        // passed to addFaultDesc.
        if (usualFaults != null&&usualFaults.size()>0)
            faultDescDialog = new FaultSelectPopup(getContext(),usualFaults,contentView,new InputListener() {
            @Override
            public void onInput(String faultDesc) {
                addFaultDesc(faultDesc);
            }
        });
        else ToastUtil.showToast(getContext(),"没有数据");
    }

    /**
     * Expects an object stored under "createrepairbean" in GlobalDataStore, which is cast
     * directly. It writes the selected repair type, the order nature and faultDescList as a JSON
     * array, then stores the same object back under that key.
     */
    public void saveRepairInfo(){
        CreateRepairBean createRepairBean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
        createRepairBean.setRepairtype(repairTypeAdapter.getSelectedType());
        createRepairBean.setOrder_nature(orderNatureAdapter.getSelectedType());
        createRepairBean.setDescription(new Gson().toJson(faultDescList));
        GlobalDataStore.getInstance().put("createrepairbean",createRepairBean);
    }

    /**
     * The voice button on the keyword panel leads to the same permission-then-voice path as the
     * voice icon.
     */
    private void onPanelFallback() {
        showFaultInputDialog();
    }

    private KeywordInputDialog actionPanel;

    private void showActionPanel() {
        actionPanel = new KeywordInputDialog(true, false);
        actionPanel.show(mainActivity, binding.faultDescEdit, new KeywordInputDialog.KeywordListener() {
            @Override
            public void onNextClick() {
                onNextStep();
            }

            @Override
            public void onVoiceClick() {
                onPanelFallback();
            }
        });
    }

    private void onNextStep() {
        // The mode is read from the button label set by the text watcher. Example: the field holds
        // "abc", so the label is "确定" and the else branch adds "abc". Clearing the field then
        // fires the watcher again, which sets the label back to "下一步".
        if (TextUtils.equals(binding.nextText.getText(), "下一步")) {
            //进入下一步
           saveRepairInfo();
            Bundle bundle = new Bundle();
            bundle.putString("source","maintain");
            // String.valueOf turns a missing "car_number" entry into the text "null" rather than
            // throwing.
            bundle.putString("carNum",String.valueOf(GlobalDataStore.getInstance().get("car_number")));
            // "user_info" is forwarded only if the creating Bundle had it; the null check keeps
            // this branch from failing on a fragment created without arguments.
            if (arguments != null && arguments.containsKey("user_info")){
                bundle.putSerializable("user_info",arguments.getSerializable("user_info"));
            }
            addFragment(new CarInfoFragment(),bundle);
        } else {
            // Records the named analytics event each time a typed description is added through the
            // button.
            MobclickAgent.onEvent(mainActivity, "Diagnosis_Self_Motion_Manual_Operation");

            String strDesc = binding.faultDescEdit.getText().toString().trim();
            addFaultDesc(strDesc);
            binding.faultDescEdit.setText(null);
        }
    }

    /**
     * Despite its name, this opens an edit dialog pre-filled with the entry's text. Confirming
     * empty text removes the row, and non-empty text replaces the entry's info in place.
     */
    private void deleteFaultDesc(int position) {

        final FaultDescBean faultDescBean = faultDescList.get(position);
        final DescriptionInputDialog descriptionInputDialog = new DescriptionInputDialog(true, faultDescBean.getInfo());
        descriptionInputDialog.show(mainActivity, new DescriptionInputDialog.TextConfirmListener() {
            @Override
            public void onConfirm(String strContent) {
                if(TextUtils.isEmpty(strContent)) {
                    faultDescAdapter.remove(position);
                    // When the list becomes empty, the list view is swapped for the empty layout
                    // and the header drops its count suffix; otherwise the header shows the new
                    // size, for example "故障描述（2）".
                    if (faultDescList.size() == 0) {
                        binding.faultDescRecycler.setVisibility(View.GONE);
                        binding.descEmptyLayout.setVisibility(View.VISIBLE);
                        binding.faultDescNumText.setText("故障描述");
                    } else {
                        binding.faultDescNumText.setText("故障描述（" + faultDescList.size() + "）");
                    }
                } else {
                    faultDescBean.setInfo(strContent);
                    faultDescAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean eventConsumed = false;
        // Only the key-up of Enter is handled and consumed, even when the field is blank, so Enter
        // never falls through to the default handling; other keys return false.
        if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String strDesc = binding.faultDescEdit.getText().toString().trim();
            if(!TextUtils.isEmpty(strDesc)) {
                ToastUtil.showToast(getContext(),strDesc);
                addFaultDesc(strDesc);
                binding.faultDescEdit.setText(null);
            }
            eventConsumed = true;
        }
        return eventConsumed;
    }

    private void showFaultInputDialog() {
        // The voice dialog opens only through the callback given to permissionHelper.
        permissionHelper.requestPermission(() -> showVoiceInputDialog());
    }

    private void showVoiceInputDialog() {
        final PressVoiceDialog voiceInputDialog = new PressVoiceDialog(mainActivity);
        voiceInputDialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String strResult) {
                // The dialog is dismissed before the result is added, so each recognised phrase
                // closes the dialog and adds exactly one entry.
                voiceInputDialog.dismiss();
                addFaultDesc(strResult);
            }
        });

        voiceInputDialog.show();
        voiceInputDialog.setDisplayText("按住说出你想要添加的故障描述");
        // Placing and sizing the window after show() pins the dialog to the bottom edge at full
        // width and content height.
        Window window = voiceInputDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(FaultDescCleanBean serverCodeBean){
        LogStub.logInfo("MaintainFragment",serverCodeBean.getMsg());
        // Message "0" only refreshes the count, "1" empties faultDescList and shows the empty
        // layout, and "9" opens the edit dialog for the given position. Any other message is only
        // logged.
        if (TextUtils.equals(serverCodeBean.getMsg(),"0")){
            binding.faultDescNumText.setText("故障描述（" + faultDescList.size() + "）");
        }else if (TextUtils.equals(serverCodeBean.getMsg(),"1")){
            faultDescList.clear();
            binding.faultDescRecycler.setVisibility(View.GONE);
            binding.descEmptyLayout.setVisibility(View.VISIBLE);
            binding.faultDescNumText.setText("故障描述");
        }else if (TextUtils.equals(serverCodeBean.getMsg(),"9")){
            deleteFaultDesc(serverCodeBean.getPosition());
        }
    }

    public void addFaultDesc(String strDesc){
        // New entries go to index 0, so the newest appears first. The first field is whole seconds
        // since the epoch as text; for example, 5,432 ms becomes "5", so two entries added within
        // the same second share that value.
        faultDescList.add(0,new FaultDescBean(String.valueOf(new Date().getTime()/1000), strDesc));
        faultDescAdapter.setNewData(faultDescList);
        binding.descEmptyLayout.setVisibility(View.GONE);
        binding.faultDescRecycler.setVisibility(View.VISIBLE);
        // The header count is taken from the list after insertion, so the first entry shows
        // "故障描述（1）".
        binding.faultDescNumText.setText("故障描述（" + faultDescList.size() + "）");
    }

}
