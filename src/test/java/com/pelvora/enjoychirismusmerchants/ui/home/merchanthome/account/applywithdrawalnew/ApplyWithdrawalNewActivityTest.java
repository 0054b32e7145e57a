/*
 * Tests the withdrawal screen in its two modes. With no extras it withdraws from the shop's
 * balance; with withdrawal_type 1 plus an order id and price it withdraws one order's earnings.
 * Each test checks validation toasts in order, submits, waits for the screen to finish, then reads
 * the server state through Screens.call. Screens.Events records the event types posted during a
 * test, and only the order mode posts one, type 3.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pelvora.enjoychirismusmerchants.R;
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
import java.util.Collections;

/** Withdraw part of the shop's balance, or the earnings of one order. */
@RunWith(RobolectricTestRunner.class)
public class ApplyWithdrawalNewActivityTest extends ServerTest {

    /**
     * Created fresh in logIn and stopped in stopEvents, so each test sees only its own events.
     */
    private Screens.Events events;

    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000003");
        events = new Screens.Events();
        // Utils.isFastClick lets one submit through a second, the other test's included
        Thread.sleep(1000);
    }

    @After
    public void stopEvents() {
        events.stop();
    }

    private String text(ApplyWithdrawalNewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The toast is asserted right after the click, so this helper only fits checks the screen
     * makes before sending any request.
     */
    private void submitAndExpect(ApplyWithdrawalNewActivity activity, String toast) {
        Screens.click(activity.findViewById(R.id.bt_withdraw));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawFromTheBalance() throws Exception {
        // AccountActivity's rl_withdrawal_application opens the screen with no extras
        ApplyWithdrawalNewActivity activity = Robolectric.buildActivity(ApplyWithdrawalNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyWithdrawalNewActivity.class)).setup().get();
        Screens.waitUntil(() -> text(activity, R.id.tv_balance).equals("可提现余额：¥1280.50"));
        assertEquals("提现将在1-3个工作日内到账支付宝。", text(activity, R.id.tv_balance_hit));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bond).getVisibility());

        EditText account = activity.findViewById(R.id.input_zfb_member);
        EditText name = activity.findViewById(R.id.input_zfb_name);
        EditText amount = activity.findViewById(R.id.input_withdrawal);
        // Validation runs in field order: account, then real name, then amount. Each field filled
        // in moves the toast on to the next missing one.
        submitAndExpect(activity, "请输入支付宝账号");
        account.setText("lihong@example.com");
        submitAndExpect(activity, "请输入支付宝实名姓名");
        name.setText("李红");
        submitAndExpect(activity, "请输入提现金额");

        // The all button copies the full balance into the amount field with two decimals.
        Screens.click(activity.findViewById(R.id.all_withdrawal));
        assertEquals("1280.50", amount.getText().toString());
        amount.setText("1280.51");
        // One cent over the 1280.50 balance is refused with no request sent.
        submitAndExpect(activity, "提现金额不能大于可提现余额");
        // The amount field keeps at most two decimals: typing 100.456 leaves 100.45, cut rather
        // than rounded.
        amount.setText("100.456");
        assertEquals("100.45", amount.getText().toString());

        Screens.click(activity.findViewById(R.id.bt_withdraw));
        Screens.waitUntil(activity::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The server balance drops from 1280.50 by 100.45, leaving 1180.05.
        assertEquals("1180.05", JsonParser.parseString(Screens.call("mer_rebate", "{}")).getAsJsonObject()
                .getAsJsonObject("data").get("balance").getAsString());
        // A balance withdrawal posts no event.
        assertEquals(Collections.emptyList(), events.types);
    }

    @Test
    public void withdrawTheEarningsOfOneOrder() throws Exception {
        // OrderNewFragment.onWithdraw opens the screen for a completed order (1005, 150.00)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyWithdrawalNewActivity.class);
        intent.putExtra("withdrawal_type", 1);
        intent.putExtra("order_id", "1005");
        intent.putExtra("order_price", "150.00");
        ApplyWithdrawalNewActivity activity = Robolectric.buildActivity(ApplyWithdrawalNewActivity.class, intent).setup().get();
        // The hint line fills after the screen's request, so the test waits for it to be non-empty
        // before checking the rest.
        Screens.waitUntil(() -> text(activity, R.id.tv_balance_hit).length() > 0);
        assertEquals("可提现余额：¥150.00", text(activity, R.id.tv_balance));
        // In order mode the all button is hidden, and the amount is fixed to the order price and
        // disabled.
        assertEquals(View.GONE, activity.findViewById(R.id.all_withdrawal).getVisibility());
        EditText amount = activity.findViewById(R.id.input_withdrawal);
        assertEquals("150.00", amount.getText().toString());
        assertFalse(amount.isEnabled());

        ((EditText) activity.findViewById(R.id.input_zfb_member)).setText("lihong@example.com");
        ((EditText) activity.findViewById(R.id.input_zfb_name)).setText("李红");
        Screens.click(activity.findViewById(R.id.bt_withdraw));
        Screens.waitUntil(activity::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // the orders screen listens for 3 and reloads; this screen closes on it too
        assertEquals(Arrays.asList(3), events.types);
        // Calling the endpoint again for the same order id is refused, with a message containing
        // "不能提现".
        assertTrue(JsonParser.parseString(Screens.call("withdrawal_data_orders",
                "{\"order_id\":1005,\"withdrawal_name\":\"李红\",\"withdrawal_code\":\"x\"}")).getAsJsonObject()
                .get("msg").getAsString().contains("不能提现"));
    }
}
