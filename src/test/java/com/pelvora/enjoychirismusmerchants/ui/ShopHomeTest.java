package com.pelvora.enjoychirismusmerchants.ui;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.click;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.clickText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.decor;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.openMain;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.shows;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForToast;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.MerchantHomeThirdFragment;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.AccountActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge.AccountRechargeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store.StoreInfoActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.TechniciansListActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings.ManageSettingsActivity;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard and its entries, account, recharge, settings, log-out and customer service from the
 * home of a shop account (types 3 and 6).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends ServerTest {

    /**
     * Returns the class name of the next started screen, or null when nothing was started. The
     * intent is removed from the shadow's queue, so a call inside waitUntil discards any intent
     * that did not match the condition.
     */
    private static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Asserts that the next started intent targets type, then builds and sets up that activity
     * with the same intent, so the extras the caller put in reach the new screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void shopDashboardShowsTheStoreAndOpensItsEntries() {
        MainActivity main = openMain("13800000003");
        View home = Screens.tab(main, MerchantHomeThirdFragment.class);
        // The store name arrives from the server after the fragment view exists, so it is waited
        // for before the open-state text is checked.
        waitForText(main, "悦享养生馆（朝阳店）");
        assertTrue(shows(home, "营业中"));

        click(home.findViewById(R.id.rl_title));
        // Polled rather than checked once, so a start that only follows a reply or delayed looper
        // work is still seen.
        waitUntil(() -> StoreInfoActivity.class.getName().equals(opened(main)));
        click(home.findViewById(R.id.ll_technicians));
        waitUntil(() -> TechniciansListActivity.class.getName().equals(opened(main)));

        click(home.findViewById(R.id.ll_extension_money));
        // Read right after the tap without waiting, so the tap itself must start the rules page
        // with these extras.
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://m.merchant.example/txt_mer.html", rules.getStringExtra("webview_url"));
        assertEquals("奖励规则", rules.getStringExtra("title"));

        click(home.findViewById(R.id.ll_account_management));
        assertEquals(AccountActivity.class.getName(), opened(main));
    }

    @Test
    public void shopSubAccountHasNoAccountRights() {
        // Another seeded account of the same store. Tapping account management must show the
        // no-rights toast and start no screen.
        MainActivity main = openMain("13800000006");
        View home = Screens.tab(main, MerchantHomeThirdFragment.class);
        waitForText(main, "悦享养生馆（朝阳店）");

        click(home.findViewById(R.id.ll_account_management));

        waitForToast(main.getString(R.string.account_no_jurisdiction));
        assertNull(opened(main));
    }

    @Test
    public void accountOverviewShowsTheBondStateAndRechargeLeadsToPayment() {
        MainActivity main = openMain("13800000003");
        View home = Screens.tab(main, MerchantHomeThirdFragment.class);
        waitForText(main, "悦享养生馆（朝阳店）");
        click(home.findViewById(R.id.ll_account_management));
        AccountActivity account = follow(main, AccountActivity.class);

        // Waiting for one amount lets the account reply reach the screen before the other values
        // are read.
        waitForText(account, "1280.50");
        assertTrue(shows(decor(account), "1000.00"));
        // the bond is paid: it can be thawed, not paid again
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_thaw_payment).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.tv_security_withdrawal).getVisibility());

        click(account.findViewById(R.id.rl_account_recharge));
        AccountRechargeActivity recharge = follow(account, AccountRechargeActivity.class);
        waitForText(recharge, "30天内可联系附近用户");
        click(recharge.findViewById(R.id.tv_recharge));
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ChoicePayModeActivity.class.getName(), pay.getComponent().getClassName());
        // These are the extras the payment screen receives: the package shown on the recharge
        // screen, with its order id and price passed as strings.
        assertEquals(1, pay.getIntExtra("jume_type", 0));
        assertEquals("1", pay.getStringExtra("order_id"));
        assertEquals("30.0", pay.getStringExtra("totalPrice"));
        assertEquals("月度聊天套餐", pay.getStringExtra("order_title"));
    }

    @Test
    public void manageSettingsListsTheTechniciansAndAsksTheServerToDeleteOne() {
        MainActivity main = openMain("13800000003");
        View home = Screens.tab(main, MerchantHomeThirdFragment.class);
        click(home.findViewById(R.id.ll_manage_settings));
        ManageSettingsActivity settings = follow(main, ManageSettingsActivity.class);
        waitForText(settings, "赵丽");
        assertTrue(shows(decor(settings), "13800000003"));
        // Delete icons stay hidden until 编辑 switches the list into edit mode.
        assertEquals(View.GONE, rowShowing(settings, "赵丽").findViewById(R.id.iv_delete).getVisibility());

        clickText(decor(settings), "编辑");
        View row = rowShowing(settings, "赵丽");
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_delete).getVisibility());
        click(row.findViewById(R.id.iv_delete));
        // inDialog searches the most recent showing dialog that has this id, so a loading dialog
        // opened in the meantime does not hide the confirm button.
        click(Screens.inDialog(R.id.btnConfirm));

        // the stand-in keeps a technician who still has an order in progress
        waitForToast("该技师还有进行中的订单");
        assertTrue(shows(decor(settings), "赵丽"));
    }

    /**
     * Returns the first attached list row that has a visible TextView with exactly this text. Rows
     * scrolled out of the RecyclerView are not children, so they are not found.
     */
    private static View rowShowing(Activity activity, String text) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void logoutLeadsBackToTheLoginScreen() {
        MainActivity main = openMain("13800000003");
        View home = Screens.tab(main, MerchantHomeThirdFragment.class);
        click(home.findViewById(R.id.ll_manage_settings));
        ManageSettingsActivity settings = follow(main, ManageSettingsActivity.class);

        clickText(decor(settings), "退出登录");
        click(Screens.inDialog(R.id.btnConfirm));

        // Checked without waiting, so the confirm tap must start the login screen, finish both
        // screens and clear the token within the looper work that click idles.
        assertEquals(LoginActivity.class.getName(), opened(settings));
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", APPApplication.getInstance().getToken());
    }

    @Test
    public void customerServiceIsCalledFromTheActionSheet() {
        MainActivity main = openMain("13800000003");
        View home = Screens.tab(main, MerchantHomeThirdFragment.class);

        click(home.findViewById(R.id.ll_service_phone));
        // The tap opens an action sheet listing the number. Tapping the number must start the
        // dialer and close the sheet, which the last assertion checks.
        clickText(decor(main), "010-55501234");

        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getData().toString());
        assertFalse(shows(decor(main), "010-55501234"));
    }
}
