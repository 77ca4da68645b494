/*
 * Checks that tapping the user-agreement row in the parts workshop opens UserUseFragment and that
 * its text view comes to contain the agreement's title. setUp and tearDown start and stop a
 * BackendServer around the launched MainActivity, in the same order as the other job tests.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop;

import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.fragment.UserUseFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** The job "read the service agreement": from the parts workshop, the user agreement shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AgreementJobTest {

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
    public void theServiceAgreementShows() {
        AccessoriesHomeFragment overview = PartsScreens.openWorkshop(activity);
        UserUseFragment agreement = PartsScreens.tapTo(activity,
                overview.getView().findViewById(R.id.re_user_agreement), UserUseFragment.class);
        TextView text = agreement.getView().findViewById(R.id.text);
        // The text is filled after the screen opens, so the test polls with contains rather than
        // asserting once; there is no other assertion, and the test passes as soon as the title
        // appears.
        AppStart.waitFor("the agreement", () -> text.getText().toString().contains("配件采购服务协议"));
    }
}
