package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FetchFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.SubmitRecordFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "withdrawal records": from the wallet's balance, the withdrawal screen's menu opens the
 * records, by month with the month's total.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        WalletScreens.wallet(backend, "800.00");
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("store_id", backend.table("store").get(0).get("store_id"));
        withdrawal.put("acct_id", "6222020200112233445");
        withdrawal.put("bank_name", "工商银行");
        withdrawal.put("amount", "200.00");
        withdrawal.put("time", "2026-11-28 09:30:00");
        backend.table("withdraw").add(withdrawal);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theWithdrawalMenuListsTheWithdrawalsByMonth() {
        View wallet = WalletScreens.openWallet(activity).getView();
        AppStart.waitFor("the balance", () -> "800.00元".equals(WalletScreens.text(wallet, R.id.balanceText)));
        AppStart.pause();
        wallet.findViewById(R.id.purse_balance).performClick();
        AppStart.waitFor("the balance details", () -> AppStart.shown(activity) instanceof BalanceInfoFragment);
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.balance_deposit).performClick();
        AppStart.waitFor("the withdrawal", () -> AppStart.shown(activity) instanceof FetchFragment);
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.fetch_select).performClick();
        AppStart.waitFor("the menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.wallet_sheet_first).performClick();

        AppStart.waitFor("the records", () -> AppStart.shown(activity) instanceof SubmitRecordFragment);
        View records = AppStart.shown(activity).getView();
        AppStart.waitFor("the month", () -> "2026年11月".equals(WalletScreens.text(records, R.id.bill_list_time)));
        RecyclerView months = records.findViewById(R.id.record_list);
        AppStart.waitFor("the month's withdrawals", () -> months.getChildCount() == 1
                && ((RecyclerView) months.getChildAt(0).findViewById(R.id.bill_list)).getChildCount() == 1);
        View withdrawal = ((RecyclerView) months.getChildAt(0).findViewById(R.id.bill_list)).getChildAt(0);
        assertEquals("零钱提现-到工商银行(3445)", ((TextView) withdrawal.findViewById(R.id.submit_name)).getText().toString());
        assertEquals("200.00", ((TextView) withdrawal.findViewById(R.id.submit_mone)).getText().toString());
    }
}
