/*
 * Lets the user pick wash and beauty projects for a quotation. loadData reads the serialized
 * "user_info" and fetches the project list from /order/wash_sub; handleListResponse parses it with
 * Gson, and showProjects switches between the empty layout and the list, creating
 * SelectProjectAdapter on first use. The adapter reports selections through its listener into
 * selectedItems, which submitQuotation wraps as JSON for QuotationConfirmFragment. In edit mode
 * rows can be opened in AddProjectFragment or deleted through /order/del_wash_sub, and each
 * successful delete reloads the list. An EventBus HashMap event also reloads the list with the
 * full loading state.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentJscWashBeautyBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SelectProjectAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.WashBeautyProjectBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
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
 * classname:WashBeautyOrderFragment
 */
public class WashBeautyOrderFragment extends BaseFragment {

    private FragmentJscWashBeautyBinding binding;
    private UserInfo userInfo;
    /**
     * Read by showProjects, to keep llBottom hidden across reloads, and by onEditItemClick, so
     * that row taps open the editor only while editing.
     */
    private boolean inEditMode = false;
    /**
     * Replaced wholesale by the map the adapter passes to onSelectionChanged; removeSelectedItem
     * removes entries from it by the deleted project's id.
     */
    private HashMap<String, WashBeautyProjectBean.DataBean.ListBean> selectedItems = new HashMap<>();
    private SelectProjectAdapter projectAdapter;
    private WashBeautyProjectBean projectBean;

