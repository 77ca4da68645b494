/*
 * Drives the address screens end to end against a local BackendServer, checking both what the
 * screens show and the rows left in the backend's parts_address table. setUp starts the backend,
 * saves a login against it and launches MainActivity; tearDown stops the backend and passes the
 * activity to OrderScreens.forget. The single test creates, edits and deletes one address, calling
 * pickRegion for the three-step region choice. pickRegion in turn uses tapRow to wait for and tap
 * list rows, and waitShown to wait until each next screen is the one displayed.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.AddressCityOneFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.AddressCityThreeFramgment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.AddressCityTwoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.AddressManagerFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.fragment.EdiorAddressFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "manage delivery addresses", through the real screens: from the parts workshop, the
 * address list; a new address with its region picked in three steps; the address edited; then
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressJobTest {

    /**
     * Created in each setUp and stopped in tearDown, so each test gets its own server instance,
     * shared by setUp, the test and tearDown through this field.
     */
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // saveLogin is handed the running server, so start() has to come first; launch follows, so
        // the activity starts only after the login has been saved.
        AppStart.saveLogin(backend);
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void anAddressIsAddedEditedAndDeleted() {
        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        AddressManagerFragment addresses = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.re_address_manager), AddressManagerFragment.class);

        // A new address: receiver, mobile number, region, street, saved.
        View editor = PartsScreens.tapTo(activity, addresses.getView().findViewById(R.id.create_add),
                EdiorAddressFragment.class).getView();
        Person.type(editor.findViewById(R.id.edit_name), "Li Si");
        Person.type(editor.findViewById(R.id.edit_tel), "13900000000");
        Person.type(editor.findViewById(R.id.edit_address), "科技园1号");
        // The region is picked after the text fields are typed; pickRegion returns only once the
        // editor is shown again, so the region text can be read right after it.
        pickRegion(editor.findViewById(R.id.re_three), "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", ((TextView) editor.findViewById(R.id.text_prv)).getText().toString());
        PartsScreens.tapTo(activity, editor.findViewById(R.id.sure), AddressManagerFragment.class);

        RecyclerView list = addresses.getView().findViewById(R.id.contents);
        // The list row joins region and street into one string, so this lookup succeeds only once
        // the saved address has come back from the backend; the next line finds the same row by
        // the street alone.
        AppStart.waitFor("the new address", () -> PartsScreens.row(list, "广东省深圳市南山区科技园1号") != null);
        assertTrue(PartsScreens.has(PartsScreens.row(list, "科技园1号"), "Li Si 13900000000"));

        // Edited: the editor shows the saved address; a new street is saved.
        editor = PartsScreens.tapTo(activity, PartsScreens.row(list, "科技园1号").findViewById(R.id.edit),
                EdiorAddressFragment.class).getView();
        EditText street = editor.findViewById(R.id.edit_address);
        // The editor fills its fields after it opens, so the test waits for the street before
        // asserting the name; reading the name first could see an empty field.
        AppStart.waitFor("the saved address", () -> street.getText().toString().equals("科技园1号"));
        assertEquals("Li Si", ((EditText) editor.findViewById(R.id.edit_name)).getText().toString());
        Person.type(street, "海岸城2栋");
        PartsScreens.tapTo(activity, editor.findViewById(R.id.sure), AddressManagerFragment.class);
        AppStart.waitFor("the edited address", () -> PartsScreens.row(list, "广东省深圳市南山区海岸城2栋") != null);
        // Still one row after the edit, so saving an opened address updates it instead of adding a
        // second one; that row holds the new street and the area id checked below.
        assertEquals(1, backend.table("parts_address").size());
        Map<String, Object> saved = backend.table("parts_address").get(0);
        assertEquals("海岸城2栋", saved.get("address"));
        assertEquals("440305", saved.get("area_id"));

        // Deleted.
        AppStart.pause();
        Person.tap(PartsScreens.row(list, "海岸城2栋").findViewById(R.id.del));
        // re_vivi turning visible is how the address page shows an empty list; the backend table
        // is checked only after that.
        AppStart.waitFor("the empty list", () -> addresses.getView().findViewById(R.id.re_vivi).getVisibility() == View.VISIBLE);
        assertEquals(0, backend.table("parts_address").size());
    }

    /** The region's three steps: province, city, district. */
    private void pickRegion(View regionRow, String province, String city, String district) {
        // Each step's fragment is awaited before its list is used, since a tap only starts the
        // switch to the next screen; ending on the editor makes sure the caller reads the editor
        // and not the last region list.
        AddressCityOneFragment one = PartsScreens.tapTo(activity, regionRow, AddressCityOneFragment.class);
        tapRow(one.getView().findViewById(R.id.contents), province);
        AddressCityTwoFragment two = waitShown(AddressCityTwoFragment.class);
        tapRow(two.getView().findViewById(R.id.contents), city);
        AddressCityThreeFramgment three = waitShown(AddressCityThreeFramgment.class);
        tapRow(three.getView().findViewById(R.id.contents), district);
        waitShown(EdiorAddressFragment.class);
    }

    /**
     * Waits for a row showing the text, then pauses and taps the row found at that moment rather
     * than one looked up before the pause.
     */
    private void tapRow(RecyclerView list, String text) {
        AppStart.waitFor(text, () -> PartsScreens.row(list, text) != null);
        AppStart.pause();
        Person.tap(PartsScreens.row(list, text));
    }

    /**
     * Polls until the displayed screen is an instance of the class, then casts it; isInstance is
     * false for null, and the assertNotNull checks the cast result as well.
     */
    private <T> T waitShown(Class<T> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        T shown = screen.cast(AppStart.shown(activity));
        assertNotNull(shown);
        return shown;
    }
}
