package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.setting.AboutUsFragment;
import com.garviro.plus.project.boss.fragment.left.setting.AppSettingFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The job "about us" from the side menu's settings: the settings screen names its entries, and
 * about us shows the installed version and the backend's introduction.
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
        List<String> texts = new ArrayList<>();
        collect(AppStart.shown(activity).getView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("设置", "清除缓存", "关于我们", "用户协议", "退出登录")));

        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.llAboutUs));
        AppStart.waitFor("about us", () -> AppStart.shown(activity) instanceof AboutUsFragment);
        View about = AppStart.shown(activity).getView();
        TextView version = about.findViewById(R.id.tvVersionCode);
        AppStart.waitFor("the version", () -> version.getText().length() > 0);
        assertEquals("版本号：V1.0", version.getText().toString());
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.tvContact)).getText().toString());
    }

    private static void collect(View view, List<String> into) {
        if (!view.isShown()) return;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), into);
        }
    }
}
