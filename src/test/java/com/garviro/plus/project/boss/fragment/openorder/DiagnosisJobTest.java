/*
 * Walks from a returning car's quotation back to its entry sheet and into the diagnostic report
 * screens. It checks that the devices' reports are filtered by plate and counted by kind. setUp
 * starts a local backend and launches the app at home. The test seeds two reports itself, then
 * OrderScreens.quotation seeds the car and its customer and drives the app to the quotation.
 * tearDown stops the backend and unregisters the screens from the event bus.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.ait.AitWebShowFragment;
import com.garviro.plus.project.boss.fragment.ait.OrderAitShowFragment;
import com.garviro.plus.project.boss.fragment.ait.OrderInfoAitShowFragment;
import com.garviro.plus.project.boss.fragment.left.MarketThreadFragment;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The job "read the car's diagnostic report", through the real screens: the car's entry sheet,
 * its report (faults and recommended projects), and the reports the diagnostic devices sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisJobTest {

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
    public void theReportAndTheDevicesReportsShow() {
        // The devices' reports of the car on the entry sheet (粤B12345): one the AIT device sent;
        // another car's (晋AB1234) stays out.
        for (String plate : new String[]{"粤B12345", "晋AB1234"}) {
            // Both reports share one id and type and differ only in plate and time, so the time
            // text tells which one a screen shows.
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("report_id", "511551");
            report.put("car_number", plate);
            report.put("vin", "");
            report.put("type", "ait");
            report.put("time", plate.equals("粤B12345") ? "2026-11-30 09:00" : "2026-10-01 08:00");
            // The url points at a backend path; the last assert checks only that the report's page
            // gets this path's ending.
            report.put("url", backend.url() + "/files/none");
            backend.table("diagnose_report").add(report);
        }
        // quotation seeds the car and customer for this plate, so the entry sheet and its report
        // belong to it.
        View quotation = OrderScreens.quotation(activity, backend, "粤B12345");
        // Back from the quotation lands on the entry sheet, which holds the report button.
        Person.tap(quotation.findViewById(R.id.llBack));
        AppStart.waitFor("the entry sheet", () -> OrderScreens.shown(activity) instanceof MarketThreadFragment);
        AppStart.pause();

        Person.tap(OrderScreens.shown(activity).getView().findViewById(R.id.orderInfoButton));
        AppStart.waitFor("the report", () -> OrderScreens.shown(activity) instanceof OrderInfoAitShowFragment);
        View detail = OrderScreens.shown(activity).getView();
        RecyclerView subjects = detail.findViewById(R.id.rvSubject);
        // The faults arrive after the screen opens, so the wait is for one of their texts.
        AppStart.waitFor("its faults", () -> Person.texts(detail).contains("ECM(发动机控制模块)"));
        OrderScreens.look(detail, "diag-1-report");
        Person.tap(Person.row(subjects, "换凸轮轴"));
        // Choosing a recommended project shows the check mark in its row.
        AppStart.waitFor("the project chosen", () -> Person.row(subjects, "换凸轮轴").findViewById(R.id.imageChecked).isShown());

        AppStart.pause();
        // aitEntry leads from the report to the reports the devices sent.
        Person.tap(detail.findViewById(R.id.aitEntry));
        AppStart.waitFor("the devices' reports", () -> OrderScreens.shown(activity) instanceof OrderAitShowFragment);
        View reports = OrderScreens.shown(activity).getView();
        AppStart.waitFor("the AIT report", () -> Person.texts(reports).contains("2026-11-30 09:00"));
        OrderScreens.look(reports, "diag-2-reports");
        // The other plate's time must be absent, so the list is filtered by plate.
        assertFalse(Person.texts(reports).contains("2026-10-01 08:00"));
        // The titles count one AIT report and no diagnosis reports, which holds only if the
        // reports are split by type as well.
        assertEquals("AIT检测报告 (1)", ((TextView) reports.findViewById(R.id.tvAitTitle)).getText().toString());
        assertEquals("诊断报告 (0)", ((TextView) reports.findViewById(R.id.tvPadTitle)).getText().toString());
        // rowOf climbs from the time text to its list row, which is what takes the tap.
        Person.tap(OrderScreens.rowOf(Person.find(reports, "2026-11-30 09:00")));
        AppStart.waitFor("the report's page", () -> OrderScreens.shown(activity) instanceof AitWebShowFragment);
        // The report's page receives the report's url in its arguments under aitUrl.
        assertTrue(OrderScreens.shown(activity).getArguments().getString("aitUrl").endsWith("/files/none"));
    }
}
