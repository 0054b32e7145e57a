/*
 * Drives the technician home and the account tab of MainActivity against the ServerTest server,
 * checking that profile data from the server is shown and that each entry starts the expected
 * activity with the expected extras. Each test opens MainActivity through openMain with a login
 * phone and takes the fragment's root view with Screens.tab. It then waits for some server text
 * before touching anything, because the views fill in after a request. Started activities are read
 * back from Robolectric's shadow of the activity. Each getNextStartedActivity call removes one
 * intent from the queue, so the reads must follow the click order.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.click;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.clickText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.openMain;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.shows;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForToast;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.MertechHomeFragment;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting.ScheduleSettingActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchDistanceActivity;
import com.pelvora.enjoychirismusmerchants.ui.techaccount.SelfSupportTechFragment;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The dashboard, order receiving, address, promotion pages, rules, schedule, bond and account tab from
 * the home of a technician account (types 5 and 2).
 */
@RunWith(RobolectricTestRunner.class)
public class TechHomeTest extends ServerTest {

    /**
     * Turning receiving off goes through a confirm dialog. Turning it back on is checked with no
     * dialog click, so only the first toggle is confirmed through Screens.inDialog.
     */
    @Test
    public void technicianHomeShowsTheProfileAndTogglesOrderReceiving() {
        MainActivity main = openMain("13800000005");
        View home = Screens.tab(main, MertechHomeFragment.class);
        // Waiting for the nickname makes sure the profile has loaded before the address and status
        // lines are checked.
        waitForText(main, "昵称：陈技师");
        assertTrue(shows(home, "服务地址：北京市海淀区中关村大街27号"));
        assertTrue(shows(home, "接单中"));

        click(home.findViewById(R.id.ll_receiving_order_status));
        click(Screens.inDialog(R.id.tvConfirm));
        waitForText(main, "已关闭接单");

        click(home.findViewById(R.id.ll_receiving_order_status));
        waitForText(main, "接单中");
    }

    @Test
    public void serviceAddressChosenOnTheMapIsSavedAndShown() {
        MainActivity main = openMain("13800000002");
        View home = Screens.tab(main, MertechHomeFragment.class);
        waitForText(main, "昵称：王师傅");

        click(home.findViewById(R.id.ll_personal_address));
        // startedForResult gives back the map picker launch. The picker's service_radius extra
        // carries the current radius as the string "20".
        ShadowActivity.IntentForResult picker = Screens.startedForResult(main);
        assertEquals(PoiKeywordSearchDistanceActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("20", picker.intent.getStringExtra("service_radius"));
        // Delivering a result under request code SELECT_DETAILS_ADDRESS plays the user's choice.
        // Latitude and longitude are passed as doubles, while the radius and city id are passed as
        // strings.
        shadowOf(main).receiveResult(picker.intent, Contants.SELECT_DETAILS_ADDRESS, new Intent()
                .putExtra("selectCity", "北京").putExtra("selectCityId", "42").putExtra("service_radius", "40")
                .putExtra("service_address", "北京市朝阳区三里屯路19号").putExtra("service_lat", 39.933703)
                .putExtra("service_lon", 116.454614));

        // The new address appears only after the home handles the result, so the test waits for it
        // rather than asserting at once.
        waitForText(main, "服务地址：北京市朝阳区三里屯路19号");
    }

    @Test
    public void technicianHomeEntriesOpenTheirPages() {
        MainActivity main = openMain("13800000005");
        View home = Screens.tab(main, MertechHomeFragment.class);
        waitForText(main, "邀请好友");

        // The invite entry opens WebViewActivity on the merchant page with hid_header true. The
        // rule entry below opens the same activity on a different page for this account.
        click(home.findViewById(R.id.ll_share_tech));
        Intent active = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), active.getComponent().getClassName());
        assertEquals("https://m.merchant.example/txt_mer.html", active.getStringExtra("webview_url"));
        assertTrue(active.getBooleanExtra("hid_header", false));

        click(home.findViewById(R.id.ll_rule));
        // For this account the rule page differs from the one the shop technician in the next test
        // gets.
        assertEquals("https://m.merchant.example/txt_t.html", shadowOf(main).getNextStartedActivity().getStringExtra("webview_url"));

        click(home.findViewById(R.id.ll_personal_time));
        assertEquals(ScheduleSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A technician attached to a shop sees the shop name on the home. The rule entry then opens
     * the merchant page, the same page the other account's invite entry opened.
     */
    @Test
    public void shopTechnicianReadsTheShopRules() {
        MainActivity main = openMain("13800000002");
        View home = Screens.tab(main, MertechHomeFragment.class);
        waitForText(main, "昵称：王师傅");
        assertTrue(shows(home, "悦享养生馆（朝阳店）"));

        click(home.findViewById(R.id.ll_rule));

        assertEquals("https://m.merchant.example/txt_mer.html", shadowOf(main).getNextStartedActivity().getStringExtra("webview_url"));
    }

    @Test
    public void accountTabPaysTheBondAndSharesOrCopiesTheInviteLink() {
        MainActivity main = openMain("13800000005");
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // selectTab(3) switches the bottom bar to the fourth tab, which hosts
        // SelfSupportTechFragment.
        bar.selectTab(3);
        View account = Screens.tab(main, SelfSupportTechFragment.class);
        waitForText(main, "邀请顾客");
        assertTrue(shows(account, "520.00"));
        assertTrue(shows(account, "200.00"));

        click(account.findViewById(R.id.tv_security_withdrawal));
        // The pay screen starts asynchronously, so the lambda stores what it polled in a
        // one-element array. getNextStartedActivity removes the intent, so it cannot be fetched a
        // second time afterwards.
        Intent[] pay = new Intent[1];
        waitUntil(() -> (pay[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChoicePayModeActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals(4, pay[0].getIntExtra("jume_type", 0));
        // The expected totalPrice of 300.00 is the difference of the two amounts checked on the
        // tab, 520.00 minus 200.00.
        assertEquals("300.00", pay[0].getStringExtra("totalPrice"));

        clickText(account, "邀请好友");
        // The share sheet is a PopupWindow found through the application's shadow. The test keeps
        // using this reference after reopening the sheet, so it relies on the fragment reusing the
        // same window.
        PopupWindow share = shadowOf(APPApplication.getInstance()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.share_wechat));
        // Picking a share channel closes the sheet.
        assertTrue(!share.isShowing());
        clickText(account, "邀请好友");
        click(share.getContentView().findViewById(R.id.share_copylink));
        // Copying shows a toast and puts the invite link into the first clip item.
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.merchant.example/invite.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

}
