/*
 * Lets the user search spare parts for a maintenance or repair project, move them from a result
 * list into a selected list, and hand the selection back to earlier screens. The "type" argument
 * picks the search path in createContentView, and it also picks which branch runs in loadData,
 * showSearchResult, buildSearchJson and submitResult. For maintenance types a recommended spec is
 * fetched, and the server returns tag groups. Tag choices are kept in allTows, turned into
 * searchJson by buildSearchJson, and sent with later searches. The shared page counter ties
 * together searchCurrent, the load-more listener and the search failure callback.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyAddSomethingTwoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.adapters.LebContentAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.LebTowAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.SelectDataAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.TowResultListAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddTow;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddTow30;
import com.garviro.plus.project.boss.fragment.openorder.beans.EvenBusList;
import com.garviro.plus.project.boss.fragment.openorder.beans.SpecBean;
import com.garviro.plus.project.boss.fragment.openorder.loads.FooterViewY;
import com.garviro.plus.project.boss.fragment.openorder.loads.HeaderViewY;
import com.garviro.plus.project.boss.fragment.openorder.tools.AddItemDialog;
import com.garviro.plus.project.boss.fragment.speedusers.beans.SearchJsonBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddSomethingHomeTowFragment extends BaseFragment {

    /**
     * Inflated in createContentView; every other method reads views through it, so none of them
     * may run before inflation.
     */
    private FragmentYyAddSomethingTwoBinding binding;
    /** 跳转类型，决定搜索路径和提交方式 */
    private String fragmentType;
    /** 设置/识别 搜索路径 (由 fragmentType 决定) */
    private String searchPath;
    /**
     * Optional "project" argument. The BY and WX branches of submitResult read its name and type
     * fields, so those types need it passed in.
     */
    private AddOne4 project;
    /** 已选择的配件 */
    private List<AddOne4> selectedOnes = new ArrayList<>();
    /** 保养 特有 */
    private SpecBean specBean;
    /**
     * JSON of the current tag selection, written only by buildSearchJson and sent as search_json
     * with every search request.
     */
    private String searchJson = "";
    /**
     * Filled from the spec response. It is shown in the maintenance hint and passed on at submit;
     * it stays empty if the spec request throws.
     */
    private String specText = "";
    /**
     * From the "spec_id" argument. It is sent to the spec endpoint and copied into the search JSON
     * when a project exists.
     */
    private String specId = "";
    /**
     * Holds the candidates not yet chosen. Taps move items from here into selectAdapter and back
     * again.
     */
    private TowResultListAdapter resultAdapter;
    private LebTowAdapter towAdapter;
    /**
     * Shows the children of one tag group at a time. Its extra is that group's type, which is used
     * to find the same group in allTows.
     */
    private LebContentAdapter contentAdapter;
    private SelectDataAdapter selectAdapter;
    /** 全部标签 */
    private List<AddTow30> allTows = new ArrayList<>();

    /**
     * From the "name" argument. It is the title, the prefilled search text and sub_name for BY4,
     * and the key of the BY4 event.
     */
    private String name = "";
    /**
     * One-based page number. searchCurrent resets it to 1, the load-more listener raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Fixed page size, sent as pagesize.
     */
    private int pageSize = 30;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_add_something_tow, container, false);
        // getArguments() must be non-null. Each key is read only if present, so a missing key
        // keeps the field default.
        if (getArguments().containsKey("type")) {
            fragmentType = getArguments().getString("type");
        }
        if (getArguments().containsKey("name")) {
            name = getArguments().getString("name");
            binding.amendTitle.setText(name);
        }
        if (getArguments().containsKey("spec_id")) {
            specId = getArguments().getString("spec_id");
        }
        // "project" is read after "name", so when both are passed the title shows the project's
        // name.
        if (getArguments().containsKey("project")) {
            project = (AddOne4) getArguments().getSerializable("project");
            binding.amendTitle.setText(project.getName());
        }

        // 根据跳转的类型，设置不同的搜索路径
        switch (fragmentType) {
            case "BY":  //保养项目
            case "BY2":
            case "BY3":
            case "BY4":
                searchPath = "/order/project_management/search_by_parts_spec";   //按配件规格
                break;
            case "WX":   //维修项目
            case "WX2":
                searchPath = "/order/project_management/search_by_parts_name";     //按配件名称
                break;
        }
        initRecyclerViews();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // searchJson is built first so it exists before any search; allTows is still empty here,
        // so part_list is empty. For BY types, setting the search text fires the 500 ms debounced
        // watcher, which calls searchCurrent(false) and starts the first search. WX types search
        // only when the user types.
        buildSearchJson();
        switch (fragmentType) {
            //保养项目
            case "BY":
            case "BY2":
            case "BY3":
                loadSpecByType();
                if (project != null) {
                    binding.etSearch.setText(project.getName());
                }
                break;
            // BY4 prefills with the "name" argument instead of the project name.
            case "BY4":
                loadSpecByType();
                if (!TextUtils.isEmpty(name)) {
                    binding.etSearch.setText(name);
                }
                break;
        }
    }

    public void searchParts(String partsName) {

        // Text shorter than 2 characters sends nothing and leaves the current results on screen.
        // For example "a" is ignored and "ab" is searched. partsName must be non-null.
        if (partsName.length() >= 2) {
            if (loadingDialog != null) loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            putNonNull(params, "search", partsName);
            putNonNull(params, "page", String.valueOf(page));
            putNonNull(params, "pagesize", String.valueOf(pageSize));
            putNonNull(params, "search_json", TextUtils.isEmpty(searchJson) ? "" : searchJson);

            com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                    .a("api.backend.example")
                    .b(searchPath)
                    .b(params)
                    .a(new a() {
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            if (loadingDialog != null) loadingDialog.dismiss();
                            if (page > 1) {
                                page--;
                                binding.refreshLayout.m();
                            }
                        }

                        @Override
                        public void a(c request, d response) {
                            if (loadingDialog != null) loadingDialog.dismiss();
                            AddTow bean = CommonHelper.parseResponse(getContext(), response, AddTow.class);
                            showSearchResult(bean);
                            binding.refreshLayout.m();
                        }
                    });
        }
    }

    /**
     * A bean with data switches to the result view (tag row, layout2, result list). A null bean or
     * null data shows layout01 and hides the result views.
     */
    public void showSearchResult(AddTow bean) {
        if (bean != null && bean.getData() != null) {
            binding.layout01.setVisibility(View.GONE);
            binding.labelTitle.setVisibility(View.VISIBLE);
            binding.layout2.setVisibility(View.VISIBLE);
            binding.noSelectData.setVisibility(View.VISIBLE);
            // 针对不同的类型，做不同的处理
            switch (fragmentType) {
                case "BY":  // 保养项目
                case "BY2":
                case "BY3":
                case "BY4":
                    // Maintenance types show the spec hint. A non-empty tag list replaces allTows
                    // and the tag adapter, after copying over the previous selection.
                    binding.maintainHint.setVisibility(View.VISIBLE);
                    if (bean.getData() != null && bean.getData().getSearch_list() != null && bean.getData().getSearch_list().size() > 0) {
                        List<AddTow30> addTow30List = bean.getData().getSearch_list();

                        // 将之前选中的标签状态同步到新列表
                        // 数据非空判断
                        try {
                            // For each new group whose type matches an old group, each selected
                            // old child marks the new child with the same key as selected and the
                            // other children as unselected. Example: old "oil" group with key k1
                            // selected; new "oil" children k1 and k2 become true and false. An old
                            // group with nothing selected leaves the new flags as the server sent
                            // them. Any exception during this copy is ignored, and the new list is
                            // stored anyway.
                            if (allTows != null && allTows.size() > 0) {
                                // 遍历新的标签列表
                                for (AddTow30 tmpBean : addTow30List) {
                                    // 再从allTows里面找到同类型的数据
                                    for (AddTow30 selectedBean : allTows) {
                                        // 类型相同则执行判断
                                        if (tmpBean.getType().equals(selectedBean.getType())) {
                                            // 遍历子集
                                            for (AddTow30.ListBean sonTemp : selectedBean.getList()) {
                                                // 选中则新的也要显示选中
                                                if (sonTemp.isSelect()) {
                                                    // 然后再遍历新列表中的数据
                                                    for (AddTow30.ListBean newTempBean : tmpBean.getList()) {
                                                        if (sonTemp.getKey().equals(newTempBean.getKey())) {
                                                            newTempBean.setSelect(true);
                                                        } else {
                                                            newTempBean.setSelect(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // 保存当前所有的标签
                        allTows.clear();
                        // ArrayList.addAll copies references, so allTows holds the same group
                        // objects that are then given to the tag adapter.
                        allTows.addAll(addTow30List);

                        towAdapter.setNewData(addTow30List);  // 直接覆盖之前的数据源
                    } else {
                        // An empty tag list from the server leaves the previous tags and allTows
                        // as they were.
                        if (towAdapter.getData() != null && towAdapter.getData().size() > 0) {
                            binding.labelTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case "WX":  //维修项目
                case "WX2":
                    // Repair types have no tag groups: the hint layout is shown and the tag row is
                    // hidden.
                    binding.hintLayout.setVisibility(View.VISIBLE);
                    binding.labelTitle.setVisibility(View.GONE);
                    if (project != null) {
                        binding.subjectsHint.setText(project.getName());
                    }
                    break;
            }
            // Page 1 replaces the result list and later pages append to the adapter's current
            // data. For example, 30 rows plus a page-2 reply of 30 gives 60. A null result_list
            // leaves the list unchanged.
            if (bean.getData().getResult_list() != null) {
                if (page > 1) {
                    List<AddOne4> merged = resultAdapter.getData();
                    merged.addAll(bean.getData().getResult_list());
                    resultAdapter.setNewData(merged);
                } else {
                    resultAdapter.setNewData(bean.getData().getResult_list());
                }
            }
        } else {
            // Empty reply: layout01 is shown, and the tag row, layout2 and the result list are
            // hidden.
            if (towAdapter.getData() != null && towAdapter.getData().size() > 0) {
                binding.labelTitle.setVisibility(View.VISIBLE);
            }
            binding.layout01.setVisibility(View.VISIBLE);
            binding.labelTitle.setVisibility(View.GONE);
            binding.layout2.setVisibility(View.GONE);
            binding.noSelectData.setVisibility(View.GONE);
        }
    }

    /**
     * Sends spec_id and, when a project exists, leixing_en, with empty strings for missing values.
     * It runs apart from the search, so results can appear before the spec text arrives.
     */
    public void loadSpecByType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("spec_id", TextUtils.isEmpty(specId) ? "" : specId);
        if (project != null) {
            params.put("leixing_en", TextUtils.isEmpty(project.getLeixing_en()) ? "" : project.getLeixing_en());
        }
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.backend.example")
                .b("/order/project_management/get_spec_by_leixing")
                .b(params)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        // On an exception only the stack trace is printed; specText stays empty
                        // and the hint keeps its old text.
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        // A usable reply sets specText and writes it after the fixed label into
                        // maintainHint. showSearchResult controls whether that hint is visible.
                        specBean = CommonHelper.parseResponse(getContext(), response, SpecBean.class);
                        if (specBean != null && specBean.getData() != null) {
                            specText = specBean.getData().getSpec();
                            binding.maintainHint.setText("该车推荐使用规格：" + specText);
                        }
                    }
                });
    }

    private void initRecyclerViews() {
        // 初始化刷新
        binding.refreshLayout.a(new FooterViewY(getActivity()));
        binding.refreshLayout.a(new HeaderViewY(getActivity()));
        binding.refreshLayout.b(true);
        binding.refreshLayout.c(false);
        binding.refreshLayout.a(true);

        // The first callback of this listener raises page and searches the current box text again,
        // so the reply is appended; the second callback does nothing.
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.b.d() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                page++;
                String name = binding.etSearch.getText().toString().trim();
                searchParts(name);
            }

            @Override
            public void b(RefreshLayout refreshLayout) {
            }
        });
        // 创建 selectAdapter
        // 已选择配件列表
        selectAdapter = new SelectDataAdapter(R.layout.item_yy_3_1, null, new SelectDataAdapter.SelectCallback() {
            @Override
            public void onSelected(AddOne4 bean) {
                // 这里的逻辑是删除选中的数据，并直接添加到未选中列表
                selectedOnes = selectAdapter.getData();

                selectedOnes.remove(bean);
                selectAdapter.setNewData(selectedOnes);

                resultList = resultAdapter.getData();
                resultList.add(0, bean);
                resultAdapter.setNewData(resultList);

                if (selectedOnes.size() <= 0) {
                    binding.layout1.setVisibility(View.GONE);
                }
                if (resultList != null && resultList.size() <= 1) {
                    binding.bottomView.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomView.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.selectData.setLayoutManager(linearLayoutManager);
        binding.selectData.setHasFixedSize(true);
        binding.selectData.setNestedScrollingEnabled(false);
        binding.selectData.setAdapter(selectAdapter);

        // 搜索结果列表 --最终
        resultAdapter = new TowResultListAdapter(R.layout.item_yy_text_leb, null, new TowResultListAdapter.ResultCallback() {
            @Override
            public void onSelected(AddOne4 bean) {
                // 这里是要移除数据，并添加到已选择列表
                resultList = resultAdapter.getData();
                resultList.remove(bean);
                resultAdapter.setNewData(resultList);
                // 添加到已选择列表
                selectedOnes = selectAdapter.getData();
                // Each pick starts at a quantity of 1; submitResult sends this number as the part
                // count.
                bean.setNum(1);
                selectedOnes.add(bean);
                selectAdapter.setNewData(selectedOnes);
                binding.layout1.setVisibility(View.VISIBLE);
                if (resultList != null && resultList.size() <= 1) {
                    binding.bottomView.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomView.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.noSelectData.setLayoutManager(linearLayoutManager2);
        binding.noSelectData.setHasFixedSize(true);
        binding.noSelectData.setNestedScrollingEnabled(false);
        binding.noSelectData.setAdapter(resultAdapter);

        // 标签列表
        towAdapter = new LebTowAdapter(R.layout.item_yy_leb_03, null, new LebTowAdapter.OnTowSelectListener() {
            @Override
            public void onSelect(AddTow30 addTow30) {
                // 显示该标签的子项以供编辑
                binding.labelTitleSon.setVisibility(View.VISIBLE);
                binding.scrollview.setVisibility(View.GONE);

                contentAdapter.setExtra(addTow30.getType());
                contentAdapter.setNewData(addTow30.getList());
            }
        });
        // One-row horizontal grid, so the tag groups scroll as a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 1, LinearLayoutManager.HORIZONTAL, false);
        binding.labelTitle.setLayoutManager(layoutManager);
        binding.labelTitle.setHasFixedSize(true);
        binding.labelTitle.setNestedScrollingEnabled(false);
        binding.labelTitle.setAdapter(towAdapter);

        // 标签列表里的子项 --内容 网格化的
        contentAdapter = new LebContentAdapter(R.layout.item_yy_leb_content_01, null, new LebContentAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(AddTow30.ListBean bean, String extra) {
                // 同步到外层 allTows
                for (AddTow30 tmpBean : allTows) {
                    if (tmpBean.getType().equals(extra)) {
                        for (AddTow30.ListBean tmp : tmpBean.getList()) {
                            if (tmp.getKey().equals(bean.getKey())) {
                                tmp.setSelect(true);
                            } else {
                                tmp.setSelect(false);
                            }
                        }
                    }
                }
            }
        });

        // Children are laid out in two columns.
        GridLayoutManager layoutManager2 = new GridLayoutManager(mainActivity, 2, LinearLayoutManager.VERTICAL, false);
        binding.contentLayout.setLayoutManager(layoutManager2);
        binding.contentLayout.setHasFixedSize(true);
        binding.contentLayout.setNestedScrollingEnabled(false);
        binding.contentLayout.setAdapter(contentAdapter);
    }

    // resultList是需要在待选择列表中显示为待选择的数据
    List<AddOne4> resultList = new ArrayList<>();

    /** 记录上次搜索关键词，文本未变化时不重复搜索 */
    private String lastKeyword = "";

    /**
     * isNext is false for the next button and true for skip. Each selected item becomes a part
     * with its name and count, empty ids and fees, the self-paid nature and quote status "0". The
     * type then decides where the list goes; an unlisted type posts nothing and stays on this
     * screen.
     */
    private void submitResult(boolean isNext) {
        ArrayList<CreateRepairBean.SubBean.PartsBean> finalList = new ArrayList<>();
        List<AddOne4> list = selectAdapter.getData();
        // Skipping, or having nothing selected, leaves finalList empty, so an empty part list is
        // passed on.
        if (!isNext && list != null && list.size() > 0) {
            for (AddOne4 addOne4 : list) {
                CreateRepairBean.SubBean.PartsBean bean = new CreateRepairBean.SubBean.PartsBean();
                bean.setCname(addOne4.getName());
                bean.setCount(String.valueOf(addOne4.getNum()));
                bean.setParts_id("");
                bean.setBool(true);
                bean.setReality_fee("");
                bean.setFee("");
                bean.setSub_nature("自费");
                bean.setParts_code("");
                bean.setId("");
                bean.setOrder_subject_id("");
                bean.setOrder_quote_status("0");
                finalList.add(bean);
            }
        }

        Bundle args = new Bundle();
        switch (fragmentType) {
            // Posts a sticky EventsBJAddProjectBean built from project fields, specText and the
            // parts. Because it is sticky, EventBus also delivers it to a subscriber that
            // registers later. It then pops back to AddSomethingHomeFragment with
            // INCLUDING_YOURSELF.
            case "BY":
                // 保养项目
                EventBus.getDefault().postSticky(new EventsBJAddProjectBean(1,
                        new CreateRepairBean.SubBean(project.getName(), "", "",
                                "", "自费",
                                "", specText, project.getLeixing(),
                                project.getLeixing_en(), project.getLabel(),
                                project.getSub_type(), finalList, true)
                ));
                popToTag(AddSomethingHomeFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                break;

            // Instead of posting an event, passes the project, the raw selected AddOne4 list (left
            // out when skipping), the spec and type "Tow" to a new SelectConfirmFragment. It then
            // calls popToTag with NOT_INCLUDING_YOURSELF.
            case "BY2":
                args.putSerializable("project", project);
                if (!isNext) args.putSerializable("subject", (Serializable) list);
                args.putString("spec", specText);
                args.putString("type", "Tow");
                addFragment(new SelectConfirmFragment(), args);
                popToTag(AddSomethingHomeFragment.class.getName(), FragmentController.popType.NOT_INCLUDING_YOURSELF);
                break;

            // Posts the parts for an existing sub-item, addressed by the pos, sub_pos and sub_type
            // arguments; Bundle.getInt gives 0 for a missing key.
            case "BY3":
                // 保养项目加件
                EventBus.getDefault().postSticky(new EventsBJAddPartsBean(1, getArguments().getInt("pos"),
                        getArguments().getInt("sub_pos"),
                        getArguments().getString("sub_type"), finalList));
                popBack();
                break;

            // Posts the parts keyed by the "name" argument, then goes back one screen.
            case "BY4":
                EventBus.getDefault().postSticky(new EvenBusList(name, finalList));
                popBack();
                break;

            // Same event and navigation as BY, with the repair project's fields.
            case "WX":
                // 维修项目
                EventBus.getDefault().postSticky(new EventsBJAddProjectBean(1,
                        new CreateRepairBean.SubBean(project.getName(), "", "",
                                "", "自费",
                                "", specText, project.getLeixing(),
                                project.getLeixing_en(), project.getLabel(),
                                project.getSub_type(), finalList, true)
                ));
                popToTag(AddSomethingHomeFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                break;
            // Same as BY3, for adding parts to a repair sub-item.
            case "WX2":
                // 维修项目加件
                EventBus.getDefault().postSticky(new EventsBJAddPartsBean(1, getArguments().getInt("pos"),
                        getArguments().getInt("sub_pos"),
                        getArguments().getString("sub_type"), finalList));
                popBack();
                break;
        }
    }

    /**
     * 构建searchJson
     */
    public void buildSearchJson() {
        // sub_name is set for BY types only; WX types leave it unset. Label, type and spec_id are
        // added only when a project exists.
        SearchJsonBean bean = new SearchJsonBean();
        // 判断项目名称
        switch (fragmentType) {
            // 保养项目 / 加件
            case "BY":
            case "BY2":
            case "BY3":
                if (project != null) {
                    bean.setSub_name(project.getName());
                }
                break;
            case "BY4":
                bean.setSub_name(name);
                break;
        }

        // 设置base属性
        if (project != null) {
            bean.setLabel(project.getLabel());
            bean.setLeixing(project.getLeixing());
            bean.setLeixing_en(project.getLeixing_en());
            bean.setSpec_id(specId);
        }

        // 构建part_list
        List<SearchJsonBean.PartListBean> partListBeans = new ArrayList<>();
        // Adds one entry for each group with a selected child: name is the group type and selected
        // is the child's display name, while matching elsewhere uses the key. Example: oil with
        // "5W-30" selected and filter with nothing selected gives part_list [{oil, 5W-30}].
        for (AddTow30 addTow30 : allTows) {
            SearchJsonBean.PartListBean partListBean = new SearchJsonBean.PartListBean();
            partListBean.setName(addTow30.getType());
            for (AddTow30.ListBean tempBean : addTow30.getList()) {
                // 如果为选中则要添加到 selected 中
                if (tempBean.isSelect()) {
                    partListBean.setSelected(tempBean.getName());
                    partListBeans.add(partListBean);
                }
            }
        }
        bean.setPart_list(partListBeans);
        // 将bean 转换为 json
        searchJson = new Gson().toJson(bean);
    }

    /**
     * 根据当前的搜索框重新搜索
     */
    public void searchCurrent(boolean forceSearch) {
        // A forced search always restarts at page 1 and does not update lastKeyword; searchParts
        // still applies its 2-character minimum.
        String name = binding.etSearch.getText().toString().trim();
        if (forceSearch) {
            // 确定键点击：强制搜索
            page = 1;
            searchParts(name);
            return;
        }
        // 仅在文本变化时搜索
        if (TextUtils.isEmpty(name)) return;
        if (!lastKeyword.equals(name)) {
            page = 1;
            searchParts(name);
            lastKeyword = name;
        }
    }


    /**
     * 显示添加对话框
     */
    public void showSearchDialog() {
        // Opens the add dialog with the current search text; an item added there is appended to
        // the selected list and the selected section is shown.
        String name = binding.etSearch.getText().toString().trim();
        AddItemDialog dialog = new AddItemDialog(mainActivity, "PJ", name, this, new AddItemDialog.OnSubjectAddListener() {
            @Override
            public void onAdded(AddOne4 addOne4, String vinText) {
                if (selectedOnes == null) selectedOnes = new ArrayList<>();
                selectedOnes = selectAdapter.getData();
                // Unlike picks from the result list, num is not set here; it keeps whatever the
                // dialog gave it.
                selectedOnes.add(addOne4);
                binding.layout1.setVisibility(View.VISIBLE);
                selectAdapter.setNewData(selectedOnes);
            }
        });
        dialog.show();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and talk to the input method, and the soft input mode asks for the keyboard to open.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    private void startVoiceInput() {
        permissionHelper.a(() -> showVoiceDialog());
    }

    /**
     * 显示语音识别弹框
     */
    private void showVoiceDialog() {
        PressVoiceDialog dialog = new PressVoiceDialog(mainActivity);
        dialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String result) {
                dialog.dismiss();
                // Strips Chinese and ASCII commas, full stops, question marks and exclamation
                // marks from the recognised text, for example "机油。" becomes "机油". Setting the text
                // then triggers the debounced search.
                binding.etSearch.setText(result.replaceAll("[，。？！,.?!]", ""));
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.show();
        dialog.setDisplayText("按住说话");
        Window window = dialog.getWindow();
        // The dialog window is placed at the bottom of the screen at full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    private void bindClickListeners() {

        // throttleFirst lets only the first click in each second through, so a double tap cannot
        // submit or pop twice.
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> popBack());

        // 下一步
        RxView.clicks(binding.next).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> submitResult(false));

        RxView.clicks(binding.addSomethings).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> showSearchDialog());


        // Skip submits with isNext true, which sends no parts.
        RxView.clicks(binding.nextSkip).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> submitResult(true));

        // 搜索框输入变化 → 500ms防抖后搜索（仅文本变化时）
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCharSequence -> searchCurrent(false));

        // 标签：重置
        RxView.clicks(binding.resetSelect).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> {
                    // 点击重置，清除选中状态
                    List<AddTow30.ListBean> tmpList = contentAdapter.getData();
                    // Clears every child in the open group; other groups keep their selection.
                    for (AddTow30.ListBean tmpBean : tmpList) {
                        tmpBean.setSelect(false);
                    }
                    contentAdapter.setNewData(tmpList);
                });

        // 标签：点击识别
        RxView.clicks(binding.confirmSelect).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> {
                    // 存储所选节点，然后识别
                    buildSearchJson();
                    // searchJson is rebuilt before the forced search so the new tag choice is sent
                    // with it. The tag row is then refreshed and the child editor closed.
                    searchCurrent(true);
                    towAdapter.setNewData(allTows);
                    towAdapter.notifyDataSetChanged();
                    binding.labelTitleSon.setVisibility(View.GONE);
                    binding.scrollview.setVisibility(View.VISIBLE);
                });

        // 标签：点击完成，恢复，并显示标签列表
        RxView.clicks(binding.buttonLayoutView).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> {
                    // Closes the editor without rebuilding searchJson, so changed tags take effect
                    // only after a later confirm or loadData.
                    towAdapter.notifyDataSetChanged();
                    binding.labelTitleSon.setVisibility(View.GONE);
                    binding.scrollview.setVisibility(View.VISIBLE);
                });

        // 语音
        RxView.clicks(binding.ivClean).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> startVoiceInput());

        // Both no-wanted-part buttons open the same add dialog as addSomethings.
        RxView.clicks(binding.noWantOne).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> showSearchDialog());


        RxView.clicks(binding.noWantTwo).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVoid -> showSearchDialog());
    }

}
