/*
 * A part-search screen where the user searches by keyword, narrows results with filter groups,
 * moves hits into a selected list, and then returns that selection to the caller.
 * createContentView reads the arguments, and fragmentType picks the search endpoint. loadData
 * fills the search box, whose debounced text changes call refresh and then search. Each search
 * response goes to showResult, which merges filter groups into partList (BY types) and fills or
 * appends the result list. partList, page and searchJson are shared by the filter panel,
 * buildSearchJson and paging. submit turns the selection into parts beans and, per fragmentType,
 * posts a sticky EventBus event or opens SelectConfirmFragment.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyAddSomethingTwoTestBinding;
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

import rx.android.schedulers.AndroidSchedulers;

/**
 * 添加项目或配件
 */

public class AddSomethingHomeTowFragmentTest extends BaseFragment {

    /**
     * Taken from the "type" argument. The values BY, BY2, BY3, BY4, WX and WX2 each choose the
     * endpoint, how the search box is prefilled, which buttons show and what submit sends; any
     * other value leaves searchUrl null.
     */
    private String fragmentType;
    private FragmentYyAddSomethingTwoTestBinding binding;

    /**
     * Seeded from the "selectDataOld" argument and handed to selectDataAdapter in initViews. The
     * callbacks reassign it to the adapter's own list, so both refer to one list afterwards.
     */
    private List<AddOne4> selectedData = new ArrayList<>();
    private LebTowAdapter towAdapter;
    private LebContentAdapter contentAdapter;
    /**
     * JSON that buildSearchJson builds from the project fields and the chosen filter options, sent
     * as search_json; loadData builds it before any search runs.
     */
    private String searchJson = "";
    /**
     * Comes from the "project" argument and may be null; submit for BY and WX reads its fields
     * without a null check, so those types need it.
     */
    private AddOne4 project;
    private TowResultListAdapter resultListAdapter;

    private String specId = "";
    private String carBrand = "";
    private String carType = "";
    private SpecBean specBean;
    /**
     * Filter groups from the last non-empty search_list: each AddTow30 has a type and options with
     * a select flag. mergeSearchList replaces its contents, the option callback and resetSelect
     * change the flags, and buildSearchJson reads the selected ones.
     */
    private List<AddTow30> partList = new ArrayList<>();
    /**
     * Recommended spec from the get_spec_by_leixing response; it stays empty if that request
     * fails, and submit passes it on either way.
     */
    private String specText = "";
    private String subName = "";
    private SelectDataAdapter selectDataAdapter;
    private String searchUrl;

    /**
     * One-based page number sent with each search. buildSearchJson and refresh reset it to 1,
     * load-more raises it, and a failed request lowers it again when it is above 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Both views live in the header inflated in initViews, so they are null until initViews has
     * run.
     */
    private LinearLayout selectLayout;
    private TextView noWantText;
    List<AddOne4> unselectedData = new ArrayList<>();
    /**
     * Text of the last search started by typing; refresh(false) skips a search when the text has
     * not changed.
     */
    private String lastKeyword = "";

    /**
     * Removes every occurrence of the three fixed keywords, so the rest of a project name becomes
     * search text. A name made only of keywords becomes empty, and refresh then skips the search.
     */
    public String stripKeywords(String input) {
        return input.replaceAll("维修", "")
                .replaceAll("更换", "")
                .replaceAll("检查", "");
    }

