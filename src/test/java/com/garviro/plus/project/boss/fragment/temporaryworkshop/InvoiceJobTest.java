/*
 * Creates, edits and deletes one invoice title through the invoice screens and checks the rows in
 * the backend's parts_invoice table at each step. Both editor openings return an
 * EditorInvoiceFragment whose view is used for typing and saving. The InvoiceManagerFragment kept
 * from the start supplies the list that is polled after each save. Setup and teardown match the
 * other job tests.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment.EditorInvoiceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment.InvoiceManagerFragment;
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
 * The job "manage invoice titles", through the real screens: from the parts workshop, my
 * invoices; a new company invoice title, edited, then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceJobTest {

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
    public void anInvoiceTitleIsAddedEditedAndDeleted() {
        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        InvoiceManagerFragment invoices = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.re_my_piao), InvoiceManagerFragment.class);

        View editor = PartsScreens.tapTo(activity, invoices.getView().findViewById(R.id.create_add),
                EditorInvoiceFragment.class).getView();
        // Tapping text_s_two picks the title type that the list shows as 普票 and that is expected
        // as type 2 in the stored row.
        Person.tap(editor.findViewById(R.id.text_s_two));
        Person.type(editor.findViewById(R.id.edit_name), "Garviro Auto Repair Ltd");
        Person.type(editor.findViewById(R.id.edit_name_number), "91440300MA5XXXXX");
        // tapTo returns once the manager page shows again, but the new row may still be loading,
        // hence the wait on the list.
        PartsScreens.tapTo(activity, editor.findViewById(R.id.sure), InvoiceManagerFragment.class);

        RecyclerView list = invoices.getView().findViewById(R.id.contents);
        AppStart.waitFor("the new invoice title", () -> PartsScreens.row(list, "Garviro Auto Repair Ltd") != null);
        assertTrue(PartsScreens.has(PartsScreens.row(list, "Garviro Auto Repair Ltd"), "普票"));

        // Edited: the editor shows the saved title; a new one is saved.
        editor = PartsScreens.tapTo(activity, PartsScreens.row(list, "Garviro Auto Repair Ltd").findViewById(R.id.edit),
                EditorInvoiceFragment.class).getView();
        EditText title = editor.findViewById(R.id.edit_name);
        // The tax number typed at creation comes back in the reopened editor; only the title is
        // changed.
        assertEquals("91440300MA5XXXXX", ((EditText) editor.findViewById(R.id.edit_name_number)).getText().toString());
        Person.type(title, "Garviro Parts Ltd");
        PartsScreens.tapTo(activity, editor.findViewById(R.id.sure), InvoiceManagerFragment.class);
        AppStart.waitFor("the edited title", () -> PartsScreens.row(list, "Garviro Parts Ltd") != null);
        // One row after the edit shows that saving an opened title updates it instead of adding
        // another.
        assertEquals(1, backend.table("parts_invoice").size());
        Map<String, Object> saved = backend.table("parts_invoice").get(0);
        assertEquals("2", saved.get("type"));
        assertEquals("Garviro Parts Ltd", saved.get("invoice_title"));

        AppStart.pause();
        Person.tap(PartsScreens.row(list, "Garviro Parts Ltd").findViewById(R.id.del));
        // re_vivi becoming visible marks the emptied list, and only then is the table checked for
        // zero rows.
        AppStart.waitFor("the empty list", () -> invoices.getView().findViewById(R.id.re_vivi).getVisibility() == View.VISIBLE);
        assertEquals(0, backend.table("parts_invoice").size());
    }
}
