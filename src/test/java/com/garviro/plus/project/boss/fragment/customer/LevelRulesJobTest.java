/*
 * Checks the customer level rules screens against a fake backend. setUp logs in and launches the
 * app to home, and openLevels walks customer tab, more, customer level. One test changes the
 * assessment cycle and level A's visits, amount and discounts, saves, then goes back to more and
 * reopens both screens to see the saved values. The other two feed a bad hour discount to level B
 * through assertHourDiscountRefused. They check that the edit screen stays, a toast shows and no
 * stored rule's hour discount changes.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "set the customer levels' rules": customer tab, more, customer level: the assessment
 * cycle, and level A's visits, amount and discounts; what was saved shows when the screens open
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theCycleAndALevelsRuleShowAsSavedWhenOpenedAgain() {
        View levels = openLevels();
        Person.tap(levels.findViewById(R.id.rlPeriod));
        // The cycle is picked from a list dialog, which must close before the level screen's text
        // is checked.
        CustomerScreens.tapInDialog("近一年");
        AppStart.waitFor("the new cycle", () -> "近一年".equals(text(levels, R.id.tvCycleNumber)));

        View rule = CustomerScreens.tapTo(activity, levels.findViewById(R.id.rlA), UserLevelEditFragment.class);
        // Level A's rule loads asynchronously; 5 visits and 5000 are the values the backend holds
        // before the edit.
        AppStart.waitFor("the rule", () -> "5".equals(text(rule, R.id.etNumber)));
        assertEquals("近一年", text(rule, R.id.tvPeriod));
        assertEquals("5000", text(rule, R.id.etMoney));
        // The description is built from the cycle, the visit count and the amount, so it changes
        // with each of them, as the later check shows for 8 and 8000.
        assertEquals("近一年内到店5次及以上，且消费满5000元", text(rule, R.id.tvDescribe));
        Person.type(rule.findViewById(R.id.etNumber), "8");
        Person.type(rule.findViewById(R.id.etMoney), "8000");
        // Tapping ivCGo comes before the discount fields are typed into; after reopening, the test
        // expects rlHour visible with the saved values.
        Person.tap(rule.findViewById(R.id.ivCGo));
        Person.type(rule.findViewById(R.id.etHour), "9");
        Person.type(rule.findViewById(R.id.etPart), "9.5");
        Person.type(rule.findViewById(R.id.etWash), "8.8");
        CustomerScreens.tapTo(activity, rule.findViewById(R.id.tvSave), UserLevelFragmment.class);

        // Reopening from more makes both screens load again from the backend, not from views kept
        // in memory.
        CustomerScreens.back(activity, MoreFragment.class);
        View again = CustomerScreens.tapTo(activity, AppStart.shown(activity).getView().findViewById(R.id.rlUserClass),
                UserLevelFragmment.class);
        AppStart.waitFor("the saved cycle", () -> "近一年".equals(text(again, R.id.tvCycleNumber)));
        View saved = CustomerScreens.tapTo(activity, again.findViewById(R.id.rlA), UserLevelEditFragment.class);
        AppStart.waitFor("the saved rule", () -> "8".equals(text(saved, R.id.etNumber)));
        assertEquals("8000", text(saved, R.id.etMoney));
        assertEquals(View.VISIBLE, saved.findViewById(R.id.rlHour).getVisibility());
        assertEquals("9", text(saved, R.id.etHour));
        assertEquals("9.5", text(saved, R.id.etPart));
        assertEquals("8.8", text(saved, R.id.etWash));
        assertEquals("近一年内到店8次及以上，且消费满8000元", text(saved, R.id.tvDescribe));
    }

    @Test
    public void aDiscountAboveTenIsRefusedAndNothingSaved() {
        // 12 is above the highest allowed discount of 10.
        assertHourDiscountRefused("12", "工时折扣不能大于10");
    }

    @Test
    public void aLoneDotAsDiscountIsRefusedAndNothingSaved() {
        // A dot with no digits is not a number, so it is refused as badly formed.
        assertHourDiscountRefused(".", "工时折扣格式不正确");
    }

    /** Types the B level's hour discount, saves, and sees the toast with every level left at 10. */
    private void assertHourDiscountRefused(String typed, String toast) {
        View rule = CustomerScreens.tapTo(activity, openLevels().findViewById(R.id.rlB), UserLevelEditFragment.class);
        // Level B's value of 2 visits shows that its rule has loaded before typing starts.
        AppStart.waitFor("the rule", () -> "2".equals(text(rule, R.id.etNumber)));
        Person.tap(rule.findViewById(R.id.ivCGo));
        Person.type(rule.findViewById(R.id.etHour), typed);
        Person.tap(rule.findViewById(R.id.tvSave));
        // Lets the save's work and its toast run before the checks.
        AppStart.pause();

        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(UserLevelEditFragment.class, AppStart.shown(activity).getClass());
        // Every level of every stored store_levels record must still hold the hour discount "10",
        // which shows the refused save wrote nothing.
        for (Map<String, Object> stored : backend.table("store_levels")) {
            for (Map<?, ?> level : (List<Map<?, ?>>) stored.get("rules")) assertEquals("10", level.get("workhour_dis"));
        }
    }

    /** From home: the customer tab, more, customer level: its view. */
    private View openLevels() {
        View more = CustomerScreens.openMore(activity);
        return CustomerScreens.tapTo(activity, more.findViewById(R.id.rlUserClass), UserLevelFragmment.class);
    }

    /**
     * Works for EditText fields as well as labels, since EditText is a TextView; any other view
     * type throws ClassCastException.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
