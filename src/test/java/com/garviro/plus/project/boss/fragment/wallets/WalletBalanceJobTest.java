/*
 * Drives the app under Robolectric against a local backend. It checks that a seeded wallet balance
 * and one seeded balance change show on the wallet, balance-details and history screens. setUp
 * writes the wallet and the change into the backend's tables before launch, so the first screen
 * load already sees them. The test then walks from the wallet to the details and then to the
 * history, waiting for each screen before reading it.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceListFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "the wallet balance" and "balance history": the side menu's wallet shows the store's
 * balance; the balance opens its details, whose history lists the balance's changes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletBalanceJobTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // The wallet holds 1250.50. The wallet screen must show this figure with 元 after it, and
        // the details screen must show it bare.
        WalletScreens.wallet(backend, "1250.50");
        Map<String, Object> change = new LinkedHashMap<>();
        // Keyed to the first store row, the same store the wallet row uses, and its store_amount
        // matches that wallet's balance.
        change.put("store_id", backend.table("store").get(0).get("store_id"));
        change.put("amount_id", "a1");
        change.put("type", "1");
        change.put("name", "订单收入");
        change.put("price", "+350.00");
        change.put("time", "2026-12-10 15:20:00");
        change.put("remark", "");
        change.put("store_amount", "1250.50");
        change.put("trade_no", "T20261210001");
        backend.table("wallet_amount").add(change);
        // Launch comes after the seeding so the screens load the rows already in place.
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The activity stays null if setUp failed before launch, so it is only released once set.
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void theWalletShowsTheBalanceAndItsHistory() {
        View wallet = WalletScreens.openWallet(activity).getView();
        // The text is polled rather than read once, because the screen fills it after it loads.
        AppStart.waitFor("the balance", () -> "1250.50元".equals(WalletScreens.text(wallet, R.id.balanceText)));
        // No bank_card rows are seeded in this test, so the count reads 0.
        assertEquals("银行卡（0）", WalletScreens.text(wallet, R.id.bankCardText));

        AppStart.pause();
        Person.tap(wallet.findViewById(R.id.purse_balance));
        AppStart.waitFor("the balance details", () -> AppStart.shown(activity) instanceof BalanceInfoFragment);
        View details = AppStart.shown(activity).getView();
        // On the details screen the same balance shows without the 元 unit.
        AppStart.waitFor("the balance", () -> "1250.50".equals(WalletScreens.text(details, R.id.balance_num)));

        AppStart.pause();
        Person.tap(details.findViewById(R.id.balance_list));
        AppStart.waitFor("the history", () -> AppStart.shown(activity) instanceof BalanceListFragment);
        RecyclerView history = AppStart.shown(activity).getView().findViewById(R.id.recyclerView);
        // The wait needs a laid-out row before the cast and lookup, and then the first row must
        // carry the seeded change's "+350.00".
        AppStart.waitFor("the change", () -> history.getChildCount() > 0
                && "+350.00".equals(((TextView) history.getChildAt(0).findViewById(R.id.item_money)).getText().toString()));
        assertEquals("订单收入", ((TextView) history.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
    }
}
