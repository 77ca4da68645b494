/*
 * Shows the invoice list from /store_manage/invoice_list, opens EditorInvoiceFragment to edit or
 * add an invoice, and deletes invoices. loadInvoices sends the list request. handleListResponse
 * parses the body into invoiceData and then either feeds its list to the adapter, shows the empty
 * view, or shows the error state. Each row tap from EditorAddAdapter does one of two things. An
 * edit opens EditorInvoiceFragment with the row's fields, and a delete goes through deleteInvoice
 * and handleDeleteResponse, which reloads the list after a successful delete. A CommonBean event
 * whose status is "edit_status" also triggers a reload.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment;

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
import com.garviro.plus.FragmentInvoiceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.adapter.EditorAddAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.EditorAddBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 发票管理
 */
public class InvoiceManagerFragment extends BaseFragment {

    /**
     * Set by createContentView before any listener or response handler touches the views, and
     * every later method reads views through it.
     */
    private FragmentInvoiceBinding binding;

    private EditorAddAdapter adapter; //数据刷新
    /**
     * Holds the last list response whose code was "200". A response with any other code leaves it
     * unchanged.
     */
    private EditorAddBean invoiceData; //网络数据集合

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come first because initClickListeners and initRecyclerView both read
        // views from binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice, container, false);

        initClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()); //LinearLayoutManager
        binding.contents.setLayoutManager(linearLayoutManager);//设置LinearLayoutManager
        // The adapter starts with null data, so rows appear only once handleListResponse calls
        // setNewData.
        adapter = new EditorAddAdapter(R.layout.item_iniovice, null);
        binding.contents.setAdapter(adapter);
        //添加监听器
        adapter.setListener(new EditorAddAdapter.OnItemActionListener() {
            //编辑事件
            @Override
            public void onEdit(EditorAddBean.DataBean.ListBean bean) {
                Bundle bundle = new Bundle();
                // Only the values "1", "2" and "3" are copied into the bundle. Any other type
                // leaves the "type" key absent, and a null type throws here.
                if (bean.getType().equals("1")) {
                    bundle.putString("type", "1");
                } else if (bean.getType().equals("2")) {
                    bundle.putString("type", "2");
                } else if (bean.getType().equals("3")) {
                    bundle.putString("type", "3");
                }
                // "1" marks this bundle as an edit of an existing invoice, in contrast to the "2"
                // that the add button in initClickListeners sends with no invoice fields.
                bundle.putString("status", "1");
                bundle.putString("id", bean.getInvoice_id());
                bundle.putString("shibie", bean.getInvoice_code()); //发票识别号
                bundle.putString("gongsiadd", bean.getCompany_addr()); //公司地址
                bundle.putString("telphone", bean.getMobile()); //电话
                bundle.putString("bankname", bean.getBank_name()); //银行名
                bundle.putString("name", bean.getInvoice_title()); //名称
                bundle.putString("banknumber", bean.getBank_account()); //银行账户
                addFragment(new EditorInvoiceFragment(), bundle);
            }

            //删除事件
            @Override
            public void onDelete(EditorAddBean.DataBean.ListBean bean) {
                // Only the id is passed on. The list is refreshed later by handleDeleteResponse,
                // not here.
                deleteInvoice(bean.getInvoice_id());
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        //调用加载网络方法
        loadInvoices();
    }

    /**
     * 隔离网络
     */
    @Override
    public Object getRequestTag() {
        // The tag is this fragment instance itself, the same object given to a(this) in each
        // request chain below.
        return this;
    }

    /**
     * 初始化事件监听
     */
    private void initClickListeners() {
        //去新创建发票界面去添加
        RxView.clicks(binding.createAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // throttleFirst keeps the first tap and drops any other within the next
                    // second. For example, taps at 0 s and 0.4 s open one editor, and a third tap
                    // at 1.2 s opens another.
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "2");//添加标记
                    // Unlike onEdit, which uses addFragment, this path goes through
                    // getFragmentBean with the alias "EditorInvoiceFragment" and
                    // setAddToBackStack(true).
                    getFragmentBean().setAliasName("EditorInvoiceFragment")
                            .setFragment(new EditorInvoiceFragment())
                            .setAddToBackStack(true)
                            .setBundle(bundle)
                            .commit();
                });
        //返回
        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The back button uses the same one-second throttle as the add button.
                    popBack();
                });
    }


