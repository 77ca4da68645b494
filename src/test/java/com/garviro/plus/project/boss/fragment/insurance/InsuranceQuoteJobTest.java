/*
 * Runs three Robolectric scenarios on the quote flow. Each starts from a backend holding a login,
 * a 10:00 clock, the last policy of PLATE with two covers, and insurer "1"'s offer of 3200.00. The
 * first test follows every screen from renewal to the priced quote. It checks the stored quote and
 * then checks that the covers' premiums add up to the commercial value. The other two tests reach
 * the same quote detail through quoteDetail. One removes the damage cover from the policy first;
 * the other retypes a rate after a lone dot. Both rely on quoteDetail waiting for the expected
 * number of cover rows.
 */
package com.garviro.plus.project.boss.fragment.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.CheckSteelFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.PrivyInfoFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.SelectInsuranceTypeFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.TakePriceFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "build and request an insurance quote", through the real screens: from the work
 * station's insurance module, look up a car by plate, start the quote from its last policy, keep
 * the covers, confirm the owner, pick an insurer; its price shows and the quote is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsuranceQuoteJobTest {

    private static final String PLATE = "粤A12345";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        InsuranceScreens.morning(backend);
        InsuranceScreens.policy(backend, PLATE, "陈车主");
        // The offer has no force_price, so the whole 3200.00 is commercial.
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("car_number", PLATE);
        offer.put("source_id", "1");
        offer.put("price", "3200.00");
        backend.table("insurance_offer").add(offer);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void aQuoteRequestedFromTheCarsLastPolicyShowsTheInsurersPrice() {
        InsuranceScreens.renewal(activity, PLATE);
        // The renewal screen must list both covers that InsuranceScreens.policy seeded.
        assertTrue("last year's covers all listed", com.garviro.plus.Person.texts(AppStart.shown(activity).getView())
                .containsAll(java.util.List.of("第三者责任险", "车辆损失险")));
        InsuranceScreens.tap(activity, R.id.start_take_price);

        AppStart.waitFor("the covers", () -> AppStart.shown(activity) instanceof SelectInsuranceTypeFragment);
        InsuranceScreens.look(activity, "covers");
        InsuranceScreens.tap(activity, R.id.next);

        AppStart.waitFor("the owner", () -> AppStart.shown(activity) instanceof PrivyInfoFragment);
        View owner = AppStart.shown(activity).getView();
        // The owner's name is filled in from the seeded policy.
        assertEquals("陈车主", ((EditText) owner.findViewById(R.id.edtUserName)).getText().toString());
        InsuranceScreens.look(activity, "owner");
        InsuranceScreens.tap(activity, R.id.next);

        AppStart.waitFor("the insurers", () -> AppStart.shown(activity) instanceof CheckSteelFragment);
        View insurers = AppStart.shown(activity).getView();
        // Two insurers are picked. Only insurer "1" has an offer, so the quote screen shows one
        // price.
        InsuranceScreens.clickRow(insurers.findViewById(R.id.contents), R.id.name, "平安保险");
        // 太平洋保险's id is twelve digits, as the insurers' ids are.
        InsuranceScreens.clickRow(insurers.findViewById(R.id.contents), R.id.name, "太平洋保险");
        InsuranceScreens.look(activity, "insurers");
        InsuranceScreens.tap(activity, R.id.add);

        AppStart.waitFor("the quote", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        RecyclerView prices = AppStart.shown(activity).getView().findViewById(R.id.contents);
        AppStart.waitFor("the price", () -> InsuranceScreens.row(prices, R.id.text, "￥3200.00") != null);
        InsuranceScreens.look(activity, "prices");

        // After the request, the first stored quote is expected to be quoted (status "2") and to
        // hold the owner's name.
        Map<String, Object> quote = backend.table("insurance_quote").get(0);
        assertEquals("2", quote.get("status"));
        assertEquals("陈车主", quote.get("car_owner"));
        // The assertions expect the priced source first and the other insurer picked second.
        assertEquals("3200.00", ((Map<?, ?>) ((List<?>) quote.get("quote_source")).get(0)).get("price"));
        assertEquals("111111111111", ((Map<?, ?>) ((List<?>) quote.get("quote_source")).get(1)).get("source_id"));

        InsuranceScreens.clickRow(prices, R.id.text, "￥3200.00");
        // Two rows are expected, one for each cover in the seeded policy.
        AppStart.waitFor("the covers' premiums", () -> AppStart.shown(activity) instanceof TakePriceFragment
                && ((RecyclerView) AppStart.shown(activity).getView().findViewById(R.id.contens)).getChildCount() == 2);
        View detail = AppStart.shown(activity).getView();
        RecyclerView covers = detail.findViewById(R.id.contens);
        // BigDecimal keeps the two decimals when adding, for example 1200.00 + 800.00 = 2000.00.
        // The total's text then matches the "￥2000.00" format shown for the commercial value.
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < covers.getChildCount(); i++) {
            String premium = InsuranceScreens.text(covers.getChildAt(i), R.id.price);
            // Each premium must be a "￥" amount with exactly two decimals and must not be zero.
            // The premium text is used as the failure message.
            assertTrue(premium, premium.matches("￥\\d+\\.\\d{2}") && !premium.equals("￥0.00"));
            sum = sum.add(new BigDecimal(premium.substring(1)));
        }
        InsuranceScreens.look(activity, "quote-covers");
        assertEquals(InsuranceScreens.text(detail, R.id.shangyeValus), "￥" + sum);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aQuoteFromAPolicyWithoutDamageCoverAsksOnlyForTheCoversShownInsured() {
        ((List<Map<String, Object>>) backend.table("insurance_policy").get(0).get("insurance_info"))
                .removeIf(cover -> "车辆损失险".equals(cover.get("name")));
        // One cover row is expected, because only one cover is left.
        View detail = quoteDetail(1);

        RecyclerView covers = detail.findViewById(R.id.contens);
        assertEquals("第三者责任险", InsuranceScreens.text(covers.getChildAt(0), R.id.title));
        // The stored request marks both the damage cover and its BuJiMian partner as "0", so
        // neither is asked for.
        Map<?, ?> request = (Map<?, ?>) backend.table("insurance_quote").get(0).get("request");
        Map<?, ?> types = (Map<?, ?>) ((Map<?, ?>) request.get("ins_info")).get("business_type");
        assertEquals("0", types.get("CheSun"));
        assertEquals("0", types.get("BuJiMianCheSun"));
    }

    @Test
    public void aRateRetypedAfterALoneDotStillUpdatesTheDiscount() {
        // Two cover rows are expected, one for each seeded cover.
        View detail = quoteDetail(2);
        Person.type(detail.findViewById(R.id.editJiao), "5");
        // A lone "." is typed before the real rate to check that the discount still updates once
        // the rate is retyped.
        Person.type(detail.findViewById(R.id.editShang), ".");
        AppStart.pause();
        Person.type(detail.findViewById(R.id.editShang), "10");

        // 10% of the offer's 3200.00, all of it commercial (the offer gives no compulsory part).
        AppStart.waitFor("the new discount", () -> "￥320.0".equals(InsuranceScreens.text(detail, R.id.priv_you_valus)));
    }

    /** From home, the quote of the car's last policy, its covers kept, priced by 平安保险: its detail with this many covers. */
    private View quoteDetail(int covers) {
        // Every step waits for its screen before tapping, so the next tap lands on the right
        // fragment.
        InsuranceScreens.renewal(activity, PLATE);
        InsuranceScreens.tap(activity, R.id.start_take_price);
        AppStart.waitFor("the covers", () -> AppStart.shown(activity) instanceof SelectInsuranceTypeFragment);
        InsuranceScreens.tap(activity, R.id.next);
        AppStart.waitFor("the owner", () -> AppStart.shown(activity) instanceof PrivyInfoFragment);
        InsuranceScreens.tap(activity, R.id.next);
        AppStart.waitFor("the insurers", () -> AppStart.shown(activity) instanceof CheckSteelFragment);
        // Only 平安保险 is picked here, unlike the full-flow test.
        InsuranceScreens.clickRow(AppStart.shown(activity).getView().findViewById(R.id.contents), R.id.name, "平安保险");
        InsuranceScreens.tap(activity, R.id.add);
        AppStart.waitFor("the quote", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        RecyclerView prices = AppStart.shown(activity).getView().findViewById(R.id.contents);
        AppStart.waitFor("the price", () -> InsuranceScreens.row(prices, R.id.text, "￥3200.00") != null);
        InsuranceScreens.clickRow(prices, R.id.text, "￥3200.00");
        // The covers parameter is the row count to wait for, so callers get a list that is already
        // filled.
        AppStart.waitFor("the covers' premiums", () -> AppStart.shown(activity) instanceof TakePriceFragment
                && ((RecyclerView) AppStart.shown(activity).getView().findViewById(R.id.contens)).getChildCount() == covers);
        return AppStart.shown(activity).getView();
    }
}
