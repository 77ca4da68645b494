/*
 * Shows the wallet balance records as a paged list that can be reloaded from page 1 or extended
 * page by page. createContentView sets up the refresh layout and adapter, and loadData then
 * requests the first page through loadBalance. The two refresh-layout callbacks change the shared
 * page counter before calling loadBalance again without the loading state. Each request copies
 * page into requestPage, and the response handlers use that copy to decide whether to append rows,
 * replace them, or roll the counter back on failure.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import rx.android.schedulers.AndroidSchedulers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.YyBalanceListFragmentBinding;
import com.garviro.plus.project.boss.fragment.openorder.loads.FooterViewY;
import com.garviro.plus.project.boss.fragment.openorder.loads.HeaderViewY;
import com.garviro.plus.project.boss.fragment.wallets.adapters.BalanceListAdapter;
import com.garviro.plus.project.boss.fragment.wallets.bean.BalanceListBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BalanceListFragment extends BaseFragment {

    private YyBalanceListFragmentBinding binding;
    private BalanceListAdapter adapter;
    /**
     * Next page to request, starting at 1; it holds the page of the latest request unless a failed
     * later page has rolled it back.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_balance_list, container, false);
        initViews();
        bindRefreshClick();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadBalance(true);
    }

    public void loadBalance(boolean showLoading) {
        if (showLoading)
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        // Captured so that the callbacks judge the page this request asked for, even if a pull has
        // changed page in the meantime.
        final int requestPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("pagesize", String.valueOf(pageSize));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.wallet.example")
                .b("/wallet/get_wallet_amount")
                .b(map)
                .a(new a() {
                    @Override
                    public void a(c request, Exception exception) {
                        exception.printStackTrace();
                        if (showLoading)
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        // A failed later page undoes the increment, so the next pull asks for the
                        // same page again: page 3 fails, page drops to 2, and the next pull raises
                        // it back to 3. The page == requestPage check skips the rollback when a
                        // reset to 1 happened while this request was in flight.
                        if (requestPage > 1) {
                            if (page == requestPage)
                                page--;
                            binding.refreshLayout.m();
                        } else
                            binding.refreshLayout.l();
                    }

                    @Override
                    public void a(c request, d response) {
                        if (showLoading)
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        BalanceListBean bean = CommonHelper.parseResponse(getContext(), response, BalanceListBean.class);
                        if (bean != null) {
                            if (bean.getData() != null) {
                                // An empty list on any page puts the finished footer in place
                                // (null is passed to addFooterView first) and calls a(false). Rows
                                // already in the adapter are left as they are.
                                if (bean.getData().getList().size() <= 0) {
                                    View view = View.inflate(mainActivity, R.layout.progress_load_finish, null);
                                    adapter.addFooterView(null);
                                    adapter.addFooterView(view);
                                    binding.refreshLayout.a(false);
                                } else if (requestPage > 1) {
                                    // A non-empty later page is appended to the rows already
                                    // shown.
                                    adapter.addData(bean.getData().getList());
                                } else {
                                    // A non-empty first page replaces the whole list, so a reset
                                    // to page 1 drops any appended pages. The footer is given null
                                    // and a(true) is called, the reverse of the empty-list branch.
                                    adapter.addFooterView(null);
                                    binding.refreshLayout.a(true);
                                    adapter.setNewData(bean.getData().getList());
                                }
                            }
                        }
                        // Runs whether or not the response parsed, matching the failure handler:
                        // later pages call m() and the first page calls l().
                        if (requestPage > 1)
                            binding.refreshLayout.m();
                        else {
                            binding.refreshLayout.l();
                        }
                    }
                });
    }

    private void initViews() {
        binding.refreshLayout.a(new HeaderViewY(getActivity()));
        binding.refreshLayout.a(new FooterViewY(getActivity()));
        binding.refreshLayout.b(true);
        binding.refreshLayout.b(100.0F);
        binding.refreshLayout.c(false);
        binding.refreshLayout.a(true);
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.b.d() {
            // loads the next page
            @Override
            public void a(RefreshLayout refresh) {
                page++;
                loadBalance(false);
            }

            // reloads from the first page
            @Override
            public void b(RefreshLayout refresh) {
                page = 1;
                loadBalance(false);
            }
        });

        // The adapter starts with null data and is filled only by the response handler in
        // loadBalance, which needs this adapter to exist before any load.
        adapter = new BalanceListAdapter(R.layout.item_yy_balance_list, null, this);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // and turning off nested scrolling keeps it from dispatching scrolls to a scrolling
        // parent.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindRefreshClick() {
        // Wires only the back button: throttleFirst lets at most one click per second through, and
        // popBack runs on the main thread.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
    }
}
