/*
 * Walks the bank-card screens in order: the wallet, the card list, the number and holder screen,
 * the details screen with its card-type sheet and phone, the SMS code screen, and back to the
 * list. It then opens the card's info screen and unbinds the card. PABankPaySdk's verified flag is
 * static, so it is set true at the start of the test and reset in tearDown whatever the outcome.
 * The SMS code is read from the backend by phone number. The bank_card table is checked against
 * CARD after binding and must be empty after unbinding.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardListFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCardTowFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BankCodeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.pingan.bank.paysdk.PABankPaySdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "add, view and unbind a bank card": from the wallet's bank cards, add one (its number,
 * holder, type and phone, then the code sent to the phone, with the bank's payment check passed),
 * open it, and unbind it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankCardJobTest {

    /**
     * Typed on the first screen; it must come back as the stored acct_id, and the info screen's
     * cardNoText must end with its last four digits, 3445.
     */
    private static final String CARD = "6222020200112233445";
    /**
     * Typed on the details screen; backend.smsCode looks the sent code up by this number.
     */
    private static final String PHONE = "13911112222";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // Seeds the wallet through WalletScreens before the activity launches, so the first wallet
        // load sees it.
        WalletScreens.wallet(backend, "0.00");
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clears the static flag so that later tests do not inherit it; activity is null-checked
        // because launch may have thrown.
        PABankPaySdk.setVerified(false);
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void aCardAddedWithTheSmsCodeIsListedShownAndUnbound() {
        // The bank's SDK has verified this wallet (its stand-in answers unverified otherwise).
        PABankPaySdk.setVerified(true);
        View wallet = WalletScreens.openWallet(activity).getView();
        // Waits for the count text 银行卡（0）, written with full-width parentheses, before any tap.
        AppStart.waitFor("the wallet", () -> "银行卡（0）".equals(WalletScreens.text(wallet, R.id.bankCardText)));
        AppStart.pause();
        Person.tap(wallet.findViewById(R.id.purse_bank_card));
        AppStart.waitFor("the cards", () -> AppStart.shown(activity) instanceof BankCardListFragment);
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.bankcard_add));

        AppStart.waitFor("the card number", () -> AppStart.shown(activity) instanceof BankCardFragment);
        View number = AppStart.shown(activity).getView();
        Person.type(number.findViewById(R.id.cardNoEdit), CARD);
        Person.type(number.findViewById(R.id.userNameEdit), "Zhang San");
        AppStart.pause();
        Person.tap(number.findViewById(R.id.nextButton));

        AppStart.waitFor("the card's details", () -> AppStart.shown(activity) instanceof BankCardTowFragment);
        View details = AppStart.shown(activity).getView();
        // The bank name is never typed; it appears on the details screen from the number alone.
        assertEquals("工商银行", WalletScreens.text(details, R.id.bankcard_name));
        Person.tap(details.findViewById(R.id.bankcard_select_type));
        // The card type comes from a dialog sheet, where wallet_sheet_first is the option that
        // must set 储蓄卡.
        AppStart.waitFor("the card types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Person.tap(ShadowDialog.getLatestDialog().findViewById(R.id.wallet_sheet_first));
        assertEquals("储蓄卡", WalletScreens.text(details, R.id.bankcard_type));
        Person.type(details.findViewById(R.id.bankcard_user_phone), PHONE);
        Person.tap(details.findViewById(R.id.user_protocol_select));
        AppStart.pause();
        Person.tap(details.findViewById(R.id.bankcard_next_step));

        AppStart.waitFor("the code screen", () -> AppStart.shown(activity) instanceof BankCodeFragment);
        // Reads the code the backend recorded for PHONE; a null means none was sent, and the
        // assertion fails with its message.
        String code = backend.smsCode(PHONE);
        assertNotNull("a code was sent to the card's phone", code);
        View codeScreen = AppStart.shown(activity).getView();
        Person.type(codeScreen.findViewById(R.id.phone_code), code);
        AppStart.pause();
        Person.tap(codeScreen.findViewById(R.id.phone_code_next_step));

        AppStart.waitFor("the cards again", () -> AppStart.shown(activity) instanceof BankCardListFragment);
        RecyclerView cards = AppStart.shown(activity).getView().findViewById(R.id.bankcard_list);
        // Expects exactly one row, since the wallet showed zero cards at the start.
        AppStart.waitFor("the new card", () -> cards.getChildCount() == 1);
        View row = cards.getChildAt(0);
        assertEquals("工商银行", ((TextView) row.findViewById(R.id.bankcard_name)).getText().toString());
        assertEquals("储蓄卡", ((TextView) row.findViewById(R.id.bankcard_type)).getText().toString());
        Map<String, Object> stored = backend.table("bank_card").get(0);
        assertEquals(CARD, stored.get("acct_id"));

        AppStart.pause();
        Person.tap(row);
        // Waits for both the fragment and its bankNameText, which joins the bank name and the card
        // type with no space between them.
        AppStart.waitFor("the card", () -> AppStart.shown(activity) instanceof BankCardInfoFragment
                && "工商银行储蓄卡".equals(WalletScreens.text(AppStart.shown(activity).getView(), R.id.bankNameText)));
        View card = AppStart.shown(activity).getView();
        // Only the tail is checked, so a masked card number still passes.
        assertTrue(WalletScreens.text(card, R.id.cardNoText).endsWith("3445"));
        AppStart.pause();
        Person.tap(card.findViewById(R.id.unbindButton));
        // Waiting for the first option to read 解除绑定 keeps the test from tapping the earlier
        // card-type sheet, which stays the latest dialog until the new one shows.
        AppStart.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wallet_sheet_first) != null
                && "解除绑定".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wallet_sheet_first)).getText().toString()));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Person.tap(confirm.findViewById(R.id.wallet_sheet_first));

        // Waits for the list fragment with zero rows. The fragment check alone could pass on the
        // old list before it reloads.
        AppStart.waitFor("the cards, empty", () -> AppStart.shown(activity) instanceof BankCardListFragment
                && ((RecyclerView) AppStart.shown(activity).getView().findViewById(R.id.bankcard_list)).getChildCount() == 0);
        assertTrue("the card is unbound", backend.table("bank_card").isEmpty());
    }
}
