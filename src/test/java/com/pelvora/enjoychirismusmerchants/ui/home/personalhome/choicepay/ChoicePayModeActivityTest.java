/*
 * Pays for a recharge package on ChoicePayModeActivity with each payment method. When payment
 * cannot complete, the screen must hand over to WXPayEntryActivity with the failure status and
 * finish. openFromRecharge supplies the extras the recharge screen passes, and resultScreen polls
 * the application for the screen started after the tap.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.PrePayBean;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choose WeChat or Alipay for a recharge package and pay; the payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ChoicePayModeActivityTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000003");
    }

    /** Opens the screen as AccountRechargeActivity's tv_recharge does for the package 季度聊天套餐. */
    private ChoicePayModeActivity openFromRecharge() {
        // jume_type 1 and order_id "2" are expected back in the result's PrePayBean. order_sn is
        // left empty, and totalPrice is the price as text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoicePayModeActivity.class);
        intent.putExtra("jume_type", 1);
        intent.putExtra("type", 2);
        intent.putExtra("order_id", "2");
        intent.putExtra("order_sn", "");
        intent.putExtra("totalPrice", "80.0");
        intent.putExtra("order_title", "季度聊天套餐");
        return Robolectric.buildActivity(ChoicePayModeActivity.class, intent).setup().get();
    }

    /**
     * Polls until an activity start is recorded on the application and returns that intent. The
     * one-element array lets the lambda keep the value, since a lambda cannot assign a local
     * variable. The wait is needed because the result screen starts some time after the click.
     */
    private Intent resultScreen(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        Screens.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void wechatIsNotInstalledSoThePaymentEndsUnpaid() throws Exception {
        ChoicePayModeActivity activity = openFromRecharge();
        // The price text "80.0" is shown with two decimals, as 80.00.
        assertEquals("80.00", ((TextView) activity.findViewById(R.id.pay_money)).getText().toString());
        assertEquals("季度聊天套餐", ((TextView) activity.findViewById(R.id.tv_p_title)).getText().toString());
        // WeChat is the method selected when the screen opens.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_wechat)).isChecked());

        Screens.click(activity.findViewById(R.id.confirm_pay));
        Intent result = resultScreen(activity.getApplication());
        // With no WeChat app present, the screen shows a toast and goes straight to the result
        // screen.
        assertEquals("未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Contants.ZEROPAY_FAIL, result.getStringExtra("statusTag"));
        // The order details travel as JSON in the _wxapi_payresp_extdata extra. The order number
        // only has to be present, although an empty one was passed in.
        PrePayBean order = new Gson().fromJson(result.getStringExtra("_wxapi_payresp_extdata"), PrePayBean.class);
        assertEquals("2", order.getOrderId());
        assertEquals(1, order.getJumeType());
        assertNotNull(order.getOrderSn());
        // The payment screen finishes once it has handed over to the result screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alipayCannotCompleteSoThePaymentEndsUnpaid() throws Exception {
        ChoicePayModeActivity activity = openFromRecharge();
        // Tapping the Alipay row checks its radio button and clears the WeChat one, so only one
        // method is selected at a time.
        Screens.click(activity.findViewById(R.id.rl_zfb));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_zfb)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_wechat)).isChecked());

        // Alipay cannot finish either and ends on the same failure status.
        Screens.click(activity.findViewById(R.id.confirm_pay));
        Intent result = resultScreen(activity.getApplication());
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Contants.ZEROPAY_FAIL, result.getStringExtra("statusTag"));
        assertTrue(activity.isFinishing());
    }
}
