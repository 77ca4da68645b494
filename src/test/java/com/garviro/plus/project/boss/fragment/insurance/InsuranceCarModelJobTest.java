/*
 * Runs one Robolectric scenario against a freshly started backend that has a saved login, a 10:00
 * clock and the last policy of PLATE. The test goes from the renewal screen to the covers and then
 * into the car check. It waits for the brand tab's list, slides to the VIN tab, picks a model and
 * confirms it, then reads the covers screen and the owner screen. The covers view is kept before
 * leaving, so its texts can be read again after the check returns to it. child and find reach the
 * check's nested tab fragments by class through its child fragment manager.
 */
package com.garviro.plus.project.boss.fragment.insurance;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.insurance.fragment.CarBrandSelectFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.CarVinSelectFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.PrivyInfoFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.SelectInsuranceTypeFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.TakePriceCarTypeFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The job "choose the car model for a quote": from the covers of a quote, the car check lists the
 * models of the car's brand and, on its VIN tab, those of the VIN's maker; the model chosen shows on
 * the covers, and the owner's phone goes on to the owner's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsuranceCarModelJobTest {

    /**
     * The same plate seeds the policy and is typed on the renewal screen, so the lookup finds the
     * seeded policy.
     */
    private static final String PLATE = "粤A12345";

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Everything is seeded before the activity is launched, so the data is in place when the
        // screens first load it.
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        InsuranceScreens.morning(backend);
        InsuranceScreens.policy(backend, PLATE, "陈车主");
        activity = AppStart.launch();
    }

    @After
    public void tearDown() {
        backend.stop();
        // In JUnit 4 @After still runs when setUp throws, and activity stays null if that happens
        // before the launch.
        if (activity != null) OrderScreens.forget(activity);
    }

    @Test
    public void theModelChosenByVinShowsOnTheCoversAndTheOwnersPhoneGoesOn() {
        InsuranceScreens.renewal(activity, PLATE);
        InsuranceScreens.tap(activity, R.id.start_take_price);
        AppStart.waitFor("the covers", () -> AppStart.shown(activity) instanceof SelectInsuranceTypeFragment);
        // The covers view read here is the one checked after the car check returns to the covers
        // screen.
        View covers = AppStart.shown(activity).getView();
        InsuranceScreens.tap(activity, R.id.re_center_next);

        AppStart.waitFor("the car check", () -> AppStart.shown(activity) instanceof TakePriceCarTypeFragment);
        TakePriceCarTypeFragment check = (TakePriceCarTypeFragment) AppStart.shown(activity);
        // child waits until the brand tab's fragment exists and has a view, so the list lookup
        // never sees a null view.
        RecyclerView byBrand = child(check, CarBrandSelectFragment.class).findViewById(R.id.contents);
        // The brand tab lists the manual variant. The VIN tab is then checked for the automatic
        // one, so the two lists can be told apart.
        AppStart.waitFor("the brand's models", () -> InsuranceScreens.row(byBrand, R.id.title, "大众朗逸 1.6L 手动舒适版") != null);
        InsuranceScreens.look(activity, "car-by-brand");
        AppStart.pause();
        // The VIN tab is found by its shown text, not by an id.
        Person.tap(Person.find(check.getView(), "按车架号校验"));

        View vinPage = child(check, CarVinSelectFragment.class);
        // The VIN page sits inside the check and slides in. Each poll draws a frame so the slide
        // moves on, and the page counts as shown only once its visible rectangle starts at the
        // screen's left edge.
        AppStart.waitFor("the VIN page on screen", () -> {
            InsuranceScreens.draw(activity);
            android.graphics.Rect shown = new android.graphics.Rect();
            return vinPage.getGlobalVisibleRect(shown) && shown.left == 0;
        });
        RecyclerView byVin = vinPage.findViewById(R.id.contents);
        // Choosing the automatic variant here shows that the value reaching the covers came from
        // the VIN tab, not from the brand tab.
        InsuranceScreens.clickRow(byVin, R.id.title, "大众朗逸 1.6L 自动舒适版");
        InsuranceScreens.look(activity, "car-by-vin");
        AppStart.pause();
        // Confirming on the VIN page is what sends the chosen model back to the covers.
        Person.tap(vinPage.findViewById(R.id.create_add));

        AppStart.waitFor("the covers again", () -> AppStart.shown(activity) instanceof SelectInsuranceTypeFragment);
        assertEquals("大众朗逸 1.6L 自动舒适版", InsuranceScreens.text(covers, R.id.text_car));
        // The covers show both the chosen model's name and its type code.
        assertEquals("SVW71612GJ", InsuranceScreens.text(covers, R.id.text_car_type));
        InsuranceScreens.tap(activity, R.id.next);

        AppStart.waitFor("the owner", () -> AppStart.shown(activity) instanceof PrivyInfoFragment);
        // The phone number expected here is the mobile that InsuranceScreens.policy stores for the
        // owner.
        assertEquals("13911112222", ((EditText) AppStart.shown(activity).getView().findViewById(R.id.editTel)).getText().toString());
    }

    /**
     * Returns the view of the first child fragment of the given class. It waits until find returns
     * that fragment and its view is not null.
     */
    private static View child(TakePriceCarTypeFragment check, Class<?> type) {
        AppStart.waitFor(type.getSimpleName(), () -> find(check, type) != null && find(check, type).getView() != null);
        return find(check, type).getView();
    }

    /**
     * Searches only the check's direct child fragments and returns the first one of the class, or
     * null when none is attached yet.
     */
    private static Fragment find(TakePriceCarTypeFragment check, Class<?> type) {
        for (Fragment f : check.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
}
