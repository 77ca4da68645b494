/*
 * Shows the suppliers whose status is "1", taken from a JSON list passed in the "result" argument,
 * and applies the same filter again when a supplier list arrives on the EventBus. initRecyclerView
 * parses the argument with Gson and passes it to showUsableSuppliers, which rebuilds supplierList
 * and switches between the list and the vivLayout placeholder. Tapping a supplier opens
 * SuppLierDetailsFragment with its code and type.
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
import com.garviro.plus.R;
import com.garviro.plus.StartUseBinding;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.adapter.SuppLierUserAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean.SupplierUserBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartUseFragment extends BaseFragment {
    private StartUseBinding binding;
    private SuppLierUserAdapter adapter;
    private List<SupplierUserBean.DataBean.SupplierListBean> supplierList = new ArrayList<>();
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_use, container, false);
        initViews();
        initRecyclerView();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // LP_topMargin is a static field, so this zero applies to every later reader of
        // StateLayout, not only this screen.
        StateLayout.LP_topMargin = 0;
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentRecycler.setLayoutManager(layoutManager);
        adapter = new SuppLierUserAdapter(R.layout.item_supplier_user, null);
        binding.contentRecycler.setAdapter(adapter);
        Gson gson = new Gson();
        // getArguments() must be non-null. A missing "result" makes Gson return a null list, which
        // showUsableSuppliers cannot handle.
        String result = getArguments().getString("result");
        List<SupplierUserBean.DataBean.SupplierListBean> suppliers = gson.fromJson(result,
                new TypeToken<List<SupplierUserBean.DataBean.SupplierListBean>>() {
                }.getType());
        showUsableSuppliers(suppliers);
        adapter.setOnSupplierClickListener(new SuppLierUserAdapter.OnSupplierClickListener() {
            @Override
            public void onSupplierClick(String supplierCode,String type) {
                Bundle bundle = new Bundle();
                bundle.putString("supplier_code",supplierCode);
                bundle.putString("type",type);
                addFragment(new SuppLierDetailsFragment(),bundle);
            }
        });
    }

    private void showUsableSuppliers(List<SupplierUserBean.DataBean.SupplierListBean> list) {
        // Cleared first so that repeated EventBus deliveries replace the rows instead of adding to
        // them.
        if(supplierList.size() > 0){
            supplierList.clear();
        }
        for(int i=0;i<list.size();i++){
            // Each item needs a non-null status. For example, statuses "1", "0", "1" keep two
            // rows.
            if(list.get(i).getStatus().equals("1")){
                supplierList.add(list.get(i));
            }
        }

        if(supplierList.size() == 0){
            // INVISIBLE keeps the list's space in the layout while the placeholder is shown.
            binding.contentRecycler.setVisibility(View.INVISIBLE);
            binding.vivLayout.setVisibility(View.VISIBLE);
        }else{
            binding.contentRecycler.setVisibility(View.VISIBLE);
            binding.vivLayout.setVisibility(View.INVISIBLE);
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
    @Override
    protected boolean needsLayoutRefresh() {
        // Each call pops the top entry of the parent fragment's child back stack before returning
        // true, so the parent must exist.
        getParentFragment().getChildFragmentManager().popBackStack();
        return true;
    }
    private void initViews() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(List<SupplierUserBean.DataBean.SupplierListBean> list) {
        DebugLog.logError("devuser","startuser-->");
        // A null list is ignored and the current rows stay.
        if(list !=null){
            showUsableSuppliers(list);
        }
    }
}
