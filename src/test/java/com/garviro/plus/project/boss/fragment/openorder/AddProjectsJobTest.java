/*
 * Exercises adding projects and parts to a quotation for plate 粤B12345 against a local backend. It
 * drives the screens with Person taps and typing, and waits on conditions with AppStart.waitFor.
 * oilChangeParts searches 机油 and opens 更换机油's parts screen for the tests that need it. Most tests
 * return to the quotation and end with confirmedItems, which taps confirm and reads the items of
 * the first order the backend stored. That way the choices made on screen are checked in the data
 * sent, not only in what is displayed.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeTowFragmentTest;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.SelectConfirmFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The job "add projects and parts to a quotation by search", through the real screens: the
 * project search, a maintenance project's parts of the car's spec and their filters, a project
 * added by hand, and a part found by name put in a project.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProjectsJobTest {

    private BackendServer backend;
    private MainActivity activity;
    private View quotation;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = OrderScreens.start(backend);
        // Every test starts on a quotation for the same plate, opened once the app has started
        // against this backend.
        quotation = OrderScreens.quotation(activity, backend, "粤B12345");
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aMaintenanceProjectTakesAPartOfTheSpecChosen() {
        View parts = oilChangeParts();
        // noSelectData lists the parts found; a part tapped there is looked for in selectData
        // afterwards.
        RecyclerView partsFound = parts.findViewById(R.id.noSelectData);
        AppStart.waitFor("the parts found", () -> Person.row(partsFound, "壳牌喜力 5W-40 4L") != null);
        // The hint names the spec recommended for the car, which is the value the filter then
        // picks.
        AppStart.waitFor("the car's spec", () -> "该车推荐使用规格：5W-30".equals(((TextView) parts.findViewById(R.id.maintainHint)).getText().toString()));
        OrderScreens.look(parts, "add-1-spec");

        // Only the parts of one spec.
        RecyclerView filters = parts.findViewById(R.id.labelTitle);
        // Tapping the 规格 label fills labelContent with its values; the filter is applied only by
        // confirmSelect.
        Person.tap(Person.row(filters, "规格"));
        RecyclerView specs = parts.findViewById(R.id.labelContent);
        Person.tap(Person.row(specs, "5W-30"));
        OrderScreens.look(parts, "add-2-filter");
        Person.tap(parts.findViewById(R.id.confirmSelect));
        // Both conditions must hold: the 5W-40 part gone and the 5W-30 part present. A list that
        // merely kept everything would fail.
        AppStart.waitFor("the parts of the spec", () -> Person.row(partsFound, "壳牌喜力 5W-40 4L") == null
                && Person.row(partsFound, "美孚1号 5W-30 4L") != null);
        Person.tap(Person.row(partsFound, "美孚1号 5W-30 4L"));
        AppStart.pause();
        Person.tap(parts.findViewById(R.id.next));

        // The quotation numbers its projects, so the first one added shows as "1、更换机油".
        OrderScreens.backOnQuotation(activity, quotation, "1、更换机油");
        assertEquals(true, Person.texts(quotation).contains("美孚1号 5W-30 4L"));
        Map<?, ?> project = confirmedItems().get(0);
        assertEquals("更换机油", project.get("subject"));
        // The spec chosen in the filter travels with the project as guige.
        assertEquals("5W-30", project.get("guige"));
        assertEquals("美孚1号 5W-30 4L", ((Map<?, ?>) ((List<?>) project.get("parts")).get(0)).get("cname"));
    }

    @Test
    public void aQuantityTooLongForANumberCountsAsNoneWhenStepped() {
        View parts = oilChangeParts();
        RecyclerView partsFound = parts.findViewById(R.id.noSelectData);
        AppStart.waitFor("the parts found", () -> Person.row(partsFound, "美孚1号 5W-30 4L") != null);
        Person.tap(Person.row(partsFound, "美孚1号 5W-30 4L"));
        RecyclerView chosen = parts.findViewById(R.id.selectData);
        AppStart.waitFor("the part chosen", () -> Person.row(chosen, "美孚1号 5W-30 4L") != null);
        View part = Person.row(chosen, "美孚1号 5W-30 4L");

        // Twelve digits are more than an int can hold (at most 2147483647). The plus step is
        // expected to take them as 0 and show 1 rather than fail.
        Person.type(part.findViewById(R.id.checkNum), "123456789012");
        Person.tap(part.findViewById(R.id.checkPlus));
        assertEquals("1", ((TextView) part.findViewById(R.id.checkNum)).getText().toString());
        AppStart.pause();
        Person.tap(parts.findViewById(R.id.next));

        OrderScreens.backOnQuotation(activity, quotation, "美孚1号 5W-30 4L");
        Map<?, ?> project = confirmedItems().get(0);
        // The order carries the count as the string "1", the same value the field showed.
        assertEquals("1", ((Map<?, ?>) ((List<?>) project.get("parts")).get(0)).get("count"));
    }

    /** Finds 更换机油 by searching 机油, taps it, and returns its parts screen. */
    private View oilChangeParts() {
        View projects = OrderScreens.searchProjects(activity, quotation, "机油");
        RecyclerView found = projects.findViewById(R.id.recommendList);
        AppStart.waitFor("the projects found", () -> Person.row(found, "更换机油") != null);
        Person.tap(Person.row(found, "更换机油"));
        AppStart.waitFor("the project's parts", () -> OrderScreens.shown(activity) instanceof AddSomethingHomeTowFragmentTest);
        return OrderScreens.shown(activity).getView();
    }

    @Test
    public void aProjectNotInTheCatalogueIsAddedByHand() {
        View projects = OrderScreens.searchProjects(activity, quotation, "清洗节气门");
        // The add button showing is the sign that the search found no project to recommend.
        AppStart.waitFor("no recommendation", () -> projects.findViewById(R.id.addProjectButton).isShown());
        OrderScreens.look(projects, "add-3-none");
        Person.tap(projects.findViewById(R.id.addProjectButton));
        Dialog byHand = OrderScreens.dialog("the project's name", R.id.accName);
        OrderScreens.look(byHand.getWindow().getDecorView(), "add-4-by-hand");
        // The hand-entry dialog starts filled with the text that was searched.
        assertEquals("清洗节气门", ((TextView) byHand.findViewById(R.id.accName)).getText().toString());
        Person.tap(byHand.findViewById(R.id.confirmSelect));
        AppStart.waitFor("the project's parts", () -> OrderScreens.shown(activity) instanceof AddSomethingHomeTowFragmentTest);
        AppStart.pause();
        // nextSkip leaves the parts screen without choosing any part.
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.nextSkip));

        OrderScreens.backOnQuotation(activity, quotation, "1、清洗节气门");
        // The new project is stored in store_subject as well as put on the order.
        assertEquals("清洗节气门", backend.table("store_subject").get(0).get("subject_name"));
        assertEquals("清洗节气门", confirmedItems().get(0).get("subject"));
    }

    @Test
    public void aProjectTheServerRefusesIsNotAdded() {
        // The route answers code 400 with a message. This affects only this test, since each test
        // gets its own server.
        backend.route("/order/project_management/add_store_subject", (p, staff) -> new BackendServer.Reply("400", "项目名称不可用", ""));
        View projects = OrderScreens.searchProjects(activity, quotation, "清洗节气门");
        AppStart.waitFor("no recommendation", () -> projects.findViewById(R.id.addProjectButton).isShown());
        Person.tap(projects.findViewById(R.id.addProjectButton));
        Dialog byHand = OrderScreens.dialog("the project's name", R.id.accName);
        Person.tap(byHand.findViewById(R.id.confirmSelect));

        AppStart.waitFor("the refusal told", () -> !byHand.isShowing()
                && "项目名称不可用".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper for a second lets any delayed navigation run, so the check below
        // that the search screen is still shown is not made too early.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(OrderScreens.shown(activity) instanceof AddSomethingHomeFragment);
    }

    @Test
    public void aPartFoundByNameIsPutInAProject() {
        View projects = OrderScreens.searchProjects(activity, quotation, "空气滤");
        // tabTwoLayout switches the search to parts, whose results fill subList.
        Person.tap(projects.findViewById(R.id.tabTwoLayout));
        RecyclerView found = projects.findViewById(R.id.subList);
        AppStart.waitFor("the parts found", () -> Person.row(found, "空气滤清器") != null);
        Person.tap(Person.row(found, "空气滤清器"));
        OrderScreens.look(projects, "add-5-part");
        Person.tap(projects.findViewById(R.id.confirmButton));
        AppStart.waitFor("the projects of the part", () -> OrderScreens.shown(activity) instanceof SelectConfirmFragment);
        View choice = OrderScreens.shown(activity).getView();
        RecyclerView candidates = choice.findViewById(R.id.accessoriesList);
        AppStart.waitFor("the projects", () -> Person.row(candidates, "更换空气滤清器") != null);
        OrderScreens.look(choice, "add-6-project-of-part");
        // Only projects that can take this part are offered, so 更换机油 must be absent.
        assertNull(Person.row(candidates, "更换机油"));
        Person.tap(Person.row(candidates, "更换空气滤清器"));

        OrderScreens.backOnQuotation(activity, quotation, "1、更换空气滤清器");
        Map<?, ?> project = confirmedItems().get(0);
        assertEquals("空气滤清器", ((Map<?, ?>) ((List<?>) project.get("parts")).get(0)).get("cname"));
    }

    /** Confirms the quotation; answers the items of the order it opened. */
    private List<Map<?, ?>> confirmedItems() {
        // Confirming ends the quotation, so this must be the last step of any test that calls it.
        Person.tap(quotation.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the order", () -> !backend.table("order").isEmpty());
        // The first stored order's sub list holds one map per project, each with subject, guige
        // and a parts list of maps with cname and count.
        @SuppressWarnings("unchecked")
        List<Map<?, ?>> items = (List<Map<?, ?>>) backend.table("order").get(0).get("sub");
        return items;
    }
}
