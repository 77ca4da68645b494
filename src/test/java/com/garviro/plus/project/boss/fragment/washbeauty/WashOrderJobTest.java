/*
 * Drives the wash-and-beauty order screens from end to end under Robolectric against an in-process
 * BackendServer. Person does the tapping and typing, and the tests then read back the rows the
 * backend stored. setUp gives each test a fresh backend and a logged-in MainActivity at home, and
 * tearDown stops the backend before forgetting the activity. Tests either seed projects with
 * WashScreens.project or add one through the add screen, then go from plate entry to the project
 * list, the quotation and the work order. quoteAStoredProject and addAGood hold the steps the
 * tests share.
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
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "a wash and beauty order", through the real screens: home's open-order entry with the
 * wash choice, the plate, the store's wash projects (a new one added), the quotation with a good
 * added, and the work order it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WashOrderJobTest {

    /**
     * Seven characters, the length openWash pauses for so the plate lookup can answer.
     */
    private static final String PLATE = "粤B67890";

    /**
     * Its tables are read directly to check what the app saved.
     */
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must be running before start, which saves a login against it.
        backend = new BackendServer().start();
        activity = WashScreens.start(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        WashScreens.forget(activity);
    }

    @Test
    public void aNewProjectAndAGoodAreQuotedAsAWashOrder() {
        // No projects are seeded, so the list shows only its empty-state add button.
        View wash = WashScreens.openWash(activity, PLATE, "Chen", "13911112222");
        AppStart.waitFor("no projects yet", () -> wash.findViewById(R.id.btnEmptyAdd).isShown());

        Person.tap(wash.findViewById(R.id.btnEmptyAdd));
        View add = WashScreens.await(activity, AddProjectFragment.class);
        Person.type(add.findViewById(R.id.etProjName), "精洗");
        Person.type(add.findViewById(R.id.etProjPrice), "50");
        // The category wheel is closed without scrolling, so the default choice is kept, and the
        // category and seat asserted below come from defaults.
        Person.tap(add.findViewById(R.id.llSelectType));
        Dialog categories = WashScreens.dialog(R.id.wheelView);
        Person.tap(categories.findViewById(R.id.tvFinish));
        AppStart.pause();
        Person.tap(add.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the project saved", () -> !backend.table("wash_sub").isEmpty());
        Map<String, Object> project = backend.table("wash_sub").get(0);
        assertEquals("精洗", project.get("name"));
        // The price typed as 50 is stored with two decimals.
        assertEquals("50.00", project.get("fee"));
        assertEquals("洗车", project.get("category"));
        assertEquals("轿车", project.get("seat"));

        // Saving returns to the same project screen, so the wash view and its RecyclerView from
        // before are still the ones read.
        WashScreens.await(activity, WashBeautyOrderFragment.class);
        RecyclerView projects = wash.findViewById(R.id.rvProjects);
        AppStart.waitFor("the project listed", () -> Person.row(projects, "精洗") != null);
        Person.tap(Person.row(projects, "精洗"));
        assertEquals("1", Person.texts(wash.findViewById(R.id.tvSelectedCount)).get(0));
        Person.tap(wash.findViewById(R.id.btnSubmit));

        View quotation = WashScreens.await(activity, QuotationConfirmFragment.class);
        // The quotation numbers its projects as 1、, 2、 and so on, and a failure message lists
        // every text shown.
        assertTrue(Person.texts(quotation).toString(), Person.texts(quotation).contains("1、精洗"));
        addAGood(quotation);
        Person.tap(quotation.findViewById(R.id.tvConfirmOrder));

        View order = WashScreens.await(activity, SeeWorkOrderFragment.class);
        Map<String, Object> stored = backend.table("order").get(0);
        // Type 2 and status 0 are the same values the settle tests' seeded order starts with.
        assertEquals("2", stored.get("type"));
        assertEquals("0", stored.get("status"));
        assertEquals(PLATE, stored.get("car_number"));
        assertEquals("Chen", stored.get("store_alias"));
        // 65.00 is the project's 50.00 plus the good's 15 at count 1.
        assertEquals("65.00", stored.get("amount"));
        // sub and sell_parts are lists of maps, and the first entry of each holds the project and
        // the good.
        assertEquals("精洗", ((Map<?, ?>) ((List<?>) stored.get("sub")).get(0)).get("subject"));
        assertEquals("玻璃水", ((Map<?, ?>) ((List<?>) stored.get("sell_parts")).get(0)).get("cname"));
        // The plate showing is the sign that the work order has loaded its data.
        AppStart.waitFor("the work order", () -> Person.texts(order).contains(PLATE));
        assertTrue(Person.texts(order).toString(), Person.texts(order).contains("1、精洗"));
    }

    @Test
    public void theStoresWashProjectsAreEditedAndDeleted() {
        // The returned map is the stored row itself, so later waits see the backend's update to
        // it.
        Map<String, Object> wash = WashScreens.project(backend, "1", "精洗", "50.00");
        WashScreens.project(backend, "2", "打蜡", "80.00");
        View screen = WashScreens.openWash(activity, PLATE, "Chen", "13911112222");
        RecyclerView projects = screen.findViewById(R.id.rvProjects);
        AppStart.waitFor("the projects", () -> Person.row(projects, "打蜡") != null);

        // In edit mode a row tap opens the editor instead of selecting, and the title asserted
        // next confirms that.
        Person.tap(screen.findViewById(R.id.tvEdit));
        Person.tap(Person.row(projects, "精洗"));
        View edit = WashScreens.await(activity, AddProjectFragment.class);
        assertEquals("编辑项目", Person.texts(edit.findViewById(R.id.tvTitle)).get(0));
        Person.type(edit.findViewById(R.id.etProjPrice), "");
        Person.tap(edit.findViewById(R.id.btnConfirm));
        // With the price empty, confirm shows this toast instead of saving.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Person.type(edit.findViewById(R.id.etProjPrice), "55");
        AppStart.pause();
        AppStart.pause(); // the form takes one tap a second
        Person.tap(edit.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the project saved", () -> "55.00".equals(wash.get("fee")));
        // The edit changes only the fee, so the category stays as seeded.
        assertEquals("洗车", wash.get("category"));

        WashScreens.await(activity, WashBeautyOrderFragment.class);
        // The row is matched by its price text, which proves the list was refreshed with the new
        // fee.
        AppStart.waitFor("the project listed with its price", () -> Person.row(projects, "55.00") != null);
        // The list stays in edit mode after returning, which keeps each row's delete button
        // reachable.
        assertTrue("still editing", screen.findViewById(R.id.tvFinishEdit).isShown());
        Person.tap(Person.row(projects, "打蜡").findViewById(R.id.llDelProj));
        Dialog sure = WashScreens.dialog(R.id.tvRight);
        Person.tap(sure.findViewById(R.id.tvRight));
        // Two projects were seeded, so exactly one remains after the delete.
        AppStart.waitFor("the project deleted", () -> backend.table("wash_sub").size() == 1);
        AppStart.waitFor("the list without it", () -> Person.row(projects, "打蜡") == null);
    }

    @Test
    public void aWashOrderWithNoCustomerYetAsksForOneAtTheQuotation() {
        // Empty name and mobile make the confirm ask for a customer in a dialog.
        View quotation = quoteAStoredProject("", "");
        Person.tap(quotation.findViewById(R.id.tvConfirmOrder));

        Dialog customer = WashScreens.dialog(R.id.etUserPhone);
        Person.type(customer.findViewById(R.id.etUserName), "Li");
        Person.type(customer.findViewById(R.id.etUserPhone), "13922223333");
        Person.tap(customer.findViewById(R.id.rbFemale));
        Person.tap(customer.findViewById(R.id.btnConfirm));
        WashScreens.await(activity, SeeWorkOrderFragment.class);
        Map<String, Object> order = backend.table("order").get(0);
        assertEquals("Li", order.get("store_alias"));
        assertEquals("13922223333", order.get("mobile"));
        // The order holds only the project's 50.00, because no good was added.
        assertEquals("50.00", order.get("amount"));
    }

    @Test
    public void aGoodsClearedCountTakesTheMinusAsOne() {
        View quotation = quoteAStoredProject("Chen", "13911112222");
        addAGood(quotation);

        // The count field is cleared, then the minus tapped: the count stays at its least, 1.
        TextView count = quotation.findViewById(R.id.etProjNum);
        Person.type(count, "");
        Person.tap(quotation.findViewById(R.id.tvReduce));
        // The minus keeps the count at 1 instead of going lower, so the total stays 50.00 + 15 × 1
        // = 65.00.
        assertEquals("1", count.getText().toString());
        assertEquals("数量最小为1", ShadowToast.getTextOfLatestToast());
        Person.tap(quotation.findViewById(R.id.tvConfirmOrder));
        WashScreens.await(activity, SeeWorkOrderFragment.class);
        assertEquals("65.00", backend.table("order").get(0).get("amount"));
    }

    @Test
    public void aWashOrderIsQuotedOnAPhoneThatWritesADecimalComma() {
        // Locale.GERMANY writes decimals with a comma, and the finally block restores the default
        // so later tests are not affected.
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            View quotation = quoteAStoredProject("Chen", "13911112222");
            addAGood(quotation);
            Person.tap(quotation.findViewById(R.id.tvConfirmOrder));
            WashScreens.await(activity, SeeWorkOrderFragment.class);
            Map<String, Object> order = backend.table("order").get(0);
            // Amounts still reach the backend with a point: 65.00, and 15.00 for the good.
            assertEquals("65.00", order.get("amount"));
            assertEquals("15.00", ((Map<?, ?>) ((List<?>) order.get("sell_parts")).get(0)).get("fee"));
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** Opens a wash order for the customer given, picks the stored project 精洗 and quotes it. */
    private View quoteAStoredProject(String name, String mobile) {
        // Seeded before the screen opens, so the list shows it on its first load.
        WashScreens.project(backend, "1", "精洗", "50.00");
        View wash = WashScreens.openWash(activity, PLATE, name, mobile);
        RecyclerView projects = wash.findViewById(R.id.rvProjects);
        AppStart.waitFor("the projects", () -> Person.row(projects, "精洗") != null);
        Person.tap(Person.row(projects, "精洗"));
        Person.tap(wash.findViewById(R.id.btnSubmit));
        return WashScreens.await(activity, QuotationConfirmFragment.class);
    }

    /** Adds the good 玻璃水 at 15 to the quotation of 精洗, which then comes to ￥65.00. */
    private void addAGood(View quotation) {
        Person.tap(quotation.findViewById(R.id.tvAddBtn));
        View goods = WashScreens.await(activity, AddNewGoodsFragment.class);
        Person.type(goods.findViewById(R.id.goodsNameInput), "玻璃水");
        Person.type(goods.findViewById(R.id.goodsPriceInput), "15");
        Person.tap(goods.findViewById(R.id.confirmButton));
        WashScreens.await(activity, QuotationConfirmFragment.class);
        // The total is read as text after the return from the goods screen: 50.00 + 15 = ￥65.00.
        AppStart.waitFor("the good quoted", () -> Person.texts(quotation).contains("￥65.00"));
    }
}
