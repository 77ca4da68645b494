/*
 * Exercises the supplier-management screens against a local BackendServer. Suppliers are seeded
 * with PartsRoutes.addSupplier, then found on the in-use page, opened, edited through the details
 * screen's popup menu and the three-step address picker, stopped, or found by search. Checks
 * compare what the screens show with the supplier row maps returned by addSupplier, which change
 * in place when the app saves. The helper menu opens the details popup and returns its content,
 * and page waits for one of SupplierManagerFragment's child pages to have a view before returning
 * its list. Each test gets a fresh server, saved login and launched activity, then stops the
 * server and calls OrderScreens.forget.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.BlockUpFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.EditSuppLierFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SearchSupplierFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.StartUseFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SuppAddressOneFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SuppAddressThreeFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SuppAddressTwoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SuppLierDetailsFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.fragment.SupplierManagerFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;
import backend.PartsRoutes;

/**
 * The job "manage suppliers", through the real screens: from the parts workshop, the store's
 * suppliers in use; one supplier's details edited; another stopped, after which it is listed
 * under the stopped ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupplierJobTest {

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
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aSupplierIsEditedAndAnotherStopped() {
        // Both suppliers go into the first store, so both are listed as in use for the logged-in
        // store.
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");
        Map<String, Object> west = PartsRoutes.addSupplier(backend, store, "West Parts", "0755-2222", "Liu");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        SupplierManagerFragment suppliers = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.re_supplier_manager), SupplierManagerFragment.class);
        // The in-use page's list, once that child page has a view.
        RecyclerView inUse = page(suppliers, StartUseFragment.class);
        AppStart.waitFor("the suppliers in use", () -> PartsScreens.row(inUse, "East Parts") != null
                && PartsScreens.row(inUse, "West Parts") != null);

        // East's details, edited from the "more" menu.
        SuppLierDetailsFragment details = PartsScreens.tapTo(activity,
                PartsScreens.row(inUse, "East Parts").findViewById(R.id.re_bottom), SuppLierDetailsFragment.class);
        // The name view is kept and polled, because the details arrive after the screen opens.
        TextView name = details.getView().findViewById(R.id.text_name);
        AppStart.waitFor("East's details", () -> name.getText().toString().equals("East Parts"));
        // Edit is reached through the popup menu of the details screen.
        View editor = PartsScreens.tapTo(activity, menu(details).findViewById(R.id.pop_edit),
                EditSuppLierFragment.class).getView();
        // The contact, mobile, name and street fields; the asserts below map them to link_name,
        // mobile, supplier_name and address.
        Person.type(editor.findViewById(R.id.edit_pople), "Chen Wei");
        Person.type(editor.findViewById(R.id.edit_hand), "13600000000");
        Person.type(editor.findViewById(R.id.edit_name), "East Auto Parts");
        Person.type(editor.findViewById(R.id.edit_wangaddress), "宝安大道88号");
        // The area is picked in three screens, province, then city, then district; each screen is
        // waited for before its row is tapped.
        SuppAddressOneFragment provinces = PartsScreens.tapTo(activity, editor.findViewById(R.id.re_address),
                SuppAddressOneFragment.class);
        PartsScreens.tapRow(provinces.getView().findViewById(R.id.contents), "广东省", 0);
        PartsScreens.tapRow(PartsScreens.waitShown(activity, SuppAddressTwoFragment.class).getView().findViewById(R.id.contents), "深圳市", 0);
        PartsScreens.tapRow(PartsScreens.waitShown(activity, SuppAddressThreeFragment.class).getView().findViewById(R.id.contents), "南山区", 0);
        // After the district, the editor is shown again with the picked area.
        PartsScreens.waitShown(activity, EditSuppLierFragment.class);
        // The picked parts are joined without separators into one field.
        assertEquals("广东省深圳市南山区", PartsScreens.text(editor, R.id.edit_address));
        // Saving returns to the same details screen, which then shows the new values.
        PartsScreens.tapTo(activity, editor.findViewById(R.id.save), SuppLierDetailsFragment.class);
        AppStart.waitFor("the edited details", () -> name.getText().toString().equals("East Auto Parts"));
        // The field with the values_tel id shows the contact name, not a number.
        assertEquals("Chen Wei", ((TextView) details.getView().findViewById(R.id.values_tel)).getText().toString());
        // The held supplier row now carries the saved values: the street alone goes to address,
        // and the district goes to area.
        assertEquals("East Auto Parts", east.get("supplier_name"));
        assertEquals("13600000000", east.get("mobile"));
        assertEquals("宝安大道88号", east.get("address"));
        assertEquals("广东省", east.get("province"));
        assertEquals("南山区", east.get("area"));
        AppStart.pause();
        Person.tap(details.getView().findViewById(R.id.back));
        // Back from the details lands on the same manager instance, whose in-use list reloads.
        AppStart.waitFor("the suppliers", () -> AppStart.shown(activity) == suppliers);

        // West stopped: it leaves the suppliers in use for the stopped ones.
        AppStart.waitFor("West", () -> PartsScreens.row(inUse, "West Parts") != null);
        details = PartsScreens.tapTo(activity, PartsScreens.row(inUse, "West Parts").findViewById(R.id.re_bottom),
                SuppLierDetailsFragment.class);
        // For an in-use supplier, the menu's second item offers to stop it.
        TextView stop = menu(details).findViewById(R.id.pop_user);
        assertEquals("停用", stop.getText().toString());
        AppStart.pause();
        Person.tap(stop);
        // Stopping returns straight to the manager screen without a confirmation.
        AppStart.waitFor("the suppliers", () -> AppStart.shown(activity) == suppliers);
        AppStart.waitFor("West out of use", () -> PartsScreens.row(inUse, "West Parts") == null);
        // The stopped page's list, waited for in the same way as the in-use page.
        RecyclerView stopped = page(suppliers, BlockUpFragment.class);
        AppStart.waitFor("West stopped", () -> PartsScreens.row(stopped, "West Parts") != null);
        // Status "2" is what the backend holds for West after the stop.
        assertEquals("2", west.get("status"));
        // The edited East supplier, still in use, must not appear among the stopped ones.
        assertNull(PartsScreens.row(stopped, "East Auto Parts"));
    }

    /** The "more" menu of a supplier's details (the popup it shows). */
    private View menu(SuppLierDetailsFragment details) {
        // Opens the popup and waits until it shows, because the tap may return before the popup is
        // attached.
        AppStart.pause();
        Person.tap(details.getView().findViewById(R.id.image_more));
        // Read from the application's shadow, which keeps the most recently shown popup window.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.waitFor("the menu", popup::isShowing);
        return popup.getContentView();
    }

    /** The list of one of the supplier screen's two pages. */
    private RecyclerView page(SupplierManagerFragment suppliers, Class<?> page) {
        // Waits until a child page of the type has a view, so the stream below always finds one
        // and its get() does not fail.
        AppStart.waitFor(page.getSimpleName(), () -> suppliers.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> page.isInstance(f) && f.getView() != null));
        return suppliers.getChildFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().getView().findViewById(R.id.contents);
    }

    /** A supplier with no street address (as every new one is) is edited: the change is saved. */
    @Test
    public void aSupplierWithNoStreetAddressIsEdited() {
        // One new supplier, created with no street address.
        Object store = backend.table("store").get(0).get("store_id");
        Map<String, Object> east = PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        SupplierManagerFragment suppliers = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.re_supplier_manager), SupplierManagerFragment.class);
        RecyclerView inUse = page(suppliers, StartUseFragment.class);
        AppStart.waitFor("East", () -> PartsScreens.row(inUse, "East Parts") != null);
        SuppLierDetailsFragment details = PartsScreens.tapTo(activity,
                PartsScreens.row(inUse, "East Parts").findViewById(R.id.re_bottom), SuppLierDetailsFragment.class);
        TextView contact = details.getView().findViewById(R.id.values_tel);
        // The contact field is polled until it shows the seeded contact.
        AppStart.waitFor("East's details", () -> contact.getText().toString().equals("Chen"));
        View editor = PartsScreens.tapTo(activity, menu(details).findViewById(R.id.pop_edit),
                EditSuppLierFragment.class).getView();
        // The editor's street field starts empty for such a supplier.
        assertEquals("", PartsScreens.text(editor, R.id.edit_wangaddress));
        Person.type(editor.findViewById(R.id.edit_pople), "Chen Wei");
        // Saving must still return to the details screen even though the street is empty.
        PartsScreens.tapTo(activity, editor.findViewById(R.id.save), SuppLierDetailsFragment.class);
        AppStart.waitFor("the edited details", () -> contact.getText().toString().equals("Chen Wei"));
        assertEquals("Chen Wei", east.get("link_name"));
        // The street stays empty on the backend; only the contact name changed.
        assertEquals("", east.get("address"));
    }

    /** A supplier is searched for and opened: once the results show, nothing covers them. */
    @Test
    public void aSupplierIsFoundBySearch() {
        // One supplier, so a search for its name has a single expected match.
        Object store = backend.table("store").get(0).get("store_id");
        PartsRoutes.addSupplier(backend, store, "East Parts", "0755-1111", "Chen");

        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        SupplierManagerFragment suppliers = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.re_supplier_manager), SupplierManagerFragment.class);
        // The manager screen's search entry opens the search screen.
        SearchSupplierFragment search = PartsScreens.tapTo(activity, suppliers.getView().findViewById(R.id.re_two),
                SearchSupplierFragment.class);
        // Typing alone triggers the search; no submit button is tapped.
        Person.type(search.getView().findViewById(R.id.text_contents), "East");
        RecyclerView found = search.getView().findViewById(R.id.contents);
        AppStart.waitFor("East found", () -> PartsScreens.row(found, "East Parts") != null);
        // The loading dialog, which takes every touch until it closes, is gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Passes at once if no dialog was ever shown; otherwise the test waits for the loading
        // dialog to close, since it would catch the tap on the result.
        AppStart.waitFor("the loading dialog closed", () -> loading == null || !loading.isShowing());
        SuppLierDetailsFragment details = PartsScreens.tapTo(activity,
                PartsScreens.row(found, "East Parts").findViewById(R.id.re_bottom), SuppLierDetailsFragment.class);
        TextView name = details.getView().findViewById(R.id.text_name);
        // The details show the found supplier's name once they load.
        AppStart.waitFor("East's details", () -> name.getText().toString().equals("East Parts"));
    }
}