//-------------------------------- 加载网络区域 ----------------------------------

    /**
     * 请求网络--加载发票列表
     */
    public void loadInvoices() {
        //显示加载状态
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("extra", "");
        // The chain is given this fragment, the host and the list path, then paramsMap. Last comes
        // a callback whose two a overloads receive either an Exception or a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.shop-service.example").b("/store_manage/invoice_list").b(paramsMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        // The Exception overload only switches to the error state, and nothing is
                        // parsed.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        e.printStackTrace();
                    }

                    @Override
                    public void a(c request, d response) {
                        // The content state is shown before parsing and is replaced by the error
                        // state if the status or code check below fails.
                        try {
                            //网络加载成功(显示内容)
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                            // Besides the status and code checks, any exception thrown while
                            // parsing, such as a NullPointerException from a body without data or
                            // list, is caught below and ends in the error state.
                            handleListResponse(response);
                        } catch (Exception e) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求网络--删除选中的目标发票
     *
     * @param id 删除目标id
     */
    private void deleteInvoice(String id) {
        //弹出加载框
        loadingDialog.show();
        String uid = id;
        HashMap<String, String> paramsMap = new HashMap<>();
        // The id is sent under the "invoice_id" key, with no other parameters.
        paramsMap.put("invoice_id", uid);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("sshapi.shop-service.example").b("/store_manage/delte_invoice")
                .b(paramsMap).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                // On request failure the dialog is dismissed with no toast, and the list stays as
                // it was.
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleDeleteResponse(response);
                    // The dialog is dismissed only after handleDeleteResponse returns, so a reload
                    // started there begins while the dialog is still showing.
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


//-------------------------------- 处理网络区域 ----------------------------------

    /**
     * 处理网络--处理发票列表
     */
    private void handleListResponse(d response) {
        // The body is only parsed when status is 200. Any other value goes straight to the error
        // state in the else branch.
        int status = response.c();
        if (status == 200) {
            // The body bytes from response.a() are decoded with com.alibaba.cloudapi.sdk.c.a.a and
            // logged under "VerifyResult" before parsing.
            String resToString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", resToString);
            if (resToString != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resToString);
                    // getString throws JSONException when "code" or "msg" is missing, and the
                    // catch below turns that into the error state.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // A code other than "200" shows the error state even though status was 200.
                    if (TextUtils.equals("200", code)) {
                        //使用Gson解析
                        invoiceData = new Gson().fromJson(resToString, EditorAddBean.class);
                        //判断是否有数据
                        if (invoiceData.getData().getList().size() == 0) {
                            // An empty list hides the RecyclerView and shows reVivi. The adapter
                            // is not cleared, so rows from an earlier load stay in it while
                            // hidden.
                            binding.contents.setVisibility(View.INVISIBLE);
                            binding.reVivi.setVisibility(View.VISIBLE);
                        } else {
                            // With one or more rows the visibility is swapped back, and setNewData
                            // replaces the adapter's rows with the new list.
                            binding.reVivi.setVisibility(View.INVISIBLE);
                            binding.contents.setVisibility(View.VISIBLE);
                            //数据添加
                            adapter.setNewData(invoiceData.getData().getList());
                        }
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                } catch (JSONException e) {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    e.printStackTrace();
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    /**
     * 处理网络--处理删除网络请求数据
     */
    private void handleDeleteResponse(d response) {
        // Only a status of 200 gives any feedback. Other values return without a message.
        int status = response.c();
        if (status == 200) {
            String resToString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", resToString);
            if (resToString != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resToString);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // With code "200", the toast and reload follow only when DelTypeBean's msg
                    // equals "success". Any other msg does nothing visible.
                    if (TextUtils.equals("200", code)) {
                        DelTypeBean resposneBean = new Gson().fromJson(resToString, DelTypeBean.class);
                        if (resposneBean.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(), "删除成功");
                            //请求最新数据
                            loadInvoices();
                        }
                    } else {
                        // For any code other than "200", the msg text from the body is shown as
                        // the toast.
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the user sees no message.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 接收EventBus事件
     * bean 状态为edit_status时刷新列表
     * 主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // Only the status "edit_status" triggers a reload, and other statuses are ignored. A null
        // status throws here.
        if (bean.getStatus().equals("edit_status")) {
            //重新加载列表数据
            loadInvoices();
        }
    }
}
