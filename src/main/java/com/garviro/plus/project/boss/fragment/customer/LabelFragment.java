/*
 * Shows the store's labels and lets the user add one. loadData fetches the list through
 * loadLabels, and parseLabels appends the response to labels and pushes it to the adapter. The add
 * button opens an EditLabelDialog, and the submitted text goes to addLabel, which keeps the
 * loading dialog up while its request runs. parseAddLabelResult then inserts the returned label at
 * the top of the list. Both parsers expect "code" and "msg" in the JSON; a code other than "200"
 * only toasts msg.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentLabelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.LabelAdapter;
import com.garviro.plus.project.boss.bean.urlbean.AddLabelBean;
import com.garviro.plus.project.boss.bean.urlbean.LabelBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.EditLabelDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class LabelFragment extends BaseFragment {

    private FragmentLabelBinding binding;
    /**
     * Starts empty and only grows: parseLabels appends each loaded batch with addAll and passes
     * this same list to setNewData.
     */
    private List<LabelBean.DataBean> labels = new ArrayList<>();
    private LabelAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_label, container, false);
        initRecyclerView();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The base behaviour runs before the label request.
        super.loadData();
        loadLabels();
    }

    private void initRecyclerView() {
        // Created without data. parseLabels supplies it.
        adapter = new LabelAdapter(R.layout.item_user_label, null);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        binding.rcLabelShow.setLayoutManager(manager);
        binding.rcLabelShow.setHasFixedSize(true);
        binding.rcLabelShow.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {

        // Any key on the loading dialog cancels the pending requests of this fragment
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (loadingDialog != null) {
                    // Cancels by the tag getRequestTag returns, which is this fragment.
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    loadingDialog.dismiss();
                }

                // Returning true marks every key as handled, so the dialog's default back handling
                // is skipped and the dismiss above takes its place.
                return true;
            }
        });

        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
        // Add taps are throttled to one per second, so a double tap opens a single dialog.
        RxView.clicks(binding.tvAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    showAddLabelDialog();
                });
    }


    private void showAddLabelDialog() {
        EditLabelDialog dialog = new EditLabelDialog(mainActivity, "添加标签", "");
        dialog.setListener(new EditLabelDialog.LabelSubmitListener() {

            @Override
            public void onTextSubmitted(String s) {
                // The submitted text is sent unchanged as the new label name.
                addLabel(s);
            }
        });

        dialog.setView(new EditText(mainActivity));
        dialog.show();
    }

    private void loadLabels() {
        // The loading state stays until one of the callbacks below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        // Unlike addLabel, this call passes no parameter map.
        com.alibaba.cloudapi.sdk.b.c.c().e()
                .a(this)
                .a("gateway.autoshop.example")
                .b("/label/label/store_label")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        System.out.println("e  AAA  : " + request.toString());
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // The content state is shown as soon as a response arrives, before the
                        // body is parsed. A failed parse therefore leaves the content state
                        // showing with the current list.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            Log.i("STORE_LABEL", "onResponse:" + response.toString());
                            // The body bytes become a String, with the given constant as the
                            // charset.
                            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseLabels(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void addLabel(String labelName) {
        HashMap<String, String> headParms = new HashMap<>();
        headParms.put("label_name", labelName);
        // Dismissed in both callbacks. A key press on it also cancels the request through the
        // listener set in initListeners.
        loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .b(headParms)
                .a(this)
                .b("/label/label/add_store_label")
                .a("gateway.autoshop.example")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        LogStub.logInfo("新增标签", "onResponse: " + e.toString());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c request, d response) {
                        // Dismissed before parsing, so a parse exception cannot leave the dialog
                        // open.
                        loadingDialog.dismiss();
                        try {
                            String json = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            LogStub.logInfo("新增标签", "onResponse: " + json);
                            parseAddLabelResult(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseLabels(String response) {
        // On a "200" code the data is added to labels; otherwise only msg is toasted. A missing
        // "code" or "msg" throws JSONException, which is printed.
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    LabelBean labelBean = new Gson().fromJson(response, LabelBean.class);
                    // The batch is appended to labels, and then the same list is handed to the
                    // adapter.
                    labels.addAll(labelBean.getData());
                    adapter.setNewData(labels);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void parseAddLabelResult(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    AddLabelBean addLabelBean = new Gson().fromJson(response, AddLabelBean.class);
                    LabelBean.DataBean dataBean = new LabelBean.DataBean();
                    // Builds a display row from the add response. The store id and the id become
                    // strings by appending "", so 12 becomes "12".
                    dataBean.setLabel(addLabelBean.getData().getLabel());
                    dataBean.setStore_id(addLabelBean.getData().getStore_id() + "");
                    dataBean.setId(addLabelBean.getData().getId() + "");
                    List<LabelBean.DataBean> newLabels = new ArrayList<>();
                    newLabels.add(dataBean);
                    // Inserted at position 0, so the new label shows first without a reload.
                    adapter.add(0, dataBean);
                    ToastUtil2.showToast(mainActivity, "添加成功");
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
