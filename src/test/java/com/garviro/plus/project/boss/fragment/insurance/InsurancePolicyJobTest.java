/*
 * Runs one Robolectric scenario in which the backend holds the following data: a quoted quote for
 * PLATE, a store customer with code c1 who owns that car, and insurer "1"'s offer of 2980.00 with
 * a compulsory part of 950.00. The test goes to the quoted list, opens the car's prices and then
 * the insurer's quote. It checks how the price splits into its two parts, types a commercial rate
 * and a compulsory rate, and saves. It then reads back from the backend tables the rates stored on
 * the quote's source and the chat target. tearDown also clears io.rong.imlib.LocalMessageStore, so
 * conversations do not leak between tests.
 */
package com.garviro.plus.project.boss.fragment.insurance;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.HomeIsOkTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.TakePriceFragment;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "review a quote, save the policy and send it to the customer": a quoted car's insurer
 * opens its quote (the compulsory and commercial parts of its price), the store's discounts are
 * typed, and saving stores them and opens the chat with the car's owner, a customer of the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsurancePolicyJobTest {

    private static final String PLATE = "粤B22222";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        Object storeId = backend.table("store").get(0).get("store_id");
        // A quoted quote whose single source is insurer "1" at 2980.00. This is the row the saved
        // rates are later read from.
        backend.table("insurance_quote").add(InsuranceScreens.quote(storeId, PLATE, "2", "2980.00"));
        // Code c1 becomes the chat target the test expects once the policy is saved.
        InsuranceScreens.customer(backend, "c1", "陈车主", PLATE);
        // force_price sets the compulsory part. The commercial part shown is the price minus it.
        backend.table("insurance_offer").add(new java.util.LinkedHashMap<>(Map.of("car_number", PLATE, "source_id", "1",
                "price", "2980.00", "force_price", "950.00")));
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
        // the chat used the IM stand-in: forget its conversations and listeners
        io.rong.imlib.LocalMessageStore.clear();
    }

    @Test
    public void theDiscountsTypedAreSavedWithThePolicyAndItsChatOpens() {
        InsuranceHomeFragment insurance = InsuranceScreens.openInsurance(activity);
        InsuranceScreens.openQuoted(activity, insurance);
        InsuranceScreens.clickRow(InsuranceScreens.list(insurance, HomeIsOkTakePriceFragment.class), R.id.item_name, PLATE);
        AppStart.waitFor("the prices", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        RecyclerView prices = AppStart.shown(activity).getView().findViewById(R.id.contents);
        // Tapping the price row opens that insurer's quote.
        InsuranceScreens.clickRow(prices, R.id.text, "￥2980.00");

        // The wait checks the price text as well as the fragment type, because the screen can
        // appear before its data has loaded.
        AppStart.waitFor("the quote", () -> AppStart.shown(activity) instanceof TakePriceFragment
                && "￥2980.00".equals(InsuranceScreens.text(AppStart.shown(activity).getView(), R.id.textPrice)));
        View quote = AppStart.shown(activity).getView();
        assertEquals("￥950.00", InsuranceScreens.text(quote, R.id.jiaoValus));
        // 2980.00 − 950.00 = 2030.00 is the commercial part.
        assertEquals("￥2030.00", InsuranceScreens.text(quote, R.id.shangyeValus));
        InsuranceScreens.look(activity, "policy");
        AppStart.pause();
        Person.type(quote.findViewById(R.id.editShang), "10");
        Person.type(quote.findViewById(R.id.editJiao), "5");
        // 10% of 2030.00 is 203.0 and 5% of 950.00 is 47.5, which add up to the 250.5 discount
        // expected here.
        AppStart.waitFor("the discount", () -> "￥250.5".equals(InsuranceScreens.text(quote, R.id.priv_you_valus)));
        InsuranceScreens.tap(activity, R.id.createAdd);

        AppStart.waitFor("the chat with the customer", () -> AppStart.shown(activity) instanceof MessageInfoFragment);
        InsuranceScreens.look(activity, "policy-chat");
        // The rates are stored as typed, on the first source of the first quote.
        Map<?, ?> source = (Map<?, ?>) ((List<?>) backend.table("insurance_quote").get(0).get("quote_source")).get(0);
        assertEquals("10", source.get("business_rate"));
        assertEquals("5", source.get("force_rate"));
        // The chat is stored against the customer's code, which is also their IM id.
        assertEquals("c1", backend.table("insurance_chat").get(0).get("target_id"));
    }
}
