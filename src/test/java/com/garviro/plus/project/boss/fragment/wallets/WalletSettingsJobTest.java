/*
 * Checks the wallet's help list and closing the wallet from its settings. An empty wallet with a
 * bound card is closed, and both the wallet and bank_card rows are removed. A wallet holding 20.00
 * shows its remaining balance, and its row stays. Each test seeds its own wallet before launching.
 * That is why setUp only starts the backend and saves the login, and the launch happens inside the
 * tests.
 */
package com.garviro.plus.project.boss.fragment.wallets;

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

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import com.garviro.plus.project.boss.fragment.wallets.fragments.BalanceInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.FQAFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.LogoutCarPayFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.PurseFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.SettingFragment;

/**
 * The jobs "help, wallet settings and closing the wallet": the balance's help lists the wallet's
 * questions; the settings close an empty wallet, and refuse one with money in it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletSettingsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        // The activity stays null if a test fails before its launch, so it is released only when
        // set.
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
    }

    @Test
    public void theHelpListsTheQuestionsAndAnEmptyWalletCloses() throws Exception {
        // A zero balance plus one bound card, so the close is allowed and the card's unbinding can
        // be seen.
        WalletScreens.wallet(backend, "0.00");
        WalletScreens.card(backend, "6222020200112233445", "工商银行");
        // Launched only after the seeding, so the first loads see these rows.
        activity = AppStart.launch();
        WalletScreens.openWallet(activity);
        WalletScreens.tap(activity, R.id.purse_balance);
        WalletScreens.screen(activity, BalanceInfoFragment.class);
        WalletScreens.tap(activity, R.id.query);
        View help = WalletScreens.screen(activity, FQAFragment.class);
        RecyclerView questions = help.findViewById(R.id.fqa_list);
        AppStart.waitFor("the questions", () -> Person.row(questions, "如何开通钱包？") != null);
        WalletScreens.look(activity, "help");
        AppStart.pause();
        // Two backs: from help to the balance details, then from details to the wallet, where the
        // settings button is.
        activity.onBackPressed();
        AppStart.pause();
        activity.onBackPressed();

        WalletScreens.screen(activity, PurseFragment.class);
        WalletScreens.tap(activity, R.id.settingButton);
        WalletScreens.screen(activity, SettingFragment.class);
        WalletScreens.look(activity, "wallet-settings");
        WalletScreens.tap(activity, R.id.setting_logout_pay);
        View close = WalletScreens.screen(activity, LogoutCarPayFragment.class);
        WalletScreens.look(activity, "close-wallet");
        WalletScreens.tap(activity, R.id.logout);
        // The wallet table emptying marks the close as done. The card check follows, since the
        // cards go with it.
        AppStart.waitFor("the wallet closed", () -> backend.table("wallet").isEmpty());
        assertTrue("its cards are unbound", backend.table("bank_card").isEmpty());
    }

    @Test
    public void aWalletWithMoneyInItIsNotClosed() throws Exception {
        // 20.00 left in the wallet, so closing it is refused.
        WalletScreens.wallet(backend, "20.00");
        activity = AppStart.launch();
        WalletScreens.openWallet(activity);
        WalletScreens.tap(activity, R.id.settingButton);
        WalletScreens.screen(activity, SettingFragment.class);
        WalletScreens.tap(activity, R.id.setting_logout_pay);
        View close = WalletScreens.screen(activity, LogoutCarPayFragment.class);
        // The reason shows the balance as "¥20.0", with one decimal, where the seeded value is
        // "20.00".
        AppStart.waitFor("the reason", () -> Person.texts(close).contains("账户有余额¥20.0 可消费"));
        WalletScreens.tap(activity, R.id.logout);
        // Here the logout tap only leads back to the settings, and the wallet row must remain.
        AppStart.waitFor("the screen left", () -> AppStart.shown(activity) instanceof SettingFragment);
        assertTrue(!backend.table("wallet").isEmpty());
    }
}
