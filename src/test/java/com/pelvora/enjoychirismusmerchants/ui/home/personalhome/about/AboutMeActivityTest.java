/*
 * Checks AboutMeActivity with no server or login: its title, the version label built from
 * APPApplication's versionName, and two rows. Each row opens WebViewActivity with its page address
 * and title as extras.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.ui.Screens;
import com.pelvora.enjoychirismusmerchants.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About the app, as the settings screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @Test
    public void showsVersionAndOpensAgreementAndPrivacyPages() {
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class,
                new Intent(APPApplication.getInstance(), AboutMeActivity.class)).setup().get();

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());
        // The label is a fixed prefix followed by the application's versionName, so the expected
        // text follows the running build.
        assertEquals("当前版本：V" + APPApplication.getInstance().versionName,
                ((TextView) activity.findViewById(R.id.tv_versername)).getText().toString());

        Screens.click(activity.findViewById(R.id.user_agreement));
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the intent started by the privacy row.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The page address and the title travel in the webview_url and title extras.
        assertEquals("https://m.merchant.example/register_agreement.html", agreement.getStringExtra("webview_url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));

        Screens.click(activity.findViewById(R.id.user_statement));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.merchant.example/privacy_agreement.html", privacy.getStringExtra("webview_url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
    }
}
