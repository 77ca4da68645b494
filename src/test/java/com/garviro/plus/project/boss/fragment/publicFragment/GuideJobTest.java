/*
 * Checks the first-start guide across two launches on one backend. The first MainActivity shows
 * the guide, a tap on its first page keeps SplashFragmentNew on screen, and passGuide leads to
 * LoginFragment. The second open skips the guide and reaches login, so whatever marks the guide as
 * seen outlasts the first activity.
 */
package com.garviro.plus.project.boss.fragment.publicFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theFirstStartShowsTheGuideWhoseLastPageLeadsToLoginAndTheNextStartSkipsIt() {
        MainActivity first = AppStart.open();
        assertTrue(AppStart.guideShows(first));

        ViewPager pager = AppStart.shown(first).getView().findViewById(R.id.viewPageImg);
        Person.tap(AppStart.guidePage(pager));
        AppStart.pause();
        AppStart.waitFor("the tap on the first page", () -> true);
        // A tap on the first page does not leave the guide screen.
        assertTrue(AppStart.shown(first) instanceof SplashFragmentNew);

        AppStart.passGuide(first);
        assertTrue(AppStart.shown(first) instanceof LoginFragment);

        MainActivity next = AppStart.open();
        assertFalse(AppStart.guideShows(next));
        AppStart.waitFor("login", () -> AppStart.shown(next) instanceof LoginFragment);
    }
}
