/*
 * Lists the available discount cards and opens a card's details on tap. createContentView sets up
 * a vertical list with an empty DiscountsAdapter. loadData requests the list, updates the page
 * state, and on code "200" replaces the adapter's items; any other code shows the reply's msg as a
 * toast. Each row shows the card name and beginning amount and, when tapped, hands its pkid and
 * pid to DiscountsInfoFragment.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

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
import com.google.gson.Gson;
import com.garviro.plus.FragmentYyDiscountsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.DiscountsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 优惠包列表
 */
public class DiscountsFragment extends BaseFragment {
    private FragmentYyDiscountsBinding binding;

    private DiscountsAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentYyDiscountsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_yy_discounts, container, false);
        initList();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        //加载数据
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("", "");

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .a("cstocksshapi.chedianzhang.com")
                .b("/accessory_card/accessory_card/get_accessory_card_list")
                .b(mHashMap).a(new a() {
            @Override
            public void a(c apiRequest, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c apiRequest, d apiResponse) {
                // Any response, including a non-"200" code, switches to the content state; only a
                // transport failure shows the error state.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                // A body that is not JSON or has no code throws here and is printed, with the page
                // left in the content state.
                try {
                    final String s = new String(apiResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    Gson gSon = new Gson();
                    final DiscountsBean bean = gSon.fromJson(s, DiscountsBean.class);
                    if (bean.getCode().equals("200")) {
                        if (bean != null && bean.getData() != null) {
                            // setNewData replaces the whole list rather than appending, so
                            // reloading does not duplicate rows.
                            adapter.setNewData(bean.getData());
                        }
                    } else {
                        ToastUtil2.showToast(getContext(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initList() {
        // Starts with no items; rows appear only after a successful loadData.
        adapter = new DiscountsAdapter(R.layout.item_yy_discounts_list, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.discountsList.setLayoutManager(linearLayoutManager);
        binding.discountsList.setHasFixedSize(true);
        binding.discountsList.setNestedScrollingEnabled(false);
        binding.discountsList.setAdapter(adapter);
    }

    /**
     * 获取发送请求的Tag
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        //返回
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
    }

    /**
     * Binds each DiscountsBean.DataBean to one item_yy_discounts_list row; as an inner class it
     * reaches the fragment to open the detail screen.
     */
    class DiscountsAdapter extends BaseQuickAdapter<DiscountsBean.DataBean> {

        public DiscountsAdapter(int layoutResId, List<DiscountsBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DiscountsBean.DataBean bean) {
            helper.setText(R.id.balance_name, bean.getNAME());
            // The beginning value is shown with a constant suffix appended.
            helper.setText(R.id.balance_max, bean.getBeginning() + "\u5143");


            // Only names equal to one of these two literals get a specific drawable for
            // discounts_bg, and any other name skips both calls; getNAME() must be non-null here.
            if (bean.getNAME().equals("\u914d\u4ef69\u6298\u4f18\u60e0")){
                helper.c(R.id.discounts_bg,R.drawable.ic_yy_discount9);
            }else if (bean.getNAME().equals("\u914d\u4ef67\u6298\u4f18\u60e0")){
                helper.c(R.id.discounts_bg,R.drawable.ic_yy_discount7);
            }

            // Row taps are throttled to one per second. DiscountsInfoFragment loads by pid; pkid
            // is passed along as well.
            RxView.clicks(helper.a()).throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                Bundle bundle = new Bundle();
                bundle.putString("pkid", bean.getPkid());
                bundle.putString("pid", bean.getPid());
                DiscountsFragment.this.addFragment(new DiscountsInfoFragment(), bundle);
            });
        }
    }
}
