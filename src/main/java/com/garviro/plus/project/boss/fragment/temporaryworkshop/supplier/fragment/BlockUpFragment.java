/*
 * Shows only the suppliers whose status is "2". They come from a JSON list in the "result"
 * argument and are refreshed whenever a list event arrives on the main thread. Both paths go
 * through showSuppliers, which refills supplierList and switches between the RecyclerView and the
 * reViviLayout placeholder. Tapping a row opens SuppLierDetailsFragment with the supplier code and
 * its status.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.BlackUpBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter.SuppLierWeiAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SupplierUserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已停用（status 为 "2"）的供应商列表
 */

public class BlockUpFragment extends BaseFragment {

    private BlackUpBinding binding;

    private SuppLierWeiAdapter adapter;

    /**
     * Holds the filtered rows handed to the adapter; each showSuppliers call rebuilds it from
     * scratch.
     */
    List<SupplierUserBean.DataBean.SupplierListBean> supplierList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_black_up, container, false);

        initListener();

        initRecyclerView();

        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp()
                .setEnterAnimationEnabled(false)
                .setExitAnimationEnabled(false);

        // LP_topMargin is a static field of StateLayout, so this zero applies class-wide, not just
        // to this screen.
        StateLayout.LP_topMargin = 0;
        return binding.getRoot();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contentsView.setLayoutManager(manager);
        // The adapter starts with null data; rows appear only once showSuppliers passes a
        // non-empty list to setNewData.
        adapter = new SuppLierWeiAdapter(R.layout.item_supplier_user, null);
        binding.contentsView.setAdapter(adapter);

        // The "result" argument must hold a JSON array of supplier objects. The TypeToken tells
        // Gson to build SupplierListBean elements rather than generic maps.
        String result = getArguments().getString("result");
        List<SupplierUserBean.DataBean.SupplierListBean> supplierListBean = new Gson().fromJson(result, new TypeToken<List<SupplierUserBean.DataBean.SupplierListBean>>() {
        }.getType());

        showSuppliers(supplierListBean);
        adapter.setOnSupplierClickListener(new SuppLierWeiAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String id, String type) {
                Bundle bundle = new Bundle();
                bundle.putString("supplier_code", id);
                bundle.putString("type", type);
                addFragment(new SuppLierDetailsFragment(), bundle);
            }
        });
    }

    /**
     * Clears supplierList before filtering, so repeated calls replace the rows rather than append
     * to them. Example: input statuses "1", "2", "2" keep two rows and show the list. An input
     * with no "2" leaves the list empty and shows the placeholder instead.
     */
    private void showSuppliers(List<SupplierUserBean.DataBean.SupplierListBean> supplierListBean) {
        if (supplierList.size() > 0) {
            supplierList.clear();
        }
        for (int i = 0; i < supplierListBean.size(); i++) {
            if (supplierListBean.get(i).getStatus().equals("2")) {
                supplierList.add(supplierListBean.get(i));
            }
        }
        if (supplierList.size() == 0) {
            binding.contentsView.setVisibility(View.INVISIBLE);
            binding.reViviLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentsView.setVisibility(View.VISIBLE);
            binding.reViviLayout.setVisibility(View.INVISIBLE);
            adapter.setNewData(supplierList);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Pops the parent fragment's child back stack before returning true, so this check also closes
     * the top child screen.
     */
    @Override
    protected boolean needsLayoutRefresh() {
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }

    private void initListener() {

    }



    /**
     * Runs on the main thread because showSuppliers changes views. A null list is ignored and the
     * current rows stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(List<SupplierUserBean.DataBean.SupplierListBean> list) {
        DebugLog.logError("dev_log", "blockup-->");
        if (list != null) {
            showSuppliers(list);
        }
    }
}
