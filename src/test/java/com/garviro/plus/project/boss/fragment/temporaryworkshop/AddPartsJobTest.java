/*
 * Drives the workshop's parts-inquiry screens against a BackendServer that
 * PartsScreens.sentInquiry seeds with one inquiry waiting for quotes. openCataloguePart goes from
 * the workshop overview through my inquiries, the inquiry's details, its editor, the part search
 * and the catalogue to the part's dialog, and keeps the editor in a field. sendWithPart then
 * confirms the dialog, waits for the editor again, and goes through the terms screen to the
 * success screen. The tests call the two helpers in that order and afterwards read the parts list
 * from the inquiry map that sentInquiry returned.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.EditTakePriceNeedFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.SureAcInfoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.EditorTakePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.MyTakePriceFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.TakePriceDetailsFragment;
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
 * The job "add parts to an inquiry", through the real screens: from my inquiries, an inquiry no
 * supplier has answered yet; its details; a part added from the catalogue; the inquiry sent again
 * on its own terms. The inquiry then asks for both parts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddPartsJobTest {

    private BackendServer backend;
    private MainActivity activity;
    /**
     * Set by openCataloguePart and read by sendWithPart, so in each test the first must run before
     * the second.
     */
    private EditorTakePriceFragment editor;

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
    public void aPartIsAddedToAnInquiry() {
        // The inquiry id XJ3001 determines its first part's id, XJ3001-1 in the checks below.
        Map<String, Object> inquiry = PartsScreens.sentInquiry(backend, "XJ3001", "前刹车片");

        // The part asked for is listed; another is added from the catalogue.
        Dialog part = openCataloguePart();
        AppStart.pause();
        sendWithPart(part);

        // Read from the map that sentInquiry returned, after the inquiry was sent again.
        List<?> asked = (List<?>) inquiry.get("parts");
        assertEquals(2, asked.size());
        // The part asked for at first stays first, and the catalogue part follows it.
        assertEquals("XJ3001-1", ((Map<?, ?>) asked.get(0)).get("id"));
        assertEquals("机油滤清器", ((Map<?, ?>) asked.get(1)).get("name"));
        assertEquals("06L115562", ((Map<?, ?>) asked.get(1)).get("oe"));
        // Sending again left a single inquiry row rather than adding another.
        assertEquals(1, backend.table("parts_inquiry").size());
    }

    @Test
    public void aPartWhoseQuantityWasClearedIsAddedOnce() {
        Map<String, Object> inquiry = PartsScreens.sentInquiry(backend, "XJ3002", "前刹车片");
        Dialog part = openCataloguePart();

        // The quantity cleared, then one more: one.
        Person.type(part.findViewById(R.id.edtFee), "");
        AppStart.pause();
        Person.tap(part.findViewById(R.id.tvPlus));
        // The dialog's views sit in its own window, so the quantity is read from its decor view
        // rather than from a fragment view.
        assertEquals("1", PartsScreens.text(part.getWindow().getDecorView(), R.id.edtFee));
        AppStart.pause();
        sendWithPart(part);

        List<?> asked = (List<?>) inquiry.get("parts");
        assertEquals("机油滤清器", ((Map<?, ?>) asked.get(1)).get("name"));
        // num is compared through String.valueOf so that either a number or a string matches "1".
        assertEquals("1", String.valueOf(((Map<?, ?>) asked.get(1)).get("num")));
    }

    /** Opens the sent inquiry's editor and the catalogue dialog of 机油滤清器 06L115562. */
    private Dialog openCataloguePart() {
        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        MyTakePriceFragment inquiries = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.take_price_ing), MyTakePriceFragment.class);
        RecyclerView list = inquiries.getView().findViewById(R.id.my_contentes);
        // Waits for a row showing the waiting-for-quote status before taking the inquiry by its
        // car name.
        AppStart.waitFor("the inquiry", () -> PartsScreens.row(list, "等待报价中...") != null);
        TakePriceDetailsFragment details = PartsScreens.tapTo(activity,
                PartsScreens.row(list, "帕萨特").findViewById(R.id.select_foctory), TakePriceDetailsFragment.class);
        // The details have loaded once the contact from the seeded inquiry is shown.
        AppStart.waitFor("the details", () -> PartsScreens.text(details.getView(), R.id.take_people_type).equals("Zhang San"));
        assertEquals("普票", PartsScreens.text(details.getView(), R.id.fapiao_type));
        editor = PartsScreens.tapTo(activity, details.getView().findViewById(R.id.zhuijia_text),
                EditorTakePriceFragment.class);
        RecyclerView parts = editor.getView().findViewById(R.id.contents);
        // The editor first lists the part already asked for.
        AppStart.waitFor("the part asked for", () -> PartsScreens.row(parts, "前刹车片") != null);
        SureAcInfoFragment search = PartsScreens.tapTo(activity, editor.getView().findViewById(R.id.re_nei),
                SureAcInfoFragment.class);
        Person.type(search.getView().findViewById(R.id.edit_contents), "机油");
        // The oil filter is picked by tapping its row's name_ac_ibfor child.
        PartsScreens.tapRow(search.getView().findViewById(R.id.contents), "机油滤清器", R.id.name_ac_ibfor);
        EditTakePriceNeedFragment catalogue = PartsScreens.waitShown(activity, EditTakePriceNeedFragment.class);
        // The catalogue row is picked by its OE number, which opens the part's dialog.
        PartsScreens.tapRow(catalogue.getView().findViewById(R.id.contents), "06L115562", R.id.re_re);
        AppStart.waitFor("the part's dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is the part's, since the wait above saw it showing.
        return ShadowDialog.getLatestDialog();
    }

    /** Adds the dialog's part and sends the inquiry again on its own terms. */
    private void sendWithPart(Dialog part) {
        Person.tap(part.findViewById(R.id.pop_sure));
        // Confirming the dialog returns to the editor kept in the field.
        PartsScreens.waitShown(activity, EditorTakePriceFragment.class);
        RecyclerView parts = editor.getView().findViewById(R.id.contents);
        AppStart.waitFor("the part added", () -> PartsScreens.row(parts, "机油滤清器") != null);
        TakePriceSureFragment terms = PartsScreens.tapTo(activity, editor.getView().findViewById(R.id.next_text),
                TakePriceSureFragment.class);
        // The terms screen has loaded once it shows the seeded contact.
        AppStart.waitFor("the inquiry's terms", () -> PartsScreens.text(terms.getView(), R.id.re_take).equals("Zhang San"));
        // sure sends the inquiry again and ends on the success screen.
        PartsScreens.tapTo(activity, terms.getView().findViewById(R.id.sure), TakePriceSuccessFragment.class);
    }
}
