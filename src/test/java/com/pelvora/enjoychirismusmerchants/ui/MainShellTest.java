/*
 * Opens MainActivity as a logged-in account chosen by phone number through Screens.openMain, then
 * checks the bottom tabs of each account type, the location stored in preferences, QR scanning and
 * the order-message count. For scanning, the scan icon starts CaptureActivity for a result, and
 * the merchants.scan.image system property names the PNG the scanner reads. The scanner's result
 * is then fed back into MainActivity. qr() draws a ZXing QR matrix and blank() draws an all-white
 * image, and both write the picture through png() into the app's cache folder.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.click;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.decor;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.openMain;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.shows;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForToast;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.message.MessageFragment;
import com.pelvora.enjoychirismusmerchants.ui.message.order.OrderMessageActivity;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The main screen's tabs, location, QR scan and message counts. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends ServerTest {

    @Test
    public void tabsSwitchAndOnlyTheSelfEmployedTechnicianHasTheAccountTab() {
        // The suffix-3 account shows the message tab but no account tab; the suffix-5 account
        // below has the account tab.
        MainActivity shop = openMain("13800000003");
        BottomNavigationBar shopBar = shop.findViewById(R.id.bottom_navigation_bar);
        assertTrue(shows(shopBar, "消息"));
        assertFalse(shows(shopBar, "账户"));

        MainActivity tech = openMain("13800000005");
        BottomNavigationBar bar = tech.findViewById(R.id.bottom_navigation_bar);
        assertTrue(shows(bar, "账户"));
        // Tabs are selected by index. Each switch waits for that tab's text, and the check after
        // the switch to index 2 shows that content from index 3 is no longer visible.
        bar.selectTab(3);
        waitForText(tech, "邀请顾客");
        bar.selectTab(2);
        waitForText(tech, "系统通知");
        assertFalse(shows(decor(tech), "邀请顾客"));
        bar.selectTab(0);
        waitForText(tech, "昵称：陈技师");
    }

    @Test
    public void locationIsStoredAndTheHomeReloadsForIt() {
        MainActivity main = openMain("13800000004");
        // Waiting for the profile name lets the home load finish before the stored location is
        // read from preferences.
        waitForText(main, "周小满");
        assertEquals("39.908692", PreferencesUtils.getString2(main, "latitude"));
        assertEquals("116.397477", PreferencesUtils.getString2(main, "longitude"));
        assertEquals("北京", PreferencesUtils.getString2(main, "selectCity"));
        assertEquals("42", PreferencesUtils.getString2(main, "selectCityId"));
        assertTrue(shows(decor(main), "北京"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningACustomersCodeVerifiesItAndAnUnreadablePictureIsReported() throws Exception {
        // Camera permission is granted first, so tapping the scan icon goes straight to the
        // scanner.
        shadowOf(APPApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openMain("13800000004");
        waitForText(main, "周小满");

        // Three pictures lead to three different toasts: a known code, an unknown code, and a
        // picture with no code at all.
        scan(main, qr("C3002"));
        waitForToast("扫描成功");
        scan(main, qr("X9999"));
        waitForToast("无效的二维码");
        scan(main, blank());
        waitForToast("解析二维码失败");
    }

    /** Taps the scan icon and lets the scanner look at the picture; its result goes back to the main screen. */
    private static void scan(MainActivity main, File picture) {
        // The property is set only for the scanner started below. The finally block clears it, so
        // no later scan reads a stale picture.
        System.setProperty("merchants.scan.image", picture.getAbsolutePath());
        try {
            click(main.findViewById(R.id.iv_saomiao));
            ShadowActivity.IntentForResult toScanner = Screens.startedForResult(main);
            assertEquals(CaptureActivity.class.getName(), toScanner.intent.getComponent().getClassName());
            CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner.intent).setup().get();
            // The scanner's result code and Intent are delivered to MainActivity, as if the
            // scanner screen had closed.
            shadowOf(main).receiveResult(toScanner.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        } finally {
            System.clearProperty("merchants.scan.image");
        }
    }

    private static File qr(String text) throws WriterException, IOException {
        // A 200×200 matrix is copied pixel by pixel: a set module becomes opaque black 0xFF000000,
        // and anything else becomes opaque white 0xFFFFFFFF.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The file is named after the encoded text, for example C3002.png, so each code gets its
        // own file.
        return png(bitmap, text + ".png");
    }

    private static File blank() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        return png(bitmap, "blank.png");
    }

    private static File png(Bitmap bitmap, String name) throws IOException {
        // Any existing file with the same name in the app's cache folder is overwritten.
        File file = new File(APPApplication.getAppContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void messageCountsShowAndReloadOnceTheOrderMessagesAreRead() {
        MainActivity main = openMain("13800000003");
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(2);
        View messageTab = Screens.tab(main, MessageFragment.class);
        View orderCount = messageTab.findViewById(R.id.tv_order_num);
        // The order count becomes VISIBLE once the message counts have loaded.
        waitUntil(() -> orderCount.getVisibility() == View.VISIBLE);

        click(messageTab.findViewById(R.id.rl_order_notice));
        Intent toMessages = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMessageActivity.class.getName(), toMessages.getComponent().getClassName());
        // Opening the order messages makes the main screen reload its counts. The count then
        // becomes INVISIBLE rather than GONE, while the messages screen stays open.
        Activity messages = Robolectric.buildActivity(OrderMessageActivity.class, toMessages).setup().get();

        waitUntil(() -> orderCount.getVisibility() == View.INVISIBLE);
        assertFalse(messages.isFinishing());
    }
}
