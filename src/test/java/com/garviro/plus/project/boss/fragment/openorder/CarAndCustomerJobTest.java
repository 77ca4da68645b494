/*
 * Covers confirming the car and customer as an order opens, driving the real screens from plate
 * entry against a local backend whose tables the tests seed and then read. After a plate is
 * entered through OrderScreens, the car is either filled by the quick check for one credit, or
 * completed by hand on PerfectCarInfoFragment through completeCar. openCustomer opens the customer
 * dialog from the vehicle screen, and confirmWithMileage finishes on the car's entry sheet.
 * Seeding of quick_check, customer, tmp_user and tmp_car is done before enterPlate, so the screens
 * see it when the plate is looked up.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.LicencePlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.QuickNumGetFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.PerfectCarInfoFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "confirm the car and customer when an order opens", through the real screens: the plate
 * screen, the vehicle screen's quick check or the car completed by hand (its VIN's models), and
 * the customer row (a new customer, one of the store's customers, an edited one).
 */
@RunWith(RobolectricTestRunner.class)
public class CarAndCustomerJobTest {

    protected BackendServer backend;
    protected MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        // Called before start, so whatever it sets on the backend is in place when the app
        // launches.
        OrderScreens.noon(backend);
        activity = OrderScreens.start(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aNewCarCompletedByHandTakesTheCustomerTypedAtThePlate() {
        // The name and mobile typed with the plate are what the new-customer dialog is expected to
        // show later.
        View vehicle = OrderScreens.enterPlate(activity, "粤B12345", "Li Si", "13912345678");
        OrderScreens.look(vehicle, "car-1-vehicle");
        // No quick-check credits: the car is completed by hand.
        AppStart.waitFor("the manual completion", () -> vehicle.findViewById(R.id.carProgressButt).isShown());
        Person.tap(vehicle.findViewById(R.id.carProgressButt));
        View car = completeCar("LSVNV4182K2000009", "大众 朗逸 2019款 1.5L 自动舒适版", "CSS000009");

        // Both conditions must hold: back on the plate screen and showing the chosen model. A
        // stale screen or an old name does not pass.
        AppStart.waitFor("the car", () -> OrderScreens.shown(activity) instanceof LicencePlateFragment
                && "大众 朗逸 2019款 1.5L 自动舒适版".equals(text(vehicle, R.id.carName)));
        Dialog customer = openCustomer(vehicle);
        OrderScreens.look(customer.getWindow().getDecorView(), "car-3-new-customer");
        assertEquals("Li Si", text(customer.getWindow().getDecorView(), R.id.etUserName));
        assertEquals("13912345678", text(customer.getWindow().getDecorView(), R.id.etUserPhone));
        Person.tap(customer.findViewById(R.id.btnConfirm));
        // The customer row shows the name and mobile joined by one space.
        AppStart.waitFor("the customer", () -> "Li Si 13912345678".equals(text(vehicle, R.id.userName)));
        confirmWithMileage(vehicle, "1200");

        Map<String, Object> saved = backend.table("tmp_car").get(0);
        assertEquals("粤B12345", saved.get("car_number"));
        assertEquals("LSVNV4182K2000009", saved.get("vin"));
        assertEquals("CSS000009", saved.get("engine_number"));
        // Only the series word is kept: from "大众 朗逸 2019款 1.5L 自动舒适版" the saved car_type is "朗逸".
        assertEquals("朗逸", saved.get("car_type"));
        Map<String, Object> user = backend.table("tmp_user").get(0);
        assertEquals("Li Si", user.get("store_alias"));
        assertEquals("13912345678", user.get("mobile"));
    }

    @Test
    public void aRegisteredPlateIsFoundByTheQuickCheckForOneCredit() {
        // Two credits are seeded, so a spent credit shows as num going from 2 to 1.
        credits(2);

        View vehicle = OrderScreens.enterPlate(activity, "粤B66666", "", "");
        // The quick check's dialog is found by its tvHasQuery view and arrives filled with the
        // registry's VIN and engine number.
        Dialog found = OrderScreens.dialog("the quick check's car", R.id.tvHasQuery);
        View dialog = found.getWindow().getDecorView();
        OrderScreens.look(dialog, "car-4-quick-check");
        assertEquals("LSVNV4182K2000001", text(dialog, R.id.etVin));
        assertEquals("CSS123456", text(dialog, R.id.etEnginNum));
        RecyclerView models = found.findViewById(R.id.carModelRecyclerview);
        // The tap goes to the row's llItemCarModel view, which is the one that selects a model.
        Person.tap(Person.row(models, "大众 帕萨特 2020款 330TSI 精英版").findViewById(R.id.llItemCarModel));
        Person.tap(found.findViewById(R.id.btnConfirm));

        AppStart.waitFor("the car", () -> "大众 帕萨特 2020款 330TSI 精英版".equals(text(vehicle, R.id.carName)));
        assertEquals(1, backend.table("quick_check").get(0).get("num"));
    }

    @Test
    public void aPlateTheRegistryDoesNotKnowUsesNoCredit() {
        credits(2);

        View vehicle = OrderScreens.enterPlate(activity, "粤B12345", "", "");

        // No registry match: the progress text asks for the model, and the manual button shows.
        AppStart.waitFor("the failed check", () -> "未查询出信息，请完善车型".equals(text(vehicle, R.id.carProgressText)));
        assertTrue(vehicle.findViewById(R.id.carProgressButt).isShown());
        // The failed check leaves the seeded 2 credits untouched.
        assertEquals(2, backend.table("quick_check").get(0).get("num"));
    }

    @Test
    public void aMobileOfTheStoresCustomerIsMergedWithThem() {
        // A store customer with code c1, seeded in the customer table before the plate is entered;
        // its mobile matches the one typed with the plate.
        Map<String, Object> known = new LinkedHashMap<>();
        known.put("store_id", OrderScreens.storeId(backend));
        known.put("user_store_code", "c1");
        known.put("store_alias", "Wang Wu");
        known.put("mobile", "13900001111");
        known.put("sex", "1");
        backend.table("customer").add(known);

        View vehicle = OrderScreens.enterPlate(activity, "粤B12345", "Wang", "13900001111");
        AppStart.waitFor("the manual completion", () -> vehicle.findViewById(R.id.carProgressButt).isShown());
        Person.tap(vehicle.findViewById(R.id.carProgressButt));
        completeCar("LSVNV4182K2000009", "大众 朗逸 2019款 1.5L 自动舒适版", "CSS000009");
        AppStart.waitFor("the car", () -> OrderScreens.shown(activity) instanceof LicencePlateFragment);
        Person.tap(openCustomer(vehicle).findViewById(R.id.btnConfirm));
        // Confirming a mobile that belongs to a store customer raises a merge question showing
        // that customer's name, Wang Wu.
        Dialog merge = OrderScreens.dialog("the merge question", R.id.tvMergeInfo);
        View question = merge.getWindow().getDecorView();
        OrderScreens.look(question, "car-5-merge");
        assertEquals("Wang Wu", text(question, R.id.tvUserName));
        Person.tap(merge.findViewById(R.id.btnConfirm));

        // The row keeps the name typed at the plate, Wang, while the stored customer is the
        // store's c1.
        AppStart.waitFor("the customer", () -> "Wang 13900001111".equals(text(vehicle, R.id.userName)));
        // The store's customer, kept for the order screens.
        Map<String, Object> user = backend.table("tmp_user").get(0);
        assertEquals("c1", user.get("user_store_code"));
        // Exactly one tmp_user row: the merge reuses the store's customer and adds no second row.
        assertEquals(1, backend.table("tmp_user").size());
    }

    @Test
    public void aReturningCarsCustomerIsEdited() {
        // The returned map is the very one put in the backend table, so the later assertion on it
        // sees an edit the backend makes in place.
        Map<String, Object> user = returningCarsCustomer();

        View vehicle = OrderScreens.enterPlate(activity, "粤B12345", "", "");
        AppStart.waitFor("the customer", () -> "Chen 13911112222".equals(text(vehicle, R.id.userName)));
        Dialog dialog = openCustomer(vehicle);
        OrderScreens.look(dialog.getWindow().getDecorView(), "car-6-customer");
        // This dialog's name field is edtUserName, not the etUserName of the new-customer dialog.
        Person.type(dialog.findViewById(R.id.edtUserName), "Chen Ming");
        Person.tap(dialog.findViewById(R.id.btnConfirm));

        AppStart.waitFor("the edited customer", () -> "Chen Ming 13911112222".equals(text(vehicle, R.id.userName)));
        assertEquals("Chen Ming", user.get("store_alias"));
    }

    @Test
    public void aReturningCarsCustomerEditTheServerRefusesKeepsTheOldName() {
        returningCarsCustomer();
        // Only the save is refused. The dialog still closes, the row must keep the old name, and
        // the server's message shows as the latest toast.
        backend.route("/order/save_customer", (p, staff) -> new BackendServer.Reply("400", "客户姓名不能修改", ""));

        View vehicle = OrderScreens.enterPlate(activity, "粤B12345", "", "");
        AppStart.waitFor("the customer", () -> "Chen 13911112222".equals(text(vehicle, R.id.userName)));
        Dialog dialog = openCustomer(vehicle);
        Person.type(dialog.findViewById(R.id.edtUserName), "Chen Ming");
        Person.tap(dialog.findViewById(R.id.btnConfirm));

        AppStart.waitFor("the dialog closed", () -> !dialog.isShowing());
        assertEquals("Chen 13911112222", text(vehicle, R.id.userName));
        assertEquals("客户姓名不能修改", ShadowToast.getTextOfLatestToast());
    }

    /** The store's customer Chen (13911112222) and their car 粤B12345, saved before; answers Chen. */
    private Map<String, Object> returningCarsCustomer() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("store_id", OrderScreens.storeId(backend));
        user.put("tmp_user_id", 1);
        user.put("store_alias", "Chen");
        user.put("mobile", "13911112222");
        user.put("sex", "1");
        backend.table("tmp_user").add(user);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", OrderScreens.storeId(backend));
        car.put("tmp_car_id", "1");
        car.put("car_number", "粤B12345");
        car.put("plate_color", "blue");
        car.put("car_brand", "大众");
        car.put("car_type", "朗逸");
        car.put("cars_spec", "2019款 1.5L");
        car.put("engine_number", "E123");
        // The car row carries the same tmp_user_id, 1, as the user row, which ties Chen to plate
        // 粤B12345.
        car.put("tmp_user_id", 1);
        backend.table("tmp_car").add(car);
        return user;
    }

