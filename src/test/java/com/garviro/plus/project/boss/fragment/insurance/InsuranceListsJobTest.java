package com.garviro.plus.project.boss.fragment.insurance;

import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.HomeIsOkTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.HomeNotTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.InsuranceHomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.widget.PopupWindow;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "browse pending and quoted jobs": the insurance screen lists the store's cars waiting for
 * a quote; its switch shows the quoted ones, and a quoted car opens its insurers' prices.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceListsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        Object storeId = backend.table("store").get(0).get("store_id");
        backend.table("insurance_quote").add(quote(storeId, "粤B11111", "1", null));
        backend.table("insurance_quote").add(quote(storeId, "粤B22222", "2", "2980.00"));
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A car of the store: waiting for a quote (status "1"), or quoted (status "2") by one insurer. */
    private Map<String, Object> quote(Object storeId, String plate, String status, String price) {
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("ins_id", plate + "-id");
        quote.put("store_id", storeId);
        quote.put("car_number", plate);
        quote.put("car_owner", "车主" + plate.substring(3));
        quote.put("model_name", "丰田卡罗拉");
        quote.put("plate_color", "蓝");
        quote.put("diff_time", "20");
        quote.put("status", status);
        if (price != null) {
            Map<String, Object> source = new LinkedHashMap<>();
            source.put("source_id", "1");
            source.put("source_name", "平安保险");
            source.put("source_img", "");
            source.put("source_title", "平安车险");
            source.put("quote_status", "1");
            source.put("quote_msg", "");
            source.put("price", price);
            quote.put("insurance_code", plate + "-code");
            quote.put("quote_time", "2026-12-01 10:00:00");
            quote.put("quote_source", List.of(source));
        }
        return quote;
    }

    @Test
    public void theWaitingCarsShowFirstAndTheSwitchShowsTheQuotedOnesWithTheirPrices() {
        InsuranceHomeFragment insurance = InsuranceScreens.openInsurance(activity);
        RecyclerView waiting = list(insurance, HomeNotTakePriceFragment.class);
        AppStart.waitFor("the waiting car", () -> InsuranceScreens.row(waiting, R.id.item_name, "粤B11111") != null);
        assertNull("no quoted car among the waiting", InsuranceScreens.row(waiting, R.id.item_name, "粤B22222"));

        // The switch at the bottom: its popup counts both lists.
        AppStart.pause();
        insurance.getView().findViewById(R.id.re_bottom).performClick();
        AppStart.waitFor("the switch", () -> latestPopup() != null
                && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        AppStart.waitFor("the counts", () -> "(1)".equals(InsuranceScreens.text(popup, R.id.text_yi_valus)));
        popup.findViewById(R.id.not_is).performClick();
        AppStart.waitFor("the quoted list", () -> findChild(insurance, HomeIsOkTakePriceFragment.class).isVisible());

        RecyclerView quoted = list(insurance, HomeIsOkTakePriceFragment.class);
        InsuranceScreens.clickRow(quoted, R.id.item_name, "粤B22222");
        AppStart.waitFor("the prices", () -> AppStart.shown(activity) instanceof AccurateTakePriceFragment);
        RecyclerView prices = AppStart.shown(activity).getView().findViewById(R.id.contents);
        AppStart.waitFor("the insurer's price", () -> InsuranceScreens.row(prices, R.id.text, "￥2980.00") != null);
    }

    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Fragment findChild(InsuranceHomeFragment insurance, Class<?> type) {
        for (Fragment f : insurance.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(InsuranceHomeFragment insurance, Class<?> type) {
        AppStart.waitFor(type.getSimpleName(), () -> findChild(insurance, type).getView() != null);
        return findChild(insurance, type).getView().findViewById(R.id.content);
    }
}
