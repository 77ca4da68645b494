/*
 * Searches repair projects and parts from typed or spoken text and hands the chosen item on to a
 * follow-up screen or back to the order page. Debounced changes to the search field are checked
 * against the last text for the current tab, saved to a history kept in shared preferences, and
 * then sent to search_recommend with that tab's type. A type 1 reply fills the category labels and
 * recommended items, or the no-recommendation list on code 201. A type 2 reply fills the sub-item
 * list. updateViewState then shows or hides layouts based on the shared searchType field and the
 * last reply code. Selecting an item routes it by sub_type or label either to a next fragment,
 * with spec_id, car brand and car type attached, or to a sticky event followed by popBack.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragment3;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextPaint;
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
import com.garviro.plus.FragmentYyAddSomethingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.adapters.LebAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.TextLebAdapter;
import com.garviro.plus.project.boss.fragment.openorder.adapters.TextLebTowAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne3;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddSomenthing2;
import com.garviro.plus.project.boss.fragment.openorder.beans.NoAddOne;
import com.garviro.plus.project.boss.fragment.openorder.tools.AddItemDialog;
import com.garviro.plus.project.boss.fragment.speedusers.adapters.SpeedUserSeekAdapter;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.MyLayoutManager;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.passport.sdk.utils.SharedPreferencesHelper;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * mainActivity, loadingDialog, permissionHelper, addFragment, popBack and untilViewDestroyed are
 * not declared here, so they come from BaseFragment or its ancestors.
 */
public class AddSomethingHomeFragment extends BaseFragment {

    // ===== 常量 =====
    private static final String SEEK_HISTORY_KEY = "seek_something";

    // ===== 数据绑定 =====
    private FragmentYyAddSomethingBinding binding;

    // ===== 适配器 =====
    private LebAdapter categoryAdapter;              // 分类标签列表
    /**
     * Shows either every item of every recommended group or, after a category tap, only the tapped
     * group's items.
     */
    private TextLebAdapter recommendAdapter;          // 推荐项目列表
    private TextLebAdapter noRecommendAdapter;        // 无推荐时的项目列表
    private TextLebTowAdapter subAdapter;             // 二级子项目列表
    /**
     * One instance backs both historyList and resultHistoryList, so an update to it refreshes both
     * lists.
     */
    private SpeedUserSeekAdapter seekAdapter;          // 搜索历史列表

    // ===== 数据 =====
    private List<String> seekHistory = new ArrayList<>();
    /**
     * Holds 1 or 2 and is set by the two tab clicks. It is read when a request is sent and again
     * in updateViewState.
     */
    private int searchType = 1;
    /**
     * Category labels built as name plus num, kept in the same order as recommendBeans. A group
     * named "Brakes" with num 2 becomes "Brakes2", and the category callback matches taps back to
     * groups by that string.
     */
    private List<String> recommendNames = new ArrayList<>();
    private List<AddOne3> recommendBeans = new ArrayList<>();

    /** 最近一次类型 1 的搜索词（用于防止重复搜索同一关键词） */
    private String lastSearch = "";
    /** 最近一次类型 2 的搜索词 */
    private String lastSearchMaintain = "";

    /** 车型规格ID */
    private String specId = "";
    /** 车辆品牌 */
    private String carBrand = "";
    /** 车辆类型 */
    private String carType = "";

    /** 二级子项目接口响应数据 */
    private AddSomenthing2 subjectData = new AddSomenthing2();

    // ===== 工具 =====
    private Gson gson = new Gson();
    /**
     * Code of the last type 1 reply. It is null until the first reply, and updateViewState treats
     * null or empty as "200".
     */
    private String respodeiCode;


    /**
     * Expects an arguments bundle. Without one, getArguments() returns null and the first
     * containsKey call throws. Missing keys leave the three car fields as empty strings.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_add_something, container, false);

        // 获取参数
        if (getArguments().containsKey("spec_id")) specId = getArguments().getString("spec_id");
        if (getArguments().containsKey("car_brand")) carBrand = getArguments().getString("car_brand");
        if (getArguments().containsKey("car_type")) carType = getArguments().getString("car_type");

        // Adapters must exist before initOnClick subscribes. textChanges emits the current text on
        // subscribe, so refreshSearch runs once after the 500 ms debounce even if the user never
        // types.
        initRecyclerViews();

        initOnClick();

        return binding.getRoot();
    }

    /**
     * Draws tab one as selected, which matches the initial searchType of 1.
     */
    @Override
    public void loadData() {
        TextPaint paint1 = binding.tabOneText.getPaint();
        TextPaint paint2 = binding.tabTwoText.getPaint();

        binding.tabOneIndicator.setVisibility(View.VISIBLE);
        binding.tabTwoIndicator.setVisibility(View.GONE);
        paint1.setFakeBoldText(true);
        paint2.setFakeBoldText(false);
    }

