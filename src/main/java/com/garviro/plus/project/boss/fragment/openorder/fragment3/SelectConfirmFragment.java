/*
 * Shows parts recommended by the server for a parent project. When one is tapped, it posts that
 * part with the chosen sub-items over EventBus and pops back. createContentView reads the flow
 * type, brand spec, parent project and selected sub-items from the arguments before initList
 * builds the header and an empty adapter. loadData calls submitRecommend, and its response fills
 * that adapter, so the list stays empty until the request succeeds. The tap handler then builds
 * the event from selectedItems, spec and the tapped item, and type picks which screen to pop back
 * to.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyConfirmSelectBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.adapters.SelectConfrimAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.TowResultListAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddSomenthing2;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.jakewharton.rxbinding.view.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述： 配件选择完成配件显示页面
 */
public class SelectConfirmFragment extends BaseFragment {
    private FragmentYyConfirmSelectBinding binding;

    //适配器
    private SelectConfrimAdapter adapter;
    //类型是一个还是两个
    private String type;//"One" "Tow"
    /**
     * The brand spec is passed unchanged into the posted SubBean.
     */
    private String spec;
    //一级对象
    private AddOne4 project;//一级

    //二级数据
    private List<AddOne4> selectedItems;//选中的数据


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_confirm_select, container, false);
        // Each argument is optional here, and a missing key leaves its field null.
        if (getArguments().containsKey("type")) {
            type = getArguments().getString("type");
        }
        //品牌规格
        if (getArguments().containsKey("spec")) {
            spec = getArguments().getString("spec");
        }
        if (getArguments().containsKey("project")) {
            project = (AddOne4) getArguments().getSerializable("project");//父项目
        }
        if (getArguments().containsKey("subject")) {
            selectedItems = (List<AddOne4>) getArguments().getSerializable("subject");
        }
        initList();
        bindClicks();
        return binding.getRoot();
    }

    /**
     * 剔除不需要显示的关键字
     *
     * @param str 原文本
     * @return 剔除关键字后的文本
     */
    public String removeKeywords(String str) {
        // replaceAll takes a regex, but these words contain no special characters, so each is
        // removed literally; for example "更换机油" becomes "机油".
        str = str.replaceAll("维修", "");
        str = str.replaceAll("更换", "");
        str = str.replaceAll("检查", "");
        return str;
    }

    @Override
    public void loadData() {
        submitRecommend();
    }

    /**
     * 请求推荐项目
     */
    public void submitRecommend() {
        // addOne4 is the same object as project, so the stripped name is stored on project too,
        // and later calls to project.getName() see it.
        AddOne4 addOne4 = project;
        addOne4.setName(removeKeywords(project.getName()));
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> parameters = new HashMap<>();
        // The whole project, including its stripped name, is serialized by Gson and placed under
        // part_json.
        String attr = new Gson().toJson(addOne4);
        parameters.put("part_json", attr);
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("api.service.example")
                .b("/order/project_management/project_recommend")
                .b(parameters)
                .a(new a() {
                    // This callback receives an Exception, and it closes the dialog before showing
                    // the error state.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The error state's retry runs loadData, which sends this request again.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    // This callback receives the response. It shows content even when parsing
                    // yields null, and in that case the list keeps its previous rows.
                    @Override
                    public void a(c request, d response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        // CommonHelper.parseResponse maps the response onto AddSomenthing2, and
                        // setNewData makes its data the list content.
                        AddSomenthing2 map = CommonHelper.parseResponse(getContext(), response, AddSomenthing2.class);
                        if (map != null) {
                            adapter.setNewData(map.getData());
                        }
                    }
                });//执行请求
    }

    /**
     * 初始化适配器
     */
    private void initList() {
        // The header lists each selected name followed by a space, so items "A" and "B" give "A B
        // ". removeKeywords then strips the keywords from that text.
        if (selectedItems != null && selectedItems.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (AddOne4 item : selectedItems) {
                sb.append(item.getName()).append(" ");
            }
            binding.accessoriesNameText.setText(removeKeywords(TextUtils.isEmpty(sb.toString()) ? (TextUtils.isEmpty(project.getName()) ? "" : project.getName()) : sb.toString()));
        }
        // The adapter is created with null data, and rows arrive only through submitRecommend.
        adapter = new SelectConfrimAdapter(R.layout.item_yy_text_leb, null, new TowResultListAdapter.ResultCallback() {
            @Override
            public void onSelected(AddOne4 item) {
                // After the loop these hold the type values of the last selected item. They are
                // used only when the tapped item has no type values of its own.
                String leiX = "";
                String leiXEn = "";
                List<CreateRepairBean.SubBean.PartsBean> parts_info = new ArrayList<>();
                if (selectedItems != null && selectedItems.size() > 0) {
                    for (AddOne4 subItem : selectedItems) {
                        // One PartsBean is made per selected item, with its name, getNum count,
                        // parts code and parts id. Its fee and id fields are empty, sub_nature is
                        // 自费 and the quote status is "0".
                        CreateRepairBean.SubBean.PartsBean bean = new CreateRepairBean.SubBean.PartsBean();
                        bean.setCname(subItem.getName());//配件cname
                        bean.setCount(String.valueOf(subItem.getNum()));//数量
                        bean.setParts_id("");//配件id
                        bean.setBool(true);
                        bean.setReality_fee("");
                        bean.setFee("");
                        bean.setSub_nature("自费");//项目性质
                        bean.setParts_code(subItem.getParts_code());
                        bean.setId("");
                        bean.setOrder_quote_status("0");
                        bean.setParts_id(subItem.getParts_id());
                        bean.setOrder_subject_id("");
                        parts_info.add(bean);
                        leiX = subItem.getLeixing();
                        leiXEn = subItem.getLeixing_en();
                    }
                }
                EventBus eventBus = EventBus.getDefault();
                // The default EventBus receives 1 and a SubBean built from the tapped item's name,
                // label and sub type, the spec argument and parts_info.
                eventBus.post(new EventsBJAddProjectBean(1,
                        new CreateRepairBean.SubBean(item.getName(), "", "",
                                "", "自费", "", spec,
                                TextUtils.isEmpty(item.getLeixing()) ? leiX : item.getLeixing(),
                                TextUtils.isEmpty(item.getLeixing_en()) ? leiXEn : item.getLeixing_en(),
                                item.getLabel(), item.getSub_type(), parts_info, true)));
                // Pops back to the home fragment that matches type, passing INCLUDING_YOURSELF.
                switch (type) {
                    case "One":
                        //跳转回到第一个
                        popToTag(AddSomethingHomeFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        break;
                    case "Tow":
                        popToTag(AddSomethingHomeTowFragmentTest.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.accessoriesList.setLayoutManager(layoutManager);
        binding.accessoriesList.setHasFixedSize(true);
        binding.accessoriesList.setNestedScrollingEnabled(false);
        binding.accessoriesList.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // A tap on the back layout, throttled to one per second, pops this screen.
        RxView.clicks(binding.backLayout).throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(o -> popBack());
    }
}
