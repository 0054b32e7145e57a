/*
 * Launches LoginActivity under Robolectric and follows each flow with the Screens helpers, against
 * the server from Screens whose port and sent SMS codes the tests read. The tests cover the
 * first-run agreement dialog, an update offer that ends in an install intent for the downloaded
 * APK, SMS-code checks, routing after log-in by account type, the agreement link and registration.
 * Every test except the first calls Screens.agreementAccepted before the screen opens.
 * Asynchronous results are awaited with waitUntil and waitForToast, and screens opened
 * synchronously are read straight from getNextStartedActivity.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import static com.pelvora.enjoychirismusmerchants.ui.Screens.click;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.server;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForText;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitForToast;
import static com.pelvora.enjoychirismusmerchants.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.MerchantAuthorizationActivity;
import com.pelvora.enjoychirismusmerchants.ui.register.RegisterActivity;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The version check, SMS code, log-in, user agreement and sign-up, each starting at the launcher
 * LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * its start-up requests have been sent.
     */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void firstRunAgreementShowsUntilAccepted() {
        LoginActivity login = openLogin();
        Dialog agreement = Screens.latestDialog();
        assertTrue(agreement.isShowing());
        assertTrue(Screens.shows(agreement.getWindow().getDecorView(),
                login.getString(R.string.agreement_dialog_msg)));

        // Confirming saves the agreementShow preference. The second openLogin then finds the
        // latest dialog not showing.
        click(agreement.findViewById(R.id.tvConfirm));

        assertFalse(agreement.isShowing());
        assertTrue(PreferencesUtils.getBoolean3(login, "agreementShow"));
        openLogin();
        assertFalse(Screens.latestDialog().isShowing());
    }

    @Test
    public void newerVersionIsOfferedAndTheDownloadedApkGoesToTheInstaller() throws Exception {
        Screens.agreementAccepted();
        // The static flag is set to false before the screen opens; the update dialog asserted
        // below depends on LoginActivity finding it in that state.
        APPApplication.isCheckFlag = false;
        APPApplication app = APPApplication.getInstance();
        // the installed app is older than the edition the server offers
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // A versionCode of 0 makes the installed app older than any positive version the server
        // offers.
        installed.versionCode = 0;
        // the APK is published on the stand-in, where its version answer sends the download
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/app/merchants-1.0.0.apk")
                .put(RequestBody.create(MediaType.get("application/vnd.android.package-archive"), new byte[]{'P', 'K', 3, 4}))
                .build()).execute().close();
        // This must happen before the button is tapped, so that the download it starts has a bound
        // service to run in.
        bindDownloadService(app);

        LoginActivity login = openLogin();
        // The version request is asynchronous, so the test polls until an alert dialog exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(update).getTitle().toString());
        assertEquals("1. 优化订单列表\n2. 修复已知问题", shadowOf(update).getMessage().toString());

        // The positive button starts the download. Once it finishes, an install intent is started
        // from LoginActivity.
        click(update.getButton(AlertDialog.BUTTON_POSITIVE));

        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the Intent, since a lambda cannot assign a
        // local variable. getNextStartedActivity removes the Intent it returns, so the first
        // non-null one is kept.
        waitUntil(() -> (install[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is passed as a content URI under the app's FileProvider authority, not as a file
        // path.
        assertEquals("com.pelvora.enjoychirismusmerchants.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/tmpdir1/lfj.apk"));
        // downloaded into the app's own cache folder
        File apk = new File(FileDownloadUtils.getDefaultSaveRootPath(), "tmpdir1/lfj.apk");
        // Four bytes, the same as the 'P','K',3,4 body uploaded earlier, shows the whole file
        // arrived.
        assertEquals(4, apk.length());
        File external = app.getExternalCacheDir();
        // Either cache folder is accepted, because the save root may be internal or external
        // storage.
        assertTrue(apk.getPath().startsWith(app.getCacheDir().getPath())
                || external != null && apk.getPath().startsWith(external.getPath()));
    }

    /** The system binds FileDownloader's service (declared in the manifest) when the app asks for it. */
    private static void bindDownloadService(APPApplication app) {
        // For both service variants, a service is created with Robolectric and the binder returned
        // by its onBind is registered for that ComponentName. A later bindService call from the
        // app then receives that binder.
        for (Class<?> service : new Class<?>[]{FileDownloadService.SharedMainProcessService.class,
                FileDownloadService.SeparateProcessService.class}) {
            @SuppressWarnings("unchecked")
            FileDownloadService s = Robolectric.buildService((Class<FileDownloadService>) service).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                    s.onBind(new Intent(app, service)));
        }
    }

    @Test
    public void smsCodeIsRefusedWithoutAgreementOrWithABadNumberAndCountsDownOnceSent() {
        Screens.agreementAccepted();
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.etxt_phone);
        TextView getCode = login.findViewById(R.id.getyanzhengma);

        // The agreement checkbox is not ticked yet, so even a valid 11-digit number is refused
        // with the agreement toast.
        phone.setText("13800000003");
        click(getCode);
        waitForToast(login.getString(R.string.rb_order_rules_hit));

        click(login.findViewById(R.id.rb_order_rules));
        // With the agreement ticked, a 7-digit number is refused with the phone-format toast.
        phone.setText("1380000");
        click(getCode);
        waitForToast(login.getString(R.string.login_input_correct_phone));

        phone.setText("13800000003");
        click(getCode);
        // The countdown text starting at 59 shows the code was sent, and the server has recorded a
        // code for the number. A second tap during the countdown gives the no-repeat toast.
        waitForText(login, "倒计时59");
        assertNotNull(server.smsCode("13800000003"));
        click(getCode);
        waitForToast(login.getString(R.string.login_no_repeat_send_code));
    }

    @Test
    public void loginLandsOnTheHomeOfEachAccountTypeAndANewAccountOnMerchantAuthorization() {
        // For suffixes 2 to 6, the assertions show that the account's user type equals the suffix
        // and that each log-in lands on MainActivity. Suffix 1 is an account with no type yet, and
        // it goes to the merchant form.
        for (int type = 2; type <= 6; type++) {
            Screens.agreementAccepted();
            Intent next = Screens.logInThroughTheScreen("1380000000" + type);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, APPApplication.getInstance().getUserType());
        }
        Intent next = Screens.logInThroughTheScreen("13800000001");
        assertEquals(MerchantAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        MerchantAuthorizationActivity form = Robolectric.buildActivity(MerchantAuthorizationActivity.class, next).setup().get();
        assertTrue(Screens.shows(form.getWindow().getDecorView(), "商家认证"));
    }

    @Test
    public void agreementLinkOpensTheUserAgreementPage() {
        Screens.agreementAccepted();
        LoginActivity login = openLogin();

        click(login.findViewById(R.id.user_agreement));

        // The link opens WebViewActivity synchronously, so the Intent can be read at once without
        // polling.
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.merchant-api.example/register_agreement.html", page.getStringExtra("webview_url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertTrue(Screens.shows(web.getWindow().getDecorView(), "用户协议"));
        assertEquals("https://m.merchant-api.example/register_agreement.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void registeringANewNumberOpensTheMerchantAuthorizationForm() {
        Screens.agreementAccepted();
        LoginActivity login = openLogin();
        // Register replaces the login screen: RegisterActivity is started and LoginActivity is
        // finishing.
        click(login.findViewById(R.id.lv_register));
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertTrue(login.isFinishing());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

        ((EditText) register.findViewById(R.id.etxt_phone)).setText("13800000001");
        click(register.findViewById(R.id.getyanzhengma));
        waitUntil(() -> server.smsCode("13800000001") != null);
        ((EditText) register.findViewById(R.id.etxt_pwd)).setText(server.smsCode("13800000001"));
        click(register.findViewById(R.id.btn_next));
        // Without the register checkbox, Next only shows a toast. After the box is ticked, the
        // same button moves on to the form.
        waitForToast(register.getString(R.string.register_hit_toast));
        click(register.findViewById(R.id.register_cb));
        click(register.findViewById(R.id.btn_next));

        Intent[] next = new Intent[1];
        // The next screen opens only after an asynchronous request, so the test polls for the
        // started Intent.
        waitUntil(() -> (next[0] = shadowOf(register).getNextStartedActivity()) != null);
        assertEquals(MerchantAuthorizationActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(register.isFinishing());
    }
}
