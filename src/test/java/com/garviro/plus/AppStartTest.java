/*
 * Checks which screen the app reaches from its start, with a fresh BackendServer started before
 * each test and stopped after it. AppStart.launch gives the MainActivity, and AppStart.shown gives
 * the fragment it shows. The first test expects the login form, with its phone field and confirm
 * button visible; the second saves a login first and expects home.
 */
package com.garviro.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }


    @Test
    public void withNoSavedLoginTheSplashLeadsToLogin() {
        MainActivity activity = AppStart.launch();

        Fragment fragment = AppStart.shown(activity);
        assertTrue(fragment instanceof LoginFragment);
        View view = fragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.etPhone).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnConfirm).getVisibility());
    }

    @Test
    public void withASavedLoginTheSplashLeadsHome() {
        // The saved login needs the running backend, so this step comes after startBackend.
        AppStart.saveLogin(backend);

        MainActivity activity = AppStart.launch();

        assertTrue(AppStart.shown(activity) instanceof HomeFragment);
    }
}
