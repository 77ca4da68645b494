/*
 * Shows whether the payment account passed in the arguments can be closed, and sends the close
 * request when it can. createContentView reads the purse bean and the source, then
 * updateLogoutHint picks one of two states: the plain unbind notice, or a blocked-reason list. It
 * records that choice in canCanael, and the bottom button reads the flag to either call
 * cancelAccount or just leave. A "200" reply posts a MessageEvent whose code depends on source and
 * pops back. Any other code goes through showBlockedReason with the server's msg, so the button
 * becomes a close action.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentYyLogoutPayBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.MessageEvent;
import com.garviro.plus.project.boss.fragment.wallets.bean.PurseBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 注销支付账户页面
 */
public class LogoutCarPayFragment extends BaseFragment {

    private FragmentYyLogoutPayBinding binding;

    private PurseBean purseBean;
    /**
     * Decides which MessageEvent code is posted after a successful cancel; any other value,
     * including null when the argument is absent, posts nothing but still pops back.
     */
    private String source; //来源页面："setting" 或 "bankcard"

    /**
     * Shared between the hint methods and the logout button: true makes the button submit the
     * cancellation, false makes it only close the page.
     */
    private boolean canCanael = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_logout_pay, container, false);
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle; the containsKey guards only cover missing keys.
        if (getArguments().containsKey("purse_bean")) {
            purseBean = (PurseBean) getArguments().getSerializable("purse_bean");
        }
        if (getArguments().containsKey("source")) {
            source = getArguments().getString("source");
        }
        // Must run after the arguments are read, because updateLogoutHint decides from purseBean.
        initContent();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void initContent() {
        updateLogoutHint();
    }

    /**
     * A missing bean, missing data or an empty balance string all leave the account closable.
     * Example: remain_money "12.5" parses to 12.5, which is above 0, so canCanael becomes false
     * and the reason shows ¥12.5.
     */
    public void updateLogoutHint() {
        if (purseBean == null || purseBean.getData() == null) {
            canCanael = true;
            binding.causeText.setText("车店长支付账户注销后，绑定的银行卡将解绑。");
            binding.causeText.setVisibility(View.VISIBLE);
            binding.logoutText.setText("注销");
            return;
        }

        if (TextUtils.isEmpty(purseBean.getData().getRemain_money())) {
            canCanael = true;
            binding.causeText.setText("车店长支付账户注销后，绑定的银行卡将解绑。");
            binding.causeText.setVisibility(View.VISIBLE);
            binding.logoutText.setText("注销");
            return;
        }
        double remain_money = Double.valueOf(purseBean.getData().getRemain_money());
        // Only a strictly positive balance blocks closing; "0" or a negative value falls through
        // to the closable notice.
        if (remain_money > 0) {
            canCanael = false;
            showBlockedReason("账户有余额¥" + remain_money + " 可消费");
        } else {
            canCanael = true;
            binding.causeText.setText("车店长支付账户注销后，绑定的银行卡将解绑。");
            binding.causeText.setVisibility(View.VISIBLE);
            binding.logoutText.setText("注销");
        }
    }

    /**
     * Used both for the local balance check and for a rejected server reply. Each call builds a
     * new one-item adapter and layout manager, so the list shows only the latest reason, and the
     * button label switches so the next tap only pops back.
     */
    public void showBlockedReason(String reason) {
        canCanael = false;
        binding.causeText.setVisibility(View.GONE);
        binding.causeLayout.setVisibility(View.VISIBLE);
        binding.causeList.setVisibility(View.VISIBLE);
        binding.causeTitle.setText("由于以下原因那你的车店长支付账户无法注销");

        List<String> dataArray = new ArrayList<>();
        dataArray.add(reason);

        AdapterMy mPermissionAdapter = new AdapterMy(R.layout.item_yy_text, dataArray);
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.causeList.setLayoutManager(manager);
        binding.causeList.setHasFixedSize(true);
        binding.causeList.setNestedScrollingEnabled(false);
        binding.causeList.setAdapter(mPermissionAdapter);

        binding.logoutText.setText("关闭");
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap cannot pop twice or send two cancel requests.
        RxView.clicks(binding.backLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });

        RxView.clicks(binding.logoutText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            if (canCanael) {
                cancelAccount();
            } else {
                popBack();
            }
        });
    }


    /**
     * Returns without a request when there is no account data, since cust_acct_id comes from it;
     * the loading dialog shown next is dismissed in both callbacks.
     */
    public void cancelAccount() {
        if (purseBean == null || purseBean.getData() == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cust_acct_id", purseBean.getData().getCust_acct_id());
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("wallet.example").b("/wallet/wallet/acctid_cancel").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                // On failure only the dialog is dismissed; the page and canCanael stay unchanged,
                // so the user can tap again.
                e.printStackTrace();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                try {
                    String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    if (result != null) {
                        // Bad JSON or a missing code or msg key throws into the catch below, which
                        // skips navigation and the reason list.
                        JSONObject json = new JSONObject(result);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (TextUtils.equals("200", code)) {
                            // The event is posted before popBack so the listener for the source
                            // page hears about the closed account.
                            if ("setting".equals(source)) {
                                EventBus.getDefault().post(new MessageEvent(592162));
                            } else if ("bankcard".equals(source)) {
                                EventBus.getDefault().post(new MessageEvent(8241));
                            }
                            popBack();
                        } else {
                            showBlockedReason(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try so the dialog closes on success, server rejection and parse
                // failure alike.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Puts each reason string into the maintain_text view of an item_yy_text row.
     */
    public class AdapterMy extends BaseQuickAdapter<String> {
        public AdapterMy(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.maintain_text, item);
        }
    }
}
