package com.garviro.plus.project.boss.fragment.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.WeChat;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.openorder.fragments.QuickNumGetFragment;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "quick-check credits for a share": with no credits left, the entry sheet's quick order
 * leads to the ways to get them; the mini program shared, WeChat's answer (WXEntryActivity) gets
 * the day's share credits, which the entry sheet's quick check then offers; once a day. Models
 * the quick check finds and the user declines leave the car's own.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickCheckShareJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        OrderScreens.noon(backend);
        activity = OrderScreens.start(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        OrderScreens.forget(activity);
    }

    @Test
    public void aShareWeChatAnswersGivesTheDaysCredits() {
        share();

        // Back on the entry sheet, its quick check offers the credits.
        View quick = OrderScreens.dialog("the quick check", R.id.quickProgressText).getWindow().getDecorView();
        AppStart.waitFor("the credits", () -> Person.texts(quick).contains("拥有闪查车 3 次"));
        assertTrue(AppStart.shown(activity) instanceof MarketThreadFragment);
        assertEquals(3, backend.table("quick_check").get(0).get("num"));
    }

    @Test
    public void aSecondShareTheSameDayGetsNothing() {
        Map<String, Object> shared = new LinkedHashMap<>();
        shared.put("store_id", OrderScreens.storeId(backend));
        shared.put("date", LocalDate.now().toString());
        backend.table("quick_share").add(shared);

        share();

        AppStart.waitFor("the refusal", () -> "今日已领取分享次数".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppStart.shown(activity) instanceof QuickNumGetFragment);
        assertTrue(backend.table("quick_check").isEmpty());
    }

    @Test
    public void theModelsOfAQuickCheckDeclinedLeaveTheCarsOwnModel() {
        backend.table("quick_check").add(new LinkedHashMap<>(Map.of("store_id", OrderScreens.storeId(backend), "num", 3)));
        View quotation = OrderScreens.quotation(activity, backend, "粤B66666");
        Person.tap(quotation.findViewById(R.id.llBack));
        AppStart.waitFor("the entry sheet", () -> AppStart.shown(activity) instanceof MarketThreadFragment);

        // Checked twice, the models declined each time (the quick order takes one tap a second).
        for (int check = 0; check < 2; check++) {
            AppStart.pause();
            AppStart.pause();
            Person.tap(AppStart.shown(activity).getView().findViewById(R.id.quickOrderButton));
            Dialog dialog = OrderScreens.dialog("the quick check", R.id.quickYes);
            Person.tap(dialog.findViewById(R.id.quickYes));
            AppStart.waitFor("the models", () -> Person.texts(dialog.getWindow().getDecorView()).contains("使用新车型"));
            assertEquals("大众 朗逸 2019款 1.5L", ((TextView) dialog.findViewById(R.id.carTypeOld)).getText().toString());
            Person.tap(dialog.findViewById(R.id.quickNo));
            AppStart.waitFor("the dialog closed", () -> !dialog.isShowing());
        }
    }

    /** From a returning car's entry sheet with no credits: the ways to get them, 去分享, WeChat's answer. */
    private void share() {
        View quotation = OrderScreens.quotation(activity, backend, "粤B12345");
        Person.tap(quotation.findViewById(R.id.llBack));
        AppStart.waitFor("the entry sheet", () -> AppStart.shown(activity) instanceof MarketThreadFragment);
        AppStart.pause();
        Person.tap(AppStart.shown(activity).getView().findViewById(R.id.quickOrderButton));
        AppStart.waitFor("the ways to get credits", () -> AppStart.shown(activity) instanceof QuickNumGetFragment);
        RecyclerView ways = AppStart.shown(activity).getView().findViewById(R.id.quickList);
        AppStart.waitFor("the share", () -> Person.row(ways, "去分享") != null);
        AppStart.pause();
        Person.tap(Person.find(Person.row(ways, "去分享"), "去分享"));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        WeChat.answer(WXEntryActivity.class, resp);
    }
}
