/*
 * Lists saved addresses from /store_manage/address_list and hands the tapped one back over
 * EventBus. Tapping a row posts an EventSelectBean with code "14" and removes this fragment from
 * the stack. The create link opens EdiorAddressFragment in create mode, and a later CommonBean
 * with status "success" reloads the list.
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
import com.garviro.plus.FragmentSelectBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.adapter.SelectAddressAdaprer;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.CommonBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.EventSelectBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SelectAddressFragment extends BaseFragment {
    private FragmentSelectBinding binding;
    private SelectAddressAdaprer adapter;
    private AddManagerBean listData;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select, container, false);
        initClickListeners();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive only through setNewData in
        // handleListResponse.
        adapter = new SelectAddressAdaprer(R.layout.item_select_add, null);
        binding.contentsList.setAdapter(adapter);
        adapter.setListener(bean -> {
            // Code "14" tags the event. The DataBean gets receiver, addr_id, mobile, province and
            // city joined with no separator, and the detail address. For example, province "A" and
            // city "B" become "AB"; the area is left out.
            EventSelectBean selectBean = new EventSelectBean("14",
                    new EventSelectBean.DataBean(bean.getReceiver(), bean.getAddr_id(),
                            bean.getReceiver_mobile(), bean.getProvince() + bean.getCity(),
                            bean.getAddress()));

            // The full row bean rides along, so receivers can read fields the DataBean omits, such
            // as the area and the location ids.
            selectBean.setListBean(bean);
            EventBus.getDefault().post(selectBean);
            // Pops back to the entry tagged with this class name; INCLUDING_YOURSELF removes this
            // fragment as well.
            popToTag(SelectAddressFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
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
        // throttleFirst handles only the first click in each one-second window, so a quick double
        // tap pops back once.
        RxView.clicks(binding.backImage).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> popBack());

        RxView.clicks(binding.createAddText).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    Bundle bundle = new Bundle();
                    // Opens the editor in create mode. A successful save there posts a CommonBean,
                    // which reloads this list through onMainEventBus.
                    bundle.putString("status","2");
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
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    handleListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from handleListResponse other than a JSONException, such as a
                    // null data or list, replaces the content with the error state.
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    private void handleListResponse(d response) {
        int code = response.c();
        // Other values of response.c() leave the content state showing, with no toast.
        if (code == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("VerifyResult", result);

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String codes = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    // The body's own "code" must be the string "200"; otherwise its "msg" is shown
                    // as a toast.
                    if (TextUtils.equals("200", codes)) {
                        listData = new Gson().fromJson(new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a),
                                AddManagerBean.class);

                        // On an empty list the adapter keeps its previous rows, which stay hidden.
                        if (listData.getData().getList().size() == 0) {
                            binding.contentsList.setVisibility(View.INVISIBLE);
                            binding.viviLayout.setVisibility(View.INVISIBLE);
                        } else {
                            binding.contentsList.setVisibility(View.VISIBLE);
                            binding.viviLayout.setVisibility(View.INVISIBLE);
                            adapter.setNewData(listData.getData().getList());
                        }
                    } else {
                        ToastUtil2.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CommonBean bean) {
        // Only status "success" reloads; any other status is ignored.
        if (bean.getStatus().equals("success")) {
            loadAddressList();
        }
    }
}
