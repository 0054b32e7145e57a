/*
 * Exercises the orders tab for several account types. Each test logs in, opens the orders host
 * with openOrders, selects a category tab by its label, waits for a card by its customer text and
 * then clicks the card or one of its buttons. Results are read from the next started intent and
 * its extras, from shown dialogs and toasts, or by building the started activity from that intent.
 * setUp and tearDown start and stop the server around every test. Button meaning depends on both
 * the tab and the account, for example tv_btn_two accepts, pays or changes the technician.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.changetech.ChangeTechActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.orderdetails.OrderDetailsNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.orderdetails.OrderDetailsRefundMsgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The orders tab and what its cards' buttons do, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** 6.1: one tab per category from the server; a tab lists its orders; paging stops at the last order. */
    @Test
    public void browsesOrdersByCategoryAndPagesToTheEnd() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        // Six tabs are expected, one per category. The first tab shows at start, so its card is
        // waited for before switching.
        assertEquals(6, tabs(host).getTabCount());
        waitForText(host, "用户：刘先生");

        selectTab(host, "待付款");
        waitForText(host, "用户：黄女士");
        // The previous tab's card must be gone, showing the list was replaced rather than appended
        // to.
        assertFalse(shows(decor(host), "用户：刘先生"));
        assertTrue(shows(decor(host), host.getString(R.string.to_be_pay)));

        SmartRefreshLayout refresh = host.findViewById(R.id.smartRefreshLayout);
        // autoLoadMore asks for the next page; the no_more_data toast shows paging reached the
        // end.
        refresh.autoLoadMore();
        waitForToast(host.getString(R.string.no_more_data));
    }

    /** 6.2: a card opens the order's details, which load the project, the time and the customer. */
    @Test
    public void opensTheDetailsOfAnOrder() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        selectTab(host, "进行中");
        waitForText(host, "用户：吴先生");
        click(card(host, "用户：吴先生"));

        // The click only records the start; the details screen is then built from the same intent
        // to follow it.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        // orderId is an int extra, 1004 for this card; 0 is the fallback if it is absent.
        assertEquals(1004, next.getIntExtra("orderId", 0));
        OrderDetailsNewActivity details = org.robolectric.Robolectric.buildActivity(OrderDetailsNewActivity.class, next).setup().get();
        waitForText(details, "足底按摩");
        assertTrue(shows(decor(details), "北京市朝阳区朝阳门外大街6号"));
        // For an order in service, the customer's contact line is shown unmasked.
        assertTrue(shows(decor(details), "吴先生(男)  13900000004"));
        assertTrue(shows(decor(details), "王师傅"));

        // a new order, not yet accepted, keeps its customer's contact hidden
        selectTab(host, "新订单");
        waitForText(host, "用户：张女士");
        click(card(host, "用户：张女士"));
        OrderDetailsNewActivity masked = org.robolectric.Robolectric.buildActivity(OrderDetailsNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // For a new order, the contact appears as four asterisks and the technician chooser row is
        // GONE.
        waitForText(masked, "****");
        assertEquals(View.GONE, masked.findViewById(R.id.rl_choice_technician).getVisibility());
    }

    /** 6.4, bond paid: confirm, read and accept the order rules, and the order is taken. */
    @Test
    public void acceptsANewOrderOnceTheRulesAreAccepted() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        selectTab(host, "新订单");
        waitForText(host, "用户：张女士");
        // On a new-order card, tv_btn_two is the accept button.
        click(card(host, "用户：张女士").findViewById(R.id.tv_btn_two));

        // The shop's bond is paid, so a confirmation dialog comes first. The rules dialog follows,
        // and its rb_order_rules box is ticked before tvConfirm.
        Dialog confirm = dialogShowing("保证金已缴纳，确认接单吗？");
        click(confirm.findViewById(R.id.tvConfirm));
        Dialog rules = dialogShowing(host.getString(R.string.sure));
        click(rules.findViewById(R.id.rb_order_rules));
        click(rules.findViewById(R.id.tvConfirm));

        waitForToast(host.getString(R.string.operation_success));
        // Once accepted, the card leaves the new orders tab while another new order's card stays.
        waitUntil(() -> !shows(decor(host), "用户：张女士"));
        assertTrue(shows(decor(host), "用户：刘先生"));
    }

    /** 6.4, bond not paid: the deposit must be paid first; the payment screen opens for it. */
    @Test
    public void anUnpaidBondLeadsToThePaymentOfTheDeposit() {
        // For this account accepting leads to the deposit payment dialog instead of the
        // confirmation.
        logIn(SELF_TECH);
        FragmentActivity host = openOrders();
        selectTab(host, "新订单");
        waitForText(host, "用户：刘先生");
        click(card(host, "用户：刘先生").findViewById(R.id.tv_btn_two));

        Dialog bond = dialogShowing(host.getString(R.string.deposit_payment));
        click(bond.findViewById(R.id.tvConfirm));
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(ChoicePayModeActivity.class.getName(), pay.getComponent().getClassName());
        // jume_type 4 goes with the deposit title here; paysForAnOrder expects 2 for paying an
        // order.
        assertEquals(4, pay.getIntExtra("jume_type", 0));
        assertEquals("服务保证金", pay.getStringExtra("order_title"));
    }

    /** 6.5: refusing a new order after the confirmation removes it from the new orders. */
    @Test
    public void refusesANewOrder() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        selectTab(host, "新订单");
        waitForText(host, "用户：张女士");
        // On a new-order card, tv_btn_one is the refuse button.
        click(card(host, "用户：张女士").findViewById(R.id.tv_btn_one));

        Dialog confirm = dialogShowing(host.getString(R.string.refuse_accept_content));
        click(confirm.findViewById(R.id.tvConfirm));
        waitForToast(host.getString(R.string.operation_success));
        waitUntil(() -> !shows(decor(host), "用户：张女士"));

        // The refused order then shows up under the refund/cancel tab.
        selectTab(host, "退款/取消");
        waitForText(host, "用户：张女士");
    }

    /** 6.6: paying an order opens the payment screen with the order's price and title. */
    @Test
    public void paysForAnOrder() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        selectTab(host, "待付款");
        waitForText(host, "用户：黄女士");
        click(card(host, "用户：黄女士").findViewById(R.id.tv_btn_two));

        // The one-element array lets the lambda keep the intent it found; the wait repeats until a
        // start is recorded, since it can come after the click returns.
        Intent[] pay = new Intent[1];
        waitUntil(() -> (pay[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(ChoicePayModeActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals(2, pay[0].getIntExtra("jume_type", 0));
        // order_id and totalPrice are string extras, so "16.80" keeps both decimals.
        assertEquals("1003", pay[0].getStringExtra("order_id"));
        assertEquals("16.80", pay[0].getStringExtra("totalPrice"));
        assertEquals("中式推拿", pay[0].getStringExtra("order_title"));
    }

    /** 6.7: the shop picks another technician for an order in service. */
    @Test
    public void changesTheTechnicianOfAnOrder() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        selectTab(host, "进行中");
        waitForText(host, "用户：吴先生");
        click(card(host, "用户：吴先生").findViewById(R.id.tv_btn_two));

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ChangeTechActivity.class.getName(), next.getComponent().getClassName());
        ChangeTechActivity change = org.robolectric.Robolectric.buildActivity(ChangeTechActivity.class, next).setup().get();
        waitForText(change, "赵丽");
        // findText returns the name's view; its parent row holds cb_select, which must be ticked
        // for the current technician.
        assertTrue(((CheckBox) ((View) findText(decor(change), "王师傅").getParent()).findViewById(R.id.cb_select)).isChecked());
        clickText(decor(change), "赵丽");
        click(change.findViewById(R.id.tv_save));

        waitForToast(change.getString(R.string.edit_success));
        // Success shows the edit_success toast and finishes the screen.
        assertTrue(change.isFinishing());
    }

    /** An order that no technician serves yet (t_id 0): the list is told of the shop's technicians to pick from. */
    @Test
    public void listsTheTechniciansForAnOrderWithoutOne() {
        logIn(SHOP);
        // t_id 0 marks an order with no technician yet.
        Intent change = new Intent(APPApplication.getAppContext(), ChangeTechActivity.class).putExtra("orderId", 1004).putExtra("t_id", 0);
        // Only create() runs here, so the observer can be attached before start and resume.
        // Attaching after setup() could miss a notification fired during those steps.
        ActivityController<ChangeTechActivity> screen = org.robolectric.Robolectric.buildActivity(ChangeTechActivity.class, change).create();
        // A one-element array is written from the anonymous observer, because a captured local
        // variable must be effectively final.
        boolean[] told = {false};
        screen.get().<RecyclerView>findViewById(R.id.recycleview).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        screen.start().postCreate(null).resume().visible();
        // Only a full-change notification reaches onChanged; a range insert would not set the
        // flag.
        waitUntil("the list to be told", () -> told[0]);
        assertTrue(shows(decor(screen.get()), "赵丽"));
    }

    /** 6.8: the technician reports leaving, then arriving, which shows the server's reminder. */
    @Test
    public void reportsSettingOutAndArriving() {
        logIn(TECH);
        FragmentActivity host = openOrders();
        selectTab(host, "进行中");
        // For the technician, the in-service card first offers i_have_set_out, and after success
        // it offers i_have_arrived.
        waitForText(host, host.getString(R.string.i_have_set_out));
        clickText(decor(host), host.getString(R.string.i_have_set_out));
        waitForToast(host.getString(R.string.operation_success));

        waitForText(host, host.getString(R.string.i_have_arrived));
        clickText(decor(host), host.getString(R.string.i_have_arrived));
        // Arriving shows a dialog with the server's reminder text, and then the arrived button
        // disappears.
        dialogShowing("您已到达服务地址，请与顾客确认后开始服务。");
        waitUntil(() -> !shows(decor(host), host.getString(R.string.i_have_arrived)));
    }

    /** 6.9: contacting the customer offers the number and dials it. */
    @Test
    public void callsTheCustomer() {
        logIn(TECH);
        FragmentActivity host = openOrders();
        selectTab(host, "进行中");
        waitForText(host, "用户：吴先生");
        // For the technician, tv_btn_one on an in-service card offers the customer's number as
        // clickable text.
        click(card(host, "用户：吴先生").findViewById(R.id.tv_btn_one));

        clickText(decor(host), "13900000004");
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialler with the tel: number rather than placing the call.
        assertEquals(Uri.parse("tel:13900000004"), dial.getData());
    }

    /** 6.10: a finished order's earnings are withdrawn on the withdrawal screen in order mode. */
    @Test
    public void withdrawsTheEarningsOfAnOrder() {
        logIn(SELF_TECH);
        FragmentActivity host = openOrders();
        selectTab(host, "已完成");
        waitForText(host, host.getString(R.string.withdrawal));
        clickText(decor(host), host.getString(R.string.withdrawal));

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyWithdrawalNewActivity.class.getName(), next.getComponent().getClassName());
        // withdrawal_type 1 selects order mode; order_id and order_price are string extras, such
        // as "120.00".
        assertEquals(1, next.getIntExtra("withdrawal_type", 0));
        assertEquals("2005", next.getStringExtra("order_id"));
        assertEquals("120.00", next.getStringExtra("order_price"));
    }

    /** 6.11: the refund page shows the request with its countdown and evidence; asking the platform, then agreeing. */
    @Test
    public void handlesARefundRequest() {
        logIn(SHOP);
        FragmentActivity host = openOrders();
        selectTab(host, "退款/取消");
        waitForText(host, host.getString(R.string.processing_orders));
        clickText(decor(host), host.getString(R.string.processing_orders));

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsRefundMsgActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsRefundMsgActivity refund = org.robolectric.Robolectric.buildActivity(OrderDetailsRefundMsgActivity.class, next).setup().get();
        waitForText(refund, "技师迟到");
        assertTrue(shows(decor(refund), "待处理"));
        assertTrue(shows(decor(refund), "138.00"));
        assertTrue(shows(decor(refund), "技师迟到半小时，申请退款"));
        // The countdown is checked only for its hh:mm:ss shape, since its value changes with time.
        assertTrue(((TextView) refund.findViewById(R.id.tv_refund_date)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // The request carries one evidence image, so tf_refund_img has one child.
        assertEquals(1, ((ViewGroup) refund.findViewById(R.id.tf_refund_img)).getChildCount());

        // tv_service asks the platform to step in; afterwards the status text changes and the
        // button is GONE.
        click(refund.findViewById(R.id.tv_service));
        waitForText(refund, "平台介入中");
        assertEquals(View.GONE, refund.findViewById(R.id.tv_service).getVisibility());

        // Agreeing moves the refund to its success state and hides the agree button.
        click(refund.findViewById(R.id.tv_agreen_apply));
        waitForText(refund, "退款成功");
        assertEquals(View.GONE, refund.findViewById(R.id.tv_agreen_apply).getVisibility());
    }
}
