/*
 * Lists saved addresses and lets the user create, edit or delete them. loadData calls
 * loadAddressList, which requests /store_manage/address_list and passes the reply to
 * handleListResponse. That method either fills the adapter or shows the empty view. Editing opens
 * EdiorAddressFragment with status "1" and the address id, and creating opens it with status "2".
 * Deleting posts the addr_id and reloads the list when the reply reports success. A CommonBean
 * with status "success", which the editor posts after a save, also triggers a reload.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentAddManagerBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.adapter.AddManagerAdpter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean.DelTypeBean;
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

public class AddressManagerFragment extends BaseFragment {
    private FragmentAddManagerBinding binding;
    private AddManagerAdpter adapter;
    /**
     * Holds the most recent parsed list reply; each call to handleListResponse with a "200" body
     * code replaces it.
     */
    private AddManagerBean listData;
    /**
     * Holds the parsed delete reply; it is read only inside handleDeleteResponse.
     */
    private DelTypeBean deleteResult;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the root returned below is what the
        // fragment shows.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_manager, container, false);
        initClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive only through setNewData in
        // handleListResponse.
        adapter = new AddManagerAdpter(R.layout.item_addmanager, null);
        binding.contents.setAdapter(adapter);
        adapter.setListener(new AddManagerAdpter.ActionListener() {
            @Override
            public void onEdit(String addressee, String detailedAddress, String id, String phone, String province, String city) {
                Bundle bundle = new Bundle();
                bundle.putString("status","1");
                bundle.putString("id",id);
                addFragment(new EdiorAddressFragment(),bundle);
            }

            @Override
            public void onDelete(AddManagerBean.DataBean.ListBean bean) {
                // The row stays on screen until the server confirms the delete and the following
                // reload returns.
                deleteAddress(bean.getAddr_id());
            }
        });
    }
    @Override
    public void loadData() {
        loadAddressList();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initClickListeners(){
        // throttleFirst handles only the first click in each one-second window, so two taps 300 ms
        // apart pop back once.
        RxView.clicks(binding.back).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> popBack());

        RxView.clicks(binding.createAdd).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("status","2");
                    // Status "2" makes the editor skip loadAddressDetail and send an empty addr_id
                    // when saving.
                    getFragmentBean().setAliasName("EdiorAddressFragment")
                            .setFragment(new EdiorAddressFragment())
                            .setAddToBackStack(true)
                            .setBundle(bundle)
                            .commit();
                });
    }
    public void loadAddressList() {
        // The loading state stays until one of the two callbacks below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        // The list request carries a single "extra" parameter with an empty value.
        map.put("extra", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/store_manage/address_list").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);

            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    // The content state is shown before parsing, and an exception caught below
                    // replaces it with the error state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    handleListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    private void deleteAddress(String addr_id) {
        // The dialog is dismissed in both callbacks, so it closes whether the request fails or
        // returns.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("addr_id", addr_id);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("gateway.example").b("/store_mage/delete_address").b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception error) {
                error.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                try {
                    loadingDialog.dismiss();
                    // Only a JSONException is caught inside handleDeleteResponse; any other
                    // exception from it ends here, is printed, and the list is not reloaded.
                    handleDeleteResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleDeleteResponse(d response) {
        String result;
        JSONObject jsonObject = null;
        // Unless response.c() equals 200, nothing follows: no toast and no reload.
        int code = response.c();
        if (code == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" or "msg" is absent, and the catch
                    // below only prints it.
                    String codes = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The body's own "code" must be the string "200"; any other value shows the
                    // body's "msg" as a toast.
                    if (TextUtils.equals("200", codes)) {
                        deleteResult = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), DelTypeBean.class);
                        // Success needs both code "200" and msg exactly "success". For example,
                        // code "200" with msg "ok" only toasts "ok" and skips the reload.
                        if (deleteResult.getMsg().equals("success")) {
                            ToastUtil2.showToast(getActivity(),"删除成功");
                            loadAddressList();
                        } else {
                            ToastUtil2.showToast(getActivity(),deleteResult.getMsg());
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An empty list hides the recycler view and shows reVivi. Otherwise the rows replace the
     * adapter data. A null data or list throws, and the caller's catch shows the error state.
     */
    private void handleListResponse(d response) {
        String result;
        JSONObject jsonObject = null;
        int code = response.c();
        if (code == 200) {
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);
            if (result != null) {
                try {
                    jsonObject = new JSONObject(result);
                    String codes = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", codes)) {
                        listData = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a), AddManagerBean.class);
                        // On an empty list the adapter keeps its previous rows, which are simply
                        // hidden.
                        if (listData.getData().getList().size() == 0) {
                            binding.contents.setVisibility(View.INVISIBLE);
                            binding.reVivi.setVisibility(View.VISIBLE);
                        } else {
                            binding.contents.setVisibility(View.VISIBLE);
                            binding.reVivi.setVisibility(View.INVISIBLE);
                            adapter.setNewData(listData.getData().getList());
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // Only status "success" reloads; a CommonBean with any other status is ignored.
        if (bean.getStatus().equals("success")) {
            loadAddressList();
        }
    }
}
