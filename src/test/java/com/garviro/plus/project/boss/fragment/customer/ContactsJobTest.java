/*
 * Drives the contacts-import flow end to end under Robolectric. setUp starts a fake backend
 * holding one customer, registers PhoneContacts as the contacts provider, grants the read
 * permissions and launches the app to home. The test then walks customer tab, more, contacts, and
 * checks which rows are marked added. It adds the unmarked contact through the new customer form,
 * then checks both the list mark and the record the backend stored. PhoneContacts answers the
 * screen's two kinds of query from one fixed table, so the app sees exactly two contacts.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;

/**
 * The job "add customers from the phone's contacts": customer tab, more, from the contacts: the
 * contacts provider's numbers that are already the store's customers are marked added, the others
 * can be added; adding one opens the new customer form with their name and number, and once saved
 * they are marked added too.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {

    /** The phone's contacts: id, name and number, as the contacts provider answers them. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Each row is id, name and number. The first number matches the customer stored in setUp
         * once its spaces are dropped. The second carries a country prefix and dashes, which the
         * test expects stripped to 13900001111.
         */
        static final String[][] CONTACTS = {{"1", "陈六", "136 1111 2222"}, {"2", "王五", "+86 139-0000-1111"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, so each row added below
            // must have as many values as the projection has columns, or MatrixCursor.addRow
            // throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Phone numbers are asked for under the data/phones path. Any other path, such as the
            // contacts list, gets one id-and-name row per contact.
            boolean phones = uri.getPath().startsWith("/data/phones");
            for (String[] contact : CONTACTS) {
                if (!phones) cursor.addRow(new Object[]{Long.parseLong(contact[0]), contact[1]});
                else if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact[0])) {
                    cursor.addRow(new Object[]{contact[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The job only reads contacts, so writes change nothing and report no row.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // Stored before launch so the contacts screen finds this number among the store's
        // customers.
        CustomerScreens.addCustomer(backend, "陈六", "13611112222", "2", null);
        // Registering under the contacts authority routes the app's contacts queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // Granted before launch so the app's permission checks pass when the contacts screen
        // loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void aContactAddedAsCustomerIsMarkedLikeTheKnownOnes() {
        View more = CustomerScreens.openMore(activity);
        View contacts = CustomerScreens.tapTo(activity, more.findViewById(R.id.rlAddUser), UpLoadContactsFragment.class);
        RecyclerView list = contacts.findViewById(R.id.rv);
        // The list fills asynchronously, so both rows must be bound before any assertion reads
        // them.
        AppStart.waitFor("the contacts", () -> CustomerScreens.row(list, R.id.tvName, "王五") != null
                && CustomerScreens.row(list, R.id.tvName, "陈六") != null);
        // The store's customer is marked added; the other can be added.
        assertEquals(View.VISIBLE, CustomerScreens.row(list, R.id.tvName, "陈六").findViewById(R.id.tvAlAdd).getVisibility());
        View wang = CustomerScreens.row(list, R.id.tvName, "王五");
        assertEquals("13900001111", ((TextView) wang.findViewById(R.id.tvPhone)).getText().toString());

        View form = CustomerScreens.tapTo(activity, wang.findViewById(R.id.tvAdd), NewUserFragment.class);
        assertEquals("王五", ((TextView) form.findViewById(R.id.edtUserName)).getText().toString());
        assertEquals("13900001111", ((TextView) form.findViewById(R.id.edtUserPhone)).getText().toString());
        CustomerScreens.tapTo(activity, form.findViewById(R.id.btnConfirm), UpLoadContactsFragment.class);

        // The row is looked up again on each poll because the list may rebind its views after the
        // save.
        AppStart.waitFor("the contact marked added", () -> CustomerScreens.row(list, R.id.tvName, "王五") != null
                && CustomerScreens.row(list, R.id.tvName, "王五").findViewById(R.id.tvAlAdd).getVisibility() == View.VISIBLE);
        // Index 1 because setUp stored the known customer at index 0, so the customer saved from
        // the form is the second record.
        Map<String, Object> added = backend.table("customer").get(1);
        assertEquals("王五", added.get("store_alias"));
        assertEquals("13900001111", added.get("mobile"));
        // The marked text must show somewhere on the contacts screen, not only in the checked row.
        assertNotNull(Person.find(contacts, "已是门店客户"));
    }
}
