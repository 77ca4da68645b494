/*
 * Shows the wallet's bank cards in a vertical list, with buttons to go back, open the add-card
 * form or start a phone call. createContentView reads the purse bean from the arguments and wires
 * up the list and the buttons. loadData, and the bus events 514 and 513, fetch the list using the
 * bean's customer account id. Those events and 515 set cardChanged; whichever of popBack or
 * onDestroy sees the flag first posts one MessageEvent 589842 and clears it.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentYyBankcardListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.adapters.PhoneCodeListAdapter;
import com.garviro.plus.project.boss.fragment.wallets.bean.BankCardBean;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class BankCardListFragment extends BaseFragment {

    private FragmentYyBankcardListBinding binding;
    private PhoneCodeListAdapter adapter;
    private Bundle arguments;
    private PurseBean purseBean;
    /**
     * Set by disposeMess after events 514, 513 or 515, then read and cleared by popBack and
     * onDestroy.
     */
    private boolean cardChanged = false;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_yy_bankcard_list, viewGroup, false);
        // getArguments() must be non-null here. Without "purse_bean" the bean stays null, and
        // loadBankCards then does nothing.
        arguments = getArguments();
        if (arguments.containsKey("purse_bean")) {
            purseBean = (PurseBean) arguments.getSerializable("purse_bean");
        }
        initRecyclerView();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadBankCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent messageEvent) {
        // Codes not listed here are ignored.
        switch (messageEvent.code) {
            case 514:
                //绑定了银行卡
                ToastUtil2.showToast(getContext(), "绑定银行卡成功.");
                loadBankCards();
                cardChanged = true;
                break;
            case 513:
                //解绑了银行卡
                ToastUtil2.showToast(getContext(), "解绑银行卡成功.");
                loadBankCards();
                cardChanged = true;
                break;
            case 515:
                //返回
                popBack();
                cardChanged = true;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared before posting, so if popBack already posted, no second event is
        // sent here.
        if (cardChanged) {
            cardChanged = false;
            EventBus.getDefault().post(new MessageEvent(589842));
        }
    }

    @Override
    public void popBack() {
        super.popBack();
        if (cardChanged) {
            cardChanged = false;
            EventBus.getDefault().post(new MessageEvent(589842));
        }
    }

    //加载银行卡列表
    private void loadBankCards() {
        // With no bean or no bean data, no request is made and the state layout keeps its current
        // state.
        if (purseBean != null && purseBean.getData() != null) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            HashMap<String, String> requestParam = new HashMap<>();
            requestParam.put("cust_acct_id", purseBean.getData().getCust_acct_id());
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.example").b("/wallet/wallet/get_bank_card_list")
                    .b(requestParam).a(new a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c innerRequest, Exception e) {
                    // The failure callback shows the error state, and the list keeps its previous
                    // contents.
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c innerRequest, d innerResponse) {
                    // The content state is shown before parsing, so a response that parses to null
                    // leaves the previous list visible rather than showing the error state.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    //解析数据
                    BankCardBean response = CommonHelper.parseResponse(getContext(), innerResponse, BankCardBean.class);
                    if (response != null) {
                        adapter.setData(response.getData());
                    }
                }
            });
        }
    }

    //设置适配器
    private void initRecyclerView() {
        // The adapter starts with null data, and loadBankCards fills it later through setData.
        adapter = new PhoneCodeListAdapter(R.layout.item_bankcard_list, null, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.bankcardList.setLayoutManager(layoutManager);
        binding.bankcardList.setHasFixedSize(true);
        // The list does not take part in nested scrolling with a scrolling parent.
        binding.bankcardList.setNestedScrollingEnabled(false);
        binding.bankcardList.setAdapter(adapter);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void bindClicks() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // does not pop back or open a fragment twice.
        RxView.clicks(binding.imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });
        RxView.clicks(binding.bankcardAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The card form opens in "add_bankcard" mode and receives the same purse bean,
                    // so it can pass the customer account id on.
                    Bundle bundle = new Bundle();
                    bundle.putString("LayoutType", "add_bankcard");
                    bundle.putSerializable("purse_bean", purseBean);
                    addFragment(new BankCardFragment(), bundle);
                });
        //电话客服
        RxView.clicks(binding.phoneHit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    CommonHelper.showCallDialog(getContext(), "400-000-0000");
                });
    }
}
