/*
 * Walks the VIN inquiry flow across the workshop's screens, then checks the parts_inquiry row the
 * backend stored and the parts_share row written when sharing. The test moves forward only by
 * tapping views and waiting: tapRow waits for a row by its text and taps it or one of its child
 * views, waitShown polls until a given fragment class is the one displayed, and text reads a
 * TextView by id. The overview fragment opened at the start is kept and reread at the end for its
 * inquiry count, and the success screen returned by the send tap is used for sharing.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.CreateAccessoriesPriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.EditTakePriceNeedFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.SureAcInfoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.SureTypeFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.EditorTakePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.SelectCityFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.SelectCityLastFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.SelectCityNextFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.TakePriceSuccessFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.TakePriceSureFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "ask suppliers for a parts quote by VIN", through the real screens: from the parts
 * workshop, the VIN; the car model it decodes to; a part searched by name and picked from the
 * catalogue; the delivery terms; sent. The inquiry is stored and the overview counts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuoteJobTest {

    /**
     * Used both as typed input and as the expected value on the editor screen and in the stored
     * inquiry.
     */
    private static final String VIN = "LSVAU2180N2183294";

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
    public void anInquiryForAPartIsSentByVin() {
        // This overview instance is kept for the whole test and reread after the send, so its
        // take_price count has to refresh in this same fragment.
        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        CreateAccessoriesPriceFragment create = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.go_shaop), CreateAccessoriesPriceFragment.class);
        // The first time, the inquiry rights show in a popup; a person reads them and puts it away.
        PopupWindow rights = PartsScreens.latestPopup();
        // The popup reference is taken once, right after the create screen opens; the wait then
        // only polls whether that popup is showing with the rights text.
        AppStart.waitFor("the inquiry rights", () -> rights != null && rights.isShowing()
                && PartsScreens.has(rights.getContentView(), "免费询价"));
        AppStart.pause();
        Person.tap(rights.getContentView().findViewById(R.id.sure_text));
        // Tapping sure_text has to dismiss the popup at once, before the VIN is typed.
        assertFalse(rights.isShowing());

        // The VIN's 17th character leads to the car models it decodes to.
        Person.type(create.getView().findViewById(R.id.edit_contents), VIN);
        // No tap leads here: typing the VIN alone moves the app to the model list, which waitShown
        // waits for.
        SureTypeFragment models = waitShown(SureTypeFragment.class);
        RecyclerView modelList = models.getView().findViewById(R.id.select_contents);
        // Taps the row's re_item child rather than the row itself; sure then confirms the chosen
        // model and opens the editor.
        tapRow(modelList, "帕萨特", R.id.re_item);
        EditorTakePriceFragment editor = PartsScreens.tapTo(activity, models.getView().findViewById(R.id.sure),
                EditorTakePriceFragment.class);
        assertEquals("VIN：" + VIN, text(editor.getView(), R.id.text_vin));

        // A part: searched by name, picked in the catalogue, confirmed with its OE number.
        SureAcInfoFragment search = PartsScreens.tapTo(activity, editor.getView().findViewById(R.id.re_nei),
                SureAcInfoFragment.class);
        Person.type(search.getView().findViewById(R.id.edit_contents), "刹车片");
        // Search results appear after typing, so tapRow waits for the named result before tapping
        // its name view, which opens the catalogue.
        tapRow(search.getView().findViewById(R.id.contents), "前刹车片", R.id.name_ac_ibfor);
        EditTakePriceNeedFragment catalogue = waitShown(EditTakePriceNeedFragment.class);
        tapRow(catalogue.getView().findViewById(R.id.contents), "3QD698151", R.id.re_re);
        // Tapping the OE row opens a Dialog, not a fragment, so Robolectric's ShadowDialog is
        // polled until the latest dialog is showing; its first field comes pre-filled with the OE
        // number.
        AppStart.waitFor("the part's dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog part = ShadowDialog.getLatestDialog();
        assertEquals("3QD698151", ((EditText) part.findViewById(R.id.re_one)).getText().toString());
        Person.type(part.findViewById(R.id.re_two), "左右两侧");
        AppStart.pause();
        Person.tap(part.findViewById(R.id.pop_sure));
        // After pop_sure the editor is shown again; the part list is read from the editor fragment
        // kept earlier, so that same instance has to be the one returning.
        waitShown(EditorTakePriceFragment.class);
        RecyclerView parts = editor.getView().findViewById(R.id.contents);
        AppStart.waitFor("the part in the inquiry", () -> PartsScreens.row(parts, "前刹车片") != null);

        // The delivery terms, then sent.
        TakePriceSureFragment terms = PartsScreens.tapTo(activity, editor.getView().findViewById(R.id.next_text),
                TakePriceSureFragment.class);
        View form = terms.getView();
        Person.type(form.findViewById(R.id.re_take), "Zhang San");
        Person.type(form.findViewById(R.id.re_tel), "13800000000");
        Person.type(form.findViewById(R.id.re_cvb), "急用");
        SelectCityFragment provinces = PartsScreens.tapTo(activity, form.findViewById(R.id.re_rm), SelectCityFragment.class);
        // Id 0 tells tapRow to tap the whole row; the province, city and district rows are tapped
        // this way.
        tapRow(provinces.getView().findViewById(R.id.contents), "广东省", 0);
        tapRow(waitShown(SelectCityNextFragment.class).getView().findViewById(R.id.contents), "深圳市", 0);
        tapRow(waitShown(SelectCityLastFragment.class).getView().findViewById(R.id.contents), "南山区", 0);
        waitShown(TakePriceSureFragment.class);
        // The three picks are joined into one string in edit_address, the same value later
        // expected as receive_area.
        assertEquals("广东省深圳市南山区", text(form, R.id.edit_address));
        TakePriceSuccessFragment sent = PartsScreens.tapTo(activity, form.findViewById(R.id.sure),
                TakePriceSuccessFragment.class);

        // tapTo returns once the success screen shows, and by then exactly one inquiry row must
        // exist; its parts field is a list of maps, one per part, read by the name and oe keys.
        assertEquals(1, backend.table("parts_inquiry").size());
        Map<String, Object> inquiry = backend.table("parts_inquiry").get(0);
        assertEquals(VIN, inquiry.get("vin"));
        assertEquals("帕萨特", inquiry.get("car_type"));
        assertEquals("广东省深圳市南山区", inquiry.get("receive_area"));
        List<?> asked = (List<?>) inquiry.get("parts");
        assertEquals(1, asked.size());
        assertEquals("前刹车片", ((Map<?, ?>) asked.get(0)).get("name"));
        assertEquals("3QD698151", ((Map<?, ?>) asked.get(0)).get("oe"));
        // The overview counts the new inquiry.
        AppStart.waitFor("the inquiry counted", () -> text(overview.getView(), R.id.take_price).equals("1"));

        // The inquiry is shared to WeChat from the success screen.
        AppStart.pause();
        Person.tap(sent.getView().findViewById(R.id.fenxiang_takeprice));
        // Sharing is checked only through the backend: one parts_share row carrying the same
        // inquiry_code as the stored inquiry.
        AppStart.waitFor("the inquiry shared", () -> backend.table("parts_share").size() == 1);
        assertEquals(inquiry.get("inquiry_code"), backend.table("parts_share").get(0).get("inquiry_code"));
    }

    /** Waits for a row showing this text and taps it (or its view of this id). */
    private void tapRow(RecyclerView list, String text, int id) {
        AppStart.waitFor(text, () -> PartsScreens.row(list, text) != null);
        AppStart.pause();
        View row = PartsScreens.row(list, text);
        // 0 is the marker for the row itself; any other id is looked up inside the row, and the
        // row itself is found again after the pause.
        Person.tap(id == 0 ? row : row.findViewById(id));
    }

    /**
     * Polls until the displayed screen is an instance of the class and returns it cast; isInstance
     * is false for null, so the wait cannot end on an empty screen.
     */
    private <T> T waitShown(Class<T> screen) {
        AppStart.waitFor(screen.getSimpleName(), () -> screen.isInstance(AppStart.shown(activity)));
        return screen.cast(AppStart.shown(activity));
    }

    /**
     * Casts the found view to TextView and returns its text as a String, for equals checks; an id
     * that is not a TextView throws ClassCastException.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
