/*
 * Checks opening a wallet for a store that has none. The path runs through the certificate,
 * agreement and card-number screens, then the owner's details, then the SMS code screen.
 * toTheOwner and applyWithTheCode hold the shared path, so each test differs only in its last
 * steps and in the bank SDK's verified flag. When the flag is set, leaving the code screen leaves
 * a wallet row and a bank_card row carrying the typed details. When it is not set, a toast shows
 * and the code screen stays. tearDown resets the flag, so one test's setting does not reach the
 * next.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.pingan.bank.paysdk.PABankPaySdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardTowFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCodeFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.CertificateFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.ProtocolFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.ProtocolTowFragment;

/**
 * The job "open the wallet": a store with no wallet goes from the balance to the real-name check,
 * agrees, gives its owner's card, name, ID card and phone, and the code sent to the phone; the bank's
 * check decides whether the code screen lets it on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletOpenJobTest {

    /**
     * Typed on the card-number screen, and later expected as the bound card's acct_id.
     */
    private static final String CARD = "6222020200112233445";
    /**
     * Typed on the owner screen; backend.smsCode looks up the code by this same number, so both
     * uses must match.
     */
    private static final String PHONE = "13911112222";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // No wallet row is seeded, so the wallet screen opens in its no-wallet state.
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Set back to false so a passing check does not carry into a test such as
        // theCodeScreenStopsWhileTheBankHasNotVerified, which never sets the flag itself.
        PABankPaySdk.setVerified(false);
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void theOwnersCardAndCodeOpenTheWalletWhenTheBankVerified() {
        // Set before the path runs, so the bank's check passes when the code is submitted.
        PABankPaySdk.setVerified(true);
        applyWithTheCode();
        // Leaving the code screen marks the end of the step, and the tables are read only after
        // it.
        AppStart.waitFor("the code screen left", () -> !(AppStart.shown(activity) instanceof BankCodeFragment));
        Map<String, Object> wallet = backend.table("wallet").get(0);
        // The wallet row carries the name and ID number typed on the owner screen.
        assertEquals("Zhang San", wallet.get("name"));
        assertEquals("440101199001011234", wallet.get("id_card"));
        assertEquals(CARD, backend.table("bank_card").get(0).get("acct_id"));
    }

    @Test
    public void theCodeScreenStopsWhileTheBankHasNotVerified() {
        // The flag is left unset here, so the submitted code meets a failed bank check.
        applyWithTheCode();
        // The toast carries the refusal text, and the code screen must still be the one shown
        // afterwards.
        AppStart.waitFor("the bank's answer", () -> "支付验证未通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppStart.shown(activity) instanceof BankCodeFragment);
    }

    /** From the wallet with none opened: the agreement, the card, the owner, the code sent by SMS. */
    private void applyWithTheCode() {
        View owner = toTheOwner();
        // The agreement link opens a second agreement screen. Its content must load before going
        // back.
        WalletScreens.tap(activity, R.id.user_protocol);
        View agreement = WalletScreens.screen(activity, ProtocolTowFragment.class);
        AppStart.waitFor("the agreement", () -> WalletScreens.text(agreement, R.id.contentText).contains("电商见证宝"));
        WalletScreens.look(activity, "agreement");
        WalletScreens.tap(activity, R.id.backButton);
        // Back returns to the owner screen, and the owner view captured earlier is reused for
        // typing.
        WalletScreens.screen(activity, BankCardTowFragment.class);
        Person.type(owner.findViewById(R.id.bankcard_user_name), "Zhang San");
        Person.type(owner.findViewById(R.id.bankcard_user_type_num), "440101199001011234");
        // The type picker opens a dialog, and its first entry is taken.
        WalletScreens.tap(activity, R.id.bankcard_select_type);
        Person.tap(WalletScreens.dialog().findViewById(R.id.wallet_sheet_first));
        Person.type(owner.findViewById(R.id.bankcard_user_phone), PHONE);
        Person.tap(owner.findViewById(R.id.user_protocol_select));
        WalletScreens.look(activity, "card-owner");
        WalletScreens.tap(activity, R.id.bankcard_next_step);

        View code = WalletScreens.screen(activity, BankCodeFragment.class);
        // The code is read from the backend's record for PHONE, standing in for reading the SMS.
        Person.type(code.findViewById(R.id.phone_code), backend.smsCode(PHONE));
        WalletScreens.look(activity, "code");
        WalletScreens.tap(activity, R.id.phone_code_next_step);
    }

    @Test
    public void theIdNumberTypedLastLetsTheOwnerGoOn() {
        View owner = toTheOwner();
        Person.type(owner.findViewById(R.id.bankcard_user_name), "Zhang San");
        WalletScreens.tap(activity, R.id.bankcard_select_type);
        Person.tap(WalletScreens.dialog().findViewById(R.id.wallet_sheet_first));
        Person.type(owner.findViewById(R.id.bankcard_user_phone), PHONE);
        Person.tap(owner.findViewById(R.id.user_protocol_select));
        Person.type(owner.findViewById(R.id.bankcard_user_type_num), "440101199001011234");
        WalletScreens.tap(activity, R.id.bankcard_next_step);

        // Reaching the code screen is the whole check.
        WalletScreens.screen(activity, BankCodeFragment.class);
    }

    /** From the wallet with none opened: the agreement and the card, up to the owner's screen. */
    private View toTheOwner() {
        View purse = WalletScreens.openWallet(activity).getView();
        // With no wallet row the balance reads "0元".
        AppStart.waitFor("no wallet", () -> "0元".equals(WalletScreens.text(purse, R.id.balanceText)));
        WalletScreens.look(activity, "purse-none");
        // With no wallet, tapping the balance leads to the certificate screen rather than the
        // balance details.
        WalletScreens.tap(activity, R.id.purse_balance);
        WalletScreens.screen(activity, CertificateFragment.class);
        WalletScreens.look(activity, "certificate");
        WalletScreens.tap(activity, R.id.certificate_verify);
        WalletScreens.screen(activity, ProtocolFragment.class);
        WalletScreens.look(activity, "protocol");
        WalletScreens.tap(activity, R.id.agreeButton);

        View number = WalletScreens.screen(activity, BankCardFragment.class);
        // CARD typed here is the number later expected in bank_card.
        Person.type(number.findViewById(R.id.cardNoEdit), CARD);
        WalletScreens.look(activity, "card-number");
        WalletScreens.tap(activity, R.id.nextButton);

        // The owner screen's view, which callers type into.
        return WalletScreens.screen(activity, BankCardTowFragment.class);
    }
}
