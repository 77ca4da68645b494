/*
 * Covers profile edits reached from the side menu, against a fresh backend with a saved login:
 * renaming the staff and the store, picking a gallery photo as the avatar, and changing the phone
 * number with codes sent to both numbers. Each test checks the screen and then the matching first
 * row of the backend's staff or store table. rename and pickAvatar are shared steps. pickAvatar
 * grants camera and storage itself and returns the staff row once its avatar holds an uploaded
 * path.
 */
package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.login.Photos;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.a.c;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs "my profile" and "the store profile, renaming": from the side menu, the staff renames
 * themselves, picks a new avatar and changes their number, and the admin renames the store; each
 * screen shows what the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // The login is saved before launch so the app opens on home, which SideMenu.open needs
        // because it casts the shown fragment to HomeFragment.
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
        // The TextView is looked up once, and the later wait reads it after the edit screen
        // closes; that wait also requires UserSettingFragment to be shown again.
        TextView name = AppStart.shown(activity).getView().findViewById(R.id.tvSetUserName);
        AppStart.waitFor("my name", () -> "Zhang San".contentEquals(name.getText()));

        rename(R.id.rlSetUserName, "Zhang Xiaosan");

        AppStart.waitFor("my profile again", () -> AppStart.shown(activity) instanceof UserSettingFragment
                && "Zhang Xiaosan".contentEquals(name.getText()));
        // The first staff row is the one the saved login belongs to in this single-staff backend;
        // its real_name must hold the new name.
        Map<String, Object> staff = backend.table("staff").get(0);
        assertEquals("Zhang Xiaosan", staff.get("real_name"));
    }

    @Test
    public void theAdminRenamesTheStoreInTheStoreProfile() {
        SideMenu.choose(activity, R.id.llLeftQY);
        AppStart.waitFor("the store profile", () -> AppStart.shown(activity) instanceof StoreLeftInfoFragment);
        TextView name = AppStart.shown(activity).getView().findViewById(R.id.tvSetStoreName);
        // The starting names come from the backend's seed data, so these waits confirm the profile
        // screens loaded from it before anything is edited.
        AppStart.waitFor("the store's name", () -> "Garviro Auto Repair".contentEquals(name.getText()));

        rename(R.id.rlSetStoreName, "Garviro Plus Repair");

        AppStart.waitFor("the store profile again", () -> AppStart.shown(activity) instanceof StoreLeftInfoFragment
                && "Garviro Plus Repair".contentEquals(name.getText()));
        assertEquals("Garviro Plus Repair", backend.table("store").get(0).get("store_name"));
    }

    @Test
    public void theStaffPicksANewAvatarFromTheGallery() {
        Map<String, Object> staff = pickAvatar(Photos.photo("me", Color.RED));
        // Passes once the avatar value from the backend row appears inside the string c.b returns
        // for "LoginInfo"/"Info".
        AppStart.waitFor("the avatar kept with the login", () -> c.b(RuntimeEnvironment.getApplication(),
                "LoginInfo", "Info", "").contains(String.valueOf(staff.get("avatar"))));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGalleryPhotoPickedAsAvatarStaysAsItWas() throws Exception {
        File photo = Photos.photo("me", Color.RED);
        // The bytes are read before picking, so any change written back to the gallery file during
        // the pick fails the array comparison.
        byte[] before = Files.readAllBytes(photo.toPath());
        pickAvatar(photo);
        assertArrayEquals(before, Files.readAllBytes(photo.toPath()));
    }

    /** Picks this gallery photo as the avatar in my profile: the staff, once it is uploaded. */
    private Map<String, Object> pickAvatar(File photo) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SideMenu.choose(activity, R.id.rlHeather);
        LoginSteps.waitForScreen(activity, UserSettingFragment.class);
        LoginSteps.tap(activity, R.id.rlSetUserPhoto);
        LoginSteps.choose("从相册选择");
        Photos.pickFromGallery(activity, photo);

        Map<String, Object> staff = backend.table("staff").get(0);
        // A value containing "/files/" is taken as the uploaded avatar; the wait polls the same
        // row map the backend updates.
        AppStart.waitFor("the new avatar", () -> String.valueOf(staff.get("avatar")).contains("/files/"));
        return staff;
    }

    @Test
    public void theStaffChangesTheirNumberWithCodesSentToTheOldAndTheNewNumber() {
        SideMenu.choose(activity, R.id.rlHeather);
        LoginSteps.waitForScreen(activity, UserSettingFragment.class);
        TextView phone = LoginSteps.shown(activity).getView().findViewById(R.id.tvSetUserPhone);
        AppStart.waitFor("my number", () -> "13800000000".contentEquals(phone.getText()));
        LoginSteps.tap(activity, R.id.rlSetUserPhone);
        LoginSteps.waitForScreen(activity, UpdatePhoneFragment.class);
        // The first code goes to the current number and is typed on UpdatePhoneFragment; only then
        // does the form for the new number appear.
        LoginSteps.typeCode(activity, backend.smsCode("13800000000"));

        LoginSteps.waitForScreen(activity, UpdateUserPhoneFragment.class);
        View form = LoginSteps.shown(activity).getView();
        Person.type(form.findViewById(R.id.edtUpdateCount), "13911110000");
        LoginSteps.tap(activity, R.id.tvGetCode);
        // The new number has no code until tvGetCode is tapped, so smsCode is polled until it
        // stops returning null.
        AppStart.waitFor("the code to the new number", () -> backend.smsCode("13911110000") != null);
        Person.type(form.findViewById(R.id.etCode), backend.smsCode("13911110000"));
        LoginSteps.tap(activity, R.id.btnSave);

        LoginSteps.waitForScreen(activity, UserSettingFragment.class);
        // The phone label is looked up again on the returning screen instead of reusing the
        // TextView found before the change.
        TextView shown = LoginSteps.shown(activity).getView().findViewById(R.id.tvSetUserPhone);
        AppStart.waitFor("the new number", () -> "13911110000".contentEquals(shown.getText()));
        assertEquals("13911110000", backend.table("staff").get(0).get("mobile"));
    }

    /** Taps a row, types the new name on the edit screen and saves it. */
    private void rename(int row, String newName) {
        AppStart.pause();
        // Steps go through AppStart.shown each time, so they act on whichever fragment is current
        // when the step runs.
        Person.tap(AppStart.shown(activity).getView().findViewById(row));
        AppStart.waitFor("the edit screen", () -> AppStart.shown(activity) instanceof UpdateUserFragment);
        Person.type(AppStart.shown(activity).getView().findViewById(R.id.edtUpdateCount), newName);
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.btnSave));
    }
}