    /**
     * True when any of the three keywords appears; the WX types prefill the search box only in
     * that case.
     */
    public boolean containsKeyword(String input) {
        return input.contains("维修") || input.contains("更换") || input.contains("检查");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so this fragment must be created with an
        // arguments Bundle.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_add_something_tow_test, container, false);
        if (getArguments().containsKey("type")) {
            fragmentType = getArguments().getString("type");
        }
        if (getArguments().containsKey("selectDataOld")) {
            //已有的已选择的内容
            selectedData = (List<AddOne4>) getArguments().getSerializable("selectDataOld");
        }
        if (getArguments().containsKey("name")) {
            subName = getArguments().getString("name");
            binding.amendTitle.setText(subName);
        }
        if (getArguments().containsKey("spec_id")) {
            specId = getArguments().getString("spec_id");
        }
        if (getArguments().containsKey("car_brand")) {
            carBrand = getArguments().getString("car_brand");
        }
        if (getArguments().containsKey("car_type")) {
            carType = getArguments().getString("car_type");
        }
        // Read after "name", so when both are present the title shows the project name.
        if (getArguments().containsKey("project")) {
            project = (AddOne4) getArguments().getSerializable("project");
            binding.amendTitle.setText(project.getName());
        }

        // A switch on a String throws on null, so the "type" argument is effectively required. BY
        // types use the spec search and hide the hint; WX types use the name search and show the
        // project name as a hint.
        switch (fragmentType) {
            case "BY":
            case "BY2":
            case "BY3":
            case "BY4":
                searchUrl = "/order/project_management/search_by_parts_spec";
                binding.hintLayout.setVisibility(View.GONE);
                break;
            case "WX":
            case "WX2":
                searchUrl = "/order/project_management/search_by_parts_name";
                binding.hintLayout.setVisibility(View.VISIBLE);
                if (project != null) {
                    binding.subjectsHint.setText(project.getName());
                }
                break;
            default:
                break;
        }
        // initViews must run before bindEvents, because bindEvents subscribes to noWantText, which
        // initViews creates.
        initViews();
        bindEvents();

        return binding.getRoot();
    }