    @Test
    public void withNoCreditsLeftTheWaysToGetThemAreListed() {
        // No credits are seeded in this test, so quick_check holds no row for the store.
        View quotation = OrderScreens.quotation(activity, backend, "粤B12345");
        Person.tap(quotation.findViewById(R.id.llBack));
        AppStart.waitFor("the entry sheet", () -> OrderScreens.shown(activity) instanceof MarketThreadFragment);
        AppStart.pause();
        // A returning car's sheet offers the quick order, which needs a credit.
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.quickOrderButton));
        AppStart.waitFor("the ways to get credits", () -> OrderScreens.shown(activity) instanceof QuickNumGetFragment);
        View ways = OrderScreens.shown(activity).getView();
        RecyclerView list = ways.findViewById(R.id.quickList);
        AppStart.waitFor("the ways", () -> Person.row(list, "去分享") != null);
        OrderScreens.look(ways, "car-7-credits");
        // The share way promises three credits a day, and 去购买 is the other way offered.
        assertTrue(Person.texts(ways).contains("分享小程序给好友,每日可获得 3 次闪查车。"));
        assertTrue(Person.texts(ways).contains("去购买"));
        // The store is certified: certifying is no way to get more.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The store's quick-check credits. */
    private void credits(int num) {
        // Each call adds one quick_check row for the store with the given num.
        Map<String, Object> credits = new LinkedHashMap<>();
        credits.put("store_id", OrderScreens.storeId(backend));
        credits.put("num", num);
        backend.table("quick_check").add(credits);
    }

    /** On the car's data screen: the VIN typed, one of its models chosen, the engine number typed, confirmed. */
    private View completeCar(String vin, String model, String engine) {
        // The VIN must be typed before a model is picked, since the listed models are the VIN's.
        // The engine number follows, and confirm comes last.
        AppStart.waitFor("the car's data", () -> OrderScreens.shown(activity) instanceof PerfectCarInfoFragment);
        View car = OrderScreens.shown(activity).getView();
        Person.type(car.findViewById(R.id.etVin), vin);
        RecyclerView models = car.findViewById(R.id.carModelRecyclerview);
        AppStart.waitFor("the VIN's models", () -> Person.row(models, model) != null);
        Person.tap(Person.row(models, model).findViewById(R.id.llItemCarModel));
        Person.type(car.findViewById(R.id.etEnginNum), engine);
        OrderScreens.look(car, "car-2-data");
        AppStart.pause();
        Person.tap(car.findViewById(R.id.btnConfirm));
        return car;
    }

    /** Taps the vehicle screen's customer row; answers its dialog. */
    private static Dialog openCustomer(View vehicle) {
        // The pause lets the previous screen change finish before the customer row is tapped.
        AppStart.pause();
        Person.tap(vehicle.findViewById(R.id.userLayout));
        // Found by btnConfirm, which both the new-customer and the edit dialogs have.
        return OrderScreens.dialog("the customer's dialog", R.id.btnConfirm);
    }

    /** Types the mileage and confirms the vehicle; the car's entry sheet opens. */
    private void confirmWithMileage(View vehicle, String km) {
        // The mileage is typed first; car_notarize then confirms the vehicle and opens the entry
        // sheet.
        Person.type(vehicle.findViewById(R.id.carKm), km);
        AppStart.pause();
        Person.tap(vehicle.findViewById(R.id.car_notarize));
        AppStart.waitFor("the car's entry sheet", () -> OrderScreens.shown(activity) instanceof MarketThreadFragment);
    }

    /**
     * Casts the found view to TextView, so the id must name one, and answers its text as a String.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCustomColourTappedAgainAfterARedIsTheCarsColour() {
        View vehicle = OrderScreens.enterPlate(activity, "粤B12345", "Li Si", "13912345678");
        AppStart.waitFor("the manual completion", () -> vehicle.findViewById(R.id.carProgressButt).isShown());
        Person.tap(vehicle.findViewById(R.id.carProgressButt));
        AppStart.waitFor("the car's data", () -> OrderScreens.shown(activity) instanceof PerfectCarInfoFragment);
        View data = OrderScreens.shown(activity).getView();
        // Custom colour typed, then red tapped, then the custom field tapped again. The saved
        // car_body_color is expected to be the custom 香槟金, not red.
        Person.type(data.findViewById(R.id.etCustomColor), "香槟金");
        Person.tap(data.findViewById(R.id.tvCarColorRed));
        Person.tap(data.findViewById(R.id.etCustomColor));
        completeCar("LSVNV4182K2000009", "大众 朗逸 2019款 1.5L 自动舒适版", "CSS000009");

        AppStart.waitFor("the car", () -> OrderScreens.shown(activity) instanceof LicencePlateFragment
                && "大众 朗逸 2019款 1.5L 自动舒适版".equals(text(vehicle, R.id.carName)));
        Dialog customer = openCustomer(vehicle);
        Person.tap(customer.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the customer", () -> "Li Si 13912345678".equals(text(vehicle, R.id.userName)));
        confirmWithMileage(vehicle, "1200");
        assertEquals("香槟金", backend.table("tmp_car").get(0).get("car_body_color"));
    }
}
