/*
 * Seeds one activity with three sign-ups: two checked and collected, and one still waiting for its
 * VIN check and not collected. The tests then drive the collection centre reached from the
 * messages tab. The first checks the centre's list and a search by plate; the second searches,
 * goes back to the centre and reopens the search to find the earlier query offered. Each test gets
 * a fresh backend, and tearDown clears the IM store that the messages tab filled.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserSeekFragment;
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
 * The job "the collection centre and its search": the messages' collection centre lists the
 * store's collected leads (not the others); its search finds one by plate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeadSearchJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        CollectScreens.activity(backend, "冬季保养特惠");
        // signUp returns the row's map, so this put marks the lead collected.
        CollectScreens.signUp(backend, "u1", "李先生", "粤A88888", "LSVAM4187C2184651", "2").put("is_coll", "1");
        CollectScreens.signUp(backend, "u2", "王女士", "粤A66666", "LVGBE40K8KG000001", "2").put("is_coll", "1");
        // Status "1" with is_coll left at "0" makes this the lead the centre must leave out.
        CollectScreens.signUp(backend, "u3", "赵先生", "粤A55555", "LVGBE40K8KG000002", "1");
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        if (activity != null) OrderScreens.forget(activity);
        // the message tab connected the IM stand-in: forget its conversations and listeners
        io.rong.imlib.LocalMessageStore.clear();
    }

    @Test
    public void theCentreListsTheCollectedLeadsAndItsSearchFindsOneByPlate() {
        View centre = CollectScreens.centre(activity);
        AppStart.waitFor("the collected leads", () -> Person.row(centre.findViewById(R.id.speedList), "王女士") != null
                && Person.row(centre.findViewById(R.id.speedList), "李先生") != null);
        CollectScreens.look(activity, "centre");
        // Checked right after the other two rows appear, since by then the list has loaded.
        assertNull("a lead not collected stays out", Person.row(centre.findViewById(R.id.speedList), "赵先生"));
        CollectScreens.tap(activity, R.id.rlSearch);

        View search = CollectScreens.screen(activity, SpeedUserSeekFragment.class);
        // Only one plate contains 66666, so the search should yield that single lead.
        Person.type(search.findViewById(R.id.etSearch), "66666");
        RecyclerView results = search.findViewById(R.id.rcSearchResult);
        AppStart.waitFor("the lead found", () -> Person.row(results, "王女士") != null);
        CollectScreens.look(activity, "search");
        // The other collected lead, whose plate lacks 66666, is not among the results.
        assertNull(Person.row(results, "李先生"));
    }

    @Test
    public void aSearchedPlateIsOfferedAgainWhenTheSearchReopens() {
        View centre = CollectScreens.centre(activity);
        AppStart.waitFor("the collected leads", () -> Person.row(centre.findViewById(R.id.speedList), "王女士") != null);
        CollectScreens.tap(activity, R.id.rlSearch);
        View search = CollectScreens.screen(activity, SpeedUserSeekFragment.class);
        Person.type(search.findViewById(R.id.etSearch), "66666");
        AppStart.waitFor("the lead found", () -> Person.row(search.findViewById(R.id.rcSearchResult), "王女士") != null);
        CollectScreens.tap(activity, R.id.imageBack);
        // Compares the same View instance, so going back must return to the centre fragment
        // already built rather than a new one.
        AppStart.waitFor("the centre again", () -> AppStart.shown(activity).getView() == centre);
        CollectScreens.tap(activity, R.id.rlSearch);

        View again = CollectScreens.screen(activity, SpeedUserSeekFragment.class);
        // The earlier query now appears as a visible row of the search-history list.
        AppStart.waitFor("the earlier search offered", () -> Person.row(again.findViewById(R.id.rcSearchLable), "66666") != null
                && Person.row(again.findViewById(R.id.rcSearchLable), "66666").isShown());
    }
}