    /**
     * Text shorter than 2 characters sends no request. The caller has already stored it as the
     * last search and added it to history, so retyping the same single character does not
     * retrigger either.
     */
    public void searchRecommend(String text) {
        if (text.length() < 2) return;
        if (categoryAdapter != null) categoryAdapter.setEnabled(true);
        if (loadingDialog != null) loadingDialog.show();
        String URL = "/order/project_management/search_recommend";
        final HashMap<String, String> body = new HashMap<String, String>();
        body.put("search", text);
        final int requestType = searchType;
        body.put("type", String.valueOf(requestType));


        String server = "api.carshop.example";
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a(server)
                .b(URL)
                .b(body)
                .a(new a() {
                    @Override
                    public void a(c request, Exception e) {
                        // On failure the loading dialog is closed and the last search for this type
                        // is cleared, so the same query can be sent again.
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                        // Only the record for the tab the request was sent for is reset, so a
                        // failure on one tab does not force a resend on the other.
                        if (requestType == 1) lastSearch = ""; else lastSearchMaintain = "";
                    }

                    @Override
                    public void a(final c request, d response) {
                        if (loadingDialog != null) loadingDialog.dismiss();

                        // The type is taken when the request is sent, so a reply is parsed as the
                        // type it was requested for.
                        switch (requestType) {
                            case 1:
                                handleSearchResult(response);
                                break;
                            case 2:
                                // subjectData is replaced even when parsing yields null, and
                                // updateViewState then shows the empty layout. subAdapter keeps
                                // its previous items when the new data is empty.
                                subjectData = CommonHelper.parseResponse(getContext(), response, AddSomenthing2.class);
                                if (subjectData != null && subjectData.getData() != null && subjectData.getData().size() > 0) {
                                    subAdapter.setNewData(subjectData.getData());
                                }
                                break;
                        }

                        // Layout follows searchType, the tab selected now, rather than
                        // requestType.
                        updateViewState();
                    }
                });
    }

