/*
 * Opens the payment result screen in its unpaid state through openUnpaid, then checks what its
 * buttons do. Each test creates a Screens.Events before it runs and stops it afterwards, so it
 * records the event types posted during that test only. "重新支付" starts ChoicePayModeActivity again
 * with the order's fields and posts nothing. Back, the left button and the system back each finish
 * their screen, and the three orders together post the types 10, 9 and 5, in the order the screens
 * were closed.
 */
package com.pelvora.enjoychirismusmerchants.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.PrePayBean;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The payment result screen after an unpaid payment, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * A new recorder is created before each test, so events from one test never reach another
     * test's assertions.
     */
    private Screens.Events events;

    @Before
    public void listen() {
        events = new Screens.Events();
    }

    @After
    public void stopListening() {
        // Stops the recorder so it does not keep collecting after the test ends.
        events.stop();
    }

    /** Opens the screen as ChoicePayModeActivity does when a payment did not go through. */
    private WXPayEntryActivity openUnpaid(int jumeType, int type, String orderId, String price, String title) {
        PrePayBean order = new PrePayBean();
        order.setOrderId(orderId);
        order.setOrderSn("202401010000001234");
        order.setTotalFee(price);
        order.setGoodsName(title);
        order.setJumeType(jumeType);
        order.setType(type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        // The ZEROPAY_FAIL status tag selects the failed-payment screen that the assertions below
        // expect.
        intent.putExtra("statusTag", Contants.ZEROPAY_FAIL);
        // The order is sent as JSON under the extra key that the WeChat pay response uses for its
        // ext data, and the screen reads it back from there.
        intent.putExtra("_wxapi_payresp_extdata", MD5Util.toJson(order));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidScreenOffersToPayAgain() {
        WXPayEntryActivity activity = openUnpaid(1, 2, "2", "80.0", "季度聊天套餐");
        assertEquals("支付结果", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());
        assertEquals("支付失败", ((TextView) activity.findViewById(R.id.tv_pay_result)).getText().toString());
        TextView payAgain = activity.findViewById(R.id.rightBtn);
        assertEquals("重新支付", payAgain.getText().toString());

        Screens.click(payAgain);
        // Paying again must restart the pay-mode chooser with each order field under its own key:
        // jume_type, type, order_id, totalPrice and order_title.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoicePayModeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("jume_type", 0));
        assertEquals(2, again.getIntExtra("type", 0));
        assertEquals("2", again.getStringExtra("order_id"));
        assertEquals("80.0", again.getStringExtra("totalPrice"));
        assertEquals("季度聊天套餐", again.getStringExtra("order_title"));
        assertTrue(activity.isFinishing());
        // Paying again finishes the screen without posting any event.
        assertEquals(Collections.emptyList(), events.types);
    }

    @Test
    public void theOtherButtonsPostTheEventsOfTheOrdersKind() {
        WXPayEntryActivity bond = openUnpaid(4, 4, "7", "300.00", "服务保证金");
        Screens.click(bond.findViewById(R.id.iv_back));
        assertTrue(bond.isFinishing());

        WXPayEntryActivity order = openUnpaid(2, 1, "1003", "16.8", "中式推拿");
        Screens.click(order.findViewById(R.id.leftBtn));
        assertTrue(order.isFinishing());

        WXPayEntryActivity grabbed = openUnpaid(3, 3, "503", "16.80", "中式推拿");
        // The system back is handled like the two close buttons: it finishes the screen and posts
        // that order's event.
        grabbed.onBackPressed();
        assertTrue(grabbed.isFinishing());

        // One event per closed screen, in closing order: bond (jume 4) gives 10, order (jume 2)
        // gives 9, grabbed order (jume 3) gives 5.
        assertEquals(Arrays.asList(10, 9, 5), events.types);
    }
}
