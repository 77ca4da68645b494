/*
 * Drives the wash-order edit through the real screens under Robolectric, against an in-process
 * BackendServer. setUp starts the backend, launches the app through WashScreens and stores one
 * wash order for PLATE, keeping its map so the assertions can read what the save wrote. Each test
 * first calls editing() to open that order from the wash list and enter edit mode, then taps and
 * types through Person and polls with AppStart.waitFor. tearDown stops the backend before
 * WashScreens.forget drops the activity.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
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
 * The job "edit a work order's items", through the real screens: a wash order waiting to be
 * settled, opened from order management's wash channel, edited (a fee changed, a good removed, a
 * new project added) and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderEditJobTest {

    private static final String PLATE = "粤B13579";

    private BackendServer backend;
    private MainActivity activity;
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = WashScreens.start(backend);
        // The test never reassigns this map and later polls it for a new amount, so it must be the
        // row the backend itself holds and updates on save.
        order = WashScreens.washOrder(backend, "XC202612010002", PLATE);
    }

    @After
    public void tearDown() {
        backend.stop();
        WashScreens.forget(activity);
    }

    @Test
    public void aWorkOrdersItemsAreEditedAndSaved() {
        View work = editing();
        RecyclerView subjects = work.findViewById(R.id.subjectRecycler);
        RecyclerView goods = work.findViewById(R.id.partsRecycler);

        // The input on the "精洗" row opens the fee dialog; WashScreens.dialog finds the showing
        // dialog by its etInput field.
        Person.tap(Person.row(subjects, "精洗").findViewById(R.id.tvTwoInput));
        Dialog fee = WashScreens.dialog(R.id.etInput);
        Person.type(fee.findViewById(R.id.etInput), "60");
        Person.tap(fee.findViewById(R.id.tvConfirm));
        Person.tap(Person.row(goods, "玻璃水").findViewById(R.id.imgDelProj));
        // Removal is not seen at once, so the test polls until Person.row no longer finds the
        // good.
        AppStart.waitFor("the good removed", () -> Person.row(goods, "玻璃水") == null);

        Person.tap(work.findViewById(R.id.addProjectButton));
        View add = WashScreens.await(activity, AddProjectFragment.class);
        Person.type(add.findViewById(R.id.etProjName), "打蜡");
        Person.type(add.findViewById(R.id.etProjPrice), "80");
        Person.tap(add.findViewById(R.id.llSelectType));
        Person.tap(WashScreens.dialog(R.id.wheelView).findViewById(R.id.tvFinish));
        AppStart.pause();
        Person.tap(add.findViewById(R.id.btnConfirm));
        WashScreens.await(activity, SeeWorkOrderFragment.class);
        AppStart.waitFor("the project added", () -> Person.row(subjects, "打蜡") != null);
        Person.tap(work.findViewById(R.id.submitButton));

        // 60.00 for the edited "精洗" plus 80.00 for the added "打蜡" gives 140.00; the removed good
        // adds nothing.
        AppStart.waitFor("the items saved", () -> "140.00".equals(order.get("amount")));
        List<?> subs = (List<?>) order.get("sub");
        // The edited subject stays first and the added one follows it, so index 0 carries the new
        // fee and index 1 the new name.
        assertEquals(2, subs.size());
        assertEquals("60.00", ((Map<?, ?>) subs.get(0)).get("reality_fee"));
        assertEquals("打蜡", ((Map<?, ?>) subs.get(1)).get("subject"));
        // Deleting "玻璃水" leaves the order's sell_parts list empty.
        assertTrue(((List<?>) order.get("sell_parts")).isEmpty());
        // After the save the screen lists the subjects again, numbered, so the added one shows as
        // "2、打蜡".
        AppStart.waitFor("the order shown again", () -> Person.texts(work).contains("2、打蜡"));
        // The message is the screen's whole text list, so a failure shows what was actually on
        // screen.
        assertTrue(Person.texts(work).toString(), Person.texts(work).contains("工时费：￥60.00"));
    }

    @Test
    public void aGoodsCountNeverDropsBelowOneOnTheMinus() {
        RecyclerView goods = editing().findViewById(R.id.partsRecycler);
        // The input on the good's row opens the count dialog, found below by its etNum field.
        Person.tap(Person.row(goods, "玻璃水").findViewById(R.id.tvOneInput));
        Dialog count = WashScreens.dialog(R.id.etNum);
        TextView num = count.findViewById(R.id.etNum);

        // A cleared count, then the minus: the count is set to its least, 1.
        Person.type(num, "");
        Person.tap(count.findViewById(R.id.tvReduce));
        assertEquals("1", num.getText().toString());
        assertEquals("数量最小为1", ShadowToast.getTextOfLatestToast());
        // One and a half, then the minus: not 0.5 but 1.
        Person.type(num, "1.5");
        Person.tap(count.findViewById(R.id.tvReduce));
        assertEquals("1", num.getText().toString());
    }

    /** Opens the stored wash order from the wash list and starts editing its items. */
    private View editing() {
        View work = WashScreens.openFromWashList(activity, PLATE);
        // The submit button reads "结算" only once the order's data has loaded; edit is tapped only
        // after that.
        AppStart.waitFor("the order's data", () -> "结算".contentEquals(((TextView) work.findViewById(R.id.submitButton)).getText()));
        Person.tap(work.findViewById(R.id.editButton));
        RecyclerView subjects = work.findViewById(R.id.subjectRecycler);
        // Edit mode is taken as ready once the "精洗" row is listed among the subjects.
        AppStart.waitFor("the items to edit", () -> Person.row(subjects, "精洗") != null);
        return work;
    }
}
