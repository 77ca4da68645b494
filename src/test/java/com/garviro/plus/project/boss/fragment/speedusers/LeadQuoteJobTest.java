/*
 * Runs two Robolectric tests against a fresh BackendServer holding one activity and one lead that
 * is already checked and collected, with its car filled in. Both tests go through quote(), which
 * opens the collection centre, taps the lead, confirms its mileage and lands on the quote screen.
 * The first test then types a work fee, saves, sends the quote and chats; the second prices the
 * oil part under a German locale. Results are read back from the backend's collect_user row and
 * from LocalMessageStore, and chat() finds the conversation fragment inside the message screen.
 */
package com.garviro.plus.project.boss.fragment.speedusers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.message.MessageInfoFragment;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.washbeauty.SetPriceFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import com.garviro.plus.project.boss.fragment.speedusers.fragments.BJFinishFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.BJFragment;
import com.garviro.plus.project.boss.fragment.speedusers.fragments.SpeedUserInfoFragment;

/**
 * The job "quote a lead": a checked lead's quote comes from its activity (the must subject at the
 * activity's discount, the free service); the work fee typed is saved with it, and the quote is
 * sent to the customer, whose chat opens (their name and car in its header): a text typed there
 * goes to them through the IM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeadQuoteJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        // activity is null when setUp failed before launch, and forget is skipped in that case.
        if (activity != null) OrderScreens.forget(activity);
        // the message tab connected the IM stand-in: forget its conversations and listeners
        LocalMessageStore.clear();
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        CollectScreens.activity(backend, "冬季保养特惠");
        // Status "2" marks the lead's VIN check as done, and is_coll "1" below puts the lead in
        // the collection centre's list.
        Map<String, Object> lead = CollectScreens.signUp(backend, "u1", "李先生", "粤A88888", "LSVAM4187C2184651", "2");
        lead.put("is_coll", "1");
        // Brand, model and spec are filled in directly, so the lead's detail shows the car without
        // running the VIN check.
        lead.putAll(Map.of("car_brand", "大众", "car_type", "朗逸", "cars_spec", "2018款 1.6L 自动舒适版", "spec_id", "31001", "tid", "3100", "brand_img", ""));
        // Launched after the rows exist so that the app's first requests already find them.
        activity = AppStart.launch();
    }

    @Test
    public void theQuoteSavedWithItsWorkFeeIsSentToTheCustomer() {
        View quote = quote();
        // The typed fee 100 is the value later expected as must_subject.work_fee.
        Person.type(CollectScreens.field(quote, R.id.edtFee), "100");
        // With a fee of 100 and the activity's must-subject discount "8", the expected total is
        // 80.00, that is 100 × 0.8; the wait also gives the screen time to recompute after typing.
        AppStart.waitFor("the total", () -> "￥80.00元".equals(CollectScreens.text(quote, R.id.tvPrice2)));
        CollectScreens.look(activity, "lead-quote");
        // llFinish saves the quote and moves on to the finish screen.
        CollectScreens.tap(activity, R.id.llFinish);

        CollectScreens.screen(activity, BJFinishFragment.class);
        // The only lead is row 0; its saved quote is a map whose must_subject carries the typed
        // fee as the string "100".
        Map<?, ?> saved = (Map<?, ?>) backend.table("collect_user").get(0).get("quote");
        assertNotNull("the quote is saved", saved);
        assertEquals("100", ((Map<?, ?>) saved.get("must_subject")).get("work_fee"));
        // Saving the quote moves the lead's status from "2" to "3".
        assertEquals("3", backend.table("collect_user").get(0).get("status"));
        CollectScreens.look(activity, "lead-quoted");
        CollectScreens.tap(activity, R.id.LLSendMsg);
        // The send is counted as done once the backend has stamped message_time on the lead.
        AppStart.waitFor("the quote sent", () -> backend.table("collect_user").get(0).get("message_time") != null);

        // The conversation is a child fragment of the message screen and may get its view later,
        // so the wait needs both conditions.
        AppStart.waitFor("the lead's chat", () -> AppStart.shown(activity) instanceof MessageInfoFragment && chat() != null);
        View chat = AppStart.shown(activity).getView();
        // The header joins the lead's name and plate with one space.
        AppStart.waitFor("the lead in the header", () -> Person.texts(chat).contains("李先生 粤A88888"));
        CollectScreens.look(activity, "lead-chat");
        Person.type(chat().getRongExtension().getInputEditText(), "报价已发您，欢迎到店");
        Person.tap(Person.find(chat().getRongExtension(), "发送"));
        // The private conversation's target is "collect_" plus the lead's list_id, here
        // collect_u1.
        List<Message> sent = LocalMessageStore.messages(Conversation.ConversationType.PRIVATE, "collect_u1");
        // The newest message is the one just sent, so only the last entry is checked.
        assertEquals("报价已发您，欢迎到店", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        AppStart.waitFor("the text in the chat", () -> Person.texts(chat).contains("报价已发您，欢迎到店"));
    }

    @Test
    public void aPartPricedOnAPhoneThatWritesADecimalCommaIsSaved() {
        // The device locale is kept so the finally block can put it back for later tests.
        Locale phone = Locale.getDefault();
        // Germany writes decimals with a comma, so a price of fifty formats there as 50,00.
        Locale.setDefault(Locale.GERMANY);
        try {
            View quote = quote();
            AppStart.pause();
            // Opens the pricing of the must subject's part.
            Person.tap(Person.find(quote, "去报价>"));
            View sale = CollectScreens.screen(activity, SetPriceFragment.class);
            AppStart.pause();
            Person.tap(sale.findViewById(R.id.imgCalcul));
            // Waits for the calculator dialog by its use-price button.
            Dialog calculator = OrderScreens.dialog("the calculator", R.id.btnUsePrice);
            // Five then zero enter 50, which the use-price button carries back to the quote
            // screen.
            Person.tap(calculator.findViewById(R.id.tvFive));
            Person.tap(calculator.findViewById(R.id.tvZero));
            Person.tap(calculator.findViewById(R.id.btnUsePrice));
            CollectScreens.screen(activity, BJFragment.class);
            CollectScreens.tap(activity, R.id.llFinish);

            CollectScreens.screen(activity, BJFinishFragment.class);
            Map<?, ?> must = (Map<?, ?>) ((Map<?, ?>) backend.table("collect_user").get(0).get("quote")).get("must_subject");
            // Walks to the first part along quote.must_subject.parts[0].part_list[0].
            Map<?, ?> oil = (Map<?, ?>) ((List<?>) ((Map<?, ?>) ((List<?>) must.get("parts")).get(0)).get("part_list")).get(0);
            // The price must be saved with a point, as 50.00, even under the comma locale.
            assertEquals("50.00", oil.get("price"));
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** From the collection centre, the lead 李先生 checked at 12000 km: its quote's screen. */
    private View quote() {
        View leads = CollectScreens.centre(activity);
        AppStart.waitFor("the lead", () -> Person.row(leads.findViewById(R.id.speedList), "李先生") != null);
        AppStart.pause();
        Person.tap(Person.row(leads.findViewById(R.id.speedList), "李先生"));

        View lead = CollectScreens.screen(activity, SpeedUserInfoFragment.class);
        AppStart.waitFor("the lead's car", () -> Person.texts(lead).stream().anyMatch(t -> t.contains("朗逸")));
        // The mileage is entered before car_notarize confirms the lead and opens its quote.
        Person.type(lead.findViewById(R.id.carMileageEdit), "12000");
        CollectScreens.tap(activity, R.id.car_notarize);

        View quote = CollectScreens.screen(activity, BJFragment.class);
        // The quote is ready once it shows the activity's title.
        AppStart.waitFor("the quote", () -> Person.texts(quote).contains("冬季保养特惠"));
        return quote;
    }

    /** The IM conversation inside the chat on screen, or null. */
    private ConversationFragment chat() {
        // Only a conversation fragment with a view counts; before one is created the loop finds
        // none and null is returned.
        for (Fragment f : AppStart.shown(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment && f.getView() != null) return (ConversationFragment) f;
        }
        return null;
    }
}
