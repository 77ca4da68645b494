package com.garviro.plus.project.boss.fragment.wallets;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.AppStart;
import com.garviro.plus.Person;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.OrderScreens;
import com.garviro.plus.project.boss.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

import com.garviro.plus.project.boss.fragment.wallets.fragments.BillListFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BillListInfoFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.BillMouthlyFragment;

/**
 * The job "bills": the wallet's bill button lists this month's movements with the month's income
 * and spending; one opens its detail; the monthly statistics total the month's income.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillsJobTest {

    private BackendServer backend;
    private MainActivity activity;

    @After
    public void tearDown() {
        backend.stop();
        com.pingan.bank.paysdk.PABankPaySdk.setVerified(false);
        if (activity != null) OrderScreens.forget(activity);
    }

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start();
        AppStart.saveLogin(backend);
        WalletScreens.wallet(backend, "1150.00");
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        move("b1", "1", "订单收入", "+350.00", now);
        move("b2", "3", "提现-到工商银行(3445)", "-200.00", now);
        activity = AppStart.launch();
    }

    private void move(String id, String type, String name, String price, String time) {
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("store_id", backend.table("store").get(0).get("store_id"));
        change.put("amount_id", id);
        change.put("type", type);
        change.put("name", name);
        change.put("price", price);
        change.put("time", time);
        change.put("remark", "");
        change.put("store_amount", "1150.00");
        change.put("trade_no", "T-" + id);
        backend.table("wallet_amount").add(change);
    }

    @Test
    public void theMonthsBillsOpenTheirDetailAndTotal() {
        WalletScreens.openWallet(activity);
        WalletScreens.tap(activity, R.id.billButton);
        View bills = WalletScreens.screen(activity, BillListFragment.class);
        AppStart.waitFor("the month's totals", () -> "支出 ¥200.00  收入 ¥350.00".equals(WalletScreens.text(bills, R.id.bill_list_payment)));
        RecyclerView list = bills.findViewById(R.id.bill_list);
        AppStart.waitFor("the bills", () -> list.getChildCount() == 2);
        WalletScreens.look(activity, "bills");
        AppStart.pause();
        Person.tap(Person.row(list, "订单收入"));

        View bill = WalletScreens.screen(activity, BillListInfoFragment.class);
        AppStart.waitFor("the bill", () -> Person.texts(bill).contains("T-b1"));
        WalletScreens.look(activity, "bill");
        AppStart.pause();
        activity.onBackPressed();
        WalletScreens.screen(activity, BillListFragment.class);
        WalletScreens.tap(activity, R.id.bill_list_monthly);
        View month = WalletScreens.screen(activity, BillMouthlyFragment.class);
        AppStart.waitFor("the month's income", () -> "350.00".equals(WalletScreens.text(month, R.id.bill_money)));
        WalletScreens.look(activity, "monthly");
        assertEquals("共收入1笔，合计", WalletScreens.text(month, R.id.bill_m_num));
    }
}
