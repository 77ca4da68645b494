/*
 * Seeds one accessory_card and one accessory_card_use for the first store, both under pid 7. It
 * then opens the wallet's discount cards, the card itself, and its use record. The use is stamped
 * with the current time so it falls in the current month. The card is found by its NAME text, its
 * info screen by any text containing 880.00, and the use by its sname.
 */
package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;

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

import com.garviro.plus.project.boss.fragment.wallets.fragments.DiscountsFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.DiscountsInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.DiscountsRecordFragment;

/**
 * The job "discount cards": the wallet's discount cards list the store's cards; one shows what is
 * left on it, and its uses this month.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscountCardsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        // activity is null-checked because launch may have thrown in setUp.
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        WalletScreens.wallet(backend, "0.00");
        Object store = backend.table("store").get(0).get("store_id");
        // Map.of builds an immutable map and rejects null values and repeated keys. Wrapping it in
        // a LinkedHashMap stores a mutable row instead.
        backend.table("accessory_card").add(new LinkedHashMap<>(Map.of("store_id", store, "pid", "7", "pkid", "70",
                "NAME", "配件九折卡", "beginning", "1000", "price", "880.00")));
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // Shares pid 7 with the card above; the record screen opened from that card must list this
        // use.
        backend.table("accessory_card_use").add(new LinkedHashMap<>(Map.of("store_id", store, "pid", "7",
                "sname", "刹车片", "time", now, "consume_type", "1", "price", "120.00")));
        activity = AppStart.launch();
    }

    @Test
    public void aCardShowsWhatIsLeftAndItsUses() {
        WalletScreens.openWallet(activity);
        WalletScreens.tap(activity, R.id.discountsLayout);
        View cards = WalletScreens.screen(activity, DiscountsFragment.class);
        RecyclerView list = cards.findViewById(R.id.discounts_list);
        AppStart.waitFor("the card", () -> Person.row(list, "配件九折卡") != null);
        WalletScreens.look(activity, "discount-cards");
        AppStart.pause();
        Person.tap(Person.row(list, "配件九折卡"));

        View card = WalletScreens.screen(activity, DiscountsInfoFragment.class);
        // Any text on the info screen that contains 880.00, the card's price, satisfies the wait.
        AppStart.waitFor("what is left", () -> Person.texts(card).stream().anyMatch(t -> t.contains("880.00")));
        WalletScreens.look(activity, "discount-card");
        WalletScreens.tap(activity, R.id.balance_record);
        View uses = WalletScreens.screen(activity, DiscountsRecordFragment.class);
        RecyclerView useList = uses.findViewById(R.id.record_list);
        AppStart.waitFor("the use", () -> Person.row(useList, "刹车片") != null);
        WalletScreens.look(activity, "discount-uses");
        // The use's price of 120.00 must show negated, as -120.00, in record_zhek_price.
        assertEquals("-120.00", WalletScreens.text(Person.row(useList, "刹车片"), R.id.record_zhek_price));
    }
}
