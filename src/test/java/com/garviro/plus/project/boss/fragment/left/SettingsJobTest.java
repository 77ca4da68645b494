/*
 * Covers the settings screen, About us, cache clearing and the customer-service call, against a
 * fresh backend. Unlike the other job tests, activities are launched inside each test, so one test
 * can use a launch without a saved login and then a second launch after saveLogin. assertDialed
 * confirms the dialog and checks the started call intent. collect walks the shown view tree and
 * gathers its texts.
 */
package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.setting.AboutUsFragment;
import com.garviro.plus.project.boss.fragment.left.setting.AppSettingFragment;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The side menu's settings (about us shows the installed version and the backend's introduction;
 * clearing the cache) and the call to customer service, from the login screen and the side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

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
    public void theSettingsNameTheirEntriesAndAboutUsShowsTheVersion() {
        AppStart.saveLogin(backend);
        MainActivity activity = AppStart.launch();
        SideMenu.choose(activity, R.id.llLeftSetting);
        AppStart.waitFor("the settings", () -> AppStart.shown(activity) instanceof AppSettingFragment);
        // Gathers the text of every shown TextView, so containsAll checks the entries regardless
        // of their layout order; the list itself is the failure message.
        List<String> texts = new ArrayList<>();
        collect(AppStart.shown(activity).getView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("设置", "清除缓存", "关于我们", "用户协议", "退出登录")));

        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.llAboutUs));
        AppStart.waitFor("about us", () -> AppStart.shown(activity) instanceof AboutUsFragment);
        View about = AppStart.shown(activity).getView();
        TextView version = about.findViewById(R.id.tvVersionCode);
        // The version label is filled after the screen appears, so the wait for non-empty text
        // comes before the exact comparison.
        AppStart.waitFor("the version", () -> version.getText().length() > 0);
        assertEquals("版本号：V1.0", version.getText().toString());
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.tvContact)).getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheSettingsShowNone() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        // 20 * 1024 = 20480 bytes, 20 KB, is enough for the size label to end in "KB" before
        // clearing.
        Files.write(cached.toPath(), new byte[20 * 1024]);
        AppStart.saveLogin(backend);
        MainActivity activity = AppStart.launch();
        SideMenu.choose(activity, R.id.llLeftSetting);
        AppStart.waitFor("the settings", () -> AppStart.shown(activity) instanceof AppSettingFragment);
        TextView size = AppStart.shown(activity).getView().findViewById(R.id.tvCacheNum);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));

        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.llCleanCache));
        LoginSteps.choose("确定");
        // Once cleared, the label reads exactly "0K", not "0KB", and the wait compares that text.
        AppStart.waitFor("the cache cleared", () -> "0K".contentEquals(size.getText()));
        assertFalse(cached.exists());
    }

    @Test
    public void customerServiceIsCalledFromTheLoginScreenAndFromTheSideMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // No login has been saved yet in this test, so this launch serves the login screen's call
        // button.
        MainActivity login = AppStart.launch();
        LoginSteps.tap(login, R.id.tvLoginCall);
        assertDialed(login);

        AppStart.saveLogin(backend);
        MainActivity home = AppStart.launch();
        SideMenu.choose(home, R.id.tvCallService);
        assertDialed(home);
    }

    /** Confirms the call; the phone's dial screen opens with customer service's number. */
    private static void assertDialed(MainActivity activity) {
        LoginSteps.choose("确定");
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then removes
        // it, so the second call checks only the intent started from home.
        AppStart.waitFor("the dial screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    private static void collect(View view, List<String> into) {
        // isShown is false when the view or any ancestor is not visible, so texts of hidden
        // entries cannot satisfy the settings assertion.
        if (!view.isShown()) return;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Recurses depth first, so texts are added in the order the view tree holds them.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), into);
        }
    }
}
