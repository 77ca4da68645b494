/*
 * Checks withdrawing 200 from an 800.00 wallet to its one bound card with the bank SDK set to
 * verified. The records screen must then list that withdrawal under a single month with its
 * totals. A second test checks that an amount of only "." is refused with a toast and changes
 * nothing. setUp seeds the wallet and the card before launch, and openWithdrawal gives both tests
 * the same path to the withdrawal screen.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FetchFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FetchResultFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.SubmitRecordFragment;
import com.pingan.bank.paysdk.PABankPaySdk;

/**
 * The job "withdraw to a card": from the balance, a card and an amount, the bank's password check
 * passed; the balance shrinks and the withdrawal records list it under its month.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawRecordsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        // Reset so that aLonePointIsAskedAgainAsNoAmount, which never sets the flag, runs with it
        // false.
        com.pingan.bank.paysdk.PABankPaySdk.setVerified(false);
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // 800.00, the figure checked on the wallet screen and reduced by the withdrawal.
        WalletScreens.wallet(backend, "800.00");
        // The only card, ending 3445, whose bank name and last four digits appear in the record's
        // name.
        WalletScreens.card(backend, "6222020200112233445", "工商银行");
        activity = AppStart.launch();
    }

    @Test
    public void aWithdrawalCheckedByTheBankIsRecordedAndLeavesTheBalance() {
        // Verified, so the bank's check passes when the withdrawal is submitted.
        PABankPaySdk.setVerified(true);
        View fetch = openWithdrawal();
        AppStart.pause();
        // Opens the card picker dialog; its list fills after loading, so a row is awaited before
        // tapping.
        WalletScreens.tap(activity, R.id.recharge_new_card);
        RecyclerView cards = WalletScreens.dialog().findViewById(R.id.select_bank_list);
        AppStart.waitFor("the card", () -> cards.getChildCount() > 0);
        Person.tap(cards.getChildAt(0));
        // 200 out of 800.00 should leave 600.00.
        Person.type(fetch.findViewById(R.id.fetch_money), "200");
        WalletScreens.look(activity, "withdraw");
        WalletScreens.tap(activity, R.id.fetch_next);

        WalletScreens.screen(activity, FetchResultFragment.class);
        WalletScreens.look(activity, "withdrawn");
        // The balance has already dropped by the time the result screen shows.
        assertEquals("600.00", backend.table("wallet").get(0).get("remain_money"));
        // The result screen's selector opens a dialog, and its first entry leads to the records.
        WalletScreens.tap(activity, R.id.fetch_select);
        Person.tap(WalletScreens.dialog().findViewById(R.id.wallet_sheet_first));

        View records = WalletScreens.screen(activity, SubmitRecordFragment.class);
        RecyclerView months = records.findViewById(R.id.record_list);
        // One month row holding one bill row, since this withdrawal is the only one.
        AppStart.waitFor("the month's withdrawals", () -> months.getChildCount() == 1
                && ((RecyclerView) months.getChildAt(0).findViewById(R.id.bill_list)).getChildCount() == 1);
        WalletScreens.look(activity, "records");
        // The header totals and the month's totals agree: 200.00 out, 0.00 in.
        assertEquals("支出 ¥200.00 收入 ¥0.00", WalletScreens.text(records, R.id.bill_list_payment));
        assertEquals("支出 ¥200.00 收入 ¥0.00", WalletScreens.text(months.getChildAt(0), R.id.bill_list_payment));
        View withdrawal = ((RecyclerView) months.getChildAt(0).findViewById(R.id.bill_list)).getChildAt(0);
        // Built from the bank name 工商银行 and the card's last four digits, 3445.
        assertEquals("零钱提现-到工商银行(3445)", WalletScreens.text(withdrawal, R.id.submit_name));
        assertEquals("200.00", WalletScreens.text(withdrawal, R.id.submit_mone));
    }

    @Test
    public void aLonePointIsAskedAgainAsNoAmount() {
        View fetch = openWithdrawal();
        // A lone decimal point is typed as the amount.
        Person.type(fetch.findViewById(R.id.fetch_money), ".");
        WalletScreens.tap(activity, R.id.fetch_next);

        // The toast asks for an amount, as for an empty field, and the screen stays.
        AppStart.waitFor("the ask for an amount", () -> "请输入提现金额.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppStart.shown(activity) instanceof FetchFragment);
        // The balance is untouched.
        assertEquals("800.00", backend.table("wallet").get(0).get("remain_money"));
    }

    /** From the wallet with 800.00 in it, the balance's withdrawal screen. */
    private View openWithdrawal() {
        View wallet = WalletScreens.openWallet(activity).getView();
        // "800.00元" is the seeded balance with the unit the wallet screen adds.
        AppStart.waitFor("the balance", () -> "800.00元".equals(WalletScreens.text(wallet, R.id.balanceText)));
        WalletScreens.tap(activity, R.id.purse_balance);
        WalletScreens.screen(activity, BalanceInfoFragment.class);
        WalletScreens.tap(activity, R.id.balance_deposit);
        return WalletScreens.screen(activity, FetchFragment.class);
    }
}
