/*
 * Seeds one customer with two cars and four orders in a fresh BackendServer, then launches with a
 * saved login. The tests check what a car's detail, its insurance form and its service history
 * show and store. Each test reaches the detail through openCar, which opens the customer's page
 * and taps the row of 京A12345; openCarFrom does the same from a page already shown. The car field
 * holds that plate's stored row, read after the app saves to see what was written.
 */
package com.garviro.plus.project.boss.fragment.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import backend.BackendServer;

/**
 * The jobs on a customer's car: its detail with the items of its last order and its inspection
 * date, switching the car shown, its insurance, and its service history from the order screens'
 * orders of its plate.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailJobTest {

    /**
     * Fixed once when the class loads, in the yyyy-MM-dd form the stored columns are compared
     * with. The date dialogs are confirmed as they open, and the tests expect them to give today's
     * date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private BackendServer backend;
    private MainActivity activity;
    /**
     * The row is fetched once here, yet the tests read it after the app saves and expect the new
     * values. They therefore rely on it being the row the backend updates.
     */
    private Map<String, Object> car;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        Map<String, Object> customer = CustomerScreens.addCustomer(backend, "Chen Liu", "13611112222", "2", "京A12345");
        car = backend.table("car").get(0);
        CustomerScreens.addCar(backend, customer, "京B66666", "帕萨特", "2020款 330TSI 精英版");
        // Item text gives a name and then its parts after colons: the history shows 更换刹车片 as an
        // item and 前刹车片 as its part.
        CustomerScreens.addOrder(backend, "京A12345", "2026-11-01 09:00:00", "1", "更换机油:机油:机油滤清器");
        CustomerScreens.addOrder(backend, "京A12345", "2026-12-01 10:00:00", "2", "更换刹车片:前刹车片", "四轮定位");
        // This order carries "4" and is expected in neither the last items nor the history, so the
        // last items shown are those of 2026-12-01.
        CustomerScreens.addOrder(backend, "京A12345", "2026-12-05 10:00:00", "4", "洗车");
        CustomerScreens.addOrder(backend, "京B66666", "2026-12-06 10:00:00", "1", "更换轮胎");
        activity = AppStart.launch();
        AppStart.waitFor("home", () -> AppStart.shown(activity) instanceof HomeFragment);
    }

    @After
    public void tearDown() {
        OrderScreens.forget(activity);
        backend.stop();
    }

    @Test
    public void theDetailShowsTheLastItemsAndTheInspectionDateAsSaved() {
        View detail = openCar();
        assertEquals("京A12345", text(detail, R.id.tvPlate));
        assertEquals("大众 朗逸 2019款 1.5L", text(detail, R.id.tvCarModel));
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("1、更换刹车片", "2、四轮定位"), Person.texts(items));

        Person.tap(detail.findViewById(R.id.llInspectLabel));
        CustomerScreens.tapInDialog("确定");
        AppStart.waitFor("the inspection date", () -> (TODAY + "到期").equals(text(detail, R.id.tvInspectTime)));
        assertEquals(TODAY, car.get("valid_car_date"));

        // Going back and opening the car again shows the date comes from what was saved, not from
        // the screen that set it.
        CustomerScreens.back(activity, UserDetailsFragment.class);
        View again = openCarFrom(AppStart.shown(activity).getView());
        AppStart.waitFor("the saved date", () -> (TODAY + "到期").equals(text(again, R.id.tvInspectTime)));
    }

    @Test
    public void switchingTheCarShowsTheOtherOne() {
        View detail = openCar();
        View cars = CustomerScreens.tapTo(activity, detail.findViewById(R.id.tvSwitch), SelectCarFragment.class);
        RecyclerView list = cars.findViewById(R.id.rcSelectCar);
        CustomerScreens.tapRow(list, R.id.tvCarNumber, "京B66666");

        AppStart.waitFor("the detail", () -> AppStart.shown(activity) instanceof CarInfoDetailFragment);
        // detail is the view taken before the switch, so the same screen must now show the other
        // car; the wait lets its load finish.
        AppStart.waitFor("the other car", () -> "京B66666".equals(text(detail, R.id.tvPlate)));
        assertEquals("大众 帕萨特 2020款 330TSI 精英版", text(detail, R.id.tvCarModel));
        assertEquals(Arrays.asList("更换轮胎"), Person.texts(detail.findViewById(R.id.recyclerView)));
    }

    @Test
    public void theInsuranceSavedShowsOnTheDetail() {
        View detail = openCar();
        // rlT1Name and rlTTime fill the insurer and date that show as tvForceCompany and
        // tvForceTime, and rlT2Name fills the one shown as tvBusinessCompany.
        View form = CustomerScreens.tapTo(activity, detail.findViewById(R.id.llInsureLabel), SelecInsuranceFragment.class);
        Person.type(form.findViewById(R.id.etInsurancePeople), "陈六");
        Person.tap(form.findViewById(R.id.rlT1Name));
        CustomerScreens.tapInDialog("平安财险");
        Person.tap(form.findViewById(R.id.rlTTime));
        CustomerScreens.tapInDialog("确定");
        Person.tap(form.findViewById(R.id.rlT2Name));
        CustomerScreens.tapInDialog("中国人保财险");
        AppStart.pause();
        CustomerScreens.tapTo(activity, form.findViewById(R.id.btnConfirm), CarInfoDetailFragment.class);

        AppStart.waitFor("the insurers", () -> "中国人保财险".equals(text(detail, R.id.tvBusinessCompany)));
        assertEquals("平安财险", text(detail, R.id.tvForceCompany));
        assertEquals(TODAY + "到期", text(detail, R.id.tvForceTime));
        assertEquals("平安财险", car.get("insurance_force"));
        assertEquals("中国人保财险", car.get("insurance_company"));
        assertEquals(TODAY, car.get("TCI_expire"));
        // The commercial expiry was not picked: it stays empty.
        assertEquals("", car.get("VCI_expire"));
        assertEquals("陈六", car.get("holder_name"));
    }

    @Test
    public void theServiceHistoryListsTheOrdersOfThePlate() {
        View detail = openCar();
        View history = CustomerScreens.tapTo(activity, detail.findViewById(R.id.tvHistory), WXHistoryFragment.class);
        RecyclerView list = history.findViewById(R.id.rcHistoryCar);
        // Two rows, not three: the 2026-12-05 order is left out of the history, as the end of the
        // test checks.
        AppStart.waitFor("the history", () -> list.getAdapter().getItemCount() == 2);

        // Position 0 holds the newer visit, so the history lists the latest first.
        View last = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("维修", text(last, R.id.tvHistoryFl));
        assertEquals("2026-12-01 10:00:00", text(last, R.id.tvHistoryTime));
        assertEquals("12000KM", text(last, R.id.tvHistoryLine));
        assertEquals(Arrays.asList("1、更换刹车片", "2、四轮定位"), Person.texts(last.findViewById(R.id.rcProjectHistory)));
        assertEquals(Arrays.asList("1、前刹车片", "单价: ￥80.00", "数量: 1"), Person.texts(last.findViewById(R.id.rcPartsHistory)));
        // A person scrolls down to the older visit.
        list.scrollToPosition(1);
        // A RecyclerView makes holders only for rows it has laid out, so the older row can be read
        // only after the scroll takes effect.
        AppStart.waitFor("the older visit", () -> list.findViewHolderForAdapterPosition(1) != null);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2026-11-01 09:00:00", text(first, R.id.tvHistoryTime));
        assertNull(Person.find(list, "洗车"));
    }

    /** From home: the customer's page, their car's row: the car's detail, once loaded. */
    private View openCar() {
        return openCarFrom(CustomerScreens.openCustomer(activity, "Chen Liu"));
    }

    private View openCarFrom(View page) {
        RecyclerView cars = page.findViewById(R.id.recyUserCar);
        // The car rows load after the page shows, so the row is awaited and then looked up again
        // for the tap.
        AppStart.waitFor("the cars", () -> CustomerScreens.row(cars, R.id.tvCarNum, "京A12345") != null);
        View detail = CustomerScreens.tapTo(activity, CustomerScreens.row(cars, R.id.tvCarNum, "京A12345"), CarInfoDetailFragment.class);
        // An empty plate field means the detail has not loaded yet.
        AppStart.waitFor("the car's detail", () -> ((TextView) detail.findViewById(R.id.tvPlate)).length() > 0);
        return detail;
    }

    /**
     * Expects the id to name a TextView on that screen; otherwise the lookup or the cast fails the
     * test.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
