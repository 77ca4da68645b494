/*
 * Drives opening a repair order from a typed plate, one scenario per backend state. The states are
 * an unknown plate, a car saved before with no customer, a returning car with a customer, a
 * returning car with a settled earlier order, and a plate whose order is still in the shop. Each
 * test seeds the backend's tables through savedCar, pendingOrder or its own maps. It then walks
 * the screens with the OrderScreens helpers and checks either the screen it reached or the order
 * the backend stored. setUp launches the app at home against a fresh backend, and tearDown stops
 * it and unregisters the screens from the event bus.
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
import com.garviro.plus.project.boss.fragment.left.BJFinishOrderFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeTowFragmentTest;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewQuotationFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.RepairRatetFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.WorkOrderFragment;
import com.garviro.plus.project.boss.fragment.preview.HomeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "start an order from a plate", through the real screens: home's open-order entry, the
 * repair choice, the plate camera where the user chooses to type the plate, the plate screen's
 * lookup, and the vehicle and customer screen for the plate.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenOrderJobTest {

    /**
     * Seven characters, the length after which plateScreen expects the lookup to have answered.
     */
    private static final String PLATE = "粤B12345";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        activity = OrderScreens.start(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aNewPlateTypedAtTheCameraLeadsToTheVehicleAndCustomerScreen() {
        // No car is seeded, so the lookup finds nothing and the vehicle screen opens for a new
        // car.
        View vehicle = enterPlate(PLATE);

        // The typed plate is carried into the vehicle screen's plate field.
        assertEquals(PLATE, ((TextView) vehicle.findViewById(R.id.edtCarNumber)).getText().toString());
        // With no quick-check credits the car is completed by hand (or waits for service hours).
        AppStart.waitFor("the vehicle's state", () ->
                vehicle.findViewById(R.id.carProgressButt).getVisibility() == View.VISIBLE
                        || vehicle.findViewById(R.id.quickTime).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCarTheStoreSavedBeforeShowsWithItsModel() {
        // Seeded without a customer, so only the car's brand, model and spec come back.
        savedCar(null);

        View vehicle = enterPlate(PLATE);

        // The car name joins brand, model and spec with single spaces.
        assertEquals("大众 朗逸 2019款 1.5L", ((TextView) vehicle.findViewById(R.id.carName)).getText().toString());
    }

    @Test
    public void aReturningCarsRepairQuotationWithAProjectOpensAnOrderTheShopLists() {
        // A customer id makes this a returning car; the customer record below uses the same
        // tmp_user_id 1.
        savedCar("1");
        // Its customer, from that visit.
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("store_id", OrderScreens.storeId(backend));
        customer.put("tmp_user_id", 1);
        customer.put("store_alias", "Chen");
        customer.put("mobile", "13911112222");
        customer.put("sex", "1");
        backend.table("tmp_user").add(customer);

        View vehicle = OrderScreens.enterPlate(activity, PLATE, "", "");
        // Checked on the stored order below as repair_mileage.
        Person.type(vehicle.findViewById(R.id.carKm), "52000");
        AppStart.pause();
        Person.tap(vehicle.findViewById(R.id.car_notarize));
        AppStart.waitFor("the car's entry sheet", () -> OrderScreens.shown(activity) instanceof MarketThreadFragment);
        View sheet = OrderScreens.shown(activity).getView();
        // The repair count stays empty until the sheet's data arrives, so its length marks the
        // load.
        AppStart.waitFor("the entry sheet's data", () -> ((TextView) sheet.findViewById(R.id.repairCountText)).length() > 0);
        OrderScreens.look(sheet, "open-1-sheet");
        // A returning car's sheet is in quick mode: its selections go to a new quotation.
        Person.tap(sheet.findViewById(R.id.submitButton));
        AppStart.waitFor("the quotation", () -> OrderScreens.shown(activity) instanceof NewQuotationFragment);
        View quotation = OrderScreens.shown(activity).getView();
        OrderScreens.look(quotation, "open-2-quotation");
        // A project found by search, with a part found for it.
        Person.tap(quotation.findViewById(R.id.tvAddBtn));
        AppStart.waitFor("the projects", () -> OrderScreens.shown(activity) instanceof AddSomethingHomeFragment);
        View projects = OrderScreens.shown(activity).getView();
        Person.type(projects.findViewById(R.id.searchEdit), "刹车片");
        RecyclerView found = projects.findViewById(R.id.recommendList);
        AppStart.waitFor("the projects found", () -> Person.row(found, "更换刹车片") != null);
        OrderScreens.look(projects, "open-3-projects");
        Person.tap(Person.row(found, "更换刹车片"));
        // Choosing a project opens the list of its parts.
        AppStart.waitFor("the project's parts", () -> OrderScreens.shown(activity) instanceof AddSomethingHomeTowFragmentTest);
        View parts = OrderScreens.shown(activity).getView();
        RecyclerView partsFound = parts.findViewById(R.id.noSelectData);
        AppStart.waitFor("the parts found", () -> Person.row(partsFound, "前刹车片") != null);
        OrderScreens.look(parts, "open-4-parts");
        Person.tap(Person.row(partsFound, "前刹车片"));
        // The wait's text appears on the parts screen once a part is chosen.
        AppStart.waitFor("the part chosen", () -> Person.texts(parts).contains("已选配件"));
        AppStart.pause();
        OrderScreens.look(parts, "open-5-part-chosen");
        Person.tap(parts.findViewById(R.id.next));
        // Back on the quotation, the project shows numbered first with its part under it.
        AppStart.waitFor("the quotation with the project", () -> OrderScreens.shown(activity) instanceof NewQuotationFragment
                && Person.texts(quotation).contains("1、更换刹车片") && Person.texts(quotation).contains("前刹车片"));
        AppStart.pause();
        OrderScreens.look(quotation, "open-6-quotation-project");
        // The first quotation with items tells how to change or delete them.
        Person.tap(quotation.findViewById(R.id.tvConfirm));
        // btnConfirm submits the quotation, and the wait then watches the backend's order table
        // rather than the screen.
        Person.tap(quotation.findViewById(R.id.btnConfirm));
        AppStart.waitFor("the order", () -> !backend.table("order").isEmpty());

        // The only order stored is the new one, at index 0.
        Map<String, Object> order = backend.table("order").get(0);
        assertEquals(PLATE, order.get("car_number"));
        // Type 7 and status 0 match what pendingOrder seeds for an order still in the shop.
        assertEquals("7", order.get("type"));
        assertEquals("0", order.get("status"));
        // The alias comes from the seeded customer, since none was typed on the plate screen.
        assertEquals("Chen", order.get("store_alias"));
        assertEquals("52000", order.get("repair_mileage"));
        // sub holds the projects, each with its parts; the first project and its first part are
        // the ones chosen above.
        Map<?, ?> project = (Map<?, ?>) ((List<?>) order.get("sub")).get(0);
        assertEquals("更换刹车片", project.get("subject"));
        assertEquals("前刹车片", ((Map<?, ?>) ((List<?>) project.get("parts")).get(0)).get("cname"));
        // The order is done; back to the work station, whose in-shop list shows it.
        AppStart.waitFor("the order's done page", () -> OrderScreens.shown(activity) instanceof BJFinishOrderFragment);
        View done = OrderScreens.shown(activity).getView();
        // The QR image is set after the page opens, so the wait checks for its drawable.
        AppStart.waitFor("the order's QR code", () -> ((android.widget.ImageView) done.findViewById(R.id.ivFinishCode)).getDrawable() != null);
        AppStart.pause();
        OrderScreens.look(done, "open-7-done");
        // Shared to WeChat (not installed here), the page stays.
        Person.tap(done.findViewById(R.id.llFen));
        assertEquals(BJFinishOrderFragment.class, OrderScreens.shown(activity).getClass());
        AppStart.pause();
        // toWork goes home, and home's in-shop list must then hold the new order's plate.
        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.toWork));
        AppStart.waitFor("home", () -> OrderScreens.shown(activity) instanceof HomeFragment);
        AppStart.waitFor("the order in the shop's list", () -> Person.texts(OrderScreens.shown(activity).getView()).contains(PLATE));
    }

    @Test
    public void anItemOfTheCarsEarlierOrderIsReworked() {
        // The same returning car and customer as the previous test.
        savedCar("1");
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("store_id", OrderScreens.storeId(backend));
        customer.put("tmp_user_id", 1);
        customer.put("store_alias", "Chen");
        customer.put("mobile", "13911112222");
        customer.put("sex", "1");
        backend.table("tmp_user").add(customer);
        Map<String, Object> earlier = OrderScreens.pendingOrder(backend, PLATE);
        // Status 1 with an out time, unlike the status 0 of an order in the shop, makes this a
        // past visit rather than an open order.
        earlier.put("status", "1");
        earlier.put("out_time", "2026-11-20 16:00:00");

        View vehicle = enterPlate(PLATE);
        Person.type(vehicle.findViewById(R.id.carKm), "53000");
        AppStart.pause();
        Person.tap(vehicle.findViewById(R.id.car_notarize));
        // With a past visit, confirming the vehicle first asks about the repair history in a
        // dialog.
        Dialog question = OrderScreens.dialog("the repair history's question", R.id.wallet_dialog_confirm);
        OrderScreens.look(question.getWindow().getDecorView(), "open-8-history");
        Person.tap(question.findViewById(R.id.wallet_dialog_confirm));
        AppStart.waitFor("the repair history", () -> OrderScreens.shown(activity) instanceof RepairRatetFragment);
        View history = OrderScreens.shown(activity).getView();
        RecyclerView visits = history.findViewById(R.id.repair_list);
        AppStart.waitFor("the earlier items", () -> Person.texts(visits).contains("更换刹车片"));
        // The visit line shows the date part of the earlier order's out time.
        assertTrue(Person.texts(visits).contains("2026-11-20 到店"));
        // Marks the earlier item for rework; repair_yes then carries it to the entry sheet.
        Person.tap(Person.find(visits, "返修"));
        OrderScreens.look(history, "open-9-rework");
        Person.tap(history.findViewById(R.id.repair_yes));
        AppStart.waitFor("the car's entry sheet", () -> OrderScreens.shown(activity) instanceof MarketThreadFragment);
        View sheet = OrderScreens.shown(activity).getView();
        AppStart.waitFor("the entry sheet's data", () -> ((TextView) sheet.findViewById(R.id.repairCountText)).length() > 0);
        AppStart.pause();
        Person.tap(sheet.findViewById(R.id.submitButton));
        AppStart.waitFor("the quotation", () -> OrderScreens.shown(activity) instanceof NewQuotationFragment);
        View quotation = OrderScreens.shown(activity).getView();
        // The reworked project is already listed first on the new quotation, so no project is
        // searched.
        OrderScreens.backOnQuotation(activity, quotation, "1、更换刹车片");
        OrderScreens.look(quotation, "open-10-rework-quotation");
        Person.tap(quotation.findViewById(R.id.btnConfirm));
        // The earlier order sits at index 0, so a second order means the submit was stored.
        AppStart.waitFor("the order", () -> backend.table("order").size() > 1);

        Map<?, ?> project = (Map<?, ?>) ((List<?>) backend.table("order").get(1).get("sub")).get(0);
        assertEquals("更换刹车片", project.get("subject"));
        // The nature is the rework label chosen on the history screen, not the value pendingOrder
        // seeds.
        assertEquals("返修", project.get("sub_nature"));
    }

    @Test
    public void aPlateWithAnOrderInTheShopLeadsToThatOrder() {
        savedCar(null);
        // A status 0 order for the same plate sends Next to the car's orders instead of the
        // vehicle screen.
        OrderScreens.pendingOrder(backend, PLATE);

        // plateScreen stops before Next, where enterPlate would wait for the vehicle screen.
        View screen = OrderScreens.plateScreen(activity, PLATE);
        Person.tap(screen.findViewById(R.id.btnNext));
        AppStart.waitFor("the car's orders", () -> OrderScreens.shown(activity) instanceof WorkOrderFragment);
        View orders = OrderScreens.shown(activity).getView();
        AppStart.waitFor("its repair order", () -> orders.findViewById(R.id.orderLayout).isShown());
        OrderScreens.look(orders, "open-11-orders");
        // pendingOrder seeds a single project, which the list shows as a count.
        assertTrue(Person.texts(orders).contains("1种"));
        // Another order can still be added alongside the one in the shop.
        assertTrue(orders.findViewById(R.id.addOtherOrder).isShown());
        AppStart.pause();
        Person.tap(orders.findViewById(R.id.orderDetail));
        AppStart.waitFor("the repair order", () -> OrderScreens.shown(activity) instanceof NewWorkOrderDetailFragment);
    }

    /** The car as the vehicle screen saved it at an earlier visit (/order/create_tmpcar). */
    private void savedCar(Object customerId) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", OrderScreens.storeId(backend));
        car.put("tmp_car_id", "1");
        car.put("car_number", PLATE);
        car.put("plate_color", "blue");
        car.put("car_brand", "大众");
        car.put("car_type", "朗逸");
        car.put("cars_spec", "2019款 1.5L");
        car.put("engine_number", "E123");
        // Any non-null customerId stores tmp_user_id 1, the id the tests' customer records use;
        // the value passed is never stored.
        if (customerId != null) car.put("tmp_user_id", 1);
        backend.table("tmp_car").add(car);
    }

    private View enterPlate(String plate) {
        // Empty name and mobile, so enterPlate types neither.
        return OrderScreens.enterPlate(activity, plate, "", "");
    }
}