    @Override
    public Object getRequestTag() {
        return this;
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_wash_beauty, container, false);
        bindEvents();
        return binding.getRoot();
    }

    private void bindEvents() {
        RxView.clicks(binding.ivBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
        RxView.clicks(binding.tvAddProject).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Both add buttons open AddProjectFragment with no bundle; editing an existing
                    // row passes that row's bean under "data" instead.
                    openAddProject(null);
                });
        RxView.clicks(binding.tvEdit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    setEditMode(true);
                });
        RxView.clicks(binding.tvFinishEdit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    setEditMode(false);
                });
        RxView.clicks(binding.btnSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    submitQuotation();
                });
        RxView.clicks(binding.btnEmptyAdd).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    openAddProject(null);
                });
    }

    private void submitQuotation() {
        if(selectedItems.size() > 0){
            // Only the map's values are sent, and HashMap iteration order is unspecified, so the
            // list order may differ from the order on screen.
            ArrayList<WashBeautyProjectBean.DataBean.ListBean> list = new ArrayList<>(selectedItems.values());
            WashBeautyProjectBean projectBean = new WashBeautyProjectBean();
            WashBeautyProjectBean.DataBean dataBean = new WashBeautyProjectBean.DataBean();
            dataBean.setList(list);
            projectBean.setData(dataBean);

            Bundle bundle = new Bundle();
            // The selection is wrapped in the same WashBeautyProjectBean structure used to parse
            // the list response before being turned into JSON, and user_info is passed through
            // unchanged.
            String json = new Gson().toJson(projectBean);
            bundle.putString("data", json);
            bundle.putSerializable("user_info", userInfo);
            addFragment(new QuotationConfirmFragment(), bundle);
        }else {
            ToastUtil2.showToast(mainActivity, "请至少选择一个项目");
        }
    }

    private void openAddProject(Bundle bundle) {
        AddProjectFragment addProjectFragment = new AddProjectFragment();
        addFragment(addProjectFragment, bundle);
    }

    /**
     * This dereferences projectAdapter, which exists only after showProjects has received a
     * non-empty list.
     */
    private void setEditMode(boolean editMode) {
        this.inEditMode = editMode;

        // Editing hides the edit bar and the bottom submit bar and shows the finish button;
        // leaving edit mode reverses all three. notifyDataSetChanged then rebinds every row under
        // the new mode.
        binding.llEdit.setVisibility(editMode?View.GONE:View.VISIBLE);
        binding.llBottom.setVisibility(editMode?View.GONE:View.VISIBLE);
        binding.tvFinishEdit.setVisibility(editMode?View.VISIBLE:View.GONE);
        projectAdapter.setEditMode(editMode);
        projectAdapter.notifyDataSetChanged();
    }

    /**
     * With showLoadingDialog true the full-screen state layout moves from loading to content or
     * error. With false, as after a delete, the state layout is left alone and the loadingDialog
     * opened by deleteProject is dismissed instead.
     */
    private void loadProjects(boolean showLoadingDialog) {
        if (showLoadingDialog) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/wash_sub")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // On failure handleListResponse is not called, so the list keeps whatever it last
                // showed.
                e.printStackTrace();
                if (showLoadingDialog) {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void a(c request, d response) {
                // The loading indicator is cleared before parsing. A parse error in
                // handleListResponse is only printed, so the content state stays with the old
                // data.
                if (showLoadingDialog) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                handleListResponse(response);
            }
        });
    }

    private void deleteProject(final String id) {
        // The dialog opened here is dismissed on every path: the failure callback, a rejected or
        // unreadable delete response, or the end of the follow-up loadProjects(false) on success.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("extra", "");
        params.put("id", id);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/del_wash_sub")
                .b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                e.printStackTrace();
            }

            @Override
            public void a(c request, d response) {
                handleDeleteResponse(response, id);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // user_info is not used here; it is only carried on to QuotationConfirmFragment.
        userInfo = (UserInfo) getArguments().getSerializable("user_info");
        loadProjects(true);
    }

    private void showProjects(List<WashBeautyProjectBean.DataBean.ListBean> list) {
        if (list.size() > 0) {
            binding.llEmpty.setVisibility(View.GONE);
            // The bottom bar follows the current mode, so a reload during editing keeps it hidden.
            binding.llBottom.setVisibility(inEditMode?View.GONE:View.VISIBLE);
            binding.llEmptyAdd.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
            // The adapter and its listener are built only once; later loads just swap the rows
            // with setNewData.
            if (projectAdapter == null) {
                projectAdapter = new SelectProjectAdapter(R.layout.fragment_jsc_order_proj_item, null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                projectAdapter.setListener(new SelectProjectAdapter.ProjectSelectListener() {
                    @Override
                    public void onSelectionChanged(HashMap<String, WashBeautyProjectBean.DataBean.ListBean> selectedItems) {
                        // The count label shows the size of the map the adapter passed in.
                        WashBeautyOrderFragment.this.selectedItems = selectedItems;
                        binding.tvSelectedCount.setText(String.valueOf(WashBeautyOrderFragment.this.selectedItems.size()));
                    }

                    @Override
                    public void onDeleteClick(final WashBeautyProjectBean.DataBean.ListBean bean) {
                        // onSecondaryClick is the only branch that deletes; onPrimaryClick is
                        // empty.
                        InfoDialog infoDialog = new InfoDialog(mainActivity, "是否确定删除该项目\n删除后将不可恢复!", "否", "是", 2);
                        infoDialog.show();
                        infoDialog.setListener(new InfoDialog.InfoDialogListener() {
                            @Override
                            public void onPrimaryClick() {
                            }

                            @Override
                            public void onSecondaryClick() {
                                deleteProject(bean.getId());
                            }
                        });
                    }

                    @Override
                    public void onEditItemClick(WashBeautyProjectBean.DataBean.ListBean bean) {
                        // Outside edit mode a row tap opens nothing, so selection taps don't open
                        // the editor.
                        if (inEditMode) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", bean);
                            openAddProject(bundle);
                        }
                    }
                });
                binding.rvProjects.setLayoutManager(linearLayoutManager);
                binding.rvProjects.setHasFixedSize(true);
                binding.rvProjects.setAdapter(projectAdapter);
                projectAdapter.setNewData(list);
            } else {
                projectAdapter.setNewData(list);
            }
            // The selection survives reloads, so the count is refreshed from selectedItems after
            // every non-empty load.
            binding.tvSelectedCount.setText(String.valueOf(selectedItems.size()));
        } else {
            // setEditMode(false) makes llBottom visible again, and the line just below hides it
            // once more for the empty layout.
            if (inEditMode) {
                setEditMode(false);
            }
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.GONE);
            binding.llEmptyAdd.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
            binding.tvSelectedCount.setText("0");
            // With no rows left, nothing can stay selected, so the map is emptied to match the "0"
            // label.
            if(selectedItems.size() > 0){
                selectedItems.clear();
            }
        }
    }

    private void handleListResponse(d response) {
        try {
            String responseStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            // Parsing goes on only when response.c() returns 200 and the body is non-empty, and
            // then only when the JSON "code" field equals the string "200". Any other code shows
            // the server's "msg" as a toast.
            if (response.c() == 200 && !TextUtils.isEmpty(responseStr)) {
                JSONObject object = new JSONObject(responseStr);
                if (TextUtils.equals(object.getString("code"), "200")) {
                    // If the response has no data, the call on the next line throws; the exception
                    // is caught and printed, and the screen is left unchanged.
                    projectBean = new Gson().fromJson(responseStr, WashBeautyProjectBean.class);
                    showProjects(projectBean.getData().getList());
                }else{
                    ToastUtil2.showToast(mainActivity, object.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleDeleteResponse(d response, String id) {
        try {
            String responseStr = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (response.c() == 200 && !TextUtils.isEmpty(responseStr)) {
                JSONObject object = new JSONObject(responseStr);
                if (TextUtils.equals(object.getString("code"), "200")) {
                    DebugLog.logInfo("wash_beauty", "删除成功！");
                    // The deleted item is dropped from the selection before the reload so the
                    // count no longer includes it. Reloading with false keeps the loading dialog
                    // up until the fresh list arrives.
                    removeSelectedItem(id);
                    loadProjects(false);
                }else{
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil2.showToast(mainActivity, object.getString("msg"));
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    private void removeSelectedItem(String id) {
        selectedItems.remove(id);
        binding.tvSelectedCount.setText(String.valueOf(selectedItems.size()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> map) {
        LogStub.logDebug("收到eventbus回调：");
        if(map.get("flag").equals("0")){
            String id = map.get("id");
        }
        // Every event received here triggers a full reload with the loading state, whatever its
        // "flag" value.
        loadProjects(true);
    }

}
