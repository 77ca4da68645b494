/*
 * Drives a used-car valuation on the real screens: home's function list, the valuation list, then
 * the quick valuation form. On the form, typing a VIN leads to a model picker, a dialog sets the
 * plate date, two list screens pick the city and the district, and a mileage is typed. Each step
 * waits for AppStart.shown to be the expected fragment before reading its view, since a tap only
 * starts the screen change. The report's price is checked against the row the backend stored, and
 * the new valuation must then appear on the list. tapRow, row and button find views by their text.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "make a used-car valuation and see it listed": from the work station's used-car
 * module, quick valuation; a VIN (its model picked from those it names), the plate date, the
 * city and district, the mileage; the report shows the prices and the list shows the valuation.
 */
@RunWith(RobolectricTestRunner.class)
public class UsedCarValuationJobTest {

    private BackendServer backend;
    private MainActivity activity;

    /**
     * Unlike a bare launch, setUp also waits for HomeFragment, so the test can read home's view
     * straight away.
     */
    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        // Forgets the order screens first and stops the server last.
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aValuationShowsItsPricesAndIsListed() {
        View home = AppStart.shown(activity).getView();
        // home's funcRecycler holds the modules; the row whose tvFindName reads 二手车评估 opens the
        // valuation list.
        tapRow(home.findViewById(R.id.funcRecycler), R.id.tvFindName, "二手车评估");
        AppStart.waitFor("the valuations", () -> AppStart.shown(activity) instanceof CYPAssessListFragment);
        // This view is kept and searched again at the end, so the test relies on the same list
        // view being shown again after the report closes.
        View list = AppStart.shown(activity).getView();
        AppStart.pause();
        Person.tap(list.findViewById(R.id.quickValuation));
        AppStart.waitFor("the valuation form", () -> AppStart.shown(activity) instanceof QuickValuationFragment);
        // The form's view is also kept across the picker, city and district screens; their choices
        // are read back from it.
        View form = AppStart.shown(activity).getView();

        // Typing the VIN alone moves to the model picker; no button is tapped.
        Person.type(form.findViewById(R.id.etVin), "LSVNV4182E2100001");
        AppStart.waitFor("the VIN's models", () -> AppStart.shown(activity) instanceof SelectCarModelCYPFragment);
        View models = AppStart.shown(activity).getView();
        // Picks the model by its tvCarName text and confirms it. The form's tvCarModel must then
        // read exactly the same text.
        tapRow(models.findViewById(R.id.recyclerView), R.id.tvCarName, "大众 朗逸 2019款 1.5L 自动舒适版");
        AppStart.pause();
        Person.tap(models.findViewById(R.id.btnConfirm));
        AppStart.waitFor("back on the form", () -> AppStart.shown(activity) instanceof QuickValuationFragment);
        assertEquals("大众 朗逸 2019款 1.5L 自动舒适版", ((TextView) form.findViewById(R.id.tvCarModel)).getText().toString());

        AppStart.pause();
        Person.tap(form.findViewById(R.id.rlPlateTime));
        // The plate date uses a dialog rather than a fragment, so the wait watches ShadowDialog's
        // latest dialog instead of the shown fragment.
        AppStart.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepts the picker's default date; button searches the dialog's whole decor view for the
        // text 确定.
        Person.tap(button(picker.getWindow().getDecorView(), "确定"));
        // Only the length is checked, 10 characters, which a yyyy-MM-dd style date has on any day
        // the picker defaults to.
        assertTrue(((TextView) form.findViewById(R.id.tvPlateTime)).length() == 10);

        AppStart.pause();
        Person.tap(form.findViewById(R.id.rlArea));
        AppStart.waitFor("the cities", () -> AppStart.shown(activity) instanceof CYPCityFragment);
        // The city screen leads straight to the district screen, and tvArea then joins both names
        // with one space.
        tapRow(AppStart.shown(activity).getView().findViewById(R.id.recyclerView), R.id.tvName, "北京");
        AppStart.waitFor("the districts", () -> AppStart.shown(activity) instanceof CYPAreaFragment);
        tapRow(AppStart.shown(activity).getView().findViewById(R.id.recyclerView), R.id.tvName, "朝阳区");
        AppStart.waitFor("back on the form", () -> AppStart.shown(activity) instanceof QuickValuationFragment);
        assertEquals("北京 朝阳区", ((TextView) form.findViewById(R.id.tvArea)).getText().toString());

        Person.type(form.findViewById(R.id.etKm), "3.5");
        AppStart.pause();
        Person.tap(form.findViewById(R.id.btnValuation));
        AppStart.waitFor("the report", () -> AppStart.shown(activity) instanceof CYPAssessDetailFragment);
        View report = AppStart.shown(activity).getView();
        // The valuation is the first row of used_car_assess, and its price map holds APrice.
        Map<String, Object> stored = backend.table("used_car_assess").get(0);
        // Worked example: an APrice of 12.3456 times 10000 gives 123456, which the DecimalFormat
        // turns into "123,456.00", with grouped thousands and two decimals.
        Object aPrice = ((Map<?, ?>) stored.get("price")).get("APrice");
        // The report shows the price in yuan (the backend answers it in 10,000 yuan).
        assertEquals(new java.text.DecimalFormat("###,###,##0.00").format(Double.parseDouble(String.valueOf(aPrice)) * 10000),
                ((TextView) report.findViewById(R.id.tvAPrice)).getText().toString());

        AppStart.pause();
        Person.tap(report.findViewById(R.id.tvFinish));
        AppStart.waitFor("the valuations", () -> AppStart.shown(activity) instanceof CYPAssessListFragment);
        // Reads the list from the view kept earlier rather than from the shown fragment.
        RecyclerView valuations = list.findViewById(R.id.recyclerView);
        // This is a wait rather than an assertion, because the row only appears once the list has
        // reloaded.
        AppStart.waitFor("the valuation listed", () -> row(valuations, R.id.tvCarModel, "大众 朗逸 2019款 1.5L 自动舒适版") != null);
    }

    /**
     * Waits until the row exists, then looks it up again to tap it, so a row rebound between the
     * two lookups is still found.
     */
    private static void tapRow(RecyclerView list, int id, String text) {
        AppStart.waitFor("the row " + text, () -> row(list, id, text) != null);
        AppStart.pause();
        Person.tap(row(list, id, text));
    }

    /**
     * Only the RecyclerView's current children are searched, so a row scrolled out of view is not
     * found. It returns the whole row, not the TextView, or null when nothing matches.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(id);
            if (shown instanceof TextView && text.equals(((TextView) shown).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches depth first for the first Button whose text equals text, or returns null.
     * contentEquals compares the CharSequence without converting it to a String first.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
