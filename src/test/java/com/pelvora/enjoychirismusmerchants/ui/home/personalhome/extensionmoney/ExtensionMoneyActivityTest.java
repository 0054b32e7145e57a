/*
 * Walks the promotion hub of ExtensionMoneyActivity for an independent account. It checks the
 * title, the visible withdrawal block and four rows, each starting its own screen. The invite and
 * recruit screens are then built from the intents the hub starts. On each, qrCodeLinkAndShare
 * checks three things. Glide must have been asked for the account's QR code image. The copy button
 * must put the link with the code on the clipboard. Sharing to WeChat without the app must close
 * the board and start nothing.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.ServerTest;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.invitecustomers.InviteCustomersActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.merchantsentering.MerchantSenteringActivity;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord.WithdrawalRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The promotion hub of an independent account, inviting customers, recruiting merchants. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionMoneyActivityTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000004");
    }

    /** Opens the hub as PersonalHomeFragment's ll_extension_money does. */
    private ExtensionMoneyActivity openHub() {
        return Robolectric.buildActivity(ExtensionMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtensionMoneyActivity.class)).setup().get();
    }

    /** Taps a row of the hub and returns the screen it asks for. */
    private Intent tapRow(ExtensionMoneyActivity hub, int row) {
        Screens.click(hub.findViewById(row));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHubLeadsToItsFourScreens() {
        ExtensionMoneyActivity hub = openHub();
        assertEquals("推广返佣", ((TextView) hub.findViewById(R.id.tv_default_title)).getText().toString());
        // The withdrawal block is shown for this account.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_withdrawal).getVisibility());
        assertEquals(InviteCustomersActivity.class.getName(), tapRow(hub, R.id.rl_invite_friends).getComponent().getClassName());
        assertEquals(MerchantSenteringActivity.class.getName(), tapRow(hub, R.id.rl_merchants_entering).getComponent().getClassName());
        assertEquals(ApplyWithdrawalNewActivity.class.getName(), tapRow(hub, R.id.rl_withdrawal_application).getComponent().getClassName());
        assertEquals(WithdrawalRecordActivity.class.getName(), tapRow(hub, R.id.rl_withdrawal_record).getComponent().getClassName());
    }

    /** Checks the QR code asked of Glide and the copied link, then shares through the share board. */
    private void qrCodeLinkAndShare(Activity screen, String code, String link) throws Exception {
        // Glide keeps its request as a tag on the image view once a load is set up. Waiting for
        // that tag and reading its text shows which model was asked for, without loading any
        // image.
        Screens.waitUntil(() -> screen.findViewById(R.id.iv_share).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        Object qrRequest = screen.findViewById(R.id.iv_share).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(qrRequest.toString(), qrRequest.toString().contains("model=http://images.merchant.example/qrcode/" + code + ".png"));

        Screens.click(screen.findViewById(R.id.bt_copy_link));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the link base followed directly by the code, with no separator.
        assertEquals(link + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The share board opens inside the screen's content view, so its options are looked for
        // there.
        View content = screen.findViewById(android.R.id.content);
        Screens.click(screen.findViewById(R.id.bt_share));
        assertNotNull(Screens.findText(content, "微信朋友圈"));
        assertNotNull(Screens.findText(content, "微信收藏"));
        // WeChat is not installed: the share goes nowhere and the board closes
        Screens.click(Screens.findText(content, "微信"));
        // The board has closed once its other WeChat options are gone, and no activity was started
        // for the share.
        assertNull(Screens.findText(content, "微信朋友圈"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void inviteCustomers() throws Exception {
        Intent intent = tapRow(openHub(), R.id.rl_invite_friends);
        InviteCustomersActivity invite = Robolectric.buildActivity(InviteCustomersActivity.class, intent).setup().get();
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.tv_default_title)).getText().toString());
        // Invite and recruit show the same code and differ only in the link base passed here and
        // below.
        qrCodeLinkAndShare(invite, "M100004", "https://m.merchant.example/invite.html?code=");
    }

    @Test
    public void recruitMerchants() throws Exception {
        Intent intent = tapRow(openHub(), R.id.rl_merchants_entering);
        MerchantSenteringActivity recruit = Robolectric.buildActivity(MerchantSenteringActivity.class, intent).setup().get();
        assertEquals("商家入驻", ((TextView) recruit.findViewById(R.id.tv_default_title)).getText().toString());
        qrCodeLinkAndShare(recruit, "M100004", "https://m.merchant.example/join.html?code=");
    }
}
