/*
 * Repair-order screen: lists the subjects passed in the "data" argument and, on confirm, passes
 * the ones chosen in the adapter on to MarketThreadFragment. The adapter reports choices through
 * RepairItemListener: onPriceChanged appends a subject to selectedSubs, and onNameChanged removes
 * every entry with that subject's id. submitRepair copies the selection into the CreateRepairBean
 * stored in GlobalDataStore under "createrepairbean", marking subjects and parts "返修".
 * openMarketPage then builds a YearlyBean from the car info and opens MarketThreadFragment with
 * the user info and selection.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garviro.plus.YyRepairRatetBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.adapters.RepairRatetAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.RepairItemListener;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class RepairRatetFragment extends BaseFragment {

    private YyRepairRatetBinding binding;
    /**
     * Read once in createContentView and used again by initRecyclerView, so it must be non-null
     * before either runs.
     */
    private Bundle arguments;
    private RepairRatetBean.DataBean dataBean;
    private RepairRatetAdapter adapter;
    /**
     * Set only when "user_info" is passed, but openMarketPage dereferences it and its car info
     * unconditionally.
     */
    private UserInfo userInfo;

    /**
     * Can hold the same subject more than once, because each price change appends it. For example,
     * choices A, A, B and then a name change on A leave [B].
     */
    private List<RepairRatetBean.DataBean.ListBean.SubBean> selectedSubs = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_repair_ratet, container, false);

        arguments = getArguments();

        if (arguments.containsKey("user_info")) {
            userInfo = (UserInfo) arguments.getSerializable("user_info");
            System.out.println("aaa 返修页面获取的User info: "+new Gson().toJson(userInfo));
        }

        initRecyclerView();
        bindClicks();

        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {

    }

    private void initRecyclerView() {
        // Without "data" the adapter stays null and the list is given a null adapter.
        if (arguments.containsKey("data")) {
            dataBean = (RepairRatetBean.DataBean) arguments.getSerializable("data");
            adapter = new RepairRatetAdapter(R.layout.item_yy_repair, dataBean.getList(), new RepairItemListener() {
                @Override
                public void onPriceChanged(RepairRatetBean.DataBean.ListBean.SubBean subBean, String price) {
                        selectedSubs.add(subBean);
                }

                @Override
                public void onNameChanged(RepairRatetBean.DataBean.ListBean.SubBean subBean, String name) {
                    //删除（取消返修）
                    for (int i = selectedSubs.size() - 1; i >= 0; i--) {
                        if(selectedSubs.get(i).getId().equals(subBean.getId())){
                            selectedSubs.remove(i);
                        }
                    }
                }
            });
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.repairList.setLayoutManager(linearLayoutManager);
        binding.repairList.setHasFixedSize(true);
        binding.repairList.setNestedScrollingEnabled(false);
        binding.repairList.setAdapter(adapter);
    }

    private void bindClicks() {
        //返回
        RxView.clicks(binding.icBark)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        RxView.clicks(binding.repairYes)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    submitRepair();
                });
    }

    public void submitRepair(){
        //选择了选项，进行下单处理
        CreateRepairBean bean = (CreateRepairBean) GlobalDataStore.getInstance().get("createrepairbean");
        // Reuses a stored bean so fields set elsewhere are kept; only its sub list is replaced.
        if(bean==null){
            bean = new CreateRepairBean();
        }
        List<CreateRepairBean.SubBean> sub = new ArrayList<>();
        // selectedSubs is initialised at declaration, so this always runs; with nothing chosen,
        // sub becomes an empty list.
        if(selectedSubs!=null){
            for(RepairRatetBean.DataBean.ListBean.SubBean sb : selectedSubs){
                CreateRepairBean.SubBean subjectBean = new CreateRepairBean.SubBean();
                subjectBean.setFee(sb.getFee());
                subjectBean.setHour(sb.getHour());
                subjectBean.setReality_fee(sb.getReality_fee());
                // sub_type arrives as a String and must parse as an int; otherwise
                // NumberFormatException ends the submit before anything is stored.
                subjectBean.setSub_type(Integer.parseInt(sb.getSub_type()));
                subjectBean.setSubject(sb.getSubject());
                subjectBean.setSubject_id(sb.getSubject_id());
                subjectBean.setGuige(sb.getGuige());
                subjectBean.setLeixing(sb.getLeixing());
                subjectBean.setSub_nature("返修");

                List<CreateRepairBean.SubBean.PartsBean> parts = new ArrayList<>();
                // Each chosen subject needs a non-null parts list; every part is copied with an
                // empty parts_code and order_subject_id kept.
                for(RepairRatetBean.DataBean.ListBean.SubBean.PartsBean pb: sb.getParts()){
                    CreateRepairBean.SubBean.PartsBean part = new CreateRepairBean.SubBean.PartsBean();
                    part.setCname(pb.getCname());
                    part.setCount(pb.getCount());
                    part.setFee(pb.getFee());
                    part.setParts_id(pb.getParts_id());
                    part.setReality_fee(pb.getReality_fee());
                    part.setSub_nature("返修");
                    part.setParts_code("");
                    part.setOrder_subject_id(pb.getOrder_subject_id());
                    parts.add(part);
                }
                subjectBean.setParts(parts);

                sub.add(subjectBean);
            }
            bean.setSub(sub);
        }
        // Written back under the same key that was read above.
        GlobalDataStore.getInstance().put("createrepairbean",bean);

        openMarketPage();

    }




    private void openMarketPage() {
        YearlyBean yearlyBean = new YearlyBean();
        // Only non-empty car fields are copied; an empty use_character becomes "非营运" instead.
        if(!TextUtils.isEmpty(userInfo.getCar_info().getRegister_date())){
            yearlyBean.setRegister_date(userInfo.getCar_info().getRegister_date());
        }
        if(!TextUtils.isEmpty(userInfo.getCar_info().getCar_type())){
            yearlyBean.setCar_type(userInfo.getCar_info().getCar_type());
        }
        yearlyBean.setUsed(TextUtils.isEmpty(userInfo.getCar_info().getUse_character())?"非营运":userInfo.getCar_info().getUse_character());
        if(!TextUtils.isEmpty(userInfo.getCar_info().getEngine_number())){
            yearlyBean.setEngine_number(userInfo.getCar_info().getEngine_number());
        }
        if(!TextUtils.isEmpty(userInfo.getCar_info().getVIN())){
            yearlyBean.setVIN(userInfo.getCar_info().getVIN());
        }
        if(!TextUtils.isEmpty(userInfo.getCar_info().getCar_number())){
            yearlyBean.setCar_number(userInfo.getCar_info().getCar_number());
        }

        // The selection goes as a single ListBean, and its JSON is written into the car info only
        // when at least one subject was chosen.
        RepairRatetBean.DataBean.ListBean subBeanList = new RepairRatetBean.DataBean.ListBean();
        subBeanList.setSub(this.selectedSubs);
        userInfo.setOrder_nature("返修");
        if(subBeanList!=null&&subBeanList.getSub()!=null&&subBeanList.getSub().size()>0){
            userInfo.getCar_info().setSub(new Gson().toJson(subBeanList.getSub()));
        }

        System.out.println("aaa->调整维修下单前user_info>"+new Gson().toJson(userInfo));

        Bundle bundle = new Bundle();
        // Falls back to the car info's tmp_car_id when car_id is empty.
        bundle.putString("car_id", TextUtils.isEmpty(userInfo.getCar_id())?userInfo.getCar_info().getTmp_car_id():userInfo.getCar_id());
        bundle.putString("cur_mileage",userInfo.getCar_info().getCur_mileage());
        bundle.putSerializable("user_info", userInfo);
        bundle.putSerializable("yearly_data",yearlyBean);
        bundle.putSerializable("subBeanList",subBeanList);

        // Stored as a Serializable String "1", so it must be read back as a Serializable, not via
        // getString.
        bundle.putSerializable("save","1");
        addFragment(new MarketThreadFragment(), bundle);
    }

}
