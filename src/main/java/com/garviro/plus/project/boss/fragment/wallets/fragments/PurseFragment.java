/*
 * Wallet home screen: it fetches wallet info, shows the balance, the bank card count and an
 * optional advert image, and routes taps to the bill, balance, bank card, discount and settings
 * screens. loadWalletInfo is the single fetch path: loadData calls it with the loading overlay,
 * and EventBus events on the main thread call it without the overlay. Each response is parsed into
 * purseBean, handed to PaymentVerifier and rendered. The click handlers read purseBean to choose
 * between screens, so their target depends on the last completed load. A pending flag lets one
 * event ask for the bank card list to open once the refresh finishes.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentYyPurseBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.wallets.tools.PaymentVerifier;
import com.garviro.plus.project.boss.fragment.washbeauty.SmartPackageFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 钱包
 */

public class PurseFragment extends BaseFragment {
    private FragmentYyPurseBinding binding;
    /**
     * Last parsed wallet info; null before the first load completes, and left unchanged when a
     * request fails.
     */
    private PurseBean purseBean;
    /**
     * Set by event 589843 and cleared by openBankCardListIfPending. Two such events that both
     * arrive before the first refresh completes open the list only once, because the second
     * completion finds the flag already false.
     */
    private boolean openBankCardsAfterLoad;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_purse, container, false);
        initViews();
        initListeners();
        return binding.getRoot();
    }


    /**
     * Runs on the main thread, so the flag write and the refresh start share one thread with the
     * callbacks; codes other than the two handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(MessageEvent messageEvent) {
        switch (messageEvent.code) {
            // 刷新钱包信息
            case 589842:
                loadWalletInfo(false);
                break;
            // 刷新钱包信息并打开银行卡列表
            case 589843:
                // The bank card list opens once the refresh has finished, with purseBean as held then.
                openBankCardsAfterLoad = true;
                loadWalletInfo(false);
                break;

        }

    }


    @Override
    public void loadData() {
        loadWalletInfo(true);
    }


    /**
     * 加载钱包信息
     */
    public void loadWalletInfo(boolean showStateLayout) {
        // showStateLayout decides whether the loading, error and content overlays are touched;
        // event-driven refreshes pass false and leave the visible screen as it is.
        if (showStateLayout) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("payapi.example")
                .b("/wallet/wallet/get_wallet_main_info")
                .b(param)
                .a(new a() {
                    // On failure purseBean keeps its previous value, and a pending bank card
                    // request still opens the list with that value.
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        if (showStateLayout) {
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                        openBankCardListIfPending();

                    }

                    @Override
                    public void a(c request, d response) {
                        if (showStateLayout)
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        // The parsed result replaces purseBean before it is shared with
                        // PaymentVerifier and drawn, so the click handlers and the pending list
                        // see the new data.
                        purseBean = CommonHelper.parseResponse(getContext(), response, PurseBean.class);
                        PaymentVerifier.setPurse(purseBean);
                        showWalletInfo(purseBean);
                        openBankCardListIfPending();
                    }
                });
    }

    /**
     * Opens BankCardListFragment with the current purseBean only when a request is pending; the
     * flag is cleared first, so a later load cannot open the list again.
     */
    private void openBankCardListIfPending() {
        if (!openBankCardsAfterLoad) {
            return;
        }
        openBankCardsAfterLoad = false;
        Bundle bate = new Bundle();
        bate.putSerializable("purse_bean", purseBean);
        addFragment(new BankCardListFragment(), bate);
    }


    private void showWalletInfo(PurseBean purseBean) {
        if (purseBean != null && purseBean.getData() != null) {
            String st = purseBean.getData().getRemain_money();
            // An empty remain_money shows "0.00元", and any other value goes through
            // CommonHelper.formatPrice before the 元 suffix; a card_num of 2 gives "银行卡（2）".
            binding.balanceText.setText((st.equals("") ? "0.00" : CommonHelper.formatPrice((st), false)) + "元");
            binding.bankCardText.setText("银行卡（" + purseBean.getData().getCard_num() + "）");
            if (!TextUtils.isEmpty(purseBean.getData().getWallet_adv_img()))
                ImageLoader.getInstance().loadImage(purseBean.getData().getWallet_adv_img(), binding.advImage, true);
        } else {
            // With no bean or no data, the labels fall back to "0元" and "银行卡", and the advert
            // image is left untouched.
            binding.balanceText.setText("0元");
            binding.bankCardText.setText("银行卡");
        }
    }

    private void initViews() {

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initListeners() {
        // Every handler keeps only the first click per second, so a double tap adds only one
        // fragment.
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        RxView.clicks(binding.billButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new BillListFragment(), null);
        });
        RxView.clicks(binding.advImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new SmartPackageFragment(), null);
        });
        RxView.clicks(binding.balanceLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // With wallet info, the balance tap shows BalanceInfoFragment under the "purse_data"
            // key rather than "purse_bean"; without it, the user is sent to CertificateFragment
            // with an empty Bundle.
            if (purseBean != null) {
                Bundle bate = new Bundle();
                bate.putSerializable("purse_data", purseBean);
                addFragment(new BalanceInfoFragment(), bate);
            } else {
                Bundle bate = new Bundle();
                addFragment(new CertificateFragment(), bate);
            }
        });
        RxView.clicks(binding.bankCardLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // With wallet info, the card tap opens the card list; without it, the binding screen
            // opens in "code_bankcardTow" mode with a null bean.
            if (purseBean != null) {
                Bundle bate = new Bundle();
                bate.putSerializable("purse_bean", purseBean);
                addFragment(new BankCardListFragment(), bate);
            } else {
                Bundle bate = new Bundle();
                bate.putString("LayoutType", "code_bankcardTow");
                bate.putSerializable("purse_bean", purseBean);
                addFragment(new BankCardFragment(), bate);
            }

        });

        RxView.clicks(binding.discountsLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new DiscountsFragment(), null);
        });

        // Settings always receives the current bean, which is null until a load has parsed one.
        RxView.clicks(binding.settingButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Bundle bate = new Bundle();
            bate.putSerializable("purse_bean", purseBean);
            addFragment(new SettingFragment(), bate);

        });
    }
}
