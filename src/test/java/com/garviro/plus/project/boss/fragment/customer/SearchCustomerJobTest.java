/*
 * Runs three Robolectric tests of the customer tab against a backend started fresh for each test.
 * setUp stores a login, seeds two customers whose plates have no common run of characters,
 * launches the main activity and waits for home; tearDown forgets the activity and then stops the
 * backend. Each test reaches its screen through CustomerScreens and drives the views with Person.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The job "search customers by text": from the customer tab's search, typing a plate's part
 * lists only the customer whose car has it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCustomerJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The backend has to run first because saveLogin and addCustomer both take it.
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        // Plate 京A12345 has no "B678" in it, so a search for "B678" can match only the second
        // customer, 沪B67890.
        CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "0", "京A12345");
        CustomerScreens.addCustomer(backend, "Zhao Qi", "13633334444", "1", "沪B67890");
        // Both customers are seeded before launch, so the first load of the customer list already
        // has them.
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void typingPartOfAPlateListsItsCustomer() {
        View customers = CustomerScreens.openCustomerTab(activity);
        View search = CustomerScreens.tapTo(activity, customers.findViewById(R.id.rlSearch), UserSearchFragment.class);

        // "B678" is part of the plate 沪B67890 only, so exactly one result is expected.
        Person.type(search.findViewById(R.id.etSearch), "B678");
        RecyclerView results = search.findViewById(R.id.rcSearchResult);
        // The wait only needs one or more items; the exact count of one is asserted afterwards,
        // once the list is filled.
        AppStart.waitFor("the results", () -> results.getAdapter().getItemCount() > 0);

        assertEquals(View.VISIBLE, search.findViewById(R.id.llResult).getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Zhao Qi", CustomerScreens.itemText(results, 0, R.id.itemUserCountName));
        assertEquals("沪B67890", CustomerScreens.itemText(results, 0, R.id.tvCarNumber));
    }

    @Test
    public void shiftPressedTwiceTypesLowercaseLetters() {
        View customers = CustomerScreens.openCustomerTab(activity);
        View search = CustomerScreens.tapTo(activity, customers.findViewById(R.id.rlSearch), UserSearchFragment.class);
        TextView field = search.findViewById(R.id.etSearch);

        // "⇧⇧a" is shift tapped twice and then a; the field must end up holding the lowercase "a".
        Person.typeOnKeys(field, "⇧⇧a");

        assertEquals("a", field.getText().toString());
    }

    @Test
    public void aCustomerWhoseCarHasNoPlateColourIsListed() {
        // Zhao Qi's car was stored without a plate colour.
        backend.table("car").get(1).remove("plate_color");
        // The table is changed before the tab opens, so the tab's first load reads the car row
        // without plate_color.
        View customers = CustomerScreens.openCustomerTab(activity);
        RecyclerView all = CustomerScreens.list(customers, 0);
        // The row is looked up again after the wait because the lambda's lookup is not kept, and
        // the test still expects the plate shown.
        AppStart.waitFor("Zhao Qi's row", () -> CustomerScreens.row(all, R.id.itemUserCountName, "Zhao Qi") != null);
        View row = CustomerScreens.row(all, R.id.itemUserCountName, "Zhao Qi");
        assertEquals("沪B67890", ((TextView) row.findViewById(R.id.tvCarNumber)).getText().toString());
    }
}
