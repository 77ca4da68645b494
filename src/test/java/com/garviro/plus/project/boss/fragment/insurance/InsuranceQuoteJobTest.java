package com.garviro.plus.project.boss.fragment.insurance;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.CheckSteelFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.PrivyInfoFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.SelectInsuranceTypeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aQuoteRequestedFromTheCarsLastPolicyShowsTheInsurersPrice() {
        View home = InsuranceScreens.openInsurance(activity).getView();
        // The plate tab loads the quoted areas; the first is the default.
        home.findViewById(R.id.re_right).performClick();
        AppStart.waitFor("the area", () -> "广东".equals(InsuranceScreens.text(home, R.id.text_address_valus)));
        ((EditText) home.findViewById(R.id.edit_car_type)).setText(PLATE);
        AppStart.pause();
        home.findViewById(R.id.sure_letf).performClick();

        AppStart.waitFor("the last policy", () -> AppStart.shown(activity) instanceof RenewalDetailsFragment
                && PLATE.equals(InsuranceScreens.text(AppStart.shown(activity).getView(), R.id.pu_re_num)));
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.start_take_price).performClick();

        AppStart.waitFor("the covers", () -> AppStart.shown(activity) instanceof SelectInsuranceTypeFragment);
        AppStart.pause();
        AppStart.shown(activity).getView().findViewById(R.id.next).performClick();

        AppStart.waitFor("the owner", () -> AppStart.shown(activity) instanceof PrivyInfoFragment);
        View owner = AppStart.shown(activity).getView();
        assertEquals("陈车主", ((EditText) owner.findViewById(R.id.edtUserName)).getText().toString());
        AppStart.pause();
        owner.findViewById(R.id.next).performClick();

        AppStart.waitFor("the insurers", () -> AppStart.shown(activity) instanceof CheckSteelFragment);
        View insurers = AppStart.shown(activity).getView();
        InsuranceScreens.clickRow(insurers.findViewById(R.id.contents), R.id.name, "平安保险");
        insurers.findViewById(R.id.add).performClick();

        AppStart.waitFor("the quote", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        RecyclerView prices = AppStart.shown(activity).getView().findViewById(R.id.contents);
        AppStart.waitFor("the price", () -> InsuranceScreens.row(prices, R.id.text, "￥3200.00") != null);

        Map<String, Object> quote = backend.table("insurance_quote").get(0);
        assertEquals("2", quote.get("status"));
        assertEquals("陈车主", quote.get("car_owner"));
        assertEquals("3200.00", ((Map<?, ?>) ((List<?>) quote.get("quote_source")).get(0)).get("price"));
    }
}
