/*
 * Checks that a top-up of 50 on a 100.00 wallet creates an unpaid recharge order and leaves the
 * balance alone at first. After WalletScreens.wechatPays sends the server's payment notice and
 * then WeChat's answer to the app, the completion screen shows. The balance then reads 150.00 and
 * a +50.00 change is recorded. The wallet is seeded before launch, so the wallet screen loads it.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

import java.util.Map;

import backend.BackendServer;

import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.RechargeFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.RechargeOverFragment;

/**
 * The job "top up the wallet": an amount from the balance's top-up goes to WeChat pay; the balance
 * stays as it was until WeChat answers paid (and its server tells the backend), then grows by it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTopUpJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // 100.00 to start, so a top-up of 50 should end at 150.00.
        WalletScreens.wallet(backend, "100.00");
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void theBalanceGrowsOnlyOnceWeChatAnswersPaid() throws Exception {
        View purse = WalletScreens.openWallet(activity).getView();
        // "100.00元" is the seeded balance with the unit the wallet screen adds.
        AppStart.waitFor("the balance", () -> "100.00元".equals(WalletScreens.text(purse, R.id.balanceText)));
        WalletScreens.tap(activity, R.id.purse_balance);
        WalletScreens.screen(activity, BalanceInfoFragment.class);
        WalletScreens.look(activity, "balance");
        WalletScreens.tap(activity, R.id.balance_recharge);
        View topUp = WalletScreens.screen(activity, RechargeFragment.class);
        Person.type(topUp.findViewById(R.id.recharge_edit), "50");
        WalletScreens.look(activity, "top-up");
        WalletScreens.tap(activity, R.id.recharge_next);

        // The wait needs the row to exist and to have status "0", the state it holds before any
        // payment notice.
        AppStart.waitFor("the pay request", () -> !backend.table("wallet_recharge").isEmpty()
                && "0".equals(backend.table("wallet_recharge").get(0).get("status")));
        Map<String, Object> order = backend.table("wallet_recharge").get(0);
        // The typed "50" is stored as "50.00".
        assertEquals("50.00", order.get("price"));
        // Still unchanged, because only the order exists and nothing is paid.
        assertEquals("100.00", backend.table("wallet").get(0).get("remain_money"));
        // Not the completion screen yet, since WeChat has not answered.
        assertFalse(AppStart.shown(activity) instanceof RechargeOverFragment);

        // The order's prepay id ties the server notice to this order.
        WalletScreens.wechatPays(backend, (String) order.get("prepay_id"));
        WalletScreens.screen(activity, RechargeOverFragment.class);
        // 100.00 plus 50.00.
        assertEquals("150.00", backend.table("wallet").get(0).get("remain_money"));
        // The balance change recorded for the top-up.
        assertEquals("+50.00", backend.table("wallet_amount").get(0).get("price"));
    }
}