    @Override
    public void loadData() {
        // Builds searchJson first, so the search started by the text set below already carries the
        // filters. Setting etSearch text emits a text change, which after the 500 ms debounce runs
        // refresh(false) and search.
        buildSearchJson();
        switch (fragmentType) {
            case "BY":
                // Only BY types fetch the recommended spec.
                loadSpec();
                if (project != null) {
                    if (!TextUtils.isEmpty(project.getName())) {
                        String result = stripKeywords(project.getName());
                        binding.etSearch.setText(result);
                    }
                }
                break;
            case "BY2":
                loadSpec();
                if (project != null) {
                    if (!TextUtils.isEmpty(project.getName())) {
                        String result = stripKeywords(project.getName());
                        binding.etSearch.setText(result);
                    }
                }
                break;
            case "BY3":
                loadSpec();
                if (project != null) {
                    // BY3 searches by the project's leixing, not its name.
                    if (!TextUtils.isEmpty(project.getLeixing())) {
                        String result = stripKeywords(project.getLeixing());
                        binding.etSearch.setText(result);
                    }
                }
                binding.nextSkip.setVisibility(View.GONE);
                break;
            case "BY4":
                loadSpec();
                // BY4 uses the "name" argument as search text without stripping the keywords.
                if (!TextUtils.isEmpty(subName)) {
                    binding.etSearch.setText(subName);
                }
                binding.nextSkip.setVisibility(View.GONE);
                break;
            case "WX":
                if (project != null) {
                    if (!TextUtils.isEmpty(project.getName())) {
                        // WX prefills only when a keyword is present; otherwise the box stays
                        // empty and no search runs.
                        if (containsKeyword(project.getName())) {
                            String result = stripKeywords(project.getName());
                            binding.etSearch.setText(result);
                        }
                    }
                }
                break;
            case "WX2":
                if (project != null) {
                    if (!TextUtils.isEmpty(project.getName())) {
                        if (containsKeyword(project.getName())) {
                            String result = stripKeywords(project.getName());
                            binding.etSearch.setText(result);
                        }
                    }
                }
                // BY3, BY4 and WX2 hide the skip button, so only the normal next submit is
                // offered.
                binding.nextSkip.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void search(String keyword) {
        // Keywords under two characters send nothing, and this includes load-more requests.
        if (keyword.length() < 2) return;
        if (loadingDialog != null) {
            // The loading dialog is shown only for the first page, so load-more pages do not block
            // the screen.
            if (page <= 1) {
                loadingDialog.show();
            }
        }
        HashMap<String, String> urlParams = new HashMap<>();
        putNonNull(urlParams, "search", keyword);
        putNonNull(urlParams, "page", String.valueOf(page));
        putNonNull(urlParams, "pagesize", String.valueOf(pageSize));
        putNonNull(urlParams, "search_json", TextUtils.isEmpty(searchJson) ? "" : searchJson);
        // The request goes to searchUrl with the four parameters and is tagged with this fragment,
        // the same tag getRequestTag returns.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b(searchUrl).b(urlParams).a(new a() {
            @Override
            public void a(c request, d response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // CommonHelper's parse result is passed to showResult even when it is null, which
                // then shows the empty view.
                AddTow addTow = CommonHelper.parseResponse(getContext(), response, AddTow.class);
                showResult(addTow);
            }

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On failure during load-more, page is rolled back, so the next pull asks for the
                // same page again; for example, a failed page 3 leaves page at 2, and the next
                // pull requests 3.
                if (page > 1) {
                    page--;
                    binding.refreshLayout.m();
                }
            }
        });
    }


    /**
     * Routes a search response: a null response or null data shows the empty view. Otherwise WX
     * types hide the filter tabs and always replace the result list, even for later pages. BY
     * types merge filter groups and then replace or append results depending on page.
     */
    public void showResult(AddTow addTow) {
        if (addTow == null || addTow.getData() == null) {
            showEmptyView();
        } else {
            binding.layout01.setVisibility(View.GONE);
            binding.labelTitle.setVisibility(View.VISIBLE);
            binding.layout2.setVisibility(View.VISIBLE);
            binding.noSelectData.setVisibility(View.VISIBLE);
            switch (fragmentType) {
                case "WX":
                case "WX2":
                    binding.labelTitle.setVisibility(View.GONE);
                    if (project != null) {
                        binding.subjectsHint.setText(project.getName());
                    }
                    showResultList(addTow);
                    binding.refreshLayout.a(false);
                    break;
                case "BY":
                case "BY2":
                case "BY3":
                case "BY4":
                    binding.maintainHint.setVisibility(View.VISIBLE);
                    if (addTow.getData().getSearch_list() != null && addTow.getData().getSearch_list().size() > 0) {
                        mergeSearchList(addTow);
                    } else {
                        // With no new filter groups, the tabs stay visible only if towAdapter
                        // still holds groups from an earlier search.
                        if (towAdapter.getData() != null && towAdapter.getData().size() > 0) {
                            binding.labelTitle.setVisibility(View.VISIBLE);
                        } else {
                            binding.labelTitle.setVisibility(View.GONE);
                        }
                    }
                    // A null result_list leaves the current results untouched.
                    if (addTow.getData().getResult_list() != null) {
                        //有结果的时候跟新下方Selection
                        if (page > 1) {
                            appendResults(addTow);
                        } else {
                            showResultList(addTow);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Carries the previous selection into the new filter groups: for each selected option in an
     * old group, options in the new group of the same type are marked by matching key. For
     * example, old group "T" with key "k2" selected makes new group "T" select "k2" and clear its
     * other options.
     */
    public void mergeSearchList(AddTow addTow) {
        List<AddTow30> searchList = addTow.getData().getSearch_list();
        try {
            if (partList != null && partList.size() > 0) {
                for (AddTow30 s : searchList) {
                    for (AddTow30 p : partList) {
                        if (s.getType().equals(p.getType())) {
                            for (AddTow30.ListBean lp : p.getList()) {
                                if (lp.isSelect()) {
                                    for (AddTow30.ListBean ls : s.getList()) {
                                        if (lp.getKey().equals(ls.getKey())) {
                                            ls.setSelect(true);
                                        } else {
                                            ls.setSelect(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception err) {
        }
        // partList gets the same AddTow30 objects that towAdapter shows, so flag changes made
        // through partList appear in the tabs.
        partList.clear();
        partList.addAll(searchList);
        towAdapter.setNewData(searchList);
    }

    /**
     * Adds a later page to the results; an empty page is treated as the end of the data.
     */
    public void appendResults(AddTow addTow) {
        if (addTow.getData().getResult_list().size() <= 0) {
            binding.refreshLayout.a(false);
        } else {
            resultListAdapter.addData(addTow.getData().getResult_list());
        }
        binding.refreshLayout.m();
    }


    /**
     * An empty result with nothing selected shows the empty view. An empty result with a selection
     * keeps the result area, so the header with the selected list stays visible, and only clears
     * the results.
     */
    public void showResultList(AddTow addTow) {
        if (addTow.getData().getResult_list().size() <= 0) {
            if (selectDataAdapter.getData().size() <= 0) {
                showEmptyView();
            } else {
                resultListAdapter.setNewData(new ArrayList<AddOne4>());
            }

        } else {
            //有数据
            showResultView();
            resultListAdapter.setNewData(addTow.getData().getResult_list());
        }
    }

    /**
     * Shows the result area; the filter tabs are visible only while towAdapter holds groups.
     */
    public void showResultView() {
        binding.layout01.setVisibility(View.GONE);
        if (towAdapter.getData() != null && towAdapter.getData().size() > 0) {
            binding.labelTitle.setVisibility(View.VISIBLE);
        } else {
            binding.labelTitle.setVisibility(View.GONE);
        }
        binding.layout2.setVisibility(View.VISIBLE);
        binding.noSelectData.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the result list, including its header with the selected items, and shows the empty
     * layout.
     */
    public void showEmptyView() {
        if (towAdapter.getData() != null && towAdapter.getData().size() > 0) {
            binding.labelTitle.setVisibility(View.VISIBLE);
        } else {
            binding.labelTitle.setVisibility(View.GONE);
        }
        binding.layout01.setVisibility(View.VISIBLE);
        binding.layout2.setVisibility(View.GONE);
        binding.noSelectData.setVisibility(View.GONE);
    }

    /**
     * Requests the recommended spec for this car and project. With a project, sub_name, leixing_en
     * and leixing come from it; without one, sub_name is the "name" argument. A non-empty "name"
     * then overrides leixing in both cases.
     */
    public void loadSpec() {
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("spec_id", TextUtils.isEmpty(specId) ? "" : specId);
        urlParams.put("car_brand", TextUtils.isEmpty(carBrand) ? "" : carBrand);
        urlParams.put("car_type", TextUtils.isEmpty(carType) ? "" : carType);

        if (project != null) {
            urlParams.put("sub_name", TextUtils.isEmpty(project.getName()) ? "" : project.getName());
            urlParams.put("leixing_en", TextUtils.isEmpty(project.getLeixing_en()) ? "" : project.getLeixing_en());
            urlParams.put("leixing", TextUtils.isEmpty(project.getLeixing()) ? "" : project.getLeixing());

        } else {
            urlParams.put("sub_name", TextUtils.isEmpty(subName) ? "" : subName);
        }
        if (!TextUtils.isEmpty(subName)) {
            urlParams.put("leixing", subName);
        }
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/order/project_management/get_spec_by_leixing").b(urlParams).a(new a() {
            @Override
            public void a(c request, d response) {
                specBean = CommonHelper.parseResponse(getContext(), response, SpecBean.class);
                if (specBean != null) {
                    // The hint is built only when the spec is non-empty. indexOf finds the spec
                    // after the fixed prefix, so the color span covers the spec text to the end of
                    // the line.
                    specText = specBean.getData().getSpec();

                    if (!TextUtils.isEmpty(specText)) {
                        String displayText = "该车推荐使用规格：" + specText;
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(displayText);

                        int index = displayText.indexOf(specText);
                        if (index > 0) {
                            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_yy_F57123)), index, displayText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        binding.maintainHint.setText(stringBuilder);
                    }

                }
            }

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initViews() {
        // Sets up the pull layout with custom header and footer views. The callback with an empty
        // body does nothing, and the other callback raises page and searches the trimmed text for
        // the next page.
        binding.refreshLayout.a(new FooterViewY(getActivity()));
        binding.refreshLayout.a(new HeaderViewY(getActivity()));
        binding.refreshLayout.b(false);
        binding.refreshLayout.c(false);
        binding.refreshLayout.a(true);
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.b.d() {
            @Override
            public void b(RefreshLayout refreshlayout) {
            }

            @Override
            public void a(RefreshLayout refreshlayout) {
                page++;
                String search = binding.etSearch.getText().toString().trim();
                search(search);
            }

        });

        // Tapping a result moves it from the result list to the selected list, with its count
        // reset to 1, and shows the selected section.
        resultListAdapter = new TowResultListAdapter(R.layout.item_yy_text_leb, null, new TowResultListAdapter.ResultCallback() {
            @Override
            public void onSelected(AddOne4 result) {
                // Both lists are the adapters' own lists, changed in place and passed back through
                // setNewData to redraw.
                unselectedData = resultListAdapter.getData();
                unselectedData.remove(result);
                resultListAdapter.setNewData(unselectedData);
                selectedData = selectDataAdapter.getData();
                result.setNum(1);  // 确保新添加的项目数量为1
                selectedData.add(result);
                selectDataAdapter.setNewData(selectedData);
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager resultManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.noSelectData.setLayoutManager(resultManager);
        binding.noSelectData.setHasFixedSize(true);
        binding.noSelectData.setNestedScrollingEnabled(false);
        binding.noSelectData.setAdapter(resultListAdapter);

        // Starts with selectedData, so selections from the "selectDataOld" argument appear at
        // once. Tapping a selected item moves it back to the top of the results and hides the
        // section when none remain.
        selectDataAdapter = new SelectDataAdapter(R.layout.item_yy_3_1, selectedData, new SelectDataAdapter.SelectCallback() {
            @Override
            public void onSelected(AddOne4 result) {
                selectedData = selectDataAdapter.getData();
                selectedData.remove(result);
                selectDataAdapter.setNewData(selectedData);
                unselectedData = resultListAdapter.getData();
                unselectedData.add(0, result); // 在未选择的结果列表中添加新选项
                resultListAdapter.setNewData(unselectedData);
                if (selectedData.size() <= 0) {
                    if (selectLayout != null) {
                        selectLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The selected list sits in a header of the result list, so it scrolls with the results
        // and stays visible when the results are cleared.
        View headerView = View.inflate(getContext(), R.layout.item_yy_add_something, null);
        RecyclerView recyclerView = headerView.findViewById(R.id.selectData);
        selectLayout = (LinearLayout) headerView.findViewById(R.id.layout001);
        noWantText = (TextView) headerView.findViewById(R.id.noWantOne2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(selectDataAdapter);
        resultListAdapter.addHeaderView(headerView);
        // Choosing a filter tab opens the option panel for that group; the group type is stored as
        // extra, so the option callback can find the group in partList.
        towAdapter = new LebTowAdapter(R.layout.item_yy_leb_03, null, new LebTowAdapter.OnTowSelectListener() {
            @Override
            public void onSelect(AddTow30 item) {
                binding.labelTitleSon.setVisibility(View.VISIBLE);
                binding.rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.bg_yy_f8f8f8));
                contentAdapter.setExtra(item.getType());
                contentAdapter.setNewData(item.getList());
            }
        });
        // A one-row horizontal grid, so filter tabs scroll sideways.
        GridLayoutManager gridLayoutManagerTow = new GridLayoutManager(mainActivity, 1, GridLayoutManager.HORIZONTAL, false);
        binding.labelTitle.setLayoutManager(gridLayoutManagerTow);
        binding.labelTitle.setHasFixedSize(true);
        binding.labelTitle.setNestedScrollingEnabled(false);
        binding.labelTitle.setAdapter(towAdapter);

        // Marks the tapped option and clears the others in the matching partList group, giving one
        // choice per group. Nothing is searched until confirmSelect.
        contentAdapter = new LebContentAdapter(R.layout.item_yy_leb_content_01, null, new LebContentAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(AddTow30.ListBean items, String extra) {

                for (AddTow30 s : partList) {
                    if (s.getType().equals(extra)) {
                        for (AddTow30.ListBean ls : s.getList()) {
                            if (ls.getKey().equals(items.getKey())) {
                                ls.setSelect(true);
                            } else {
                                ls.setSelect(false);
                            }
                        }
                    }
                }
            }
        });
        GridLayoutManager gridLayout = new GridLayoutManager(mainActivity, 2, GridLayoutManager.VERTICAL, false);
        binding.labelContent.setLayoutManager(gridLayout);
        binding.labelContent.setHasFixedSize(true);
        binding.labelContent.setNestedScrollingEnabled(false);
        binding.labelContent.setAdapter(contentAdapter);

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * With nextSkip true, the parts list stays empty. Otherwise each selected item becomes a parts
     * bean with its name, its count from num, parts_code, parts_id and the order_subject_id
     * argument (or ""), while fee fields are left empty.
     */
    private void submit(boolean nextSkip) {
        ArrayList<CreateRepairBean.SubBean.PartsBean> partsList = new ArrayList<>();
        List<AddOne4> selectedItems = selectDataAdapter.getData();
        if (!nextSkip) {
            if (selectedItems != null && selectedItems.size() > 0) {
                for (AddOne4 s : selectedItems) {
                    CreateRepairBean.SubBean.PartsBean parts = new CreateRepairBean.SubBean.PartsBean();
                    parts.setCname(s.getName());
                    parts.setCount(String.valueOf(s.getNum()));
                    parts.setParts_id("");
                    parts.setBool(true);
                    parts.setReality_fee("");
                    parts.setFee("");
                    parts.setSub_nature("自费");
                    parts.setParts_code(s.getParts_code());
                    parts.setId("");
                    parts.setOrder_quote_status("0");
                    parts.setParts_id(s.getParts_id());
                    parts.setOrder_subject_id(TextUtils.isEmpty(getArguments().getString("order_subject_id")) ? "" : getArguments().getString("order_subject_id"));
                    partsList.add(parts);
                }
            }
        }

        Bundle bundle = new Bundle();
        // BY and WX post a project event built from project, specText and the parts, then pop back
        // to AddSomethingHomeFragment including this one. BY3 and WX2 post a parts event with pos,
        // sub_pos and sub_type, and only BY3 includes the spec. BY4 posts EvenBusList keyed by
        // subName. The events are sticky, so a subscriber that registers later still receives
        // them.
        switch (fragmentType) {
            case "BY":
                EventsBJAddProjectBean sub = new EventsBJAddProjectBean(1, new CreateRepairBean.SubBean(project.getName(), "", "", "", "自费", "", specText, project.getLeixing(), project.getLeixing_en(), project.getLabel(), project.getSub_type(), partsList, true));
                EventBus.getDefault().postSticky(sub);
                popToTag(AddSomethingHomeFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                break;
            case "BY2":
                //增加项目和配件
                bundle.putSerializable("project", project);
                // The confirm screen gets the selected items only on a normal next; skipping sends
                // the project and spec alone.
                if (!nextSkip) {
                    bundle.putSerializable("subject", (Serializable) selectedItems);
                }
                bundle.putString("spec", specText);
                bundle.putString("type", "Tow");
                addFragment(new SelectConfirmFragment(), bundle);
                break;
            case "BY3":
                //增加或修改配件
                EventBus.getDefault().postSticky(new EventsBJAddPartsBean(1, getArguments().getInt("pos"), getArguments().getInt("sub_pos"), getArguments().getString("sub_type"), specText, partsList));
                popBack();
                break;
            case "BY4":
                EventBus.getDefault().postSticky(new EvenBusList(subName, partsList));
                popBack();
                break;
            case "WX":
                EventBus.getDefault().postSticky(new EventsBJAddProjectBean(1, new CreateRepairBean.SubBean(project.getName(), "", "", "", "自费", "", specText, project.getLeixing(), project.getLeixing_en(), project.getLabel(), project.getSub_type(), partsList, true)));
                popToTag(AddSomethingHomeFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);

                break;
            case "WX2":
                EventBus.getDefault().postSticky(new EventsBJAddPartsBean(1, getArguments().getInt("pos"), getArguments().getInt("sub_pos"), getArguments().getString("sub_type"), partsList));
                popBack();
                break;
            default:
                break;
        }
    }

    private void bindEvents() {
        // Buttons that pop or submit take at most one click per second, so a double tap cannot
        // submit or pop twice.
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());
        RxView.clicks(binding.next)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> submit(false));
        RxView.clicks(binding.addSomethings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    showInputDialog();
                });
        RxView.clicks(binding.nextSkip)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> submit(true));

        // textChanges also emits the current text on subscribe; refresh ignores it while the box
        // is empty. The 500 ms debounce runs one search after typing stops, and untilViewDestroyed
        // limits the subscription to this view's life.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> refresh(false)));

        RxView.clicks(binding.resetSelect)
                .debounce(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Clears the flags on the options of the open group; these objects are shared
                    // with partList, so the cleared state counts at the next buildSearchJson.
                    List<AddTow30.ListBean> contentItems = contentAdapter.getData();
                    for (AddTow30.ListBean t : contentItems) {
                        t.setSelect(false);
                    }
                    contentAdapter.setNewData(contentItems);
                });
        RxView.clicks(binding.confirmSelect)
                .debounce(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Rebuilds the filter JSON, resetting page to 1, then forces a search even if
                    // the keyword has not changed, redraws the tabs and closes the option panel.
                    buildSearchJson();
                    refresh(true);
                    towAdapter.setNewData(partList);
                    towAdapter.notifyDataSetChanged();
                    binding.labelTitleSon.setVisibility(View.GONE);
                    binding.rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                });
        RxView.clicks(binding.buttonLayoutView)
                .debounce(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Closes the option panel without searching; any options picked stay in
                    // partList and apply at the next confirm.
                    towAdapter.notifyDataSetChanged();
                    binding.labelTitleSon.setVisibility(View.GONE);
                    binding.rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                });
        // 点击事件，用于启动语音输入
        RxView.clicks(binding.ivClean)
                .debounce(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    startVoiceInput();
                });
        // noWantText opens the same manual-add dialog as addSomethings.
        RxView.clicks(noWantText)
                .debounce(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    showInputDialog();
                });
    }

    /**
     * sub_name is the project name for BY to BY3, the "name" argument for BY4, and unset for WX
     * types. Project fields fill label, leixing, leixing_en and spec_id; without a project,
     * leixing is the "name" argument or "".
     */
    public void buildSearchJson() {
        SearchJsonBean bean = new SearchJsonBean();
        switch (fragmentType) {
            case "BY":
            case "BY2":
            case "BY3":
                if (project != null) {
                    bean.setSub_name(project.getName());
                }
                break;
            case "BY4":
                bean.setSub_name(subName);
                break;
            default:
                break;
        }
        if (project != null) {
            bean.setLabel(project.getLabel());
            bean.setLeixing(project.getLeixing());
            bean.setLeixing_en(project.getLeixing_en());
            bean.setSpec_id(specId);
        } else {
            if (!TextUtils.isEmpty(subName)) {
                bean.setLeixing(subName);
            } else {
                bean.setLeixing("");
            }
        }


        // Adds one entry for each selected option, using the group type as its name; for example,
        // group "T" with option "N" selected gives name "T" and selected "N". Groups with no
        // selection are left out.
        List<SearchJsonBean.PartListBean> partListBeanList = new ArrayList<>();
        for (AddTow30 s : partList) {
            SearchJsonBean.PartListBean p = new SearchJsonBean.PartListBean();
            p.setName(s.getType());
            for (AddTow30.ListBean l : s.getList()) {
                if (l.isSelect()) {
                    p.setSelected(l.getName());
                    partListBeanList.add(p);
                }
            }
        }
        bean.setPart_list(partListBeanList);
        searchJson = new Gson().toJson(bean);
        // Any change of filters restarts paging at the first page.
        page = 1;
    }

    /**
     * A click always searches from page 1. A text change searches only when the text is non-empty
     * and differs from lastKeyword, so typing back to the same text sends nothing. lastKeyword is
     * updated even when search drops a one-character keyword.
     */
    public void refresh(boolean isClick) {
        String search = binding.etSearch.getText().toString();
        page = 1;
        if (isClick) {
            binding.refreshLayout.a(false);
            search(search);
        } else {
            if (!TextUtils.isEmpty(search)) {
                if (!lastKeyword.equals(search)) {
                    search(search);
                    lastKeyword = search;
                }
            }
        }
    }

    /**
     * 手动输入添加
     */
    public void showInputDialog() {
        String search = binding.etSearch.getText().toString().trim();
        AddItemDialog itemDialog = new AddItemDialog(mainActivity, "PJ", search, this, new AddItemDialog.OnSubjectAddListener() {
            @Override
            public void onAdded(AddOne4 item, String status) {
                // 确保selectedData已初始化
                if (selectedData == null) {
                    selectedData = new ArrayList<>();
                }
                selectedData = selectDataAdapter.getData();
                selectedData.add(item);
                selectDataAdapter.setNewData(selectedData);
                showResultView();
            }
        });
        itemDialog.show();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog take focus and use
        // the keyboard, and SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open.
        itemDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        itemDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 开始语音输入
     */
    private void startVoiceInput() {
        // The voice dialog opens only through permissionHelper's callback.
        permissionHelper.requestPermission(() -> showVoiceDialog());
    }

    /**
     * 显示语音输入对话框
     */
    private void showVoiceDialog() {

        PressVoiceDialog dialog = new PressVoiceDialog(mainActivity);
        dialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String result) {
                dialog.dismiss();
                //去除结果中的标点符号
                String filteredResult = result.replaceAll("[，。？！,.?!]", "");
                binding.etSearch.setText(filteredResult);

            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        dialog.show();
        // The label is set after show, and the window is then placed at the bottom at full width.
        dialog.setDisplayText("按住说话");

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
