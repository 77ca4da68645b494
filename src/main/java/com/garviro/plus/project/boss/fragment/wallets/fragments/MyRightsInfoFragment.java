/*
 * Pages through the store's rights records with a refresh layout and a footer-based end and error
 * state. Each request sends page and pageSize (20), and loadData makes the first call with the
 * full-page loading state. Of the two callbacks on the refresh listener, one increments page and
 * the other resets it to 1, and both call loadRecords(false). Replies replace the list for page 1
 * and append for later pages. finishLoad then sets footers and refresh state from the page number
 * and item count. A failure on a later page shows a tappable error footer that retries.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.R;
import com.garviro.plus.RightsInfoBinding;
import com.garviro.plus.project.boss.fragment.openorder.loads.FooterViewY;
import com.garviro.plus.project.boss.fragment.openorder.loads.HeaderViewY;
import com.garviro.plus.project.boss.fragment.wallets.bean.RightsRecordBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 商家权益记录列表
 */

public class MyRightsInfoFragment extends BaseFragment {

    private RightsInfoBinding binding;

    private MyRightsInfoAdapter adapter;


    //列表需要的属性
    private int page = 1;
    /**
     * Sent as pagesize; the finish footer relies only on an empty page, not on a page shorter than
     * this.
     */
    private int pageSize = 20;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_rights_info, container, false);
        initList();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadRecords(true);
    }

    /**
     * isLoading only controls the full-page state layout; every other step is the same for first
     * load, refresh and paging.
     */
    public void loadRecords(final boolean isLoading) {
        if (isLoading) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }

        HashMap<String, String> m = new HashMap<>();
        m.put("pagesize", String.valueOf(pageSize));
        m.put("page", String.valueOf(page));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("store.example").b("/package/get_right_record").b(m).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (isLoading) {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
                // page is not decremented on failure, so tapping the error footer requests the
                // same page number again. The footer is passed null before the error view is
                // added, the same pattern used wherever a footer is replaced.
                if (page > 1) {
                    View errorView = View.inflate(mainActivity, R.layout.progress_load_more_error_new, null);
                    RxView.clicks(errorView).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                        adapter.addFooterView(null);
                        binding.refreshLayout.a(true);
                        loadRecords(false);
                    });
                    adapter.addFooterView(null);
                    adapter.addFooterView(errorView);
                    binding.refreshLayout.a(false);
                    binding.refreshLayout.m();
                } else {
                    binding.refreshLayout.l();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                if (isLoading) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                }
                RightsRecordBean bean = CommonHelper.parseResponse(getContext(), response, RightsRecordBean.class);
                // A missing bean, data or list counts as zero items. A non-empty list appends for
                // page above 1 and replaces for page 1, while an empty list leaves the adapter
                // untouched.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    if (bean.getData().getList().size() > 0) {
                        if (page > 1) {
                            adapter.addData(bean.getData().getList());
                        } else {
                            adapter.setNewData(bean.getData().getList());
                        }
                    }
                    finishLoad(page, bean.getData().getList().size());
                } else {
                    finishLoad(page, 0);
                }
            }
        });
    }

    /**
     * Example: pageIn 3 with 0 items adds the finish footer. pageIn 1 with 0 items shows the empty
     * state. pageIn 1 with 20 items skips both branches, and the page-1 path below then clears the
     * footer.
     */
    public void finishLoad(int pageIn, int sizeIn) {
        if (pageIn > 1 && sizeIn <= 0) {
            View statusBuyLayout = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(null);
            adapter.addFooterView(statusBuyLayout);
            binding.refreshLayout.a(false);
        } else if (pageIn <= 1 && sizeIn <= 0) {
            stateLayout.show(StateLayout.StateLayoutType.EmptyState);
            binding.refreshLayout.b(false);
        }

        // The second step depends on the page alone: later pages and page 1 end the listener's two
        // different actions.
        if (pageIn > 1) {
            binding.refreshLayout.m();
        } else {
            adapter.addFooterView(null);
            binding.refreshLayout.a(true);
            binding.refreshLayout.l();
        }
    }

    private void initList() {
        binding.refreshLayout.a(new HeaderViewY(getActivity()));
        binding.refreshLayout.a(new FooterViewY(getActivity()));
        binding.refreshLayout.b(true);
        binding.refreshLayout.b(100.0F);
        binding.refreshLayout.c(false);
        binding.refreshLayout.a(true);
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.b.d() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // page is advanced before the request, so it always holds the number just
                // requested, which the reply and finishLoad compare against 1.
                page++;
                loadRecords(false);
            }

            @Override
            public void b(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                loadRecords(false);
            }
        });

        // Starts empty; data arrives only through setNewData or addData in loadRecords.
        adapter = new MyRightsInfoAdapter(R.layout.item_yy_rights_list_info, null);
        LinearLayoutManager manager3 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.rightsList.setLayoutManager(manager3);
        binding.rightsList.setHasFixedSize(true);
        binding.rightsList.setNestedScrollingEnabled(false);
        binding.rightsList.setAdapter(adapter);
    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
    }

    /**
     * Binds each record's title, reason, time and price strings to the row's four text views.
     */
    public class MyRightsInfoAdapter extends BaseQuickAdapter<RightsRecordBean.DataBean.ListBean> {

        public MyRightsInfoAdapter(int layoutResId, List<RightsRecordBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RightsRecordBean.DataBean.ListBean item) {
            helper.setText(R.id.rights_record_name, item.getTitle());
            helper.setText(R.id.rightsHint, item.getReason());
            helper.setText(R.id.rights_record_time, item.getTime());
            helper.setText(R.id.rights_record_money, item.getPrice());
        }
    }
}