    /**
     * Chooses visibility from the current tab. Tab 1 branches on the last reply code. Tab 2
     * branches on whether subjectData holds any items.
     */
    public void updateViewState() {
        switch (searchType) {
            case 1:
                // Before any type 1 reply, for example right after switching back to tab 1, the
                // default makes the result layout with its category and recommend lists visible.
                if (TextUtils.isEmpty(respodeiCode)) respodeiCode = "200";
                switch (respodeiCode) {
                    case "200":
                        binding.noRecommendLayout.setVisibility(View.GONE);
                        binding.confirmLayout.setVisibility(View.GONE);
                        binding.categoryList.setVisibility(View.VISIBLE);
                        binding.recommendList.setVisibility(View.VISIBLE);
                        binding.subList.setVisibility(View.GONE);
                        binding.resultLayout.setVisibility(View.VISIBLE);
                        binding.voiceLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        break;
                    case "201":
                        binding.noRecommendLayout.setVisibility(View.VISIBLE);
                        binding.resultLayout.setVisibility(View.GONE);
                        binding.noRecommendList.setVisibility(View.VISIBLE);
                        binding.addProjectButton.setVisibility(View.VISIBLE);
                        binding.addPartButton.setVisibility(View.GONE);
                        binding.voiceLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        break;
                    // Any other code leaves the list layouts as they were and only swaps the voice
                    // layout for the content layout, while handleSearchResult shows the server
                    // message.
                    default:
                        binding.voiceLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 2:
                // An empty or failed type 2 reply offers the add-part button in place of any list.
                if (subjectData == null || subjectData.getData() == null ||
                        subjectData.getData().size() <= 0) {
                    binding.noRecommendLayout.setVisibility(View.VISIBLE);
                    binding.resultLayout.setVisibility(View.GONE);
                    binding.subList.setVisibility(View.GONE);
                    binding.noRecommendList.setVisibility(View.GONE);
                    binding.addProjectButton.setVisibility(View.GONE);
                    binding.addPartButton.setVisibility(View.VISIBLE);
                } else {
                    binding.noRecommendLayout.setVisibility(View.GONE);
                    binding.confirmLayout.setVisibility(View.VISIBLE);
                    binding.categoryList.setVisibility(View.GONE);
                    binding.recommendList.setVisibility(View.GONE);
                    binding.subList.setVisibility(View.VISIBLE);
                    binding.resultLayout.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Runs after every branch, so the voice layout always ends hidden and the content layout
        // visible.
        binding.voiceLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes the raw body, reads code and msg, and fills the lists for "200" or "201". A missing
     * code or msg key, or any other parse error, throws inside the try and is only logged.
     */
    public void handleSearchResult(d response) {
        try {
            String responseContent = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            JSONObject obj = new JSONObject(responseContent);
            // Set before the switch so updateViewState sees the new code even if a later step
            // throws.
            respodeiCode = obj.getString("code");
            String msg = obj.getString("msg");
            switch (respodeiCode) {
                case "200":
                    // The old labels and items are cleared before parsing, so a "200" reply with
                    // no groups leaves both lists empty.
                    recommendNames.clear();
                    categoryAdapter.notifyDataSetChanged();
                    recommendAdapter.setNewData(new ArrayList<AddOne4>());
                    AddOne addOne = gson.fromJson(responseContent, AddOne.class);
                    // A null recommend list throws here and is caught below, with the lists
                    // already emptied.
                    if (addOne != null && addOne.getData() != null && addOne.getData().getRecomend_list().size() > 0) {
                        recommendBeans = addOne.getData().getRecomend_list();
                        for (AddOne3 item : recommendBeans) {
                            recommendNames.add(item.getName() + item.getNum());
                        }

                        categoryAdapter.setNewData(recommendNames);
                        if (recommendBeans.size() > 0) {
                            for (AddOne3 item : recommendBeans) {
                                // Appends each group's items in order to build one flat list. With
                                // groups A of 2 items and B of 1, the list shows 3 rows until a
                                // category tap replaces it with one group.
                                recommendAdapter.addData(item.getList());
                            }
                        }
                    }
                    break;
                case "201":
                    NoAddOne addThree = gson.fromJson(responseContent, NoAddOne.class);
                    if (addThree != null && addThree.getData() != null) {
                        // 无推荐
                        noRecommendAdapter.setNewData(addThree.getData());
                    }
                    break;
                // Codes other than 200 and 201 only show the server's msg as a toast.
                default:
                    ToastUtil2.showToast(getContext(), msg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the five lists. Both project lists send taps to onProjectSelected, and both history
     * lists share seekAdapter.
     */
    private void initRecyclerViews() {
        // 推荐项目列表
        recommendAdapter = new TextLebAdapter(R.layout.item_yy_text_leb, null, new TextLebAdapter.ItemClickCallback() {
            @Override
            public void onSelected(AddOne4 data) {
                onProjectSelected(data, false);
            }
        }, "AddSomethingHomeFragment");
        LinearLayoutManager manager1 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.recommendList.setLayoutManager(manager1);
        binding.recommendList.setHasFixedSize(true);
        binding.recommendList.setNestedScrollingEnabled(false);
        binding.recommendList.setAdapter(recommendAdapter);

        // 无推荐列表
        noRecommendAdapter = new TextLebAdapter(R.layout.item_yy_text_leb, null, new TextLebAdapter.ItemClickCallback() {
            @Override
            public void onSelected(AddOne4 data) {
                onProjectSelected(data, false);
            }
        }, "AddSomethingHomeFragment");
        LinearLayoutManager manager1_1 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.noRecommendList.setLayoutManager(manager1_1);
        binding.noRecommendList.setHasFixedSize(true);
        binding.noRecommendList.setNestedScrollingEnabled(false);
        binding.noRecommendList.setAdapter(noRecommendAdapter);

        // 分类标签
        categoryAdapter = new LebAdapter(R.layout.item_yy_leb_01, null);
        // Looks up the tapped label among recommendBeans and shows that group's items. If two
        // groups produce the same label, the first one wins, and an unmatched label changes
        // nothing.
        categoryAdapter.setCallback(new LebAdapter.SelectCallback() {
            @Override
            public void onSelected(String data) {
                for (AddOne3 item : recommendBeans) {
                    if ((item.getName() + item.getNum()).equals(data)) {
                        recommendAdapter.setNewData(item.getList());
                        break;
                    }
                }
            }
        });

        // A span count of 1 with horizontal orientation lays the category labels out in one
        // horizontally scrolling row.
        GridLayoutManager manager1_2 = new GridLayoutManager(mainActivity, 1, LinearLayoutManager.HORIZONTAL, false);
        binding.categoryList.setLayoutManager(manager1_2);
        binding.categoryList.setHasFixedSize(true);
        binding.categoryList.setNestedScrollingEnabled(false);
        binding.categoryList.setAdapter(categoryAdapter);

        // 二级子项目
        subAdapter = new TextLebTowAdapter(R.layout.item_yy_text_leb_tow, null);
        LinearLayoutManager manager2 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.subList.setLayoutManager(manager2);
        binding.subList.setHasFixedSize(true);
        binding.subList.setNestedScrollingEnabled(false);
        binding.subList.setAdapter(subAdapter);

        // 搜索历史
        seekAdapter = new SpeedUserSeekAdapter(R.layout.item_user_search, loadSeekHistory(null));
        seekAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Putting the entry into the search field fires the text-change subscription,
                // which searches it after the debounce.
                binding.searchEdit.setText(seekHistory.get(position).toString());
            }
        });
        MyLayoutManager manager3 = new MyLayoutManager(mainActivity, true);
        binding.historyList.setLayoutManager(manager3);
        binding.historyList.setAdapter(seekAdapter);
        // 第二个搜索历史列表
        seekAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                binding.searchEdit.setText(seekHistory.get(position).toString());
            }
        });
        MyLayoutManager manager4 = new MyLayoutManager(mainActivity, true);
        binding.resultHistoryList.setLayoutManager(manager4);
        binding.resultHistoryList.setAdapter(seekAdapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initOnClick() {
        // 返回
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> popBack());

        // 搜索框文本变化
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> refreshSearch()));

        // 语音输入
        RxView.clicks(binding.voiceButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showVoiceInput());

        // 选项卡切换
        RxView.clicks(binding.tabOneLayout).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // searchType is set before switchTab so that updateViewState and the search both read
            // the new tab.
            searchType = 1;
            switchTab(searchType, true);
        });
        RxView.clicks(binding.tabTwoLayout).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            searchType = 2;
            switchTab(searchType, true);
        });

        // 清除搜索历史
        RxView.clicks(binding.clearHistoryButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> clearSeekHistory());

        // 收起搜索历史
        RxView.clicks(binding.hideHistoryButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> binding.resultHistoryList.setVisibility(View.GONE));

        // 二级子项目确认
        RxView.clicks(binding.confirmButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The confirm action goes ahead only when the selected sub-item has a count above
            // zero. Otherwise a toast asks for a quantity.
            AddOne4 selected = subAdapter.getSelectedItem();
            if (selected.getNum() <= 0) {
                ToastUtil2.showToast(getContext(), "请输入数量");
            } else {
                openProjectDetail(selected);
            }
        });

        // 不带类型的自定义入口，默认隐藏
        RxView.clicks(binding.customButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            showProjectPicker("");
        });
        // The untyped picker entry is wired but starts hidden.
        binding.customButton.setVisibility(View.GONE);

        // 自定义项目（无推荐）
        RxView.clicks(binding.addProjectButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            showProjectPicker("XM");
        });

        // 自定义配件
        RxView.clicks(binding.addPartButton).debounce(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            showProjectPicker("PJ");
        });
    }

    /**
     * 显示搜索/选择弹窗
     */
    private void showProjectPicker(String type) {
        String searchText = binding.searchEdit.getText().toString().trim();
        AddItemDialog addItemDialog = new AddItemDialog(mainActivity, type, searchText, this, new AddItemDialog.OnSubjectAddListener() {
            @Override
            public void onAdded(AddOne4 item, String type) {
                switch (type) {
                    case "XM":
                        onProjectSelected(item, true);
                        break;
                    case "PJ":
                        openProjectDetail(item);
                        break;
                }
            }
        });
        addItemDialog.show();
        // Runs after show(). Clearing these flags lets the dialog take focus and input-method
        // interaction, and the soft input mode then asks for the keyboard to open.
        addItemDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        addItemDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 打开项目详情
     */
    private void openProjectDetail(AddOne4 item) {
        Bundle bundle = new Bundle();
        switch (item.getLabel()) {
            case "subjects":
                List<AddOne4> list = new ArrayList<>();
                list.add(item);
                bundle.putString("type", "One");
                bundle.putSerializable("subject", (Serializable) list);
                bundle.putSerializable("project", item);
                addFragment(new SelectConfirmFragment(), bundle);
                break;
            case "maintain":
                bundle.putSerializable("project", item);
                bundle.putString("type", "BY2");
                bundle.putString("spec_id", specId);
                bundle.putString("car_brand", carBrand);
                bundle.putString("car_type", carType);
                addFragment(new AddSomethingHomeTowFragmentTest(), bundle);
                // Unlike the subjects case, this screen is popped after the next fragment is
                // added.
                popBack();
                break;
        }
    }

    /**
     * 项目被选中（根据 sub_type 路由到不同页面）
     */
    private void onProjectSelected(AddOne4 item, boolean isDirect) {
        Bundle bundle = new Bundle();
        switch (item.getSub_type()) {
            case 0:
                bundle.putSerializable("project", item);
                bundle.putString("type", "WX");
                bundle.putString("spec_id", specId);
                bundle.putString("car_brand", carBrand);
                bundle.putString("car_type", carType);
                addFragment(new AddSomethingHomeTowFragmentTest(), bundle);
                break;
            case 1:
                bundle.putSerializable("project", item);
                bundle.putString("type", "BY");
                bundle.putString("spec_id", specId);
                bundle.putString("car_brand", carBrand);
                bundle.putString("car_type", carType);
                addFragment(new AddSomethingHomeTowFragmentTest(), bundle);
                break;
            case 3:
                bundle.putSerializable("project", item);
                bundle.putString("type", "BY");
                bundle.putString("spec_id", specId);
                bundle.putString("car_brand", carBrand);
                bundle.putString("car_type", carType);
                addFragment(new AddSomethingHomeTowFragmentTest(), bundle);
                break;
            default: // 直接作为项目发送给开单页
                ArrayList<CreateRepairBean.SubBean.PartsBean> parts = new ArrayList<>();
                // Builds the event from the item's name, leixing, leixing_en, label and sub_type,
                // with an empty parts list and the fixed strings shown.
                EventsBJAddProjectBean resultBean = new EventsBJAddProjectBean(1,
                        new CreateRepairBean.SubBean(item.getName(), "", "",
                                "", "自费", "",
                                "", item.getLeixing(), item.getLeixing_en(),
                                item.getLabel(), item.getSub_type(), parts, true));
                // Posted sticky, so a subscriber that registers after this fragment is popped
                // still receives the event.
                EventBus.getDefault().postSticky(resultBean);
                popBack();
                break;
        }
    }

    /**
     * 切换搜索类型选项卡
     */
    public void switchTab(int type, boolean autoSearch) {
        TextPaint paint1 = binding.tabOneText.getPaint();
        TextPaint paint2 = binding.tabTwoText.getPaint();

        binding.voiceLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        switch (type) {
            case 1:
                binding.tabOneIndicator.setVisibility(View.VISIBLE);
                binding.tabTwoIndicator.setVisibility(View.GONE);
                paint1.setFakeBoldText(true);
                paint2.setFakeBoldText(false);
                break;
            case 2:
                binding.tabOneIndicator.setVisibility(View.GONE);
                binding.tabTwoIndicator.setVisibility(View.VISIBLE);
                paint1.setFakeBoldText(false);
                paint2.setFakeBoldText(true);
                break;
        }
        // updateViewState runs first. For empty text, refreshSearch then overrides it and shows
        // the history layout.
        updateViewState();
        if (autoSearch) refreshSearch();
    }

    /**
     * 刷新搜索
     */
    public void refreshSearch() {
        String text = binding.searchEdit.getText().toString().trim();
        if (text.length() > 0) {
            onSearchTextChanged(text);
        } else {
            binding.noRecommendLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.GONE);
            binding.subList.setVisibility(View.GONE);
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.resultHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索文本变化
     */
    public void onSearchTextChanged(String text) {
        if (searchType == 1) {
            if (!lastSearch.equals(text)) {
                lastSearch = text;
                binding.historyLayout.setVisibility(View.GONE);
                binding.resultHistoryLayout.setVisibility(View.GONE);
                // History is recorded before the length check in searchRecommend, so one-character
                // text is saved too.
                loadSeekHistory(text);
                searchRecommend(text);
            }
        } else {
            if (!lastSearchMaintain.equals(text)) {
                lastSearchMaintain = text;
                binding.historyLayout.setVisibility(View.GONE);
                binding.resultHistoryLayout.setVisibility(View.GONE);
                loadSeekHistory(text);
                searchRecommend(text);
            }
        }
    }

    // ===== 语音输入 =====

    private void showVoiceInput() {
        // showVoiceDialog is passed as the callback to the permission request rather than called
        // directly.
        permissionHelper.requestPermission(() -> showVoiceDialog());
    }

    private void showVoiceDialog() {
        binding.confirmLayout.setVisibility(View.GONE);
        binding.voiceLayout.setVisibility(View.VISIBLE);
        PressVoiceDialog voiceDialog = new PressVoiceDialog(mainActivity, R.style.dialog);
        voiceDialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String result) {
                voiceDialog.dismiss();
                // Strips Chinese and ASCII sentence punctuation, so "brake pads." becomes "brake
                // pads". Setting the field then fires the text-change search.
                String resultText = result.replaceAll("[，。？！,.?!]", "");
                binding.searchEdit.setText(resultText);
            }
        });
        voiceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                binding.noRecommendLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.GONE);
                binding.historyLayout.setVisibility(View.GONE);
                binding.resultHistoryLayout.setVisibility(View.GONE);
                binding.voiceLayout.setVisibility(View.VISIBLE);
                binding.subList.setVisibility(View.GONE);
            }
        });
        // After voice input closes, text in the field reruns switchTab with autoSearch, which is
        // still skipped if the text matches that tab's last search. An empty field shows history.
        voiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.voiceLayout.setVisibility(View.GONE);
                String text = binding.searchEdit.getText().toString().trim();
                if (text.length() > 0) {
                    binding.historyLayout.setVisibility(View.GONE);
                    binding.resultHistoryLayout.setVisibility(View.GONE);
                    switchTab(searchType, true);
                } else {
                    binding.noRecommendLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.resultLayout.setVisibility(View.GONE);
                    binding.subList.setVisibility(View.GONE);
                    binding.historyLayout.setVisibility(View.VISIBLE);
                    binding.resultHistoryLayout.setVisibility(View.GONE);
                }
            }
        });

        voiceDialog.show();
        // Called after show(), as is the window layout below, which docks the dialog at the bottom
        // at full width.
        voiceDialog.setDisplayText("按住说话");
        Window dialogWindow = voiceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    // ===== 搜索历史管理 =====

    /**
     * 加载/保存搜索历史
     */
    public List<String> loadSeekHistory(String newText) {
        String string = SharedPreferencesHelper.getString(mainActivity.getApplicationContext(), SEEK_HISTORY_KEY, "[]");
        if (seekHistory == null) seekHistory = new ArrayList<>();
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            string = "[]";
            // This branch writes the in-memory list back under the key, not the local "[]".
            SharedPreferencesHelper.putString(mainActivity.getApplicationContext(), SEEK_HISTORY_KEY, gson.toJson(seekHistory));
        }
        // Parsing into ArrayList.class turns each JSON string element into a Java String.
        seekHistory = gson.fromJson(string, seekHistory.getClass());

        if (!TextUtils.isEmpty(newText)) {
            boolean addToHistory = true;
            if (seekHistory.size() > 0) {
                for (String item : seekHistory) {
                    if (item.equals(newText)) addToHistory = false;
                }
            }
            if (addToHistory) {
                seekHistory.add(newText);
                SharedPreferencesHelper.putString(mainActivity.getApplicationContext(), SEEK_HISTORY_KEY, gson.toJson(seekHistory));
            }

            // The adapter is refreshed only when newText is given. A null or empty call returns
            // the list without updating any view.
            if (seekHistory != null && seekAdapter != null) {
                seekAdapter.setNewData(seekHistory);
            }
        }

        return seekHistory;
    }

    /**
     * 清除搜索历史
     */
    public void clearSeekHistory() {
        SharedPreferencesHelper.putString(mainActivity.getApplicationContext(), SEEK_HISTORY_KEY, "[]");
        if (seekAdapter != null) {
            seekAdapter.setNewData(new ArrayList<>());
        }
    }
}
