package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "my profile" and "the store profile, renaming": from the side menu, the staff renames
 * themselves, and the admin renames the store; each screen shows the new name the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theStaffRenamesThemselvesInMyProfile() {
        SideMenu.choose(activity, R.id.rlHeather);
        AppStart.waitFor("my profile", () -> AppStart.shown(activity) instanceof UserSettingFragment);
        TextView name = AppStart.shown(activity).getView().findViewById(R.id.tvSetUserName);
        AppStart.waitFor("my name", () -> "Zhang San".contentEquals(name.getText()));

        rename(R.id.rlSetUserName, "Zhang Xiaosan");

        AppStart.waitFor("my profile again", () -> AppStart.shown(activity) instanceof UserSettingFragment
                && "Zhang Xiaosan".contentEquals(name.getText()));
        Map<String, Object> staff = backend.table("staff").get(0);
        assertEquals("Zhang Xiaosan", staff.get("real_name"));
    }

    @Test
    public void theAdminRenamesTheStoreInTheStoreProfile() {
        SideMenu.choose(activity, R.id.llLeftQY);
        AppStart.waitFor("the store profile", () -> AppStart.shown(activity) instanceof StoreLeftInfoFragment);
        TextView name = AppStart.shown(activity).getView().findViewById(R.id.tvSetStoreName);
        AppStart.waitFor("the store's name", () -> "Garviro Auto Repair".contentEquals(name.getText()));

        rename(R.id.rlSetStoreName, "Garviro Plus Repair");

        AppStart.waitFor("the store profile again", () -> AppStart.shown(activity) instanceof StoreLeftInfoFragment
                && "Garviro Plus Repair".contentEquals(name.getText()));
        assertEquals("Garviro Plus Repair", backend.table("store").get(0).get("store_name"));
    }

    /** Taps a row, types the new name on the edit screen and saves it. */
    private void rename(int row, String newName) {
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(row));
        AppStart.waitFor("the edit screen", () -> AppStart.shown(activity) instanceof UpdateUserFragment);
        Person.type(AppStart.shown(activity).getView().findViewById(R.id.edtUpdateCount), newName);
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.btnSave));
    }
}
