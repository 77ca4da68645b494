/*
 * Covers placing the store on the map from the store's address form. One test refuses storage and
 * checks that the form stays shown. The other searches for a place, picks it and saves, then
 * checks the form's fields and the backend's store row. setUp grants location and storage before
 * launch, so the refusal test denies storage again afterwards, and openAddressForm brings both
 * tests through the store profile to UpdateAddressFragment.
 */
package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.login.LoginSteps;
import com.garviro.plus.project.boss.fragment.login.MapFragment;
import com.garviro.plus.project.boss.fragment.login.MapSearchFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The job "place the store on the map": from the store's address the admin opens the map, finds a
 * place by name, picks it and saves; the address form takes what the map hands back, and the
 * store keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // Granted before launch; the refusal test withdraws only WRITE_EXTERNAL_STORAGE, so its
        // toast is tied to storage while location stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theMapStaysClosedWhileStorageIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openAddressForm();
        LoginSteps.tap(activity, R.id.ivSelectAddress);
        // Only the latest toast's text is compared, so the wait passes once this refusal is the
        // newest toast.
        AppStart.waitFor("the refusal", () -> "当前权限已被拒绝，请在系统设置中打开".equals(ShadowToast.getTextOfLatestToast()));
        // One more second on the looper lets any delayed navigation run before the check that the
        // address form is still shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppStart.shown(activity) instanceof UpdateAddressFragment);
    }

    /** From the side menu, the store's address form. */
    private void openAddressForm() {
        SideMenu.choose(activity, R.id.llLeftQY);
        LoginSteps.waitForScreen(activity, StoreLeftInfoFragment.class);
        LoginSteps.tap(activity, R.id.rlSetStoreAddress);
        LoginSteps.waitForScreen(activity, UpdateAddressFragment.class);
    }

    @Test
    public void theAdminFindsThePlaceOnTheMapAndTheAddressFormTakesIt() {
        openAddressForm();
        LoginSteps.tap(activity, R.id.ivSelectAddress);
        LoginSteps.waitForScreen(activity, MapFragment.class);

        LoginSteps.tap(activity, R.id.llSearch);
        LoginSteps.waitForScreen(activity, MapSearchFragment.class);
        Person.type(LoginSteps.shown(activity).getView().findViewById(R.id.ams_et), "国贸");
        RecyclerView found = LoginSteps.shown(activity).getView().findViewById(R.id.ams_rv);
        // The row lookup sits inside the wait because search results arrive later; the
        // RecyclerView itself is found once and reused.
        AppStart.waitFor("the place found", () -> Person.row(found, "北京市朝阳区国贸大厦") != null);
        AppStart.pause();
        Person.tap(Person.row(found, "北京市朝阳区国贸大厦"));

        LoginSteps.waitForScreen(activity, MapFragment.class);
        RecyclerView places = LoginSteps.shown(activity).getView().findViewById(R.id.am_rv);
        // The map's list names the place by its short name, while the search list shows the full
        // name with city and district.
        AppStart.waitFor("the place on the map", () -> Person.row(places, "国贸大厦") != null);
        AppStart.pause();
        Person.tap(Person.row(places, "国贸大厦"));
        LoginSteps.tap(activity, R.id.tvSave);

        LoginSteps.waitForScreen(activity, UpdateAddressFragment.class);
        View form = LoginSteps.shown(activity).getView();
        TextView region = form.findViewById(R.id.edtStoreAddress1);
        // The form is shown again before the map's region is written into it, hence the wait
        // rather than a direct assert.
        AppStart.waitFor("the region from the map", () -> "北京市朝阳区".contentEquals(region.getText()));
        assertEquals("国贸大厦", ((TextView) form.findViewById(R.id.edtUpdateCount1)).getText().toString());
        LoginSteps.tap(activity, R.id.btnSave);

        // The wait polls this same map object, so it passes only if saving updates the first store
        // row's map itself.
        Map<String, Object> store = backend.table("store").get(0);
        AppStart.waitFor("the store placed", () -> "国贸大厦".equals(store.get("address")));
        // The region "北京市朝阳区" shown on the form is kept in the store row as province "北京市" and
        // ssarea "朝阳区".
        assertEquals("北京市", store.get("province"));
        assertEquals("朝阳区", store.get("ssarea"));
    }
}
