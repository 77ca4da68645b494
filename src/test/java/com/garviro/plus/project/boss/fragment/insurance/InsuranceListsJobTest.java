package com.garviro.plus.project.boss.fragment.insurance;

import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.HomeIsOkTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.HomeNotTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;



import backend.BackendServer;

/**
 * The job "browse pending and quoted jobs": the insurance screen lists the store's cars waiting for
 * a quote; its switch shows the quoted ones, and a quoted car opens its insurers' prices.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsuranceListsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        Object storeId = backend.table("store").get(0).get("store_id");
        backend.table("insurance_quote").add(InsuranceScreens.quote(storeId, "粤B11111", "1", null));
        backend.table("insurance_quote").add(InsuranceScreens.quote(storeId, "粤B22222", "2", "2980.00"));
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void theWaitingCarsShowFirstAndTheSwitchShowsTheQuotedOnesWithTheirPrices() {
        InsuranceHomeFragment insurance = InsuranceScreens.openInsurance(activity);
        RecyclerView waiting = InsuranceScreens.list(insurance, HomeNotTakePriceFragment.class);
        AppStart.waitFor("the waiting car", () -> InsuranceScreens.row(waiting, R.id.item_name, "粤B11111") != null);
        assertNull("no quoted car among the waiting", InsuranceScreens.row(waiting, R.id.item_name, "粤B22222"));

        InsuranceScreens.look(activity, "waiting");
        InsuranceScreens.openQuoted(activity, insurance);
        RecyclerView quoted = InsuranceScreens.list(insurance, HomeIsOkTakePriceFragment.class);
        InsuranceScreens.clickRow(quoted, R.id.item_name, "粤B22222");
        AppStart.waitFor("the prices", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        RecyclerView prices = AppStart.shown(activity).getView().findViewById(R.id.contents);
        AppStart.waitFor("the insurer's price", () -> InsuranceScreens.row(prices, R.id.text, "￥2980.00") != null);
    }
}
