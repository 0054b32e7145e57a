/*
 * Tests the bond thaw screen in both modes, apply and cancel, which the screen picks from the
 * order_status extra. openFromAccount reads the current bond detail from the server and builds the
 * extras from it. Each open therefore reflects the server state left by the previous action.
 * Screens.Events, created after login and stopped after each test, collects the event types the
 * screen posts: apply and cancel each post 10, and a refused request posts none.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The shop applies to thaw its bond, then cancels the application. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityThawActivityTest extends ServerTest {

    /**
     * Renewed in logIn for each test and stopped in stopEvents afterwards, so event types never
     * carry across tests.
     */
    private Screens.Events events;

    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000003");
        events = new Screens.Events();
    }

    @After
    public void stopEvents() {
        events.stop();
    }

    /** Opens the screen with the extras AccountActivity's tv_thaw_payment puts from the bond detail. */
    private AccountSecurityThawActivity openFromAccount() throws Exception {
        // The bond detail is fetched fresh on every open, so a second open sees the status left by
        // the first action.
        BondBalanceBean.DataBean bond = new Gson().fromJson(Screens.call("technician_bondorder_detail", "{}"),
                BondBalanceBean.class).getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSecurityThawActivity.class);
        // order_status 2 selects withdrawalBond3 as the content text, and any other status selects
        // withdrawalBond1. The price is passed as a string built by concatenation.
        intent.putExtra("content", bond.getOrderStatus() == 2 ? bond.getWithdrawalBond3() : bond.getWithdrawalBond1());
        intent.putExtra("price", "" + bond.getPrice());
        intent.putExtra("order_status", bond.getOrderStatus());
        intent.putExtra("hit", bond.getWithdrawalBond2());
        return Robolectric.buildActivity(AccountSecurityThawActivity.class, intent).setup().get();
    }

    @Test
    public void applyThenCancelTheThaw() throws Exception {
        AccountSecurityThawActivity apply = openFromAccount();
        assertEquals("解冻保证金", ((TextView) apply.findViewById(R.id.tv_default_title)).getText().toString());
        assertEquals("1000.00", ((TextView) apply.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("申请解冻后，保证金将在7个工作日内退回原支付账户。", ((TextView) apply.findViewById(R.id.tv_hit)).getText().toString());
        assertEquals("解冻期间无法接单，确定申请解冻吗？", ((TextView) apply.findViewById(R.id.tv_notes)).getText().toString());

        Screens.click(apply.findViewById(R.id.bt_sure));
        Screens.waitUntil(apply::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(10), events.types);

        // Reopening after a successful apply reads the changed status, so the screen comes up in
        // cancel mode with a different button label and a hidden notes line.
        AccountSecurityThawActivity cancel = openFromAccount();
        TextView button = cancel.findViewById(R.id.bt_sure);
        assertEquals("取消申请", button.getText().toString());
        assertEquals("您的解冻申请正在处理中，取消后可继续接单。", ((TextView) cancel.findViewById(R.id.tv_hit)).getText().toString());
        assertEquals(View.GONE, cancel.findViewById(R.id.tv_notes).getVisibility());

        Screens.click(button);
        Screens.waitUntil(cancel::isFinishing);
        assertEquals(Arrays.asList(10, 10), events.types);
        // Once the cancel goes through, the server's order status is back to 1.
        assertEquals(1, new Gson().fromJson(Screens.call("technician_bondorder_detail", "{}"),
                BondBalanceBean.class).getData().getOrderStatus());
    }

    @Test
    public void aRefusedRequestShowsTheServersMessageAndTheScreenStays() throws Exception {
        // a screen left open in cancel mode after the application was already withdrawn
        Intent stale = openFromAccount().getIntent().putExtra("order_status", 2);
        // The intent keeps the fresh apply-time extras but forces order_status 2. The screen is
        // therefore in cancel mode while the server has nothing to cancel.
        AccountSecurityThawActivity cancel = Robolectric.buildActivity(AccountSecurityThawActivity.class, stale).setup().get();
        Screens.click(cancel.findViewById(R.id.bt_sure));
        Screens.waitUntil(() -> "没有待处理的解冻申请".equals(ShadowToast.getTextOfLatestToast()));
        // On a refused request the toast shows the server's message, the screen stays open and no
        // event is posted.
        assertFalse(cancel.isFinishing());
        assertTrue(events.types.isEmpty());
    }
}
